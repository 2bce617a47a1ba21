/*
 * Shows newcomer "must see" content as category tabs above a list of the selected category's
 * entries. `displayData` rebuilds both from a category list, and it is fed first from the cached
 * array under the fixed key and then from every `NewbeeMustSeeChangedEvent` on the bus. `getData`
 * only triggers the network request, and its callbacks only end the pull-to-refresh animation or
 * toast the error message. `lastSelectedCategoryId` carries the chosen category across rebuilds.
 * It is seeded from the optional `categoryId` extra and updated on refresh and after each rebuild.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.androidkun.xtablayout.XTabLayoutEx
import com.google.gson.reflect.TypeToken
import com.fenlazo.bicycle.adapter.NewUserToSeeAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.NewbeeMustSeeResp
import com.fenlazo.support.api.resp.NewbeeReadmeResp
import com.fenlazo.support.event.NewbeeMustSeeChangedEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.ext.isNotNullAndEmpty
import io.reactivex.android.schedulers.AndroidSchedulers
import lorlavex.yesoulmobile.databinding.ActivityNewUserToSeeBinding

class NewUserToSeeActivity : BaseActivity() {

    companion object {

        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, NewUserToSeeActivity::class.java))
        }

        /**
         * Opens the screen with the tab for `categoryId` preselected, provided that category has
         * entries when the data is displayed.
         */
        fun startActivity(activity: Activity, categoryId: Long) {
            val intent = Intent(activity, NewUserToSeeActivity::class.java)
            intent.putExtra("categoryId", categoryId)
            activity.startActivity(intent)
        }
    }

    /**
     * Adapter's backing list, holding only the entries of the currently selected tab.
     */
    private val data = ArrayList<NewbeeReadmeResp>()
    /**
     * Holds only the categories with non-empty entries, in the same order as the tabs, so a tab
     * position indexes straight into it.
     */
    private val allData = ArrayList<NewbeeMustSeeResp>()
    private val adapter by lazy { NewUserToSeeAdapter(activity, data) }

    private var currentPage = 1
    /**
     * A value of -1 means no preference, and `displayData` then falls back to the first tab.
     */
    private var lastSelectedCategoryId = -1L
    private val binding by lazy { ActivityNewUserToSeeBinding.inflate(layoutInflater) }


    override fun getViewBinding(): ViewBinding = binding

    override fun initViews() {

        lastSelectedCategoryId = intent.getLongExtra("categoryId", -1L)

        binding.rvContent.layoutManager = LinearLayoutManager(activity)
        binding.rvContent.isNestedScrollingEnabled = false
        binding.rvContent.isFocusable = false
        binding.rvContent.adapter = adapter

        binding.tabLayout.setOnTabSelectedListener(object : XTabLayoutEx.OnTabSelectedListener {

            override fun onTabReselected(tab: XTabLayoutEx.Tab?) {

            }

            override fun onTabUnselected(tab: XTabLayoutEx.Tab?) {
            }

            // `getOrNull` leaves the list empty when the position has no matching category, for
            // example while tabs are being rebuilt.
            override fun onTabSelected(tab: XTabLayoutEx.Tab?) {
                tab?.run {
                    val tabPosition = position
                    data.clear()
                    allData.getOrNull(tabPosition)?.run {
                        data.addAll(this.newBeeMustSees)
                    }
                    adapter.notifyDataSetChanged()
                }

            }
        })


        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setOnRefreshListener {

            // The current tab's category is recorded before reloading, so the rebuilt tabs
            // reselect it.
            val tabPosition = binding.tabLayout.selectedTabPosition
            allData.getOrNull(tabPosition)?.run {
                lastSelectedCategoryId = this.categoryId
            }
            currentPage = 1
            getData()
        }


        CacheManager.getInstance().getArrayData(
            "key_lorlavex_newbee_mustsee",
            object : TypeToken<ArrayList<NewbeeMustSeeResp>>() {},
        {

            displayData(it)
        })

        // Exceptions thrown while rebuilding from an event are caught and dropped, so a bad
        // payload leaves the screen as it was.
        RxBus.rxBus.ofType(NewbeeMustSeeChangedEvent::class.java).registerInBus({

            try {

                displayData(it.result)

            } catch (e: Exception) {
            }

        }, AndroidSchedulers.mainThread(), this, this)

        getData()
    }

    /**
     * Rebuilds the tabs and list from scratch. For example, with A(id 5, 2 entries), B(id 7, 0
     * entries), C(id 9, 3 entries) and a preferred id of 9, `allData` becomes [A, C]. The C tab is
     * added selected at position 1, so the list shows C's 3 entries and the id stays 9.
     */
    private fun displayData(result: ArrayList<NewbeeMustSeeResp>) {


        allData.clear()
        data.clear()
        binding.tabLayout.removeAllTabs()

        if (result.isEmpty()) {

            binding.tabLayout.visibility = View.GONE

        } else {

            binding.tabLayout.visibility = View.VISIBLE

            result.forEach {

                // Empty categories get no tab and no slot in `allData`, which keeps tab positions
                // aligned with `allData` indexes.
                if (it.newBeeMustSees.isNotNullAndEmpty()) {
                    allData.add(it)
                    val tab = binding.tabLayout.newTab().setText(it.categoryName)
                    if (it.categoryId == lastSelectedCategoryId) {

                        binding.tabLayout.addTab(tab, true)
                    } else {

                        binding.tabLayout.addTab(tab)
                    }
                }
            }


            val tabPosition = binding.tabLayout.selectedTabPosition

            try {

                val selected = allData.getOrNull(tabPosition)
                data.clear()

                // No tab is selected, so the first tab and first category are taken. If every
                // category was empty, `first()` throws, the catch absorbs it, and the list stays
                // empty.
                if (selected == null) {

                    binding.tabLayout.getTabAt(0)?.select()

                    allData.first().run {
                        lastSelectedCategoryId = this.categoryId
                        data.addAll(this.newBeeMustSees)
                    }

                } else {
                    lastSelectedCategoryId = selected.categoryId
                    selected.newBeeMustSees.run {
                        data.addAll(this)
                    }
                }

            } catch (e: Exception) {
            }
        }


        adapter.notifyDataSetChangedAndUpdateEmptyNoticeStatus()
    }

    private fun getData() {

        ApiManager.getInstance().getNewbeeMustSeeList(
            {

                binding.smartRefreshLayout.finishRefresh()
            },
            { code, msg ->

                binding.smartRefreshLayout.finishRefresh(false)
                // On failure the refresh ends as unsuccessful and the server's message is toasted.
                // The list keeps its last content.
                toast(msg)
            },
            this
        )
    }
}
