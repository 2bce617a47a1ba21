/*
 * Lets the user pick one attribute value per attribute type of a coin-mall product in a bottom
 * sheet, then hands the chosen SKU id and values to the caller. The adapter reports each tap to
 * onItemClick, which records it in selectedAttribute. Once every type has a pick, it asks
 * ApiManager for the matching SKU and its stock. The submit button is enabled only when that
 * lookup returns stock above zero. On submit, the stored skuId and the picks, ordered by type
 * position, go to onSubmitListener.
 */
package com.fenlazo.bicycle.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenlazo.bicycle.adapter.CoinProductAttributeTypeAdapter
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CoinProductAttributeResp
import com.fenlazo.support.api.resp.CoinProductAttributeTypeResp
import com.fenlazo.support.base.SupportBaseActivity
import lorlavex.yesoulmobile.R

class CoinProductAttributeDialog constructor(
    private val activity: SupportBaseActivity,
    private var productId: Long,
    private val productAttributeMapDto: ArrayList<CoinProductAttributeTypeResp>,
    private val onSubmitListener: (skuId: Long, attribute: ArrayList<CoinProductAttributeResp>) -> Unit
) : BottomSheetDialog(activity, R.style.Support_Dialog_FullScreen) {

    /**
     * Stays 0 until a SKU lookup succeeds; each later successful lookup overwrites it, so submit
     * sends the SKU of the latest complete selection.
     */
    private var skuId: Long = 0

    private val btnSubmit: Button? by lazy {
        findViewById(R.id.btnSubmit)
    }

    private val btnClose: View? by lazy {
        findViewById(R.id.btnClose)
    }

    /**
     * Keyed by type position, so a second tap within the same type replaces the earlier pick and
     * the map never grows past the number of types.
     */
    private val selectedAttribute: HashMap<Int, CoinProductAttributeResp> = HashMap()

    init {
        setCanceledOnTouchOutside(true)
    }

    private val adapter = CoinProductAttributeTypeAdapter(activity, productAttributeMapDto
    ) { typePostion, attributePosition ->
        onItemClick(typePostion, attributePosition)
    }

    private fun onItemClick(typePostion: Int, attributePosition: Int) {
        try {
            // An index outside either list throws here; the catch leaves the map unchanged, and
            // the completeness check below still runs.
            val resp = productAttributeMapDto[typePostion].productAttributes[attributePosition]
            selectedAttribute[typePostion] = resp
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Equal sizes mean every type position holds a pick, for example 2 of 2 after choosing a
        // colour and a size.
        if (selectedAttribute.size == productAttributeMapDto.size) {
            // The button stays disabled while the request is in flight, so a submit cannot send a
            // skuId from an earlier selection.
            btnSubmit?.isEnabled = false
            activity.showProgressDialog("获取库存中")
            ApiManager.getInstance()
                .getCoinMallProductSku(productId, selectedAttribute, {
                    this.skuId = it.skuId
                    activity.dismissProgressDialog()
                    adapter.setStockNum(it.stockNum)
                    if (it.stockNum > 0) {
                        btnSubmit?.isEnabled = true
                    } else {
                        btnSubmit?.isEnabled = false
                    }
                }, { code, msg ->
                    activity.dismissProgressDialog()
                    adapter.setStockNum(0)
                }, activity)
        } else {
            btnSubmit?.isEnabled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_coin_product_attribute)
        window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Assigning the attributes back is what makes the window apply the changed width and
        // height.
        window?.attributes = window?.attributes
        val rvAttribute = findViewById<RecyclerView>(R.id.rvAttribute)
        btnSubmit?.setOnClickListener {
            // The dialog is dismissed before submit(); submit only reads fields, so the order does
            // not change what the listener receives.
            dismiss()
            submit()
        }
        btnClose?.setOnClickListener {
            dismiss()
        }
        rvAttribute?.adapter = adapter

    }

    override fun show() {
        super.show()
    }

    private fun submit() {
        val attribute = ArrayList<CoinProductAttributeResp>()
        val size = selectedAttribute.size
        if (size > 0) {
            // Reads keys 0 through size-1 in order, which covers every type only when the picks
            // fill positions 0 to n-1.
            for (i in 0..<size) {
                selectedAttribute[i]?.let {
                    attribute.add(it)
                }
            }
        }
        onSubmitListener.invoke(skuId, attribute)
    }
}
