package com.fenlazo.support.event

/**
 * A message from a web page's JavaScript to its host screen: [type] tells what (title, right
 * button text, colours...), [value] carries it.
 */
class WebViewEvent(val type: Int, val value: String)
