package com.fenlazo.bicycle.widget

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.PathInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import com.fenlazo.bicycle.im.ChatRoomClient
import com.fenlazo.bicycle.utils.SoundPlayUtils
import com.fenlazo.bicycle.utils.danmaku.LorlavexDanmakuUtils
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.ClapResp
import com.fenlazo.support.api.resp.ClapsAddResp
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.widget.AppImageView
import lorlavex.yesoulmobile.R
import kotlin.math.roundToLong

// Video player base with barrage (danmaku) and give-me-five handling, plus the
// animation sets used by the score and combo effects.
abstract class BaseVideoPlayer : YSStandardVideoPlayer {

  private var isIm: Boolean = false

  private var livedTimeMillis: Long = 0

  private var uploadDataPeriodMillisecond: Int = 0

  private var afterTime: Long = 0

  private var barrageafterTime: Long = 0

  private var lastGetHistoryMessagePosition = 0L

  fun getChatHistoryMessage(currentTime: Int) {
    if (isIm&&!isInLiveMode) {
      // Query times are in seconds and start 1.2 s ahead of playback, so 5000 ms asks for 6.2 s to
      // 6.2 s plus the upload period.
      val times = (currentTime + 1200) / 1000.0
      // Throttle so only one window is fetched per period. With a 5000 ms period, a call at 3000
      // ms blocks further fetches until playback reaches 8000 ms.
      if (isInPlayingState && currentTime >= lastGetHistoryMessagePosition) {
        lastGetHistoryMessagePosition = (currentTime + uploadDataPeriodMillisecond).toLong()
        ChatRoomClient.getInstance().getHistoryMessage(getCourseId(), times,
            times + uploadDataPeriodMillisecond / 1000.0)
      }
    }
  }

  fun getGiveMeFiveData() {
    // In live mode the window follows the live clock; otherwise it follows the playback position,
    // both 1.2 s ahead and in seconds.
    val times = if (isInLiveMode) {
      (livedTimeMillis + 1200) / 1000.0
    } else {
      (getCurrentPosition()+1200) / 1000.0
    }

    if (!isIm) {
      ApiManager.getInstance()
          .getBarragesRange(getCourseId(), times,
              times + uploadDataPeriodMillisecond / 1000.0, {
                it.items.forEachIndexed { i, it ->
                  danmakuView?.let { view ->
                    LorlavexDanmakuUtils().addDanmu(
                        danmukuContext = danmukuContext, danmakuView = view,
                        isIm = isInLiveMode,
                        content = it.content,
                        timeMillisecond = if (isInLiveMode) (view.currentTime + i * 1200) else (it.position * 1000).roundToLong(),
                                danmuType = 0,
                        s = it.userId.toString() == UserDataManager.getManager().uid)
                  }
                }
              }, { _, _ -> }, activity)
    }
    if(!isIm) {
      ApiManager.getInstance().getBarragesAct(getCourseId(), barrageafterTime, {
        // Keep the server timestamp as a cursor so the next call only returns newer barrages.
        barrageafterTime = it.timestamp
        it.barrages.forEach {
          LorlavexDanmakuUtils().addDanmu(danmukuContext = danmukuContext, danmakuView = danmakuView,
              isIm = isInLiveMode, content = it.content,
              danmuType = it.barrageType, s = false)
        }
      }, { _, _ -> }, activity)
    }
    // Clap data is fetched only in live mode.
    if (!isInLiveMode) return
    ApiManager.getInstance().getClaplive(getCourseId(),{
      setLiveUserList(it)
    }, { _, _ -> },activity)

    ApiManager.getInstance().getClap(getCourseId(), getTrainingId(), afterTime,
        { data ->
          clapResult.clear()
          clapResult.addAll(data.clapUsers)
          // Same cursor pattern as barrages: the next getClap call starts after this timestamp.
          afterTime = data.timestamp
          // together == 0 marks a single clap. Paired claps (together == 1) are shown only when
          // this response has no single clap.
          val single = clapResult.filter { it.together == 0 }
          if (single.size > 0) {
            giveMeFiveUserData.clear()
            giveMeFiveUserData.addAll(single)
            val noticeView = findViewById<TextView>(R.id.tvGiveMeFiveUserNotice)
            noticeView?.apply {
              // One single clap shows a name; several show the count followed by 人, so three shows
              // "3人".
              text = if (single.size == 1) clapResult.first().name else "${single.size}人"
            }
            giveMeFiveUserAdapter.notifyDataSetChanged()
            giveMeFiveUserAdapter.setRecyclerviewWidth(rvGiveMeFiveUser)
            //动画
            isLoadingGiveMeFiveAnimation = false
            isClickBackGiveMeFive = false
            findViewById<View>(R.id.layoutGiveMeFiveSingle)?.visibility = View.VISIBLE
            findViewById<View>(R.id.tvGiveMeFiveUserNotice)?.visibility = View.VISIBLE
            findViewById<View>(R.id.tvGiveMeFiveUserText)?.visibility = View.VISIBLE
            findViewById<View>(R.id.layoutGiveMeFiveTogether)?.visibility = View.GONE
            groupSomeOneGiveMeFive.forEach {
              findViewById<View>(it)?.apply {
                visibility = View.VISIBLE
                startAnimation(giveMeFiveLayoutShowAnimation)
              }
            }
            svSomeOneGiveMeFive.startAnimation()
            findViewById<View>(R.id.layoutGiveMeFiveSingle)?.setOnClickListener {
              // The click acts only once per batch while the notice is visible, moving the view to
              // closePos.
              if (noticeView != null && noticeView.visibility == View.VISIBLE && !isClickBackGiveMeFive) {
                isClickBackGiveMeFive = true
                svSomeOneGiveMeFive.stepToPercentage(closePos, true)
              }
            }
            hideGiveMeFiveSingle()
          } else if (clapResult.any { it.together == 1 }) {
            backGiveMeFive(clapResult.filter { it.together == 1 }, false)
          }
        }, { _, _ -> }, activity)


  }

  /**
   * Shows the paired give-me-five. When needUpload is true, one ClapsAddResp per user is posted
   * first.
   */
  private fun backGiveMeFive(result: List<ClapResp>, needUpload: Boolean) {
    giveMeFiveUserTogetherData.clear()
    giveMeFiveUserTogetherData.addAll(result)
    if (needUpload) {
      val params = arrayListOf<ClapsAddResp>()
      result.forEach {
        params.add(ClapsAddResp(trainingId = it.trainingId, userId = it.id, courseId = getCourseId()))
      }
      ApiManager.getInstance().addClapToUser(getTrainingId(), params,
          {}, { _, _ -> }, activity)
    }
    giveMeFiveUserTogetherAdapter.notifyDataSetChanged()
    findViewById<View>(R.id.layoutGiveMeFiveTogether)?.visibility = View.VISIBLE
    findViewById<View>(R.id.layoutGiveMeFiveSingle)?.visibility = View.VISIBLE
    findViewById<View>(R.id.tvGiveMeFiveUserNotice)?.visibility = View.GONE
    findViewById<View>(R.id.tvGiveMeFiveUserText)?.visibility = View.GONE
    svgGiveMeFiveTogether.startAnimation()
    val ids = listOf(R.id.tvMyGiveMeFiveName, R.id.ivGiveMeFiveSelf, R.id.tvOtherGiveMeFiveName,
        R.id.ivGiveMeFiveOther)
    // With more than one partner the four name and avatar views are hidden. With exactly one they
    // fade in over 75 ms.
    if (giveMeFiveUserTogetherData.size > 1) {
      ids.forEach {
        findViewById<View>(it)?.visibility = View.GONE
      }
    } else if (giveMeFiveUserTogetherData.size > 0) {
      ids.forEach {
        findViewById<View>(it)?.apply {
          val showAnimation = AlphaAnimation(0f, 1f).apply {
            duration = 75
          }
          startAnimation(showAnimation)
        }
      }
      // When uploading, the current user fills the self views and the partner the other views.
      // When received, the two sides are swapped.
      if (needUpload) {
        findViewById<TextView>(R.id.tvOtherGiveMeFiveName)?.apply {
          text = giveMeFiveUserTogetherData[0].name
        }
        findViewById<AppImageView>(R.id.ivGiveMeFiveOther)?.loadImage(giveMeFiveUserTogetherData[0].headPic)
        findViewById<AppImageView>(R.id.ivGiveMeFiveSelf)?.loadImage(myPhoto, myPhotoError, myPhotoError)
        findViewById<TextView>(R.id.tvMyGiveMeFiveName)?.text = myNickName
      } else {
        findViewById<TextView>(R.id.tvOtherGiveMeFiveName)?.apply {
          text = myNickName
        }
        findViewById<AppImageView>(R.id.ivGiveMeFiveOther)?.loadImage(myPhoto, myPhotoError, myPhotoError)
        findViewById<AppImageView>(R.id.ivGiveMeFiveSelf)?.loadImage(giveMeFiveUserTogetherData[0].headPic)
        findViewById<TextView>(R.id.tvMyGiveMeFiveName)?.text = giveMeFiveUserTogetherData[0].name
      }
    }
    //播放声音
    SoundPlayUtils.playClapMusic(context, R.raw.claptogetr)
    hideGiveMeFiveTogether()
  }

  /**
   * Fades in over 900 ms with a 44 dp vertical offset. giveMeFiveHideAnimation below mirrors it.
   */
  val giveMeFiveLayoutShowAnimation: AnimationSet by lazy {
    AnimationSet(true).apply {
      val alphaAnimation =
          AlphaAnimation(0f, 1f)
      alphaAnimation.duration = 900
      addAnimation(alphaAnimation)
      val translateAnimation =
          TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, 0f,
              -44f.dp2px, 0f, 0f)
      translateAnimation.duration = 900
      translateAnimation.interpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f)
      addAnimation(translateAnimation)
    }
  }
  val giveMeFiveHideAnimation: AnimationSet by lazy {
    AnimationSet(true).apply {
      val alphaAnimation =
          AlphaAnimation(1f,0f)
      alphaAnimation.duration = 900
      addAnimation(alphaAnimation)
      val translateAnimation =
          TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, 0f,
              0f, 0f, -44f.dp2px)
      translateAnimation.duration = 900
      translateAnimation.interpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f)
      addAnimation(translateAnimation)
    }
  }

  val scoreShowSet: AnimationSet by lazy {
    AnimationSet(true).apply {
      scaleAnimation(initScale = 0.5f, fromYDelta = 20f, toYDelta = 0f)
    }
  }

  /**
   * Alpha and translate always last 200 ms; only the scale uses the duration argument.
   */
  private fun AnimationSet.setAnimationSet(
      fromAlpha:Float,
      toAlpha:Float,
      initScale:Float,
      scaleXFrom:Float,
      scaleYFrom:Float,
      scaleXTo:Float,
      scaleYTo:Float,
      fromYDelta:Float,
      toYDelta:Float,
      duration:Int
  ) {
    val alphaAnimation =
        AlphaAnimation(fromAlpha,toAlpha)
    alphaAnimation.duration = 200
    addAnimation(alphaAnimation)
    val translateAnimation =
        TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, fromYDelta,
            toYDelta, 0f, 0f)
    translateAnimation.duration = 200
    translateAnimation.interpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f)
    addAnimation(translateAnimation)
    // The pivot is initScale / 2 in absolute pixels, 0.25 px for 0.5, so the view grows from its
    // top-left corner. With initScale 1 the scale runs 1 to 1 and the view does not grow.
    val scaleAnimation = ScaleAnimation(initScale, 1f, initScale, 1f, initScale / 2, initScale / 2).apply {
      this.duration = duration.toLong()
    }
    addAnimation(scaleAnimation)
  }

  val scoreTvShowSet: AnimationSet by lazy {
    AnimationSet(true).apply {
    }
  }

  val scoreNumShowSet: AnimationSet by lazy {
    AnimationSet(true).apply {
      scaleAnimation(initScale = 0.5f, fromYDelta = 20f, toYDelta = 0f)
    }
  }

  /**
   * Translate and scale both run 425 ms. Scale starts at initScale with the same pixel pivot as
   * setAnimationSet.
   */
  private fun AnimationSet.scaleAnimation(initScale: Float, fromYDelta: Float, toYDelta:Float) {
    val translateAnimation =
        TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, fromYDelta,
            toYDelta, 0f, 0f)
    translateAnimation.duration = 425
    translateAnimation.interpolator = PathInterpolator(0f,0f,1f,0.6f)
    addAnimation(translateAnimation)
    val scaleAnimation = ScaleAnimation(initScale, 1f, initScale, 1f, initScale / 2, initScale / 2).apply {
      this.duration = 425
    }
    addAnimation(scaleAnimation)
  }

  val TextViewAnimShow: AnimationSet by lazy {
    AnimationSet(true).apply {

    }
  }

  val getScoreAnimiShow: AnimationSet by lazy {
    AnimationSet(true).apply {
      this.setAnimationSet(0F, 1F, 0.5F, 0F, 0F, 1f, 1f,
              20f,
              0f, 225)
    }
  }

  val getScoreAnimiNumShow: AnimationSet by lazy {
    AnimationSet(true).apply {
      this.setAnimationSet(0F, 1F, 0.5F, 0F, 0F, 1f, 1f,
              20f,
              0f, 225)
    }
  }

  val getPumpScoreAnimiNumShow: AnimationSet by lazy {
    AnimationSet(true).apply {
      this.setAnimationSet(0F, 1F, 0.5F, 0F, 0F, 1f, 1f,
              20f,
              0f, 225)
    }
  }

  val getScoreAnimiHide: AnimationSet by lazy {
    AnimationSet(true).apply {
      // initScale 1 means this set only fades and translates, with no scaling.
      this.setAnimationSet(1F, 0F, 1F, 1F, 1F, 1f, 1f,
              0f,
              0f, 225)
    }
  }

  val getComboAnimiShow: AnimationSet by lazy {
    AnimationSet(true).apply {
      // Starts at full size, so only alpha and the 14 offset animate over the 200 ms parts.
      this.setAnimationSet(0F, 1F, 1F, 0F, 0F, 1f, 1f,
              14f,
              0f, 350)
    }
  }

  val getComboAnimiNumShow: AnimationSet by lazy {
    AnimationSet(true).apply {
      this.setAnimationSet(0F, 1F, 0.5F, 0F, 0F, 1f, 1f,
              20f,
              0f, 350)
    }
  }

  val comboShowSet: AnimationSet by lazy {
    AnimationSet(true).apply {
      scaleAnimation(initScale = 0.5f, fromYDelta = 20f, toYDelta = 0f)
    }
  }

}
