package com.fenlazo.support.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.fenlazo.support.analytics.AnalyticsManager
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.manager.LorlavexPageEventConfig
import java.lang.ref.WeakReference

/**
 * The base of every screen: content set up by subclasses (getLayoutId / initViews), toasts, the
 * loading dialog, the one-button notice dialog, and page analytics (each resume and pause goes to
 * AnalyticsManager with the page's name and time on screen). The application keeps a weak
 * reference to each live activity.
 */
abstract class SupportBaseActivity : AppCompatActivity(), LorlavexPageEventConfig {

    private var progressDialog: Dialog? = null
    private var wrThis: WeakReference<android.app.Activity>? = null
    private var activityCreateTime = 0L
    private var resumeTime = 0L
    private var hasPaused = false

    /** True between onResume and onPause. */
    private var inFront = false

    /** Umeng page name; empty skips Umeng page tracking. */
    open val umengPageViewName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        onBeforeSetContentLayout()
        super.onCreate(savedInstanceState)
        activityCreateTime = SystemClock.elapsedRealtime()
        wrThis = WeakReference(this)
        SupportBaseApplication.supportBaseApplication?.onActivityCreated(wrThis!!)
        AnalyticsManager.onCreate(this, getPageName())
    }

    /** Runs before super.onCreate, so window features and flags can still be set. */
    open fun onBeforeSetContentLayout() {
    }

    /** The layout to show, 0 for none. */
    open fun getLayoutId(): Int = 0

    /** Called once the content view is set. */
    open fun initViews() {
    }

    fun getActivity(): SupportBaseActivity = this

    /** Whether this screen is the resumed one. */
    fun isInFront(): Boolean = inFront

    /** Page size of paged list requests. */
    open fun getPageSize(): Int = PAGE_SIZE

    override fun getPageName(): String = ""

    override fun getPageCode(): String = javaClass.simpleName

    override fun isNeedRecordPage(): Boolean = false

    override fun onResume() {
        super.onResume()
        inFront = true
        resumeTime = SystemClock.elapsedRealtime()
        AnalyticsManager.onResume(this, getPageName(), this, activityCreateTime, hasPaused)
    }

    override fun onPause() {
        super.onPause()
        inFront = false
        hasPaused = true
        AnalyticsManager.onPause(this, getPageName(), this, SystemClock.elapsedRealtime() - resumeTime)
    }

    override fun onStop() {
        super.onStop()
        AnalyticsManager.onStop(this, getPageName())
    }

    override fun onDestroy() {
        dismissProgressDialog()
        wrThis?.let { SupportBaseApplication.supportBaseApplication?.onActivityDestroyed(it) }
        super.onDestroy()
    }

    open fun toast(text: CharSequence, duration: Int) {
        Toast.makeText(this, text, duration).show()
    }

    open fun toast(textResId: Int, duration: Int) {
        Toast.makeText(this, textResId, duration).show()
    }

    fun toast(text: CharSequence) = toast(text, Toast.LENGTH_SHORT)

    fun toast(textResId: Int) = toast(textResId, Toast.LENGTH_SHORT)

    /** The dialog shown while loading; null shows none. */
    open fun getLoadingDialog(): Dialog? = null

    fun showProgressDialog(msg: String) = showProgressDialog(msg, true)

    fun showProgressDialog(msgResId: Int) = showProgressDialog(getString(msgResId), true)

    fun showProgressDialog(msgResId: Int, cancelable: Boolean) = showProgressDialog(getString(msgResId), cancelable)

    /** Shows the loading dialog with [msg] as its title; one dialog is kept and reused. */
    fun showProgressDialog(msg: String, cancelable: Boolean) {
        if (isFinishing) return
        val dialog = progressDialog ?: getLoadingDialog() ?: return
        progressDialog = dialog
        dialog.setTitle(msg)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(false)
        if (!dialog.isShowing) {
            try {
                dialog.show()
            } catch (e: Exception) {
            }
        }
    }

    fun dismissProgressDialog() {
        try {
            progressDialog?.takeIf { it.isShowing }?.dismiss()
        } catch (e: Exception) {
        }
    }

    fun showSingleDialog(msg: String?) = showSingleDialog("", msg, SupportBaseActivityShowSingleDialog)

    fun showSingleDialog(msgResId: Int) = showSingleDialog("", getString(msgResId), SupportBaseActivityShowSingleDialog)

    fun showSingleDialog(title: String?, msg: String?) = showSingleDialog(title, msg, SupportBaseActivityShowSingleDialog)

    /**
     * A notice with one OK button; [onClick] gets the dialog and whether the button (not back)
     * closed it.
     */
    fun showSingleDialog(title: String?, msg: String?, onClick: (DialogInterface, Boolean) -> Unit): CommonDialog? {
        if (isFinishing) return null
        return CommonDialog.Builder(this)
                .setTitle(title ?: "")
                .setMessage(msg ?: "")
                .setSingleButtonText(getString(android.R.string.ok))
                .setOnClickListener { dialog, isPositive -> onClick(dialog, isPositive) }
                .show()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
