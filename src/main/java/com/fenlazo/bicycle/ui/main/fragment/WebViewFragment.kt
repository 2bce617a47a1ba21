/*
 * Shows one web page inside a fragment: the URL comes from the arguments, the WebView is set up
 * with a script bridge named appJS, and the page loads lazily. Any link the page follows opens in
 * a new WebViewActivity, so this WebView only ever loads its first URL. A file input in the page
 * flows through onShowFileChooser, then pickPhoto (camera or Boxing picker, after a permission
 * check), then onActivityResult, which answers the stored callback. RxBus events set the picker's
 * count and mode, pass a pay result into the page, and reload the page on a matching refresh key.
 * Main-frame errors set isError and swap the WebView for an error layout.
 */
package com.fenlazo.bicycle.ui.main.fragment

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.bilibili.boxing.Boxing
import com.bilibili.boxing.model.config.BoxingConfig
import com.bilibili.boxing.utils.BoxingFileHelper
import com.bilibili.boxing_impl.ui.BoxingActivity
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.bicycle.delegate.DialogFragmentViewBindingProperty
import com.fenlazo.bicycle.delegate.FragmentViewBindingProperty
import com.fenlazo.bicycle.javascript.LorlavexJavascriptInterface
import com.fenlazo.bicycle.javascript.LorlavexJavascriptInterfaceCallback
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.support.base.SupportBaseActivity
import com.fenlazo.support.event.WebRefreshEvent
import com.fenlazo.support.event.WebViewEvent
import com.fenlazo.support.event.WechatPayEvent
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.LogUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File

import pub.devrel.easypermissions.EasyPermissions

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragWebviewBinding
import lorlavex.yesoulmobile.wxapi.WxApiUtils

class WebViewFragment : BaseFragment() {
    companion object {
        /**
         * 创建WebViewFragment
         * @param url 加载网页Url
         * @return WebViewFragment
         * */
        fun newInstance(url: String): WebViewFragment {
            // The "url" key must match the one initViews reads into loadUrl; without it loadUrl
            // stays empty.
            val args = Bundle()
            args.putString("url", url)
            val fragment = WebViewFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Pending file-chooser callback, held between onShowFileChooser and the result; it is cleared
     * before it is answered, so this class answers each callback at most once.
     */
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    private var lorlavexJavascriptInterface: LorlavexJavascriptInterface? = null
    /**
     * Filled in initViews with the token (empty when there is none), the app version, a fixed
     * device type and a brand, model and release string.
     */
    private val headMap: HashMap<String, String> = HashMap()
    /**
     * The delegate is chosen by whether this instance is a DialogFragment; either way binding
     * comes from requireView, so it may only be read once the view exists.
     */
    private val bindingDelegate = if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty { fragment: Fragment ->
            FragWebviewBinding.bind(fragment.requireView())
        }
    } else {
        FragmentViewBindingProperty { fragment: Fragment ->
            FragWebviewBinding.bind(fragment.requireView())
        }
    }
    private val binding: FragWebviewBinding by bindingDelegate
    /**
     * Maximum image count given to the picker; WebViewEvent type 2 sets it, default 1.
     */
    private var photoNum: Int = 1
    /**
     * Any value other than 1 or 3 takes the plain picker path without a camera tile.
     */
    private var selectType: Int = 1 //1拍照 2相册 3都可以
    /**
     * Cleared before every load or reload, so onPageFinished hides the error layout only when the
     * latest load did not fail.
     */
    private var isError: Boolean = false //是否加载失败
    /**
     * All three must be held together before pickPhoto opens the camera or the picker.
     */
    private val imagePermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * The camera and the Boxing picker share this request code; onActivityResult tells them apart
     * by selectType.
     */
    private val REQUEST_CODE_PICK_AVATER = 1
    private val REQUEST_CODE_ASK_PICK_AVATER_PERMISSION = 2
    private var loadUrl: String = ""
    /**
     * 从相机返回的结果集
     */
    lateinit var cameraUri: Uri

    override fun getLayoutId(): Int = R.layout.frag_webview

    /**
     * Depends on initViews having set loadUrl first; resetting isError stops an earlier failure
     * from keeping the error layout up.
     */
    override fun lazyLoadData() {
        isError = false
        binding.webView.loadUrl(loadUrl)
    }

    override fun initViews() {
        val bundle = arguments
        headMap.put("token", UserDataManager.getManager().getToken() ?: "");
        headMap.put("version", AppUtils.getVersionName())
        headMap.put("device_type", "androidphone");
        headMap.put(
            "device_info",
            Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE
        );
        val webView = binding.webView
        // File URLs cannot reach other files or other origins, while JavaScript, DOM storage and
        // the database are on; textZoom 100 ignores the system font scale.
        webView.settings.also { webSettings ->
            webSettings.loadWithOverviewMode = true
            webSettings.allowFileAccess = true
            webSettings.domStorageEnabled = true
            webSettings.allowContentAccess = true
            webSettings.textZoom = 100
            webSettings.allowFileAccessFromFileURLs = false
            webSettings.allowUniversalAccessFromFileURLs = false
            webSettings.setAppCacheEnabled(false)
            webSettings.databaseEnabled = true
            webSettings.cacheMode = WebSettings.LOAD_DEFAULT
            webSettings.javaScriptEnabled = true
            webSettings.mediaPlaybackRequiresUserGesture
            // Lets media start without a user tap, so scripted play() calls such as the one in
            // onResume are not held back by a gesture rule.
            webSettings.mediaPlaybackRequiresUserGesture = false
        }
        // The callbacks let the bridge load a URL in this WebView or read its current URL.
        lorlavexJavascriptInterface = LorlavexJavascriptInterface(
            mActivity as SupportBaseActivity,
            object : LorlavexJavascriptInterfaceCallback {
                override fun loadUrl(url: String) {
                    webView.loadUrl(url)
                }

                override fun getUrl(): String {
                    return webView.url
                }
            },
            false
        )
        // Page scripts reach the bridge as appJS; its refreshKey also gates the refresh event
        // below.
        webView.addJavascriptInterface(lorlavexJavascriptInterface!!, "appJS")
        webView.webViewClient = object : WebViewClient() {
            // Each non-null URL opens in a new WebViewActivity, and returning true stops this
            // WebView from loading it; a null URL falls back to the default handling.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url == null) {
                    return super.shouldOverrideUrlLoading(view, url as String?)
                }
                WebViewActivity.startActivity(mActivity, url)
                return true
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Any certificate error aborts the load rather than going on.
                handler?.cancel()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // After a failed load isError stays true, so the error layout stays until a retry
                // or refresh clears it.
                if (!isError) {
                    hideErrorNotice()
                }
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                if (view != null) {
                    // This older callback counts only when the failing URL equals the WebView's
                    // current URL, so failed subresources leave the page on screen.
                    if (TextUtils.equals(view.url, failingUrl)) {
                        isError = true
                        showErrorNotice()
                    }
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // isForMainFrame limits this to the page itself; if both error callbacks fire,
                // showErrorNotice's isShown check makes the second call do nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    request?.let {
                        if (it.isForMainFrame) {
                            isError = true
                            showErrorNotice()
                        }
                    }
                }
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(
                view: WebView?,
                newProgress: Int
            ) {
                super.onProgressChanged(view, newProgress)
                binding.pb?.progress = newProgress
                // Example: at 95 the bar stays visible, and at 96 or more it hides.
                if (newProgress >= 96) {
                    binding.pb?.visibility = View.GONE
                } else {
                    binding.pb?.visibility = View.VISIBLE
                }
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                if (consoleMessage != null) {
                    Log.d("LorlavexConsole", consoleMessage.message())
                }
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Returning true means this class must answer the callback on every path: a
                // result, a cancel, or a permission denial. The page's accept types are not read.
                uploadMessageAboveL = filePathCallback
                pickPhoto(photoNum)
                return true
            }
        }
        binding.btnErrorRefresh.setOnClickListener {
            // Clearing isError first lets a good reload hide the error layout in onPageFinished.
            isError = false
            webView.reload()
        }
        bundle?.let {
            // Falls back to an empty string when the key is absent.
            loadUrl = it.getString("url", "")
        }
        //选择头像相关数据
        RxBus.rxBus.ofType(WebViewEvent::class.java).registerInBus({
            try {
                // A non-numeric value throws in toInt and the catch swallows it, so the old
                // photoNum or selectType is kept.
                when (it.type) {
                    2 -> photoNum =
                        it.value.toInt()
                    5 -> selectType =
                        it.value.toInt()
                }
            } catch (e: Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this)
        //微信支付
        RxBus.rxBus.ofType(WechatPayEvent::class.java).registerInBus({
            try {
                val requestId =
                    WxApiUtils.getInstance(mActivity)
                        .wxpayRequestId
                // Calls the page's onWxPayCallback with the stored request id and the event's
                // error code, both written into the script without quotes.
                webView.loadUrl("javascript:onWxPayCallback(${requestId},${it.errorCode})")
            } catch (e: Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this)
        //刷新
        RxBus.rxBus.ofType(WebRefreshEvent::class.java).registerInBus({
            try {
                // Reloads only when the key is non-empty and equals the bridge's refreshKey, so
                // refresh events meant for other pages are ignored.
                if (!TextUtils.isEmpty(it.key)) {
                    if (lorlavexJavascriptInterface != null && TextUtils.equals(lorlavexJavascriptInterface?.refreshKey, it.key)) {
                        isError = false
                        webView.reload()
                    }
                }
            } catch (e: Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this)
    }

    private fun showErrorNotice() {
        try {
            // The isShown check makes repeat calls do nothing; the catch also covers a binding
            // read after the view is gone.
            if (!binding.layoutErrorNotice.isShown) {
                binding.webView?.visibility = View.GONE
                binding.layoutErrorNotice?.visibility = View.VISIBLE
            }
        } catch (e: Exception) {

        }
    }

    private fun hideErrorNotice() {
        try {
            if (binding.layoutErrorNotice.isShown) {
                binding.layoutErrorNotice?.visibility = View.GONE
                binding.webView?.visibility = View.VISIBLE
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Only runs once all permissions are held; otherwise it asks for them, and the permission
     * callbacks either call it again or cancel the chooser.
     */
    private fun pickPhoto(photoNum: Int) {
        if (EasyPermissions.hasPermissions(
                mActivity,
                *imagePermissions
            )
        ) {
            if (selectType == 1) {
                val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val u = createImageUri()
                // The media insert can return null; the chooser is then answered with null so the
                // page is not left waiting.
                if (u == null) {
                    toast(R.string.boxing_storage_deny)
                    cancelFileChooser()
                } else {
                    cameraUri = u

                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)

                    startActivityForResult(captureIntent, REQUEST_CODE_PICK_AVATER)
                }
            } else {
                val cachePath = BoxingFileHelper.getCacheDir(mActivity)
                // Boxing needs a cache directory; with none, the chooser is cancelled before the
                // picker starts.
                if (TextUtils.isEmpty(cachePath)) {
                    LogUtils.d("boxing", "cachePath empty")
                    toast(R.string.boxing_storage_deny)
                    cancelFileChooser()
                    return
                }
                // Both modes allow up to photoNum images; only selectType 3 adds the camera tile.
                Boxing.of(
                    if (selectType == 3) {
                        BoxingConfig(BoxingConfig.Mode.MULTI_IMG).needCamera(R.drawable.ic_boxing_camera)
                            .withMaxCount(photoNum)
                    } else {
                        BoxingConfig(BoxingConfig.Mode.MULTI_IMG).withMaxCount(photoNum)
                    }
                ).withIntent(context, BoxingActivity::class.java)
                    .start(this, REQUEST_CODE_PICK_AVATER)
            }
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permissions_request_pick_avater),
                REQUEST_CODE_ASK_PICK_AVATER_PERMISSION,
                *imagePermissions
            )
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsGranted(requestCode, perms)
        if (requestCode == REQUEST_CODE_ASK_PICK_AVATER_PERMISSION) {
            // Checks all three again, because the granted list may cover only some of them.
            if (EasyPermissions.hasPermissions(
                    mActivity,
                    *imagePermissions
                )
            ) {
                pickPhoto(photoNum)
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        super.onPermissionsDenied(requestCode, perms)
        if (requestCode == REQUEST_CODE_ASK_PICK_AVATER_PERMISSION) {
            // A denial answers the pending chooser with null.
            cancelFileChooser()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PICK_AVATER) {
            // With no pending callback the result is dropped.
            val callback = uploadMessageAboveL ?: return
            uploadMessageAboveL = null
            var results: Array<Uri>? = null
            if (resultCode == Activity.RESULT_OK) {
                // Example: the camera returns OK, giving [cameraUri]; the picker returns two
                // images, giving two file URIs; a cancel leaves results null.
                results = if (selectType == 1) {
                    arrayOf(cameraUri)
                } else {
                    Boxing.getResult(data)?.map { Uri.fromFile(File(it.path)) }?.toTypedArray()
                }
            }
            callback.onReceiveValue(results)
        }
    }

    private fun cancelFileChooser() {
        // Answering with null tells the page nothing was chosen; clearing the field stops a second
        // answer.
        uploadMessageAboveL?.onReceiveValue(null)
        uploadMessageAboveL = null
    }

    /**
     * Create a image uri
     */
    private fun createImageUri(): Uri? {
        // Picks external image storage when it is mounted, otherwise internal; the empty
        // ContentValues leave the row's columns at their defaults.
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            mActivity.contentResolver
                .insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    ContentValues()
                )
        } else {
            mActivity.contentResolver
                .insert(
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                    ContentValues()
                )
        }
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        // resumeTimers acts on all WebViews in the process, not only this one; the script then
        // plays every paused audio element.
        binding.webView.resumeTimers()
        binding.webView
            .loadUrl("javascript:audioEty = document.getElementsByTagName('audio'); for(var i = 0;i < audioEty.length;i++){if(audioEty[i].paused){audioEty[i].play()}}")
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
        // pauseTimers pauses timers for every WebView in the process; the script pauses all audio
        // elements on the page.
        binding.webView.pauseTimers()
        binding.webView
            .loadUrl("javascript:audioEty = document.getElementsByTagName('audio'); for(var i = 0;i < audioEty.length;i++){audioEty[i].pause()}")
    }
}
