package com.fenlazo.support.utils

import android.content.Intent
import com.jaredrummler.android.shell.Shell
import kotlin.concurrent.thread

object ShellUtils {
    @JvmStatic
    fun reboot() {
        // Shell.SH.run blocks until the command exits, so it runs off the caller's thread. The
        // caller never learns the outcome.
        thread {
            try {
                val result = Shell.SH.run("reboot")
                if (result.isSuccessful) {
                    LogUtils.d("命令行", "执行成功 :${result.getStdout()}")
                } else {
                    LogUtils.d("命令行", "执行失败 ${result.stderr}")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.d("命令行", "执行error : ${e.localizedMessage}")
            }

        }
    }

    @JvmStatic
    fun rebootIntoRecovery() {
        //使用系统广播
        try {
            // First attempt sends the reset request from the app itself, also asking to wipe
            // external storage. A failure here is only logged and does not stop the shell attempts
            // below.
            val intent = Intent("android.intent.action.MASTER_CLEAR")
            intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
            intent.putExtra("android.intent.extra.REASON", "MasterClearConfirm")
            intent.putExtra("android.intent.extra.WIPE_EXTERNAL_STORAGE", true)
            AppUtils.appContext.sendBroadcast(intent)
        } catch (e: Exception) {
            LogUtils.d("命令行", "发送广播失败---》 ${e.localizedMessage}")
        }
        // Fallback chain: each later command runs only when the one before it reports failure,
        // ending with a plain recovery reboot. Results are only logged, never returned.
        thread {
            try {
                //恢复出厂 命令
                val result = Shell.SH.run("su -c 'am broadcast -a android.intent.action.MASTER_CLEAR'")
                LogUtils.d("命令行", "执行结果 ${result.getStdout()}")
                if (result.isSuccessful) {//如果已经获取root
                    LogUtils.d("命令行", "执行成功 :${result.getStdout()}")
                } else {//未获取root
                    LogUtils.d("命令行", "执行失败 :${result.getStderr()}")
                    val result1 = Shell.SH.run("reboot recovery --wipe_data")
                    if (result1.isSuccessful) {
                        LogUtils.d("命令行", "reboot recovery 执行成功1 :${result1.getStdout()}")
                    } else {
                        //没有获取Root权限，恢复出厂设置
                        val result2 = Shell.SH.run("am broadcast -a android.intent.action.MASTER_CLEAR")
                        if (result2.isSuccessful) {
                            LogUtils.d("命令行", "执行成功1 :${result2.getStdout()}")
                        } else {
                            LogUtils.d("命令行", "执行失败1 :${result2.getStderr()}")

                            //没有获取Root权限，恢复出厂设置
                            val result3 = Shell.SH.run("am broadcast --user 0 -a android.intent.action.MASTER_CLEAR --es  android.intent.extra.REASON_string 'MasterClearConfirm' android.intent.extra.WIPE_EXTERNAL_STORAGE_boolean true")
                            if (result3.isSuccessful) {
                                LogUtils.d("命令行", "执行成功2 :${result3.getStdout()}")
                            } else {
                                LogUtils.d("命令行", "执行失败2 :${result3.getStderr()}")
                                val result4 = Shell.SH.run("reboot recovery")
                                if (result4.isSuccessful) {
                                    LogUtils.d("命令行", "执行成功3 :${result4.getStdout()}")
                                } else {
                                    LogUtils.d("命令行", "执行失败3 :${result4.getStderr()}")
                                }
                            }
                        }
                    }
                }
                // Sent whichever step above succeeded.
                AppUtils.appContext.sendBroadcast(Intent("Android.intent.action.MASTER_CLEAR"))
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.d("命令行", "执行error : ${e.localizedMessage}")
            }

        }
    }


}
