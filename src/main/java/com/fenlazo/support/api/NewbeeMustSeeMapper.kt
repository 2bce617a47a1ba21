/*
 * Caches the newbie must-see list under a fixed key and hands saveData a NewbeeMustSeeSender built
 * from the same list. The list is returned unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.NewbeeMustSeeResp
import com.fenlazo.support.manager.CacheManager

/**
 * 新手必看
 */
internal object NewbeeMustSeeMapper : (ArrayList<NewbeeMustSeeResp>) -> ArrayList<NewbeeMustSeeResp> {
    override fun invoke(result: ArrayList<NewbeeMustSeeResp>): ArrayList<NewbeeMustSeeResp> {
        CacheManager.instance.saveData(result, "key_lorlavex_newbee_mustsee", NewbeeMustSeeSender(result))
        return result
    }
}
