package com.fenlazo.bicycle.ui.train

import android.Manifest
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import com.clj.fastble.sim.BleAir
import com.clj.fastble.sim.SimulatedFlywheel
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.search.DeviceJobHost
import com.fenlazo.bicycle.ui.search.SearchFLAndWristBallActivity
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** Job 7, FL-DIY: the flywheel is found and linked, its screen shows the battery level the flywheel reports, and the words written to it are saved. */
@RunWith(RobolectricTestRunner::class)
class FLDIYActivityTest {

    private val flywheel = SimulatedFlywheel("FL-SIM-01", "A1:B2:C3:D4:E5:61").apply { setBatteryLevel(76) }
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = DeviceJobHost.start()
        shadowOf(TestHost.app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        BleAir.add(flywheel)
    }

    @After
    fun tearDown() = DeviceJobHost.stop(server)

    private fun openTheFlywheelScreen(): FLDIYActivity {
        SearchFLAndWristBallActivity.startActivity(DeviceJobHost.host(), 0)
        Robolectric.buildActivity(SearchFLAndWristBallActivity::class.java, DeviceJobHost.started()).setup()
        return Robolectric.buildActivity(FLDIYActivity::class.java, DeviceJobHost.started(20_000)!!).setup().get()
    }

    private fun saveTheWords(screen: FLDIYActivity) {
        screen.findViewById<EditText>(R.id.etFlDIy).setText("Go 加油!")
        TestHost.tap(screen.findViewById<View>(R.id.btnSave))
        TestHost.waitFor { ShadowToast.getTextOfLatestToast() == "保存成功" }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theLinkedFlywheelReportsItsBatteryAndTakesTheWords() {
        SearchFLAndWristBallActivity.startActivity(DeviceJobHost.host(), 0)
        Robolectric.buildActivity(SearchFLAndWristBallActivity::class.java, DeviceJobHost.started()).setup()
        val next = DeviceJobHost.started(20_000)!!
        assertEquals(FLDIYActivity::class.java.name, next.component!!.className)
        val screen = Robolectric.buildActivity(FLDIYActivity::class.java, next).setup().get()
        val battery = screen.findViewById<ProgressBar>(R.id.pb_fl_battery)!!
        TestHost.waitFor { battery.progress == 76 }
        assertEquals(76, battery.progress)
        saveTheWords(screen)
    }

    /** Saving needs Bluetooth alone: with the camera denied, the words are still written and saved. */
    @Test
    fun theWordsAreSavedWithTheCameraDenied() {
        shadowOf(TestHost.app).denyPermissions(Manifest.permission.CAMERA)
        saveTheWords(openTheFlywheelScreen())
    }

    /** A search screen that linked the flywheel and closed leaves the next search alone: its link opens the flywheel screen once. */
    @Test
    fun aSecondSearchForTheFlywheelOpensItsScreenOnce() {
        DeviceJobHost.searchTwiceOpensOnce(0, FLDIYActivity::class.java)
    }

    /** "Done" on the soft keyboard comes with no key event: the screen stays, with the words ready to save. */
    @Test
    fun doneOnTheKeyboardKeepsTheWordsReadyToSave() {
        val screen = openTheFlywheelScreen()
        val words = screen.findViewById<EditText>(R.id.etFlDIy)!!
        words.setText("Go 加油!")
        words.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("Go 加油!", words.text.toString())
        assertEquals(true, screen.findViewById<View>(R.id.btnSave).isEnabled)
    }
}
