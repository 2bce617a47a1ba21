package com.fenlazo.support.event

/**
 * Asks the web pages to refresh; [key] tells which.
 */
class WebRefreshEvent(val key: String)
