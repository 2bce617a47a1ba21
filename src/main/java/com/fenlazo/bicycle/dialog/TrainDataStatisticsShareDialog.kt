/*
 * Shows a full-screen popup with the user's training totals and profile, and shares a picture of
 * its share card to WeChat or WeChat Moments. The constructor inflates the layout, wires the
 * buttons and fills the avatar and nickname from cached user info. show() places the popup at an
 * anchor view's screen position and writes the totals. A platform button calls share(), which
 * checks the app is installed, draws layoutShareImage into a bitmap after one second and hands it
 * to the share SDK.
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
import com.fenlazo.support.base.SupportBaseActivity
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.widget.RatioLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogTrainDataStatisticsShareBinding

/**
 * 运动数据统计-分享弹窗
 */
class TrainDataStatisticsShareDialog(private val activity: SupportBaseActivity) : PopupWindow(activity) {
    /**
     * Share SDK handle for this activity; here it is used only to check whether the target app is
     * installed.
     */
    private val shareApi: UMShareAPI

    private val viewBinding: DialogTrainDataStatisticsShareBinding

    init {
        shareApi = UMShareAPI.get(activity)

        viewBinding = DialogTrainDataStatisticsShareBinding.inflate(LayoutInflater.from(activity))
        // Match-parent size in both directions makes the popup cover the whole window, with the
        // colour drawable set below as its backdrop.
        contentView = viewBinding!!.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // Focusable together with outside-touchable lets outside taps and the back key close the
        // popup.
        isFocusable = true
        isOutsideTouchable = true
        update()
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#cc262626")))

        viewBinding.layoutSharePlatform.btnShareWechat.setOnClickListener { share(SHARE_MEDIA.WEIXIN) }
        viewBinding.layoutSharePlatform.btnShareWechatCircle.setOnClickListener { share(SHARE_MEDIA.WEIXIN_CIRCLE) }
        viewBinding.layoutSharePlatform.btnCancel.setOnClickListener { dismiss() }

        // Filled asynchronously from the cache; the same gender-matched default avatar resource is
        // passed for both fallback arguments of loadImage.
        CacheManager.getInstance().getUserInfo { userInfo ->
            if (userInfo.isMale) {
                viewBinding.ivAvatar?.loadImage(userInfo.photo, R.mipmap.ic_user_avatar_male, R.mipmap.ic_user_avatar_male)
            } else {
                viewBinding.ivAvatar?.loadImage(userInfo.photo, R.mipmap.ic_user_avatar_female, R.mipmap.ic_user_avatar_female)
            }
            viewBinding.tvNickName?.text = userInfo.nickname
        }
    }

    private fun share(platform: SHARE_MEDIA) {
        // Only an installed target app starts the image capture; the progress dialog opened here
        // is closed on both the success and the error path.
        if (shareApi.isInstall(activity, platform)) {
            val contentView = contentView
            activity.showProgressDialog("生成图片中")

            // The delay is scheduled on the main thread, so the map step that lays out and draws
            // the view runs there too, one second after the progress dialog appears;
            // subscribeOn(io) only moves the subscription itself.
            Observable.just(viewBinding.layoutShareImage)
                    .delay(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .map { ratioLayout: RatioLayout ->
                        val bitmap = Bitmap.createBitmap(ratioLayout.width, ratioLayout.height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)

                        // The bitmap is sized from the view's current width and height, while
                        // layout() receives its layout-params size before the view is drawn onto
                        // the canvas.
                        ratioLayout.layout(0, 0, ratioLayout!!.layoutParams.width, ratioLayout!!!!!!.layoutParams.height)
                        ratioLayout.draw(canvas)
                        bitmap
                    }
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ bitmap ->
                        activity.dismissProgressDialog()

                        // One bitmap serves as both the shared image and its thumbnail, with
                        // quality-style compression.
                        val image = UMImage(activity, bitmap)
                        image.setThumb(UMImage(activity, bitmap))
                        image.compressStyle = UMImage.CompressStyle.QUALITY


                        ShareAction(activity)
                                .setPlatform(platform)
                                .withMedia(image)
                                .setCallback(object : UMShareListener {
                                    override fun onCancel(p0: SHARE_MEDIA?) {
                                    }

                                    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                                    }

                                    override fun onResult(p0: SHARE_MEDIA?) {
                                    }

                                    override fun onStart(p0: SHARE_MEDIA?) {
                                    }
                                })
                                .share()
                    }, {
                        // Any error while capturing the view ends here: the stack trace is
                        // printed, the progress dialog is closed and a failure toast is shown.
                        it.printStackTrace()
                        activity.dismissProgressDialog()
                        activity.toast("生成图片失败")
                    })
        } else {
            // WEIXIN and WEIXIN_CIRCLE share one not-installed message; any other platform gets
            // the other one.
            if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                activity.toast("未安装微信")
            } else {
                activity.toast("未安装微博")
            }
        }
        // Reached in both branches, so the popup closes as soon as a platform button is tapped.
        dismiss()
    }

    fun show(view: View,
             title: String,
             totalCalorie: Double,
             totalCount: Int,
             totalDurationSeconds: Long,//精确度秒
             totalDistance: Double) {
        // Screen coordinates of the anchor's visible area; the popup's top-left corner goes to
        // this rect's left and top.
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        showAtLocation(view, Gravity.LEFT or Gravity.TOP,
                rect.left, rect.top)

        viewBinding.tvTitle?.text = title
        viewBinding.tvTrainCalorie?.text = AppNumValueUtils.getTrainCalorie(totalCalorie)
        viewBinding.tvTrainDistance?.text = AppNumValueUtils.getTrainDistance(totalDistance)
        viewBinding.tvTrainCount?.text = "" + totalCount

        // Seconds are divided by 3600 to give hours before formatting, e.g. 5400 becomes 1.5.
        viewBinding.tvTrainDuration?.text = AppNumValueUtils.oneDecimalFormat.format(totalDurationSeconds.toDouble() / 60 / 60)

    }
}
