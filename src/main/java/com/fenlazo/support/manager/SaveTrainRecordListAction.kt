/*
 * When invoked as a no-argument function, broadcasts the train-record intent; any exception while
 * sending is caught and dropped.
 */
package com.fenlazo.support.manager

import android.content.Intent
import com.fenlazo.support.utils.AppUtils

/**
 * 训练记录已更新，发送消息
 */
internal object SaveTrainRecordListAction : () -> Unit {

    override fun invoke() {
        try {
            //发送一个训练记录的广播
            val broadcast = Intent("com.fenlazo.action.TRAIN_RECORD")
            AppUtils.appContext.sendBroadcast(broadcast)
        } catch (error: Exception) {
        }
    }

}
