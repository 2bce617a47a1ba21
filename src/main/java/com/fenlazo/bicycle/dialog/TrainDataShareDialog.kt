/*
 * Shows a popup that pages through share images in a ViewPager and sends the image on screen to a
 * platform through the Umeng share SDK. The pager adapter is built on the same shareImagePath
 * list, so the page index is also the list index that share reads. show toggles: calling it while
 * the popup is showing dismisses it instead. Each share attempt, whether or not the app is
 * installed, ends by dismissing the popup.
 */
package com.fenlazo.bicycle.dialog

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.viewpager.widget.ViewPager

import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.fenlazo.bicycle.adapter.TrainDataSharePagerAdapter
import com.fenlazo.support.base.SupportBaseActivity
import com.fenlazo.support.utils.DensityUtils

import java.io.File

import lorlavex.yesoulmobile.R

class TrainDataShareDialog(private val activity: SupportBaseActivity, private val shareImagePath: ArrayList<String>) : PopupWindow() {

    private val adapter = TrainDataSharePagerAdapter(activity, shareImagePath)
    private val shareApi = UMShareAPI.get(activity)
    /**
     * Assigned in init; share reads its currentItem to choose the image path.
     */
    private val vpContent: ViewPager

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_train_data_share, null)
        this.contentView = view
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        update()
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        view.findViewById<View?>(R.id.btnBack)?.setOnClickListener { dismiss() }
        vpContent = view.findViewById<ViewPager>(R.id.vpContent)
        view.findViewById<View>(R.id.btnShareWechat).setOnClickListener {
            share(SHARE_MEDIA.WEIXIN)
        }
        view.findViewById<View>(R.id.btnShareWechatCircle).setOnClickListener {
            share(SHARE_MEDIA.WEIXIN_CIRCLE)
        }
        view.findViewById<View>(R.id.btnShareSina).setOnClickListener {
            share(SHARE_MEDIA.SINA)
        }
        view.findViewById<View>(R.id.layoutContent).setOnClickListener {
            dismiss()
        }
        view.findViewById<View>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
        // Forwards touches on the surrounding container to the pager, so swipes anywhere in it
        // turn pages; the listener returns whatever the pager returns.
        view.findViewById<View>(R.id.layoutViewPager).setOnTouchListener { v: View, event: MotionEvent ->
            vpContent.dispatchTouchEvent(event)
        }

        if (vpContent.adapter == null) {
            // Keeps two pages on each side created, so ZoomOutPageTransformer has neighbouring
            // pages to transform; pages are 32dp apart.
            vpContent.offscreenPageLimit = 2
            vpContent.pageMargin = DensityUtils.dp2px(32f)
            vpContent.setPageTransformer(true, ZoomOutPageTransformer())
            vpContent.adapter = adapter
        }
    }

    /**
     * Call after changing the contents of shareImagePath so the pages follow the list that share
     * indexes.
     */
    fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    fun show(view: View) {
        if (!isShowing) {
            val rect = Rect()
            // Places the popup's top-left corner at the anchor's top-left corner in window
            // coordinates.
            view.getGlobalVisibleRect(rect)
            showAtLocation(view, Gravity.TOP or Gravity.LEFT, rect.left, rect.top)
        } else {
            dismiss()
        }
    }

    private fun share(platform: SHARE_MEDIA) {
        // Shares only when the target app is installed; otherwise it shows one message for WEIXIN
        // and WEIXIN_CIRCLE and another for every other platform.
        if (shareApi.isInstall(activity, platform)) {
            val sharePath = shareImagePath[vpContent.currentItem]
            val imageMedia = UMImage(activity, File(sharePath))
            // The thumbnail comes from the same file as the full image.
            imageMedia.setThumb(UMImage(activity, File(sharePath)))
            imageMedia.compressStyle = UMImage.CompressStyle.QUALITY
            val action = ShareAction(activity).setPlatform(platform)
                    .withMedia(imageMedia)
                    .setCallback(object : UMShareListener {
                        override fun onStart(p0: SHARE_MEDIA?) {

                        }

                        override fun onResult(p0: SHARE_MEDIA?) {

                        }

                        override fun onCancel(p0: SHARE_MEDIA?) {

                        }

                        override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {

                        }
                    })
            action.share()
        } else {
            if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                activity.toast("未安装微信")
            } else {
                activity.toast("未安装微博")
            }
        }
        // Runs after both branches, so the popup closes whether the share started or not.
        dismiss()
    }
}
