/*
 * Stateless singleton implementing a no-argument function type; invoking it has no effect.
 */
package com.fenlazo.bicycle.ui.video.v4

object VideoPlayV4RowingMachineExitCancelCallback : () -> Unit {
    override fun invoke() {

    }
}
