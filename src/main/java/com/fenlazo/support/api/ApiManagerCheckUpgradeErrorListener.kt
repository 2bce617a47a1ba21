/*
 * Wraps another failure callback that takes a code and a message. For one code it also clears the
 * cached upgrade info, and it then passes every failure on.
 */
package com.fenlazo.support.api

import android.text.TextUtils

import com.fenlazo.support.event.CheckUpgradeEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.reactivex.RxBus


internal class ApiManagerCheckUpgradeErrorListener(private val onFailListener: Function2<String, String, Unit>) : Function2<String, String, Unit> {

    override fun invoke(code: String, msg: String) {
        // Only code "999" clears the cached upgrade and broadcasts a CheckUpgradeEvent carrying
        // null; the wrapped listener is still called afterwards for every code, 999 included.
        if (TextUtils.equals("999", code)) {
            CacheManager.getInstance().saveAppVersionUpgrade(null)
            RxBus.send(CheckUpgradeEvent(null))
        }
        onFailListener.invoke(code, msg)
    }

}
