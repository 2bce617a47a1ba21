/*
 * RxJava error-resume function that sends any throwable through ExceptionEngine.handleException
 * and re-emits the resulting ApiException. The API host is captured when the function is built, so
 * host switching acts on the host that was current at construction, not at the time of the error.
 */
package com.fenlazo.support.api.retrofit.function;

import com.fenlazo.support.api.ApiManager;
import com.fenlazo.support.api.retrofit.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ApiErrorFunction<T> implements Function<Throwable, Observable<T>> {

    private String url;
    private String host;

    public ApiErrorFunction() {
        this(true);
    }

    public ApiErrorFunction(boolean initHost) {
        if (initHost) {
            try {
                host = ApiManager.getInstance().getCurrentApiHost();
            } catch (Exception ex) {
            }
        }
    }

    public ApiErrorFunction(String url) {
        // The url constructor still captures the current host through the no-argument chain.
        this();
        this.url = url;

    }

    @Override
    public Observable<T> apply(Throwable throwable) throws Exception {
        ApiException ex = ExceptionEngine.handleException(host, url, throwable);
        return Observable.error(ex);
    }
}
