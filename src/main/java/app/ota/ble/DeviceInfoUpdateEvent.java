/*
 * Queued event that reports updated device information to the user callback when the handler
 * processes it.
 */
package app.ota.ble;

import com.ws.libwsota.WSOTA;

public class DeviceInfoUpdateEvent extends CallbackDispatcher.QueuedEvent {
    public final WSOTA.DeviceInfo deviceInfo;

    public DeviceInfoUpdateEvent(CallbackDispatcher dispatcher, WSOTA.DeviceInfo deviceInfo) {
        dispatcher.super();
        // Holds the reference passed in, so the callback sees the object's state at dispatch time,
        // not at queuing time.
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void dispatch() {
        WSOTA.EventCallback callback = WSOTA.userCallback;
        if (callback != null) {
            callback.otaDeviceInfoUpdateCallback(this.deviceInfo);
        }

    }
}
