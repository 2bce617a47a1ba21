/*
 * Shows a two-column grid of coin-mall products with banners, plus the user's coin balance and
 * buttons to two record screens. initViews wires the list and then loads products twice: first
 * from the cache, then from the network through getData, and the network result replaces whatever
 * the cache gave. The data and bannerData lists are shared with the adapter and changed in place,
 * with each change followed by notifyDataSetChanged. The balance is redrawn on every onResume and
 * whenever a UserProfileChangedEvent arrives.
 */
package com.fenlazo.bicycle.ui.find

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.fenlazo.bicycle.adapter.CoinMallAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.ui.user.UserCoinActivity
import com.fenlazo.bicycle.ui.user.UserCoinExchangeRecordActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.BannerV4Resp
import com.fenlazo.support.api.resp.CoinProductResp
import com.fenlazo.support.event.UserProfileChangedEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.AppNumValueUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import lorlavex.yesoulmobile.databinding.ActivityFindCoinMallBinding

@Route(path = "/app/coinMall")
class CoinMallActivity : BaseActivity() {

    /**
     * Lazy, so inflation happens on first access from either getViewBinding or initViews, and both
     * get the same instance.
     */
    private val binding by lazy { ActivityFindCoinMallBinding.inflate(LayoutInflater.from(getActivity())) }

    /**
     * The adapter holds this same list object, so it must be cleared and refilled, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private val data = arrayListOf<CoinProductResp>()
    private val bannerData = arrayListOf<BannerV4Resp>()
    private val adapter by lazy {
        // The first callback opens the tapped product's detail screen, passing false; the second
        // callback does nothing.
        CoinMallAdapter(
            getActivity(),
            data,
            bannerData,
            { item, _ ->
                try {
                    CoinProductDetailActivity.startActivity(getActivity(), item, false)
                } catch (e: Exception) {
                }
            },
            {

            }
        )
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {

        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE keeps items in place instead of letting the layout shift them to fill
        // uneven column gaps.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        // No item animator, so full notifyDataSetChanged refreshes redraw without change
        // animations.
        binding.rvContent.itemAnimator = null
        binding.rvContent.layoutManager = layoutManager
        binding.rvContent.adapter = adapter
        // Only pull-to-refresh is used; all products come back in one call, so there is no paging.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setOnRefreshListener { getData() }

        binding.btnExchangeRecord.setOnClickListener(this)
        binding.btnCoinRecord.setOnClickListener(this)

        // If the network reply lands first, data is already filled and the cached items are
        // dropped, though the adapter is still notified.
        CacheManager.getInstance().getCoinMallAllProducts { items ->
            //避免缓存晚于网络格式数据
            if (data.isEmpty()) {
                data.addAll(items)
            }
            adapter.notifyDataSetChanged()
        }

        RxBus.rxBus.ofType(UserProfileChangedEvent::class.java).registerInBus({
            try {
                displayUserInfo()
            } catch (e: Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this)

        getData()
    }

    private fun getData() {
        // On failure the refresh spinner stops as failed and only the message is shown; the code
        // and the existing list are left untouched.
        ApiManager.getInstance().getCoinMallAllProducts({ items ->
            binding.smartRefreshLayout.finishRefresh()
            data.clear()
            data.addAll(items)
            adapter.notifyDataSetChanged()
        }, { code, message ->
            binding.smartRefreshLayout.finishRefresh(false)
            toast(message)
        }, this)
        // Runs alongside the product request, so banners and products can arrive in either order;
        // banner errors are ignored.
        ApiManager.getInstance().getBannerFromCache(1, { banners -> setBannerImage(banners) }, { }, this)
    }

    private fun setBannerImage(items: ArrayList<BannerV4Resp>) {
        bannerData.clear()
        bannerData.addAll(items)
        adapter.notifyDataSetChanged()
    }

    private fun displayUserInfo() {
        try {
            var coin = UserDataManager.getManager().getUserCoin()
            binding.tvUserCoin.setText(AppNumValueUtils.getUserCoin(coin))
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Redrawn on return so a balance changed in another screen shows up here.
        displayUserInfo()
    }

    override fun onViewClick(v: View) {
        when (v) {
            binding.btnCoinRecord -> UserCoinActivity.startActivity(getActivity())
            binding.btnExchangeRecord -> UserCoinExchangeRecordActivity.startActivity(getActivity())
        }
    }

    companion object {

        fun startActivity(activity: Activity) {
            // Uses the same path as this class's @Route annotation.
            ARouter.getInstance().build("/app/coinMall").navigation(activity)
        }
    }
}
