/*
 * Shared callback object for code/message pairs whose body takes no action on them.
 */
package com.fenlazo.bicycle.widget

object LorlavexVideoPlayerRankListCallback : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
    }
}
