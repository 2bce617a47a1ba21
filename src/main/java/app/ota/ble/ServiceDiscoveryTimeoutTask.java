package app.ota.ble;

import com.ws.libwsota.WSOTA;

public final class ServiceDiscoveryTimeoutTask extends WSOTA.Task {
    public ServiceDiscoveryTimeoutTask() {
    }

    @Override
    public void execute() {
        // Ends the connect attempt with code -1 when this timer fires.
        WSOTA.session.handleConnectFail("服务发现超时", -1);
    }
}
