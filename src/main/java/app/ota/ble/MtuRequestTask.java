/*
 * Timed task that raises mtu_exchange with 23, the default BLE ATT MTU.
 */
package app.ota.ble;

import com.ws.libwsota.WSOTA;

public final class MtuRequestTask extends WSOTA.TimeoutTask {
    public MtuRequestTask() {
    }

    @Override
    public void execute() {
        WSOTA.dispatch("mtu_exchange", new Object[]{23});
    }
}
