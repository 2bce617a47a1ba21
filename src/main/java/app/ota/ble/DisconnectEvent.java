/*
 * Queued event that passes a disconnect reason to the user callback on the handler's thread.
 */
package app.ota.ble;

import com.ws.libwsota.WSOTA;

public class DisconnectEvent extends CallbackDispatcher.QueuedEvent {
    public final String reason;

    public DisconnectEvent(CallbackDispatcher dispatcher, String reason) {
        dispatcher.super();
        this.reason = reason;
    }

    @Override
    public void dispatch() {
        WSOTA.EventCallback callback = WSOTA.userCallback;
        // With no user callback set when the handler runs the event, the disconnect is not
        // reported.
        if (callback != null) {
            callback.otaDisconnect(this.reason);
        }

    }
}
