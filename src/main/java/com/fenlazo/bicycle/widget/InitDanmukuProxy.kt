/*
 * Supplies a cache-stuffer proxy whose drawing-preparation and resource-release hooks do nothing.
 */
package com.fenlazo.bicycle.widget

import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer

//初始化弹幕代理对象
class InitDanmukuProxy : BaseCacheStuffer.Proxy() {

    override fun prepareDrawing(danmaku: BaseDanmaku, fromWorkerThread: Boolean) {
    }

    override fun releaseResource(danmaku: BaseDanmaku) {
    }
}
