/*
 * Adds an address starting from an empty address list, choosing its region by dragging the picker
 * dialog's three NumberPicker wheels the way a finger would, then checks the saved row back on the
 * list. The server is started before each test and the user signed in, and it is stopped
 * afterwards. wheels finds the pickers, turn sends one drag gesture, and turnTo repeats that
 * gesture until a wheel shows the wanted name.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.start.TestHost.waitFor
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** Job 17, addresses: an address added from the empty address list, its region turned on the picker's wheels. */
@RunWith(RobolectricTestRunner::class)
class UserAddressAddActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = TestHost.startServer()
        TestHost.agreeAndInitSdk()
        TestHost.signIn(server)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Depth-first and in layout order, so the three wheels come back as province, city and county.
     */
    private fun wheels(root: View): List<NumberPicker> =
        if (root is NumberPicker) listOf(root)
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { wheels(g.getChildAt(it)) } }.orEmpty()

    /** Drags a wheel by about a row (up shows the next name, down the one before), as a finger turns it. */
    private fun turn(wheel: NumberPicker, up: Boolean) {
        val x = wheel.width / 2f
        var y = wheel.height / 2f
        // One pixel past the touch slop, so the first move counts as a drag rather than a tap.
        val step = (ViewConfiguration.get(wheel.context).scaledTouchSlop + 1).toFloat()
        val down = SystemClock.uptimeMillis()
        // Every event shares the same down time, and its event time is an offset in milliseconds
        // from it.
        fun send(action: Int, at: Long) = wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + at, action, x, y, 0))
        send(MotionEvent.ACTION_DOWN, 0)
        y += if (up) -step else step
        send(MotionEvent.ACTION_MOVE, 500)
        y += (if (up) -1 else 1) * wheel.height / 5f
        send(MotionEvent.ACTION_MOVE, 1_000)
        // The finger rests before it lifts, so the wheel stops there rather than flings on.
        (1..5).forEach { send(MotionEvent.ACTION_MOVE, 1_000L + 100 * it) }
        send(MotionEvent.ACTION_UP, 1_600)
        // The condition never holds, so the call is used only as a pause of its 300 limit while
        // the wheel settles.
        waitFor(300) { false }
    }

    /** Turns a wheel until it shows name. */
    private fun turnTo(wheel: NumberPicker, name: String) {
        val target = wheel.displayedValues.indexOf(name)
        // Each turn moves one step toward the target. For example, value 0 with target 3 takes
        // three upward turns, and the remaining seven iterations do nothing. Ten turns bound the
        // search.
        repeat(10) { if (wheel.value != target) turn(wheel, up = wheel.value < target) }
    }

    @Test
    fun anAddressAddedThroughThePickerCarriesTheRegionChosen() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        UserAddressActivity.startActivity(host)
        // The address list is started from the host activity, so its intent is read from the
        // host's shadow.
        val list = Robolectric.buildActivity(UserAddressActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val empty = list.findViewById<View>(R.id.rlNoAddr)
        // The empty-state view appearing shows that the list's request has returned with no
        // addresses.
        waitFor { empty.visibility == View.VISIBLE }
        TestHost.tap(list.findViewById(R.id.btnAdd))
        val add = Robolectric.buildActivity(UserAddressAddActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        add.findViewById<EditText>(R.id.etName).setText("李四")
        add.findViewById<EditText>(R.id.etPhone).setText("13900139000")

        TestHost.tap(add.findViewById(R.id.btnRegion))
        val picker = ShadowDialog.getLatestDialog()
        // Destructuring throws if the dialog holds fewer than three pickers.
        val (province, city, county) = wheels(picker.window!!.decorView)
        turnTo(province, "广东省")
        turnTo(city, "深圳市")
        turnTo(county, "南山区")
        // The value is used as an index into displayedValues, the same way turnTo compares it.
        assertEquals("广东省 深圳市 南山区", "${province.displayedValues[province.value]} ${city.displayedValues[city.value]} ${county.displayedValues[county.value]}")
        // Finds the dialog's confirm button by the platform's OK text, searching depth-first. The
        // !! fails if there is none.
        val confirm = (picker.window!!.decorView as ViewGroup).let { root ->
            fun find(v: View): TextView? = (v as? TextView)?.takeIf { it.text == picker.context.getString(android.R.string.ok) }
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            find(root)!!
        }
        TestHost.tap(confirm)
        assertEquals("广东省 深圳市 南山区", add.findViewById<TextView>(R.id.tvRegion).text.toString())

        add.findViewById<EditText>(R.id.etAddress).setText("科技园1号")
        TestHost.tap(add.findViewById(R.id.btnSubmit))
        // The add screen finishing marks a completed submit.
        waitFor { add.isFinishing }
        val rows = list.findViewById<RecyclerView>(R.id.rvAddress)
        waitFor { rows.adapter!!.itemCount == 1 && rows.childCount == 1 }
        assertEquals("广东省 深圳市 南山区 科技园1号",
            rows.getChildAt(0).findViewById<TextView>(R.id.tvAddress).text.toString().removePrefix("默认  "))
        // With an address saved, this button becomes visible.
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.btnAddr).visibility)
    }
}
