/*
 * Timed task that resets the session's pendingLen to zero and then raises cmd_complete through
 * WSOTA.dispatch with no arguments.
 */
package app.ota.ble;

import com.ws.libwsota.WSOTA;

public final class CommandCompleteTask extends WSOTA.TimeoutTask {
    public CommandCompleteTask() {
    }

    @Override
    public void execute() {
        WSOTA.session.pendingLen = 0;
        WSOTA.dispatch("cmd_complete", new Object[0]);
    }
}
