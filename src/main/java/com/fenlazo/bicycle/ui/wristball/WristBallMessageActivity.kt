/*
 * Shows two message lists in a ViewPager, each a WristBallMsgFragment built with false for page 0
 * and true for page 1, and keeps a two-tab header in step with the current page. Tab button clicks
 * move the pager, and the page-change listener then swaps which indicator is shown and which label
 * gets the primary color, so the header follows both swipes and clicks. initViews must fill the
 * fragment list before the lazy adapter is first read.
 */
package com.fenlazo.bicycle.ui.wristball

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.adapter.AppFragmentPagerAdapter
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityWristballMessageBinding

class WristBallMessageActivity : BaseActivity() {

    /**
     * Backing list for the adapter; it stays empty until initViews adds the two pages.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Built on first access, which happens in initViews only after both fragments have been added.
     */
    private val adapter: AppFragmentPagerAdapter by lazy {
        AppFragmentPagerAdapter(fragments, supportFragmentManager)
    }

    internal val viewBinding: ActivityWristballMessageBinding by lazy {
        ActivityWristballMessageBinding.inflate(LayoutInflater.from(this@WristBallMessageActivity))
    }

    override fun getViewBinding(): ViewBinding = viewBinding

    override fun initViews() {
        fragments.add(WristBallMsgFragment.newInstance(false))
        fragments.add(WristBallMsgFragment.newInstance(true))
        viewBinding.vpContent.adapter = adapter
        // A limit equal to the page count (2) keeps both fragments alive, so switching tabs does
        // not recreate either list.
        viewBinding.vpContent.offscreenPageLimit = fragments.size

        viewBinding.vpContent.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Page 0 highlights the receive tab and page 1 the send tab; any other position leaves
            // the label colors unchanged, while the lines after the when still show the receive
            // indicator.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        viewBinding.indicatorMyReceive.visibility = View.VISIBLE
                        viewBinding.indicatorMySend.visibility = View.GONE
                        viewBinding.tvMyReceive.setTextColor(resources.getColor(R.color.text_primary))
                        viewBinding.tvMySend.setTextColor(resources.getColor(R.color.text_normal_text))

                    }
                    1 -> {
                        viewBinding.indicatorMyReceive.visibility = View.GONE
                        viewBinding.indicatorMySend.visibility = View.VISIBLE
                        viewBinding.tvMySend.setTextColor(resources.getColor(R.color.text_primary))
                        viewBinding.tvMyReceive.setTextColor(resources.getColor(R.color.text_normal_text))
                    }
                }
                viewBinding.indicatorMyReceive.visibility =
                    if (position == 1) View.GONE else View.VISIBLE
                viewBinding.indicatorMySend.visibility =
                    if (position == 1) View.VISIBLE else View.GONE
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        viewBinding.btnMyReceiveMsg.setOnClickListener {
            // false jumps without a scroll animation; when the page actually changes,
            // onPageSelected restyles the tabs.
            viewBinding.vpContent.setCurrentItem(0, false)
        }
        viewBinding.btnMySendMsg.setOnClickListener {
            viewBinding.vpContent.setCurrentItem(1, false)
        }


    }

    override fun getLayoutId(): Int = R.layout.activity_wristball_message

    companion object {
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, WristBallMessageActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
