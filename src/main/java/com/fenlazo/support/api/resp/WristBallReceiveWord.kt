/*
 * Nickname, photo and words are val fields defaulting to empty, never reassigned in code.
 */
package com.fenlazo.support.api.resp

class WristBallReceiveWord {
    val nickName: String = ""
    val photo: String = ""
    val words: String = ""
}
