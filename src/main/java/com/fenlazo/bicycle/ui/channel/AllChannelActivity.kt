/*
 * Shows channel categories as tabbed pages: a featured page built with type id -1, followed by one
 * page per channel type. The types come from the API, and if that call fails they come from the
 * cache. The page whose type id matches the launch extra is selected. Channel subscribe events
 * from RxBus are forwarded to every category fragment so each page can refresh its subscription
 * state.
 */
package com.fenlazo.bicycle.ui.channel

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.adapter.AppFragmentPagerAdapter
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.ChannelType
import com.fenlazo.support.event.ChannelSubscribeEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import io.reactivex.android.schedulers.AndroidSchedulers
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityAllChannelBinding

class AllChannelActivity : BaseActivity() {

    companion object {

        /**
         * 打开所有频道
         * @param typeId 要定位到的频道类型 id，找不到时停留在第一页
         */
        @JvmStatic
        fun startActivity(context: Context, typeId: Int) {
            val intent = Intent(context, AllChannelActivity::class.java)
            // This key must match the one read in initViews.
            intent.putExtra("CHANNEL_TYPE", typeId)
            context.startActivity(intent)
        }
    }

    private val binding by lazy { ActivityAllChannelBinding.inflate(layoutInflater) }
    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        setActionBarRightButton("我的频道") {
            MyChannelActivity.startActivity(activity, AllChannelActivity::class.java.simpleName)
        }

        // Unless a type actually has id -1, the default -1 matches nothing in addFragment, so the
        // featured page (position 0) is shown.
        val defaultSelected = intent.getIntExtra("CHANNEL_TYPE", -1)
        // Both the success path and the cache fallback build the pages through addFragment. The
        // failure code and message are not used.
        ApiManager.getInstance().getChannelTypeList({ types ->
            addFragment(types, defaultSelected)
        }, { code, msg ->
            // 接口失败时使用缓存的频道类型
            CacheManager.getInstance().getChannelTypeList { types ->
                addFragment(types, defaultSelected)
            }
        }, this)

        // Delivered on the main thread. Before the types arrive the list is empty, so an event
        // then updates nothing.
        RxBus.rxBus.ofType(ChannelSubscribeEvent::class.java)
                .registerInBus({ event ->
                    try {
                        // A throw from one fragment ends this loop, so the remaining fragments
                        // skip that event.
                        fragments.forEach { (_, fragment) ->
                            if (fragment is ChannelCategoryFragment) {
                                fragment.updateSubscribeStatus(event.channel)
                            }
                        }
                    } catch (e: Exception) {
                        // 更新订阅状态失败时忽略
                    }
                }, AndroidSchedulers.mainThread(), this, this)
    }

    /**
     * List order is the tab order. The adapter reads this same list as its page source.
     */
    private val fragments = ArrayList<Pair<String, Fragment>>()
    private val adapter by lazy { AppFragmentPagerAdapter(supportFragmentManager, fragments) }
    /**
     * For example, with type ids [5, 8] and 8 selected, index 1 gives position 2, and the tabs are
     * 精选推荐, 5, 8.
     */
    fun addFragment(types: ArrayList<ChannelType>, defaultSelectedTypeId: Int) {
        var currentPosition = 0
        fragments.add(Pair("精选推荐", ChannelCategoryFragment.newInstance(-1)))
        run {
            types.forEachIndexed { index, channelType ->
                // 第 0 页是精选推荐，频道类型从第 1 页开始
                val position = index + 1
                if (defaultSelectedTypeId == channelType.id) {
                    currentPosition = position
                }
                fragments.add(Pair(channelType.title, ChannelCategoryFragment.newInstance(channelType.id)))
            }
        }
        binding.vpChannel.adapter = adapter
        binding.tabLayout.setViewPager(binding.vpChannel)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                currentPosition = position
            }

            override fun onTabReselect(position: Int) {
            }

        })
        // Runs after the adapter is attached so the target page exists. The false argument jumps
        // straight to the page without a scroll animation.
        binding.vpChannel.setCurrentItem(currentPosition, false)
    }

    override fun getLayoutId() = R.layout.activity_all_channel

}
