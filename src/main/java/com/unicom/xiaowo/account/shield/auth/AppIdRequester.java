/*
 * Fetches an app id for type 1 or type 2 from the server and saves it to preferences. It also
 * holds the credentials and the application context that the other requests use. Callers first
 * call setCredentials or setOtherCredentials, which store the id and key in LoginCache and set the
 * context that requestAppInfo later passes to the requester it creates. fetchAndStoreAppId builds
 * the request from the cached client id for the type and sends it through HttpClient. On a zero
 * code it saves data.appId under the matching preference, then reports "success" or "fail" to the
 * callback.
 */
package com.unicom.xiaowo.account.shield.auth;

import android.content.Context;

import com.unicom.xiaowo.account.shield.net.HttpCallback;
import com.unicom.xiaowo.account.shield.net.HttpClient;
import com.unicom.xiaowo.account.shield.util.CarrierPrefs;
import com.unicom.xiaowo.account.shield.util.LoginCache;

import java.util.HashMap;

import org.json.JSONObject;

public class AppIdRequester {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built object to other
     * threads.
     */
    private static volatile AppIdRequester instance;
    /**
     * Set only by setCredentials or setOtherCredentials, and stays null until one of them runs;
     * requestAppInfo passes it on as it is.
     */
    private Context appContext;

    private AppIdRequester() {
    }

    // 单例获取
    public static AppIdRequester getInstance() {
        // The unlocked check skips synchronization once the instance exists, and the second check
        // inside the lock stops two threads that both saw null from each building one.
        if (null == instance) {
            synchronized (AppIdRequester.class) {
                if (null == instance) {
                    instance = new AppIdRequester();
                }
            }
        }
        return instance;
    }

    /**
     * 请求APP信息
     * @param timeout 超时时间
     * @param type 请求类型
     * @param callback 结果回调
     */
    public void requestAppInfo(int timeout, int type, ResultCallback callback) {
        // A new requester is made on each call; the timeout and type go through unchanged, and its
        // result goes straight to the callback.
        new UnicomAuthRequester().request(this.appContext, timeout, type, callback);
    }

    /**
     * 请求并保存应用ID
     * @param context 上下文
     * @param type 应用ID类型
     * @param callback 结果回调
     */
    public void fetchAndStoreAppId(final Context context, final int type, final ResultCallback callback) {
        try {
            HttpCallback httpCallback = new HttpCallback() {
                @Override
                public void onResponse(int httpCode, String responseBody) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        // getInt throws if code is missing or not numeric, and the catch below
                        // turns that into "fail".
                        int resultCode = jsonObject.getInt("code");
                        if (resultCode == 0) {
                            // optJSONObject returns null when data is absent; for type 1 or 2 the
                            // optString on it then throws, and the result is "fail".
                            JSONObject datas = jsonObject.optJSONObject("data");
                            // Type 1 saves to the one-login slot and type 2 to the one-pass slot;
                            // any other type saves nothing but still reports "success" on code 0.
                            if (type == 1) {
                                String appId = datas.optString("appId");
                                CarrierPrefs.saveOneLoginAppId(context, appId);
                            }
                            if (type == 2) {
                                String appId2 = datas.optString("appId");
                                CarrierPrefs.saveOnePassAppId(context, appId2);
                            }

                            if (callback != null) {
                                callback.onResult("success");
                            }
                        } else {
                            if (callback != null) {
                                callback.onResult("fail");
                            }
                        }
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onResult("fail");
                        }
                    }
                }
            };
            // An exception while building or sending the request is only printed, and the callback
            // is not called.
            HashMap<String, String> params = buildParams(type);
            HttpClient.getInstance().request(context, params, httpCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求应用ID类型1
     * @param context 上下文
     * @param callback 结果回调
     */
    public void requestAppIdType1(Context context, ResultCallback callback) {
        Context ctx = context.getApplicationContext();
        fetchAndStoreAppId(ctx, 1, callback);
    }

    /**
     * 请求应用ID类型2
     * @param context 上下文
     * @param callback 结果回调
     */
    public void requestAppIdType2(Context context, ResultCallback callback) {
        Context ctx = context.getApplicationContext();
        fetchAndStoreAppId(ctx, 2, callback);
    }

    /**
     * 设置凭证
     * @param context 上下文
     * @param key 应用key
     * @param value 应用值
     */
    public void setCredentials(Context context, String key, String value) {
        // This also overwrites the context used by requestAppInfo, so whichever of the two setters
        // ran last decides it.
        this.appContext = context.getApplicationContext();
        LoginCache.setOneLoginAppId(key);
        LoginCache.setOneLoginAppKey(value);
    }

    /**
     * 设置其他凭证
     * @param context 上下文
     * @param key 应用key
     * @param value 应用值
     */
    public void setOtherCredentials(Context context, String key, String value) {
        this.appContext = context.getApplicationContext();
        LoginCache.setOnePassAppId(key);
        LoginCache.setOnePassAppKey(value);
    }

    // 构建请求参数
    private HashMap<String, String> buildParams(int type) {
        HashMap<String, String> params = new HashMap<>();
        // Every type other than 1 uses the one-pass client id; for example, type 2 and type 3 both
        // read getOnePassClientId.
        String clientId = (type == 1) ? LoginCache.getOneLoginClientId() : LoginCache.getOnePassClientId();
        params.put("client_id", clientId);
        params.put("encrypt", "noencrypt");
        params.put("version", "5.1.4AR001B1220");
        return params;
    }
}
