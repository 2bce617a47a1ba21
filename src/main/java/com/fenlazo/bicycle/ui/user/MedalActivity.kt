/*
 * Shows the user's medals as tabs, one tab for each badge kind the server returns. initViews
 * subscribes to BadgeJumpEvent on the RxBus so the screen closes when such an event is posted. It
 * also marks the medal entry as clicked and requests the badge kinds. Each kind becomes a tab
 * title and a MedalFragment built from its id, and the pager and tab strip are attached only once
 * that list arrives.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.support.adapter.AppFragmentPagerAdapter
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.event.BadgeJumpEvent
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.StatusBarUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserMedalBinding

class MedalActivity : BaseActivity() {

    /**
     * This list is filled in the getBadgeKinds success callback, and the lazy adapter holds this
     * same list.
     */
    private val fragments = arrayListOf<BaseFragment>()
    private val adapter: AppFragmentPagerAdapter by lazy {
        AppFragmentPagerAdapter(fragments, supportFragmentManager)
    }

    private val viewBinding by lazy { ActivityUserMedalBinding.inflate(layoutInflater) }
    override fun getViewBinding(): ViewBinding {
        return viewBinding
    }

    override fun initViews() {
        StatusBarUtils.clearShadowMask(window)
        RxBus.getRxBus().ofType(BadgeJumpEvent::class.java).registerInBus(
            { event ->
                try {
                    finish()
                } catch (e: Exception) {

                }

            },
            AndroidSchedulers.mainThread(), this, this
        )

        // Sets the stored clickMedal flag on the first visit, so later visits find it already
        // true.
        if (!UserDataManager.getManager().clickMedal) UserDataManager.getManager().clickMedal = true

        viewBinding.tvTitle.text = getString(R.string.medal)
        viewBinding.btnRight.setOnClickListener {
            MedalWallActivity.startActivity(this)
        }
        ApiManager.getInstance().getBadgeKinds(
            {
                val dataList = arrayListOf<String>()
                // Titles and fragments are added in the same order, so the label of tab n matches
                // the fragment built from item n.
                it.items.forEach { it1 ->
                    dataList.add(it1.title)
                    val medalFragment = MedalFragment.newInstance(it1.id)
                    fragments.add(medalFragment)
                }
                // The adapter is attached only here, after the fragments exist. If the request
                // fails, the pager stays empty and only a toast appears.
                viewBinding.vp.adapter = adapter
                viewBinding.mLlLab.setViewPager(viewBinding.vp, dataList.toTypedArray())
            },
            { code, msg -> toast(msg) },
            this
        )

    }

    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    MedalActivity::class.java
                )
            )
        }
    }

}
