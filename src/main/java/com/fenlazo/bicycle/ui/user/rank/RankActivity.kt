/*
 * Hosts two ranking pages in a ViewPager below a status-bar-sized action bar, with two tab buttons
 * and a help button. initViews builds the two pages and sets up the pager, the page listener and
 * the button clicks. When a page is selected, the listener disables that page's button and
 * switches url to that page's config key. onViewClick handles all three buttons: the tab buttons
 * move the pager, and the help button opens url in a web view.
 */
package com.fenlazo.bicycle.ui.user.rank

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.support.adapter.AppFragmentPagerAdapter
import com.fenlazo.support.manager.SysConfigManager
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityRankBinding

class RankActivity : BaseActivity() {

    /**
     * Position matters: index 0 is the isKeepOn false page and index 1 is the true page, as used
     * by onPageSelected and onViewClick.
     */
    private val fragments = ArrayList<BaseFragment>()
    /**
     * Created on first access in initViews, after both fragments are in the list.
     */
    private val pagerAdapter by lazy {
        AppFragmentPagerAdapter(fragments, supportFragmentManager)
    }

    private val rankBinding by lazy {
        ActivityRankBinding.inflate(layoutInflater)
    }

    override fun getViewBinding(): ViewBinding {
        return rankBinding
    }

    /**
     * Read when the activity is constructed, with the page 0 key, so help works before any page
     * change.
     */
    var url: String =  SysConfigManager.getManager().getValueByCode("RANK_PERSIST_EXPLAIN_H5")

    companion object {
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, RankActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun initViews() {
        StatusBarUtils.clearShadowMask(window)

        // Status bar height plus the dp_48 offset; the params are set again so the view applies
        // the new height.
        val actionBarHeight = ScreenUtils.getStatusHeight(activity) + resources.getDimensionPixelOffset(R.dimen.dp_48)
        val layoutParams = rankBinding.layoutActionBar.layoutParams
        layoutParams.height = actionBarHeight
        rankBinding.layoutActionBar.layoutParams = layoutParams


        fragments.add(KeepOnRankFragment.newInstance(false))//fat
        fragments.add(KeepOnRankFragment.newInstance(true))

        // With two pages and a limit of 2, the off-screen page is kept instead of being torn down.
        rankBinding.vpContent.offscreenPageLimit = fragments.size
        rankBinding.vpContent.adapter = pagerAdapter
        rankBinding.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Enables only the button for the other page, and reads the help url from a different
            // config key for each page.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    rankBinding.btnRankFatBurning.isEnabled = false
                    rankBinding.btnRankKeepOn.isEnabled = true
                    url = SysConfigManager.getManager().getValueByCode("RANK_PERSIST_EXPLAIN_H5")
                } else {
                    rankBinding.btnRankFatBurning.isEnabled = true
                    rankBinding.btnRankKeepOn.isEnabled = false
                    url = SysConfigManager.getManager().getValueByCode("RANK_EXPLAIN_H5")
                }
            }
        })

        rankBinding.btnRankFatBurning.setOnClickListener(onClickListener)
        rankBinding.btnRankKeepOn.setOnClickListener(onClickListener)
        rankBinding.btnHelp.setOnClickListener(onClickListener)
    }

    /**
     * Clicks on the three buttons registered in initViews arrive here; setCurrentItem with smooth
     * scrolling then calls onPageSelected, which updates the buttons and url.
     */
    override fun onViewClick(v: View) {
        when {
            v === rankBinding.btnRankFatBurning -> {  // 燃脂按钮
                rankBinding.vpContent.setCurrentItem(0, true)
            }
            v === rankBinding.btnRankKeepOn -> {  // 坚持按钮
                rankBinding.vpContent.setCurrentItem(1, true)
            }
            v === rankBinding.btnHelp -> {  // 帮助按钮
                // An empty url, for example when the config has no value, makes the help button do
                // nothing.
                if (!TextUtils.isEmpty(url)) {
                    WebViewActivity.startActivity(activity, url)
                }
            }
            else -> {

            }
        }
    }
}
