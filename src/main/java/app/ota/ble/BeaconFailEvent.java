/*
 * Queued event that carries a beacon failure message and error code from CallbackDispatcher to the
 * user callback when the handler processes its Message.
 */
package app.ota.ble;

import com.ws.libwsota.WSOTA;

public class BeaconFailEvent extends CallbackDispatcher.QueuedEvent {
    public final String message2;
    public final int errorCode;

    public BeaconFailEvent(CallbackDispatcher dispatcher, String message2, int errorCode) {
        // The QueuedEvent constructor, bound to this dispatcher, obtains the Message from its
        // handler and stores this event in it.
        dispatcher.super();
        this.message2 = message2;
        this.errorCode = errorCode;
    }

    @Override
    public void dispatch() {
        WSOTA.EventCallback callback = WSOTA.userCallback;
        // The user callback is read at dispatch time, so one cleared after queuing receives
        // nothing.
        if (callback != null) {
            callback.otaBeaconFailCallback(this.message2, this.errorCode);
        }

    }
}
