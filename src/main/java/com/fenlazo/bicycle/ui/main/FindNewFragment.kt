/*
 * Drives a discovery screen made of a banner carousel, a floating ad image, hot activities, user
 * stories, latest articles and a daily target counter. In initViews each section is first filled
 * from cached data, and onResume or a pull-to-refresh then replaces it with fresh network results.
 * Each list field backs exactly one adapter and is cleared, refilled and followed by
 * notifyDataSetChanged, so the adapters never get a new list. BannerChangedEvent messages from
 * RxBus can also replace the banner or floating ad at any time while the fragment is registered.
 */
package com.fenlazo.bicycle.ui.main

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.fenlazo.bicycle.adapter.ArticleAdapter
import com.fenlazo.bicycle.adapter.BannerImageAdapter
import com.fenlazo.bicycle.adapter.FindHotHuodongAdapter
import com.fenlazo.bicycle.adapter.IndexUserStoryAdapter
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.delegate.DialogFragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.FragmentViewBindingProperty
import com.fenlazo.bicycle.dialog.FindMallNoticeDialog
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.bicycle.ui.find.ArticleListActivity
import com.fenlazo.bicycle.ui.find.FindHuodongListActivity
import com.fenlazo.bicycle.ui.find.UserStoryActivity
import com.fenlazo.bicycle.ui.find.WeMengWebView
import com.fenlazo.bicycle.utils.BannerUtils
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.ArticleResp
import com.fenlazo.support.api.resp.BannerV4Resp
import com.fenlazo.support.api.resp.HuodongResp
import com.fenlazo.support.api.resp.UserStoryResp
import com.fenlazo.support.event.BannerChangedEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.SysConfigManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.NetUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.widget.RecyclerView.RecycleViewLinearDivider
import io.reactivex.android.schedulers.AndroidSchedulers
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragFindNewBinding

class FindNewFragment : BaseFragment() {
    /**
     * Which delegate is used depends on whether this instance is a DialogFragment. Both build the
     * binding from requireView(), so binding can only be read once the view exists, which is why
     * every adapter and listener below is created lazily or in initViews.
     */
    private val binding: FragFindNewBinding by if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty<Fragment, FragFindNewBinding> { fragment: Fragment -> FragFindNewBinding.bind(fragment.requireView()) }
    } else {
        FragmentViewBindingProperty<Fragment, FragFindNewBinding> { fragment: Fragment -> FragFindNewBinding.bind(fragment.requireView()) }
    }
    //新版文章列表
    private val data = ArrayList<ArticleResp>()
    /**
     * Lazy so that mActivity is read on first use in initViews rather than at construction. The
     * adapter keeps the same data list, so later clear/addAll calls on data are what it displays.
     */
    private val adapter: ArticleAdapter by lazy {
        ArticleAdapter(mActivity, data)
    }
    //活动相关的
    private val hotHuodongData = ArrayList<HuodongResp>()
    private val hotActivityAdapter: FindHotHuodongAdapter by lazy {
        FindHotHuodongAdapter(mActivity, hotHuodongData)
    }
    //骑行故事
    private val userStoryData = ArrayList<UserStoryResp>()
    private val userStoryAdapter by lazy {
        IndexUserStoryAdapter(mActivity, userStoryData)
    }
    //首页浮窗广告组位
    private val floatBannerLocation = 3
    /**
     * Wraps the floating ad view. It is attached to svContent only while a floating ad is shown.
     */
    private val floatAdScrollViewScrollChangeListener: MainFloatAdScrollViewScrollChangeListener by lazy {
        MainFloatAdScrollViewScrollChangeListener(binding.ivFloatAd)
    }
    //首页的banner
    private val bannerImagePathData = ArrayList<String>()
    private val bannerAdapter by lazy {
        BannerImageAdapter(bannerImagePathData)
    }
    private val bannerData = ArrayList<BannerV4Resp>()
    //商城弹出框
    private val mallNoticeDialog by lazy {
        FindMallNoticeDialog(mActivity)
    }
    //发现页banner类型
    private val bannerType = 11
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        umengPageViewName = "发现"
    }
    override fun initViews() {
        binding.btnMyTarget.setOnClickListener(onClickListener)
        binding.btnArticleMore.setOnClickListener(onClickListener)
        binding.btnCoinMall.setOnClickListener(onClickListener)
        binding.btnActivityChallenge.setOnClickListener(onClickListener)
        binding.btnMoreEvent.setOnClickListener(onClickListener)
        binding.btnUserStoryMore.setOnClickListener(onClickListener)
        binding.btnHuodongMore.setOnClickListener(onClickListener)

        //最新文章列表
        binding.rvArticle.layoutManager = LinearLayoutManager(activity)
        binding.rvArticle.isNestedScrollingEnabled = false
        binding.rvArticle.addItemDecoration(
            RecycleViewLinearDivider(
                mContext,
                1,
                R.drawable.divider_new_margin_left_right_15dp
            )
        )
        binding.rvArticle.isFocusable = false
        binding.rvArticle.adapter = adapter
        //发现页热门活动
        binding.rvHotActivity.isFocusable = false
        binding.rvHotActivity.adapter = hotActivityAdapter

        //发现页 骑行故事
        binding.rvUserStory.adapter = userStoryAdapter
        binding.rvUserStory.isFocusable = false
        binding.rvUserStory.isNestedScrollingEnabled = false

        //优先从缓存中加载
        CacheManager.instance.getArrayData("key_lorlavex_user_story", object :
            TypeToken<ArrayList<UserStoryResp>>() {}, {
            // The cache result is used only if the list is still empty, so a network result that
            // arrived first is not overwritten by older cached stories.
            if (userStoryData.isEmpty()) {
                displayUserStoryData(it)
            }
        })
        CacheManager.instance.getHuodongHotList {
            if (hotHuodongData.isEmpty()) {
                hotHuodongData.addAll(it)
                hotActivityAdapter.notifyDataSetChanged()
            }
            // Visibility is recomputed even when the cache was ignored, so the section stays
            // hidden only while there are no activities.
            binding.layoutHotActivity.visibility = if (hotHuodongData.isEmpty()) View.GONE else View.VISIBLE
        }
        //刷新
        binding.smartRefreshLayout.setOnRefreshListener {
            // With no connection the refresh ends at once in the failed state instead of waiting
            // for requests that cannot succeed.
            if (NetUtils.isNetConnected()) {
                onRefreshData()
            } else {
                toast(R.string.network_error_msg)
                binding.smartRefreshLayout.finishRefresh(false)
            }
        }
        //监听Banner改变
        RxBus.rxBus.ofType(BannerChangedEvent::class.java).registerInBus({
            try {
                // Only banners whose expandConfig.location equals floatBannerLocation are kept.
                // For example, banners with locations 3, 1 and 3 leave two, and setFloatBanner
                // then shows only the first of those. A null expandConfig never matches.
                if (it.type == 6) {//首页浮窗广告位
                    val bannersList = ArrayList<BannerV4Resp>()
                    (it.data as ArrayList<BannerV4Resp>).forEach { resp ->
                        val expandConfig = resp.expandConfig
                        if (expandConfig?.location == floatBannerLocation) {
                            bannersList.add(resp)
                        }
                    }
                    setFloatBanner(bannersList)
                } else if (it.type == bannerType) {
                    // Any other event type is ignored. A failed cast of it.data is swallowed by
                    // the catch below, so the current banner stays as it is.
                    setBannerImage(it.data as ArrayList<BannerV4Resp>)
                }
            } catch (e: Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this@FindNewFragment)

        //初始化Banner
        initBanner()
        //首页浮窗广告缓存数据展示
        ApiManager.instance.getFloatBannerFromCache(floatBannerLocation, { result ->
            setFloatBanner(result)
        }, {
        }, this@FindNewFragment, "float_times")
        //首页Banner缓存数据展示
        ApiManager.instance.getBannerFromCache(bannerType,{ result ->
            setBannerImage(result)
        },{

        },this@FindNewFragment)
    }
    /**
     * 初始化Banner
     */
    private fun initBanner() {
        BannerUtils.setAdapter(binding.banner, bannerAdapter, this@FindNewFragment)
        // The carousel passes the position untyped, so it is cast to Int. A failed cast or an
        // index that is no longer in bannerData is swallowed and nothing opens.
        bannerAdapter.setOnBannerListener { position ->
            try {
                WebViewActivity.startActivityForBannerV4(mActivity, bannerData[position as Int])
            } catch (e: Exception) {
            }
        }
    }
    /**
     * banner数据展示
     */
    private fun setBannerImage(result: ArrayList<BannerV4Resp>) {
        // An empty result hides the section but still clears both lists below, so old entries
        // can't be clicked through stale positions.
        if (result.isEmpty()) {
            binding.layoutBanner.visibility = View.GONE
        } else {
            binding.layoutBanner.visibility = View.VISIBLE
        }
        //banner数据刷新
        bannerData.clear()
        bannerData.addAll(result)
        bannerImagePathData.clear()
        result.forEach {
            bannerImagePathData.add(it.backgroundImage)
        }
        BannerUtils.setDatas(binding.banner, bannerImagePathData)
    }

    /**
     * 刷新发现页热门活动数据、骑行故事、最新文章、目标(下拉刷新需要重新获取表)
     */
    fun onRefreshData() {
        //热门活动
        getHotHuodong()
        //骑行故事
        getUserStory()
        //最新文章
        getTopArticle()
        // 目标
        getMainTargetRemind()
    }


    /**
     * 骑行故事数据显示
     */
    fun displayUserStoryData(result: ArrayList<UserStoryResp>) {
        // Replaces the list rather than appending, so the cache load and every refresh each show
        // one full set.
        userStoryData.clear()
        userStoryData.addAll(result)
        userStoryAdapter.notifyDataSetChanged()
        val storyNum = userStoryData.size
        if (storyNum > 0) {
            binding.layoutUserStory.visibility = View.VISIBLE
            // getUserStory asks for four items. When all four come back, storyNum is 4, which is
            // more than 3, so the "more" button appears. With three or fewer it stays hidden.
            if (storyNum > 3) {
                //骑行故事大于3条时，要显示“查看更多”
                binding.btnUserStoryMore.visibility = View.VISIBLE
            } else {
                binding.btnUserStoryMore.visibility = View.GONE
            }
        } else {
            binding.layoutUserStory.visibility = View.GONE
        }
    }

    /**
     * Success and failure both end the pull-to-refresh. getTopArticle does the same, so the
     * indicator stops at whichever of the two responds first.
     */
    fun getHotHuodong() {
        ApiManager.instance.getHuodongHotList({ result ->
            binding.smartRefreshLayout.finishRefresh()
            hotHuodongData.clear()
            hotHuodongData.addAll(result.items)
            hotActivityAdapter.notifyDataSetChanged()
            binding.layoutHotActivity.visibility = if (hotHuodongData.isEmpty()) View.GONE else View.VISIBLE
        }, { _, _ ->
            binding.smartRefreshLayout.finishRefresh(false)
        }, this@FindNewFragment)
    }

    /**
     * 获取用户故事
     */
    fun getUserStory() {
        // Called with the arguments 1 and 4. On error nothing changes, and the previously shown
        // stories stay.
        ApiManager.instance.getUserStoryList(1, 4, { result ->
            displayUserStoryData(result.items)
        }, { _, _ -> }  , this@FindNewFragment)
    }

    /**
     * 获取运动的目标
     */
    private fun getMainTargetRemind() {
        // For example, todayFinishTargets 2 and ongoingTargets 5 show "2/5". When there are no
        // ongoing targets the counter is hidden. Errors leave the previous state.
        ApiManager.instance.getMainTargetRemind({
            if (it.ongoingTargets > 0) {
                binding.tvMyTarget.visibility = View.VISIBLE
                binding.tvMyTarget.text = "${it.todayFinishTargets}/${it.ongoingTargets}"
            } else {
                binding.tvMyTarget.visibility = View.GONE
            }
        }, { _, _ ->
        }, this@FindNewFragment)
    }
    /**
     * 最新文章列表展示
     */
    fun getTopArticle() {
        // The article list is replaced as a whole and is never merged with earlier results.
        ApiManager.instance.getArticleTopList({ result ->
            binding.smartRefreshLayout.finishRefresh()
            data.clear()
            data.addAll(result)
            adapter.notifyDataSetChanged()
        }, { _, _ ->
            binding.smartRefreshLayout.finishRefresh(false)
        }, this@FindNewFragment)
    }

    override fun lazyLoadData() {
    }

    override fun onVisible() {
        super.onVisible()
    }

    /**
     * Uses one listener for all buttons registered in initViews and tells them apart by comparing
     * view identity against the binding's views.
     */
    override fun onViewClick(v: View) {
        if (v == binding.btnMyTarget) {
            LorlavexEventUtils.addCustomEvent("target_clock_click", "发现-目标打卡")
            //跳转目标
            WebViewActivity.startActivity(
                mActivity,
                SysConfigManager.manager.getValueByCode("USER_TAGERT_FLAG_URL")
            )
        } else if (v == binding.btnArticleMore) {
            ArticleListActivity.startActivity(mActivity)
        } else if (v == binding.btnCoinMall) {//积分商城
            LorlavexEventUtils.addButtonClickEvent("发现-商城")
            // The mall opens only when SMALL_ENABLE equals "1" and MALL_URL is non-empty. Every
            // other combination, including a missing config value, shows the notice dialog.
            if (TextUtils.equals("1", SysConfigManager.manager.getValueByCode("SMALL_ENABLE"))) {
                val url = SysConfigManager.manager.getValueByCode("MALL_URL")
                if (TextUtils.isEmpty(url)) {
                    mallNoticeDialog.show()
                } else {
                    WeMengWebView.startActivity(mActivity, url)
                }
            } else {
                mallNoticeDialog.show()
            }
        } else if (v == binding.btnActivityChallenge) {
            LorlavexEventUtils.addCustomEvent("activ_enter_click", "发现-活动中心")
            FindHuodongListActivity.startActivity(mActivity)
        } else if (v == binding.btnMoreEvent) {
            LorlavexEventUtils.addCustomEvent("Competition_click", "发现-赛事")
            toast("赛事准备中～")
        } else if (v == binding.btnHuodongMore) {
            LorlavexEventUtils.addCustomEvent("HotActiv_click", "发现-活动-查看更多")
            FindHuodongListActivity.startActivity(mActivity)
        } else if (v == binding.btnUserStoryMore) {
            LorlavexEventUtils.addCustomEvent("UserStory", "发现-用户故事更多")
            //用户故事
            UserStoryActivity.startActivity(mActivity)
        }
    }
    /**
     * Every resume runs a full network refresh, including the first one after initViews and each
     * return from an activity started here, so cached data is shown only until those responses
     * arrive.
     */
    override fun onResume() {
        super.onResume()
        onRefreshData()
    }
    /**
     * 首页浮窗广告数据展示
     */
    fun setFloatBanner(result: ArrayList<BannerV4Resp>) {
        // With no ad the scroll listener is removed too, so scrolling no longer acts on the hidden
        // view.
        if (result.isEmpty()) {
            binding.ivFloatAd.visibility = View.GONE
            binding.svContent.setOnScrollListener(null)
        } else {
            try {
                // Only the first banner is shown even when several match. A failure while loading
                // is swallowed and leaves the view as it was.
                val resp = result.first()
                val backgroundImage = resp.backgroundImage
                // The suffix check ignores case, so "AD.GIF" is also loaded as an animated gif.
                if (backgroundImage.endsWith("gif", true)) {
                    binding.ivFloatAd.loadGif(backgroundImage)
                } else {
                    binding.ivFloatAd.loadImageWithoutPlaceholder(backgroundImage)
                }
                binding.ivFloatAd.setOnClickListener {
                    LorlavexEventUtils.addCustomEvent("float_click",resp.name)
                    WebViewActivity.startActivityForBannerV4(mActivity, resp)
                }
                binding.ivFloatAd.visibility = View.VISIBLE
                // The scroll listener is attached only after the ad is visible, and setting it
                // again on a later call replaces the earlier one.
                binding.svContent.setOnScrollListener(floatAdScrollViewScrollChangeListener)
            } catch (e: Exception) {
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_find_new
    }

    fun setCurrentItem(position: Int) {
    }

}
