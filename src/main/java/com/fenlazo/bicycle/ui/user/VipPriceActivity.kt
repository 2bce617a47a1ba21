/*
 * Shows one VIP price option passed in by the caller and starts payment for it. The price arrives
 * as a serializable extra, which initViews reads to fill the title and prices and to set priceId.
 * The submit button then asks the server for a WeChat order and passes its fields to the WeChat
 * SDK. The payment result comes back later as a WechatPayEvent on RxBus, subscribed in onCreate,
 * and opens a success or failure dialog.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.tencent.mm.opensdk.modelpay.PayReq
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.analytics.AnalyticsManager
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.VipOrderWechatResp
import com.fenlazo.support.api.resp.VipPriceV2Resp
import com.fenlazo.support.event.WechatPayEvent
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.AppNumValueUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import lorlavex.yesoulmobile.databinding.ActivityUserVipPriceBinding
import lorlavex.yesoulmobile.wxapi.WxApiUtils

class VipPriceActivity : BaseActivity() {
    companion object {
        fun startActivity(activity: Activity, vipPrice: VipPriceV2Resp) {
            val intent = Intent(activity, VipPriceActivity::class.java)
            intent.putExtra("vipPrice", vipPrice)
            activity.startActivity(intent)
        }
    }
    private val binding by lazy { ActivityUserVipPriceBinding.inflate(layoutInflater) }
    /**
     * Stays 0 until initViews reads the extra; wechatPay sends it as the order's price id.
     */
    private var priceId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The payment outcome does not come from the order call; it arrives through this
        // subscription after WeChat returns to the app, and is handled on the main thread.
        RxBus.rxBus.ofType(WechatPayEvent::class.java)
                .registerInBus({
                    // Only errorCode 0 counts as success; any other code shows the failure dialog.
                    if (it.errorCode == 0) {
                        paySuccess()
                    } else {
                        payFail()
                    }
                }, AndroidSchedulers.mainThread(), this, this)
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        binding.btnAlipay.setOnClickListener(onClickListener)
        binding.btnWechat.setOnClickListener(onClickListener)
        binding.btnSubmit.setOnClickListener(onClickListener)
        binding.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

        try {
            val resp = intent.getSerializableExtra("vipPrice") as VipPriceV2Resp
            // The struck-through original price is hidden unless it is higher than the actual
            // price, e.g. orginPrice 1990 with price 1990 hides it.
            if (resp.orginPrice <= resp.price) {
                binding.tvOriginalPrice.visibility = View.GONE
            }
            priceId = resp.id
            binding.tvVipPriceTitle.text = resp.name
            // Prices are in cents and are divided by 100.0 before formatting, so 1990 is shown
            // from 19.9.
            binding.tvPrice.text = AppNumValueUtils.getVipPriceMoney(resp.price / 100.0)
            binding.tvOriginalPrice.text = "原价${AppNumValueUtils.getVipPriceMoney(resp.orginPrice / 100.0)}"
        } catch (e: Exception) {
            // Any exception while reading the extra, including a missing extra whose null fails
            // the cast, closes the screen.
            finish()
        }
    }

    private fun paySuccess() {
        // Reloads the user data so the new VIP status is fetched after payment.
        ApiManager.getInstance().refreshUserData()
        showSingleDialog("VIP会员", "支付成功") { dialog, _ ->
            dialog.dismiss()
            finish()
        }
    }

    private fun payFail() {
        showSingleDialog("VIP会员", "支付失败")
    }

    private fun wechatPay() {
        // Checks WeChat pay support before any order is created on the server.
        if (!WxApiUtils.getInstance(activity).isPaySupported()) {
            showSingleDialog("微信支付", "您未安装最新版本微信，不支持微信支付，请安装或升级微信版本")
            return
        }
        showProgressDialog("正在跳转微信支付")
        ApiManager.getInstance().addVipOrderWechatV2(priceId, -1, { result: VipOrderWechatResp ->
            dismissProgressDialog()
            val request = PayReq()
            request.appId = result.appid
            request.partnerId = result.mchId
            request.prepayId = result.prepayId
            request.packageValue = "Sign=WXPay"
            request.nonceStr = result.nonceStr
            request.timeStamp = result.timestamp
            request.sign = result.sign
            // sendReq only opens WeChat; success or failure is reported later through the RxBus
            // event.
            WxApiUtils.getInstance(activity).sendReq(request)
            toast("调用微信支付")
        }, { _: String, msg: String ->
            dismissProgressDialog()
            showSingleDialog("微信支付", msg)
        }, activity as LifecycleOwner)
    }

    override fun onViewClick(v: View) {
        when (v) {
            binding.btnWechat -> {
                binding.rbPayWechat.isChecked = true
                binding.rbPayAlipay.isChecked = false
            }
            binding.btnAlipay -> {
                binding.rbPayWechat.isChecked = false
                binding.rbPayAlipay.isChecked = true
            }
            binding.btnSubmit -> {
                val map: MutableMap<String, String> = HashMap()
                map["name"] = "pay_topay_click"
                AnalyticsManager.onEventObject(activity, "button_click", map)

                // If the Alipay option is not checked, submit always goes to WeChat pay.
                if (binding.rbPayAlipay.isChecked) {
                    alipay()
                } else {
                    wechatPay()
                }
            }
        }
    }

    private fun alipay() {

    }
}
