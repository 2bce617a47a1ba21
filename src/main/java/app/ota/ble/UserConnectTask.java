package app.ota.ble;

import com.ws.libwsota.WSOTA;

public final class UserConnectTask extends WSOTA.Task {
    public UserConnectTask() {
    }

    @Override
    public void execute() {
        WSOTA.OtaSession session = WSOTA.session;
        // State 1 and a fresh result handler are set before dispatch, so the connect result finds
        // them.
        session.state = 1;
        session.connectCallback = new ConnectResultHandler(this, session.deviceInfo);
        WSOTA.dispatchEvent("user_connect", new Object[]{WSOTA.session.connectTarget, WSOTA.session.connectOption});
    }
}
