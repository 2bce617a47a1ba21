package com.fenlazo.support.extensions

/** The byte as two lower-case hex digits, e.g. 0x0a gives "0a". */
fun Byte.string(): String = String.format("%02x", this.toInt() and 0xff)
