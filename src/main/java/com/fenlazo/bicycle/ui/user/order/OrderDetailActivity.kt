/*
 * Shows one order fetched by its number, switches its buttons and status text by the order's
 * status code, and runs cancel, confirm-receipt and WeChat prepay actions through ApiManager.
 * initViews subscribes to WechatPayEvent, reads the intent extras, stores the loaded order in
 * userOrderResp and then calls setOrderStateUI. The later actions all read userOrderResp, so they
 * need that load to have finished first. setOrderStateUI owns the countdown disposable, disposing
 * the previous one on each call, and onDestroy disposes it too. A successful cancel or payment
 * posts an OrderStateEvent on RxBus carrying the order number.
 */
package com.fenlazo.bicycle.ui.user.order

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.viewbinding.ViewBinding
import com.tencent.mm.opensdk.modelpay.PayReq
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.NewCommonDialog
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.ProductOrder
import com.fenlazo.support.api.resp.UserOrderResp
import com.fenlazo.support.event.OrderStateEvent
import com.fenlazo.support.event.WechatPayEvent
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.LorlavexSystem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityOrderDetailBinding
import lorlavex.yesoulmobile.wxapi.WxApiUtils

class OrderDetailActivity : BaseActivity() {

    /**
     * Inflated on first access; getViewBinding returns this same instance, so every view reference
     * below points at one inflated tree.
     */
    private val binding by lazy { ActivityOrderDetailBinding.inflate(layoutInflater) }

    /**
     * Countdown subscription for the pending-payment state; stays null until state 10 starts a
     * timer.
     */
    private var disposable: Disposable? = null

    private var orderType = 0

    companion object {

        /**
         * initViews reads both extras back under these same keys, and orderType falls back to 0
         * when it is absent.
         */
        fun startActivity(context: Context, orderNo: String, orderType: Int) {
            context.startActivity(
                Intent(context, OrderDetailActivity::class.java)
                    .putExtra("orderNo", orderNo)
                    .putExtra("orderType", orderType))
        }
    }

    /**
     * Set only in the getOrderDetail success callback. The logistics, cancel, confirm, event and
     * countdown paths read it with !!, so they require the order to be loaded first.
     */
    internal var userOrderResp: UserOrderResp? = null

    override fun initViews() {
        this.setTitle("订单详情")
        // The payment result arrives here asynchronously after wechatPay hands off to the WeChat
        // app; errorCode 0 counts as success.
        RxBus.rxBus.ofType(WechatPayEvent::class.java)
            .registerInBus({
                if (it.errorCode == 0) {
                    toast("支付成功")
                    // Moves the screen to state 20 locally without refetching the order, which
                    // also disposes any running countdown.
                    setOrderStateUI(20)
                    sendEvent()
                } else {
                    toast("支付失败")
                }
            }, AndroidSchedulers.mainThread(), this, this)
        val orderNo = intent.getStringExtra("orderNo")
        orderType = intent.getIntExtra("orderType", 0)
        // With a missing or empty orderNo nothing is loaded, but the click listeners below are
        // still attached.
        if (!orderNo.isNullOrEmpty()) {
            showProgressDialog("")
            ApiManager.getInstance().getOrderDetail(
                orderNo = orderNo,
                onSuccess = {
                    dismissProgressDialog()
                    this.userOrderResp = it
                    setOrderStateUI(it.orderStatus)
                    binding.apply {
                        tvRecipient.text = it.receiverName + "   " + it.receiverTel
                        tvReceivingAddress.text = it.receiverAddress
                        tvCommodityCount.text = "x${it.totalSkuNumber}"
                        tvUserPayPrice.text = AppNumValueUtils.getCommodityPrice(it.payTotalFee, it.payPoint)
                        tvCommodityExpress.text = it.expressName
                        // The fee is divided by 100 and formatted to two decimals, so a
                        // payExpressPrice of 1250 shows as 12.50元.
                        tvExpressPrice.text = "${DecimalFormat("0.00").format(it.payExpressPrice / 100f)}元"
                        if (it.mallOrderSkuList.isNullOrEmpty().not()) {
                            // Only the first SKU is displayed; the quantity shown comes from
                            // totalSkuNumber, not from the list size.
                            val sku = it.mallOrderSkuList[0]
                            ivCommodity.loadImage(sku.detailUrl)
                            tvCommodityName.text = sku.productName
                            // An empty SKU name hides the SKU row instead of leaving a blank line.
                            if (sku.skuName.isEmpty()) {
                                tvCommoditySku?.visibility = View.GONE
                            } else {
                                tvCommoditySku.text = sku.skuName
                                tvCommoditySku?.visibility = View.VISIBLE
                            }
                            tvCommodityPrice.text =
                                AppNumValueUtils.getCommodityPrice(sku.orderPrice,  sku.orderPoint)
                        }
                        tvOrderNo.text = "订单编号：${it.orderNo}"
                        tvOrderCreateTime.text = "下单时间：${
                            SimpleDateFormat("yyyy-MM-dd  HH:mm:ss").format(Date(it.createTime))
                        }"
                        // Only payTargetCode 1 is labelled as WeChat Pay; every other value is
                        // labelled as system payment.
                        tvPayWay.text = "支付方式：${if (it.payTargetCode == 1) "微信支付" else "系统支付"}"
                    }
                },
                onFail = { _, msg ->
                    dismissProgressDialog()
                    toast(msg)
                },
                this)
        }
        binding.btnLogistics.setOnClickListener(this)
        binding.btnCancelOrder.setOnClickListener(this)
        binding.btnConfirmReceive.setOnClickListener(this)
        binding.btnPay.setOnClickListener(this)
    }

    override fun onViewClick(v: View) {
        // Buttons are told apart by comparing the clicked view with the binding's views.
        if (v == binding.btnLogistics) {
            LogisticsActivity.startActivity(context, userOrderResp!!)
        } else if (v == binding.btnCancelOrder) {
            // The dialog is created once on first use and reused; the isShowing check stops a
            // double tap from showing it twice.
            if (cancelOrderDialog.isShowing.not()) {
                cancelOrderDialog.show()
            }
        } else if (v == binding.btnConfirmReceive) {
            if (confirmDialog.isShowing.not()) {
                confirmDialog.show()
            }
        } else if (v == binding.btnPay) {
            // Pay does nothing until the order is loaded; the prepay response is passed straight
            // to wechatPay.
            userOrderResp?.run {
                ApiManager.getInstance().orderPrePay(orderNo = this.orderNo,
                    onSuccess = {
                        wechatPay(it)
                    },
                    onFail = { _, msg ->
                        toast(msg)
                    },
                    this@OrderDetailActivity)
            }
        }
    }

    private val cancelOrderDialog by lazy {
        NewCommonDialog.Builder(this).apply {
            setButtonText("取消订单", "我再想想")
            setTitle("取消订单")
            // orderCancel runs only when couponid is true.
            setOnClickListener { dialog, couponid ->
                if (couponid) {
                    orderCancel()
                }
            }
            setMessage("取消后将无法恢复，是否继续？")
        }.create()
    }

    private val confirmDialog by lazy {
        NewCommonDialog.Builder(this).apply {
            setButtonText("确认收货", "我再想想")
            setMessage("请确认您是否已收到商品？")
            // On success the screen moves to state 40 locally; unlike cancel and payment, this
            // path posts no OrderStateEvent.
            setOnClickListener { dialog, couponid ->
                if (couponid) {
                    showProgressDialog("确认中")
                    ApiManager.getInstance().orderConfirm(userOrderResp!!.orderNo,
                        onSuccess = {
                            dismissProgressDialog()
                            setOrderStateUI(40)
                        },
                        onFail = { _, msg ->
                            dismissProgressDialog()
                            toast(msg)
                        },
                        this@OrderDetailActivity)
                }
            }
        }.create()
    }

    /**
     * showToast is false only for the automatic cancel in setOrderStateUI when the payment
     * deadline has already passed. On success the event is posted before the UI switches to state
     * 50.
     */
    private fun orderCancel(showToast: Boolean = true) {
        showProgressDialog("取消中")
        ApiManager.getInstance().orderCancel(userOrderResp!!.orderNo,
            onSuccess = {
                dismissProgressDialog()
                if (showToast) {
                    toast("已取消订单")
                }
                sendEvent()
                setOrderStateUI(50)
            },
            onFail = { _, msg ->
                dismissProgressDialog()
                toast(msg)
            },
            this)
    }

    private fun sendEvent() {
        RxBus.send(OrderStateEvent(userOrderResp!!.orderNo))
    }

    /**
     * Each call first disposes the previous countdown, so at most one timer runs. The text colour
     * is reset before the when, so only state 10 ends up red. A state with no branch leaves every
     * view as it was. Branches 40 to 61 do not touch btnCancelOrder, btnPay or btnConfirmReceive,
     * so those buttons keep whatever visibility an earlier call gave them.
     */
    private fun setOrderStateUI(state: Int) {
        disposable?.dispose()
        binding.tvOrderState.setTextColor(Color.parseColor("#111111"))
        when (state) {
            //待支付
            10 -> {
                binding.llProcessOrder?.visibility = View.VISIBLE
                binding.tvOrderTip?.visibility = View.VISIBLE
                binding.btnLogistics?.visibility = View.GONE
                binding.btnCancelOrder?.visibility = View.VISIBLE
                binding.btnPay?.visibility = View.VISIBLE
                binding.btnConfirmReceive?.visibility = View.GONE
                binding.tvOrderState.apply {
                    text = "待支付"
                    setTextColor(Color.parseColor("#F82427"))
                }
                // Remaining seconds are found by integer division: a deadline 125,500 ms away
                // gives 125. A negative value cancels the order at once, and 0 still goes to the
                // timer branch.
                val lastTime = (userOrderResp!!.payExpireTime - LorlavexSystem.currentTimeMillis()) / 1000
                if (lastTime < 0) {
                    orderCancel(false)
                } else {
                    // The arguments are start 0, count lastTime, initial delay 0 and period 1
                    // second, so the ticks are 0 to lastTime-1, one per second. With lastTime 125
                    // the first tick shows 124 s left, which is 00:02:04, and the last tick shows
                    // 00:00:00.
                    disposable = Observable.intervalRange(0,
                        lastTime,
                        0,
                        1,
                        TimeUnit.SECONDS
                    ).map {
                        // seconds left after this tick
                        val timeMinute = (lastTime - it - 1).div(60).toLong()
                        // Minutes and seconds are split out so that the when can zero-pad each
                        // field on its own; 2 and 4 become 02 and 04.
                        val timeSecond = (lastTime - it - 1).rem(60).toLong()
                        when {
                            (timeMinute < 10) && (timeSecond < 10) -> "订单将于 00:0$timeMinute:0$timeSecond 后关闭"
                            (timeMinute < 10) -> "订单将于 00:0$timeMinute:$timeSecond 后关闭"
                            (timeSecond < 10) -> "订单将于 00:$timeMinute:0$timeSecond 后关闭"
                            else -> "订单将于 00:$timeMinute:$timeSecond 后关闭"
                        }
                    }.observeOn(AndroidSchedulers.mainThread())
                        .doFinally {
                            // When the countdown finishes, the order is shown as cancelled locally
                            // and no server call is made.
                            setOrderStateUI(50)//要放在主线程
                        }
                        .subscribe { s ->
                            binding.tvOrderTip.text = s
                        }
                }
            }
            //待发货
            20 -> {
                binding.tvOrderTip?.visibility = View.VISIBLE
                binding.btnLogistics?.visibility = View.GONE
                binding.btnCancelOrder?.visibility = View.GONE
                binding.llProcessOrder?.visibility = View.GONE
                binding.btnPay?.visibility = View.GONE
                binding.btnConfirmReceive?.visibility = View.GONE
                // estimatedDeliveryTime is inserted as a count of working days.
                binding.tvOrderTip.text =
                    "一般在下单后${userOrderResp!!.estimatedDeliveryTime}个工作日内发货"
                binding.tvOrderState.text = "已支付，待发货"
            }
            //待收货
            30 -> {
                binding.tvOrderTip?.visibility = View.GONE
                binding.btnLogistics?.visibility = View.VISIBLE
                binding.btnCancelOrder?.visibility = View.GONE
                binding.llProcessOrder?.visibility = View.VISIBLE
                binding.btnPay?.visibility = View.GONE
                binding.btnConfirmReceive?.visibility = View.VISIBLE
                binding.tvOrderState.text = "待收货"
            }
            //已完成
            40 -> {
                binding.tvOrderTip?.visibility = View.GONE
                binding.btnLogistics?.visibility = View.VISIBLE
                binding.llProcessOrder?.visibility = View.GONE
                binding.tvOrderState.text = "已完成"
            }
            //已取消
            50 -> {
                binding.tvOrderTip?.visibility = View.GONE
                binding.btnLogistics?.visibility = View.GONE
                binding.llProcessOrder?.visibility = View.GONE
                binding.tvOrderState.text = "订单已取消"
            }
            //已取消
            60 -> {
                // Refund already returned: the tip is shown with a fixed message, and the state
                // text matches state 50.
                binding.btnLogistics?.visibility = View.GONE
                binding.llProcessOrder?.visibility = View.GONE
                binding.tvOrderTip?.visibility = View.VISIBLE
                binding.tvOrderTip.text = "付款金额已退回原账户"
                binding.tvOrderState.text = "订单已取消"
            }
            //退款中
            61 -> {
                binding.btnLogistics?.visibility = View.GONE
                binding.llProcessOrder?.visibility = View.GONE
                binding.tvOrderTip?.visibility = View.VISIBLE
                // refundArriveTime is read as epoch milliseconds and shown as a date only.
                binding.tvOrderTip.text = "退款中，预计${SimpleDateFormat("yyyy-MM-dd").format(Date(userOrderResp!!.refundArriveTime))}前退回原账户"
                binding.tvOrderState.text = "订单已取消"
            }
        }
    }

    /**
     * Builds a PayReq from the prepay response and hands it to the WeChat SDK; the result comes
     * back through the WechatPayEvent subscription in initViews. When pay is not supported, a
     * dialog asks the user to install or update WeChat. Any exception thrown here is caught and
     * nothing is shown.
     */
    private fun wechatPay(order: ProductOrder) {
        try {
            if (WxApiUtils.getInstance(activity).isPaySupported()) {
                val req = PayReq()
                req.appId = order.appid
                req.partnerId = order.mchId
                req.prepayId = order.prepayId
                // Fixed package value that the WeChat app-pay request uses alongside the
                // server-signed fields.
                req.packageValue = "Sign=WXPay"
                req.nonceStr = order.nonceStr
                req.timeStamp = order.timestamp
                req.sign = order.sign
                WxApiUtils.getInstance(activity).sendReq(req, 0)
                toast("正在打开微信")
            } else {
                showSingleDialog("微信支付", "您未安装最新版本微信，不支持微信支付，请安装或升级微信版本")
            }
        } catch (ignore: Exception) {

        }
    }

    override fun getViewBinding(): ViewBinding = binding

    override fun getLayoutId(): Int = R.layout.activity_order_detail

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops countdown ticks from writing to the binding after the activity is
        // destroyed.
        disposable?.dispose()
    }
}
