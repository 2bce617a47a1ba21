package com.fenlazo.bicycle.utils

/**
 * Stops the runtime's FinalizerWatchdogDaemon. That daemon kills the process with a
 * TimeoutException when an object's finalize() runs longer than the limit, which happens on slow
 * devices for objects that merely wait for a lock. Where the runtime has no such daemon, nothing
 * happens.
 */
object FinalizerWatchdogDaemonKiller {

    fun kill() {
        try {
            val clazz = Class.forName("java.lang.Daemons\$FinalizerWatchdogDaemon")
            val instanceField = clazz.getDeclaredField("INSTANCE")
            instanceField.isAccessible = true
            val daemon = instanceField.get(null) ?: return
            // Clearing the thread ends the watchdog loop; stop() alone is not enough on newer
            // runtimes.
            try {
                val threadField = clazz.superclass!!.getDeclaredField("thread")
                threadField.isAccessible = true
                threadField.set(daemon, null)
            } catch (e: Throwable) {
            }
            val stop = clazz.superclass!!.getDeclaredMethod("stop")
            stop.isAccessible = true
            stop.invoke(daemon)
        } catch (e: Throwable) {
        }
    }
}
