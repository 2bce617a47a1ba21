/*
 * Handler that runs each queued event by casting Message.obj to a QueuedEvent and calling its
 * dispatch().
 */
package app.ota.ble;

import android.os.Handler;
import android.os.Message;

public class CallbackHandler extends Handler {
    /**
     * The implicit Handler() super call binds it to the creating thread's Looper.
     */
    public CallbackHandler(CallbackDispatcher dispatcher) {
    }

    @Override
    public void handleMessage(Message msg) {
        ((CallbackDispatcher.QueuedEvent)msg.obj).dispatch();
    }
}
