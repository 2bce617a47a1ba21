/*
 * Shows a paged history fetched through ApiManager.highlightHistory in a recycler view.
 * Pull-to-refresh reloads page 1, and load-more asks for the page after the last one that loaded.
 * The shared data list is filled by getData and read by the adapter, whose click callback opens a
 * MedalPopupWindow for the tapped row. A scroll listener fades the action bar, title and back
 * button against the header and switches the status bar mode. The nickname and avatar come from
 * CacheManager's user info.
 */
package com.fenlazo.bicycle.ui.sport

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.adapter.HighLightDetailListAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.MedalPopupWindow
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.HighLightDetailItemResp
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.utils.ColorUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityHighLighDetailBinding

class HighLightDetailActivity : BaseActivity(){
    val binding: ActivityHighLighDetailBinding by lazy {
        ActivityHighLighDetailBinding.inflate(LayoutInflater.from(this))
    }
    /**
     * The adapter holds this same list by reference, so getData changes it in place and then
     * notifies the adapter.
     */
    val data = arrayListOf<HighLightDetailItemResp>()

    override fun getViewBinding(): ViewBinding = binding

    override fun initViews() {
        StatusBarUtils.clearShadowMask(window)
        // Fade the action bar in as the header image scrolls out of view
        binding.svContent.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            private var isHasShowActionBar = false
            // This is the scroll distance at which the bar becomes fully opaque, derived from
            // screen width: for a 1080 px screen, 1080 / 1.4336917562724 ≈ 753.3, and 753.3 × 0.8
            // ≈ 602.6 px.
            private val topImageHeight = ScreenUtils.getScreenWidth(activity) / 1.4336917562724 * 0.8
            private val backgroundColor = ContextCompat.getColor(activity, R.color.white)
            private val blackColor = ContextCompat.getColor(activity, R.color.black)
            private val backgroundColorStateList = ColorStateList.valueOf(backgroundColor)
            private val blackColorStateList = ColorStateList.valueOf(blackColor)
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // Past the threshold, the background becomes opaque white and the back button
                // fully visible; its tint and the title colour keep their values from the last
                // scroll below the threshold.
                if (scrollY >= topImageHeight) {
                    binding.btnBack.alpha = 1f
                    val itemActionBarBackground = ColorUtils.getColorWithAlpha(1f, backgroundColor)
                    binding.layoutActionBar.setBackgroundColor(itemActionBarBackground)
                    isHasShowActionBar = true

                } else {
                    // This is Double division, so it gives a fraction in [0, 1): a scrollY of 301
                    // against 602.6 gives about 0.5.
                    val alphaF = scrollY / topImageHeight
                    // Only scrollY 0 gives exactly 0.0, at the very top; there the bar is
                    // transparent and the back icon is tinted white at full alpha.
                    if (alphaF == 0.0) {
                        LorlavexStatusBarHelper.setStatusBarDarkMode(activity)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            binding.btnBack.imageTintList = backgroundColorStateList
                            binding.layoutActionBar.setBackgroundColor(Color.TRANSPARENT)
                        }
                        binding.btnBack.alpha = 1f
                    } else {
                        LorlavexStatusBarHelper.setStatusBarLightMode(activity)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            binding.btnBack.imageTintList = blackColorStateList
                        }
                        binding.btnBack.alpha = alphaF.toFloat()
                    }
                    // Background and title alpha track the same fraction in both branches.
                    val itemActionBarBackground = ColorUtils.getColorWithAlpha(alphaF, backgroundColor)
                    val itemActionBarTitleColor = ColorUtils.getColorWithAlpha(alphaF, blackColor)
                    binding.layoutActionBar.setBackgroundColor(itemActionBarBackground)
                    binding.tvTitle.setTextColor(itemActionBarTitleColor)
                    isHasShowActionBar = false
                }
            }
        })
        // Reading adapter here is what first builds the lazy adapter.
        binding.rvHighLight.adapter = adapter
        CacheManager.getInstance().getUserInfo {
            binding.tvNickName.text = it.nickname
            if (!it.isMale)
                binding.ivAvatar.loadImage(
                    it.photo,
                    R.mipmap.ic_user_avatar_female,
                    R.mipmap.ic_user_avatar_female
                )
            else
                binding.ivAvatar.loadImage(
                    it.photo,
                    R.mipmap.ic_user_avatar_male,
                    R.mipmap.ic_user_avatar_male
                )
        }
        binding.smartRefreshLayout.autoRefresh()
        binding.smartRefreshLayout.setOnRefreshListener {
            getData(1)
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            getData(currentPage + 1)
        }

    }

    val adapter by lazy {
        // The callback receives a row position; the popup gets a new one-item list holding just
        // that entry.
        HighLightDetailListAdapter(this, data) {
            val medalPopupWindow =
                MedalPopupWindow(this, arrayListOf(data[it]), binding.svContent, 1)
            medalPopupWindow.showPopupWindow(binding.svContent)

        }
    }
    /**
     * This is the last page that loaded successfully; it is only updated in the success callback,
     * so a failed load-more asks for the same page again.
     */
    private var currentPage = 1
    private fun getData(page: Int) {
        ApiManager.getInstance().apply {
            this.highlightHistory(page, this@HighLightDetailActivity.pageSize, {
                currentPage = page
                binding.perfectMomentCount.text = it.count.toString()
                // A short page marks the end: if pageSize were 20, a reply with 12 items stops
                // further load-more.
                val isLastPage = it.items.size < this@HighLightDetailActivity.pageSize
                // Page 1 clears the list before appending, so a refresh replaces the rows rather
                // than duplicating them; because this happens inside the success path, a failed
                // refresh keeps the old rows.
                if (page == 1) {
                    if (isLastPage) {
                        binding.smartRefreshLayout.finishRefreshWithNoMoreData()
                    } else binding.smartRefreshLayout.finishRefresh()
                    data.clear()
                } else if (isLastPage) {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                } else binding.smartRefreshLayout.finishLoadMore()
                data.addAll(it.items)
                adapter.notifyDataSetChanged()
            }, { code, msg ->
                if (page == 1) binding.smartRefreshLayout.finishRefresh(false)
                else binding.smartRefreshLayout.finishLoadMore(false)
            }, this@HighLightDetailActivity)
        }
    }
    companion object{
        fun startActivity(activity: Activity){
            val intent = Intent(activity,HighLightDetailActivity::class.java)
            activity.startActivity(intent)
        }
    }

}
