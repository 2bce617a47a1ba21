package com.fenlazo.bicycle.ui.user.device

import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import com.fenlazo.bicycle.ui.NfcTransferActivity
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.bicycle.ui.main.MainNewActivity
import com.fenlazo.bicycle.ui.search.DeviceJobHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer

/**
 * NFC transfer (job 10): touching the equipment's NFC tag (its SN as a text/plain record) opens the
 * main screen and then the page the server names for that SN.
 */
@RunWith(RobolectricTestRunner::class)
class NfcTransferActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = DeviceJobHost.start()
    }

    @After
    fun tearDown() = DeviceJobHost.stop(server)

    @Test
    fun aTagsSnOpensTheServersPageForIt() {
        val tag = NdefMessage(NdefRecord.createMime("text/plain", "SN20240007".toByteArray()))
        val touch = Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).setClass(RuntimeEnvironment.getApplication(), NfcTransferActivity::class.java)
            .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf(tag))
        val transfer = Robolectric.buildActivity(NfcTransferActivity::class.java, touch).setup().get()

        // the main screen and the page on top of it (ARouter posts the two starts in either order)
        val started = listOfNotNull(DeviceJobHost.started(), DeviceJobHost.started()).associateBy { it.component!!.className }
        assertEquals(setOf(MainNewActivity::class.java.name, WebViewActivity::class.java.name), started.keys)
        assertEquals("standin://nfc?sn=SN20240007", started.getValue(WebViewActivity::class.java.name).getStringExtra("url"))
        assertEquals(true, transfer.isFinishing)
    }
}
