/*
 * Shows a paged, pull-to-refresh list of user messages, either system messages or other messages
 * depending on the "isSystemMsg" argument. Refresh resets currentPage to 1 and replaces the shared
 * data list, while load-more appends the next page to it. The adapter renders that same list, so
 * each change ends with notifyDataSetChanged. A read-state event with id -1 reloads the list, and
 * tapping a message marks it read and then opens a web page or a course detail screen, based on
 * the JSON in its data2.
 */
package com.fenlazo.bicycle.ui.user

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenlazo.bicycle.adapter.UserMsgAdapter
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.delegate.DialogFragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.FragmentViewBindingProperty
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.bicycle.ui.course.CourseDetailActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.UserMsgContentResp
import com.fenlazo.support.api.resp.UserMsgResp
import com.fenlazo.support.event.UserMsgReadStateChangeEvent
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.LorlavexSystem
import com.fenlazo.support.widget.RecyclerView.SpaceItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragRefreshRecyclerViewBinding

class UserMsgFragment : BaseFragment() {

    // Binds to the already inflated fragment view
    private val binding: FragRefreshRecyclerViewBinding by
        if ((this as Fragment) is DialogFragment) {
            DialogFragmentViewBindingProperty<UserMsgFragment, FragRefreshRecyclerViewBinding> { fragment: UserMsgFragment ->
                FragRefreshRecyclerViewBinding.bind(fragment.requireView())
            }
        } else {
            FragmentViewBindingProperty<UserMsgFragment, FragRefreshRecyclerViewBinding> { fragment: UserMsgFragment ->
                FragRefreshRecyclerViewBinding.bind(fragment.requireView())
            }
        }

    private var isSystemMsg = false

    private var currentPage = 1
    private val data = arrayListOf<UserMsgResp>()

    /**
     * The adapter holds the same list instance as data, so mutating data and then notifying is
     * enough to update the screen. The first callback routes taps to onItemClick.
     */
    private val adapter by lazy {
        UserMsgAdapter(mContext, data, { position, msg ->
            onItemClick(position, msg)
        }, { position, msg ->

        })
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_refresh_recycler_view
    }

    override fun initViews() {
        // A non-null adapter means setup has already run on this view, so the listeners and the
        // item decoration are not added twice.
        if (binding.rvContent.adapter == null) {
            arguments?.apply {
                // The key must match the one written by newInstance.
                isSystemMsg = getBoolean("isSystemMsg", false)
            }

            binding.rvContent.layoutManager = LinearLayoutManager(activity)
            binding.rvContent.addItemDecoration(
                SpaceItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.dp_8),
                    false, false, true, false
                )
            )
            binding.rvContent.adapter = adapter

            binding.smartRefreshLayout.setOnRefreshListener {
                currentPage = 1
                getData()
            }

            binding.smartRefreshLayout.setOnLoadMoreListener {
                // The page is raised before the request; getData undoes it if the request fails.
                currentPage++
                getData()
            }

            RxBus.rxBus.ofType(UserMsgReadStateChangeEvent::class.java)
                .registerInBus({
                    // Exceptions thrown while handling the event are caught and dropped here.
                    try {
                        // Reload manually when an automatic refresh could not be started
                        if (it.id == -1L && !binding.smartRefreshLayout.autoRefresh()) {
                            currentPage = 1
                            getData()
                        }
                    } catch (e: Exception) {
                    }
                }, AndroidSchedulers.mainThread(), this, this)
        }
    }

    fun onItemClick(position: Int, msg: UserMsgResp) {
        if (msg.isUnRead) {
            // The read-state update runs alongside the navigation below and does not block it.
            // Only on success is the item flagged as read and the list redrawn.
            ApiManager.instance.updateUserMsgReadState(msg.id, {
                msg.setHasRead()
                adapter.notifyDataSetChanged()
            }, { _, _ ->

            }, this)
        }

        if (isSystemMsg) {
            if (!TextUtils.isEmpty(msg.data2)) {
                val resp: UserMsgContentResp =
                    Gson().fromJson(
                        msg.data2, object : TypeToken<UserMsgContentResp>() {}.type
                    )

                if (!TextUtils.isEmpty(resp.notifyUrl)) {
                    val notifyUrl = resp.notifyUrl
                    if (notifyUrl.startsWith("http", true) || notifyUrl.startsWith(
                            "ftp",
                            true
                        ) || notifyUrl.startsWith("rtmp", true)
                    ) {
                        WebViewActivity.startActivity(mActivity, notifyUrl)
                    } else {
                        WebViewActivity.startActivity(mActivity, "http://$notifyUrl")
                    }
                }
            }
        } else {
            if (!TextUtils.isEmpty(msg.data2)) {
                //检查直播是否已经结束
                if (msg.expireTime < LorlavexSystem.currentTimeMillis()) {
                    // Shows a dialog saying the live stream has ended, and does not open the
                    // course.
                    showSingleDialog("消息", "直播已结束")
                } else {
                    try {
                        val resp: UserMsgContentResp =
                            Gson().fromJson(
                                msg.data2, object : TypeToken<UserMsgContentResp>() {}.type
                            )

                        // A courseId of zero or less opens nothing. Parse errors are swallowed by
                        // the catch below.
                        if (resp.courseId > 0) {
                            CourseDetailActivity.startActivity(mActivity, resp.courseId)
                        }
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }

    private fun getData() {
        ApiManager.instance.getUserMsgList(isSystemMsg, currentPage, pageSize, {
            // A page shorter than pageSize is taken as the last one. For example, with a pageSize
            // of 20 and 12 items returned, load-more is turned off.
            val finish = it.size < pageSize
            binding.smartRefreshLayout.setEnableLoadMore(!finish)
            // Page 1 replaces the whole list; later pages append to it.
            if (currentPage == 1) {
                binding.smartRefreshLayout.finishRefresh()
                data.clear()
                data.addAll(it)
            } else {
                if (finish) {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.smartRefreshLayout.finishLoadMore()
                }
                data.addAll(it)
            }
            adapter.notifyDataSetChanged()
        }, { code, msg ->
            if (currentPage == 1) {
                binding.smartRefreshLayout.finishRefresh(false)
            } else {
                binding.smartRefreshLayout.finishLoadMore(false)
                // Undoes the increment from the load-more listener, so the next load-more asks for
                // the same page again. For example, if page 3 fails, currentPage drops back to 2
                // and the next swipe requests page 3 once more.
                currentPage--
            }
        }, this)
    }

    override fun lazyLoadData() {
        // Starts the refresh animation, which fires the refresh listener and so loads page 1.
        binding.smartRefreshLayout.autoRefresh()
    }

    companion object {
        /**
         * Stores the flag in the arguments bundle under the key that initViews reads.
         */
        fun newInstance(
            isSystemMsg: Boolean
        ): UserMsgFragment {
            val userMsgFragment = UserMsgFragment()
            val bundle = Bundle()
            bundle.putBoolean("isSystemMsg", isSystemMsg)
            userMsgFragment.arguments = bundle
            return userMsgFragment
        }
    }
}
