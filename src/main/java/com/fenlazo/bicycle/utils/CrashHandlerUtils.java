/*
 * Records an uncaught Throwable. It builds a report from the device model, the OS release, the app
 * version code and name, and the stack traces of the exception and of each cause in its chain. The
 * report is sent through ApiManager together with the user's mobile number, then appended to a
 * per-day log file under LorlavexPad/crash, on external storage when it is mounted and otherwise
 * under the data directory. Every failure is swallowed, so the call itself never throws.
 */
package com.fenlazo.bicycle.utils;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.fenlazo.support.api.ApiManager;
import com.fenlazo.support.manager.UserDataManager;
import com.fenlazo.support.utils.AppUtils;
import com.fenlazo.support.utils.LogUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;

public class CrashHandlerUtils {

    public static void saveCrashInfo2File(Throwable ex) {
        if (ex == null) {
            return;
        }
        try {
            StringBuffer sb = new StringBuffer();
            Writer writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            ex.printStackTrace(printWriter);
            Throwable cause = ex.getCause();
            // Walks the cause chain down to its root, writing each cause's trace into the same
            // buffer.
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            printWriter.close();
            String result = writer.toString();
            // Returns without sending or writing anything if no trace text was produced.
            if (TextUtils.isEmpty(result)) {
                return;
            }
            sb.append(Build.MODEL).append(" ").append(Build.VERSION.RELEASE).append("\r\n");
            sb.append(AppUtils.getVersionCode()).append(" ").append(AppUtils.getVersionName()).append("\r\n");
            sb.append(result);

            long timestamp = System.currentTimeMillis();
            // The file name holds only the day, so all crashes on the same day go into one file.
            String time = new SimpleDateFormat("yyyy-MM-dd").format(timestamp);
            String fileName = "crash-" + time  + ".log";
            File dir = null;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                dir =new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "LorlavexPad" + File.separator + "crash");
            }else{
                dir =new File(Environment.getDataDirectory().getAbsolutePath() + File.separator + "LorlavexPad" + File.separator + "crash");
            }

            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            if (!file.exists()) {
                file.createNewFile();
            }

            try {
                // Sent before the local write; an error here is ignored, so the file is still
                // written.
                ApiManager.getInstance().addCrashErrorReport(sb.toString(), UserDataManager.getManager().getUserMobile());
            }catch (Exception e){
            }

            BufferedWriter bw = null;
            try {
                // 第二个参数意义是说是否以append方式添加内容
                bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8"));
                bw.write(sb.toString());
            } catch (Exception e) {
            } finally {
                try {
                    bw.close();
                } catch (IOException e) {
                }
            }
            LogUtils.d("error","保存异常错误信息位置---》"+file.getPath());
        } catch (Exception e) {
        }

    }
}
