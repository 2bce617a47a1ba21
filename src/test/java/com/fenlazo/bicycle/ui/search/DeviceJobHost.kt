package com.fenlazo.bicycle.ui.search

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.clj.fastble.sim.BleAir
import com.fenlazo.bicycle.start.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * The device jobs' shared set-up: server, consent and SDKs, a signed-in account, Bluetooth on with an
 * empty air.
 */
internal object DeviceJobHost {

    fun start(): StandInServer {
        val server = TestHost.startServer()
        TestHost.agreeAndInitSdk()
        TestHost.signIn(server)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        BleAir.clear()
        return server
    }

    fun stop(server: StandInServer) {
        BleAir.clear()
        server.stop()
    }

    /** A lifecycle that stays resumed, for the test's own ApiManager calls. */
    fun owner(): LifecycleOwner = TestHost.owner()

    /** A plain activity to navigate from, as a caller screen would. */
    fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The next activity the app started, waiting up to ms for it. */
    fun started(ms: Long = 10_000): Intent? {
        var next: Intent? = null
        TestHost.waitFor(ms) { next = shadowOf(TestHost.app).nextStartedActivity; next != null }
        return next
    }

    /**
     * Searches twice on SearchFLAndWristBallActivity for the device of type (0 flywheel, 1 wrist
     * ball), closing each search once it links: each link opens screen once, and leaving that
     * screen unlinks the device.
     */
    fun searchTwiceOpensOnce(type: Int, screen: Class<out Activity>) {
        repeat(2) {
            SearchFLAndWristBallActivity.startActivity(host(), type)
            val search = Robolectric.buildActivity(SearchFLAndWristBallActivity::class.java, started()).setup()
            val next = started(20_000)!!
            assertEquals(screen.name, next.component!!.className)
            assertNull(started(2_000))
            search.pause().stop().destroy()
            Robolectric.buildActivity(screen, next).setup().pause().stop().destroy()
        }
    }
}
