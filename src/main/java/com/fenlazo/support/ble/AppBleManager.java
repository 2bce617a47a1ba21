/*
 * Wraps the FastBle BleManager singleton so the app can find, connect to and stream data from
 * several kinds of fitness devices, and keeps separate connect and data listener lists for each
 * kind. A connect request runs on a new thread below API 21. From API 21 up it is queued on a
 * main-looper Handler with a 500 ms delay. A BleGattCallback for that device kind then tracks the
 * MAC in connectingMac, tells listeners about the link, and opens notifications on the
 * characteristic chosen for that kind, sometimes after a read/write handshake. The notify
 * callbacks parse or forward frames to the data listeners. init(Application) must run before
 * scanning or connecting. Disconnects stop notifications first and then schedule a second, delayed
 * disconnect attempt.
 */
package com.fenlazo.support.ble;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.bluetooth.BleBluetooth;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.HexUtil;
import com.fenlazo.support.bean.BleDeviceInfo;
import com.fenlazo.support.ble.bean.BikeBleDevice;
import com.fenlazo.support.ble.bean.FLDIYDevice;
import com.fenlazo.support.ble.bean.HeartRateBleDevice;
import com.fenlazo.support.ble.bean.WristBallDevice;
import com.fenlazo.support.ble.callback.HeartRateNotifyCallback;
import com.fenlazo.support.ble.callback.YSDeviceBleGattCallback;
import com.fenlazo.support.ble.callback.YSDeviceNotifyCallback;
import com.fenlazo.support.ble.exception.AppBleException;
import com.fenlazo.support.ble.listener.OnBikeAndHeartRateScanListener;
import com.fenlazo.support.ble.listener.OnBikeDataReceiveListener;
import com.fenlazo.support.ble.listener.OnDeviceConnectListener;
import com.fenlazo.support.ble.listener.OnDeviceDataReceivedListener;
import com.fenlazo.support.ble.listener.OnFLDIYConnectListener;
import com.fenlazo.support.ble.listener.OnFlDiyDataReceiveListener;
import com.fenlazo.support.ble.listener.OnHeartRateConnectListener;
import com.fenlazo.support.ble.listener.OnHeartRateDataReceiveListener;
import com.fenlazo.support.ble.listener.OnWristBallConnectListener;
import com.fenlazo.support.ble.listener.OnWristBallDataReceiveListener;
import com.fenlazo.support.ble.listener.OnWristBallScanListener;
import com.fenlazo.support.manager.UserDataManager;
import com.fenlazo.support.utils.AppUtils;
import com.fenlazo.support.utils.LogUtils;
import com.fenlazo.support.utils.LorlavexBleUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * One process-wide instance, reached through getManager(). Every field below belongs to that
 * single instance, so listeners registered by one screen also receive events for connects started
 * by another.
 */
public class AppBleManager {
    public static final String TAG = "AppBleManager";
    /**
     * Static and shared. enableLog() sets it together with the library's own logging. It gates
     * only the direct Log.d calls; log() always goes to LogUtils whatever this flag holds.
     */
    private static boolean isEnableLog = true;
    /**
     * Prefixes are compared against name.toLowerCase() with startsWith, so they must stay
     * lowercase. getConnectedBike, getConnectedHeartRate and disConnectWristBall use this one to
     * split connected devices into bikes and everything else.
     */
    public static final String BLE_BIKE_NAME_PREFIX_LOWER_CASE = "lorlavex";
    public static final String BLE_TREADMILL_NAME_PREFIX_LOWER_CASE = "yspb";
    public static final String BLE_ELLIPTICAL_NAME_PREFIX_LOWER_CASE = "yse";
    /**
     * openEllipticalNotify checks this prefix to skip the handshake and subscribe straight to
     * fff0/fff1.
     */
    public static final String BLE_ELLIPTICAL_EW_NAME_PREFIX_LOWER_CASE = "ew-ep";
    public static final String BLE_ELLIPTICAL_STEPPER_NAME_PREFIX_LOWER_CASE = "yst";
    public static final String BLE_ROWING_MACHINE_NAME_PREFIX_LOWER_CASE = "ysr";
    public static final String BLE_AB_ROLLER_NAME_PREFIX_LOWER_CASE = "jfl";
    /**
     * Configured when the singleton is built, before init() runs: a 20000 ms connect timeout and
     * setReConnectCount(2, 15000). setBleManager can replace it, and the replacement keeps only
     * the settings it already carries.
     */
    private BleManager bleManager = BleManager.getInstance().setConnectOverTime(20000).setReConnectCount(2, 15000);
    private boolean scanHeartRateOnly = false;

    /**
     * Each connect kind has its own what code, so removeMessages can drop a pending connect of one
     * kind without touching the others. The values must stay distinct from one another.
     */
    private static final int MSG_WHAT_CONNECT_BIKE = 17;
    private static final int MSG_WHAT_CONNECT_HEART_RATE = 18;
    /**
     * The scan timeout that init() puts in the first scan rule. Every scan(...) overload replaces
     * that rule with its own timeout.
     */
    public static final int DEFAULT_SCAN_TIME_OUT = 5000;
    private static final int MSG_WHAT_CONNECT_FL = 19;
    private static final int MSG_WHAT_CONNECT_WRIST_BALL = 20;
    private static final int MSG_WHAT_CONNECT_AB_ROLLER = 21;
    private static final int MSG_WHAT_CONNECT_ROWING_MACHINE = 22;
    private static final int MSG_WHAT_CONNECT_TREADMILL = 23;
    private static final int MSG_WHAT_CONNECT_ELLIPTICAL = 24;
    /**
     * The connect codes carry a MAC String as obj. This one carries the BleDevice to disconnect
     * again.
     */
    private static final int MSG_WHAT_RETRY_TO_DISCONNECT_DEVICE = 25;

    /**
     * Copy-on-write lists let every loop below iterate a snapshot. A listener may therefore add or
     * remove listeners while it is being called, and registration may happen from any thread.
     */
    private CopyOnWriteArrayList<OnBikeAndHeartRateScanListener> onBikeAndHeartRateScanListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<OnWristBallScanListener> onWristBallScanListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<OnWristBallConnectListener> onWristBallConnectListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<OnFLDIYConnectListener> onFLDIYConnectListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<OnDeviceConnectListener> onBikeConnectListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<OnDeviceConnectListener> onAbRollerConnectListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<OnDeviceDataReceivedListener> onAbRollerDataReceiveListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<OnDeviceConnectListener> onRowingMachineConnectListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<OnDeviceDataReceivedListener> onRowingMachineDataReceiveListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<OnDeviceConnectListener> onTreadmillConnectListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<OnDeviceDataReceivedListener> onTreadmillDataReceiveListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<OnDeviceConnectListener> onEllipticalConnectListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<OnDeviceDataReceivedListener> onEllipticalDataReceiveListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<OnHeartRateConnectListener> onHeartRateConnectListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<OnBikeDataReceiveListener> onBikeDataReceiveListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<OnHeartRateDataReceiveListener> onHeartRateDataReceiveListeners = new CopyOnWriteArrayList<>();
    /**
     * The data lists are fed from the notify callbacks below. Bike and wrist ball data listeners
     * are called directly on whatever thread delivers the frame, not posted to the main thread.
     */
    private CopyOnWriteArrayList<OnWristBallDataReceiveListener> OnWristBallDataReceiveListeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<OnFlDiyDataReceiveListener> OnFLDataReceiveListeners = new CopyOnWriteArrayList<>();
    /**
     * Main-looper handler that performs queued connects and the delayed disconnect retry. The
     * notify and gatt callbacks post listener calls through it so they run on the main thread. It
     * is also handed to the YSDevice and heart rate callbacks for the same purpose.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null == msg) {
                return;
            }
            Object obj = msg.obj;
            // A message without obj is dropped, so a connect queued with a null MAC never reaches
            // the library. Each case also checks the obj type before casting it.
            if (null == obj) {
                return;
            }
            switch (msg.what) {
                case MSG_WHAT_CONNECT_BIKE: {
                    if (obj instanceof String) {
                        String bikeMac = (String) msg.obj;
                        // A new callback is made per attempt and bound to the requested MAC.
                        // connectingMac is therefore updated with that MAC even when the library
                        // reports no device.
                        bleManager.connect(bikeMac, new BikeBleGattCallback(bikeMac));
                    }
                    break;
                }
                case MSG_WHAT_CONNECT_HEART_RATE: {
                    if (obj instanceof String) {
                        String heartRateMac = (String) msg.obj;
                        // The heart rate callback shares connectingMac and the listener list with
                        // this class, so getConnectState also sees heart rate connects that are in
                        // progress.
                        bleManager.connect(heartRateMac, new HeartRateBleGattCallback(heartRateMac, mainHandler, connectingMac, onHeartRateConnectListeners));
                    }
                    break;
                }
                case MSG_WHAT_CONNECT_FL: {
                    if (obj instanceof String) {
                        String flMac = (String) msg.obj;
                        // The FL and wrist ball callbacks take only the MAC. They reach
                        // connectingMac, the handler and their listener lists through the
                        // enclosing instance.
                        bleManager.connect(flMac, new FLBleGattCallback(flMac));
                    }
                    break;
                }
                case MSG_WHAT_CONNECT_WRIST_BALL: {
                    if (obj instanceof String) {
                        String wristBallMac = (String) msg.obj;
                        bleManager.connect(wristBallMac, new WristBallBleGattCallback(wristBallMac));
                    }
                    break;
                }
                case MSG_WHAT_CONNECT_AB_ROLLER:
                    if (obj instanceof String) {
                        String abRollerMac = (String) msg.obj;
                        LogUtils.d("健腹轮", "开始连接");
                        // Goes through connectAbRollerReal, which reports an existing link instead
                        // of reconnecting when the MAC is already connected.
                        connectAbRollerReal(abRollerMac);
                    }
                    break;
                case MSG_WHAT_CONNECT_ROWING_MACHINE:
                    if (obj instanceof String) {
                        String rowingMachineMac = (String) msg.obj;
                        // The Function3 runs once the YSDevice callback hands over the ready link.
                        // Its Boolean argument is forwarded as ifBleFtms, which picks either the
                        // standard fitness machine characteristic or the fff0/fff4 pair.
                        bleManager.connect(rowingMachineMac,
                                new YSDeviceBleGattCallback(rowingMachineMac, connectingMac, onRowingMachineConnectListeners, mainHandler,
                                        new Function3<BleDevice, BluetoothGatt, Boolean, Unit>() {
                                            @Override
                                            public Unit invoke(BleDevice bleDevice, BluetoothGatt bluetoothGatt, Boolean integer) {
                                                openRowingMachineNotify(bleDevice, integer);
                                                return null;
                                            }
                                        }));
                    }
                    break;
                case MSG_WHAT_CONNECT_TREADMILL:
                    if (obj instanceof String) {
                        String treadmillMac = (String) msg.obj;
                        // The treadmill and elliptical variants also forward the BluetoothGatt, so
                        // their notify methods can search the discovered services for an fff1
                        // characteristic.
                        bleManager.connect(treadmillMac,
                                new YSDeviceBleGattCallback(treadmillMac, connectingMac, onTreadmillConnectListeners, mainHandler,
                                        new Function3<BleDevice, BluetoothGatt, Boolean, Unit>() {
                                            @Override
                                            public Unit invoke(BleDevice bleDevice, BluetoothGatt bluetoothGatt, Boolean integer) {
                                                openTreadmillNotify(bleDevice, bluetoothGatt, integer);
                                                return null;
                                            }
                                        }));
                    }
                    break;
                case MSG_WHAT_CONNECT_ELLIPTICAL:
                    if (obj instanceof String) {
                        String ellipticalMac = (String) msg.obj;
                        bleManager.connect(ellipticalMac,
                                new YSDeviceBleGattCallback(ellipticalMac, connectingMac, onEllipticalConnectListeners, mainHandler,
                                        new Function3<BleDevice, BluetoothGatt, Boolean, Unit>() {
                                            @Override
                                            public Unit invoke(BleDevice bleDevice, BluetoothGatt bluetoothGatt, Boolean integer) {
                                                openEllipticalNotify(bleDevice, bluetoothGatt, integer);
                                                return null;
                                            }
                                        }));
                    }
                    break;
                // Runs 1000 ms after disConnect(BleDevice). If the library still lists the MAC as
                // connected, it calls disconnect() directly on the library's BluetoothGatt. If the
                // first disconnect has already finished, nothing happens. Any exception is
                // swallowed, and the case falls through into default, which only breaks.
                case MSG_WHAT_RETRY_TO_DISCONNECT_DEVICE:
                    if (obj instanceof BleDevice) {
                        try {
                            BleDevice bleDevice = (BleDevice) obj;
                            String mac = bleDevice.getMac();
                            // A null or empty MAC skips the retry entirely.
                            if (!TextUtils.isEmpty(mac))
                                if (bleManager.isConnected(mac)) {
                                    BleBluetooth bleBluetooth = bleManager.getBleBluetooth(bleDevice);
                                    if (bleBluetooth != null) {
                                        BluetoothGatt bluetoothGatt = bleBluetooth.getBluetoothGatt();
                                        if (bluetoothGatt != null) {
                                            bluetoothGatt.disconnect();
                                            log("disConnect(),断开失败，重新断开" + mac);
                                        } else {
                                            log("disConnect(),断开失败，" + mac + ",bluetoothGatt null");
                                        }
                                    } else {
                                        log("disConnect(),断开失败，" + mac + ",bleBluetooth null");
                                    }
                                }
                        } catch (Exception e) {
                        }
                    }
                default:
                    break;
            }
        }
    };
    /**
     * Internal listener handed to the scan callback. Raw LE scan hits are only logged, while
     * scanning, started and finished events are copied to every registered scan listener. Each
     * listener call sits in its own try, so one throwing listener does not keep the rest from
     * hearing the event.
     */
    private OnBikeAndHeartRateScanListener onBikeAndHeartRateScanListener = new OnBikeAndHeartRateScanListener() {
        @Override
        public void onBikeLeScan(BikeBleDevice bikeBleDevice) {
            if (isEnableLog)
                Log.d(TAG, String.format("scan onBikeLeScan name: %s , mac: %s , scanRecord: %s",
                        bikeBleDevice.getName(), bikeBleDevice.getMac(), HexUtil.formatHexString(bikeBleDevice.getScanRecord())));
        }

        @Override
        public void onHeartRateLeScan(HeartRateBleDevice heartRateBleDevice) {
            if (isEnableLog)
                Log.d(TAG, String.format("scan onHeartRateLeScan name: %s , mac: %s , scanRecord: %s",
                        heartRateBleDevice.getName(), heartRateBleDevice.getMac(), HexUtil.formatHexString(heartRateBleDevice.getScanRecord())));
        }

        @Override
        public void onBikeScanning(BikeBleDevice bikeBleDevice) {
            for (OnBikeAndHeartRateScanListener onBikeAndHeartRateScanListener : onBikeAndHeartRateScanListeners) {
                try {
                    onBikeAndHeartRateScanListener.onBikeScanning(bikeBleDevice);
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void onHeartRateScanning(HeartRateBleDevice heartRateBleDevice) {
            for (OnBikeAndHeartRateScanListener onBikeAndHeartRateScanListener : onBikeAndHeartRateScanListeners) {
                try {
                    onBikeAndHeartRateScanListener.onHeartRateScanning(heartRateBleDevice);
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void onBikeAndHeartRateScanFinished(ArrayList<BikeBleDevice> bikeBleDevices, ArrayList<HeartRateBleDevice> heartRateBleDevices) {
            // With logging enabled, both lists are dereferenced for the log line. The scan
            // callback must therefore pass lists, even empty ones, rather than null.
            if (isEnableLog)
                Log.d(TAG, String.format("scan onBikeAndHeartRateScanFinished bike count: %d , HeartRate count: %d ", bikeBleDevices.size(), heartRateBleDevices.size()));
            for (OnBikeAndHeartRateScanListener onBikeAndHeartRateScanListener : onBikeAndHeartRateScanListeners) {
                try {
                    onBikeAndHeartRateScanListener.onBikeAndHeartRateScanFinished(bikeBleDevices, heartRateBleDevices);
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void onBikeAndHeartRateScanStarted(boolean success) {
            if (isEnableLog)
                Log.d(TAG, "scan onBikeAndHeartRateScanStarted " + success);
            for (OnBikeAndHeartRateScanListener onBikeAndHeartRateScanListener : onBikeAndHeartRateScanListeners) {
                try {
                    onBikeAndHeartRateScanListener.onBikeAndHeartRateScanStarted(success);
                } catch (Exception e) {
                }
            }
        }
    };
    /**
     * Built once with the bike name prefix and false, and wired to the forwarding listener above.
     * scan() and scan(long) reuse it for every scan; the overloads that take a BleScanCallback
     * bypass it.
     */
    private BikeAndHeartRateBleScanCallback bikeAndHeartRateBleScanCallback = new BikeAndHeartRateBleScanCallback(onBikeAndHeartRateScanListener, BLE_BIKE_NAME_PREFIX_LOWER_CASE, false);

    /**
     * MACs whose connect has started but not finished. Gatt callbacks add a MAC in onStartConnect
     * and remove it on success, failure or disconnect. disConnect(BleDevice) and
     * disconnectAllDevice also remove entries. getConnectState reads this set to report 1.
     */
    private HashSet<String> connectingMac = new HashSet<>();

    public String searchBikeMac = "";

    public BleManager getBleManager() {
        return bleManager;
    }

    /**
     * Every later call in this class goes to the new instance. The connect timeout and reconnect
     * settings from the field initializer are not applied to it.
     */
    public void setBleManager(BleManager bleManager) {
        this.bleManager = bleManager;
    }

    private AppBleManager() {
        // do nothing
    }

    /**
     * Holder idiom: the JVM creates the instance when getManager() first touches this class, and
     * class initialization guarantees that creation happens once.
     */
    private static class AppBleManagerHolder {
        private static final AppBleManager sAppBleManager = new AppBleManager();
    }

    public static AppBleManager getManager() {
        return AppBleManager.AppBleManagerHolder.sAppBleManager;
    }

    /**
     * Must run before any scan or connect. It stores the Application in AppUtils.appContext,
     * initializes the library, and installs a scan rule with auto-connect off and the 5000 ms
     * timeout. Every scan(...) overload later replaces this rule.
     */
    public void init(Application application) {
        AppUtils.appContext = application;
        bleManager.init(application);
        BleScanRuleConfig bleScanRuleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(false)
                .setScanTimeOut(DEFAULT_SCAN_TIME_OUT)
                .build();
        bleManager.initScanRule(bleScanRuleConfig);
    }

    /**
     * Disconnects each connected device except those isAbRollerDevice matches. It then drops from
     * connectingMac every MAC the library does not report as connected. That also clears MACs that
     * are still mid-connect, so getConnectState reports 0 for them afterwards.
     */
    public void disconnectAllDevice() {
        log("disconnectAllDevice");
        List<BleDevice> allConnectedDevice = bleManager.getAllConnectedDevice();
        try {
            for (BleDevice bleDevice : allConnectedDevice) {
                // Per-device try, so a failure on one device does not stop the others from being
                // disconnected.
                try {
                    String name = bleDevice.getName();
                    String mac = bleDevice.getMac();
                    if (!LorlavexBleUtils.INSTANCE.isAbRollerDevice(name, mac)) {
                        disConnect(bleDevice);
                        log("disconnectAllDevice，非健腹轮断开 name-->" + name + ",mac-->" + mac);
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }
        try {
            // Removal goes through the Iterator because removing from the HashSet inside a
            // for-each loop would throw ConcurrentModificationException.
            Iterator<String> iterator = connectingMac.iterator();
            while (iterator.hasNext()) {
                String hisMac = iterator.next();
                if (!bleManager.isConnected(hisMac)) {
                    iterator.remove();
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Finds the connected device whose MAC matches case-insensitively and hands the first match to
     * disConnectForOta(BleDevice). An empty MAC, or one that is not connected, does nothing.
     */
    public void disConnectForOta(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        for (BleDevice bleDevice : bleManager.getAllConnectedDevice()) {
            if (mac.equalsIgnoreCase(bleDevice.getMac())) {
                disConnectForOta(bleDevice);
                break;
            }
        }
    }

    /**
     * A lighter disconnect that calls disconnect() straight on the device's BluetoothGatt. It
     * skips stopping notifications, removing the MAC from connectingMac, bleManager.disconnect and
     * the 1000 ms retry. The device must be non-null, because its MAC is read for the log first.
     */
    public void disConnectForOta(BleDevice device) {
        log("disConnectForOta-->" + device.getMac());
        BleBluetooth bleBluetooth = bleManager.getBleBluetooth(device);
        if (bleBluetooth != null) {
            BluetoothGatt bluetoothGatt = bleBluetooth.getBluetoothGatt();
            if (bluetoothGatt != null) {
                bluetoothGatt.disconnect();
            }
        }
    }

    /**
     * Reads service 180a, characteristic 2a25, which the Bluetooth standard assigns to Device
     * Information and Serial Number String. The raw bytes reach the callback unchanged.
     */
    public void readSn(BleDevice bleDevice, BleReadCallback callback) {
        bleManager.read(
                bleDevice,
                "0000180a-0000-1000-8000-00805f9b34fb",
                "00002a25-0000-1000-8000-00805f9b34fb",
                callback);
    }

    /**
     * Same as disconnectAllDevice, so an ab roller matched by isAbRollerDevice stays connected
     * after destroy.
     */
    public void destroy() {
        disconnectAllDevice();
    }

    /**
     * Cancels only while the library reports STATE_SCANNING, and ignores any exception. The scan
     * overloads rely on this to call it unconditionally before starting a new scan.
     */
    public void cancelScan() {
        try {
            BleScanState scanState = bleManager.getScanSate();
            if (BleScanState.STATE_SCANNING == scanState) {
                bleManager.cancelScan();
            }
        } catch (Exception e) {

        }
    }

    public void disableBluetooth() {
        bleManager.disableBluetooth();
    }

    public void enableBluetooth() {
        bleManager.enableBluetooth();
    }


    /**
     * Looks up the paired bike MAC saved in UserDataManager. With none saved, it returns false
     * without asking the library. isHeartRateConnected works the same way with the paired heart
     * rate MAC.
     */
    public boolean isBleBikeConnected() {
        String mac = UserDataManager.getManager().getPairBikeMac();
        if (!TextUtils.isEmpty(mac)) {
            return bleManager.isConnected(mac);
        }
        return false;
    }

    public boolean isHeartRateConnected() {
        String mac = UserDataManager.getManager().getPairHeartRateMac();
        if (!TextUtils.isEmpty(mac)) {
            return bleManager.isConnected(mac);
        }
        return false;
    }

    public boolean isBlueEnable() {
        return bleManager.isBlueEnable();
    }

    public boolean isSupportBle() {
        return bleManager.isSupportBle();
    }

    /**
     * A null or empty MAC returns false without calling the library.
     */
    public boolean isConnected(String mac) {
        if (!TextUtils.isEmpty(mac)) {
            return bleManager.isConnected(mac);
        }
        return false;
    }

    /**
     * Returns 2 when connected, 1 when the MAC is in connectingMac, and 0 otherwise. For example,
     * a MAC whose onStartConnect has run but whose connect has not yet succeeded or failed gives
     * 1. A null MAC fails isConnected and then falls through to the set lookup.
     */
    public int getConnectState(String mac) {
        if (isConnected(mac)) {
            return 2;
        } else if (connectingMac.contains(mac)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Starts from the library's state for the device and upgrades 0 to 1 only when the MAC is in
     * connectingMac. Every other library value is returned as is. The device must be non-null.
     */
    public int getConnectState(BleDevice bleDevice) {
        int connectState = bleManager.getConnectState(bleDevice);
        if (connectState == 0 && connectingMac.contains(bleDevice.getMac())) {
            return 1;
        }
        return connectState;
    }

    /**
     * Wraps the scanned device in a new BleDevice and asks the library directly, without
     * consulting connectingMac. A connect in progress is therefore not reported through the 1 that
     * getConnectState adds.
     */
    public int getHeartRateConnectState(HeartRateBleDevice heartRateBleDevice) {
        return bleManager.getConnectState(new BleDevice(heartRateBleDevice.getDevice()));
    }


    /**
     * Returns a fresh list, so callers can loop over it while disConnect changes the library's own
     * list. A null from the library becomes an empty list.
     */
    public ArrayList<BleDevice> getAllConnectedDevice() {
        ArrayList<BleDevice> devices = new ArrayList<>();
        List<BleDevice> allConnectedDevice = bleManager.getAllConnectedDevice();
        if (null != allConnectedDevice) {
            devices.addAll(allConnectedDevice);
        }
        return devices;
    }

    /**
     * This 10000 ms default differs from the 5000 ms used by init() and by scan(BleScanCallback).
     */
    public void scan() {
        scan(10 * 1000);
    }

    /**
     * Order matters: a running scan is cancelled before the rule is replaced and the next scan
     * starts. The new rule sets only the timeout, so the auto-connect choice made in init() gives
     * way to the builder's defaults. Results go to the shared internal callback and from there to
     * the registered scan listeners.
     */
    public void scan(long timeout) {
        BleScanRuleConfig bleScanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(timeout)
                .build();
        cancelScan();
        bleManager.initScanRule(bleScanRuleConfig);
        bleManager.scan(bikeAndHeartRateBleScanCallback);
    }

    /**
     * Results reach only the given callback; registered OnBikeAndHeartRateScanListeners hear
     * nothing from this scan.
     */
    public void scan(BleScanCallback callback) {
        scan(5 * 1000, callback);
    }

    /**
     * Same cancel, rule, scan order as scan(long). The rule stays in place for later scans until
     * another overload replaces it.
     */
    public void scan(long timeout, BleScanCallback callback) {
        BleScanRuleConfig bleScanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(timeout)
                .build();
        cancelScan();
        bleManager.initScanRule(bleScanRuleConfig);
        bleManager.scan(callback);
    }


    /**
     * First drops any connected heart rate device and any queued heart rate connect, so this path
     * leaves only the new MAC being connected.
     */
    public void connectHeartRate(final String heartRateMac) {
        log("connectHeartRate");
        disConnectHeartRate();
        // Below API 21 the connect runs at once on a new thread. From 21 up it is queued on the
        // main handler with a 500 ms delay. Calling again within that delay replaces the queued
        // message, because disConnectHeartRate removes pending heart rate connects.
        if (Build.VERSION.SDK_INT < 21) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    bleManager.connect(heartRateMac, new HeartRateBleGattCallback(heartRateMac, mainHandler, connectingMac, onHeartRateConnectListeners));
                }
            }.start();
        } else {
            Message msg = new Message();
            msg.what = MSG_WHAT_CONNECT_HEART_RATE;
            msg.obj = heartRateMac;
            mainHandler.sendMessageDelayed(msg, 500);
        }
    }

    /**
     * Records the MAC with type 4 through addMacType before connecting. On API 21+ it also removes
     * any queued ab roller connect, so only the latest MAC within the 500 ms window gets
     * connected.
     */
    public void connectAbRoller(final String mac) {
        LorlavexBleUtils.INSTANCE.addMacType(mac, 4);
        if (Build.VERSION.SDK_INT < 21) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    connectAbRollerReal(mac);
                }
            }.start();
        } else {
            mainHandler.removeMessages(MSG_WHAT_CONNECT_AB_ROLLER);
            Message msg = new Message();
            msg.what = MSG_WHAT_CONNECT_AB_ROLLER;
            msg.obj = mac;
            mainHandler.sendMessageDelayed(msg, 500);
        }

    }

    /**
     * If the MAC is already connected, it does not reconnect. It reports the existing link through
     * the callback with a BleDeviceInfo holding only the MAC, then fires notify success. Otherwise
     * it connects through connect(String, BleGattCallback), and the Function3 opens the notify
     * once the link is ready.
     */
    private void connectAbRollerReal(String mac) {
        YSDeviceBleGattCallback ysDeviceBleGattCallback = new YSDeviceBleGattCallback(mac, connectingMac, onAbRollerConnectListeners, mainHandler, new Function3<BleDevice, BluetoothGatt, Boolean, Unit>() {
            @Override
            public Unit invoke(BleDevice bleDevice, BluetoothGatt bluetoothGatt, Boolean integer) {
                openAbRollerNotify(bleDevice);
                return null;
            }
        });
        if (bleManager.isConnected(mac)) {
            // Recorded because this method runs on the main looper when queued, or on a worker
            // thread below API 21, and the callback is told which one.
            boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
            List<BleDevice> allConnectedDevice = getAllConnectedDevice();
            BleDeviceInfo bleDeviceInfo = null;
            for (BleDevice bleDevice : allConnectedDevice) {
                if (TextUtils.equals(mac, bleDevice.getMac())) {
                    bleDeviceInfo = new BleDeviceInfo();
                    bleDeviceInfo.setMac(mac);
                    ysDeviceBleGattCallback.postOnDeviceConnectedCallBack(bleDevice, isMainThread, false, bleDeviceInfo);
                    break;
                }
            }
            // Built with ifBleFtms false, the same as openAbRollerNotify, and used only to fire
            // its success event. No notify call is made, so the existing subscription is left as
            // it is.
            new YSDeviceNotifyCallback(mac, onAbRollerConnectListeners, onAbRollerDataReceiveListeners, mainHandler, false).onNotifySuccess();
        } else {
            connect(mac, ysDeviceBleGattCallback);
        }
    }

    /**
     * When the MAC is already in the connected list, the callback first gets onConnectSuccess with
     * a null gatt and status 2, and the library connect is then still started. Callbacks passed
     * here must therefore accept a null gatt.
     */
    public void connect(String mac, BleGattCallback callback) {
        List<BleDevice> allConnectedDevice = getAllConnectedDevice();
        for (BleDevice bleDevice : allConnectedDevice) {
            if (TextUtils.equals(mac, bleDevice.getMac())) {
                callback.onConnectSuccess(bleDevice, null, 2);
                break;
            }
        }
        bleManager.connect(mac, callback);
    }

    private void stopAbRollerNotify(BleDevice bleDevice) {
        bleManager.stopNotify(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff4-0000-1000-8000-00805f9b34fb");
    }


    /**
     * Waits 1000 ms on the main looper before subscribing to fff0/fff4. The ab roller always uses
     * ifBleFtms false, so the Boolean the connect callback passes is ignored here.
     */
    public void openAbRollerNotify(BleDevice bleDevice) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("健腹轮", "openAbRollerNotify 1");
                YSDeviceNotifyCallback ysDeviceNotifyCallback = new YSDeviceNotifyCallback(bleDevice.getMac(), onAbRollerConnectListeners, onAbRollerDataReceiveListeners, mainHandler, false);
                bleManager.notify(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff4-0000-1000-8000-00805f9b34fb", ysDeviceNotifyCallback);
            }
        }, 1000);
    }

    public void connectAbRollerOnly() {
    }

    /**
     * Records type 3 for the MAC, then uses the same thread or delayed-message scheme as the other
     * connects. On API 21+ a pending rowing connect is replaced by the newest one.
     */
    public void connectRowingMachine(String mac) {
        LorlavexBleUtils.INSTANCE.addMacType(mac, 3);
        if (Build.VERSION.SDK_INT < 21) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    bleManager.connect(mac,
                            new YSDeviceBleGattCallback(mac, connectingMac, onRowingMachineConnectListeners, mainHandler,
                                    new Function3<BleDevice, BluetoothGatt, Boolean, Unit>() {
                                        @Override
                                        public Unit invoke(BleDevice bleDevice, BluetoothGatt bluetoothGatt, Boolean integer) {
                                            openRowingMachineNotify(bleDevice, integer);
                                            return null;
                                        }
                                    }));
                }
            }.start();
        } else {
            mainHandler.removeMessages(MSG_WHAT_CONNECT_ROWING_MACHINE);
            Message msg = new Message();
            msg.what = MSG_WHAT_CONNECT_ROWING_MACHINE;
            msg.obj = mac;
            mainHandler.sendMessageDelayed(msg, 500);
        }

    }

    /**
     * Stops only the fff0/fff4 subscription, not the fitness machine one opened when ifBleFtms is
     * true. Errors are printed and not rethrown.
     */
    public void stopRowingMachineNotify(BleDevice bleDevice) {
        try {
            bleManager.stopNotify(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff4-0000-1000-8000-00805f9b34fb");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ifBleFtms picks either service 1826 with characteristic 2ad1, which the Bluetooth standard
     * assigns to fitness machine rower data, or the fff0/fff4 pair. The flag is unboxed, so a null
     * value throws NullPointerException.
     */
    public void openRowingMachineNotify(BleDevice bleDevice, Boolean ifBleFtms) {
        YSDeviceNotifyCallback ysDeviceNotifyCallback = new YSDeviceNotifyCallback(bleDevice.getMac(), onRowingMachineConnectListeners, onRowingMachineDataReceiveListeners, mainHandler, ifBleFtms);
        if (ifBleFtms) {
            bleManager.notify(bleDevice,
                    "00001826-0000-1000-8000-00805f9b34fb",
                    "00002ad1-0000-1000-8000-00805f9b34fb",
                    ysDeviceNotifyCallback);
        } else {
            bleManager.notify(bleDevice,
                    "0000fff0-0000-1000-8000-00805f9b34fb",
                    "0000fff4-0000-1000-8000-00805f9b34fb",
                    ysDeviceNotifyCallback);
        }
    }


    /**
     * Same scheme as connectRowingMachine, but no MAC type is recorded through addMacType first.
     */
    public void connectTreadmill(String mac) {
        if (Build.VERSION.SDK_INT < 21) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    bleManager.connect(mac,
                            new YSDeviceBleGattCallback(mac, connectingMac, onTreadmillConnectListeners, mainHandler,
                                    new Function3<BleDevice, BluetoothGatt, Boolean, Unit>() {
                                        @Override
                                        public Unit invoke(BleDevice bleDevice, BluetoothGatt bluetoothGatt, Boolean integer) {
                                            openTreadmillNotify(bleDevice, bluetoothGatt, integer);
                                            return null;
                                        }
                                    }));
                }
            }.start();
        } else {
            mainHandler.removeMessages(MSG_WHAT_CONNECT_TREADMILL);
            Message msg = new Message();
            msg.what = MSG_WHAT_CONNECT_TREADMILL;
            msg.obj = mac;
            mainHandler.sendMessageDelayed(msg, 500);
        }
    }


    /**
     * With ifBleFtms true it subscribes to 1826/2acd. Otherwise it finds the first characteristic
     * whose short UUID is fff1 and subscribes to it within its own service. It falls back to
     * fff0/fff1 when gatt is null or nothing matches. For example, a device whose fff1 sits under
     * service 0000ffe0 gets ffe0/fff1.
     */
    public void openTreadmillNotify(BleDevice bleDevice, BluetoothGatt gatt, Boolean ifBleFtms) {
        YSDeviceNotifyCallback ysDeviceNotifyCallback = new YSDeviceNotifyCallback(bleDevice.getMac(), onTreadmillConnectListeners, onTreadmillDataReceiveListeners, mainHandler, ifBleFtms);
        if (ifBleFtms) {
            bleManager.notify(bleDevice,
                    "00001826-0000-1000-8000-00805f9b34fb",
                    "00002acd-0000-1000-8000-00805f9b34fb",
                    ysDeviceNotifyCallback);
        } else {
            String ftmsServiceUUid = "0000fff0-0000-1000-8000-00805f9b34fb";
            String ftmsCharacteristicUUid = "0000fff1-0000-1000-8000-00805f9b34fb";

            // 取第一个 fff1 特征及其所在服务
            if (gatt != null) {
                List<BluetoothGattService> services = gatt.getServices();
                if (null != services && !services.isEmpty()) {
                    // The labeled break ends both loops at the first match. A plain break would
                    // leave the outer loop running, and a later service with fff1 would overwrite
                    // the choice.
                    serviceLoop:
                    for (BluetoothGattService service : services) {
                        List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                        if (null != characteristics && !characteristics.isEmpty()) {
                            for (BluetoothGattCharacteristic characteristic : characteristics) {
                                String characteristicUuid = characteristic.getUuid().toString();
                                if ("fff1".equalsIgnoreCase(getSimpleUUID(characteristicUuid))) {
                                    ftmsServiceUUid = service.getUuid().toString();
                                    ftmsCharacteristicUUid = characteristicUuid;
                                    break serviceLoop;
                                }
                            }
                        }
                    }
                }
            }

            bleManager.notify(bleDevice,
                    ftmsServiceUUid,
                    ftmsCharacteristicUUid,
                    ysDeviceNotifyCallback);
        }
    }

    public void connectElliptical(String mac) {
        if (Build.VERSION.SDK_INT < 21) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    bleManager.connect(mac,
                            new YSDeviceBleGattCallback(mac, connectingMac, onEllipticalConnectListeners, mainHandler,
                                    new Function3<BleDevice, BluetoothGatt, Boolean, Unit>() {
                                        @Override
                                        public Unit invoke(BleDevice bleDevice, BluetoothGatt bluetoothGatt, Boolean integer) {
                                            openEllipticalNotify(bleDevice, bluetoothGatt, integer);
                                            return null;
                                        }
                                    }));
                }
            }.start();
        } else {
            mainHandler.removeMessages(MSG_WHAT_CONNECT_ELLIPTICAL);
            Message msg = new Message();
            msg.what = MSG_WHAT_CONNECT_ELLIPTICAL;
            msg.obj = mac;
            mainHandler.sendMessageDelayed(msg, 500);
        }
    }

    public void openEllipticalNotify(BleDevice bleDevice, BluetoothGatt gatt, Boolean ifBleFtms) {
        YSDeviceNotifyCallback ysDeviceNotifyCallback = new YSDeviceNotifyCallback(bleDevice.getMac(), onEllipticalConnectListeners, onEllipticalDataReceiveListeners, mainHandler, ifBleFtms);
        if (ifBleFtms) {
            bleManager.notify(bleDevice,
                    "00001826-0000-1000-8000-00805f9b34fb",
                    "00002ace-0000-1000-8000-00805f9b34fb",
                    ysDeviceNotifyCallback);
        } else {
            String name = bleDevice.getName();
            // A null name skips this branch. Names starting with ew-ep, in any letter case,
            // subscribe straight to fff0/fff1 without a handshake.
            if (null != name && name.toLowerCase().startsWith(BLE_ELLIPTICAL_EW_NAME_PREFIX_LOWER_CASE)) {
                bleManager.notify(bleDevice,
                        "0000fff0-0000-1000-8000-00805f9b34fb",
                        "0000fff1-0000-1000-8000-00805f9b34fb",
                        ysDeviceNotifyCallback);
            } else {
                // Each fff1 characteristic found starts its own handshake, because the loops have
                // no break. Every handshake ends by subscribing to fff0/fff4, so a device with two
                // such characteristics requests that notify twice.
                boolean isHandshakeProtocol = false;
                if (null != gatt) {
                    // gatt.getServices() is used here without a null check, unlike in
                    // openTreadmillNotify.
                    if (!gatt.getServices().isEmpty()) {
                        for (BluetoothGattService bluetoothGattService : gatt.getServices()) {
                            String serviceUuid = bluetoothGattService.getUuid().toString();
                            for (BluetoothGattCharacteristic bluetoothGattCharacteristic : bluetoothGattService.getCharacteristics()) {
                                String characteristicUuid = bluetoothGattCharacteristic.getUuid().toString();
                                if ("fff1".equalsIgnoreCase(getSimpleUUID(characteristicUuid))) {
                                    ellipticalHandshakeAuth(bleDevice, serviceUuid, characteristicUuid, ysDeviceNotifyCallback);
                                    if (isEnableLog)
                                        Log.d(TAG, String.format("lorlavex bike handshake protocol,serviceUuid: %s , characteristicUuid: %s ", serviceUuid, characteristicUuid));
                                    isHandshakeProtocol = true;
                                }
                            }
                        }
                    }
                }
                // With no fff1 characteristic, the fff0/fff4 notify opens at once.
                if (!isHandshakeProtocol) {
                    bleManager.notify(bleDevice,
                            "0000fff0-0000-1000-8000-00805f9b34fb",
                            "0000fff4-0000-1000-8000-00805f9b34fb",
                            ysDeviceNotifyCallback);
                }
            }
        }
    }

    /**
     * Reads the fff1 characteristic. When it holds F5101020F6, F5202040F6 is written back and the
     * notify opens whether the write succeeds or fails. Any other value, and a failed read, also
     * open the notify. Every path therefore ends in a subscription to fff0/fff4, never to the
     * characteristic that was read.
     */
    private void ellipticalHandshakeAuth(final BleDevice bleDevice, String serviceUuid, String characteristicUuid, final YSDeviceNotifyCallback ysDeviceNotifyCallback) {
        bleManager.read(bleDevice, serviceUuid, characteristicUuid, new BleReadCallback() {
            @Override
            public void onReadSuccess(byte[] data) {
                String dataResult = HexUtil.formatHexString(data);
                if ("F5101020F6".equalsIgnoreCase(dataResult)) {
                    byte[] interval = HexUtil.hexStringToBytes("F5202040F6");
                    bleManager.write(bleDevice, serviceUuid, characteristicUuid, interval, new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int i, int i1, byte[] bytes) {
                            openNotify();
                        }

                        @Override
                        public void onWriteFailure(BleException e) {
                            openNotify();
                        }
                    });
                } else {
                    if ("F5202040F6".equalsIgnoreCase(dataResult)) {
                        openNotify();
                    } else {
                        openNotify();
                    }
                }
            }

            @Override
            public void onReadFailure(BleException e) {
                openNotify();
            }

            // Shared by every outcome above; it always uses the fixed fff0/fff4 pair and the
            // notify callback that was passed in.
            private void openNotify() {
                bleManager.notify(bleDevice,
                        "0000fff0-0000-1000-8000-00805f9b34fb",
                        "0000fff4-0000-1000-8000-00805f9b34fb",
                        ysDeviceNotifyCallback);
            }
        });
    }


    /**
     * Unlike the other connects, it neither disconnects an earlier device nor removes a queued FL
     * message. Two calls within 500 ms therefore queue two connects.
     */
    public void connectFLDIY(final String flMac) {
        if (Build.VERSION.SDK_INT < 21) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    bleManager.connect(flMac, new FLBleGattCallback(flMac));
                }
            }.start();
        } else {
            Message msg = new Message();
            msg.what = MSG_WHAT_CONNECT_FL;
            msg.obj = flMac;
            mainHandler.sendMessageDelayed(msg, 500);
        }
    }

    /**
     * Calls disConnectWristBall first, which also cancels a queued wrist ball connect, so a second
     * call within 500 ms replaces the first.
     */
    public void connectWristBall(final String wristBallMac) {
        disConnectWristBall();
        if (Build.VERSION.SDK_INT < 21) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    bleManager.connect(wristBallMac, new WristBallBleGattCallback(wristBallMac));
                }
            }.start();
        } else {
            Message msg = new Message();
            msg.what = MSG_WHAT_CONNECT_WRIST_BALL;
            msg.obj = wristBallMac;
            mainHandler.sendMessageDelayed(msg, 500);
        }
    }


    /**
     * disConnectBike first drops connected bikes and isCodoonGenie devices and cancels any queued
     * bike connect, before this one is queued.
     */
    public void connectBike(final String bikeMac) {
        disConnectBike();
        log("connectBike,mac:" + bikeMac);
        if (Build.VERSION.SDK_INT < 21) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    bleManager.connect(bikeMac, new BikeBleGattCallback(bikeMac));
                }
            }.start();
        } else {
            Message msg = new Message();
            msg.what = MSG_WHAT_CONNECT_BIKE;
            msg.obj = bikeMac;
            // Removes again right before queuing, so only this MAC is left pending.
            mainHandler.removeMessages(MSG_WHAT_CONNECT_BIKE);
            mainHandler.sendMessageDelayed(msg, 500);
        }
    }

    /**
     * Walks the library's cached services and stops every characteristic that has the NOTIFY
     * property, and every one that has INDICATE; a characteristic with both gets both calls. Each
     * stop has its own try, so one failure does not skip the rest, and the outer try covers a
     * failing service lookup. A null device returns at once.
     */
    private void stopDeviceAllNotify(BleDevice bleDevice) {
        if (null == bleDevice) {
            return;
        }
        try {
            List<BluetoothGattService> bluetoothGattServiceList = bleManager.getBluetoothGattServices(bleDevice);
            for (BluetoothGattService bluetoothGattService : bluetoothGattServiceList) {
                String uuid = bluetoothGattService.getUuid().toString();
                for (BluetoothGattCharacteristic bluetoothGattCharacteristic : bluetoothGattService.getCharacteristics()) {
                    // Holds the same value as uuid above; one feeds the log and the other the stop
                    // calls.
                    String serviceUuidString = bluetoothGattService.getUuid().toString();
                    String characteristicUuid = bluetoothGattCharacteristic.getUuid().toString();
                    int properties = bluetoothGattCharacteristic.getProperties();
                    if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                        try {
                            log("stopNotify," + uuid + "," + characteristicUuid);
                            bleManager.stopNotify(bleDevice, serviceUuidString, characteristicUuid);
                        } catch (Exception e) {
                        }
                    }
                    if ((properties & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0)
                        try {
                            bleManager.stopIndicate(bleDevice, serviceUuidString, characteristicUuid);
                        } catch (Exception e) {
                        }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Order: forget the MAC in connectingMac, stop all notifications while the link is still up,
     * ask the library to disconnect, then schedule the 1000 ms retry check on mainHandler. The
     * device must be non-null.
     */
    public void disConnect(BleDevice bleDevice) {
        String mac = bleDevice.getMac();
        log("disConnect by bleDevice " + mac);
        try {
            connectingMac.remove(mac);
        } catch (Exception e) {
        }
        stopDeviceAllNotify(bleDevice);
        bleManager.disconnect(bleDevice);
        Message msg = new Message();
        msg.what = MSG_WHAT_RETRY_TO_DISCONNECT_DEVICE;
        msg.obj = bleDevice;
        mainHandler.sendMessageDelayed(msg, 1000);
    }

    /**
     * Does nothing unless the library reports the MAC as connected. The match against the
     * connected list ignores case and stops at the first hit.
     */
    public void disConnect(String mac) {
        log("disConnect by mac :" + mac);
        if (bleManager.isConnected(mac)) {
            List<BleDevice> allConnectedDevice = bleManager.getAllConnectedDevice();
            for (BleDevice bleDevice : allConnectedDevice) {
                if (mac.equalsIgnoreCase(bleDevice.getMac())) {
                    disConnect(bleDevice);
                    break;
                }
            }
        }
    }

    private void closeBluetoothGatt(BleDevice bleDevice) {
        try {
            BluetoothGatt bluetoothGatt = bleManager.getBluetoothGatt(bleDevice);
            if (null != bluetoothGatt) {
                bluetoothGatt.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Cancels a queued rowing connect and disconnects every connected device that isRowingMachine
     * accepts by name and MAC. Returns true when at least one was found.
     */
    public boolean disConnectRowingMachine() {
        mainHandler.removeMessages(MSG_WHAT_CONNECT_ROWING_MACHINE);
        boolean result = false;
        for (BleDevice bleDevice : getAllConnectedDevice()) {
            String name = bleDevice.getName();
            String mac = bleDevice.getMac();
            if (LorlavexBleUtils.INSTANCE.isRowingMachine(name, mac)) {
                disConnect(bleDevice);
                result = true;
            }
        }
        return result;
    }

    /**
     * Cancels a queued ab roller connect and returns whether any connected device is an ab roller,
     * but leaves that link up. disConnectAbRollerReal is the method that disconnects it.
     */
    public boolean disConnectAbRoller() {
        mainHandler.removeMessages(MSG_WHAT_CONNECT_AB_ROLLER);
        boolean result = false;
        for (BleDevice bleDevice : getAllConnectedDevice()) {
            String name = bleDevice.getName();
            String mac = bleDevice.getMac();
            if (LorlavexBleUtils.INSTANCE.isAbRollerDevice(name, mac)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * For each matching ab roller, clears the library's characteristic callbacks and then runs the
     * full disConnect. Unlike disConnectAbRoller, it does not remove a queued ab roller connect.
     */
    public boolean disConnectAbRollerReal() {
        log("disConnectAbRollerReal");
        boolean result = false;
        for (BleDevice bleDevice : getAllConnectedDevice()) {
            String name = bleDevice.getName();
            String mac = bleDevice.getMac();
            if (LorlavexBleUtils.INSTANCE.isAbRollerDevice(name, mac)) {
                bleManager.clearCharacterCallback(bleDevice);
                log("disConnectAbRollerReal，健腹轮断开 name-->" + name + ",mac-->" + mac);
                disConnect(bleDevice);
                result = true;
            }
        }
        return result;
    }

    /**
     * Matches by name only, through isTreadmillDevice. It cancels a queued treadmill connect and
     * uses the full disConnect.
     */
    public boolean disConnectTreadmill() {
        log("disConnectTreadmill");
        mainHandler.removeMessages(MSG_WHAT_CONNECT_TREADMILL);
        boolean result = false;
        for (BleDevice bleDevice : getAllConnectedDevice()) {
            String name = bleDevice.getName();
            if (LorlavexBleUtils.INSTANCE.isTreadmillDevice(name)) {
                disConnect(bleDevice);
                result = true;
            }
        }
        return result;
    }


    /**
     * Stops the 1826/2ada, 1826/2ace and fff0/fff1 subscriptions explicitly before disConnect,
     * which then stops every notify on the device again. A queued elliptical connect is not
     * cancelled here.
     */
    public boolean disConnectElliptical() {
        log("disConnectElliptical");
        boolean result = false;
        for (BleDevice bleDevice : getAllConnectedDevice()) {
            String name = bleDevice.getName();
            if (LorlavexBleUtils.INSTANCE.isEllipticalDevice(name)) {
                stopDeviceNotify(bleDevice, "00001826-0000-1000-8000-00805f9b34fb", "00002ada-0000-1000-8000-00805f9b34fb");

                stopDeviceNotify(bleDevice, "00001826-0000-1000-8000-00805f9b34fb", "00002ace-0000-1000-8000-00805f9b34fb");

                stopDeviceNotify(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb");

                //先停掉通知在断开
                disConnect(bleDevice);
                result = true;
            }
        }
        return result;
    }

    /**
     * Swallows any exception from the library, so one stop call cannot abort the caller's loop.
     */
    private void stopDeviceNotify(BleDevice device, String serviceUUId, String characteristicUUId) {
        try {
            bleManager.stopNotify(device, serviceUUId, characteristicUUId);
        } catch (Exception e) {
        }
    }


    private boolean disConnectDevice(String namePrefix) {
        boolean result = false;
        List<BleDevice> allConnectedDevice = getAllConnectedDevice();
        for (BleDevice bleDevice : allConnectedDevice) {
            String name = bleDevice.getName();
            if (!TextUtils.isEmpty(name) && name.toLowerCase().startsWith(namePrefix)) {
                disConnect(bleDevice);
                result = true;
            }
        }
        return result;
    }

    /**
     * isNeedCallBck true uses the full disConnect; false uses disConnectForOta, which leaves
     * connectingMac and the retry untouched. Bikes first stop fff0/fff4. isCodoonGenie devices
     * first get aa590003 written to 180f/2a19 and are disconnected from the write callback, on
     * success or failure. The method therefore returns true before that disconnect has happened.
     * Unnamed devices are skipped.
     */
    public boolean disConnectBike(final boolean isNeedCallBck) {
        mainHandler.removeMessages(MSG_WHAT_CONNECT_BIKE);
        boolean result = false;
        for (BleDevice bleDevice : getAllConnectedDevice()) {
            String name = bleDevice.getName();
            if (!TextUtils.isEmpty(name)) {
                // An effectively final copy, captured by the write callback below.
                final BleDevice device = bleDevice;
                if (LorlavexBleUtils.INSTANCE.isBikeDevice(name)) {
                    bleManager.stopNotify(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff4-0000-1000-8000-00805f9b34fb");
                    if (isNeedCallBck) {
                        disConnect(device);
                    } else {
                        disConnectForOta(device);
                    }
                    result = true;
                } else if (LorlavexBleUtils.INSTANCE.isCodoonGenie(name)) {
                    bleManager.write(bleDevice,
                            "0000180f-0000-1000-8000-00805f9b34fb",
                            "00002a19-0000-1000-8000-00805f9b34fb",
                            HexUtil.hexStringToBytes("aa590003"),
                            new BleWriteCallback() {
                                @Override
                                public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                    if (isNeedCallBck) {
                                        disConnect(device);
                                    } else {
                                        disConnectForOta(device);
                                    }
                                }

                                @Override
                                public void onWriteFailure(BleException exception) {
                                    if (isNeedCallBck) {
                                        disConnect(device);
                                    } else {
                                        disConnectForOta(device);
                                    }
                                }
                            });
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Behaves the same as disConnectBike(true).
     */
    public boolean disConnectBike() {
        mainHandler.removeMessages(MSG_WHAT_CONNECT_BIKE);
        boolean result = false;
        for (BleDevice bleDevice : getAllConnectedDevice()) {
            String name = bleDevice.getName();
            if (!TextUtils.isEmpty(name)) {
                final BleDevice device = bleDevice;
                if (LorlavexBleUtils.INSTANCE.isBikeDevice(name)) {
                    bleManager.stopNotify(bleDevice, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff4-0000-1000-8000-00805f9b34fb");
                    disConnect(device);
                    result = true;
                } else if (LorlavexBleUtils.INSTANCE.isCodoonGenie(name)) {
                    bleManager.write(bleDevice,
                            "0000180f-0000-1000-8000-00805f9b34fb",
                            "00002a19-0000-1000-8000-00805f9b34fb",
                            HexUtil.hexStringToBytes("aa590003"),
                            new BleWriteCallback() {
                                @Override
                                public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                    disConnect(device);
                                }

                                @Override
                                public void onWriteFailure(BleException exception) {
                                    disConnect(device);
                                }
                            });
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Disconnects every named device that isBikeDevice accepts except exceptMac. TextUtils.equals
     * is case-sensitive, so exceptMac must use the same letter case as the library's MAC for that
     * device to be kept.
     */
    public void disConnectOtherBike(String exceptMac) {
        for (BleDevice bleDevice : getAllConnectedDevice()) {
            String name = bleDevice.getName();
            String mac = bleDevice.getMac();
            if (!TextUtils.isEmpty(name) && LorlavexBleUtils.INSTANCE.isBikeDevice(name) && !TextUtils.equals(mac, exceptMac)) {
                disConnect(bleDevice);
            }
        }
    }


    /**
     * Cancels a queued heart rate connect, then disconnects every device that isHeartRateBleDevice
     * accepts by name and MAC. Returns true when any was found.
     */
    public boolean disConnectHeartRate() {
        log("appblemanager disConnectHeartRate");
        mainHandler.removeMessages(MSG_WHAT_CONNECT_HEART_RATE);
        boolean re = false;
        for (BleDevice bleDevice : getAllConnectedDevice()) {
            String name = bleDevice.getName();
            String mac = bleDevice.getMac();
            if (LorlavexBleUtils.INSTANCE.isHeartRateBleDevice(name, mac)) {
                disConnect(bleDevice);
                re = true;
            }
        }
        return re;
    }

    /**
     * Disconnects every named connected device whose name does not start with "lorlavex", not only
     * wrist balls. It calls the library directly: notifications are not stopped, connectingMac is
     * not cleared, and no retry is scheduled.
     */
    public boolean disConnectWristBall() {
        // A wrist ball connect still queued from connectWristBall is dropped here.
        mainHandler.removeMessages(MSG_WHAT_CONNECT_WRIST_BALL);
        boolean result = false;
        for (BleDevice bleDevice : getAllConnectedDevice()) {
            String name = bleDevice.getName();
            if (!TextUtils.isEmpty(name)) {
                if (!name.toLowerCase().startsWith(BLE_BIKE_NAME_PREFIX_LOWER_CASE)) {
                    bleManager.disconnect(bleDevice);
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Uses the bike name prefix rather than isBikeDevice, so the devices listed here can differ
     * from the ones disConnectBike disconnects. Unnamed devices are skipped.
     */
    public ArrayList<BikeBleDevice> getConnectedBike() {
        ArrayList<BikeBleDevice> bikeBleDevices = new ArrayList<>();
        for (BleDevice device : getAllConnectedDevice()) {
            String name = device.getName();
            if (!TextUtils.isEmpty(name)) {
                if (name.toLowerCase().startsWith(BLE_BIKE_NAME_PREFIX_LOWER_CASE)) {
                    bikeBleDevices.add(new BikeBleDevice(device));
                }
            }
        }
        return bikeBleDevices;
    }

    /**
     * Every named connected device whose name does not start with "lorlavex" is returned as a heart
     * rate device. Unnamed devices are skipped.
     */
    public ArrayList<HeartRateBleDevice> getConnectedHeartRate() {
        ArrayList<HeartRateBleDevice> heartRateBleDevices = new ArrayList<>();
        for (BleDevice device : getAllConnectedDevice()) {
            String name = device.getName();
            if (!TextUtils.isEmpty(name)) {
                if (!name.toLowerCase().startsWith(BLE_BIKE_NAME_PREFIX_LOWER_CASE)) {
                    heartRateBleDevices.add(new HeartRateBleDevice(device));
                }
            }
        }
        return heartRateBleDevices;
    }

    /**
     * Reads service 180f, characteristic 2a19, the standard Battery Service and Battery Level.
     */
    public void readBattery(BleDevice bleDevice, BleReadCallback callback) {
        read(bleDevice, "0000180f-0000-1000-8000-00805f9b34fb", "00002a19-0000-1000-8000-00805f9b34fb", callback);
    }

    /**
     * read, write and removeWriteCallback pass straight through to the library with no extra
     * checks.
     */
    public void read(BleDevice bleDevice, String serviceUUId, String characteristicUUId, BleReadCallback callback) {
        bleManager.read(bleDevice, serviceUUId, characteristicUUId, callback);
    }

    public void write(BleDevice bleDevice, String serviceUUId, String characteristicUUId, byte[] data, BleWriteCallback callback) {
        bleManager.write(bleDevice, serviceUUId, characteristicUUId, data, callback);
    }

    public void removeWriteCallback(BleDevice bleDevice, String key) {
        bleManager.removeWriteCallback(bleDevice, key);
    }

    /**
     * Sets both the static flag this class checks and the library's own logging.
     */
    public void enableLog(boolean isEnable) {
        isEnableLog = isEnable;
        bleManager.enableLog(isEnable);
    }


    /**
     * Handshake for bikes that expose an fff1 characteristic. A read of F5101020F6 gets F5202040F6
     * written back through BikeHandshakeAuthWriteMapper, and fff0/fff4 opens whatever the write
     * result. A read of F5202040F6 opens it at once. Any other value, or a failed read, ends in
     * openBikeNotifyFail, so bike listeners get onDeviceOpenNotifyFailure and no notify is opened.
     */
    private void bikeHandshakeAuth(final BleDevice bleDevice, String serviceUuid, String characteristicUuid) {
        // Built before the read, so both failure branches hand the same wrapper to
        // openBikeNotifyFail.
        final BikeBleDevice bikeBleDevice = new BikeBleDevice(bleDevice);
        bleManager.read(bleDevice, serviceUuid, characteristicUuid, new BleReadCallback() {
            @Override
            public void onReadSuccess(byte[] data) {
                String dataResult = HexUtil.formatHexString(data);
                if ("F5101020F6".equalsIgnoreCase(dataResult)) {
                    if (isEnableLog)
                        Log.d(TAG, "lorlavex bike handshake protocol,bike data verification success");
                    byte[] interval = HexUtil.hexStringToBytes("F5202040F6");
                    new BikeHandshakeAuthWriteMapper(bleManager, bleDevice, serviceUuid, characteristicUuid, interval).write(new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            if (isEnableLog)
                                Log.d(TAG, "lorlavex bike handshake protocol,write bike data success");
                            openBikeNotify(bleDevice);
                        }

                        @Override
                        public void onWriteFailure(BleException exception) {
                            if (isEnableLog)
                                Log.d(TAG, String.format("lorlavex bike handshake protocol,write bike data failed , fail reason: %s ", exception.getDescription()));
                            openBikeNotify(bleDevice);
                        }
                    });

                } else {
                    if ("F5202040F6".equalsIgnoreCase(dataResult)) {
                        openBikeNotify(bleDevice);
                    } else {
                        openBikeNotifyFail(bikeBleDevice, "单车握手协议，接收到单车数据验证失败，数据值:" + dataResult);
                        if (isEnableLog)
                            Log.d(TAG, String.format("lorlavex bike handshake protocol,bike data verification failed , data: %s ", dataResult));
                    }
                }
            }

            @Override
            public void onReadFailure(BleException exception) {
                openBikeNotifyFail(bikeBleDevice, "单车握手协议，读取单车数据失败" + exception.getDescription());
                if (isEnableLog)
                    Log.d(TAG, String.format("lorlavex bike handshake protocol,read bike data failed, fail reason: %s ", exception.getDescription()));
            }
        });
    }


    /**
     * Tells heart rate listeners the notify is starting, then subscribes to 180d/2a37, the
     * standard Heart Rate Measurement. HeartRateNotifyCallback gets both heart rate listener lists
     * and the handler.
     */
    protected void openHeartRateNotify(BleDevice bleDevice) {
        for (OnHeartRateConnectListener onHeartRateConnectListener : onHeartRateConnectListeners) {
            onHeartRateConnectListener.onHeartRateOpenNotifyStarted(bleDevice.getMac());
        }
        bleManager.notify(bleDevice,
                "0000180d-0000-1000-8000-00805f9b34fb",
                "00002a37-0000-1000-8000-00805f9b34fb",
                new HeartRateNotifyCallback(bleDevice, mainHandler, isEnableLog, onHeartRateConnectListeners, onHeartRateDataReceiveListeners));
    }


    /**
     * Tells bike listeners the notify is starting and writes aa580002 to 180f/2a19. Only after a
     * successful write does it subscribe to that same characteristic. A failed write is reported
     * as an open-notify failure, and no subscription is made.
     */
    private void openGodoonGenieNotify(BleDevice bleDevice) {
        for (OnDeviceConnectListener onBikeConnectListener : onBikeConnectListeners) {
            onBikeConnectListener.onDeviceOpenNotifyStarted(bleDevice.getMac());
        }
        bleManager.write(bleDevice,
                "0000180f-0000-1000-8000-00805f9b34fb",
                "00002a19-0000-1000-8000-00805f9b34fb",
                HexUtil.hexStringToBytes("aa580002"),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        bleManager.notify(bleDevice,
                                "0000180f-0000-1000-8000-00805f9b34fb",
                                "00002a19-0000-1000-8000-00805f9b34fb",
                                new GodoonGenieNotifyCallback(bleDevice.getMac()));
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        openBikeNotifyFail(bleDevice, "咕咚精灵开始命令写入失败");
                    }
                });

    }


    /**
     * Sends the start event first, then makes the fff0/fff4 subscription. BikeNotifyCallback
     * reports success or failure and parses the frames.
     */
    private void openBikeNotify(BleDevice bleDevice) {
        for (OnDeviceConnectListener onBikeConnectListener : onBikeConnectListeners) {
            onBikeConnectListener.onDeviceOpenNotifyStarted(bleDevice.getMac());
        }
        bleManager.notify(bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff4-0000-1000-8000-00805f9b34fb",
                new BikeNotifyCallback(bleDevice.getMac()));
    }

    /**
     * Wrist ball and FL DIY both subscribe to fff0/fff6; only the callback type tells their frames
     * apart.
     */
    private void openWristNotify(BleDevice bleDevice) {
        for (OnWristBallConnectListener onWristBallConnectListener : onWristBallConnectListeners) {
            onWristBallConnectListener.onWristBallOpenNotifyStarted(bleDevice.getMac());
        }
        bleManager.notify(bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff6-0000-1000-8000-00805f9b34fb",
                new WristBallNotifyCallback(bleDevice.getMac()));
    }

    private void openFLDiyNotify(BleDevice bleDevice) {
        for (OnFLDIYConnectListener onWristBallConnectListener : onFLDIYConnectListeners) {
            onWristBallConnectListener.onFLDIYOpenNotifyStarted(bleDevice.getMac());
        }
        bleManager.notify(bleDevice,
                "0000fff0-0000-1000-8000-00805f9b34fb",
                "0000fff6-0000-1000-8000-00805f9b34fb",
                new FlNotifyCallback(bleDevice.getMac()));
    }

    /**
     * Every add method skips a listener that is already present, so registering twice still gives
     * one call per event.
     */
    public void addOnBikeAndHeartRateScanListener(OnBikeAndHeartRateScanListener onBikeAndHeartRateScanListener) {
        if (!onBikeAndHeartRateScanListeners.contains(onBikeAndHeartRateScanListener)) {
            onBikeAndHeartRateScanListeners.add(onBikeAndHeartRateScanListener);
        }
    }

    public void removeOnBikeAndHeartRateScanListener(OnBikeAndHeartRateScanListener onBikeAndHeartRateScanListener) {
        if (onBikeAndHeartRateScanListeners.contains(onBikeAndHeartRateScanListener)) {
            onBikeAndHeartRateScanListeners.remove(onBikeAndHeartRateScanListener);
        }
    }

    public void addOnAbRollerConnectListener(OnDeviceConnectListener onAbRollerConnectListener) {
        if (!onAbRollerConnectListeners.contains(onAbRollerConnectListener)) {
            onAbRollerConnectListeners.add(onAbRollerConnectListener);
        }
    }

    /**
     * Removing a listener that is not present does nothing, whether or not the remove method
     * checks contains first.
     */
    public void removeOnAbRollerConnectListener(OnDeviceConnectListener onAbRollerConnectListener) {
        onAbRollerConnectListeners.remove(onAbRollerConnectListener);
    }

    public void addOnAbRollerDataReceiveListener(OnDeviceDataReceivedListener onAbRollerDataReceiveListener) {
        if (!onAbRollerDataReceiveListeners.contains(onAbRollerDataReceiveListener)) {
            onAbRollerDataReceiveListeners.add(onAbRollerDataReceiveListener);
        }
    }

    public void removeOnAbRollerDataReceiveListener(OnDeviceDataReceivedListener onAbRollerDataReceiveListener) {
        onAbRollerDataReceiveListeners.remove(onAbRollerDataReceiveListener);
    }

    public void addOnRowingMachineConnectListener(OnDeviceConnectListener onRowingMachineConnectListener) {
        if (!onRowingMachineConnectListeners.contains(onRowingMachineConnectListener)) {
            onRowingMachineConnectListeners.add(onRowingMachineConnectListener);
        }
    }

    public void removeOnRowingMachineConnectListener(OnDeviceConnectListener onRowingMachineConnectListeners) {
        this.onRowingMachineConnectListeners.remove(onRowingMachineConnectListeners);
    }

    public void addOnRowingMachineDataReceiveListener(OnDeviceDataReceivedListener onRowingMachineDataReceiveListener) {
        if (!onRowingMachineDataReceiveListeners.contains(onRowingMachineDataReceiveListener)) {
            onRowingMachineDataReceiveListeners.add(onRowingMachineDataReceiveListener);
        }
    }

    public void removeOnRowingMachineDataReceiveListener(OnDeviceDataReceivedListener onRowingMachineDataReceiveListener) {
        onRowingMachineDataReceiveListeners.remove(onRowingMachineDataReceiveListener);
    }

    public void addOnTreadmillConnectListener(OnDeviceConnectListener onTreadmillConnectListener) {
        if (!onTreadmillConnectListeners.contains(onTreadmillConnectListener)) {
            onTreadmillConnectListeners.add(onTreadmillConnectListener);
        }
    }

    public void removeOnTreadmillConnectListener(OnDeviceConnectListener onTreadmillConnectListener) {
        onTreadmillConnectListeners.remove(onTreadmillConnectListener);
    }

    public void addOnTreadmillDataReceiveListener(OnDeviceDataReceivedListener onTreadmillDataReceiveListener) {
        if (!onTreadmillDataReceiveListeners.contains(onTreadmillDataReceiveListener)) {
            onTreadmillDataReceiveListeners.add(onTreadmillDataReceiveListener);
        }
    }

    public void removeOnTreadmillDataReceiveListener(OnDeviceDataReceivedListener onTreadmillDataReceiveListener) {
        onTreadmillDataReceiveListeners.remove(onTreadmillDataReceiveListener);
    }

    public void addOnEllipticalConnectListener(OnDeviceConnectListener onEllipticalConnectListener) {
        if (!onEllipticalConnectListeners.contains(onEllipticalConnectListener)) {
            onEllipticalConnectListeners.add(onEllipticalConnectListener);
        }
    }

    public void removeOnEllipticalConnectListener(OnDeviceConnectListener onEllipticalConnectListener) {

        onEllipticalConnectListeners.remove(onEllipticalConnectListener);
    }

    public void addOnEllipticalDataReceiveListener(OnDeviceDataReceivedListener onEllipticalDataReceiveListener) {
        if (!onEllipticalDataReceiveListeners.contains(onEllipticalDataReceiveListener)) {
            onEllipticalDataReceiveListeners.add(onEllipticalDataReceiveListener);
        }
    }

    public void removeOnEllipticalDataReceiveListener(OnDeviceDataReceivedListener onEllipticalDataReceiveListener) {
        onEllipticalDataReceiveListeners.remove(onEllipticalDataReceiveListener);
    }

    public void addOnFLDIYConnectListener(OnFLDIYConnectListener onFLDIYConnectListener) {
        if (!onFLDIYConnectListeners.contains(onFLDIYConnectListener)) {
            onFLDIYConnectListeners.add(onFLDIYConnectListener);
        }
    }

    public void addOnWristBallScanListener(OnWristBallScanListener onWristBallScanListener) {
        if (!onWristBallScanListeners.contains(onWristBallScanListener)) {
            onWristBallScanListeners.add(onWristBallScanListener);
        }
    }

    public void removeOnFLDIYConnectListener(OnFLDIYConnectListener onFLDIYConnectListener) {
        onFLDIYConnectListeners.remove(onFLDIYConnectListener);
    }

    public void removeOnWristBallScanListener(OnWristBallScanListener onWristBallScanListener) {
        onWristBallScanListeners.remove(onWristBallScanListener);
    }

    public void addOnHeartRateConnectListener(OnHeartRateConnectListener onHeartRateConnectListener) {
        if (!onHeartRateConnectListeners.contains(onHeartRateConnectListener)) {
            onHeartRateConnectListeners.add(onHeartRateConnectListener);
        }
    }

    public void removeOnHeartRateConnectListener(OnHeartRateConnectListener onHeartRateConnectListener) {
        if (onHeartRateConnectListeners.contains(onHeartRateConnectListener)) {
            onHeartRateConnectListeners.remove(onHeartRateConnectListener);
        }
    }

    public void addOnBikeConnectListener(OnDeviceConnectListener onBikeConnectListener) {
        if (!onBikeConnectListeners.contains(onBikeConnectListener)) {
            onBikeConnectListeners.add(onBikeConnectListener);
        }
    }

    public void removeOnBikeConnectListener(OnDeviceConnectListener onBikeConnectListener) {
        if (onBikeConnectListeners.contains(onBikeConnectListener)) {
            onBikeConnectListeners.remove(onBikeConnectListener);
        }
    }


    public void addOnWristBallConnectListener(OnWristBallConnectListener onWristBallConnectListener) {
        if (!onWristBallConnectListeners.contains(onWristBallConnectListener)) {
            onWristBallConnectListeners.add(onWristBallConnectListener);
        }
    }

    public void removeOnWristBallConnectListener(OnWristBallConnectListener onWristBallConnectListener) {
        onWristBallConnectListeners.remove(onWristBallConnectListener);
    }

    public void addOnFlDataReceiveListener(OnFlDiyDataReceiveListener onFlDiyDataReceiveListeners) {
        if (!OnFLDataReceiveListeners.contains(onFlDiyDataReceiveListeners)) {
            OnFLDataReceiveListeners.add(onFlDiyDataReceiveListeners);
        }
    }

    public void removeOnFlDataReceiveListener(OnFlDiyDataReceiveListener onFlDiyDataReceiveListeners) {
        OnFLDataReceiveListeners.remove(onFlDiyDataReceiveListeners);
    }

    public void addOnHeartRateDataReceiveListener(OnHeartRateDataReceiveListener onHeartRateDataReceiveListener) {
        if (!onHeartRateDataReceiveListeners.contains(onHeartRateDataReceiveListener)) {
            onHeartRateDataReceiveListeners.add(onHeartRateDataReceiveListener);
        }
    }

    public void removeOnHeartRateDataReceiveListener(OnHeartRateDataReceiveListener onHeartRateDataReceiveListener) {
        if (onHeartRateDataReceiveListeners.contains(onHeartRateDataReceiveListener)) {
            onHeartRateDataReceiveListeners.remove(onHeartRateDataReceiveListener);
        }
    }

    public void addOnBikeDataReceiveListener(OnBikeDataReceiveListener onBikeDataReceiveListener) {
        if (!onBikeDataReceiveListeners.contains(onBikeDataReceiveListener)) {
            onBikeDataReceiveListeners.add(onBikeDataReceiveListener);
        }
    }

    public void removeOnBikeDataReceiveListener(OnBikeDataReceiveListener onBikeDataReceiveListener) {
        if (onBikeDataReceiveListeners.contains(onBikeDataReceiveListener)) {
            onBikeDataReceiveListeners.remove(onBikeDataReceiveListener);
        }
    }

    public void addOnWristBallDataReceiveListener(OnWristBallDataReceiveListener onWristBallDataReceiveListener) {
        if (!OnWristBallDataReceiveListeners.contains(onWristBallDataReceiveListener)) {
            OnWristBallDataReceiveListeners.add(onWristBallDataReceiveListener);
        }
    }

    public void removeOnWristBallDataReceiveListener(OnWristBallDataReceiveListener onWristBallDataReceiveListener) {
        OnWristBallDataReceiveListeners.remove(onWristBallDataReceiveListener);
    }


    /**
     * Always logs through LogUtils, whatever isEnableLog holds.
     */
    public static void log(String log) {
        LogUtils.d(TAG, log);
    }

    /**
     * Wraps the reason in a BleException with code -1 and sends onDeviceOpenNotifyFailure to every
     * bike listener on the main thread. It calls them directly when already on the main looper and
     * posts to mainHandler otherwise. Each listener runs in its own try.
     */
    private void openBikeNotifyFail(BleDevice bleDevice, String reason) {
        BleException exception = new BleException(-1, reason) {
        };
        AppBleException bleException = new AppBleException(exception);
        String mac = bleDevice.getMac();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (OnDeviceConnectListener onBikeConnectListener : onBikeConnectListeners) {
                try {
                    onBikeConnectListener.onDeviceOpenNotifyFailure(mac, bleException);
                } catch (Exception e) {
                }
            }
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (OnDeviceConnectListener onBikeConnectListener : onBikeConnectListeners) {
                        try {
                            onBikeConnectListener.onDeviceOpenNotifyFailure(mac, bleException);
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
    }

    /**
     * One instance per bike connect attempt, holding the MAC it was created for. Once the link is
     * up it reads device info, reports the connection to bike listeners, and then picks a notify
     * path: isCodoonGenie devices, a handshake on fff1, or plain fff0/fff4.
     */
    private class BikeBleGattCallback extends BleGattCallback {
        private String mac;

        public BikeBleGattCallback(String mac) {
            this.mac = mac;
        }

        @Override
        public void onStartConnect() {
            if (isEnableLog)
                Log.d(TAG, "bike start connect");
            // Added here and removed in onConnectFail, onConnectSuccess and onDisConnected, so
            // getConnectState reports 1 between those points.
            connectingMac.add(mac);
            // The callback may run on the main looper or on another thread. Listeners are called
            // synchronously when already on the main looper and posted otherwise, so they always
            // end up running there.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                for (final OnDeviceConnectListener onBikeConnectListener : onBikeConnectListeners) {
                    onBikeConnectListener.onDeviceStartConnect(mac);
                }
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (final OnDeviceConnectListener onBikeConnectListener : onBikeConnectListeners) {
                            onBikeConnectListener.onDeviceStartConnect(mac);
                        }
                    }
                });
            }
        }

        @Override
        public void onConnectFail(final BleDevice bleDevice, final BleException exception) {
            // connectingMac is cleared in every case, but listeners hear about the failure only
            // when bleDevice is non-null.
            connectingMac.remove(mac);
            log("connectingMac-->" + connectingMac.toString());
            if (bleDevice != null) {
                if (isEnableLog) {
                    // The log call sits in its own try because exception may be null here, and
                    // getCode() would then throw.
                    try {
                        Log.d(TAG, String.format("bike connect fail,bike name: %s , mac: %s , fail code：%d，reason: %s", bleDevice.getName(), bleDevice.getMac(), exception.getCode(), exception.getDescription()));
                    } catch (Exception e) {
                    }
                }
                BleException tmpException = exception;
                // A null exception is replaced by one with code -1, so listeners always get a
                // non-null AppBleException.
                if (tmpException == null) {
                    tmpException = new BleException(-1, "未知原因") {
                    };
                }
                final BikeBleDevice bikeBleDevice = new BikeBleDevice(bleDevice);
                final BleException finalTmpException = tmpException;
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    for (final OnDeviceConnectListener onBikeConnectListener : onBikeConnectListeners) {
                        try {
                            onBikeConnectListener.onDeviceConnectFail(bikeBleDevice, new AppBleException(finalTmpException));
                        } catch (Exception e) {
                        }
                    }
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (final OnDeviceConnectListener onBikeConnectListener : onBikeConnectListeners) {
                                try {
                                    onBikeConnectListener.onDeviceConnectFail(bikeBleDevice, new AppBleException(finalTmpException));
                                } catch (Exception e) {
                                }
                            }
                        }
                    });
                }
            }
        }

        /**
         * Second half of a successful connect, run from the readDeviceInfo callback with the info
         * it produced. Bike listeners get onDeviceConnected first, and only then is the notify
         * path chosen.
         */
        public void onConnectSuccessCallback(BleDevice bleDevice, BluetoothGatt gatt, int status, BleDeviceInfo bleDeviceInfo) {
            if (isEnableLog)
                Log.d(TAG, String.format("lorlavex bike Connect Success,bike name: %s , mac: %s ", bleDevice.getName(), bleDevice.getMac()));
            final String bikeName = bleDevice.getName();
            final BikeBleDevice bikeBleDevice2 = new BikeBleDevice(bleDevice);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                for (final OnDeviceConnectListener onBikeConnectListener : onBikeConnectListeners) {
                    onBikeConnectListener.onDeviceConnected(bikeBleDevice2, false, bleDeviceInfo);
                }
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (final OnDeviceConnectListener onBikeConnectListener : onBikeConnectListeners) {
                            onBikeConnectListener.onDeviceConnected(bikeBleDevice2, false, bleDeviceInfo);
                        }
                    }
                });
            }

            // The choice is made by name before any service check, so an isCodoonGenie device
            // takes the write-then-notify path even without discovered services.
            if (LorlavexBleUtils.INSTANCE.isCodoonGenie(bikeName)) {
                // 咕咚精灵
                openGodoonGenieNotify(bleDevice);
            } else {
                // A null gatt or an empty service list skips both the handshake and the plain
                // notify, and a failure is reported instead.
                if (null != gatt && !gatt.getServices().isEmpty()) {
                    boolean result = false;
                    for (BluetoothGattService bluetoothGattService : gatt.getServices()) {
                        String serviceUuid = bluetoothGattService.getUuid().toString();
                        for (BluetoothGattCharacteristic bluetoothGattCharacteristic : bluetoothGattService.getCharacteristics()) {
                            String characteristicUuid = bluetoothGattCharacteristic.getUuid().toString();
                            // No break: each fff1 characteristic starts its own bikeHandshakeAuth.
                            // The plain notify below runs only when none was found.
                            if ("fff1".equalsIgnoreCase(getSimpleUUID(characteristicUuid))) {
                                bikeHandshakeAuth(bleDevice, serviceUuid, characteristicUuid);
                                if (isEnableLog)
                                    Log.d(TAG, String.format("lorlavex bike handshake protocol,serviceUuid: %s , characteristicUuid: %s ",
                                            serviceUuid, characteristicUuid));
                                result = true;
                            }

                        }

                    }

                    if (!result) {
                        openBikeNotify(bleDevice);
                    }
                } else {
                    openBikeNotifyFail(bikeBleDevice2, "没有服务");
                }
            }
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, final BluetoothGatt gatt, final int status) {
            // The MAC leaves connectingMac as soon as the link is up, before device info is read.
            // From then on getConnectState depends only on isConnected.
            connectingMac.remove(mac);

            if (null != bleDevice) {
                // Bike connection events wait for readDeviceInfo to invoke this function. A null
                // device reports nothing.
                LorlavexBleUtils.INSTANCE.readDeviceInfo(bleDevice, new Function1<BleDeviceInfo, Unit>() {
                    @Override
                    public Unit invoke(BleDeviceInfo bleDeviceInfo) {
                        onConnectSuccessCallback(bleDevice, gatt, status, bleDeviceInfo);
                        return null;
                    }
                });
            }
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, final BleDevice bleDevice, final BluetoothGatt gatt, final int status) {
            if (isEnableLog)
                Log.d(TAG, String.format("lorlavex bike disConnected,bike name: %s , mac: %s , isActiveDisConnected: %b", bleDevice.getName(), bleDevice.getMac(), isActiveDisConnected));
            // Prefers the MAC the library reports and falls back to the MAC this callback was
            // built with.
            String macNullAble = bleDevice.getMac();
            if (macNullAble == null) {
                connectingMac.remove(mac);
            } else {
                connectingMac.remove(macNullAble);
            }
            if (bleDevice != null) {
                final BikeBleDevice bikeBleDevice1 = new BikeBleDevice(bleDevice);
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    for (final OnDeviceConnectListener onBikeConnectListener : onBikeConnectListeners) {
                        try {
                            onBikeConnectListener.onDeviceDisConnected(bikeBleDevice1, isActiveDisConnected);
                        } catch (Exception e) {
                        }
                    }
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (final OnDeviceConnectListener onBikeConnectListener : onBikeConnectListeners) {
                                try {
                                    onBikeConnectListener.onDeviceDisConnected(bikeBleDevice1, isActiveDisConnected);
                                } catch (Exception e) {
                                }
                            }
                        }
                    });
                }
            }

        }
    }

    /**
     * Same lifecycle as the bike callback, but without the device-info read or handshake. On
     * success it reports the connection and opens fff0/fff6 when services were discovered.
     * Otherwise it reports an open-notify failure with code -1.
     */
    private class WristBallBleGattCallback extends BleGattCallback {
        private String mac;

        public WristBallBleGattCallback(String mac) {
            this.mac = mac;
        }

        @Override
        public void onStartConnect() {
            if (isEnableLog)
                Log.d(TAG, "WristBall start connect");
            connectingMac.add(mac);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                for (final OnWristBallConnectListener onWristBallConnectListener : onWristBallConnectListeners) {
                    onWristBallConnectListener.onWristBallStartConnect(mac);
                }
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (final OnWristBallConnectListener onWristBallConnectListener : onWristBallConnectListeners) {
                            onWristBallConnectListener.onWristBallStartConnect(mac);
                        }
                    }
                });
            }
        }

        @Override
        public void onConnectFail(final BleDevice bleDevice, final BleException exception) {
            // Cleared before the null check, so a failure with no device still ends the connecting
            // state for this MAC.
            connectingMac.remove(mac);
            if (bleDevice != null) {
                if (isEnableLog)
                    Log.d(TAG, String.format("bike connect fail,bike name: %s , mac: %s , fail code：%d，reason: %s", bleDevice.getName(), bleDevice.getMac(), exception.getCode(), exception.getDescription()));

                BleException tmpException = exception;
                if (tmpException == null) {
                    tmpException = new BleException(-1, "未知原因") {
                    };
                }
                final WristBallDevice wristBallDevice = new WristBallDevice(bleDevice);
                final BleException finalTmpException = tmpException;
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    for (final OnWristBallConnectListener onWristBallConnectListener : onWristBallConnectListeners) {
                        try {
                            onWristBallConnectListener.onWristBallConnectFail(wristBallDevice, new AppBleException(finalTmpException));
                        } catch (Exception e) {
                        }
                    }
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (final OnWristBallConnectListener onWristBallConnectListener : onWristBallConnectListeners) {
                                try {
                                    onWristBallConnectListener.onWristBallConnectFail(wristBallDevice, new AppBleException(finalTmpException));
                                } catch (Exception e) {
                                }
                            }
                        }
                    });
                }
            }
        }

        @Override
        public void onConnectSuccess(final BleDevice bleDevice, BluetoothGatt gatt, int status) {
            connectingMac.remove(mac);
            if (bleDevice != null) {
                if (isEnableLog)
                    Log.d(TAG, String.format("lorlavex 腕力球 Success,bike name: %s , mac: %s ", bleDevice.getName(), bleDevice.getMac()));
                final WristBallDevice wristBallDevice = new WristBallDevice(bleDevice);
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    for (final OnWristBallConnectListener onWristBallConnectListener : onWristBallConnectListeners) {
                        onWristBallConnectListener.onWristBallConnected(wristBallDevice);
                    }
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (final OnWristBallConnectListener onWristBallConnectListener : onWristBallConnectListeners) {
                                onWristBallConnectListener.onWristBallConnected(wristBallDevice);
                            }
                        }
                    });
                }
                // The only check is for non-empty services; fff0/fff6 itself is not looked up
                // before subscribing.
                if (null != gatt && !gatt.getServices().isEmpty()) {
                    openWristNotify(bleDevice);
                } else {
                    BleException exception = new BleException(-1, "没有服务") {
                    };
                    AppBleException bleException = new AppBleException(exception);
                    // This local mac shadows the field and comes from the device the library
                    // reported.
                    String mac = wristBallDevice.getMac();
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        for (OnWristBallConnectListener onBikeConnectListener : onWristBallConnectListeners) {
                            try {
                                onBikeConnectListener.onWristBallOpenNotifyFailure(mac, bleException);
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                for (OnWristBallConnectListener onBikeConnectListener : onWristBallConnectListeners) {
                                    try {
                                        onBikeConnectListener.onWristBallOpenNotifyFailure(mac, bleException);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, final BleDevice bleDevice, BluetoothGatt gatt, int status) {
            if (isEnableLog)
                Log.d(TAG, String.format("lorlavex 腕力球 disConnected,bike name: %s , mac: %s , isActiveDisConnected: %b", bleDevice.getName(), bleDevice.getMac(), isActiveDisConnected));
            // Always clears the MAC this callback was built with, not the one the device reports.
            connectingMac.remove(mac);
            if (bleDevice != null) {
                final WristBallDevice wristBallDevice = new WristBallDevice(bleDevice);
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    for (final OnWristBallConnectListener onWristBallConnectListener : onWristBallConnectListeners) {
                        try {
                            onWristBallConnectListener.onWristBallDisConnected(wristBallDevice, isActiveDisConnected);
                        } catch (Exception e) {
                        }
                    }
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (final OnWristBallConnectListener onWristBallConnectListener : onWristBallConnectListeners) {
                                try {
                                    onWristBallConnectListener.onWristBallDisConnected(wristBallDevice, isActiveDisConnected);
                                } catch (Exception e) {
                                }
                            }
                        }
                    });
                }
            }

        }
    }


    private class FLDIYIndicateCallback extends BleIndicateCallback {
        @Override
        public void onIndicateSuccess() {
        }

        @Override
        public void onIndicateFailure(BleException exception) {
        }

        @Override
        public void onCharacteristicChanged(byte[] data) {
        }
    }


    /**
     * Same lifecycle as the wrist ball callback, except when gatt is null or has no services: then
     * no notify is opened and no failure is reported.
     */
    private class FLBleGattCallback extends BleGattCallback {
        private String mac;

        public FLBleGattCallback(String mac) {
            this.mac = mac;
        }

        @Override
        public void onStartConnect() {
            if (isEnableLog)
                Log.d(TAG, "FL start connect");
            connectingMac.add(mac);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                for (final OnFLDIYConnectListener onFLDIYConnectListener : onFLDIYConnectListeners) {
                    onFLDIYConnectListener.onFLDIYStartConnect(mac);
                }
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (final OnFLDIYConnectListener onFLDIYConnectListener : onFLDIYConnectListeners) {
                            onFLDIYConnectListener.onFLDIYStartConnect(mac);
                        }
                    }
                });
            }
        }

        @Override
        public void onConnectFail(final BleDevice bleDevice, final BleException exception) {
            connectingMac.remove(mac);
            if (bleDevice != null) {
                if (isEnableLog)
                    Log.d(TAG, String.format("飞轮 connect fail,fl name: %s , mac: %s , fail code：%d，reason: %s", bleDevice.getName(), bleDevice.getMac(), exception.getCode(), exception.getDescription()));
                BleException tmpException = exception;
                if (tmpException == null) {
                    tmpException = new BleException(-1, "未知原因") {
                    };
                }
                final FLDIYDevice fldiyDevice = new FLDIYDevice(bleDevice);
                final BleException finalTmpException = tmpException;
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    for (final OnFLDIYConnectListener onFLDIYConnectListener : onFLDIYConnectListeners) {
                        try {
                            onFLDIYConnectListener.onFLDIYConnectFail(fldiyDevice, new AppBleException(finalTmpException));

                        } catch (Exception e) {
                        }
                    }
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (final OnFLDIYConnectListener onFLDIYConnectListener : onFLDIYConnectListeners) {
                                try {
                                    onFLDIYConnectListener.onFLDIYConnectFail(fldiyDevice, new AppBleException(finalTmpException));

                                } catch (Exception e) {
                                }
                            }
                        }
                    });
                }

            }
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
            connectingMac.remove(mac);
            if (bleDevice != null) {
                if (isEnableLog)
                    Log.d(TAG, String.format("飞轮 Connect Success,bike name: %s , mac: %s ", bleDevice.getName(), bleDevice.getMac()));
                final FLDIYDevice fldiyDevice = new FLDIYDevice(bleDevice);
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    for (final OnFLDIYConnectListener onFLDIYConnectListener : onFLDIYConnectListeners) {
                        onFLDIYConnectListener.onFLDIYConnected(fldiyDevice);
                    }
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (final OnFLDIYConnectListener onFLDIYConnectListener : onFLDIYConnectListeners) {
                                onFLDIYConnectListener.onFLDIYConnected(fldiyDevice);
                            }
                        }
                    });
                }
                // Both checks must pass for openFLDiyNotify to run; otherwise the connection stays
                // up with no subscription.
                if (null != gatt) {
                    if (!gatt.getServices().isEmpty()) {
                        openFLDiyNotify(bleDevice);
                    }
                }
            }
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, final BleDevice bleDevice, BluetoothGatt gatt, int status) {
            if (isEnableLog)
                Log.d(TAG, String.format("飞轮 disConnected,bike name: %s , mac: %s , isActiveDisConnected: %b", bleDevice.getName(), bleDevice.getMac(), isActiveDisConnected));
            // Clears the constructor MAC, as the wrist ball callback does.
            connectingMac.remove(mac);
            if (bleDevice != null) {
                final FLDIYDevice fldiyDevice = new FLDIYDevice(bleDevice);
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    for (final OnFLDIYConnectListener onFLDIYConnectListener : onFLDIYConnectListeners) {
                        try {
                            onFLDIYConnectListener.onFLDIYDisConnected(fldiyDevice, isActiveDisConnected);
                        } catch (Exception e) {
                        }
                    }
                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (final OnFLDIYConnectListener onFLDIYConnectListener : onFLDIYConnectListeners) {
                                try {
                                    onFLDIYConnectListener.onFLDIYDisConnected(fldiyDevice, isActiveDisConnected);
                                } catch (Exception e) {
                                }
                            }
                        }
                    });
                }
            }
        }
    }


    /**
     * One instance is created per bike notify subscription, so the rpm smoothing fields below
     * start at zero for each new subscription. Open-notify results go to bike listeners on the
     * main thread; parsed frames go to bike data listeners on the thread that delivers them.
     */
    private class BikeNotifyCallback extends BleNotifyCallback {
        private String mac;

        public BikeNotifyCallback(String mac) {
            this.mac = mac;
        }

        @Override
        public void onNotifySuccess() {
            if (isEnableLog)
                Log.d(TAG, "lorlavex bike open notify success  -->" + onBikeConnectListeners.size());
            // This loop logs every listener's class name even when isEnableLog is false.
            for (OnDeviceConnectListener onBikeConnectListener : onBikeConnectListeners) {
                Log.d(TAG, "lorlavex bike Listener  -->" + onBikeConnectListener.getClass().getSimpleName());
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                for (final OnDeviceConnectListener onBikeConnectListener : onBikeConnectListeners) {
                    try {
                        onBikeConnectListener.onDeviceOpenNotifySuccess(mac);
                    } catch (Exception e) {
                    }
                }
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (final OnDeviceConnectListener onBikeConnectListener : onBikeConnectListeners) {
                            try {
                                onBikeConnectListener.onDeviceOpenNotifySuccess(mac);
                            } catch (Exception e) {
                            }
                        }
                    }
                });
            }


        }

        @Override
        public void onNotifyFailure(BleException innerException) {
            // A null failure becomes code -1, so listeners always receive a real exception. Each
            // listener gets its own AppBleException wrapper.
            if (null == innerException) {
                innerException = new BleException(-1, "未知原因") {
                };
            }
            final BleException exception = innerException;
            BleException bleException = new AppBleException(exception);
            if (isEnableLog)
                Log.d(TAG, String.format("lorlavex bike open notify failure,fail code: %d  ，reason: %s ", bleException.getCode(), bleException.getDescription()));
            if (Looper.myLooper() == Looper.getMainLooper()) {
                for (OnDeviceConnectListener onBikeConnectListener : onBikeConnectListeners) {
                    try {
                        onBikeConnectListener.onDeviceOpenNotifyFailure(mac, new AppBleException(exception));
                    } catch (Exception e) {
                    }
                }
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (OnDeviceConnectListener onBikeConnectListener : onBikeConnectListeners) {
                            try {
                                onBikeConnectListener.onDeviceOpenNotifyFailure(mac, new AppBleException(exception));
                            } catch (Exception e) {
                            }
                        }
                    }
                });
            }

        }

        /**
         * Smoothing state: the last nonzero rpm, the power that came with it, and how many
         * zero-rpm frames arrived in a row. min0Time is how many zero frames in a row it takes
         * before rpm and power are reported as 0.
         */
        int lastRpmIs0Times = 0;
        private static final int min0Time = 4;
        int lastRpm = 0;
        int lastPower = 0;

        /**
         * The frame becomes a hex string read as big-endian fields: bytes 2-3 distance, byte 4
         * resistance, bytes 5-6 rpm, bytes 7-8 power, bytes 9-10 checksum. Byte 11 is the heart
         * rate when present, otherwise -1. A frame shorter than 11 bytes makes substring throw.
         */
        @Override
        public void onCharacteristicChanged(byte[] data) {
            String dataResult = HexUtil.formatHexString(data);
            int distance = Integer.parseInt(dataResult.substring(4, 8), 16);
            int resistance = Integer.parseInt(dataResult.substring(8, 10), 16);
            int rpm = Integer.parseInt(dataResult.substring(10, 14), 16);
            int power = Integer.parseInt(dataResult.substring(14, 18), 16);
            int checkSum = Integer.parseInt(dataResult.substring(18, 22), 16);
            int heartRate = -1;
            if (dataResult.length() > 22) {
                heartRate = Integer.parseInt(dataResult.substring(22, 24), 16);
            }
            // The frame is accepted only when the four fields add up to the checksum. For example,
            // distance 16, resistance 5, rpm 60 and power 100 need a checksum of 181 (0x00B5). A
            // mismatch is only logged.
            if (distance + resistance + rpm + power == checkSum) {
                // Two hex digits give 0-255, so in practice this replaces any resistance above 100
                // with 0.
                if (resistance < 0 || resistance > 100) {
                    resistance = 0;
                }
                // 转速短暂为 0 时沿用上次的转速和功率，连续多次为 0 才归零
                if (0 != rpm) {
                    lastRpm = rpm;
                    lastPower = power;
                    power = lastPower;
                    rpm = lastRpm;
                    lastRpmIs0Times = 0;
                } else {
                    lastRpmIs0Times++;
                    if (lastRpmIs0Times < min0Time) {
                        power = lastPower;
                        rpm = lastRpm;
                    } else {
                        rpm = 0;
                        power = 0;
                    }
                }
                // distance2 is bytes 5 and 6 read big-endian, then multiplied by 10. These are the
                // same bytes the raw rpm was parsed from before smoothing, so a raw rpm of 60
                // gives 600. Listeners are called directly on the delivering thread, without a
                // try.
                if (data != null && data.length >= 7) {
                    int distance2 = ((data[5] & 255) << 8) + (data[6] & 255);
                    distance2 *= 10;
                    for (final OnBikeDataReceiveListener onBikeDataReceiveListener : onBikeDataReceiveListeners) {
                        onBikeDataReceiveListener.onBikeDataReceived(mac, distance2, distance, resistance, rpm, power, heartRate);
                    }

                }
            } else {
                if (isEnableLog)
                    Log.d(TAG, "lorlavex bike received data verification failed");
            }
        }
    }

    /**
     * Flywheel handler. Open-notify results go to FL DIY connect listeners and frames go to FL
     * data listeners, all on the main thread.
     */
    private class FlNotifyCallback extends BleNotifyCallback {
        private String mac;

        FlNotifyCallback(String mac) {
            this.mac = mac;
        }

        @Override
        public void onNotifySuccess() {
            if (isEnableLog)
                Log.d(TAG, "lorlavex 飞轮 open notify success");
            if (Looper.myLooper() == Looper.getMainLooper()) {
                for (final OnFLDIYConnectListener onFLDIYConnectListener : onFLDIYConnectListeners) {
                    try {
                        onFLDIYConnectListener.onFLDIYOpenNotifySuccess(mac);
                    } catch (Exception e) {
                    }
                }
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (final OnFLDIYConnectListener onFLDIYConnectListener : onFLDIYConnectListeners) {
                            try {
                                onFLDIYConnectListener.onFLDIYOpenNotifySuccess(mac);
                            } catch (Exception e) {
                            }
                        }
                    }
                });
            }


        }

        @Override
        public void onNotifyFailure(BleException innerException) {
            if (null == innerException) {
                innerException = new BleException(-1, "未知原因") {
                };
            }
            final BleException exception = innerException;
            BleException bleException = new AppBleException(exception);
            if (isEnableLog)
                Log.d(TAG, String.format("lorlavex 飞轮 open notify failure,fail code: %d  ，reason: %s ", bleException.getCode(), bleException.getDescription()));
            if (Looper.myLooper() == Looper.getMainLooper()) {
                for (final OnFLDIYConnectListener onFLDIYConnectListener : onFLDIYConnectListeners) {
                    try {
                        onFLDIYConnectListener.onFLDIYOpenNotifyFailure(mac, new AppBleException(exception));
                    } catch (Exception e) {
                    }
                }
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (final OnFLDIYConnectListener onFLDIYConnectListener : onFLDIYConnectListeners) {
                            try {
                                onFLDIYConnectListener.onFLDIYOpenNotifyFailure(mac, new AppBleException(exception));
                            } catch (Exception e) {
                            }
                        }
                    }
                });
            }

        }

        @Override
        public void onCharacteristicChanged(byte[] data) {
            // Null or empty frames are ignored.
            if (null != data && data.length > 0) {
                final String dataResult = HexUtil.formatHexString(data);
                if (isEnableLog)
                    Log.d(TAG, "测试飞轮回调" + dataResult);
                // Only frames of exactly 19 bytes (38 hex characters) are passed on. Byte 0 is
                // parsed and discarded, and byte 1 becomes propertyValue. The last byte is handed
                // over unchecked as checkSum, together with the whole hex string. A parse error
                // drops the frame silently.
                if (dataResult.length() == 38) {
                    try {
                        Integer.parseInt(dataResult.substring(0, 2), 16);
                        final int propertyValue = Integer.parseInt(dataResult.substring(2, 4), 16);
                        String checksumValue = dataResult.substring(dataResult.length() - 2);
                        final int checkSum = Integer.parseInt(checksumValue, 16);
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            for (final OnFlDiyDataReceiveListener onBikeDataReceiveListener : OnFLDataReceiveListeners) {
                                try {
                                    onBikeDataReceiveListener.onFlDiyDataReceived(mac, dataResult, propertyValue, checkSum);
                                } catch (Exception e) {
                                }
                            }
                        } else {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    for (final OnFlDiyDataReceiveListener onBikeDataReceiveListener : OnFLDataReceiveListeners) {
                                        try {
                                            onBikeDataReceiveListener.onFlDiyDataReceived(mac, dataResult, propertyValue, checkSum);
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                    }
                }

            }
        }
    }

    /**
     * Open-notify results go to wrist ball connect listeners on the main thread. Data frames go to
     * wrist ball data listeners on the delivering thread, without a try.
     */
    private class WristBallNotifyCallback extends BleNotifyCallback {
        private String mac;

        WristBallNotifyCallback(String mac) {
            this.mac = mac;
        }

        @Override
        public void onNotifySuccess() {
            if (isEnableLog)
                Log.d(TAG, "lorlavex 腕力球 open notify success");
            if (Looper.myLooper() == Looper.getMainLooper()) {
                for (final OnWristBallConnectListener onWristBallConnectListener : onWristBallConnectListeners) {
                    try {
                        onWristBallConnectListener.onWristBallOpenNotifySuccess(mac);
                    } catch (Exception e) {
                    }
                }
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (final OnWristBallConnectListener onWristBallConnectListener : onWristBallConnectListeners) {
                            try {
                                onWristBallConnectListener.onWristBallOpenNotifySuccess(mac);
                            } catch (Exception e) {
                            }
                        }
                    }
                });
            }


        }

        @Override
        public void onNotifyFailure(BleException innerException) {
            if (null == innerException) {
                innerException = new BleException(-1, "未知原因") {
                };
            }
            final BleException exception = innerException;
            BleException bleException = new AppBleException(exception);
            if (isEnableLog)
                Log.d(TAG, String.format("lorlavex wristball open notify failure,fail code: %d  ，reason: %s ", bleException.getCode(), bleException.getDescription()));
            if (Looper.myLooper() == Looper.getMainLooper()) {
                for (final OnWristBallConnectListener onWristBallConnectListener : onWristBallConnectListeners) {
                    try {
                        onWristBallConnectListener.onWristBallOpenNotifyFailure(mac, new AppBleException(exception));
                    } catch (Exception e) {
                    }
                }
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (final OnWristBallConnectListener onWristBallConnectListener : onWristBallConnectListeners) {
                            try {
                                onWristBallConnectListener.onWristBallOpenNotifyFailure(mac, new AppBleException(exception));
                            } catch (Exception e) {
                            }
                        }
                    }
                });
            }

        }

        @Override
        public void onCharacteristicChanged(byte[] data) {
            String dataResult = HexUtil.formatHexString(data);
            if (isEnableLog)
                Log.d(TAG, "测试腕力球回调变动" + dataResult + "/" + dataResult.length());
            // Frames over 23 hex characters carry four big-endian 2-byte values in bytes 3-10; for
            // example, 00 0A in bytes 3-4 gives muscle 10. Byte 11 is a checksum that is only
            // logged. A frame of exactly 6 bytes goes as its raw hex string to
            // onWristBallWristReceived. Every other length is ignored.
            if (dataResult.length() > 23) {
                int muscle = Integer.parseInt(dataResult.substring(6, 10), 16);
                int mind = Integer.parseInt(dataResult.substring(10, 14), 16);
                int strength = Integer.parseInt(dataResult.substring(14, 18), 16);
                int young = Integer.parseInt(dataResult.substring(18, 22), 16);
                int checkSum = Integer.parseInt(dataResult.substring(22, 24), 16);
                if (isEnableLog)
                    Log.d(TAG, "腕力球数据" + (muscle + mind + strength + young) + "/" + checkSum);

                for (final OnWristBallDataReceiveListener onBikeDataReceiveListener : OnWristBallDataReceiveListeners) {
                    onBikeDataReceiveListener.onWristballDataReceived(mac, muscle, mind, strength, young);
                }
            } else if (dataResult.length() == 12) {
                for (final OnWristBallDataReceiveListener onBikeDataReceiveListener : OnWristBallDataReceiveListeners) {
                    onBikeDataReceiveListener.onWristBallWristReceived(dataResult);
                }
            }
        }
    }

    /**
     * Notify handler for isCodoonGenie devices, opened by openGodoonGenieNotify. Open-notify
     * results go to bike connect listeners on the main thread.
     */
    private class GodoonGenieNotifyCallback extends BleNotifyCallback {
        private String mac;

        public GodoonGenieNotifyCallback(String mac) {
            this.mac = mac;
        }

        @Override
        public void onNotifySuccess() {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                for (final OnDeviceConnectListener onBikeConnectListener : onBikeConnectListeners) {
                    try {
                        onBikeConnectListener.onDeviceOpenNotifySuccess(mac);
                    } catch (Exception e) {
                    }
                }
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (final OnDeviceConnectListener onBikeConnectListener : onBikeConnectListeners) {
                            try {
                                onBikeConnectListener.onDeviceOpenNotifySuccess(mac);
                            } catch (Exception e) {
                            }
                        }
                    }
                });
            }


        }

        @Override
        public void onNotifyFailure(BleException innerException) {
            if (null == innerException) {
                innerException = new BleException(-1, "未知原因") {
                };
            }
            final BleException exception = innerException;
            BleException bleException = new AppBleException(exception);
            if (isEnableLog)
                Log.d(TAG, String.format("lorlavex bike open notify failure,fail code: %d  ，reason: %s ", bleException.getCode(), bleException.getDescription()));
            if (Looper.myLooper() == Looper.getMainLooper()) {
                for (OnDeviceConnectListener onBikeConnectListener : onBikeConnectListeners) {
                    try {
                        onBikeConnectListener.onDeviceOpenNotifyFailure(mac, new AppBleException(exception));
                    } catch (Exception e) {
                    }
                }
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (OnDeviceConnectListener onBikeConnectListener : onBikeConnectListeners) {
                            try {
                                onBikeConnectListener.onDeviceOpenNotifyFailure(mac, new AppBleException(exception));
                            } catch (Exception e) {
                            }
                        }
                    }
                });
            }

        }

        int lastRpmIs0Times = 0;
        private static final int min0Time = 4;
        int lastRpm = 0;
        int lastPower = 0;

        @Override
        public void onCharacteristicChanged(byte[] data) {
            // Only frames longer than 6 bytes whose byte 1 is 0x9d are used. distance is data[3] *
            // 255 + data[4] and RPM is data[5] * 255 + data[6], so data[3] of 1 and data[4] of 2
            // give 257. Listeners get both through onGudongDataReceived on the delivering thread.
            if (null != data && data.length > 6) {
                int type = data[1] & 255;
                if (type == 0x9d) {
                    int distance = (data[4] & 255) + (data[3] & 255) * 255;
                    int RPM = (data[6] & 255) + (data[5] & 255) * 255;
                    for (final OnBikeDataReceiveListener onBikeDataReceiveListener : onBikeDataReceiveListeners) {
                        onBikeDataReceiveListener.onGudongDataReceived(distance, RPM);
                    }
                }
            }
        }
    }

    /**
     * Returns characters 4 to 8 of a UUID string, the 16-bit part of a 128-bit UUID:
     * 0000fff1-0000-1000-8000-00805f9b34fb gives fff1. A string of 8 characters or fewer, or null,
     * comes back unchanged.
     */
    private String getSimpleUUID(String uuid) {
        if (null != uuid && uuid.length() > 8) {
            return uuid.substring(4, 8);
        }
        return uuid;
    }

}
