/*
 * Fetches a push token from the HMS library on devices of matching brands and reports it to the
 * push SDKs. registerBundle proceeds only in the main process or when called as a channel. It then
 * adds a message-parse listener and posts getToken to the main looper five seconds later. getToken
 * reads the app id from manifest meta-data and fetches the token on a pool thread. It reports the
 * token with type HW_TOKEN and binds it to GeTui when a GeTui device token is stored.
 */
package com.fenlazo.bicycle.push.hw;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.aaid.HmsInstanceId;
import com.igexin.assist.MessageBean;
import com.igexin.assist.action.MessageManger;
import com.taobao.accs.common.ThreadPoolExecutorFactory;
import com.taobao.accs.utl.ALog;
import com.taobao.accs.utl.UtilityImpl;
import com.taobao.agoo.BaseNotifyClickActivity;
import com.fenlazo.support.manager.UserDataManager;

import org.android.agoo.control.NotifManager;
import org.android.agoo.huawei.HuaweiMsgParseImpl;

public class LorlavexHuaWeiRegister {
    private static final String TAG = "LorlavexHuaWeiRegister";
    /**
     * Set on every registerBundle call and read only by the delayed log line.
     */
    public static boolean isChannelRegister = false;

    public static void register(Application application) {
        registerBundle(application, false);

    }

    public static void registerBundle(final Application application, boolean isChannel) {
        try {
            LorlavexHuaWeiRegister.isChannelRegister = isChannel;

            // Channel registration skips the main-process check; in any other process nothing is
            // registered.
            if (isChannel || UtilityImpl.isMainProcess(application)) {
                if (checkDevice() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    BaseNotifyClickActivity.addNotifyListener(new HuaweiMsgParseImpl());
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ALog.i(TAG, "register begin", "isChannel", isChannelRegister);
                            getToken(application.getApplicationContext());
                        }
                    }, 5000);
                } else {
                    ALog.e(TAG, "register checkDevice false");
                }
            } else {
                ALog.e(TAG, "register not in main process, return");
            }
        } catch (Throwable e) {
            ALog.e(TAG, "register", e);
        }
    }

    private static void getToken(final Context context) {
        ThreadPoolExecutorFactory.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    PackageManager packageManager = context.getPackageManager();
                    // 128 is PackageManager.GET_META_DATA, without which metaData is null; a
                    // missing meta-data bundle throws here and ends in the catch below with no
                    // token.
                    ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), 128);
                    String metaAppId = info.metaData.getString("com.huawei.hms.client.appid");
                    String appId = "";
                    if (!TextUtils.isEmpty(metaAppId)) {
                        // A value such as appid=12345 becomes 12345; an empty id falls back to the
                        // token call without app id and scope.
                        appId = metaAppId.replace("appid=", "");
                    }
                    ALog.i(TAG, "onToken", "appId", appId);
                    String pushToken = "";
                    if(TextUtils.isEmpty(appId)) {
                        pushToken = HmsInstanceId.getInstance(context).getToken();
                        pushToken = HmsInstanceId.getInstance(context).getToken();
                    }else{
                        pushToken = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
                    }

                    // An empty token reports and binds nothing.
                    if(!TextUtils.isEmpty(pushToken)) {
                        ALog.i(TAG, "onToken", "tokenLength", pushToken.length());
                        NotifManager manager = new NotifManager();
                        manager.init(context);
                        manager.reportThirdPushToken(pushToken,"HW_TOKEN");
                        // Binding happens only if a GeTui device token exists; the token is sent
                        // with an HW_ prefix and then saved locally.
                        if(!TextUtils.isEmpty(UserDataManager.getManager().getGeTuiDeviceToken())){ //个推推送
                            //个推与华为ID绑定
                            MessageBean bean = new MessageBean(context, "token", "HW_" + pushToken);
                            MessageManger.getInstance().addMessage(bean);
                            UserDataManager.getManager().saveDeviceTokenHW(pushToken);
                            ALog.i(TAG, "GETUI_HM_bound");
                        }
                    }
                } catch(Exception e) {
                    Log.e(TAG, "getToken failed.", e);
                }

            }
        });
    }

    private static boolean checkDevice() {
        // Brand match is case-insensitive; any other brand logs an error and skips registration.
        return Build.BRAND.equalsIgnoreCase("huawei") || Build.BRAND.equalsIgnoreCase("honor");
    }

}
