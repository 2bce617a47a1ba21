/*
 * Shows one shop product's detail screen. It reads the product id and the user's coin balance from
 * the launching intent, then loads the product through ApiManager on every pull-to-refresh. The
 * success callback stores the response in `data` and fills the prices, banner, labels and detail
 * image from it. The buy button only works once `data` is set. A scroll listener fades the top
 * action bar in as the content moves past the banner area. The first load is started by
 * `autoRefresh()` at the end of `initViews`, after every listener is attached.
 */
package com.fenlazo.bicycle.ui.shop

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.fenlazo.bicycle.adapter.BannerImageAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.GoodsDetailDialog
import com.fenlazo.bicycle.extensions.getShowPrice
import com.fenlazo.bicycle.utils.BannerUtils
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.bicycle.widget.BannerIndicator
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.ProductDetailResp
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.ColorUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import com.youth.banner.listener.OnPageChangeListener
import java.io.File
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityGoodsDetailBinding

class GoodsDetailActivity : BaseActivity() {

    /**
     * Inflated on first access; getViewBinding returns this same instance, so every view reference
     * in the class points into one layout.
     */
    val binding: ActivityGoodsDetailBinding by lazy {
        ActivityGoodsDetailBinding.inflate(
            LayoutInflater.from(
                activity
            )
        )
    }

    /**
     * Both fields fall back to 0 when the extras are absent; initViews overwrites them from the
     * intent.
     */
    var productId: Long = 0L
    var userCoin: Double = 0.0

    companion object {
        /**
         * The extra keys must match the ones read in initViews, or the screen opens with id 0 and
         * zero coins.
         */
        fun startActivity(activity: Activity, productId: Long, userCoin: Double) {
            val starter = Intent(activity, GoodsDetailActivity::class.java)
            starter.putExtra("productId", productId)
            starter.putExtra("userCoin", userCoin)
            activity.startActivity(starter)
        }
    }

    override fun getViewBinding(): ViewBinding = binding

    var data: ProductDetailResp? = null

    /**
     * The banner adapter is set before `setIndicator`, as the inline note requires, and
     * `autoRefresh()` comes last so getDetail runs only after the scroll, page and refresh
     * listeners exist.
     */
    override fun initViews() {
        productId = intent.getLongExtra("productId", 0)
        userCoin = intent.getDoubleExtra("userCoin", 0.0)
        StatusBarUtils.clearShadowMask(window)

        scrollChangeActionBar()
        binding.let { binding ->
            //banner
            BannerUtils.setAdapter(binding.banner, bannerAdapter, this)
            binding.banner.setIndicator(
                BannerIndicator(binding.banner.context),
                false
            ) //自定义指示器时必须写。需在setAdapter()后执行

            binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // The position is zero-based, so position 2 in a five-image list shows "3/5";
                    // the size is read live because getDetail replaces the list.
                    binding.tvBannerCount.text = "${position + 1}/${bannerImagePathData.size}"
                }

                override fun onPageSelected(position: Int) {
                }
            })
            binding.smartRefreshLayout.setOnRefreshListener {
                getDetail()
            }

            binding.btnBuy.setOnClickListener(onClickListener)

            // Triggers the refresh listener above, which calls getDetail for the first load.
            binding.smartRefreshLayout.autoRefresh()
        }
    }

    /**
     * A positive coin price always shows the coin amount and adds a cash part only when the cash
     * price is positive. With no coin price, only cash is shown. Example: price 0 and coin 500
     * shows just "500"; price 0 and coin 0 shows "0.00".
     */
    private fun setPrice(price: Int, coin: Int) {
        if (coin > 0) {
            binding.tvCoinPrice.isVisible = true
            binding.coinUnit.isVisible = true

            binding.tvCoinPrice.text = "$coin"
            //判断下是否有现金价格
            if (price > 0) {
                binding.tvPrice.isVisible = true
                binding.priceUnit.isVisible = true

                binding.tvAdd.isVisible = true
                binding.tvPrice.text = " ${getShowPrice(price)}"
            } else {
                binding.tvPrice.isVisible = false
                binding.ivPriceUnit.isVisible = false
                binding.priceUnit.isVisible = false
            }
        } else {
            binding.tvCoinPrice.isVisible = false
            binding.coinUnit.isVisible = false
            binding.tvPrice.isVisible = true
            binding.priceUnit.isVisible = true
            if (price > 0) {
                binding.tvPrice.text = getShowPrice(price).toString()
            } else {
                binding.tvPrice.text = "0.00"
            }
        }
    }

    /**
     * The old price is struck through and shown only when it is higher than the sale price; equal
     * or lower hides it.
     */
    private fun preferentialPrice(originalPrice: Int, price: Int) {
        if (originalPrice > price) {
            binding.tvPreferentialPrice.isVisible = true
            binding.tvPreferentialPrice.paint.isAntiAlias = true
            binding.tvPreferentialPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvPreferentialPrice.text = "${getShowPrice(originalPrice)}元"
        } else {
            binding.tvPreferentialPrice.isVisible = false
        }
    }


    /**
     * The success callback depends on its order. The list must be replaced before setBannerImage.
     * preferentialPrice must run before addLabels, which reads the visibility of the
     * struck-through price.
     */
    private fun getDetail() {
        ApiManager.getInstance().productDetail(productId, {
            binding.smartRefreshLayout.finishRefresh()
            data = it
            setPrice(it.salePrice, it.pointPrice)
            preferentialPrice(it.originalPrice, it.salePrice)
            // The lazily built bannerAdapter still holds the earlier list, so the new images reach
            // the banner through BannerUtils.setDatas in setBannerImage.
            bannerImagePathData = it.productPics
            binding.tvGoodName.text = it.productName
            if (TextUtils.isEmpty(it.productSlogan)) {
                binding.slogan.isVisible = false
            } else {
                binding.slogan.text = it.productSlogan
            }
            binding.detailPic.apply {
                isZoomEnabled = false
            }
            // The detail picture is downloaded to a file and handed to the subsampling view as a
            // file URI, with zoom turned off just above.
            Glide.with(activity)
                .load(it.productDetailPic)
                .downloadOnly(object : SimpleTarget<File?>() {
                    override fun onResourceReady(
                        resource: File,
                        transition: Transition<in File?>?
                    ) {
                        val uri = Uri.fromFile(resource)
                        binding.detailPic.setImage(ImageSource.uri(uri));
                    }
                })
            binding.tvSale.text = "${AppNumValueUtils.getMallCoinSales(it.sales)}销量"
            setBannerImage()
            addLabels(it.labels)


        }, { code, msg ->
            binding.smartRefreshLayout.finishRefresh(false)
            showSingleDialog(msg)
        }, this)
    }

    var dialog: GoodsDetailDialog? = null

    /**
     * Null data gives a "loading, please wait" toast. A missing sku list or attribute list gives
     * an out-of-stock toast. Otherwise the purchase dialog opens.
     */
    override fun onViewClick(v: View) {
        if (v == binding.btnBuy) {
            if (data != null) {

                if (data!!.skuList == null || data!!.attributes == null) {
                    toast("暂无库存")
                    return
                }
                data?.let {
                    try {
                        // The dialog is built on the first successful click with the data and coin
                        // balance of that moment, then reused on later clicks.
                        if (dialog == null) {
                            dialog = GoodsDetailDialog(activity, it, userCoin)
                        }
                        dialog?.show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LogUtils.d("okhttp", e.localizedMessage)
                    }

                }
            } else {
                toast("获取数据中，请稍候")
            }


        }
    }

    /**
     * Only the first label is shown. With no labels, the tag goes INVISIBLE and keeps its space
     * when the struck-through price is visible, and GONE otherwise.
     */
    fun addLabels(labels: ArrayList<String>) {
        if (labels.size > 0) {
            binding.tag.text = labels[0]
            binding.tag.isVisible = true
        } else {
            if (binding.tvPreferentialPrice.visibility == View.VISIBLE) {
                binding.tag.isInvisible = true
            } else {
                binding.tag.isVisible = false
            }
        }

    }

    /**
     * Replaced by each successful load and read by the page counter and setBannerImage.
     */
    private var bannerImagePathData: java.util.ArrayList<String> = arrayListOf()
    fun setBannerImage() {
        setBannerIndicator(bannerImagePathData.size)
        BannerUtils.setDatas(binding.banner, bannerImagePathData)
    }

    /**
     * Created during initViews, when the list is still the empty initial one.
     */
    private val bannerAdapter: BannerImageAdapter by lazy {
        BannerImageAdapter(bannerImagePathData)
    }

    private fun scrollChangeActionBar() {
        LorlavexStatusBarHelper.setStatusBarLightMode(activity)
        binding.svContent.setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            // The fade threshold is computed once, when the listener is created, from the screen
            // width.
            private var topImageHeight = ScreenUtils.getScreenWidth(activity) / 1.6995073891626 * 0.7//商品详情图片的高度
            private var backgroundColorWhite = ContextCompat.getColor(activity, R.color.white)
            private var titleTextColorBlack =
                ContextCompat.getColor(activity, R.color.action_bar_title_text_color)
            private var titleTextColorWhite = ContextCompat.getColor(activity, R.color.white)
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {

                // Past the threshold the bar switches to its drawable background at full opacity.
                if (scrollY >= topImageHeight) {
                    binding.layoutActionBar.setBackgroundResource(R.drawable.bg_home_top_tab_layout)
                    binding.layoutActionBar.alpha = 1f
                } else {
                    // The alpha grows from 0 toward 1 with scroll. Example: threshold 400 and
                    // scrollY 100 give 0.25. The background is white at 25%, the title is empty
                    // with white text at 0.75, and the back button background is int(255 × 0.75) =
                    // 191.
                    val alpha = scrollY / topImageHeight
                    var backgroundColor = ColorUtils.getColorWithAlpha(
                        alpha, backgroundColorWhite
                    )
                    LogUtils.d("alpha:${alpha}")
                    val titleTextColor: Int
                    // Above half-way, the title text appears in the dark title color at the same
                    // alpha.
                    if (alpha > 0.5) {
                        titleTextColor = ColorUtils.getColorWithAlpha(
                            alpha, titleTextColorBlack
                        )
                        binding.tvTitle.text = "商品详情页"
                    } else {
                        titleTextColor =
                            ColorUtils.getColorWithAlpha(1 - alpha, titleTextColorWhite)
                        binding.tvTitle.text = ""
                    }
                    // The bar colors and back-button fade are applied only on API 21 and above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        setActionBarStatus(backgroundColor, titleTextColor)
                        binding.llBtnback.background.alpha = (255 * (1 - alpha)).toInt()
                    }
                }


            }

        })
    }

    private fun setActionBarStatus(
        backgroundColor: Int,
        textColor: Int
    ) {
        binding.layoutActionBar.setBackgroundColor(
            backgroundColor
        )
        binding.tvTitle.setTextColor(
            textColor
        )
    }


    /**
     * The counter is hidden for zero or one image; otherwise it resets to the first page, for
     * example "1/4".
     */
    private fun setBannerIndicator(sizeIndicator: Int) {
        binding.let {
            if (sizeIndicator <= 1) {
                binding.tvBannerCount.isVisible = false
            } else {
                binding.tvBannerCount.isVisible = true
                binding.tvBannerCount.text = "1/${sizeIndicator}"
            }
        }
    }


}
