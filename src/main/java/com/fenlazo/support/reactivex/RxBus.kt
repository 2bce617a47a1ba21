package com.fenlazo.support.reactivex

import android.util.Log
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindUntilEvent
import com.fenlazo.support.utils.AppUtils

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * 将订阅登记到 RxBus
 *
 */
fun Disposable.registerInBus(subscriber: Any) {
    // Hands this disposable to RxBus under the subscriber key.
    RxBus.register(subscriber, this)
}

/**
 * 写在Fragment中，绑定 viewLifecycleOwner
 */
fun <T> Observable<T>.registerInBus(
        onEventListener: (param: T) -> Unit,
        observeOnScheduler: Scheduler,
        fragment: Fragment,
        subscriber: Any
) {
    // viewLifecycleOwner throws before the fragment's view exists. The subscription is then
    // skipped, and only debug builds log it and show a toast.
    try {
        registerInBus(onEventListener, observeOnScheduler, fragment.viewLifecycleOwner, Lifecycle.Event.ON_DESTROY, subscriber)
    } catch (e: Exception) {
        if (AppUtils.isDebug) {
            val exception = NullPointerException("Fragment 中 Rxbus 注册事件应该放在initViews之后")
            Log.e("异常", exception.message, exception)
            Toast.makeText(AppUtils.appContext, exception.message, Toast.LENGTH_LONG).show()
        }
    }
}

fun <T> Observable<T>.registerInBus(
        onEventListener: (param: T) -> Unit,
        observeOnScheduler: Scheduler,
        lifecycleOwner: LifecycleOwner,
        subscriber: Any
) {
    // On any failure nothing is subscribed, and only debug builds log it and show a toast.
    try {
        registerInBus(onEventListener, observeOnScheduler, lifecycleOwner, Lifecycle.Event.ON_DESTROY, subscriber)
    } catch (e: Exception) {
        if (AppUtils.isDebug) {
            val exception = NullPointerException("Rxbus 注册事件异常")
            Log.e("异常", exception.message, exception)
            Toast.makeText(AppUtils.appContext, exception.message, Toast.LENGTH_LONG).show()
        }
    }
}

fun <T> Observable<T>.registerInBus(
        onEventListener: (param: T) -> Unit,
        observeOnScheduler: Scheduler,
        lifecycleOwner: LifecycleOwner,
        lifecycleEvent: Lifecycle.Event,
        subscriber: Any
) {
    // Events arrive on observeOnScheduler and the stream ends at lifecycleEvent. There is no error
    // handler, so an error goes to RxJava's global error handler.
    this.observeOn(observeOnScheduler)
            .bindUntilEvent(lifecycleOwner, lifecycleEvent)
            .subscribe {
                onEventListener.invoke(it)
            }
            .registerInBus(subscriber)
}


/**
 * The same as observable.registerInBus(...), for callers that pass the stream first (in a
 * Fragment the subscription is tied to its view's lifecycle).
 */
@JvmName("registerInBusOf")
fun <T> registerInBus(
        observable: Observable<T>,
        onEventListener: (param: T) -> Unit,
        observeOnScheduler: Scheduler,
        fragment: Fragment,
        subscriber: Any
) = observable.registerInBus(onEventListener, observeOnScheduler, fragment, subscriber)

@JvmName("registerInBusOf")
fun <T> registerInBus(
        observable: Observable<T>,
        onEventListener: (param: T) -> Unit,
        observeOnScheduler: Scheduler,
        lifecycleOwner: LifecycleOwner,
        subscriber: Any
) = observable.registerInBus(onEventListener, observeOnScheduler, lifecycleOwner, subscriber)

/**
 * The app's event bus. [send] hands an event to every current subscriber of [rxBus]; a
 * subscriber filters with ofType. Subscriptions handed to [register] under a key (usually the
 * activity or fragment) are disposed together by [unregister].
 */
object RxBus {
    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    private val subscriptions = HashMap<Any, CompositeDisposable>()

    /** The stream of every event sent from now on. */
    @get:JvmName("rxBusObservable")
    val rxBus: Observable<Any>
        get() = bus

    @JvmStatic
    fun getRxBus(): Observable<Any> = bus

    @JvmStatic
    fun send(event: Any) {
        bus.onNext(event)
    }

    @JvmStatic
    fun hasObservers(): Boolean = bus.hasObservers()

    /** Keeps [disposable] under [subscriber] until [unregister] is called with it. */
    @JvmStatic
    fun register(subscriber: Any, disposable: Disposable) {
        synchronized(subscriptions) {
            subscriptions.getOrPut(subscriber) { CompositeDisposable() }.add(disposable)
        }
    }

    /** Disposes every subscription kept under [subscriber]. */
    @JvmStatic
    fun unregister(subscriber: Any) {
        val composite = synchronized(subscriptions) { subscriptions.remove(subscriber) }
        composite?.dispose()
    }
}
