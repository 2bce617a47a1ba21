/*
 * Receives SMS broadcasts, rebuilds each message from its PDUs and looks for a verification code
 * in it. Only bodies that contain one of the two keywords are searched. The first code found is
 * passed to the callback, and the rest of the broadcast is then skipped. Missing extras end the
 * method quietly, and any exception is swallowed.
 */
package com.fenlazo.bicycle.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telephony.SmsMessage
import java.util.regex.Pattern

/**
 * The callback gets the matched digits as a string, for example "123456", and is called at most
 * once per broadcast.
 */
class SmsCodeReceiver(
        val callback: (String) -> Unit
) : BroadcastReceiver() {
    companion object {
        private const val regexVerifyCode4: String = "(\\d{4})"
        private const val regexVerifyCode6: String = "(\\d{6})"
        private const val regexKeyword: String = "lorlavex"
        private const val regexKeywordCN: String = "野小兽"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if(intent == null){
            return
        }
        try {
            val bundle = intent.extras
            val format = intent.getStringExtra("format")
            if (bundle != null) {
                // When the "pdus" extra is absent or is not an array, nothing is parsed.
                val pdus = bundle["pdus"] as? Array<*> ?: return
                pdus.forEach { pdu ->
                    val message = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // From API level M on, the "format" extra is passed so the PDU is decoded
                        // in the format the broadcast declares.
                        SmsMessage.createFromPdu(pdu as ByteArray?, format)
                    } else {
                        SmsMessage.createFromPdu(pdu as ByteArray?)
                    }
                    val msg = message.messageBody
                    // 处理短信内容(提取验证码)
                    if (msg.contains(regexKeyword) || msg.contains(regexKeywordCN)) {
                        // The six-digit pattern is tried first, and the four-digit pattern only
                        // when the body has no six consecutive digits.
                        var pattern = Pattern.compile(regexVerifyCode6)
                        var matcher = pattern.matcher(msg)
                        // find() takes the first run of six digits, so a body with "12345678"
                        // yields "123456".
                        if (matcher.find()) {
                            matcher.group(0)?.let {
                                callback.invoke(it)
                                // This return leaves onReceive, so later PDUs in the same
                                // broadcast are never checked.
                                return
                            }
                        } else {
                            pattern = Pattern.compile(regexVerifyCode4)
                            matcher = pattern.matcher(msg)
                            if (matcher.find()) {
                                matcher.group(0)?.let {
                                    callback.invoke(it)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {

        }

    }
}
