package com.fenlazo.bicycle.widget

import android.content.ContentResolver
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.NetInfoModule
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.fenlazo.bicycle.utils.SoftKeyBoardListener
import com.fenlazo.bicycle.utils.danmaku.JsonDanmakuParser
import com.fenlazo.bicycle.utils.danmaku.LorlavexDanmakuLoader
import com.fenlazo.support.analytics.AnalyticsManager
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CourseInteractResp
import com.fenlazo.support.api.resp.TreasureConfig
import com.fenlazo.support.bean.ImMsg
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.NetUtils
import com.fenlazo.support.utils.SmartKnobUtils
import com.fenlazo.support.utils.LorlavexSystem
import master.flame.danmaku.controller.IDanmakuView
import master.flame.danmaku.danmaku.model.IDanmakus
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser
import lorlavex.yesoulmobile.R

abstract class BaseVideoPlayer(
    context: Context
) : YSStandardVideoPlayer(context) {

    companion object

    private var isIm = false
    var isShortImShow = false
    private var isKeyBoardShow = false
    private var isGlobalIm = false
    private var danmakuView: IDanmakuView? = null

    // 切换档位重连需要记录刚进行切换档位操作,申明一个变量
    private var isChangeResolutioning = false
    private var isHasScore = false
    private var configPumpList =
        arrayListOf<Int>()   //打气的时间轴
    private var treasuresList =
        arrayListOf<TreasureConfig>()  //存放宝箱的时间点

    var imShow = false
    var readPos = 0
    private var isScoreCourse = false

    private var isPastBoxConfig = false  //是否已经过去了宝箱配置
    private var durningTime = 0
    private val imData = arrayListOf<ImMsg>()
    private val interactMap = hashMapOf<Int, CourseInteractResp>()



    fun setImBtnImage() {
        // The open icon and IM layout need both imShow and isGlobalIm. Otherwise all IM views are
        // hidden and the short IM state is reset.
        if (imShow && isGlobalIm) {
            findViewById<ImageView>(R.id.btnIm)?.let {
                it.setImageResource(R.mipmap.ic_video_play_im_open_v4)
            }
            layoutIm?.let {
                it.visibility = View.VISIBLE
            }

        } else {
            findViewById<ImageView>(R.id.btnIm)?.let {
                it.setImageResource(R.mipmap.ic_video_play_im_close_v4)
            }
            layoutIm?.let {
                it.visibility = View.GONE
            }
            groupShortShow?.let {
                it.visibility = View.GONE
            }

            ivBackImShortShadow?.let {
                it.visibility = View.GONE
            }

            btnShortIm.setTextColor(Color.parseColor("#b8ffffff"))
            isShortImShow = false
            ivShortPhase?.let {
                it.visibility = View.GONE
            }



        }
    }




    private fun onPrepareDanmaku() {
        if (danmakuView == null) return
        val danmaku = danmakuView!!
        if (!danmaku.isPrepared) {
            initDanmu()

            // Milliseconds are cut down to whole minutes, so 150000 becomes 2.
            val durninMins = durningTime / 1000 / 60
            ApiManager.getInstance().getBarragesWarms(
                durninMins,
                { json ->
                    danmaku.prepare(createParse(json), DanmakuContext.create())
                },
                { _, _ ->
                    danmaku.prepare(createParse(null), DanmakuContext.create())
                }, activity as LifecycleOwner
            )


        }

    }

    private fun initInteractData() {
        ApiManager.getInstance().getCourseInteractionList(
            getCourseId(),
            isInLiveMode(),
            {
                it.forEach {

                    interactMap.put(it.id, it)
                }

            },
            { _, _ -> }, activity as LifecycleOwner
        )
        SoftKeyBoardListener.setListener(
            activity,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    isKeyBoardShow = true
                }

                override fun keyBoardHide(height: Int) {

                    isKeyBoardShow = false
                }


            })


    }


    /**
     * 初始化宝箱与打气，从后台获取参数
     */
    private fun initBoxAndPump() {
        // Pump points are fetched only for scored courses.
        if (isHasScore && isScoreCourse) {

            ApiManager.getInstance().getPumpConfig(
                durningTime / 1000 / 60,
                {
                    it.items.forEach {
                        configPumpList.add(it.pos)
                        LogUtils.d("打气配置,接口配置 ${it.pos}")
                    }
                },
                { _, _ -> }, activity as LifecycleOwner
            )

        }

        ApiManager.getInstance().getTrasureConfig(
            getTrainingId(), {

                var index = 0
                it.items.forEach {

                    //随机这个宝箱出现的时间点
                    val start = durningTime * it.start
                    val end = durningTime * it.end

                    // start and end are percentages of durningTime, so 0.01 turns them into
                    // milliseconds. For example, a duration of 600000 with start 20 and end 40
                    // gives a random point between 120000 and 240000. If end is below start the
                    // range is empty, and random() throws.
                    val range = (start * 0.01).toInt()..(end * 0.01).toInt()
                    val randomPos = range.random()

                    LogUtils.d("宝箱测试,配置随机出现时间点 randomPos=$randomPos  总时长${durningTime / 1000}")

                    LogUtils.d("宝箱测试,接口配置 ${it.start}  end=${it.end}")



                    treasuresList.add(
                        TreasureConfig(
                            it.id,
                            it.start,
                            it.end,
                            getTrainingId(),
                            randomPos,
                            index

                        )
                    )

                    index++

                }

                // Boxes are kept in timeline order by randomPos, while index still holds their
                // order in the config.
                if (treasuresList.size > 1) {
                    treasuresList.sortBy { it.randomPos }

                }

                // If playback is already past the latest box time, every box counts as past. With
                // no boxes, maxPos is null and any position above 0 sets the flag.
                val maxPos = treasuresList.maxByOrNull { it.randomPos }
                if (currentPosition > maxPos?.randomPos ?: 0) {
                    isPastBoxConfig = true

                }



                LogUtils.d("宝箱测试，配置的时间点在${treasuresList.map { it.randomPos / 1000 }}")


            },
            { _, _ -> }, activity as LifecycleOwner
        )

    }

    //danmukuParser
    internal fun createParse(json: String?): BaseDanmakuParser {
        // Null json gives an empty danmaku set instead of loading.
        if (json == null) return object : BaseDanmakuParser() {
            override fun parse(): IDanmakus = Danmakus()
        }
        val loader = LorlavexDanmakuLoader.getInstance()
        loader.load(json)
        val parser = JsonDanmakuParser()
        val dataSource = loader.dataSource
        parser.load(dataSource)
        return parser
    }

    fun danmukuOnPause() {
        // While IM is active, the danmaku view's pause state is left untouched.
        if (isIm) return
        danmakuView?.apply {
            if (isPrepared) {
                pause()
            }
        }

    }

    fun danmukuOnResume() {
        if (isIm) return
        danmakuView?.apply {
            // Resume runs only on a prepared view that is paused.
            if (isPrepared && isPaused) {
                resume()
            }
        }
    }

    fun changeState() {
        //在查看新消息列表中设置显示多少条
        val flag = imData.size - readPos - 1
        if (flag > 0) {
            val num = if (flag > 99) 99 else flag
            tvImNewMessageNum.text = " $num 条新消息"
            rvgMessage?.visibility = View.VISIBLE
        } else {
            rvgMessage?.visibility = View.GONE
        }
    }

    private fun moveToBottom() {
        // 滚动到最后一条消息
        moveToPosition(imManager, rvIm, imData.size - 1)
    }

    private fun moveToPosition(manager: LinearLayoutManager, recyclerView: RecyclerView, n: Int) {


        recyclerView.scrollToPosition(n);
        manager.scrollToPositionWithOffset(n, 0);

    }

    override fun onError(what: Int, extra: Int) {
        // A failed resolution switch falls back to the entry marked defaultPlay. indexOfFirst
        // gives -1 when none is marked. The normal error handling below still runs.
        if (isChangeResolutioning) {
            post {
                isChangeResolutioning = false
                AnalyticsManager.onEventObject(
                    activity, "video_training",
                    hashMapOf(
                        "自动切换分辨率" to "切换失败，切回默认分辨率"
                    )
                )
                val defaultIndex = availableResolutions.indexOfFirst { it.defaultPlay }
                changeVideoResolution(defaultIndex)
                Toast.makeText(mContext, "切换失败", Toast.LENGTH_SHORT).show()
                hideNetSpeed()
            }
        }
        if (mNetChanged) {
            super.onError(what, extra)
        } else {
            // In live mode, error -10000 after the live end time counts as completion. Before that
            // time it reconnects.
            if (isInLiveMode() && what == -10000) {
                if (LorlavexSystem.currentTimeMillis() > liveEndTimeMillis) {
                    onAutoCompletion()
                } else {
                    netWorkErrorLogic()
                }
            } else {
                super.onError(what, extra)
            }
        }
    }

    var lastPosition = 0L
    private var positionWhenErrorHappen = 0L
    private var liveEndTimeMillis = 0L
    private var layoutNoNetworkNotice: View? = null
    private var layoutNotWifiNotice: View? = null


    override fun clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            return
        }
        // Being offline blocks starting only when not already playing.
        if (!NetworkUtils.isConnected(mContext) && isShowNetIsUnavailable()) {
            if (mCurrentState != CURRENT_STATE_PLAYING) {
                showNetIsUnavailableDialog()
                return
            }
        }
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            if (isShowNetConfirm()) {
                showWifiDialog()
                return
            }
            startButtonLogic()
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            // An exception while pausing is swallowed, so the UI still moves to the pause state.
            try {
                onVideoPause()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            setStateAndUi(CURRENT_STATE_PAUSE)
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this)
                } else {
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this)
                }
            }
            danmukuOnPause()

        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (isVideoEnableToResume()) {
                if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                    if (mIfCurrentIsFullscreen) {
                        mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this)
                    } else {
                        mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this)
                    }
                }
                // A failed restart is swallowed too; the state still becomes playing.
                try {
                    getGSYVideoManager().start()
                    resumeTraining(true)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                setStateAndUi(CURRENT_STATE_PLAYING)
                startGetGiveMeFiveData()
                danmukuOnResume()
            } else {
                // The video stays paused when it cannot be resumed.
                return
            }
        }
    }

    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)

    }

    /**
     * 是否需要显示流量提示
     */
    override fun isShowNetConfirm(): Boolean {
        val b = CommonUtil.isWifiConnected(context)
        return !b && mNeedShowWifiTip
    }

    /**
     * 是否需要显示网络不可用的提示
     */
    fun isShowNetIsUnavailable(): Boolean {
        // Local file and resource URLs, and media that is already cached, play without a network,
        // so no notice is shown for them.
        return !(mOriginUrl.startsWith(ContentResolver.SCHEME_FILE) ||
                mOriginUrl.startsWith(ContentResolver.SCHEME_ANDROID_RESOURCE)) &&
                !getGSYVideoManager()
                    .cachePreview(mContext.applicationContext, mCachePath, mOriginUrl)
    }

    /**
     * 显示网络不可用的dialog
     */
    protected fun showNetIsUnavailableDialog() {
        layoutNoNetworkNotice?.visibility = View.VISIBLE
    }

    /**
     * 显示wifi确定弹窗
     */
    override fun showWifiDialog() {
        if (NetUtils.isWifiConnected(mContext)) {
            startPlayLogic()
        } else {
            layoutNoNetworkNotice?.visibility = View.GONE
            layoutNotWifiNotice?.visibility = View.VISIBLE
        }
    }

    override fun createNetWorkState() {
        if (mNetInfoModule == null) {
            mNetInfoModule = NetInfoModule(
                activityContext!!.applicationContext
            ) { netMobile ->
                if (mNetSate != netMobile) {
                    mNetChanged = true
                }
                mNetSate = netMobile

                // "NONE" pauses and shows the no-network notice. Any other non-WIFI type pauses
                // only when the traffic tip is enabled.
                if (TextUtils.equals(netMobile, "NONE")) {
                    onVideoPause()
                    showNetIsUnavailableDialog()
                } else if (!TextUtils.equals(netMobile, "WIFI") && isShowNetConfirm()) {
                    onVideoPause()
                    showWifiDialog()
                }
            }
            // The starting connection type is recorded, so the first callback flags only a real
            // change.
            mNetSate = mNetInfoModule.currentConnectionType
        }
    }

    override fun netWorkErrorLogic() { //网络由错误状态恢复到有网络，重新开启播放
        //直播模式，只能从当前播放
        val currPosition = currentPosition

        getGSYVideoManager().releaseMediaPlayer()
        // Playback restarts 500 ms after the release. Live mode never seeks, so it resumes from
        // the current live point.
        postDelayed({
            //如果原本之前的播放器位置，未来得急记录，则用上次的开播时长记录来赋值，保证重新开始播放不会回到第0秒
            if(!isInLiveMode()){
				// The later of lastPosition and currPosition is used, so a restart does not go
				// back to second 0.
				if (lastPosition > currPosition) {
                    setSeekOnStart(lastPosition)
                } else if (currPosition > 0) {
                    setSeekOnStart(currPosition)
                }
            }

			startPlayLogic()
        }, 500)
    }

    override fun startPlayLogic() { //出现异常后从记录的位置继续播放
        // The error position is used once and then reset to 0. Whichever of it and lastPosition is
        // later wins.
        if (positionWhenErrorHappen > 0 && !isInLiveMode()) {
            if (positionWhenErrorHappen > lastPosition) {
                setSeekOnStart(positionWhenErrorHappen)
            } else {
                setSeekOnStart(lastPosition)
            }
            positionWhenErrorHappen = 0
        }
        super.startPlayLogic()
        SmartKnobUtils.log("startPlayLogic()")
    }

}
