/*
 * Holds the login page settings for the whole process: the result notifier, the theme, and custom
 * view configs keyed by view id. OperatorLoginFlow stores the theme and the notifier here before
 * it opens the login page. getThemeConfig builds a default theme on the first read if none was
 * set. The class also closes or exits the current page through AuthSessionManager's page
 * controller. Its two init methods store credentials through AppIdRequester and fetch the matching
 * app id only when preferences hold none yet.
 */
package com.unicom.xiaowo.account.shield.auth;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.unicom.xiaowo.account.shield.LoginThemeConfig;
import com.unicom.xiaowo.account.shield.util.AuthSessionManager;
import com.unicom.xiaowo.account.shield.util.CarrierPrefs;

import java.util.HashMap;

public class AuthConfig {
    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed object.
     */
    private static volatile AuthConfig instance;

    /**
     * Replaced each time OperatorLoginFlow.openLoginPage passes its checks; read back through
     * getCallback.
     */
    private ResultNotifier callback;       // 结果回调
    private LoginThemeConfig themeConfig;  // 主题配置
    /**
     * Keyed by view id, so registering the same id again replaces the earlier config.
     */
    private HashMap<String, AuthRegisterViewConfig> viewConfigs = new HashMap<>(); // 自定义控件

    private AuthConfig() {
        themeConfig = null;
    }

    // 单例获取
    public static AuthConfig getInstance() {
        if (null == instance) {
            synchronized (AuthConfig.class) {
                if (null == instance) {
                    instance = new AuthConfig();
                }
            }
        }
        return instance;
    }

    // 获取SDK版本
    public static String getVersion() {
        return "5.1.4AR001B1220";
    }

    public void setActivityStyle(Activity activity, boolean isPortrait) {
    }

    // 关闭授权页
    public void finishAuthPage(Context context) {
        try {
            // With no controller the call does nothing; after finishing, the controller is cleared
            // so that a later call does not act on a finished page.
            if (AuthSessionManager.getInstance().getPageController() != null) {
                AuthSessionManager.getInstance().getPageController().finishPage();
                AuthSessionManager.getInstance().clearPageController();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 退出授权页
    public void exitAuthPage(Context context) {
        try {
            if (AuthSessionManager.getInstance().getPageController() != null) {
                // Unlike finishAuthPage, this leaves the controller registered after exiting.
                AuthSessionManager.getInstance().getPageController().exitPage();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * 登录页面的自定义控制
     * @param context 上下文
     * @param viewId 控件ID
     * @param viewConfig 控件配置
     */
    public void registerViewConfig(Context context, String viewId, AuthRegisterViewConfig viewConfig) {
        try {
            // An empty or null id, or a null config, is ignored without any error.
            if (!TextUtils.isEmpty(viewId) && viewConfig != null) {
                // The field starts non-null; this check only recreates the map if it was set to
                // null.
                if (viewConfigs == null) {
                    viewConfigs = new HashMap<>();
                }
                viewConfigs.put(viewId, viewConfig);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化
     * @param context 上下文
     * @param appId 应用ID
     * @param appKey 应用Key
     */
    public void initCredentials(Context context, String appId, String appKey) {
        AppIdRequester.getInstance().setCredentials(context, appId, appKey);
        // A fetch runs only when no type 1 app id is saved yet, so repeated init calls after a
        // saved id send no request; the result is ignored.
        String appIdType1 = CarrierPrefs.getOneLoginAppId(context);
        if (TextUtils.isEmpty(appIdType1)) {
            AppIdRequester.getInstance().requestAppIdType1(context, new ResultCallback() {
                @Override
                public void onResult(String result) {
                }
            });
        }
    }

    /**
     * 初始化运营商
     * @param context 上下文
     * @param appId 应用ID
     * @param appKey 应用Key
     */
    public void initOperatorCredentials(Context context, String appId, String appKey) {
        AppIdRequester.getInstance().setOtherCredentials(context, appId, appKey);
        // Same rule for type 2: a request goes out only when the one-pass app id is empty in
        // preferences, and its result is discarded.
        String appIdType2 = CarrierPrefs.getOnePassAppId(context);
        if (TextUtils.isEmpty(appIdType2)) {
            AppIdRequester.getInstance().requestAppIdType2(context, new ResultCallback() {
                @Override
                public void onResult(String result) {
                }
            });
        }
    }

    /**
     * 设置主题配置
     * @param themeConfig 主题配置
     */
    public void setThemeConfig(LoginThemeConfig themeConfig) {
        this.themeConfig = themeConfig;
    }

    /**
     * 获取主题配置
     * @return 主题配置
     */
    public LoginThemeConfig getThemeConfig() {
        // Lazy default, so a page opened before any setThemeConfig call still gets a theme;
        // setThemeConfig(null) brings this back on the next read.
        if (themeConfig == null) {
            themeConfig = new LoginThemeConfig.Builder().build();
        }
        return themeConfig;
    }

    // 设置结果回调
    public void setCallback(ResultNotifier callback) {
        this.callback = callback;
    }

    // 获取结果回调
    public ResultNotifier getCallback() {
        return callback;
    }

    // 获取自定义控件配置
    public HashMap<String, AuthRegisterViewConfig> getViewConfigs() {
        // Returns the live field, not a copy, so changes the caller makes show up in later reads.
        return viewConfigs;
    }

    // 清除自定义控件配置
    public void clearViewConfigs() {
        try {
            if (viewConfigs != null) {
                // clear keeps the same map object, so any reference obtained from getViewConfigs
                // also sees it empty.
                viewConfigs.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
