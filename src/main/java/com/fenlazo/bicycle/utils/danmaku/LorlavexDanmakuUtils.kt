/*
 * Builds one right-to-left scrolling danmaku from plain text and adds it straight to a running
 * IDanmakuView. It chooses the display time, an optional coloured tail of the text, and a text
 * colour picked by isSelf.
 */
package com.fenlazo.bicycle.utils.danmaku

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import com.fenlazo.support.utils.DensityUtils

import master.flame.danmaku.controller.IDanmakuView
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.android.DanmakuContext

class LorlavexDanmakuUtils {

    /**
     * 添加弹幕
     * isInLiveMode：是否为直播模式
     */
    fun addDanmu(
        danmukuContext: DanmakuContext?,
        danmakuView: IDanmakuView?,
        isInLiveMode: Boolean,
        content: String,
        setTime: Long = 0,
        type: Int = 0,
        isSelf: Boolean = false
    ) {
        // Returns without doing anything when either engine object is missing, so nothing is
        // queued.
        if (danmukuContext == null || danmakuView == null) {
            return
        }
        val danmaku = danmukuContext!!.mDanmakuFactory!!.createDanmaku(
            BaseDanmaku.TYPE_SCROLL_RL
        )
        if (danmaku == null) {
            return
        }
        var time: Long = 0
        // A setTime of 0 counts as unset, and the danmaku is then timed 1200 ms past the view's
        // current time, so a currentTime of 5000 shows it at 6200. An explicit time of exactly 0
        // therefore cannot be requested.
        if (setTime != 0L) {
            time = setTime
        } else {
            time = danmakuView!!.currentTime + 1200
        }
        val builder = SpannableStringBuilder(content)

        // Types 1 and 2 colour the text from the first case-sensitive match of their marker to the
        // end. If the marker is absent, the span starts at the length and colours nothing, and any
        // other type adds no span.
        when (type) {
            1 -> {
                val span = ForegroundColorSpan(Color.parseColor("#E94042"))
                var index = content.indexOf("：完成", 0, false)
                if (index == -1) {
                    index = builder.length
                }
                builder.setSpan(span, index, builder.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
            2 -> {
                val span = ForegroundColorSpan(Color.parseColor("#FDB94B"))
                var index = content.indexOf("给你加油打气！", 0, false)
                if (index == -1) {
                    index = builder.length
                }
                builder.setSpan(span, index, builder.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }

        danmaku.text = builder
        danmaku.priority = 0
        danmaku.setTime(time)
        danmaku.padding = 5
        danmaku.textSize = DensityUtils.dp2px(12f).toFloat()
        danmaku.isLive = isInLiveMode
        // Colour int 0 is fully transparent.
        danmaku.textShadowColor = 0
        if (isSelf) {
            danmaku.textColor = Color.parseColor("#6BD8AB")
        } else {
            danmaku.textColor = Color.parseColor("#FFFFFF")
        }

        danmakuView.addDanmaku(danmaku)
    }
}
