/*
 * Modal consent dialog for the service agreement and privacy policy. The message is built from
 * HTML, and each URLSpan is replaced with a LinkClickSpan that opens the page in the in-app web
 * activity. Tapping outside and pressing back are both disabled. Declining dismisses the dialog
 * and finishes the host activity. Agreeing initializes the SDKs when the application is an
 * AppApplication, runs the optional callback, dismisses, and records consent through
 * UserDataManager.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.core.text.HtmlCompat
import com.fenlazo.bicycle.app.AppApplication
import com.fenlazo.bicycle.ui.user.policy.PrivacyPolicyWebViewActivity
import com.fenlazo.support.manager.UserDataManager
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogPrivacyPolicyBinding

class PrivacyPolicyDialog @JvmOverloads constructor(val activity: Activity, val onConfirmListener: (() -> Unit)? = null) : AppCompatDialog(activity, R.style.Support_Dialog) {

    companion object {
        val servicePolicyUrl = "http://app.example/ysol440/servicepolicy?_translucent=translucent"
        val privacyPolicyUrl = "http://app.example/ysol440/yesoulpolicy?_translucent=translucent"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogPrivacyPolicyBinding.inflate(LayoutInflater.from(activity))
        setContentView(binding.root)

        //创建超链接
        val sourceStr = "请你务必审慎阅读、充分理解\"服务协议\"和\"隐私政策\"各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在\"设置\"中查看、变更、删除个人信息并管理你的授权。" +
                "<br>你可阅读<a href=\"$servicePolicyUrl\">《服务协议》</a>和<a href=\"$privacyPolicyUrl\">《隐私政策》</a>了解详细信息。如你同意，请点击\"同意\"开始接受我们的服务。"

        // Legacy mode turns <br> into a line break and each <a> into a URLSpan that carries its
        // href.
        val sourceText = HtmlCompat.fromHtml(sourceStr, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The spans are collected from sourceText before copying. The builder keeps the same
        // offsets, so the start and end read from sourceText fit the copy.
        val sourceUrlSpans = sourceText.getSpans(0, sourceText.length, URLSpan::class.java)

        val spannableString = SpannableStringBuilder(sourceText)

        for (urlSpan in sourceUrlSpans) {
            // Removing the URLSpan stops the default handler from opening the link outside the
            // app; LinkClickSpan takes over the same range. INCLUSIVE_INCLUSIVE makes the span
            // grow if text is inserted at either edge.
            spannableString.removeSpan(urlSpan)
            spannableString.setSpan(LinkClickSpan(activity, urlSpan.url), sourceText.getSpanStart(urlSpan), sourceText.getSpanEnd(urlSpan), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        binding.tvMsg.text = spannableString
        // Without LinkMovementMethod, the ClickableSpans in the TextView would not receive taps.
        binding.tvMsg.movementMethod = LinkMovementMethod.getInstance()
        setCanceledOnTouchOutside(false)
        binding.btnNegative.setOnClickListener {
            dismiss()
            // Declining also closes the host screen, so the user cannot continue without agreeing.
            activity.finish()
        }
        binding.btnPositive.setTextColor(Color.BLUE)
        binding.btnPositive.setOnClickListener {
            val appApp = activity.application
            // In any other Application class, SDK initialization is skipped, but the callback and
            // consent recording below still run.
            if (appApp is AppApplication) {
                appApp.initSdk()
            }
            onConfirmListener?.invoke()
            dismiss()
            // Consent is recorded only after the callback has run and the dialog is dismissed.
            UserDataManager.getManager().setAgreePrivacyPolicy();
        }
    }

    /**
     * The empty override swallows back presses, so only the two buttons can close the dialog.
     */
    override fun onBackPressed() {
        return
    }

    class LinkClickSpan(val activity: Activity, val url: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            PrivacyPolicyWebViewActivity.startActivity(activity, url)
        }

        /**
         * super applies the default link styling first; the lines below then override it to blue
         * text with no underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.BLUE // 设置文本颜色
            ds.isUnderlineText = false // 不显示下划线
        }
    }
}
