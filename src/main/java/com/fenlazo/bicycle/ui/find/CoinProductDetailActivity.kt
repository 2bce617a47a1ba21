/*
 * Shows the CoinProductResp passed in the intent and drives its exchange. The attribute dialog
 * stores skuId and selectedAttribute. The address comes from getDefaultAddress or from
 * UserAddressActivity through onActivityResult. The exchange button checks in a fixed order: first
 * the attributes, then the address, and only then opens the confirm dialog. The confirm dialog's
 * callback is the only caller of exchange, which sends product, sku, address id and isGoodThing to
 * ApiManager.
 */
package com.fenlazo.bicycle.ui.find

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.adapter.BannerImageAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.CoinProductAttributeDialog
import com.fenlazo.bicycle.dialog.CoinProductOrderConfirmDialog
import com.fenlazo.bicycle.ui.user.UserAddressActivity
import com.fenlazo.bicycle.ui.user.UserCoinExchangeRecordActivity
import com.fenlazo.bicycle.utils.BannerUtils
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CoinProductAttributeResp
import com.fenlazo.support.api.resp.CoinProductResp
import com.fenlazo.support.api.resp.UserDeliveryAddressResp
import com.fenlazo.support.manager.UserDataManager
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityCoinProductDetailBinding

/**
 * 野豆商品详情
 *
 * Shows a coin-mall product (or a good-thing product won with debris, which costs no coins) and
 * exchanges it: pick the attributes when the product has any, pick the delivery address, confirm.
 */
class CoinProductDetailActivity : BaseActivity() {

    companion object {
        /**
         * Matched in onActivityResult to accept the address returned by UserAddressActivity.
         */
        private const val REQUEST_CODE_SELECT_USER_ADDRESS = 1

        /**
         * @param isGoodThing true for a product redeemed with debris rather than coins
         */
        fun startActivity(activity: Activity, product: CoinProductResp, isGoodThing: Boolean) {
            // The keys "product" and "isGoodThing" must match the ones initViews reads. The
            // product travels as a Serializable extra.
            activity.startActivity(
                Intent(activity, CoinProductDetailActivity::class.java)
                    .putExtra("product", product)
                    .putExtra("isGoodThing", isGoodThing)
            )
        }
    }

    private val binding by lazy { ActivityCoinProductDetailBinding.inflate(LayoutInflater.from(this)) }

    /**
     * Set in initViews before any click listener is attached. When the extra is missing the page
     * finishes first, so nothing reads it unset.
     */
    private lateinit var product: CoinProductResp
    private var isGoodThing = false

    private val bannerImagePathData = arrayListOf<String>()
    private val bannerAdapter by lazy { BannerImageAdapter(bannerImagePathData) }

    /**
     * 0 means no SKU chosen; the exchange button treats any value <= 0 as unchosen.
     */
    private var skuId = 0L
    /**
     * Handed to the confirm dialog so it can show what was picked.
     */
    private val selectedAttribute = arrayListOf<CoinProductAttributeResp>()
    /**
     * Null until the default address loads or one is picked; exchange cannot proceed while it is
     * null.
     */
    private var userAddress: UserDeliveryAddressResp? = null

    /**
     * Lazy so that product is already set when the dialog is first shown. Each pick replaces the
     * previous skuId and attribute list entirely.
     */
    private val attributeDialog by lazy {
        CoinProductAttributeDialog(this, product.productId, product.productAttributeMapDto) { skuId, attribute ->
            this.skuId = skuId
            selectedAttribute.clear()
            selectedAttribute.addAll(attribute)
            // The chosen values are joined with spaces, e.g. "Red L".
            binding.tvSelectedAttribute.text = attribute.joinToString(" ") { it.attributeValue }
        }
    }

    private val orderConfirmDialog by lazy {
        CoinProductOrderConfirmDialog(this) { exchange() }
    }

    override fun getViewBinding(): ViewBinding = binding

    override fun getLayoutId(): Int = R.layout.activity_coin_product_detail

    override fun initViews() {
        // The safe cast also finishes the page when the extra has the wrong type.
        val resp = intent.getSerializableExtra("product") as? CoinProductResp
        if (resp == null) {
            finish()
            return
        }
        product = resp
        // Defaults to false, which shows the coin price.
        isGoodThing = intent.getBooleanExtra("isGoodThing", false)

        BannerUtils.setAdapter(binding.banner, bannerAdapter, this)
        bannerImagePathData.clear()
        bannerImagePathData.addAll(product.productPics)
        BannerUtils.setDatas(binding.banner, bannerImagePathData)

        binding.tvTitle.text = product.productName
        binding.tvName.text = product.productName
        // A good-thing product shows a free label; any other shows productIntegral followed by the
        // coin word.
        binding.tvPrice.text = if (isGoodThing) "免费兑换" else "${product.productIntegral}野豆"
        binding.tvExchangeNotice.text = product.productSlogan
        binding.ivProductIntro.loadImage(product.productDetailPic)
        // Products without attributes need no choice.
        binding.btnAttribute.visibility = if (product.productAttributeMapDto.isEmpty()) View.GONE else View.VISIBLE

        binding.btnBack.setOnClickListener(onClickListener)
        binding.btnAttribute.setOnClickListener(onClickListener)
        binding.btnAddress.setOnClickListener(onClickListener)
        binding.btnExchange.setOnClickListener(onClickListener)

        // Runs once per page start. A later pick from the address page overrides its result.
        getDefaultAddress()
    }

    /**
     * Picks the default address, else the one chosen last time.
     */
    private fun getDefaultAddress() {
        // The address id stored in UserDataManager; it is used only when the list has no default.
        val addressId = UserDataManager.manager.userAddress
        // The isDefault == 1 entry wins over the stored id. If neither is found, userAddress stays
        // null. A failure is ignored and leaves the address empty.
        ApiManager.getInstance().getUserDeliveryAddress(onSuccess = {
            val address = it.firstOrNull { a -> a.isDefault == 1 } ?: it.firstOrNull { a -> a.id == addressId }
            address?.let { a -> setAddress(a) }
        }, onFailure = { _: String, _: String ->
        }, activity)
    }

    private fun setAddress(address: UserDeliveryAddressResp) {
        userAddress = address
        // Region and street are joined with no separator.
        binding.tvSelectedAddress.text = address.consigneeRegion + address.consigneeAddress
    }

    override fun onViewClick(v: View) {
        when (v) {
            binding.btnBack -> onBackPressed()
            binding.btnAttribute -> attributeDialog.show()
            // The picked address comes back in onActivityResult with
            // REQUEST_CODE_SELECT_USER_ADDRESS.
            binding.btnAddress -> UserAddressActivity.startActivity(activity, REQUEST_CODE_SELECT_USER_ADDRESS)
            binding.btnExchange -> {
                val address = userAddress
                // The attribute check comes first, so a product with attributes and no SKU reopens
                // the picker even when the address is also missing. A product without attributes
                // passes here with skuId still 0.
                if (product.productAttributeMapDto.isNotEmpty() && skuId <= 0) {
                    attributeDialog.show()
                } else if (address == null) {
                    toast("请填写收货地址")
                } else {
                    orderConfirmDialog.show(product, selectedAttribute, address)
                }
            }
        }
    }

    private fun exchange() {
        // The confirm dialog only opens with an address set; this guard returns without a request
        // otherwise.
        val address = userAddress ?: return
        showProgressDialog("提交数据中")
        // skuId is 0 for a product without attributes.
        ApiManager.getInstance().exchangeCoinProduct(product.productId, skuId, address.id, isGoodThing, {
            dismissProgressDialog()
            toast("兑换成功")
            // On success the user lands on the exchange records, and this page closes.
            UserCoinExchangeRecordActivity.startActivity(activity)
            finish()
        }, { _: String, msg: String ->
            dismissProgressDialog()
            // On failure the page stays open with the same choices, so the exchange can be
            // retried.
            showSingleDialog("兑换失败", msg)
        }, activity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with an "address" extra of the right type changes the address. A cancel
        // keeps the one already set.
        if (requestCode == REQUEST_CODE_SELECT_USER_ADDRESS && resultCode == Activity.RESULT_OK) {
            (data?.getSerializableExtra("address") as? UserDeliveryAddressResp)?.let { setAddress(it) }
        }
    }
}
