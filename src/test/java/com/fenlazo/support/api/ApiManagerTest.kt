/*
 * Each test registers one canned JSON reply with answer, makes a single ApiManager call whose
 * success and fail lambdas store into local variables, and then waitFor pumps the main looper
 * until one of them is set. setUp gives every test a new server on a free port and repoints the
 * host, and tearDown stops that server. The handler thread fills requests, which each test reads
 * afterwards to check the headers and body the client sent.
 */
package com.fenlazo.support.api

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.fenlazo.support.api.resp.ProductDetailResp
import com.fenlazo.support.api.resp.SportValueResp
import com.fenlazo.support.constant.UrlConstatns
import com.fenlazo.support.utils.AESUtil
import com.fenlazo.support.utils.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Drives ApiManager through LorlavexInterceptor and the Retrofit service against a server on
 * 127.0.0.1 that each test starts, with UrlConstatns.host pointed at it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiManagerTest {

    private lateinit var server: HttpServer
    /**
     * Written on the server's handler thread and read on the test thread, hence the copy-on-write
     * list; each entry holds the exchange, for its headers, and the body text read before
     * replying.
     */
    private val requests = CopyOnWriteArrayList<Pair<HttpExchange, String>>()

    /**
     * Passed as the lifecycle argument of every ApiManager call; setUp moves it to RESUMED before
     * any call is made.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Before
    fun setUp() {
        // What SupportBaseApplication does at start, which this plain Application does not run.
        AppUtils.appContext = RuntimeEnvironment.getApplication()
        MMKV.initialize(AppUtils.appContext)
        owner.registry.currentState = Lifecycle.State.RESUMED
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default; the
        // chosen port is read back from server.address below.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.start()
        UrlConstatns.host = "http://127.0.0.1:${server.address.port}/"
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    /** Answers path with body, recording each request and its body. */
    private fun answer(path: String, body: (String) -> String) {
        server.createContext("/$path") { exchange ->
            val request = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            requests.add(exchange to request)
            // The length comes from the UTF-8 bytes, not the characters, so a Chinese msg such as
            // the one in the error test is sized correctly.
            val bytes = body(request).toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    /** Runs the main looper until done() holds (the callbacks come on the main thread). */
    private fun waitFor(done: () -> Boolean) {
        // After ten seconds the loop gives up without failing, and the test's own assertions fail
        // instead, for example result!! throwing.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun sportDetailComesFromTheServerWithSignedHeaders() {
        answer("user/sportValue") { """{"code":"0","msg":"","data":{"power":185,"first":false}}""" }
        var result: SportValueResp? = null

        ApiManager.instance.getSportDetail({ result = it }, { _, _ -> }, owner)
        waitFor { result != null }

        assertEquals(185, result!!.power)
        val headers = requests.single().first.requestHeaders
        // Only the nonce length and a non-empty sign are checked, not their values.
        assertEquals(32, headers.getFirst("nonce").length)
        assertTrue(headers.getFirst("sign").isNotEmpty())
        assertEquals("androidphone", headers.getFirst("device_type"))
    }

    @Test
    fun anErrorCodeReachesTheFailListener() {
        answer("course/collection/add") { """{"code":"course.not_exist","msg":"课程不存在"}""" }
        var failure: Pair<String, String>? = null
        var succeeded = false

        ApiManager.instance.addCourseCollection(7L, { succeeded = true }, { code, msg -> failure = code to msg }, owner)
        waitFor { failure != null }

        assertEquals("course.not_exist" to "课程不存在", failure)
        assertTrue(!succeeded)
        // Outside /v4 the interceptor sends the form fields as a JSON object.
        assertEquals("7", Gson().fromJson(requests.single().second, JsonObject::class.java).get("courseId").asString)
    }

    @Test
    fun encryptedCallsSpeakAesWithTheKeyBothWays() {
        // Read from ApiManager so the handler below decrypts the request and encrypts the reply
        // with the client's own key.
        val key = ApiManager.instance.aesKey
        var sentProductId: String? = null
        answer("mall/product/detail") { request ->
            val encrypted = Gson().fromJson(request, JsonObject::class.java).get("encryptData").asString
            sentProductId = Gson().fromJson(AESUtil.aesDecrypt(encrypted, key), JsonObject::class.java).get("productId").asString
            val inner = """{"code":"0","msg":"","data":{"productId":42,"productName":"pedal"}}"""
            """{"code":"0","msg":"","data":{"encryptData":"${AESUtil.aesEncrypt(inner, key)}"}}"""
        }
        var product: ProductDetailResp? = null
        var failure: String? = null

        ApiManager.instance.productDetail(42L, { product = it }, { code, _ -> failure = code }, owner)
        // Waits on either callback, so a call that fails ends the wait early and is reported by
        // assertNull(failure) rather than by a timeout.
        waitFor { product != null || failure != null }

        assertNull(failure)
        // productId comes back as the string 42 through asString, whether the client sent it as a
        // number or as text.
        assertEquals("42", sentProductId)
        assertEquals("pedal", product!!.productName)
    }
}
