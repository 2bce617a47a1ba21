/*
 * Queued event that carries an update's current and total progress values to the user callback on
 * the handler's thread.
 */
package app.ota.ble;

import com.ws.libwsota.WSOTA;

public class ProgressEvent extends CallbackDispatcher.QueuedEvent {
    public final int current;
    public final int total;

    public ProgressEvent(CallbackDispatcher dispatcher, int current, int total) {
        dispatcher.super();
        this.current = current;
        // Both values are passed to the callback exactly as reported; no ratio or percentage is
        // computed here.
        this.total = total;
    }

    @Override
    public void dispatch() {
        WSOTA.EventCallback callback = WSOTA.userCallback;
        if (callback != null) {
            callback.otaUpdateProgressCallback(this.current, this.total);
        }

    }
}
