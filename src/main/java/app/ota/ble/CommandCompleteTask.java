package app.ota.ble;

import com.ws.libwsota.WSOTA;

public final class CommandCompleteTask extends WSOTA.Task {
    public CommandCompleteTask() {
    }

    @Override
    public void execute() {
        // Clear the pending command before cmd_complete fires, so handlers of that event see none
        // pending.
        WSOTA.session.pendingCommand = null;
        WSOTA.dispatchEvent("cmd_complete", new Object[0]);
    }
}
