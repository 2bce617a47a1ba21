package app.ota.ble;

import com.ws.libwsota.WSOTA;

import java.util.TimerTask;

public final class TimedTaskRunner extends TimerTask {
    public final WSOTA.Task task;

    public TimedTaskRunner(WSOTA.Task task) {
        this.task = task;
    }

    @Override
    public void run() {
        WSOTA.Task current = this.task;
        // A task whose active flag is cleared is skipped when the timer fires.
        if (current.active) {
            current.execute();
        }

    }
}
