/*
 * Bottom sheet that summarises a coin-mall order (product, chosen attributes, delivery address and
 * price) before the user confirms it. Views come from a view binding created in onCreate, which
 * Android runs during the first super.show(). For that reason the show(...) overload must call
 * super.show() before it touches viewBinding. Tapping submit dismisses the sheet and then calls
 * onSubmitListener; the close button only dismisses.
 */
package com.fenlazo.bicycle.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenlazo.support.api.resp.CoinProductAttributeResp
import com.fenlazo.support.api.resp.CoinProductResp
import com.fenlazo.support.api.resp.UserDeliveryAddressResp
import com.fenlazo.support.base.SupportBaseActivity
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogCoinProductOrderConfirmBinding

class CoinProductOrderConfirmDialog constructor(
    private val activity: SupportBaseActivity,
    private val onSubmitListener: () -> Unit
) : BottomSheetDialog(activity, R.style.Support_Dialog_FullScreen) {

    /**
     * Assigned only in onCreate; reading it before the dialog has been created throws.
     */
    lateinit var viewBinding: DialogCoinProductOrderConfirmBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DialogCoinProductOrderConfirmBinding.inflate(LayoutInflater.from(activity))
        setContentView(viewBinding.root)
        findViewById<View>(R.id.btnClose)?.setOnClickListener { dismiss() }
        findViewById<View>(R.id.btnSubmit)?.setOnClickListener {
            dismiss()
            onSubmitListener.invoke()
        }
        window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = window?.attributes
    }

    fun show(
        coinProduct: CoinProductResp,
        selectedAttribute: ArrayList<CoinProductAttributeResp>,
        selectedAddress: UserDeliveryAddressResp
    ) {
        // Must come first, because it triggers onCreate and so initialises viewBinding, which the
        // lines below use.
        super.show()
        viewBinding?.let {
            it.tvProductName.text = coinProduct.productName
            it.tvName.text = selectedAddress.consigneeName
            it.tvPhone.text = selectedAddress.consigneePhone
            // Region and address are joined with no separator.
            it.tvAddress.text = selectedAddress.consigneeRegion + selectedAddress.consigneeAddress
            it.tvMoney.text = "${coinProduct.productIntegral}野豆"
        }
        val attributeName = StringBuilder()
        val attribute = StringBuilder()

        // Each name and value is prefixed with a space. For example, [(Colour, Red), (Size, M)]
        // builds " Colour Size" and " Red M".
        selectedAttribute.forEach {
            attributeName.append(" ").append(it.attribute)
            attribute.append(" ").append(it.attributeValue)
        }
        // Both builders get the same number of entries, so checking one is enough. The leading
        // space is dropped, giving "Colour Size" and "Red M"; an empty list leaves both texts
        // empty.
        if (attributeName.isNotEmpty()) {
            attributeName.deleteCharAt(0)
            attribute.deleteCharAt(0)
        }

        viewBinding.tvAttributeName.text = attributeName.toString()
        viewBinding.tvAttribute.text = attribute.toString()
    }
}
