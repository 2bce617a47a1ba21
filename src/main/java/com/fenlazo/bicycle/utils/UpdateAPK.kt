/*
 * Checks the server for a newer app version and offers an update dialog on the given activity.
 * checkVersion sends the ApiManager upgrade request. A success goes to showUpdateAlertDialog,
 * which may skip a version the user chose to ignore. A failure either shows a toast (manual
 * checks) or schedules another automatic check five seconds later on a main-looper handler.
 * Automatic checks are skipped while a request is pending or any of the three dialogs is showing;
 * manual checks bypass those guards. The questNextCallBack receives true when the flow ends: on
 * failure, on an ignored version, or when the update dialog is dismissed.
 */
package com.fenlazo.bicycle.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.widget.UpdateApkDialog
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.UpgradeResp
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.dialog.DownloadProgressDialog
import com.fenlazo.support.manager.UserDataManager
import io.reactivex.disposables.Disposable

class UpdateAPK(private val activity: BaseActivity) {
    private val TAG = "UpdateAPK"
    private var updateFailDialog: CommonDialog? = null
    private var updateApkDialog: UpdateApkDialog? = null
    private var downloadProgressDialog: DownloadProgressDialog? = null
    /**
     * A disposable that has not been disposed means a request is still pending, which blocks
     * automatic checks.
     */
    private var checkUpgradeDisposable: Disposable? = null
    private var isChecking = false

    /**
     * Any message it receives starts an automatic check; the message's what and obj are not read.
     */
    private val handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                try {
                    checkVersion(false)
                } catch (ignored: Exception) {

                }
            }
        }
    }

    internal fun dismissLoadingDialog() {
        activity.dismissProgressDialog()
    }

    internal fun toast(msg: String) {
        activity.toast(msg)
    }

    fun showLoadingDialog(msg: String) {
        activity.showProgressDialog(msg)
    }

    /**
     * A manual check shows a loading dialog, reports every outcome by toast and never schedules
     * retries.
     */
    fun checkVersion(isManual: Boolean, questNextCallBack: (Boolean) -> Unit = {}) {
        if (!isManual) {
            // These guards keep automatic checks from stacking on a pending request or on a dialog
            // already on screen.
            if (null != checkUpgradeDisposable && !checkUpgradeDisposable!!.isDisposed) return
            if (null != updateApkDialog && updateApkDialog!!.isShowing) return
            if (null != downloadProgressDialog && downloadProgressDialog!!.isShowing) return
            if (null != updateFailDialog && updateFailDialog!!.isShowing) return
        }
        if (isManual) {
            showLoadingDialog("检查新版本中")
        }
        try {
            // Cancels any pending request and any scheduled retry, so only one check's callbacks
            // can run.
            if (null != checkUpgradeDisposable) {
                checkUpgradeDisposable!!.dispose()
            }
            handler.removeCallbacksAndMessages(null)
            checkUpgradeDisposable = ApiManager.getInstance()
                .checkUpgrade(
                    activity,
                    false,
                    {
                        if (isManual) dismissLoadingDialog()
                        try {
                            // Exceptions from building or showing the dialog are dropped, so
                            // questNextCallBack may then never be called.
                            showUpdateAlertDialog(it, isManual, questNextCallBack)
                        } catch (ignored: Exception) {
                        }
                    }, { error_code, error_msg ->
                        questNextCallBack.invoke(true)
                        if (isManual) {
                            dismissLoadingDialog()
                            // Error code "999" is treated as no newer version: a manual check
                            // shows a toast saying so, and an automatic check does not retry.
                            if (TextUtils.equals("999", error_code)) {
                                toast("当前为最新版本")
                            } else {
                                toast("检查新版本失败")
                            }
                        } else {
                            if (!TextUtils.equals("999", error_code)) {
                                val message = Message()
                                message.what = 1
                                message.obj = isManual
                                // Each failed automatic check schedules the next, so retries
                                // repeat every 5000 ms until the request succeeds or returns
                                // "999".
                                handler.sendMessageDelayed(message, 5 * 1000)
                            }
                        }

                    },
                    activity
                )
        } catch (ignored: Exception) {
        }
    }

    private fun showUpdateAlertDialog(
        info: UpgradeResp, isManual: Boolean,
        questNextCallBack: (Boolean) -> Unit
    ) {
        val ignoreVersionName = UserDataManager.getManager().ignoreVersionName
        // The stored ignored version is honoured only for automatic checks of non-forced updates,
        // compared case-insensitively; forced updates and manual checks always show the dialog.
        if (!info.isForce && ignoreVersionName.equals(
                info.versionName,
                true
            ) && !isManual
        ) {
            //忽略
            questNextCallBack.invoke(true)
            return
        }
        // Storing the dialog lets the isShowing guard in checkVersion see it.
        updateApkDialog = UpdateApkDialog(activity, info)
        updateApkDialog!!.show()
        updateApkDialog!!.setOnDismissListener { questNextCallBack.invoke(true) }
    }

}
