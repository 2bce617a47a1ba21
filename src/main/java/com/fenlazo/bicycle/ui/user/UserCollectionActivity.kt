/*
 * Shows the user's collected courses in a paged pull-to-refresh list, first filled from a cache
 * and then reloaded from the API. A refresh resets currentPage to 1 and replaces data. A load-more
 * increments the page and appends to data, and the page is rolled back if the request fails. After
 * each change to data, checkEmpty switches the empty layout and both gestures. A
 * CourseCollectionEvent either reloads the list or drops the matching course locally.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.adapter.UserCollectionAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CourseCollectResp
import com.fenlazo.support.dialog.LorlavexDialog
import com.fenlazo.support.event.CourseCollectionEvent
import com.fenlazo.support.event.MainTabJumpEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.NetUtils
import com.fenlazo.support.widget.RecyclerView.SpaceItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserCollectionBinding

/**
 * 我的收藏
 */
class UserCollectionActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, UserCollectionActivity::class.java))
        }
    }

    private val binding: ActivityUserCollectionBinding by lazy {
        ActivityUserCollectionBinding.inflate(layoutInflater)
    }

    /**
     * Single list backing the adapter; each change to it is followed by notifyDataSetChanged.
     */
    private val data = ArrayList<CourseCollectResp>()
    /**
     * 1-based index of the last requested page, read by getData.
     */
    private var currentPage = 1

    /**
     * Confirming calls removeCollection for whatever delCourse holds at that moment.
     */
    private val delConfirmDialog: LorlavexDialog by lazy {
        LorlavexDialog.Builder(getActivity())
            .setTitle("取消收藏")
            .setMessage("确定取消收藏该课程吗？")
            .setButtonText("确定", "取消").setOnClickListener { _, confirmed ->
                if (confirmed) {
                    removeCollection()
                }
            }.create()
    }

    /**
     * Course targeted by removeCollection; the adapter callback sets it just before calling.
     */
    var delCourse: CourseCollectResp? = null

    /**
     * Does nothing when delCourse is null. This method never edits data itself; the list only
     * changes on a CourseCollectionEvent or a reload.
     */
    fun removeCollection() {
        try {

            delCourse?.let {
                ApiManager.getInstance().removeCourseCollection(
                    it.courseId, {
                        dismissProgressDialog()
                        toast(R.string.cancel_collection)
                    }, { _, errorMessage ->
                        dismissProgressDialog()
                        toast(errorMessage)
                    }, getActivity()
                )
            }

        } catch (e: Exception) {
        }
    }

    private val adapter: UserCollectionAdapter by lazy {
        // Item callback records the course and removes it at once, without going through
        // delConfirmDialog.
        UserCollectionAdapter(getActivity(), data) { _: Int, t: CourseCollectResp ->
            delCourse = t
            removeCollection()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Events are observed on the main thread, so data and views can be touched directly.
        registerInBus(RxBus.rxBus.ofType(CourseCollectionEvent::class.java), {
            if (it.isCollected) {
                try {
                    // checkEmpty turns refresh off when the list is empty, so it is switched back
                    // on before autoRefresh.
                    binding.smartRefreshLayout.setEnableRefresh(true)
                    binding.smartRefreshLayout.autoRefresh()
                } catch (e: Exception) {
                }
            } else {
                // removeIf needs API 24, so older devices reload instead. Example: data [5,7,9]
                // with courseId 7 becomes [5,9]. The empty view appears only if nothing is left.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    if (data.removeIf { course -> course.courseId == it.courseId }) {
                        adapter.notifyDataSetChanged()
                        checkEmpty()
                    }
                } else {
                    try {
                        binding.smartRefreshLayout.autoRefresh()
                    } catch (e: Exception) {
                    }
                }
            }
        }, AndroidSchedulers.mainThread(), this, this)
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        adapter.setShowEmptyView(false)
        binding.rvContent.layoutManager = LinearLayoutManager(getActivity())
        binding.rvContent.adapter = adapter
        binding.rvContent.addItemDecoration(
            SpaceItemDecoration(
                getActivity().resources.getDimensionPixelSize(R.dimen.dp_7),
                false,
                false,
                true,
                false
            )
        )

        //缓存
        CacheManager.getInstance().getCourseCollectionList {
            // The cache fills the list only if network results have not already arrived, so it
            // cannot overwrite or duplicate them.
            if (data.isEmpty()) {
                data.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }

        binding.smartRefreshLayout.setOnLoadMoreListener {
            if (NetUtils.isNetConnected()) {
                // getData decrements this again if the request fails.
                currentPage = currentPage + 1

                getData()
            } else {
                binding.smartRefreshLayout.finishLoadMore(false)

                toast(R.string.network_error_msg)

            }
        }

        binding.smartRefreshLayout.setOnRefreshListener {
            if (NetUtils.isNetConnected()) {
                currentPage = 1
                getData()
            } else {
                binding.smartRefreshLayout.finishRefresh()
                toast(R.string.network_error_msg)

            }
        }

        // Initial load; offline, only cached items, if any, are shown.
        if (NetUtils.isNetConnected()) {
            binding.smartRefreshLayout.autoRefresh()
        } else {
            toast(R.string.network_error_msg)
        }

        binding.layoutEmpty.run {
            tvEmptyMsg.text = "收藏空空如也"
            // Closes this screen and asks the main screen to switch to its sport tab.
            btnGo.setOnClickListener {
                finish()
                RxBus.send(MainTabJumpEvent(MainTabJumpEvent.TAB_CODE_SPORT))
            }
        }

    }

    private fun getData() {

        ApiManager.getInstance().getCourseCollectionList(currentPage, getPageSize(), {
            // A short page means the last page. Example: with a page size of 10, 4 items end
            // paging.
            val noMoreData = it.size < getPageSize()

            if (currentPage == 1) {
                if (noMoreData) {
                    binding.smartRefreshLayout.finishRefreshWithNoMoreData()
                } else {
                    binding.smartRefreshLayout.finishRefresh()
                }

                // Cleared only after a successful first-page response, so a failed refresh keeps
                // the old items.
                data.clear()
            } else {
                if (noMoreData) {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.smartRefreshLayout.finishLoadMore()
                }
            }
            data.addAll(it)
            adapter.notifyDataSetChanged()
            checkEmpty()
        }, { _, _ ->
            if (currentPage == 1) {
                binding.smartRefreshLayout.finishRefresh(false)
            } else {
                // Undoes the increment so the next load-more retries the same page.
                currentPage = currentPage - 1
                binding.smartRefreshLayout.finishLoadMore(false)
            }
        }, getActivity())

    }

    private fun checkEmpty() {
        binding.layoutEmpty.root.apply {
            visibility = if (data.isEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // An empty list disables both gestures, leaving the empty view's button; a collect event
        // turns refresh back on.
        binding.smartRefreshLayout.setEnableLoadMore(!data.isEmpty())
        binding.smartRefreshLayout.setEnableRefresh(!data.isEmpty())
    }
}
