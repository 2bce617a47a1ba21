/*
 * Rank fragment that only supplies its layout; initViews and lazyLoadData are empty, so it loads
 * nothing.
 */
package com.fenlazo.bicycle.ui.wristball

import com.fenlazo.bicycle.base.BaseFragment
import lorlavex.yesoulmobile.R

/**
 * 排行
 */
class WristBallRankFragment: BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.frag_wristball_rank
    }

    override fun initViews() {

    }

    override fun lazyLoadData() {

    }

}
