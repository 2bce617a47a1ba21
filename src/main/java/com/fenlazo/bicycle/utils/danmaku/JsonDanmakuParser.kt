/*
 * Turns a JSON array of comment records into a Danmakus collection for the DanmakuFlameMaster
 * engine. parse accepts only a JSONSource data source, and doParse returns early for an empty
 * array. _parse then builds one right-to-left scrolling danmaku per element, each with fixed size,
 * colour, padding and priority.
 */
package com.fenlazo.bicycle.utils.danmaku

import android.graphics.Color

import com.fenlazo.support.utils.DensityUtils

import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.IDanmakus
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser
import master.flame.danmaku.danmaku.parser.android.JSONSource

import org.json.JSONArray

class JsonDanmakuParser : BaseDanmakuParser() {

    override fun parse(): IDanmakus {
        // Any other data source, or none at all, gives an empty Danmakus rather than an error.
        if (mDataSource != null && mDataSource is JSONSource) {
            val jsonSource = mDataSource as JSONSource
            var danmakuListData: JSONArray? = jsonSource.data()
            return doParse(danmakuListData!!)
        }
        return Danmakus()
    }

    private fun doParse(danmakuListData: JSONArray): Danmakus {
        val danmakus = Danmakus()

        if (danmakuListData.length() == 0) {
            return danmakus
        }

        return _parse(danmakuListData, danmakus)
    }

    private fun _parse(jsonArray: JSONArray, danmakus: Danmakus): Danmakus {

        if (jsonArray.length() == 0) {
            return danmakus
        }

        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            // position is a string of seconds that becomes milliseconds truncated toward zero, so
            // "12.5" gives 12500 and "1.2345" gives 1234. A missing key or a non-numeric value
            // throws, which aborts the whole parse.
            val currentTime = (java.lang.Float.parseFloat(jsonObject.getString("position")) * 1000).toLong()
            val danmaku = mContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL, mContext)

            val content = jsonObject.getString("content")
            danmaku.flags = mContext.mGlobalFlagValues
            danmaku.text = content
            danmaku.padding = 5
            danmaku.priority = 0
            danmaku.setTime(currentTime)
            danmaku.textSize = DensityUtils.dp2px(12f).toFloat()
            danmaku.textColor = Color.parseColor("#ffffff")
            danmaku.setTimer(mTimer)
            danmakus.addItem(danmaku)
        }
        return danmakus
    }
}
