/*
 * Mode callback whose two methods, on either result, only clear session.modeListener and report
 * nothing further.
 */
package app.ota.ble;

import com.ws.libwsota.WSOTA;

public final class ModeSetResultClearer implements WSOTA.OtaModeCallback {
    @Override
    public void otaModeSetFailCallback(String reason) {
        WSOTA.session.modeListener = null;
    }

    @Override
    public void otaModeSetSuccessCallback() {
        WSOTA.session.modeListener = null;
    }
}
