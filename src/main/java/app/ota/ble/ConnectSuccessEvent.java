/*
 * Queued event that hands the connected device's DeviceInfo to the user callback on the handler's
 * thread.
 */
package app.ota.ble;

import com.ws.libwsota.WSOTA;

public class ConnectSuccessEvent extends CallbackDispatcher.QueuedEvent {
    public final WSOTA.DeviceInfo deviceInfo;

    public ConnectSuccessEvent(CallbackDispatcher dispatcher, WSOTA.DeviceInfo deviceInfo) {
        dispatcher.super();
        // Only the reference is kept, so changes to that DeviceInfo before dispatch are visible to
        // the user callback.
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void dispatch() {
        WSOTA.EventCallback callback = WSOTA.userCallback;
        if (callback != null) {
            callback.otaConnectSuccessCallback(this.deviceInfo);
        }

    }
}
