/*
 * Queued event that tells the user callback a mode switch succeeded, when the handler runs it.
 */
package app.ota.ble;

import com.ws.libwsota.WSOTA;

public class ModeSetSuccessEvent extends CallbackDispatcher.QueuedEvent {
    public ModeSetSuccessEvent(CallbackDispatcher dispatcher) {
        dispatcher.super();
    }

    @Override
    public void dispatch() {
        WSOTA.EventCallback callback = WSOTA.userCallback;
        if (callback != null) {
            // No user callback at dispatch time means no report.
            callback.otaModeSetSuccessCallback();
        }

    }
}
