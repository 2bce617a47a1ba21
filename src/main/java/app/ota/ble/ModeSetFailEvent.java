/*
 * Queued event that gives the user callback the reason a mode switch failed, on the handler's
 * thread.
 */
package app.ota.ble;

import com.ws.libwsota.WSOTA;

public class ModeSetFailEvent extends CallbackDispatcher.QueuedEvent {
    public final String reason;

    public ModeSetFailEvent(CallbackDispatcher dispatcher, String reason) {
        dispatcher.super();
        // The reason string is passed through unchanged to otaModeSetFailCallback.
        this.reason = reason;
    }

    @Override
    public void dispatch() {
        WSOTA.EventCallback callback = WSOTA.userCallback;
        if (callback != null) {
            callback.otaModeSetFailCallback(this.reason);
        }

    }
}
