/*
 * Routes each server call of the app through one lazily created ApiManager. Host state
 * (domainConfig, selectedHost) picks the base URL, and the private api getter turns it into a
 * Retrofit ApiService, reusing the cached one until the URL changes, so setApiDomainConfig or
 * changeToNextHost takes effect for the next request built. Most public methods hand one
 * ApiService call, the caller's callbacks, an optional mapper whose output becomes the success
 * value, and usually a LifecycleOwner to a bindToHttpRequestListener overload. A few build their
 * own Rx chains, helped by the private body builders encrypt, profileParts, avatarPart and
 * trainingEndFields.
 */
package com.fenlazo.support.api

import android.content.Context
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.fenlazo.support.api.request.ApiEncryptRequest
import com.fenlazo.support.api.request.UserLogRequest
import com.fenlazo.support.api.resp.*
import com.fenlazo.support.api.retrofit.bindToHttpPageRequestListener
import com.fenlazo.support.api.retrofit.bindToHttpRequestListener
import com.fenlazo.support.api.retrofit.bindToHttpRequestNoDataListener
import com.fenlazo.support.api.retrofit.converter.gson.GsonConverterFactory
import com.fenlazo.support.api.retrofit.exception.ApiException
import com.fenlazo.support.api.retrofit.function.ApiErrorFunction
import com.fenlazo.support.api.retrofit.function.ApiResponseFunction
import com.fenlazo.support.api.retrofit.function.ExceptionEngine
import com.fenlazo.support.api.retrofit.interceptor.LorlavexInterceptor
import com.fenlazo.support.api.retrofit.response.ApiOperaterResponse
import com.fenlazo.support.api.retrofit.response.ApiResponse
import com.fenlazo.support.constant.UrlConstatns
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.bindUntilEvent
import com.fenlazo.support.v4.bean.CourseConditionV4Resp
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * The app's single entry to its server. Each member builds one request on [ApiService], maps the
 * envelope through the bindToHttpRequestListener family of AppRequest.kt (with the mapper that
 * caches or broadcasts the result, where there is one) and reports to the caller's listeners on
 * the main thread. Failures reach the fail listener as (code, msg) through [postApiError].
 *
 * The base URL is [currentApiHost]: UrlConstatns.host, or the next domain of the disaster
 * recovery list after [changeToNextHost].
 */
class ApiManager private constructor() {

    /**
     * Holds what Java code calls statically, plus helpers that need no instance: postApiError,
     * shared by the hand-built Rx chains below, and handleResult for an end-of-training body that
     * arrives as a plain string.
     */
    companion object {

        /** The banner types the after-training and after-VIP-purchase popups use. */
        private const val BANNER_TYPE_AFTER_TRAIN = 12
        /**
         * Both are passed as the type argument of getBanners; getBannerForAfterTrain and
         * getBannerForAfterVipBuySuccess differ only in which of the two they send and in the
         * filter mapper they wrap in BannerPopSettingFilterMapper.
         */
        private const val BANNER_TYPE_AFTER_VIP_BUY = 13

        @get:JvmName("instanceOf")
        val instance: ApiManager by lazy(ApiManagerInstanceLambda)

        /**
         * Returns the same object as instance, so Java callers can write ApiManager.getInstance().
         */
        @JvmStatic
        fun getInstance(): ApiManager = instance

        /**
         * Hands a failure to onFailListener as (code, msg). Anything that is not yet an
         * ApiException goes through ExceptionEngine first; an exception thrown by the listener
         * is printed and dropped.
         */
        @JvmStatic
        fun postApiError(throwable: Throwable, onFailListener: (String, String) -> Unit) {
            // An ApiException keeps its own code and msg; any other throwable is translated by
            // ExceptionEngine, here with both leading arguments null because no request context is
            // at hand.
            val ex = throwable as? ApiException ?: ExceptionEngine.handleException(null, null, throwable)
            try {
                // This runs inside an Rx onError callback; the catch keeps an exception thrown by
                // the caller's fail handler from escaping that callback.
                onFailListener.invoke(ex.code, ex.msg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Reads the body of an end-of-training upload: the envelope's data on success, an
         * ApiException with the server's code otherwise. A success refreshes the training record
         * and the user data as EndTrainingMapper does.
         */
        @JvmStatic
        fun handleResult(deviceIdentifier: Long, courseId: Long, context: Context, apiManager: ApiManager, cycleId: Long, trainingId: Long, longitude: Double, latitude: Double, address: String, performanceDataList: ArrayList<TrainingBleRecPerformanceDto>?, dataList: ArrayList<TrainingBleRecRowInfoDto>?, t: String): TrainingEndResp? {
            // Uses the Gson of a GsonConverterFactory created the same way as the one given to
            // Retrofit in the api getter, so the string is read with the same settings as a normal
            // response; the anonymous TypeToken subclass keeps the generic type
            // ApiResponse<TrainingEndResp> at runtime.
            val response: ApiResponse<TrainingEndResp> = GsonConverterFactory.create().gson
                .fromJson(t, object : com.google.gson.reflect.TypeToken<ApiResponse<TrainingEndResp>>() {}.type)
            // A failure envelope throws here, so handleResult does not return null for a server
            // error; callers must catch the ApiException.
            val result = ApiResponseFunction<TrainingEndResp>().apply(response)
            // cycleId takes the place that endTraining fills with courseGroupId; whatever the
            // mapper returns is what handleResult returns.
            return EndTrainingMapper(courseId, cycleId, apiManager).invoke(result)
        }
    }

    internal object Holder {
        val INSTANCE = ApiManager()
    }

    /** The AES key of the encrypted request/response protocol, read once from YSJniUtil. */
    @get:JvmName("aesKeyValue")
    val aesKey: String by lazy(ApiManagerAesKeyProvider)

    /**
     * Function form for Kotlin callers; the property getter above is renamed aesKeyValue on the
     * JVM so that it does not clash with this getAesKey.
     */
    fun getAesKey(): String = aesKey

    // ---------------------------------------------------------------- hosts

    /** Disaster recovery domains set by [setApiDomainConfig]; empty until then. */
    private var domainConfig: MultiDomainResp = MultiDomainResp()

    /** The domain picked by [changeToNextHost]; null means UrlConstatns.host. */
    private var selectedHost: String? = null

    /** Every host the app may use, UrlConstatns.host first, then the configured domains. */
    val apiHostDomainData: ArrayList<String>
        get() {
            // Rebuilt on every read from the current domainConfig, so a new config shows at once.
            // The default host always sits at index 0, which lets changeToNextHost wrap back to
            // it.
            val list = arrayListOf(UrlConstatns.host)
            // Walks recovery, then strategy, then domain entries in config order. An entry's
            // domain wins over its ip; an entry with both empty makes toBaseUrl return null and is
            // skipped.
            domainConfig.disasterrecoverystrategy.forEach { recovery ->
                recovery.strategy.forEach { strategy ->
                    strategy.list.forEach { domain ->
                        val url = toBaseUrl(if (TextUtils.isEmpty(domain.domain)) domain.ip else domain.domain)
                        // Compared after normalization, so the first occurrence wins. Example:
                        // entries (domain d, ip x), (domain empty, ip y), (domain d, ip z) give
                        // [default host, base of d, base of y]; the third entry repeats d and is
                        // dropped.
                        if (url != null && !list.contains(url)) list.add(url)
                    }
                }
            }
            return list
        }

    /** The base URL requests go to now. */
    val currentApiHost: String
        get() {
            // Read once into a local, so the membership check and the return see the same value
            // even if another thread changes selectedHost meanwhile.
            val selected = selectedHost
            // A selected host that the current config no longer lists is ignored and the default
            // host used. The result is therefore always an element of apiHostDomainData, so
            // indexOf in changeToNextHost never returns -1.
            return if (selected != null && apiHostDomainData.contains(selected)) selected else UrlConstatns.host
        }

    /**
     * Moves to the host after [host] in [apiHostDomainData]. Returns false when there is no other
     * host, or when [host] is no longer the current one (another request switched already).
     */
    @Synchronized
    fun changeToNextHost(host: String?): Boolean {
        // The method is synchronized on this ApiManager, the same monitor as the api getter, so a
        // host switch cannot interleave with building a service.
        val list = apiHostDomainData
        val current = currentApiHost
        // host is the base URL a failed request used. If it differs from the current one, another
        // caller has already switched, and switching again would skip a host. null skips that
        // check and advances. With fewer than two hosts, as before any config is set, there is
        // nowhere to go.
        if (list.size < 2 || (host != null && host != current)) {
            return false
        }
        // Advances one place and wraps. Example: list [H, A, B] with current A (index 1) gives B;
        // with current B, (2 + 1) % 3 = 0 gives H again.
        selectedHost = list[(list.indexOf(current) + 1) % list.size]
        return true
    }

    /** The Host header for a request sent to a bare IP, from the domain config; null if unknown. */
    fun getHeaderHostByIp(ip: String): String? {
        // forEach is inline, so the return leaves getHeaderHostByIp at the first match. Entries
        // are tried in config order, and a matching ip whose host is empty is passed over so a
        // later entry can still answer.
        domainConfig.disasterrecoverystrategy.forEach { recovery ->
            recovery.strategy.forEach { strategy ->
                strategy.list.forEach { domain ->
                    if (TextUtils.equals(domain.ip, ip) && !TextUtils.isEmpty(domain.host)) return domain.host
                }
            }
        }
        return null
    }

    /** Sets the disaster recovery domains from their JSON; malformed JSON leaves them as they were. */
    fun setApiDomainConfig(json: String) {
        try {
            // A null parse result leaves domainConfig as it was; a parsed config replaces it
            // whole. The replacement can remove the selected host from apiHostDomainData, which
            // sends requests back to the default host.
            Gson().fromJson<MultiDomainResp>(json, SetApiDomainConfigGsonType().type)?.let { domainConfig = it }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun toBaseUrl(domain: String?): String? {
        // Both null and empty mean no usable entry; returning null makes apiHostDomainData skip
        // it.
        if (domain == null || TextUtils.isEmpty(domain)) return null
        // A value without a scheme gets https; one that already has a scheme keeps it.
        val url = if (domain.contains("://")) domain else "https://$domain"
        // Retrofit rejects a base URL with a path that does not end in a slash, so one is appended
        // when missing.
        return if (url.endsWith("/")) url else "$url/"
    }

    // ---------------------------------------------------------------- retrofit

    private val okHttpClient: OkHttpClient by lazy {
        // One client for the whole app: every Retrofit rebuilt for a new host reuses it, so its
        // connection pool and LorlavexInterceptor carry over. Connects time out after 15 s, reads
        // and writes after 30 s.
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(LorlavexInterceptor())
            .build()
    }

    /**
     * The host the cached service was built for; the api getter compares it with currentApiHost to
     * decide whether to rebuild. Both fields are only touched inside that synchronized getter.
     */
    private var serviceHost: String? = null
    private var service: ApiService? = null

    /** The Retrofit service on [currentApiHost], built again whenever the host changes. */
    private val api: ApiService
        /**
         * Synchronized so two threads that notice a new host build one service, not two, and
         * serviceHost never disagrees with service.
         */
        @Synchronized get() {
            val host = currentApiHost
            var current = service
            // Rebuilds on first use or after the host changed; otherwise the cached service is
            // returned. Requests already created on the old service keep their old host.
            if (current == null || host != serviceHost) {
                // Retrofit is configured with the app's own Gson converter and the RxJava2 call
                // adapter, so ApiService methods return Observables that the
                // bindToHttpRequestListener overloads subscribe to.
                current = Retrofit.Builder()
                    .baseUrl(host)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService::class.java)
                service = current
                serviceHost = host
            }
            // Cannot throw: current is either the cached non-null service or the one just built.
            return current!!
        }

    /** Parameters of an encrypted request, as the body ApiService sends. */
    private fun encrypt(vararg params: Pair<String, Any?>): ApiEncryptRequest {
        val map = HashMap<String, Any>()
        // Null values are left out, so the key is absent from the request rather than sent as
        // null. Example: encrypt("a" to 1, "b" to null) holds only a.
        params.forEach { (key, value) -> if (value != null) map[key] = value }
        return ApiEncryptRequest(map)
    }

    /** Runs an Observable whose result nobody waits for; errors are dropped. */
    private fun <T> Observable<T>.fireAndForget(): Disposable =
        subscribeOn(Schedulers.io()).subscribe({}, { it.printStackTrace() })

    // ---------------------------------------------------------------- logs, crash reports, upgrade points

    /** Uploads one user log entry (DevOps tools). */
    fun addUserLog(request: UserLogRequest, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.addUserLog(request).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /** Reports a throwable as a user log; nobody waits for the answer. */
    @JvmOverloads
    fun addUserLogForThrowable(e: Throwable?, eventType: String, customOneValue: String? = null, customTwoValue: String? = null, customThreeValue: String? = null, customFourValue: String? = null, customFiveValue: String? = null) {
        // The elvis makes the argument a String, so this resolves to the message overload below
        // and does not call itself. A null throwable is sent as an empty message.
        addUserLogForThrowable(e?.stackTraceToString() ?: "", eventType, customOneValue, customTwoValue, customThreeValue, customFourValue, customFiveValue)
    }

    /** Reports a message as a user log; nobody waits for the answer. */
    @JvmOverloads
    fun addUserLogForThrowable(message: String?, eventType: String, customOneValue: String? = null, customTwoValue: String? = null, customThreeValue: String? = null, customFourValue: String? = null, customFiveValue: String? = null) {
        // The catch covers exceptions thrown while the request is built, for example inside the
        // api getter; errors of the request itself reach fireAndForget's handler.
        try {
            api.addUserLog(UserLogRequest(message ?: "", eventType, customOneValue, customTwoValue, customThreeValue, customFourValue, customFiveValue)).fireAndForget()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Sends a crash report; nobody waits for the answer. */
    fun addCrashErrorReport(content: String, mobile: String?) {
        // The server takes a non-null mobile, so null is sent as an empty string.
        api.addCrashErrorReport(content, mobile ?: "").fireAndForget()
    }

    /** Records that the app was opened (woken). */
    fun addWakeHistory() {
        api.addWakeHistory().fireAndForget()
    }

    /** Records an app upgrade point; isManual tells a user-started check from the automatic one. */
    fun addUpgradePoint(isManual: Boolean) {
        // The answer is thrown away; the only result is the record on the server.
        api.addUpgradePoint(isManual).fireAndForget()
    }

    // ---------------------------------------------------------------- feedback

    fun addFeedbackMessage(context: Context, content: String, phone: String, gpsLongitude: Double, gpsLatitude: Double, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.addFeedbackMessage(content, phone, gpsLongitude, gpsLatitude).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    // ---------------------------------------------------------------- collections, reminders, thumbs up

    fun addCourseCollection(courseId: Long, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.addCourseCollection(courseId).bindToHttpRequestListener(onSuccess, onFail, ApiManagerCourseCollectionMapper(courseId), lifecycleOwner)

    /**
     * RemoveCourseCollectionMapper is built per call with courseId, so whatever it does on success
     * refers to this course.
     */
    fun removeCourseCollection(courseId: Long, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.removeCourseCollection(courseId).bindToHttpRequestListener(onSuccess, onFail, RemoveCourseCollectionMapper(courseId), lifecycleOwner)

    /**
     * pageNum goes both to the server and to CourseCollectionListMapper, so the mapper can tell
     * which page it is handling.
     */
    fun getCourseCollectionList(pageNum: Int, pageSize: Int, onSuccess: (ArrayList<CourseCollectResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getCourseCollectionList(pageNum, pageSize).bindToHttpRequestListener(onSuccess, onFail, CourseCollectionListMapper(pageNum), lifecycleOwner)

    /**
     * categoryId is not sent to the server; it is only widened to Long for the mapper.
     */
    fun addCourseRemind(courseId: Long, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner, categoryId: Int): Disposable? =
        api.addCourseRemind(courseId).bindToHttpRequestListener(onSuccess, onFail, ApiManagerCourseRemindMapper(courseId, categoryId.toLong()), lifecycleOwner)

    /**
     * The same pattern as addCourseRemind: categoryId only reaches RemoveCourseRemindMapper.
     */
    fun removeCourseRemind(courseId: Long, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner, categoryId: Int): Disposable? =
        api.removeCourseRemind(courseId).bindToHttpRequestListener(onSuccess, onFail, RemoveCourseRemindMapper(courseId, categoryId.toLong()), lifecycleOwner)

    /**
     * The mapper is referenced without being constructed, so one instance serves every call.
     */
    fun getCourseRemindListV4(onSuccess: (ArrayList<CourseResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getCourseRemindListV4().bindToHttpRequestListener(onSuccess, onFail, CourseRemindListMapper, lifecycleOwner)

    /**
     * No mapper and a no-argument onSuccess: whatever data the envelope carries is not passed on.
     */
    fun addCourseThumbsUp(courseId: Long, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.addCourseThumbsUp(courseId).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    // ---------------------------------------------------------------- claps (give me five)

    fun addClapToUser(trainingId: Long, clapUsers: ArrayList<ClapsAddResp>, onSuccess: () -> Unit, onFailure: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.addClapToUser(trainingId, clapUsers).bindToHttpRequestListener(onSuccess, onFailure, lifecycleOwner)

    /**
     * afterTime is passed unchanged; the server uses it to limit the claps returned.
     */
    fun getClap(courseId: Long, trainingId: Long, afterTime: Long, onSuccess: (ClapRecordResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getClap(courseId, trainingId, afterTime).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * Same listener shape as the others; only the parameter names differ.
     */
    fun getClaplive(courseId: Long, onApiSuccess: (ArrayList<ClapResp>) -> Unit, onApiError: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getClaplive(courseId).bindToHttpRequestListener(onApiSuccess, onApiError, lifecycleOwner)

    /**
     * number is passed as is; onSuccess receives nothing back.
     */
    fun getBotsClap(courseId: Long, trainingId: Long, number: Int, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getBotsClap(courseId, trainingId, number).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    // ---------------------------------------------------------------- addresses

    fun getUserDeliveryAddress(onSuccess: (ArrayList<UserDeliveryAddressResp>) -> Unit, onFailure: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getUserDeliveryAddress().bindToHttpRequestListener(onSuccess, onFailure, UserDeliveryAddressMapper, lifecycleOwner)

    /**
     * succ receives the address after ApiManagerNewAddressMapper, not the raw response.
     */
    fun addNewDeliveryAddress(name: String, phone: String, region: String, address: String, isDefault: Boolean, succ: (UserDeliveryAddressResp) -> Unit, error: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.addNewDeliveryAddress(name, phone, region, address, isDefault).bindToHttpRequestListener(succ, error, ApiManagerNewAddressMapper, lifecycleOwner)

    /**
     * The mapper gets the id of the address being edited, so its success work knows which one
     * changed.
     */
    fun updateUserDeliveryAddress(id: Long, name: String, phone: String, region: String, address: String, isDefault: Boolean, succ: () -> Unit, error: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.updateUserDeliveryAddress(id, name, phone, region, address, isDefault).bindToHttpRequestListener(succ, error, UpdateUserDeliveryAddressMapper(id), lifecycleOwner)

    /**
     * ApiManagerDeleteAddressMapper is told which id was deleted.
     */
    fun delUserDeliveryAddress(id: Long, succ: () -> Unit, error: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.delUserDeliveryAddress(id).bindToHttpRequestListener(succ, error, ApiManagerDeleteAddressMapper(id), lifecycleOwner)

    // ---------------------------------------------------------------- VIP and payment

    fun addVipOrderWechatV2(priceId: Long, couponUserId: Long, onSuccess: (VipOrderWechatResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.addVipOrderWechatV2(priceId, couponUserId).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * isExchange is passed on unchanged; the answer reaches onSuccess without a mapper.
     */
    fun applyVipContractPure(priceId: Long, couponUserId: Long, isExchange: Boolean, onSuccess: (VipWxContractPureResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.applyVipContractPure(priceId, couponUserId, isExchange).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * Same result type as the V4 variant below; the two differ only in the endpoint called.
     */
    fun checkIsHasPayContractsOrder(onSuccess: (PayContractEverResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.checkIsHasPayContractsOrder().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * V4 endpoint of the same check.
     */
    fun checkIsHasPayContractsOrderV4(onSuccess: (PayContractEverResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.checkIsHasPayContractsOrderV4().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    // ---------------------------------------------------------------- challenges (huodong)

    fun applyHuodong(actId: Long, coin: Int, onSuccess: (HuodongApplyResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.applyHuodong(actId, coin).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    // ---------------------------------------------------------------- devices and serial numbers

    fun bindExchange(sn: String?, deviceName: String?, type: Int?, onSuccess: (UserResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.bindExchange(sn, deviceName, type).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * Unlike bindExchange, every argument here is non-null.
     */
    fun bindSn(sn: String, deviceName: String, deviceType: Int, onSuccess: (UserResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.bindSn(sn, deviceName, deviceType).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * The device list goes through GetBindDeviceListMapper before onSuccess sees it.
     */
    fun getBindDeviceList(onSuccess: (ArrayList<BindDeviceResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getBindDeviceList().bindToHttpRequestListener(onSuccess, onFail, GetBindDeviceListMapper, lifecycleOwner)

    /**
     * Only smartDeviceId and mac are taken from the device object; host is the lifecycle owner the
     * request is bound to.
     */
    fun delBindDevice(device: BindDeviceResp, onSuccess: () -> Unit, onError: (String, String) -> Unit, host: LifecycleOwner): Disposable? =
        api.delBindDevice(device.smartDeviceId, device.mac).bindToHttpRequestListener(onSuccess, onError, host)

    // ---------------------------------------------------------------- WeChat binding

    /** Binds the WeChat user to the account, or, with empty ids, unbinds it; the result is the binding state after the call. */
    fun bindWechat(unionid: String, openid: String, nickName: String, iconurl: String, onSuccess: (WechatBindStatusResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.bindWechat(unionid, openid, nickName, iconurl).bindToHttpRequestListener(onSuccess, onFail, { _: UserResp -> WechatBindStatusResp().apply { isBind = unionid.isNotEmpty() } }, lifecycleOwner)

    // ---------------------------------------------------------------- banners

    /**
     * Fetches every banner from the server and caches them, all together and per type, for the
     * getBannerFromCache family; each type goes to the screens showing it as a BannerChangedEvent.
     */
    fun getAllBannerFormSever(): Disposable? =
        api.getAllBanners().map(ApiResponseFunction<ArrayList<BannerV4Resp>>())
            .subscribeOn(Schedulers.io())
            .subscribe({ banners ->
                CacheManager.getInstance().saveBannerV4Data(banners)
                // This subscribe has no observeOn, so saving and the RxBus sends run on the IO
                // thread. groupBy keeps types in order of first appearance. A type with no banners
                // in this answer gets no per-type save and no event, so its per-type cache keeps
                // the previous list.
                banners.groupBy { it.type }.forEach { (type, list) ->
                    CacheManager.getInstance().saveBannerV4Data(type, ArrayList(list))
                    // A second ArrayList copy is made, so the cached list and the list carried by
                    // the event are separate objects.
                    com.fenlazo.support.reactivex.RxBus.send(com.fenlazo.support.event.BannerChangedEvent(type, ArrayList(list)))
                }
            }, { it.printStackTrace() })

    /** Drops the banners cached by getAllBannerFormSever (on logout). */
    fun clearBannerCache() {
        // Writes an empty list through the same call that stores the full banner list.
        CacheManager.getInstance().saveBannerV4Data(ArrayList())
    }

    /** The cached banners of one type (as getAllBannerFormSever stored them). */
    fun getBannerFromCache(type: Int, onSuccess: (ArrayList<BannerV4Resp>) -> Unit, onFail: () -> Unit, lifecycleOwner: LifecycleOwner) {
        // The cache answers through a callback; its data passes through GetBannerFromCacheMapper
        // before onSuccess.
        CacheManager.getInstance().getBannerV4Data(type) { onSuccess(GetBannerFromCacheMapper(it)) }
    }

    /** The cached floating banners shown at location; with cacheKey, each is filtered by its pop setting. */
    fun getFloatBannerFromCache(location: Int, onSuccess: (ArrayList<BannerV4Resp>) -> Unit, onFail: () -> Unit, lifecycleOwner: LifecycleOwner, cacheKey: String? = null) {
        CacheManager.getInstance().getBannerV4Data { cache ->
            val banners = FloatBannerFromCacheMapper(location).invoke(cache)
            // FloatBannerFromCacheMapper first keeps the banners for location; a non-null cacheKey
            // adds the pop-setting filter as a second pass.
            onSuccess(if (cacheKey == null) banners else GetBannerAndFilterByPopSettingMapperFilter(0).invoke(banners))
        }
    }

    /** Banners of one type from the server, kept only where their pop setting allows. */
    fun getBannerAndFilterByPopSetting(type: Int, onSuccess: (ArrayList<BannerV4Resp>) -> Unit, onFail: () -> Unit, lifecycleOwner: LifecycleOwner, needSize: Int = 0): Disposable? =
        api.getBanners(type).bindToHttpRequestListener(onSuccess, { _, _ -> onFail() }, GetBannerAndFilterByPopSettingMapperFilter(needSize), lifecycleOwner)

    /** The after-training service banners that apply to coachId. */
    fun getBannerForAfterTrain(coachId: Long, onSuccess: (ArrayList<BannerV4Resp>) -> Unit, onFail: () -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getBanners(BANNER_TYPE_AFTER_TRAIN).bindToHttpRequestListener(onSuccess, { _, _ -> onFail() },
            BannerPopSettingFilterMapper(GetBannerForAfterTrainMapper(coachId), true, 1), lifecycleOwner)

    /** The banners shown after a VIP purchase of priceId. */
    fun getBannerForAfterVipBuySuccess(priceId: Long, continuous: Boolean, onSuccess: (ArrayList<BannerV4Resp>) -> Unit, onFail: () -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getBanners(BANNER_TYPE_AFTER_VIP_BUY).bindToHttpRequestListener(onSuccess, { _, _ -> onFail() },
            BannerPopSettingFilterMapper(GetBannerForAfterVipBuySuccessMapper(continuous, priceId), true, 1), lifecycleOwner)

    /**
     * Live-course banners pass through GetLiveBannerMapper.
     */
    fun getLiveBanner(courseId: Long, onSuccess: (ArrayList<BannerV4Resp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getLiveBanner(courseId).bindToHttpRequestListener(onSuccess, onFail, GetLiveBannerMapper, lifecycleOwner)

    /**
     * The combined answer passes through GetBannersAndCategoriesMapper before onSuccess.
     */
    fun getBannersAndCategories(onSuccess: (ApiResponItemsResp<TabResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getBannersAndCategories().bindToHttpRequestListener(onSuccess, onFail, GetBannersAndCategoriesMapper, lifecycleOwner)

    // ---------------------------------------------------------------- barrages (danmaku)

    fun getBarragesAct(courseId: Long, afterTime: Long, onSuccess: (BarragesActItem) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getBarragesAct(courseId, afterTime).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * Takes no parameters; the fixed barrages come back as an item list.
     */
    fun getBarragesFixs(onSuccess: (ApiResponItemsResp<BarragesFixedResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getBarragesFixs().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * startSecond and endSecond are positions in the course video, sent as given.
     */
    fun getBarragesRange(courseId: Long, startSecond: Double, endSecond: Double, onSuccess: (ApiResponItemsResp<BarragesItemResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getBarragesRange(courseId, startSecond, endSecond).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * The answer is a list of strings wrapped in ApiResponItemsResp.
     */
    fun getBarragesStrengths(onSuccess: (ApiResponItemsResp<String>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getBarragesStrengths().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /** The warm-up barrages for a course of durationMinutes, as the danmaku JSON the parser reads. */
    fun getBarragesWarms(durationMinutes: Int, onSuccess: (String) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getBarragesWarms(durationMinutes).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    // ---------------------------------------------------------------- cash back, coins, mall

    fun getCashBackMenuState(onSuccess: (CashBackMenuStateResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getCashBackMenuState().bindToHttpRequestListener(onSuccess, onFail, CashBackMenuStateMapper(), lifecycleOwner)

    /**
     * A new CoinMallAllProductsMapper is made for each call.
     */
    fun getCoinMallAllProducts(onSuccess: (ArrayList<CoinProductResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getCoinMallAllProducts().bindToHttpRequestListener(onSuccess, onFail, CoinMallAllProductsMapper(), lifecycleOwner)

    /** The SKU of a coin product for the chosen attribute values (one per attribute type). */
    fun getCoinMallProductSku(productId: Long, selectedAttribute: HashMap<Int, CoinProductAttributeResp>, onSuccess: (CoinProductSkuResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? {
        // toSortedMap orders by the attribute type key, so the ids are joined in ascending type
        // order whatever the HashMap's iteration order. Example: {3 to a value with id 7, 1 to a
        // value with id 2} gives "2,7"; an empty map gives an empty string.
        val valueIds = selectedAttribute.toSortedMap().values.joinToString(",") { it.attributeValueId.toString() }
        // The joined ids select the SKU on the server; no mapper runs.
        return api.getCoinMallProductSku(productId, valueIds).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)
    }

    /**
     * No parameters; the whole exchange history comes back as one list.
     */
    fun getCoinProductExchangeRecord(onSuccess: (ArrayList<CoinProductExchangeRecordResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getCoinProductExchangeRecord().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * Paged by pageNum and pageSize; no mapper runs.
     */
    fun getCoinRecord(pageNum: Int, pageSize: Int, onSuccess: (ArrayList<UserCoinRecordResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getCoinRecord(pageNum, pageSize).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * isGoodThing is passed on unchanged; onSuccess gets nothing back.
     */
    fun exchangeCoinProduct(productId: Long, skuId: Long, addressId: Long, isGoodThing: Boolean, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.exchangeCoinProduct(productId, skuId, addressId, isGoodThing).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /** The coin amount of the goods behind the scanned common QR code. */
    fun getCommonGoodsQrcode(onSuccess: (Int) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getCommonGoodsQrcode().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * status filters the coupons on the server.
     */
    fun getCouponsByStatus(status: Int, onSuccess: (ApiResponItemsResp<CouponsResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getCouponsByStatus(status).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * Unlike most ids here, productId is an Int.
     */
    fun getGoodThingsProductDetail(productId: Int, onSuccess: (CoinProductResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getGoodThingsProductDetail(productId).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * Takes no parameters and uses no mapper.
     */
    fun getGoodthingsProgress(onSuccess: (ApiResponItemsResp<GoodthingsProgressResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getGoodthingsProgress().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /** Mall products, page by page; the answer is AES encrypted. */
    fun getMallAllProducts(pageNum: Int, pageSize: Int, onSuccess: (ApiResponItemsResp<CoinProductResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getMallAllProducts(encrypt("pageNum" to pageNum, "pageSize" to pageSize))
            .bindToHttpRequestListener(MallAllProductsTypeToken(), { onSuccess(MallAllProductsMapper(pageNum).invoke(it)) }, onFail, lifecycleOwner)

    // ---------------------------------------------------------------- channels

    fun getChannelDetailInfo(channelId: Int, onSuccess: (ChannelDetail) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getChannelDetailInfo(channelId).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * channelTypeId and recommend may be null; isHomePage is not sent and only steers
     * ChannelListOfTypeMapper.
     */
    fun getChannelListOfType(channelTypeId: Int?, recommend: Int?, pageNum: Int, pageSize: Int, onSuccess: (ApiResponItemsResp<Channel>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner, isHomePage: Boolean = false): Disposable? =
        api.getChannelListOfType(channelTypeId, recommend, pageNum, pageSize).bindToHttpRequestListener(onSuccess, onFail, ChannelListOfTypeMapper(isHomePage), lifecycleOwner)

    /**
     * A new ChannelTypeListMapper is made for each call.
     */
    fun getChannelTypeList(onSuccess: (ArrayList<ChannelType>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getChannelTypeList().bindToHttpRequestListener(onSuccess, onFail, ChannelTypeListMapper(), lifecycleOwner)

    /**
     * Paged; no mapper.
     */
    fun getMyChannelList(pageNum: Int, pageSize: Int, onSuccess: (ApiResponItemsResp<Channel>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getMyChannelList(pageNum, pageSize).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * No parameters; the list goes straight to onSuccess.
     */
    fun getHomeSubscribeChannelUpdate(onSuccess: (ArrayList<Channel>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getHomeSubscribeChannelUpdate().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * onSuccess takes nothing; the envelope's data is not used.
     */
    fun closeHomeChannelPush(onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.closeHomeChannelPush().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * pageNum is sent and also given to SportChannelMapper.
     */
    fun getSportChannel(pageNum: Int, channelTypeId: Int, recommend: Int, onSuccess: (ApiResponItemsResp<ChannelCategory>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getSportChannel(pageNum, channelTypeId, recommend).bindToHttpRequestListener(onSuccess, onFail, SportChannelMapper(pageNum), lifecycleOwner)

    // ---------------------------------------------------------------- coaches and courses

    fun getCoachDetail(coachId: Long, onSuccess: (CoachResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getCoachDetail(coachId).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * categoryId is sent and also given to CourseConditionV4Mapper.
     */
    fun getCourseConditionV4(categoryId: String, onSuccess: (CourseConditionV4Resp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getCourseConditionV4(categoryId).bindToHttpRequestListener(onSuccess, onFail, CourseConditionV4Mapper(categoryId), lifecycleOwner)

    /** The course categories; they are cached for CacheManager.getCourseCategoriesV4. */
    fun getCourseCategoriesV4(onSuccess: (ApiResponItemsResp<CourseConditionV4Resp.Categories>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getCourseCategoriesV4().bindToHttpRequestListener(onSuccess, onFail, CategoriesV4Mapper(), lifecycleOwner)

    /** The number of courses matching the filter. */
    fun getCourseCount(coachId: String, courseType: String, levelId: String, duration: String, kindIds: String, isHistory: Boolean, isHot: Boolean, onSuccess: (Int) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner, classId: String = "", categoryId: String = ""): Disposable? =
        api.getCourseCount(coachId, courseType, levelId, duration, kindIds, isHistory, isHot, classId, categoryId).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * One page of the course list matching the filter; the first page of a history list is cached
     * per category.
     */
    fun getCourseListV4ForKindIds(coachId: String, courseType: String, levelId: String, duration: String, kindIds: String, isHistory: Boolean, isHot: Boolean, currentPageNumber: Int, pageSize: Int, successCallback: (ArrayList<CourseResp>) -> Unit, errorCallback: (String, String) -> Unit, tag: LifecycleOwner, classId: String = "", categoryId: String = "", isHomePage: Boolean = false): Disposable? =
        api.getCourseListV4(coachId, courseType, levelId, duration, kindIds, isHistory, isHot, classId, categoryId, currentPageNumber, pageSize)
            .bindToHttpRequestListener(successCallback, errorCallback, { list: ArrayList<CourseResp> ->
                if (currentPageNumber == 1 && isHistory) CacheManager.getInstance().saveCourseHistory(categoryId, list)
                // Independent of the history branch above: a first page requested with isHomePage
                // is also kept as sport course data, even when it was a history list too.
                if (currentPageNumber == 1 && isHomePage) CacheManager.getInstance().saveSportCourseData(list)
                // The list is handed on unchanged; caching is the lambda's only effect.
                list
            }, tag)

    /**
     * coachId is a String here, as in the other V4 course calls.
     */
    fun getCourseListV4ByCoach(coachId: String, pageNum: Int, pageSize: Int, onSuccess: (ArrayList<CourseResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getCourseListV4ByCoach(coachId, pageNum, pageSize).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * mapper defaults to CourseLiveListV4ByCoachMapper; a caller may pass its own transform of the
     * list.
     */
    fun getCourseLiveListV4ByCoach(coachId: String, beginTime: String, endTime: String, onSuccess: (ArrayList<CourseResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner, mapper: (ArrayList<CourseResp>) -> ArrayList<CourseResp> = CourseLiveListV4ByCoachMapper): Disposable? =
        api.getCourseLiveListV4ByCoach(coachId, beginTime, endTime).bindToHttpRequestListener(onSuccess, onFail, mapper, lifecycleOwner)

    /**
     * The dates pass through CourseLiveDateMapper.
     */
    fun getCourseLiveDate(onSuccess: (ArrayList<CourseLiveConditionResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getCourseLiveDate().bindToHttpRequestListener(onSuccess, onFail, CourseLiveDateMapper, lifecycleOwner)

    /**
     * courseDate is a Long timestamp; the list passes through CourseLiveListV4Mapper.
     */
    fun getCourseLiveListV4(courseDate: Long, categoryId: String, onSuccess: (ArrayList<CourseResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getCourseLiveListV4(courseDate, categoryId).bindToHttpRequestListener(onSuccess, onFail, CourseLiveListV4Mapper, lifecycleOwner)

    /**
     * The list passes through LatestFourCourseListMapper.
     */
    fun getLatestCourseList(onSuccess: (ArrayList<CourseResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getLatestCourseList().bindToHttpRequestListener(onSuccess, onFail, LatestFourCourseListMapper, lifecycleOwner)

    /**
     * Recommended courses for the home page; typeList is the list the user last saw (its
     * incrementIds let the server move on), and entrance "2" caches the answer's typeList.
     */
    fun getCourseRecommendOptimization(userId: String, entrance: String, typeList: ArrayList<CourseResp>, onSuccess: (ArrayList<CourseResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? {
        val body = HashMap<String, Any>()
        // Sent as given; CourseRecommendOptimizationMapper also gets it to decide what to cache.
        body["entrance"] = entrance
        // Each course is reduced to its commemdType and incrementId. Example: two courses give a
        // JSON array of two small objects; an empty typeList gives an empty array.
        body["typeList"] = typeList.map { mapOf("commemdType" to it.commemdType, "incrementId" to it.incrementId) }
        // userId is not part of the body; it only reaches the mapper.
        return api.getCourseRecommendOptimization(body).bindToHttpRequestListener(onSuccess, onFail, CourseRecommendOptimizationMapper(entrance, userId), lifecycleOwner)
    }

    /** Closes one recommendation; the answer replaces it in the cached recommendation list. */
    fun closeRecommend(userId: String, commemdType: String, incrementId: String, entrance: String, reason: String, onSuccess: (CourseResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.closeRecommend(commemdType, incrementId, entrance, reason).bindToHttpRequestListener(onSuccess, onFail, ApiManagerCloseRecommendMapper(userId, commemdType), lifecycleOwner)

    /**
     * Paged; the items come back wrapped in ApiResponItemsResp.
     */
    fun getFreeCourseListByCategoryId(categoryId: Long, pageNum: Int, pageSize: Int, onSuccess: (ApiResponItemsResp<CourseResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getFreeCourseListByCategoryId(categoryId, pageNum, pageSize).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * Non-V4 endpoint; same result type as getCourseDetailV4.
     */
    fun getCourseDetail(courseId: Long, onSuccess: (CourseResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getCourseDetail(courseId).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * No mapper; the course goes straight to onSuccess.
     */
    fun getCourseDetailV4(courseId: Long, onSuccess: (CourseResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getCourseDetailV4(courseId).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /** The course detail and a joined training for it, delivered together. */
    fun getCourseDetailAndJoinTrain(courseId: Long, onSuccess: (CourseResp, TrainingJoinResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        getCourseDetailAndJoinTrain(courseId, null, onSuccess, onFail, lifecycleOwner)

    /** As above, joining the training as part of the course package packageId. */
    fun getCourseDetailAndJoinTrain(courseId: Long, packageId: Long?, onSuccess: (CourseResp, TrainingJoinResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? {
        // A mutable holder the combiner and the success lambda share; its element starts null.
        val course = kotlin.jvm.internal.Ref.ObjectRef<CourseResp>()
        // Each source unwraps its own envelope first, so a failure in either becomes an error of
        // the zipped stream.
        val detail = api.getCourseDetailV4(courseId).map(ApiResponseFunction<CourseResp>())
        // The same ApiManagerDisableCdnMapper as joinTraining uses, applied to the join result
        // inside the zip.
        val join = api.joinTraining(courseId, packageId).map(ApiResponseFunction<TrainingJoinResp>()).map { ApiManagerDisableCdnMapper(it) }
        // zip emits once both sources have a value; if either fails, onFail gets the error through
        // ApiErrorFunction and postApiError. onSuccess's first argument is whatever the combiner
        // put into course.
        return (Observable.zip(detail, join, CourseDetailAndJoinTrainCombiner(course))
            .onErrorResumeNext(ApiErrorFunction<TrainingJoinResp>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()))
            .bindUntilEvent(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe({ onSuccess(course.element, it) }, { postApiError(it, onFail) })
    }

    /**
     * isLive is sent as given and selects the live or recorded interactions.
     */
    fun getCourseInteractionList(courseId: Long, isLive: Boolean, onSuccess: (ArrayList<CourseInteractResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getCourseInteractionList(courseId, isLive).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * The users come back wrapped as rank entries.
     */
    fun getCourseUsers(courseId: Long, onSuccess: (ApiResponItemsResp<TrainingRankResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getCourseUsers(courseId).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * deviceType filters the courses on the server.
     */
    fun getDeviceCourse(deviceType: Int, onSuccess: (ArrayList<DeviceCourseResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getDeviceCourse(deviceType).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * The list passes through RealTimeRidingCourseListMapper.
     */
    fun getRealTimeRidingCourseList(onSuccess: (ArrayList<CourseRealTimeRidingTypeResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getRealTimeRidingCourseList().bindToHttpRequestListener(onSuccess, onFail, RealTimeRidingCourseListMapper, lifecycleOwner)

    /**
     * Paged by pageNum only; the page size is left to the server.
     */
    fun getHiitCourses(smartDeviceId: Int, pageNum: Int, success: (ArrayList<CourseResp>) -> Unit, fail: (String, String) -> Unit, owner: LifecycleOwner): Disposable? =
        api.getHiitCourses(smartDeviceId, pageNum).bindToHttpRequestListener(success, fail, owner)

    /**
     * durationIndex is sent as given.
     */
    fun getHeartRateRunCourse(durationIndex: Int, onSuccess: (HeartRateCourseResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getHeartRateRunCourse(durationIndex).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * type is sent as given; no mapper.
     */
    fun getTwelveCourse(type: Int, onSuccess: (TwelveCourseResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getTwelveCourse(type).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * Keyed by the watch record of the finished training.
     */
    fun getEndHighLightList(watchRecordId: Long, onSuccess: (HighlightHistoryResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getEndHighLightList(watchRecordId).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * model is a Long id.
     */
    fun getEquipmentIntro(model: Long, onSuccess: (EquipmentIntroResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getEquipmentIntro(model).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    // ---------------------------------------------------------------- course packages

    fun getCoursePackageByDistribType(distribType: Long, onSuccess: (ApiResponItemsResp<CoursePackageResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getCoursePackageByDistribType(distribType).bindToHttpRequestListener(onSuccess, onFail, CoursePackageByDistribTypeMapper, lifecycleOwner)

    /**
     * isAbRoller is sent and the package passes through CoursePackageMapper.
     */
    fun getCoursePackageDetail(packageId: Long, isAbRoller: Boolean, onSuccess: (CoursePackageResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getCoursePackageDetail(packageId, isAbRoller).bindToHttpRequestListener(onSuccess, onFail, CoursePackageMapper, lifecycleOwner)

    /**
     * The list passes through NewCoursePackageTopMapper.
     */
    fun getNewCoursePackageTop(onSuccess: (ArrayList<CoursePackResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getNewCoursePackageTop().bindToHttpRequestListener(onSuccess, onFail, NewCoursePackageTopMapper, lifecycleOwner)

    /**
     * Paged; no mapper.
     */
    fun getNewCoursePackageList(pageNum: Int, pageSize: Int, onSuccess: (ArrayList<CoursePackResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getNewCoursePackageList(pageNum, pageSize).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * isJoin chooses joining or leaving and is also given to JoinOrUnjoinCoursePackageMapper.
     */
    fun joinOrUnjoinCoursePackage(packageId: Long, isJoin: Boolean, onSuccess: (CoursePackageResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.joinOrUnjoinCoursePackage(packageId, isJoin).bindToHttpRequestListener(onSuccess, onFail, JoinOrUnjoinCoursePackageMapper(isJoin), lifecycleOwner)

    /**
     * The package passes through RestartCoursePackageMapper.
     */
    fun restartCoursePackage(packageId: Long, onSuccess: (CoursePackageResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.restartCoursePackage(packageId).bindToHttpRequestListener(onSuccess, onFail, RestartCoursePackageMapper, lifecycleOwner)

    // ---------------------------------------------------------------- defatting plan

    fun getDefattingPlanDetail(planTime: Long, onSuccess: (DefattingPlanResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getDefattingPlanDetail(planTime).bindToHttpRequestListener(onSuccess, onFail, DefattingPlanDetailMapper, lifecycleOwner)

    /**
     * The foods pass through DefattingPlanSimilarFoodMapper.
     */
    fun getDefattingPlanSimilarFood(scenes: Int, type: Int, foodName: String, calorie: Double, planTime: Long, onSuccess: (ArrayList<DefattingPlanFoodResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getDefattingPlanSimilarFood(scenes, type, foodName, calorie, planTime).bindToHttpRequestListener(onSuccess, onFail, DefattingPlanSimilarFoodMapper, lifecycleOwner)

    /**
     * onSuccess gets nothing back; any refresh is left to the caller.
     */
    fun changeDefattingPlanFood(type: Int, scenes: Int, foodName: String, amount: Int, planTime: Long, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.changeDefattingPlanFood(type, scenes, foodName, amount, planTime).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /** Swaps the food packages of one meal (scenes 1..3); the new packages are broadcast. */
    fun changeDefattingPlanFoodPackage(scenes: Int, planTime: Long, onSuccess: (ArrayList<DefattingPlanFoodResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.changeDefattingPlanFoodPackage(scenes, planTime).bindToHttpRequestListener(onSuccess, onFail, ApiManagerDefattingFoodMapper(scenes), lifecycleOwner)

    /**
     * ExitDefattingPlanMapper runs on success before onSuccess.
     */
    fun exitDefattingPlan(feedback: String, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.exitDefattingPlan(feedback).bindToHttpRequestListener(onSuccess, onFail, ExitDefattingPlanMapper, lifecycleOwner)

    // ---------------------------------------------------------------- sign in (sms) and sport values

    /** Sends an SMS code to mobile; type tells what it is for ("2" cancelling the account, empty signing in). */
    fun getSmsCode(mobile: String, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner, type: String = ""): Disposable? =
        api.getSmsCode(mobile, type).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /** The user's sport values (FTP power); first is true while they were never assessed. */
    fun getSportDetail(onSuccess: (SportValueResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getSportDetail().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    // ---------------------------------------------------------------- system configuration

    /** Refreshes the system configuration kept by SysConfigManager; nobody waits for it. */
    fun getSysConfig(): Disposable? =
        api.getSysConfig().map(ApiResponseFunction<ArrayList<SysConfigResp>>())
            .subscribeOn(Schedulers.io())
            .subscribe({ com.fenlazo.support.manager.SysConfigManager.getManager().saveData(it) }, { it.printStackTrace() })

    /**
     * onFail takes no arguments, so the server's code and message are dropped.
     */
    fun getSysPopSetting(onSuccess: (ArrayList<SysPopSettingResp>) -> Unit, onFail: () -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getSysPopSetting().bindToHttpRequestListener(onSuccess, { _, _ -> onFail() }, lifecycleOwner)

    /** Loads the share images while signed in (the app start calls it); nobody waits for it. */
    fun getShareImage(): Disposable? =
        api.getShareNum(0, 1).fireAndForget()

    /**
     * categoryId and type are sent as given.
     */
    fun getShareNum(categoryId: Int, type: Int, onSuccess: (ApiResponItemsResp<TrainSharesResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getShareNum(categoryId, type).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /** The CDN check targets, kept as JSON in the system configuration value VIDEO_CDN_CHECK_CONFIG. */
    fun getVideoCdnCheckConfig(onSuccess: (ArrayList<VideoCdnCheckResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getSysConfig().bindToHttpRequestListener(onSuccess, onFail, { configs: ArrayList<SysConfigResp> ->
            val json = configs.firstOrNull { it.code == "VIDEO_CDN_CHECK_CONFIG" }?.value
            // A missing config entry or an empty value gives null, not a parse. Gson may produce
            // null elements, which the next line removes.
            val list: List<VideoCdnCheckResp?>? = if (json.isNullOrEmpty()) null else Gson().fromJson(json, VideoCdnCheckConfigType().type)
            // A missing config is a success with an empty list, not a failure.
            ArrayList(list?.filterNotNull() ?: emptyList())
        }, lifecycleOwner)

    // ---------------------------------------------------------------- training summaries and records

    fun getTrainingDaySummary(time: Long, onSuccess: (ArrayList<TrainingSummaryDay>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getTrainingDaySummary(time, "day").bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * The period is the fixed literal week.
     */
    fun getTrainingWeekSummary(onSuccess: (ArrayList<TrainingSummaryWeek>) -> Unit, onFailed: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getTrainingWeekSummary("week").bindToHttpRequestListener(onSuccess, onFailed, lifecycleOwner)

    /**
     * The period is the fixed literal month.
     */
    fun getTrainingMonthSummary(onSuccess: (ArrayList<TrainingSummaryWeek>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getTrainingMonthSummary("month").bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * Keyed by the watch record id.
     */
    fun getWatchRecordDetail(watchRecordId: Long, onSuccess: (WatchRecordResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getWatchRecordDetail(watchRecordId).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * No parameters and no mapper.
     */
    fun getWatchRecordEvaluateManage(onSuccess: (WatchRecordEvaluateManage) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getWatchRecordEvaluateManage().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    // ---------------------------------------------------------------- treasures, quests, coins

    fun getTrainingEndTreasures(trainingId: Long, onSuccess: (TreasureRewardResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getTrainingEndTreasures(trainingId).bindToHttpRequestListener(onSuccess, onFail, TrainingEndTreasuresMapper, lifecycleOwner)

    /**
     * Keyed by the training id.
     */
    fun getTrasureConfig(trainingId: Long, onSuccess: (ApiResponItemsResp<TreasureConfig>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getTrasureConfig(trainingId).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * randomPos is sent as given.
     */
    fun getTreasuresReward(configId: Long, trainingId: Long, randomPos: Int, onSuccess: (TreasureRewardResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getTreasuresReward(configId, trainingId, randomPos).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * The quest passes through QuestDetailMapper.
     */
    fun getQuestDetail(code: String, onSuccess: (QuestResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getQuestDetail(code).bindToHttpRequestListener(onSuccess, onFail, QuestDetailMapper, lifecycleOwner)

    /**
     * Shares QuestListMapper with getNewQuestList.
     */
    fun getQuestList(type: String, onSuccess: (ApiResponItemsResp<QuestResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getQuestList(type).bindToHttpRequestListener(onSuccess, onFail, QuestListMapper, lifecycleOwner)

    /**
     * Same mapper as getQuestList; only the endpoint differs.
     */
    fun getNewQuestList(type: String, onNewQuestSuccess: (ApiResponItemsResp<QuestResp>) -> Unit, onNewQuestFailure: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getNewQuestList(type).bindToHttpRequestListener(onNewQuestSuccess, onNewQuestFailure, QuestListMapper, lifecycleOwner)

    /**
     * The rewarded quest goes straight to onSuccess.
     */
    fun getQuestReward(questCode: String, onSuccess: (QuestResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getQuestReward(questCode).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * code is both sent and given to FinishQuestMapper.
     */
    fun finishQuest(code: String, onSuccess: (QuestResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.finishQuest(code).bindToHttpRequestListener(onSuccess, onFail, FinishQuestMapper(code), lifecycleOwner)

    /**
     * No mapper; onSuccess gets nothing.
     */
    fun finishQuestNew(code: String, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.finishQuestNew(code).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /** Coins of today's quests finished but not yet claimed. */
    fun getQuestDayUnclaimedRewardCoinNum(onSuccess: (Int) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        (api.getQuestDayUnclaimedRewardCoinNum().map(ApiResponseFunction<QuestsUnclaimedRewardResp>())
            .onErrorResumeNext(ApiErrorFunction<QuestsUnclaimedRewardResp>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()))
            .bindUntilEvent(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe(QuestDayUnclaimedRewardCoinNumListener<Any>({ onSuccess(it as Int) }), { postApiError(it, onFail) })

    /**
     * Same result type as getWalletStatus; different endpoint.
     */
    fun getWalletDetail(onSuccess: (WalletDetailResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getWalletDetail().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * Answers with a WalletDetailResp, as getWalletDetail does.
     */
    fun getWalletStatus(onSuccess: (WalletDetailResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getWalletStatus().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    // ---------------------------------------------------------------- user

    /** The signed-in user's profile; it is copied into UserDataManager and cached. */
    fun getUserDetail(onSuccess: (UserResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getUserDetail().bindToHttpRequestListener(onSuccess, onFail, UserInfoMapper, lifecycleOwner)

    /** Refreshes the signed-in user's profile (copied into UserDataManager and cached); nobody waits for it. */
    fun refreshUserData(): Disposable? =
        api.getUserDetail().bindToHttpRequestListener({ _: UserResp -> }, { _, _ -> }, UserInfoMapper)

    /**
     * mobile and wxOpenId are sent as given.
     */
    fun getUserBlackInfo(mobile: String, wxOpenId: String, onSuccess: (UserBlackInfoResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getUserBlackInfo(mobile, wxOpenId).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * Every body measurement is sent as given; the grade comes back.
     */
    fun getUserBodyGrade(wt: Double, bfr: Double, muscle: Double, bodyAge: Int, protein: Double, moisture: Double, skeletalMuscle: Double, boneMass: Double, visceralFat: Double, subcutaneousFat: Double, onSuccess: (UserBodyGradeResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getUserBodyGrade(wt, bfr, muscle, bodyAge, protein, moisture, skeletalMuscle, boneMass, visceralFat, subcutaneousFat).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /** The latest body data of the user (weight, body grades, health index). */
    fun getUserBodyInfo(onSuccess: (UserBodyGradeResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getUserBodyInfo().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * No parameters and no mapper.
     */
    fun getUserBurningDetail(onSuccess: (BurningPowerHomeResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getUserBurningDetail().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * Keyed by a watch record.
     */
    fun getUserBurningWatchId(watchRecordId: Long, onSuccess: (BurningPowerHomeResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getUserBurningWatchId(watchRecordId).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * isSystemMsg is sent as 1 for true and 0 for false.
     */
    fun getUserMsgList(isSystemMsg: Boolean, pageNum: Int, pageSize: Int, onSuccess: (ArrayList<UserMsgResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getUserMsgList(if (isSystemMsg) 1 else 0, pageNum, pageSize).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * pageNum is sent and also given to UserStoryListMapper.
     */
    fun getUserStoryList(pageNum: Int, pageSize: Int, onSuccess: (ApiResponItemsResp<UserStoryResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getUserStoryList(pageNum, pageSize).bindToHttpRequestListener(onSuccess, onFail, UserStoryListMapper(pageNum), lifecycleOwner)

    /**
     * type may be null and is sent as given.
     */
    fun getUserApplyHuodongAndCashBackList(type: Int?, pageNum: Int, pageSize: Int, onSuccess: (ApiResponItemsResp<HuodongResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getUserApplyHuodongAndCashBackList(type, pageNum, pageSize).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    // ---------------------------------------------------------------- video ranks and freezes

    fun getVideoRank(courseId: Long, type: Int, onSuccess: (TrainingVideoRank) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner, isNewHand: Boolean = false): Disposable? =
        api.getVideoRank(courseId, type, isNewHand).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * type is sent as given.
     */
    fun getVideoLiveRank(courseId: Long, type: Int, onSuccess: (TrainingCalorieRanksResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getVideoLiveRank(courseId, type).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * Describes one playback stall from the device's side (network, memory, position), for the
     * player to complete and upload with uploadVideoFreezeList. Nothing goes to the server here.
     */
    fun getVideoFreezeObservable(context: Context, videoUrl: String, headerInfoMap: HashMap<String, String>, bufferingStartTimeMillis: Long, bufferingSecond: Long, networkSpeedAvg: Long, networkSpeedMax: Long, gpsLongitude: Double, gpsLatitude: Double, networkSpeedData: ArrayList<Long>, networkSpeedDeviceData: ArrayList<Long>): Observable<VideoFreezeResp> =
        Observable.fromCallable {
            val runtime = Runtime.getRuntime()
            val memoryInfo = android.app.ActivityManager.MemoryInfo()
            (context.getSystemService(Context.ACTIVITY_SERVICE) as? android.app.ActivityManager)?.getMemoryInfo(memoryInfo)
            val network = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? android.net.ConnectivityManager)?.activeNetworkInfo
            // Every numeric field is turned to decimal text before sending.
            VideoFreezeResp().apply {
                occurTime = bufferingStartTimeMillis
                occurSecond = bufferingSecond
                networkType = network?.typeName ?: ""
                networkInfo = network?.extraInfo ?: ""
                // totalMem and availMem are bytes.
                devTotalMemory = memoryInfo.totalMem.toString()
                devAvailableMemory = memoryInfo.availMem.toString()
                // maxMemory is the heap limit of this process.
                appTotalMemory = runtime.maxMemory().toString()
                // Heap still usable: limit minus used, where used is totalMemory minus freeMemory.
                // Example: max 512 MB, total 200 MB, free 50 MB gives 512 - 150 = 362 MB.
                appAvailableMemory = (runtime.maxMemory() - runtime.totalMemory() + runtime.freeMemory()).toString()
                // The averaged and peak speeds arrive already computed.
                networkSpeed = networkSpeedAvg.toString()
                this.networkSpeedMax = networkSpeedMax.toString()
                this.gpsLongitude = gpsLongitude.toString()
                this.gpsLatitude = gpsLatitude.toString()
                this.videoUrl = videoUrl
                // HashMap lookups are case-sensitive, so only keys spelled exactly X-Cache-Lookup
                // or Via match; X-Cache-Lookup wins when both exist, and with neither the field is
                // empty.
                cdnNode = headerInfoMap["X-Cache-Lookup"] ?: headerInfoMap["Via"] ?: ""
                // Keeps the raw material behind the summary fields: the whole header map and both
                // speed sample lists, as one JSON object with keys header, networkSpeedData and
                // networkSpeedDeviceData.
                extendJsonStr = Gson().toJson(mapOf("header" to headerInfoMap, "networkSpeedData" to networkSpeedData, "networkSpeedDeviceData" to networkSpeedDeviceData))
            }
        }

    // ---------------------------------------------------------------- VIP

    fun getVipPayRecord(onSuccess: (ArrayList<VipPayRecordResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getVipPayRecord().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /** With no [lifecycleOwner] the request runs to its end, not bound to a screen. */
    fun getVipPricesV2(onSuccess: (ArrayList<VipPriceV2Resp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner?): Disposable? =
        if (lifecycleOwner == null) api.getVipPricesV2().bindToHttpRequestListener(onSuccess, onFail, VipPricesV2Mapper)
        else api.getVipPricesV2().bindToHttpRequestListener(onSuccess, onFail, VipPricesV2Mapper, lifecycleOwner)

    /**
     * vipDays is sent as given.
     */
    fun getVipSubscriptionJumpInfo(vipDays: Int, onSuccess: (VipSubscriptionJumpInfoResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getVipSubscriptionJumpInfo(vipDays).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * No parameters and no mapper.
     */
    fun getVipWxContractState(onSuccess: (VipWxContractStateResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getVipWxContractState().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    // ---------------------------------------------------------------- training records

    fun getWatchRecordList(pageNum: Int, pageSize: Int, callback: (ArrayList<WatchRecordResp>) -> Unit, failure: (String, String) -> Unit, lifecycleOwner: LifecycleOwner, smartEquipmentId: Long? = null): Disposable? =
        api.getWatchRecordList(pageNum, pageSize, smartEquipmentId, null, null).bindToHttpRequestListener(callback, failure, WatchRecordListMapper(pageNum, smartEquipmentId), lifecycleOwner)

    /** Records of the day, week or month (filterType 0, 1, 2) around queryDate. */
    fun getWatchRecordList(pageNum: Int, pageSize: Int, queryDate: Long, filterType: Int, onSuccess: (ArrayList<WatchRecordResp>) -> Unit, onFailed: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getWatchRecordList(pageNum, pageSize, null, queryDate, filterType).bindToHttpRequestListener(onSuccess, onFailed, lifecycleOwner)

    /**
     * The points pass through WatchRecordRewardPointListMapper.
     */
    fun getWatchRecordRewardPointList(onSuccess: (ArrayList<WatchRecordRewardPointResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getWatchRecordRewardPointList().bindToHttpRequestListener(onSuccess, onFail, WatchRecordRewardPointListMapper, lifecycleOwner)

    /**
     * No parameters and no mapper.
     */
    fun highlightBast(callback: (HighlightBast) -> Unit, failure: (String, String) -> Unit, lifecycle: LifecycleOwner): Disposable? =
        api.highlightBast().bindToHttpRequestListener(callback, failure, lifecycle)

    /**
     * Paged.
     */
    fun highlightHistory(pageNum: Int, pageSize: Int, callback: (HighlightHistoryResp) -> Unit, failure: (String, String) -> Unit, lifecycle: LifecycleOwner): Disposable? =
        api.highlightHistory(pageNum, pageSize).bindToHttpRequestListener(callback, failure, lifecycle)

    // ---------------------------------------------------------------- ranks

    /** The week rank, cached; with no lifecycleOwner the request is not tied to any screen. */
    fun getWeekRankList(onSuccess: (TrainingWeekRankResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner?): Disposable? =
        if (lifecycleOwner == null) api.getWeekRankList().bindToHttpRequestListener(onSuccess, onFail, WeekRankListMapper)
        else api.getWeekRankList().bindToHttpRequestListener(onSuccess, onFail, WeekRankListMapper, lifecycleOwner)

    /**
     * The answer passes through NewWeekRankListMapper.
     */
    fun getNewWeekRankList(type: Int, onSuccess: (TrainingWeekRankDaily) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getNewWeekRankList(type).bindToHttpRequestListener(onSuccess, onFail, NewWeekRankListMapper, lifecycleOwner)

    // ---------------------------------------------------------------- WeChat, Weimeng

    fun getWechatBindStatus(onSuccess: (WechatBindStatusResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getWechatBindStatus().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * No parameters and no mapper.
     */
    fun getWeiMengTicket(onSuccess: (WeMengTicketResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getWeiMengTicket().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    // ---------------------------------------------------------------- wristball

    fun getWristBallChallengeSuccesslist(battleId: Int, pageNum: Int, pageSize: Int, onSuccess: (ArrayList<WristBallChallengeUsersResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getWristBallChallengeUsers(battleId, 1, pageNum, pageSize).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * Same endpoint as the success list; 0 here against 1 there selects the failed users.
     */
    fun getWristBallChallengeFaillist(battleId: Int, pageNum: Int, pageSize: Int, onSuccess: (ArrayList<WristBallChallengeUsersResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getWristBallChallengeUsers(battleId, 0, pageNum, pageSize).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /** Challenges other users sent to this user. */
    fun getWristBallBattlelist(pageNum: Int, pageSize: Int, onSuccess: (ArrayList<WristBallInviteChallengeResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getPageNewUserBattleOneToOne(pageNum, pageSize).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * Same endpoint as getWristBallBattlelist above.
     */
    fun getPageNewUserBattleOneToOne(pageNum: Int, pageSize: Int, onSuccess: (ArrayList<WristBallInviteChallengeResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getPageNewUserBattleOneToOne(pageNum, pageSize).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /** One challenge sent to this user. */
    fun getPageNewUserBattleOneToOne(battleId: Int, onSuccess: (WristBallInviteChallengeResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getUserBattleOneToOne(battleId).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * onSuccess gets nothing back.
     */
    fun ignoreWristBallBattle(battleOtoId: Int, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.ignoreWristBallBattle(battleOtoId).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * No parameters.
     */
    fun getMyWristBattle(onSuccess: (WristBallMyBattleResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getMyWristBattle().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * revolutions is sent as given.
     */
    fun createWristBallBattle(revolutions: Int, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.createWristBallBattle(revolutions).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * onSuccess gets nothing back.
     */
    fun closeWristBallBattle(battleId: Int, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.closeWristBallBattle(battleId).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * Paged.
     */
    fun getWristBallPublicBattlelist(pageNum: Int, pageSize: Int, onSuccess: (ArrayList<WristBallPublicBattleResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getWristBallPublicBattlelist(pageNum, pageSize).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * Paged.
     */
    fun getWristBallMyRecieveMsg(pageNum: Int, pageSize: Int, onSuccess: (ArrayList<WristBallMsgResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getWristBallMyRecieveMsg(pageNum, pageSize).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * Paged.
     */
    fun getWristBallMySendMsg(pageNum: Int, pageSize: Int, onSuccess: (ArrayList<WristBallMySendMsgResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getWristBallMySendMsg(pageNum, pageSize).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * onSuccess gets nothing back.
     */
    fun deleteWristBallMySend(id: Int, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.deleteWristBallMySend(id).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * Shares likeWristBallMsg with likeWristBallMySend; 0 here marks a received message.
     */
    fun likeWristBallReceive(id: Int, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.likeWristBallMsg(id, 0).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * 1 here marks a message the user sent.
     */
    fun likeWristBallMySend(id: Int, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.likeWristBallMsg(id, 1).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * No parameters.
     */
    fun getWristBallReceiveWords(onSuccess: (WristBallReceiveWord) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getWristBallReceiveWords().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * No parameters.
     */
    fun getWristBallWeekRankList(onSuccess: (WristBallWeekRankResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getWristBallWeekRankList().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /** How many public messages the user may still publish today. */
    fun getcurrentDayPublicMsg(onSuccess: (Int) -> Unit, fail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getcurrentDayPublicMsg().bindToHttpRequestListener(onSuccess, fail, lifecycleOwner)

    /**
     * words is sent as given.
     */
    fun publicWristball(words: String, onSuccess: () -> Unit, fail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.publicWristball(words).bindToHttpRequestListener(onSuccess, fail, lifecycleOwner)

    // ---------------------------------------------------------------- training

    /** Starts a training of courseId (in the course group courseGroupId, 0 for none). */
    fun joinTraining(courseId: Long, courseGroupId: Long, onSuccess: (TrainingJoinResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.joinTraining(courseId, courseGroupId).bindToHttpRequestListener(onSuccess, onFail, ApiManagerDisableCdnMapper, lifecycleOwner)

    // ---------------------------------------------------------------- sign in and accounts

    /** What every sign-in does with the account: keep its token and profile, and announce it. */
    private val loginMapper: (UserResp) -> UserResp = { user ->
        UserDataManager.manager.setToken(user.token)
        UserDataManager.manager.setLogin(true)
        UserInfoMapper.invoke(user)
        com.fenlazo.support.reactivex.RxBus.send(com.fenlazo.support.event.LoginUserChangedEvent(user))
        user
    }

    /**
     * loginMapper's output is the UserResp onSuccess gets, so token, login flag, profile and
     * LoginUserChangedEvent are all in place before onSuccess runs.
     */
    fun login(mobile: String, password: String, onSuccess: (UserResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.login(mobile, password).bindToHttpRequestListener(onSuccess, onFail, loginMapper, lifecycleOwner)

    fun login(mobile: String, password: String, onSuccess: (UserResp) -> Unit, onFail: (String, String) -> Unit, activity: android.app.Activity, lifecycleOwner: LifecycleOwner): Disposable? =
        login(mobile, password, onSuccess, onFail, lifecycleOwner)

    /**
     * Goes through the same loginMapper as password sign-in.
     */
    fun loginBySms(mobile: String, code: String, onSuccess: (UserResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.loginBySms(mobile, code).bindToHttpRequestListener(onSuccess, onFail, loginMapper, lifecycleOwner)

    /**
     * Same loginMapper as every other sign-in.
     */
    fun loginByWechat(unionid: String, openid: String, onSuccess: (UserResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.loginByWechat(unionid, openid).bindToHttpRequestListener(onSuccess, onFail, loginMapper, lifecycleOwner)

    /**
     * token is passed on unchanged.
     */
    fun loginByOneKey(token: String, onSuccess: (UserResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.loginByOneKey(token).bindToHttpRequestListener(onSuccess, onFail, loginMapper, lifecycleOwner)

    /** Signs in with WeChat and binds the account to mobile (registering it if new). */
    fun loginBindWechat(unionid: String, openid: String, nickName: String, iconurl: String, mobile: String, smsCode: String, onSuccess: (UserResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.loginBindWechat(unionid, openid, nickName, iconurl, mobile, smsCode).bindToHttpRequestListener(onSuccess, onFail, loginMapper, lifecycleOwner)

    /** Registers mobile with password (or, with isForgetPwd, resets its password) and signs in. */
    fun register(mobile: String, password: String, smsCode: String, isForgetPwd: Boolean, onSuccess: (UserResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        (if (isForgetPwd) api.resetPassword(mobile, password, smsCode) else api.register(mobile, password, smsCode))
            .bindToHttpRequestListener(onSuccess, onFail, loginMapper, lifecycleOwner)

    /** Registers mobile after a successful SMS check and signs in. */
    fun registerBySms(mobile: String, password: String, onSuccess: (UserResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.registerBySms(mobile, password).bindToHttpRequestListener(onSuccess, onFail, loginMapper, lifecycleOwner)

    // ---------------------------------------------------------------- defatting plan

    fun modifyDefattingPlan(dailyLifeId: Int, planDurationId: Int, ownDeviceId: Int, targetId: Int, trainingDates: String, remindTime: Long, sex: Int, birthday: Long, height: Int, weight: Double, success: () -> Unit, error: (String, String) -> Unit, tag: LifecycleOwner): Disposable? =
        api.modifyDefattingPlan(dailyLifeId, planDurationId, ownDeviceId, targetId, trainingDates, remindTime, sex, birthday, height, weight).bindToHttpRequestListener(success, error, StartPlanMapper, tag)

    // ---------------------------------------------------------------- shop orders (AES encrypted)

    fun orderCreate(type: Int, payType: Int, phone: String, address: String, name: String, items: ArrayList<MallOrderItem>, onSuccess: (ApiEncryptProductOrderResp) -> Unit, onFailure: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        (api.orderCreate(encrypt("type" to type, "payType" to payType, "receiverTel" to phone, "receiverAddress" to address, "receiverName" to name, "items" to items))
            .map(com.fenlazo.support.api.retrofit.function.ApiEncryptRespResultFunction(OrderCreateType()))
            .onErrorResumeNext(ApiErrorFunction<ApiEncryptProductOrderResp>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()))
            .bindUntilEvent(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe({ onSuccess(it) }, { postApiError(it, onFailure) })

    /**
     * OrderPrePayType tells the encrypted-response overload which type to read the data as.
     */
    fun orderPrePay(orderNo: String, onSuccess: (ProductOrder) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.orderPrePay(encrypt("orderNo" to orderNo)).bindToHttpRequestListener(OrderPrePayType(), onSuccess, onFail, lifecycleOwner)

    /**
     * The NoData listener is for answers that carry no data; onSuccess gets nothing.
     */
    fun orderCancel(orderNo: String, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.orderCancel(encrypt("orderNo" to orderNo)).bindToHttpRequestNoDataListener(onSuccess, onFail, lifecycleOwner)

    /**
     * Same no-data pattern as orderCancel.
     */
    fun orderConfirm(orderNo: String, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.orderConfirm(encrypt("orderNo" to orderNo)).bindToHttpRequestNoDataListener(onSuccess, onFail, lifecycleOwner)

    /**
     * OrderDetailType gives the type to read the answer as.
     */
    fun getOrderDetail(orderNo: String, onSuccess: (UserOrderResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getOrderDetail(encrypt("orderNo" to orderNo)).bindToHttpRequestListener(OrderDetailType(), onSuccess, onFail, lifecycleOwner)

    /**
     * All three paging and type values go inside the encrypted body, not the URL.
     */
    fun getOrderList(pageNum: Int, pageSize: Int, orderType: Int, onSuccess: (OrderListResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getOrderList(encrypt("pageNum" to pageNum, "pageSize" to pageSize, "orderType" to orderType)).bindToHttpRequestListener(OrderListType(), onSuccess, onFail, lifecycleOwner)

    /**
     * Three lookup keys go into the encrypted body.
     */
    fun getOrderLogistics(expressNo: String, expressCode: String, phone: String, onSuccess: (OrderLogistics) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getOrderLogistics(encrypt("expressNo" to expressNo, "expressCode" to expressCode, "phone" to phone)).bindToHttpRequestListener(OrderLogisticsType(), onSuccess, onFail, lifecycleOwner)

    /**
     * productId is a Long inside the encrypted body.
     */
    fun productDetail(productId: Long, onSuccess: (ProductDetailResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.productDetail(encrypt("productId" to productId)).bindToHttpRequestListener(ProductDetailType(), onSuccess, onFail, lifecycleOwner)

    // ---------------------------------------------------------------- articles, messages, body data

    fun getArticleList(pageNum: Int, pageSize: Int, onSuccess: (ArrayList<ArticleResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getArticleList(pageNum, pageSize).bindToHttpRequestListener(onSuccess, onFail, GetArticleListMapper(pageNum), lifecycleOwner)

    /**
     * The list passes through GetArticleTopListMapper.
     */
    fun getArticleTopList(onSuccess: (ArrayList<ArticleResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getArticleTopList().bindToHttpRequestListener(onSuccess, onFail, GetArticleTopListMapper, lifecycleOwner)

    /** Counts one reading of an article; nobody waits for the answer. */
    fun readArticle(articleId: Long) {
        // The answer is thrown away.
        api.readArticle(articleId).fireAndForget()
    }

    /** Fetches the unread message counts and broadcasts them. */
    fun refreshUserMsgUnReadCount(): Disposable? =
        api.getUserMsgUnReadCount().bindToHttpRequestListener({ counts: com.fenlazo.support.event.UserMsgUnReadCountChangeEvent ->
            com.fenlazo.support.reactivex.RxBus.send(counts)
        }, { _, _ -> })

    /**
     * UpdateUserMsgReadStateMapper gets the message id and this manager.
     */
    fun updateUserMsgReadState(id: Long, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.updateUserMsgReadState(id).bindToHttpRequestListener(onSuccess, onFail, UpdateUserMsgReadStateMapper(id, this), lifecycleOwner)

    /**
     * Every body value is sent as given; nothing comes back.
     */
    fun recordUserBodyInfo(wt: Double, bfr: Double, muscle: Double, bodyAge: Int, protein: Double, moisture: Double, skeletalMuscle: Double, boneMass: Double, visceralFat: Double, subcutaneousFat: Double, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.recordUserBodyInfo(wt, bfr, muscle, bodyAge, protein, moisture, skeletalMuscle, boneMass, visceralFat, subcutaneousFat).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    // ---------------------------------------------------------------- reissue cards, barrages, encouragement, evaluation

    fun requestReissue(code: String, reissueTime: Long, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.requestReissue(code, reissueTime).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /** Sends one barrage (danmaku) at position seconds into the course. */
    fun saveBarrages(courseId: Long, content: String, position: Double, barrageType: Int, trainingId: Long, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.saveBarrages(courseId, content, position, barrageType, trainingId).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * point is sent as given.
     */
    fun saveUserWatchRecordRewardPoint(watchRecordId: Long, point: Int, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.saveUserWatchRecordRewardPoint(watchRecordId, point).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * evaluate is sent as given.
     */
    fun saveWatchRecordEvaluate(watchRecordId: Long, evaluate: com.fenlazo.support.bean.SaveWatchRecordEvaluate, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.saveWatchRecordEvaluate(watchRecordId, evaluate).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /** Records why the user left a course video, and after how many seconds; nobody waits for it. */
    fun savePlayVideoQuitReason(courseId: Long, reason: String?, watchSeconds: Int): Disposable? =
        api.savePlayVideoQuitReason(courseId, reason ?: "", watchSeconds).map(com.fenlazo.support.api.retrofit.function.ApiOperaterRespResultFunction())
            .subscribeOn(Schedulers.io())
            .subscribe(SavePlayVideoQuitReasonConsumer<Boolean>(), { postApiError(it, SavePlayVideoQuitReasonErrorHandler) })

    // ---------------------------------------------------------------- defatting plan

    fun saveDefattingPlan(bmi: String, dailyLifeId: Int, diseaseId: Int, ownDeviceId: Int, targetId: Int, trainTimes: String, remindTime: Long, sex: Int, birthDay: Long, height: Int, weight: Double, age: Int, success: () -> Unit, error: (String, String) -> Unit, tag: LifecycleOwner): Disposable? =
        api.saveDefattingPlan(bmi, dailyLifeId, diseaseId, ownDeviceId, targetId, trainTimes, remindTime, sex, birthDay, height, weight, age).bindToHttpRequestListener(success, error, StartPlanMapper, tag)

    /** Asks leave for count days; with isNotify false the plan change is not broadcast (the caller reloads itself). */
    fun setDefattingPlanLeave(count: Int, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner, isNotify: Boolean = true): Disposable? =
        api.setDefattingPlanLeave(count).bindToHttpRequestListener(onSuccess, onFail, if (isNotify) SetDefattingPlanLeaveMapper else { result: Boolean -> result }, lifecycleOwner)

    /**
     * SetDefattingPlanRemindTimeMapper runs on success.
     */
    fun setDefattingPlanRemindTime(remindTime: Long, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.setDefattingPlanRemindTime(remindTime).bindToHttpRequestListener(onSuccess, onFail, SetDefattingPlanRemindTimeMapper, lifecycleOwner)

    /**
     * Shares SetDefattingPlanRestMapper with setDefattingPlanTraining.
     */
    fun setDefattingPlanRest(onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.setDefattingPlanRest().bindToHttpRequestListener(onSuccess, onFail, SetDefattingPlanRestMapper, lifecycleOwner)

    /** Moves the next training day's plan to today. */
    fun setDefattingPlanTraining(onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.setDefattingPlanTraining().bindToHttpRequestListener(onSuccess, onFail, SetDefattingPlanRestMapper, lifecycleOwner)

    /**
     * Shares StartPlanMapper with modifyDefattingPlan and saveDefattingPlan.
     */
    fun startPlan(onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.startPlan().bindToHttpRequestListener(onSuccess, onFail, StartPlanMapper, lifecycleOwner)

    /** Succeeds when today's training may be moved ahead; the failure carries the reason. */
    fun verifyAheadTraining(onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.verifyAheadTraining().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * The validity answer goes straight to onSuccess.
     */
    fun verifyPlanValidity(onSuccess: (PlanValidResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.verifyPlanValidity().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /** Checks the plan's validity; a change of plan state is broadcast by DefattingPlanDetailMapper's event on the next detail. */
    fun verifyPlanValidityOnBackground(): Disposable? =
        api.verifyPlanValidity().fireAndForget()

    // ---------------------------------------------------------------- live interaction

    /** Sends the user's choice in a live-course interaction (vote). */
    fun submitCourseInteract(courseId: Long, trainingId: Long, position: Int, isLive: Boolean, nickName: String, optionNo: Int, optionName: String, interactionId: Int, sex: Int, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.submitCourseInteract(courseId, trainingId, position, isLive, nickName, optionNo, optionName, interactionId, sex).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    // ---------------------------------------------------------------- wristball battles

    fun submitWristBallBattlerResult(revolutions: Int, battleId: Int, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.submitWristBallBattlerResult(revolutions, battleId).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * Same arguments as submitWristBallBattlerResult; different endpoint.
     */
    fun submitWristBallBattlerOtherResult(revolutions: Int, battleId: Int, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.submitWristBallBattlerOtherResult(revolutions, battleId).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * The words come back as one String.
     */
    fun getFLWords(onSuccess: (String) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getFLWords().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * No parameters.
     */
    fun getFLSysWordsList(onSuccess: (ArrayList<WristBallReceiveWord>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getFLSysWordsList().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * words is sent as given.
     */
    fun saveFLWords(words: String, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.saveFLWords(words).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    // ---------------------------------------------------------------- channels

    /** Subscribes (subscribe 1) or unsubscribes (0); the channel from the answer is broadcast. */
    fun subscribeChannel(channelId: Int, subscribe: Int, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner, isJudgeNewCourse: Boolean = false): Disposable? =
        api.subscribeChannel(channelId, subscribe).bindToHttpRequestListener({ _: Channel -> onSuccess() }, onFail, SubscribeChannelMapper, lifecycleOwner)

    // ---------------------------------------------------------------- ab roller circuit training

    fun getAbdominalWheel(onSuccess: (ApiResponItemsResp<CircuitTrainingListResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getAbdominalWheel().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * The packages pass through GetAbdominalWheelVideoMapper.
     */
    fun getAbdominalWheelVideo(onSuccess: (ApiResponItemsResp<CoursePackageResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getAbdominalWheelVideo().bindToHttpRequestListener(onSuccess, onFail, GetAbdominalWheelVideoMapper, lifecycleOwner)

    /**
     * The mapper gets the uploaded data itself.
     */
    fun uploadAbdominalWheel(data: CircuitTrainingListResp, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.uploadAbdominalWheel(data).bindToHttpRequestListener(onSuccess, onFail, UploadAbdominalWheelMapper(data), lifecycleOwner)

    /**
     * The mapper gets the new data.
     */
    fun updateAbdominalAdbominalWheel(id: Long, data: CircuitTrainingListResp, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.updateAbdominalWheel(id, data).bindToHttpRequestListener(onSuccess, onFail, UpdateAbdominalAdbominalWheelMapper(data), lifecycleOwner)

    /**
     * onSuccess gets nothing back.
     */
    fun deleteAdbominalWheel(id: Long, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.deleteAbdominalWheel(id).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * Only smartEquipmentId and dataType are sent; the whole request goes to
     * SmartEquipmentSportDetailMapper.
     */
    fun getSmartEquipmentSportDetail(request: SmartEquipmentPeriodRequest, callback: (AbRollerMineDataResp) -> Unit, failure: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getSmartEquipmentSportDetail(request.smartEquipmentId, request.dataType).bindToHttpRequestListener(callback, failure, SmartEquipmentSportDetailMapper(request), lifecycleOwner)

    // ---------------------------------------------------------------- paired devices and firmware

    /** Pairs a device with the account; the pairing is broadcast. */
    fun updateUserBindDevice(smartDeviceId: Int, deviceName: String, mac: String, modelName: String, onSuccess: (BindDeviceOperateResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner, sn: String? = null, signatureCode: String? = null): Disposable? =
        api.updateUserBindDevice(smartDeviceId, deviceName, mac, modelName, sn, signatureCode)
            .bindToHttpRequestListener(onSuccess, onFail, UpdateUserBindDeviceMapper(smartDeviceId, deviceName, mac), lifecycleOwner)

    /** As above, with nobody waiting for the answer. */
    fun updateUserBindDevice(smartDeviceId: Int, deviceName: String, mac: String, modelName: String): Disposable? =
        api.updateUserBindDevice(smartDeviceId, deviceName, mac, modelName, null, null)
            .bindToHttpRequestListener(UpdateUserBindDeviceHandler, UpdateUserBindDeviceErrorHandler, UpdateUserBindDeviceMapper(smartDeviceId, deviceName, mac))

    /** Saves the user's power sensor and heart-rate strap (null leaves one unchanged). */
    fun updateUserDevices(sensorDevice: com.clj.fastble.data.BleDevice?, heartRateDevice: com.clj.fastble.data.BleDevice?, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner?): Disposable? {
        // ?. gives null name and mac for an absent device.
        val request = api.updateUserDevices(sensorDevice?.name, sensorDevice?.mac, heartRateDevice?.name, heartRateDevice?.mac)
        // Without an owner the request is not tied to any screen.
        return if (lifecycleOwner == null) request.bindToHttpRequestListener(onSuccess, onFail)
        else request.bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)
    }

    /**
     * The firmware the device described by info may update to. Unless the user asked (isUserCheck),
     * a firmware already shown as often as its pop setting allows fails with code -1.
     */
    fun upgradeDevice(smartDeviceId: Long, info: com.fenlazo.support.bean.BleDeviceInfo, onSuccess: (BleOtaFirmwareResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner, isUserCheck: Boolean = false): Disposable? =
        api.upgradeDevice(smartDeviceId, info.mac, info.modelNumber, info.hardwareRevision, info.firmwareRevision, info.softwareRevision)
            .bindToHttpRequestListener(onSuccess, onFail, if (isUserCheck) { firmware: BleOtaFirmwareResp -> firmware } else UpgradeDeviceMapper, lifecycleOwner)

    /** Whether any paired device has a firmware update waiting (for the Mine tab's red dot). */
    fun checkUserIsHasCanOtaDevice(onSuccess: (BleOtaFirmwareResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.checkUserIsHasCanOtaDevice().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /** Reports the firmware versions a device runs; nobody waits for the answer. */
    fun addUpgradeDeviceRecordOnly(smartDeviceId: Int, info: com.fenlazo.support.bean.BleDeviceInfo): Disposable? =
        api.upgradeDevice(smartDeviceId.toLong(), info.mac, info.modelNumber, info.hardwareRevision, info.firmwareRevision, info.softwareRevision)
            .map(ApiResponseFunction<BleOtaFirmwareResp>())
            .subscribeOn(Schedulers.io())
            .subscribe(ApiManagerUpgradeRecordConsumer<BleOtaFirmwareResp>(), { postApiError(it, ApiManagerUpgradeRecordErrorHandler) })

    /** Records how a firmware update ended. */
    fun upgradeDeviceRecord(firmwareUpgradeResult: Boolean, bindDeviceId: Long, sourceFirmwareId: String, targetFirmwareId: String, success: () -> Unit, fail: (String, String) -> Unit, lifecycle: LifecycleOwner): Disposable? =
        api.upgradeDeviceRecord(firmwareUpgradeResult, bindDeviceId, sourceFirmwareId, targetFirmwareId).bindToHttpRequestListener(success, fail, lifecycle)

    // ---------------------------------------------------------------- training data upload

    /** Uploads the training's progress since the last upload (live rank and calorie totals). */
    fun uploadTrainingCalorie(trainingId: Long, position: Int, deltaCalorie: Double, deltaDistance: Double, heartRate: Int, power: Int, resist: Int, rpm: Int, speed: Double, totalCalorie: Double, totalDistance: Double, score: Int, pushTimes: Int, rangNum: Int, standard: Int, onSuccess: (UploadCalorieResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner, nowBatter: Int = 0, batter: Int = 0): Disposable? =
        api.uploadTrainingData(trainingId, position, deltaCalorie, deltaDistance, heartRate, power, resist, rpm, speed, totalCalorie, totalDistance, score, pushTimes, rangNum, standard, nowBatter, batter)
            .bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /** Uploads the training's score so far. */
    fun uploadTrainingScore(trainingId: Long, position: Int, calorie: Double, distance: Double, score: Int, heartRate: Int, power: Int, resist: Int, rpm: Int, speed: Double, totalScore: Int, totalDistance: Double, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.uploadTrainingScore(trainingId, position, calorie, distance, score, heartRate, power, resist, rpm, speed, totalScore, totalDistance)
            .bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /** Uploads the playback stalls the observable gathers for one training; nobody waits for the answer. */
    fun uploadVideoFreezeList(trainingId: Long, courseId: Long, isLive: Boolean, observable: Observable<ArrayList<VideoFreezeResp>>): Disposable? =
        observable.flatMap { list ->
            list.forEach {
                // Stamps each stall in place before upload, since getVideoFreezeObservable leaves
                // these ids unset.
                it.trainingId = trainingId
                it.courseId = courseId
                // 1 for a live course, 0 otherwise.
                it.courseType = if (isLive) 1L else 0L
            }
            // flatMap uploads once for each list the source emits.
            api.uploadVideoFreezeList(list)
        }.subscribeOn(Schedulers.io()).subscribe({}, { it.printStackTrace() })

    // ---------------------------------------------------------------- account settings

    fun updateUserGeTuiDeviceToken(): Disposable? =
        api.updateUserGeTuiDeviceToken(UserDataManager.manager.getGeTuiDeviceToken() ?: "").fireAndForget()

    fun updateUserGeTuiSetting(isOpenNotification: Boolean): Disposable? {
        // Saved locally before the request, so the local setting follows the user's choice even if
        // the upload fails.
        UserDataManager.manager.saveGeTuiNotificationSetting(isOpenNotification)
        // The answer is thrown away.
        return api.updateUserGeTuiSetting(isOpenNotification).fireAndForget()
    }

    /**
     * First step of a mobile change: verify.
     */
    fun updateUserMobileFirstStep(mobile: String, smsCode: String, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.updateUserMobileFirstStep(mobile, smsCode).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * Second step, with the old mobile.
     */
    fun updateUserMobileSecondStep(oldMobile: String, mobile: String, smsCode: String, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.updateUserMobileSecondStep(oldMobile, mobile, smsCode).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * Both passwords are sent as given.
     */
    fun updateUserPassword(passwordOld: String, passwordNew: String, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.updateUserPassword(passwordOld, passwordNew).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /** Sets the nickname, gender and avatar (a local file, or else the WeChat avatar url). */
    fun updateUserNickAndAvatar(nickName: String, avatarPath: String?, avatarUrl: String?, isMale: Boolean, onSuccess: (UserResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.updateUserProfile(profileParts("nickname" to nickName, "photoUrl" to avatarUrl, "sex" to (if (isMale) 0 else 1)), avatarPart(avatarPath))
            .bindToHttpRequestListener(onSuccess, onFail, UserInfoMapper, lifecycleOwner)

    /**
     * Updates the profile fields that are not null. The parameter names are the ones callers use
     * by name: expectWeight is whether the recommended max power is used, isCalcMax whether the
     * recommended max heart rate is, bodyFat the max power, maxBpm the max heart rate, slope the
     * BMI and uid the body fat rate; avatar is a local image file.
     */
    fun updateUserProfile(nickname: String? = null, avatar: String? = null, gender: Boolean? = null, height: Int? = null, weight: Double? = null, birthDay: Long? = null, expectWeight: Boolean? = null, isCalcMax: Boolean? = null, bodyFat: Int? = null, maxBpm: Int? = null, slope: Double? = null, uid: Double? = null, nation: String? = null, success_callback: (UserResp) -> Unit, fail_callback: (String, String) -> Unit, lifecycleOwner: LifecycleOwner?, type: String = ""): Disposable? {
        // profileParts drops null and empty values, so only fields given are sent. Example: a call
        // with only height = 170 sends just height as "170", since type's default empty value is
        // dropped too. gender true is sent as "0", false as "1"; Booleans go as "true" or "false".
        val request = api.updateUserProfile(profileParts(
            "nickname" to nickname, "sex" to gender?.let { if (it) 0 else 1 }, "height" to height, "wt" to weight, "birthday" to birthDay,
            "isRecommendPower" to expectWeight, "isRecommendHeartBeat" to isCalcMax, "powerThreshold" to bodyFat, "heartBeatThreshold" to maxBpm,
            "bmi" to slope, "bfr" to uid, "nation" to nation, "type" to type), avatarPart(avatar))
        // UserInfoMapper runs in both branches; only the binding to a screen differs.
        return if (lifecycleOwner == null) request.bindToHttpRequestListener(success_callback, fail_callback, UserInfoMapper)
        else request.bindToHttpRequestListener(success_callback, fail_callback, UserInfoMapper, lifecycleOwner)
    }

    /** Sends the sport value assessment answers; the answer holds the new power threshold. */
    fun updateUserProfile(answers: List<Answers>, resultCallback: (UserResp) -> Unit, errorCallback: (String, String) -> Unit, loadingDialogIml: LifecycleOwner): Disposable? =
        api.updateUserAnswers(answers).bindToHttpRequestListener(resultCallback, errorCallback, UserInfoMapper, loadingDialogIml)

    private fun profileParts(vararg fields: Pair<String, Any?>): HashMap<String, RequestBody> {
        val parts = HashMap<String, RequestBody>()
        // Each value becomes a text/plain part of its toString(); a Double 65.0 is sent as "65.0".
        fields.forEach { (key, value) ->
            if (value != null && value.toString().isNotEmpty()) parts[key] = RequestBody.create(MediaType.parse("text/plain"), value.toString())
        }
        return parts
    }

    private fun avatarPart(path: String?): MultipartBody.Part? {
        // Null or empty path means no photo part.
        if (path == null || path.isEmpty()) return null
        val file = File(path)
        // A path with no file behind it is treated like no photo.
        if (!file.exists()) return null
        return MultipartBody.Part.createFormData("photo", file.name, RequestBody.create(MediaType.parse("image/*"), file))
    }

    /**
     * mobile and smsCode are sent as given.
     */
    fun userCancel(mobile: String, smsCode: String, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.userCancel(mobile, smsCode).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /** Checks an SMS code without signing in. */
    fun validateCodeOnly(mobile: String, smsCode: String, onSuccess: () -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.validateCodeOnly(mobile, smsCode).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /** The user's weekly sport report. */
    fun weekly(callback: (WeeklyResp) -> Unit, failure: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.weekly().bindToHttpRequestListener(callback, failure, lifecycleOwner)

    // ---------------------------------------------------------------- app upgrade

    /**
     * The newest app version when there is one; it is cached and broadcast. With none, the
     * failure has code "999", which also clears the cached upgrade.
     */
    fun checkUpgrade(context: Context, isManual: Boolean, onSuccess: (UpgradeResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.checkUpgrade().bindToHttpRequestListener(onSuccess, ApiManagerCheckUpgradeErrorListener(onFail), ApiManagerCheckUpgradeMapper, lifecycleOwner)

    // ---------------------------------------------------------------- end of training

    /**
     * Uploads the summary of a finished training; the record change is broadcast and the user
     * data refreshed. A failure is also reported to analytics.
     */
    fun endTraining(trainingId: Long, courseId: Long, courseGroupId: Long, trainChartResp: TrainingDataChartResp, totalRankUserCount: Int, selfRank: Int, onSuccess: (TrainingEndResp) -> Unit, onFail: (String, String) -> Unit, requestActivity: LifecycleOwner, thisScoreTotal: Int = 0, trainRecordExtBean: com.fenlazo.support.bean.TrainRecordExtBean? = null): Disposable? {
        // trainingEndFields turns every numeric summary into decimal text; thisScoreTotal goes in
        // as score.
        val fields = trainingEndFields(trainingId, courseId, trainChartResp.calorie, trainChartResp.distance, trainChartResp.avgHeartbeat, trainChartResp.avgPower,
            trainChartResp.avgRpm, trainChartResp.avgSpeed, trainChartResp.duration, trainChartResp.maxHeartbeat, trainChartResp.maxPower, trainChartResp.maxRpm,
            trainChartResp.maxSpeed, trainChartResp.heartMap, trainChartResp.heartbeatArray, trainChartResp.powerMap, trainChartResp.powerArray, trainChartResp.rpmArray,
            totalRankUserCount, selfRank, thisScoreTotal)
        // Sent as text even when 0; directEndTraining sends no such field.
        fields["courseGroupId"] = courseGroupId.toString()
        // commonArray is already a String; expandMap and ext below are JSON-encoded because every
        // value of the map must be a String.
        fields["commonArray"] = trainChartResp.commonArray
        fields["expandMap"] = Gson().toJson(trainChartResp.expandMap)
        // Only added when a TrainRecordExtBean is given; otherwise the key is absent.
        trainRecordExtBean?.let { fields["ext"] = Gson().toJson(it) }
        // onFail is wrapped by EndTrainingInnerFailListener. EndTrainingMapper gets courseId,
        // courseGroupId and this manager, and its output is the TrainingEndResp onSuccess gets.
        return api.endTraining(fields).bindToHttpRequestListener(onSuccess, EndTrainingInnerFailListener(onFail), EndTrainingMapper(courseId, courseGroupId, this), requestActivity)
    }

    /** Ends a training without a result page (the user left); the record change is broadcast. */
    fun directEndTraining(trainingId: Long, courseId: Long, calorie: Double, distance: Double, avgHeartbeat: Int, avgPower: Int, avgRpm: Int, avgSpeed: Double, duration: Int, maxHeartbeat: Int, maxPower: Int, maxRpm: Int, maxSpeed: Double, heartMap: String, heartbeatArray: String, powerMap: String, powerArray: String, rpmArray: String, totalRankUserCount: Int, selfRank: Int, onSuccess: (TrainingEndResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner, thisScoreTotal: Int = 0): Disposable? {
        val fields = trainingEndFields(trainingId, courseId, calorie, distance, avgHeartbeat, avgPower, avgRpm, avgSpeed, duration, maxHeartbeat, maxPower, maxRpm,
            maxSpeed, heartMap, heartbeatArray, powerMap, powerArray, rpmArray, totalRankUserCount, selfRank, thisScoreTotal)
        // direct is 1 for an end without a result page; none of endTraining's chart extras are
        // added.
        fields["direct"] = "1"
        // onFail is passed unwrapped here, and ApiManagerDirectEndMapper takes EndTrainingMapper's
        // place.
        return api.endTraining(fields).bindToHttpRequestListener(onSuccess, onFail, ApiManagerDirectEndMapper(courseId, this), lifecycleOwner)
    }

    /**
     * Double.toString keeps a decimal point, so calorie 12.0 is sent as "12.0" and Int 0 as "0";
     * the String fields go through unchanged.
     */
    private fun trainingEndFields(trainingId: Long, courseId: Long, calorie: Double, distance: Double, avgHeartbeat: Int, avgPower: Int, avgRpm: Int, avgSpeed: Double, duration: Int, maxHeartbeat: Int, maxPower: Int, maxRpm: Int, maxSpeed: Double, heartMap: String, heartbeatArray: String, powerMap: String, powerArray: String, rpmArray: String, totalRankUserCount: Int, selfRank: Int, score: Int): HashMap<String, String> =
        hashMapOf("trainingId" to trainingId.toString(), "courseId" to courseId.toString(), "calorie" to calorie.toString(), "distance" to distance.toString(),
            "avgHeartbeat" to avgHeartbeat.toString(), "avgPower" to avgPower.toString(), "avgRpm" to avgRpm.toString(), "avgSpeed" to avgSpeed.toString(),
            "duration" to duration.toString(), "maxHeartbeat" to maxHeartbeat.toString(), "maxPower" to maxPower.toString(), "maxRpm" to maxRpm.toString(),
            "maxSpeed" to maxSpeed.toString(), "heartMap" to heartMap, "heartbeatArray" to heartbeatArray, "powerMap" to powerMap, "powerArray" to powerArray,
            "rpmArray" to rpmArray, "totalRankUserCount" to totalRankUserCount.toString(), "selfRank" to selfRank.toString(), "score" to score.toString())

    // ---------------------------------------------------------------- downloads

    /**
     * Downloads url into filePath. progress gets (bytes read, total bytes, done) on the main
     * thread; success or fail follows once the file is complete or the download broke off.
     */
    fun downloadFile(url: String, filePath: String, success: () -> Unit, fail: (Throwable?) -> Unit, progress: (Long, Long, Boolean) -> Unit, lifecycle: LifecycleOwner): Disposable? {
        // A Handler on the main looper turns messages sent from the IO thread into progress calls
        // on the main thread.
        val handler = ApiManagerDownloadHandler(progress, Looper.getMainLooper())
        // The map runs on the IO thread (subscribeOn below), so the whole copy happens off the
        // main thread.
        return (api.downloadFile(url).map { body ->
            val file = File(filePath)
            // Creates missing parent folders so FileOutputStream can open the path.
            file.parentFile?.mkdirs()
            // OkHttp reports -1 when the length is unknown; that -1 is then passed as the total in
            // every progress call.
            val total = body.contentLength()
            var read = 0L
            // use closes input and output even when reading or writing throws; the exception then
            // fails the Observable and reaches fail.
            body.byteStream().use { input ->
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        // Reads up to 8 KB per pass; read may return fewer bytes.
                        val count = input.read(buffer)
                        // -1 marks the end of the body.
                        if (count == -1) break
                        output.write(buffer, 0, count)
                        read += count
                        // One message per chunk: what 0, arg1 bytes so far, arg2 total, obj false.
                        // Example: a 20000-byte body gives at least three messages, the last with
                        // arg1 20000.
                        handler.sendMessage(Message.obtain(handler, 0, read.toInt(), total.toInt(), false))
                    }
                }
            }
            // Sent after both streams are closed, with obj true, so the done flag comes once the
            // file is complete.
            handler.sendMessage(Message.obtain(handler, 0, read.toInt(), total.toInt(), true))
            // The File is the Observable's value; success takes no argument, so it is not used.
            file
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
            .bindUntilEvent(lifecycle, Lifecycle.Event.ON_DESTROY)
            .subscribe({ success() }, { fail(it) })
    }

    // ---------------------------------------------------------------- medals

    fun getBadgeDetail(badgeId: Int, onSuccess: (BadgeDetailResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getBadgeDetail(badgeId).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /** The medal kinds (tabs of the medal screen). */
    fun getBadgeKinds(onSuccess: (ApiResponItemsResp<BadgeKindResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getBadgeKindList().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /** The medals of one kind. */
    fun getBadgeKinds(kindId: Long, onSuccess: (ApiResponItemsResp<BadgesKindItemResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getBadgeKinds(kindId).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * No parameters.
     */
    fun getBadgeRecord(onSuccess: (BadgeRecordResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getBadgeRecord().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * No parameters.
     */
    fun getBadgeRecordList(onSuccess: (ApiResponItemsResp<BadgesKindItemResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getBadgeRecordList().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    // ---------------------------------------------------------------- challenges (huodong)

    fun getHuodongApplyUsers(actId: Long, onSuccess: (ApiResponItemsResp<UserResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getHuodongApplyUsers(actId).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * Keyed by the challenge id.
     */
    fun getHuodongDetail(actId: Long, onSuccess: (HuodongResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getHuodongDetail(actId).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * The list passes through HuodongHotListMapper.
     */
    fun getHuodongHotList(onSuccess: (ApiResponItemsResp<HuodongResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getHuodongHotList().bindToHttpRequestListener(onSuccess, onFail, HuodongHotListMapper, lifecycleOwner)

    /** One page of challenges, all of them or those in state. */
    fun getHuodongList(state: Int?, pageNum: Int, pageSize: Int, onSuccess: (ApiResponItemsResp<HuodongResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getHuodongList(state, pageNum, pageSize).bindToHttpRequestListener(onSuccess, onFail, HuodongListMapper(pageNum, state), lifecycleOwner)

    /**
     * No parameters.
     */
    fun getMainTargetRemind(onSuccess: (MainTargetRemindResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getMainTargetRemind().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    // ---------------------------------------------------------------- chat room (IM)

    fun getImAccount(onSuccess: (ImAccountResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner? = null): Disposable? =
        if (lifecycleOwner == null) api.getImAccount().bindToHttpRequestListener(onSuccess, onFail)
        else api.getImAccount().bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * Keyed by the course id.
     */
    fun getImCourseDetail(courseId: Long, callback: (ImCourseDetailResp) -> Unit, failed: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getImCourseDetail(courseId).bindToHttpRequestListener(callback, failed, lifecycleOwner)

    /**
     * Without an owner the request is not tied to any screen.
     */
    fun getImHistoryMsg(courseId: Long, beginTime: Double, endTime: Double, onSuccess: (ApiResponItemsResp<com.fenlazo.support.bean.ImMsg>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner? = null): Disposable? =
        if (lifecycleOwner == null) api.getImHistoryMsg(courseId, beginTime, endTime).bindToHttpRequestListener(onSuccess, onFail)
        else api.getImHistoryMsg(courseId, beginTime, endTime).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    // ---------------------------------------------------------------- newcomers, NFC, pumps, devices

    fun getNewbeeMustSeeList(onSuccess: (ArrayList<NewbeeMustSeeResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getNewbeeMustSeeList().bindToHttpRequestListener(onSuccess, onFail, NewbeeMustSeeMapper, lifecycleOwner)

    /** The page an NFC tag of device sn leads to. */
    fun getNfcScheme(sn: String, onSuccess: (NfcSchemeResp) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getNfcScheme(sn).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /** The cheer (pump) points configured for a course of durationMinutes. */
    fun getPumpConfig(durationMinutes: Int, onSuccess: (ApiResponItemsResp<PumpsConfigResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getPumpConfig(durationMinutes).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /** The kinds of smart equipment (bike, treadmill, rowing machine...); isShowAll includes hidden ones. */
    fun getSmartDeviceList(isShowAll: Boolean, onSuccess: (ArrayList<SmartDeviceResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getSmartDeviceList(isShowAll).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)

    /**
     * Keyed by the device kind.
     */
    fun getSmartDeviceModelList(smartDeviceId: Long, onSuccess: (ArrayList<SmartDeviceModelResp>) -> Unit, onFail: (String, String) -> Unit, lifecycleOwner: LifecycleOwner): Disposable? =
        api.getSmartDeviceModelList(smartDeviceId).bindToHttpRequestListener(onSuccess, onFail, lifecycleOwner)
}
