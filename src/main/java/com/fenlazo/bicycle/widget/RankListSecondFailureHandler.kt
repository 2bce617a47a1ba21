/*
 * Failure callback for the interactive-course participant rank list; does nothing.
 */
package com.fenlazo.bicycle.widget

//互动课人数排行rank
object RankListSecondFailureHandler : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {

    }
}
