/*
 * Shows each suggested food's image, name, unit with grams and rounded calorie count, and passes
 * the tapped food to the caller.
 */
package com.fenlazo.bicycle.adapter

import android.app.Activity
import android.view.ViewGroup
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.DefattingPlanFoodResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import kotlin.math.roundToInt
import lorlavex.yesoulmobile.databinding.ItemMainDietAdviceBinding

class HomeDietAdviceAdapter(
        val activity: Activity,
        val data: ArrayList<DefattingPlanFoodResp>,
        val onItemClickListener: (data: DefattingPlanFoodResp) -> Unit) :
        BaseRecyclerAdapter<HomeDietAdviceAdapter.ItemViewHolder>(activity, false) {

    override fun getAdapterItemCount(): Int = data.size

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): ItemViewHolder = ItemViewHolder(activity, ItemMainDietAdviceBinding.inflate(mLayoutInflater, parent, false), onItemClickListener)

    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            holder.setData(data[position])
        } catch (e: Exception) {
        }
    }

    class ItemViewHolder(activity: Activity, private val viewBinding: ItemMainDietAdviceBinding, val onItemClickListener: (data: DefattingPlanFoodResp) -> Unit) : BaseViewHolder(activity, viewBinding.root) {
        private var data: DefattingPlanFoodResp? = null

        init {
            // Taps before the first setData are ignored because data is still null.
            itemView.setOnClickListener {
                data?.let {
                    onItemClickListener.invoke(it)
                }
            }
        }

        fun setData(data: DefattingPlanFoodResp) {
            this.data = data
            viewBinding.run {
                ivFood.loadImage(data.imageUrl)
                tvFoodName.text = data.foodName
                // For example, lifeUnit "1 bowl" and lifeUnitGrammage 150 give "1 bowl/150g".
                tvFoodCount.text = "${data.lifeUnit}/${data.lifeUnitGrammage}g"
                // roundToInt rounds to the nearest whole number, so 152.6 shows as 153.
                tvCalorie.text = "${data.calorie.roundToInt()}"
            }
        }
    }
}
