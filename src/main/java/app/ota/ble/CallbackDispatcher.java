/*
 * Implements the SDK event callback by wrapping most events in a QueuedEvent whose Message is sent
 * to handler, so the user callback runs later on the handler's Looper thread rather than on the
 * caller's thread. Every method except the scan callback checks WSOTA.userCallback first and drops
 * the event if none is set. Each queued event checks it again when dispatched. Scan results skip
 * the queue and reach the user callback directly.
 */
package app.ota.ble;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Message;

import com.ws.libwsota.WSOTA;

// Forwards SDK events to the user's callback on the handler's thread.
public final class CallbackDispatcher implements WSOTA.EventCallback {
    /**
     * Must be set before any QueuedEvent is built, because the QueuedEvent constructor calls
     * handler.obtainMessage(). A field initializer runs before the constructor body, so this holds
     * from construction on.
     */
    public Handler handler = new CallbackHandler(this);

    public CallbackDispatcher() {
    }

    @Override
    public void otaConnectSuccessCallback(WSOTA.DeviceInfo deviceInfo) {
        // The user callback is checked twice: an event is queued only if a callback is set now,
        // and it is delivered only if one is still set when the handler runs it.
        if (WSOTA.userCallback != null) {
            this.handler.sendMessage((new ConnectSuccessEvent(this, deviceInfo)).message);
        }

    }

    @Override
    public void otaConnectFailCallback(String message, int errorCode) {
        if (WSOTA.userCallback != null) {
            this.handler.sendMessage((new ConnectFailEvent(this, message, errorCode)).message);
        }

    }

    @Override
    public void otaDeviceInfoUpdateCallback(WSOTA.DeviceInfo deviceInfo) {
        if (WSOTA.userCallback != null) {
            this.handler.sendMessage((new DeviceInfoUpdateEvent(this, deviceInfo)).message);
        }

    }

    @Override
    public void otaDeviceScanCallback(WSOTA.DeviceInfo deviceInfo, BluetoothDevice device, int rssi) {
        // Scan results are not queued: the user callback runs synchronously on whatever thread
        // delivered the scan result.
        WSOTA.EventCallback callback = WSOTA.userCallback;
        if (callback != null) {
            callback.otaDeviceScanCallback(deviceInfo, device, rssi);
        }

    }

    @Override
    public void otaDisconnect(String reason) {
        if (WSOTA.userCallback != null) {
            this.handler.sendMessage((new DisconnectEvent(this, reason)).message);
        }

    }

    @Override
    public void otaModeSetSuccessCallback() {
        if (WSOTA.userCallback != null) {
            this.handler.sendMessage((new ModeSetSuccessEvent(this)).message);
        }

    }

    @Override
    public void otaModeSetFailCallback(String reason) {
        if (WSOTA.userCallback != null) {
            this.handler.sendMessage((new ModeSetFailEvent(this, reason)).message);
        }

    }

    @Override
    public void otaUpdateFailCallback(String error) {
        if (WSOTA.userCallback != null) {
            this.handler.sendMessage((new UpdateFailEvent(this, error)).message);
        }

    }

    @Override
    public void otaUpdateProgressCallback(int current, int total) {
        // Each progress report becomes its own Message, so bursts of reports are delivered one by
        // one in the order they were sent.
        if (WSOTA.userCallback != null) {
            this.handler.sendMessage((new ProgressEvent(this, current, total)).message);
        }

    }

    @Override
    public void otaBeaconFailCallback(String message, int errorCode) {
        if (WSOTA.userCallback != null) {
            this.handler.sendMessage((new BeaconFailEvent(this, message, errorCode)).message);
        }

    }

    @Override
    public void otaBeaconSuccessCallback() {
        if (WSOTA.userCallback != null) {
            this.handler.sendMessage((new BeaconSuccessEvent(this)).message);
        }

    }

    /**
     * Base of every queued event. Being an inner class, each instance is tied to the dispatcher
     * given to dispatcher.super(), and that dispatcher's handler supplies its Message.
     */
    abstract class QueuedEvent {
        public Message message;

        public QueuedEvent() {
            // obtainMessage() takes a Message from the shared pool with its target set to handler,
            // so sendMessage delivers it to CallbackHandler.
            this.message = CallbackDispatcher.this.handler.obtainMessage();
            // Storing the event in obj lets handleMessage cast it back and call dispatch().
            this.message.obj = this;
        }

        public abstract void dispatch();
    }
}
