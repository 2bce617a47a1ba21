/*
 * Success callback for a barrage request that prepares the danmaku view from the response items.
 */
package com.fenlazo.bicycle.widget

import com.google.gson.Gson
import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.api.resp.BarragesItemResp
import master.flame.danmaku.controller.IDanmakuView

//初始化弹幕的回调
class BarrageLoadCallback(private  val danmakuViewFinal: IDanmakuView,private   val player: BaseVideoPlayer) : (ApiResponItemsResp<BarragesItemResp>) -> Unit {
    override fun invoke(it: ApiResponItemsResp<BarragesItemResp>) {
        // The player's parser is built from the items re-serialized to a JSON string with Gson.
        danmakuViewFinal.prepare(player.createParse(Gson().toJson(it.items)), player.danmukuContext)
    }

}
