/*
 * Keeps the app's local settings and account data in three SharedPreferenceUtils stores: userData
 * for the signed-in account, which logout wipes; appData for install-wide flags, pairings, push
 * tokens and the token; and videoCacheData for resuming a course video. One lazily built instance
 * is shared through manager and getManager(). The user id, nickname, token and paired device MACs
 * are read into fields once and then served from memory, so their setters must be used to keep
 * memory and storage in step. Many flag keys embed getUid(), which makes them per user. Video
 * history expires thirty minutes after the last recorded training time.
 */
package com.fenlazo.support.manager

import android.os.Build
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import com.clj.fastble.data.BleDevice
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.SportDataRespTmp
import com.fenlazo.support.api.resp.UserResp
import com.fenlazo.support.ble.bean.BikeBleDevice
import com.fenlazo.support.ble.bean.HeartRateBleDevice
import com.fenlazo.support.constant.AppConstants
import com.fenlazo.support.constant.UrlConstatns
import com.fenlazo.support.utils.AESUtil
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.SharedPreferenceUtils
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.utils.LorlavexSystem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar

/**
 * The constructor is private and the only instance is built by Holder, so every caller shares the
 * cached fields and the three stores below.
 */
class UserDataManager private constructor() {
    companion object {
        private const val SP_USER_DATA_NAME = "sp_user_data"
        /**
         * Name of the appData store; nothing in logout clears it, so values saved here outlive a
         * sign-out.
         */
        private const val SP_APP_DATA_NAME = "sp_app_data"

        private const val SP_VIDEO_CACHE_DATA_NAME = "sp_video_cache_data_name"//用于缓存视频播放数据，如播放历史进度等
        /**
         * Prefix of the per-course training snapshot key; the course id is appended after an
         * underscore, so course 42 uses "key_user_course_training_data_42".
         */
        private const val KEY_USER_COURSE_TRAINING_DATA = "key_user_course_training_data"

        /**
         * Built on first access through the lazy delegate; the JvmName makes the JVM getter
         * managerInstance(), which keeps it apart from the explicit getManager() below.
         */
        @JvmStatic
        @get:JvmName("managerInstance")
        val manager by lazy { UserDataManager.Holder.INSTANCE }

        /** The same instance as [manager], for callers that ask by method. */
        @JvmStatic
        fun getManager(): UserDataManager = manager
    }

    /**
     * INSTANCE is created when Holder is first touched, which only happens inside the manager
     * delegate, so construction and the init reads run once.
     */
    private object Holder {
        val INSTANCE = UserDataManager()
    }

    /**
     * Read from UrlConstatns once, on first use, and reused by every page URL fallback below.
     */
    private val serverHost: String by lazy {
        UrlConstatns.getHost()
    }

    /**
     * Built with SharedPreferenceUtils' no-argument constructor; this is the store that
     * clearAppSharedPreferences wipes at logout, so anything kept here belongs to the current
     * account.
     */
    private val userData by lazy {
        SharedPreferenceUtils()
    }
    /**
     * Holds the video resume data: last course id, last train time and train id, per-course
     * positions, is-live flags and training snapshots.
     */
    private val videoCacheData by lazy {
        SharedPreferenceUtils(SP_VIDEO_CACHE_DATA_NAME)
    }
    /**
     * Install-wide store for flags, device pairings, push tokens and the user token; logout leaves
     * it in place.
     */
    private val appData by lazy {
        SharedPreferenceUtils(SP_APP_DATA_NAME)
    }


    /**
     * In-memory copies filled in init; getUid() and getUserNickName() return these without reading
     * storage, so a value written to the store by any path other than the setters is not seen
     * until the next process start.
     */
    private var userIdCache: String = ""
    private var userNickNameCache: String = ""
    private var isPassQuest = true
    /**
     * Volatile so a MAC written by savePairBike or removePairBike on one thread is seen by
     * getPairBikeMac on another; that getter never falls back to storage.
     */
    @Volatile
    private var pairBikeMacCache: String = ""
    @Volatile
    private var pairHeartRateMacCache: String = ""
    private var umengDeviceToken = "" //友盟推送的device token
    /**
     * Memory copy of key_user_token in appData; because appData survives logout, logout has to
     * clear it explicitly through setToken("").
     */
    private var userToken = ""

    /**
     * Runs once when Holder builds the instance; touching appData and userData here forces both
     * lazy stores to be created. A missing key loads as an empty string, and the pass-quest flag
     * as true.
     */
    init {
        pairBikeMacCache = appData.getString("key_pair_bike_mac", "")
        pairHeartRateMacCache = appData.getString("key_pair_heart_rate_mac", "")
        userNickNameCache = userData.getString("key_user_nick_name", "")
        userIdCache = userData.getString("key_user_id", "")
        isPassQuest = userData.getBoolean("key_user_pass_quest", true)
        userToken = appData.getString("key_user_token", "")
    }


    /**
     * Kept in appData, so it is still available after logout.
     */
    fun getLastLoginName() = appData.getString("key_last_login_name", "")
    fun setLastLoginName(lastLoginName: String) = appData.saveString("key_last_login_name", lastLoginName)

    /** The remembered password is kept AES encrypted with ApiManager's key, never as plain text. */
    fun getLastLoginPwd() = appData.getString("key_last_login_password", "").let { if (it.isEmpty()) it else AESUtil.aesDecrypt(it, ApiManager.getInstance().aesKey) }
    /**
     * Encrypts with the same ApiManager key that getLastLoginPwd decrypts with, so the stored
     * value reads back only while that key stays the same. The getter skips decryption only when
     * the stored string is empty.
     */
    fun setLastLoginPwd(lastLoginPwd: String) = appData.saveString("key_last_login_password", AESUtil.aesEncrypt(lastLoginPwd, ApiManager.getInstance().aesKey))

    /**删除视频播放历史数据，例如删除播放时间，最后一次播放的课程id，某个课程的暂停数据等**/
    fun removeVideoPlayHistory(courseId: Long) {
        // Id 0 takes the removal branch of saveVideoPlayLastCourseId, which also deletes the last
        // train time, so getVideoPlayLastCourseId reports no history afterwards.
        this.saveVideoPlayLastCourseId(0)
        // The position is overwritten with 0 rather than removed, so getVideoPlayHistoryPosition
        // then returns 0, not its -1 default.
        this.saveVideoPlayHistoryPosition(courseId, 0)
        // A null observable deletes this course's JSON snapshot and clears the train time again.
        this.saveCourseTrainingData(courseId, null)
        // trainId 0 selects the removal branch, dropping this course's is-live flag and the single
        // shared last train id.
        this.saveVideoPlayLastCourseIdIsLive(courseId, false, 0)
    }

    /**获取某个课程是否是直播**/
    fun getVideoPlayLastCourseIdIsLive(courseId: Long): Boolean =
        videoCacheData.getBoolean(StringBuilder("key_video_history_last_course_id_is_live")
            .append(courseId).toString(), false)

    /**保存某个课程是直播播放**/
    fun saveVideoPlayLastCourseIdIsLive(courseId: Long, isLive: Boolean, trainId: Long) {
        // Only a positive trainId records anything; 0 or negative removes the is-live flag for
        // this course and the last train id, whatever isLive says.
        if (trainId > 0) {
            videoCacheData.saveBoolean(StringBuilder("key_video_history_last_course_id_is_live")
                .append(courseId).toString(), isLive)
            // This key does not include the course id, so only the most recent trainId is kept:
            // saving for course B after course A replaces A's train id. The StringBuilder with
            // nothing appended yields just the literal key.
            videoCacheData.saveLong(StringBuilder("key_video_history_last_train_id").toString(), trainId)
        } else {
            videoCacheData.remove(StringBuilder("key_video_history_last_course_id_is_live")
                .append(courseId).toString())
            videoCacheData.remove(StringBuilder("key_video_history_last_train_id").toString())
        }
    }

    /**最后一次课程训练时间**/
    private fun getVideoPlayLastTrainTime(): Long =
        videoCacheData.getLong("key_video_history_last_train_time", LorlavexSystem.currentTimeMillis())

    /**
     * Zero or negative deletes the key; the getter then falls back to the current time, which
     * makes an existing course id look freshly trained.
     */
    private fun saveVideoPlayLastTrainTime(timeMillis: Long) {
        if (timeMillis > 0) {
            videoCacheData.saveLong("key_video_history_last_train_time", timeMillis)
        } else {
            videoCacheData.remove("key_video_history_last_train_time")
        }
    }

    /**获取最后一次训练的训练ID**/
    fun getVideoPlayLastTrainId(): Long =
        videoCacheData.getLong("key_video_history_last_train_id", 0)

    /**判断是否有视屏播放历史数据**/
    fun getVideoPlayLastCourseId(onSuccessListener: (trainId: Long) -> Unit) {
        // The emitted empty string is only a trigger so the storage reads in map run on an io
        // thread; the result reaches the listener on the main thread, and nothing is returned to
        // the caller.
        Observable.just("").map {
            var courseId: Long = 0
            // 0 means no course was recorded; any value of 0 or less skips the expiry check and
            // yields 0.
            val lastCourseId: Long = videoCacheData.getLong("key_video_history_last_course_id", 0)
            if (lastCourseId > 0) {
                // The time getter defaults to now, so a course id saved without a train time
                // passes the check with a difference near zero and is returned.
                val lastTrainTime = getVideoPlayLastTrainTime()
                if (lastTrainTime > 0) {
                    //判断训练时间距离现在是否超过30分钟，如果是舍弃数据，否则返回
                    val timeDis = LorlavexSystem.currentTimeMillis() - lastTrainTime
                    // 1800 * 1000 = 1,800,000 ms, thirty minutes. Trained at T and asked at T + 31
                    // min: 1,860,000 > 1,800,000, so the history is deleted and 0 returned; at T +
                    // 29 min the course id is returned.
                    if (timeDis > 1800 * 1000) {
                        // Reading stale history deletes it as a side effect, including position,
                        // snapshot and is-live flag, so a later call also returns 0.
                        this.removeVideoPlayHistory(lastCourseId)//删除数据
                    } else {
                        courseId = lastCourseId
                    }
                }
            }
            return@map courseId
        }.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The value passed on is the course id, or 0 when there is no fresh history.
                onSuccessListener.invoke(it)
            }, {
                // Any error during the read becomes 0, so callers cannot tell a failure from an
                // empty history.
                onSuccessListener.invoke(0)
            })
    }

    /**保存最后一次播放的课程ID**/
    fun saveVideoPlayLastCourseId(courseId: Long) {
        // A positive id stamps the current time as the last train time before storing the id; 0 or
        // negative removes both keys, so through this method the two appear and disappear
        // together.
        if (courseId > 0) {
            this.saveVideoPlayLastTrainTime(LorlavexSystem.currentTimeMillis())
            videoCacheData.saveLong("key_video_history_last_course_id", courseId)
        } else {
            this.saveVideoPlayLastTrainTime(0)
            videoCacheData.remove("key_video_history_last_course_id")
        }
    }

    /**保存视频播放进度**/
    fun saveVideoPlayHistoryPosition(courseId: Long, position: Int) {
        // One key per course, e.g. "key_video_history_position_42"; reading a course never saved
        // returns -1.
        videoCacheData.saveInt("key_video_history_position_$courseId", position)
    }

    /**获取视频播放进度**/
    fun getVideoPlayHistoryPosition(courseId: Long): Int =
        videoCacheData.getInt("key_video_history_position_$courseId", -1)

    fun setHasDaySignHistory(){
        // isUserData false puts this flag in appData, so it survives logout; the same holds for
        // every helper call in this group that passes false.
        this.saveBoolean("key_user_has_day_sign_history", true, false)
    }

    fun setUserDoCollect(hasCollect: Boolean){
        // Stored per install, not per user, since the key carries no user id.
        this.saveBoolean("key_user_has_collect_history", hasCollect, false)
    }

    fun setLastEndTraining(endTime: Long){
        // getLastEndTraining returns 0 until a value is saved here.
        this.saveLong("key_last_end_training_time", endTime, false)
    }

    fun getLastEndTraining(): Long {
        return this.getLong("key_last_end_training_time", 0, false)
    }

    fun isHasCollectHistory(): Boolean{
       return this.getBoolean("key_user_has_collect_history", false, false)
    }

    fun isAgreePrivacyPolicy(): Boolean{
        return this.getBoolean("key_agree_privacy_policy", false, false)
    }

    fun setAgreePrivacyPolicy(){
        this.saveBoolean("key_agree_privacy_policy", true, false)
    }

    fun isHasDaySignHistory(): Boolean{
        return this.getBoolean("key_user_has_day_sign_history", false, false)
    }

    fun setShowSportValueDialog() {
        // Passes true, so this flag lives in userData and is wiped at logout;
        // getIsShowSportValueDialog then reads false again until it is set.
        this.saveBoolean("key_user_show_dialog", true, true)
    }

    fun isNeedShowWolaiFatScaleUseGuild(): Boolean {
        // Defaults to true, so the guide counts as needed until setHasShowWolaiFatScaleUseGuild
        // writes false.
        return this.getBoolean("key_need_show_wolai_fat_scale_guide", true, false)
    }

    fun setHasShowWolaiFatScaleUseGuild() {
        this.saveBoolean("key_need_show_wolai_fat_scale_guide", false, false)
    }

    fun setLastShowGoPlanTime(endTime: Long){
        this.saveLong("key_show_go_plan", endTime, false)
    }

    /**
     * Reads the key written by setLastShowGoPlanTime; 0 when never saved.
     */
    fun getInDayShowGoPlanTime(): Long {
        return this.getLong("key_show_go_plan", 0, false)
    }

    fun setShowBannerTime(endTime: Long){
        this.saveLong("key_show_home_banner", endTime, false)
    }

    fun getShowBannerTime(): Long {
        return this.getLong("key_show_home_banner", 0, false)
    }

    fun getIsShowSportValueDialog() = this.getBoolean("key_user_show_dialog", false, true)

    fun setHasShowWxPayChangeeNotice() {
        this.saveBoolean("key_has_show_wx_pay_change_notice", true, false)
    }

    fun isHasShowWxPayChangeNotice(): Boolean {
        return this.getBoolean("key_has_show_wx_pay_change_notice", false, false)
    }

    fun setNeedShowNotificationQuest() {
        // Kept in userData, so logout resets isNeedShowNotificationQuest to false.
        this.saveBoolean("key_need_show_notification_quest", true, true)
    }

    fun isNeedShowNotificationQuest(): Boolean {
        return this.getBoolean("key_need_show_notification_quest", false, true)
    }

    fun saveUserAddress(aid: Long) {
        // The address id is in userData and is cleared at logout; getUserAddress then returns 0.
        this.saveLong("key_user_address", aid, true)
    }

    fun getUserAddress(): Long {
        return this.getLong("key_user_address", 0, true)
    }


    /**最后一次课程训练数据**/
    fun saveCourseTrainingData(courseId: Long, ob: Observable<SportDataRespTmp>?) {
        // Same key layout that getCourseTrainingData reads, e.g. course 42 maps to
        // "key_user_course_training_data_42".
        val key = StringBuilder(KEY_USER_COURSE_TRAINING_DATA).append('_').append(courseId).toString()
        // null is the delete request: the snapshot and the last train time are both removed.
        if (ob == null) {
            this.saveVideoPlayLastTrainTime(0)
            videoCacheData.remove(key)
        } else {
            // Nothing runs until the subscribe below; then each item the source emits is, on an io
            // thread, stamped with the current train time, serialised to JSON with Gson and
            // written over the previous snapshot for this course. Both subscribe callbacks are
            // empty, so the caller gets no result or error back.
            ob.map {
                // Refreshing the train time here restarts the thirty-minute window checked by
                // getVideoPlayLastCourseId each time a snapshot is written.
                this.saveVideoPlayLastTrainTime(LorlavexSystem.currentTimeMillis())
                val gson = Gson()
                val json = gson.toJson(it)
                videoCacheData.saveString(key, json)
                it
            }.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                }, {
                })
        }
    }

    /**最后一次课程训练数据**/
    fun getCourseTrainingData(courseId: Long, onSuccessListener: (data: SportDataRespTmp) -> Unit, onFailListener: (msg: String) -> Unit) {
        // The key is computed up front and the read and parse happen in map on an io thread;
        // exactly one of the two listeners is then called on the main thread.
        Observable.just(StringBuilder(KEY_USER_COURSE_TRAINING_DATA).append('_').append(courseId).toString())
            .map { key ->
                val jsonCache = videoCacheData.getString(key, "")
                var data: SportDataRespTmp? = null
                // An empty or missing snapshot becomes an error, so onFailListener receives
                // "异常-->no cache".
                if (TextUtils.isEmpty(jsonCache)) {
                    throw NullPointerException("no cache")
                } else {
                    // The catch rethrows unchanged, so a malformed snapshot also reaches
                    // onFailListener with Gson's message.
                    try {
                        val gson = Gson()
                        // The anonymous TypeToken subclass captures SportDataRespTmp as the target
                        // type for fromJson.
                        val type = object : TypeToken<SportDataRespTmp>() {}.type
                        data = gson.fromJson<SportDataRespTmp>(jsonCache, type)
                    } catch (e: Exception) {
                        throw e
                    }
                }
                // RxJava 2 rejects a null from map with a NullPointerException, so a snapshot that
                // parses to null ends in onFailListener rather than the success branch.
                data
            }
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it != null) {
                    onSuccessListener.invoke(it)
                } else {
                    onFailListener.invoke("读取数据null")
                }
            }, {
                // Receives the throwable's localized message after the "异常-->" prefix; a throwable
                // without one yields "异常-->null".
                onFailListener.invoke("异常-->${it?.localizedMessage}")
            })
    }

    fun isLastVideoRankIsScoreRank(): Boolean {
        // Defaults to true, so score ranking is assumed until setLastVideoRankIsScoreRank stores
        // false.
        return appData.getBoolean("key_last_video_rank_is_score", true)
    }

    fun setLastVideoRankIsScoreRank(isScore: Boolean) {
        appData.saveBoolean("key_last_video_rank_is_score", isScore)
    }

    fun setDeviceId(deviceId: String){
        // Stored in userData, so logout erases the saved device id along with the account data.
        userData.saveString("deviceId", deviceId)
    }

    fun getDeviceId(): String{
        return userData.getString("deviceId", "")
    }

    fun isPopActivityHasShown(popActivityId: Int, cacheKeyAddUserId: Boolean = false): Boolean {
        // With cacheKeyAddUserId the key carries the current uid: uid "7" and activity 3 give
        // "key_pop_act_shown_7_3", without it "key_pop_act_shown_3". The getter and setter must be
        // called with the same flag to address the same key.
        val key = if (cacheKeyAddUserId) {
            StringBuilder("key_pop_act_shown_").append(getUid()).append('_').append(popActivityId).toString()
        } else {
            StringBuilder("key_pop_act_shown_").append(popActivityId).toString()
        }
        return appData.getBoolean(key, false)
    }

    fun setPopActivityHasShown(popActivityId: Int, cacheKeyAddUserId: Boolean = false) {
        // Same key rules as isPopActivityHasShown; the flag is only ever written as true.
        val key = if (cacheKeyAddUserId) {
            StringBuilder("key_pop_act_shown_").append(getUid()).append('_').append(popActivityId).toString()
        } else {
            StringBuilder("key_pop_act_shown_").append(popActivityId).toString()
        }
        appData.saveBoolean(key, true)
    }

    /**
     * The key joins device and firmware ids, e.g. device 5 and firmware "v2" give
     * "key_ota_firmware_5_v2", so each firmware is remembered separately per bound device.
     */
    fun isOtaFirmwareHasShown(bindDeviceId: Long, targetFirmwareId: String): Boolean =
        appData.getBoolean(StringBuilder("key_ota_firmware_").append(bindDeviceId).append('_').append(targetFirmwareId).toString(), false)

    fun setOtaFirmwareHasShown(bindDeviceId: Long, targetFirmwareId: String) {
        appData.saveBoolean(StringBuilder("key_ota_firmware_").append(bindDeviceId).append('_').append(targetFirmwareId).toString(), true)
    }

    fun isHasPairedBike(): Boolean {
        // Checks the in-memory MAC, so it reflects savePairBike and removePairBike at once without
        // a storage read.
        return !TextUtils.isEmpty(getPairBikeMac())
    }

    fun isHasPairedHeartRate(): Boolean {
        return !TextUtils.isEmpty(getPairHeartRateMac())
    }

    fun saveShareImage(shareImageUrl: String) {
        appData.saveString("key_app_train_data_share_image", shareImageUrl)
    }

    fun getShareImage(): String {
        return appData.getString("key_app_train_data_share_image", "")
    }

    /** 当前连接的跳绳名称  */
    fun saveLastConnectFl(flBleDevice: BleDevice) {
        // Saves both MAC and name; getLastConnectFl reads only the name back.
        appData.saveString("key_pair_fl_mac", flBleDevice.mac)
        appData.saveString("key_pair_fl_name", flBleDevice.name)
    }

    /** 当前连接的跳绳名称  */
    fun getLastConnectFl(): String? {
        return appData.getString("key_pair_fl_name")
    }

    /** 当前连接的腕力球名称  */
    fun saveLastConnectWristBall(wristballBleDevice: BleDevice) {
        appData.saveString("key_pair_wristball_mac", wristballBleDevice.mac)
        appData.saveString("key_pair_wristball_name", wristballBleDevice.name)
    }

    /** 当前连接的腕力球名称  */
    fun getLastConnectWristBall(): String? {
        return appData.getString("key_pair_wristball_name")
    }

    fun saveLastShareTrainResult(value: Int) {
        appData.saveInt("ShareTrainResult", value)
    }

    fun getLastShareTrainResult(): Int {
        // -1 means no share result was saved.
        return appData.getInt("ShareTrainResult", -1)
    }

    fun savePairBike(bikeBleDevice: BikeBleDevice) {
        // Delegates to the name and MAC overload, which also updates the cached MAC.
        savePairBike(bikeBleDevice.name, bikeBleDevice.mac)
    }

    fun savePairBike(bikeName: String, bikeMac: String) {
        // The cache is updated before storage so getPairBikeMac returns the new MAC at once.
        pairBikeMacCache = bikeMac
        appData.saveString("key_pair_bike_name", bikeName)
        appData.saveString("key_pair_bike_mac", bikeMac)
    }

    fun removePairBike() {
        // Writes empty strings instead of removing keys; isHasPairedBike tests for emptiness, so
        // both forms read as unpaired, and init reloads the empty MAC on the next start.
        pairBikeMacCache = ""
        appData.saveString("key_pair_bike_name", "")
        appData.saveString("key_pair_bike_mac", "")
    }

    fun getPairBikeName(): String {
        // Unlike the MAC, the name is read from storage on each call.
        return appData.getString("key_pair_bike_name")
    }

    fun getPairBikeMac(): String {
        return pairBikeMacCache
    }

    fun savePairHeartRate(heartRateBleName: String?, heartRateBleMac: String) {
        // A null or empty name is replaced by the MAC, so getPairHeartRateName does not come back
        // empty for a device paired this way.
        if (TextUtils.isEmpty(heartRateBleName)) {
            appData.saveString("key_pair_heart_rate_name", heartRateBleMac)
        } else {
            // isEmpty returned false, so the name is non-null and non-empty here.
            appData.saveString("key_pair_heart_rate_name", heartRateBleName!!)
        }

        // Cache first, then storage, as for the bike.
        pairHeartRateMacCache = heartRateBleMac
        appData.saveString("key_pair_heart_rate_mac", heartRateBleMac)
    }

    fun savePairHeartRate(heartRateBleDevice: HeartRateBleDevice) {
        savePairHeartRate(heartRateBleDevice.name, heartRateBleDevice.mac)
    }

    fun removePairHeartRate() {
        // Empties both the cache and the stored name and MAC; isHasPairedHeartRate then returns
        // false.
        pairHeartRateMacCache = ""
        appData.saveString("key_pair_heart_rate_name", "")
        appData.saveString("key_pair_heart_rate_mac", "")
    }

    fun getPairHeartRateName(): String {
        // Read from storage on each call; the MAC comes from the cache.
        return appData.getString("key_pair_heart_rate_name")
    }

    fun getPairHeartRateMac(): String {
        return pairHeartRateMacCache
    }

    /**
     * Resets the name and id caches and wipes the whole userData store; appData and videoCacheData
     * are left alone, which is why logout clears the appData token separately.
     */
    private fun clearAppSharedPreferences() {
        userNickNameCache = ""
        userIdCache = ""
        userData.clear()
    }

    fun saveIqiyiPackageName(packageName: String) {
        appData.saveString("key_iqiyi_package_name", packageName)
    }

    fun getIqiyiPackageName(): String {
        return appData.getString("key_iqiyi_package_name")
    }

    /**
     * defValue is used only when no position was saved; both coordinates are written together by
     * saveFloatWindowPoint.
     */
    fun getFloatWindowX(defValue: Int): Int = appData.getInt("key_float_window_x", defValue)

    fun getFloatWindowY(defValue: Int): Int = appData.getInt("key_float_window_y", defValue)

    /**
     * let here only groups the two writes; the function returns Unit.
     */
    fun saveFloatWindowPoint(x: Int, y: Int): Unit = let {
        appData.saveInt("key_float_window_x", x)
        appData.saveInt("key_float_window_y", y)
    }

    //region 用户数据相关
    fun getAge(): Int {
        // Puts the stored birthday, or its default, into a Calendar and lets
        // AppNumValueUtils.calculateAge work out the age; any exception on the way yields 17.
        val calendar = Calendar.getInstance()
        try {
            calendar.timeInMillis = getUserBirthDay()
            return AppNumValueUtils.calculateAge(calendar)
        } catch (e: Exception) {
            return 17;
        }

    }

    fun setUserRegTime(regTime: Long) {
        userData.saveLong("key_user_reg_time", regTime)
    }

    fun getUserRegTime(): Long {
        // A fixed default is returned when no registration time was saved.
        return userData.getLong("key_user_reg_time", 1451577601000L)
    }

    fun isVip(): Boolean {
        return userData.getBoolean("key_user_is_vip", false)
    }

    fun setIsVip(isVip: Boolean) {
        userData.saveBoolean("key_user_is_vip", isVip)
    }

    fun setUserNickName(nickName: String?) {
        // null is stored as an empty string, so cache and store never hold null.
        val newName = nickName ?: ""
        userNickNameCache = newName
        userData.saveString("key_user_nick_name", newName)
    }

    fun getUserNickName(): String {
        return userNickNameCache
    }

    fun getIsPassQuest(): Boolean {
        // Reads storage on each call and defaults to true.
        return userData.getBoolean("key_user_pass_quest", true)
    }

    fun setIsPassQuest(pass: Boolean) {
        userData.saveBoolean("key_user_pass_quest", pass)
    }

    fun setLogin(isLogin: Boolean) {
        // In userData, so the flag also disappears when logout clears that store.
        userData.saveBoolean("key_user_is_login", isLogin)
    }

    fun isLogin(): Boolean {
        return userData.getBoolean("key_user_is_login", false)
    }

    fun isShowMsgIndicator(): Boolean {
        return userData.getBoolean("is_show_msg_indicator", false)
    }

    fun setShowMsgIndicator(isShow: Boolean) {
        userData.saveBoolean("is_show_msg_indicator", isShow)
    }

    fun setUid(uid: String) {
        // Cache first, so getUid() and every uid-based key built after this call use the new id.
        userIdCache = uid
        userData.saveString("key_user_id", uid)
    }

    fun setUid(uid: Int) {
        // Stored as the decimal string, e.g. 123 becomes "123".
        setUid(uid.toString())
    }

    fun getUid(): String {
        // Returns "" until an id is set; keys built from it then lack the id part, e.g.
        // "isEduDialogShow_" alone.
        return userIdCache
    }

    fun getCourseSharePageUrl(courseId: Long): String {
        // The config value for PAGE_COURSE_SHARE, or the host-based fallback, always gets
        // "?courseId=" and the id appended, e.g. course 42 ends in "?courseId=42".
        return SysConfigManager.getManager().getValueByCode("PAGE_COURSE_SHARE", StringBuilder(serverHost).append("trainingpage/share").toString()) + "?courseId=$courseId"
    }

    fun getContactUsPhone(): String {
        // The config code DATA_CS_MOBILE is looked up with a fixed fallback number.
        return SysConfigManager.getManager().getValueByCode("DATA_CS_MOBILE", "4000000000")
    }

    fun getFindTrainPageUrl(): String {
        // Each page URL here follows one pattern: look up a config code in SysConfigManager and
        // pass serverHost plus a fixed path as the fallback.
        return SysConfigManager.getManager().getValueByCode("PAGE_DISCOVER_TRAIN", StringBuilder(serverHost).append("trainingpage/index").toString())
    }

    fun getFindProductPageUrl(): String {
        return SysConfigManager.getManager().getValueByCode("PAGE_DISCOVER_PRODUCT", StringBuilder(serverHost).append("trainingpage/product").toString())
    }

    fun getUserServicePolicy(): String {
        return SysConfigManager.getManager().getValueByCode("PAGE_SERVICE_POLICY", StringBuilder(serverHost).append("static/xieyi/servicepolicy.html").toString())
    }

    fun getVipServicePolicy(): String {
        return SysConfigManager.getManager().getValueByCode("PAGE_VIP_SERVICE_POLICY", StringBuilder(serverHost).append("static/xieyi/vipservicepolicy.html").toString())
    }

    fun getAutoServicePolicy(): String {
        // The fallback path already carries a query parameter.
        return SysConfigManager.getManager().getValueByCode("VIP_CONTRACT_H5", StringBuilder(serverHost).append("ysol440/agreement?_translucent=translucent").toString())
    }

    fun getUserAvatar(): String {
        return userData.getString("key_user_avatar", "")
    }

    fun setUserAvatar(userAvatar: String) {
        userData.saveString("key_user_avatar", userAvatar)
    }

    fun getUserMobile(): String {
        return userData.getString("key_user_mobile_phone", "")
    }

    fun setUserMobile(userMobile: String) {
        userData.saveString("key_user_mobile_phone", userMobile)
    }

    fun getUserCoin(): Double {
        // 0.0 when no coin value is saved.
        return userData.getDouble("key_user_coin", 0.0)
    }

    fun setUserCoin(userCoin: Double) {
        userData.saveDouble("key_user_coin", userCoin)
    }

    fun getUserMaxHeartBeat(): Int {
        // Default 180, then passed through getLegalMaxHeartRate on every read; the setter stores
        // values unchecked, so the adjustment happens only here.
        val value = userData.getInt("key_user_max_heart_rate", 180)
        return AppNumValueUtils.getLegalMaxHeartRate(value)
    }

    fun setUserMaxHeartBeat(maxHeartBeat: Int) {
        userData.saveInt("key_user_max_heart_rate", maxHeartBeat)
    }

    fun getUserMaxPower(): Int {
        // Same pattern as the heart rate: default 140, adjusted by getLegalMaxPower on read,
        // stored unchecked.
        val value = userData.getInt("key_user_max_power", 140)
        return AppNumValueUtils.getLegalMaxPower(value)
    }

    fun setUserMaxPower(maxPower: Int) {
        userData.saveInt("key_user_max_power", maxPower)
    }

    fun setUserWeight(weight: Double) {
        userData.saveDouble("key_user_weight", weight)
    }

    fun getUserWeight(): Double {
        // 60.0 is returned until a weight is saved.
        return userData.getDouble("key_user_weight", 60.0)
    }

    fun setClickMedal(isClick: Boolean) {
        // In appData, not userData, so the medal flag survives logout.
        appData.saveBoolean("key_user_click_medal", isClick)
    }

    fun getClickMedal(): Boolean {
        return appData.getBoolean("key_user_click_medal", false)
    }

    fun setSportIndex(pos: Int) {
        appData.saveInt("key_sport_index", pos)
    }

    fun getSportIndex(): Int {
        return appData.getInt("key_sport_index", 0)
    }

    fun setSkipCoachWeChat(coachId: Int, isSkip: Boolean) {
        // One key per coach id, e.g. coach 9 uses "key_add_coach_wechat_9".
        appData.saveBoolean("key_add_coach_wechat_$coachId", isSkip)
    }

    fun getIsSkipCoachWeChat(coachId: Int): Boolean {
        return appData.getBoolean("key_add_coach_wechat_$coachId", false)
    }

    fun setUserHeight(height: Int) {
        userData.saveInt("key_user_height", height)
    }

    fun getUserHeight(): Int {
        // 170 is returned until a height is saved.
        return userData.getInt("key_user_height", 170)
    }

    fun getUserSn(): String {
        return userData.getString("key_user_sn", "")
    }

    fun setUserSn(sn: String) {
        userData.saveString("key_user_sn", sn)
    }

    fun setUserBFR(bfr: Double) {
        userData.saveDouble("key_user_bfr", bfr)
    }

    fun getUserBFR(): Double {
        return userData.getDouble("key_user_bfr", 0.0)
    }

    fun setUserBMI(bmi: Double) {
        userData.saveDouble("key_user_bmi", bmi)
    }

    fun getUserBMI(): Double {
        // 20.8 until a BMI is saved.
        return userData.getDouble("key_user_bmi", 20.8)
    }

    fun setShowHint(isShow: Boolean) {
        userData.saveBoolean("ShowHint", isShow)
    }

    fun isShowHint(): Boolean {
        // Defaults to true, so hints show until setShowHint(false).
        return userData.getBoolean("ShowHint", true)
    }

    fun getUserBirthDay(): Long {
        // Falls back to a fixed timestamp when no birthday is stored, which is what getAge and
        // getUserBirthDayStr see in that case.
        return userData.getLong("key_user_birthDay", 631123200000L)
    }

    fun getUserBirthDayStr(): String {
        // Formatted by TimeUtils.formatMillisecondsToDate from the stored or default birthday.
        return TimeUtils.formatMillisecondsToDate(getUserBirthDay())
    }

    fun setUserBirthDay(milliSeconds: Long) {
        userData.saveLong("key_user_birthDay", milliSeconds)
    }

    fun setUserIsMan(isMan: Boolean) {
        userData.saveBoolean("key_user_is_man", isMan)
    }

    fun getUserIsMan(): Boolean {
        // Defaults to false, so with nothing stored getUserIsWoman returns true.
        return userData.getBoolean("key_user_is_man", false)
    }

    fun getUserIsWoman(): Boolean {
        return !getUserIsMan()
    }

    fun setIgnoreVersionName(ignoreVersionName: String) {
        userData.saveString("key_ignore_version_name", ignoreVersionName)
    }

    fun getIgnoreVersionName(): String {
        return userData.getString("key_ignore_version_name", "")
    }

    //endregion
    //region 本地设置
    fun setLocalDanmuOpen(isOpen: Boolean) {
        // Saves the switch and logs a button click event whose label depends on the new state.
        appData.saveBoolean("isDanmuOpen", isOpen)
        if (isOpen) {
            LorlavexEventUtils.addButtonClickEvent("课中-弹幕-开")
        } else {
            LorlavexEventUtils.addButtonClickEvent("课中-弹幕-关")
        }
    }

    fun isAlertOpenFloatShown(): Boolean {
        // Per user: the key ends with the current uid.
        return appData.getBoolean("isAlertOpenFloatShown_" + getUid(), false)
    }

    fun setAlertOpenFloatShown() {
        appData.saveBoolean("isAlertOpenFloatShown_" + getUid(), true)
    }

    fun isAlertInFreeOpenFloatShown(str: String): Boolean {
        // The caller's string is appended as is, so each distinct string gets its own flag.
        return appData.getBoolean("isAlertInFreeOpenFloatShown_" + str, false)
    }

    fun setAlertInFreeOpenFloatShown(str: String) {
        appData.saveBoolean("isAlertInFreeOpenFloatShown_" + str, true)
    }

    fun setEduDialogShow() {
        appData.saveBoolean("isEduDialogShow_" + getUid(), true)
    }

    fun getEduDialogShow(): Boolean {
        return appData.getBoolean("isEduDialogShow_" + getUid(), false)
    }

    fun setEndServiceShow(bannerId: Int) {
        appData.saveBoolean("isEndServiceShow_" + getUid() + "_" + bannerId, true)
    }

    fun getEndServiceShow(bannerId: Int): Boolean {
        return appData.getBoolean("isEndServiceShow_" + getUid() + "_" + bannerId, false)
    }

    fun setVipEndServiceShow(bannerId: Int) {
        appData.saveBoolean("isVipEndServiceShow_" + getUid() + "_" + bannerId, true)
    }

    fun getVipEndServiceShow(bannerId: Int): Boolean {
        return appData.getBoolean("isVipEndServiceShow_" + getUid() + "_"
                + bannerId, false)
    }

    fun setConsumeBurnDialogShow(watchRecordId: Long,per: Double) {
        // The key joins uid and the Double's string form, e.g. uid "7" and per 0.5 give
        // "isConsumeBurnDialogShow_7_0.5"; the stored value is the watch record id, which the
        // getter returns, or 0.
        appData.saveLong("isConsumeBurnDialogShow_" + getUid() + "_"+per, watchRecordId)
    }

    fun getConsumeBurnDialogShow(per: Double): Long {
        return appData.getLong("isConsumeBurnDialogShow_" + getUid() + "_"+per, 0)
    }

    fun setReadBurnNotice(type: Int = 1) {
        // Type 1 uses the key without a type part; any other type puts the type before the uid,
        // e.g. type 2 and uid "7" give "isReadBurnNotice_2_7" versus "isReadBurnNotice_7" for type
        // 1. getReadBurnNotice builds the same keys.
        if(type == 1){
            appData.saveBoolean("isReadBurnNotice_" + getUid(), true)
        }else{
            appData.saveBoolean("isReadBurnNotice_" +type +"_"+ getUid(), true)
        }

    }

    fun getReadBurnNotice(type: Int = 1): Boolean {
        return if (type ==1){
            appData.getBoolean("isReadBurnNotice_" + getUid(), false)
        }else{
            appData.getBoolean("isReadBurnNotice_"+type +"_"+ getUid(), false)
        }
    }

    fun setReadBurnEduNotice() {
        appData.saveBoolean("isReadBurnEduNotice_" + getUid(), true)
    }

    fun getReadBurnEduNotice(): Boolean {
        return appData.getBoolean("isReadBurnEduNotice_" + getUid(), false)
    }

    fun setReadBurnCheckBodyNotice() {
        appData.saveBoolean("isReadBurnCheckBodyNotice_" + getUid(), true)
    }

    fun getReadBurnCheckBodyNotice(): Boolean {
        return appData.getBoolean("isReadBurnCheckBodyNotice_" + getUid(), false)
    }

    fun setSelectHIITDevice(deviceId: Int) {
        // Per user; getSelectHIITDevice returns -1 until a device is chosen.
        appData.saveInt("selectHIITDevice_" + getUid(), deviceId)
    }

    fun getSelectHIITDevice(): Int {
        return appData.getInt("selectHIITDevice_" + getUid(), -1)
    }

    fun isLocalImOpen(): Boolean {
        // Defaults to true.
        return appData.getBoolean("isImOpen", true)
    }

    fun setLocalImOpen(isOpen: Boolean) {
        appData.saveBoolean("isImOpen", isOpen)
        // Logs a click event labelled with the new state after saving, as setLocalDanmuOpen does.
        if (isOpen) {
            LorlavexEventUtils.addButtonClickEvent("课中-Im-开")
        } else {
            LorlavexEventUtils.addButtonClickEvent("课中-Im-关")
        }
    }

    fun isLocalDanmuOpen(): Boolean {
        // Defaults to true, so danmu counts as open until switched off.
        return appData.getBoolean("isDanmuOpen", true)
    }

    fun setFirstLoginShowGuide() {
        // One-way flag: only true is written, and the getter defaults to false.
        appData.saveBoolean("isFirstLoginShowGuide", true)
    }

    fun isFirstLoginShowGuide(): Boolean {
        return appData.getBoolean("isFirstLoginShowGuide", false)
    }

    fun setFirstVideoShowGuide() {
        appData.saveBoolean("isFirstVideoShowGuide", true)
    }

    fun isSkipLocalMessageOpen(): Boolean {
        return appData.getBoolean("isSkipLocalMessageOpen", false)
    }

    fun setSkipLocalMessageOpen() {
        appData.saveBoolean("isSkipLocalMessageOpen", true)
    }

    fun isJoinedAct(): Boolean {
        return appData.getBoolean("isJoinedAct", false)
    }

    fun setJoinedAct() {
        appData.saveBoolean("isJoinedAct", true)
    }

    fun isFirstInAct(): Boolean {
        return appData.getBoolean("isFirstInAct", true)
    }

    fun setNotFirstInAct() {
        appData.saveBoolean("isFirstInAct", false)
    }

    fun isFirstVideoShowGuide(): Boolean {
        return appData.getBoolean("isFirstVideoShowGuide", false)
    }

    fun setFirstShowWearPhoneDialog() {
        // Writes false; isFirstShowWearPhoneDialog defaults to true, so it returns true only until
        // this is called.
        appData.saveBoolean("isFirstShowWearPhone", false)
    }

    fun isFirstVideoShowCoachTip(): Boolean {
        return appData.getBoolean("isFirstVideoShowCoachTip", true)
    }

    fun setFirstVideoShowCoachTip() {
        appData.saveBoolean("isFirstVideoShowCoachTip", false)
    }

    fun isFirstVideoShowCoachDialog(): Boolean {
        return appData.getBoolean("isFirstVideoShowCoachDialog", true)
    }

    fun setFirstVideoShowCoachDialog() {
        appData.saveBoolean("isFirstVideoShowCoachDialog", false)
    }

    fun isFirstShowWearPhoneDialog(): Boolean {
        return appData.getBoolean("isFirstShowWearPhone", true)
    }

    fun setCloseHomeAd() {
        appData.saveBoolean("isCloseHomeAd", true)
    }

    fun isFirstShowHiitTip(userId: String): Boolean {
        // The user id is appended with no separator, e.g. "7" gives "isFirstShowHiitTip7"; the
        // flag defaults to true and setFirstShowHiitTip writes false.
        return appData.getBoolean("isFirstShowHiitTip" + userId, true)
    }

    fun setFirstShowHiitTip(userId: String) {
        appData.saveBoolean("isFirstShowHiitTip" + userId, false)
    }

    fun isFirstShowHiitNewUserDialog(): Boolean {
        return appData.getBoolean("isFirstShowHiitNewUserDialog", true)
    }

    fun setFirstShowHiitNewUserDialog() {
        appData.saveBoolean("isFirstShowHiitNewUserDialog", false)
    }

    fun isFirstOriginTwelveTip(userId: String): Boolean {
        return appData.getBoolean("isFirstOriginTwelveTip" + userId, true)
    }

    fun setFirstOriginTwelveTip(userId: String) {
        appData.saveBoolean("isFirstOriginTwelveTip" + userId, false)
    }

    fun isFirstOriginAllCourseTip(userId: String): Boolean {
        return appData.getBoolean("isFirstOriginAllCourseTip" + userId, true)
    }

    fun setFirstOriginAllCourseTip(userId: String) {
        appData.saveBoolean("isFirstOriginAllCourseTip" + userId, false)
    }

    fun isFirstOriginCollectCourseTip(): Boolean {
        return appData.getBoolean("isFirstOriginCollectCourseTip" + userId, true)
    }

    fun setFirstOriginCollectCourseTip(userId: String) {
        appData.saveBoolean("isFirstOriginCollectCourseTip" + userId, false)
    }

    fun isFirstComeHeartbeatRun(userId: String): Boolean {
        return appData.getBoolean("isFirstComeHeartbeatRun" + userId, true)
    }

    fun setFirstComeHeartbeatRun(userId: String) {
        appData.saveBoolean("isFirstComeHeartbeatRun" + userId, false)
    }

    fun setHiitHeartbeatRunSportTime(userId: String, position: Int) {
        appData.saveInt("userHiitHeartbeatRunSportTime" + userId, position)
    }

    fun getHiitHeartbeatRunSportTime(userId: String): Int {
        // Defaults to 2 per user id when nothing was saved.
        return appData.getInt("userHiitHeartbeatRunSportTime" + userId, 2)
    }

    fun isCloseHomeAd(): Boolean {
        return appData.getBoolean("isCloseHomeAd", false)
    }

    fun setCloseHomeCategoryMustSee(cId: String) {
        // Only one category id is kept; saving another replaces the previous one.
        appData.saveString("HomeCategoryMustSee", cId)
    }

    fun setWordShareLast(word: String) {
        appData.saveString("WordShareLast", word)
    }

    fun getWordShareLast(): String? {
        return appData.getString("WordShareLast")
    }

    fun isCloseHomeCategoryMustSee(cId: String): Boolean {
        // True only when the saved id equals cId; the ?. and ?: yield false for a null result.
        return appData.getString("HomeCategoryMustSee", "")?.equals(cId) ?: false
    }

    fun setFirstTargetShow() {
        appData.saveBoolean("isFirstTargetShow", false)
    }

    fun isFirstTargetShow(): Boolean {
        return appData.getBoolean("isFirstTargetShow", true)
    }

    fun setHeartModeShowBirthday() {
        appData.saveBoolean("isHeartModeShowBirthday", false)
    }

    fun isShowHeartModeShowBirthday(): Boolean {
        return appData.getBoolean("isHeartModeShowBirthday", true)
    }

    fun setShowVipFirstBuy() {
        appData.saveBoolean("isShowVipFirstBuy", false)
    }

    fun isShowVipFirstBuy(): Boolean {
        return appData.getBoolean("isShowVipFirstBuy", true)
    }

    fun setIsNeedShowVideoFirstInGuide(isNeedShowVideoFirstInGuide: Boolean) {
        appData.saveBoolean("isNeedShowVideoFirstInGuide", isNeedShowVideoFirstInGuide)
    }

    fun isNeedShowVideoFirstInGuide(): Boolean {
        return appData.getBoolean("isNeedShowVideoFirstInGuide", true)
    }

    fun saveFilterCategories(categories: String) {
        appData.saveString("categories", categories)
    }

    fun getFilterCategories(): String {
        // Default is the string "3".
        return appData.getString("categories", "3")
    }

    fun setUserFreeWatchDeadlineTime(freeWatchDeadlineTime: Long) {
        userData.saveLong("userFreeWatchDeadlineTime", freeWatchDeadlineTime)
    }

    fun getUserFreeWatchDeadlineTime(): Long {
        // 0 when unset.
        return userData.getLong("userFreeWatchDeadlineTime", 0)
    }

    fun getBuildDate(): String {
        return userData.getString("appBuildDate", "")
    }

    fun setBuildDate(buildDate: String) {
        userData.saveString("appBuildDate", buildDate)
    }

    fun getLastUpgradePointVersion(): Int {
        // Defaults to 1.
        return userData.getInt("lastUpgradePointVersion", 1)
    }

    fun setLastUpgradePointVersion(versionCode: Int) {
        userData.saveInt("lastUpgradePointVersion", versionCode)
    }

    fun isVideoHardDecode(defValue: Boolean = false): Boolean {
        // The caller's default applies when the switch was never saved.
        return appData.getBoolean("key_video_hard_decode", defValue)
    }

    fun setIsVideoHardDecode(isHardDecode: Boolean) {
        appData.saveBoolean("key_video_hard_decode", isHardDecode)
    }

    fun isVideoPlayShowNetworkSpeed(): Boolean {
        return appData.getBoolean("key_video_play_network_speed", false)
    }

    fun setIsVideoPlayShowNetworkSpeed(isHardDecode: Boolean) {
        appData.saveBoolean("key_video_play_network_speed", isHardDecode)
    }

    fun isVideoPlayDisableCDN(): Boolean {
        return appData.getBoolean("key_video_play_disable_cdn", false)
    }

    fun setIsVideoPlayDisableCDN(disableCDN: Boolean) {
        appData.saveBoolean("key_video_play_disable_cdn", disableCDN)
    }

    fun getVideoShowType(): Int {
        return appData.getInt("key_video_show_type", 1)
    }

    fun setVideoShowType(videoShowType: Int) {
        appData.saveInt("key_video_show_type", videoShowType)
    }

    fun getVideoResolutionRatioType(): Int {
        // Falls back to AppConstants.VideoResolutionRatioType.HD.
        return appData.getInt("key_video_resolution_ratio", AppConstants.VideoResolutionRatioType.HD)
    }

    fun setVideoResolutionRatioType(videoResolutionRatioType: Int) {
        appData.saveInt("key_video_resolution_ratio", videoResolutionRatioType)
    }

    fun isWristBallReceiveMsg(): Boolean {
        // Defaults to true.
        return appData.getBoolean("key_wristball_receive_msg", true)
    }

    fun setIsWristBallReceiveMsg(isReceive: Boolean) {
        appData.saveBoolean("key_wristball_receive_msg", isReceive)
    }

    //endregion

    //region TOKEN
    fun getToken(): String? {
        if (TextUtils.isEmpty(userToken)) {
        }
        // Returns the in-memory copy loaded in init, "" when no token is stored; storage is not
        // read again.
        return userToken
    }

    fun setToken(token: String) {
        // Memory and appData change together; logout calls this with "" because clearing userData
        // does not touch appData.
        userToken = token
        appData.saveString("key_user_token", token)
    }
    //endregion

    //region 推送
    /**
     * 保存Umeng推送的device token
     * @param deviceToken String
     */
    fun saveUmengDeviceToken(deviceToken: String) {
        // Push tokens go to appData, so logout leaves them in place.
        appData.saveString("key_umeng_device_token", deviceToken)
    }

    /**
     * 获取Umeng推送的device token
     */
    fun getUmengDeviceToken(): String? {
        // Returned as the nullable result of the one-argument getString.
        return appData.getString("key_umeng_device_token")
    }

    /**
     * 保存个推推送的device token
     */
    fun saveGeTuiDeviceToken(deviceToken: String) {
        appData.saveString("key_getui_device_token", deviceToken)
    }

    /**
     * 获取个推推送的device token
     */
    fun getGeTuiDeviceToken(): String? {
        return appData.getString("key_getui_device_token")
    }

    /**
     * 保存小米推送的device token
     */
    fun saveDeviceTokenXM(deviceToken: String) {
        appData.saveString("key_device_token_xm", deviceToken)
    }

    /**
     * 获取小米推送的device token
     */
    fun getDeviceTokenXM(): String? {
        return appData.getString("key_device_token_xm")
    }

    /**
     * 保存华为推送的device token
     */
    fun saveDeviceTokenHW(deviceToken: String) {
        appData.saveString("key_device_token_hw", deviceToken)
    }

    /**
     * 获取华为推送的device token
     */
    fun getDeviceTokenHW(): String? {
        return appData.getString("key_device_token_hw")
    }

    /**
     * 保存OPPO推送的device token
     */
    fun saveDeviceTokenOPPO(deviceToken: String) {
        appData.saveString("key_device_token_oppo", deviceToken)
    }

    /**
     * 获取OPPO推送的device token
     */
    fun getDeviceTokenOPPO(): String? {
        return appData.getString("key_device_token_oppo")
    }

    /**
     * 保存VIVO推送的device token
     */
    fun saveDeviceTokenVIVO(deviceToken: String) {
        appData.saveString("key_device_token_vivo", deviceToken)
    }

    /**
     * 获取VIVO推送的device token
     */
    fun getDeviceTokenVIVO(): String? {
        return appData.getString("key_device_token_vivo")
    }

    /**
     * 保存个推通知开关设置
     */
    fun saveGeTuiNotificationSetting(isOpenNotification: Boolean) {
        // Stored in appData; the getter defaults to false.
        appData.saveBoolean("key_getui_setting", isOpenNotification)
    }

    /**
     * 获取个推通知开关设置
     */
    fun getGeTuiNotificationSetting(): Boolean {
        return appData.getBoolean("key_getui_setting", false)
    }

    //endregion

    //region 返现相关
    fun saveHasShowCashBackMenuTip(hasShow: Boolean) {
        // isUserData false: kept in appData across logins.
        this.saveBoolean("key_has_show_cash_back_menu_tip", hasShow, false)
    }


    fun hasCloseVideoTargetCloseLower() {
        // One-way flag: only true is ever written.
        appData.saveBoolean("hasCloseVideoTargetCloseLower", true)
    }

    fun isCloseVideoTargetCloseLower(): Boolean {
        return appData.getBoolean("hasCloseVideoTargetCloseLower",false)
    }


    fun hasCloseVideoTargetCloseHigher() {
        appData.saveBoolean("hasCloseVideoTargetCloseHigher", true)
    }

    fun isCloseVideoTargetCloseHigher(): Boolean {
        return appData.getBoolean("hasCloseVideoTargetCloseHigher",false)
    }

    fun getIsHasShowCashBackMenuTip(): Boolean = this.getBoolean("key_has_show_cash_back_menu_tip", false, false)

    fun saveUserAbRollerTotalPushCount(count: Int) {
        // isUserData true: the count is reset by logout, after which the getter returns 0.
        this.saveInt("key_user_ab_roller_total_push", count, true)
    }

    fun getUserAbRollerTotalPushCount(): Int = this.getInt("key_user_ab_roller_total_push", 0, true)
    //endregion


    //region 公共方法
    fun getInt(key: String, defValue: Int, isUserData: Boolean): Int {
        // true selects userData, cleared at logout; false selects appData, which persists.
        // videoCacheData cannot be reached through these helpers.
        return if (isUserData) userData.getInt(key, defValue) else appData.getInt(key, defValue)
    }

    fun saveInt(key: String, value: Int, isUserData: Boolean) {
        if (isUserData) {
            userData.saveInt(key, value)
        } else {
            appData.saveInt(key, value)
        }
    }

    fun getLong(key: String, defValue: Long, isUserData: Boolean): Long {
        return if (isUserData) userData.getLong(key, defValue) else appData.getLong(key, defValue)
    }

    fun saveLong(key: String, value: Long, isUserData: Boolean) {
        if (isUserData) {
            userData.saveLong(key, value)
        } else {
            appData.saveLong(key, value)
        }
    }

    fun getString(key: String, defValue: String, isUserData: Boolean): String? {
        // Nullable, unlike most typed getters here, because it returns the store's getString
        // result as is.
        return if (isUserData) userData.getString(key, defValue) else appData.getString(key, defValue)
    }

    fun saveString(key: String, value: String, isUserData: Boolean) {
        if (isUserData) {
            userData.saveString(key, value)
        } else {
            appData.saveString(key, value)
        }
    }

    fun getBoolean(key: String, defValue: Boolean, isUserData: Boolean): Boolean {
        return if (isUserData) userData.getBoolean(key, defValue) else appData.getBoolean(key, defValue)
    }

    fun saveBoolean(key: String, value: Boolean, isUserData: Boolean) {
        if (isUserData) {
            userData.saveBoolean(key, value)
        } else {
            appData.saveBoolean(key, value)
        }
    }

    /**
     * Private, so outside callers cannot delete keys this way; it backs
     * removeBleDevicePowerLightEnableSetting.
     */
    private fun remove(key: String, isUserData: Boolean) {
        if (isUserData) {
            userData.remove(key)
        } else {
            appData.remove(key)
        }
    }

    fun getActivityMaxId(): Int {
        return getInt("key_activity_max_id", 0, false)
    }

    fun saveActivityMaxId(id: Int) {
        saveInt("key_activity_max_id", id, false)
    }


    /**
     * 添加唤醒历史的时间
     */
    fun geteLastAddWakeHistoryTime(): Long {
        // userData, so logout resets this time to 0.
        return getLong("key_add_wake_lishi_time", 0, true)
    }

    fun saveLastAddWakeHistoryTime(time: Long) {
        return saveLong("key_add_wake_lishi_time", time, true)
    }


    fun getCurrentNeteaseImType(): Int {
        // 0 when unset.
        return getInt("key_netease_im_type", 0, false)
    }

    fun saveCurrentNeteaseImType(type: Int) {
        return saveInt("key_netease_im_type", type, false)
    }

    fun getCalendarSwitchState(): Boolean {
        // userData, default false.
        return getBoolean("calendar_switch_key", false, true)
    }

    fun saveCalendarSwitchState(state: Boolean) {
        return saveBoolean("calendar_switch_key", state, true)
    }


    fun isNeedShowMineOtaRedDot(targetFirmwareId: String): Boolean {
        // The red dot shows until the saved id equals targetFirmwareId: nothing saved ("") versus
        // "v3" gives true; after saveNeedShowMineOtaRedDot("v3") it gives false; a newer target
        // makes it true again.
        return !TextUtils.equals(getString("key_mine_ota_red_dot_firmware_d", "", false), targetFirmwareId)
    }

    fun saveNeedShowMineOtaRedDot(targetFirmwareId: String) {
        saveString("key_mine_ota_red_dot_firmware_d", targetFirmwareId, false)
    }

    /**
     * 该设备的电量灯 是否需要开启功能
     *
     * @param bleName
     * @return  true 需要
     */
    fun isBleDevicePowerLightEnable(bleName: String): Boolean {
        // One flag per BLE name, defaulting to true; removing the setting returns it to that
        // default.
        return getBoolean("key_ble_device_power_light_enable_$bleName", true, false)
    }

    fun setBleDevicePowerLightEnable(bleName: String, isEnable: Boolean) {
        saveBoolean("key_ble_device_power_light_enable_$bleName", isEnable, false)
    }

    fun removeBleDevicePowerLightEnableSetting(bleName: String) {
        remove("key_ble_device_power_light_enable_$bleName", false)
    }

    //endregion


    fun logout() {
        // Logout order: cached user info and train records are emptied, the banner cache dropped,
        // the token cleared in memory and appData, userData wiped with the id and nickname caches,
        // the login flag written back as false, then WebView cookies removed.
        CacheManager.getInstance().clearUserInfo()
        CacheManager.getInstance().saveTrainRecordList(ArrayList());
        ApiManager.getInstance().clearBannerCache();
        // Needed because the token lives in appData, which clearAppSharedPreferences does not
        // touch.
        setToken("");
        clearAppSharedPreferences();
        // Written after the clear, so the login key exists explicitly as false.
        setLogin(false);
        //注销后，清除WebView的cookie
        try {
            // createInstance prepares the CookieSyncManager that the older branch syncs through.
            // Any exception from cookie clearing is dropped, so logout still ends with the account
            // data cleared.
            CookieSyncManager.createInstance(AppUtils.appContext)
            val cookieManager = CookieManager.getInstance()
            // From API 21, removeAllCookies runs asynchronously with no callback and flush writes
            // the result to storage.
            if (Build.VERSION.SDK_INT >= 21) {
                cookieManager.removeAllCookies(null)
                cookieManager.flush()
            } else {
                // Older path: synchronous removal followed by a CookieSyncManager sync.
                cookieManager.removeAllCookie()
                CookieSyncManager.getInstance().sync()
            }
        } catch (e: Exception) {

        }
    }

    fun saveUser(user: UserResp) {
    }

    override fun toString(): String {
        // Returns fixed text with no state in it.
        return "UserDataManager()"
    }

    //region the values above as properties, for the callers that read and write them by name

    val age: Int
        /**
         * Each property forwards to the existing method with the same meaning; the explicit
         * JvmName is required because the default JVM getter, such as getAge(), would clash with
         * the function already declared.
         */
        @JvmName("ageProperty") get() = getAge()

    val calendarSwitchState: Boolean
        @JvmName("calendarSwitchStateProperty") get() = getCalendarSwitchState()

    var clickMedal: Boolean
        @JvmName("clickMedalProperty") get() = getClickMedal()
        @JvmName("clickMedalPropertySet") set(value) { setClickMedal(value) }

    val contactUsPhone: String
        @JvmName("contactUsPhoneProperty") get() = getContactUsPhone()

    val currentNeteaseImType: Int
        @JvmName("currentNeteaseImTypeProperty") get() = getCurrentNeteaseImType()

    val deviceTokenHW: String?
        @JvmName("deviceTokenHWProperty") get() = getDeviceTokenHW()

    val deviceTokenOPPO: String?
        @JvmName("deviceTokenOPPOProperty") get() = getDeviceTokenOPPO()

    val deviceTokenVIVO: String?
        @JvmName("deviceTokenVIVOProperty") get() = getDeviceTokenVIVO()

    val deviceTokenXM: String?
        @JvmName("deviceTokenXMProperty") get() = getDeviceTokenXM()

    val geTuiDeviceToken: String?
        @JvmName("geTuiDeviceTokenProperty") get() = getGeTuiDeviceToken()

    var ignoreVersionName: String
        @JvmName("ignoreVersionNameProperty") get() = getIgnoreVersionName()
        @JvmName("ignoreVersionNamePropertySet") set(value) { setIgnoreVersionName(value) }

    var lastLoginName: String
        @JvmName("lastLoginNameProperty") get() = getLastLoginName()
        @JvmName("lastLoginNamePropertySet") set(value) { setLastLoginName(value) }

    var lastLoginPwd: String
        @JvmName("lastLoginPwdProperty") get() = getLastLoginPwd()
        @JvmName("lastLoginPwdPropertySet") set(value) { setLastLoginPwd(value) }

    val lastShareTrainResult: Int
        @JvmName("lastShareTrainResultProperty") get() = getLastShareTrainResult()

    val pairBikeMac: String
        @JvmName("pairBikeMacProperty") get() = getPairBikeMac()

    val pairBikeName: String
        @JvmName("pairBikeNameProperty") get() = getPairBikeName()

    val pairHeartRateMac: String
        @JvmName("pairHeartRateMacProperty") get() = getPairHeartRateMac()

    val pairHeartRateName: String
        @JvmName("pairHeartRateNameProperty") get() = getPairHeartRateName()

    var selectHIITDevice: Int
        @JvmName("selectHIITDeviceProperty") get() = getSelectHIITDevice()
        @JvmName("selectHIITDevicePropertySet") set(value) { setSelectHIITDevice(value) }

    var sportIndex: Int
        @JvmName("sportIndexProperty") get() = getSportIndex()
        @JvmName("sportIndexPropertySet") set(value) { setSportIndex(value) }

    var token: String?
        @JvmName("tokenProperty") get() = getToken()
        /**
         * A null token is stored as "".
         */
        @JvmName("tokenPropertySet") set(value) { setToken(value ?: "") }

    var uid: String
        @JvmName("uidProperty") get() = getUid()
        @JvmName("uidPropertySet") set(value) { setUid(value) }

    val userId: String
        /**
         * Same value as uid; isFirstOriginCollectCourseTip reads this property for its key suffix.
         */
        @JvmName("userIdProperty") get() = getUid()

    val userAddress: Long
        @JvmName("userAddressProperty") get() = getUserAddress()

    var userAvatar: String
        @JvmName("userAvatarProperty") get() = getUserAvatar()
        @JvmName("userAvatarPropertySet") set(value) { setUserAvatar(value) }

    var userBFR: Double
        @JvmName("userBFRProperty") get() = getUserBFR()
        @JvmName("userBFRPropertySet") set(value) { setUserBFR(value) }

    var userBirthDay: Long
        @JvmName("userBirthDayProperty") get() = getUserBirthDay()
        @JvmName("userBirthDayPropertySet") set(value) { setUserBirthDay(value) }

    var userHeight: Int
        @JvmName("userHeightProperty") get() = getUserHeight()
        @JvmName("userHeightPropertySet") set(value) { setUserHeight(value) }

    var userIsMan: Boolean
        @JvmName("userIsManProperty") get() = getUserIsMan()
        @JvmName("userIsManPropertySet") set(value) { setUserIsMan(value) }

    var userMaxHeartBeat: Int
        @JvmName("userMaxHeartBeatProperty") get() = getUserMaxHeartBeat()
        @JvmName("userMaxHeartBeatPropertySet") set(value) { setUserMaxHeartBeat(value) }

    var userMaxPower: Int
        @JvmName("userMaxPowerProperty") get() = getUserMaxPower()
        @JvmName("userMaxPowerPropertySet") set(value) { setUserMaxPower(value) }

    var userMobile: String
        @JvmName("userMobileProperty") get() = getUserMobile()
        @JvmName("userMobilePropertySet") set(value) { setUserMobile(value) }

    var userNickName: String
        @JvmName("userNickNameProperty") get() = getUserNickName()
        @JvmName("userNickNamePropertySet") set(value) { setUserNickName(value) }

    var userRegTime: Long
        @JvmName("userRegTimeProperty") get() = getUserRegTime()
        @JvmName("userRegTimePropertySet") set(value) { setUserRegTime(value) }

    var userWeight: Double
        @JvmName("userWeightProperty") get() = getUserWeight()
        @JvmName("userWeightPropertySet") set(value) { setUserWeight(value) }

    var videoShowType: Int
        @JvmName("videoShowTypeProperty") get() = getVideoShowType()
        @JvmName("videoShowTypePropertySet") set(value) { setVideoShowType(value) }

    val vipServicePolicy: String
        @JvmName("vipServicePolicyProperty") get() = getVipServicePolicy()

    var localImOpen: Boolean
        @JvmName("localImOpenProperty") get() = isLocalImOpen()
        @JvmName("localImOpenPropertySet") set(value) { setLocalImOpen(value) }

    val isAgreePrivacyPolicy: Boolean
        /**
         * For names starting with "is" the default JVM getter keeps the name, e.g.
         * isAgreePrivacyPolicy(), which would clash with the function, hence the JvmName.
         */
        @JvmName("isAgreePrivacyPolicyProperty") get() = isAgreePrivacyPolicy()

    val isAlertOpenFloatShown: Boolean
        @JvmName("isAlertOpenFloatShownProperty") get() = isAlertOpenFloatShown()

    val isCloseVideoTargetCloseHigher: Boolean
        @JvmName("isCloseVideoTargetCloseHigherProperty") get() = isCloseVideoTargetCloseHigher()

    val isCloseVideoTargetCloseLower: Boolean
        @JvmName("isCloseVideoTargetCloseLowerProperty") get() = isCloseVideoTargetCloseLower()

    val isFirstVideoShowCoachDialog: Boolean
        @JvmName("isFirstVideoShowCoachDialogProperty") get() = isFirstVideoShowCoachDialog()

    val isFirstVideoShowGuide: Boolean
        @JvmName("isFirstVideoShowGuideProperty") get() = isFirstVideoShowGuide()

    val isHasPairedBike: Boolean
        @JvmName("isHasPairedBikeProperty") get() = isHasPairedBike()

    val isHasPairedHeartRate: Boolean
        @JvmName("isHasPairedHeartRateProperty") get() = isHasPairedHeartRate()

    var isLogin: Boolean
        @JvmName("isLoginProperty") get() = isLogin()
        @JvmName("isLoginPropertySet") set(value) { setLogin(value) }

    var isSkipLocalMessageOpen: Boolean
        @JvmName("isSkipLocalMessageOpenProperty") get() = isSkipLocalMessageOpen()
        /**
         * Writes appData directly, so unlike setSkipLocalMessageOpen() it can store false as well
         * as true.
         */
        @JvmName("isSkipLocalMessageOpenPropertySet") set(value) { appData.saveBoolean("isSkipLocalMessageOpen", value) }

    var isVideoPlayDisableCDN: Boolean
        @JvmName("isVideoPlayDisableCDNProperty") get() = isVideoPlayDisableCDN()
        @JvmName("isVideoPlayDisableCDNPropertySet") set(value) { setIsVideoPlayDisableCDN(value) }

    var isVideoPlayShowNetworkSpeed: Boolean
        @JvmName("isVideoPlayShowNetworkSpeedProperty") get() = isVideoPlayShowNetworkSpeed()
        @JvmName("isVideoPlayShowNetworkSpeedPropertySet") set(value) { setIsVideoPlayShowNetworkSpeed(value) }

    var isVip: Boolean
        @JvmName("isVipProperty") get() = isVip()
        @JvmName("isVipPropertySet") set(value) { setIsVip(value) }

    var isWristBallReceiveMsg: Boolean
        @JvmName("isWristBallReceiveMsgProperty") get() = isWristBallReceiveMsg()
        @JvmName("isWristBallReceiveMsgPropertySet") set(value) { setIsWristBallReceiveMsg(value) }

    /** Whether the video fills the screen (stretched) rather than keeping its aspect ratio. */
    var isVideoPlayAutoStretch: Boolean
        get() = appData.getBoolean("isVideoPlayAutoStretch", false)
        set(value) { appData.saveBoolean("isVideoPlayAutoStretch", value) }

    /** The signed-in user's id, as [getUid]. */
    fun getUserId(): String = getUid()

    /** Records whether the VIP end-of-service banner [bannerId] was shown to this user. */
    fun saveVipEndServiceShow(bannerId: Int, isShow: Boolean) {
        // Same key as getVipEndServiceShow, but lets the caller store false as well, unlike
        // setVipEndServiceShow.
        appData.saveBoolean("isVipEndServiceShow_" + getUid() + "_" + bannerId, isShow)
    }
    //endregion
}
