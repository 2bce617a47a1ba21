/*
 * Timeout task that fails the current connection attempt with error code -1 and a CCC-write
 * timeout message.
 */
package app.ota.ble;

import com.ws.libwsota.WSOTA;

public final class CccWriteTimeoutTask extends WSOTA.TimeoutTask {
    public CccWriteTimeoutTask() {
    }

    @Override
    public void execute() {
        WSOTA.session.failConnect("写OTA CCC超时", -1);
    }
}
