package com.fenlazo.bicycle.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import com.flyco.roundview.RoundTextView
import com.fenlazo.bicycle.R
import com.fenlazo.bicycle.adapter.VideoGiveMeFiveUserAdapter
import com.fenlazo.bicycle.adapter.VideoPhaseAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.VideoDatePickDialog
import com.fenlazo.bicycle.dialog.VideoGetBoxPopupWindow
import com.fenlazo.bicycle.dialog.VideoInteractPopupWindow
import com.fenlazo.bicycle.dialog.VideoSettingV4Dialog
import com.fenlazo.bicycle.ui.video.v4.DanmuSendPopupWin
import com.fenlazo.support.analytics.AnalyticsManager
import com.fenlazo.support.api.resp.BarragesFixedResp
import com.fenlazo.support.api.resp.ClapResp
import com.fenlazo.support.api.resp.CoursePhaseTargetResp
import com.fenlazo.support.api.resp.PlayListBean
import com.fenlazo.support.api.resp.TreasureRewardResp
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import master.flame.danmaku.controller.IDanmakuView
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import q.rorbin.badgeview.QBadgeView

abstract class BaseVideoPlayer(context: Context, fullFlag: Boolean?) : YSStandardVideoPlayer(context, fullFlag) {

    /**
     * Fades a view from fully opaque to fully transparent; one instance is created on first use
     * and then reused.
     */
    private val alpha_1_0: AlphaAnimation by lazy {
        AlphaAnimation(1f, 0f)
    }

    protected var scoreTotal = 0
    protected var lastComboSaveNum = 0
    var thisScoreTotal = 0


    protected var mode = 0 //训练模式(0为无模式，1，只看视频，2，感觉训练，3，自由训练，4，力量训练，5，速度训练，6，长距离训练，7，教练训练 )

    protected var trainingSumReward: TreasureRewardResp

    /**
     * 课程id
     */
    protected var targetId = 0

    protected var isHeartRateConnected: Boolean = false

    var danmakuView: IDanmakuView? = null

    val myNickName: String
    val myUid: Long
    var userMale: Boolean = true

    protected val switchResolutionPopupWindow: VideoSettingV4Dialog by lazy {
        VideoSettingV4Dialog(context)
    }

    val firWorksPopwindow: VideoGetBoxPopupWindow by lazy {
        VideoGetBoxPopupWindow(context)
    }
    val interactPopupWindow: VideoInteractPopupWindow by lazy {
        VideoInteractPopupWindow(context)
    }

    /**
     * Pixels per dp, used to convert dp values to pixels.
     */
    val dp_1: Float by lazy {
        context.resources.displayMetrics.density
    }

    var isNewHand: Boolean = false
    var isIm: Boolean = false
    var isGlobalIm: Boolean = false
    /**
     * 是否是心率联结带训练模式
     */
    protected var isHeartRateTrainMode: Boolean = false
    /**
     * 是否是自由训练
     */
    protected var isFreeTraining: Boolean = false

    /**
     * Marked volatile so a write from one thread is seen by reads on another.
     */
    @Volatile
    protected var isLiveHasCompletion: Boolean = false


    var danmukuContext: DanmakuContext? = null

    /**
     * 当前阶段是第几阶段
     */
    protected var currentPhaseTarget: CoursePhaseTargetResp? = null

    private val videoPhaseAdapter: VideoPhaseAdapter by lazy {
        VideoPhaseAdapter(null)
    }

    /**
     * 是否是带分的课程
     */
    protected var isScoreCourse: Boolean = false

    /**
     * 总奖励宝箱的数量
     */
    protected var treasureNum: Int = 0

    /**
     * 当前阶段完成多少
     */
    protected var currentPhaseTargetPercent = 0.toDouble()

    protected var isHasScore: Boolean = false

    /**
     * 当前目标值
     */
    protected var nowTarget = 0.toDouble()//目标值
    protected var upwardValue = 0.toDouble()//上升幅度
    protected var downwardValue = 0.toDouble()//下降幅度

    /**
     * 目标阶段的实体类
     */
    protected var nowTargetPhaseResp: CoursePhaseTargetResp? = null

    protected val treasuresBadge: QBadgeView by lazy {
        QBadgeView(context)
                .setBadgeBackgroundColor(context.resources.getColor(R.color.red))
                .setBadgeTextColor(Color.WHITE)
                .setBadgeTextSize(8f, true)
                .setBadgeGravity(Gravity.TOP or Gravity.END)
                .setBadgePadding(0f, true)
                .setShowShadow(false) as QBadgeView
    }

    /**
     * 当前分辨率信息
     */
    protected var currentResolution: PlayListBean? = null
    /**
     * 可用的分辨率列表
     */
    protected val availableResolutions = ArrayList<PlayListBean>()

    /**
     * 上传数据频率,毫秒值，默认1s
     */
    protected var uploadDataPeriodMillisecond = 1000

    /**
     * 图表上传数据频率
     */
    protected var imUploadDataPeriodMilliSecond = 0

    // 从頭開始時間
    protected var courseBeginTimeMillis: Long = 0


    // 直播課開始時間
    protected var liveBeginTimeMillis: Long = 0
    // 直播課結束時間
    protected var liveEndTimeMillis: Long = 0

    /**
     * Must be assigned before changeToNextResolution runs, since it is passed to the analytics
     * calls there.
     */
    protected lateinit var activity: BaseActivity
    // 保存連接時的服務器時間, 毫秒
    protected var livedTimeMillis: Long = 0

    //最大心率
    protected var maxHeartRate = 200
    //最大功率
    protected var maxPower = 700

    /**
     * 课程结束时间
     */
    protected var courseEndTimeMillis: Long = 0

    // 是否是帶點播放器，可拖動進度條
    protected var isSupportSeekPositon: Boolean = false
    // 點播播放時間
    protected var positionWhenErrorHappen: Long = 0


    /**
     * 上次上报的速度 km/h
     * 默认值 0
     */
    protected var lastReportSpeed = 0.toDouble()
    /**
     * 上次上报的rpm
     * 默认值 0
     */
    protected var lastReportRpm = 0


    /**
     * 上次上报的功率
     * 默认值 0
     */
    protected var lastReportPower = 0


    /**
     * 上次的阻力
     * 默认值 -1
     */
    protected var lastReportResist = -1
    /**
     * 上次上报的心率
     * 默认值 0
     */
    protected var lastReportHeartRate = 0

    /**
     * 上次上报的时候总的运动时间
     */
    protected var lastReportTotalTrainTime = 0.toLong()
    /**
     * 上次上报的时候总的卡路里消耗
     */
    protected var lastReportTotalCalorie = 0.toDouble()
    /**
     * 上次上报的时候总的路程
     */
    protected var lastReportTotalDistance = 0.toDouble()

    /**
     * 上次上报的当次卡路里消耗(本次卡路里消耗量)
     */
    protected var lastUploadSportCalorie = 0.toDouble()

    /**
     * 上次上报的当次路程(本次路程量)
     */
    protected var lastUploadSportDistance = 0.toDouble()

    /**
     * 上次上报运动数据的时间点(系统开机时间)
     */
    protected var lastUploadSportDataElapsedRealtime = 0.toLong()

    /**
     * 用来计算本次运动数据的距离
     * 上次上图表点的毫秒数
     */
    protected var lastImUploadDataMilliSecond = 0.toLong()


    /**
     * Resolved on first access, so it must not be read before the player layout containing this id
     * is inflated.
     */
    private val tvResolution: RoundTextView by lazy {
        findViewById<RoundTextView>(R.id.tv_resolution)
    }
    private val layoutSportView: View by lazy {
        findViewById<View>(R.id.layout_sport_view)
    }

    protected var layoutNoNetworkNotice: View? = null

    protected var layoutNotWifiNotice: View? = null

    /**
     * Formats a byte-per-second rate, for example 512 gives "512B/s", 1536 gives "1KB/s" (integer
     * division) and 1572864 gives "1.5 MB/s".
     */
    fun getTextSpeed(speed: Long): String {
        val textSpeed: String
        // Zero is caught before the byte range so it reads "0KB/s" rather than "0B/s".
        if (speed == 0L) {
            textSpeed = "0KB/s"
        } else if (speed in 0..1023) {
            textSpeed = speed.toString() + "B/s"
        } else if (speed >= 1024 && speed < 1048576) {
            textSpeed = (speed / 1024).toString() + "KB/s"
        } else if (speed >= 1048576 && speed < 1073741824) {
            // Dividing by 2^20 always has a finite decimal result, so the unbounded BigDecimal
            // divide cannot throw; the result is then rounded half-up to one decimal.
            val bigDecimal = BigDecimal(speed)
            val bigDecimal1 = BigDecimal(1048576.0)
            textSpeed = java.lang.Double.toString(bigDecimal.divide(bigDecimal1)
                    .setScale(1, BigDecimal.ROUND_HALF_UP)
                    .toDouble()) + " MB/s"
        } else {
            // Negative rates and rates of 1 GiB/s or more yield an empty string.
            textSpeed = ""
        }
        return textSpeed
    }

    /**
     * 获赞列表
     */
    protected val giveMeFiveUserData = ArrayList<ClapResp>()
    /**
     * 获赞列表
     */
    protected val giveMeFiveUserTogetherData = ArrayList<ClapResp>()
    protected val giveMeFiveUserAdapter: VideoGiveMeFiveUserAdapter by lazy {
        VideoGiveMeFiveUserAdapter(null)
    }

    protected val giveMeFiveUserTogetherAdapter: VideoGiveMeFiveUserAdapter by lazy {
        VideoGiveMeFiveUserAdapter(null)
    }

    /**
     * 弹幕是否显示
     */
    protected var danmuShow: Boolean = false
    /**
     * im是否显示
     */
    protected var imShow: Boolean = false

    /**
     * 弹幕列表
     */
    protected val danmuReadyList = ArrayList<BarragesFixedResp>()

    /**
     * 发弹幕窗口
     */
    protected val danmuSendPopupWin: DanmuSendPopupWin by lazy {
        DanmuSendPopupWin(context)
    }

    protected val birthDateConfirmDialog: VideoDatePickDialog by lazy {
        VideoDatePickDialog(context)
    }
    private var targetPosition: Int = 0

    /**
     * 当前清晰度
     */
    private var mSourceResolutionPosition: Int = 0

    var isSmartDevice:Boolean = false

    protected val phaseTarget =  ArrayList<CoursePhaseTargetResp>()
    /**
     * 防止循环欲切换
     */
    private var changeNextTime = 0

    fun changeToNextResolution() {
        var isFindMyVideoResolution = false
        // Counts every call, not only successful switches, and nothing shown resets it, so the
        // sixth call and every later one only logs the analytics event and returns without
        // switching.
        changeNextTime++
        if (changeNextTime > 5) {
            val t_properties = HashMap<String, String>()
            t_properties["自动切换分辨率"] = "次数大于5次取消切换"
            AnalyticsManager.onEventObject(activity, "video_training", t_properties)
            return
        }
        // Candidates start one entry past the current resolution; entries at or before the current
        // position are never tried.
        targetPosition = mSourceResolutionPosition + 1
        var oldName = ""
        // Reading the next entry throws when the current resolution is the last one; oldName then
        // stays empty and the loop below runs zero times.
        try {
            // This is the name of the entry right after the current one, not of the one finally
            // chosen, which can be further down the list.
            oldName = availableResolutions[targetPosition].name
        } catch (e: Exception) {

        }

        // 从下一档开始找第一个有播放地址的分辨率
        var newPosition = targetPosition
        // Entries with a null or empty videoUrls list are skipped, so the first playable entry
        // after the current one wins.
        for (i in targetPosition until availableResolutions.size) {
            val bean = availableResolutions[i]
            if (bean.videoUrls != null && bean.videoUrls!!.isNotEmpty()) {
                newPosition = i
                isFindMyVideoResolution = true
                break
            }
        }
        // When no later entry has a playable URL, the resolution is left unchanged and no event is
        // sent.
        if (isFindMyVideoResolution) {
            val properties = HashMap<String, String>()
            properties["自动切换分辨率"] = "新:" + availableResolutions[newPosition].name + ",旧:" + oldName
            AnalyticsManager.onEventObject(activity, "video_training", properties)
            changeVideoResolution(newPosition)
        }

    }



}
