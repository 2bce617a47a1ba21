/*
 * Hosts a training-plan screen that shows one of two child fragments in layoutContent, plus a
 * floating banner image. The plan validity check picks the first child: the executing plan if
 * applyStatus is true, otherwise the plan to create. Later plan events only record the wanted
 * child in attachFragment, and onResume swaps it in when it differs from what the container holds.
 * Banner events of type 6 and the banner request both pass through setFloatBannerData, filtered by
 * location 5. A permission result for request 123 stores the calendar switch state and, when
 * granted, rebuilds calendar notifications.
 */
package com.fenlazo.bicycle.ui.sport

import android.content.pm.PackageManager
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.delegate.DialogFragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.FragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.ViewBindingProperty
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.bicycle.ui.main.FloatAdHandler
import com.fenlazo.bicycle.ui.sport.plan.PlanExecutingFragment
import com.fenlazo.bicycle.ui.sport.plan.PlanToCreateFragment
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.BannerV4Resp
import com.fenlazo.support.event.BannerChangedEvent
import com.fenlazo.support.event.DefattingPlanChangedEvent
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.CalendarNotificationManager
import io.reactivex.android.schedulers.AndroidSchedulers
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragPlan1Binding

/**
 * 运动-训练计划
 */
class Plan1Fragment : BaseFragment() {

    // 对话框型 Fragment 与普通 Fragment 使用不同的绑定委托
    @Suppress("UNCHECKED_CAST")
    private val binding: FragPlan1Binding by (
        if ((this as Fragment) is DialogFragment) {
            DialogFragmentViewBindingProperty { fragment: Fragment ->
                FragPlan1Binding.bind(fragment.requireView())
            }
        } else {
            FragmentViewBindingProperty { fragment: Fragment ->
                FragPlan1Binding.bind(fragment.requireView())
            }
        } as ViewBindingProperty<Plan1Fragment, FragPlan1Binding>)
    /**
     * Each child is created once and reused, so every replace re-adds the same instance.
     */
    val planExecutingFragment by lazy { PlanExecutingFragment() }
    val planToCreateFragment by lazy { PlanToCreateFragment() }

    /**
     * Holds -1, or 5 after a type 5 plan event until onResume consumes it.
     */
    private var eventType = -1

    /**
     * The same location id filters banner events and is passed to the banner request.
     */
    private val floatBannerLocation = 5

    /**
     * Reads binding, so the first access must come after the view exists.
     */
    val handler by lazy { FloatAdHandler(binding.ivFloatAd) }
    /**
     * Cleared before each refill, so it holds only the latest non-empty banner list.
     */
    private val bannerResp = arrayListOf<BannerV4Resp>()

    /**
     * The child that should be shown; onResume compares it with the child actually in the
     * container.
     */
    private var attachFragment: BaseFragment? = null

    var isFirstEnter = true

    private fun setFloatBannerData(result: ArrayList<BannerV4Resp>) {

        // An empty list hides the image; the non-empty branch never sets visibility.
        if (result.isEmpty()) {
            binding.ivFloatAd.visibility = View.GONE
        } else {
            try {
                bannerResp.clear()
                bannerResp.addAll(result)
                // Only the first banner is drawn, and a click opens that banner's page.
                result.first().let { first ->
                    first.backgroundImage.run {
                        // The suffix check ignores case, so "a.GIF" is loaded as a gif.
                        if (endsWith("gif", true)) {
                            binding.ivFloatAd.loadGif(this)
                        } else {
                            binding.ivFloatAd.loadImageWithoutPlaceholder(this)
                        }
                    }
                    binding.ivFloatAd.setOnClickListener {
                        WebViewActivity.startActivityForBannerV4(mActivity, first)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun initViews() {
        RxBus.rxBus.ofType(BannerChangedEvent::class.java).registerInBus({ event ->
            try {
                when (event.type) {
                    6 -> {
                        // Banners whose expandConfig or location is null are dropped; if none
                        // match 5, the list is empty and the image is hidden.
                        setFloatBannerData(ArrayList<BannerV4Resp>().apply {
                            (event.data as Iterable<BannerV4Resp>).forEach {
                                it.expandConfig?.location?.run {
                                    if (this == floatBannerLocation) {
                                        add(it)
                                    }
                                }
                            }
                        })
                    }
                }
            } catch (e: Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this)

        RxBus.rxBus.ofType(DefattingPlanChangedEvent::class.java).registerInBus({ event ->
            try {
                // Types 1, 3 and 5 only set attachFragment, and the swap waits for onResume. Types
                // 2 and 4 reload details only when the executing child is currently shown.
                when (event.type) {
                    3 -> {
                        // 当前没有执行中的计划
                        attachFragment = planToCreateFragment
                    }
                    1 -> {
                        // 已执行，则展示，
                        attachFragment = planExecutingFragment
                    }
                    5 -> {
                        eventType = event.type
                        attachFragment = planToCreateFragment
                    }
                    2, 4 -> {
                        childFragmentManager.findFragmentById(R.id.layoutContent).run {
                            if (this is PlanExecutingFragment) {
                                this.getDefattingPlanDetail()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this)


        /**
         * 验证是否有计划
         * true 有执行计划, false 无执行计划
         */
        ApiManager.getInstance().verifyPlanValidity({ planValidResp ->
            showAttachFragment(if (planValidResp.applyStatus) planExecutingFragment else planToCreateFragment)
        }, { code, msg ->
            // 如果没有,则显示, 新建的
            showAttachFragment(planToCreateFragment)
        }, this)

        // The error callback is empty, so a failed request leaves the banner as it was.
        ApiManager.getInstance()
            .getFloatBannerFromCache(floatBannerLocation,
                { setFloatBannerData(it) }, {}, this)
    }

    /**
     * All loading happens in initViews.
     */
    override fun lazyLoadData() {
    }

    fun changeBackground(color: Int) {
        binding.layoutContent.setBackgroundColor(color)
    }

    fun showAttachFragment(fragment: BaseFragment) {
        // commit is asynchronous, so findFragmentById can return the old child for a while, but
        // attachFragment changes at once.
        childFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            replace(R.id.layoutContent, fragment)
            commit()
            attachFragment = fragment
        }
    }

    override fun onResume() {
        super.onResume()
        val fragment = childFragmentManager.findFragmentById(R.id.layoutContent)
        // A mismatch, for example after an event arrived while paused, re-shows attachFragment. A
        // null attachFragment does nothing.
        if (fragment != attachFragment) {
            attachFragment?.also {
                showAttachFragment(it)
            }
        } else {
            // The type 5 flag is cleared only when the shown child already matches attachFragment,
            // and resetPlan runs only if that child is the executing one.
            if (eventType == 5) {
                if (fragment is PlanExecutingFragment) {
                    fragment.resetPlan()
                }
                eventType = -1
            }
        }
    }


    override fun getLayoutId() = R.layout.frag_plan1

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            123 -> {
                // Any denied entry stores false. An empty grantResults yields no denied entries
                // and takes the granted branch.
                val notOpened =
                    grantResults.filter { it != PackageManager.PERMISSION_GRANTED }.toList()
                if (!notOpened.isNullOrEmpty()) {
                    // 没有打开权限
                    UserDataManager.getManager().saveCalendarSwitchState(false)
                } else {
                    UserDataManager.getManager().saveCalendarSwitchState(true)
                    //写入日历通知
                    CalendarNotificationManager.deleteCalendarEvent(requireContext())
                    if (attachFragment is PlanExecutingFragment) {
                        (attachFragment as? PlanExecutingFragment)?.writeCalendarNotification()
                    }
                }
            }
        }
    }
}
