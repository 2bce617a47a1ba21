package com.fenlazo.support.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.utils.FastClickUtils
import com.umeng.analytics.MobclickAgent
import java.util.concurrent.atomic.AtomicLong

/**
 * The base of every fragment: the view comes from getFragmentView (getLayoutId by default),
 * initViews runs once it exists, and lazyLoadData runs the first time the fragment is shown.
 * onVisible / onInvisible follow resume, pause and hide/show.
 */
abstract class SupportBaseFragment : Fragment(), View.OnClickListener {

    lateinit var mActivity: AppCompatActivity
    lateinit var mContext: Context

    /** Unique for each fragment instance; pager adapters tag fragments with it. */
    val fragmentId: Long = ID_SEQ.incrementAndGet()

    private var progressDialog: Dialog? = null
    private var isShown = false

    /** Whether lazyLoadData has run since the view was made. */
    var isLazyLoadedData = false
        private set

    /** Whether the view exists (from onViewCreated to onDestroyView). */
    var isViewCreated = false
        private set

    /** Umeng page name of this fragment, tracked while it is shown; empty for none. */
    var umengPageViewName: String = ""

    /** The click listener fragments set on their views (the fragment itself); the clicks arrive in [onViewClick]. */
    val onClickListener: View.OnClickListener
        get() = this

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        (context as? AppCompatActivity)?.let { mActivity = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return getFragmentView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isLazyLoadedData = false
        isViewCreated = true
        initViews()
    }

    /** The fragment's view; by default the layout of getLayoutId, or none when it is 0. */
    open fun getFragmentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val layoutId = getLayoutId()
        return if (layoutId != 0) inflater.inflate(layoutId, container, false) else null
    }

    open fun getLayoutId(): Int = 0

    /** Called once the view exists. */
    open fun initViews() {
    }

    /** Called the first time the fragment is shown after its view was made. */
    open fun lazyLoadData() {
    }

    /** The fragment became visible to the user. */
    open fun onVisible() {
    }

    /** The fragment stopped being visible to the user. */
    open fun onInvisible() {
    }

    /** Hands the click to [onViewClick], dropping too-quick repeats. */
    override fun onClick(v: View?) {
        if (v != null && !FastClickUtils.isFastClick()) {
            onViewClick(v)
        }
    }

    /** A click on a view that has [onClickListener] set; subclasses handle their views here. */
    open fun onViewClick(v: View) {
    }

    open fun getPageSize(): Int = SupportBaseActivity.PAGE_SIZE

    /** [getPageSize] as a property, for the callers that read it by name. */
    val pageSize: Int
        @JvmName("pageSizeProperty") get() = getPageSize()

    override fun onResume() {
        super.onResume()
        if (!isHidden) changeShown(true)
    }

    override fun onPause() {
        super.onPause()
        changeShown(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isResumed) changeShown(!hidden)
    }

    private fun changeShown(shown: Boolean) {
        if (shown == isShown) return
        isShown = shown
        if (umengPageViewName.isNotEmpty()) {
            if (shown) MobclickAgent.onPageStart(umengPageViewName) else MobclickAgent.onPageEnd(umengPageViewName)
        }
        if (shown) {
            if (!isLazyLoadedData) {
                isLazyLoadedData = true
                lazyLoadData()
            }
            onVisible()
        } else {
            onInvisible()
        }
    }

    override fun onDestroyView() {
        dismissProgressDialog()
        isShown = false
        isViewCreated = false
        super.onDestroyView()
    }

    open fun toast(text: CharSequence, duration: Int) {
        context?.let { Toast.makeText(it, text, duration).show() }
    }

    open fun toast(textResId: Int, duration: Int) {
        context?.let { Toast.makeText(it, textResId, duration).show() }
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
        if (!isAdded) return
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

    fun showSingleDialog(msg: String?) = showSingleDialog("", msg, SupportBaseFragmentShowSingleDialog)

    fun showSingleDialog(msgResId: Int) = showSingleDialog("", getString(msgResId), SupportBaseFragmentShowSingleDialog)

    fun showSingleDialog(title: String?, msg: String?) = showSingleDialog(title, msg, SupportBaseFragmentShowSingleDialog)

    /** A notice with one OK button; [onClick] gets the dialog and whether the button closed it. */
    fun showSingleDialog(title: String?, msg: String?, onClick: (DialogInterface, Boolean) -> Unit): CommonDialog? {
        val ctx = context ?: return null
        return CommonDialog.Builder(ctx)
                .setTitle(title ?: "")
                .setMessage(msg ?: "")
                .setSingleButtonText(ctx.getString(android.R.string.ok))
                .setOnClickListener { dialog, isPositive -> onClick(dialog, isPositive) }
                .show()
    }

    companion object {
        private val ID_SEQ = AtomicLong(0)
    }
}
