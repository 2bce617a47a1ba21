/*
 * On barrage request failure, ignores code and message and still prepares the danmaku view with a
 * parser created from null.
 */
package com.fenlazo.bicycle.widget

import master.flame.danmaku.controller.IDanmakuView

//prepare 准备失败回调
class DanmakuPrepareFailureHandler(private  val danmakuViewFinal: IDanmakuView, private  val player: BaseVideoPlayer) : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        danmakuViewFinal.prepare(player.createParse(null), player.danmukuContext)
    }
}
