package com.fenlazo.bicycle.ui.course

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.sim.SimulatedAbRoller
import com.fenlazo.bicycle.start.TestHost
import com.fenlazo.bicycle.ui.abroller.CircuitTrainingActivity
import com.fenlazo.bicycle.ui.abroller.CircuitTrainingDetailActivity
import com.fenlazo.bicycle.ui.abroller.CircuitTrainingPlayActivity
import com.fenlazo.bicycle.ui.abroller.CreateOrEditCircuitTrainingActivity
import com.fenlazo.bicycle.ui.abroller.FreeTrainForAbRollerActivity
import com.fenlazo.bicycle.ui.train.TrainJobHost
import com.fenlazo.bicycle.ui.user.TrainRecordActivity
import com.fenlazo.bicycle.ui.user.TrainRecordDetailActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.Actions
import com.fenlazo.support.api.resp.BindDeviceResp
import com.fenlazo.support.api.resp.CircuitTraining
import com.fenlazo.support.api.resp.CircuitTrainingListResp
import com.fenlazo.support.api.resp.WatchRecordResp
import lorlavex.yesoulmobile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.time.Duration

/**
 * Job 9, ab roller: the roller's page connects the bound roller, free training joins on the server and counts the rolls,
 * and a circuit training joins on the server and ends in a training record.
 */
@RunWith(RobolectricTestRunner::class)
class AbRollerIndexActivityTest {

    private val roller = SimulatedAbRoller("LORLAVEX-AB1", "22:33:44:55:66:77")
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = TrainJobHost.start(roller)
    }

    @After
    fun tearDown() = TrainJobHost.stop(server)

    private fun openConnectedIndex(): AbRollerIndexActivity {
        val device = BindDeviceResp().apply { mac = roller.mac; deviceName = roller.name; modelShowName = "健腹轮" }
        AbRollerIndexActivity.startActivity(TrainJobHost.open(Activity::class.java), device)
        val index = TrainJobHost.open(AbRollerIndexActivity::class.java, shadowOf(TestHost.app).nextStartedActivity)
        val state = index.findViewById<TextView>(R.id.tvConnectState)
        TestHost.waitFor { state.text == "已连接" }
        assertEquals("已连接", state.text)
        return index
    }

    private fun next(): Intent {
        var started: Intent? = null
        TestHost.waitFor { started = shadowOf(TestHost.app).nextStartedActivity; started != null }
        return started!!
    }

    /** A free training opened from the index page and rolled in the given directions; its total then shows [pushes]. */
    private fun ride(index: AbRollerIndexActivity, pushes: String, vararg directions: Int): FreeTrainForAbRollerActivity {
        TestHost.tap(index.findViewById<View>(R.id.btnFreeTrain))
        val started = next()
        assertEquals(FreeTrainForAbRollerActivity::class.java.name, started.component!!.className)
        assertTrue(started.getLongExtra("trainingId", 0) > 0)

        val train = TrainJobHost.open(FreeTrainForAbRollerActivity::class.java, started)
        val total = train.findViewById<TextView>(R.id.tvTotalCount)
        TestHost.waitFor { train.findViewById<View>(R.id.layoutUnpairNotice).visibility == View.GONE }
        // past the 3 s scan after which the ride connects the roller anew (a frame before it may be lost)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // The first frame after the start only sets the roller's count as the baseline.
        for (direction in directions) {
            roller.roll(direction, 40)
            TestHost.waitFor(300) { false }
        }
        TestHost.waitFor { total.text == pushes }
        assertEquals(pushes, total.text)
        return train
    }

    /** Ends the ride with its record, as its exit dialog's "exit" does. */
    private fun end(train: FreeTrainForAbRollerActivity) {
        train.onBackPressed()
        TestHost.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNegative))
        assertEquals(TrainRecordDetailActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun theBoundRollerConnectsAndAFreeTrainingCountsItsRolls() {
        val index = openConnectedIndex()
        val train = ride(index, "4", SimulatedAbRoller.FRONT, SimulatedAbRoller.FRONT, SimulatedAbRoller.FRONT, SimulatedAbRoller.FRONT, SimulatedAbRoller.LEFT)
        assertEquals("3", train.findViewById<TextView>(R.id.tvPositivePush).text)
        assertEquals("1", train.findViewById<TextView>(R.id.tvLeftPush).text)

        // after a second ride of six, the roller's records count the pushes of both
        end(train)
        end(ride(index, "6", *IntArray(7) { SimulatedAbRoller.RIGHT }))
        TestHost.tap(index.findViewById<View>(R.id.btnTrainRecord))
        val pushes = TrainJobHost.open(TrainRecordActivity::class.java, next()).findViewById<TextView>(R.id.tvTrainDistance)
        TestHost.waitFor { pushes.text == "10" }
        assertEquals("10", pushes.text)
    }

    @Test
    fun aCircuitTrainingJoinsOnTheServerAndEndsInARecord() {
        // the user's own circuit, as the editor saves it: one group of four front pushes
        val circuit = CircuitTrainingListResp(circuitTraining = CircuitTraining("四次正推", arrayListOf(Actions(1, 1, 4, 0, 0))))
        var saved = false
        ApiManager.getInstance().uploadAbdominalWheel(circuit, { saved = true }, { _, _ -> }, TrainJobHost.open(ComponentActivity::class.java))
        TestHost.waitFor { saved }
        TestHost.tap(openConnectedIndex().findViewById<View>(R.id.btnCircuitTraining))
        val list = TrainJobHost.open(CircuitTrainingActivity::class.java, next())
        TestHost.waitFor { list.data.size == 3 }
        // what a tap on its row does (the list's layout names no layout manager yet, so no row shows)
        CircuitTrainingDetailActivity.startActivity(list, list.data.single { it.circuitTraining.title == "四次正推" })
        val detail = TrainJobHost.open(CircuitTrainingDetailActivity::class.java, next())
        TestHost.tap(detail.findViewById<View>(R.id.btnStartTraining))
        val started = next()
        assertEquals(CircuitTrainingPlayActivity::class.java.name, started.component!!.className)

        val play = TrainJobHost.open(CircuitTrainingPlayActivity::class.java, started)
        TestHost.waitFor { play.findViewById<View>(R.id.layoutUnpairNotice).visibility == View.GONE }
        assertTrue(play.findViewById<ImageView>(R.id.ivTrainingPause).drawable != null) // the pause button shows before a first pause
        // The first frame after the start only sets the roller's count as the baseline.
        repeat(5) {
            roller.roll(SimulatedAbRoller.FRONT, 40)
            TestHost.waitFor(300) { false }
        }
        val result = next()
        assertEquals(TrainRecordDetailActivity::class.java.name, result.component!!.className)
        // the server holds the record the result opens
        val recordId = result.getLongExtra("watchRecordId", 0)
        var record: WatchRecordResp? = null
        ApiManager.getInstance().getWatchRecordDetail(recordId, { record = it }, { _, _ -> }, play)
        TestHost.waitFor { record != null }
        assertEquals(recordId, record!!.id)
    }

    /** A saved circuit opens in the editor, and the name saved there is the one the server lists after. */
    @Test
    fun anEditedCircuitSavesUnderItsNewName() {
        val owner = TestHost.owner()
        var added = false
        ApiManager.getInstance().uploadAbdominalWheel(CircuitTrainingListResp(circuitTraining = CircuitTraining("我的循环", arrayListOf(Actions(1)))),
            { added = true }, { _, m -> error(m) }, owner)
        TestHost.waitFor { added }
        fun mine(): CircuitTrainingListResp {
            var list: List<CircuitTrainingListResp>? = null
            ApiManager.getInstance().getAbdominalWheel({ list = it.items }, { _, m -> error(m) }, owner)
            TestHost.waitFor { list != null }
            return list!!.single { it.system == 0 }
        }

        CreateOrEditCircuitTrainingActivity.startActivity(TrainJobHost.open(Activity::class.java), mine())
        var editorIntent: android.content.Intent? = null
        TestHost.waitFor { editorIntent = shadowOf(TestHost.app).nextStartedActivity; editorIntent != null }
        val editor = TrainJobHost.open(CreateOrEditCircuitTrainingActivity::class.java, editorIntent)
        assertEquals("我的循环", editor.findViewById<EditText>(R.id.etTrainingName).text.toString())
        editor.findViewById<EditText>(R.id.etTrainingName).setText("晚间循环")
        TestHost.tap(editor.findViewById(R.id.btnRight))
        TestHost.waitFor { editor.isFinishing }
        assertTrue(editor.isFinishing)
        assertEquals("晚间循环", mine().circuitTraining.title)
    }

    /** The texts of the rows that list shows once laid out on a phone-sized screen. */
    private fun rows(list: RecyclerView, textId: Int): List<String> {
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        list.measure(exactly(1080), exactly(4000)); list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(textId)?.text?.toString() }
    }

    /** The circuit list shows the server's trainings; the editor starts with one push, adds the pushes picked on its overlay and saves a new training to the list. */
    @Test
    fun theCircuitListShowsItsTrainingsAndTheEditorAddsANewOne() {
        AbRollerIndexActivity.startActivity(TrainJobHost.open(Activity::class.java), null)
        val index = TrainJobHost.open(AbRollerIndexActivity::class.java, shadowOf(TestHost.app).nextStartedActivity)
        TestHost.tap(index.findViewById<View>(R.id.btnCircuitTraining))
        val circuits = TrainJobHost.open(CircuitTrainingActivity::class.java, shadowOf(TestHost.app).nextStartedActivity)
        val list = circuits.findViewById<RecyclerView>(R.id.rvContent)
        TestHost.waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals(listOf("核心入门循环", "核心进阶循环"), rows(list, R.id.tvCircuitName))

        TestHost.tap(circuits.findViewById<View>(R.id.btnCreate))
        var next: android.content.Intent? = null
        TestHost.waitFor { next = shadowOf(TestHost.app).nextStartedActivity; next != null }
        val editor = TrainJobHost.open(CreateOrEditCircuitTrainingActivity::class.java, next)
        val actions = editor.findViewById<RecyclerView>(R.id.rvContent)
        val overlay = editor.findViewById<View>(R.id.layoutAddAct)
        assertEquals(listOf("正推"), rows(actions, R.id.tvActName))
        assertEquals(View.GONE, overlay.visibility)

        TestHost.tap(editor.findViewById<View>(R.id.tvAddAct))
        assertEquals(View.VISIBLE, overlay.visibility)
        TestHost.tap(editor.findViewById<View>(R.id.rbLeft))
        TestHost.tap(editor.findViewById<View>(R.id.rbRight))
        TestHost.tap(editor.findViewById<View>(R.id.btnAddAct))
        assertEquals(View.GONE, overlay.visibility)
        assertEquals(listOf("正推", "左推", "右推"), rows(actions, R.id.tvActName))

        editor.findViewById<EditText>(R.id.etTrainingName).setText("晨练循环")
        TestHost.tap(editor.findViewById<View>(R.id.btnRight))
        TestHost.waitFor { editor.isFinishing }
        assertTrue(editor.isFinishing)
        TestHost.waitFor { (list.adapter?.itemCount ?: 0) == 3 }
        assertEquals(listOf("核心入门循环", "核心进阶循环", "晨练循环"), rows(list, R.id.tvCircuitName))
    }
}
