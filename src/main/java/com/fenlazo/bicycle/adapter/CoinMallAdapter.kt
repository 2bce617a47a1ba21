/*
 * Shows a coin-mall product list in a RecyclerView, with an optional banner row before the
 * products. Item count, view type and binding all follow one rule: when bannerData is non-empty,
 * row 0 is the banner and every product moves down one row, so product row n shows data[n - 1].
 * ItemBannerHolder turns the banner entries into a list of image paths for a carousel.
 * ItemViewHolder fills in a product's picture, name, slogan, first label, crossed-out original
 * price and current price. Clicks go back to the caller through the two constructor lambdas.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.utils.BannerUtils
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.BannerV4Resp
import com.fenlazo.support.api.resp.CoinProductResp
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import lorlavex.yesoulmobile.databinding.ItemCoinMallBannerBinding
import lorlavex.yesoulmobile.databinding.ItemCoinMallProductBinding

class CoinMallAdapter(
    private val context: Context,
    private val data: ArrayList<CoinProductResp>,
    private val bannerData: ArrayList<BannerV4Resp>,
    private val onItemClickListener: (CoinProductResp, Int) -> Unit,
    private val onBannerClickListener: (Int) -> Unit
) :
    BaseRecyclerAdapter<BaseViewHolder>(
        context,
        lorlavex.yesoulmobile.R.mipmap.ic_empty_course_live_list,
        lorlavex.yesoulmobile.R.string.support_recycler_empty_no_data_msg
    ) {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    companion object {
        const val ITEM_VIEW_TYPE_BANNER = 0

        const val ITEM_VIEW_TYPE_NORMAL = 1
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == ITEM_VIEW_TYPE_BANNER) {
            val viewBinding = ItemCoinMallBannerBinding.inflate(layoutInflater, parent, false)
            return ItemBannerHolder(context, viewBinding, onBannerClickListener)
        }
        val viewBinding = ItemCoinMallProductBinding.inflate(layoutInflater, parent, false)
        return ItemViewHolder(context, viewBinding, onItemClickListener);
    }

    /**
     * The banner type applies only at position 0 and only when there is banner data. For example,
     * with 2 banners and 3 products the count is 4: position 0 is the banner, and positions 1 to 3
     * show data[0] to data[2].
     */
    override fun getAdapterItemViewType(position: Int): Int {
        if (position == 0 && bannerData.size > 0) {
            return ITEM_VIEW_TYPE_BANNER
        }
        return ITEM_VIEW_TYPE_NORMAL
    }

    override fun getAdapterItemCount(): Int {
        // All banners share a single carousel row, so they add 1 to the count no matter how many
        // there are.
        return if (bannerData.size > 0) {
            data.size + 1
        } else {
            data.size
        }
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            if (bannerData.size > 0) {
                // Subtracts 1 for the banner row. This must match the offset in
                // getAdapterItemViewType, or a product will be skipped or the index will run past
                // the end.
                holder.setData(data[position - 1])
            } else {
                holder.setData(data[position])
            }
        } else if (holder is ItemBannerHolder) {
            // The whole banner list goes to the one carousel holder.
            holder.setData(bannerData)
        }
    }


    class ItemBannerHolder(
        private val context: Context,
        private val viewBinding: ItemCoinMallBannerBinding,
        private val onBannerItemClickListener: (Int) -> Unit
    ) : BaseViewHolder(context, viewBinding.root) {
        private val bannerImagePathData: ArrayList<String> = ArrayList()

        /**
         * The carousel adapter is given the same list instance that setData clears and refills, so
         * rebinding changes what it shows.
         */
        private val bannerAdapter by lazy {
            BannerImageAdapter(
                bannerImagePathData,
                context.resources.getDimension(lorlavex.yesoulmobile.R.dimen.dp_4),
                ImageView.ScaleType.CENTER_INSIDE
            )
        }

        init {
            // The adapter's context must be a BaseActivity, because the cast fails for any other
            // Context.
            BannerUtils.setAdapter(viewBinding.banner, bannerAdapter, context as BaseActivity)
            viewBinding.banner.setOnBannerListener { _, position ->
                try {
                    onBannerItemClickListener.invoke(position)
                } catch (e: Exception) {

                }
            }
        }

        fun setData(bannerData: ArrayList<BannerV4Resp>) {
            // The list is cleared first so that rebinding replaces the paths instead of adding to
            // them. The paths keep the order of bannerData, so a clicked carousel position points
            // to the same index in the caller's banner list.
            bannerImagePathData.clear()
            for (resp in bannerData) {
                bannerImagePathData.add(resp.backgroundImage)
            }
            BannerUtils.setDatas(viewBinding.banner, bannerImagePathData)
        }

    }


    class ItemViewHolder(
        private val context: Context,
        private val viewBinding: ItemCoinMallProductBinding,
        private val onItemClickListener: (CoinProductResp, Int) -> Unit
    ) : BaseViewHolder(context, viewBinding.root) {

        /**
         * Holds the last product bound. It stays null until the first setData, so a click before
         * binding does nothing.
         */
        private var data: CoinProductResp? = null

        private val coinStr = context.resources.getString(lorlavex.yesoulmobile.R.string.coin)

        init {
            itemView.setOnClickListener {
                data?.let {
                    // adapterPosition counts the banner row when one is shown. For example,
                    // data[0] reports 1 when there are banners and 0 when there are none.
                    onItemClickListener.invoke(it, adapterPosition)
                }
            }
        }

        fun setData(data: CoinProductResp) {
            this.data = data
            // Only the first picture is used. When there are no pictures, no image load is made.
            if (data.productPics.size > 0) {
                viewBinding.ivProduct.loadImage(data.productPics[0])
            }
            viewBinding.tvName.text = data.productName

            //是否显示 商品标题下面的 标语
            viewBinding.tvSlogan.apply {
                if (data.productSlogan.isNotEmpty()) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
            viewBinding.tvSlogan.text = data.productSlogan


            // Only the first label is shown.
            if (data.labels.size > 0) {
                viewBinding.tvTags?.visibility = View.VISIBLE
                viewBinding.tvTags.text = data.labels.first()
            } else {
                viewBinding.tvTags?.visibility = View.GONE
            }

            viewBinding.tvPrice.apply {
                // The original price is shown only as a discount reference. For example, salePrice
                // 80 with originalPrice 100 shows it, while equal prices hide it.
                if (data.salePrice < data.originalPrice) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            viewBinding.space1.apply {
                // This must run after the price and tag visibility are set, because the spacer is
                // shown only when at least one of them is visible.
                if (viewBinding.tvPrice.visibility == View.VISIBLE || viewBinding.tvTags.visibility == View.VISIBLE
                ) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }



            // The text is set even when the view is hidden.
            viewBinding.tvPrice.text = "${AppNumValueUtils.getMoney(data.originalPrice)}元"
            viewBinding.tvPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            viewBinding.tvPrice.paint.isAntiAlias = true

            val builder = SimplifySpanBuild()

            // There are three layouts: money only, points only, or points plus money. If neither
            // price is positive, the builder stays empty and tvNowPrice is cleared. For example,
            // pointPrice 200 with salePrice 1500 gives the bold points, their unit, "+", a
            // coloured single-space unit, then the bold showSalesPrice and its unit.
            if (data.pointPrice == 0L && data.salePrice > 0) {
                builder.append(SpecialTextUnit(data.showSalesPrice).useTextBold())
                    .append("元")
            } else if (data.pointPrice > 0 && data.salePrice == 0L) {
                builder.append(SpecialTextUnit(data.pointPrice.toString()).useTextBold())
                    .append("野豆")
            } else if (data.pointPrice > 0 && data.salePrice > 0) {
                builder.append(SpecialTextUnit(data.pointPrice.toString()).useTextBold())
                    .append("野豆")
                    .append("+")
                    .append(
                        SpecialTextUnit(
                            " ",
                            Color.parseColor("#FC3021"), 4f
                        )
                    )
                    .append(SpecialTextUnit(data.showSalesPrice).useTextBold())
                    .append("元")
            }

            viewBinding.tvCount.text = "${data.showSale}销量"

            viewBinding.tvNowPrice.text = builder.build()

        }
    }
}
