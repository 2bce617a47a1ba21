/*
 * Immutable holder of one body indicator's title, content, result text and grade.
 */
package com.fenlazo.bicycle.bean

data class BodyIndicators (val title: String, val content: String, val result: String,val grade: Int)
