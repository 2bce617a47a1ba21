package com.fenlazo.support.api

import com.fenlazo.support.api.request.ApiEncryptRequest
import com.fenlazo.support.api.request.UserLogRequest
import com.fenlazo.support.api.resp.*
import com.fenlazo.support.api.retrofit.response.ApiOperaterResponse
import com.fenlazo.support.api.retrofit.response.ApiResponse
import com.fenlazo.support.bean.ImMsg
import com.fenlazo.support.bean.SaveWatchRecordEvaluate
import com.fenlazo.support.event.UserMsgUnReadCountChangeEvent
import com.fenlazo.support.v4.bean.CourseConditionV4Resp
import com.google.gson.JsonElement
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.*

/**
 * The app's server API, one endpoint per ApiManager call; paths are relative to UrlConstatns.host.
 *
 * The contract a server answers:
 * - Every request carries the headers LorlavexInterceptor adds (token, version, device_type,
 *   deviceId, nonce, time_millis, sign...). The token is the one the sign-in endpoints returned;
 *   sign rests on the hidden sign strings, so a stand-in server does not check it.
 * - Every answer is JSON: {"code": "0" (success) or a dotted error code, "msg": text,
 *   "reponseTime": server time in ms, "data": the payload}. [ApiResponse] calls have data of the
 *   named type; [ApiOperaterResponse] calls have no data. A success with no data where data is
 *   expected reads as "no data" (code 999; checkUpgrade answers that when there is no newer
 *   version).
 * - List payloads written `ApiResponItemsResp<X>` are {"count": total, "items": [...]}.
 * - Parameters: GET ones are query parameters. POST form fields arrive as a JSON object body
 *   whose values are all strings (for example {"courseId": "7"}),
 *   because LorlavexInterceptor rewrites a form body to JSON for every path outside /v4 (except
 *   user/wx/login, user/smsLogin, user/wx/reg, user/smsReg and user/wx/bind, which stay
 *   form-encoded) and for v4/trains/start, v4/trains/end, v4/training/uploadData,
 *   v4/watchRecord/history/summary and sms/v4/getValidateCode; other /v4 POSTs stay
 *   form-encoded. @Body parameters are JSON; user/profile/update is multipart.
 * - The mall calls (mall/...) are AES encrypted both ways (AESUtil: AES/CBC/PKCS5Padding, IV
 *   LorlavexEncryptUtils.VIPARA, the key's UTF-8 bytes, Base64 text) with ApiManager.aesKey: the body is
 *   {"encryptData": AES(JSON of the parameters)}, and the answer is {"code", "msg", "data":
 *   {"encryptData": AES(JSON of an ApiResponse envelope)}}, except mall/order/create, whose
 *   encrypted JSON is an ApiEncryptProductOrderResp.
 */
interface ApiService {

    // ---------------------------------------------------------------- sign in and accounts

    /** Password sign in; data is the account with its token. */
    @FormUrlEncoded @POST("user/login")
    fun login(@Field("mobile") mobile: String, @Field("password") password: String): Observable<ApiResponse<UserResp>>

    /** SMS code sign in; code "user.user_no_reg" when mobile has no account. */
    @FormUrlEncoded @POST("user/smsLogin")
    fun loginBySms(@Field("mobile") mobile: String, @Field("code") code: String): Observable<ApiResponse<UserResp>>

    /** WeChat sign in; code "user.wx_no_bind" when no account is bound to the WeChat user. */
    @FormUrlEncoded @POST("user/wx/login")
    fun loginByWechat(@Field("unionid") unionid: String, @Field("openid") openid: String): Observable<ApiResponse<UserResp>>

    /** Sign in with the carrier's one-key login token. */
    @FormUrlEncoded @POST("user/oneKeyLogin")
    fun loginByOneKey(@Field("token") token: String): Observable<ApiResponse<UserResp>>

    /** WeChat sign in that binds (or registers) the account of mobile, checked against the SMS code sent to it. */
    @FormUrlEncoded @POST("user/wx/reg")
    fun loginBindWechat(@Field("unionid") unionid: String, @Field("openid") openid: String, @Field("nickname") nickname: String, @Field("photo") photo: String, @Field("mobile") mobile: String, @Field("code") code: String): Observable<ApiResponse<UserResp>>

    /** Binds the WeChat user to the signed-in account; empty unionid and openid unbind. */
    @FormUrlEncoded @POST("user/wx/bind")
    fun bindWechat(@Field("unionid") unionid: String, @Field("openid") openid: String, @Field("nickname") nickname: String, @Field("photo") photo: String): Observable<ApiResponse<UserResp>>

    @GET("user/wx/bindStatus")
    fun getWechatBindStatus(): Observable<ApiResponse<WechatBindStatusResp>>

    /** Registers mobile with a password, checked against the SMS code sent to it. */
    @FormUrlEncoded @POST("user/reg")
    fun register(@Field("mobile") mobile: String, @Field("password") password: String, @Field("code") code: String): Observable<ApiResponse<UserResp>>

    @FormUrlEncoded @POST("user/password/reset")
    fun resetPassword(@Field("mobile") mobile: String, @Field("password") password: String, @Field("code") code: String): Observable<ApiResponse<UserResp>>

    /** Registers mobile, whose SMS code was checked by the smsLogin that answered user.user_no_reg. */
    @FormUrlEncoded @POST("user/smsReg")
    fun registerBySms(@Field("mobile") mobile: String, @Field("password") password: String): Observable<ApiResponse<UserResp>>

    /** Sends a sign-in code to mobile (the server keeps it; the SMS itself is out of scope). */
    @FormUrlEncoded @POST("sms/v4/getValidateCode")
    fun getSmsCode(@Field("mobile") mobile: String, @Field("type") type: String): Observable<ApiOperaterResponse>

    @FormUrlEncoded @POST("sms/validate")
    fun validateCodeOnly(@Field("mobile") mobile: String, @Field("code") code: String): Observable<ApiOperaterResponse>

    /** Deletes the account of mobile. */
    @FormUrlEncoded @POST("user/cancel")
    fun userCancel(@Field("mobile") mobile: String, @Field("code") code: String): Observable<ApiOperaterResponse>

    @GET("user/black/info")
    fun getUserBlackInfo(@Query("mobile") mobile: String, @Query("wxOpenId") wxOpenId: String): Observable<ApiResponse<UserBlackInfoResp>>

    // ---------------------------------------------------------------- user profile and settings

    @GET("user/detail")
    fun getUserDetail(): Observable<ApiResponse<UserResp>>

    /** Updates the fields sent (text parts) and the avatar (file part "photo"); data is the updated user. */
    @Multipart @POST("user/profile/update")
    fun updateUserProfile(@PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>, @Part photo: MultipartBody.Part?): Observable<ApiResponse<UserResp>>

    /** The sport value assessment; data is the user with the power threshold the answers give. */
    @POST("user/sportValue/answers")
    fun updateUserAnswers(@Body answers: List<Answers>): Observable<ApiResponse<UserResp>>

    @GET("user/sportValue")
    fun getSportDetail(): Observable<ApiResponse<SportValueResp>>

    @FormUrlEncoded @POST("user/password/update")
    fun updateUserPassword(@Field("passwordOld") passwordOld: String, @Field("passwordNew") passwordNew: String): Observable<ApiOperaterResponse>

    @FormUrlEncoded @POST("user/mobile/verifyOld")
    fun updateUserMobileFirstStep(@Field("mobile") mobile: String, @Field("code") code: String): Observable<ApiOperaterResponse>

    @FormUrlEncoded @POST("user/mobile/update")
    fun updateUserMobileSecondStep(@Field("oldMobile") oldMobile: String, @Field("mobile") mobile: String, @Field("code") code: String): Observable<ApiOperaterResponse>

    @FormUrlEncoded @POST("user/push/token")
    fun updateUserGeTuiDeviceToken(@Field("deviceToken") deviceToken: String): Observable<ApiOperaterResponse>

    @FormUrlEncoded @POST("user/push/setting")
    fun updateUserGeTuiSetting(@Field("isOpen") isOpen: Boolean): Observable<ApiOperaterResponse>

    /** The user's power sensor and heart-rate strap; an absent field is left as it is, "" clears it. */
    @FormUrlEncoded @POST("user/devices/update")
    fun updateUserDevices(@Field("sensorDevice") sensorDevice: String?, @Field("sensorMac") sensorMac: String?, @Field("heartRateBelt") heartRateBelt: String?, @Field("heartRateMac") heartRateMac: String?): Observable<ApiOperaterResponse>

    /** Body grades computed from one scale measurement, compared with the last recorded one. */
    @FormUrlEncoded @POST("user/body/grade")
    fun getUserBodyGrade(@Field("wt") wt: Double, @Field("bfr") bfr: Double, @Field("muscle") muscle: Double, @Field("bodyAge") bodyAge: Int, @Field("protein") protein: Double, @Field("moisture") moisture: Double, @Field("skeletalMuscle") skeletalMuscle: Double, @Field("boneMass") boneMass: Double, @Field("visceralFat") visceralFat: Double, @Field("subcutaneousFat") subcutaneousFat: Double): Observable<ApiResponse<UserBodyGradeResp>>

    @FormUrlEncoded @POST("user/body/record")
    fun recordUserBodyInfo(@Field("wt") wt: Double, @Field("bfr") bfr: Double, @Field("muscle") muscle: Double, @Field("bodyAge") bodyAge: Int, @Field("protein") protein: Double, @Field("moisture") moisture: Double, @Field("skeletalMuscle") skeletalMuscle: Double, @Field("boneMass") boneMass: Double, @Field("visceralFat") visceralFat: Double, @Field("subcutaneousFat") subcutaneousFat: Double): Observable<ApiOperaterResponse>

    /** The latest recorded body data. */
    @GET("user/body/info")
    fun getUserBodyInfo(): Observable<ApiResponse<UserBodyGradeResp>>

    @GET("user/burning/detail")
    fun getUserBurningDetail(): Observable<ApiResponse<BurningPowerHomeResp>>

    @GET("user/burning/watchRecord")
    fun getUserBurningWatchId(@Query("watchRecordId") watchRecordId: Long): Observable<ApiResponse<BurningPowerHomeResp>>

    /** Messages; type 1 system messages, 0 course messages. */
    @GET("user/msg/list")
    fun getUserMsgList(@Query("type") type: Int, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<ApiResponse<ArrayList<UserMsgResp>>>

    @GET("user/msg/unreadCount")
    fun getUserMsgUnReadCount(): Observable<ApiResponse<UserMsgUnReadCountChangeEvent>>

    /** Marks message id read; id -1 marks all. */
    @FormUrlEncoded @POST("user/msg/read")
    fun updateUserMsgReadState(@Field("id") id: Long): Observable<ApiOperaterResponse>

    // ---------------------------------------------------------------- logs and app

    @POST("log/user")
    fun addUserLog(@Body request: UserLogRequest): Observable<ApiOperaterResponse>

    @FormUrlEncoded @POST("log/crash")
    fun addCrashErrorReport(@Field("content") content: String, @Field("mobile") mobile: String): Observable<ApiOperaterResponse>

    @POST("user/wake")
    fun addWakeHistory(): Observable<ApiOperaterResponse>

    @FormUrlEncoded @POST("app/upgrade/point")
    fun addUpgradePoint(@Field("isManual") isManual: Boolean): Observable<ApiOperaterResponse>

    /** The newest app version, or success with no data when the app is up to date. */
    @GET("app/upgrade/check")
    fun checkUpgrade(): Observable<ApiResponse<UpgradeResp>>

    @FormUrlEncoded @POST("feedback/add")
    fun addFeedbackMessage(@Field("content") content: String, @Field("phone") phone: String, @Field("gpsLongitude") gpsLongitude: Double, @Field("gpsLatitude") gpsLatitude: Double): Observable<ApiOperaterResponse>

    /** All system configuration values (code, value). */
    @GET("sys/config")
    fun getSysConfig(): Observable<ApiResponse<ArrayList<SysConfigResp>>>

    @GET("sys/popSetting")
    fun getSysPopSetting(): Observable<ApiResponse<ArrayList<SysPopSettingResp>>>

    /** Any file (firmware, music, apk, CDN probe) by absolute URL. */
    @Streaming @GET
    fun downloadFile(@Url url: String): Observable<ResponseBody>

    // ---------------------------------------------------------------- banners

    /** Every banner, of every type. */
    @GET("banner/all")
    fun getAllBanners(): Observable<ApiResponse<ArrayList<BannerV4Resp>>>

    @GET("banner/list")
    fun getBanners(@Query("type") type: Int): Observable<ApiResponse<ArrayList<BannerV4Resp>>>

    @GET("banner/live")
    fun getLiveBanner(@Query("courseId") courseId: Long): Observable<ApiResponse<ArrayList<BannerV4Resp>>>

    /** The tabs of the find page. */
    @GET("v4/course/categories/tabs")
    fun getBannersAndCategories(): Observable<ApiResponse<ApiResponItemsResp<TabResp>>>

    // ---------------------------------------------------------------- courses

    @GET("course/detail")
    fun getCourseDetail(@Query("courseId") courseId: Long): Observable<ApiResponse<CourseResp>>

    @GET("v4/course/detail")
    fun getCourseDetailV4(@Query("courseId") courseId: Long): Observable<ApiResponse<CourseResp>>

    /** Courses matching the filter; empty filter values match everything. */
    @GET("v4/course/list")
    fun getCourseListV4(@Query("coachId") coachId: String, @Query("courseType") courseType: String, @Query("levelId") levelId: String, @Query("duration") duration: String, @Query("kindIds") kindIds: String, @Query("isHistory") isHistory: Boolean, @Query("isHot") isHot: Boolean, @Query("classId") classId: String, @Query("categoryId") categoryId: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<ApiResponse<ArrayList<CourseResp>>>

    /** How many courses getCourseListV4 would list for the filter. */
    @GET("v4/course/count")
    fun getCourseCount(@Query("coachId") coachId: String, @Query("courseType") courseType: String, @Query("levelId") levelId: String, @Query("duration") duration: String, @Query("kindIds") kindIds: String, @Query("isHistory") isHistory: Boolean, @Query("isHot") isHot: Boolean, @Query("classId") classId: String, @Query("categoryId") categoryId: String): Observable<ApiResponse<Int>>

    @GET("v4/course/condition")
    fun getCourseConditionV4(@Query("categoryId") categoryId: String): Observable<ApiResponse<CourseConditionV4Resp>>

    /** The course categories (bike, yoga, running...). */
    @GET("v4/course/categories")
    fun getCourseCategoriesV4(): Observable<ApiResponse<ApiResponItemsResp<CourseConditionV4Resp.Categories>>>

    @GET("v4/course/list/coach")
    fun getCourseListV4ByCoach(@Query("coachId") coachId: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<ApiResponse<ArrayList<CourseResp>>>

    @GET("v4/course/live/coach")
    fun getCourseLiveListV4ByCoach(@Query("coachId") coachId: String, @Query("beginTime") beginTime: String, @Query("endTime") endTime: String): Observable<ApiResponse<ArrayList<CourseResp>>>

    /** The days of the live schedule and whether each has courses. */
    @GET("v4/course/live/dates")
    fun getCourseLiveDate(): Observable<ApiResponse<ArrayList<CourseLiveConditionResp>>>

    @GET("v4/course/live/list")
    fun getCourseLiveListV4(@Query("courseDate") courseDate: Long, @Query("categoryId") categoryId: String): Observable<ApiResponse<ArrayList<CourseResp>>>

    @GET("v4/course/latest")
    fun getLatestCourseList(): Observable<ApiResponse<ArrayList<CourseResp>>>

    /** Body {"entrance", "typeList": [{"commemdType", "incrementId"}]}; data items are the courses, typeList the positions to send next time. */
    @POST("v4/course/recommend")
    fun getCourseRecommendOptimization(@Body body: HashMap<String, Any>): Observable<ApiResponse<ApiResponItemsResp<CourseResp>>>

    /** Closes a recommendation; data carries the course that takes its place. */
    @FormUrlEncoded @POST("v4/course/recommend/close")
    fun closeRecommend(@Field("commemdType") commemdType: String, @Field("incrementId") incrementId: String, @Field("entrance") entrance: String, @Field("reason") reason: String): Observable<ApiResponse<RecommendCloseResp>>

    @GET("v4/course/free")
    fun getFreeCourseListByCategoryId(@Query("categoryId") categoryId: Long, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<ApiResponse<ApiResponItemsResp<CourseResp>>>

    @GET("v4/course/interaction/list")
    fun getCourseInteractionList(@Query("courseId") courseId: Long, @Query("isLive") isLive: Boolean): Observable<ApiResponse<ArrayList<CourseInteractResp>>>

    @FormUrlEncoded @POST("v4/course/interaction/submit")
    fun submitCourseInteract(@Field("courseId") courseId: Long, @Field("trainingId") trainingId: Long, @Field("position") position: Int, @Field("isLive") isLive: Boolean, @Field("nickName") nickName: String, @Field("no") optionNo: Int, @Field("optionName") optionName: String, @Field("courseInteractionId") interactionId: Int, @Field("sex") sex: Int): Observable<ApiOperaterResponse>

    /** Users training the course now; count is how many. */
    @GET("v4/course/users")
    fun getCourseUsers(@Query("courseId") courseId: Long): Observable<ApiResponse<ApiResponItemsResp<TrainingRankResp>>>

    @GET("device/course/list")
    fun getDeviceCourse(@Query("deviceType") deviceType: Int): Observable<ApiResponse<ArrayList<DeviceCourseResp>>>

    @GET("v4/course/realTimeRiding")
    fun getRealTimeRidingCourseList(): Observable<ApiResponse<ArrayList<CourseRealTimeRidingTypeResp>>>

    @GET("v4/course/hiit")
    fun getHiitCourses(@Query("smartDeviceId") smartDeviceId: Int, @Query("pageNum") pageNum: Int): Observable<ApiResponse<ArrayList<CourseResp>>>

    @GET("v4/course/heartRateRun")
    fun getHeartRateRunCourse(@Query("durationIndex") durationIndex: Int): Observable<ApiResponse<HeartRateCourseResp>>

    @GET("v4/course/twelve")
    fun getTwelveCourse(@Query("type") type: Int): Observable<ApiResponse<TwelveCourseResp>>

    @GET("v4/course/remind/list")
    fun getCourseRemindListV4(): Observable<ApiResponse<ArrayList<CourseResp>>>

    @FormUrlEncoded @POST("course/remind/add")
    fun addCourseRemind(@Field("courseId") courseId: Long): Observable<ApiOperaterResponse>

    @FormUrlEncoded @POST("course/remind/remove")
    fun removeCourseRemind(@Field("courseId") courseId: Long): Observable<ApiOperaterResponse>

    @FormUrlEncoded @POST("course/collection/add")
    fun addCourseCollection(@Field("courseId") courseId: Long): Observable<ApiOperaterResponse>

    @FormUrlEncoded @POST("course/collection/remove")
    fun removeCourseCollection(@Field("courseId") courseId: Long): Observable<ApiOperaterResponse>

    @GET("course/collection/list")
    fun getCourseCollectionList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<ApiResponse<ArrayList<CourseCollectResp>>>

    @FormUrlEncoded @POST("course/thumbsUp")
    fun addCourseThumbsUp(@Field("courseId") courseId: Long): Observable<ApiOperaterResponse>

    @GET("coach/detail")
    fun getCoachDetail(@Query("coachId") coachId: Long): Observable<ApiResponse<CoachResp>>

    // ---------------------------------------------------------------- course packages and ab roller

    @GET("coursePackage/distrib")
    fun getCoursePackageByDistribType(@Query("distribType") distribType: Long): Observable<ApiResponse<ApiResponItemsResp<CoursePackageResp>>>

    @GET("coursePackage/detail")
    fun getCoursePackageDetail(@Query("packageId") packageId: Long, @Query("isAbRoller") isAbRoller: Boolean): Observable<ApiResponse<CoursePackageResp>>

    @GET("coursePackage/top")
    fun getNewCoursePackageTop(): Observable<ApiResponse<ApiResponItemsResp<CoursePackResp>>>

    @GET("coursePackage/list")
    fun getNewCoursePackageList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<ApiResponse<ArrayList<CoursePackResp>>>

    @FormUrlEncoded @POST("coursePackage/join")
    fun joinOrUnjoinCoursePackage(@Field("packageId") packageId: Long, @Field("isJoin") isJoin: Boolean): Observable<ApiResponse<CoursePackageResp>>

    @FormUrlEncoded @POST("coursePackage/restart")
    fun restartCoursePackage(@Field("packageId") packageId: Long): Observable<ApiResponse<CoursePackageResp>>

    @GET("coursePackage/abRoller")
    fun getAbdominalWheelVideo(): Observable<ApiResponse<ApiResponItemsResp<CoursePackageResp>>>

    @GET("abRoller/circuit/list")
    fun getAbdominalWheel(): Observable<ApiResponse<ApiResponItemsResp<CircuitTrainingListResp>>>

    @POST("abRoller/circuit/add")
    fun uploadAbdominalWheel(@Body data: CircuitTrainingListResp): Observable<ApiOperaterResponse>

    @POST("abRoller/circuit/update")
    fun updateAbdominalWheel(@Query("id") id: Long, @Body data: CircuitTrainingListResp): Observable<ApiOperaterResponse>

    @FormUrlEncoded @POST("abRoller/circuit/delete")
    fun deleteAbdominalWheel(@Field("id") id: Long): Observable<ApiOperaterResponse>

    // ---------------------------------------------------------------- training

    /** Starts a training; data.trainingId names it in every later training call. */
    @FormUrlEncoded @POST("v4/trains/start")
    fun joinTraining(@Field("courseId") courseId: Long, @Field("courseGroupId") courseGroupId: Long?): Observable<ApiResponse<TrainingJoinResp>>

    /**
     * Ends a training with its summary: trainingId, courseId, courseGroupId, duration, calorie,
     * distance, avg/max heartbeat, power, rpm and speed, the chart strings, totalRankUserCount,
     * selfRank, score, expandMap (JSON: steps, pushes), optional ext (JSON) and direct ("1" when the user left without a result).
     */
    @FormUrlEncoded @POST("v4/trains/end")
    fun endTraining(@FieldMap fields: Map<String, @JvmSuppressWildcards String>): Observable<ApiResponse<TrainingEndResp>>

    /** Progress since the last upload; data tells whether the chat room is open. */
    @FormUrlEncoded @POST("v4/training/uploadData")
    fun uploadTrainingData(@Field("trainingId") trainingId: Long, @Field("position") position: Int, @Field("calorie") calorie: Double, @Field("distance") distance: Double, @Field("heartRate") heartRate: Int, @Field("power") power: Int, @Field("resist") resist: Int, @Field("rpm") rpm: Int, @Field("speed") speed: Double, @Field("totalCalorie") totalCalorie: Double, @Field("totalDistance") totalDistance: Double, @Field("score") score: Int, @Field("pushTimes") pushTimes: Int, @Field("rangNum") rangNum: Int, @Field("standard") standard: Int, @Field("nowBatter") nowBatter: Int, @Field("batter") batter: Int): Observable<ApiResponse<UploadCalorieResp>>

    @FormUrlEncoded @POST("v4/training/uploadScore")
    fun uploadTrainingScore(@Field("trainingId") trainingId: Long, @Field("position") position: Int, @Field("calorie") calorie: Double, @Field("distance") distance: Double, @Field("score") score: Int, @Field("heartRate") heartRate: Int, @Field("power") power: Int, @Field("resist") resist: Int, @Field("rpm") rpm: Int, @Field("speed") speed: Double, @Field("totalScore") totalScore: Int, @Field("totalDistance") totalDistance: Double): Observable<ApiOperaterResponse>

    /** The recorded rank of a course; type 1 calories, 2 score. */
    @GET("v4/training/rank")
    fun getVideoRank(@Query("courseId") courseId: Long, @Query("type") type: Int, @Query("isNewHand") isNewHand: Boolean): Observable<ApiResponse<TrainingVideoRank>>

    /** The live rank of a course; type 1 calories, 2 score. */
    @GET("v4/training/liveRank")
    fun getVideoLiveRank(@Query("courseId") courseId: Long, @Query("type") type: Int): Observable<ApiResponse<TrainingCalorieRanksResp>>

    @GET("v4/training/treasure/config")
    fun getTrasureConfig(@Query("trainingId") trainingId: Long): Observable<ApiResponse<ApiResponItemsResp<TreasureConfig>>>

    @FormUrlEncoded @POST("v4/training/treasure/reward")
    fun getTreasuresReward(@Field("configId") configId: Long, @Field("trainingId") trainingId: Long, @Field("randomPos") randomPos: Int): Observable<ApiResponse<TreasureRewardResp>>

    @FormUrlEncoded @POST("v4/training/treasure/end")
    fun getTrainingEndTreasures(@Field("trainingId") trainingId: Long): Observable<ApiResponse<TreasureRewardResp>>

    /** Claps received after afterTime; data.timestamp is the cursor for the next call. */
    @GET("v4/training/clap")
    fun getClap(@Query("courseId") courseId: Long, @Query("trainingId") trainingId: Long, @Query("afterTime") afterTime: Long): Observable<ApiResponse<ClapRecordResp>>

    @GET("v4/training/clap/live")
    fun getClaplive(@Query("courseId") courseId: Long): Observable<ApiResponse<ArrayList<ClapResp>>>

    @POST("v4/training/clap/add")
    fun addClapToUser(@Query("trainingId") trainingId: Long, @Body clapUsers: ArrayList<ClapsAddResp>): Observable<ApiOperaterResponse>

    @FormUrlEncoded @POST("v4/training/clap/bots")
    fun getBotsClap(@Field("courseId") courseId: Long, @Field("trainingId") trainingId: Long, @Field("number") number: Int): Observable<ApiOperaterResponse>

    @FormUrlEncoded @POST("v4/training/quitReason")
    fun savePlayVideoQuitReason(@Field("courseId") courseId: Long, @Field("reason") reason: String, @Field("watchSeconds") watchSeconds: Int): Observable<ApiOperaterResponse>

    @POST("v4/training/videoFreeze")
    fun uploadVideoFreezeList(@Body list: ArrayList<VideoFreezeResp>): Observable<ApiOperaterResponse>

    @GET("v4/training/pump/config")
    fun getPumpConfig(@Query("durationMinutes") durationMinutes: Int): Observable<ApiResponse<ApiResponItemsResp<PumpsConfigResp>>>

    // ---------------------------------------------------------------- barrages

    /** Barrages after afterTime; data.timestamp is the cursor for the next call. */
    @GET("v4/barrage/act")
    fun getBarragesAct(@Query("courseId") courseId: Long, @Query("afterTime") afterTime: Long): Observable<ApiResponse<BarragesActItem>>

    @GET("v4/barrage/fixed")
    fun getBarragesFixs(): Observable<ApiResponse<ApiResponItemsResp<BarragesFixedResp>>>

    /** Barrages sent between two positions (seconds) of the course. */
    @GET("v4/barrage/range")
    fun getBarragesRange(@Query("courseId") courseId: Long, @Query("start") start: Double, @Query("end") end: Double): Observable<ApiResponse<ApiResponItemsResp<BarragesItemResp>>>

    @GET("v4/barrage/strengths")
    fun getBarragesStrengths(): Observable<ApiResponse<ApiResponItemsResp<String>>>

    /** data is a danmaku document (a JSON string) for a course of durationMinutes. */
    @GET("v4/barrage/warms")
    fun getBarragesWarms(@Query("durationMinutes") durationMinutes: Int): Observable<ApiResponse<String>>

    @FormUrlEncoded @POST("v4/barrage/save")
    fun saveBarrages(@Field("courseId") courseId: Long, @Field("content") content: String, @Field("position") position: Double, @Field("barrageType") barrageType: Int, @Field("trainingId") trainingId: Long): Observable<ApiOperaterResponse>

    // ---------------------------------------------------------------- training records

    /** Records page by page, of one smart equipment, or around queryDate (filterType 0 day, 1 week, 2 month). */
    @GET("v4/watchRecord/list")
    fun getWatchRecordList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("smartEquipmentId") smartEquipmentId: Long?, @Query("queryDate") queryDate: Long?, @Query("filterType") filterType: Int?): Observable<ApiResponse<ArrayList<WatchRecordResp>>>

    @GET("v4/watchRecord/detail")
    fun getWatchRecordDetail(@Query("watchRecordId") watchRecordId: Long): Observable<ApiResponse<WatchRecordResp>>

    @GET("v4/watchRecord/evaluate/manage")
    fun getWatchRecordEvaluateManage(): Observable<ApiResponse<WatchRecordEvaluateManage>>

    @POST("v4/watchRecord/evaluate/save")
    fun saveWatchRecordEvaluate(@Query("watchRecordId") watchRecordId: Long, @Body evaluate: SaveWatchRecordEvaluate): Observable<ApiOperaterResponse>

    @GET("v4/watchRecord/rewardPoint/list")
    fun getWatchRecordRewardPointList(): Observable<ApiResponse<ArrayList<WatchRecordRewardPointResp>>>

    @FormUrlEncoded @POST("v4/watchRecord/rewardPoint/save")
    fun saveUserWatchRecordRewardPoint(@Field("watchRecordId") watchRecordId: Long, @Field("point") point: Int): Observable<ApiOperaterResponse>

    /** The highlights a finished training lit. */
    @GET("v4/watchRecord/highlight")
    fun getEndHighLightList(@Query("watchRecordId") watchRecordId: Long): Observable<ApiResponse<HighlightHistoryResp>>

    @GET("v4/highlight/history")
    fun highlightHistory(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<ApiResponse<HighlightHistoryResp>>

    @GET("v4/highlight/best")
    fun highlightBast(): Observable<ApiResponse<HighlightBast>>

    @GET("v4/watchRecord/weekly")
    fun weekly(): Observable<ApiResponse<WeeklyResp>>

    /** Daily totals of the month of time (its first day, as the day statistics ask), up to today. */
    @FormUrlEncoded @POST("v4/watchRecord/history/summary")
    fun getTrainingDaySummary(@Field("time") time: Long, @Field("type") type: String): Observable<ApiResponse<ArrayList<TrainingSummaryDay>>>

    /** Weekly totals, oldest first. */
    @FormUrlEncoded @POST("v4/watchRecord/history/summary")
    fun getTrainingWeekSummary(@Field("type") type: String): Observable<ApiResponse<ArrayList<TrainingSummaryWeek>>>

    /** Monthly totals, oldest first. */
    @FormUrlEncoded @POST("v4/watchRecord/history/summary")
    fun getTrainingMonthSummary(@Field("type") type: String): Observable<ApiResponse<ArrayList<TrainingSummaryWeek>>>

    /** Totals of one smart equipment over dataType (SmartEquipmentPeriodRequest.TYPE_*). */
    @GET("v4/smartEquipment/sportDetail")
    fun getSmartEquipmentSportDetail(@Query("smartEquipmentId") smartEquipmentId: Int, @Query("dataType") dataType: Int): Observable<ApiResponse<AbRollerMineDataResp>>

    // ---------------------------------------------------------------- ranks

    @GET("rank/week")
    fun getWeekRankList(): Observable<ApiResponse<TrainingWeekRankResp>>

    @GET("v4/rank/week")
    fun getNewWeekRankList(@Query("type") type: Int): Observable<ApiResponse<TrainingWeekRankDaily>>

    // ---------------------------------------------------------------- channels

    @GET("channel/detail")
    fun getChannelDetailInfo(@Query("channelId") channelId: Int): Observable<ApiResponse<ChannelDetail>>

    @GET("channel/list")
    fun getChannelListOfType(@Query("channelTypeId") channelTypeId: Int?, @Query("recommend") recommend: Int?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<ApiResponse<ApiResponItemsResp<Channel>>>

    @GET("channel/types")
    fun getChannelTypeList(): Observable<ApiResponse<ArrayList<ChannelType>>>

    @GET("channel/my")
    fun getMyChannelList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<ApiResponse<ApiResponItemsResp<Channel>>>

    @GET("channel/subscribe/updates")
    fun getHomeSubscribeChannelUpdate(): Observable<ApiResponse<ArrayList<Channel>>>

    @POST("channel/push/close")
    fun closeHomeChannelPush(): Observable<ApiOperaterResponse>

    @GET("channel/categories")
    fun getSportChannel(@Query("pageNum") pageNum: Int, @Query("channelTypeId") channelTypeId: Int, @Query("recommend") recommend: Int): Observable<ApiResponse<ApiResponItemsResp<ChannelCategory>>>

    /** subscribe 1 subscribes, 0 unsubscribes; data is the channel afterwards. */
    @FormUrlEncoded @POST("channel/subscribe")
    fun subscribeChannel(@Field("channelId") channelId: Int, @Field("subscribe") subscribe: Int): Observable<ApiResponse<Channel>>

    // ---------------------------------------------------------------- defatting plan

    @GET("plan/detail")
    fun getDefattingPlanDetail(@Query("planTime") planTime: Long): Observable<ApiResponse<DefattingPlanResp>>

    @GET("plan/food/similar")
    fun getDefattingPlanSimilarFood(@Query("scenes") scenes: Int, @Query("type") type: Int, @Query("foodName") foodName: String, @Query("calorie") calorie: Double, @Query("planTime") planTime: Long): Observable<ApiResponse<ArrayList<DefattingPlanFoodResp>>>

    @FormUrlEncoded @POST("plan/food/change")
    fun changeDefattingPlanFood(@Field("type") type: Int, @Field("scenes") scenes: Int, @Field("foodName") foodName: String, @Field("amount") amount: Int, @Field("planTime") planTime: Long): Observable<ApiOperaterResponse>

    @FormUrlEncoded @POST("plan/food/package/change")
    fun changeDefattingPlanFoodPackage(@Field("scenes") scenes: Int, @Field("planTime") planTime: Long): Observable<ApiResponse<ArrayList<DefattingPlanFoodResp>>>

    @FormUrlEncoded @POST("plan/exit")
    fun exitDefattingPlan(@Field("feedback") feedback: String): Observable<ApiOperaterResponse>

    @FormUrlEncoded @POST("plan/save")
    fun saveDefattingPlan(@Field("bmi") bmi: String, @Field("dailyLifeId") dailyLifeId: Int, @Field("diseaseId") diseaseId: Int, @Field("ownDeviceId") ownDeviceId: Int, @Field("targetId") targetId: Int, @Field("trainTimes") trainTimes: String, @Field("remindTime") remindTime: Long, @Field("sex") sex: Int, @Field("birthday") birthday: Long, @Field("height") height: Int, @Field("weight") weight: Double, @Field("age") age: Int): Observable<ApiOperaterResponse>

    @FormUrlEncoded @POST("plan/modify")
    fun modifyDefattingPlan(@Field("dailyLifeId") dailyLifeId: Int, @Field("planDurationId") planDurationId: Int, @Field("ownDeviceId") ownDeviceId: Int, @Field("targetId") targetId: Int, @Field("trainingDates") trainingDates: String, @Field("remindTime") remindTime: Long, @Field("sex") sex: Int, @Field("birthday") birthday: Long, @Field("height") height: Int, @Field("weight") weight: Double): Observable<ApiOperaterResponse>

    @FormUrlEncoded @POST("plan/leave")
    fun setDefattingPlanLeave(@Field("count") count: Int): Observable<ApiOperaterResponse>

    @FormUrlEncoded @POST("plan/remindTime")
    fun setDefattingPlanRemindTime(@Field("remindTime") remindTime: Long): Observable<ApiOperaterResponse>

    @POST("plan/rest")
    fun setDefattingPlanRest(): Observable<ApiOperaterResponse>

    @POST("plan/training")
    fun setDefattingPlanTraining(): Observable<ApiOperaterResponse>

    @POST("plan/start")
    fun startPlan(): Observable<ApiOperaterResponse>

    @GET("plan/ahead/verify")
    fun verifyAheadTraining(): Observable<ApiOperaterResponse>

    @GET("plan/valid")
    fun verifyPlanValidity(): Observable<ApiResponse<PlanValidResp>>

    // ---------------------------------------------------------------- quests, coins, mall of coins

    @GET("quest/detail")
    fun getQuestDetail(@Query("code") code: String): Observable<ApiResponse<QuestResp>>

    @GET("quest/list")
    fun getQuestList(@Query("type") type: String): Observable<ApiResponse<ApiResponItemsResp<QuestResp>>>

    @GET("quest/new")
    fun getNewQuestList(@Query("type") type: String): Observable<ApiResponse<ApiResponItemsResp<QuestResp>>>

    @FormUrlEncoded @POST("quest/reward")
    fun getQuestReward(@Field("questCode") questCode: String): Observable<ApiResponse<QuestResp>>

    @FormUrlEncoded @POST("quest/finish")
    fun finishQuest(@Field("code") code: String): Observable<ApiResponse<QuestResp>>

    @FormUrlEncoded @POST("quest/finish/new")
    fun finishQuestNew(@Field("code") code: String): Observable<ApiOperaterResponse>

    @GET("quest/unclaimed/day")
    fun getQuestDayUnclaimedRewardCoinNum(): Observable<ApiResponse<QuestsUnclaimedRewardResp>>

    @FormUrlEncoded @POST("quest/reissue")
    fun requestReissue(@Field("code") code: String, @Field("reissueTime") reissueTime: Long): Observable<ApiOperaterResponse>

    @GET("coin/record")
    fun getCoinRecord(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<ApiResponse<ArrayList<UserCoinRecordResp>>>

    @GET("coin/mall/products")
    fun getCoinMallAllProducts(): Observable<ApiResponse<ArrayList<CoinProductResp>>>

    /** The SKU for the attribute values chosen (comma separated, by attribute type). */
    @GET("coin/mall/sku")
    fun getCoinMallProductSku(@Query("productId") productId: Long, @Query("attributeValueIds") attributeValueIds: String): Observable<ApiResponse<CoinProductSkuResp>>

    @GET("coin/mall/exchange/record")
    fun getCoinProductExchangeRecord(): Observable<ApiResponse<ArrayList<CoinProductExchangeRecordResp>>>

    /** Redeems a product (with coins, or with debris when isGoodThing) and sends it to the address. */
    @FormUrlEncoded @POST("coin/mall/exchange")
    fun exchangeCoinProduct(@Field("productId") productId: Long, @Field("skuId") skuId: Long, @Field("addressId") addressId: Long, @Field("isGoodThing") isGoodThing: Boolean): Observable<ApiOperaterResponse>

    /** The coins the scanned common QR code gives. */
    @GET("coin/qrcode")
    fun getCommonGoodsQrcode(): Observable<ApiResponse<Int>>

    @GET("goodThings/product")
    fun getGoodThingsProductDetail(@Query("productId") productId: Int): Observable<ApiResponse<CoinProductResp>>

    @GET("goodThings/progress")
    fun getGoodthingsProgress(): Observable<ApiResponse<ApiResponItemsResp<GoodthingsProgressResp>>>

    @GET("coupon/list")
    fun getCouponsByStatus(@Query("status") status: Int): Observable<ApiResponse<ApiResponItemsResp<CouponsResp>>>

    @GET("wallet/detail")
    fun getWalletDetail(): Observable<ApiResponse<WalletDetailResp>>

    @GET("wallet/status")
    fun getWalletStatus(): Observable<ApiResponse<WalletDetailResp>>

    @GET("cashBack/menu")
    fun getCashBackMenuState(): Observable<ApiResponse<CashBackMenuStateResp>>

    // ---------------------------------------------------------------- challenges and medals

    @GET("activity/applyUsers")
    fun getHuodongApplyUsers(@Query("actId") actId: Long): Observable<ApiResponse<ApiResponItemsResp<UserResp>>>

    @GET("activity/detail")
    fun getHuodongDetail(@Query("actId") actId: Long): Observable<ApiResponse<HuodongResp>>

    @GET("activity/hot")
    fun getHuodongHotList(): Observable<ApiResponse<ApiResponItemsResp<HuodongResp>>>

    @GET("activity/list")
    fun getHuodongList(@Query("state") state: Int?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<ApiResponse<ApiResponItemsResp<HuodongResp>>>

    @FormUrlEncoded @POST("activity/apply")
    fun applyHuodong(@Field("actId") actId: Long, @Field("coin") coin: Int): Observable<ApiResponse<HuodongApplyResp>>

    @GET("activity/my")
    fun getUserApplyHuodongAndCashBackList(@Query("type") type: Int?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<ApiResponse<ApiResponItemsResp<HuodongResp>>>

    @GET("activity/target/remind")
    fun getMainTargetRemind(): Observable<ApiResponse<MainTargetRemindResp>>

    @GET("badge/detail")
    fun getBadgeDetail(@Query("id") id: Int): Observable<ApiResponse<BadgeDetailResp>>

    @GET("badge/kinds")
    fun getBadgeKindList(): Observable<ApiResponse<ApiResponItemsResp<BadgeKindResp>>>

    /** The medals of one kind. */
    @GET("badge/list")
    fun getBadgeKinds(@Query("kindId") kindId: Long): Observable<ApiResponse<ApiResponItemsResp<BadgesKindItemResp>>>

    @GET("badge/record")
    fun getBadgeRecord(): Observable<ApiResponse<BadgeRecordResp>>

    @GET("badge/record/list")
    fun getBadgeRecordList(): Observable<ApiResponse<ApiResponItemsResp<BadgesKindItemResp>>>

    // ---------------------------------------------------------------- VIP (unpaid unless a test pays)

    @FormUrlEncoded @POST("vip/order/wechat/v2")
    fun addVipOrderWechatV2(@Field("priceId") priceId: Long, @Field("couponUserId") couponUserId: Long): Observable<ApiResponse<VipOrderWechatResp>>

    @FormUrlEncoded @POST("vip/contract/apply")
    fun applyVipContractPure(@Field("priceId") priceId: Long, @Field("couponUserId") couponUserId: Long, @Field("isExchange") isExchange: Boolean): Observable<ApiResponse<VipWxContractPureResp>>

    @GET("vip/order/ever")
    fun checkIsHasPayContractsOrder(): Observable<ApiResponse<PayContractEverResp>>

    @GET("v4/vip/order/ever")
    fun checkIsHasPayContractsOrderV4(): Observable<ApiResponse<PayContractEverResp>>

    @GET("vip/pay/record")
    fun getVipPayRecord(): Observable<ApiResponse<ArrayList<VipPayRecordResp>>>

    @GET("vip/prices/v2")
    fun getVipPricesV2(): Observable<ApiResponse<ArrayList<VipPriceV2Resp>>>

    @GET("vip/subscription/jump")
    fun getVipSubscriptionJumpInfo(@Query("vipDays") vipDays: Int): Observable<ApiResponse<VipSubscriptionJumpInfoResp>>

    @GET("vip/contract/state")
    fun getVipWxContractState(): Observable<ApiResponse<VipWxContractStateResp>>

    /** Redeems an exchange code (sn) of a device for VIP days. */
    @FormUrlEncoded @POST("vip/exchange/bind")
    fun bindExchange(@Field("sn") sn: String?, @Field("deviceName") deviceName: String?, @Field("type") type: Int?): Observable<ApiResponse<UserResp>>

    // ---------------------------------------------------------------- devices and firmware

    @FormUrlEncoded @POST("device/sn/bind")
    fun bindSn(@Field("sn") sn: String, @Field("deviceName") deviceName: String, @Field("deviceType") deviceType: Int): Observable<ApiResponse<UserResp>>

    @GET("device/bind/list")
    fun getBindDeviceList(): Observable<ApiResponse<ArrayList<BindDeviceResp>>>

    @FormUrlEncoded @POST("device/bind")
    fun updateUserBindDevice(@Field("smartDeviceId") smartDeviceId: Int, @Field("deviceName") deviceName: String, @Field("mac") mac: String, @Field("modelName") modelName: String, @Field("sn") sn: String?, @Field("signatureCode") signatureCode: String?): Observable<ApiResponse<BindDeviceOperateResp>>

    @FormUrlEncoded @POST("device/unbind")
    fun delBindDevice(@Field("smartDeviceId") smartDeviceId: Long, @Field("mac") mac: String): Observable<ApiOperaterResponse>

    /** The firmware a device with these versions may update to (isNeedOta false when none). */
    @FormUrlEncoded @POST("device/ota/check")
    fun upgradeDevice(@Field("smartDeviceId") smartDeviceId: Long, @Field("mac") mac: String, @Field("modelNumber") modelNumber: String, @Field("hardwareRevision") hardwareRevision: String, @Field("firmwareRevision") firmwareRevision: String, @Field("softwareRevision") softwareRevision: String): Observable<ApiResponse<BleOtaFirmwareResp>>

    @GET("device/ota/any")
    fun checkUserIsHasCanOtaDevice(): Observable<ApiResponse<BleOtaFirmwareResp>>

    @FormUrlEncoded @POST("device/ota/record")
    fun upgradeDeviceRecord(@Field("firmwareUpgradeResult") firmwareUpgradeResult: Boolean, @Field("bindDeviceId") bindDeviceId: Long, @Field("sourceFirmwareId") sourceFirmwareId: String, @Field("targetFirmwareId") targetFirmwareId: String): Observable<ApiOperaterResponse>

    @GET("device/smart/list")
    fun getSmartDeviceList(@Query("isShowAll") isShowAll: Boolean): Observable<ApiResponse<ArrayList<SmartDeviceResp>>>

    @GET("device/smart/models")
    fun getSmartDeviceModelList(@Query("smartDeviceId") smartDeviceId: Long): Observable<ApiResponse<ArrayList<SmartDeviceModelResp>>>

    @GET("device/intro")
    fun getEquipmentIntro(@Query("model") model: Long): Observable<ApiResponse<EquipmentIntroResp>>

    @GET("device/nfc/scheme")
    fun getNfcScheme(@Query("sn") sn: String): Observable<ApiResponse<NfcSchemeResp>>

    // ---------------------------------------------------------------- delivery addresses

    @GET("address/list")
    fun getUserDeliveryAddress(): Observable<ApiResponse<ArrayList<UserDeliveryAddressResp>>>

    @FormUrlEncoded @POST("address/add")
    fun addNewDeliveryAddress(@Field("consigneeName") name: String, @Field("consigneePhone") phone: String, @Field("consigneeRegion") region: String, @Field("consigneeAddress") address: String, @Field("isDefault") isDefault: Boolean): Observable<ApiResponse<UserDeliveryAddressResp>>

    @FormUrlEncoded @POST("address/update")
    fun updateUserDeliveryAddress(@Field("id") id: Long, @Field("consigneeName") name: String, @Field("consigneePhone") phone: String, @Field("consigneeRegion") region: String, @Field("consigneeAddress") address: String, @Field("isDefault") isDefault: Boolean): Observable<ApiOperaterResponse>

    @FormUrlEncoded @POST("address/delete")
    fun delUserDeliveryAddress(@Field("id") id: Long): Observable<ApiOperaterResponse>

    // ---------------------------------------------------------------- mall (AES encrypted both ways)

    /** {pageNum, pageSize} → ApiResponse<ApiResponItemsResp<CoinProductResp>>. */
    @POST("mall/products")
    fun getMallAllProducts(@Body request: ApiEncryptRequest): Observable<ApiEncryptResponse<ApiResponse<ApiResponItemsResp<CoinProductResp>>>>

    /** {productId} → ApiResponse<ProductDetailResp>. */
    @POST("mall/product/detail")
    fun productDetail(@Body request: ApiEncryptRequest): Observable<ApiEncryptResponse<ApiResponse<ProductDetailResp>>>

    /** {type, payType, receiverTel, receiverAddress, receiverName, items} → ApiEncryptProductOrderResp. */
    @POST("mall/order/create")
    fun orderCreate(@Body request: ApiEncryptRequest): Observable<ApiEncryptResponse<ApiEncryptProductOrderResp>>

    /** {orderNo} → ApiResponse<ProductOrder>. */
    @POST("mall/order/prePay")
    fun orderPrePay(@Body request: ApiEncryptRequest): Observable<ApiEncryptResponse<ApiResponse<ProductOrder>>>

    /** {orderNo} → an ApiOperaterResponse. */
    @POST("mall/order/cancel")
    fun orderCancel(@Body request: ApiEncryptRequest): Observable<ApiEncryptResponse<ApiOperaterResponse>>

    /** {orderNo} → an ApiOperaterResponse. */
    @POST("mall/order/confirm")
    fun orderConfirm(@Body request: ApiEncryptRequest): Observable<ApiEncryptResponse<ApiOperaterResponse>>

    /** {orderNo} → ApiResponse<UserOrderResp>. */
    @POST("mall/order/detail")
    fun getOrderDetail(@Body request: ApiEncryptRequest): Observable<ApiEncryptResponse<ApiResponse<UserOrderResp>>>

    /** {pageNum, pageSize, orderType} → ApiResponse<OrderListResp>. */
    @POST("mall/order/list")
    fun getOrderList(@Body request: ApiEncryptRequest): Observable<ApiEncryptResponse<ApiResponse<OrderListResp>>>

    /** {expressNo, expressCode, phone} → ApiResponse<OrderLogistics>. */
    @POST("mall/order/logistics")
    fun getOrderLogistics(@Body request: ApiEncryptRequest): Observable<ApiEncryptResponse<ApiResponse<OrderLogistics>>>

    // ---------------------------------------------------------------- content: articles, stories, newcomers, share

    @GET("article/list")
    fun getArticleList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<ApiResponse<ArrayList<ArticleResp>>>

    @GET("article/top")
    fun getArticleTopList(): Observable<ApiResponse<ArrayList<ArticleResp>>>

    @FormUrlEncoded @POST("article/read")
    fun readArticle(@Field("id") id: Long): Observable<ApiOperaterResponse>

    @GET("story/list")
    fun getUserStoryList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<ApiResponse<ApiResponItemsResp<UserStoryResp>>>

    @GET("newbee/mustSee")
    fun getNewbeeMustSeeList(): Observable<ApiResponse<ArrayList<NewbeeMustSeeResp>>>

    /** Share pictures and texts; type 0 of a course category, 1 general. */
    @GET("share/list")
    fun getShareNum(@Query("categoryId") categoryId: Int, @Query("type") type: Int): Observable<ApiResponse<ApiResponItemsResp<TrainSharesResp>>>

    @GET("weimeng/ticket")
    fun getWeiMengTicket(): Observable<ApiResponse<WeMengTicketResp>>

    // ---------------------------------------------------------------- chat room

    @GET("im/account")
    fun getImAccount(): Observable<ApiResponse<ImAccountResp>>

    @GET("im/course/detail")
    fun getImCourseDetail(@Query("courseId") courseId: Long): Observable<ApiResponse<ImCourseDetailResp>>

    @GET("im/history")
    fun getImHistoryMsg(@Query("courseId") courseId: Long, @Query("beginTime") beginTime: Double, @Query("endTime") endTime: Double): Observable<ApiResponse<ApiResponItemsResp<ImMsg>>>

    // ---------------------------------------------------------------- wristball

    /** Users who met (result 1) or failed (result 0) the battle. */
    @GET("wristball/battle/users")
    fun getWristBallChallengeUsers(@Query("battleId") battleId: Int, @Query("result") result: Int, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<ApiResponse<ArrayList<WristBallChallengeUsersResp>>>

    /** Battles other users sent to this user. */
    @GET("wristball/battle/oneToOne/list")
    fun getPageNewUserBattleOneToOne(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<ApiResponse<ArrayList<WristBallInviteChallengeResp>>>

    @GET("wristball/battle/oneToOne")
    fun getUserBattleOneToOne(@Query("battleId") battleId: Int): Observable<ApiResponse<WristBallInviteChallengeResp>>

    @FormUrlEncoded @POST("wristball/battle/oneToOne/ignore")
    fun ignoreWristBallBattle(@Field("battleOtoId") battleOtoId: Int): Observable<ApiOperaterResponse>

    @GET("wristball/battle/my")
    fun getMyWristBattle(): Observable<ApiResponse<WristBallMyBattleResp>>

    @FormUrlEncoded @POST("wristball/battle/create")
    fun createWristBallBattle(@Field("revolutions") revolutions: Int): Observable<ApiOperaterResponse>

    @FormUrlEncoded @POST("wristball/battle/close")
    fun closeWristBallBattle(@Field("battleId") battleId: Int): Observable<ApiOperaterResponse>

    @GET("wristball/battle/public")
    fun getWristBallPublicBattlelist(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<ApiResponse<ArrayList<WristBallPublicBattleResp>>>

    /** Challenges a message's sender (battleId is the message id). */
    @FormUrlEncoded @POST("wristball/battle/result")
    fun submitWristBallBattlerResult(@Field("revolutions") revolutions: Int, @Field("battleId") battleId: Int): Observable<ApiOperaterResponse>

    /** The user's result in someone else's battle. */
    @FormUrlEncoded @POST("wristball/battle/otherResult")
    fun submitWristBallBattlerOtherResult(@Field("revolutions") revolutions: Int, @Field("battleId") battleId: Int): Observable<ApiOperaterResponse>

    @GET("wristball/msg/receive")
    fun getWristBallMyRecieveMsg(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<ApiResponse<ArrayList<WristBallMsgResp>>>

    @GET("wristball/msg/send")
    fun getWristBallMySendMsg(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<ApiResponse<ArrayList<WristBallMySendMsgResp>>>

    @FormUrlEncoded @POST("wristball/msg/delete")
    fun deleteWristBallMySend(@Field("id") id: Int): Observable<ApiOperaterResponse>

    /** Likes a received (type 0) or sent (type 1) message. */
    @FormUrlEncoded @POST("wristball/msg/like")
    fun likeWristBallMsg(@Field("id") id: Int, @Field("type") type: Int): Observable<ApiOperaterResponse>

    @GET("wristball/words/receive")
    fun getWristBallReceiveWords(): Observable<ApiResponse<WristBallReceiveWord>>

    @GET("wristball/rank/week")
    fun getWristBallWeekRankList(): Observable<ApiResponse<WristBallWeekRankResp>>

    /** How many public messages may still be published today. */
    @GET("wristball/msg/public/today")
    fun getcurrentDayPublicMsg(): Observable<ApiResponse<Int>>

    @FormUrlEncoded @POST("wristball/msg/public")
    fun publicWristball(@Field("words") words: String): Observable<ApiOperaterResponse>

    /** The user's own grip trainer (FL) words. */
    @GET("wristball/fl/words")
    fun getFLWords(): Observable<ApiResponse<String>>

    @GET("wristball/fl/sysWords")
    fun getFLSysWordsList(): Observable<ApiResponse<ArrayList<WristBallReceiveWord>>>

    @FormUrlEncoded @POST("wristball/fl/words/save")
    fun saveFLWords(@Field("words") words: String): Observable<ApiOperaterResponse>
}
