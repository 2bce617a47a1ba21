/*
 * Timeout task that fails the current connection attempt with error code -1 and a
 * service-discovery timeout message.
 */
package app.ota.ble;

import com.ws.libwsota.WSOTA;

public final class ServiceDiscoveryTimeoutTask extends WSOTA.TimeoutTask {
    public ServiceDiscoveryTimeoutTask() {
    }

    @Override
    public void execute() {
        WSOTA.session.failConnect("服务发现超时", -1);
    }
}
