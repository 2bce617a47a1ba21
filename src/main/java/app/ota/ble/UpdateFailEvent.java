/*
 * Queued event that delivers an update failure message to the user callback when the handler
 * processes it.
 */
package app.ota.ble;

import com.ws.libwsota.WSOTA;

public class UpdateFailEvent extends CallbackDispatcher.QueuedEvent {
    public final String error;

    public UpdateFailEvent(CallbackDispatcher dispatcher, String error) {
        dispatcher.super();
        this.error = error;
    }

    @Override
    public void dispatch() {
        WSOTA.EventCallback callback = WSOTA.userCallback;
        if (callback != null) {
            // The error text reaches otaUpdateFailCallback unchanged.
            callback.otaUpdateFailCallback(this.error);
        }

    }
}
