/*
 * Shows a checkout screen for one SKU passed in through intent extras, fills in the price,
 * delivery and address sections, then creates the order on submit. initViews reads the extras,
 * draws the price rows through setPrice and setTotalPrice, loads an address through initData and
 * subscribes to WechatPayEvent on the bus. On submit, orderCreate is called with the chosen
 * address; a paid order is handed to WeChat through openWechatPay, and a free one goes straight to
 * the success screen. The WeChat result comes back later as a bus event and leads to paySuccess or
 * payFail, and paySuccess reads the orderNo stored before payment started.
 */
package com.fenlazo.bicycle.ui.shop

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.viewbinding.ViewBinding

import com.tencent.mm.opensdk.modelpay.PayReq
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.extensions.getShowPrice
import com.fenlazo.bicycle.ui.user.UserAddressActivity
import com.fenlazo.bicycle.ui.user.order.UserOrderActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.MallOrderItem
import com.fenlazo.support.api.resp.ProductOrder
import com.fenlazo.support.api.resp.Sku
import com.fenlazo.support.api.resp.UserDeliveryAddressResp
import com.fenlazo.support.event.WechatPayEvent
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.LogUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Date

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityConfirmOrderBinding
import lorlavex.yesoulmobile.wxapi.WxApiUtils

/**
 * Holds the order inputs copied from the intent in mutable fields, so every price and submit step
 * reads those fields rather than the intent.
 */
class ConfirmOrderActivity : BaseActivity() {

    /**
     * 发送微信支付请求时使用的 requestCode
     */
    val wxpayRequestId: Long= 0L
    private val binding: ActivityConfirmOrderBinding by lazy { ActivityConfirmOrderBinding.inflate(LayoutInflater.from(activity)) }
    /**
     * Time of the last accepted or dropped submit tap, in epoch milliseconds; 0 means no tap yet,
     * which lets the first tap pass.
     */
    private var prelongTim: Long=0
    private var curTime: Long=0L
    override fun getViewBinding(): ViewBinding {
        return binding
    }

    /**
     * Must run before any click or bus event, because setPrice, the submit handler and the payment
     * choice all read the fields filled here.
     */
    override fun initViews() {
        // The sku, name, expressName and estimatedDeliveryTime extras are required; a launch
        // without them fails here.
        sku = intent.getSerializableExtra("sku") as Sku
        name = intent.getStringExtra("name")!!
        expressName = intent.getStringExtra("expressName")!!
        estimatedDeliveryTime = intent.getStringExtra("estimatedDeliveryTime")!!
        expressPrice = intent.getIntExtra("expressPrice", 0)
        num = intent.getIntExtra("num", 0)
        productId = intent.getIntExtra("productId", 0)
        binding.llAddAddress.setOnClickListener(onClickListener)
        binding.btnSubmit.setOnClickListener(onClickListener)
        // The price rows are drawn only after num and expressPrice are set, since setPrice
        // multiplies by num and adds expressPrice.
        if (sku != null) {
            setPrice(sku.salePrice, sku.pointPrice)
            // With no SKU name the line under the title is hidden and the title gets a small top
            // padding instead.
            if (TextUtils.isEmpty(sku.skuName)) {
                val tvRemain: View? = binding.tvRemain
                if (tvRemain != null) {
                    tvRemain.visibility = View.GONE
                }
                binding.tvName.setPadding(
                        0,
                        activity.resources.getDimension(R.dimen.dp_9).toInt(), 0, 0
                )
            } else {
                binding.tvRemain.text = sku.skuName
            }
            binding.tvName.text = name
            binding.etGoodNum.setText(num.toString())
            binding.tvExpressName.text = expressName
            binding.tvExpressPrice.text = getShowPrice(expressPrice) + "元"
            binding.receivedTime.text = ("现在下单, 预计" + estimatedDeliveryTime + "送达")
            // The WeChat row is hidden only when both the unit sale price and the delivery fee are
            // 0, the same test the submit handler uses to pick the free order path.
            if (sku.salePrice == 0 && expressPrice == 0) {
                val rlWechat: View? = binding.rlWechat
                if (rlWechat != null) {
                    rlWechat.visibility = View.GONE
                }
            } else {
                val rlWechat: View? = binding.rlWechat
                if (rlWechat != null) {
                    rlWechat.visibility = View.VISIBLE
                }
            }
            if (!TextUtils.isEmpty(sku.skuPics)) {
                binding.ivGoods.loadImage(sku.skuPics)
            }
        }
        initData()

        // 接收微信支付结果通知
        RxBus.rxBus.ofType(WechatPayEvent::class.java).registerInBus({
        if (it.errorCode == 0) {
            paySuccess()
        } else {
            payFail()
        }
    }, AndroidSchedulers.mainThread(), this, this)

    }
    private fun paySuccess() {
        LogUtils.d("支付", "支付成功")
        // Uses orderNo, which openWechatPay or the free order path sets before this runs.
        PaySuccessActivity.startActivity(activity, orderNo)
    }

    private fun payFail() {
        LogUtils.d("支付", "支付失败")
        toast("支付失败")
        UserOrderActivity.startActivity(activity)
    }

    /**
     * Empty until an order is created; set from the server reply before payment or success
     * handling.
     */
    var orderNo: String = ""

    /**
     * Draws the unit price (tvPriceTop) and the order total (tvPrice2); the total counts the
     * delivery fee once and the unit prices num times. Example: num 2, price 1500, coin 0,
     * expressPrice 500 gives a total of 3500 passed to getShowPrice.
     */
    private fun setPrice(price: Int, coin: Int) {
        setTotalPrice(num * price + expressPrice, coin)
        if (coin > 0) {
            if (price > 0) {
                binding.tvPriceTop.text =
                        coin.toString() + "野豆" + " + " + getShowPrice(price) + "元"
            } else {
                // When the sale price is 0, tvPrice2 first shows only the coin total; the next
                // check replaces it if there is a delivery fee.
                binding.tvPrice2.text = (num * coin).toString() + "野豆"
                binding.tvPriceTop.text = coin.toString() + "野豆"
            }
            // Example: coin 10, price 0, num 2, expressPrice 500 makes tvPrice2 read 20 coins plus
            // getShowPrice(500); with no fee it stays coins only.
            if (expressPrice + price > 0) {
                val allSalePrice = expressPrice + price * num
                binding.tvPrice2.text =
                        (coin * num).toString() + "野豆" + " + " + getShowPrice(allSalePrice) + "元"
            }
        } else {
            binding.tvPrice2.text = getShowPrice(num * price + expressPrice) + "元"
            binding.tvPriceTop.text = getShowPrice(price) + "元"
        }
    }

    /**
     * Switches the bottom total between coins only, coins plus money, or money only. The price
     * passed in already includes the delivery fee, while coin is per unit and is multiplied by num
     * here.
     */
    private fun setTotalPrice(price: Int, coin: Int) {
        if (coin > 0) {
            val tvCoinPrice: View? = binding.tvCoinPrice
            if (tvCoinPrice != null) {
                tvCoinPrice.visibility = View.VISIBLE
            }
            val coinUnit: View? = binding.coinUnit
            if (coinUnit != null) {
                coinUnit.visibility = View.VISIBLE
            }
            binding.tvCoinPrice.text = (coin * num).toString()
            if (price > 0) {
                val tvPrice: View? = binding.tvPrice
                if (tvPrice != null) {
                    tvPrice.visibility = View.VISIBLE
                }
                val priceUnit: View? = binding.priceUnit
                if (priceUnit != null) {
                    priceUnit.visibility = View.VISIBLE
                }
                val tvAdd: View? = binding.tvAdd
                if (tvAdd != null) {
                    tvAdd.visibility = View.VISIBLE
                }
                binding.tvPrice.text = getShowPrice(price).toString()
            } else {
                val tvPrice: View? = binding.tvPrice
                if (tvPrice != null) {
                    tvPrice.visibility = View.GONE
                }
                val ivPriceUnit: View? = binding.ivPriceUnit
                if (ivPriceUnit != null) {
                    ivPriceUnit.visibility = View.GONE
                }
                val priceUnit: View? = binding.priceUnit
                if (priceUnit != null) {
                    priceUnit.visibility = View.GONE
                }
                val tvAdd: View? = binding.tvAdd
                if (tvAdd != null) {
                    tvAdd.visibility = View.GONE
                }
            }
        } else {
            val tvCoinPrice: View? = binding.tvCoinPrice
            if (tvCoinPrice != null) {
                tvCoinPrice.visibility = View.GONE
            }
            val coinUnit: View? = binding.coinUnit
            if (coinUnit != null) {
                coinUnit.visibility = View.GONE
            }
            val tvPrice: View? = binding.tvPrice
            if (tvPrice != null) {
                tvPrice.visibility = View.VISIBLE
            }
            val priceUnit: View? = binding.priceUnit
            if (priceUnit != null) {
                priceUnit.visibility = View.VISIBLE
            }
            val tvAdd: View? = binding.tvAdd
            if (tvAdd != null) {
                tvAdd.visibility = View.GONE
            }
            // A money-only order with a zero total still shows a fixed 0.00 rather than an empty
            // field.
            if (price > 0) {
                binding.tvPrice.text = getShowPrice(price).toString()
            } else {
                binding.tvPrice.text = "0.00"
            }
        }
    }

    /**
     * Null until an address is chosen or loaded; submit refuses to create an order while it is
     * null.
     */
    var userAddress: UserDeliveryAddressResp? = null

    /**
     * Reads the saved address id before the request. A default address wins and its id is saved;
     * if several are marked default, the last one in the list stays. Only when none is default is
     * the saved id matched. On failure nothing is set.
     */
    private fun initData() {
        val addressId = UserDataManager.manager.userAddress
        ApiManager.instance.getUserDeliveryAddress(onSuccess = {
            for (a in it) {
                if (a.isDefaultAddress()) {
                    setAddress(a)
                    UserDataManager.manager.saveUserAddress(a.id)
                }
            }
            if (userAddress == null) {
                for (a in it) {
                    if (addressId == a.id) {
                        setAddress(a)
                    }
                }
            }
        }, onFailure = { _: String, _: String ->

        }, activity)

    }

    override fun onViewClick(v: View) {
        if (v == binding.llAddAddress) {
            // The chosen address comes back in onActivityResult under this request code.
            UserAddressActivity.startActivity(activity, REQUEST_CODE_SELECT_USER_ADDRESS)
        } else if (v == binding.btnSubmit) {
            val address = userAddress
            if (address == null) {
                toast("请填写收货地址")
                return
            }
                // Click throttle: the first tap stores its time and goes on to submit. A tap
                // within 5000 ms of the stored time is dropped and becomes the new stored time, so
                // steady tapping keeps being dropped. The first tap after a 5 s gap stores its
                // time and submits.
                if(prelongTim==0L){
                    prelongTim=Date().time
                }else{
                    curTime=Date().time
                    if(curTime-prelongTim<5000){
                        prelongTim=curTime
                        return
                    }
                    prelongTim=curTime
                }
            showProgressDialog("订单生成中")
            // Type 1 marks an order that needs WeChat payment, type 2 a free one; the fee counts
            // once here, not per unit.
            val payType = if (sku.salePrice + expressPrice > 0) 1 else 2
            ApiManager.instance.orderCreate(
                    1, payType, address.consigneePhone, binding.tvAddr.text.toString(),
                    address.consigneeName, arrayListOf(
                    MallOrderItem(sku.skuId, productId, num)
            ), onSuccess = {
                dismissProgressDialog()
                if (it.code != "success") {
                    toast(it.msg)
                    return@orderCreate
                }
                if (sku.salePrice + expressPrice > 0) {
                    // Any order with a positive sale price or delivery fee goes through WeChat,
                    // and the result arrives later through the bus event.
                    openWechatPay(it.data)
                } else {
                    if (it.code == "success") {
                        orderNo = it.data.orderNo
                        paySuccess()
                    } else {
                        toast(it.msg)
                        UserOrderActivity.startActivity(activity)
                    }
                }
            }, onFailure = { _, msg ->
                    toast(msg)
                    dismissProgressDialog()
                }, this)
        }
    }

    /**
     * Builds a WeChat PayReq from the server's signed prepay fields and sends it. orderNo is
     * stored first so paySuccess can read it when the bus event comes back.
     */
    fun openWechatPay(order: ProductOrder) {
        try {
            if (WxApiUtils.getInstance(activity).isPaySupported()) {
                orderNo = order.orderNo
                val req = PayReq()
                req.appId = order.appid
                req.partnerId = order.mchId
                req.prepayId = order.prepayId
                // The WeChat app payment API expects this fixed package value.
                req.packageValue = "Sign=WXPay"
                req.nonceStr = order.nonceStr
                req.timeStamp = order.timestamp
                req.sign = order.sign
                WxApiUtils.getInstance(activity).sendReq(req, wxpayRequestId)
                activity.toast("正在打开微信")
            } else {
                // Without WeChat pay support no request is sent and the order stays unpaid.
                activity.showSingleDialog("微信支付", "您未安装最新版本微信，不支持微信支付，请安装或升级微信版本")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Defaults only; initViews overwrites them from the intent extras.
     */
    var sku: Sku = Sku()
    var num: Int = 0
    var expressName: String =""
    var expressPrice: Int = 0
    var name: String=""
    var estimatedDeliveryTime: String=""
    var productId: Int = 0

    companion object {

        const val REQUEST_CODE_SELECT_USER_ADDRESS = 1
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, ConfirmOrderActivity::class.java))
        }

        /**
         * Puts the extras under the same keys initViews reads, so both sides must change together.
         */
        fun startActivity(
                activity: Activity, sku: Sku, name: String, num: Int, expressName: String,
                expressPrice: Int, productId: Int, estimatedDeliveryTime: String
        ) {
            val intent = Intent(activity, ConfirmOrderActivity::class.java)
            intent.putExtra("sku", sku)
            intent.putExtra("name", name)
            intent.putExtra("num", num)
            intent.putExtra("expressName", expressName)
            intent.putExtra("expressPrice", expressPrice)
            intent.putExtra("productId", productId)
            intent.putExtra("estimatedDeliveryTime", estimatedDeliveryTime)
            activity.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // A picked address arrives as a serialized object under the address extra and replaces
            // the current one.
            if (requestCode == REQUEST_CODE_SELECT_USER_ADDRESS && resultCode == Activity.RESULT_OK) {
                data?.let {
                    val address = it.getSerializableExtra("address") as UserDeliveryAddressResp
                    setAddress(address)
                }
            } else if (requestCode == REQUEST_CODE_SELECT_USER_ADDRESS && resultCode == Activity.RESULT_CANCELED) {
                // When the address screen returns with the userAddressBack flag, the saved id is
                // looked up again; a negative id means none is saved and nothing changes.
                if (data != null && data.getBooleanExtra("userAddressBack", false)) {
                    val addressId = UserDataManager.manager.userAddress
                    if (addressId < 0) return
                    ApiManager.instance.getUserDeliveryAddress(onSuccess = {
                        for (a in it) {
                            if (addressId == a.id) {
                                setAddress(a)
                            }
                        }
                    }, onFailure = { _: String, _: String ->

                    }, activity)

                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Besides drawing the address block, this sets userAddress, which unblocks submit, and fills
     * tvAddr, whose text becomes the order address.
     */
    fun setAddress(address: UserDeliveryAddressResp) {
        userAddress = address
        val tvAddAddrTip: View? = binding.tvAddAddrTip
        if (tvAddAddrTip != null) tvAddAddrTip.visibility = View.GONE
        val llAddr: View? = binding.llAddr
        if (llAddr != null) llAddr.visibility = View.VISIBLE
        binding.tvNameAndPhone.text=address.consigneeName + "   " + address.consigneePhone
        binding.tvAddr.text = address.consigneeRegion + " "+ address.consigneeAddress
    }

}
