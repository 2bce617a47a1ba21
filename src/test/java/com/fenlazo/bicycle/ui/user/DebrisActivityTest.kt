package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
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
import standin.server.StandInServer

/** Job 19, debris: the good things' cards with the rider's pieces of each; none complete, so none offers its exchange. */
@RunWith(RobolectricTestRunner::class)
class DebrisActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = TestHost.startServer()
        TestHost.agreeAndInitSdk()
        TestHost.signIn(server)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theGoodThingsShowWithoutAnExchangeUntilTheirPiecesAreComplete() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DebrisActivity.startActivity(host)
        val screen = Robolectric.buildActivity(DebrisActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val cards = screen.findViewById<RecyclerView>(R.id.rvPuzzleBig)
        waitFor { cards.adapter!!.itemCount == 2 }
        assertEquals(2, cards.adapter!!.itemCount)
        val adapter = cards.adapter!!
        val first = adapter.createViewHolder(RecyclerView(cards.context).apply { layoutManager = LinearLayoutManager(context) }, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView
        assertEquals("运动耳机", first.findViewById<TextView>(R.id.tvGoodThingsName).text.toString())
        assertEquals(View.GONE, first.findViewById<View>(R.id.tvExchange).visibility)
    }
}
