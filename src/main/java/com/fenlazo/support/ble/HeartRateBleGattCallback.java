/*
 * A GATT callback bound to one heart-rate sensor MAC. It keeps the caller's shared connectingMac
 * set current and fans each connection event out to every registered OnHeartRateConnectListener.
 * Start, fail and connected events run inline when already on the main looper, and are otherwise
 * posted to mainHandler. On success it first reads the battery through LorlavexBleUtils, then
 * reports connected with that level. After that it asks AppBleManager to open heart-rate notify,
 * or reports a notify failure when the gatt has no services. Listener exceptions are swallowed so
 * that one failing listener cannot stop the others.
 */
package com.fenlazo.support.ble;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.fenlazo.support.ble.bean.HeartRateBleDevice;
import com.fenlazo.support.ble.exception.AppBleException;
import com.fenlazo.support.ble.listener.OnHeartRateConnectListener;
import com.fenlazo.support.utils.LorlavexBleUtils;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

class HeartRateBleGattCallback extends BleGattCallback {
    /**
     * This set is shared with the caller. This callback adds mac on start and removes it on fail,
     * success or disconnect.
     */
    private HashSet<String> connectingMac;
    private String mac;
    /**
     * Copy-on-write iteration works on a snapshot, so listeners can be added or removed during
     * dispatch without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<OnHeartRateConnectListener> onHeartRateConnectListeners;
    /**
     * Receives the listener dispatch whenever a callback arrives on a thread other than the main
     * looper.
     */
    private Handler mainHandler;
    public HeartRateBleGattCallback(String mac, Handler mainHandler, HashSet<String> connectingMac, CopyOnWriteArrayList<OnHeartRateConnectListener> onHeartRateConnectListeners) {
        this.mac = mac;
        this.connectingMac = connectingMac;
        this.onHeartRateConnectListeners = onHeartRateConnectListeners;
        this.mainHandler = mainHandler;
    }

    @Override
    public void onStartConnect() {
        AppBleManager.log("heart rate start connect");
        // The mac is added before any listener runs, so listeners already see it as connecting.
        connectingMac.add(mac);
        // On a thread without a looper, myLooper() is null, the comparison is false, and dispatch
        // is posted.
        boolean isRunInMainLoop = Looper.myLooper() == Looper.getMainLooper();
        if (isRunInMainLoop) {
            for (OnHeartRateConnectListener onHeartRateConnectListener : onHeartRateConnectListeners) {
                try {
                    onHeartRateConnectListener.onHeartRateStartConnect(mac);
                } catch (Exception e) {
                }
            }
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (OnHeartRateConnectListener onHeartRateConnectListener : onHeartRateConnectListeners) {
                        try {
                            onHeartRateConnectListener.onHeartRateStartConnect(mac);
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onConnectFail(BleDevice bleDevice, BleException exception) {
        // Removed before the null check, so a failed attempt always leaves the set, even when no
        // device is supplied.
        connectingMac.remove(mac);
        if (bleDevice != null) {
            AppBleManager.log(String.format("heart rate connect fail,heart rate name: %s , mac: %s , fail reason: %s", bleDevice.getName(), bleDevice.getMac(), exception == null ? null : exception.getDescription()));
            // A null cause becomes a code -1 BleException, so AppBleException always wraps a
            // non-null exception; the log line above still prints null.
            if (exception == null) {
                exception = new BleException(-1, "未知原因") {
                };
            }
            // Built once before dispatch, so the inline path and the posted Runnable share the
            // same wrapper and exception objects.
            HeartRateBleDevice heartRateBleDevice = new HeartRateBleDevice(bleDevice);
            AppBleException appBleException = new AppBleException(exception);
            boolean isRunInMainLoop = Looper.myLooper() == Looper.getMainLooper();
            if (isRunInMainLoop) {
                for (OnHeartRateConnectListener onHeartRateConnectListener : onHeartRateConnectListeners) {
                    try {
                        onHeartRateConnectListener.onHeartRateConnectFail(heartRateBleDevice, appBleException);
                    } catch (Exception e) {
                    }
                }
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (OnHeartRateConnectListener onHeartRateConnectListener : onHeartRateConnectListeners) {
                            try {
                                onHeartRateConnectListener.onHeartRateConnectFail(heartRateBleDevice, appBleException);
                            } catch (Exception e) {
                            }
                        }

                    }
                });
            }
        }
    }

    /**
     * Called only from the readBattery callbacks, which already guard bleDevice against null.
     * Battery is 0 when the read fails. Listeners hear about the connection before notify is
     * attempted.
     */
    public void onConnectSuccessCallback(BleDevice bleDevice, BluetoothGatt gatt, int status,int battery) {
        AppBleManager.log(String.format("heart rate connect Success,heart rate name: %s , mac: %s ", bleDevice.getName(), bleDevice.getMac()));

        HeartRateBleDevice heartRateBleDevice = new HeartRateBleDevice(bleDevice);

        boolean isRunInMainLoop = Looper.myLooper() == Looper.getMainLooper();
        if (isRunInMainLoop) {
            for (OnHeartRateConnectListener onHeartRateConnectListener : onHeartRateConnectListeners) {
                try {
                    onHeartRateConnectListener.onHeartRateConnected(heartRateBleDevice,battery);
                } catch (Exception ignored) {
                }
            }
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (OnHeartRateConnectListener onHeartRateConnectListener : onHeartRateConnectListeners) {
                        try {
                            onHeartRateConnectListener.onHeartRateConnected(heartRateBleDevice,battery);
                        } catch (Exception ignored){
                        }
                    }
                }
            });
        }

        // With no gatt or no services, listeners get a notify failure and notify is never opened,
        // even though they were already told the device connected.
        if(gatt==null || gatt.getServices().isEmpty()){
            openNotifyFail(heartRateBleDevice,"no find gatt services");
            return;
        }

        //开启notify
        AppBleManager.getManager().openHeartRateNotify(bleDevice);
    }
    @Override
    public void onConnectSuccess(final BleDevice bleDevice, BluetoothGatt gatt, final int status) {
        // The mac leaves the connecting set immediately, before the asynchronous battery read
        // finishes and before listeners learn of the connection.
        connectingMac.remove(mac);
        if(bleDevice!=null){
           // The first lambda receives the read level and the second handles a failed read by
           // passing 0. Both return null because the callback types expect a result value.
           LorlavexBleUtils.INSTANCE.readBattery(bleDevice, battery -> {
                onConnectSuccessCallback(bleDevice, gatt, status,battery);
                return null;
            }, () -> {
                onConnectSuccessCallback(bleDevice, gatt, status,0);
                return null;
            });
        }

    }

    /**
     * Reports code -1 with the reason to every listener, keyed by this callback's mac. Unlike the
     * start, fail and connected events, it runs on the calling thread rather than through
     * mainHandler.
     */
    private void openNotifyFail(HeartRateBleDevice heartRateBleDevice,String reason){
        String bleDeviceName = heartRateBleDevice.getName();
        String bleDeviceMac = heartRateBleDevice.getMac();
        AppBleException appBleException = new AppBleException(-1, reason);
        for (OnHeartRateConnectListener onHeartRateConnectListener : onHeartRateConnectListeners) {
            try {
                onHeartRateConnectListener.onHeartRateOpenNotifyFailure(mac, appBleException);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
        // The log line tolerates a null device, but listeners are notified only when the device is
        // non-null.
        AppBleManager.log(String.format("heart rate disConnected,heart rate name: %s , mac: %s , isActiveDisConnected: %b",
                bleDevice == null ? null : bleDevice.getName(), bleDevice == null ? null : bleDevice.getMac(), isActiveDisConnected));
        connectingMac.remove(mac);
        if (bleDevice != null) {
            HeartRateBleDevice heartRateBleDevice = new HeartRateBleDevice(bleDevice);
            // Disconnect listeners are called on the current thread, with no hop to mainHandler.
            for (OnHeartRateConnectListener onHeartRateConnectListener : onHeartRateConnectListeners) {
                try {
                    onHeartRateConnectListener.onHeartRateDisConnected(heartRateBleDevice, isActiveDisConnected);
                } catch (Exception ignored) {
                }
            }
        }
    }
}
