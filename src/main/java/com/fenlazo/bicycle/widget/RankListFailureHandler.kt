/*
 * Failure callback for the training rank list; does nothing.
 */
package com.fenlazo.bicycle.widget

//训练rank
object RankListFailureHandler : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {

    }
}
