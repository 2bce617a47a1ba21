/*
 * Base fragment that routes runtime permission results through EasyPermissions, lets subclasses
 * supply their content view through a view binding, and shows centered custom toasts. Permission
 * results go to EasyPermissions, which calls back into onPermissionsGranted or onPermissionsDenied
 * on this class. The text and resource toast methods share the single mToast field, so each new
 * one cancels the last. A LoadingDialog is handed to the superclass as its loading dialog.
 */
package com.fenlazo.bicycle.base

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.dialog.LoadingDialog
import com.fenlazo.support.base.SupportBaseFragment
import com.fenlazo.support.utils.LorlavexUtils
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.R

abstract class BaseFragment : SupportBaseFragment(), EasyPermissions.PermissionCallbacks {

    private var binding: ViewBinding? = null
    @Volatile
    private var mToast: Toast? = null

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        //授权申请的回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * A plain denial does nothing; the app settings dialog opens only when at least one of the
     * denied permissions is permanently denied.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
            AppSettingsDialog.Builder(this).build().show()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    /**
     * Subclasses override this to return an inflated binding, and the default null makes
     * getFragmentView fall back to the superclass view.
     */
    open fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        return null
    }

    /**
     * The binding is created again on every call, and only its root is returned; nothing here
     * keeps the binding itself.
     */
    override fun getFragmentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val tempT = getViewBinding(inflater, container)
        return if (tempT != null) {
            tempT.root
        } else
            super.getFragmentView(inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onVisible() {
        super.onVisible()
    }

    override fun onInvisible() {
        super.onInvisible()
    }

    /**
     * Cancelling the previous toast first makes repeated calls replace each other instead of
     * queueing, and errors from cancel are swallowed. The custom toast_view layout replaces the
     * standard view, so the text shown is the one set on tvToast.
     */
    override fun toast(textResId: Int, duration: Int) {
        try {
            mToast?.cancel()
        } catch (e: Exception) {
        }
        LorlavexUtils.fkHuaweiSecurityKeyboard(mActivity)
        val contentView = LayoutInflater.from(activity).inflate(R.layout.toast_view, null)
        val tvToast = contentView.findViewById<TextView>(R.id.tvToast)
        tvToast?.text = getString(textResId)
        mToast = Toast.makeText(activity, textResId, duration)
        mToast?.view = contentView
        mToast?.setGravity(Gravity.CENTER, 0, 0)
        mToast?.show()
    }

    /**
     * Any exception from inflating the layout is ignored, so a bad layout id shows nothing.
     */
    fun toastView(@LayoutRes layout: Int) {
        try {
            val inflate = LayoutInflater.from(activity).inflate(layout, null)
            toastView(inflate)
        } catch (ignore: Exception) {
        }
    }

    /**
     * The empty-text makeText call only provides a Toast instance, whose content is then replaced
     * by the given view. Its duration is always LENGTH_SHORT.
     */
    fun toastView(view: View) {
        LorlavexUtils.fkHuaweiSecurityKeyboard(mActivity)
        try {
            mToast = Toast.makeText(activity, "", Toast.LENGTH_SHORT)
            mToast?.view = view
            mToast?.setGravity(Gravity.CENTER, 0, 0)
            mToast?.show()
        } catch (ignore: Exception) {
        }
    }

    /**
     * Empty text shows nothing and leaves any earlier toast running.
     */
    override fun toast(text: CharSequence, duration: Int) {
        if (!TextUtils.isEmpty(text)) {
            try {
                mToast?.cancel()
            } catch (e: Exception) {
            }
            LorlavexUtils.fkHuaweiSecurityKeyboard(mActivity)
            val contentView = LayoutInflater.from(activity).inflate(R.layout.toast_view, null)
            val tvToast = contentView.findViewById<TextView>(R.id.tvToast)
            tvToast?.text = text
            mToast = Toast.makeText(activity, text, duration)
            mToast?.view = contentView
            mToast?.setGravity(Gravity.CENTER, 0, 0)
            mToast?.show()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Each call builds a new LoadingDialog on mContext.
     */
    override fun getLoadingDialog(): Dialog? {
        return LoadingDialog(mContext)
    }

    /**
     * Returns an empty string unless a subclass overrides it.
     */
    protected open fun getStatServicePageName(): String {
        return ""
    }
}
