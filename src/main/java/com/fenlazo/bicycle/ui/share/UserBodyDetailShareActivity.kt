/*
 * Shows an image file in a scrollable preview and lets the user share it to a WeChat chat or to
 * WeChat Moments. Another screen calls startActivity with a file path and a title. initViews reads
 * both extras, decodes the file into the bitmap field, places the action bar below the status bar
 * and wires the click and scroll listeners. A click on a share icon goes through onViewClick to
 * shareByWxApi, which hands the held bitmap to the share utility. The bitmap field is shared by
 * initViews, shareByWxApi and onDestroy, and onDestroy recycles it.
 */
package com.fenlazo.bicycle.ui.share

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.utils.LorlavexShareUtils
import com.fenlazo.support.reactivex.bindUntilEvent
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.StatusBarUtils
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.io.FileInputStream
import java.io.FileNotFoundException
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserBodyDetailShareBinding

class UserBodyDetailShareActivity : BaseActivity() {
    val viewBinding by lazy { ActivityUserBodyDetailShareBinding.inflate(LayoutInflater.from(this)) }
    var bitmap: Bitmap? = null
    protected val shareApi by lazy { UMShareAPI.get(activity) }
    override fun getViewBinding(): ViewBinding = viewBinding

    @Throws(FileNotFoundException::class)
    override fun initViews() {
        StatusBarUtils.clearShadowMask(window)
        val statusHeight = StatusBarUtils.getStatusHeight(activity)
        val title = intent.getStringExtra(KEY_TITLE)
        // A null or empty title keeps whatever text the layout already gives shareTitle.
        if (!TextUtils.isEmpty(title)) viewBinding.shareTitle.text = title
        // Push the action bar below the status bar
        val view: View = viewBinding.layoutActionBar
        val layoutParams = view.layoutParams
        // The top margin is set to the status bar height. Layout params without margins only log a
        // warning and leave the bar where it is.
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
        // The bitmap is recycled only when this screen is destroyed, so it stays drawable until then.
        viewBinding.btnBack.setOnClickListener {
            super.onBackPressed()
        }
        // The path comes from the KEY_PIC_PATH extra. If no file exists there, FileInputStream
        // throws FileNotFoundException, which initViews declares.
        bitmap = BitmapFactoryInstrumentation.decodeStream(FileInputStream(intent.getStringExtra(KEY_PIC_PATH)))
        viewBinding.ivUserbodyShared.setImageBitmap(bitmap)
        // The activity itself is the click listener, and onViewClick tells the two share icons
        // apart.
        viewBinding.ivSharePyq.setOnClickListener(this)
        viewBinding.ivShareWechat.setOnClickListener(this)

        viewBinding.scShared.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            v?.let {
                LogUtils.d("scrollY：$scrollY;measuredHeight:${v.getChildAt(0).measuredHeight};it.measuredHeight:${v.measuredHeight}")
                // The child height minus the viewport height is the largest scroll offset. For
                // example, with a 2000 px child and a 1500 px viewport that offset is 500, so the
                // up hint hides only when scrollY exceeds 750.
                if (scrollY - (v.getChildAt(0).measuredHeight - v.measuredHeight) > 250) {
                    viewBinding.ivUp.visibility = View.INVISIBLE
                    viewBinding.tvUpTip.visibility = View.INVISIBLE
                } else {
                    viewBinding.ivUp?.visibility = View.VISIBLE
                    viewBinding.tvUpTip?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onViewClick(v: View) {
        if (v == viewBinding.ivSharePyq) {
            shareByWxApi(SHARE_MEDIA.WEIXIN_CIRCLE)
        } else if (v == viewBinding.ivShareWechat) {
            shareByWxApi(SHARE_MEDIA.WEIXIN)
        }
    }

    protected fun shareByWxApi(platform: SHARE_MEDIA) {
        // When the platform is not installed, only the two WeChat platforms show a toast. Any
        // other platform returns silently.
        if (shareApi.isInstall(activity as Activity?, platform)) {
            // defer reads the bitmap field at subscription time. The source emits it once and
            // never completes, and the subscription is disposed when the lifecycle reaches
            // ON_DESTROY.
            Observable.defer {
                ObservableSource<Bitmap> {
                    it.onNext(bitmap!!)
                }
            }
                .bindUntilEvent(activity as LifecycleOwner, Lifecycle.Event.ON_DESTROY)
                .subscribe {
                    LorlavexShareUtils.shareBitmapToWechatByWxApi(
                        activity as Activity,
                        it,
                        platform == SHARE_MEDIA.WEIXIN_CIRCLE
                    )
                }
        } else if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            activity.toast("未安装微信")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once the bitmap is recycled here, it can no longer be drawn or shared.
        bitmap?.recycle()
    }

    override fun finish() {
        super.finish()
        // This pairs with startActivity: opening animates only the incoming screen, and closing
        // animates only the outgoing one.
        overridePendingTransition(0, R.anim.activity_close)
    }

    companion object {
        val KEY_PIC_PATH = "pic_path"
        val KEY_TITLE = "title"

        /**
         * Puts both extras that initViews reads into the intent.
         */
        fun startActivity(activity: Activity, path: String, title: String) {
            val intent = Intent(activity, UserBodyDetailShareActivity::class.java)
            intent.putExtra(KEY_PIC_PATH, path)
            intent.putExtra(KEY_TITLE, title)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.activity_open, 0)
        }
    }
}
