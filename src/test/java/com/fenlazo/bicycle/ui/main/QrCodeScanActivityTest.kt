package com.fenlazo.bicycle.ui.main

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.fenlazo.bicycle.R
import com.fenlazo.bicycle.dialog.ScanGiftDialog
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.bicycle.ui.search.SearchFLAndWristBallActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** Job 26, QR scan: a decoded code handed to the scan callback leads where the app routes it. */
@RunWith(RobolectricTestRunner::class)
class QrCodeScanActivityTest {

    /**
     * Assigned only in setUp and stopped in tearDown, so each test gets a fresh server.
     */
    private lateinit var server: StandInServer
    /**
     * A getter, so every use reads TestHost.app as it is at that moment.
     */
    private val app get() = TestHost.app

    @Before
    fun setUp() {
        server = TestHost.startServer()
        TestHost.agreeAndInitSdk()
        TestHost.signIn(server)
        // Granted on the shadow application before any screen opens, so the screens opened here
        // find these permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        // Robolectric's default adapter is switched on, so code reached from a scan sees Bluetooth
        // enabled.
        BluetoothAdapter.getDefaultAdapter().enable()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The openUrl flag travels in the intent that startActivity builds, so the scanner built from
     * that intent carries it.
     */
    private fun openScanner(openUrl: Boolean): QrCodeScanActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        QrCodeScanActivity.startActivity(caller, openUrl)
        var intent: Intent? = null
        // nextStartedActivity removes the intent from the queue, so it is captured inside the
        // condition; a second read would return the next intent or null.
        TestHost.waitFor { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return Robolectric.buildActivity(QrCodeScanActivity::class.java, intent!!).setup().get()
    }

    @Test
    fun wristBallCodeOpensTheWristBallSearchAndGiftCodeShowsTheServersGift() {
        val scanner = openScanner(openUrl = false)
        // A wristBall code is handled at once: the callback returns true and the search screen is
        // queued on the scanner itself, so it is read with no wait.
        assertTrue(scanner.onResultCallback("https://x.example/dl?apptype=wristBall&sn=1"))
        val search = shadowOf(scanner).nextStartedActivity
        assertEquals(SearchFLAndWristBallActivity::class.java.name, search.component!!.className)
        assertEquals(1, search.getIntExtra("type", -1))

        // A gift code needs the server's answer, so the dialog is waited for.
        scanner.onResultCallback("https://x.example/gift?apptype=GHardware")
        TestHost.waitFor { ShadowDialog.getLatestDialog() is ScanGiftDialog }
        val gift = ShadowDialog.getLatestDialog()
        val close = gift.findViewById<View>(R.id.ivClose)
        assertEquals(listOf("关闭"), TestHost.wordsOn(close))
        // the gift goes once: a second scan of it shows the already-received state
        TestHost.tap(close)
        scanner.onResultCallback("https://x.example/gift?apptype=GHardware")
        // Identity is compared because getLatestDialog would otherwise still return the first gift
        // dialog.
        TestHost.waitFor { ShadowDialog.getLatestDialog().let { it is ScanGiftDialog && it !== gift } }
        // The first dialog keeps its title after it is closed, so both outcomes are compared in
        // one list.
        assertEquals(listOf("会员礼包领取成功", "您已经领取过会员了"), listOf(gift, ShadowDialog.getLatestDialog()).map { it.findViewById<TextView>(R.id.tvTitle).text.toString() })
    }

    @Test
    fun webUrlOpensOnlyWhenAskedElseTheCodeIsInvalid() {
        // The same URL is used both times; only the openUrl flag differs.
        val url = "https://www.example.com/page"
        openScanner(openUrl = false).let { scanner ->
            scanner.onResultCallback(url)
            assertEquals("无效二维码", ShadowToast.getTextOfLatestToast())
            // Nothing was started on the scanner when the code was rejected.
            assertNull(shadowOf(scanner).nextStartedActivity)
        }
        openScanner(openUrl = true).let { scanner ->
            scanner.onResultCallback(url)
            var web: Intent? = null
            // With openUrl true the web screen is queued on the application, possibly later, so
            // the test polls for it.
            TestHost.waitFor { shadowOf(app).nextStartedActivity?.also { web = it } != null }
            assertEquals(WebViewActivity::class.java.name, web!!.component!!.className)
            assertEquals(url, web!!.getStringExtra("url"))
        }
    }

    /** Once the scan permissions are granted the scanner reopens, and it still opens a web page's code. */
    @Test
    fun theScannerReopenedAfterThePermissionsStillOpensWebUrls() {
        val url = "https://www.example.com/page"
        val first = openScanner(openUrl = true)
        // Granting the camera permission restarts the scanner, and the test captures the intent it
        // queues.
        first.onPermissionsGranted(1, listOf(Manifest.permission.CAMERA))
        var again: Intent? = null
        TestHost.waitFor { shadowOf(app).nextStartedActivity?.also { again = it } != null }
        assertEquals(QrCodeScanActivity::class.java.name, again!!.component!!.className)
        // A fresh scanner is built from the restart intent, so the web page opening below shows
        // that this intent still carries openUrl as true.
        val scanner = Robolectric.buildActivity(QrCodeScanActivity::class.java, again!!).setup().get()
        scanner.onResultCallback(url)
        var web: Intent? = null
        TestHost.waitFor { shadowOf(app).nextStartedActivity?.also { web = it } != null }
        assertEquals(WebViewActivity::class.java.name, web!!.component!!.className)
        assertEquals(url, web!!.getStringExtra("url"))
    }
}
