/*
 * Timed task that sets the session state to 1 and installs a ConnectResultHandler. It then raises
 * user_connect with the session's context and device.
 */
package app.ota.ble;

import com.ws.libwsota.WSOTA;

public final class UserConnectTask extends WSOTA.TimeoutTask {
    public UserConnectTask() {
    }

    @Override
    public void execute() {
        WSOTA.OtaSession session = WSOTA.session;
        session.state = 1;
        // The handler stores deviceInfo before connecting, so a failed connect can restore it.
        session.connectListener = new ConnectResultHandler(this, session.deviceInfo);
        WSOTA.dispatch("user_connect", new Object[]{WSOTA.session.context, WSOTA.session.device});
    }
}
