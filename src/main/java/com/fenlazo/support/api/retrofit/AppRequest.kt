/*
 * Turns observables of ApiResponse, ApiPageResponse, ApiOperaterResponse and ApiEncryptResponse
 * into one subscription that hands the result to a success callback on the Android main thread.
 * Every overload builds the same chain: a conversion Function extracts the result, an optional
 * caller mapper reshapes it, ApiErrorFunction takes over any error raised so far, and work is
 * subscribed and disposed on the io scheduler and delivered on the main thread. Overloads that
 * take a LifecycleOwner pass the finished chain through bindUntilEvent, with ON_DESTROY when no
 * event is given. Each error consumer forwards the Throwable and the fail listener to
 * ApiManager.postApiError, and none calls onFailListener directly.
 */
package com.fenlazo.support.api.retrofit

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.ApiEncryptResponse
import com.fenlazo.support.api.retrofit.function.ApiEncryptRespResultFunction
import com.fenlazo.support.api.retrofit.function.ApiErrorFunction
import com.fenlazo.support.api.retrofit.function.ApiOperaterRespResultFunction
import com.fenlazo.support.api.retrofit.function.ApiPageResponseFunction
import com.fenlazo.support.api.retrofit.function.ApiResponseFunction
import com.fenlazo.support.api.retrofit.response.ApiOperaterResponse
import com.fenlazo.support.api.retrofit.response.ApiPageResponse
import com.fenlazo.support.api.retrofit.response.ApiResponse
import com.fenlazo.support.reactivex.bindUntilEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Runs the converted value through mapper and delivers mapper's result R. For map(mapper) to
 * type-check, ApiResponseFunction<T> must turn ApiResponse<T> into T, so mapper sees the extracted
 * payload, not the envelope. This overload is not tied to a lifecycle, so disposing the returned
 * Disposable is the only way to stop delivery early.
 */
fun <T, R> Observable<ApiResponse<T>>.bindToHttpRequestListener(onSuccessListener: (data: R) -> Unit, onFailListener: (msg: String, tokenOut: String) -> Unit, mapper: (t: T) -> R): Disposable? {
    // Order matters: mapper sits above onErrorResumeNext, so an exception thrown inside mapper
    // goes to ApiErrorFunction like a failed response, and it sits above observeOn, so it runs
    // before the switch to the main thread. unsubscribeOn(io) moves disposal of the upstream onto
    // the io scheduler, so disposing from the main thread does not run the upstream's teardown
    // there.
    return map(ApiResponseFunction<T>())
            .map(mapper)
            .onErrorResumeNext(ApiErrorFunction<R>())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // Runs on the main thread because of observeOn. In RxJava 2 an exception thrown
                // here is caught by the subscriber, which disposes and routes it to the error
                // consumer below.
                onSuccessListener(it)
            }, {
                // Receives whatever ApiErrorFunction's replacement stream signals, plus anything
                // thrown by onSuccessListener; the fail listener is only reached through
                // postApiError.
                ApiManager.postApiError(it, onFailListener)
            })
}

/**
 * Same chain as the mapper overload without the reshaping step: the value from
 * ApiResponseFunction<T> reaches onSuccessListener unchanged, and no lifecycle binding is applied.
 */
fun <T> Observable<ApiResponse<T>>.bindToHttpRequestListener(onSuccessListener: (data: T) -> Unit, onFailListener: (msg: String, tokenOut: String) -> Unit): Disposable? {
    return map(ApiResponseFunction<T>())
            .onErrorResumeNext(ApiErrorFunction<T>())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                onSuccessListener.invoke(it)
            }, {
                ApiManager.postApiError(it, onFailListener)
            })
}

/**
 * Lifecycle-bound form of the mapper overload with the event fixed to ON_DESTROY; otherwise
 * identical to the overload below that takes lifecycleEvent.
 */
fun <T: Any?, R> Observable<ApiResponse<T>>.bindToHttpRequestListener(onSuccessListener: (data: R) -> Unit, onFailListener: (msg: String, tokenOut: String) -> Unit, mapper: (t: T) -> R, lifecycleOwner: LifecycleOwner): Disposable? {
    // bindUntilEvent wraps the chain after observeOn, so whatever it does to the stream applies
    // downstream of the thread switch. The observable it returns is the one subscribed, and that
    // subscription's Disposable is returned.
    return bindUntilEvent(map(ApiResponseFunction<T>())
            .map(mapper)
            .onErrorResumeNext(ApiErrorFunction<R>())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe({
                onSuccessListener(it)
            }, {
                ApiManager.postApiError(it, onFailListener)
            })
}

/**
 * The caller picks the Lifecycle.Event passed to bindUntilEvent, for example ON_STOP instead of
 * the ON_DESTROY used by the shorter overload.
 */
fun <T: Any?, R> Observable<ApiResponse<T>>.bindToHttpRequestListener(onSuccessListener: (data: R) -> Unit, onFailListener: (msg: String, tokenOut: String) -> Unit, mapper: (t: T) -> R, lifecycleOwner: LifecycleOwner, lifecycleEvent: Lifecycle.Event): Disposable? {
    return bindUntilEvent(map(ApiResponseFunction<T>())
            .map(mapper)
            .onErrorResumeNext(ApiErrorFunction<R>())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),lifecycleOwner, lifecycleEvent)
            .subscribe({
                onSuccessListener(it)
            }, {
                ApiManager.postApiError(it, onFailListener)
            })
}

/**
 * Lifecycle-bound form without a mapper, using ON_DESTROY as the event.
 */
fun <T> Observable<ApiResponse<T>>.bindToHttpRequestListener(onSuccessListener: (data: T) -> Unit, onFailListener: (msg: String, tokenOut: String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? {
    return bindUntilEvent(map(ApiResponseFunction<T>())
            .onErrorResumeNext(ApiErrorFunction<T>())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe({
                onSuccessListener.invoke(it)
            }, {
                ApiManager.postApiError(it, onFailListener)
            })
}

/**
 * Page variant: ApiPageResponseFunction<T> yields an ArrayList<T>, and mapper must return a list
 * of the same element type. For example, if the conversion yields a list of 3 items and mapper
 * drops one, onSuccessListener receives the 2-item list on the main thread.
 */
fun <T> Observable<ApiPageResponse<T>>.bindToHttpPageRequestListener(onSuccessListener: (data: ArrayList<T>) -> Unit, onFailListener: (msg: String, tokenOut: String) -> Unit, mapper: (t: ArrayList<T>) -> ArrayList<T>, lifecycleOwner: LifecycleOwner): Disposable? {
    // onErrorResumeNext needs a Function returning a source of the stream's type, so
    // ApiErrorFunction is typed to ArrayList<T> here.
    return bindUntilEvent(map(ApiPageResponseFunction<T>())
            .map(mapper)
            .onErrorResumeNext(ApiErrorFunction<ArrayList<T>>())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe({
                onSuccessListener(it)
            }, {
                ApiManager.postApiError(it, onFailListener)
            })
}

/**
 * Page variant with both a mapper and a caller-chosen lifecycle event.
 */
fun <T> Observable<ApiPageResponse<T>>.bindToHttpPageRequestListener(onSuccessListener: (data: ArrayList<T>) -> Unit, onFailListener: (msg: String, tokenOut: String) -> Unit, mapper: (t: ArrayList<T>) -> ArrayList<T>, lifecycleOwner: LifecycleOwner, lifecycleEvent: Lifecycle.Event): Disposable? {
    return bindUntilEvent(map(ApiPageResponseFunction<T>())
            .map(mapper)
            .onErrorResumeNext(ApiErrorFunction<ArrayList<T>>())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),lifecycleOwner, lifecycleEvent)
            .subscribe({
                onSuccessListener(it)
            }, {
                ApiManager.postApiError(it, onFailListener)
            })
}

/**
 * Page variant without a mapper, bound with ON_DESTROY; the converted list is delivered as is.
 */
fun <T> Observable<ApiPageResponse<T>>.bindToHttpPageRequestListener(onSuccessListener: (data: ArrayList<T>) -> Unit, onFailListener: (msg: String, tokenOut: String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? {
    return bindUntilEvent(map(ApiPageResponseFunction<T>())
            .onErrorResumeNext(ApiErrorFunction<ArrayList<T>>())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe({
                onSuccessListener(it)
            }, {
                ApiManager.postApiError(it, onFailListener)
            })
}

/**
 * Page variant without a mapper and with a caller-chosen lifecycle event.
 */
fun <T> Observable<ApiPageResponse<T>>.bindToHttpPageRequestListener(onSuccessListener: (data: ArrayList<T>) -> Unit, onFailListener: (msg: String, tokenOut: String) -> Unit, lifecycleOwner: LifecycleOwner, lifecycleEvent: Lifecycle.Event): Disposable? {
    return bindUntilEvent(map(ApiPageResponseFunction<T>())
            .onErrorResumeNext(ApiErrorFunction<ArrayList<T>>())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),lifecycleOwner, lifecycleEvent)
            .subscribe({
                onSuccessListener(it)
            }, {
                ApiManager.postApiError(it, onFailListener)
            })
}

/**
 * ApiResponse variant without a mapper and with a caller-chosen lifecycle event.
 */
fun <T> Observable<ApiResponse<T>>.bindToHttpRequestListener(onSuccessListener: (data: T) -> Unit, onFailListener: (msg: String, tokenOut: String) -> Unit, lifecycleOwner: LifecycleOwner, lifecycleEvent: Lifecycle.Event): Disposable? {
    return bindUntilEvent(map(ApiResponseFunction<T>())
            .onErrorResumeNext(ApiErrorFunction<T>())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),lifecycleOwner, lifecycleEvent)
            .subscribe({
                onSuccessListener.invoke(it)
            }, {
                ApiManager.postApiError(it, onFailListener)
            })
}

/**
 * Operation responses give the caller no payload: ApiOperaterRespResultFunction yields a Boolean,
 * which the success consumer ignores. Any emitted value, true or false, calls onSuccessListener();
 * only an error reaches postApiError.
 */
fun Observable<ApiOperaterResponse>.bindToHttpRequestListener(onSuccessListener: () -> Unit, onFailListener: (msg: String, tokenOut: String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? {
    // ApiErrorFunction<Boolean> matches the Boolean type produced by the conversion step.
    return bindUntilEvent(map(ApiOperaterRespResultFunction())
            .onErrorResumeNext(ApiErrorFunction<Boolean>())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe({
                onSuccessListener()
            }, {
                ApiManager.postApiError(it, onFailListener)
            })
}

/**
 * Operation variant with a caller-chosen lifecycle event instead of ON_DESTROY.
 */
fun Observable<ApiOperaterResponse>.bindToHttpRequestListener(onSuccessListener: () -> Unit, onFailListener: (msg: String, tokenOut: String) -> Unit, lifecycleOwner: LifecycleOwner, lifecycleEvent: Lifecycle.Event): Disposable? {
    return bindUntilEvent(map(ApiOperaterRespResultFunction())
            .onErrorResumeNext(ApiErrorFunction<Boolean>())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),lifecycleOwner, lifecycleEvent)
            .subscribe({
                onSuccessListener()
            }, {
                ApiManager.postApiError(it, onFailListener)
            })
}

/**
 * Operation variant with no lifecycle binding; the caller owns the returned Disposable.
 */
fun Observable<ApiOperaterResponse>.bindToHttpRequestListener(onSuccessListener: () -> Unit, onFailListener: (msg: String, tokenOut: String) -> Unit): Disposable? {
    return map(ApiOperaterRespResultFunction())
            .onErrorResumeNext(ApiErrorFunction<Boolean>())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                onSuccessListener()
            }, {
                ApiManager.postApiError(it, onFailListener)
            })
}

/**
 * mapper receives the Boolean from ApiOperaterRespResultFunction, but the success consumer
 * discards its return value, so returning false still calls onSuccessListener(). mapper can only
 * divert to the fail path by throwing, which ApiErrorFunction then handles.
 */
fun Observable<ApiOperaterResponse>.bindToHttpRequestListener(onSuccessListener: () -> Unit, onFailListener: (msg: String, tokenOut: String) -> Unit, mapper: (result: Boolean) -> Boolean, lifecycleOwner: LifecycleOwner): Disposable? {
    return bindUntilEvent(map(ApiOperaterRespResultFunction())
            .map(mapper)
            .onErrorResumeNext(ApiErrorFunction<Boolean>())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe({
                onSuccessListener()
            }, {
                ApiManager.postApiError(it, onFailListener)
            })
}

/**
 * Same as the previous operation overload with mapper, but with a caller-chosen lifecycle event.
 */
fun Observable<ApiOperaterResponse>.bindToHttpRequestListener(onSuccessListener: () -> Unit, onFailListener: (msg: String, tokenOut: String) -> Unit, mapper: (result: Boolean) -> Boolean, lifecycleOwner: LifecycleOwner, lifecycleEvent: Lifecycle.Event): Disposable? {
    return bindUntilEvent(map(ApiOperaterRespResultFunction())
            .map(mapper)
            .onErrorResumeNext(ApiErrorFunction<Boolean>())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()),lifecycleOwner, lifecycleEvent)
            .subscribe({
                onSuccessListener()
            }, {
                ApiManager.postApiError(it, onFailListener)
            })
}

/**
 * Encrypted variant: ApiEncryptRespResultFunction uses gsonTypeToken to produce an ApiResponse<T>,
 * which ApiResponseFunction then converts to T. The token carries the full generic type that
 * erasure removes at runtime, so the caller supplies one such as an anonymous
 * TypeToken<ApiResponse<Foo>> subclass.
 */
fun <T: Any> Observable<ApiEncryptResponse<ApiResponse<T>>>.bindToHttpRequestListener(gsonTypeToken: TypeToken<ApiResponse<T>>, onSuccessListener: (data: T) -> Unit, onFailListener: (msg: String, tokenOut: String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? {
    // Both conversions run before onErrorResumeNext, so a failure in either the first step or the
    // second goes to ApiErrorFunction.
    return bindUntilEvent(map(ApiEncryptRespResultFunction(gsonTypeToken)).map(ApiResponseFunction<T>())
            .onErrorResumeNext(ApiErrorFunction<T>())
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()),lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe({
                onSuccessListener.invoke(it)
            }, {
                ApiManager.postApiError(it, onFailListener)
            })
}

/**
 * No-data encrypted variant: the TypeToken is built inline, so callers pass none. The two maps end
 * in a Boolean that, as in the other operation overloads, is ignored on success.
 */
fun Observable<ApiEncryptResponse<ApiOperaterResponse>>.bindToHttpRequestNoDataListener(onSuccessListener: () -> Unit, onFailListener: (msg: String, tokenOut: String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? {
    // The anonymous object subclass is what lets Gson's TypeToken capture its type argument;
    // TypeToken's no-argument constructor is protected, so it cannot be created directly.
    return bindUntilEvent(map(ApiEncryptRespResultFunction(object : TypeToken<ApiOperaterResponse>(){})).map(ApiOperaterRespResultFunction())
            .onErrorResumeNext(ApiErrorFunction<Boolean>())
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()),lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe({
                onSuccessListener()
            }, {
                ApiManager.postApiError(it, onFailListener)
            })
}

/**
 * Operation variant with a mapper and no lifecycle binding; as with the lifecycle-bound mapper
 * overloads, mapper's return value never reaches onSuccessListener.
 */
fun Observable<ApiOperaterResponse>.bindToHttpRequestListener(onSuccessListener: () -> Unit, onFailListener: (msg: String, tokenOut: String) -> Unit, mapper: (result: Boolean) -> Boolean): Disposable? {
    return map(ApiOperaterRespResultFunction())
            .map(mapper)
            .onErrorResumeNext(ApiErrorFunction<Boolean>())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                onSuccessListener()
            }, {
                ApiManager.postApiError(it, onFailListener)
            })
}
