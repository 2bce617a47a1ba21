/*
 * Opens WebViewActivity on a share page from the local server, takes the object the page
 * registered as "appJS" and calls its share methods as the page's script would. With WeChat
 * installed, an image share ends with ShareCallback(0) loaded into the page and a link share shows
 * a board of two items. Without WeChat, tapping the board's first item shows the install toast.
 */
package com.fenlazo.bicycle.javascript

import android.app.Activity
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ListView
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.WebViewActivity
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** Job 23, share: the page's share calls go through the share board to WeChat and the outcome is answered to the page. */
@RunWith(RobolectricTestRunner::class)
class LorlavexJavascriptInterfaceTest {

    private lateinit var server: StandInServer
    private val app get() = TestHost.app

    @Before
    fun setUp() {
        server = TestHost.startServer()
        TestHost.agreeAndInitSdk()
        TestHost.signIn(server)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Returns the view if it is a WebView, or else searches its children depth first. runCatching
     * turns a leaf that is no ViewGroup, or a subtree with no WebView, into null, and
     * firstNotNullOf throws if no child yields one.
     */
    private fun systemWebView(view: View): WebView = view as? WebView
        ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { systemWebView(view.getChildAt(it)) }.getOrNull() }

    private fun openPage(): Pair<WebView, LorlavexJavascriptInterface> {
        // A plain activity serves as the caller so startActivity has a context. The intent it
        // starts is captured and then built as the page.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebViewActivity.startActivity(caller, server.baseUrl() + "web/share/course", "分享")
        var intent: android.content.Intent? = null
        TestHost.waitFor { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent!!).setup().get()
        val webView = systemWebView(page.findViewById<View>(R.id.webView)!!)
        return webView to shadowOf(webView).getJavascriptInterface("appJS") as LorlavexJavascriptInterface
    }

    /**
     * Registers the package com.tencent.mm with Robolectric's package manager, so a lookup of
     * WeChat's package finds it.
     */
    private fun installWeChat() = shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })

    @Test
    fun anImageSharedToWeChatIsAnsweredToThePageAndTheBoardOffersWeChatAndMoments() {
        installWeChat()
        val (webView, js) = openPage()
        js.ysShareImage(server.baseUrl() + "img/poster.png", 1)
        // waitFor simply stops polling at its timeout without failing, which is why an assertion
        // follows it.
        TestHost.waitFor { shadowOf(webView).lastLoadedUrl == "javascript:ShareCallback(0)" }
        assertEquals("javascript:ShareCallback(0)", shadowOf(webView).lastLoadedUrl)

        js.ysShareLink("课程", "一起骑", server.baseUrl() + "web/share/course", server.baseUrl() + "img/t.png")
        TestHost.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val board = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        // With WeChat present, the board lists two targets.
        assertEquals(2, board.listView.adapter.count)
    }

    @Test
    fun withoutWeChatTheBoardAsksToInstallIt() {
        val (_, js) = openPage()
        js.ysShareLink("课程", "一起骑", server.baseUrl() + "web/share/course", server.baseUrl() + "img/t.png")
        TestHost.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val board = (ShadowDialog.getLatestDialog() as android.app.AlertDialog).listView
        // With no WeChat package, the first item shows the toast instead of sharing.
        shadowOf(board as ListView).performItemClick(0)
        assertEquals("请先安装微信～", ShadowToast.getTextOfLatestToast())
    }
}
