/*
 * Shows the about screen: the contact phone, the app version with a build-time suffix, and buttons
 * that open policy pages, the dialer, a mail app or an update check. Each button is registered
 * with the inherited onClickListener, and onViewClick picks the action by comparing the clicked
 * view by identity against the binding's views. Two hidden gestures, ten taps on the email text or
 * on the logo within four seconds, open the factory-settings screen or a password dialog. The
 * dialogs and the binding are lazy, so each is built on first use and then reused by this
 * activity.
 */
package com.fenlazo.bicycle.ui.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.bicycle.ui.tools.DevOpsToolsActivity
import com.fenlazo.bicycle.utils.UpdateAPK
import com.fenlazo.support.constant.UrlConstatns
import com.fenlazo.support.dialog.InputPasswordSettingDialog
import com.fenlazo.support.manager.SysConfigManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.ndk.YSJniUtil
import com.fenlazo.support.utils.AESUtil
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.PackageUtils
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.BuildConfig
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityAboutLorlavexBinding
import java.text.SimpleDateFormat
import java.util.Locale

class AboutLorlavexActivity : BaseActivity() {

    private val updateAPK: UpdateAPK by lazy {
        UpdateAPK(this)
    }
    /**
     * Read once, on first access, and shared by the label and the dial intent, so a value changed
     * later is only seen after the activity is recreated.
     */
    private val contactUsPhone: String by lazy { UserDataManager.getManager().getContactUsPhone() }
    /**
     * The confirm listener encrypts the entered text with AESUtil, using a key from YSJniUtil, and
     * compares the result with a fixed encoded string. On a match the field is cleared and the
     * dialog dismissed before the factory-settings screen opens. Otherwise a toast is shown and
     * the dialog stays open for another try.
     */
    private val inputPasswordDialog: InputPasswordSettingDialog by lazy {
        InputPasswordSettingDialog(activity).apply {
            setOnConfirmListener { password ->
                if (TextUtils.equals(
                        AESUtil.aesEncrypt(
                            password, YSJniUtil().getAesKey(
                                "LorlavexBest",
                                AppUtils.appContext
                            )
                        ), "QZDhRAO/VpK6cIvmneBn7g=="
                    )
                ) {
                    this.clearPassword()
                    this.dismiss()
                    FactorySettingActivity.startActivity(this@AboutLorlavexActivity.activity)
                } else {
                    this@AboutLorlavexActivity.toast("密码错误")
                }
            }
        }
    }
    private val devOpsPwdDialog: InputPasswordSettingDialog by lazy {
        DevOpsToolsActivity.getPwdDialog(activity)
    }
    private val binding: ActivityAboutLorlavexBinding by lazy {
        ActivityAboutLorlavexBinding.inflate(LayoutInflater.from(activity))
    }

    companion object {

        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, AboutLorlavexActivity::class.java))
        }

    }

    override fun getViewBinding(): ViewBinding = binding

    override fun initViews() {
        binding.btnVersionUpdate.setOnClickListener(onClickListener)
        binding.btnServiceAgreement.setOnClickListener(onClickListener)
        binding.btnCall.setOnClickListener(onClickListener)
        binding.btnEmail.setOnClickListener(onClickListener)
        binding.btnPrivacyPolicy.setOnClickListener(onClickListener)
        binding.btnVipServicePolicy.setOnClickListener(onClickListener)
        binding.btnAutoServiceAgreement.setOnClickListener(onClickListener)
        binding.btnCommunityPact.setOnClickListener(onClickListener)
        binding.tvEmail.setOnClickListener(object : View.OnClickListener {

            // Tap count and the time of the first tap in the current series. A series ends at the
            // tenth tap, whatever its timing.
            private var clickTime = 0
            private var firstClickTime: Long = 0

            override fun onClick(v: View) {
                if (clickTime == 0) {
                    firstClickTime = System.currentTimeMillis()
                }
                clickTime++
                if (clickTime == 10) {
                    // Opens only if the ten taps took under 4000 ms. A first tap at 0 ms and a
                    // tenth at 3500 ms passes; a tenth at 5000 ms fails. Either way the counter
                    // resets, and the next tap starts a new series. Taps are not dropped on time
                    // alone, so slow taps still add up to ten.
                    if (System.currentTimeMillis() - firstClickTime < 4 * 1000) {
                        // Debug builds skip the password.
                        if (AppUtils.isDebug) {
                            FactorySettingActivity.startActivity(activity)
                        } else {
                            inputPasswordDialog.show()
                        }
                    }
                    clickTime = 0
                }
            }
        })
        binding.tvContactUsPhone.text = contactUsPhone
        // Debug builds show month, day, hour and minute; release builds show only month and day. A
        // build at 14:07 on 5 March gives 03051407 or 0305, placed after the version name, as in
        // 2.0_0305.
        val buildTimeString = if (AppUtils.isDebug) {
            SimpleDateFormat("MMddHHmm", Locale.US).format(BuildConfig.BUILD_TIME_MILLIS)
        } else {
            SimpleDateFormat("MMdd", Locale.US).format(BuildConfig.BUILD_TIME_MILLIS)
        }
        binding.tvAppVersion.text =
            "${PackageUtils.getVersionName(activity)}_$buildTimeString"
        binding.ivLogo.setOnClickListener(object : View.OnClickListener {

            private var clickTime = 0
            private var firstClickTime: Long = 0

            override fun onClick(v: View) {
                if (clickTime == 0) {
                    firstClickTime = System.currentTimeMillis()
                }
                clickTime++
                if (clickTime == 10) {
                    if (System.currentTimeMillis() - firstClickTime < 4 * 1000) {
                        // Uses the same ten-taps-in-four-seconds rule, but this gesture asks for
                        // the dev-ops password in debug builds too.
                        devOpsPwdDialog.show()
                    }
                    clickTime = 0
                }
            }
        })
    }

    private fun checkVersionUpdate() {
        // The update check runs only while write access to external storage is held. Otherwise the
        // permission is requested with request code 1, and this call returns without checking.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            updateAPK.checkVersion(true)
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permissions_request_external_storage_for_update),
                1,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    private fun call() {
        try {
            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user. If starting it fails, the exception is caught and the tap has no
            // effect.
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:${contactUsPhone}")
            intent.data = data
            startActivity(intent)
        } catch (e: Exception) {

        }
    }

    private fun sendMail() {
        try {
            val uri = Uri.parse("mailto:${"service@company.example"}")
            val addr = arrayOf("service@company.example")
            // ACTION_SENDTO with a mailto URI limits the chooser to mail apps. The same address is
            // also passed as CC.
            val intent = Intent(Intent.ACTION_SENDTO, uri)
            intent.putExtra(Intent.EXTRA_CC, addr)
            startActivity(Intent.createChooser(intent, "请选择邮件类应用"))
        } catch (e: Exception) {
        }
    }

    override fun onViewClick(v: View) {
        if (v === binding.btnVersionUpdate) {
            checkVersionUpdate()
        } else if (v === binding.btnPrivacyPolicy) {
            // Takes the configured PRIVATE_POLICY_H5 value; the second argument is a default page
            // built on UrlConstatns.host.
            val url: String =
                SysConfigManager.getManager().getValueByCode("PRIVATE_POLICY_H5", "${UrlConstatns.host}ysol440/agreement?_translucent=translucent")
            WebViewActivity.startActivity(activity, url)
        } else if (v === binding.btnServiceAgreement) {
            ServicePolicyActivity.startActivity(activity)
        } else if (v === binding.btnVipServicePolicy) {
            // Shares ServicePolicyActivity with the service agreement button; only the extra true
            // argument differs.
            ServicePolicyActivity.startActivity(activity, true)
        } else if (v === binding.btnAutoServiceAgreement) {
            WebViewActivity.startActivity(
                activity,
                UserDataManager.getManager().getAutoServicePolicy()
            )
        } else if (v === binding.btnCommunityPact) {
            val communityPactUrl = SysConfigManager.getManager().getValueByCode("COMMUNITY_PACT")
            // The community pact has no default URL, so if the config value is empty the tap does
            // nothing.
            if (!TextUtils.isEmpty(communityPactUrl)) WebViewActivity.startActivity(
                activity,
                communityPactUrl
            )
        } else if (v === binding.btnCall) {
            call()
        } else if (v === binding.btnEmail) {
            sendMail()
        }
    }
}
