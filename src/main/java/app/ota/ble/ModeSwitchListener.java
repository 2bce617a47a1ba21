/*
 * Mode callback used during a switch that leads into an update. On failure it clears
 * updateRequested and the listener, then reports an update failure that asks the user to switch
 * manually and retry.
 */
package app.ota.ble;

import com.ws.libwsota.WSOTA;

public final class ModeSwitchListener implements WSOTA.OtaModeCallback {
    @Override
    public void otaModeSetFailCallback(String reason) {
        WSOTA.OtaSession session = WSOTA.session;
        session.updateRequested = false;
        session.modeListener = null;
        WSOTA.defaultCallback.otaUpdateFailCallback("升级模式切换失败，请手动切换并重试");
    }

    @Override
    public void otaModeSetSuccessCallback() {
        WSOTA.OtaSession session = WSOTA.session;
        session.modeListener = null;
        // On success the listener is cleared first. With no abort pending, state 12 marks the
        // update as requested; any other state reports an update failure that asks the user to
        // reconnect.
        if (session.abortRequested) {
            session.abortRequested = true;
        } else if (session.state == 12) {
            session.updateRequested = true;
        } else {
            WSOTA.defaultCallback.otaUpdateFailCallback("请重新连接设备再次升级");
        }

    }
}
