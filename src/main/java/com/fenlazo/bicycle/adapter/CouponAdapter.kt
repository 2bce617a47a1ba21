/*
 * Lists a user's coupons, showing the amount with a smaller currency unit, the spending threshold,
 * title, scope, expiry and an expandable detail text. The type given to the adapter chooses the
 * empty-state message passed to BaseRecyclerAdapter with the image, and the type is also handed to
 * every holder. On each bind the holder fills in the text, then styles the background and action
 * button by coupon status. Only status 1 connects the button to onItemClickListener, passing the
 * coupon and its current position. The detail toggle is set up once per holder in init.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.CouponsResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemUserCouponBinding

/**
 * 用户优惠券适配器
 */
class CouponAdapter(val context: Context,
                    val data: ArrayList<CouponsResp>,
                    val type: Int,
                    val onItemClickListener: (CouponsResp, Int) -> Unit) :
        BaseRecyclerAdapter<CouponAdapter.ItemViewHolder>(
                context,
                R.mipmap.ic_empty_course_live_list,
                when (type) {
                    /**
                     * Types 1, 2 and 3 choose the not-used, used and expired messages; any other
                     * value falls back to the not-used message.
                     */
                    1 -> R.string.empty_coupon_not_used
                    2 -> R.string.empty_coupon_already_used
                    3 -> R.string.empty_coupon_has_expired
                    else -> R.string.empty_coupon_not_used
                }) {

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewBinding = ItemUserCouponBinding.inflate(mLayoutInflater, parent, false)
        return ItemViewHolder(context, viewBinding, onItemClickListener, type)
    }

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        holder.setData(data[position])
    }

    class ItemViewHolder(private val context: Context,
                         private val viewBinding: ItemUserCouponBinding,
                         private val onItemClickListener: (CouponsResp, Int) -> Unit,
                         private val type: Int) : BaseViewHolder(context, viewBinding.root) {

        /**
         * Looked up once per holder instead of on every bind.
         */
        private val rmbUnitTextSize: Int = context.resources.getDimensionPixelSize(R.dimen.dp_12)

        private var data: CouponsResp? = null

        init {
            viewBinding.btnToUse.setOnClickListener {  }
            viewBinding.btnCouponDetailDesc.setOnClickListener {
                // The open or closed state is read only from the detail view's visibility, with
                // the arrow at 180 degrees while open and 0 while closed.
                if (viewBinding.tvCouponDetailDesc.visibility == View.VISIBLE) {
                    viewBinding.tvCouponDetailDesc.visibility = View.GONE
                    viewBinding.ivCouponDetailDesc.rotation = 0F
                } else {
                    viewBinding.ivCouponDetailDesc.rotation = 180F
                    viewBinding.tvCouponDetailDesc.visibility = View.VISIBLE
                }
            }
        }

        fun setData(data: CouponsResp) {
            this.data = data

            // The discount value is divided by 100 before it is shown; start marks where the unit
            // text begins.
            val amount = SpannableStringBuilder((data.discountValue / 100).toString())
            val start = amount.length
            amount.append(" ").append(mResources.getString(R.string.coupon_rmb_unit))
            val end = amount.length
            // Example: with amount "20", start is 2, then a space and the unit are appended and
            // end becomes the new length. The span sizes the space and the unit at rmbUnitTextSize
            // pixels, while the number keeps the view's own size.
            amount.setSpan(AbsoluteSizeSpan(rmbUnitTextSize, false), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            viewBinding.tvCouponAmount.text = amount

            viewBinding.tvCouponAmountNeed.text = data.moneyDesc
            viewBinding.tvCouponTitle.text = data.couponName
            viewBinding.tvCouponDesc.text = data.scopeDesc
            viewBinding.tvCouponExpired.text = data.expireEndTimeDesc
            viewBinding.tvCouponDetailDesc.text = data.detailDesc
            // Resets the click handler on every bind so a recycled holder drops a handler left
            // over from a usable coupon.
            viewBinding.btnToUse.setOnClickListener {  }
            when (data.status) {
                // Status 1 is the only case with its own colour and a working click, which reads
                // adapterPosition when the tap happens.
                1 -> {
                    viewBinding.llBackground.setBackgroundColor(Color.parseColor("#E94042"))
                    viewBinding.btnToUse.delegate.backgroundColor = Color.parseColor("#E94042")
                    viewBinding.btnToUse.text = context.getString(R.string.coupon_to_use)
                    viewBinding.btnToUse.setOnClickListener {
                        onItemClickListener(data, adapterPosition)
                    }
                }
                3 -> {
                    viewBinding.llBackground.setBackgroundColor(Color.parseColor("#E2E2E2"))
                    viewBinding.btnToUse.delegate.backgroundColor = Color.parseColor("#E2E2E2")
                    viewBinding.btnToUse.text = context.getString(R.string.has_expired)
                }
                2 -> {
                    viewBinding.llBackground.setBackgroundColor(Color.parseColor("#E2E2E2"))
                    viewBinding.btnToUse.delegate.backgroundColor = Color.parseColor("#E2E2E2")
                    viewBinding.btnToUse.text = context.getString(R.string.already_used)
                }
                // Status 4 shows the to-use label but, like statuses 2 and 3, keeps the no-op
                // click set above.
                4 -> {
                    viewBinding.llBackground.setBackgroundColor(Color.parseColor("#E2E2E2"))
                    viewBinding.btnToUse.delegate.backgroundColor = Color.parseColor("#E2E2E2")
                    viewBinding.btnToUse.text = context.getString(R.string.coupon_to_use)
                }
                else -> {
                    viewBinding.llBackground.setBackgroundColor(Color.parseColor("#E2E2E2"))
                    viewBinding.btnToUse.delegate.backgroundColor = Color.parseColor("#E2E2E2")
                }
            }
        }
    }
}
