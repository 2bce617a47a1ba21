package com.fenlazo.bicycle.ui.train

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import com.clj.fastble.sim.BleAir
import com.clj.fastble.sim.SimulatedEquipment
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.manager.CacheManager
import org.robolectric.Robolectric
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import standin.server.StandInServer

/**
 * The training jobs' set-up: server, consent and SDKs, a signed-in account, Bluetooth on with the
 * given equipment on the air. The host's media player plays every sound for half a second (Robolectric decodes none).
 */
internal object TrainJobHost {

    private val screens = mutableListOf<ActivityController<*>>()

    /** Creates, starts and resumes the screen; stop() destroys it, so its equipment listeners leave the app's BLE manager. */
    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { screens += it }.setup().get()

    fun start(vararg equipment: SimulatedEquipment): StandInServer {
        val server = TestHost.startServer()
        TestHost.agreeAndInitSdk()
        TestHost.signIn(server)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        // Equipment that an earlier test left linked, and the listeners of screens it left open, are let go, as after a restart of the app.
        AppBleManager.getManager().destroy()
        CacheManager.getInstance().setInOTA(false)
        AppBleManager::class.java.declaredFields.filter { it.type == CopyOnWriteArrayList::class.java }
            .forEach { it.isAccessible = true; (it.get(AppBleManager.getManager()) as CopyOnWriteArrayList<*>).clear() }
        BleAir.clear()
        equipment.forEach { BleAir.add(it) }
        return server
    }

    fun stop(server: StandInServer) {
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        screens.clear()
        BleAir.clear()
        server.stop()
    }
}
