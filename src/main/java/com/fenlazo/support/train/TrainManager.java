/*
 * Turns bike and heart-rate Bluetooth events from the shared AppBleManager into running workout
 * figures and pushes them to a data listener. The constructor registers four listeners on
 * AppBleManager, and startTrain resets the totals, connects the paired devices and starts a
 * one-second refresh timer on a main-looper Handler. Bike packets update speed, distance, calories
 * and average power, and heart-rate packets update average heart rate. Each update goes through
 * notifyDataChanged, which also adds to totalTime. Unexpected disconnects and failed connects are
 * retried through delayed Handler messages, and stopTrain or destroy end the session.
 */
package com.fenlazo.support.train;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.clj.fastble.data.BleDevice;
import com.fenlazo.support.bean.BleDeviceInfo;
import com.fenlazo.support.ble.AppBleManager;
import com.fenlazo.support.ble.bean.HeartRateBleDevice;
import com.fenlazo.support.ble.exception.AppBleException;
import com.fenlazo.support.ble.listener.OnBikeDataReceiveListener;
import com.fenlazo.support.ble.listener.OnDeviceConnectListener;
import com.fenlazo.support.ble.listener.OnHeartRateConnectListener;
import com.fenlazo.support.ble.listener.OnHeartRateDataReceiveListener;
import com.fenlazo.support.manager.UserDataManager;
import com.fenlazo.support.train.listener.OnTrainDataChangedListener;
import com.fenlazo.support.train.listener.OnTrainDevicesConnectListener;
import com.fenlazo.support.utils.LogUtils;

import java.util.HashMap;

/**
 * 管理
 * 注意点，
 * 1、需要单例使用，否则会有重复数据收发
 * 2、尽可能不要有两个重复的实例对象，内部有蓝牙连接监听接口，两个或者以上会出现混乱现象
 */
@Deprecated
public class TrainManager {
    private final String TAG = getClass().getSimpleName();
    private static volatile TrainManager manager;
    private AppBleManager appBleManager;
    private static final int MSG_WHAT_HEART_RATE_RECONNECT = 2;
    private static final int MSG_WHAT_BIKE_RECONNECT = 4;
    private static final int MSG_WHAT_NOTIFY_DATA_CHANGED = 5;
    /**
     * Retry delay after a failed connect. A bike or heart-rate disconnect that was not requested
     * retries after TIME_DELAY_MILLIS_DISCONNECT_RECONNECT instead.
     */
    private static final int TIME_DELAY_MILLIS_CONNECT_FAIL = 5000;
    /**
     * Period of the self-reposting MSG_WHAT_NOTIFY_DATA_CHANGED timer, which keeps the UI
     * refreshing while no device is sending data.
     */
    private static final int TIME_DELAY_WHEN_BIKE_AND_HEARTRATE_UNCONNECT = 1000;
    private static final int TIME_DELAY_MILLIS_DISCONNECT_RECONNECT = 3000;
    private boolean isPause = false;        // 是否处于暂停状态
    private int resist;                     // 阻力
    private int rpm, power;                 // 转速、功率
    private double speedPerHourKM;                // 每小时公里数
    private boolean isWoman = false;    // 是否是女性
    private boolean isBikeConnected = false;        // 单车是否连接
    private boolean isHeartRateConnected = false;   // 心率带是否连接
    private int heartRate = 0;              // 当前心率值
    private double totalDistance = 0;       // 总里程
    private double totalCalorie = 0;        // 总卡路里
    /**
     * Grows only inside notifyDataChanged by the time since its previous call, and only while not
     * paused.
     */
    private long totalTime = 0;             // 总共计时时间，单位毫秒
    /**
     * Updated on every notifyDataChanged even while paused, so time spent paused is never added to
     * totalTime later.
     */
    private long lastReportTime = 0;        // 上一次数据上报时间
    private boolean isEnableLog = false;    // 是否开启日志
    private boolean isNeedConnectHeartRate = true; // 是否需要连接心跳设备，默认是需要
    private double userWeight = 70;         // 用户体重，只是默认值
    private boolean isHeartRateAutoConnectEnable = true; // 心率带断连接之后是否启动自动重连,默认是true
    private boolean isBikeAutoConnectEnable = true;
    /**
     * totalBikeCount and totalPower give avgPower; totalHeartRate and totalHeartRateCount give
     * avgHeart. startTrain resets all four.
     */
    private int totalBikeCount = 0;
    private long totalHeartRate = 0;
    private long totalPower = 0;
    private int totalHeartRateCount = 0;
    private int avgPower = 0, avgHeart = 0;
    private String pairBikeMac, pairHeartRateMac;

    /**
     * Field initializers run before this body, so the anonymous listeners and the handler already
     * exist when they are registered here. Each instance adds its own set to the shared
     * AppBleManager, and only destroy removes them.
     */
    public TrainManager(OnTrainDataChangedListener onTrainDataChangedListener, OnTrainDevicesConnectListener onTrainDevicesConnectListener) {
        this.onTrainDataChangedListener = onTrainDataChangedListener;
        this.onTrainDevicesConnectListener = onTrainDevicesConnectListener;
        appBleManager = AppBleManager.getManager();
        appBleManager.addOnBikeConnectListener(onBikeConnectListener);
        appBleManager.addOnHeartRateConnectListener(onHeartRateConnectListener);
        appBleManager.addOnBikeDataReceiveListener(onBikeDataReceiveListener);
        appBleManager.addOnHeartRateDataReceiveListener(onHeartRateDataReceiveListener);
    }

    public TrainManager(OnTrainDataChangedListener onTrainDataChangedListener, OnTrainDevicesConnectListener onTrainDevicesConnectListener, boolean isEnableLog) {
        this(onTrainDataChangedListener, onTrainDevicesConnectListener);
        this.isEnableLog = isEnableLog;
    }

    public TrainManager(OnTrainDataChangedListener onTrainDataChangedListener, OnTrainDevicesConnectListener onTrainDevicesConnectListener, boolean isEnableLog, boolean isNeedConnectHeartRate) {
        this(onTrainDataChangedListener, onTrainDevicesConnectListener, isEnableLog);
        this.isNeedConnectHeartRate = isNeedConnectHeartRate;
    }

    /**
     * 断开所有设备并移除蓝牙监听
     */
    public void destroy() {
        // stopTrain does not unregister these listeners, so call this when the instance is
        // discarded.
        appBleManager.disconnectAllDevice();
        appBleManager.removeOnBikeConnectListener(onBikeConnectListener);
        appBleManager.removeOnBikeDataReceiveListener(onBikeDataReceiveListener);
        appBleManager.removeOnHeartRateConnectListener(onHeartRateConnectListener);
        appBleManager.removeOnHeartRateDataReceiveListener(onHeartRateDataReceiveListener);
    }

    /**
     * 开始训练
     */
    public void startTrain(boolean isWoman, double userWeight) {
        this.isWoman = isWoman;
        // Weights outside the open range 10 to 200 are ignored and the previous value is kept. For
        // example, 250 leaves the default of 70 in place.
        if (userWeight > 10 && userWeight < 200)
            this.userWeight = userWeight;
        autoConnectBike();
        if (isNeedConnectHeartRate) {
            // The heart-rate connect starts 3000 ms after the bike connect. autoConnectHeartRate
            // checks isNeedConnectHeartRate again when it runs.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    autoConnectHeartRate();
                }
            }, TIME_DELAY_MILLIS_DISCONNECT_RECONNECT);
        }
        // Restarting the clock here means totalTime counts from this call rather than from the
        // previous session.
        lastReportTime = SystemClock.elapsedRealtime();
        totalTime = 0;
        totalCalorie = 0;
        totalDistance = 0;
        heartRate = 0;
        resist = 0;
        rpm = 0;
        power = 0;
        speedPerHourKM = 0;
        totalPower = 0;
        totalBikeCount = 0;
        totalHeartRate = 0;
        totalHeartRateCount = 0;
        avgPower = 0;
        avgHeart = 0;
        // Starts the one-second refresh loop, which keeps running until a notify-success callback
        // removes the pending message.
        handler.sendEmptyMessage(MSG_WHAT_NOTIFY_DATA_CHANGED);
    }

    public void disConnectBike() {
        // Pending reconnects are cancelled first so that a queued retry cannot reconnect the bike
        // right after this call.
        handler.removeMessages(MSG_WHAT_BIKE_RECONNECT);
        appBleManager.disConnectBike();
    }

    public void disConnectHeartRate() {
        handler.removeMessages(MSG_WHAT_HEART_RATE_RECONNECT);
        appBleManager.disConnectHeartRate();
    }

    /**
     * 停止锻炼，断掉连接
     */
    public void stopTrain() {
        LogUtils.d("AppBleManager", "stopTrain");
        // A null token clears every pending message and runnable, including the delayed heart-rate
        // connect and the refresh loop.
        handler.removeCallbacksAndMessages(null);
        appBleManager.disconnectAllDevice();
        appBleManager.destroy();
    }

    /**
     * 暂停锻炼
     */
    public void pauseTrain() {
        // While paused, live values still update, but distance, calories, totals used for averages
        // and totalTime stop growing.
        isPause = true;
    }

    /**
     * 恢复锻炼
     */
    public void resumeTrain() {
        isPause = false;
    }

    /**
     * 大小车的连接监听接口
     */
    private OnDeviceConnectListener onBikeConnectListener = new OnDeviceConnectListener() {
        @Override
        public void onDeviceStartConnect(String mac) {
        }

        @Override
        public void onDeviceConnected(BleDevice bleDevice, boolean alreadyConnected, BleDeviceInfo deviceInfo) {
            String mac = bleDevice.getMac();
            String pairBikeMac = UserDataManager.getManager().getPairBikeMac();
            // With no paired bike stored, any bike that connects is accepted. Otherwise a bike
            // with a different MAC is disconnected at once.
            if (TextUtils.isEmpty(pairBikeMac) || TextUtils.equals(mac, pairBikeMac)) {
                isBikeConnected = true;
                if (onTrainDevicesConnectListener != null)
                    onTrainDevicesConnectListener.onDeviceConnected(bleDevice, false, deviceInfo);
            } else {
                appBleManager.disConnect(bleDevice);
            }
        }

        @Override
        public void onDeviceOpenNotifyStarted(String mac) {

        }

        @Override
        public void onDeviceOpenNotifySuccess(String mac) {
            String pairBikeMac = UserDataManager.getManager().getPairBikeMac();
            if (TextUtils.isEmpty(pairBikeMac) || TextUtils.equals(mac, pairBikeMac)) {
                // Once the paired bike sends notifications, its packets drive notifyDataChanged,
                // so the timer-driven refresh is stopped.
                handler.removeMessages(MSG_WHAT_NOTIFY_DATA_CHANGED);
            } else {
                appBleManager.disConnect(mac);
            }
        }

        @Override
        public void onDeviceOpenNotifyFailure(String currentConnectMac, AppBleException exception) {
            if (onTrainDevicesConnectListener != null)
                onTrainDevicesConnectListener.onDeviceConnectFail(exception);
        }

        @Override
        public void onDeviceDisConnected(BleDevice bleDevice, boolean isActiveDisConnected) {
            // Live values are zeroed and pushed right away so the UI does not keep showing the
            // last cadence and power.
            resist = 0;
            rpm = 0;
            power = 0;
            notifyDataChanged();
            if (onTrainDevicesConnectListener != null)
                onTrainDevicesConnectListener.onDeviceDisConnected(isActiveDisConnected);
            // Only a disconnect that was not requested clears isBikeConnected and schedules a
            // reconnect in 3000 ms. The refresh timer restarts only if the heart-rate strap is
            // also down.
            if (!isActiveDisConnected) {
                isBikeConnected = false;
                if (!isHeartRateConnected) {
                    handler.sendEmptyMessageDelayed(MSG_WHAT_NOTIFY_DATA_CHANGED, TIME_DELAY_WHEN_BIKE_AND_HEARTRATE_UNCONNECT);
                }
                handler.sendEmptyMessageDelayed(MSG_WHAT_BIKE_RECONNECT, TIME_DELAY_MILLIS_DISCONNECT_RECONNECT);
            }
        }

        @Override
        public void onDeviceConnectFail(BleDevice bleDevice, AppBleException exception) {
            if (onTrainDevicesConnectListener != null) {
                onTrainDevicesConnectListener.onDeviceConnectFail(exception);
            }
            // A bike connect failure is always retried after 5000 ms; no flag is checked on this
            // path.
            handler.sendEmptyMessageDelayed(MSG_WHAT_BIKE_RECONNECT, TIME_DELAY_MILLIS_CONNECT_FAIL);
        }
    };

    /**
     * 心率带连接监听
     */
    private OnHeartRateConnectListener onHeartRateConnectListener = new OnHeartRateConnectListener() {
        @Override
        public void onHeartRateStartConnect(String mac) {

        }

        @Override
        public void onHeartRateConnected(HeartRateBleDevice heartRateBleDevice, int status) {
            String mac = heartRateBleDevice.getMac();
            String pairHeartRateMac = UserDataManager.getManager().getPairHeartRateMac();
            // Same pairing filter as the bike: an empty stored MAC accepts any strap, and a
            // mismatching strap is disconnected.
            if (TextUtils.isEmpty(pairHeartRateMac) || TextUtils.equals(mac, pairHeartRateMac)) {
                if (onTrainDevicesConnectListener != null)
                    onTrainDevicesConnectListener.onHeartRateConnected(heartRateBleDevice, status);
            } else {
                appBleManager.disConnect(heartRateBleDevice);
            }
        }

        @Override
        public void onHeartRateOpenNotifyStarted(String mac) {

        }

        @Override
        public void onHeartRateOpenNotifySuccess(String mac) {
            // The strap counts as connected only once notifications are open, not on the connect
            // callback. Its data then drives refreshes, so the timer is stopped.
            isHeartRateConnected = true;
            handler.removeMessages(MSG_WHAT_NOTIFY_DATA_CHANGED);
        }

        @Override
        public void onHeartRateOpenNotifyFailure(String mac, AppBleException exception) {
            if (onTrainDevicesConnectListener != null)
                onTrainDevicesConnectListener.onHeartRateConnectFail(exception);
        }

        @Override
        public void onHeartRateDisConnected(HeartRateBleDevice heartRateBleDevice, boolean isActiveDisConnected) {
            String pairHeartRateMac = UserDataManager.getManager().getPairHeartRateMac();
            if (isEnableLog)
                Log.d(TAG, String.format(" heart rate disConnected ,pair mac: %s，device mac ：%s", pairHeartRateMac, heartRateBleDevice.getMac()));
            // Heart rate and the connected flag are reset only for the paired strap, or any strap
            // when none is paired. The outer listener callback and the reconnect below run in
            // either case.
            if (TextUtils.equals(pairHeartRateMac, heartRateBleDevice.getMac()) || TextUtils.isEmpty(pairHeartRateMac)) {
                if (isEnableLog)
                    Log.d(TAG, " heart rate disConnected reset heartRate to 0  ");
                heartRate = 0;
                notifyDataChanged();
                isHeartRateConnected = false;
                if (!isBikeConnected) {
                    // The refresh timer restarts only when neither device is connected, so the
                    // time display keeps moving with no data arriving.
                    isBikeConnected = false;
                    handler.sendEmptyMessageDelayed(MSG_WHAT_NOTIFY_DATA_CHANGED, TIME_DELAY_WHEN_BIKE_AND_HEARTRATE_UNCONNECT);
                }
            }
            if (onTrainDevicesConnectListener != null)
                onTrainDevicesConnectListener.onHeartRateDisConnected(isActiveDisConnected);
            // A reconnect is scheduled only for a disconnect that was not requested and while
            // auto-reconnect is enabled.
            if (!isActiveDisConnected && isHeartRateAutoConnectEnable)
                handler.sendEmptyMessageDelayed(MSG_WHAT_HEART_RATE_RECONNECT, TIME_DELAY_MILLIS_DISCONNECT_RECONNECT);
        }

        @Override
        public void onHeartRateConnectFail(HeartRateBleDevice heartRateBleDevice, AppBleException exception) {
            if (onTrainDevicesConnectListener != null)
                onTrainDevicesConnectListener.onHeartRateConnectFail(exception);
            if (isHeartRateAutoConnectEnable)
                handler.sendEmptyMessageDelayed(MSG_WHAT_HEART_RATE_RECONNECT, TIME_DELAY_MILLIS_CONNECT_FAIL);
        }
    };
    private OnBikeDataReceiveListener onBikeDataReceiveListener = new OnBikeDataReceiveListener() {
        // Time of the previous bike packet, kept inside this listener. startTrain does not reset
        // it.
        private long lastBikeReportTime = 0;
        private long now = SystemClock.elapsedRealtime();

        @Override
        public void onBikeDataReceived(String mac, int startStatus, int workLevel, int resist, int rpm, int power, int sportTime) {
            TrainManager.this.resist = resist;
            // A start status of zero or less is treated as stopped, so rpm and power are forced to
            // 0 while resistance is still taken from the packet.
            if (startStatus <= 0) {
                TrainManager.this.rpm = 0;
                TrainManager.this.power = 0;
            } else {
                TrainManager.this.rpm = rpm;
                TrainManager.this.power = power;
            }
            now = SystemClock.elapsedRealtime();
            // The first packet only sets the time baseline and returns, so speed and totals start
            // with the second packet and nothing is notified yet.
            if (lastBikeReportTime == 0) {
                lastBikeReportTime = now;
                return;
            }
            // Speed comes from the already-filtered rpm. For example, rpm 60 gives 60 × 262.80 ×
            // 2π × 0.23 / 1000 ≈ 22.79.
            TrainManager.this.speedPerHourKM = TrainManager.this.rpm * 262.80 * 2 * Math.PI * 0.23 / 1000;
            long timeDiff = now - lastBikeReportTime; // 距上次上报的时间差，单位毫秒
            lastBikeReportTime = now;
            // Negative gaps and gaps over 120 s are dropped without adding to totals or notifying.
            // The baseline has already moved, so the next packet measures from now.
            if (timeDiff < 0 || timeDiff > 120 * 1000) return;
            // 计算累计值，里程和卡路里
            double calorie = 0, mileage = 0;
            if (!isPause) {
                // Calories and distance accrue only for power from 1 to 1000. For example, a man
                // at 70 kg, power 100 and 1000 ms gives (0.028 + 0.1) × 70 × 1000 / 60 / 1000 ≈
                // 0.149.
                if (TrainManager.this.power > 0 && TrainManager.this.power <= 1000) {
                    if (isWoman) {
                        calorie = (0.024F + TrainManager.this.power * 0.001F) * userWeight * timeDiff / 60 / 1000;
                    } else {
                        calorie = (0.028F + TrainManager.this.power * 0.001F) * userWeight * timeDiff / 60 / 1000;
                    }
                    // With rpm 60 over 1000 ms, this adds about 22786.9 × 1000 / 3600 / 1000 ≈
                    // 6.33 to totalDistance.
                    mileage = TrainManager.this.rpm * 262.80F * 2 * (float) Math.PI * 0.23F * timeDiff / 3600 / 1000;
                }
                if (calorie > 0)
                    totalCalorie += calorie;
                if (mileage > 0)
                    totalDistance += mileage;
                // Every unpaused packet counts toward avgPower, including packets with power 0 or
                // above 1000.
                totalPower = totalPower + TrainManager.this.power;
                totalBikeCount++;
            }
            notifyDataChanged();
        }

        @Override
        public void onGudongDataReceived(int resist, int rpm) {

        }
    };


    /**
     * 处理信息
     * 1、重连操作
     * 2、定时刷新数据
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            // Runs on the main looper, so reconnect attempts and timer refreshes always happen on
            // the UI thread.
            switch (what) {
                case MSG_WHAT_NOTIFY_DATA_CHANGED: // 刷新界面
                    if (isEnableLog)
                        Log.d(TAG, "notify data changed");
                    try {
                        notifyDataChanged();
                        // The loop re-arms itself every 1000 ms. If notifyDataChanged throws, the
                        // exception is swallowed and no new message is posted, so the loop stops.
                        handler.sendEmptyMessageDelayed(MSG_WHAT_NOTIFY_DATA_CHANGED, TIME_DELAY_WHEN_BIKE_AND_HEARTRATE_UNCONNECT);
                    } catch (Exception e) {
                    }
                    break;
                case MSG_WHAT_HEART_RATE_RECONNECT: // 心率带重连
                    if (isEnableLog)
                        Log.d(TAG, "heart rate  reconnect");
                    autoConnectHeartRate();
                    break;
                case MSG_WHAT_BIKE_RECONNECT: // 单车重连
                    if (isEnableLog)
                        Log.d(TAG, "bike  reconnect");
                    autoConnectBike();
                    break;
            }
        }
    };

    /**
     * 自动连接已配对的单车
     */
    public void autoConnectBike() {
        // Clearing any queued retry first means a direct call and a scheduled retry do not both
        // fire.
        handler.removeMessages(MSG_WHAT_BIKE_RECONNECT);
        pairBikeMac = UserDataManager.getManager().getPairBikeMac();
        if (!TextUtils.isEmpty(pairBikeMac)) {
            int connectState = appBleManager.getConnectState(pairBikeMac);
            // A connect is requested only when the paired bike's state is 0; any other state
            // leaves it alone. With no paired MAC, nothing happens.
            if (connectState == 0) // 未连接
                appBleManager.connectBike(pairBikeMac);
        }
    }

    /**
     * 自动连接heart rate
     */
    public void autoConnectHeartRate() {
        // A pending message that fires after isNeedConnectHeartRate became false reaches this
        // check and does nothing.
        handler.removeMessages(MSG_WHAT_HEART_RATE_RECONNECT);
        if (isNeedConnectHeartRate) {
            pairHeartRateMac = UserDataManager.getManager().getPairHeartRateMac();
            if (!TextUtils.isEmpty(pairHeartRateMac)) {
                int connectState = appBleManager.getConnectState(pairHeartRateMac);
                if (connectState == 0) // 未连接
                    appBleManager.connectHeartRate(pairHeartRateMac);
            }
        }
    }

    /**
     * 设置心率带断连之后是否启动自动重连接
     */
    public void setHeartRateAutoConnectEnable(boolean isHeartRateAutoConnectEnable) {
        this.isHeartRateAutoConnectEnable = isHeartRateAutoConnectEnable;
        // Disabling cancels any queued heart-rate retry. Enabling schedules one attempt after 5000
        // ms, which only connects if the strap is paired and currently unconnected.
        handler.removeMessages(MSG_WHAT_HEART_RATE_RECONNECT);
        if (isHeartRateAutoConnectEnable)
            handler.sendEmptyMessageDelayed(MSG_WHAT_HEART_RATE_RECONNECT, TIME_DELAY_MILLIS_CONNECT_FAIL);
    }


    /**
     * heart rate received
     */
    private OnHeartRateDataReceiveListener onHeartRateDataReceiveListener = new OnHeartRateDataReceiveListener() {
        @Override
        public void onHeartRateDataReceived(String mac, int heartRate, int m) {
            TrainManager.this.heartRate = heartRate;
            // The live value is always shown, but only positive readings taken while not paused
            // count toward avgHeart.
            if (!isPause) {
                if (TrainManager.this.heartRate > 0) {
                    totalHeartRateCount++;
                    totalHeartRate = totalHeartRate + heartRate;
                }
            }
            notifyDataChanged();
        }
    };

    /**
     * 通知训练数据发生改变，外部UI刷新
     */
    private void notifyDataChanged() {
        long now = SystemClock.elapsedRealtime();
        if (!isPause) {
            // The gap is the time since the previous notify from any source: bike packet,
            // heart-rate packet, disconnect or timer tick.
            long timeDiff = now - lastReportTime;
            totalTime += timeDiff;
        }
        lastReportTime = now;
        if (totalBikeCount > 0) {
            // Integer truncation: totalPower 250 over 3 packets gives avgPower 83. Averages keep
            // their last value while no new samples arrive.
            avgPower = (int) (totalPower * 1.0 / totalBikeCount);
        }
        if (totalHeartRateCount > 0)
            avgHeart = (int) (totalHeartRate * 1.0 / totalHeartRateCount);
        if (onTrainDataChangedListener != null)
            onTrainDataChangedListener.onTrainDataChanged(resist, rpm, power, speedPerHourKM, totalDistance, totalCalorie, totalTime, heartRate, avgPower, avgHeart);
    }

    /**
     * 训练数据变化监听
     */
    private OnTrainDataChangedListener onTrainDataChangedListener;

    /**
     * 蓝牙连接状态监听
     */
    private OnTrainDevicesConnectListener onTrainDevicesConnectListener;

    /**
     * Affects only later calls to startTrain and autoConnectHeartRate. It neither connects nor
     * disconnects the strap by itself.
     */
    public void setIsNeedConnectHeartRate(boolean isNeedConnectHeartRate) {
        this.isNeedConnectHeartRate = isNeedConnectHeartRate;
    }


    public HashMap<String, String> getSportDataMap() {
        return sportDataJson;
    }

    public void setLastSportData(int mResist, int mRpm
            , int mPower, int mHeartRate, float mSpeedKmph
            , int mDistanceM, long mCalori, double mTimeS
            , long mTimeTotalMiS, long mPowerTotal, long mHeartRateTotal
            , long mCountTotal, int mPowerAvg, int mHeartRateAvg, String pairBike, String currentBikeAddress, String pairHeart) {

    }

    private HashMap<String, String> sportDataJson = new HashMap<>();
}
