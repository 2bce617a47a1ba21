/*
 * Adds page timing logs to tab fragments. onResume records the time and reports the resume to
 * LorlavexLogManager, and onPause reports how long the page was shown. onResume also sets the
 * NewRelic interaction name to the class's simple name.
 */
package com.fenlazo.bicycle.base

import android.os.SystemClock
import com.fenlazo.support.manager.LorlavexLogManager
import com.fenlazo.support.manager.LorlavexPageEventConfig

abstract class MainTabFragment : BaseFragment(), LorlavexPageEventConfig {

    private var mPageResumeTime: Long = 0L
    /**
     * Stays false until the first pause, so onPageResume can tell the first resume apart from
     * later ones.
     */
    private var isHasPaused = false

    override fun onResume() {
        super.onResume()
        mPageResumeTime = SystemClock.elapsedRealtime()
        LorlavexLogManager.onPageResume(this, 0, isHasPaused)
        com.newrelic.agent.android.NewRelic.setInteractionName(javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()
        isHasPaused = true
        // elapsedRealtime ignores wall-clock changes; for example, a resume at 10000 ms and a
        // pause at 12500 ms give 2500 ms.
        val duration = SystemClock.elapsedRealtime() - mPageResumeTime
        LorlavexLogManager.onPagePause(this, duration)
    }

    override fun isNeedRecordPage(): Boolean {
        return true
    }
}
