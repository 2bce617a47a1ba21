package com.fenlazo.bicycle.ui.search

import android.Manifest
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.galvilio.icdevicemanager.sim.ICSimulatedScale
import com.clj.fastble.sim.BleAir
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.search.wolai.WolaiFatScaleMeasureResultActivity
import com.fenlazo.bicycle.ui.user.UserBodyMessageActivity
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.api.ApiManager
import com.flyco.roundview.RoundTextView
import com.fenlazo.support.api.resp.BindDeviceResp
import com.fenlazo.support.manager.UserDataManager
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/**
 * The body data job: the fat scale search finds the simulated scale, binds it on the server, takes a
 * weighing, and the result screen grades it and saves it to the user's body data on the server.
 */
@RunWith(RobolectricTestRunner::class)
class SearchWolaiFatScaleActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = DeviceJobHost.start()
        shadowOf(TestHost.app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // the use guide has been seen on an earlier pairing
        UserDataManager.getManager().setHasShowWolaiFatScaleUseGuild()
    }

    @After
    fun tearDown() = DeviceJobHost.stop(server)

    @Test
    fun aWeighingOnTheFoundScaleIsGradedAndSavedToBodyData() {
        // a scale of its own: the scale SDK's state for an address outlives a test
        val scale = ICSimulatedScale("BS11", "C0:FF:EE:00:00:14")
        BleAir.add(scale)
        assertTrue(SearchWolaiFatScaleActivity.startActivity(DeviceJobHost.host()))
        Robolectric.buildActivity(SearchWolaiFatScaleActivity::class.java, DeviceJobHost.started()).setup()

        TestHost.waitFor { scale.isConnected }
        scale.weigh(69.8, 500)
        val next = DeviceJobHost.started()!!
        assertEquals(WolaiFatScaleMeasureResultActivity::class.java.name, next.component!!.className)
        val owner = DeviceJobHost.owner()
        var bound: List<BindDeviceResp>? = null
        ApiManager.getInstance().getBindDeviceList({ bound = it }, { _, _ -> }, owner)
        TestHost.waitFor { bound != null }
        assertEquals(listOf(13L to scale.mac), bound!!.map { it.smartDeviceId to it.mac })

        val result = Robolectric.buildActivity(WolaiFatScaleMeasureResultActivity::class.java, next).setup().get()
        val rows = result.findViewById<RecyclerView>(R.id.rvContent)!!
        TestHost.waitFor { rows.childCount == 12 }
        // the 体型 row names the body type the server graded from the weighing's body fat and muscle
        val shape = (0 until rows.childCount).map { rows.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tvResult).text.toString() == "体型" }
        assertEquals("结实偏胖型", shape.findViewById<TextView>(R.id.tvGradeContent).text.toString())
        TestHost.tap(result.findViewById<View>(R.id.btnUpdate)!!)
        // "去看看" on the saved notice opens the body data page with the weight as weighed (the scale's float 69.8 kept to one decimal)
        TestHost.waitFor { ShadowDialog.getLatestDialog() is CommonDialog }
        TestHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive))
        val page = Robolectric.buildActivity(UserBodyMessageActivity::class.java, DeviceJobHost.started()).setup().get()
        val weight = page.findViewById<TextView>(R.id.tvWeight)
        TestHost.waitFor { weight.text.toString() == "69.8" }
        assertEquals("69.8", weight.text.toString())
        // every indicator cell shows its title, none left blank by a recycled cell
        val cells = page.findViewById<RecyclerView>(R.id.rvUserbody)
        val titles = (0 until cells.childCount).map { cells.getChildAt(it).findViewById<TextView>(R.id.tvTitle) }
        assertTrue(titles.filter { it.text.isNotEmpty() }.all { it.visibility == View.VISIBLE })
        assertTrue(titles.any { it.text.toString() == "骨骼肌率" })
        // body age, skeletal muscle and subcutaneous fat show the grade the server gave the weighing
        val grades = titles.associate { it.text.toString() to (it.parent as View).findViewById<TextView>(R.id.tvResult).text.toString() }
        assertEquals(listOf("偏高", "偏低", "偏高"), listOf("身体年龄", "骨骼肌率", "皮下脂肪").map { grades[it] })
        // a visceral fat rating within the standard range is graded standard, drawn in the standard colour
        val visceral = (titles.single { it.text.toString() == "内脏脂肪" }.parent as View).findViewById<RoundTextView>(R.id.tvResult)
        assertEquals("标准" to Color.parseColor("#5ED5A0"), visceral.text.toString() to visceral.delegate.backgroundColor)
    }

    /** A tap on the weight before the scale has weighed opens no result, and the search stays. */
    @Test
    fun aTapOnTheWeightBeforeTheWeighingOpensNoResult() {
        val scale = ICSimulatedScale("BS11", "C0:FF:EE:00:00:15")
        BleAir.add(scale)
        assertTrue(SearchWolaiFatScaleActivity.startActivity(DeviceJobHost.host()))
        val search = Robolectric.buildActivity(SearchWolaiFatScaleActivity::class.java, DeviceJobHost.started()).setup().get()
        TestHost.waitFor { scale.isConnected }
        TestHost.tap(search.findViewById<View>(R.id.tvUserWeight))
        assertNull(DeviceJobHost.started(4_000))
        assertFalse(search.isFinishing)
    }

    @Test
    fun remeasuringFromTheResultTakesASecondWeighing() {
        val scale = ICSimulatedScale("BS11", "C0:FF:EE:00:00:13")
        BleAir.add(scale)
        assertTrue(SearchWolaiFatScaleActivity.startActivity(DeviceJobHost.host()))
        for (kg in listOf(62.5, 61.0)) {
            Robolectric.buildActivity(SearchWolaiFatScaleActivity::class.java, DeviceJobHost.started()).setup()
            TestHost.waitFor { scale.isConnected }
            scale.weigh(kg, 500)
            val result = Robolectric.buildActivity(WolaiFatScaleMeasureResultActivity::class.java, DeviceJobHost.started()).setup().get()
            val weight = result.findViewById<TextView>(R.id.tvUserWeight)
            TestHost.waitFor { weight.text.toString() == kg.toString() }
            assertEquals(kg.toString(), weight.text.toString())
            // "再测" opens the search again
            TestHost.tap(result.findViewById<View>(R.id.btnReMeasure))
        }
    }
}
