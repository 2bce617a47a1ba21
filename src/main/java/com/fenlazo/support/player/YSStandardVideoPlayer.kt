/*
 * Extends the GSY standard player to time playback stalls and report each one, alongside pause,
 * resume and start-button handling that subclasses can gate. When onInfo reports buffering start
 * (701) or end (702), it resets the buffering timestamps and uploads a freeze record. The record
 * comes from an ApiManager observable, enriched with device, battery, CPU, signal and
 * network-speed data, and is sent through LorlavexLogManager on an IO thread. A one-second Rx loop
 * fills the speed fields and lists that each record reads. catonType and reportTime are shared
 * flags: onInfo, startChangeVideoResolution and addLog1 set them, and each record captures them
 * when it is built.
 */
package com.fenlazo.support.player

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet

import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.fenlazo.support.R
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.VideoFreezeLogResp
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.manager.LorlavexLogManager
import com.fenlazo.support.player.exo.IjkExo2MediaPlayer
import com.fenlazo.support.player.utils.get4G5GDbm
import com.fenlazo.support.player.utils.getBatteryLevel
import com.fenlazo.support.player.utils.getBatteryTemperature
import com.fenlazo.support.player.utils.getCpuTemperature
import com.fenlazo.support.player.utils.getWifiRssi
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.CpuInfo
import com.fenlazo.support.utils.NetSpeed
import com.fenlazo.support.utils.VideoUtils

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * 模版播放器
 *
 */
abstract class YSStandardVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : StandardGSYVideoPlayer(context, attrs) {
   private var position = 0// 视频位置
   var trainingId: Long = 0 // 训练记录id
      protected set
   var courseId: Long = 0 // 课程id
      protected set
   private var isFreeze = false // 是否卡顿
   /**
    * Monotonic start of the current stall, from elapsedRealtime so wall-clock changes do not skew
    * clacBufferingSecond; reset by initBuffingTime.
    */
   protected var bufferingStartRealtime: Long = 0 //缓冲开始时间
   /**
    * clacBufferingSecond subtracts the pause only when this and the resume time are both positive
    * and resume is later; both are then cleared.
    */
   protected var bufferingVideoPauseTime: Long = 0 //缓冲结束时播放器暂停时间
   protected var bufferingVideoResumeTime: Long = 0 //缓冲结束时播放器继续播放时间
   protected var bufferingStartTimeMillis: Long = 0 //视频流播放器缓冲开始时间
   /**
    * Set to "0" when buffering starts, "1" when it ends, or to the value passed to addLog1; it is
    * sent as-is in each record.
    */
   private var reportTime = "0"
   /**
    * "2" after a stall-end upload, "1" after a position discontinuity, "3" during a resolution
    * change; addLog1 uploads only while it is not "2".
    */
   protected var catonType = "2"
   /**
    * Built as uid_startMillis by initBuffingTime; addLog1 only checks that it is non-empty.
    */
   private var freezeId = ""// 视频卡顿id
   /**
    * Returned by getCurrentPosition in live mode instead of the manager position.
    */
   protected var currentProcessTime: Long = 0 // 毫秒值
   /**
    * Stays false until the first addLog1 call, which only sets it and uploads nothing.
    */
   private var isPrePlay = false// 是否进行预播放
   var isInLiveMode = false// 是否进行直播
      protected set
   var lastWhat = 0

   // gps坐标
   var gpsLongitude = 0.0
   var gpsLatitude = 0.0
   /**
    * networkSpeedMax holds raw bytes per second, while networkSpeedAvg is a running mean of
    * samples of at least 5120 only, counted by networkSpeedCount.
    */
   protected var networkSpeedTotal:Long = 0             // 网速总数
   protected var networkSpeedCount = 0                  // 网速统计次数
   protected var networkSpeedMax:Long = 0               // 网速最大值
   protected var networkSpeedAvg:Long = 0               // 网速平均值
   // 监听画质切换成功
   var isChangeVideoResolutionEnd = false
   /**
    * Brand, model and OS release joined by spaces, sent unchanged in every record.
    */
   private var deviceInfo = Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE
   /**
    * Resolved once on first access and sent with each record.
    */
   private val deviceType: String by lazy {
      val packageName = AppUtils.appContext.packageName
      when {
         // 第一项恒成立，当前始终按手机端处理
         TextUtils.equals("", "") -> "androidphone"
         TextUtils.equals(packageName, "com.efit.sport.pad") -> "androidpad"
         else -> "unknown"
      }
   }
   /**
    * Passed unchanged to getVideoFreezeObservable for every record.
    */
   protected var headerInfoMap = HashMap<String, String>()    // 头部信息

   // 开始计算所有网速
   protected var networkSpeedDisposable: Disposable? = null
   // 所有网速列表
   protected var networkSpeedData = ArrayList<Long>()
   // 单个设备网速列表
   protected var networkSpeedDeviceData = ArrayList<Long>()

   /**
    * Read once at construction; it prefixes freezeId and each record id.
    */
   private val userId = UserDataManager.getManager().uid

   // 消息队列
   val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
      override fun handleMessage(msg: Message?) {
         super.handleMessage(msg)
         msg?.let {
            onHandleMessage(msg.what, msg)
         }
      }
   }

   /**
    * Opens a stall window at construction so the first buffering period has a start time and
    * isFreeze is true.
    */
   init {
      // 计算视频初始缓冲时间
      initBuffingTime()
   }

   /**
    * 每秒采集一次网速，并更新最大值和平均值
    */
   protected fun startGetNetworkSpeedLoop() {
      // Disposing first keeps repeated calls from leaving two loops that write the same fields.
      stopGetNetworkSpeedLoop()
      networkSpeedDisposable = Flowable.interval(1L, 1L, TimeUnit.SECONDS)
         .map {
            // Player speed and device-wide speed are divided by 1024 and rounded for the lists, so
            // 5120 bytes/s is stored as 5.
            val speed = netSpeed
            val deviceSpeed = NetSpeed.getNetSpeed()
            if (networkSpeedMax < speed) {
               networkSpeedMax = speed
            }
            networkSpeedData.add(Math.round(speed / 1024.0))
            networkSpeedDeviceData.add(Math.round(deviceSpeed / 1024.0))
            // 只保留最近 100 条
            if (networkSpeedData.size > 100) {
               try {
                  networkSpeedData.removeAt(0)
               } catch (e: Exception) {
               }
            }
            if (networkSpeedDeviceData.size > 100) {
               try {
                  networkSpeedDeviceData.removeAt(0)
               } catch (e: Exception) {
               }
            }
            // 只统计不低于 5KB/s 的网速
            if (speed >= 5120L) {
               try {
                  // Rebuilds the total from the previous mean times the count, then divides by the
                  // new count. Example: a mean of 6000 over 2 samples plus 9000 gives
                  // (12000+9000)/3 = 7000.
                  val total = networkSpeedAvg * networkSpeedCount + speed
                  networkSpeedCount += 1
                  networkSpeedAvg = Math.round(total * 1.0 / networkSpeedCount)
               } catch (e: Exception) {
               }
            }
         }
         .subscribeOn(Schedulers.io())
         .observeOn(Schedulers.io())
         .subscribe()
   }

   /**
    * With no loop running the null-safe call does nothing.
    */
   protected fun stopGetNetworkSpeedLoop() {
      try {
         networkSpeedDisposable?.dispose()
         networkSpeedDisposable = null
      } catch (e: Exception) {
      }
   }

   /**
    * 计算缓冲秒数，扣除缓冲期间播放器暂停的时长
    */
   private fun clacBufferingSecond(): Long {
      // Seconds since the stall began, rounded, so 7400 ms gives 7.
      val bufferingSecond = ((SystemClock.elapsedRealtime() - bufferingStartRealtime) / 1000.0).roundToInt()
      var pauseSecond = 0L
      // Example: a pause at 10000 ms and a resume at 13000 ms gives 3, so 7 - 3 = 4. A pause with
      // no later resume subtracts nothing.
      if (bufferingVideoPauseTime > 0L) {
         if (bufferingVideoResumeTime > 0L && bufferingVideoResumeTime > bufferingVideoPauseTime) {
            pauseSecond = ((bufferingVideoResumeTime - bufferingVideoPauseTime) / 1000.0).roundToLong()
            bufferingVideoPauseTime = 0L
            bufferingVideoResumeTime = 0L
         }
      }
      return bufferingSecond - pauseSecond
   }

   private fun isEnableToRecordVideoFreeze(): Boolean {
      val state = currentState
      // 排除未开始、准备中(1)、播放完成(6)、出错(7)
      return state > 0 && state != 1 && state != 6 && state != 7
   }

   /**
    * The URL, stall seconds, catonType, reportTime and position are captured now. userId,
    * trainingId, courseId and the live flag are read only when the map runs.
    */
   fun getVideoFreezeDataObservable2(): Observable<VideoFreezeLogResp> {
      val videoUrl = mOriginUrl
      val bufferingSecond = clacBufferingSecond()
      val finalCatonType = catonType
      val finalReportTime = reportTime
      // Falls back to seekOnStart while the current position is zero or below, as before playback
      // starts.
      val videoPosition = if (getCurrentPosition() <= 0L) seekOnStart else getCurrentPosition()
      return ApiManager.instance.getVideoFreezeObservable(
         activityContext, videoUrl, headerInfoMap, bufferingStartTimeMillis, bufferingSecond,
         networkSpeedAvg, networkSpeedMax, gpsLongitude, gpsLatitude, networkSpeedData, networkSpeedDeviceData
      ).map {
         // Position is sent in whole seconds, so 65400 ms becomes "65". The record id is
         // uid_occurTime, and the live flag is 1 or 0.
         val v = try {
            VideoFreezeLogResp(
               userId,
               trainingId,
               courseId,
               if (isInLiveMode) 1L else 0L,
               it.occurTime,
               it.occurSecond,
               it.networkType,
               it.networkInfo,
               deviceInfo,
               deviceType,
               AppUtils.getVersionCode().toString(),
               it.appAvailableMemory,
               it.appTotalMemory,
               it.networkSpeed,
               it.gpsLongitude,
               it.gpsLatitude,
               VideoUtils.getVideoOriginUrl(it.videoUrl),
               it.cdnNode,
               it.devAvailableMemory,
               it.devTotalMemory,
               it.extendJsonStr,
               (videoPosition / 1000).toString(),
               context.getBatteryTemperature().toString(),
               context.getBatteryLevel().toString(),
               CpuInfo.getCpuUsage(CpuInfo.getCoresUsageGuessFromFreq()).toString(),
               getCpuTemperature(),
               Environment.getDataDirectory().freeSpace.toString(),
               "[${context.get4G5GDbm()},${context.getWifiRssi()}]",
               finalCatonType,
               "${userId}_${it.occurTime}",
               finalReportTime,
               System.currentTimeMillis()
            )
         } catch (e: Exception) {
            throw e
         }
         v
      }
   }

   /**
    * The base class handles the event first. 701 opens a new stall window and uploads with
    * reportTime "0"; 702 uploads with reportTime "1".
    */
   override fun onInfo(what: Int, extra: Int) {
      super.onInfo(what, extra)
      when (what) {
         // 缓冲开始
         701 -> {
            initBuffingTime()
            reportTime = "0"
            // reportTime is set first because the record reads it synchronously while the
            // observable is built.
            addLog { }
         }
         // 缓冲结束
         702 -> {
            isFreeze = false
            reportTime = "1"
            // Resetting catonType in the success callback lets the record just built keep the
            // previous type.
            addLog { catonType = "2" }
         }
         IjkExo2MediaPlayer.ON_POSITION_DISCOUNTINUITY -> catonType = "1"
      }
   }

   /**
    * 上报视频卡顿信息
    */
   fun addLog(onUpload: () -> Unit) {
      // The try catches errors thrown while building the observable. Upload errors go to the empty
      // error handler, so onUpload runs only on success.
      try {
         getVideoFreezeDataObservable2()
            .map {
               LorlavexLogManager.uploadVideoFreeze(it)
               Unit
            }
            .subscribeOn(Schedulers.io())
            .subscribe({ onUpload() }, { })
      } catch (e: Exception) {
      }
   }

   /**
    * Starts a new stall window: both clocks are restarted, recorded pause and resume times are
    * cleared, and freezeId is rebuilt.
    */
   fun initBuffingTime() {
      bufferingStartRealtime = SystemClock.elapsedRealtime()
      bufferingStartTimeMillis = System.currentTimeMillis()
      bufferingVideoPauseTime = 0L
      bufferingVideoResumeTime = 0L
      isFreeze = true
      freezeId = "${userId}_$bufferingStartTimeMillis"
   }

   /**
    * In live mode returns currentProcessTime; otherwise returns the manager position, or 0 if
    * reading it throws.
    */
   fun getCurrentPosition(): Long {
      if (isInLiveMode) {
         return currentProcessTime
      }
      return try {
         gsyVideoManager.currentPosition
      } catch (e: Exception) {
         0L
      }
   }

   /**
    * Type "3" makes addLog1 upload whatever reportTime holds, and a new stall window starts timing
    * the switch.
    */
   fun startChangeVideoResolution() {
      catonType = "3"
      isChangeVideoResolutionEnd = true
      initBuffingTime()
   }

   /**
    * Uploads only after the first call, while freezeId is set and catonType is not "2". Example:
    * after 701 and a discontinuity, addLog1("5") uploads with "5" and addLog1("1") uploads with
    * "1". Further calls then skip until reportTime is "0", "5" or "6" again, or the type is "3".
    */
   fun addLog1(rt: String) {
      if (freezeId.isNotEmpty() && isPrePlay && catonType != "2") {
         if (reportTime == "0" || reportTime == "5" || reportTime == "6" || catonType == "3") {
            reportTime = rt
            addLog { }
         }
         return
      }
      isPrePlay = true
   }

   /**
    * State 1 only marks the pause as requested before preparation. When playing, the position is
    * saved in mCurrentPosition before pausing, so fixOnVideoResume can seek back to it.
    */
   override fun onVideoPause() {
      // 准备中(1)
      if (mCurrentState == 1) {
         mPauseBeforePrepared = true
      }
      try {
         if (gsyVideoManager != null && gsyVideoManager.isPlaying) {
            // 暂停(5)
            setStateAndUi(5)
            mCurrentPosition = gsyVideoManager.currentPosition
            if (gsyVideoManager != null) {
               gsyVideoManager.pause()
            }
         }
      } catch (e: Exception) {
         e.printStackTrace()
      }
   }

   /**
    * Resumes from state 5, or from state 2 when the manager is not actually playing.
    */
   override fun onVideoResume(seek: Boolean) {
      mPauseBeforePrepared = false
      // 暂停(5)，或播放中(2)但实际未在播放
      if (mCurrentState == 5) {
         fixOnVideoResume(seek)
      } else if (mCurrentState == 2 && !gsyVideoManager.isPlaying) {
         fixOnVideoResume(seek)
      }
   }

   /**
    * State 2 pauses and fires the stop callbacks. State 5 resumes if isVideoEnableToResume allows
    * it. State 6 restarts. States 0 and 7 show the network dialog or start.
    */
   override fun clickStartIcon() {
      if (TextUtils.isEmpty(mUrl)) {
         Debuger.printfError("********" + resources.getString(R.string.no_url))
         return
      }
      // 未开始(0)或出错(7)以外的状态
      if (mCurrentState != 0 && mCurrentState != 7) {
         if (mCurrentState == 2) {
            try {
               onVideoPause()
            } catch (e: Exception) {
               e.printStackTrace()
            }
            setStateAndUi(5)
            if (mVideoAllCallBack != null && isCurrentMediaListener) {
               if (mIfCurrentIsFullscreen) {
                  Debuger.printfLog("onClickStopFullscreen")
                  mVideoAllCallBack.onClickStopFullscreen(mOriginUrl, mTitle, this)
               } else {
                  Debuger.printfLog("onClickStop")
                  mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this)
               }
            }
         } else if (mCurrentState == 5) {
            if (isVideoEnableToResume()) {
               if (mVideoAllCallBack != null && isCurrentMediaListener) {
                  if (mIfCurrentIsFullscreen) {
                     Debuger.printfLog("onClickResumeFullscreen")
                     mVideoAllCallBack.onClickResumeFullscreen(mOriginUrl, mTitle, this)
                  } else {
                     Debuger.printfLog("onClickResume")
                     mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this)
                  }
               }
               // Queues start-after-prepare only if playback never began and it is not already
               // queued.
               if (!mHadPlay && !mStartAfterPrepared) {
                  startAfterPrepared()
               }
               try {
                  gsyVideoManager.start()
               } catch (e: Exception) {
                  e.printStackTrace()
               }
               setStateAndUi(2)
            }
         } else if (mCurrentState == 6) {
            startButtonLogic()
         }
      } else {
         if (isShowNetConfirm) {
            showWifiDialog()
            return
         }
         startButtonLogic()
      }
   }

   /**
    * The base start logic runs only when the subclass hook allows it.
    */
   override fun startButtonLogic() {
      if (isVideoEnableToStart()) {
         super.startButtonLogic()
      }
   }

   /**
    * Seeks only when asked to and a saved position exists. It then starts playback, sets state 2
    * and requests transient audio focus unless release-on-loss is set. Finally it clears the saved
    * position so a later resume does not seek again.
    */
   private fun fixOnVideoResume(seek: Boolean) {
      try {
         if (gsyVideoManager != null) {
            if (seek && mCurrentPosition > 0L) {
               gsyVideoManager.seekTo(mCurrentPosition)
            }
            gsyVideoManager.start()
            setStateAndUi(2)
            if (mAudioManager != null && !mReleaseWhenLossAudio) {
               mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            }
            mCurrentPosition = 0L
         }
      } catch (e: Exception) {
      }
   }

   /**
    * Defaults to true; a subclass returns false to block resume from the start icon.
    */
   open fun isVideoEnableToResume(): Boolean {
      return true
   }

   /**
    * Defaults to true; a subclass returns false to block startButtonLogic.
    */
   open fun isVideoEnableToStart(): Boolean {
      return true
   }

   /**
    * 其他消息
    */
   abstract fun onHandleMessage(what: Int, msg: Message?)

   companion object {
      // Message code left to subclasses in onHandleMessage; this class does not handle it.
      const val MSG_WHAT_START_TIMER_CHANGE_RESOLUTION = 10
   }
}
