package app.ota.ble;

import com.ws.libwsota.WSOTA;

public class ConnectResultHandler implements WSOTA.ConnectCallback {
    public final WSOTA.DeviceInfo deviceInfo;

    /**
     * deviceInfo is the session's value captured when the connect task ran. The fail path restores
     * it.
     */
    public ConnectResultHandler(UserConnectTask task, WSOTA.DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void onDisconnect(String reason) {
        WSOTA.session.connectCallback = null;
    }

    public void onConnectSuccess(WSOTA.DeviceInfo deviceInfo) {
        WSOTA.OtaSession session = WSOTA.session;
        session.connectCallback = null;
        session.cancelTimeout();
        // Advance the command queue only after detaching this handler and cancelling the timeout.
        WSOTA.session.runNextCommand();
    }

    public void onConnectFail(String message, int errorCode) {
        WSOTA.OtaSession session = WSOTA.session;
        session.connectCallback = null;
        // Restore the pre-connect device info, keeping the session's current workMode.
        session.deviceInfo = this.deviceInfo;
        session.deviceInfo.workMode = session.workMode;
        session.cancelTimeout();
        WSOTA.session.handleError(message);
        // The command queue advances after a failure as well as after success.
        WSOTA.session.runNextCommand();
    }
}
