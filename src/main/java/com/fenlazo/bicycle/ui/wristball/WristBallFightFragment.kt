/*
 * Shows a paged list of public wrist-ball battles and a challenge button whose action depends on
 * the user's challenge state. initViews wires the refresh and load-more listeners and the
 * event-bus subscriptions, and lazyLoadData then starts the first load through autoRefresh.
 * getData fills the shared data list page by page. Events from other screens update the challenge
 * state or an item's challenge count in place.
 */
package com.fenlazo.bicycle.ui.wristball

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlazo.bicycle.adapter.WristBallFightAdapter
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.delegate.DialogFragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.FragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.ViewBindingProperty
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.WristBallPublicBattleResp
import com.fenlazo.support.event.WristBallChallengeResult
import com.fenlazo.support.event.WristBallChangeFightStatus
import com.fenlazo.support.event.WristBallIssueChallenge
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.DensityUtils
import com.fenlazo.support.widget.RecyclerView.SpaceItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragWristballFightBinding

class WristBallFightFragment : BaseFragment() {
    // Dialog fragments and plain fragments use different binding lifecycles
    @Suppress("UNCHECKED_CAST")
    val viewBinding: FragWristballFightBinding by if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty { fragment: Fragment ->
            FragWristballFightBinding.bind(fragment.requireView())
        } as ViewBindingProperty<Fragment, FragWristballFightBinding>
    } else {
        FragmentViewBindingProperty<Fragment, FragWristballFightBinding> { fragment: Fragment ->
            FragWristballFightBinding.bind(fragment.requireView())
        }
    }
    /**
     * Because this is 0, the same as the starting mChallengeState, the button acts as "issue
     * challenge" until getFightStatus answers.
     */
    private var ISSUECHALLENGE = 0
    /**
     * Chooses the btnChallenge branch: 0 issues a challenge, 1 starts one, 2 shows the user's own
     * fight.
     */
    private var mChallengeState = 0
    private val STARTCHALLENGE = 1
    private val MYCHALLENGE = 2
    /**
     * Pages start at 1. Refresh resets the page to 1, load-more increments it before the request,
     * and a failed load-more steps it back.
     */
    private var currentPage = 1
    /**
     * Set by the adapter click and read when a WristBallChallengeResult event arrives.
     */
    var mPosition = 0
    private val data = ArrayList<WristBallPublicBattleResp>()

    private val normalTextColor by lazy {
        Color.parseColor("#fd4c64")
    }

    private val changngeTextColor by lazy {
        Color.parseColor("#ffffff")
    }

    private val adapter by lazy {
        // Tapping a row opens the result screen in mode 1 for that item and remembers its index.
        WristBallFightAdapter(mContext, data) { item, position ->
            WristBallChallengeResultActivity.startActivity(mActivity, 1, item)
            mPosition = position
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 获取挑战状态
     */
    private fun getFightStatus() {
        // A successful response means the user already has a battle, so the state becomes
        // MYCHALLENGE. Any failure falls back to ISSUECHALLENGE.
        ApiManager.getInstance().getMyWristBattle({
            mChallengeState = MYCHALLENGE
            viewBinding.tvChallenge.text = mContext.getString(R.string.my_fight)
        }, { _, _ ->
            mChallengeState = ISSUECHALLENGE
            viewBinding.tvChallenge.text = mContext.getString(R.string.issue_challenge)
        }, this)
    }

    override fun initViews() {
        //获取挑战状态
        getFightStatus()
        viewBinding.rvFight.run {
            layoutManager = LinearLayoutManager(mContext)
            addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(10f), false, false, true, false))
            // Qualified with the fragment name so it reads the lazy adapter field rather than the
            // RecyclerView's own adapter property.
            adapter = this@WristBallFightFragment.adapter
        }

        viewBinding.smartRefreshLayout.setOnRefreshListener {
            currentPage = 1
            getData()
        }
        viewBinding.smartRefreshLayout.setOnLoadMoreListener {
            currentPage++
            getData()
        }

        viewBinding.btnChallenge.setOnClickListener {
            if (mChallengeState == ISSUECHALLENGE) {
                // Opens the relaunch screen in mode 4 with an empty string and an empty battle
                // object.
                WristBallRelaunchAndChallenge.startActivity(mActivity, 4, "", WristBallPublicBattleResp())
            } else if (mChallengeState == STARTCHALLENGE) {
                // Starting a challenge returns the header to its "issue challenge" look: the state
                // goes back to 0, the text turns the normal colour, the start prompt hides and the
                // list shows again.
                viewBinding.ivChallengeFight.visibility = View.GONE
                mChallengeState = ISSUECHALLENGE
                WristBallChallengingActivity.startActivity(mActivity)
                viewBinding.btnChallenge.isSelected = false
                viewBinding.tvChallenge.setTextColor(normalTextColor)
                viewBinding.tvChallenge.text = mContext.getString(R.string.issue_challenge)
                viewBinding.tvStartChallenge.visibility = View.GONE
                viewBinding.rvFight.visibility = View.VISIBLE
            } else if (mChallengeState == MYCHALLENGE) {
                // Opens the result screen in mode 0 with an empty battle object.
                WristBallChallengeResultActivity.startActivity(mActivity, 0, WristBallPublicBattleResp())
            }
        }

        // 发起挑战返回
        RxBus.rxBus.ofType(WristBallIssueChallenge::class.java).registerInBus({
            viewBinding.tvChallenge.text = mContext.getString(R.string.my_fight)
            mChallengeState = MYCHALLENGE
        }, AndroidSchedulers.mainThread(), this@WristBallFightFragment, this)
        // 默认状态用于判断是否可以挑战
        RxBus.rxBus.ofType(WristBallChangeFightStatus::class.java).registerInBus({
            getFightStatus()
        }, AndroidSchedulers.mainThread(), this@WristBallFightFragment, this)
        // 发起挑战结果返回
        RxBus.rxBus.ofType(WristBallChallengeResult::class.java).registerInBus({
            // Adds one to the challenge count of the last tapped row, then redraws the whole list.
            val changeItem = data[mPosition]
            changeItem.challengeTims += 1
            adapter.notifyDataSetChanged()
        }, AndroidSchedulers.mainThread(), this@WristBallFightFragment, this)
    }

    private fun getData() {
        ApiManager.getInstance().getWristBallPublicBattlelist(currentPage, pageSize, {
            // For example, with a pageSize of 10, a reply of 7 items counts as the last page and
            // disables load-more.
            val noMoreData = it.size < pageSize
            viewBinding.smartRefreshLayout.setEnableLoadMore(!noMoreData)
            // The first page clears the old rows before appending, so a refresh replaces the list
            // instead of adding to it.
            if (currentPage == 1) {
                viewBinding.smartRefreshLayout.finishRefresh()
                data.clear()
            } else if (noMoreData) {
                viewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                viewBinding.smartRefreshLayout.finishLoadMore()
            }
            data.addAll(it)
            adapter.notifyDataSetChanged()
        }, { _, _ ->
            if (currentPage == 1) {
                viewBinding.smartRefreshLayout.finishRefresh(false)
            } else {
                viewBinding.smartRefreshLayout.finishLoadMore(false)
                // Stepping back means the next load-more asks for the same page again.
                currentPage--
            }

        }, this)
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_wristball_fight
    }

    override fun lazyLoadData() {
        // autoRefresh fires the refresh listener that initViews set, which resets the page to 1
        // and calls getData.
        viewBinding.smartRefreshLayout.autoRefresh()

    }

}
