/*
 * Adds auth, version, device and signature headers to every outgoing OkHttp request. It may also
 * rewrite a form-encoded POST body as JSON, and after some responses it may update the local
 * server clock from the Date header. Device and signing values are computed once in init and
 * reused; token, time, nonce and sign are computed fresh in each intercept call. The path lists
 * filled in init decide which POST paths get the JSON conversion.
 */
package com.fenlazo.support.api.retrofit.interceptor

import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import com.google.gson.Gson
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.ndk.YSJniUtil
import com.fenlazo.support.utils.AESUtil
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.PatternUtils
import com.fenlazo.support.utils.LorlavexEncryptUtils
import com.fenlazo.support.utils.LorlavexSystem
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.regex.Pattern
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response

class LorlavexInterceptor : Interceptor {

    private val TAG = "LorlavexInterceptor"

    /**
     * Set true just before a Date-header check and reset to false right after it, so every
     * matching response gets checked.
     */
    private var isCheckServerTime: Boolean = false
    private var versionCode = AppUtils.getVersionCode().toString()
    private var versionName = ""
    private var deviceType = "androidphone"
    private var isAndroidPad = false
    private var wifiMac = ""
    /**
     * Brand, model and OS release; CJK ideographs are masked with * in init.
     */
    private var deviceInfo = "${Build.BRAND} ${Build.MODEL} ${Build.VERSION.RELEASE}"
    private var deviceId = LorlavexEncryptUtils.getDeviceId()
    /**
     * Parses the HTTP Date header; its time zone is set to GMT in init.
     */
    private val gmtDateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
    /**
     * Non-/v4 paths whose form bodies are left as they are.
     */
    private val notNeedTransformParameterToBodyMap = arrayListOf<String>()
    /**
     * /v4 paths that are converted to JSON despite the general /v4 exemption.
     */
    private val needTransformParameterToBodyMapV4 = arrayListOf<String>()
    private var userAgent = ""
    /**
     * Signing values passed to ApiSignUtils; both are filled in init.
     */
    private var signStart = ""
    private var signEnd = ""

    init {

        // If the lookup fails, versionName stays empty and the version header is sent blank.
        try {
            versionName = AppUtils.getVersionName()
        } catch (e: PackageManager.NameNotFoundException) {

        }

        try {
            userAgent = AppUtils.getUserAgent()
        } catch (e: Exception) {
            userAgent = ""
        }

        // Only this package name switches the device type to pad and reads the MAC address; other
        // builds keep "androidphone" and an empty wifiMac.
        if (TextUtils.equals(AppUtils.appContext.packageName, "com.efit.sport.pad")) {
            deviceType = "androidpad"
            isAndroidPad = true
            wifiMac = AppUtils.getMacAddr()
        }
        // 将设备信息中的中文字符替换为 *
        deviceInfo = Pattern.compile("[\u4e00-\u9fa5]").matcher(deviceInfo).replaceAll("*")

        // The 'GMT' in the pattern is a literal, not a parsed zone, so the format's own zone must
        // be GMT for parsed times to be right.
        gmtDateFormat.timeZone = TimeZone.getTimeZone("GMT")
        notNeedTransformParameterToBodyMap.add("/user/wx/login")
        notNeedTransformParameterToBodyMap.add("/user/smsLogin")
        notNeedTransformParameterToBodyMap.add("/user/wx/reg")
        notNeedTransformParameterToBodyMap.add("/user/smsReg")
        notNeedTransformParameterToBodyMap.add("/user/wx/bind")

        needTransformParameterToBodyMapV4.add("/v4/training/start")
        needTransformParameterToBodyMapV4.add("/v4/trains/start")
        needTransformParameterToBodyMapV4.add("/v4/trains/end")
        needTransformParameterToBodyMapV4.add("/v4/training/uploadData")
        needTransformParameterToBodyMapV4.add("/v4/watchRecord/history/summary")
        needTransformParameterToBodyMapV4.add("/sms/v4/getValidateCode")

        // The key comes from native code. The literals are first encrypted as fallbacks. Each
        // decryption replaces its fallback only if it succeeds, and if signStart's decryption
        // throws, signEnd's is never tried.
        val aesKey = YSJniUtil().getAesKey("LorlavexBest", AppUtils.appContext)
        signStart = AESUtil.aesEncrypt("r9yV2CXDIxAt", aesKey)
        signEnd = AESUtil.aesEncrypt("ihqmssnZgQ==", aesKey)
        try {
            signStart = AESUtil.aesDecrypt("gc+kxmPKMqa58IwReQzrCR==", aesKey)
            signEnd = AESUtil.aesDecrypt("cltM0SBKLAnHycnhqxpc+w==", aesKey)
        } catch (e: Exception) {

        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val method = request.method()
        val token = UserDataManager.getManager().getToken()
        val host = request.url().host()
        val timeMillis = LorlavexSystem.currentTimeMillis()
        // 32 hex characters, a random UUID with its four dashes removed.
        val nonce = UUID.randomUUID().toString().replace("-", "")
        // The signature covers token, time, nonce, version name and device type; the same token,
        // time and nonce values go into the headers below.
        val sign = ApiSignUtils.getSignStr(signStart, signEnd, token, timeMillis, nonce, versionName, deviceType)
        val oldBody = request.body()

        val newReqBuilder = request.newBuilder()
                .addHeader("token", token)
                .addHeader("version", versionName)
                .addHeader("version_code", versionCode)
                .addHeader("device_type", deviceType)
                .addHeader("device_info", deviceInfo)
                .addHeader("deviceId", deviceId)
                .addHeader("nonce", nonce)
                .addHeader("umId", CacheManager.getInstance().getUmengId())
                .addHeader("time_millis", timeMillis.toString())
                .addHeader("sign", sign)
        // For a raw-IP host, the Host header is swapped for the name ApiManager maps to that IP;
        // with no mapping, the header stays as it is.
        if (PatternUtils.isIp(host)) {
            val hostByIp = ApiManager.getInstance().getHeaderHostByIp(host)
            if (null != hostByIp) {
                newReqBuilder.removeHeader("host")
                newReqBuilder.addHeader("host", hostByIp)
            }
        }
        //如果是pad 需要添加mac地址
        if (isAndroidPad) {
            newReqBuilder.addHeader("physical_address", wifiMac);
            //pad终端，添加唯一码
            val sn = CacheManager.getInstance().getSn();
            // exchange_code is sent only when the cached serial is non-null and non-empty.
            if (null != sn && !TextUtils.isEmpty(sn)) {
                newReqBuilder.addHeader("exchange_code", sn);
            }
        }
        val requestUrl = request.url().encodedPath()

        // An empty userAgent leaves the request's existing User-Agent as it is.
        if (!TextUtils.isEmpty(userAgent)) {
            newReqBuilder.removeHeader("User-Agent").addHeader("User-Agent", userAgent)
        }

        // Examples: POST /user/info is converted; /user/smsLogin stays a form; /v4/trains/end is
        // converted; any other /v4 path stays a form. The /v4 prefix test ignores case.
        if (TextUtils.equals("POST", method)) {
            // 表单参数转为 JSON body
            if ((!requestUrl.startsWith("/v4", true)
                            && !notNeedTransformParameterToBodyMap.contains(requestUrl))
                    || needTransformParameterToBodyMapV4.contains(requestUrl)) {
                // Only FormBody bodies are rebuilt; other body types pass through. A repeated
                // field name keeps only its last value in the HashMap.
                if (null != oldBody && oldBody is FormBody) {
                    val params = HashMap<String, String>()
                    val oldFormBody = oldBody as FormBody
                    for (i in 0 until oldFormBody.size()) {
                        params[oldFormBody.name(i)] = oldFormBody.value(i)
                    }
                    val newBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
                    newReqBuilder.post(newBody)
                }
            }
        }

        val response = chain.proceed(newReqBuilder.build())
        if (!isCheckServerTime) {
            // Only course list, course detail or trains/start responses feed the clock check, and
            // only when LorlavexSystem reports an update is needed.
            if (requestUrl.contains("course/list", true)
                    || requestUrl.contains("course/detail", true)
                    || requestUrl.contains("trains/start", true)) {
                isCheckServerTime = true
                if (LorlavexSystem.isNeedUpdateServerTime()) {
                    try {
                        val date = response.header("Date")
                        if (!TextUtils.isEmpty(date)) {
                            // A missing header or a parse failure is swallowed and leaves the
                            // stored server time unchanged.
                            val serverTime = gmtDateFormat.parse(date).time
                            //服务器时间超出合理范围时，拒绝更新本地服务器时间
                            if (serverTime > 1598926207000 && serverTime < 1924963199000) {
                                LorlavexSystem.setCurrentServerTimeMillis(serverTime)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                // Reset at once, so the next matching response is checked again.
                isCheckServerTime = false
            }
        }
        // The response is returned unchanged.
        return response
    }
}
