/*
 * Shows the user's membership status and a grid of membership price options, then starts a WeChat
 * payment for the chosen option, either as a one-time order or as an auto-renewing contract
 * signing. initViews wires the views, subscribes to bus events, builds the agreement text with
 * in-app link spans and fires the price, coupon and banner requests, while onResume reloads user
 * info and the purchase and contract state. The flags isVipContinuous and isFirstBuyVip, together
 * with the adapter's selectedPosition, decide what displaySelectedPrice renders, and the price,
 * purchase-record and toggle paths call it after changing them. A one-time payment result arrives
 * as a WechatPayEvent on the bus. A contract signing is detected in getVipPayRecord when the
 * contract state turns on after isNeedShowVipContinuousResult was set. Both routes end in
 * paySuccessService and then paySuccess.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.modelpay.PayReq
import com.fenlazo.bicycle.adapter.VipPriceAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.Common2Dialog
import com.fenlazo.bicycle.dialog.VipExitNoticeDialog
import com.fenlazo.bicycle.dialog.VipNoticeDialog
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.bicycle.ui.user.device.SelectDeviceType4RegisterActivity
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.BannerV4Resp
import com.fenlazo.support.api.resp.CouponsResp
import com.fenlazo.support.api.resp.VipOrderWechatResp
import com.fenlazo.support.api.resp.VipPriceResp
import com.fenlazo.support.api.resp.VipPriceV2Resp
import com.fenlazo.support.event.UserProfileChangedEvent
import com.fenlazo.support.event.WechatPayEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.SysConfigManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.utils.LorlavexSystem
import com.fenlazo.support.widget.RecyclerView.GridSpacingItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserVipContinuousBinding
import lorlavex.yesoulmobile.wxapi.WxApiUtils

class VipActivity : BaseActivity() {
    /**
     * True when the server reports no earlier contract order, unless the user registered within 10
     * days, which forces it to false. It picks firstPrice over contractPrice and the "开通" label
     * over "续费" in displaySelectedPrice.
     */
    private var isFirstBuyVip = false
    /**
     * Holds the raw server answer (!ever) without the 10-day override applied to isFirstBuyVip.
     */
    private var isFirstBuyVipTrue = false
    /**
     * Id of the coupon picked through the CouponsResp bus event, sent with both kinds of order
     * request; -1 means no coupon. Toggling the continuous option resets it to -1.
     */
    var couponUserId = -1L

    /**
     * 判断旧的会员状态
     */
    @Volatile
    private var oldUserType = 0
    /**
     * Like oldUserType, these three are overwritten from the cached user info at the end of every
     * displayUserInfo callback.
     */
    @Volatile
    private var oldVipExpireDate = -1L
    @Volatile
    private var oldFreeWatchDeadlineTime = -1L
    @Volatile
    private var oldIsFreeWatchTimeOutRemind = -1

    /**
     * Filled by loadBanner according to expandConfig.triCondition (1, 3 and 2 respectively). When
     * several banners share a condition, the last one in the list wins.
     */
    private var bannerForEnter: BannerV4Resp? = null
    private var bannerForAfterPay: BannerV4Resp? = null
    private var bannerForExit: BannerV4Resp? = null

    /**
     * The enter dialog is rebuilt on each loadBanner reply, while the after-pay and exit dialogs
     * are created once and then reused. onBackPressed closes the first two before leaving.
     */
    private var vipEnterNoticeDialog: VipNoticeDialog? = null
    private var vipAfterPayNoticeDialog: VipNoticeDialog? = null
    private var vipExitNoticeDialog: VipExitNoticeDialog? = null

    private var vipPriceResp: VipPriceResp? = null
    /**
     * Last coupon received from the bus; only its id and name are used.
     */
    private var couponsResp: CouponsResp? = null
    /**
     * Coupons returned by getCoupons, replaced on each reply and handed to CouponSelectActivity
     * when the coupon row is tapped.
     */
    private val coupons = ArrayList<CouponsResp>()
    /**
     * The adapter holds this same list instance, so setVipPriceData refills it in place and then
     * calls notifyDataSetChanged rather than handing over a new list.
     */
    private val vipPriceData = ArrayList<VipPriceV2Resp>()
    /**
     * Created on first access, which is the rvPrice.adapter assignment in initViews, so it
     * captures isVipContinuous at that moment. Later changes are pushed through
     * setIsVipContinuous. A tap on an item shows that item's price.
     */
    private val vipPriceAdapter: VipPriceAdapter by lazy {
        VipPriceAdapter(
            activity as Context,
            vipPriceData,
            isVipContinuous
        ) { _, item ->
            displaySelectedPrice(item)
        }
    }

    /**
     * True selects the auto-renew contract signing path and false the one-time WeChat order. It is
     * forced to false for users registered within 10 days and flipped by tapping
     * llContinuousAlert.
     */
    private var isVipContinuous = true
    /**
     * Last contract state reported by getVipWxContractState. When true, displayUserInfo appends
     * "已开启自动续费" after the expiry date.
     */
    private var isHasOpenVipContinuous = false
    /**
     * Set just before the contract signing request goes to WeChat. It is cleared by the next
     * contract-state reply, which then decides whether to run the success flow.
     */
    private var isNeedShowVipContinuousResult = false
    private var isRegIn10Days = false
    /**
     * Empty when the system config has no such value. In that case the auto-renew agreement button
     * stays without a listener and its link is left out of the agreement text.
     */
    private var vipContractH5Url = ""
    /**
     * Name of the price item last passed to displaySelectedPrice.
     */
    private var selectPayNum = ""

    /**
     * Replaces the URLSpans produced from the agreement HTML so that taps stay in the app. A URL
     * equal to the VIP service policy opens ServicePolicyActivity, any other non-empty URL opens
     * WebViewActivity, and an empty URL does nothing.
     */
    private class LinkClickSpan(val activity: Activity, val url: String) : ClickableSpan() {
        private val textColor: Int

        init {
            textColor = Color.parseColor("#898A95")
        }


        override fun onClick(widget: View) {
            if (TextUtils.equals(url, UserDataManager.getManager().vipServicePolicy)) {
                ServicePolicyActivity.startActivity(activity, true)
            } else if (!TextUtils.isEmpty(url)) {
                WebViewActivity.startActivity(activity, url)
            }
        }

        /**
         * Draws the link gray and underlined instead of in the default link colour.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = textColor
            ds.isUnderlineText = true
        }
    }

    /**
     * Main-thread handler for the deferred enter dialog and the delayed user refresh. onDestroy
     * drops everything still queued on it.
     */
    private var handler = object : Handler(Looper.getMainLooper()) {}

    override fun getLayoutId(): Int = R.layout.activity_user_vip_continuous
    private val binding: ActivityUserVipContinuousBinding by lazy {
        ActivityUserVipContinuousBinding.inflate(layoutInflater)
    }
    override fun getViewBinding(): ViewBinding = binding

    /**
     * Order matters here: cached prices and user info render first, then the network requests for
     * prices, coupons and banners replace them.
     */
    override fun initViews() {
        StatusBarUtils.clearShadowMask(window)
        LorlavexStatusBarHelper.setStatusBarLightMode(activity as Activity)
        if ("lorlavex".equals("vivo", true)) isVipContinuous = false
        // Each of these views has a matching branch in onViewClick.
        binding.llContinuousAlert.setOnClickListener(onClickListener)
        binding.llOpenVip.setOnClickListener(onClickListener)
        binding.btnUserAgreement.setOnClickListener(onClickListener)
        binding.tvCall.setOnClickListener(onClickListener)
        binding.cLCoupon.setOnClickListener(onClickListener)

        binding.btnUserAgreement.paint.flags =
            Paint.UNDERLINE_TEXT_FLAG //Paint.UNDERLINE_TEXT_FLAG ：下划线  Paint.STRIKE_THRU_TEXT_FLAG：删除线
        binding.tvCall.paint.flags = Paint.UNDERLINE_TEXT_FLAG //Paint.UNDERLINE_TEXT_FLAG ：下划线
        binding.tvStrikePrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //删除线
        binding.btnAutoRenewAgreement.paint.flags =
            Paint.UNDERLINE_TEXT_FLAG //Paint.UNDERLINE_TEXT_FLAG ：下划线  Paint.STRIKE_THRU_TEXT_FLAG：删除线
        binding.btnUserAgreement.paint.isAntiAlias = true
        binding.btnAutoRenewAgreement.paint.isAntiAlias = true

        // The action bar button leads to device-type selection for exchanging a membership.
        setActionBarRightButton("兑换会员") {
            LorlavexEventUtils.addButtonClickEvent("VIP-兑换会员")
            SelectDeviceType4RegisterActivity.startActivity(activity)
        }

        // A profile change re-renders the header. Exceptions thrown while rendering are swallowed.
        RxBus.rxBus.ofType(UserProfileChangedEvent::class.java).registerInBus({
            try {
                displayUserInfo()
            } catch (e: Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this)

        // A coupon chosen on CouponSelectActivity arrives here. A missing id maps to -1, so the
        // next order goes without a coupon.
        RxBus.rxBus.ofType(CouponsResp::class.java).registerInBus({
            try {
                couponsResp = it
                this.couponUserId = this.couponsResp?.id ?: -1L
                binding.tvCoupon.text = it.couponName
            } catch (e: Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this)

        // The custom digits font is applied to the big price only when the asset could be loaded.
        val typeface: Typeface? = Typeface.createFromAsset(context.assets, "HeadlineA.ttf")
        if (typeface != null) {
            binding.tvVipPrice.setTypeface(typeface)
        }

        // Three columns with dp_10 spacing. Nested scrolling is off so the grid moves with the
        // outer page, and the size is fixed because setVipPriceData sets the height by hand.
        val layoutManager = GridLayoutManager(activity as Context, 3)
        binding.rvPrice.layoutManager = layoutManager
        binding.rvPrice.isNestedScrollingEnabled = false
        val space = resources.getDimensionPixelOffset(R.dimen.dp_10)
        binding.rvPrice.addItemDecoration(GridSpacingItemDecoration(3, space, false, 0))
        binding.rvPrice.setHasFixedSize(true)
        binding.rvPrice.adapter = vipPriceAdapter

        binding.smartRefreshLayout.setOnRefreshListener {
            refreshData()
        }

        // Cached prices give an immediate grid, which getVipPricesV2 later replaces with server
        // data.
        CacheManager.getInstance().getVipPricesV2 {
            setVipPriceData(it)
        }
        // Users registered within the last 10 days get no contract option: contract mode and
        // first-buy pricing are switched off, the toggle and the auto-renew agreement are hidden,
        // and the adapter is updated before the price is redrawn.
        CacheManager.getInstance().getUserInfo {
            if (it.isRegIn10Days) {
                isRegIn10Days = true
                isVipContinuous = false
                binding.llContinuousAlert.visibility = View.GONE
                isFirstBuyVip = false
                vipPriceAdapter.setIsFirstBuyVip(isFirstBuyVip)
                vipPriceAdapter.setIsVipContinuous(isVipContinuous)
                binding.btnAutoRenewAgreement.visibility = View.GONE
                displaySelectedPrice()
            }
        }
        vipContractH5Url = SysConfigManager.getManager().getValueByCode("VIP_CONTRACT_H5")
        if (!TextUtils.isEmpty(vipContractH5Url)) {
            binding.btnAutoRenewAgreement.visibility = View.VISIBLE
            binding.btnAutoRenewAgreement.setOnClickListener(onClickListener)
        }
        // The agreement is built as HTML so that fromHtml yields URLSpans whose ranges mark each
        // clickable title.
        val vipAgreement = StringBuilder()
        vipAgreement.append("购买会员服务前，请确保已阅读并完全理解我们的")
        if (!TextUtils.isEmpty(vipContractH5Url)) {
            vipAgreement
                .append("<a href=\"" + vipContractH5Url + "\">" + "《自动续费协议》" + "</a> ")
        }
        vipAgreement
            .append("<a href=\"" + UserDataManager.getManager().vipServicePolicy + "\">" + "《会员服务协议》" + "</a> ")
            .append("协议内容，付款即视为同意遵守该协议内容")
        val spanText: Spanned =
            HtmlCompat.fromHtml(
                vipAgreement.toString(),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        val spans: Array<URLSpan> =
            spanText.getSpans(0, spanText.length, URLSpan::class.java)
        val spannable: SpannableStringBuilder = SpannableStringBuilder(spanText)
        // Each URLSpan is swapped for a LinkClickSpan over the same range. Offsets are read from
        // spanText, which has the same text as the spannable copy, so they line up.
        for (span in spans) {
            spannable.removeSpan(span)
            spannable.setSpan(
                LinkClickSpan(
                    activity as Activity,
                    span.url
                ),
                spanText.getSpanStart(span),
                spanText.getSpanEnd(span),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        binding.tvVipAgreement.text = spannable
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.tvVipAgreement.movementMethod = LinkMovementMethod.getInstance()

        getVipPricesV2()
        getCoupons()
        // errorCode 0 runs paySuccessService with isShowDilog left false, so this one-time payment
        // path never opens the after-pay banner dialog. Any other code is only logged.
        RxBus.rxBus.ofType(WechatPayEvent::class.java).registerInBus({
            if (it.errorCode == 0) {
                paySuccessService()
            } else {
                payFail()
            }
        }, AndroidSchedulers.mainThread(), this, this)
        loadBanner()
    }

    /**
     * Reloads everything shown on the page. Only the getVipPricesV2 callbacks end the
     * pull-to-refresh animation, with success or failure.
     */
    private fun refreshData() {
        ApiManager.getInstance().getAllBannerFormSever()
        getVipPayRecord()
        getVipPricesV2()
        getCoupons()
        ApiManager.getInstance().refreshUserData()
    }

    /**
     * The coupon row shows while the user holds unused coupons; its tap offers them to choose from.
     */
    private fun getCoupons() {
        // The list is replaced, not merged. Errors are ignored, so after a failure the row keeps
        // its previous visibility.
        ApiManager.getInstance().getCouponsByStatus(1, {
            coupons.clear()
            coupons.addAll(it.items)
            binding.cLCoupon.visibility = if (coupons.isEmpty()) View.GONE else View.VISIBLE
        }, { _, _ ->
        }, activity as LifecycleOwner)
    }

    /**
     * Back closes an open enter dialog first, then an open after-pay dialog. Only after that does
     * it consider the exit dialog or leave.
     */
    override fun onBackPressed() {
        if (vipEnterNoticeDialog != null && vipEnterNoticeDialog!!.isShowing) {
            vipEnterNoticeDialog?.dismiss()
            return
        }
        if (vipAfterPayNoticeDialog != null && vipAfterPayNoticeDialog!!.isShowing) {
            vipAfterPayNoticeDialog?.dismiss()
            return
        }
        // The exit dialog is shown only on the first back press that reaches here. After it is
        // dismissed, the next back press leaves the screen, and a back press while it shows does
        // nothing.
        if (bannerForExit != null) {
            if (vipExitNoticeDialog == null) {
                vipExitNoticeDialog = VipExitNoticeDialog(activity as Activity, bannerForExit!!)
                vipExitNoticeDialog?.show()
                return
            } else {
                if (vipExitNoticeDialog!!.isShowing) {
                    return
                }
            }
        }
        super.onBackPressed()
    }

    /**
     * Sorts the returned banners by expandConfig.triCondition. Banners without expandConfig, or
     * with any other condition, are ignored, and errors are ignored too.
     */
    private fun loadBanner() {
        ApiManager.getInstance().getBannerAndFilterByPopSetting(
            13,
            {
                //常规banner
                for (bannerResp in it) {
                    val expandConfig = bannerResp.expandConfig
                    if (expandConfig != null) {
                        when (expandConfig.triCondition) {
                            1 -> {
                                this.bannerForEnter = bannerResp
                            }
                            3 -> {
                                this.bannerForAfterPay = bannerResp
                            }
                            2 -> {
                                this.bannerForExit = bannerResp
                            }
                        }
                    }
                }
                if (this.bannerForEnter != null) {
                    // The banner is copied before posting, so the queued show uses this value even
                    // if the field changes later. Any exception while showing is swallowed.
                    val banner = this.bannerForEnter
                    handler.post {
                        try {
                            this.vipEnterNoticeDialog =
                                VipNoticeDialog(activity as Activity, banner!!)
                            this.vipEnterNoticeDialog?.show()
                        } catch (e: Exception) {
                        }
                    }
                }
            },
            {
            },
            this
        )
    }

    /**
     * Asks the server for a banner tied to the paid price and the payment mode. An empty list, a
     * failed request or a banner already marked as seen goes straight to paySuccess. Otherwise a
     * Common2Dialog is shown: its first callback opens ServicePolicyActivity, its second records
     * the banner id as seen and continues, and its last continues. An exception here is only
     * printed, and paySuccess is not called.
     */
    private fun paySuccessService(isShowDilog: Boolean = false) {
        ApiManager.getInstance().getBannerForAfterVipBuySuccess(
            this.payPriceId,
            this.isVipContinuous,
            {
                if (it.isNotEmpty()) {
                    try {
                        val resp = it.firstOrNull()
                        if (resp == null || UserDataManager.getManager().getVipEndServiceShow(resp.id)) {
                            this.paySuccess(isShowDilog)
                        } else {
                            val dialog = Common2Dialog(
                                this,
                                resp,
                                {
                                    ServicePolicyActivity.startActivity(activity)
                                },
                                {
                                    val bannerForAfterPayTemp = resp
                                    if (UserDataManager.getManager().getVipEndServiceShow(
                                            bannerForAfterPayTemp.id
                                        ).not()
                                    ) {
                                        UserDataManager.getManager().saveVipEndServiceShow(
                                            bannerForAfterPayTemp.id, true
                                        )
                                    }
                                    this.paySuccess(isShowDilog)
                                }
                            ) {
                                this.paySuccess(isShowDilog)
                            }
                            dialog.show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    this.paySuccess(isShowDilog)
                }
            },
            {
                this.paySuccess(isShowDilog)
            },
            this
        )
    }

    fun paySuccess(isShowDilog: Boolean = false) {
        // User data is refreshed after 500 ms, and again when the after-pay dialog is dismissed.
        handler.postDelayed({
            ApiManager.getInstance().refreshUserData()
        }, 500)
        if (isShowDilog) {
            if (bannerForAfterPay != null) {
                // The dismiss listener is attached only when the dialog is created, and it stays
                // in place when the dialog is shown again later.
                if (vipAfterPayNoticeDialog == null) {
                    vipAfterPayNoticeDialog =
                        VipNoticeDialog(activity as Activity, bannerForAfterPay!!)
                    vipAfterPayNoticeDialog?.setOnDismissListener { ApiManager.getInstance().refreshUserData() }
                    vipAfterPayNoticeDialog?.show()
                } else {
                    if (!vipAfterPayNoticeDialog!!.isShowing) {
                        vipAfterPayNoticeDialog?.show()
                    }
                }
            }
        }
    }

    /**
     * Failure is only logged, and nothing changes on screen.
     */
    private fun payFail() {
        LogUtils.d("支付", "支付失败")
    }


    /**
     * Sends two independent requests whose replies may arrive in either order; each one redraws
     * the part of the page it affects. Because onResume calls this, coming back from the WeChat
     * signing page checks the contract state again.
     */
    private fun getVipPayRecord() {
        ApiManager.getInstance().checkIsHasPayContractsOrder({
            if (!isRegIn10Days) {
                isFirstBuyVip = !it.ever
                vipPriceAdapter.setIsFirstBuyVip(isFirstBuyVip)
            }
            isFirstBuyVipTrue = !it.ever
            displaySelectedPrice()
        }, { _, _ ->
        }, activity as LifecycleOwner)

        ApiManager.getInstance().getVipWxContractState({
            // The previous state is copied before being overwritten so a change can be seen. For
            // example, false before and true now runs paySuccessService(true), while true before
            // and true now does nothing. The flag is cleared on any reply, so each signing attempt
            // is checked once.
            val isHasOpenVipContinuous = isHasOpenVipContinuous
            this.isHasOpenVipContinuous = it.isHasOpenContract
            if (isNeedShowVipContinuousResult) {
                isNeedShowVipContinuousResult = false
                if (isHasOpenVipContinuous.not() && this.isHasOpenVipContinuous) {
                    paySuccessService(true)
                }
            }
            displayUserInfo()
        }, { _, _ ->
        }, activity as LifecycleOwner)
    }

    /**
     * Replaces the price list. When priceId is positive, the first item with that id becomes
     * selected; otherwise the adapter keeps its previous index, which displaySelectedPrice guards
     * against going out of range.
     */
    private fun setVipPriceData(result: ArrayList<VipPriceV2Resp>) {
        vipPriceData.clear()
        vipPriceData.addAll(result)
        if (priceId > 0) {
            val size = vipPriceData.size
            if (size > 0) {
                for (index in 0 until (size)) {
                    val item = vipPriceData.getOrNull(index)
                    if (item != null && item.id == priceId) {
                        vipPriceAdapter.selectedPosition = index
                        break
                    }
                }
            }
        }
        vipPriceAdapter.notifyDataSetChanged()
        val dp_30 = resources.getDimensionPixelOffset(R.dimen.dp_30)
        val width = ScreenUtils.getScreenWidth(activity as Context)
        //10为vertical_spacing的间隔
        val itemHeight = (width - dp_30) * 1.0 / 3 / 0.715
        val temp = vipPriceData.size
        // Ceiling of items / 3. For example, 7 items give (7 - 1) / 3 + 1 = 3 rows, 6 items give 2
        // rows, and an empty list gives 0 rows.
        val line = if (temp > 0) {
            if (temp % 3 == 0) {
                temp / 3
            } else {
                (temp - temp % 3) / 3 + 1
            }
        } else {
            0
        }
        var vSpace = 0
        if (line > 1) {
            vSpace = resources.getDimensionPixelOffset(R.dimen.dp_10) * line
        }
        // Continuing the example, 3 rows of 461.5 px plus 3 × 30 px spacing plus 1 gives 1475.6,
        // stored as 1475. An empty list gives a height of 1.
        val totalHeight = itemHeight * line + vSpace + 1
        val lp = binding.rvPrice.layoutParams
        lp.height = totalHeight.toInt()
        binding.rvPrice.layoutParams = lp
        binding.llContinuousAlert.isSelected = isVipContinuous
        displaySelectedPrice()
    }

    /**
     * On success it ends the refresh and renders the new prices. On failure it ends the refresh as
     * failed and toasts the server message.
     */
    private fun getVipPricesV2() {
        ApiManager.getInstance().getVipPricesV2({
            binding.smartRefreshLayout.finishRefresh()
            setVipPriceData(it)
        }, { _, msg ->
            binding.smartRefreshLayout.finishRefresh(false)
            toast(msg)
        }, this)
    }

    /**
     * An index out of range, for example before any prices have loaded, is swallowed and the old
     * texts stay on screen.
     */
    private fun displaySelectedPrice() {
        val selectedPosition = vipPriceAdapter.selectedPosition
        try {
            val item = vipPriceData[selectedPosition]
            displaySelectedPrice(item)
        } catch (e: Exception) {

        }
    }

    /**
     * Price fields are integers scaled by 100, so for example 1990 becomes 19.9 before
     * AppNumValueUtils formats it. In contract mode the strike price is shown, the main price is
     * firstPrice only for a first buy with a non-empty firstRemark and contractPrice otherwise,
     * and the button uses contractName. In one-time mode the strike price is hidden, the main
     * price is price, and the button uses name.
     */
    fun displaySelectedPrice(item: VipPriceV2Resp) {
        selectPayNum = item.name
        val price = AppNumValueUtils.getVipPriceMoney(item.contractPrice.toDouble() / 100)
        binding.tvStrikePrice.text =
            "￥" + AppNumValueUtils.getVipPriceMoney(item.orginPrice.toDouble() / 100)
        if (isVipContinuous) {
            binding.tvVipSelect.text = getString(
                R.string.vip_select_alert,
                price,
                item.contractName.replace("连续包", "")
            )
            if (isFirstBuyVip) {
                if (!TextUtils.isEmpty(item.firstRemark)) {
                    binding.tvVipPrice.text =
                        AppNumValueUtils.getVipPriceMoney(item.firstPrice.toDouble() / 100)
                } else {
                    binding.tvVipPrice.text =
                        AppNumValueUtils.getVipPriceMoney(item.contractPrice.toDouble() / 100)
                }
                binding.btnPayVip.text = "开通${item.contractName}会员"
            } else {
                binding.tvVipPrice.text =
                    AppNumValueUtils.getVipPriceMoney(item.contractPrice.toDouble() / 100)
                binding.btnPayVip.text = "续费${item.contractName}会员"
            }
            binding.tvStrikePrice.visibility = View.VISIBLE
        } else {
            binding.tvStrikePrice.visibility = View.GONE
            binding.tvVipPrice.text = AppNumValueUtils.getVipPriceMoney(item.price.toDouble() / 100)
            binding.tvVipSelect.text = getString(
                R.string.vip_unselect_alert,
                price,
                item.contractName.replace("连续包", "")
            )

            if (isFirstBuyVip) {
                binding.btnPayVip.text = "开通${item.name}会员"
            } else {
                binding.btnPayVip.text = "续费${item.name}会员"
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including coming back from WeChat.
        displayUserInfo()
        getVipPayRecord()
    }

    override fun onDestroy() {
        // Drops the queued enter-dialog show and the delayed user refresh so they cannot run after
        // the screen is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun displayUserInfo() {
        CacheManager.getInstance().getUserInfo {
            //加载头像
            binding.ivAvatar.loadImage(
                it.photo,
                R.drawable.ic_default_avatar,
                R.drawable.ic_default_avatar
            )
            //设置昵称
            binding.tvNickName.text = it.nickname

            //设置过期时间
            if (it.isVip_2) {
                // For userType 2, the server-provided banner text replaces the expiry date.
                if (it.userType == 2) {
                    binding.tvVipExpireTime.text = it.userBannerTxt
                } else {
                    val builder = StringBuilder(TimeUtils.formatMillisecondsToDate(it.vipExpireDate))
                    builder.append("到期")
                    if (isHasOpenVipContinuous) builder.append("，").append("已开启自动续费")
                    binding.tvVipExpireTime.text = builder
                }
                setVipColorText(R.color.vip_color)
                binding.cLVipTop.setBackgroundResource(R.mipmap.bg_vip_top)
            } else {
                //设置会员过期时间
                val currentTimeMillis = LorlavexSystem.currentTimeMillis()
                // Only a positive expiry date in the past gets a day count, taken from
                // TimeUtils.differentDays. Zero or a future date falls through to the generic
                // expired text.
                if (it.vipExpireDate > 0 && it.vipExpireDate < currentTimeMillis) {
                    val days = TimeUtils.differentDays(it.vipExpireDate, currentTimeMillis)
                    binding.tvVipExpireTime.text = "您的会员已过期" + days + "天"
                } else {
                    binding.tvVipExpireTime.text = "会员已到期"
                }
                setVipColorText(R.color.vip_un_color)
                binding.cLVipTop.setBackgroundResource(R.mipmap.bg_vip_un_top)
            }

            //更新旧的
            oldUserType = it.userType
            oldFreeWatchDeadlineTime = it.freeWatchDeadlineTime
            oldIsFreeWatchTimeOutRemind = it.isFreeWatchTimeOutRemind
            oldVipExpireDate = it.vipExpireDate
        }
    }

    /**
     * Applies one colour resource to the nickname, expiry line and both reminder texts, so member
     * and non-member headers stay consistent.
     */
    private fun setVipColorText(resourceId: Int) {
        binding.tvNickName.setTextColor(resources.getColor(resourceId))
        binding.tvVipExpireTime.setTextColor(resources.getColor(resourceId))
        binding.tvVipRemind1.setTextColor(resources.getColor(resourceId))
        binding.tvVipRemind2.setTextColor(resources.getColor(resourceId))
    }


    override fun onViewClick(v: View) {
        when (v) {
            binding.llContinuousAlert -> {
                // Switching mode discards the chosen coupon, both its id and its label, so the
                // next order is sent with -1.
                this.couponUserId = -1
                binding.tvCoupon.text = ""
                isVipContinuous = !isVipContinuous
                vipPriceAdapter.setIsVipContinuous(isVipContinuous)
                binding.ivVipContinuous.isSelected = isVipContinuous
                displaySelectedPrice()
            }
            binding.llOpenVip -> {
                try {
                    // Pays for the adapter's selected item through the path chosen by
                    // isVipContinuous. A bad index is printed and nothing is sent.
                    val priceResp = vipPriceData[vipPriceAdapter.selectedPosition]
                    if (isVipContinuous) {
                        wechatPayForContractPure(priceResp.id)
                    } else {
                        wechatPay(priceResp.id)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            binding.btnUserAgreement -> {
                ServicePolicyActivity.startActivity(activity, isVip = true)
            }
            binding.btnAutoRenewAgreement -> {
                if (!TextUtils.isEmpty(vipContractH5Url)) {
                    WebViewActivity.startActivity(activity, vipContractH5Url)
                }
            }
            binding.tvCall -> {
                call()
            }
            binding.cLCoupon -> {
                CouponSelectActivity.startActivity(activity as Activity, coupons)
            }
        }
    }

    private fun call() {
        try {
            // ACTION_DIAL only pre-fills the dialer, so no call permission is needed. A failure to
            // start it, such as no dialer being present, is swallowed.
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:" + UserDataManager.getManager().contactUsPhone)
            intent.data = data
            startActivity(intent)
        } catch (e: Exception) {

        }
    }


    /**
     * When positive, setVipPriceData preselects the price item with this id.
     */
    @JvmField
    var priceId = -1L
    /**
     * Id of the last price sent for payment, used by paySuccessService to look up the after-pay
     * banner.
     */
    var payPriceId = -1L
    /**
     * Checks WeChat payment support, creates the order on the server with the current coupon, then
     * hands the signed fields to WeChat. A server error closes the progress dialog and shows the
     * message.
     */
    private fun wechatPay(
        priceId: Long
    ) {
        if (!WxApiUtils.getInstance(activity as Context).isPaySupported()) {
            toast("您还未安装微信")
            return
        }
        showProgressDialog("正在打开微信")
        this.payPriceId = priceId
        ApiManager.getInstance().addVipOrderWechatV2(priceId, couponUserId,
            {
                dismissProgressDialog()
                sendWeChatRequeset(it)
            },
            { _, msg ->
                dismissProgressDialog()
                showSingleDialog("微信支付", msg)
            },
            activity as LifecycleOwner
        )
    }

    /**
     * Every field comes from the server-signed order except packageValue, which WeChat app payment
     * requires to be "Sign=WXPay". initViews subscribes to WechatPayEvent to handle the outcome.
     */
    private fun sendWeChatRequeset(result: VipOrderWechatResp) {
        val req = PayReq()
        req.appId = result.appid
        req.partnerId = result.mchId
        req.prepayId = result.prepayId
        req.packageValue = "Sign=WXPay"
        req.nonceStr = result.nonceStr
        req.timeStamp = result.timestamp
        req.sign = result.sign

        WxApiUtils.getInstance(activity as Context).sendReq(req)
        toast("正在打开微信")
    }

    /**
     * Starts contract signing through WeChat's business webview, identified by pre_entrustweb_id.
     * The outcome is not reported on the bus; it is found by getVipPayRecord after the screen
     * resumes.
     */
    private fun wechatPayForContractPure(priceId: Long) {
        if (!WxApiUtils.getInstance(activity as Context).isPaySupported()) {
            toast("您还未安装微信")
            return
        }
        this.payPriceId = priceId
        showProgressDialog("正在打开微信")
        ApiManager.getInstance().applyVipContractPure(priceId, couponUserId, false,
            {
                dismissProgressDialog()
                //调用微信
                val req = WXOpenBusinessWebview.Req()
                req.businessType = it.businessType
                val map = HashMap<String, String>()
                map["pre_entrustweb_id"] = it.preEntrustWebId
                req.queryInfo = map
                // Must be set before sendReq so that the contract-state reply after returning from
                // WeChat treats a newly opened contract as a successful purchase.
                isNeedShowVipContinuousResult = true
                WxApiUtils.getInstance(activity as Context).sendReq(req)
                toast("正在打开微信")
            },
            { _, msg ->
                dismissProgressDialog()
                showSingleDialog("微信支付", msg)
            },
            activity as LifecycleOwner
        )
    }

    companion object {
        /**
         * The default of -1 means no price is preselected.
         */
        fun startActivity(activity: Activity, priceId: Long = -1) {
            val intent = Intent(activity, VipActivity::class.java)
            intent.putExtra("priceId", priceId)
            activity.startActivity(intent)
        }
    }
}
