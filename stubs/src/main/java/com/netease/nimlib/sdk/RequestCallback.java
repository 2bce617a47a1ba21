// Stand-in for the NetEase IM SDK (com.netease.nimlib: the served 3.2.0 lacks these calls; the IM server cannot be had here): an asynchronous result.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
