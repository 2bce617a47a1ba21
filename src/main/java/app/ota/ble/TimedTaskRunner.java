/*
 * TimerTask adapter that runs a WSOTA.TimeoutTask on the Timer's thread. It runs the task only if
 * the task's active flag is still set when the timer fires, so clearing the flag acts as a cancel.
 */
package app.ota.ble;

import com.ws.libwsota.WSOTA;

import java.util.TimerTask;

public final class TimedTaskRunner extends TimerTask {
    public final WSOTA.TimeoutTask task;

    public TimedTaskRunner(WSOTA.TimeoutTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        WSOTA.TimeoutTask current = this.task;
        if (current.active) {
            current.execute();
        }

    }
}
