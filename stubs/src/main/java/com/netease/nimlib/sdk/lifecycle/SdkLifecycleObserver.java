// Stand-in for the NetEase IM SDK (com.netease.nimlib: the served 3.2.0 lacks these calls; the IM server cannot be had here): the SDK start listener.
package com.netease.nimlib.sdk.lifecycle;

import com.netease.nimlib.sdk.Observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SdkLifecycleObserver {
    private final List<Observer<Boolean>> observers = new CopyOnWriteArrayList<>();
    private Boolean result;

    /** Registers (or drops) a listener; one registered after the start hears its result at once. */
    public void observeMainProcessInitCompleteResult(Observer<Boolean> observer, boolean register) {
        if (!register) {
            observers.remove(observer);
            return;
        }
        observers.add(observer);
        if (result != null) {
            observer.onEvent(result);
        }
    }

    public void notifyInitComplete(boolean success) {
        result = success;
        for (Observer<Boolean> observer : observers) {
            observer.onEvent(success);
        }
    }
}
