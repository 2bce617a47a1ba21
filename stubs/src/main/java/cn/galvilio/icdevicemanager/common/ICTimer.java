// Stand-in for the scale SDK's one-shot timer (cn.galvilio.icdevicemanager is not served): fires on the main looper.
package cn.galvilio.icdevicemanager.common;

import android.os.Handler;
import android.os.Looper;

public class ICTimer {
    public interface ICTimerCallBack {
        void onCallBack();
    }

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private final long delayMs;
    private final Runnable tick;

    private ICTimer(long delayMs, final ICTimerCallBack callBack) {
        this.delayMs = delayMs;
        this.tick = new Runnable() {
            @Override
            public void run() {
                callBack.onCallBack();
            }
        };
    }

    public static ICTimer create(long delayMs, ICTimerCallBack callBack) {
        return new ICTimer(delayMs, callBack);
    }

    public void start() {
        HANDLER.removeCallbacks(tick);
        HANDLER.postDelayed(tick, delayMs);
    }

    public void stop() {
        HANDLER.removeCallbacks(tick);
    }
}
