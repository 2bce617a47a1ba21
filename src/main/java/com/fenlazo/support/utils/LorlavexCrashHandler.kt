/*
 * Acts as an uncaught-exception handler that runs every step on the crashing thread, in a fixed
 * order. In debug builds it first prints the stack trace and logs the message. It then passes the
 * thread and throwable to the supplied listener. Next it shows a toast from a helper thread and
 * waits two seconds. Outside debug builds it then schedules a relaunch of the package's launch
 * activity and kills the current process.
 */
package com.fenlazo.support.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.widget.Toast

import com.fenlazo.support.base.SupportBaseApplication

class LorlavexCrashHandler(
    private val context: Context,
    private val onUncaughtExceptionListener: (t: Thread, e: Throwable) -> Unit
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (AppUtils.isDebug) {
            e.printStackTrace()
            LogUtils.d("异常", e.localizedMessage)
        }

        // The listener runs before the toast and restart, while the process is still alive.
        onUncaughtExceptionListener.invoke(t, e)
        showToast(t)
    }


    private fun showToast(t: Thread) {
        //定义一个线程，开始显示Toast
        val thread = Thread(Runnable {
            // A fresh thread has no Looper, so one is prepared for the toast, and loop() keeps it
            // alive to show it.
            Looper.prepare()
            Toast.makeText(context, "抱歉，程序发生异常，即将重启", Toast.LENGTH_LONG).show()
            Looper.loop()
        })
        thread.start()

        try {
            // Blocks the crashing thread for 2000 ms so the toast can appear before the process is
            // killed.
            Thread.sleep(2000)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        restartApp()
    }


    private fun restartApp() {
        if (AppUtils.isDebug) {
            return
        }

        val mainIntentActivity = context.applicationContext
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        launchIntent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val restartIntent = PendingIntent.getActivity(
            context.applicationContext,
            0, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val mgr = mainIntentActivity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The alarm fires 500 ms after the current wall-clock time, after this process is gone.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 500, restartIntent)
        if (mainIntentActivity is SupportBaseApplication) {
            mainIntentActivity.exit()
        }
        Process.killProcess(Process.myPid())
    }

}
