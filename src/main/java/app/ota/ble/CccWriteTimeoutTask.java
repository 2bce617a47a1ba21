package app.ota.ble;

import com.ws.libwsota.WSOTA;

public final class CccWriteTimeoutTask extends WSOTA.Task {
    public CccWriteTimeoutTask() {
    }

    @Override
    public void execute() {
        // Same -1 connect failure as the service discovery timeout, here for the notify CCC write.
        WSOTA.session.handleConnectFail("写OTA CCC超时", -1);
    }
}
