/*
 * Reports the result of starting a BLE advertisement to WSOTA.defaultCallback, except for one
 * failure code, which is retried instead.
 */
package app.ota.ble;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;

import com.ws.libwsota.WSOTA;

public final class BeaconAdvertiseCallback extends AdvertiseCallback {
    @Override
    public void onStartFailure(int errorCode) {
        // Error code 3 is AdvertiseCallback.ADVERTISE_FAILED_ALREADY_STARTED, so this calls
        // otaBeaconStop then otaBeaconStart instead of reporting a failure.
        if (errorCode == 3) {
            WSOTA.otaBeaconStop();
            WSOTA.otaBeaconStart();
        } else {
            WSOTA.defaultCallback.otaBeaconFailCallback("开启唤醒广播失败，错误码：" + errorCode, errorCode);
        }

    }

    @Override
    public void onStartSuccess(AdvertiseSettings settingsInEffect) {
        WSOTA.defaultCallback.otaBeaconSuccessCallback();
    }
}
