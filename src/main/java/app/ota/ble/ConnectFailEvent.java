/*
 * Queued event that carries a connect failure message and error code to the user callback when the
 * handler processes its Message.
 */
package app.ota.ble;

import com.ws.libwsota.WSOTA;

public class ConnectFailEvent extends CallbackDispatcher.QueuedEvent {
    public final String message3;
    public final int errorCode;

    public ConnectFailEvent(CallbackDispatcher dispatcher, String message3, int errorCode) {
        // Binds the event to this dispatcher, whose handler provides the Message that carries it.
        dispatcher.super();
        this.message3 = message3;
        this.errorCode = errorCode;
    }

    @Override
    public void dispatch() {
        WSOTA.EventCallback callback = WSOTA.userCallback;
        // A null user callback at dispatch time means the event is dropped silently.
        if (callback != null) {
            callback.otaConnectFailCallback(this.message3, this.errorCode);
        }

    }
}
