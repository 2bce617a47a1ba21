/*
 * Relays fastble notification events for one heart-rate device to two app listener lists. Enabling
 * notifications reports success, or a failure wrapped as AppBleException, to every connect
 * listener along with the device MAC. Each changed characteristic value has its second byte read
 * as an unsigned heart rate, which is passed to every data listener on the main thread. The lists
 * are stored by reference, so listeners the caller adds or removes later are seen on the next
 * event.
 */
package com.fenlazo.support.ble.callback;

import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.fenlazo.support.ble.AppBleManager;
import com.fenlazo.support.ble.exception.AppBleException;
import com.fenlazo.support.ble.listener.OnHeartRateConnectListener;
import com.fenlazo.support.ble.listener.OnHeartRateDataReceiveListener;

import java.util.List;

public class HeartRateNotifyCallback extends BleNotifyCallback {

    private Handler mainHandler;
    private boolean isEnableLog;
    private String mac;
    private List<OnHeartRateConnectListener> onHeartRateConnectListeners;
    private List<OnHeartRateDataReceiveListener> onHeartRateDataReceiveListeners;

    public HeartRateNotifyCallback(BleDevice bleDevice,
                                  Handler mainHandler,
                                  boolean isEnableLog,
                                  List<OnHeartRateConnectListener> onHeartRateConnectListeners,
                                  List<OnHeartRateDataReceiveListener> onHeartRateDataReceiveListeners) {
        // The MAC is read once here, so bleDevice must not be null, and every callback reports
        // this address.
        this.mac = bleDevice.getMac();
        this.mainHandler = mainHandler;
        this.isEnableLog = isEnableLog;
        this.onHeartRateConnectListeners = onHeartRateConnectListeners;
        this.onHeartRateDataReceiveListeners = onHeartRateDataReceiveListeners;
    }


    @Override
    public void onNotifySuccess() {
        if (isEnableLog) {
            AppBleManager.log("heart rate open notify success");
        }
        for (OnHeartRateConnectListener listener : onHeartRateConnectListeners) {
            listener.onHeartRateOpenNotifySuccess(mac);
        }
    }

    @Override
    public void onNotifyFailure(BleException exception) {
        // A null exception is replaced by one with code -1; the empty braces make an anonymous
        // subclass.
        if (exception == null) {
            exception = new BleException(-1, "未知原因") {
            };
        }

        // Copies the code and description so listeners receive the app's own exception type.
        AppBleException appBleException = new AppBleException(exception);

        if (isEnableLog) {
            AppBleManager.log(String.format("heart rate open notify failure,fail reason: %s ", appBleException.getDescription()));
        }

        for (OnHeartRateConnectListener listener : onHeartRateConnectListeners) {
            listener.onHeartRateOpenNotifyFailure(mac, appBleException);
        }
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        if(data != null && data.length > 0) {
            StringBuilder stringBuilder = new StringBuilder(data.length);
            for(byte byteChar : data) {
                stringBuilder.append(String.format("%02X ", byteChar));
            }
            // Values shorter than two bytes are dropped without any callback.
            if (data.length >= 2) {
                // 心率值位于第二个字节，0xFF 视为无效值
                byte off = 1;
                try {
                    // Formatting the byte as two hex digits and parsing in base 16 gives its
                    // unsigned value: byte 0x48 gives 72, byte -76 gives "B4" and 180, and byte -1
                    // gives "FF" and 255.
                    int heart_rate = Integer.parseInt(String.format("%02X", data[off]), 16);
                    if (heart_rate == 255) {
                        heart_rate = 0;
                    }
                    // On the main thread, listeners run at once; on any other thread they are
                    // posted to mainHandler. Each call is caught on its own, so one throwing
                    // listener does not stop the rest, and humanId is always 0.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        for (OnHeartRateDataReceiveListener listener : onHeartRateDataReceiveListeners) {
                            try {
                                listener.onHeartRateDataReceived(mac, heart_rate, 0);
                            } catch (Exception ignored) { }
                        }
                    } else {
                        // heart_rate is reassigned above, so the Runnable needs a final copy to
                        // capture it.
                        final int heartRateFinal = heart_rate;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                for (OnHeartRateDataReceiveListener listener : onHeartRateDataReceiveListeners) {
                                    try {
                                        listener.onHeartRateDataReceived(mac, heartRateFinal, 0);
                                    } catch (Exception ignored) { }
                                }
                            }
                        });
                    }

                } catch (Exception ignored) {
                }
            }
        }
    }
}
