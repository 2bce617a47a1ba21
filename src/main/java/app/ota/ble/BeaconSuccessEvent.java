/*
 * Queued event that tells the user callback that the beacon started, once the handler runs it.
 */
package app.ota.ble;

import com.ws.libwsota.WSOTA;

public class BeaconSuccessEvent extends CallbackDispatcher.QueuedEvent {
    public BeaconSuccessEvent(CallbackDispatcher dispatcher) {
        dispatcher.super();
    }

    @Override
    public void dispatch() {
        WSOTA.EventCallback callback = WSOTA.userCallback;
        // The callback is read when the handler runs the event, not when it was queued.
        if (callback != null) {
            callback.otaBeaconSuccessCallback();
        }

    }
}
