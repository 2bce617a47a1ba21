/*
 * Lists the badges of one badge kind in a three-column grid with pull-to-refresh. newInstance
 * stores the kind id in the arguments, and initViews reads it back and sets up the grid. Both
 * lazyLoadData and each pull call loadData, which replaces the contents of medalData in place.
 * Tapping a badge opens MedalDetailActivity with the whole list and the tapped item.
 */
package com.fenlazo.bicycle.ui.user

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.fenlazo.bicycle.adapter.MedalAdapter
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.delegate.DialogFragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.FragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.ViewBindingProperty
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.BadgesKindItemResp
import com.fenlazo.support.widget.RecyclerView.GridSpacingItemDecoration
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragRefreshRecyclerViewBinding

/**
 * 勋章
 */
class MedalFragment : BaseFragment() {

    /**
     * Stays 0 when the fragment was created without arguments or without an "id" entry.
     */
    private var mMedalId: Long = 0

    // 按宿主类型选择绑定方式
    @Suppress("UNCHECKED_CAST")
    private val binding: FragRefreshRecyclerViewBinding by (if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty { fragment: Fragment ->
            FragRefreshRecyclerViewBinding.bind(fragment.requireView())
        }
    } else {
        FragmentViewBindingProperty { fragment: Fragment ->
            FragRefreshRecyclerViewBinding.bind(fragment.requireView())
        }
    }) as ViewBindingProperty<MedalFragment, FragRefreshRecyclerViewBinding>

    override fun getLayoutId(): Int {
        return R.layout.frag_refresh_recycler_view
    }

    /**
     * The adapter keeps a reference to this list, so loadData clears and refills it rather than
     * replacing it.
     */
    var medalData = arrayListOf<BadgesKindItemResp>()
    private val medalAdapter by lazy {
        MedalAdapter(mContext, medalData) {
            MedalDetailActivity.startActivity(mActivity, medalData, it)
        }
    }

    override fun initViews() {
        if (arguments != null) {
            mMedalId = arguments?.getLong("id", 0) ?: 0
        }

        binding.rvContent.layoutManager = GridLayoutManager(activity, 3)
        binding.rvContent.isNestedScrollingEnabled = false
        val spaceValue = resources.getDimensionPixelOffset(R.dimen.dp_25)
        // The span count of 3 matches the GridLayoutManager above.
        binding.rvContent.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                spaceValue,
                false,
                0
            )
        )
        binding.rvContent.setHasFixedSize(true)
        binding.rvContent.adapter = medalAdapter

        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setOnRefreshListener { loadData() }
    }

    override fun lazyLoadData() {
        loadData()
    }

    private fun loadData() {
        // The refresh indicator is finished on both success and failure. On failure the previous
        // list stays as it was.
        ApiManager.getInstance().getBadgeKinds(mMedalId, {
            binding.smartRefreshLayout.finishRefresh()
            medalData.clear()
            medalData.addAll(it.items)
            medalAdapter.notifyDataSetChanged()
        }, { _, _ ->
            binding.smartRefreshLayout.finishRefresh()
        }, this@MedalFragment)
    }

    companion object {

        /**
         * 创建新的实例
         * @param id 当前id所在tab
         */
        fun newInstance(id: Long): MedalFragment {
            val fragment = MedalFragment()
            val args = Bundle()
            args.putLong("id", id)
            fragment.arguments = args
            return fragment
        }
    }

}
