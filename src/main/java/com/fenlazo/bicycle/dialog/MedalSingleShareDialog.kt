/*
 * Shows a full-screen popup with one earned medal, the user's avatar and nickname, the medal's
 * title, its ordinal and the date it was earned, and lets the user share a picture of that card to
 * WeChat or WeChat Moments through the UMeng share SDK. The init block sets up the window and
 * fills the binding, and show() puts the popup on screen. Each share button calls share(), which
 * waits one second, draws mShareLayout into a bitmap and passes that bitmap to a ShareAction.
 * After any share click the popup dismisses itself, whether or not the app is installed.
 */
package com.fenlazo.bicycle.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.fenlazo.support.api.resp.BadgesKindItemResp
import com.fenlazo.support.base.SupportBaseActivity
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.widget.AppImageView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogMedalSingleShareBinding

/**
 * time is a millisecond timestamp passed to TimeUtils for display, and sort is the number inserted
 * into the "Nth medal" sentence.
 */
class MedalSingleShareDialog(private val activity: SupportBaseActivity, badgesKindItemResp: BadgesKindItemResp, time: Long, sort: Int) : PopupWindow(activity) {
    private var shareApi: UMShareAPI = UMShareAPI.get(activity)
    private val viewBinding: DialogMedalSingleShareBinding = DialogMedalSingleShareBinding.inflate(LayoutInflater.from(activity))

    init {
        try {
            contentView = viewBinding.root
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ScreenUtils.getScreenHeight(activity)
            isClippingEnabled = false
            isFocusable = true
            isOutsideTouchable = true
            update()
            setBackgroundDrawable(ColorDrawable(0))
            animationStyle = R.style.anim_popup_Bottom_Middle
            viewBinding.layoutTitle.setMarginTop(ScreenUtils.getStatusHeight(activity))
            // The user data arrives through a callback, so the avatar and nickname may be filled
            // in after the popup is built; gender picks the image used as both the placeholder and
            // the error image.
            CacheManager.getInstance().getUserInfo { userResp ->
                val photo = userResp.photo
                if (userResp.isMale) {
                    viewBinding.mIvAvatar.loadImage(photo, lorlavex.yesoulmobile.R.mipmap.ic_user_avatar_male, lorlavex.yesoulmobile.R.mipmap.ic_user_avatar_male)
                } else {
                    viewBinding.mIvAvatar.loadImage(photo, lorlavex.yesoulmobile.R.mipmap.ic_user_avatar_female, lorlavex.yesoulmobile.R.mipmap.ic_user_avatar_female)
                }
                viewBinding.tvAvatar.text = userResp.nickname
            }

            viewBinding.ivMedal.loadImage(badgesKindItemResp.pic)
            viewBinding.tvMedalName.text = badgesKindItemResp.title
            // For sort = 3 the sentence reads "这是我获得的第3枚勋章".
            viewBinding.tvSort.text = "这是我获得的第" + sort+ "枚勋章"
            viewBinding.tvTime.text = TimeUtils.formatMillsecondsToDataDot(time) + "获得"

            viewBinding.btnBack.setOnClickListener { dismiss() }
            viewBinding.layoutSharePlatform.btnShareWechat.setOnClickListener { share(SHARE_MEDIA.WEIXIN) }
            viewBinding.layoutSharePlatform.btnShareWechatCircle.setOnClickListener { share(SHARE_MEDIA.WEIXIN_CIRCLE) }
        } catch (e: Exception) {
            activity.toast("分享失败，请重试")
            dismiss()
        }
    }

    /** Sets the top margin of this view, leaving the other margins at zero. */
    private fun View.setMarginTop(top: Int) {
        val params = layoutParams
        when (params) {
            is ViewGroup.MarginLayoutParams -> {
                params.setMargins(0, top, 0, 0)
                layoutParams = params
            }
            is RelativeLayout.LayoutParams -> {
                params.setMargins(0, top, 0, 0)
                layoutParams = params
            }
            is LinearLayout.LayoutParams -> {
                params.setMargins(0, top, 0, 0)
                layoutParams = params
            }
            else -> LogUtils.w("view#setMargin", "View is not ViewGroup.MarginLayoutParams")
        }
    }

    /**
     * Centers the popup in the window of the given view; any exception from showAtLocation is
     * swallowed.
     */
    fun show(view: View) {
        try {
            showAtLocation(view, Gravity.CENTER, 0, 0)
        } catch (e: Exception) {
        }
    }

    private fun share(platform: SHARE_MEDIA) {
        // The snapshot is only made when the target app is installed; otherwise only a toast is
        // shown.
        if (shareApi.isInstall(activity, platform)) {
            // Because delay runs on the main-thread scheduler, the map step measures and draws on
            // the main thread one second later; subscribeOn(io) only affects the initial
            // subscription.
            Observable.just(viewBinding.mShareLayout)
                    .delay(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .map { linearLayout ->
                        val bitmap = Bitmap.createBitmap(linearLayout.width, linearLayout.height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        // Lays the view out at (0,0) with its layout-param size, so the drawing
                        // starts at the canvas origin.
                        linearLayout.layout(0, 0, linearLayout.layoutParams.width, linearLayout.layoutParams.height)
                        linearLayout.draw(canvas)
                        bitmap
                    }
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ bitmap ->
                        activity.dismissProgressDialog()
                        val image = UMImage(activity, bitmap)
                        // The same bitmap is used for both the shared image and its thumbnail.
                        image.setThumb(UMImage(activity, bitmap))
                        image.compressStyle = UMImage.CompressStyle.QUALITY
                        ShareAction(activity)
                                .setPlatform(platform)
                                .withMedia(image)
                                .setCallback(object : UMShareListener {
                                    override fun onStart(share_media: SHARE_MEDIA) {

                                    }

                                    override fun onResult(share_media: SHARE_MEDIA) {

                                    }

                                    override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {

                                    }

                                    override fun onCancel(share_media: SHARE_MEDIA) {

                                    }
                                })
                                .share()
                    }) { throwable ->
                        throwable.printStackTrace()
                        activity.dismissProgressDialog()
                        activity.toast("生成图片失败")
                    }
        } else {
            // Any platform other than the two WeChat targets gets the Weibo toast; only WeChat
            // buttons are wired in init.
            if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                activity.toast("未安装微信")
            } else {
                activity.toast("未安装微博")
            }
        }
        // Runs right after the delayed capture is subscribed to, without waiting for the bitmap or
        // the share to finish.
        dismiss()
    }
}
