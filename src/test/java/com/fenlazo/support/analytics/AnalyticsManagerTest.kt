package com.fenlazo.support.analytics

import android.content.Intent
import com.fenlazo.bicycle.push.LorlavexPushNotifyClickActivity
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.SpalshActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.lang.reflect.Proxy

/** Job 28, analytics and logs: app events reach the analytics strategies; crashes reach the server. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsManagerTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = TestHost.startServer()
        TestHost.agreeAndInitSdk()
        TestHost.signIn(server, mobile = "13900139000")
    }

    /** The JVM keeps the default crash handler; the next test's app would hand its crashes on to this one's. */
    @After
    fun tearDown() {
        server.stop()
        Thread.setDefaultUncaughtExceptionHandler(null)
    }

    /** A strategy as the host would add one: [onEvent] hears each event; it may throw. */
    private fun strategy(onEvent: (String, Map<String, String>?) -> Unit): AnalyticsStrategy {
        // equals and hashCode answer by identity, which needs the proxy itself, so self is
        // assigned once the proxy exists; onEventObject passes its second and third arguments on,
        // and any other method returns null.
        lateinit var self: AnalyticsStrategy
        self = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsStrategy::class.java)) { _, m, args ->
            when (m.name) {
                "equals" -> self === args!![0]
                "hashCode" -> System.identityHashCode(self)
                "onEventObject" -> { @Suppress("UNCHECKED_CAST") onEvent(args!![1] as String, args[2] as Map<String, String>?); null }
                else -> null
            }
        } as AnalyticsStrategy
        return self
    }

    /** Rows the stand-in server keeps under [table] (its store is not part of any app call). */
    private fun serverRows(table: String): List<JsonObject> {
        // The server's private store field and its table method are reached by reflection; the
        // rows are copied into a new list, so later server writes do not change the result.
        val store = StandInServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(server)
        val rows = store.javaClass.getDeclaredMethod("table", String::class.java).apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST") return ArrayList(rows.invoke(store, table) as List<JsonObject>)
    }

    @Test
    fun aNotificationClickReachesEveryStrategyEvenPastOneThatThrows() {
        val events = mutableListOf<Pair<String, Map<String, String>?>>()
        // The throwing strategy is added first, so the second one hears the click only if the
        // manager goes on past the exception.
        AnalyticsManager.addStrategy(strategy { _, _ -> throw IllegalStateException("broken strategy") })
        AnalyticsManager.addStrategy(strategy { name, data -> events += name to data })

        // The push body's msg_id and title must come back in the click event as msgId and
        // msgTitle.
        val body = """{"msg_id":"m-7","display_type":"notification","body":{"title":"新课上线","text":"x","after_open":"go_app"},"extra":{}}"""
        Robolectric.buildActivity(LorlavexPushNotifyClickActivity::class.java).setup().get()
            .onMessage(Intent().putExtra("body", body))
        val click = events.single { it.first == "umeng_msg_click" }.second!!
        assertEquals("m-7", click["msgId"])
        assertEquals("新课上线", click["msgTitle"])
        // the app opened all the same
        assertEquals(SpalshActivity::class.java.name, shadowOf(TestHost.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun anUncaughtCrashIsReportedToTheServerWithTheUsersMobile() {
        // Calls the installed default handler directly on the test thread, so no thread actually
        // dies.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom in training"))
        TestHost.waitFor { serverRows("crashReports").isNotEmpty() }
        val report = serverRows("crashReports").single()
        // Searches the whole JSON text, so no field name is assumed; the report itself is used as
        // the failure message.
        assertTrue(report.toString(), report.toString().contains("boom in training"))
        assertTrue(report.toString(), report.toString().contains("13900139000"))
    }
}
