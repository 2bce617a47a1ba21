/*
 * Provides a base activity that sets its content from a view binding or a layout id, copies the
 * activity title into a tvTitle view, and wires btnBack to back navigation. In onCreate it
 * subscribes to ActivtiyToFinishEvent on RxBus, which lets other code close this screen by class
 * simple name; onDestroy unregisters that subscription. Resume and pause bracket Umeng page
 * tracking, and resume also reports the notification permission state for logged-in users. The
 * title-bar helpers look up fixed view ids and skip silently when a layout lacks them. The toast
 * helpers share mToast so a new text toast replaces the one still showing.
 */
package com.fenlazo.bicycle.base

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.core.app.NotificationManagerCompat
import androidx.viewbinding.ViewBinding
import com.newrelic.agent.android.NewRelic
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent
import com.fenlazo.bicycle.dialog.LoadingDialog
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.base.SupportBaseActivity
import com.fenlazo.support.event.ActivtiyToFinishEvent
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.LorlavexUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.R

abstract class BaseActivity : SupportBaseActivity(), EasyPermissions.PermissionCallbacks{

    /**
     * Holds the most recent toast; the text toast() methods cancel it before showing another,
     * while toastView and toastViewRight overwrite it without cancelling.
     */
    private var mToast:Toast? = null

    var isNeedShowWord = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The interaction is named after the concrete subclass, so each screen is reported
        // separately.
        NewRelic.setInteractionName(javaClass.simpleName)
        // An exception from inflation, title setup or initViews is caught and printed only in
        // debug builds, so the activity keeps whatever was set up before it.
        try {
            val viewBinding = getViewBinding()
            // A binding takes precedence; with no binding and the default layout id of 0, no
            // content view is set here.
            if (viewBinding == null){
                val layoutResID = getLayoutId()
                if(layoutResID != 0){
                    setContentView(layoutResID)
                }
            }else{
                setContentView(viewBinding.root)
            }
            // This must run after the content view is set, because it looks up tvTitle in that layout,
            // and before initViews, so that a title the screen sets there stays.
            setActionBarTitle()
            initViews()
        } catch (e:Exception){
            if (AppUtils.isDebug){
                e.printStackTrace()
            }
        }

        val mPushAgent = PushAgent.getInstance(this)
        //初始化推送
        mPushAgent.onAppStart()

        // Only API 21 and 22 get this; the status bar is made white only when
        // setStatusBarLightMode reports true.
        if (Build.VERSION.SDK_INT in 21..22) {
            if (LorlavexStatusBarHelper.setStatusBarLightMode(getActivity())) {
                window.statusBarColor = Color.WHITE
            }
        }

        /**
         * 默认给返回键添加onBackPressed
         */
        findViewById<View>(R.id.btnBack)?.setOnClickListener {
            // The safe call means layouts without btnBack simply get no handler.
            onBackPressed()
        }
        // Events are delivered on the main thread, and an exception from the handler is dropped so
        // it does not break the subscription.
        RxBus.rxBus.ofType(ActivtiyToFinishEvent::class.java).registerInBus({
            try {
                onActivtiyToFinishEvent(it)
            }catch (e:Exception){
            }
        },AndroidSchedulers.mainThread(),this,this)
    }

    /**
     * Subclasses using view binding return it here; null makes onCreate fall back to getLayoutId.
     */
    open fun getViewBinding():ViewBinding? {
        return null
    }

    protected open fun onActivtiyToFinishEvent(event: ActivtiyToFinishEvent){
        // Matching is by simple class name, so every open instance of this activity class finishes
        // on one event.
        if(TextUtils.equals(event.activityClassSimpleName,javaClass.simpleName)){
            finish()
        }
    }

    /**
     * 设置TitlBar的标题为Activity的标题
     */
    private fun setActionBarTitle() {
        // A missing view or one that is not a TextView leaves the title untouched.
        val tvTitle = findViewById<View>(R.id.tvTitle)
        if (tvTitle is TextView) {
            tvTitle.text = title
        }
    }

    /**
     * 如果调了setTitle,会同步的设置到TitlBar上
     */
    override fun setTitle(titleId: Int) {
        // The title bar is re-synced after the activity title changes, so it always shows the
        // latest value.
        super.setTitle(titleId)
        setActionBarTitle()
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        setActionBarTitle()
    }

    /**
     * 为TitlBar的右边添加一个按钮
     * 点击后,执行onClickListener里面写到内容
     */
    fun setActionBarRightImageButton(resId: Int, onClickListener: ((View) -> Unit)) {
        // Each call replaces the previous click listener; nothing happens if ibtnRight is absent
        // or not an ImageButton.
        val rightImageButton = findViewById<View>(R.id.ibtnRight)
        if (rightImageButton is ImageButton) {
            rightImageButton.visibility = View.VISIBLE
            rightImageButton.setImageResource(resId)
            rightImageButton.setOnClickListener{ view -> onClickListener.invoke(view) }
        }
    }

    /**
     * 为TitlBar的右边添加一个按钮
     * 点击后,执行onClickListener里面写到内容
     */
    fun setActionBarRightButton(resId: Int, onClickListener: ((View) -> Unit)) {
        setActionBarRightButton(getString(resId), onClickListener)
    }

    /**
     * 为TitlBar的右边添加一个按钮
     * 点击后,执行onClickListener里面写到内容
     */
    fun setActionBarRightButton(text: String, onClickListener: ((View) -> Unit)) {
        val rightButton = findViewById<View>(R.id.btnRight)
        if (rightButton is Button) {
            rightButton.visibility = View.VISIBLE
            rightButton.text = text
            rightButton.setOnClickListener { view -> onClickListener.invoke(view) }
        }
    }

    /**
     * 设置TitlBar右边的按钮是否隐藏
     */
    fun setActionBarRightButtonVisibilityGone(isGone:Boolean) {
        // Unlike the setters, this accepts any view type under btnRight.
        val rightButton = findViewById<View>(R.id.btnRight)
        rightButton?.run {
            if (isGone) {
                this.visibility = View.GONE
            } else {
                this.visibility = View.VISIBLE
            }
        }
    }

    fun setActionBarBackgroundResource(resid:Int){
        // A layout without layoutActionBar is ignored.
        val layoutActionBar = findViewById<View>(R.id.layoutActionBar)
        layoutActionBar?.setBackgroundResource(resid)
    }

    /**
     * 为TitlBar的右边添加一个按钮
     * 点击后,执行onClickListener里面写到内容
     */
    fun setActionBarRightButton(resId: Int, textColor: Int, onClickListener: ((View) -> Unit)) {
        // The string resource is resolved here and the String overload does the work.
        setActionBarRightButton(getString(resId), textColor, onClickListener)
    }

    /**
     * 为TitlBar的右边添加一个按钮
     * 点击后,执行onClickListener里面写到内容
     */
    fun setActionBarRightButton(text: String, textColor: Int, onClickListener: ((View) -> Unit)) {
        val rightButton = findViewById<View>(R.id.btnRight)
        if (rightButton is Button) {
            rightButton.visibility = View.VISIBLE
            rightButton.text = text
            rightButton.setTextColor(textColor)
            rightButton.setOnClickListener { view -> onClickListener.invoke(view) }
        }
    }


    /**
     * 一般跳转到其它页面后, Activity会进入后台
     * 调用onPause
     * 可以将这个方法, 当成这个Activtiy页面在后台了
     *
     * 不是Activity释放了
     */
    override fun onPause() {
        super.onPause()
        // umengPageViewName comes from the superclass; an empty name disables page tracking, and
        // this end pairs with the start in onResume.
        if (!TextUtils.isEmpty(umengPageViewName)) {
            MobclickAgent.onPageEnd(umengPageViewName)
        }

    }

    /**
     * 从后台切换到这个页面
     * 表示处理前台了
     */
    override fun onResume() {
        super.onResume()
        if (!TextUtils.isEmpty(umengPageViewName)) {
            MobclickAgent.onPageStart(umengPageViewName)
        }
        // Runs on every resume, so the server sees the permission state after the user returns
        // from system settings.
        if (UserDataManager.getManager().isLogin){
            val builder = NotificationManagerCompat.from(getActivity())
            val isOpened = builder.areNotificationsEnabled()
            ApiManager.getInstance().updateUserGeTuiSetting(isOpened)
        }

    }


    /**
     * 页面销毁
     */
    override fun onDestroy() {
        // Unregistering before super.onDestroy stops finish events from reaching a destroyed
        // activity.
        RxBus.unregister(this)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // EasyPermissions routes the result back to onPermissionsGranted or onPermissionsDenied on
        // this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Some permissions have been denied

        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    fun toastView(@LayoutRes layoutResId: Int){
        try {
            // Inflated with no parent, so root layout params in the resource are ignored; any
            // exception skips the toast.
            val view = LayoutInflater.from(getActivity()).inflate(layoutResId, null)
            toastView(view)
        }catch (e:Exception){

        }
    }

    fun toastView(view: View){
        // Runs before every toast helper.
        LorlavexUtils.fkHuaweiSecurityKeyboard(getActivity())
        try {
            // The text is empty because the custom view replaces the default toast layout.
            mToast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT)
            mToast?.view = view
            mToast?.setGravity(Gravity.CENTER, 0, 0)
            mToast?.show()
        }catch (e:Exception){

        }
    }

    fun toastViewRight(view: View){
        LorlavexUtils.fkHuaweiSecurityKeyboard(getActivity())
        try {
            mToast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT)
            mToast?.view = view
            // The toast sits vertically centred against the end edge, moved inward by dp_100.
            mToast?.setGravity(Gravity.CENTER or Gravity.END, getActivity().resources.getDimensionPixelOffset(R.dimen.dp_100), 0)
            mToast?.show()
        }catch (e:Exception){

        }
    }

    override fun toast(text: CharSequence, duration: Int) {
        // Empty text returns before cancelling, so an earlier toast stays visible.
        if (TextUtils.isEmpty(text)) {
            return
        }
        LorlavexUtils.fkHuaweiSecurityKeyboard(getActivity())
        try {
            // Cancelling first makes the new message replace the old one instead of queueing
            // behind it.
            mToast?.cancel()
        }catch (e:Exception){
        }
        try {
            val view = LayoutInflater.from(getActivity()).inflate(R.layout.toast_view, null)
            view.findViewById<TextView>(R.id.tvToast)?.run {
                this.text = text
            }
            // The text is set both in tvToast of toast_view and on the toast itself, but the
            // inflated view replaces the default one.
            mToast = Toast.makeText(getActivity(), text, duration)
            mToast?.view = view
            mToast?.setGravity(Gravity.CENTER, 0, 0)
            mToast?.show()
        }catch (e:Exception){
        }
    }

    /**
     * Unlike the text overload there is no empty check, so an invalid resource id fails inside the
     * try and no toast is shown.
     */
    override fun toast(textResId: Int, duration: Int) {
        try {
            mToast?.cancel()
        }catch (e:Exception){
        }
        LorlavexUtils.fkHuaweiSecurityKeyboard(getActivity())
        try {
            val view = LayoutInflater.from(getActivity()).inflate(R.layout.toast_view, null)
            view.findViewById<TextView>(R.id.tvToast)?.run {
                this.text = getString(textResId)
            }
            mToast = Toast.makeText(getActivity(), textResId, duration)
            mToast?.view = view
            mToast?.setGravity(Gravity.CENTER, 0, 0)
            mToast?.show()
        }catch (e:Exception){
        }
    }

    override fun getLayoutId(): Int {
        // 0 means no layout; see the fallback in onCreate.
        return 0
    }

    override fun getLoadingDialog(): Dialog? {
        // A new LoadingDialog is built on every call.
        return LoadingDialog(getActivity())
    }

}
