/*
 * Checks the profile and settings screens against a server started for each test, where
 * 13900139000 is signed in with abc12345. Profile tests read the weight and birthday, clamp a
 * birthday to a month's length, and save a nickname through the title bar while checking the BMI
 * sent. Password tests go profile screen, then the change-password screen, then submit; afterwards
 * loginError asks the server directly which passwords it now accepts.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.cncoderx.wheelview.WheelView
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.start.TestHost.waitFor
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.manager.SysConfigManager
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

/** Job 20, profile and settings: the profile is saved from its title bar; the password is changed on the server, then the user signs in again. */
@RunWith(RobolectricTestRunner::class)
class UserProfileSettingActivityTest {

    private lateinit var server: StandInServer
    /**
     * The lifecycle owner passed to every direct ApiManager call in this class.
     */
    private val owner = TestHost.owner()

    @Before
    fun setUp() {
        server = TestHost.startServer()
        TestHost.agreeAndInitSdk()
        TestHost.signIn(server, "13900139000", "abc12345")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The server's answer to a password sign-in: null when it takes it, else its message. */
    private fun loginError(password: String): String? {
        var result: String? = null
        // Success stores an empty string and failure stores the message, so null means no answer
        // yet.
        ApiManager.getInstance().login("13900139000", password, { result = "" }, { _, msg -> result = msg }, owner)
        waitFor { result != null }
        // The empty string becomes null, so a server failure that came with an empty message would
        // also read as accepted.
        return result!!.ifEmpty { null }
    }

    /**
     * Each screen is built from the intent its launcher queued, read from that launcher's own
     * shadow.
     */
    private fun openModifyPassword(): UserModifyPwdActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UserProfileSettingActivity.startActivity(host)
        val profile = Robolectric.buildActivity(UserProfileSettingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        TestHost.tap(profile.findViewById<android.view.View>(R.id.btnModifyPassword))
        return Robolectric.buildActivity(UserModifyPwdActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
    }

    /**
     * The confirmation defaults to the new password, so a mismatch has to be passed explicitly.
     */
    private fun UserModifyPwdActivity.submit(old: String, new: String, confirm: String = new) {
        viewBinding.etPasswordOld.setText(old)
        viewBinding.etPasswordNew.setText(new)
        viewBinding.etPasswordNewConfirm.setText(confirm)
        TestHost.tap(viewBinding.btnSubmit)
    }

    /** A new account's profile shows the weight and birthday the server keeps for it. */
    @Test
    fun aNewAccountsProfileShowsItsWeightAndBirthday() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UserProfileSettingActivity.startActivity(host)
        val profile = Robolectric.buildActivity(UserProfileSettingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val weight = profile.findViewById<TextView>(R.id.tvUserWeight)
        // Waits for the profile request, which fills in the weight.
        waitFor { weight.text.isNotEmpty() }
        assertEquals("60.0 kg", weight.text.toString())
        assertEquals("1990-01-01", profile.findViewById<TextView>(R.id.tvUserBirthday).text.toString())
    }

    /** On the birthday sheet, 31 January moved to February is saved as the last day February has. */
    @Test
    fun theBirthdaySheetKeepsTheDayInsideTheMonthPicked() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UserProfileSettingActivity.startActivity(host)
        val profile = Robolectric.buildActivity(UserProfileSettingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The profile must be loaded before the sheet opens.
        waitFor { profile.findViewById<TextView>(R.id.tvUserWeight).text.isNotEmpty() }
        TestHost.tap(profile.findViewById(R.id.btnUserBirthday))
        val sheet = ShadowDialog.getLatestDialog()
        // The day is set before the month, so the test covers clamping an existing day when the
        // month changes.
        sheet.findViewById<WheelView>(R.id.wvDay).currentIndex = 30 // the 31st of January 1990
        sheet.findViewById<WheelView>(R.id.wvMonth).currentIndex = 1 // then February
        TestHost.tap(sheet.findViewById(R.id.btnSubmit))
        // 1990 is not a leap year, so the 31st becomes the 28th.
        assertEquals("1990-02-28", profile.findViewById<TextView>(R.id.tvUserBirthday).text.toString())
    }

    /** Settings offer 注销账号 as the server's configuration (CANCEL_ACCOUNT) turns it on. */
    @Test
    fun theSettingsOfferCancellingTheAccountAsTheServerConfigures() {
        // The visibility is read straight after setup, so the configuration is loaded before the
        // settings screen opens.
        waitFor { SysConfigManager.manager.getValueByCode("CANCEL_ACCOUNT").isNotEmpty() }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UserSettingActivity.startActivity(host)
        val settings = Robolectric.buildActivity(UserSettingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals(View.VISIBLE, settings.findViewById<TextView>(R.id.btnUnsubscribe).visibility)
    }

    /** Save sends the profile; without touching height or weight it keeps the BMI those give, rather than sending none. The loading notice meanwhile has room for its dots. */
    @Test
    fun theTitleBarsSaveButtonSendsTheProfile() {
        var before: com.fenlazo.support.api.resp.UserResp? = null
        // Reads the stored height and weight before the screen can change anything.
        ApiManager.getInstance().getUserDetail({ before = it }, { _, _ -> }, owner)
        waitFor { before != null }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UserProfileSettingActivity.startActivity(host)
        val profile = Robolectric.buildActivity(UserProfileSettingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val weight = profile.findViewById<TextView>(R.id.tvUserWeight)
        waitFor { weight.text.isNotEmpty() }
        profile.findViewById<TextView>(R.id.etNickName).text = "骑手小王"
        TestHost.tap(profile.findViewById(R.id.btnRight))
        // Waits for the success dialog, which means the save request has returned.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvMsg)?.text == profile.getString(R.string.save_success) }
        val loading = profile.obtainLoadingDialog().findViewById<TextView>(R.id.tvMsg)!!
        assertEquals(profile.getString(R.string.progress_save), loading.text.toString())
        // Measures the loading text within at most dp_100 of width and unlimited height.
        loading.measure(View.MeasureSpec.makeMeasureSpec(profile.resources.getDimensionPixelSize(R.dimen.dp_100), View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED)
        // The first line's right edge plus the width of "..." must fit inside the measured width.
        assertTrue(loading.compoundPaddingLeft + loading.layout.getLineRight(0) + loading.paint.measureText("...") <= loading.measuredWidth)
        var after: com.fenlazo.support.api.resp.UserResp? = null
        ApiManager.getInstance().getUserDetail({ after = it }, { _, _ -> }, owner)
        waitFor { after != null }
        assertEquals("骑手小王", after!!.nickname)
        val metres = before!!.height / 100.0
        // BMI is the weight over the height in metres squared, rounded to one decimal. For
        // example, 60 kg at 170 cm gives 20.76, then round(207.6) = 208, then 20.8.
        assertEquals(Math.round(before!!.wt / metres / metres * 10) / 10.0, after!!.bmi, 0.001)
    }

    @Test
    fun changingThePasswordSignsOutAndTheServerTakesOnlyTheNewOne() {
        val modify = openModifyPassword()
        modify.submit("abc12345", "xyz67890")
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvMsg)?.text == modify.getString(R.string.modify_success) }
        // Confirming the success dialog leads to the login screen, as the next line checks.
        TestHost.tap(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnPositive))
        assertEquals(LoginActivity::class.java.name, shadowOf(modify).nextStartedActivity.component!!.className)
        assertNull(loginError("xyz67890"))
        assertEquals("手机号或密码错误", loginError("abc12345"))
    }

    @Test
    fun aWrongOldPasswordOrAMismatchedConfirmationChangesNothing() {
        val modify = openModifyPassword()
        modify.submit("abc12345", "xyz67890", "xyz67891")
        // Checked right after the tap without waiting, so the mismatch is caught before anything
        // is sent.
        assertEquals("新密码与确认密码不一致", ShadowToast.getTextOfLatestToast())

        modify.submit("wrong1234", "xyz67890")
        fun message() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvMsg)?.text?.toString()
        // The wrong old password is refused by the server through a dialog, so this check has to
        // wait.
        waitFor { message() == "原密码错误" }
        assertEquals("原密码错误", message())
        // After both failed attempts the original password still signs in.
        assertNull(loginError("abc12345"))
    }
}
