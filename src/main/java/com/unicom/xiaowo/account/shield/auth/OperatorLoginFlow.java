/*
 * Runs the phone-number login flow and chooses the path from the detected operator. For "CU" it
 * sends an app-info request through AppIdRequester and passes the raw result on. For any other
 * operator it first makes sure a type 1 or type 2 app id is saved, then gets a number and token
 * from OneLoginHelper or a token from OnePassHelper, keeping the values in LoginCache.
 * openLoginPage and getAuthToken depend on that cached state and fail while no pre-fetch is done
 * or it has expired. Each public method replaces the one callback field, and asynchronous
 * responses report through that field when they arrive.
 */
package com.unicom.xiaowo.account.shield.auth;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.geetest.onepassv2.OnePassHelper;
import com.geetest.onepassv2.listener.OnePassListener;
import com.unicom.xiaowo.account.shield.LoginThemeConfig;
import com.unicom.xiaowo.account.shield.ResultListener;
import com.unicom.xiaowo.account.shield.resource.ResourceUtil;
import com.unicom.xiaowo.account.shield.util.AuthLogger;
import com.unicom.xiaowo.account.shield.util.CarrierPrefs;
import com.unicom.xiaowo.account.shield.util.LoginCache;
import com.unicom.xiaowo.account.shield.util.OperatorDetector;
import com.unicom.xiaowo.account.shield.util.ReportUtil;
import com.unicom.xiaowo.account.shield.util.SessionCache;
import com.unicom.xiaowo.account.shield.ui.LoginActivity;

import org.json.JSONObject;

public class OperatorLoginFlow {
    /**
     * Shared by all flows of this instance; a new public call replaces it, so a response still
     * pending from an earlier call reports to the newest listener.
     */
    private ResultNotifier callback;

    public void preGetPhoneNumber(final Context context, int time, ResultListener listener) {
        callback = new ResultNotifier(listener);
        // The operator is cached before branching; on the OneLogin path, a non-empty operator in
        // the response later overwrites it.
        String operator = OperatorDetector.getOperator(context);
        LoginCache.setOperator(operator);

        if ("CU".equals(operator)) {
            // 联通环境
            AppIdRequester.getInstance().requestAppInfo(time, 2, new ResultCallback() {
                @Override
                public void onResult(String resultInfo) {
                    try {
                        JSONObject res = new JSONObject(resultInfo);
                        int resultCode = res.optInt("resultCode");
                        String resultMsg = res.optString("resultMsg");
                        // Codes 10000 to 10099 are reported and clear the session cache. For
                        // example, 10000 reports the cached success message instead of resultMsg,
                        // 10042 reports resultMsg as given, and 20000 reports nothing.
                        if (resultCode >= 10000 && resultCode <= 10099) {
                            if (resultCode == 10000) {
                                resultMsg = "" + LoginCache.getSuccessMessage();
                            }
                            ReportUtil.report(resultCode + "", resultMsg);
                            SessionCache.getInstance().clear();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This runs whether or not parsing succeeded, so the listener gets the raw
                    // result string in every case.
                    callback.onResult(resultInfo);
                }
            });
        } else {
            // OnePass is initialised before the app id check, so it is ready on both the cached
            // path and the fetched path.
            OnePassHelper.with().init(context);

            String type2AppId = CarrierPrefs.getOnePassAppId(context);
            // With no saved type 2 app id, one is fetched first, and the token request follows
            // only a "success" result; any other result ends in a failure asking the caller to
            // confirm access.
            if (TextUtils.isEmpty(type2AppId)) {
                requestAppIdType2(context, new ResultCallback() {
                    @Override
                    public void onResult(String result) {
                        if ("success".equals(result)) {
                            requestOnePassToken(context);
                        } else {
                            callback.onFailure("请联系商务确认是否开通三网权限");
                        }
                    }
                });
            } else {
                requestOnePassToken(context);
            }
        }
    }

    public void openLoginPage(final Context context, LoginThemeConfig config, ResultListener cb) {
        callback = new ResultNotifier(cb);

        // 记录主题配置
        AuthConfig.getInstance().setThemeConfig(config);

        // 校验预取号状态
        if (!LoginCache.isPreGetNumberDone()) {
            callback.onFailure("请先调用预取号接口");
            return;
        }

        if (LoginCache.isExpired()) {
            callback.onFailure("预取号已过期，请重新获取");
            return;
        }

        // Stored only after both checks pass, so a rejected call never replaces the notifier that
        // the login page reaches through AuthConfig.getCallback.
        AuthConfig.getInstance().setCallback(callback);

        try {
            Intent intent = new Intent(context, LoginActivity.class);
            // Android needs NEW_TASK to start an activity from a context that is not an Activity,
            // such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String actionIn = AuthConfig.getInstance().getThemeConfig().getAuthPageActIn();
            String actionOut = AuthConfig.getInstance().getThemeConfig().getActivityOut();
            // The custom transition is used only when both animation names are set; if either is
            // empty, the default start is used. getThemeConfig supplies a default when no theme
            // was set.
            if (TextUtils.isEmpty(actionIn) || TextUtils.isEmpty(actionOut)) {
                context.startActivity(intent);
            } else {
                ActivityOptionsCompat activityOptions =
                        ActivityOptionsCompat.makeCustomAnimation(
                                context,
                                ResourceUtil.getAnimId(context, actionIn),
                                ResourceUtil.getAnimId(context, actionOut)
                        );
                ActivityCompat.startActivity(context, intent, activityOptions.toBundle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getAuthToken(final Context context, ResultListener cb) {
        callback = new ResultNotifier(cb);

        // 校验预取号状态
        if (!LoginCache.isPreGetNumberDone()) {
            callback.onFailure("请先调用预取号接口");
            return;
        }

        if (LoginCache.isExpired()) {
            callback.onFailure("授权码已过期，请重新获取");
            return;
        }
        try {
            // These values come from the last successful OneLogin token request; the listener
            // receives them under the keys access_token, authCode and msgId.
            String accessToken = LoginCache.getAccessToken();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", accessToken);
            jsonObject.put("authCode", LoginCache.getAuthCode());
            jsonObject.put("msgId", LoginCache.getMsgId());
            callback.onSuccess("登录成功", jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void preGetMobileNumber(final Context context, final int time, ResultListener listener) {
        this.callback = new ResultNotifier(listener);
        String operator = OperatorDetector.getOperator(context);
        LoginCache.setOperator(operator);
        if ("CU".equals(operator)) {
            // Same handling as preGetPhoneNumber, but with request type 1.
            AppIdRequester.getInstance().requestAppInfo(time, 1, new ResultCallback() {
                @Override
                public void onResult(String resultInfo) {
                    try {
                        JSONObject res = new JSONObject(resultInfo);
                        int resultCode = res.optInt("resultCode");
                        String resultMsg = res.optString("resultMsg");
                        if (resultCode >= 10000 && resultCode <= 10099) {
                            if (resultCode == 10000) {
                                resultMsg = "" + LoginCache.getSuccessMessage();
                            }
                            ReportUtil.report(resultCode + "", resultMsg);
                            SessionCache.getInstance().clear();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    callback.onResult(resultInfo);
                }
            });
        } else {
            String appId = CarrierPrefs.getOneLoginAppId(context);
            if (TextUtils.isEmpty(appId)) {
                // With no saved type 1 app id, one is fetched first; only "success" continues to
                // the number request, and anything else fails with the access message.
                requestAppIdType1(context, new ResultCallback() {
                    @Override
                    public void onResult(String result) {
                        if ("success".equals(result)) {
                            requestOneLoginNumber(context, time);
                        } else {
                            callback.onFailure("请联系商务确认是否开通三网权限");
                        }
                    }
                });
            } else {
                requestOneLoginNumber(context, time);
            }
        }
    }

    private void requestOneLoginNumber(Context context, int time) {
        String appId = CarrierPrefs.getOneLoginAppId(context);
        OneLoginHelper.with().preGetToken(appId, time, new AbstractOneLoginListener() {
            @Override
            public void onResult(JSONObject jsonObject) {
                AuthLogger.log(jsonObject.toString());
                try {
                    // status is read as an int and compared as text; a missing status becomes "0"
                    // and takes the failure branch.
                    String code = jsonObject.optInt("status") + "";
                    if (code.equals("200")) {
                        String number = jsonObject.optString("number");
                        int expires = jsonObject.optInt("expire_time");
                        String carrier = jsonObject.optString("operator");
                        // 保存号码信息
                        LoginCache.setNumber(number);
                        LoginCache.setExpires(expires);
                        // The fetch time is taken when the number arrives, before the token
                        // request, and is stored next to expire_time.
                        long expiredStartEpochTime = System.currentTimeMillis();
                        LoginCache.setFetchTime(expiredStartEpochTime);
                        if (!TextUtils.isEmpty(carrier)) {
                            LoginCache.setOperator(carrier);
                        }
                        // The token is requested inside the pre-fetch callback, so requestToken
                        // only runs after preGetToken has returned status 200.
                        OneLoginHelper.with().requestToken(new AbstractOneLoginListener() {
                            @Override
                            public void onResult(JSONObject jsonObject) {
                                JSONObject resultObject;
                                AuthLogger.log(jsonObject.toString());
                                try {
                                    String code = jsonObject.optInt("status") + "";
                                    if (code.equals("200")) {
                                        String accessToken = jsonObject.optString("token");
                                        // process_id is cached as msgId and authcode as authCode;
                                        // getAuthToken returns both later.
                                        String msgId = jsonObject.optString("process_id");
                                        String authCode = jsonObject.optString("authcode");
                                        // 保存 token
                                        LoginCache.setAccessToken(accessToken);
                                        LoginCache.setMsgId(msgId);
                                        LoginCache.setAuthCode(authCode);

                                        // 构建返回数据
                                        resultObject = new JSONObject();
                                        resultObject.put("number", LoginCache.getNumber());
                                        resultObject.put("expires", LoginCache.getExpires());
                                        // Only the number and expires go to the listener here, and
                                        // the tokens stay in LoginCache for getAuthToken.
                                        callback.onSuccess("调用成功", resultObject.toString());
                                    } else {
                                        String errorCode = jsonObject.optString("errorCode");
                                        callback.onFailure("异网取号失败", errorCode);
                                    }
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                    callback.onFailure("异网数据解析异常(" + jsonObject.toString() + ")",
                                            LoginCache.getParseErrorCode());
                                }
                            }
                        });
                    } else {
                        String errorCode = jsonObject.optString("errorCode");
                        // If metadata is absent, optString on null throws, and the catch reports
                        // the parse-failure message without an error code.
                        JSONObject metadata = jsonObject.optJSONObject("metadata");
                        String errorMsg = metadata.optString("error_data");
                        callback.onFailure("异网取号失败(" + errorMsg + ")", errorCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailure("异网数据解析异常(" + jsonObject.toString() + ")");
                }
            }
        });
    }

    private void requestAppIdType1(Context context, ResultCallback callback) {
        AppIdRequester.getInstance().requestAppIdType1(context, callback);
    }

    private void requestAppIdType2(Context context, ResultCallback callback) {
        AppIdRequester.getInstance().requestAppIdType2(context, callback);
    }

    private void requestOnePassToken(Context context) {
        String appId = CarrierPrefs.getOnePassAppId(context);
        OnePassHelper.with().getToken("", appId, new OnePassListener() {
            @Override
            public void onTokenSuccess(JSONObject jsonObject) {
                AuthLogger.log(jsonObject.toString());
                try {
                    // Unlike the OneLogin path, accesscode and process_id go straight to the
                    // listener and are not cached in LoginCache.
                    String accessCode = jsonObject.optString("accesscode");
                    String msgId = jsonObject.optString("process_id");
                    // 构建返回数据
                    JSONObject resultObject = new JSONObject();
                    resultObject.put("accessCode", accessCode);
                    resultObject.put("msgId", msgId);
                    // expires is the constant 120 and is not read from the response.
                    resultObject.put("expires", 120);
                    callback.onSuccess("调用成功", resultObject.toString());
                } catch (Exception e2) {
                    callback.onFailure("RT数据解析异常(" + jsonObject.toString() + ")",
                            LoginCache.getParseErrorCode());
                }
            }

            @Override
            public void onTokenFail(JSONObject jsonObject) {
                // The failure text is the fixed prefix followed by the whole response JSON, with
                // no separate error code.
                callback.onFailure("调用失败" + jsonObject.toString());
            }
        });
    }
}
