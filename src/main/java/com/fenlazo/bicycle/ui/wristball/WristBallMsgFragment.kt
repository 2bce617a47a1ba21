/*
 * Shows one paged, pull-to-refresh list of wrist ball messages, either received or sent, chosen by
 * a boolean that newInstance stores in the arguments. initViews reads that flag and wires the
 * refresh and load-more listeners. lazyLoadData starts a refresh, which calls getData. getData
 * picks the matching adapter and request, then merges each returned page into the backing list.
 * loadFailure undoes the page step when a request fails, and sent messages can be deleted through
 * a confirmation dialog.
 */
package com.fenlazo.bicycle.ui.wristball

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlazo.bicycle.adapter.WristBallMySendAdapter
import com.fenlazo.bicycle.adapter.WristBallReceiveAdapter
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.delegate.DialogFragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.FragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.ViewBindingProperty
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.WristBallMsgResp
import com.fenlazo.support.api.resp.WristBallMySendMsgResp
import com.fenlazo.support.api.resp.WristBallPublicBattleResp
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.widget.RecyclerView.SpaceItemDecoration
import com.lljjcoder.style.citylist.Toast.ToastUtils
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragRefreshRecyclerViewBinding

class WristBallMsgFragment : BaseFragment(){
    /**
     * Stays false until initViews reads the argument, so getData picks the right list only after
     * initViews has run.
     */
    private var isMySendMsg = false
    // Dialog fragments bind through the dialog-aware property, all others through the plain fragment one
    @Suppress("UNCHECKED_CAST")
    val viewBinding: FragRefreshRecyclerViewBinding by (
            if ((this as Fragment) is DialogFragment)
                DialogFragmentViewBindingProperty<DialogFragment, FragRefreshRecyclerViewBinding> { fragment ->
                    FragRefreshRecyclerViewBinding.bind(fragment.requireView())
                } as ViewBindingProperty<WristBallMsgFragment, FragRefreshRecyclerViewBinding>
            else
                FragmentViewBindingProperty<WristBallMsgFragment, FragRefreshRecyclerViewBinding> { fragment ->
                    FragRefreshRecyclerViewBinding.bind(fragment.requireView())
                })
    /**
     * The adapters are built with these lists, and getData and the delete path change them in
     * place and then notify the adapter.
     */
    private var mMyReceiveData = ArrayList<WristBallMsgResp>()
    internal var mMySendMsgData = ArrayList<WristBallMySendMsgResp>()
    /**
     * The page number starts at 1: a refresh resets it to 1, load-more raises it before the
     * request, and a failed load-more lowers it again.
     */
    private var currentPage = 1

    companion object {
        /**
         * The flag goes under the key "isMySendMsg", which initViews reads with a default of
         * false.
         */
        fun newInstance(isMySendMsg: Boolean) : WristBallMsgFragment {
            val fragment = WristBallMsgFragment()
            val bundle = Bundle()
            bundle.putBoolean("isMySendMsg", isMySendMsg)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Built lazily on the first receive-mode getData. Its item callback ignores the position,
     * opens the relaunch screen with fixed arguments and finishes the host activity. Its second
     * callback sends a like for the item and ignores both success and error.
     */
    private val mMyReceiveAdapter: WristBallReceiveAdapter by lazy {
        WristBallReceiveAdapter(mContext, this, mMyReceiveData, { pos ->
            WristBallRelaunchAndChallenge.startActivity(mActivity, 4, "", WristBallPublicBattleResp())
            mActivity.finish()
        }){
            ApiManager.instance.likeWristBallReceive(it, {}, { _, _ -> }, this)
        }
    }
    /**
     * The item callback opens the delete dialog for that position, and the second callback sends a
     * like with empty handlers.
     */
    internal val mMySendAdapter: WristBallMySendAdapter by lazy {
        WristBallMySendAdapter(mContext, mMySendMsgData, { pos -> showDeleteDialog(pos)}) {
            ApiManager.instance.likeWristBallMySend(it, {}, { _, _ -> }, this)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_refresh_recycler_view
    }

    override fun initViews() {
        arguments?.let {
            isMySendMsg = it.getBoolean("isMySendMsg", false)
        }
        viewBinding.rvContent.layoutManager = LinearLayoutManager(activity)
        viewBinding.rvContent.addItemDecoration(SpaceItemDecoration(1, false, false, true, false))
        viewBinding.smartRefreshLayout.setOnRefreshListener {
            currentPage = 1
            getData()
        }
        viewBinding.smartRefreshLayout.setOnLoadMoreListener {
            // The page is raised before getData, so the request asks for the next page.
            currentPage ++
            getData()
        }
    }

    private fun getData() {
        with(viewBinding) {
            if (!isMySendMsg) {
                // The adapter is set again on every call, matching the mode fixed by isMySendMsg.
                rvContent.adapter = mMyReceiveAdapter
                ApiManager.instance.getWristBallMyRecieveMsg(currentPage, pageSize, {
                    // A page shorter than pageSize is taken as the last one, so load-more is
                    // switched off. For example, with a page size of 20, a reply of 12 items ends
                    // paging. A final page of exactly 20 leaves load-more on, and the next request
                    // returns empty.
                    val isOver = it.size < pageSize
                    smartRefreshLayout.setEnableLoadMore(!isOver)
                    // A first page replaces the list by clearing it before addAll, while later
                    // pages append. The no-more-data footer is only shown on later pages, though
                    // setEnableLoadMore above already turns paging off in either case.
                    if (currentPage == 1) {
                        smartRefreshLayout.finishRefresh()
                        mMyReceiveData.clear()
                    } else if (isOver){
                        smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        smartRefreshLayout.finishLoadMore()
                    }
                    mMyReceiveData.addAll(it)
                    mMyReceiveAdapter.notifyDataSetChanged()
                },{ _,_ ->
                    loadFailure()
                }, this@WristBallMsgFragment)

            } else {
                rvContent.adapter = mMySendAdapter
                // Uses the same paging rules as the receive branch, applied to the sent list.
                ApiManager.instance.getWristBallMySendMsg(currentPage, pageSize, {
                    val isOver = it.size < pageSize
                    smartRefreshLayout.setEnableLoadMore(!isOver)
                    if (currentPage == 1) {
                        smartRefreshLayout.finishRefresh()
                        mMySendMsgData.clear()
                    } else if (isOver){
                        smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        smartRefreshLayout.finishLoadMore()
                    }
                    mMySendMsgData.addAll(it)
                    mMySendAdapter.notifyDataSetChanged()
                },{ _,_ -> loadFailure() }, this@WristBallMsgFragment)
            }
        }
    }

    /**
     * If a later page fails, the counter steps back so the next load-more asks for the same page
     * again. For example, if page 3 fails, currentPage returns to 2, and the next load-more raises
     * it to 3 again.
     */
    private fun loadFailure() {
        if (currentPage == 1) {
            viewBinding.smartRefreshLayout.finishRefresh(false)
        } else {
            viewBinding.smartRefreshLayout.finishLoadMore(false)
            currentPage--
        }
    }

    /**
     * The position indexes mMySendMsgData as it stood when the item was tapped.
     */
    fun showDeleteDialog(position : Int) {
        CommonDialog.Builder(mContext)
                .setMessage("\n确认删除此条信息吗?")
                .setNegativeColor(Color.parseColor("#3494fb"))
                .setPostiveColor(Color.parseColor("#3494fb"))
                .setOnClickListener { _, which ->
                    if (which) {
                        // The request runs only when the dialog reports the positive button, and
                        // it sends the item id converted to Int.
                        ApiManager.instance.deleteWristBallMySend(mMySendMsgData[position].id.toInt(), {
                            ToastUtils.showLongToast(mContext,"已删除")
                            // The row is removed only after the server reports success. On error
                            // nothing happens, so the list stays unchanged.
                            mMySendMsgData.removeAt(position)
                            mMySendAdapter.notifyDataSetChanged()
                        }, {_, _->

                        }, this)
                    }
                }
                .create().show()
    }

    override fun lazyLoadData() {
        // autoRefresh fires the refresh listener from initViews, which resets to page 1 and loads
        // it.
        viewBinding.smartRefreshLayout.autoRefresh()
    }
}
