/*
 * Both tests subscribe with Schedulers.trampoline, which runs each event on the sending thread, so
 * the lists can be checked right after RxBus.send with nothing to idle.
 */
package com.fenlazo.support.reactivex

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Events reach subscribers through registerInBus until the owner's end or RxBus.unregister. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RxBusTest {

    private class Owner : LifecycleOwner {
        /**
         * Handling ON_RESUME from the initial state moves the registry up through created and
         * started to resumed.
         */
        val registry = LifecycleRegistry(this).apply { handleLifecycleEvent(Lifecycle.Event.ON_RESUME) }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun anEventReachesItsTypeOnlyAndStopsWithTheOwnersEnd() {
        val owner = Owner()
        val texts = mutableListOf<String>()
        // The last argument is the subscriber key that RxBus.unregister takes, as the second test
        // shows.
        RxBus.rxBus.ofType(String::class.java).registerInBus({ texts += it }, Schedulers.trampoline(), owner, this)

        RxBus.send("first")
        RxBus.send(42)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        RxBus.send("after destroy")

        assertEquals(listOf("first"), texts)
    }

    @Test
    fun unregisterEndsEverySubscriptionOfThatSubscriberOnly() {
        val owner = Owner()
        val screen = Any()
        val other = Any()
        val seen = mutableListOf<String>()
        // The top-level registerInBus, taking the observable first, and the extension form below
        // both file their subscriptions under screen.
        registerInBus(RxBus.getRxBus().ofType(String::class.java), { seen += "screen:$it" }, Schedulers.trampoline(), owner, screen)
        // javaObjectType is java.lang.Integer; the 7 sent later is boxed, and ofType with the
        // primitive int class would never match it.
        RxBus.rxBus.ofType(Int::class.javaObjectType).registerInBus({ seen += "screen:$it" }, Schedulers.trampoline(), owner, screen)
        RxBus.rxBus.ofType(String::class.java).registerInBus({ seen += "other:$it" }, Schedulers.trampoline(), owner, other)

        RxBus.unregister(screen)
        RxBus.send("x")
        RxBus.send(7)
        RxBus.unregister(other)

        assertEquals(listOf("other:x"), seen)
    }
}
