// Stand-in for the NetEase IM SDK (com.netease.nimlib: the served 3.2.0 lacks these calls; the IM server cannot be had here): an event listener.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T event);
}
