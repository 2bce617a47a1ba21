/*
 * Builds a full-screen share popup that renders one training record as a card and sends a snapshot
 * of that card to a social platform. The constructor fills the card's stats from the
 * WatchRecordResp and wires the share and cancel buttons. The user's avatar and nickname are
 * filled in through a CacheManager callback. Each share button calls share, which checks that the
 * platform's app is installed, waits one second, draws layoutShareImage into a bitmap and passes
 * it to a ShareAction. show toggles the popup, opening it at the anchor's on-screen position or
 * closing it if it is already open.
 */
package com.fenlazo.bicycle.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.fenlazo.support.api.resp.UserResp
import com.fenlazo.support.api.resp.WatchRecordResp
import com.fenlazo.support.base.SupportBaseActivity
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.widget.RatioLayout

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogTrainRecordDetailShareBinding

class TrainRecordDetailShareDialog(
    private val activity: SupportBaseActivity,
    private val watchRecordResp: WatchRecordResp
) : PopupWindow(activity) {
    private var viewBinding: DialogTrainRecordDetailShareBinding
    /**
     * Built without an explicit Locale, so it uses the device default. The pattern gives month and
     * day, then hour and minute in 24-hour form.
     */
    private val trainTimeFormat = SimpleDateFormat("MM月dd日  HH:mm")
    /**
     * Used only to ask whether the target platform's app is installed before any image work
     * starts.
     */
    private val shareApi = UMShareAPI.get(activity)

    init {
        viewBinding = DialogTrainRecordDetailShareBinding.inflate(LayoutInflater.from(activity))
        contentView = viewBinding.root

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isOutsideTouchable = true
        update()
        //设置window背景色
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#cc262626")))

        val btnShareWechat = viewBinding.layoutSharePlatform.btnShareWechat
        btnShareWechat.setOnClickListener {
            share(SHARE_MEDIA.WEIXIN)
        }
        viewBinding.layoutSharePlatform.btnShareWechatCircle.setOnClickListener {
            share(SHARE_MEDIA.WEIXIN_CIRCLE)
        }
        viewBinding.layoutSharePlatform.btnCancel.setOnClickListener {
            dismiss()
        }

        // The placeholder avatar is chosen by user.isMale. The photo and nickname come from the
        // cached user, not from watchRecordResp.
        CacheManager.getInstance()
            .getUserInfo { user: UserResp ->
                if (user.isMale) {
                    viewBinding.ivCoach.loadImage(
                        user.photo,
                        R.mipmap.ic_user_avatar_male,
                        R.mipmap.ic_user_avatar_male
                    )
                } else {
                    viewBinding.ivCoach.loadImage(
                        user.photo,
                        R.mipmap.ic_user_avatar_female,
                        R.mipmap.ic_user_avatar_female
                    )
                }
                viewBinding.tvCoachName.text = user.nickname
            }

        viewBinding.tvTrainCalorie.text =
            AppNumValueUtils.getTrainCalorie(watchRecordResp.calorie)
        viewBinding.tvTrainDistance.text =
            AppNumValueUtils.getTrainDistance(watchRecordResp.distance)
        viewBinding.tvTrainRpmAvg.text = watchRecordResp.avgRpm.toString()
        viewBinding.tvTrainPowerAvg.text = watchRecordResp.avgPower.toString()
        viewBinding.tvTrainPowerAvg.text = watchRecordResp.avgPower.toString()
        viewBinding.tvTrainTime.text = trainTimeFormat.format(watchRecordResp.trainingEndTime)
        viewBinding.tvTrainDuration.text = TimeUtils.secToTime(watchRecordResp.duration.toLong())
        // A heartbeat of zero or less counts as not recorded: the value shows a dash and its unit
        // label is hidden.
        if (watchRecordResp.avgHeartbeat > 0) {
            viewBinding.tvTrainHeartAvg.text = watchRecordResp.avgHeartbeat.toString()
        } else {
            viewBinding.tvTrainHeartAvg.text = "--"
            viewBinding.tvTrainHeartAvgUnit.visibility = View.GONE
        }

        // Rank appears only for isLiveCourse records with a positive rank. The surpass text is added
        // only at 85% or more.
        if (watchRecordResp.isLiveCourse && watchRecordResp.rank > 0) {
            viewBinding.tvUserRank.visibility = View.VISIBLE
            viewBinding.tvUserRank.text = "排名" + watchRecordResp.rank
            val surpassPercent = AppNumValueUtils.calcTrainSurpassPercent(
                watchRecordResp.rank,
                watchRecordResp.joinUsrs
            )
            if (surpassPercent >= 85) {
                // toInt drops any fraction, so a surpassPercent of 87.6 would show as 87.
                viewBinding.tvUserRank.append(" 击败" + surpassPercent.toInt() + "%的用户")
            }
        } else {
            viewBinding.tvUserRank.visibility = View.GONE
        }
    }

    private fun share(platform: SHARE_MEDIA) {
        // When the app is missing, nothing is drawn and only a toast is shown. WEIXIN and
        // WEIXIN_CIRCLE share one message, and every other platform gets the other message.
        val isInstall = shareApi.isInstall(activity, platform)
        if (isInstall) {

            contentView
            // The progress dialog stays up until either the success or the error callback closes
            // it.
            activity.showProgressDialog("生成图片中")
            // The one-second delay emits on the main thread, so the map that lays out and draws
            // the view also runs there. subscribeOn(io) only affects the thread on which just
            // emits.
            Observable.just(viewBinding.layoutShareImage)
                .delay(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .map { view: RatioLayout ->
                    val bitmap = Bitmap.createBitmap(
                        view.getWidth(),
                        view.getHeight(),
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    // The view is laid out again at its layoutParams size before drawing, while
                    // the bitmap uses its current width and height. A zero width or height makes
                    // createBitmap throw, which reaches the error handler and shows the failure
                    // toast.
                    view.layout(
                        0, 0,
                        view.layoutParams.width,
                        view.layoutParams.height
                    )
                    view.draw(canvas)
                    bitmap
                }.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bitmap: Bitmap? ->
                    activity.dismissProgressDialog()
                    // The same bitmap serves as both the image and its thumbnail. QUALITY
                    // compression is set before sharing.
                    val image = UMImage(activity, bitmap)
                    val thumb = UMImage(activity, bitmap)
                    image.setThumb(thumb)
                    image.compressStyle = UMImage.CompressStyle.QUALITY
                    ShareAction(activity).setPlatform(platform).withMedia(image)
                        .setCallback(object : UMShareListener {
                            override fun onStart(share_media: SHARE_MEDIA) {}
                            override fun onResult(share_media: SHARE_MEDIA) {}
                            override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {}
                            override fun onCancel(share_media: SHARE_MEDIA) {}
                        }).share()
                }) { e: Throwable ->
                    e.printStackTrace()
                    // On failure, the progress dialog opened above is closed before the toast
                    // appears.
                    activity.dismissProgressDialog()
                    activity.toast("生成图片失败")
                }
        } else {
            if (platform === SHARE_MEDIA.WEIXIN || platform === SHARE_MEDIA.WEIXIN_CIRCLE) {
                activity.toast("未安装微信")
            } else {
                activity.toast("未安装微博")
            }
        }
        // Runs in both branches right after the chain is scheduled, so the popup closes before the
        // delayed snapshot is taken.
        dismiss()
    }

    fun show(view: View) {
        // Acts as a toggle: a call while the popup is showing closes it instead.
        if (!isShowing) {
            val rect = Rect()
            view.getGlobalVisibleRect(rect)
            // Places the popup's top-left corner at the anchor's visible top-left in screen
            // coordinates. An anchor whose visible rect starts at (0, 120) opens the popup at x 0,
            // y 120.
            showAtLocation(view, Gravity.LEFT or Gravity.TOP, rect.left, rect.top)
        } else {
            dismiss()
        }
    }
}
