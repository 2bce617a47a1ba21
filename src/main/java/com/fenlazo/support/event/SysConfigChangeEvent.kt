package com.fenlazo.support.event

/**
 * A system config value was saved; [code] is its key.
 */
class SysConfigChangeEvent(val code: String)
