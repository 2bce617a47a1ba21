/*
 * Caches app data in MMKV. Each save method turns a value into JSON with Gson and writes it under
 * a fixed or suffixed key on an IO thread. Each get method reads that key back, decodes it with a
 * TypeToken and passes the result to a callback on the main thread. Object getters go through
 * getData, which calls back only when the stored value or a given default decodes; list getters go
 * through getArrayData, which calls back with an empty list when nothing is stored or decoding
 * fails. Saves and gets run as separate RxJava subscriptions, so a get issued right after a save
 * is not ordered after it.
 */
package com.fenlazo.support.manager

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindUntilEvent
import com.fenlazo.support.api.resp.ActivityResp
import com.fenlazo.support.api.resp.ArticleResp
import com.fenlazo.support.api.resp.BannerV4Resp
import com.fenlazo.support.api.resp.BindDeviceResp
import com.fenlazo.support.api.resp.Channel
import com.fenlazo.support.api.resp.ChannelCategory
import com.fenlazo.support.api.resp.ChannelType
import com.fenlazo.support.api.resp.CoachResp
import com.fenlazo.support.api.resp.CoinProductResp
import com.fenlazo.support.api.resp.CourseCollectResp
import com.fenlazo.support.api.resp.CourseConditionResp
import com.fenlazo.support.api.resp.CourseLiveConditionPadResp
import com.fenlazo.support.api.resp.CourseLiveConditionResp
import com.fenlazo.support.api.resp.CoursePackResp
import com.fenlazo.support.api.resp.CoursePackageResp
import com.fenlazo.support.api.resp.CourseRealTimeRidingTypeResp
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.api.resp.DefattingPlanResp
import com.fenlazo.support.api.resp.HuodongResp
import com.fenlazo.support.api.resp.SysConfigResp
import com.fenlazo.support.api.resp.TabResp
import com.fenlazo.support.api.resp.TrainingWeekRankDaily
import com.fenlazo.support.api.resp.TrainingWeekRankResp
import com.fenlazo.support.api.resp.UpgradeResp
import com.fenlazo.support.api.resp.UserResp
import com.fenlazo.support.api.resp.VipPriceV2Resp
import com.fenlazo.support.api.resp.WatchRecordResp
import com.fenlazo.support.api.resp.WatchRecordRewardPointResp
import com.fenlazo.support.v4.bean.CourseConditionV4Resp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic

/**
 * 缓存当前登录用户信息,提高访问效率,避免重复解析
 * 本地缓存数据管理类
 */
class CacheManager {

    /**
     * Filled synchronously by saveUserInfo and again by getUserInfo once the stored JSON is
     * decoded, so it can be read without waiting for the asynchronous disk read.
     */
    var userInfoCache:UserResp? = null  // 当前登录用户信息的缓存,以提高访问效率

    /**
     * Renaming the generated getter keeps its JVM name from clashing with the explicit getSn()
     * below; the other JvmName renames in this block do the same for their hand-written accessors.
     */
    @get:JvmName("snValue")
    var sn: String? = null
    @set:JvmName("snVipDayValue")
    var snVipDay: Int? = null
    @get:JvmName("snActualIncreaseVipDayValue")
    @set:JvmName("snActualIncreaseVipDayValue")
    var snActualIncreaseVipDay: Int? = null
    /**
     * This field and the others down to isMainActivityCreated live only in memory. None is written
     * to kv, so each one returns to its initial value when the process restarts.
     */
    var ignoreVersionName: String? = null
    var currentSmsPhone = ""
    var currentSmsResendTime: Long = 0

    var heathIndex = 0
    var isBleBatteryLowTest = false
    @set:JvmName("needShowWifiTipValue")
    var isNeedShowWifiTip = true
        get() = true
    var isFirstSportValue = true
    var weighingScaleSerialNumber = -1
    var weighingScaleSerialNumberNew = -1
    /**
     * Both accessors are renamed because isInOTA() and setInOTA() below would otherwise have the
     * same JVM signatures as the property's own getter and setter.
     */
    @get:JvmName("inOTAValue")
    @set:JvmName("inOTAValue")
    var isInOTA = false
    @set:JvmName("fistLoginValue")
    var isFistLogin = false
    @set:JvmName("mainActivityCreatedValue")
    var isMainActivityCreated = false

    // The values above through methods, for the callers that use them that way.
    fun getSn(): String? = sn
    /**
     * These explicit accessors only read or assign the matching property. They give Java callers
     * the names the JvmName renames freed.
     */
    fun setSnVipDay(snVipDay: Int?) { this.snVipDay = snVipDay }
    fun getSnActualIncreaseVipDay(): Int? = snActualIncreaseVipDay
    fun setSnActualIncreaseVipDay(days: Int?) { snActualIncreaseVipDay = days }
    fun setNeedShowWifiTip(isNeed: Boolean) { isNeedShowWifiTip = isNeed }
    fun isInOTA(): Boolean = isInOTA
    fun setInOTA(isInOTA: Boolean) { this.isInOTA = isInOTA }
    fun setFistLogin(isFistLogin: Boolean) { this.isFistLogin = isFistLogin }
    fun setMainActivityCreated(isCreated: Boolean) { isMainActivityCreated = isCreated }

    /** The signed-in user's maximum heart rate (UserDataManager). */
    fun getMaxHeartRate(): Int = UserDataManager.getManager().getUserMaxHeartBeat()

    /**
     * Filled once from kv in init; getUmengId returns this field.
     */
    private var umengId = ""
    /**
     * Opened in MULTI_PROCESS_MODE, so processes of the app that open the same ID share one store.
     * Every save and get in this class goes through this instance.
     */
    private val kv: MMKV? = MMKV.mmkvWithID("sp_cache", MMKV.MULTI_PROCESS_MODE, "MMKV_CRYPT_KEY_PLACEHOLDER")

    /**
     * Runs when the instance is built. A missing entry, or a null result, leaves umengId as an
     * empty string.
     */
    init {
        kv?.let {
            umengId = it.getString("umengId","") ?: ""
        }
    }

    /**
     * Holder.INSTANCE is created the first time Holder is accessed, through normal JVM class
     * initialization.
     */
    internal object Holder { val INSTANCE = CacheManager() }

    /**
     * instance is resolved on first access through Kotlin's lazy delegate. getInstance() returns
     * that same object to callers that use a method.
     */
    companion object {
        @JvmStatic
        @get:JvmName("instanceValue")
        val instance: CacheManager by lazy(CacheManagerCompanionInstance)

        /** The same instance as [instance], for callers that ask by method. */
        @JvmStatic
        fun getInstance(): CacheManager = instance

        // 本地缓存数据
        private val CACHE_PREFERENCES_FILE_NAME = "sp_lorlavex_cache"
        /**
         * Unlike most keys here this one is public, so code outside the class can read or remove
         * the entry under it.
         */
        const val KEY_CASH_BACK_MENU_STATE = "key_cash_back_menu_state"
        private val KEY_USER_INFO = "key_user_info"
        private val KEY_APP_VERSION_UPGRADE = "key_app_version_upgrade"
        private val KEY_HOME_LIVE_COURSE = "key_home_live_course"
        private val KEY_ARTICLE_LIST = "key_article_list"
        private val KEY_ARTICLE_TOP_LIST = "key_article_top_list"
        private val KEY_THEMATIC_COURSE_BANNER = "key_thematic_course_banner"
        private val KEY_COURSE_PACKAGE = "key_course_package"
        /**
         * Used as a prefix: saveBannerV4Data(3, list) writes under "key_banner_v4_3", so each
         * banner type keeps its own entry.
         */
        private val KEY_BANNER_V4 = "key_banner_v4_"
        private val KEY_BANNER = "key_banner_"
        private val KEY_SPORT_FRAGMENT = "key_sport_fragment"
        private val KEY_WATCH_RECORD_REWARD_POINT = "key_watch_record_reward_point"
        private val KEY_COURSE_HOT_KIND_V4 = "key_course_hot_kind_v4"
        private val KEY_HOME_HOT_COURSE = "key_home_hot_course"
        private val KEY_HOME_PREVIOUS_COURSE = "key_home_previous_course"
        private val KEY_HOME_SCHEDULE_COURSE = "key_home_schedule_course"
        private val KEY_REAL_TIME_RIDING_COURSE = "key_real_time_riding_course"
        private val KEY_HUODONG_MAIN_LIST = "key_huodong_main_list"
        private val KEY_HUODONG_HOT_LIST = "key_huodong_hot_list"
        private val KEY_USER_WATCH_RECORDS = "key_user_watch_records"
        private val KEY_USER_WEEK_RANK_LIST = "key_user_week_rank_list"
        // 用户新周排行榜
        private val KEY_USER_NEW_WEEK_RANK_LIST = "key_user_week_rank_list"
        private val KEY_COURSE_FILTER_CONDITION_NEW = "key_course_filter_condition_new"
        /**
         * Prefix for one entry per category: categoryId "7" gives
         * "key_course_filter_condition_V4_7".
         */
        private val KEY_COURSE_FILTER_CONDITION_V4 = "key_course_filter_condition_V4_"
        /**
         * Prefix for the last-used filter of each category, joined to categoryId with no
         * separator.
         */
        private val KEY_COURSE_LAST_FILTER = "key_course_last_filter_"
        private val KEY_COURSE_THEMATIC = "key_course_thematic"
        private val KEY_COURSE_PACKAGE_NEW = "key_course_package_new"
        private val KEY_COURSE_RECOMMEND = "key_course_recommend_1"
        private val KEY_COURSE_COLLECTION = "key_course_collection"
        private val KEY_COURSE_CATEGORIES_V4 = "key_course_categories_V4"
        private val KEY_COURSE_CATEGORIES_V4_NEW = "key_course_categories_V4_NEW"
        private val KEY_COURSE_CATEGORIES_V4_CLASSES = "key_course_categories_V4_classes"
        private val KEY_COURSE_PREVIOUS = "key_course_previous"
        private val KEY_COURSE_LIVE_DATE = "key_course_live_date"
        private val KEY_VIP_PRICES_V2 = "key_vip_prices_v2"
        private val KEY_COURSE_LIVE_DATE_PAD = "key_course_live_date_pad"
        /**
         * Prefix for per-category history lists; the categoryId is appended as is.
         */
        private val KEY_COURSE_HISTORY = "key_course_history_"
        private val KEY_COURSE_HOT = "key_course_hot"
        private val KEY_SPORT_CHANNEL = "key_sport_channel"
        private val KEY_SPORT_COURSE = "key_sport_course"
        private val KEY_CHANNEL_TYPE_LIST = "key_channel_type_list"
        private val KEY_HOME_CHANNEL_RECOMMEND = "key_home_channel_recommend"
        private val KEY_USER_BIND_DEVICE = "key_user_bind_device"
        private val KEY_MALL_PRODUCTS = "key_mall_products"
        private val KEY_COIN_MALL_PRODUCTS = "key_coin_mall_products"
        private val KEY_ACTIVITY_DATA = "key_activity_data"
        private val KEY_ACTIVITY_DATA_DONE = "key_activity_data_done"
        private val KEY_USER_TRAIN_SUMMARY = "key_user_train_summary"
        private val KEY_DEFATTING_PLAN = "key_defatting_plan"
        private val KEY_TODAY_BURN = "key_today_burn"
        private val KEY_BURN_SCORE_LEVEL = "key_burn_score_level"

        /**
         * Public keys that callers outside this class use.
         */
        const val KEY_LORLAVEX_NEWBEE_README = "key_lorlavex_newbee_readme" // 使用指南
        const val KEY_LORLAVEX_NEWBEE_MUST_SEE = "key_lorlavex_newbee_mustsee" // 新手必看
        const val KEY_LORLAVEX_USER_STORY = "key_lorlavex_user_story" // 用户故事
    }

    /**
     * Created on first access to h5Kv, so the "h5_cache" store is opened only once an H5 value
     * goes to disk or is read from it.
     */
    val h5Kv: MMKV? by lazy { MMKV.mmkvWithID("h5_cache", MMKV.MULTI_PROCESS_MODE, "MMKV_CRYPT_KEY_PLACEHOLDER") }
    //临时H5数据(用以保存端云交互数据)
    val h5Cache = HashMap<String,String>()

    //保存临时H5数据
    fun putH5Cache(key:String, value:String, isInMemory:Boolean){
        // isInMemory picks the store. A value put in memory is not visible to a disk read of the
        // same key, and the other way round, because the two stores are kept apart.
        if (isInMemory) {
            h5Cache[key] = value
        }else{
            // If h5Kv is null the value is dropped without an error.
            if(h5Kv != null) h5Kv?.putString(key, value)
        }
    }

    //获取临时H5数据
    fun getH5Cache(key:String, defValue:String?,isInMemory:Boolean):String?{
        if (isInMemory) {
            // The map holds only non-null strings, so a null lookup means the key is absent and
            // defValue is returned.
            return if(h5Cache[key] == null) defValue else h5Cache[key]
        }else{
            // MMKV's getString returns defValue when the key is absent. It is also returned when
            // the store could not be opened.
            return if(h5Kv != null) h5Kv?.getString(key,defValue) else defValue
        }
    }

    fun getUmengId() = umengId

    /**
     * Writes only to kv; the umengId field was loaded in init.
     */
    fun setUmengId(umId:String){
        kv?.putString("umengId", umId)
    }

    /**
     * 保存当前用户信息缓存
     * @param userInfo 用户信息
     */
    fun saveUserInfo(userInfo:UserResp) {
        // The in-memory cache and the UserDataManager fields are updated on the calling thread
        // before the JSON write starts, so readers see the new user at once.
        userInfoCache = userInfo
        UserDataManager.getManager().setUserCoin(userInfo.totalPoint)
        UserDataManager.getManager().setUserSn(userInfo.sn)
        UserDataManager.getManager().setUserHeight(userInfo.height)
        UserDataManager.getManager().setUserWeight(userInfo.wt)
        UserDataManager.getManager().setIsVip(userInfo.isVip_2)
        UserDataManager.getManager().setUid(userInfo.userId)
        // LorlavexHelper.saveLogin runs on the main thread and only after the JSON is written. A
        // failed write skips it.
        saveData(userInfo, KEY_USER_INFO, saveUserInfoCallback(userInfo))
    }

    /**
     * 获取缓存中的当前用户信息
     */
    fun getUserInfo(callback: (UserResp) -> Unit) {
        // Only the success path refreshes userInfoCache. If nothing is stored or the JSON fails to
        // decode, neither the cache nor the callback is touched.
        getData(KEY_USER_INFO, userInfoType(), onSuccessListener = {
            userInfoCache = it
            callback(it)
        })
    }

    /**
     * 保存用户课表的课程
     * @param liveData 课程数据
     */
    fun saveHomeLiveData(liveData:ArrayList<CourseResp>) {
        // A Boolean third argument selects the first saveData overload, which uses its own no-op
        // completion callback.
        saveData(liveData, KEY_HOME_LIVE_COURSE, true)
    }

    /**
     * 获取缓存中的用户课表的课程
     * @param onSuccessListener 获取成功回调
     */
    fun getHomeLiveData(onSuccessListener: (ArrayList<CourseResp>) -> Unit) {
        // Calls back on the main thread with an empty list when nothing is stored.
        getArrayData(KEY_HOME_LIVE_COURSE, homeLiveDataType(), onSuccessListener)
    }

    fun saveArticleList(liveData:ArrayList<ArticleResp>) {
        saveData(liveData, KEY_ARTICLE_LIST)
    }
    fun getArticleList(onSuccessListener: (ArrayList<ArticleResp>) -> Unit) {
        getArrayData(KEY_ARTICLE_LIST, articleListType(), onSuccessListener)
    }
    fun saveArticleTopList(liveData:ArrayList<ArticleResp>) {
        saveData(liveData, KEY_ARTICLE_TOP_LIST)
    }
    fun getArticleTopList(onSuccessListener: (ArrayList<ArticleResp>) -> Unit) {
        getArrayData(KEY_ARTICLE_TOP_LIST, articleTopListType(), onSuccessListener)
    }
    fun getThematicCourseBanner(onSuccessListener: (SysConfigResp) -> Unit) {
        getData(KEY_THEMATIC_COURSE_BANNER, thematicCourseBannerType(), onSuccessListener)
    }
    fun saveThematicCourseBanner(data:SysConfigResp) {
        saveData(data, KEY_THEMATIC_COURSE_BANNER)
    }
    fun saveCoursePackageData(data:CoursePackageResp) {
        saveData(data, KEY_COURSE_PACKAGE)
    }

    fun getCoursePackageData(onSuccessListener: (CoursePackageResp) -> Unit) {
        getData(KEY_COURSE_PACKAGE, coursePackageDataType(), onSuccessListener)
    }

    // AB测试
    fun saveAbRollerCoursePackageData(data:List<CoursePackageResp>) {
        // A literal key instead of a constant; the getter below must use exactly the same string.
        saveData(data, "key_ab_roller_course_package")
    }
    fun getAbRollerCoursePackageData(onSuccessListener: (List<CoursePackageResp>) -> Unit) {
        getArrayData("key_ab_roller_course_package", abRollerCoursePackageDataType(), onSuccessListener)
    }

    /**
     * A null upgrade removes the stored entry, so a later getAppVersionUpgrade finds nothing and
     * never calls its callback.
     */
    fun saveAppVersionUpgrade(data:UpgradeResp?) {
        data?.let {
            saveData(data, KEY_APP_VERSION_UPGRADE)
        } ?: let {
            removeKey(KEY_APP_VERSION_UPGRADE)
        }
    }

    /**
     * No default is given, so nothing stored means no callback.
     */
    fun getAppVersionUpgrade(onSuccessListener: (UpgradeResp) -> Unit) {
        getData(KEY_APP_VERSION_UPGRADE, appVersionUpgradeType(), onSuccessListener)
    }

    /**
     * The type is part of the key: types 1 and 2 go to "key_banner_v4_1" and "key_banner_v4_2" and
     * never overwrite each other.
     */
    fun saveBannerV4Data(type: Int, data: ArrayList<BannerV4Resp>) {
        saveData(data, KEY_BANNER_V4 + type)
    }

    fun getBannerV4Data(type:Int, onSuccessListener: (ArrayList<BannerV4Resp>) -> Unit) {
        getArrayData(KEY_BANNER_V4 + type, bannerV4DataType(), onSuccessListener)
    }

    fun saveSportFragmentList(data:ArrayList<String>) {
        saveData(data, KEY_SPORT_FRAGMENT)
    }

    fun getSportFragmentList(onSuccessListener: (ArrayList<String>) -> Unit) {
        getArrayData(KEY_SPORT_FRAGMENT, sportFragmentListType(), onSuccessListener)
    }

    // 保存banner新数据
    fun saveBannerV4Data(data: ArrayList<BannerV4Resp>) {
        // Writes under the bare "key_banner_" prefix with no type appended. This entry is separate
        // from every typed entry above.
        saveData(data, KEY_BANNER)
    }

    // 获取banner新数据
    fun getBannerV4Data(onSuccessListener: (ArrayList<BannerV4Resp>) -> Unit) {
        getArrayData(KEY_BANNER, bannerDataType(), onSuccessListener)
    }

    fun saveWatchRecordRewardPointData(data:ArrayList<WatchRecordRewardPointResp>) {
        saveData(data, KEY_WATCH_RECORD_REWARD_POINT)
    }

    fun getWatchRecordRewardPointData(onSuccessListener: (ArrayList<WatchRecordRewardPointResp>) -> Unit) {
        getArrayData(KEY_WATCH_RECORD_REWARD_POINT, watchRecordRewardPointDataType(), onSuccessListener)
    }

    fun saveCourseHotKind(data:ArrayList<CourseConditionV4Resp.Kind>) {
        saveData(data, KEY_COURSE_HOT_KIND_V4)
    }

    fun getCourseHotKind(onSuccessListener: (ArrayList<CourseConditionV4Resp.Kind>) -> Unit) {
        getArrayData(KEY_COURSE_HOT_KIND_V4, courseHotKindType(), onSuccessListener)
    }

    fun saveHomeHotCourseData(hotCourseData:ArrayList<CourseResp>) {
        saveData(hotCourseData, KEY_HOME_HOT_COURSE)
    }

    fun getHomeHotCourseData(onSuccessListener: (ArrayList<CourseResp>) -> Unit) {
        getArrayData(KEY_HOME_HOT_COURSE, homeHotCourseDataType(), onSuccessListener)
    }

    fun saveHomePreviousCourseData(hotCourseData:ArrayList<CourseResp>) {
        saveData(hotCourseData, KEY_HOME_PREVIOUS_COURSE)
    }

    fun getHomePreviousCourseData(onSuccessListener: (ArrayList<CourseResp>) -> Unit) {
        getArrayData(KEY_HOME_PREVIOUS_COURSE, homePreviousCourseDataType(), onSuccessListener)
    }

    fun saveHomeScheduleCourse(index:Int, data:ArrayList<CourseResp>) {
        // Key example: index 2 gives "key_home_schedule_course_2". The reader below must pass the
        // same index.
        saveData(data, "${KEY_HOME_SCHEDULE_COURSE}_$index")
    }

    fun getHomeScheduleCourse(index:Int, onSuccessListener: (ArrayList<CourseResp>) -> Unit) {
        getArrayData("${KEY_HOME_SCHEDULE_COURSE}_$index", homeScheduleCourseType(), onSuccessListener)
    }

    fun saveRealTimeRidingCourseList(data:ArrayList<CourseRealTimeRidingTypeResp>) {
        saveData(data, KEY_REAL_TIME_RIDING_COURSE)
    }

    fun getRealTimeRidingCourseList(onSuccessListener: (ArrayList<CourseRealTimeRidingTypeResp>) -> Unit) {
        getArrayData(KEY_REAL_TIME_RIDING_COURSE, realTimeRidingCourseListType(), onSuccessListener)
    }

    fun saveHuodongMainList(data:ArrayList<HuodongResp>) {
        saveData(data, KEY_HUODONG_MAIN_LIST)
    }

    fun getHuodongMainList(onSuccessListener: (ArrayList<HuodongResp>) -> Unit) {
        getArrayData(KEY_HUODONG_MAIN_LIST, huodongMainListType(), onSuccessListener)
    }

    fun saveHuodongHotList(data:ArrayList<HuodongResp>) {
        saveData(data, KEY_HUODONG_HOT_LIST)
    }

    fun getHuodongHotList(onSuccessListener: (ArrayList<HuodongResp>) -> Unit) {
        getArrayData(KEY_HUODONG_HOT_LIST, huodongHotListType(), onSuccessListener)
    }

    //最新的训练记录
    fun saveTrainRecordList(data:ArrayList<WatchRecordResp>) {
        // Passes the explicit callback overload; saveTrainRecordListCallback does nothing after
        // the write.
        saveData(data, KEY_USER_WATCH_RECORDS, saveTrainRecordListCallback())
    }

    fun getTrainRecordList(onSuccessListener: (ArrayList<WatchRecordResp>) -> Unit) {
        getArrayData(KEY_USER_WATCH_RECORDS, trainRecordListType(), onSuccessListener)
    }

    /**
     * Reads on the caller's thread. It returns an empty list when nothing is stored or the JSON
     * fails to decode.
     */
    fun getTrainRecordListSync(): ArrayList<WatchRecordResp> {
        return getArrayDataSync(KEY_USER_WATCH_RECORDS, trainRecordListSyncType())
    }

    //周排行榜
    @Deprecated("用新的排行榜")
    fun saveWeekRankList(data:TrainingWeekRankResp) {
        // The data argument is handed to saveWeekRankListCallback, whose body is empty.
        saveData(data, KEY_USER_WEEK_RANK_LIST, saveWeekRankListCallback(data))
    }

    @Deprecated("用新的排行榜")
    fun getWeekRankList(onSuccessListener: (TrainingWeekRankResp) -> Unit) {
        getData(KEY_USER_WEEK_RANK_LIST, weekRankListType(),  onSuccessListener)
    }

    fun saveNewWeekRankList(data:TrainingWeekRankDaily) {
        saveData(data, KEY_USER_NEW_WEEK_RANK_LIST, saveNewWeekRankListCallback())
    }

    fun getNewWeekRankList(onSuccessListener: (TrainingWeekRankDaily) -> Unit) {
        getData(KEY_USER_NEW_WEEK_RANK_LIST, newWeekRankListType(),  onSuccessListener)
    }

    // 保存新的课程筛选条件
    fun saveCourseCondition(data:CourseConditionResp) {
        saveData(data, KEY_COURSE_FILTER_CONDITION_NEW)
    }

    // 获取课程筛选条件
    fun getCourseCondition(onSuccessListener: (CourseConditionResp) -> Unit) {
        // The second argument is the JSON decoded when nothing is stored. That means the callback
        // runs even on a first launch, unless that JSON fails to parse.
        getData(
            KEY_COURSE_FILTER_CONDITION_NEW,
            "{\"courseTypeList\":[{\"name\":\"收费\",\"value\":1},{\"name\":\"免费\",\"value\":2}],\"coachList\":[{\"name\":\"Coach\",\"photo\":\"http://cdn.example/users/photos/36205_1548669294345.jpeg\",\"value\":74}],\"courseKindList\":[{\"name\":\"音乐主题\",\"icon\":\"\",\"value\":31},{\"name\":\"身心舒缓\",\"icon\":\"http://cdn.example/home/course/20d0e4df-8a8a-4f02-833d-7af7a3555210身心舒缓.png\",\"value\":1},{\"name\":\"燃脂派对\",\"icon\":\"http://cdn.example/home/course/92304884-7691-4325-93bc-c6695b74ff18燃脂派对.png\",\"value\":5},{\"name\":\"燃脂塑形\",\"icon\":\"http://cdn.example/home/course/3adf744e-f7b6-45ca-973e-35e05ff59ce8燃脂塑形.png\",\"value\":15},{\"name\":\"燃烧你的卡路里\",\"icon\":\"http://cdn.example/home/course/768bc7d7-30ac-4501-9bdc-04f3c284e8fc燃烧你的卡路里.png\",\"value\":28},{\"name\":\"极限挑战\",\"icon\":\"http://cdn.example/home/course/94390843-e938-46fc-8241-557e33e7ba09极限挑战.png\",\"value\":7},{\"name\":\"新手进阶\",\"icon\":\"http://cdn.example/home/course/3eea3b8d-0144-4b9e-9dd5-a3eb41fe8a67新手入门.png\",\"value\":2},{\"name\":\"教学视频\",\"icon\":null,\"value\":13},{\"name\":\"心肺提升\",\"icon\":\"http://cdn.example/home/course/3d355048-e2bd-4b40-aa4e-186a68fdfbd5心肺提升.png\",\"value\":6},{\"name\":\"初级入门\",\"icon\":\"http://cdn.example/home/course/5b8e2eb9-f3f5-48b5-aeab-c3cbd89b8bda新手入门.png\",\"value\":21},{\"name\":\"元气唤醒\",\"icon\":\"http://cdn.example/home/course/7e5e182a-09e6-42ac-87b4-ce9c264674b2元气唤醒.png\",\"value\":27},{\"name\":\"主题派对\",\"icon\":\"http://cdn.example/home/course/7bd95189-a4f4-47ab-ada8-9335bd489d11主题派对.png\",\"value\":11}],\"durationList\":[{\"name\":15,\"value\":15},{\"name\":20,\"value\":20},{\"name\":30,\"value\":30},{\"name\":45,\"value\":45},{\"name\":60,\"value\":60}]}",
            courseConditionType(), onSuccessListener
        )
    }

    // 保存本地V4课程筛选条件
    fun saveCourseConditionV4(cateogryId:String, data:CourseConditionV4Resp) {
        saveData(data, KEY_COURSE_FILTER_CONDITION_V4 + cateogryId)
    }

    // 获取V4课程上一次筛选条件
    fun getLastCondition(categoryId: String, onSuccessListener: (CourseConditionV4Resp.FilterBean) -> Unit,onFailListener:(() -> Unit) ?= null){
        // When no filter was saved for this category, the default decodes to a FilterBean whose
        // fields all hold an empty string. onSuccessListener then runs, and onFailListener runs
        // only if decoding throws.
        getData(KEY_COURSE_LAST_FILTER + categoryId, "{\"levelId\":\"\",\"duration\":\"\",\"coachId\":\"\",\"courseType\":\"\",\"isHot\":\"\",\"isHistory\":\"\",\"classId\":\"\",\"categoryId\":\"\"}", lastConditionType(), onSuccessListener,onFailListener)
    }

    // 保存V4课程上一次筛选条件
    fun saveLastCondition(categoryId: String, data: CourseConditionV4Resp.FilterBean){
        saveData(data, KEY_COURSE_LAST_FILTER + categoryId)
    }

    // 获取V4课程筛选条件
    fun getCourseConditionV4(cateogryId: String, onSuccessListener: (CourseConditionV4Resp) -> Unit, lifecycleOwner: LifecycleOwner?= null) {
        // An empty default means a category with nothing stored never reaches onSuccessListener.
        // No fail listener is passed, so that case gives no signal at all.
        getData(KEY_COURSE_FILTER_CONDITION_V4 + cateogryId, "", courseConditionV4Type(), onSuccessListener)
    }

    // 保存上一次课程专题
    fun saveLastThematic(data: ArrayList<CoursePackageResp>) {
        saveData(data, KEY_COURSE_THEMATIC)
    }

    // 获取上一次课程专题
    fun getLastThematic(onSuccessListener: (ArrayList<CoursePackageResp>) -> Unit){
        getArrayData(KEY_COURSE_THEMATIC, lastThematicType(), onSuccessListener)
    }

    // 保存智能推荐
    fun saveRecommendCourses(userId:String, data: ArrayList<CourseResp>) {
        // Per-user key: userId "42" gives "key_course_recommend_1_42", so one user's
        // recommendations are never read for another.
        saveData(data, "${KEY_COURSE_RECOMMEND}_$userId")
    }

    // 获取智能推荐
    fun getRecommendCourses(userId:String, onSuccessListener: (ArrayList<CourseResp>) -> Unit){
        getArrayData("${KEY_COURSE_RECOMMEND}_$userId", recommendCoursesType(), onSuccessListener)
    }

    // 保存收藏列表
    fun saveCourseCollectionList(data:ArrayList<CourseCollectResp>) {
        // The true flag selects the first saveData overload, as in saveHomeLiveData; clearUserInfo
        // relies on this method to blank the list.
        saveData(data, KEY_COURSE_COLLECTION, true)
    }

    // 获取收藏列表
    fun getCourseCollectionList(onSuccessListener: (ArrayList<CourseCollectResp>) -> Unit){
        getArrayData(KEY_COURSE_COLLECTION, courseCollectionListType(), onSuccessListener)
    }
    // 保存课程专题顶部的packid以及分类信息
    fun saveNewCoursePackageTop(data:ArrayList<CoursePackResp>) {
        saveData(data, KEY_COURSE_PACKAGE_NEW)
    }

    fun getNewCoursePackageTop(onSuccessListener: (ArrayList<CoursePackResp>) -> Unit) {
        getArrayData(KEY_COURSE_PACKAGE_NEW, newCoursePackageTopType(), onSuccessListener)
    }

    // 保存课程V4分类
    fun saveCourseCategoriesV4(data:ArrayList<CourseConditionV4Resp.Categories>) {
        saveData(data, KEY_COURSE_CATEGORIES_V4)
    }
    fun saveNewCourseCategoriesV4(data:ArrayList<TabResp>) {
        saveData(data, KEY_COURSE_CATEGORIES_V4_NEW)
    }

    // 获取课程V4分类
    fun getCourseCategoriesV4(onSuccessListener: (ArrayList<CourseConditionV4Resp.Categories>) -> Unit) {
        getArrayData(KEY_COURSE_CATEGORIES_V4, courseCategoriesV4Type(), onSuccessListener)
    }
    //新的分类
    fun getBewCourseCategoriesV4(onSuccessListener: (ArrayList<TabResp>) -> Unit) {
        getArrayData(KEY_COURSE_CATEGORIES_V4_NEW, bewCourseCategoriesV4Type(), onSuccessListener)
    }

    // 保存课程V4分类课程
    fun saveCourseCategoriesV4Classes(data:ArrayList<CourseConditionV4Resp.Classes>) {
        saveData(data, KEY_COURSE_CATEGORIES_V4_CLASSES)
    }

    // 获取课程V4分类课程
    fun getCourseCategoriesV4Classes(onSuccessListener: (ArrayList<CourseConditionV4Resp.Classes>) -> Unit) {
        getArrayData(KEY_COURSE_CATEGORIES_V4_CLASSES, courseCategoriesV4ClassesType(), onSuccessListener)
    }

    // 保存最近观看
    fun saveCoursePrevious(courseData:ArrayList<CourseResp>) {
        saveData(courseData, KEY_COURSE_PREVIOUS)
    }

    // 获取最近观看
    fun getCoursePrevious(onSuccessListener: (ArrayList<CourseResp>) -> Unit){
        getArrayData(KEY_COURSE_PREVIOUS, coursePreviousType(), onSuccessListener)
    }

    // 保存直播日历
    fun saveCourseLiveDate(courseData:ArrayList<CourseLiveConditionResp>) {
        saveData(courseData, KEY_COURSE_LIVE_DATE)
    }

    // 获取直播日历
    fun getCourseLiveDate(onSuccessListener: (ArrayList<CourseLiveConditionResp>) -> Unit) {
        getArrayData(KEY_COURSE_LIVE_DATE, courseLiveDateType(), onSuccessListener)
    }

    // 保存VIP价格列表
    fun saveVipPricesV2(courseData:ArrayList<VipPriceV2Resp>) {
        saveData(courseData, KEY_VIP_PRICES_V2)
    }

    // 获取VIP价格列表
    fun getVipPricesV2(onSuccessListener: (ArrayList<VipPriceV2Resp>) -> Unit) {
        getArrayData(KEY_VIP_PRICES_V2, vipPricesV2Type(), onSuccessListener)
    }


    // 保存平板直播日历
    fun saveCourseLiveDatePad(courseData:ArrayList<CourseLiveConditionPadResp>) {
        saveData(courseData, KEY_COURSE_LIVE_DATE_PAD)
    }

    // 获取平板直播日历
    fun getCourseLiveDatePad(onSuccessListener: (ArrayList<CourseLiveConditionPadResp>) -> Unit) {
        getArrayData(KEY_COURSE_LIVE_DATE_PAD, courseLiveDatePadType(), onSuccessListener)
    }

    // 保存历史课程
    fun saveCourseHistory(categoryId:String, courseData:ArrayList<CourseResp>) {
        saveData(courseData, KEY_COURSE_HISTORY + categoryId)
    }

    // 获取历史课程
    fun getCourseHistory(categoryId:String, onSuccessListener: (ArrayList<CourseResp>) -> Unit, lifecycleOwner: LifecycleOwner? = null) {
        // The only getter here that forwards a LifecycleOwner, so its callback stops once that
        // owner reaches ON_DESTROY.
        getArrayData(KEY_COURSE_HISTORY + categoryId, courseHistoryType(), onSuccessListener, lifecycleOwner)
    }

    // 保存热门课程
    fun saveCourseHot(courseData:ArrayList<CourseResp>) {
        saveData(courseData, KEY_COURSE_HOT, true)
    }

    // 获取热门课程
    fun getCourseHot(onSuccessListener: (ArrayList<CourseResp>) -> Unit) {
        getArrayData(KEY_COURSE_HOT, courseHotType(), onSuccessListener)
    }

    // 保存运动页面课程分类
    fun saveSportChannelData(channelData:ArrayList<ChannelCategory>) {
        saveData(channelData, KEY_SPORT_CHANNEL)
    }

    // 获取运动页面课程分类
    fun getSportChannelData(onSuccessListener: (ArrayList<ChannelCategory>) -> Unit) {
        getArrayData(KEY_SPORT_CHANNEL, sportChannelDataType(), onSuccessListener)
    }

    // 保存运动页面课程
    fun saveSportCourseData(courseData:ArrayList<CourseResp>) {
        saveData(courseData, KEY_SPORT_COURSE)
    }

    // 获取运动页面课程
    fun getSportCourseData(onSuccessListener: (ArrayList<CourseResp>) -> Unit) {
        getArrayData(KEY_SPORT_COURSE, sportCourseDataType(), onSuccessListener)
    }

    // 保存频道列表
    fun saveChannelTypeList(typeList:ArrayList<ChannelType>) {
        saveData(typeList, KEY_CHANNEL_TYPE_LIST)
    }

    // 获得频道列表
    fun getChannelTypeList(onSuccessListener: (ArrayList<ChannelType>) -> Unit) {
        getArrayData(KEY_CHANNEL_TYPE_LIST, channelTypeListType(), onSuccessListener)
    }

    // 保存首页大家都在看
    fun saveHomeRecommendChannel(channels:ArrayList<Channel>) {
        saveData(channels, KEY_HOME_CHANNEL_RECOMMEND)
    }

    // 获得首页大家都在看
    fun getHomeRecommendChannel(onSuccessListener: (ArrayList<Channel>) -> Unit) {
        getArrayData(KEY_HOME_CHANNEL_RECOMMEND, homeRecommendChannelType(), onSuccessListener)
    }

    // 保存用户绑定的设备列表
    fun saveUserBindDeviceList(courseData:ArrayList<BindDeviceResp>) {
          // Uses the overload with an explicit callback, with isUser set to true.
          // saveUserBindDeviceListCallback does nothing after the write.
          saveData(courseData, KEY_USER_BIND_DEVICE, saveUserBindDeviceListCallback(courseData), true)
    }

    // 获取用户绑定设备列表
    fun getUserBindDeviceList(onSuccessListener: (ArrayList<BindDeviceResp>) -> Unit) {
        getArrayData(KEY_USER_BIND_DEVICE, userBindDeviceListType(), onSuccessListener)
    }

    // 保存商城所有商品信息
    fun savMallAllProducts(courseData:ArrayList<CoinProductResp>) {
        saveData(courseData, KEY_MALL_PRODUCTS)
    }

    // 获得商城所有商品信息
    fun getMallAllProducts(onSuccessListener: (ArrayList<CoinProductResp>) -> Unit) {
        getArrayData(KEY_MALL_PRODUCTS, mallAllProductsType(), onSuccessListener)
    }

    // 保存Coin商城所有商品信息
    fun saveCoinMallAllProducts(courseData:ArrayList<CoinProductResp>) {
        saveData(courseData, KEY_COIN_MALL_PRODUCTS)
    }

    // 获得Coin商城所有商品信息
    fun getCoinMallAllProducts(onSuccessListener: (ArrayList<CoinProductResp>) -> Unit) {
        getArrayData(KEY_COIN_MALL_PRODUCTS, coinMallAllProductsType(), onSuccessListener)
    }

    // 保存减脂计划
    fun saveLookPlanData(data:DefattingPlanResp) {
        saveData(data, KEY_DEFATTING_PLAN)
    }

    // 获取活动数据
    fun getActivityData(onSuccessListener: (ActivityResp) -> Unit) {
        // Reads an entry that saveActivityData writes; no default, so nothing stored means no
        // callback.
        getData(KEY_ACTIVITY_DATA, activityDataType(), onSuccessListener)
    }

    // 保存活动数据
    fun saveActivityData(data:ActivityResp) {
        saveData(data, KEY_ACTIVITY_DATA)
    }

    // 获取活动完成数据
    fun getActivityDataDone(onSuccessListener: (ActivityResp) -> Unit) {
        getData(KEY_ACTIVITY_DATA_DONE, activityDataDoneType(), onSuccessListener)
    }

    // 保存活动完成数据
    fun saveActivityDataDone(data:ActivityResp) {
        saveData(data, KEY_ACTIVITY_DATA_DONE)
    }

    /**
     * Today's burned calories as cached under "key_today_burn"; like the other getters, the
     * callback runs only when a value is cached.
     */
    fun getTodayBurn(onSuccessListener: (Double) -> Unit) {
        // Decodes the stored JSON as a Double.
        getData(KEY_TODAY_BURN, todayBurnType(), onSuccessListener)
    }

    /** The burn score levels cached under "key_burn_score_level"; runs only when some are cached. */
    fun getBurnScoreLevel(onSuccessListener: (ArrayList<Double>) -> Unit) {
        // Each element is decoded as a Double through the ArrayList<Double> token.
        getArrayData(KEY_BURN_SCORE_LEVEL, burnScoreLevelType(), onSuccessListener)
    }

    // 获取减脂计划
    fun getLookPlanData(onSuccessListener: (DefattingPlanResp) -> Unit) {
        getData(KEY_DEFATTING_PLAN, lookPlanDataType(), onSuccessListener)
    }

    // 保存V4明星教练数据
    fun saveStarCoaches(data:ArrayList<CoachResp>) {
        // Literal key; getStarCoaches must use exactly the same string.
        saveData(data, "key_start_coaches")
    }

    // 获取V4明星教练数据
    fun getStarCoaches(onSuccessListener: (ArrayList<CoachResp>) -> Unit) {
        getArrayData("key_start_coaches", starCoachesType(), onSuccessListener)
    }

    //====================================================================================================================================================//
    //                                                                    内部方法                                                                          //
    //====================================================================================================================================================//
    /**
     * 移除缓存数据
     * @param key 缓存键值
     */
    fun removeKey(key:String) {
        // Deletes the entry from kv synchronously on the calling thread, unlike the asynchronous
        // saves.
        kv?.removeValueForKey(key)
    }

    /**
     * 保存数据
     */
    fun <T> saveData(data:T, key:String,  isUser:Boolean = false) {
        // Forwards with saveDataCallback(), whose body is empty, so callers of this overload are
        // not told when the write finishes.
        saveData(data, key,  saveDataCallback())
    }
    fun <T> saveData(data:T, key:String, onSuccessListener: () -> Unit, isUser:Boolean = false) {
        // The map step runs on an IO thread (subscribeOn) and completion is delivered on the main
        // thread. Serialization happens on the IO thread, so the data may still be changed by the
        // caller until then.
        Observable.just(data)
            .map {
                val gson = Gson()
                val json = gson.toJson(it)
                // saveCache returns Unit, so the stream emits Unit and onSuccessListener runs only
                // after encode has returned.
                saveCache(key, json,isUser)
            }.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The error consumer is empty: a Gson or storage failure is swallowed and the
                // success callback is skipped.
                onSuccessListener()
            }, {

            })
    }

    /**
     * Runs on the caller's thread. It returns null when nothing is stored and lets a Gson failure
     * propagate to the caller.
     */
    fun <T> getDataSync(key:String, defaultValue:String = "", typeToken: TypeToken<T>): T? {
        val cache = getCache(key)
        if (!TextUtils.isEmpty(cache)) {
            try {
                val gson = Gson()
                val type = typeToken.type
                return gson.fromJson<T>(cache, type)
            }catch (e:Exception){
                throw e
            }
        }
        return null
    }

    fun <T> getData(key:String, defaultValue:String = "", typeToken: TypeToken<T>, onSuccessListener: (T) -> Unit, onFailListener:(() -> Unit) ?= null) {
        Observable.just(key).map {
            // defaultValue stands in for a missing key. An empty default leaves cache empty, and
            // the next line turns that into an error.
            val cache = getCache(it, defaultValue)
            // Throwing here sends an empty entry with no default to the error branch. getData therefore
            // never calls onSuccessListener without a decoded value.
            if ( TextUtils.isEmpty(cache)) throw NullPointerException("no cache")
            try {
                val gson = Gson()
                val type = typeToken.type
                // A JSON parse failure is rethrown, so it goes to the error branch below like a
                // missing entry.
                gson.fromJson<T>(cache, type)
            }catch (e:Exception){
                throw e
            }
        }.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Runs on the main thread with the decoded value.
                    it?.let(onSuccessListener)
                },{
                    // Reached on a missing entry or a decode failure. Without a fail listener, the
                    // caller receives no callback at all.
                    onFailListener?.invoke()
                }
            )
    }

    /**
     * Shorthand with an empty default, so a missing entry ends without any callback.
     */
    fun <T> getData(key:String, typeToken: TypeToken<T>, onSuccessListener: (T) -> Unit) {
        getData(key, "", typeToken, onSuccessListener)
    }

    /**
     * Synchronous twin of getArrayData. It never returns null, and a decode failure is caught and
     * gives an empty list.
     */
    fun <T> getArrayDataSync(key:String, typeToken: TypeToken<ArrayList<T>>): ArrayList<T> {
        val array = ArrayList<T>()

        val getData = {
            val cache = getCache(key)
            if (!TextUtils.isEmpty(cache)) {
                try {
                    val gson = Gson()
                    val type = typeToken.type
                    // addAll copies the decoded elements into the list created above, so the
                    // caller always gets an ArrayList it can change.
                    array.addAll(gson.fromJson(cache, type))
                }catch (e:Exception){
                }
            }
        }.invoke()
          return array
    }

    /**
     * Unlike getData, this always calls onSuccessListener when the stream completes normally, with
     * an empty list if nothing is stored or the JSON is malformed. A LifecycleOwner, when given,
     * stops delivery once it reaches ON_DESTROY.
     */
    fun <T> getArrayData(key:String, typeToken: TypeToken<ArrayList<T>>, onSuccessListener: (ArrayList<T>) -> Unit, lifecycleOwner: LifecycleOwner? = null) {
        val array = ArrayList<T>()
        var subscribe = Observable.just(key).map {
            // This list is built on the IO thread and emitted; the outer list of the same name is
            // the one handed to the callback.
            val array = ArrayList<T>()

            val getData = {
                val cache = getCache(it)
                if (!TextUtils.isEmpty(cache)) {
                    try {
                        val gson = Gson()
                        val type = typeToken.type
                        // A parse exception is caught by the empty catch, so the list stays empty
                        // and the stream still emits it.
                        array.addAll(gson.fromJson(cache, type))
                    }catch (e:Exception){
                    }
                }
            }.invoke()
            array
        }.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // 页面销毁时停止回调
        lifecycleOwner?.run { subscribe = subscribe.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY) }
        subscribe.subscribe({
            it?.let {
                array.addAll(it)
            }
            // Called with the outer list, which is new on each call and filled on the main thread
            // just before.
            onSuccessListener(array)
        }, {
            // Stream errors are only printed; onSuccessListener is not called.
            it?.run { it.printStackTrace() }
        })
    }

    /**
     * Both branches write the same kv with encode, so isUser does not change where the JSON goes.
     */
    private fun saveCache(key:String, json:String, isUser:Boolean = false) {
        if (isUser) {
             kv?.encode(key, json)
        } else {
            kv?.encode(key, json)
        }
    }

    /**
     * decodeString returns null for a missing key, so the default is kept. The same default is
     * returned when kv is null.
     */
    private fun getCache(key:String, defaultValue:String = ""):String {
        var value: String = defaultValue
        kv?.let {
            val s : String? = it.decodeString(key)
            if (s != null) value = s
        }
        return value
    }

    /**
     * Overwrites three entries with "[]" instead of removing them. Later list reads therefore call
     * back with an empty list, as for missing keys. The writes are asynchronous, so they may
     * finish after this returns.
     */
    fun clearUserInfo() {
        saveCourseCollectionList(ArrayList<CourseCollectResp>())
        saveHomeLiveData(ArrayList<CourseResp>())
        saveCourseHot(ArrayList<CourseResp>())
        saveHomeLiveData(ArrayList<CourseResp>())
    }

    /**
     * Each token is an anonymous TypeToken subclass, so Gson can read the full generic type,
     * including list element types, at runtime. A new token is created on every call.
     */
    private fun userInfoType() = object : TypeToken<UserResp>() {}
    private fun homeLiveDataType() = object : TypeToken<ArrayList<CourseResp>>() {}
    private fun articleListType() = object : TypeToken<ArrayList<ArticleResp>>() {}
    private fun articleTopListType() = object : TypeToken<ArrayList<ArticleResp>>() {}
    private fun thematicCourseBannerType() = object : TypeToken<SysConfigResp>() {}
    private fun coursePackageDataType() = object : TypeToken<CoursePackageResp>() {}
    private fun abRollerCoursePackageDataType() = object : TypeToken<ArrayList<CoursePackageResp>>() {}
    private fun appVersionUpgradeType() = object : TypeToken<UpgradeResp>() {}
    private fun bannerV4DataType() = object : TypeToken<ArrayList<BannerV4Resp>>() {}
    private fun bannerDataType() = object : TypeToken<ArrayList<BannerV4Resp>>() {}
    private fun sportFragmentListType() = object : TypeToken<ArrayList<String>>() {}
    private fun watchRecordRewardPointDataType() = object : TypeToken<ArrayList<WatchRecordRewardPointResp>>() {}
    private fun courseHotKindType() = object : TypeToken<ArrayList<CourseConditionV4Resp.Kind>>() {}
    private fun homeHotCourseDataType() = object : TypeToken<ArrayList<CourseResp>>() {}
    private fun homePreviousCourseDataType() = object : TypeToken<ArrayList<CourseResp>>() {}
    private fun homeScheduleCourseType() = object : TypeToken<ArrayList<CourseResp>>() {}
    private fun realTimeRidingCourseListType() = object : TypeToken<ArrayList<CourseRealTimeRidingTypeResp>>() {}
    private fun huodongMainListType() = object : TypeToken<ArrayList<HuodongResp>>() {}
    private fun huodongHotListType() = object : TypeToken<ArrayList<HuodongResp>>() {}
    private fun trainRecordListType() = object : TypeToken<ArrayList<WatchRecordResp>>() {}
    private fun trainRecordListSyncType() = object : TypeToken<ArrayList<WatchRecordResp>>() {}
    private fun weekRankListType() = object : TypeToken<TrainingWeekRankResp>() {}
    private fun newWeekRankListType() = object : TypeToken<TrainingWeekRankDaily>() {}
    private fun courseConditionType() = object : TypeToken<CourseConditionResp>() {}
    private fun courseConditionV4Type() = object : TypeToken<CourseConditionV4Resp>() {}
    private fun lastConditionType() = object : TypeToken<CourseConditionV4Resp.FilterBean>() {}
    private fun lastThematicType() =  object : TypeToken<ArrayList<CoursePackageResp>>() {}
    private fun recommendCoursesType() = object : TypeToken<ArrayList<CourseResp>>() {}
    private fun courseCollectionListType() = object : TypeToken<ArrayList<CourseCollectResp>>() {}
    private fun newCoursePackageTopType() = object : TypeToken<ArrayList<CoursePackResp>>() {}
    private fun courseCategoriesV4Type() = object : TypeToken<ArrayList<CourseConditionV4Resp.Categories>>() {}
    private fun bewCourseCategoriesV4Type() = object : TypeToken<ArrayList<TabResp>>() {}
    private fun courseCategoriesV4ClassesType() = object : TypeToken<ArrayList<CourseConditionV4Resp.Classes>>() {}
    private fun coursePreviousType() = object : TypeToken<ArrayList<CourseResp>>() {}
    private fun courseLiveDateType() = object : TypeToken<ArrayList<CourseLiveConditionResp>>() {}
    private fun vipPricesV2Type() = object : TypeToken<ArrayList<VipPriceV2Resp>>() {}
    private fun courseLiveDatePadType() = object : TypeToken<ArrayList<CourseLiveConditionPadResp>>() {}
    private fun courseHistoryType() = object : TypeToken<ArrayList<CourseResp>>() {}
    private fun courseHotType() = object : TypeToken<ArrayList<CourseResp>>() {}
    private fun sportChannelDataType() = object : TypeToken<ArrayList<ChannelCategory>>() {}
    private fun sportCourseDataType() = object : TypeToken<ArrayList<CourseResp>>() {}
    private fun channelTypeListType() = object : TypeToken<ArrayList<ChannelType>>() {}
    private fun homeRecommendChannelType() = object : TypeToken<ArrayList<Channel>>() {}
    private fun userBindDeviceListType() = object : TypeToken<ArrayList<BindDeviceResp>>() {}
    private fun mallAllProductsType() = object : TypeToken<ArrayList<CoinProductResp>>() {}
    private fun coinMallAllProductsType() = object : TypeToken<ArrayList<CoinProductResp>>() {}
    private fun activityDataType() = object : TypeToken<ActivityResp>() {}
    private fun activityDataDoneType() = object : TypeToken<ActivityResp>() {}
    private fun lookPlanDataType() = object : TypeToken<DefattingPlanResp>() {}
    /**
     * Used by getTodayBurn, so the stored JSON must be a single number.
     */
    private fun todayBurnType() = object : TypeToken<Double>() {}
    private fun burnScoreLevelType() = object : TypeToken<ArrayList<Double>>() {}
    private fun starCoachesType() = object : TypeToken<ArrayList<CoachResp>>() {}

    /**
     * Passed to saveData by saveUserInfo, so this runs on the main thread only after the user JSON
     * has been written. LorlavexHelper.saveLogin comes first, then the SaveUserInfoAction built
     * for the same user is invoked.
     */
    private fun saveUserInfoCallback(userInfo:UserResp) = {
        LorlavexHelper.saveLogin(userInfo)
        SaveUserInfoAction(userInfo)()
    }

    /**
     * This and the callbacks below have empty bodies; the saves that pass them do nothing after
     * their writes finish.
     */
    private fun saveTrainRecordListCallback() = {
    }

    private fun saveWeekRankListCallback(data:TrainingWeekRankResp) = {
    }

    private fun saveNewWeekRankListCallback() = {
    }

    private fun saveUserBindDeviceListCallback(courseData:ArrayList<BindDeviceResp>) = {
    }

    /**
     * The default completion callback used by the saveData overload without a listener.
     */
    private fun saveDataCallback() = {

    }
}
