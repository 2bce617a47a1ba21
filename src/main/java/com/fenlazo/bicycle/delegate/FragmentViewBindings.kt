package com.fenlazo.bicycle.delegate

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Binds the fragment's view with [vbFactory] (usually `XxxBinding::bind`); dialog fragments get the
 * dialog-aware property.
 */
fun <F : Fragment, T : ViewBinding> F.viewBinding(vbFactory: (View) -> T): ViewBindingProperty<F, T> {
    return if (this is DialogFragment) {
        DialogFragmentViewBindingProperty { fragment: F -> vbFactory(fragment.requireView()) }
    } else {
        FragmentViewBindingProperty { fragment: F -> vbFactory(fragment.requireView()) }
    }
}

/**
 * Same as [viewBinding], for the fragments that name the binding through this function.
 */
fun <F : Fragment, T : ViewBinding> F.viewBindingFragment(vbFactory: (View) -> T): ViewBindingProperty<F, T> =
    viewBinding(vbFactory)

/**
 * Binds with the static `bind(View)` of the binding class [T], found by reflection.
 */
inline fun <F : Fragment, reified T : ViewBinding> F.viewBindingFragment(): ViewBindingProperty<F, T> {
    val bind = T::class.java.getMethod("bind", View::class.java)
    return viewBinding { view: View -> T::class.java.cast(bind.invoke(null, view))!! }
}
