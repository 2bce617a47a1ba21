/*
 * Runs a guided ab-roller circuit workout screen: it receives a circuit plan of actions, each with
 * a number of groups and repetitions per group, and moves a three-level cursor (action, group,
 * repetition) as counts arrive. SportCourseAbRollerStrategy runs the session and reports
 * cumulative front, left and right counts to onTrainDataChanged, which turns each rise into one
 * repetition, plays cues, starts rest countdowns between groups and actions, and ends the session
 * after the last repetition. Ending either computes a chart object and uploads it with a retry
 * dialog before opening the result screen, or, below three pushes, sends a direct record and
 * closes. The previous/next buttons move the cursor by whole groups and keep sumProgress in step,
 * while a set of dialogs handles Bluetooth permissions, pairing and exit confirmation.
 */
package com.fenlazo.bicycle.ui.abroller

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.media.MediaPlayer
import android.media.SoundPool
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.clj.fastble.data.BleDevice
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.shuyu.gsyvideoplayer.utils.NetworkUtils
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.bicycle.dialog.CommonDialogForVideo
import com.fenlazo.bicycle.manager.SportCourseAbRollerStrategy
import com.fenlazo.bicycle.ui.search.SearchAbRollerActivity
import com.fenlazo.bicycle.ui.search.SearchHeartRateActivity
import com.fenlazo.bicycle.ui.train.TrainResultActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CircuitTrainingListResp
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.bindUntilEvent
import com.fenlazo.support.train.listener.OnTrainDataChangedListener
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.RxUtils
import com.fenlazo.support.utils.StatusBarUtils
import com.fenlazo.support.utils.TimeUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import pub.devrel.easypermissions.EasyPermissions

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityVideoCircuitTrainingBinding

@Route(path = "/course/jfl/circuit/training/play")
class CircuitTrainingPlayActivity : BaseActivity(),OnTrainDataChangedListener,OnTrainDevicesConnectListener {
    /**
     * Filled from the "id" extra by ARouter.inject in initViews and 0 until then; sent as the
     * training id by both upload calls.
     */
    @JvmField
    @Autowired(name = "id")
    var trainingId: Long = 0
    /**
     * Maps the small int keys used in play() calls (2, 3, 4, 6, 7, 8) to the sample ids returned
     * by SoundPool.load; every lookup uses !!, so playing a key that initViews did not load would
     * throw.
     */
    val soundHashMap = HashMap<Int, Int>()
    val soundPool: SoundPool by lazy { SoundPool.Builder().build() }
    /**
     * Index of the current action in actionData.circuitTraining.actions.
     */
    private var curActPos = 0
    /**
     * Zero-based group within the current action, ranging from 0 to groupCount - 1.
     */
    private var curGroupPos = 0
    /**
     * Repetitions already counted in the current group, ranging from 0 to groupTimes - 1; reset to
     * 0 whenever the group changes.
     */
    private var curGroupTimePos = 0
    /**
     * Repetitions counted over the whole circuit, shown against circuitTraininglength; the
     * previous/next buttons add or remove whole groups from it.
     */
    private var sumProgress = 0
    /**
     * Sum of the three cumulative counts from the latest callback; a value of 3 or more picks the
     * full-upload exit path over the short-time dialog.
     */
    private var totalPushCount = 0
    /**
     * Total repetitions in the plan, the sum of groupCount * groupTimes over all actions, computed
     * once in initViews.
     */
    private var circuitTraininglength = 0
    /**
     * Device type passed to every paired-device lookup in this activity.
     */
    val deviceType = 4
    /**
     * Circuit plan filled from the "data" extra by ARouter.inject; the default instance is
     * replaced before any view reads it.
     */
    @JvmField
    @Autowired(name = "data")
    var actionData = CircuitTrainingListResp()
    /**
     * showPlaying, showRest and showPause set these three mode flags together; only isRest is
     * read, by onTrainDataChanged, to ignore counts during a rest.
     */
    private var isPlaying = true
    private var isPause = false
    private var isRest = false
    /**
     * Set by the connect and disconnect callbacks; lets push speed and distance show even before
     * the first push.
     */
    private var isDeviceConnected = false
    /**
     * Once true, a device disconnect no longer shows a toast or the unpaired notice. It is set on
     * either exit path and in onDestroy.
     */
    private var isActivityExit = false
    /**
     * Cumulative counts from the previous onTrainDataChanged call; a rise above these is what
     * counts as a new repetition.
     */
    private var startFrontCount = 0
    private var startLeftCount = 0
    private var startRightCount = 0
    /**
     * Active rest countdown, kept so that the skip-rest button can dispose it.
     */
    private var restDisposable: Disposable? = null
    /**
     * Course id sent only by uploadDirectWatchRecord.
     */
    private var courseId = 1000002L

    /**
     * Last chart computed by saveTrainData; it is assigned here, but the upload methods use the
     * value passed to them.
     */
    private var trainingDataChart: TrainingDataChartResp? = null

    /**
     * Chinese numerals for 0 to 10, indexed by curGroupPos + 1 in the rest and pause texts, so
     * those texts need that index to stay within 10.
     */
    private val numStr: Array<String> = arrayOf(
        "零",
        "一",
        "二",
        "三",
        "四",
        "五",
        "六",
        "七",
        "八",
        "九",
        "十"
    )
    /**
     * Runtime permissions checked before either re-pair flow; request code 1 is used for the ab
     * roller and 2 for the heart-rate monitor.
     */
    private val permissions = arrayOf(
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    /**
     * Created on first use, which is the startTraining call in initViews; this activity, which
     * implements both listener interfaces, is passed for all three arguments.
     */
    protected val sportCourseManager by lazy {
        SportCourseAbRollerStrategy(
            this,
            this,
            this
        )
    }

    companion object {
        fun startActivity(
            activity: Activity,
            circuitTrainingListResp: CircuitTrainingListResp,
            trainingId: Long
        ) {
            ARouter.getInstance()
                .build("/course/jfl/circuit/training/play")
                .withLong("id", trainingId).withSerializable(
                    "data",
                    circuitTrainingListResp
                )
                .navigation(activity)
        }
    }

    /**
     * Asks the user to turn Bluetooth on; confirm calls AppUtils.openBlueTooth with request code
     * 1, and cancel does nothing further here.
     */
    private val bluetoothNoOpenDialog: CommonDialog by lazy {
        CommonDialogForVideo.Builder(getActivity())
            .setTitle(R.string.blue_no_open_title)
            .setMessage(R.string.blue_no_open_msg)
            .setButtonText(
                R.string.confirm,
                R.string.cancle
            )
            .setOnClickListener { dialog, confirm ->
                if (confirm) {
                    AppUtils.openBlueTooth(
                        getActivity(),
                        1
                    )
                }
            }
            .create()
    }

    /**
     * Held as a builder rather than a built dialog, and shown through the builder. The second
     * (negative) button saves and uploads the session via saveTrainData; confirm does nothing
     * further here.
     */
    private val confirmExitDialog: CommonDialog.Builder by lazy {
        CommonDialogForVideo.Builder(getActivity())
            .setTitle("")
            .setMessage(R.string.confirm_msg)
            .setButtonText(
                R.string.think_again,
                R.string.time_short_unpositive
            )
            .setOnClickListener { dialog, confirm ->
                if (!confirm) {
                    saveTrainData();
                }
            }
    }

    /**
     * Exit path for short sessions. The negative button computes the chart off the main thread,
     * hands it to the fire-and-forget direct record and finishes; on error it finishes without
     * sending anything.
     */
    private val timeShortDialog: CommonDialog by lazy {
        CommonDialogForVideo.Builder(getActivity())
            .setTitle("")
            .setMessage(R.string.time_short_msg_for_ab_roller)
            .setButtonText(
                R.string.time_short_positive,
                R.string.time_short_unpositive
            )
            .setOnClickListener { dialog, confirm ->
                if (!confirm) {
                    // Set before the work starts so that device disconnects from here on no longer
                    // show the reconnect toast or notice.
                    isActivityExit = true
                    val observable = sportCourseManager.caculateClass()
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                    observable.bindUntilEvent(
                        getActivity(),
                        Lifecycle.Event.ON_DESTROY
                    ).subscribe({
                        uploadDirectWatchRecord(it)
                        dismissProgressDialog()
                        finish()
                    }, {
                        finish()
                        dismissProgressDialog()
                    })
                }


            }.create().also {
                it.setOnDismissListener {

                }
            }
    }

    /**
     * Shown when a heart-rate monitor is already saved; confirm drops that pairing and opens the
     * search screen. rePairHeartRate replaces the message after show().
     */
    private val hasPairedHeartRateNoticeDialog: CommonDialog by lazy {
        CommonDialogForVideo.Builder(getActivity())
            .setMessage("已配对，激活便可连接，是否重新配对")
            .setButtonText(
                R.string.confirm,
                R.string.cancle
            )
            .setOnClickListener { dialog, confirm ->
                if (confirm) {
                    jumpToHeartRatePairActivity()
                }
            }
            .create()
    }

    /**
     * Shown when an ab roller is already saved; confirm drops that pairing and opens the search
     * screen. rePairDevice replaces the message after show().
     */
    private val hasPairedBikeNoticeDialog: CommonDialog by lazy {
        CommonDialogForVideo.Builder(getActivity())
            .setMessage("已配对，激活便可连接，是否重新配对")
            .setButtonText(
                R.string.confirm,
                R.string.cancle
            )
            .setOnClickListener { dialog, confirm ->
                if (confirm) {
                    jumpToDevicePairActivity()
                }
            }
            .create()
    }
    override fun onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout()
        // Keeps the display on for the whole session; the flag is set before the content view.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    }

    /**
     * Created with the application context while the activity is being constructed, before
     * onCreate. It plays on completion when the last action has 5 or more repetitions per group;
     * otherwise endSound plays.
     */
    private val five_end =
        MediaPlayer.create(AppUtils.appContext, R.raw.abroller_finish_more_five)
    private val endSound =
        MediaPlayer.create(AppUtils.appContext, R.raw.abroller_finish)

    /**
     * Inflated lazily and handed to the base class through getViewBinding, so the first access to
     * binding builds the view tree.
     */
    val binding: ActivityVideoCircuitTrainingBinding by lazy {
        ActivityVideoCircuitTrainingBinding.inflate(LayoutInflater.from(getActivity()))
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        // These keys must match the play() calls: 4 plays per repetition, 2 and 3 when one or two
        // repetitions remain, 6 or 8 when a rest starts, and 7 when a rest ends.
        soundHashMap.put(2, soundPool.load(this, R.raw.abroller_down_2, 1))
        soundHashMap.put(3, soundPool.load(this, R.raw.abroller_down_3, 1))
        soundHashMap.put(4, soundPool.load(this, R.raw.abroller_push, 1))
        soundHashMap.put(6, soundPool.load(this, R.raw.abroller_show_rest, 1))
        soundHashMap.put(7, soundPool.load(this, R.raw.abroller_rest_end, 1))
        soundHashMap.put(
            8,
            soundPool.load(
                this,
                R.raw.abroller_show_rest_more_five,
                1
            )
        )
        isNeedShowWord = false
        // Must run before anything reads actionData or trainingId, because it replaces both from
        // the launch extras.
        ARouter.getInstance().inject(this);
        StatusBarUtils.clearShadowMask(window)



        binding.vProgress.setData(actionData);


        // Worked example: actions with 3 groups of 10 and 2 groups of 8 give 3*10 + 2*8 = 46.
        var i = 0
        for (action in actionData.circuitTraining.actions) {
            i += action.groupCount * action.groupTimes
        }
        circuitTraininglength = i

        // This activity is registered as the listener, and onViewClick compares the clicked view
        // against each binding field.
        binding.ivTrainingLast.setOnClickListener(this)
        binding.ivTrainingPause.setOnClickListener(this)
        binding.ivTrainingNext.setOnClickListener(this)
        binding.tvSkipRest.setOnClickListener(this)
        binding.btnResume.setOnClickListener(this)
        binding.btnAbRoller.setOnClickListener(this)
        binding.btnHeartRate.setOnClickListener(this)
        binding.btnUnpairNoticeClose.setOnClickListener(this)
        binding.layoutUnpairNotice.setOnClickListener(this)
        // Reaching the end of the stop control applies the same three-push rule as onBackPressed.
        binding.btnStop.setOnFinishListener { //点击进度条终点
            if (totalPushCount >= 3) {
                confirmExitDialog.show()
            } else {
                timeShortDialog.show()
            }
        }


        // startTraining begins the session with the user's sex, weight, max power and max heart
        // rate from UserDataManager; setCurrentData then draws the starting position.
        val userDataManager = UserDataManager.getManager()
        //开启训练
        sportCourseManager.startTraining(
            userDataManager.getUserIsWoman(),
            userDataManager.userWeight,
            userDataManager.userMaxPower,
            userDataManager.userMaxHeartBeat,
            false
        )
        setCurrentData()

        // Only the notice text is chosen here: the saved device's name if one is paired, otherwise
        // the unpaired hint. The notice layout's visibility is left unchanged.
        DaoManager.getYsUserDataBase().getUserPairDevice(
            deviceType,
            getActivity(),
            {
                binding.tvUnpairNotice.text =
                    getContext().getString(R.string.bike_connecting, it.name)
            },
            {
                binding.tvUnpairNotice.setText(R.string.bike_unpair_jfl_notice)
            })


    }


    //设置页面ui
    private fun setCurrentData() {
        // Redraws everything from the cursor. Callers change curActPos, curGroupPos,
        // curGroupTimePos and sumProgress first, then call this.
        binding.tvActName.text = actionData.circuitTraining.actions[curActPos].name
        // The group number is shown one-based.
        binding.tvGroupNum.text = "第${curGroupPos + 1}组"
        binding.tvCurAct.text =
            curGroupTimePos.toString() + "/${actionData.circuitTraining.actions[curActPos].groupTimes}"
        binding.vCircleProgressView.setMaxProgress(actionData.circuitTraining.actions[curActPos].groupTimes)
        binding.vCircleProgressView.setProgress(curGroupTimePos)
        binding.vProgress.setProgress(sumProgress)
        binding.tvProgress.text = sumProgress.toString() + "/" + circuitTraininglength

        // The previous button looks disabled only at repetition 0 of group 0, whatever the action;
        // the click handler tests curActPos and curGroupPos instead.
        if (curGroupPos == 0 && curGroupTimePos == 0) {
            binding.ivTrainingLast.setImageResource(R.mipmap.ic_circuit_training_training_last_unclick)
        } else {
            binding.ivTrainingLast.setImageResource(R.mipmap.ic_circuit_training_training_last)
        }

        // The next button looks disabled on the last group of the current action, including
        // actions that are not the last one.
        if (curGroupPos == curActPostLastPos()) {
            binding.ivTrainingNext.setImageResource(R.mipmap.ic_circuit_training_next_unclick)
        } else {
            binding.ivTrainingNext.setImageResource(R.mipmap.ic_circuit_training_next)
        }
    }

    /**
     * Offers retry or exit after a failed upload, with no-network wording when isNoNet is true.
     * Retry calls uploadTrainData again, which can bring this dialog back, so the user loops until
     * the upload succeeds or they exit. Touching outside does not close it.
     */
    private fun showUploadTrainDataFail(trainChartResp: TrainingDataChartResp, isNoNet: Boolean) {
        CommonDialogForVideo.Builder(getActivity())
            .setMessage(
                if (isNoNet) "当前无网络，无法上传数据，是否重试？ "
                else getString(R.string.dialog_upload_train_data_fail_msg)
            )
            .setCanceledOnTouchOutside(false)
            .setButtonText(
                R.string.retry,
                R.string.exit_direct
            )
            .setOnClickListener { dialog, confirm ->
                if (confirm) {
                    uploadTrainData(trainChartResp)
                    return@setOnClickListener;

                }
                finish()

            }
            .create()
            .show()
    }

    /**
     * Uploads the chart and opens the result screen. Without network it goes straight to the
     * failure dialog; otherwise a non-cancelable progress dialog covers the call.
     */
    private fun uploadTrainData(trainChartResp: TrainingDataChartResp) {
        if (NetworkUtils.isAvailable(getActivity())) {
            showProgressDialog(R.string.progress_upload_train_data, false)
            // 1000000L is passed here and is also the key whose saved play position is reset to 0
            // on success.
            ApiManager.getInstance().endTraining(
                trainingId, 1000000L, 0L, trainChartResp,
                0, 0, {
                    dismissProgressDialog()

                    //上传成功后重置播放位置
                    UserDataManager.getManager().saveVideoPlayHistoryPosition(
                        1000000L,
                        0
                    )
                    // If starting the result screen throws, the exception is only printed and the
                    // activity stays open.
                    try {
                        //进入训练结果页面
                        TrainResultActivity.startActivity(
                            getActivity(),
                            it.watchRecordId,
                            1000000L,
                            it.points,
                            0,
                            0,
                            trainChartResp
                        );
                        finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                { _, _ ->
                    dismissProgressDialog()
                    showUploadTrainDataFail(trainChartResp, false)
                },
                getActivity()
            )
        } else {
            showUploadTrainDataFail(trainChartResp, true)
        }
    }

    /**
     * Sends the computed statistics field by field along with courseId. Both callbacks are empty,
     * so neither success nor failure is reported, and the caller finishes without waiting.
     */
    private fun uploadDirectWatchRecord(trainChartResp: TrainingDataChartResp) {
        ApiManager.getInstance().directEndTraining(
            trainingId,
            courseId,
            trainChartResp.calorie,
            trainChartResp.distance,
            trainChartResp.avgHeartbeat,
            trainChartResp.avgPower,
            trainChartResp.avgRpm,
            trainChartResp.avgSpeed,
            trainChartResp.duration,
            trainChartResp.maxHeartbeat,
            trainChartResp.maxPower,
            trainChartResp.maxRpm,
            trainChartResp.maxSpeed,
            trainChartResp.heartMap,
            trainChartResp.heartbeatArray,
            trainChartResp.powerMap,
            trainChartResp.powerArray,
            trainChartResp.rpmArray,0,0,{ },{ _, _ -> },this
        )
    }

    /**
     * Receives cumulative counts from the strategy and counts at most one repetition per call by
     * comparing them with the previous call's counts. A count that jumps by two in one call still
     * advances the cursor by one.
     */
    override fun onTrainDataChanged(
        frontCount: Int,
        rightCount: Int,
        leftCount: Int,
        pushSpeed: Double,
        pushDistance: Double,
        calorie: Double,
        trainTime: Long,
        heartRate: Int,
        powerAvg: Int,
        heartRateAvg: Int
    ) {
        // trainTime is in milliseconds, and whole seconds are formatted.
        val l = trainTime / 1000
        binding.tvTrainTime.text = TimeUtils.secToTime(l)
        binding.tvHeartRate.text = heartRate.toString()
        var direct = Direct.DEFAULT
        // If several counts rose, the later checks win: left over right over front. If no count
        // rose, the direction stays DEFAULT.
        if (startFrontCount >= frontCount && startRightCount >= rightCount && startLeftCount >= leftCount) {
            direct = Direct.DEFAULT
        } else {
            if (startFrontCount < frontCount) {
                direct = Direct.Front;
            }
            if (startRightCount < rightCount) {
                direct = Direct.Right;
            }
            if (startLeftCount < leftCount) {
                direct = Direct.Left;
            }
        }


        // Pushes during a rest are dropped. The baselines are still updated below, so these pushes
        // are not counted after the rest either.
        if (isRest) {
            direct = Direct.DEFAULT;
        }
        var isCountAct: Boolean = false
        when (direct) {
            // Counts the repetition, then plays the push cue unless the group has 5 or more
            // repetitions and only 1 to 3 remain, where the cues keyed 2 and 3 may play instead.
            // Example: groupTimes 10 with curGroupTimePos 7 leaves 3, so no push cue plays.
            Direct.Front -> {
                isCountAct = true
                sumProgress++
                if (actionData.circuitTraining.actions[curActPos].groupTimes >= 5) {
                    when (actionData.circuitTraining.actions[curActPos].groupTimes - curGroupTimePos) {
                        1, 2, 3 -> {
                        }
                        else ->
                            soundPool.play(soundHashMap[4]!!, 1f, 1f, 1, 0, 1f)
                    }
                } else {
                    soundPool.play(soundHashMap[4]!!, 1f, 1f, 1, 0, 1f)
                }

            }
            // Same rule as the Front branch.
            Direct.Left -> {
                isCountAct = true
                sumProgress++

                if (actionData.circuitTraining.actions[curActPos].groupTimes >= 5) {
                    when (actionData.circuitTraining.actions[curActPos].groupTimes - curGroupTimePos) {
                        1, 2, 3 -> {
                        }
                        else -> soundPool.play(soundHashMap[4]!!, 1f, 1f, 1, 0, 1f)
                    }
                } else {
                    soundPool.play(soundHashMap[4]!!, 1f, 1f, 1, 0, 1f)
                }

            }
            // Same rule as the Front branch.
            Direct.Right -> {
                isCountAct = true
                sumProgress++
                if (actionData.circuitTraining.actions[curActPos].groupTimes >= 5) {
                    when (actionData.circuitTraining.actions[curActPos].groupTimes - curGroupTimePos) {
                        1, 2, 3 -> {
                        }
                        else ->
                            soundPool.play(soundHashMap[4]!!, 1f, 1f, 1, 0, 1f)
                    }
                } else {
                    soundPool.play(soundHashMap[4]!!, 1f, 1f, 1, 0, 1f)
                }
            }

            Direct.DEFAULT -> {

            }
        }
        // Advances the cursor: the last repetition of a group moves to the next group, the last
        // group moves to the next action, and the last repetition of the whole plan ends the
        // session.
        if (isCountAct) {
            when (curGroupTimePos) {
                // These when branches compare the subject against computed values; this one
                // matches the last repetition index, groupTimes - 1.
                actionData.circuitTraining.actions[curActPos].groupTimes - 1 -> {
                    when (curGroupPos) {
                        actionData.circuitTraining.actions[curActPos].groupCount - 1 -> {
                            when (curActPos) {
                                actionData.circuitTraining.actions.size - 1 -> {
                                    // totalPushCount is refreshed further down, so this test sees
                                    // the total from the previous call.
                                    if (totalPushCount >= 3) {
                                        if (actionData.circuitTraining.actions[curActPos].groupTimes >= 5) {
                                            five_end.start()
                                        } else {
                                            endSound.start()
                                        }
                                        // saveTrainData stops the strategy and uploads. With fewer
                                        // than 3 pushes the short-time dialog appears instead, and
                                        // the cursor stays on the last action.
                                        saveTrainData()
                                    } else {
                                        timeShortDialog.show()
                                    }
                                }
                                else -> {
                                    // The rest between actions reads intermission from the
                                    // finishing action, so it runs before curActPos moves. Its
                                    // text is built while curGroupPos still holds the last group.
                                    if (actionData.circuitTraining.actions[curActPos].intermission > 0)
                                        showRest(false)
                                    curActPos++
                                    curGroupPos = 0
                                }
                            }
                        }
                        else -> {
                            // curGroupPos is advanced before showRest so that the rest text names
                            // the group about to start.
                            curGroupPos++
                            if (actionData.circuitTraining.actions[curActPos].rest > 0)
                                showRest(true)
                        }
                    }
                    // All three outcomes above reach this line, so the position restarts at 0 even
                    // after the final repetition.
                    curGroupTimePos = 0
                }
                else -> {
                    curGroupTimePos++
                }
            }
            // Uses the cursor after the advance. Example: groupTimes 10 with curGroupTimePos now 8
            // leaves 2 and plays key 3; at 9 it leaves 1 and plays key 2. After a group ends the
            // position is 0, so nothing plays.
            if (actionData.circuitTraining.actions[curActPos].groupTimes >= 5) {

                when (actionData.circuitTraining.actions[curActPos].groupTimes - curGroupTimePos) {
                    1 -> {
                        soundPool.play(soundHashMap[2]!!, 1f, 1f, 1, 0, 1f)
                    }
                    2 -> {
                        soundPool.play(soundHashMap[3]!!, 1f, 1f, 1, 0, 1f)
                    }


                }
            }
            setCurrentData()

        }



        // The baselines move forward on every call, whether or not a rest is running.
        startFrontCount = frontCount
        startRightCount = rightCount
        startLeftCount = leftCount

        totalPushCount = frontCount + rightCount + leftCount

        // Until a device connects or a push is counted, speed and distance show as dashes.
        if (isDeviceConnected || totalPushCount > 0) {
            binding.tvPushSpeed.text = AppNumValueUtils.oneDecimalFormat.format(pushSpeed)
            binding.tvPushDistance.text = pushDistance.let {
                AppNumValueUtils.oneDecimalFormat.format(it);
            }
        } else {
            binding.tvPushSpeed.text = "--"
            binding.tvPushDistance.text = "--"
        }
    }


    //保存本次训练数据
    private fun saveTrainData() {
        // Marks the exit first so that disconnect notices are suppressed, then stops the strategy
        // before computing its chart, with a non-cancelable progress dialog shown during the work.
        isActivityExit = true;
        //停止训练并统计数据
        showProgressDialog("统计数据中", false)
        sportCourseManager.finishTraining()

        // 生成Chart对象后上传
        val observable =
            sportCourseManager.caculateClass().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // Bound to ON_DESTROY so that a destroyed activity does not receive the result. On success
        // the chart is stored and passed to uploadTrainData, which shows its own progress dialog.
        observable.bindUntilEvent(getActivity(), Lifecycle.Event.ON_DESTROY).subscribe({
            trainingDataChart = it
            dismissProgressDialog()
            uploadTrainData(it)
        }, {
            // On failure the progress dialog closes, a message is shown and the activity
            // finishes. Nothing is uploaded.
            dismissProgressDialog()
            toast("统计数据失败")
            finish()
        })
    }


    /**
     * Marks the device as connected, which enables the speed and distance readouts, and hides the
     * unpaired notice.
     */
    override fun onDeviceConnected(
        bleDevice: BleDevice,
        isHasFtms: Boolean,
        info: BleDeviceInfo
    ) {
        isDeviceConnected = true
        binding.btnAbRoller.setImageResource(R.mipmap.ic_video_play_ab_roller_selected)
        if (binding.layoutUnpairNotice.visibility == View.VISIBLE) {
            binding.layoutUnpairNotice.visibility = View.GONE
        }
    }

    /**
     * The toast and notice appear only while the session is not exiting. The notice is also
     * skipped when isActiveDisConnected is true, and its text depends on whether a paired device
     * is saved.
     */
    override fun onDeviceDisConnected(isActiveDisConnected: Boolean) {
        isDeviceConnected = false
        binding.btnAbRoller.setImageResource(R.mipmap.ic_video_play_ab_roller_normal)
        if (!isActivityExit) {
            ToastUtils.showLongToast(this, "健腹轮连接已断开，请重新连接")
            DaoManager.getYsUserDataBase().getUserPairDevice(
                deviceType,
                getActivity(),
                {
                    if (!isActiveDisConnected) {
                        binding.tvUnpairNotice.text =
                            getContext().getString(R.string.bike_connecting, it.name)
                        binding.layoutUnpairNotice.visibility = View.VISIBLE
                    }
                },
                {
                    if (!isActiveDisConnected) {
                        binding.tvUnpairNotice.setText(R.string.bike_unpair_jfl_notice)
                        binding.layoutUnpairNotice.visibility = View.VISIBLE
                    }
                }
            )
        }
    }

    override fun onHeartRateDisConnected(isActiveDisConnected: Boolean) {
        binding.btnHeartRate.setImageResource(R.mipmap.ic_video_play_heart_rate_normal)
        binding.layoutHeartRate.visibility = View.GONE
    }

    /**
     * The heart-rate panel's visibility follows the monitor's connection state.
     */
    override fun onHeartRateConnected(bleDevice: BleDevice, battery: Int) {
        binding.btnHeartRate.setImageResource(R.mipmap.ic_video_play_heart_rate_selected)
        binding.layoutHeartRate.visibility = View.VISIBLE
    }

    /**
     * Resets the ab-roller icon to not connected and also hides the heart-rate panel.
     */
    override fun onDeviceConnectFail(exception: AppBleException) {
        binding.btnAbRoller.setImageResource(R.mipmap.ic_video_play_ab_roller_normal)
        binding.layoutHeartRate.visibility = View.GONE
    }

    override fun onHeartRateConnectFail(exception: AppBleException) {

    }

    /**
     * Drops the saved pairing and the current connection before opening the search screen.
     */
    private fun jumpToDevicePairActivity() {
        sportCourseManager.removePairDevice()
        sportCourseManager.disConnectDevice()
        SearchAbRollerActivity.startActivity(
            getActivity(),
            false,
            true
        )
    }

    /**
     * Same order for the heart-rate monitor: clear the saved pairing, disconnect, then search.
     */
    private fun jumpToHeartRatePairActivity() {
        UserDataManager.getManager().removePairHeartRate()
        sportCourseManager.disConnectHeartRate()
        SearchHeartRateActivity.startActivity(getActivity(), true)
    }


    //发起配对
    private fun rePairDevice() {
        // Checks run in this order: permissions, then an enabled adapter, then whether a device is
        // saved. Missing permissions start a request with code 1, and disabled Bluetooth shows
        // bluetoothNoOpenDialog.
        if (EasyPermissions.hasPermissions(getActivity(), *permissions)) {  //判断蓝牙权限
            val bluetoothAdapter =
                BluetoothAdapter.getDefaultAdapter()
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled) {  //蓝牙可用并已打开
                DaoManager.getYsUserDataBase().getUserPairDevice(
                    deviceType,
                    getActivity(),
                    {
                        val msg = "已保存配对：${it.name} \n激活便可连接，是否重新配对"
                        hasPairedBikeNoticeDialog.show()
                        hasPairedBikeNoticeDialog.setMessage(msg)
                    },
                    {
                        jumpToDevicePairActivity()
                    })
            } else { //蓝牙未打开或不可用
                bluetoothNoOpenDialog.show()
            }
        } else { //权限申请
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permissions_request_bluetooth),
                1,
                *permissions
            )
        }
    }

    private fun rePairHeartRate() {
        if (EasyPermissions.hasPermissions(getActivity(), *permissions)) {  //判断蓝牙权限
            val bluetoothAdapter =
                BluetoothAdapter.getDefaultAdapter()
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled) {  //蓝牙可用并已打开
                // An empty saved MAC means no monitor is paired, so the search opens directly;
                // otherwise the user is asked before the pairing is dropped.
                if (TextUtils.isEmpty(UserDataManager.getManager().pairHeartRateMac)) {
                    jumpToHeartRatePairActivity()
                } else {
                    val msg =
                        "已保存配对：${UserDataManager.getManager().pairHeartRateName} \n激活便可连接，是否重新配对"
                    hasPairedHeartRateNoticeDialog.show()
                    hasPairedHeartRateNoticeDialog.setMessage(msg)
                }
            } else { //蓝牙未打开或不可用
                bluetoothNoOpenDialog.show()
            }
        } else { //权限申请
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permissions_request_bluetooth_for_heart_rate),
                2,
                *permissions
            )
        }
    }


    /**
     * Each branch handles one view and returns, so at most one action runs per click.
     */
    override fun onViewClick(v: View) {
        super.onViewClick(v)
        if (v == binding.btnUnpairNoticeClose) {
            binding.layoutUnpairNotice.visibility = View.GONE
            return
        }
        if (v == binding.layoutUnpairNotice) {
            rePairDevice()
            return
        }
        if (v == binding.btnAbRoller) {
            rePairDevice()
            return
        }
        if (v == binding.btnHeartRate) {
            rePairHeartRate()
            return
        }
        if (v == binding.ivTrainingLast) {

            // The guard checks only action and group: in group 0 of the first action nothing
            // happens, even partway through the group.
            if (curGroupPos == 0 && curActPos == 0) {
                return
            }


            // Going back from group 0 of a later action lands on the last group of the previous
            // action; curActPostLastPos reads curActPos, so it must run after the decrement.
            if (curActPos > 0 && curGroupPos == 0) {
                curActPos--
                curGroupPos = curActPostLastPos()
            } else {
                curGroupPos--
            }
            // Removes the current group's counted repetitions plus one whole group of the action
            // now selected. Example: groupTimes 10, 4 done and sumProgress 24 give 24 - 10 - 4 =
            // 10.
            sumProgress =
                sumProgress - actionData.circuitTraining.actions[curActPos].groupTimes - curGroupTimePos
            curGroupTimePos = 0

            setCurrentData()

            return
        }
        if (v == binding.ivTrainingPause) {
            // The pause state is read from the strategy, not from the local flags.
            if (sportCourseManager.isPauseTraining()) {
                sportCourseManager.resumeTraining()
                showPlaying()
            } else {
                sportCourseManager.pauseTraining()
                showPause()
            }
            return
        }

        if (v == binding.ivTrainingNext) {

            // On the last group of the last action there is nothing further to skip to.
            if (curActPos == actionData.circuitTraining.actions.size - 1) {
                if (curGroupPos == curActPostLastPos()) {
                    return
                }
            }

            // Credits the repetitions not yet done in the current group. Example: groupTimes 10
            // with 4 done adds 6.
            sumProgress =
                sumProgress + actionData.circuitTraining.actions[curActPos].groupTimes - curGroupTimePos

            if (curGroupPos == curActPostLastPos()) {
                curGroupPos = 0
                curActPos++
            } else {
                curGroupPos++
            }
            curGroupTimePos = 0

            setCurrentData()
            return
        }

        // Disposing the countdown skips its completion handler, so showPlaying is called here to
        // resume, and the end-of-rest sound does not play.
        if (v == binding.tvSkipRest) {
            restDisposable?.dispose()
            showPlaying()
            return
        }
        if (v == binding.btnResume) {//继续训练
            sportCourseManager.resumeTraining()
            showPlaying()
            return
        }
    }

    /**
     * Back never closes the screen directly; it opens one of the two exit dialogs according to the
     * three-push rule.
     */
    override fun onBackPressed() {
        if (totalPushCount >= 3) {
            confirmExitDialog.show()
        } else {
            timeShortDialog.show()
        }
    }

    /**
     * Index of the current action's last group; its value changes whenever curActPos changes.
     */
    private fun curActPostLastPos(): Int {
        return actionData.circuitTraining.actions[curActPos].groupCount - 1
    }

    /**
     * Resumes the strategy, which showRest paused through pauseTrainingAndSetSingleToZero, and
     * returns to the playing layouts.
     */
    private fun showPlaying() {
        sportCourseManager.resumeTraining()
        isPlaying = true
        isRest = false
        isPause = false
        binding.layoutPlaying.visibility = View.VISIBLE
        binding.layoutPlayingControl.visibility = View.VISIBLE
        hideRest()
        hidePause()
    }

    private fun hidePause() {
        binding.ivTrainingPause.setImageResource(R.mipmap.ic_circuit_training_pause)

    }

    /**
     * Starts a rest after a group (rest length) or after an action (intermission length): pauses
     * the strategy, plays key 8 for groups of 5 or more repetitions and key 6 otherwise, switches
     * to the rest layout and counts down.
     */
    private fun showRest(isGroupRest: Boolean) {
        sportCourseManager.pauseTrainingAndSetSingleToZero();
        if (actionData.circuitTraining.actions[curActPos].groupTimes >= 5) {
            soundPool.play(soundHashMap[8]!!, 1f, 1f, 1, 0, 1f)
        } else {
            soundPool.play(soundHashMap[6]!!, 1f, 1f, 1, 0, 1f)
        }
        isRest = true
        isPlaying = false
        isPause = false
        hidePlaying()
        hidePause()
        binding.layoutRest.visibility = View.VISIBLE
        val temp: Int;
        // Both branches build the same text; only the countdown length differs.
        if (isGroupRest) {
            temp = actionData.circuitTraining.actions[curActPos].rest;
            binding.tvNextAct.text =
                "第${numStr[curGroupPos + 1]}组${actionData.circuitTraining.actions[curActPos].groupTimes}次";
        } else {
            temp = actionData.circuitTraining.actions[curActPos].intermission;
            binding.tvNextAct.text =
                "第${numStr[curGroupPos + 1]}组${actionData.circuitTraining.actions[curActPos].groupTimes}次";
        }
        binding.vRestProgressView.setMaxProgress(temp)
        // Each tick shows the remaining value. Errors are ignored, and completion plays key 7 and
        // returns to playing through showPlaying.
        restDisposable = RxUtils.countdown(temp)
            .bindUntilEvent(getActivity(), Lifecycle.Event.ON_DESTROY)
            .subscribe(
                {
                    binding.tvRestTime.text = it.toString()
                    binding.vRestProgressView.setProgress(it)
                },
                {
                },
                {
                    soundPool.play(soundHashMap[7]!!, 1f, 1f, 1, 0, 1f)
                    showPlaying()
                }
            )


    }

    /**
     * Shows the paused group number and the play icon; the playing layouts stay visible.
     */
    private fun showPause() {
        isPause = true
        isPlaying = false
        isRest = false
        hideRest()
        binding.tvPauseCurTraining.text =
            "第" + numStr.get(curGroupPos + 1) + "组" + actionData.circuitTraining.actions[curActPos].groupTimes + "次"
        binding.ivTrainingPause.setImageResource(R.mipmap.ic_circuit_training_play)
    }

    private fun hideRest() {
        binding.layoutRest.visibility = View.GONE
    }

    private fun hidePlaying() {
        binding.layoutPlaying.visibility = View.GONE
        binding.layoutPlayingControl.visibility = View.GONE
    }

    /**
     * value is a plain constructor parameter, not a property, so only the constant itself is used.
     */
    enum class Direct(value: Int) {
        DEFAULT(0), Front(1), Left(2), Right(3)
    }

    override fun onDestroy() {
        // Set first so that disconnects reported during teardown skip the toast and notice. The
        // strategy and the sound pool are released before the base class runs.
        isActivityExit = true
        sportCourseManager.destroy();
        soundPool.release()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_circuit_training;
    }


}
