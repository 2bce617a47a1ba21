/*
 * Checks where push messages and notification taps lead. A GeTui message with a coach target, or a
 * tapped Umeng notification for an event, starts SpalshActivity flagged isFromNotification, and
 * running that splash starts MainNewActivity and the target screen. A live notice opens
 * CourseDetailActivity, with MainNewActivity after it. The click activity's onMessage is also
 * driven directly, with a common body and with a body that is not JSON. Each step reads the
 * intents Robolectric records as started; every nextStartedActivity call takes one, so later reads
 * see only newer starts.
 */
package com.fenlazo.bicycle.push

import android.app.NotificationManager
import android.content.Intent
import android.widget.TextView
import com.architecture.getui.GeTuiIntentService
import com.fenlazo.bicycle.R
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.SpalshActivity
import com.fenlazo.bicycle.ui.coach.CoachDetailActivity
import com.fenlazo.bicycle.ui.course.CourseDetailActivity
import com.fenlazo.bicycle.ui.find.HuodongDetailActivity
import com.fenlazo.bicycle.ui.main.MainNewActivity
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** Job 24, push and notifications: a tapped notification, or a push message with a target, reaches that screen. */
@RunWith(RobolectricTestRunner::class)
class LorlavexPushNotifyClickActivityTest {

    private lateinit var server: StandInServer
    private val app get() = TestHost.app

    @Before
    fun setUp() {
        // Order matters here: agreeAndInitSdk clears the token and the login flag, so signIn must
        // come after it for the account to stay signed in.
        server = TestHost.startServer()
        TestHost.agreeAndInitSdk()
        TestHost.signIn(server)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The extra text is spliced into the JSON unquoted, so callers must pass a JSON object.
     */
    private fun umengMessage(extra: String) = UMessage(JSONObject(
        """{"msg_id":"m1","display_type":"notification","body":{"title":"t","text":"x","after_open":"go_app"},"extra":$extra}"""))

    @Test
    fun geTuiMessageWithCoachTargetOpensMainThenCoachDetail() {
        // The handler comes straight from GeTuiIntentService, and the splash intent is read right
        // after without running the looper.
        GeTuiIntentService.getMessageHandler()!!.handleReceiveMessageData(
            """{"sub_type":"coach","sub_value":"lorlavex://app/coach/detail?id=7"}""")
        val splashIntent = shadowOf(app).nextStartedActivity
        assertEquals(SpalshActivity::class.java.name, splashIntent.component!!.className)
        assertTrue(splashIntent.getBooleanExtra("isFromNotification", false))

        Robolectric.buildActivity(SpalshActivity::class.java, splashIntent).setup()
        val started = mutableListOf<Intent>()
        // Polls until two activities have started, keeping each intent because every read removes
        // it from Robolectric's record.
        TestHost.waitFor { shadowOf(app).nextStartedActivity?.let { started += it }; started.size >= 2 }
        // the main page and the coach page above it, in whichever order the polling saw them
        val coach = started.single { it.component!!.className == CoachDetailActivity::class.java.name }
        // The id extra is compared as text, whatever type the splash stored it as.
        assertEquals("7", coach.extras!!.get("id").toString())
        assertTrue(started.any { it.component!!.className == MainNewActivity::class.java.name })
    }

    /** The user taps the notification the push SDK showed for the message; returns what it started. */
    private fun tapped(extra: String): Intent {
        // The message is handled as the push SDK would handle it, and the notification this posts
        // is then found through the shadow NotificationManager.
        PushAgent.getInstance(app).messageHandler.handleMessage(app, umengMessage(extra))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        TestHost.waitFor { notifications.allNotifications.isNotEmpty() }
        // single() also asserts that exactly one notification was posted; sending its content
        // intent stands for the tap.
        notifications.allNotifications.single().contentIntent.send()
        var opened: Intent? = null
        TestHost.waitFor { opened = shadowOf(app).nextStartedActivity; opened != null }
        return opened!!
    }

    @Test
    fun aTappedEventNotificationOpensMainThenTheEvent() {
        val splash = tapped("""{"sub_type":"activity","sub_value":"lorlavex://app/huodong/detail?id=2"}""")
        assertEquals(SpalshActivity::class.java.name, splash.component!!.className)
        Robolectric.buildActivity(SpalshActivity::class.java, splash).setup()
        val started = mutableListOf<Intent>()
        TestHost.waitFor { shadowOf(app).nextStartedActivity?.let { started += it }; started.size >= 2 }
        assertTrue(started.any { it.component!!.className == MainNewActivity::class.java.name })
        // The event screen is built from its started intent, and its rule text fills in from the
        // server after it loads, which is why the test waits for it.
        val event = Robolectric.buildActivity(HuodongDetailActivity::class.java, started.single { it.component!!.className == HuodongDetailActivity::class.java.name }).setup().get()
        val rule = event.findViewById<TextView>(R.id.tvHuodongRule)
        TestHost.waitFor { rule.text.isNotEmpty() }
        assertEquals("一个月骑满二十天", rule.text.toString())
    }

    @Test
    fun aTappedLiveNotificationOpensCourseDetailAndCommonTypeSetsOnlyTheFlag() {
        // Here the tap starts CourseDetailActivity first and MainNewActivity next, and courseId,
        // given as the string "42", arrives as a long.
        val detail = tapped("""{"data2class":"liveNotify","courseId":"42"}""")
        val main = shadowOf(app).nextStartedActivity
        assertEquals(CourseDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(42L, detail.getLongExtra("courseId", 0))
        assertEquals(MainNewActivity::class.java.name, main.component!!.className)

        // the notify-click activity hands the body to the click handler: "common" marks the origin only
        val click = Robolectric.buildActivity(LorlavexPushNotifyClickActivity::class.java).setup().get()
        // The body extra is the raw JSON of a UMessage.
        click.onMessage(Intent().putExtra("body", umengMessage("""{"sub_type":"common","sub_value":"x"}""").raw.toString()))
        val splash = shadowOf(app).nextStartedActivity
        assertEquals(SpalshActivity::class.java.name, splash.component!!.className)
        assertTrue(splash.getBooleanExtra("isFromNotification", false))
        // A common type starts the splash with only the notification flag and no type extra, and
        // the click activity then finishes.
        assertFalse(splash.hasExtra("type"))
        assertTrue(click.isFinishing)

        // a body that is no JSON falls back to the plain splash
        click.onMessage(Intent().putExtra("body", "not json"))
        // Only two things are checked here: that some activity is started, and that it lacks the
        // notification flag.
        val fallback = shadowOf(app).nextStartedActivity
        assertNotNull(fallback)
        assertFalse(fallback.getBooleanExtra("isFromNotification", false))
    }
}
