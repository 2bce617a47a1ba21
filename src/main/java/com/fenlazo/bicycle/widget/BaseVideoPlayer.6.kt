package com.fenlazo.bicycle.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.bicycle.im.ChatRoomClient
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CourseInteractResp
import com.fenlazo.support.bean.ImBean
import com.fenlazo.support.bean.ImMsg
import com.fenlazo.support.dsl.dp
import com.fenlazo.support.manager.CacheManager
import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.controller.IDanmakuView
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer
import master.flame.danmaku.danmaku.model.IDisplayer
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer
import org.json.JSONObject
import lorlavex.yesoulmobile.R

abstract class BaseVideoPlayer : YSStandardVideoPlayer {

    private val interactMap = HashMap<Int, CourseInteractResp>()

    // true while the message list is scrolled to its last item
    var canScroll = false

    /**
     * On failure the IM entry button and panel are hidden instead of showing an empty chat.
     */
    private fun initIm() {
        isGlobalImOpenCheck()

        ApiManager.getInstance().getImCourseDetail(courseId = getCourseId(), callback = { im ->
            //公告
            imData.add(ImMsg(notice = im.notice))
            CacheManager.getInstance().getUserInfo { user ->
                //注入用户信息
                imAdapter.setParams(
                    uid = "${user.id}",
                    admin = if (isTeacherLogin()) 1 else 0,
                    enterType = im.currentEnterType
                )
            }
            rvIm.adapter = imAdapter
            rvIm.layoutManager = imManager
            rvIm.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Recomputed on every scroll so that notifyChangeImAdapter knows whether to
                    // auto-scroll.
                    if (imManager.findLastCompletelyVisibleItemPosition() == imManager.itemCount - 1) {
                        canScroll = true
                    } else {
                        canScroll = false
                    }

                    // This only needs the last item to be partly visible, unlike the fully visible
                    // check above. It fires on every such scroll while any interaction is known.
                    if (imManager.findLastVisibleItemPosition() == imManager.itemCount - 1
                        && interactMap.isNotEmpty()
                    ) {
                        //说明需要刷新互动状态
                        interactPopupWindow.setInteractNextData(interactData = null)
                    }
                }
            })
            rvShort.adapter = imShortAdapter
            imShortData.clear()
            imShortData.addAll(im.preset)
            if(imShortData.isEmpty()) {
                //没有短语隐藏左边控件，间距调整
                btnShortIm?.visibility = View.GONE
                vDividerShortIm?.visibility = View.GONE
                btnSendImMessage.setPadding(15.dp,btnSendImMessage.paddingTop,btnSendImMessage.paddingRight,btnSendImMessage.paddingBottom)

            }
            imShortAdapter.notifyDataSetChanged()

            rvIm.setOnClickListener {
                if (fragmentShortHide.visibility == View.VISIBLE) {
                    hideShortLayout()
                }
            }

            rvgMessage.setOnClickListener {
                moveToBottom()
                hideShortLayout()
            }

            btnSendImMessage.setOnClickListener {
                hideShortLayout()
                videoSendPopwindow.show(btnSendImMessage)
            }

            fragmentShortHide.setOnClickListener {
                hideShortLayout()
            }

            btnShortIm.setOnClickListener {
                // A second tap on the phrase button closes the panel instead of reopening it.
                if (fragmentShortHide.visibility == View.VISIBLE) {
                    //隐藏短语
                    hideShortLayout()
                    return@setOnClickListener
                }

                imShortAdapter.notifyDataSetChanged()

                btnShortIm.setTextColor(Color.parseColor("#EF595B"))

                isShortImShow = true

                ivShortPhase?.visibility = View.GONE
                groupShortShow?.visibility = View.VISIBLE
                ivBackImShortShadow?.visibility = View.VISIBLE

                ivBackImShortShadow.loadAnimator(
                    propertyName = "alpha",
                    d = frame * 3, fromX = 0f, toX = 1f
                ).start()

                val long = showAnimation(
                    0,
                    0f,
                    20f
                ).apply {
                    duration = 8 * frame
                    // long starts at 10 frames, exactly when short ends, so the two run back to
                    // back for 18 frames in total.
                    startOffset = 10 * frame
                }
                // The slide begins one full own width to the right and ends 20 px past its resting
                // place.
                val short = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF,
                    1f,
                    Animation.ABSOLUTE,
                    -20f,
                    Animation.RELATIVE_TO_SELF,
                    0f,
                    Animation.RELATIVE_TO_SELF,
                    0f
                ).apply {
                    duration = frame * 10
                }
                // With true, both animations share the set's interpolator.
                AnimationSet(true).apply {
                    addAnimation(short)
                    addAnimation(long)
                }.also {
                    rvShort.startAnimation(it)
                }
            }
            doTopGradualEffect()
            setImBtnImage()
        }, failed = { _, _ ->
            btnIm?.visibility = View.GONE
            layoutIm?.visibility = View.GONE
        }, lifecycleOwner = activity as LifecycleOwner)
    }

    internal fun notifyChangeImAdapter(msgs: List<ImMsg>?) {
        msgs?.let {
            try {
                it.forEach { msg ->
                    if (msg.canShowIm()) {
                        var type = 0
                        try {
                            // A missing or non-numeric "type" leaves type at 0, so the message is
                            // handled as ordinary chat.
                            type = JSONObject(msg.extension).optString("type").toInt()
                        } catch (ex: Exception) {
                        }
                        // Types 4 and 5 are interaction start and end. Only ids already in
                        // interactMap are acted on. Others are ignored, and bad JSON skips just
                        // this message.
                        if (type == 4 || type == 5) {
                            //是互动信息
                            try {
                                JSONObject(msg.extension).also { obj ->
                                    val id = obj.optString("id").toInt()
                                    val pos = obj.optString("pos").toInt()
                                    interactMap[id]?.let { interactData ->
                                        when (type) {
                                            4 -> {
                                                //互动开始
                                                interactData.actualStartPosition = pos
                                                // The end position is derived from the reported
                                                // start. For example, pos 120 with presetDuration 30
                                                // gives actualEndPosition 150.
                                                interactData.actualEndPosition =
                                                    interactData.actualStartPosition + interactData.presetDuration
                                                interactPopupWindow.setInteractNextData(
                                                    interactData = interactData
                                                )
                                            }
                                            5 -> {
                                                //互动结束,需要把互动小黄条消失
                                                interactPopupWindow.clearInteractData(id = id)
                                            }
                                            else -> {
                                            }
                                        }
                                    }
                                }
                            } catch (ex: Exception) {
                            }
                        } else {
                            // When the newest entry has enterType 1 it is overwritten in place
                            // instead of appended, so a run of such messages keeps only the latest
                            // one on screen. last() throws on an empty list, and the outer catch
                            // then drops the rest of this batch.
                            if (imData.last().enterType == 1){
                                imData[imData.lastIndex] = msg
                                imAdapter.notifyItemRangeChanged(imData.size-1,1)
                            }else {
                                imData.add(msg)
                                imAdapter.notifyItemRangeChanged(imData.size,1)
                            }
                        }
                    }
                }


            } catch (ex: Exception) {
            }
        }

        // This runs even for a null list. The view only follows new messages if the user was
        // already at the last item; otherwise changeState() is called.
        if (canScroll) {
            moveToBottom()
        } else {
            changeState()
        }
    }

    var isShortImShow = false

    var isHideShortAnimating = false

    /**
     * While the hide animation runs, repeated taps are ignored. The flag is set and cleared only
     * by this listener, and the visibility and colour reset happens when it ends.
     */
    private fun hideShortLayout() {
        if (!isHideShortAnimating) {
            rvShort.startAnimation(shortRvHideAnimation)
            shortRvHideAnimation.setAnimationListener(object :
                Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    isHideShortAnimating = true
                }

                override fun onAnimationEnd(animation: Animation?) {
                    isHideShortAnimating = false
                    groupShortShow?.visibility = View.GONE
                    ivBackImShortShadow?.visibility = View.GONE
                    btnShortIm.setTextColor(Color.parseColor("#b8ffffff"))
                    isShortImShow = false
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
        }
    }

    var layerId = 0

    private fun doTopGradualEffect() {
        //消息列表顶部渐变消失效果
        val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        val mPaint = Paint().apply {
            this.xfermode = xfermode
        }
        val linearGradient =
            LinearGradient(
                0F, 0F, 0F, dp_1 * 39, intArrayOf(
                    Color.TRANSPARENT, Color.BLACK
                ), null, Shader.TileMode.CLAMP
            )
        rvIm.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDraw(
                c: Canvas,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.onDraw(c, parent, state)
                // The layer is saved only when the list is at least as tall as its parent.
                // onDrawOver draws the fade and restores only when layerId is positive, so the two
                // calls must stay paired.
                if (parent.height >= (rvIm.parent as ViewGroup).height) {
                    //view没有占满，说明首部不需要渐变消失
                    layerId = c.saveLayer(
                        0f,
                        0f,
                        parent.width.toFloat(),
                        parent.height.toFloat(),
                        mPaint,
                        Canvas.ALL_SAVE_FLAG
                    )
                }
            }

            override fun onDrawOver(
                c: Canvas,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                if (layerId > 0) {
                    mPaint.xfermode = xfermode
                    mPaint.shader = linearGradient
                    c.drawRect(0F, 0F, parent.right.toFloat(), dp_1 * 39, mPaint)
                    // The xfermode is cleared before restoreToCount so the later drawRect pass
                    // starts from a known paint state.
                    mPaint.xfermode = null
                    c.restoreToCount(layerId)
                }
            }
        })
    }

    internal fun sendMessage(text: String, type: Int = 0) {
        try {
            // If the course id is not numeric, toInt() throws. The catch then skips both sending
            // and scrolling. The playback position is truncated to Int.
            ChatRoomClient.getInstance().sendTextMessage(
                bean = ImBean(
                    text = text,
                    courseId = getCourseId().toInt(),
                    timestamp = getCurrentPosition().toInt(),
                    type = type,
                    inLorlavexMode = if (isInLiveMode()) 1 else 2
                )
            )
            moveToPosition(
                manager = imManager,
                rvIm,
                pos = imAdapter.itemCount - 1
            )
        } catch (e: Exception) {
        }
    }


    /******弹幕 ***/
    private var danmukuContext: DanmakuContext? = null
    var danmakuView: IDanmakuView? = null
        private set

    private fun initDanmuku() {
        danmakuView = findViewById<View>(R.id.danmaku_view) as IDanmakuView?
        val maxLinesPair = HashMap<Int, Int>()
        // Right-to-left scrolling danmaku use at most 2 lines.
        maxLinesPair[BaseDanmaku.TYPE_SCROLL_RL] = 2 //设置该行最大显示行数

        val overlappingEnablePair = HashMap<Int, Boolean>()
        // Overlap is prevented for scrolling and fixed-top danmaku.
        overlappingEnablePair[BaseDanmaku.TYPE_SCROLL_RL] = true //设置是否禁止重叠
        overlappingEnablePair[BaseDanmaku.TYPE_FIX_TOP] = true


        danmukuContext = DanmakuContext.create()
        danmukuContext?.apply {
            setDanmakuTransparency(0.5f)
            setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3.0f)
                .setDuplicateMergingEnabled(false)//相同弹幕重复过滤
                .setScrollSpeedFactor(1.2f)//设置滚动弹幕滚动速度因子。此因子用于调整弹幕滚动速度，值越大，弹幕速度越快，反之越慢。
                .setScaleTextSize(1.2f)//设置缩放字体大小，不是文本大小本身，而是弹幕大小本身
                .setCacheStuffer(SpannedCacheStuffer(), object : BaseCacheStuffer.Proxy() {
                    override fun prepareDrawing(danmaku: BaseDanmaku, fromWorkerThread: Boolean) {
                    }

                    override fun releaseResource(danmaku: BaseDanmaku) {
                    }
                })
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair)
            //必须设置否则弹幕不显示
            danmakuView?.setCallback(object : DrawHandler.Callback {
                // Drawing does not begin until the view reports it is prepared.
                override fun prepared() {
                    danmakuView?.start()
                }

                override fun updateTimer(timer: DanmakuTimer) {}
                override fun danmakuShown(danmaku: BaseDanmaku?) {
                }

                override fun drawingFinished() {
                }
            })
            danmakuView?.enableDanmakuDrawingCache(true)
        }
        setDanMuBtnImage()
    }


    fun setDanMuBtnImage() {
        danmakuView?.run {
            // This is posted to the view's queue so the button state is applied on the UI thread.
            // show() and hide() are called only when the current visibility differs from
            // danmuShow.
            post {
                if (danmuShow) {
                    findViewById<View>(R.id.btnDanmuSend)?.visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.btnDanmu)
                        ?.setImageResource(R.mipmap.ic_video_play_danmu_open_v4)
                    if (!isShown) {
                        show()
                    }
                } else {
                    findViewById<View>(R.id.btnDanmuSend)?.visibility = View.INVISIBLE
                    findViewById<ImageView>(R.id.btnDanmu)
                        .setImageResource(R.mipmap.ic_video_play_danmu_close_v4)
                    if (isShown) {
                        hide()
                    }
                }
            }
        }
    }

}
