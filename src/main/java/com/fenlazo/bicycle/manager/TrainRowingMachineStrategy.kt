/*
 * Turns rowing-machine BLE notifications into live training totals: the listeners registered in
 * init receive connection events and data frames, and each frame goes either to the FTMS parser or
 * to the private-frame parser, depending on the FTMS flag set at connection time. The private path
 * derives stroke phase, stroke count and strokes per minute with one of two state machines and
 * integrates distance and kilocalories from rpm and the time between frames. The FTMS path reads
 * stroke rate, distance, power and resistance from the frame instead. Both paths end in
 * notifyDataChanged, which adds unpaused time and pushes the totals to onTrainDataChangedListener.
 * Connection handling reads the paired MAC from the database, rejects any other device, and
 * schedules retries through handler messages.
 */
package com.fenlazo.bicycle.manager

import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.clj.fastble.data.BleDevice
import com.fenlazo.bicycle.dao.DaoManager
import com.fenlazo.support.bean.BleDeviceInfo
import com.fenlazo.support.ble.AppBleManager
import com.fenlazo.support.ble.exception.AppBleException
import com.fenlazo.support.ble.listener.OnDeviceConnectListener
import com.fenlazo.support.ble.listener.OnDeviceDataReceivedListener
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.train.listener.OnTrainDataChangedListener
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener
import com.fenlazo.support.utils.FtmsSupport
import com.fenlazo.support.utils.SmartKnobUtils
import com.fenlazo.support.utils.LorlavexBleUtils
import kotlin.math.PI
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 划船机协议数据处理
 */
class TrainRowingMachineStrategy(
    lifecycleOwner: LifecycleOwner,
    onTrainDevicesConnectListener: OnTrainDevicesConnectListener,
    onTrainDataChangedListener: OnTrainDataChangedListener
) :
    TrainDeviceBaseStrategy(lifecycleOwner, onTrainDevicesConnectListener, onTrainDataChangedListener) {

    /**
     * 接收到的rpm数据
     */
    private var rpm = 0

    /**
     * 上次接收到rpm数据
     */
    private var lastRpm = 0

    /**
     * 总接收到的rpm值
     */
    private var totalRpm = 0L

    /**
     * 平均rpm
     */
    var avgReceivedRpm = 0

    /**
     * 接收期间最大的rpm值
     */
    var maxReceivedRpm = 0

    /**
     * 接收期间最大的功率值
     */
    var maxReceivedPower = 0

    /**
     * 接收到的数据总次数
     */
    private var totalReceivedCount = 0;

    /**
     * 上次更新时间
     */
    private var lastReceivedTimeMillis = SystemClock.elapsedRealtime()

    /**
     * Negative means no distance baseline yet; the first FTMS distance after connect or disconnect
     * only sets the baseline and adds nothing.
     */
    private var lastReceivedDistance = -1.0
    private var lastReceivedCalorie = -1.0

    /**
     * 设备类型
     */
    private val deviceType = 3

    /**
     * Stays -1 until an FTMS frame carries a resistance field, and is set back to -1 on
     * disconnect; it is passed to the listener as is.
     */
    private var resist = -1
    /**
     * Current stroke phase of the state machines, one of the PADDLE_STATE_* values; it starts in
     * PADDLE_STATE_PAUSE.
     */
    private var paddleState = 1
    /**
     * Number of frames spent in the pulling phase of the sample-count state machine.
     */
    private var timeCount = 0
    /**
     * Number of frames spent in the return phase of the sample-count state machine.
     */
    private var timeCount1 = 0
    /**
     * Rising-rpm count carried from the return phase into the pulling phase and subtracted when
     * the pull length is computed.
     */
    private var timeTemp = 0
    /**
     * Falling-rpm frames seen while pulling; three of them, not necessarily in a row, end the
     * pull.
     */
    private var k_Deceleration_mark = 0
    /**
     * Rising-rpm frames seen while paused or returning; the state machines start a pull once it
     * reaches 2 and rpm is above valueTemp.
     */
    private var k_speed_mark = 0
    /**
     * rpm of the previous rising frame, compared against the current rpm to confirm a real
     * acceleration.
     */
    private var valueTemp = 0
    /**
     * Pull and return lengths in frames; clacOaringFrequency() treats each frame as 0.1 s.
     */
    private var pullOaringTimeCount = 0
    private var backOaringTimeCount = 0
    /**
     * Frames with rpm 0 and no change while paused; at 40 the stroke rate is reset to 0.
     */
    private var pauseTimeCount = 0

    //训练总时长
    private var totalTime = 0L

    //卡路里
    private var totalCalorie = 0.0

    //距离
    private var totalDistance = 0.0

    //划桨次数
    private var oaringNum = 0

    //划桨频率
    private var oaringFrequency = 0

    private val TAG = "划船机"

    //是否是r15
    private var isR15 = false

    //是否使用旧的速度频率算法
    private var isUseOldSpmAlgorithm = false

    //是否使用新的速度频率算法
    private var isUseNewSpmAlgorithm = false

    /**
     * Tracks the device's paddle state sequence; after a 1 frame followed by a 2 frame at rpm
     * above 0, the time-based algorithm is turned on.
     */
    private var lastPaddleStateForAlgorithm = 0

    private var lastPaddleState = 0
    private var lastPaddleStateChangeTimeMillis = 0L

    /**
     * Start times of the current pull and the current return in the time-based algorithm; 0 means
     * not seen yet.
     */
    private var lastPaddleStatePullStartTimeMillis = 0L
    private var lastPaddleStatePushStartTimeMillis = 0L

    /**
     * Length of the last pull in milliseconds, added to the next return time to give one full
     * stroke.
     */
    private var pullPaddleTotalTimeMillis = 0L


    companion object {
        const val PADDLE_STATE_PAUSE = 1
        const val PADDLE_STATE_PULLING = 2
        const val PADDLE_STATE_BACK = 3
        /**
         * Frame limits for the sample-count machine: at 0.1 s per frame, 18 frames is 1.8 s of
         * pulling and 37 frames is 3.7 s of returning before a change is forced.
         */
        const val PULLING_THE_OARS_TIME_MAX = 18
        const val THE_OARS_TIME_MAX = 37

    }


    /**
     * Sample-count stroke detector, run once per private frame: pause goes to pull after rising
     * rpm, pull goes to return after three drops or too long, and return goes back to pull
     * (counting a stroke) or times out to pause (also counting one).
     */
    private fun clacRowingMachineData(rpm: Int) {

        // Only the sign and zero test of this value are used, so the 0.1 divisor does not change
        // any decision.
        val change = (rpm - lastRpm) / 0.1;
        when (paddleState) {
            PADDLE_STATE_PAUSE -> {
                if (change > 0) {
                    // Post-increment: the check sees the old value, so the pull starts on the
                    // third rising frame, one later than in the return phase.
                    if (k_speed_mark++ >= 2) {
                        if (rpm > valueTemp) {
                            paddleState = PADDLE_STATE_PULLING
                            timeCount = 0
                            pullOaringTimeCount = 0
                            k_Deceleration_mark = 0
                            timeTemp = 0
                        }
                    }
                    // Updated on every rising frame, so the next rpm > valueTemp test compares
                    // against the latest increase.
                    valueTemp = rpm
                } else if (rpm == 0 && change == 0.0) {
                    pauseTimeCount++
                    if (pauseTimeCount >= 40) {
                        oaringFrequency = 0   //划桨频率
                        pauseTimeCount = 0
                    }
                }
            }
            PADDLE_STATE_PULLING -> {
                pauseTimeCount = 0
                timeCount++
                if (change < 0) {
                    k_Deceleration_mark++
                }
                if (k_Deceleration_mark >= 3) {
                    k_Deceleration_mark = 0
                    paddleState = PADDLE_STATE_BACK
                    // Adds 3 for the three drop frames and subtracts the rises already counted at
                    // the end of the return; e.g. timeCount 8, timeTemp 2 gives 9 frames.
                    pullOaringTimeCount = timeCount + 3 - timeTemp
                    timeCount = 0
                    timeTemp = 0
                    k_speed_mark = 0
                    k_Deceleration_mark = 0
                }

                // If the three drops already ended the pull on this frame, timeCount was reset
                // above, so this forced change cannot fire as well.
                if (timeCount > PULLING_THE_OARS_TIME_MAX) {
                    paddleState = PADDLE_STATE_BACK
                    pullOaringTimeCount = timeCount + 3 - 1
                    timeCount = 0
                    k_speed_mark = 0
                    k_Deceleration_mark = 0
                }
            }
            PADDLE_STATE_BACK -> {
                pauseTimeCount = 0
                timeCount1++
                if (change > 0) {
                    k_speed_mark++
                    if (k_speed_mark >= 2) {
                        if (rpm > valueTemp) {
                            paddleState = PADDLE_STATE_PULLING
                            // Stores the rises counted here so the next pull length is not
                            // double-counted with this return.
                            timeTemp = k_speed_mark
                            k_speed_mark = 0
                            k_Deceleration_mark = 0
                            backOaringTimeCount = timeCount1 + 1
                            // Strokes are counted only while training is not paused, but the rate
                            // is still updated so the display follows the rower.
                            if (!isPause) {
                                oaringNum++
                            }
                            clacOaringFrequency()
                            timeCount1 = 0
                        }
                    }
                    valueTemp = rpm
                }

                // A return longer than 37 frames still counts as a stroke, then drops to pause,
                // where three rises are needed to start again.
                if (timeCount1 > THE_OARS_TIME_MAX) {
                    k_speed_mark = 0
                    k_Deceleration_mark = 0
                    paddleState = PADDLE_STATE_PAUSE
                    backOaringTimeCount = timeCount1 + 3
                    if (!isPause) {
                        oaringNum++
                    }
                    clacOaringFrequency()
                    timeCount1 = 0
                }
            }
        }
        lastRpm = rpm
    }

    /**
     * 计算划浆频率
     */
    private fun clacOaringFrequency(){
        // Each frame count is taken as 0.1 s; e.g. pull 10 + return 20 = 3.0 s gives 20
        // strokes/min. A zero sum divides to infinity, which toInt turns into Int.MAX_VALUE, so it
        // fails the 0..80 range and the previous rate is kept.
        val frequency = (60.0 / ((backOaringTimeCount + pullOaringTimeCount) * 0.1)).toInt()
        if(frequency in 0..80){
            oaringFrequency = frequency
        }
    }

    /**
     * 计算划浆频率
     * @param timeMillis 时长 毫秒
     */
    private fun clacOaringFrequency(timeMillis:Long){
        // Millisecond form of the rate: e.g. a 2500 ms stroke gives 24, but if the rate is still 0
        // the first value is capped at 20. Results above 80 are dropped and the old rate is kept.
        val frequency = (60000.0 / timeMillis).toInt()
        if(frequency in 0..80){
            if(oaringFrequency == 0 && frequency > 20){
                //第一次获取划桨频率时，频率最多取20
                oaringFrequency = 20
            }else{
                oaringFrequency = frequency
            }
        }
    }

    /**
     * ftms协议数据处理
     */
    private fun ftmpProtocolDataHandle(data: ByteArray) {
        // FTMS frames carry a flag set followed by optional fields; every field below is read in
        // flag order, and the unused ones are still read so later values line up.
        val support = FtmsSupport(data)
        var index = 0
        val flag1 = support.flag(index++)
        // The first flag works the other way round: the stroke rate and the following 16-bit field
        // are present when it is clear.
        if (!flag1) {
            //步频
            val spm = support.get(FtmsSupport.UINT8) / 2.0
            val pace = support.get(FtmsSupport.UINT16)
            oaringFrequency = Math.round(spm).toInt()
        }
        val totalDistanceFlag = support.flag(index++)
        if (totalDistanceFlag) {
            val totalDistance = support.get(FtmsSupport.UINT8)
        }
        val flag3 = support.flag(index++)
        if (flag3) {
            //总距离 三字节
            val magnification = support.get(FtmsSupport.UINT16) + (support.get(FtmsSupport.UINT8) shl 16)
            if (isPause) {
                // While paused, the device distance only moves the baseline, so distance rowed
                // during the pause is never added.
                lastReceivedDistance = magnification.toDouble()*1.0
            } else {
                clacFtmsDistance(magnification.toDouble()*1.0)
            }
        }
        val flag4 = support.flag(index++)
        if (flag4) {
            val resistance = support.get(FtmsSupport.UINT16)
        }
        val flag5 = support.flag(index++)
        if (flag5) {
            support.get(FtmsSupport.UINT16)
        }
        val flag6 = support.flag(index++)
        if (flag6) {
            //功率
            val fpower = support.get(FtmsSupport.SINT16)
            // The peak is kept even while paused or when the value is outside the calorie range.
            maxReceivedPower = max(fpower, maxReceivedPower)
            //计算卡路里
            if (!isPause && fpower > 0 && fpower <= 1500) {
                // Each frame adds power / 4182; e.g. 200 W adds about 0.048 to totalCalorie.
                // Values of 0 or less, or above 1500, are skipped.
                totalCalorie += fpower / 4182.0
            }
        }
        val flag7 = support.flag(index++)
        if (flag7) {
            support.get(FtmsSupport.SINT16)
        }
        val flag8 = support.flag(index++)
        if (flag8) {
            //阻力
            resist = support.get(FtmsSupport.SINT16)
        }
        val flag9 = support.flag(index++)
        if (flag9) {
            support.get(FtmsSupport.UINT16)
            support.get(FtmsSupport.UINT16)
            support.get(FtmsSupport.UINT8)
        }
        val flag10 = support.flag(index++)
        if (flag10) {
            support.get(FtmsSupport.UINT8)
        }
        val flag11 = support.flag(index++)
        if (flag11) {
            support.get(FtmsSupport.UINT8)
        }
        val flag12 = support.flag(index++)
        if (flag12) {
            support.get(FtmsSupport.UINT16)
        }
        // Reports after every FTMS frame, whichever fields it had.
        notifyDataChanged()
    }

    /**
     * 计算ftms设备距离
     */
    fun clacFtmsDistance(distance:Double) {
        // A first value or one that does not go up (counter reset or repeated value) only becomes
        // the new baseline.
        if (lastReceivedDistance < 0 || distance <= lastReceivedDistance) {
            lastReceivedDistance  = distance
        } else {
            val currentDistance = distance - lastReceivedDistance
            // Steps of 100 or more are discarded but still move the baseline; e.g. 500 then 530
            // adds 30, while 530 then 700 adds nothing.
            if (currentDistance > 0 && currentDistance < 100) {
                totalDistance += currentDistance
            }
            lastReceivedDistance = distance
        }
    }

    /**
     * Time-based stroke detector used once the device reports paddle states: device state 1 maps
     * to pulling and 2 to returning, and any other value keeps the current phase. Timers on
     * lastPaddleStateIntChangedTimeMillis close phases that the device does not end itself.
     */
    private fun clacOaringFrequencyNew1(paddleStateInt: Int,rpm:Int){
        val change = (rpm - lastRpm) / 0.1
        val currentTimeMillis = System.currentTimeMillis()
        var currentPaddleType = paddleState
        when(paddleStateInt){
            1 -> {
                currentPaddleType = PADDLE_STATE_PULLING
            }
            2 -> {
                currentPaddleType = PADDLE_STATE_BACK
            }
        }

        // First call starts the phase timer so the first measured time is not taken from 0.
        if(lastPaddleStateIntChangedTimeMillis == 0L){
            lastPaddleStateIntChangedTimeMillis = currentTimeMillis
        }
        //当前在的桨状态不变，
        if(lastPaddleStateInt == paddleStateInt){
            val time = currentTimeMillis - lastPaddleStateIntChangedTimeMillis
            when(paddleState){
                PADDLE_STATE_PULLING -> {
                    //正在拉桨，拉桨桨是否已经到头，即拉桨状态已经持续了多久
                    if(time > 1800L){
                        k_speed_mark = 0
                        lastPaddleStateIntChangedTimeMillis = currentTimeMillis
                        paddleState = PADDLE_STATE_BACK
                        pullPaddleTotalTimeMillis = time
                    }
                }

                PADDLE_STATE_BACK -> {
                    // After 3700 ms the stroke is closed using the stored pull length plus this
                    // return time, and the machine waits in pause.
                    if(time > 3700L){
                        //回桨状态检测超时，默认当前在待划
                        k_speed_mark = 0
                        paddleState = PADDLE_STATE_PAUSE
                        //计算划一次浆花费的时间
                        val totalTime = pullPaddleTotalTimeMillis + time
                        lastPaddleStateIntChangedTimeMillis = currentTimeMillis
                        if(!isPause){
                            oaringNum++
                        }
                        clacOaringFrequency(totalTime)
                    }
                }

                PADDLE_STATE_PAUSE -> {
                    if(change > 0){
                        k_speed_mark++
                    }
                    //转速已增加两次且比上次大
                    if(k_speed_mark >= 2 && rpm > valueTemp){
                        k_speed_mark = 0
                        lastPaddleStateIntChangedTimeMillis = currentTimeMillis
                        lastPaddleStatePullStartTimeMillis = currentTimeMillis
                        paddleState = PADDLE_STATE_PULLING
                    }
                    //待划状态持续一段时间没动作，重置频率
                    else if(time > 1800L){
                        lastPaddleStateIntChangedTimeMillis = currentTimeMillis
                        oaringFrequency = 0
                    }
                    valueTemp = rpm
                }
            }
        }
        //当前状态与上一次状态不一致
        else{
            lastPaddleStateInt = paddleStateInt
            lastPaddleStateIntChangedTimeMillis = currentTimeMillis
            //当前计算得到的桨状态与之前判定的桨状态已经有变化
            if(paddleState != currentPaddleType){
                k_speed_mark = 0
                when(currentPaddleType){
                    PADDLE_STATE_PULLING -> {
                        lastPaddleStatePullStartTimeMillis = currentTimeMillis
                        // A stroke is measured from return start to the next pull start plus the
                        // previous pull length; e.g. pull 1000 ms and return 1500 ms give 2500 ms
                        // and 24 strokes/min.
                        if(lastPaddleStatePushStartTimeMillis > 0L){
                            val time = currentTimeMillis - lastPaddleStatePushStartTimeMillis
                            if(time > 0L){
                                val totalTime = time + pullPaddleTotalTimeMillis
                                if(!isPause){
                                    oaringNum++
                                }
                                clacOaringFrequency(totalTime)
                            }
                        }
                    }

                    PADDLE_STATE_BACK -> {
                        lastPaddleStatePushStartTimeMillis = currentTimeMillis
                        // Pull length is the time since the pull started; if that is not positive
                        // it becomes 0 so no negative value reaches the next stroke time.
                        if(lastPaddleStatePullStartTimeMillis > 0L){
                            val time  = currentTimeMillis - lastPaddleStatePullStartTimeMillis
                            if(time > 0L){
                                pullPaddleTotalTimeMillis = time
                            }else{
                                pullPaddleTotalTimeMillis = 0L
                            }
                        }
                    }
                    PADDLE_STATE_PAUSE -> {}
                }

                paddleState = currentPaddleType
            }

        }

        lastRpm = rpm
    }


    private fun clacOaringFrequencyNew(paddleStateInt: Int,rpm:Int){
        var currentPaddleType = paddleState
        when(paddleStateInt){
            1 -> {
                currentPaddleType = PADDLE_STATE_PULLING
            }
            2 -> {
                currentPaddleType = PADDLE_STATE_BACK
            }
        }
        val change = (rpm - lastRpm) / 0.1
        if (paddleState == PADDLE_STATE_PULLING && currentPaddleType == PADDLE_STATE_BACK) {
            if (change < 0) {
                k_Deceleration_mark++
            }
            if (k_Deceleration_mark >= 3) {
                k_Deceleration_mark = 0
                paddleState = PADDLE_STATE_BACK
                pullOaringTimeCount = timeCount + 3 - timeTemp
                timeCount = 0
                timeTemp = 0
                k_speed_mark = 0
                k_Deceleration_mark = 0
            }
        } else if (paddleState == PADDLE_STATE_PULLING && currentPaddleType == PADDLE_STATE_BACK) {
            if (change > 0) {
                k_speed_mark++
                if (k_speed_mark >= 2) {
                    if (rpm > valueTemp) {
                        timeTemp = k_speed_mark
                        k_speed_mark = 0
                        k_Deceleration_mark = 0
                        paddleState = PADDLE_STATE_PULLING
                        backOaringTimeCount = timeCount1 + 1
                        if (!isPause) {
                            oaringNum++
                        }
                        clacOaringFrequency()
                        timeCount1 = 0
                    }

                }
                valueTemp = rpm
            }
        }

        when (paddleState) {
            PADDLE_STATE_PAUSE -> {
                if (change > 0) {
                    if (k_speed_mark++ >= 2) {
                        if (rpm > valueTemp) {
                            paddleState = PADDLE_STATE_PULLING
                            timeCount = 0
                            pullOaringTimeCount = 0
                            k_Deceleration_mark = 0
                            timeTemp = 0
                        }
                    }
                    valueTemp = rpm
                } else if (rpm == 0 && change == 0.0) {
                    pauseTimeCount++
                    if (pauseTimeCount >= 40) {
                        oaringFrequency = 0   //划桨频率
                        pauseTimeCount = 0
                    }
                }
            }
            PADDLE_STATE_PULLING -> {
                pauseTimeCount = 0
                timeCount++
                if (change < 0) {
                    k_Deceleration_mark++
                }
                if (k_Deceleration_mark >= 3) {
                    k_Deceleration_mark = 0
                    paddleState = PADDLE_STATE_BACK
                    pullOaringTimeCount = timeCount + 3 - timeTemp
                    timeCount = 0
                    timeTemp = 0
                    k_speed_mark = 0
                    k_Deceleration_mark = 0
                }

                if (timeCount > PULLING_THE_OARS_TIME_MAX) {
                    paddleState = PADDLE_STATE_BACK
                    pullOaringTimeCount = timeCount + 3 - 1
                    timeCount = 0
                    k_speed_mark = 0
                    k_Deceleration_mark = 0
                }
            }
            PADDLE_STATE_BACK -> {
                pauseTimeCount = 0
                timeCount1++
                if (change > 0) {
                    k_speed_mark++
                    if (k_speed_mark >= 2) {
                        if (rpm > valueTemp) {
                            timeTemp = k_speed_mark
                            k_speed_mark = 0
                            k_Deceleration_mark = 0
                            paddleState = PADDLE_STATE_PULLING
                            backOaringTimeCount = timeCount1 + 1
                            if (!isPause) {
                                oaringNum++
                            }
                            clacOaringFrequency()
                            timeCount1 = 0
                        }
                    }
                    valueTemp = rpm
                }

                if (timeCount1 > THE_OARS_TIME_MAX) {
                    k_speed_mark = 0
                    k_Deceleration_mark = 0
                    paddleState = PADDLE_STATE_PAUSE
                    backOaringTimeCount = timeCount1 + 3
                    if (!isPause) {
                        oaringNum++
                    }
                    clacOaringFrequency()
                    timeCount1 = 0
                }
            }
        }
        lastRpm = rpm
    }

    /**
     * 上次接收到的状态变化的桨状态，0表示初始化，就是还没收到正数据， 1表示上次接收到的是拉桨，2表示上次接收到的是待划
     */
    private var lastPaddleStateInt = 0
    /**
     * Time of the last device state change or of the last timer restart in
     * clacOaringFrequencyNew1.
     */
    private var lastPaddleStateIntChangedTimeMillis = 0L
    private fun privateProtocolDataHandle(data: ByteArray) {
        // Frames need at least 8 bytes; byte 4 is the paddle state and bytes 5 and 6 hold rpm high
        // byte first, e.g. 0x01 0x2C gives 300.
        if (data.size > 7) {
            //桨状态（2:backing, 1:pulling, 0:paused)
            val paddleState = data[4].toInt() and 0xff
            //每分钟转数
            val rpm = (data[5].toInt() and 0Xff) * 256 + (data[6].toInt() and 0xff)
            // The peak uses the raw rpm, while this.rpm, used for averages and distance, is capped
            // at 1000.
            maxReceivedRpm = max(rpm, maxReceivedRpm)
            this.rpm = min(rpm,1000)

            // The average counts only unpaused frames, so paused samples neither add to the sum
            // nor to the count.
            if(!isPause){
                totalRpm += this.rpm
                avgReceivedRpm = (totalRpm * 1.0 / (++totalReceivedCount)).roundToInt()
            }
            // Once a pull (1) followed by a return (2) has been seen with rpm above 0, the device
            // is taken to report its paddle state, and the time-based detector is used until
            // disconnect clears the flag.
            if (!isUseNewSpmAlgorithm && this.rpm > 0) {
                if (lastPaddleStateForAlgorithm == 0 && paddleState == 1) {
                    lastPaddleStateForAlgorithm = 1
                } else if (lastPaddleStateForAlgorithm == 1 && paddleState == 2) {
                    lastPaddleStateForAlgorithm = 2
                    isUseNewSpmAlgorithm = true
                }
            }

            // Time between frames on the monotonic clock; it sets the distance and calorie of this
            // frame.
            val currentTimeMillis = SystemClock.elapsedRealtime()
            val time = currentTimeMillis - this.lastReceivedTimeMillis
            this.lastReceivedTimeMillis = currentTimeMillis
            // Frames with paddle state 0 still go to the sample-count machine even after the
            // switch, so both machines share paddleState and the rise counters.
            if(paddleState != 0 && isUseNewSpmAlgorithm){
                clacOaringFrequencyNew1(paddleState,this.rpm)
            }else{
                clacRowingMachineData(this.rpm)
            }

            // Work is integrated only while training runs and the flywheel turns; on R15 devices
            // only frames with paddle state 1 add distance and calories.
            if(!isPause && this.rpm > 0){
                if(this.isR15){
                    if(paddleState == 1){
                        //阻力扭力
                        val torque = 47.21 + 1.137 * this.rpm
                        // Speed is rpm times a fixed per-turn distance divided by 60, and distance
                        // is speed multiplied by the frame interval in seconds.
                        val speed = this.rpm * 0.9424777960769379 / 60.0
                        val power = torque * speed
                        //时间间隔异常时按500毫秒计算
                        val validTime = if (time <= 0L || time > 120000L) 500L else time
                        //运动距离
                        val distance = speed * validTime / 1000.0
                        //千卡
                        val calorie = (power / 10.0 / 10.0 + torque * distance / 1.2) / 4.182 / 1000.0
                        // Only positive results are added; values above 1.0 are cut down as the
                        // comment below says.
                        if(calorie > 0.0){
                            if(calorie > 1.0){
                                //只累加小数部分
                                val afterDot = calorie -  floor(calorie)
                                if(afterDot > 0.0){
                                    totalCalorie += afterDot
                                }
                            }else{
                                totalCalorie += calorie
                            }
                        }
                        // Frames giving 100 or more distance units are dropped as outliers.
                        if (distance > 0 && distance < 100) {
                            totalDistance += distance
                        }
                    }
                }else{
                    //阻力扭力
                    val torque = 47.21 + 1.137 * this.rpm
                    // Worked example: 60 rpm and 500 ms give speed π ≈ 3.14, distance ≈ 1.57,
                    // torque 115.43, power ≈ 362.6 and about 0.0224 kcal for the frame.
                    val speed = this.rpm * PI / 60.0
                    val power = torque * speed
                    //时间间隔异常时按500毫秒计算
                    val validTime = if (time <= 0L || time > 120000L) 500L else time
                    //运动距离
                    val distance = speed * validTime / 1000.0
                    //千卡
                    val calorie = (power * validTime / 1000.0 / 60.0 + torque * distance / 2.0) / 4.182 / 1000.0
                    // A frame's calorie is added only when it is above 0 and below 10.
                    if(calorie > 0.0 && calorie < 10.0){
                        totalCalorie += calorie
                    }
                    if (distance > 0 && distance < 100) {
                        totalDistance += distance
                    }
                }
            }
        }
        // Called for every frame, including ones too short to parse, so elapsed time keeps moving.
        notifyDataChanged()
    }




    /**
     * Clears session totals and averages before the base class starts the session; distance
     * baselines and algorithm choice are left as they are, since they belong to the connection.
     */
    override fun startTraining(isWoman: Boolean, userWeight: Double, isPauseTrain: Boolean) {
        rpm = 0
        heartRate = 0
        totalTime = 0L
        totalCalorie = 0.0
        totalDistance = 0.0
        heartRate = 0
        this.oaringFrequency = 0
        oaringNum = 0
        totalRpm = 0L
        totalReceivedCount = 0
        avgReceivedRpm = 0
        maxReceivedRpm = 0
        maxReceivedPower = 0
        // Message 5 is sent before super.startTraining, so the handler's work is queued with the
        // values already cleared.
        handler.sendEmptyMessage(5)
        super.startTraining(isWoman, userWeight, isPauseTrain)
    }

    override fun removePairDevice() {
        // Deletes the pairing for this device type; later autoConnectDevice calls find no MAC and
        // do not connect.
        DaoManager.ysUserDataBase.removeUserPairDevice(deviceType, lifecycleOwner)
    }

    override fun disConnectDevice() {
        // Pending message 4, the delayed connect retry scheduled elsewhere in this class, is
        // removed first so it cannot reconnect after this disconnect.
        handler.removeMessages(4)
        appBleManager.disConnectRowingMachine()
        this.resetDataAfterDisconnect()
    }

    override fun removeDeviceListeners() {
        // Mirrors the registration in init; both listener objects have to be removed to stop
        // connection and data callbacks.
        appBleManager.removeOnRowingMachineConnectListener(wrOnConnectListener)
        appBleManager.removeOnRowingMachineDataReceiveListener(wrOnDataReceiveListener)
    }

    /**
     * Looks up the paired MAC and connects if the device is free. Every failure or wait
     * reschedules message 4, which keeps retrying until a connection or a disconnect call removes
     * it.
     */
    override fun autoConnectDevice() {
        handler.removeMessages(4)
        // Disposing the previous query means only the latest lookup's callback can start a
        // connection.
        getUserPairDeviceDisposable?.dispose()
        //查询数据库是否有配对的设备
        getUserPairDeviceDisposable = DaoManager.ysUserDataBase.getUserPairDevice(deviceType,lifecycleOwner, {
            this.pairDeviceMac = it.mac
            if (!this.pairDeviceMac.isNullOrEmpty()) {
                //是否处于ota升级中
                if (CacheManager.instance.isInOTA) {
                    AppBleManager.log("OTA流程中，不进行自动连接")
                    //5s后进行连接
                    handler.sendEmptyMessageDelayed(4, 5 * 1000L)
                    return@getUserPairDevice
                }
                // State 0 starts a connection at once, state 2 leaves the device as it is, and any
                // other state retries in 5 s.
                val connectState = appBleManager.getConnectState(this.pairDeviceMac)
                if (connectState == 0) {
                    appBleManager.connectRowingMachine(this.pairDeviceMac)
                } else if (connectState != 2) {
                    //5s后进行连接
                    handler.sendEmptyMessageDelayed(4, 5 * 1000L)
                }
            }
        }, {
            //查询失败3s后重试
            handler.sendEmptyMessageDelayed(4, 3000L)
        })
    }


    /**
     * Clears the stroke state machine counters and the resistance after the base reset, then
     * reports so listeners see the zeroed values.
     */
    override fun resetDataAfterDisconnect(){
        super.resetDataAfterDisconnect()
        rpm = 0
        resist = -1
        this.oaringFrequency = 0
        timeCount1 = 0
        timeCount = 0
        k_Deceleration_mark = 0
        k_speed_mark = 0
        pullOaringTimeCount = 0
        backOaringTimeCount = 0
        notifyDataChanged()
    }

    /**
     * 通知数据变化
     */
    override fun notifyDataChanged(){
        // Paused gaps are skipped because lastReportTime moves forward on every call, paused or
        // not; e.g. 2 s paused then a report 1 s after resuming adds only 1 s.
        val currentTime = SystemClock.elapsedRealtime()
        if (!isPause) {//如果不是暂停，那么时间就持续累加
            totalTime += currentTime - lastReportTime
        }
        lastReportTime = currentTime
        // Average heart rate is recomputed only when samples exist, avoiding a division by zero.
        if(totalHeartRateCount > 0){
            avgHeartRate = (totalHeartRate * 1.0 / totalHeartRateCount).toInt()
        }
        // The listener always gets 0 and 0.0 in the third, fourth and ninth positions; stroke rate
        // is passed where the second value is expected.
        onTrainDataChangedListener.onTrainDataChanged(resist, oaringFrequency, 0, 0.0,totalDistance ,totalCalorie,totalTime,heartRate,0,avgHeartRate)
    }

    private var lastCmd = ""

    //只记录最后一次的灯光指令
    private fun sendRgbCmd(cmd: String) {
        // Only a command different from the last one is recorded.
        if (lastCmd != cmd) {
            lastCmd = cmd
        }
    }

    private var lastSpm = -1

    /**
     * Picks a colour command by stroke rate bands: up to 17, 18 to 21, 22 to 26, 27 to 30 and
     * above 30; nothing happens for devices without FTMS.
     */
    override fun sendPowerModeRgbCmdToSmartKnob(spm: Int) {
        if (isSupportFtms) {
            sendRgbCmd(
                when {
                    spm <= 17 -> {
                        "F5F120b0b0b09e2eF6"
                    }
                    spm <= 21 -> {
                        "F5F120ff009982e4F6"
                    }
                    spm <= 26 -> {
                        "F5F1203333cc59d2F6"
                    }
                    spm <= 30 -> {
                        "F5F12000ffcc99d8F6"
                    }
                    else -> {
                        "F5F12000ff33e1d7F6"
                    }
                }
            )
        }
    }

    /**
     * Decides whether a BLE connection belongs to this strategy by checking it against the paired
     * device, and handles disconnect cleanup and retry scheduling.
     */
    private val wrOnConnectListener = object : OnDeviceConnectListener {
        override fun onDeviceConnected(
            device: BleDevice,
            isHasFtms: Boolean,
            info: BleDeviceInfo
        ) {
            val name = device.name
            // Model flags come from the advertised name before the database check, so they are set
            // even for a device that is then disconnected.
            isR15 = LorlavexBleUtils.isRowingMachineR15(name)
            isUseOldSpmAlgorithm = if(name == null){
                false
            }else{
                // Case-insensitive prefix match; a null name leaves the old algorithm off.
                name.startsWith("ysr01", true) || name.startsWith("ysr03", true)
            }
            DaoManager.ysUserDataBase.getUserPairDevice(deviceType,lifecycleOwner,{
                // Only the paired MAC is accepted; any other device that connected is
                // disconnected.
                if (TextUtils.equals(device.mac, it.mac)) {//连接的设备与配对设备mac相同，那么认为连接上设备了
                    isDeviceConnected = true
                    isSupportFtms = isHasFtms
                    isDeviceSupportMutualControl = isHasFtms
                    connectedDevice = device
                    onTrainDevicesConnectListener.onDeviceConnected(device,isHasFtms,info)
                }
                //连接的设备与配对设备mac不相同，那么断开连接
                else {
                    AppBleManager.log("连接的设备与配对设备mac不一致，断开设备")
                    appBleManager.disConnect(device)
                }
            },{
                // If the pairing lookup fails, the connection is accepted without the MAC check.
                isDeviceConnected = true
                isSupportFtms = isHasFtms
                isDeviceSupportMutualControl = isHasFtms
                connectedDevice = device
                onTrainDevicesConnectListener.onDeviceConnected(device,isHasFtms,info)
            })
        }

        override fun onDeviceDisConnected(device: BleDevice, isActiveDisConnected: Boolean) {
            // The outer listener is told about every disconnect, even from a device other than the
            // one connected here.
            onTrainDevicesConnectListener.onDeviceDisConnected(isActiveDisConnected)
            try{
                // State is cleared only when the disconnected MAC is the current device, so a
                // stray disconnect does not reset the session.
                if(connectedDevice != null && TextUtils.equals(connectedDevice!!.mac, device.mac)){
                    isDeviceConnected = false
                    connectedDevice = null
                    SmartKnobUtils.onDeviceDisConnected()
                    lastReceivedDistance = -1.0
                    lastReceivedCalorie = -1.0
                    // Clearing these makes the next connection start with a fresh distance
                    // baseline and detect the stroke algorithm again.
                    isUseNewSpmAlgorithm = false
                    lastPaddleStateForAlgorithm = 0
                    this@TrainRowingMachineStrategy.oaringFrequency = 0
                }
            }catch (e: Exception){
            }
            // Only disconnects not started by the app schedule message 5 (when no heart-rate
            // device is connected) and message 4 after 3 s.
            if(!isActiveDisConnected){
                if(!isHeartRateConnected){
                    handler.sendEmptyMessageDelayed(5, 1000L)
                }
                handler.sendEmptyMessageDelayed(4, 3000L)
            }
            // Message 6 is scheduled after every disconnect, active or not.
            handler.sendEmptyMessageDelayed(6, 300L)
        }

        override fun onDeviceStartConnect(mac: String) {

        }

        // Each failure schedules another retry, so attempts continue every 5 s until one succeeds
        // or message 4 is removed.
        override fun onDeviceConnectFail(device: BleDevice, exception: AppBleException) {
            onTrainDevicesConnectListener.onDeviceConnectFail(exception)
            //连接失败尝试5s后进行重连
            handler.sendEmptyMessageDelayed(4, 5 * 1000L)
        }

        override fun onDeviceOpenNotifyStarted(mac: String) {

        }

        override fun onDeviceOpenNotifySuccess(mac: String) {

        }

        // A notify failure is reported as a connect failure but does not schedule a retry.
        override fun onDeviceOpenNotifyFailure(mac: String, exception: AppBleException) {
            onTrainDevicesConnectListener.onDeviceConnectFail(exception)
        }
    }

    private val wrOnDataReceiveListener = object : OnDeviceDataReceivedListener {
        // The parser is chosen by isSupportFtms, fixed when the paired device connected, not by
        // the per-frame isHasFtms argument.
        override fun OnDeviceDataReceived(mac: String, data: ByteArray, isHasFtms: Boolean) {
            if (isSupportFtms) {//ftms协议数据处理
                ftmpProtocolDataHandle(data)
            } else {//私有协议设备数据处理
                privateProtocolDataHandle(data)
            }
        }
    }

    /**
     * Must stay below the listener properties: Kotlin runs property initializers and init blocks
     * in source order, so moving it higher would register null listeners.
     */
    init {
        appBleManager.addOnRowingMachineConnectListener(wrOnConnectListener)
        appBleManager.addOnRowingMachineDataReceiveListener(wrOnDataReceiveListener)
    }
}
