/*
 * Shows the screen after a membership exchange succeeds and offers a WeChat auto-renew monthly
 * membership contract. initViews reads the launch extras, wires the click and scroll listeners,
 * then calls getData, which fetches the price id and the promotional image and reveals the buy
 * button. Tapping buy sends a contract request to WeChat, sets a flag and posts a delayed message
 * that shows the success notice. Each onResume re-queries the contract state, and when the flag is
 * set, a change from unopened to opened triggers a user-data refresh.
 */
package com.fenlazo.bicycle.ui.vip

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.bicycle.ui.user.ServicePolicyActivity
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.event.WechatPayEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.SysConfigManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.ColorUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.HashMap
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityVipExchangeSuccessBinding
import lorlavex.yesoulmobile.wxapi.WxApiUtils

//更换设备----兑换会员成功界面
class VipExchangeSuccessActivity : BaseActivity() {

   /**
    * Inflated on first access and returned by getViewBinding, so every view lookup in this class
    * goes through this one instance.
    */
   private val binding by lazy { ActivityVipExchangeSuccessBinding.inflate(layoutInflater) }
   override fun getViewBinding(): ViewBinding = binding
    /**
     * Stays -1 until getVipSubscriptionJumpInfo succeeds, which replaces it with the returned
     * priceId used in the contract request.
     */
    private var productId = -1L
    /**
     * Taken from CacheManager when it holds a value, otherwise left at 0, and sent as the
     * parameter of the jump-info request.
     */
    private var snVipDay = 0
    private var isJumpToMyDevice: Boolean = false
    private var isJumpToVip: Boolean = false
    private var vipDay = 0 //兑换会员天数
    /**
     * Set only after a contract request reaches WeChat, and cleared by the next contract-state
     * response so that response is the only one compared.
     */
    private var isNeedShowVipContinuousResult: Boolean = false
    /**
     * Last contract state reported by the server; while true, the buy button only shows the
     * success notice.
     */
    private var isHasOpenVipContinuous: Boolean = false
    companion object {
        /**
         * The extra keys written here must match the ones read in initViews; the two flags default
         * to false.
         */
        fun startActivity(activity: Activity, vipDay: Int, isJumpToVip: Boolean = false, isJumpToMyDevice: Boolean = false) {
            val intent = Intent(activity, VipExchangeSuccessActivity::class.java)
            intent.putExtra("vipDay", vipDay)
            intent.putExtra("isJumpToVip", isJumpToVip)
            intent.putExtra("isJumpToMyDevice", isJumpToMyDevice)
            activity.startActivity(intent)
        }
    }
    override fun initViews() {
        StatusBarUtils.clearShadowMask(window)
        isJumpToVip = intent.getBooleanExtra("isJumpToVip", false)
        isJumpToMyDevice = intent.getBooleanExtra("isJumpToMyDevice", false)
        vipDay = intent.getIntExtra("vipDay", 0)

        RxBus.rxBus
            .ofType(WechatPayEvent::class.java)
            .registerInBus({

            }, AndroidSchedulers.mainThread(), this, this)

        StatusBarUtils.clearShadowMask(window)
        // Used as top padding so the action bar content sits below the status bar.
        val statusBarHeight = ScreenUtils.getStatusHeight(activity)
        title = "免费领取会员"
        binding.layoutActionBar.setPadding(0, statusBarHeight, 0, 0)
        binding.btnBuy.setOnClickListener(onClickListener)
        binding.layoutSuccessNotice.setOnClickListener(onClickListener)
        binding.layoutContent.setOnClickListener(onClickListener)
        binding.btnIknow.setOnClickListener(onClickListener)
        binding.btnPayAgreement.setOnClickListener(onClickListener)
        binding.btnVipAgreement.setOnClickListener(onClickListener)
        // Assigning flags replaces all existing paint flags, including anti-aliasing, which is why
        // isAntiAlias is set again just after.
        binding.btnPayAgreement.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.btnVipAgreement.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.btnPayAgreement.paint.isAntiAlias = true//抗锯齿
        binding.btnVipAgreement.paint.isAntiAlias = true//抗锯齿
        // The colours and threshold are resolved once when the listener is created, not on every
        // scroll event.
        binding.svContent.setOnScrollChangeListener(object : androidx.core.widget.NestedScrollView.OnScrollChangeListener {
            val topImageHeight = resources.getDimensionPixelOffset(R.dimen.dp_60)
            val backgroundColor = ContextCompat.getColor(activity, R.color.white)
            val titleTextColor = Color.parseColor("#191F25")
            // Remembers that the bar was shown, so that returning to the top also removes the
            // back-button tint.
            var isHasShowActionBar = false
            val blackColorStateList = ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.black))

            override fun onScrollChange(v: androidx.core.widget.NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

                // At or past the threshold the bar is fully opaque, uses the drawable background
                // and has a black-tinted back button.
                if (scrollY >= topImageHeight) {
                    binding.layoutActionBar.setBackgroundResource(R.drawable.bg_home_top_tab_layout)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (binding.btnBack.imageTintList == null)
                            binding.btnBack.imageTintList = blackColorStateList
                    }
                    isHasShowActionBar = true
                    binding.layoutActionBar.alpha = 1.0f
                    binding.btnBack.alpha = 1.0f
                    binding.tvTitle.alpha = 1.0f
                    binding.tvTitle.setTextColor(titleTextColor)
                } else {
                    // Fades linearly; for example, if dp_60 resolves to 180px, a scrollY of 45
                    // gives alpha 0.25.
                    val alpha = scrollY / (topImageHeight * 1.0F)
                    // Exactly 0 only when scrollY is 0, that is, when the view is back at the very
                    // top.
                    if (alpha == 0.0f) {
                        LorlavexStatusBarHelper.setStatusBarDarkMode(activity)
                        // Both branches clear the background, but only after the bar was shown are
                        // the tint and the back-button alpha also reset.
                        if (isHasShowActionBar) {
                            binding.layoutActionBar.setBackgroundColor(Color.TRANSPARENT)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                binding.btnBack.imageTintList = null
                            }
                            binding.btnBack.alpha = 1.0f
                            isHasShowActionBar = false
                        } else {
                            binding.layoutActionBar.setBackgroundColor(Color.TRANSPARENT)
                            isHasShowActionBar = false
                        }
                    } else {
                        LorlavexStatusBarHelper.setStatusBarLightMode(activity)
                        isHasShowActionBar = true
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            if (binding.btnBack.imageTintList == null)
                                binding.btnBack.imageTintList = blackColorStateList
                        }
                        binding.btnBack.alpha = alpha
                        binding.tvTitle.alpha = alpha
                        // This local shadows the listener's white colour field and holds it scaled
                        // to the current alpha.
                        var backgroundColor = ColorUtils.getColorWithAlpha(alpha, backgroundColor)
                        binding.layoutActionBar.setBackgroundColor(backgroundColor)
                    }
                    // Runs for alpha 0 as well, so at the top the title text becomes fully
                    // transparent.
                    val titleColor = ColorUtils.getColorWithAlpha(alpha, titleTextColor)
                    binding.tvTitle.setTextColor(titleColor)

                }
            }
        })

        getData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from WeChat, so the contract state is re-read
        // after the user signs or cancels.
        getVipWxContractState()
    }

    private fun getVipWxContractState() {

        // Errors are ignored, leaving the previous state in place.
        ApiManager.instance.getVipWxContractState({
            // Captured before the overwrite so the transition from unopened to opened can be
            // detected.
            var isHasOpenVipContinuousOld = isHasOpenVipContinuous
            isHasOpenVipContinuous = it.isHasOpenContract
            // Clearing the flag first limits the refresh to one check per contract request.
            if (isNeedShowVipContinuousResult) {
                isNeedShowVipContinuousResult = false
                if (!isHasOpenVipContinuousOld && isHasOpenVipContinuous) {
                    ApiManager.instance.refreshUserData()
                }
            }
        }, { errorCode, msg ->
        }, activity)


    }

    private fun getData() {
        CacheManager.instance.snVipDay?.let {
            snVipDay = it
        }
        // On success it stores the price id, loads the image and reveals the buy button; on
        // failure it shows the server message in a dialog.
        ApiManager.instance.getVipSubscriptionJumpInfo(snVipDay, {
            productId = it.priceId
            loadImage(it.imgUrl)
            binding?.btnBuy?.visibility = View.VISIBLE
        }, { errorCode, msg ->
            showSingleDialog("", msg)
        }, this)
    }

    private fun loadImage(imgUrl: String) {

        // Downloads the image to a file and then sets it by URI; Glide.with ties the request to
        // this activity's lifecycle.
        Glide.with(activity as FragmentActivity).load(imgUrl).downloadOnly(object : SimpleTarget<File>() {
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                // Any exception while setting the image is swallowed, so a failed decode leaves
                // the image view unchanged.
                try {
                    binding.ivPic.setImageURI(Uri.fromFile(resource))
                } catch (e: Exception) {

                }
            }
        })
    }

    /**
     * Every message, whatever its what value, shows the success notice; the handler is created on
     * the main thread, so it runs there.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            showBindingSuccessNotice(vipDay)
        }
    }

    private fun showBindingSuccessNotice(vipDay: Int) {
        // Greys the status bar to match the notice overlay.
        StatusBarUtils.setStatusBarColor(window, Color.parseColor("#9a9a9a"))
        binding?.layoutSuccessNotice?.let {
            it.visibility = View.VISIBLE
        }
        // For example, a vipDay of 30 reads as a gift of 30 days of membership.
        binding?.tvVipDay?.text = "恭喜获得${vipDay}天会员"
    }


    override fun onViewClick(v: View) {
        when (v) {
            binding.btnBuy -> {
                //开通会员连续包月
                if (isHasOpenVipContinuous) {
                    // The contract is already open, so the notice is shown directly without
                    // contacting WeChat.
                    showBindingSuccessNotice(vipDay)
                } else {
                    // Checks that the installed WeChat supports payment before any request is
                    // made.
                    if (!WxApiUtils.getInstance(activity).isPaySupported()) {
                        toast("您还未安装微信")
                    } else {
                        showProgressDialog("正在打开微信")
                        ApiManager.instance.applyVipContractPure(productId, -1, true, {
                            dismissProgressDialog()
                            val req = WXOpenBusinessWebview.Req()
                            req.businessType = it.businessType
                            val queryInfo = HashMap<String, String>()
                            // Forwards the server's pre-entrust id so WeChat opens the matching
                            // contract-signing page.
                            queryInfo.put("pre_entrustweb_id", it.preEntrustWebId)
                            req.queryInfo = queryInfo
                            WxApiUtils.getInstance(activity).sendReq(req)
                            toast("正在打开微信")
                            //延时显示开通结果
                            isNeedShowVipContinuousResult = true
                            // The notice appears 2000 ms after the request whatever the contract
                            // outcome; the real state is reconciled in getVipWxContractState on
                            // resume.
                            handler.sendEmptyMessageDelayed(1, 2 * 1000)
                        }, { errorCode, msg ->
                            dismissProgressDialog()
                            showSingleDialog("微信支付", msg)
                        }, activity)
                    }
                }
            }
            // Tapping either the overlay or the acknowledge button hides the notice.
            binding.layoutSuccessNotice, binding.btnIknow -> binding.layoutSuccessNotice.visibility = View.GONE
            binding.btnPayAgreement -> {

                // The URL comes from system config; TextUtils.isEmpty treats null as empty, so a
                // missing value opens nothing.
                val url = SysConfigManager.getManager().getValueByCode("VIP_CONTRACT_H5")
                if (!TextUtils.isEmpty(url)) WebViewActivity.startActivity(activity, url)

            }
            binding.btnVipAgreement -> {
                ServicePolicyActivity.startActivity(activity, true)
            }
        }
    }

}
