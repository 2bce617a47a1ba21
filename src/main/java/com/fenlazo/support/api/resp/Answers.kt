/*
 * Holds one answer to a sub-question: code, answer text and remark, all empty by default.
 */
package com.fenlazo.support.api.resp

data class Answers (
    var subCode:String = "",
    var answer:String = "",
    var remark:String = "")
