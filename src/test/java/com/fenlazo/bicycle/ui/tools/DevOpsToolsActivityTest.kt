/*
 * Robolectric tests for the developer tools screens, run against a local test server with a
 * signed-in account. Each test launches a bare Activity as the caller and lets the screen's static
 * starter record its intent. The test then builds the target screen from that recorded intent. The
 * trace test waits for the output to name the loopback host, then taps send and waits for the
 * dialog message. The CDN test seeds one file and reads the log once its end marker appears. The
 * password test enters a wrong code and checks that a toast shows and nothing is started.
 */
package com.fenlazo.bicycle.ui.tools

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.support.dialog.CommonDialog
import lorlavex.yesoulmobile.R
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

/** Job 27, developer tools: the route trace uploaded as a user log, the video CDN check, the password gate. */
@RunWith(RobolectricTestRunner::class)
class DevOpsToolsActivityTest {

    private lateinit var server: StandInServer
    private val app get() = TestHost.app

    @Before
    fun setUp() {
        // The sign-in step takes this server, so it has to start first; consent and SDK init run
        // between the two.
        server = TestHost.startServer()
        TestHost.agreeAndInitSdk()
        TestHost.signIn(server)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The caller is taken through create, start and resume, so its shadow records the intent that
     * the screen's starter fires.
     */
    private fun caller() = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The lookup returns null unless the latest dialog is a CommonDialog that is still showing. A
     * dismissed dialog, or one of another type, keeps waitFor polling.
     */
    private fun latestDialogText(): String? = (ShadowDialog.getLatestDialog() as? CommonDialog)
        ?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.tvMsg)?.text?.toString()

    @Test
    fun traceOfTheCurrentHostIsShownAndUploadedAsAUserLog() {
        val from = caller()
        DevOpsToolsActivity.startActivity(from)
        // nextStartedActivity removes the intent from the shadow's queue, and building from it
        // gives the screen the extras its starter set.
        val tools = Robolectric.buildActivity(DevOpsToolsActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val result = tools.findViewById<TextView>(R.id.tvResult)
        // The trace fills in asynchronously, so the test waits until it contains the loopback
        // address of the test server.
        TestHost.waitFor { result.text.contains("127.0.0.1") }
        // The text is passed as the failure message, so a wrong first line prints the whole trace.
        assertTrue(result.text.toString(), result.text.startsWith("code->-1\n"))
        assertEquals(View.VISIBLE, tools.findViewById<View>(R.id.layoutOps).visibility)

        tools.findViewById<View>(R.id.btnSend).performClick()
        TestHost.waitFor { latestDialogText() == "上传成功" }
        assertEquals("上传成功", latestDialogText())

    }

    @Test
    fun cdnCheckDownloadsEachConfiguredFileAndGoesOnPastAFailure() {
        // This 64 KiB file holds index values wrapped by toByte, so byte 300 holds 44. Only this
        // name is served; the test expects a cdn download failure line and still the end line.
        server.putFile("cdn-check-oss.bin", ByteArray(64 * 1024) { it.toByte() })
        val from = caller()
        VideoCdnCheckOpsActivity.startActivity(from)
        val check = Robolectric.buildActivity(VideoCdnCheckOpsActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val log = check.findViewById<TextView>(R.id.tvResult)
        // The end marker is written last, so the full log is read only after it appears.
        TestHost.waitFor { log.text.contains("检测结束") }
        val text = log.text.toString()
        assertTrue(text, text.contains("获取检测配置信息成功"))
        assertTrue(text, text.contains("oss 文件下载成功"))
        assertTrue(text, text.contains("cdn 文件下载失败"))
        assertTrue(text, text.contains("检测结束"))
    }

    @Test
    fun aWrongPasswordKeepsTheToolsClosed() {
        val from = caller()
        // The dialog must be showing before findViewById finds its fields.
        val dialog = DevOpsToolsActivity.getPwdDialog(from).apply { show() }
        dialog.findViewById<EditText>(R.id.etPassword)!!.setText("123456")
        dialog.findViewById<View>(R.id.btnConfirm)!!.performClick()
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        // A null here means the confirm tap started no activity.
        assertNull(shadowOf(from).nextStartedActivity)
    }
}
