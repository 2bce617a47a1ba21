/*
 * Returns an upgrade response unchanged after first saving it in CacheManager and then
 * broadcasting it on RxBus, so the cache and event subscribers get the same object.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.UpgradeResp
import com.fenlazo.support.event.CheckUpgradeEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.reactivex.RxBus


internal object ApiManagerCheckUpgradeMapper : Function1<UpgradeResp,UpgradeResp> {

    override fun invoke(it: UpgradeResp): UpgradeResp {
        CacheManager.getInstance().saveAppVersionUpgrade(it)
        RxBus.send(CheckUpgradeEvent(it))
        return it
    }
}
