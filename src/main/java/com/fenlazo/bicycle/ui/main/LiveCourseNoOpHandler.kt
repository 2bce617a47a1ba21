/*
 * Zero-argument function object whose invoke does nothing when it is called.
 */
package com.fenlazo.bicycle.ui.main

private object LiveCourseNoOpHandler : () -> Unit {
    override fun invoke() {
    }
}
