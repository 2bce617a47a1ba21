/*
 * Extension functions that tie Observable, Flowable, Single and Maybe streams to a LifecycleOwner
 * through an AndroidLifecycle provider. bindToLifecycle ends the stream at the event that pairs
 * with the owner's current state, for example ON_STOP when bound after ON_START. bindUntilEvent
 * ends it at the given event. Binding only happens when called on the main thread. From any other
 * thread each function returns the stream unchanged, so the caller must dispose it.
 */
package com.fenlazo.support.reactivex

import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 *owner 使用activity或者 viewLifecycleOwner  ，不用fg
 */

fun <T> Observable<T>.bindToLifecycle(owner: LifecycleOwner): Observable<T> {
    // A new provider, observing the owner, is created on every call.
    return if (Looper.myLooper() == Looper.getMainLooper()) this.compose(
            AndroidLifecycle.createLifecycleProvider(owner).bindToLifecycle()
    ) else this
}

/**
 * Example: with ON_DESTROY, an Observable completes when the owner is destroyed.
 */
fun <T> Observable<T>.bindUntilEvent(
        owner: LifecycleOwner,
        event: Lifecycle.Event
): Observable<T> {
    return if (Looper.myLooper() == Looper.getMainLooper()) this.compose(
            AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent(event)
    ) else this
}

fun <T> Flowable<T>.bindToLifecycle(owner: LifecycleOwner): Flowable<T> {
    return if (Looper.myLooper() == Looper.getMainLooper()) this.compose(
            AndroidLifecycle.createLifecycleProvider(owner).bindToLifecycle()
    ) else this
}

fun <T> Flowable<T>.bindUntilEvent(
        owner: LifecycleOwner,
        event: Lifecycle.Event
): Flowable<T> {
    return if (Looper.myLooper() == Looper.getMainLooper()) this.compose(
            AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent(event)
    ) else this
}

fun <T> Single<T>.bindToLifecycle(owner: LifecycleOwner): Single<T> {
    return if (Looper.myLooper() == Looper.getMainLooper()) this.compose(
            AndroidLifecycle.createLifecycleProvider(owner).bindToLifecycle()
    ) else this
}

/**
 * A Single cannot finish empty, so a lifecycle cut ends it with an error rather than a completion.
 */
fun <T> Single<T>.bindUntilEvent(
        owner: LifecycleOwner,
        event: Lifecycle.Event
): Single<T> {
    return if (Looper.myLooper() == Looper.getMainLooper()) this.compose(
            AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent(event)
    ) else this
}

fun <T> Maybe<T>.bindToLifecycle(owner: LifecycleOwner): Maybe<T> {
    return if (Looper.myLooper() == Looper.getMainLooper()) this.compose(
            AndroidLifecycle.createLifecycleProvider(owner).bindToLifecycle()
    ) else this
}

/**
 * A Maybe cut by the lifecycle finishes without a value.
 */
fun <T> Maybe<T>.bindUntilEvent(
        owner: LifecycleOwner,
        event: Lifecycle.Event
): Maybe<T> {
    return if (Looper.myLooper() == Looper.getMainLooper()) this.compose(
            AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent(event)
    ) else this
}

/**
 * The same as observable.bindUntilEvent(owner, event), for callers that pass the stream first.
 */
@JvmName("bindUntilEventOf")
fun <T> bindUntilEvent(observable: Observable<T>, owner: LifecycleOwner, event: Lifecycle.Event): Observable<T> =
        observable.bindUntilEvent(owner, event)
