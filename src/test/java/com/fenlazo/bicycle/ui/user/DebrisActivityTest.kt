package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.start.TestHost.waitFor
import com.fenlazo.bicycle.ui.find.CoinProductDetailActivity
import com.fenlazo.bicycle.ui.train.TrainResultActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.TrainingDataChartResp
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the pieces are cut from the card's picture as on a device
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
        // the piece grid under the cards holds one cut piece for each of the first good thing's four
        val grid = screen.findViewById<RecyclerView>(R.id.rvPuzzleProgress)
        waitFor { grid.adapter!!.itemCount > 0 }
        assertEquals(4, grid.adapter!!.itemCount)
        // the lower two are cut from the picture as well (it has the card's square shape): veiled grey, not black
        for (i in 2..3) {
            val piece = (grid.adapter!!.createViewHolder(grid, 0).also { grid.adapter!!.bindViewHolder(it, i) }.itemView.findViewById<ImageView>(R.id.imageView).drawable as BitmapDrawable).bitmap
            assertNotEquals(Color.BLACK, piece.getPixel(piece.width / 2, piece.height / 2))
        }
    }

    /** Each training's end box gives the next piece: the record page's end pop-up lists it, and with all four the good thing offers its exchange. */
    @Test
    fun endBoxesGivePiecesThatTheEndPopUpListsAndTheDebrisScreenCounts() {
        val owner = TestHost.owner()
        fun train(): Pair<Long, Long> {
            var ended: Pair<Long, Long>? = null
            ApiManager.getInstance().joinTraining(1, 0, { join ->
                ApiManager.getInstance().endTraining(join.trainingId, 1, 0, TrainingDataChartResp(), 0, 0, { ended = join.trainingId to it.watchRecordId }, { _, m -> error(m) }, owner)
            }, { _, m -> error(m) }, owner)
            waitFor { ended != null }
            return ended!!
        }
        repeat(3) {
            var opened = false
            ApiManager.getInstance().getTrainingEndTreasures(train().first, { opened = true }, { _, m -> error(m) }, owner)
            waitFor { opened }
        }
        // The fourth ends as a course player ends it: the record page opens the end box in its pop-up.
        val (trainingId, recordId) = train()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TrainResultActivity.startActivity(host, recordId, 1, 0.0, 0, 0, TrainingDataChartResp(), trainId = trainingId)
        val record = Robolectric.buildActivity(TrainRecordDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor { record.coinRedPacketPopupWindow != null }
        val rows = record.coinRedPacketPopupWindow!!.contentView.findViewById<RecyclerView>(R.id.rvReward)
        waitFor { rows.childCount == 2 }
        assertEquals("运动耳机4号", rows.getChildAt(1).findViewById<TextView>(R.id.tvName).text.toString())

        DebrisActivity.startActivity(host)
        val debris = Robolectric.buildActivity(DebrisActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val cards = debris.findViewById<RecyclerView>(R.id.rvPuzzleBig)
        waitFor { cards.childCount > 0 }
        assertEquals(View.VISIBLE, cards.getChildAt(0).findViewById<View>(R.id.tvExchange).visibility)
        // exchanging opens the good thing's own product
        TestHost.tap(cards.getChildAt(0).findViewById(R.id.tvExchange))
        waitFor { shadowOf(debris).peekNextStartedActivity() != null }
        val product = Robolectric.buildActivity(CoinProductDetailActivity::class.java, shadowOf(debris).nextStartedActivity).setup().get()
        assertEquals("运动耳机", product.findViewById<TextView>(R.id.tvName).text.toString())
    }
}
