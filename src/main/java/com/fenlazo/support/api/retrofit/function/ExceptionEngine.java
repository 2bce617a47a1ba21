/*
 * Turns any throwable from an API call into an ApiException with a numeric code and a user-facing
 * message, and runs side effects for some cases. These are a forced logout for the no-auth code, a
 * switch to the next API host for empty bodies, unknown hosts and SSL errors, user-log reports of
 * parse and unknown errors, and an analytics event for the failure. An ApiException that is
 * already built passes through unchanged. The instanceof checks run top to bottom, so subclasses
 * must be tested before their parents.
 */
package com.fenlazo.support.api.retrofit.function;

import android.text.TextUtils;
import android.util.Log;
import android.util.MalformedJsonException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.fenlazo.support.analytics.AnalyticsManager;
import com.fenlazo.support.api.ApiManager;
import com.fenlazo.support.api.retrofit.exception.ApiException;
import com.fenlazo.support.api.retrofit.exception.ResponseBodyEmptyException;
import com.fenlazo.support.api.retrofit.exception.LorlavexJsonParseException;
import com.fenlazo.support.base.SupportBaseApplication;
import com.fenlazo.support.utils.AppUtils;
import com.fenlazo.support.utils.LogUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

public class ExceptionEngine {

    public static final int API_RESPONSE_ERROR = 1099;//自定义api错误
    public static final int EMPTY_DATA = 999;//数据为空
    public static final int UN_KNOWN_ERROR = 1000;//未知错误
    public static final int ANALYTIC_SERVER_DATA_ERROR = 1001;//解析HTTP返回数据错误
    public static final int ANALYTIC_CLIENT_DATA_ERROR = 1002;//解析HTTP返回数据错误
    public static final int CONNECT_ERROR = 1003;//网络连接失败
    public static final int TIME_OUT_ERROR = 1004;//网络连接超时
    public static final int HTTP_ERROR = 1005;//服务器异常
    public static final int SERVER_RESPONSE_BODY_EMPTY = 1006;//http body 为空

    public static ApiException handleException(String host, String url, Throwable e) {

        ApiException ex;
        // An existing ApiException is returned as-is, with no analytics event. Only the code
        // "auth.no_auth" triggers the app-wide logout.
        if (e instanceof ApiException) {
            ApiException apiException = ((ApiException) e);
            if (TextUtils.equals("auth.no_auth", apiException.getCode())) {//授权过期，需要重新登录
                SupportBaseApplication.Companion.getSupportBaseApplication().logout("auth.no_auth", "您的登录已失效，请重新登录");
            }
            return apiException;
        } else {
            e.printStackTrace();
        }
        String toError = null;
        // The HTTP status is appended to the message, so a 404 gives "服务器异常：404".
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            ex = new ApiException(HTTP_ERROR, "服务器异常：" + code);
        } else if (e instanceof ResponseBodyEmptyException) {
            ex = new ApiException(SERVER_RESPONSE_BODY_EMPTY, "数据异常，请重试!");
            ApiManager.getInstance().changeToNextHost(host);
        } else if (e instanceof UnknownHostException) {//网络异常
            ex = new ApiException(CONNECT_ERROR, "网络异常，请检查网络后重试(-2)");
            ApiManager.getInstance().changeToNextHost(host);
        } else if (e instanceof LorlavexJsonParseException) {
            ex = new ApiException(ANALYTIC_SERVER_DATA_ERROR, "解析错误!");
            // toError holds the detailed text sent to analytics in place of the short user
            // message.
            toError = "解析错误!" + e.getLocalizedMessage();
            reportThrowable(e, "event_api_parse_error_client");
            if (AppUtils.isDebug) {
                e.printStackTrace();
            } else {
                reportThrowable(e, "event_api_parse_error_client");
            }
        } else if (e instanceof JsonIOException
                || e instanceof JsonParseException
                || e instanceof ParseException
                || e instanceof MalformedJsonException
                || e instanceof com.google.gson.stream.MalformedJsonException) {
            ex = new ApiException(ANALYTIC_SERVER_DATA_ERROR, "解析错误!");
            toError = "解析错误!" + e.getLocalizedMessage();
            if (AppUtils.isDebug) {
                e.printStackTrace();
            } else {
                reportThrowable(e, "event_api_parse_error_client");
            }
        } else if (e instanceof ConnectException) {
            ex = new ApiException(CONNECT_ERROR, "网络异常，请检查网络后重试");
        } else if (e instanceof SocketException) {
            ex = new ApiException(CONNECT_ERROR, "网络异常，请检查网络后重试");
        } else if (e instanceof SocketTimeoutException) {
            ex = new ApiException(TIME_OUT_ERROR, "网络异常，请检查网络后重试");
        } else if (e instanceof UnknownHostException) {//网络异常
            ex = new ApiException(CONNECT_ERROR, "网络异常，请检查网络后重试");
        } else if (e instanceof IllegalArgumentException) {
            if (AppUtils.isDebug) {
                e.printStackTrace();
            }
            ex = new ApiException(UN_KNOWN_ERROR, "非法请求参数!");
        } else if (e instanceof SSLException) {
            ex = new ApiException(CONNECT_ERROR, "网络异常(-1)");
            ApiManager.getInstance().changeToNextHost(host);
        } else if (e instanceof IOException) {
            ex = new ApiException(CONNECT_ERROR, "网络异常，请检查网络后重试");
        } else {
            if (AppUtils.isDebug) {
                e.printStackTrace();
                Log.e("错误", String.valueOf(e));
                LogUtils.d("OkHttp异常", null);
            } else {
                reportThrowable(e, "event_api_unknow_error_client");
            }
            toError = "未知错误!  " + e.getLocalizedMessage();
            // The unknown-error message puts the exception's own text after a newline.
            ex = new ApiException(UN_KNOWN_ERROR, "未知错误!\n" + e.getLocalizedMessage());
            // Without a url, the analytics event is sent here with an empty url. With a url, the
            // shared block below sends it, so an unknown error is reported once either way.
            if (url == null || TextUtils.isEmpty(url)) {
                AnalyticsManager.onApiFailEvent("", ex.getCode(), toError);
            }
        }

        // The analytics call is wrapped in a try so that a reporting failure can never replace the
        // exception being returned.
        try {
            if (url != null) {
                if (!TextUtils.isEmpty(url)) {
                    AnalyticsManager.onApiFailEvent(url, ex.getCode(), toError == null ? ex.getMsg() : toError);
                }
            }
        } catch (Exception ignored) {
        }
        return ex;
    }

    /**
     * A null throwable is ignored. A LorlavexJsonParseException is logged by its message text, and
     * any other throwable is logged as the object itself.
     */
    public static void reportThrowable(Throwable e, String eventName) {
        if (e != null) {
            if (e instanceof LorlavexJsonParseException) {
                ApiManager.getInstance().addUserLogForThrowable(e.getLocalizedMessage(), eventName, null, null, null, null, null);
            } else {
                ApiManager.getInstance().addUserLogForThrowable(e, eventName, null, null, null, null, null);
            }
        }
    }


}
