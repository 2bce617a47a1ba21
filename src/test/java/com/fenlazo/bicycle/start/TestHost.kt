package com.fenlazo.bicycle.start

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.os.HandlerThread
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.fenlazo.bicycle.app.AppApplication
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.UserResp
import com.fenlazo.support.constant.UrlConstatns
import com.fenlazo.support.manager.UserDataManager
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.io.File
import java.time.Duration

/**
 * What the host does for the app under Robolectric, for the tests and the start runner: the stand-in
 * server on 127.0.0.1 behind UrlConstatns.host, ARouter's generated route tables (on a device ARouter
 * finds them by scanning the installed APK, which Robolectric has not got), the privacy consent and
 * initSdk as the splash runs them, a signed-in account, and time on the main looper.
 */
object TestHost {

    private const val ROUTES = "com.alibaba.android.arouter.routes"

    val app: AppApplication get() = RuntimeEnvironment.getApplication() as AppApplication

    fun startServer(): StandInServer = StandInServer().start(0).also { endLeftovers(); UrlConstatns.host = it.baseUrl() }

    /**
     * The last test's leftovers (requests waiting on RxJava's threads, its account in the process-wide
     * UserDataManager) would reach this test's server with that test's token, and the app's "auth.no_auth"
     * logout would sign this test out: the host ends them, as the end of a process would.
     */
    private fun endLeftovers() {
        Schedulers.shutdown()
        Schedulers.start()
        UserDataManager.manager.setToken("")
        UserDataManager.manager.setLogin(false)
    }

    /**
     * Hands ARouter the route tables that arouter-compiler generated, through the cache that it reads
     * at init when the installed version is the one it last saw. Call before initSdk.
     */
    fun registerRoutes(context: Application = app) {
        val tables = TestHost::class.java.classLoader!!.getResources(ROUTES.replace('.', '/')).toList()
            .filter { it.protocol == "file" }
            .flatMap { File(it.toURI()).list().orEmpty().filter { name -> name.endsWith(".class") } }
            .map { "$ROUTES.${it.removeSuffix(".class")}" }
            .toSet()
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", tables)
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
    }

    /** The state after a first launch's "agree": consent kept and the SDKs (ARouter among them) started. */
    fun agreeAndInitSdk() {
        endLeftovers()
        registerRoutes()
        UserDataManager.manager.saveBoolean("key_agree_privacy_policy", true, false)
        app.initSdk()
        stopApmRetries()
    }

    /**
     * Once initSdk ran, the Umeng APM thread ("efs-base") retries its remote config without end, leaking
     * a socket each time until a longer test (or the next ones in this JVM) run out of file handles.
     */
    fun stopApmRetries() {
        Thread.getAllStackTraces().keys.filterIsInstance<HandlerThread>().filter { it.name == "efs-base" }.forEach { it.quit() }
    }

    /** A lifecycle that stays resumed, for a test's own ApiManager calls. */
    fun owner(): LifecycleOwner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    /** Registers mobile on the server with the SMS code that it issued; ApiManager keeps the account. */
    fun signIn(server: StandInServer, mobile: String = "13800138000", password: String = "abc12345"): UserResp {
        val owner = owner()
        var user: UserResp? = null
        var failed: String? = null
        ApiManager.getInstance().getSmsCode(mobile, {
            ApiManager.getInstance().register(mobile, password, server.smsCode(mobile), false,
                { user = it }, { code, msg -> failed = "$code $msg" }, owner)
        }, { code, msg -> failed = "$code $msg" }, owner)
        waitFor { user != null || failed != null }
        assertNotNull(failed, user)
        return user!!
    }

    /** A tap at a person's pace: the app drops a tap within 300 ms of the last one (FastClickUtils, wall clock). */
    fun tap(view: View) {
        waitFor(400) { false }
        view.performClick()
    }

    /** Where v is drawn in its window. */
    fun box(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    /** Asserts that the shown parts of row are drawn whole: inside its padding, and the row inside its window. */
    fun assertWhole(row: ViewGroup) {
        val inside = box(row).apply { left += row.paddingLeft; right -= row.paddingRight }
        assertTrue(Rect(0, 0, row.rootView.width, row.rootView.height).contains(box(row)))
        (0 until row.childCount).map { row.getChildAt(it) }.filter { it.isShown && it.width > 0 }
            .forEach { assertTrue("$it", inside.contains(box(it))) }
    }

    /** The words a control shows: the texts of shown views drawn inside its bounds (its own or a caption laid over it). */
    fun wordsOn(control: View): List<String> {
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        return all(control.rootView).filter { it is TextView && it.isShown && it.text.isNotEmpty() && box(control).contains(box(it)) }
            .map { (it as TextView).text.toString() }
    }

    /** Runs the main looper (and lets background threads work) until done() or ms pass. */
    fun waitFor(ms: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }
}
