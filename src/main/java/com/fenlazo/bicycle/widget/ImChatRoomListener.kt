/*
 * Bridges chat room events to the player. Send success and failures become toasts, exceptions are
 * just logged, and live messages go to the player's IM adapter. History messages are replayed
 * through the player's handler as what-13 messages, spaced one second apart so they arrive over
 * the time left. In live mode, a notification triggers an automatic text message.
 */
package com.fenlazo.bicycle.widget

import android.os.Message
import com.fenlazo.bicycle.im.ChatRoomClient
import com.fenlazo.bicycle.im.ChatRoomListener
import com.fenlazo.bicycle.utils.ToastUtils
import com.fenlazo.support.bean.ImBean
import com.fenlazo.support.bean.ImMsg
import com.fenlazo.support.utils.LogUtils

//初始化im监听
class ImChatRoomListener(private val player: BaseVideoPlayer) : ChatRoomListener {

    override fun onSendMessageSuccess() {
        player.activity.toast("发布成功")
    }

    override fun onFailed(code: Int, msg: String) {
        ToastUtils.show(player.context, msg, 0)
    }

    override fun onException(exception: Throwable) {

        LogUtils.d("ChatRoomClient", "onException ${exception.localizedMessage}")

    }

    //接收im消息的方法
    override fun onReceiveMessage(messages: List<ImMsg>) {

        player.notifyChangeImAdapter(messages)
    }

    override fun onReceiveNotification(notificationContent: String) {
        if (player.isInLiveMode) {
            // Sends a fixed text with the course id and current position, both truncated to Int.
            ChatRoomClient.getInstance().sendTextMessage(ImBean("来了", player.courseId.toInt(), player.getCurrentPosition().toInt(), 1, 1))
        }
    }

    override fun onReceiveHistoryMessage(messages: List<ImMsg>, beginTime: Double, endTime: Double) {
        // If the position can't be read, the whole history batch is dropped.
        var position = try {
            player.getCurrentPosition()
        } catch (e: Exception) {
            return
        }
        position += 1200
        // colonMax is the whole seconds left until endTime, with the position pushed 1200 ms
        // ahead; e.g. endTime 100 s and position 95000 ms gives 100 - 96.2 = 3.
        val colonMax = ((endTime - position / 1000.0)).toInt()

        try {
            val size = messages.size
            // With one second or less left, all messages go out at once in one message.
            if (colonMax <= 1) {//当已经到了最后的数据的时候 一次性返回
                val message = player.mHandler.obtainMessage()
                message.what = 13
                message.obj = messages
                player.mHandler.sendMessageDelayed(message, 0)
                return
            }
            //超出历史数据容量分段发送
            if (size <= colonMax) {//走到 直接分段递增发送
                if (size > 0) {
                    // One message per item, sent i seconds from now.
                    for (i in 0 until size) {
                        val message = player.mHandler.obtainMessage()
                        message.what = 13
                        val subList = messages.subList(i, i + 1)
                        message.obj = subList
                        player.mHandler.sendMessageDelayed(message, (i * 1000).toLong())
                    }
                }
                return
            }
            //正常返回
            //每一段的 大小
            val againSplitCount = size / colonMax


            if (colonMax > 0) {
                for (i in 0 until colonMax) {
                    val message = player.mHandler.obtainMessage()
                    message.what = 13
                    if (i == colonMax - 1) {
                        message.obj = messages.subList(i * againSplitCount, i * againSplitCount + againSplitCount + (size % colonMax))
                    } else {
                        message.obj = messages.subList(i * againSplitCount, i * againSplitCount + againSplitCount)
                    }
                    player.mHandler.sendMessageDelayed(message, (i * 1000).toLong())
                }
            }
        } catch (e: Exception) {

        }


    }
}
