/*
 * Opens WebViewActivity on the local server's web/events page after agreeing, SDK setup and
 * sign-in, then calls the object registered as "appJS" straight from the test rather than from
 * page script. openPage starts the page as the app does and builds the activity from the started
 * intent. It then digs the platform WebView out of the layout to fetch the bridge from its shadow.
 * The tests cover the token answer, the title, in-app navigation by ysOpenApp commands, the
 * per-host gating of the token header and the bridge, and the camera path of the file chooser.
 */
package com.fenlazo.bicycle.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.TextView
import com.fenlazo.bicycle.javascript.LorlavexJavascriptInterface
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.course.CourseDetailActivity
import com.fenlazo.bicycle.ui.user.VipActivity
import com.fenlazo.bicycle.ui.user.VipPriceActivity
import com.fenlazo.support.api.resp.VipPriceV2Resp
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** Job 22, web pages and the JS bridge: the page's "appJS" calls reach the app's handler and answer. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    private lateinit var server: StandInServer
    private val app get() = TestHost.app
    /**
     * Kept from sign-in so the bridge's answer and the page's request header can be compared
     * against it.
     */
    private lateinit var token: String

    @Before
    fun setUp() {
        server = TestHost.startServer()
        TestHost.agreeAndInitSdk()
        token = TestHost.signIn(server).token
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Each poll pops one started intent. With cls set, intents of other classes are popped and
     * dropped until one matches; with cls null, the first start is returned. If the wait ends with
     * no match, the !! throws NullPointerException.
     */
    private fun nextStarted(cls: Class<*>? = null): Intent {
        var intent: Intent? = null
        TestHost.waitFor {
            shadowOf(app).nextStartedActivity?.takeIf { cls == null || it.component?.className == cls.name }?.also { intent = it } != null
        }
        return intent!!
    }

    /** Opens the page the way the app does and hands back the bridge the page sees as "appJS". */
    private fun openPage(): Pair<WebViewActivity, LorlavexJavascriptInterface> {
        // A plain Activity serves only as the context that launches the page.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val url = server.baseUrl() + "web/events"
        WebViewActivity.startActivity(caller, url, "活动")
        val intent = nextStarted(WebViewActivity::class.java)
        // The page URL travels to the activity as the "url" extra.
        assertEquals(url, intent.getStringExtra("url"))
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // the X5 view wraps the system WebView it falls back to without the X5 core
        val webView = systemWebView(page.findViewById<View>(R.id.webView)!!)
        // If no "appJS" interface is registered, getJavascriptInterface gives null and the cast
        // throws.
        return page to shadowOf(webView).getJavascriptInterface("appJS") as LorlavexJavascriptInterface
    }

    /**
     * Depth-first search that returns the view itself if it is a WebView, otherwise the first
     * child subtree holding one. A leaf that is not a WebView throws ClassCastException, which
     * runCatching turns into null so that siblings are tried. If no child yields a WebView,
     * firstNotNullOf throws NoSuchElementException.
     */
    private fun systemWebView(view: View): WebView = view as? WebView
        ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { systemWebView(view.getChildAt(it)) }.getOrNull() }

    @Test
    fun bridgeAnswersTheTokenSetsTheTitleAndOpensTheCourse() {
        val (page, js) = openPage()
        assertEquals(token, js.getLorlavexToken())

        js.setTitle("课程表")
        // The test waits for the title text rather than asserting right after the call.
        TestHost.waitFor { page.findViewById<TextView>(R.id.tvTitleTranslucent).text == "课程表" }
        assertEquals("课程表", page.findViewById<TextView>(R.id.tvTitleTranslucent).text.toString())

        // The second argument is a JSON string; courseId 5 arrives on the started intent as a long
        // extra.
        js.ysOpenApp("COURSE_DETAIL", """{"courseId":5}""")
        val detail = nextStarted()
        assertEquals(CourseDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(5L, detail.getLongExtra("courseId", 0))
    }

    @Test
    fun payConsoleOpensTheServersPriceOrFallsBackToTheVipPage() {
        val (_, js) = openPage()
        // priceId 3 matches a price the server holds, and that price travels serialized under
        // "vipPrice"; its name "年卡" comes from the server's data.
        js.ysOpenApp("PAY_CONSOLE", """{"priceId":3}""")
        val price = nextStarted()
        assertEquals(VipPriceActivity::class.java.name, price.component!!.className)
        assertEquals("年卡", (price.getSerializableExtra("vipPrice") as VipPriceV2Resp).name)

        // Both an unknown id (99) and text that is not JSON fall back to VipActivity rather than a
        // price page.
        js.ysOpenApp("PAY_CONSOLE", """{"priceId":99}""")
        assertEquals(VipActivity::class.java.name, nextStarted().component!!.className)
        js.ysOpenApp("PAY_CONSOLE", "not json")
        assertEquals(VipActivity::class.java.name, nextStarted().component!!.className)
        // a course id of 0 opens nothing
        js.ysOpenApp("COURSE_DETAIL", """{"courseId":0}""")
        // A condition that is always false turns waitFor into a 500 ms pause, giving any start
        // time to be recorded before asserting that none was.
        TestHost.waitFor(500) { false }
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aPageOnAnotherHostGetsNoTokenNorBridgeWhileTheAppsOwnPageDoes() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // created only: the page's own load is the last one (onResume loads its audio script after it)
        fun open(url: String): WebView {
            WebViewActivity.startActivity(caller, url, "活动")
            return systemWebView(Robolectric.buildActivity(WebViewActivity::class.java, nextStarted(WebViewActivity::class.java)).create().get().findViewById<View>(R.id.webView)!!)
        }
        // the same stand-in server, reached by a name that is not the app's host
        val outside = open(server.baseUrl().replace("127.0.0.1", "localhost") + "web/events")
        // The page reached by the name "localhost" gets neither the token header on its load nor
        // the bridge.
        assertEquals(null, shadowOf(outside).lastAdditionalHttpHeaders["token"])
        assertEquals(null, shadowOf(outside).getJavascriptInterface("appJS"))
        assertEquals(token, shadowOf(open(server.baseUrl() + "web/events")).lastAdditionalHttpHeaders["token"])
    }

    @Test
    fun thePhotoReachesThePageWhenTheCameraAnswersWithAnEmptyIntent() {
        val (page, _) = openPage()
        // The camera and storage permissions are granted on the application shadow before the
        // chooser is triggered.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val webView = systemWebView(page.findViewById<View>(R.id.webView)!!)
        var chosen: Array<Uri>? = null
        // Calls the chrome client's onShowFileChooser directly with null params; the ValueCallback
        // records the URIs handed back to the page.
        shadowOf(webView).webChromeClient!!.onShowFileChooser(webView, ValueCallback { chosen = it }, null)
        val camera = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // RESULT_OK with an empty Intent carries no data, so the page can only receive the output
        // URI named on the capture intent.
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, Intent())
        // single() also fails unless exactly one URI was delivered.
        assertEquals(camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT), chosen?.single())
    }
}
