package app.ota.ble;

import com.ws.libwsota.WSOTA;

public class ConnectResultHandler implements WSOTA.ConnectListener {
    public final WSOTA.DeviceInfo deviceInfo;

    /**
     * deviceInfo is the session's value captured when the connect task ran. The fail path restores
     * it.
     */
    public ConnectResultHandler(UserConnectTask task, WSOTA.DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void onDisconnect(String reason) {
        WSOTA.session.connectListener = null;
    }

    public void onConnectSuccess(WSOTA.DeviceInfo deviceInfo) {
        WSOTA.OtaSession session = WSOTA.session;
        session.connectListener = null;
        session.cancelTimeout();
        // Report the mode switch only after detaching this handler and cancelling the timeout.
        WSOTA.session.onModeSetSuccess();
    }

    public void onConnectFail(String message, int errorCode) {
        WSOTA.OtaSession session = WSOTA.session;
        session.connectListener = null;
        // Restore the pre-connect device info, with the work mode the device was rebooted into.
        session.deviceInfo = this.deviceInfo;
        session.deviceInfo.workMode = session.targetMode;
        session.cancelTimeout();
        WSOTA.session.onDisconnect(message);
        // The device did reboot, so the mode switch is reported after a failure as well as after success.
        WSOTA.session.onModeSetSuccess();
    }
}
