package com.fenlazo.bicycle.ui.train

import android.bluetooth.BluetoothAdapter
import com.clj.fastble.sim.BleAir
import com.clj.fastble.sim.SimulatedEquipment
import com.fenlazo.bicycle.start.TestHost
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import standin.server.StandInServer

/**
 * The training jobs' set-up: server, consent and SDKs, a signed-in account, Bluetooth on with the
 * given equipment on the air. The host's media player plays every sound for half a second (Robolectric decodes none).
 */
internal object TrainJobHost {

    fun start(vararg equipment: SimulatedEquipment): StandInServer {
        val server = TestHost.startServer()
        TestHost.agreeAndInitSdk()
        TestHost.signIn(server)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        BleAir.clear()
        equipment.forEach { BleAir.add(it) }
        return server
    }

    fun stop(server: StandInServer) {
        BleAir.clear()
        server.stop()
    }
}
