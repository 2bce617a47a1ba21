/*
 * Shows a paged list of user stories under a banner image, inside a scroll view whose action bar
 * fades in as the banner scrolls away. initViews wires up the list, pull-to-refresh and load-more.
 * It then starts the first page request and fills the list from cache if the network has not
 * filled it first. getData and its callbacks share currentPage and the data list with the adapter:
 * page 1 replaces the list, and later pages append to it. The banner URL comes from the system
 * config and is read again whenever a config change event for that code arrives.
 */
package com.fenlazo.bicycle.ui.find

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.Window

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.fenlazo.bicycle.adapter.UserStoryAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.api.resp.UserStoryResp
import com.fenlazo.support.event.SysConfigChangeEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.SysConfigManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.ColorUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserStoryBinding

/**
 * 故事(用户故事列表)
 */
@Route(path = "/app/userStory")
class UserStoryActivity : BaseActivity() {

    companion object {
        fun startActivity(activity: Activity) {
            ARouter.getInstance().build("/app/userStory").navigation(activity)
        }
    }

    /**
     * Backing list shared with the adapter by reference, so every change here must be followed by
     * a notify call on the adapter.
     */
    private val data = ArrayList<UserStoryResp>()
    private val adapter: UserStoryAdapter by lazy {
        UserStoryAdapter(activity as Activity, data)
    }
    /**
     * One-based page index. It is reset to 1 on refresh, raised before each load-more request, and
     * lowered again if that request fails.
     */
    private var currentPage = 1
    override fun getLayoutId(): Int {
        return R.layout.activity_user_story
    }

    private val binding: ActivityUserStoryBinding by lazy {
        ActivityUserStoryBinding.inflate(LayoutInflater.from(activity))
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        val window: Window = window
        StatusBarUtils.clearShadowMask(window)
        ScreenUtils.getStatusHeight(activity)
        setUmengPageViewName("TA的蜕变")
        binding.rvContent.layoutManager = LinearLayoutManager(activity)
        // Nested scrolling is off so that the outer NestedScrollView does the scrolling, and that
        // scrolling drives the action bar fade below.
        binding.rvContent.isNestedScrollingEnabled = false
        binding.rvContent.isFocusable = false
        binding.rvContent.adapter = adapter
        binding.smartRefreshLayout.setOnRefreshListener {
            currentPage = 1
            getData()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            currentPage++
            getData()
        }
        // The network request starts before the cache read. Because of the isEmpty guard below,
        // cached items are used only while the list is empty, and a later page 1 clears them, so
        // cached and fetched items are not mixed.
        getData()
        // Show cached stories only while nothing has been loaded yet
        CacheManager.getInstance().getArrayData(
            "key_lorlavex_user_story",
            object : TypeToken<ArrayList<UserStoryResp>>() {},
            { result: ArrayList<UserStoryResp> ->
                if (data.isEmpty()) {
                    data.addAll(result)
                    adapter.notifyDataSetChanged()
                }
            })
        // Calls displayBanner on the main thread only for config changes whose code is
        // USER_STORY_IMG, so a banner URL that arrives later can show the hidden banner.
        RxBus.rxBus.ofType(SysConfigChangeEvent::class.java).registerInBus({ event: SysConfigChangeEvent ->
            try {
                if (TextUtils.equals(event.code, "USER_STORY_IMG")) {
                    displayBanner()
                }
            } catch (e: Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this)
        // Fade the action bar in while the banner scrolls out of view
        binding.svContent.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            // Records whether the bar was last drawn in its visible state, so that returning to
            // the top resets the back button tint and status bar mode once.
            private var isHasShowActionBar = false
            private val topImageHeight: Double
            private val backgroundColor: Int
            private val titleTextColor: Int
            private val blackColorStateList: ColorStateList
            // Has three states: at or past topImageHeight the bar is fully opaque; at scrollY 0 it
            // is transparent; in between, the background and title colours get an alpha equal to
            // the scroll fraction.
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                if (scrollY >= topImageHeight) {
                    binding.layoutActionBar.setBackgroundResource(R.drawable.bg_home_top_tab_layout)
                    binding.tvTitle.setTextColor(Color.parseColor("#1E1E1F"))
                    isHasShowActionBar = true
                    binding.layoutActionBar.alpha = 1f
                    binding.btnBack.alpha = 1f
                    binding.tvTitle.alpha = 1f
                } else {
                    // An Int divided by a Double gives a Double fraction. With topImageHeight
                    // about 444.8, scrollY 222 gives an alpha of about 0.5.
                    val alpha = (scrollY / topImageHeight)
                    // Only a scroll position of exactly 0 gives 0.0, so this transparent branch
                    // runs at the very top.
                    if (alpha == 0.0) {
                        if (isHasShowActionBar) {
                            binding.layoutActionBar.setBackgroundColor(Color.TRANSPARENT)
                            binding.tvTitle.setTextColor(Color.TRANSPARENT)
                            if (Build.VERSION.SDK_INT >= 21) {
                                binding.btnBack.imageTintList = ColorStateList.valueOf(backgroundColor)
                            }
                            binding.btnBack.alpha = 1f
                            LorlavexStatusBarHelper.setStatusBarDarkMode(activity)
                            isHasShowActionBar = false
                        }
                        binding.layoutActionBar.setBackgroundColor(Color.TRANSPARENT)
                        binding.tvTitle.setTextColor(Color.TRANSPARENT)
                        isHasShowActionBar = false
                    } else {
                        // Any partial scroll switches the status bar to light mode and tints the
                        // back button dark.
                        isHasShowActionBar = true
                        if (Build.VERSION.SDK_INT >= 21) {
                            binding.btnBack.imageTintList = blackColorStateList
                        }
                        LorlavexStatusBarHelper.setStatusBarLightMode(activity)
                        binding.btnBack.alpha = alpha.toFloat()
                        val resultColor: Int = ColorUtils.getColorWithAlpha(alpha, backgroundColor)
                        val titleTextColor: Int = ColorUtils.getColorWithAlpha(alpha, titleTextColor)
                        binding.layoutActionBar.setBackgroundColor(resultColor)
                        binding.tvTitle.setTextColor(titleTextColor)
                    }
                }
            }

            init {
                // The fade threshold is derived from the screen width: for a width of 1080 it is
                // 1080 / 1.6995073891626 * 0.7, about 444.8.
                topImageHeight = ScreenUtils.getScreenWidth(activity) / 1.6995073891626 * 0.7
                backgroundColor = ContextCompat.getColor(activity, R.color.white)
                titleTextColor = ContextCompat.getColor(activity, R.color.action_bar_title_text_color)
                blackColorStateList = ColorStateList.valueOf(Color.parseColor("#1E1E1F"))
            }
        })
        // Called here once so the banner appears at once when the config is already loaded.
        displayBanner()
    }

    private fun displayBanner() {
        val bannerUrl = SysConfigManager.getManager().getValueByCode("USER_STORY_IMG")
        // With no configured URL, the banner is hidden and a config fetch is requested. The bus
        // listener in initViews runs this method again if a change event for this code arrives.
        if (TextUtils.isEmpty(bannerUrl)) {
            ApiManager.getInstance().getSysConfig()
            binding.ivBanner.visibility = View.GONE
        } else {
            binding.ivBanner.visibility = View.VISIBLE
            binding.ivBanner.loadImage(bannerUrl)
        }
    }

    /**
     * Requests page currentPage with pageSize items. The success callback ends the refresh or
     * load-more state and merges the items, and the failure callback ends that state as failed.
     */
    private fun getData() {
        ApiManager.getInstance().getUserStoryList(currentPage, pageSize, { response: ApiResponItemsResp<UserStoryResp> ->
            //data
            val items: ArrayList<UserStoryResp> = response.items
            //refresh
            if (currentPage == 1) {
                // Page 1 replaces the whole list, so earlier pages and any cached items are
                // dropped here.
                data.clear() //clear old
                // A page shorter than pageSize means there are no more items, so load-more is
                // turned off. For example, with a pageSize of 10, a page of 7 items ends paging.
                if (items.size < pageSize) {
                    binding.smartRefreshLayout.finishRefreshWithNoMoreData()
                } else {
                    binding.smartRefreshLayout.finishRefresh()
                }
            } else {//loadMore
                if (items.size < pageSize) {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.smartRefreshLayout.finishLoadMore()
                }
            }
            //update
            data.addAll(items)
            // Runs after both page 1 and later pages, so the adapter can update its empty notice
            // from the new list.
            adapter.notifyDataSetChangedAndUpdateEmptyNoticeStatus()
        }, { code: String, msg: String ->  //refresh
            if (currentPage == 1) {
                // On a refresh failure the old list stays, because data is cleared only on
                // success.
                binding.smartRefreshLayout.finishRefresh(false)
            } else {
                binding.smartRefreshLayout.finishLoadMore(false)
                // Undoes the increment from the load-more listener, so the next load-more asks for
                // the same page again.
                currentPage--
            }
            toast(msg)
            adapter.notifyDataSetChangedAndUpdateEmptyNoticeStatus()
        }, this)
    }
}
