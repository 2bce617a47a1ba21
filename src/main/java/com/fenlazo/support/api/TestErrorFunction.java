/*
 * RxJava error-resume function that ignores the incoming throwable and always re-emits an
 * ApiException whose code and message are both "11"; the constructor only logs the host it
 * receives.
 */
package com.fenlazo.support.api;

import com.fenlazo.support.api.retrofit.exception.ApiException;
import com.fenlazo.support.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class TestErrorFunction<T> implements Function<Throwable, Observable<T>> {

    public TestErrorFunction(String host) {
        LogUtils.d("切换域名","TestErrorFunction host->" + host);
    }

    @Override
    public Observable<T> apply(Throwable throwable) throws Exception {
        return Observable.error(new ApiException("11","11"));
    }
}
