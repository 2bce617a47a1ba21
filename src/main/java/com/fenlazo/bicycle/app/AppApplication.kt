/*
 * Application entry point. It sets up crash handling, MMKV storage and the per-process WebView
 * data directory first. It then starts the third-party SDKs only when UserDataManager reports that
 * the privacy policy was accepted, and otherwise runs only the Umeng pre-initialisation. initSdk
 * is public, so the full SDK set can be started from elsewhere once consent is given. initConfig,
 * an override of SupportBaseApplication, sets up analytics, image loading, pull-to-refresh
 * defaults and the video player. Memory callbacks go to ImageLoaderManager, and logout sends a
 * user who was logged in to the login screen.
 */
package com.fenlazo.bicycle.app

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.architecture.getui.GeTuiIntentService
import com.bilibili.boxing.BoxingCrop
import com.bilibili.boxing.BoxingMediaLoader
import com.efs.sdk.launch.LaunchManager
import com.igexin.sdk.PushManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.SDKOptions
import com.newrelic.agent.android.FeatureFlag
import com.newrelic.agent.android.NewRelic
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import com.umeng.commonsdk.UMConfigure
import com.unicom.xiaowo.account.shield.UniAccountHelper
import com.web.library.groups.webviewsdk.core.WebViewSdk
import com.fenlazo.bicycle.extensions.log
import com.fenlazo.bicycle.glide.BoxingUcrop
import com.fenlazo.bicycle.glide.GlideBoxingMediaLoader
import com.fenlazo.bicycle.glide.GlideImageLoader
import com.fenlazo.bicycle.push.LorlavexGeTuiMessageHandler
import com.fenlazo.bicycle.push.hw.LorlavexHuaWeiRegister
import com.fenlazo.bicycle.push.oppo.LorlavexOppoRegister
import com.fenlazo.bicycle.push.vivo.LorlavexVivoRegister
import com.fenlazo.bicycle.ui.user.LoginActivity
import com.fenlazo.bicycle.utils.CrashHandlerUtils
import com.fenlazo.bicycle.utils.FinalizerWatchdogDaemonKiller
import com.fenlazo.bicycle.utils.UmengHelper
import com.fenlazo.support.analytics.AnalyticsManager
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.base.SupportBaseApplication
import com.fenlazo.support.imageLoader.ImageLoaderManager
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.SysConfigManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.player.YSProxyCacheManager
import com.fenlazo.support.player.exo.Exo2PlayerManager
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.ScreenUtils
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.android.agoo.xiaomi.MiPushRegistar
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import java.util.Objects
import java.util.concurrent.TimeUnit

class AppApplication : SupportBaseApplication() {


    override fun onCreate() {
        // Set before super.onCreate() so that any base-class code reading AppUtils.isDebug during
        // its own onCreate sees the debug flag.
        AppUtils.isDebug = AppUtils.getIsDebugMode(applicationContext, false)
        super.onCreate()
        // ARouter's openLog and openDebug have to run before ARouter.init, which only happens
        // later in initSdk.
        if (AppUtils.isDebug) {
            ARouter.openLog()     // 打印日志
            ARouter.openDebug()   // 开启调试模式
            // Debug-only handler that uploads the throwable as a user log tagged "error_debug" and
            // does not kill the process itself; the handler installed further down keeps it as
            // previousHandler, so it still runs on a crash.
            Thread.setDefaultUncaughtExceptionHandler { t, e ->
                val error: String = "error_debug"
                ApiManager.instance.addUserLogForThrowable(e,error)
                e.printStackTrace() }
        }
        FinalizerWatchdogDaemonKiller.kill()
        setWebViewDataDirectorySuffix()
        MMKV.initialize(applicationContext)
        // With an empty handler, RxJava errors that reach the global plugin handler, such as
        // errors with no onError consumer, are dropped instead of being passed to the thread's
        // uncaught-exception handler.
        RxJavaPlugins.setErrorHandler {  }
        // Captured before replacing it, so crashes chain: in debug builds this is the uploader
        // above, otherwise whatever handler was already set. On each crash the order is: write the
        // crash info to a file, print it, hand it to the previous handler, then kill this process.
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            CrashHandlerUtils.saveCrashInfo2File(e); e.printStackTrace()
            previousHandler?.uncaughtException(t, e)
            Process.killProcess(Process.myPid())
        }
        checkIsEnableInitSdk()
    }

    private fun checkIsEnableInitSdk() {
        if (UserDataManager.manager.isAgreePrivacyPolicy) {
            //初始化友盟，腾讯X5,网易云信等
            initSdk()
        } else {
            //只进行友盟预初始化
            preInitSdk()
        }
    }

    public  fun  initSdk(){
        // ARouter is initialised only here, after consent, so ARouter routing is not set up in a
        // process where initSdk has not run.
        ARouter.init(this)
        // Umeng setup, the id lookup and vendor push registration share one try block, so a throw
        // in UmengHelper also skips getUmengId and registerPush; the later try blocks still run.
        try {
            UmengHelper.init(applicationContext)
            UmengHelper.setUmengConfig(applicationContext)
            getUmengId()
            registerPush()
        }catch (e:Exception){

        }
        try {
            initWeMengY()
        }catch (e:Exception){

        }
        UniAccountHelper.getInstance().initLogin(this, "YOUR_UNICOM_APP_ID",
                "YOUR_UNICOM_APP_SECRET")

        // The app key comes from getIMSdkOptions, so the stored IM environment type has to be set
        // before this line runs.
        NIMClient.config(this,null,getIMSdkOptions())
        // initNewRelicConfig reads SysConfigManager before the getSysConfig request at the end of
        // this method is made, so it sees whatever configuration the manager holds at that moment.
        initNewRelicConfig()
        try {
            initGeTui()
        }catch (e:Exception){

        }
        try {
            initX5()
        }catch (e:Exception){

        }
        // The system configuration (SysConfigManager) is loaded once per start, after consent.
        ApiManager.instance.getSysConfig()
    }
    private fun initNewRelicConfig(){
        if (SysConfigManager.manager.isEnableNewRelic){
            NewRelic.withApplicationToken("YOUR_NEW_RELIC_APP_TOKEN")
                    .withLoggingEnabled(false)
                    .start(applicationContext)
            // Closes the "app_onCreate" launch trace; this is only recorded on the enabled branch.
            LaunchManager.onTraceApp(this, "app_onCreate", false)
        }else{
            // When disabled, each feature is switched off one by one, and the token is set on a
            // builder without calling start(), so this branch does not start the agent.
            NewRelic.disableFeature(FeatureFlag.HttpResponseBodyCapture)
            NewRelic.disableFeature(FeatureFlag.CrashReporting)
            NewRelic.disableFeature(FeatureFlag.AnalyticsEvents)
            NewRelic.disableFeature(FeatureFlag.InteractionTracing)
            NewRelic.disableFeature(FeatureFlag.DefaultInteractions)
            NewRelic.disableFeature(FeatureFlag.NetworkRequests)
            NewRelic.disableFeature(FeatureFlag.NetworkErrorRequests)
            NewRelic.disableFeature(FeatureFlag.HandledExceptions)
            NewRelic.disableFeature(FeatureFlag.DistributedTracing)
            NewRelic.withApplicationToken("YOUR_NEW_RELIC_APP_TOKEN")
                    .withLoggingEnabled(false)
        }
    }
    private  fun preInitSdk(){
        UmengHelper.preInit(applicationContext)
    }

    private  fun getIMSdkOptions():SDKOptions{
        val options:SDKOptions = SDKOptions()
        //两套环境 ,先判断环境,在设置key
        val currentNeteaseImType: Int = UserDataManager.manager.currentNeteaseImType
        // Types 1 and 2 select the alternate key; any other value, such as 0 or 3, uses the main
        // key.
        if (currentNeteaseImType == 1 || currentNeteaseImType == 2) {
            options.appKey = "YOUR_NIM_APP_KEY_ALT"
        }else {
            options.appKey = "YOUR_NIM_APP_KEY"
        }
        return  options
    }

    private   fun initWeMengY(){
        WebViewSdk.getInstance().init("wmsdk.n.weimob.com")
    }

    private  fun  initX5(){
        try {
            // The core is pre-loaded only when it is not already initialised, but
            // initX5Environment runs either way; its callbacks ignore both results, so whether X5
            // or the system kernel ended up in use is not recorded here.
            if (!QbSdk.isTbsCoreInited()) {
                //预加载x5内核
                QbSdk.preInit(applicationContext, null)
            }
            QbSdk.initX5Environment(applicationContext, object : QbSdk.PreInitCallback {
                override fun onCoreInitFinished() {
                }

                /**
                 * 内核初始化完成，可能为X5内核，也可能为系统内核
                 * @param isX5
                 */
                override fun onViewInitFinished(isX5: Boolean) {

                }
            })
        }catch (e:Exception){

        }
    }

    private fun getUmengId(){
        var num:Int = 0
        // Reads the Umeng device id on an io thread. requireNonNull turns a null id into an error,
        // so nothing null is cached and the failure reaches retryWhen. Errors that end the stream
        // go to the empty onError lambda, so a missing id is not reported anywhere.
        Observable.create(ObservableOnSubscribe<String> { e ->
            val openUMIDString = UMConfigure.getUMIDString(applicationContext)
            Objects.requireNonNull(openUMIDString, "get umeng id error")
            CacheManager.getInstance().setUmengId(openUMIDString)
            e.onNext(openUMIDString)

        })
                .retryWhen { obs ->
                    if (num < 10) {
                        num++
                        return@retryWhen Observable.timer(10, TimeUnit.SECONDS)
                    }
                    obs
                }
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                }) { throwable ->
                }
    }
    private  fun registerPush(){
        var context:Context = applicationContext
        // Each vendor registration has its own try block, so an exception from one vendor does not
        // stop the others from registering.
        try {
            MiPushRegistar.register(context, "YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY")
        }catch (e:Exception){

        }
        try {
            // Huawei registration takes AppUtils.appContext cast to Application; if the cast
            // fails, the ClassCastException is caught like any other failure.
            LorlavexHuaWeiRegister.register(AppUtils.appContext as Application)
        }catch (e:Exception){

        }
        try {
            LorlavexOppoRegister.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")
        }catch (e:Exception){

        }
        try {
            LorlavexVivoRegister.register(this)
        }catch (e:Exception){

        }
    }

    private  fun  initGeTui(){
        PushManager.getInstance().initialize(this)
        GeTuiIntentService.setMessageHandler(LorlavexGeTuiMessageHandler())
    }
    private  fun  logGeTuiMessage(msg:String){
        msg.log()
    }




    override fun initConfig() {
        super.initConfig()
        //初始化友盟
        AnalyticsManager.addStrategy(UmengAnalyticsStrategy())
        AnalyticsManager.init(this)
        ImageLoaderManager.getInstance().init(applicationContext, GlideImageLoader())
        initSmartRefreshLayout()
        initPlayer()
    }

    /**
     * 初始化播放器
     */
    private fun initPlayer() {
        //播放器初始化
        IjkPlayerManager.setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT)
        // Applies the saved show type at startup; setGSYVideoShowType can be called again later to
        // change it globally.
        setGSYVideoShowType(UserDataManager.manager.videoShowType)
        GSYVideoType.setRenderType(GSYVideoType.SUFRACE)
        //切换全局播放引擎
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        //设置缓存模式
        CacheFactory.setCacheManager(YSProxyCacheManager::class.java)
        // The Boxing media picker and cropper both load images through Glide-backed
        // implementations.
        BoxingMediaLoader.getInstance().init(GlideBoxingMediaLoader())
        BoxingCrop.getInstance().init(BoxingUcrop())
    }

    /**
     * GSY 播放器参数配置
     * @param  isHardDecode 是否开启硬件解码
     */
    fun setGSYVideoConfig(isHardDecode: Boolean) {
        // Category 4 is ijk's player option category and 1 is its format category. Assigning the
        // list replaces any option list GSYVideoManager held before. For example, isHardDecode =
        // true sets mediacodec-avc to 1 and turns on MediaCodec H.264 decoding, while false sets
        // it to 0 and keeps software decoding.
        val list: MutableList<VideoOptionModel> = ArrayList()
        list.add(VideoOptionModel(4, "framedrop", 5)) // 在cpu处理不过来的时候丢弃某些frame来加速
        list.add(VideoOptionModel(4, "mediacodec-avc", if (isHardDecode) 1 else 0))
        list.add(VideoOptionModel(1, "analyzemaxduration", 100))
        list.add(VideoOptionModel(1, "analyzeduration", 1))
        VideoOptionModel(1, "probesize", 1024 * 10)
        list.add(VideoOptionModel(1, "flush_packets", 1))
        list.add(VideoOptionModel(4, "max-fps", 30))
        list.add(VideoOptionModel(4, "enable-accurate-seek", 1))
        list.add(VideoOptionModel(1, "accurate-seek-timeout", 200))
        list.add(VideoOptionModel(4, "render-wait-start", 1))
        list.add(VideoOptionModel(1, "fflags", "fastseek"))
        GSYVideoManager.instance().optionModelList = list
    }


    fun setGSYVideoShowType(videoShowType: Int) {
        // Values 1 to 3 map directly to GSY show types, 0 picks one from the screen shape, and any
        // other value leaves the current show type unchanged.
        when (videoShowType) {
            1 -> GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)//默认
            2 -> GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
            3 -> GSYVideoType.setShowType(GSYVideoType.SCREEN_MATCH_FULL)
            0 -> {
                var screenWidth = ScreenUtils.getScreenWidth(this)
                var screenHeight = ScreenUtils.getScreenHeight(this)

                var longSide = 0.0;
                var shortSide = 0.0
                // Divides the longer side by the shorter one, so 1080x1920 and 1920x1080 give the
                // same ratio and orientation does not matter.
                if (screenWidth > screenHeight) {
                    longSide = screenWidth.toDouble() * 1.0
                    shortSide = screenHeight.toDouble() * 1.0
                } else {
                    longSide = screenHeight.toDouble() * 1.0
                    shortSide = screenWidth.toDouble() * 1.0
                }
                if (longSide / shortSide == 16 / 9.toDouble()) {
                    GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
                } else if (longSide / shortSide < (16 / 9.toDouble())) {
                    GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
                } else {
                    GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
                }
            }
            else -> {
            }
        }
    }


    private fun initSmartRefreshLayout() {

        // The creators are stored globally and called for each SmartRefreshLayout that has no
        // header or footer of its own, so they must be set before the first such layout is
        // created.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            val header: RefreshHeader = MaterialHeader(context)
            header
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter.REFRESH_FOOTER_NOTHING = "— 没有更多了 —"
            val footer: RefreshFooter = ClassicsFooter(context)
                    .setSpinnerStyle(SpinnerStyle.Translate)
            footer
        }

    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // UI_HIDDEN means the app's UI moved to the background. It clears the whole in-memory
        // image cache, and every level, including UI_HIDDEN, is then also passed to trimMemory.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            ImageLoaderManager.getInstance().clearMemory()
        }
        ImageLoaderManager.getInstance().trimMemory(level)
    }

    /**
     * Application.onCreate runs in each process of the app, and from Android P a WebView data
     * directory cannot be shared by several processes. So each non-main process (name differs from
     * packageName) gets its own suffix, while the main process keeps the default directory. A
     * failure to read the process name leaves the directory unchanged.
     */
    private fun setWebViewDataDirectorySuffix() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val processName: String = AppUtils.getCurrentProcessName(applicationContext)
                if (packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            } catch (e: Exception) {
                //ignore
            }
        }
    }

    override fun attachBaseContext(base: Context?) {
        // 启动耗时追踪
        LaunchManager.onTraceApp(this, "app_attachBaseContext", true)
        super.attachBaseContext(base)
        LaunchManager.onTraceApp(this, "app_attachBaseContext", false)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        ImageLoaderManager.getInstance().clearMemory()
    }

    override fun logout(code: String?, msg: String?) {
        // Read before super.logout so the check uses the login state from before the base class
        // handles the logout; only a user who was logged in is sent to LoginActivity with msg.
        var login: Boolean = UserDataManager.manager.isLogin()
        super.logout(code, msg)
        if (login) {
            LoginActivity.startActivityForLogout(this, msg)
        }
    }
}
