/*
 * A parser whose parse returns a new, empty Danmakus collection every time.
 */
package com.fenlazo.bicycle.widget

import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser

internal class DanmakuParserStub : BaseDanmakuParser() {
    override fun parse() = Danmakus()
}
