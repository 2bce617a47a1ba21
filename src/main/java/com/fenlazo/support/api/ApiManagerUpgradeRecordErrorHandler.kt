/*
 * Error callback that takes a code and a message; it ignores both.
 */
package com.fenlazo.support.api


internal object ApiManagerUpgradeRecordErrorHandler : Function2<String,String,Unit> {
    override fun invoke(code: String, msg: String) {
    }
}
