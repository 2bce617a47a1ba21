/*
 * Shows training statistics in day, week and month tabs held by a view pager, and offers sharing.
 * The share button acts only on the day tab: it asks that fragment for its figures and opens a
 * share screen with them. A platform chosen in the selection dialog is used to share the held
 * bitmap as an image through the Umeng SDK, but only when a bitmap is held and that platform's app
 * is installed.
 */
package com.fenlazo.bicycle.ui.user.train

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.SharePlatformSelectDialog
import com.fenlazo.bicycle.dialog.TrainDataStatisticsShareDialog
import com.fenlazo.bicycle.ui.share.TrainRecordDetailShareCommonActivity
import com.fenlazo.support.adapter.AppFragmentPagerAdapter
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import lorlavex.yesoulmobile.databinding.ActivityUserTrainDataStatisticsBinding

class TrainDataStatisticsActivity : BaseActivity() {

    /**
     * Image sent by share(platform); while it is null, that method returns without doing anything.
     */
    private var shareBitmap: Bitmap? = null

    /**
     * Tab title and fragment pairs, in tab order; the index matches vpContent.currentItem, so 0 is
     * day, 1 is week and 2 is month.
     */
    private val fragments = arrayListOf<Pair<String, Fragment>>()

    /**
     * Created lazily on first use in initViews, after the three fragments have been added.
     */
    private val adpter by lazy {
        AppFragmentPagerAdapter(supportFragmentManager, fragments)
    }

    /**
     * The dialog passes the chosen platform back into share(platform).
     */
    private val sharePlatformSelectDialog by lazy {
        SharePlatformSelectDialog(getActivity(), {
            share(it)
        })
    }

    private val shareApi by lazy {
        UMShareAPI.get(getActivity())
    }

    private val trainDataStatisticsShareDialog by lazy {
        TrainDataStatisticsShareDialog(getActivity())
    }

    private val binding by lazy {
        ActivityUserTrainDataStatisticsBinding.inflate(layoutInflater)
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        StatusBarUtils.clearShadowMask(window)
        val statusBarHeight = ScreenUtils.getStatusHeight(getActivity())
        val statusBar = binding.statusBar
        // The height is changed only when the status bar sits in a LinearLayout; otherwise its
        // layout height stays as it is.
        if (statusBar.layoutParams is LinearLayout.LayoutParams) {
            val layoutParams = statusBar.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = statusBarHeight
        }
        fragments.add(Pair("日", TrainDataStatisticsDayFragment()))
        fragments.add(Pair("周", TrainDataStatisticsWeekFragment()))
        fragments.add(Pair("月", TrainDataStatisticsMonthFragment()))

        binding.btnShare.setOnClickListener {
            share()
        }
        // 提前加载
        binding.vpContent.offscreenPageLimit = 3
        // The adapter must be set before setupWithViewPager so the tabs take their titles from it.
        binding.vpContent.adapter = adpter
        binding.tabLayout.setupWithViewPager(binding.vpContent)
    }

    fun share(platform:SHARE_MEDIA){
        val bitmap = shareBitmap ?: return
        if (shareApi.isInstall(getActivity(),platform)){
            val image = UMImage(getActivity(),bitmap)
            image.compressStyle = UMImage.CompressStyle.QUALITY
            // The selection dialog is closed only on the install path; otherwise it stays open
            // behind the toast.
            sharePlatformSelectDialog.dismiss()
            ShareAction(getActivity())
                .setPlatform(platform)
                .withMedia(image)
                .setCallback(object :UMShareListener{
                    override fun onStart(p0: SHARE_MEDIA?) {

                    }

                    override fun onResult(p0: SHARE_MEDIA?) {

                    }

                    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {

                    }

                    override fun onCancel(p0: SHARE_MEDIA?) {

                    }
                })
                .share()
        }else{
            // Platforms other than WeChat, WeChat Moments and Weibo give no message when missing.
            if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE){
                toast("未安装微信")
            }else if (platform == SHARE_MEDIA.SINA){
                toast("未安装微博")
            }
        }
    }

    private fun share(){
        val item = fragments.get(binding.vpContent.currentItem)
        val fragment = item.second
        // The week and month tabs fall through, so tapping share on them does nothing.
        if (fragment is TrainDataStatisticsDayFragment){
            // The date from the callback is not passed on, and the trailing failure lambda is
            // empty.
            fragment.getShareData(onSuccessListener = { date, mile, cl, heart, speed, music ->
                TrainRecordDetailShareCommonActivity.startActivity(this, 2, mile, cl, heart, speed, music)
            }) {
            }
        }
    }

    companion object{
        /**
         * Lets Java callers call startActivity without going through Companion.
         */
        @JvmStatic
        fun startActivity(activity: Activity){
            val intent = Intent(activity,TrainDataStatisticsActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
