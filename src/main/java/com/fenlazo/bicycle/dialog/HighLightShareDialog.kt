/*
 * Builds a full-screen popup that shows one highlight entry (medal image, statement text, creation
 * date) with the current user's avatar and nickname, and lets the user share that card as an
 * image. The constructor inflates the binding, configures the window, fills the views and wires
 * the buttons, and show() places the popup on screen. Each share button calls share(), which
 * checks that the target app is installed, draws mShareLayout into a bitmap after a one-second
 * delay and passes it to ShareAction. Any exception during setup shows a failure toast and
 * dismisses the popup.
 */
package com.fenlazo.bicycle.dialog

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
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
import com.fenlazo.support.api.resp.HighLightDetailItemResp
import com.fenlazo.support.base.SupportBaseActivity
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.TimeUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogHightLightShareBinding

/***
 * 高光时刻分享弹窗
 */
@SuppressLint("CheckResult")
class HighLightShareDialog(
    private val activity: SupportBaseActivity,
    hightLightDetail: HighLightDetailItemResp
) : PopupWindow(activity) {

    /**
     * Obtained once from the activity and used only to check whether the app for a platform is
     * installed.
     */
    private var shareApi: UMShareAPI
    /**
     * Inflated without a parent; its root becomes the content view, and mShareLayout inside it is
     * the region drawn into the shared bitmap.
     */
    private val viewBinding: DialogHightLightShareBinding

    init {
        shareApi = UMShareAPI.get(activity)
        viewBinding = DialogHightLightShareBinding.inflate(LayoutInflater.from(activity))

        try {
            contentView = viewBinding.root
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // Uses the full screen height instead of MATCH_PARENT, and with clipping disabled on
            // the next line the popup can extend under the status bar.
            height = ScreenUtils.getScreenHeight(activity)
            isClippingEnabled = false
            isFocusable = true
            isOutsideTouchable = true
            update()

            // A transparent background keeps the layout's own look while still giving the popup a
            // background drawable for outside-touch dismissal.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            animationStyle = R.style.anim_popup_Bottom_Middle

            // 标题栏下移状态栏高度
            val view: View = viewBinding.layoutTitle
            // The window covers the status bar, so the title bar is pushed down by the status bar
            // height to stay visible below it.
            val statusHeight = ScreenUtils.getStatusHeight(activity)
            val layoutParams = view.layoutParams
            // Layout params that carry no margins reach the final branch, which only logs a
            // warning and leaves the title at the top.
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.setMargins(0, statusHeight, 0, 0)
                view.layoutParams = layoutParams
            } else if (layoutParams is RelativeLayout.LayoutParams) {
                layoutParams.setMargins(0, statusHeight, 0, 0)
                view.layoutParams = layoutParams
            } else if (layoutParams is LinearLayout.LayoutParams) {
                layoutParams.setMargins(0, statusHeight, 0, 0)
                view.layoutParams = layoutParams
            } else {
                LogUtils.w("view#setMargin", "View is not ViewGroup.MarginLayoutParams")
            }

            // The callback fills the avatar and nickname; isMale chooses which drawable is used as
            // the placeholder and error image.
            CacheManager.getInstance().getUserInfo {
                val photo = it.photo
                if (it.isMale) {
                    viewBinding.mIvAvatar.loadImage(photo, R.mipmap.ic_user_avatar_male, R.mipmap.ic_user_avatar_male)
                } else {
                    viewBinding.mIvAvatar.loadImage(photo, R.mipmap.ic_user_avatar_female, R.mipmap.ic_user_avatar_female)
                }
                viewBinding.tvAvatar.text = it.nickname
            }

            viewBinding.ivMedal.loadImage(hightLightDetail.pic)
            viewBinding.tvMedalName.text = hightLightDetail.statement
            // 类型 6 显示备注，其余类型将描述中的 X、Y 替换为对应数值
            if (hightLightDetail.type == 6) {
                viewBinding.tvMedalName.text = hightLightDetail.remark
            } else {
                // Case-sensitive replacement of every X and Y; for example, statement "Ride X km
                // in Y min" with strX "30" and strY "60" becomes "Ride 30 km in 60 min".
                viewBinding.tvMedalName.text = hightLightDetail.statement.replace("X", hightLightDetail.strX, false)
                    .replace("Y", hightLightDetail.strY, false)
            }
            // createTime is formatted from milliseconds to a month-day string, followed by the
            // fixed suffix.
            viewBinding.tvTime.text = TimeUtils.formatMillsecondsToMonthDay(hightLightDetail.createTime) + " 高光时刻"

            viewBinding.btnBack.setOnClickListener { dismiss() }
            viewBinding.layoutSharePlatform.btnShareWechat.setOnClickListener {
                share(SHARE_MEDIA.WEIXIN)
            }
            viewBinding.layoutSharePlatform.btnShareWechatCircle.setOnClickListener {
                share(SHARE_MEDIA.WEIXIN_CIRCLE)
            }
        } catch (e: Exception) {
            activity.toast("分享失败，请重试")
            dismiss()
        }
    }

    /**
     * Gravity.CENTER with zero offsets centers the popup; view only supplies the window to attach
     * to.
     */
    fun show(view: View) {
        showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    private fun share(platform: SHARE_MEDIA) {
        if (shareApi.isInstall(activity, platform)) {
            // 延迟一秒后将分享区域绘制成图片再分享
            Observable.just(viewBinding.mShareLayout)
                .delay(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .map {
                    // Because delay emits on the main-thread scheduler, this map runs on the main
                    // thread, where drawing views is allowed.
                    val bitmap = Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    // Lays the view out at its layoutParams size before drawing it onto a bitmap
                    // sized from its current width and height.
                    it.layout(0, 0, it.layoutParams.width, it.layoutParams.height)
                    it.draw(canvas)
                    bitmap
                }
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    activity.dismissProgressDialog()
                    // The same bitmap serves as both the image and its thumbnail, with QUALITY
                    // compression selected.
                    val image = UMImage(activity, it)
                    image.setThumb(UMImage(activity, it))
                    image.compressStyle = UMImage.CompressStyle.QUALITY
                    ShareAction(activity)
                        .setPlatform(platform)
                        .withMedia(image)
                        .setCallback(object : UMShareListener {
                            // All four callbacks are empty, so the outcome of the share is not
                            // reported to the user.
                            override fun onCancel(p0: SHARE_MEDIA?) {
                            }

                            override fun onResult(p0: SHARE_MEDIA?) {
                            }

                            override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                            }

                            override fun onStart(p0: SHARE_MEDIA?) {
                            }
                        })
                        .share()
                }, {
                    // If capturing or sharing fails, the stack trace is printed and a failure
                    // toast is shown.
                    it.printStackTrace()
                    activity.dismissProgressDialog()
                    activity.toast("生成图片失败")
                })
        } else {
            when (platform) {
                // Both constants share one not-installed message; any other platform gets a
                // different message.
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE -> activity.toast("未安装微信")
                else -> activity.toast("未安装微博")
            }
        }
        // Runs right after the capture is scheduled or the toast is shown, without waiting for the
        // share to finish.
        dismiss()
    }
}
