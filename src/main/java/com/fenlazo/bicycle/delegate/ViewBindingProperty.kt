package com.fenlazo.bicycle.delegate

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A read-only property that hands out a view binding of its owner and drops it when the view it
 * was bound to is destroyed.
 */
interface ViewBindingProperty<in R : Any, out T : ViewBinding> : ReadOnlyProperty<R, T> {

    /**
     * Forgets the cached binding; the next read binds the current view again.
     */
    fun clear()
}

/**
 * Binds once through [viewBinder] and keeps the binding until the lifecycle of the owner's view
 * reaches ON_DESTROY. A read while that lifecycle is already destroyed binds again but keeps
 * nothing, so a stale view is never handed out later.
 */
abstract class LifecycleViewBindingProperty<in R : Any, out T : ViewBinding>(
    private val viewBinder: (R) -> T
) : ViewBindingProperty<R, T> {

    private var viewBinding: T? = null

    /**
     * The lifecycle that the binding lives as long as.
     */
    protected abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        viewBinding?.let { return it }
        val lifecycle = getLifecycleOwner(thisRef).lifecycle
        val binding = viewBinder(thisRef)
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            lifecycle.addObserver(ClearOnDestroyObserver(this))
            viewBinding = binding
        }
        return binding
    }

    override fun clear() {
        viewBinding = null
    }

    private class ClearOnDestroyObserver(
        private val property: LifecycleViewBindingProperty<*, *>
    ) : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
                property.clear()
            }
        }
    }
}

/**
 * Binding of a fragment's view: kept while the fragment's view lifecycle lasts.
 */
class FragmentViewBindingProperty<in F : Fragment, out T : ViewBinding>(
    viewBinder: (F) -> T
) : LifecycleViewBindingProperty<F, T>(viewBinder) {

    override fun getLifecycleOwner(thisRef: F): LifecycleOwner = thisRef.viewLifecycleOwner
}

/**
 * Binding of a dialog fragment's view. A DialogFragment shown as a dialog keeps the binding for
 * its own lifecycle; embedded like a plain fragment it follows the view lifecycle.
 */
class DialogFragmentViewBindingProperty<in F : Fragment, out T : ViewBinding>(
    viewBinder: (F) -> T
) : LifecycleViewBindingProperty<F, T>(viewBinder) {

    override fun getLifecycleOwner(thisRef: F): LifecycleOwner {
        return if (thisRef is DialogFragment && thisRef.showsDialog) {
            thisRef
        } else {
            thisRef.viewLifecycleOwner
        }
    }
}
