// Stand-in for the NetEase IM SDK (com.netease.nimlib: the served 3.2.0 lacks these calls; the IM server cannot be had here): the client. It keeps its settings and services; the IM server is a local one in this process, so a login holds only here.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver;
import com.netease.nimlib.sdk.uinfo.UserService;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static Context context;
    private static SDKOptions options;
    private static boolean initialized;
    private static StatusCode status = StatusCode.UNLOGIN;
    private static String account;
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static {
        SERVICES.put(AuthService.class, new AuthService());
        SERVICES.put(ChatRoomService.class, new ChatRoomService());
        SERVICES.put(ChatRoomServiceObserver.class, new ChatRoomServiceObserver());
        SERVICES.put(SdkLifecycleObserver.class, new SdkLifecycleObserver());
        SERVICES.put(UserService.class, new UserService());
    }

    /** Takes the settings; the SDK starts with initSDK. */
    public static void config(Context appContext, LoginInfo autoLogin, SDKOptions sdkOptions) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        options = sdkOptions != null ? sdkOptions : new SDKOptions();
    }

    /** Starts the local SDK; the main-process observers hear that it is ready. */
    public static void initSDK() {
        initialized = context != null;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                getService(SdkLifecycleObserver.class).notifyInitComplete(initialized);
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        return (T) SERVICES.get(clazz);
    }

    public static StatusCode getStatus() {
        return status;
    }

    /** The account logged in, or null. */
    public static String getAccount() {
        return status == StatusCode.LOGINED ? account : null;
    }

    /** Called by the login service: the link is up for account, or down when account is null. */
    public static void setLoggedIn(String loggedIn) {
        account = loggedIn;
        status = loggedIn == null ? StatusCode.UNLOGIN : StatusCode.LOGINED;
    }

    public static SDKOptions getOptions() {
        return options;
    }
}
