/*
 * Course evaluation function object whose invocation does nothing.
 */
package com.fenlazo.bicycle.ui.user

internal object CourseEvaluateNoOp : () -> Unit {
    override fun invoke() { }
}
