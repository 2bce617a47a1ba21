/*
 * Umeng message handler whose dispatch callbacks only log and then defer to UmengMessageHandler.
 * getNotification builds the displayed notification itself from the message title and text. On
 * Android O and later it first registers a high-importance "lorlavex" channel with red light and
 * vibration, then builds against that channel. Older versions use the builder without a channel.
 */
package com.fenlazo.bicycle.app

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import com.umeng.message.UmengMessageHandler
import com.umeng.message.entity.UMessage
import com.fenlazo.support.utils.LogUtils
import lorlavex.yesoulmobile.R

class AppUmengMessageHandler(context: Context) : UmengMessageHandler() {

    override fun dealWithCustomMessage(context: Context?, msg: UMessage?) {
        LogUtils.d("Umeng","dealWithCustomMessage->"+msg)
        super.dealWithCustomMessage(context, msg)
    }

    override fun dealWithNotificationMessage(context: Context?, msg: UMessage?) {
        LogUtils.d("Umeng","dealWithNotificationMessage")
        super.dealWithNotificationMessage(context, msg)
    }

    override fun handleMessage(context: Context?, msg: UMessage?) {
        LogUtils.d("Umeng","handleMessage")
        super.handleMessage(context, msg)
    }

    override fun getNotification(context: Context, msg: UMessage): Notification {
        LogUtils.d("Umeng","getNotification")
        var builder:Notification.Builder ?=null
        // Notification channels exist from API 26, and there the builder must carry a channel id;
        // "lorlavex" is both the id created here and the id passed to the builder, so the two must
        // stay equal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            val importance: Int = NotificationManager.IMPORTANCE_HIGH //Set the importance level
            val notificationChannel = NotificationChannel("lorlavex", "channel_name", importance)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            // A null NotificationManager skips channel creation, but the builder still targets the
            // "lorlavex" id.
            if (notificationManager != null) {
                // Re-creating "lorlavex" on every message still leaves one channel. Later calls do
                // not change an existing channel's importance.
                notificationManager.createNotificationChannel(notificationChannel)
            }
            builder = Notification.Builder(context, "lorlavex")
        } else {
            builder = Notification.Builder(context)
        }

        // The launcher icon serves as both the small and the large icon, and setAutoCancel removes
        // the notification when it is tapped.
        val notification = builder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setAutoCancel(true)
                .build()

        return notification
    }

}
