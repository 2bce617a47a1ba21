/*
 * Runs the home tab. It fills the banner, thematic course, live course, recommended course and
 * channel sections from CacheManager caches and ApiManager requests. Each section keeps its data
 * in a field list that its adapter also holds, so most updates clear that list, refill it and then
 * notify the adapter. A pull to refresh, first started by lazyLoadData, runs refreshData and the
 * channel update request, and onResume either refreshes again or only updates the sign-in button.
 * RxBus events patch single sections in place, and a Timer posts to handler at live course start,
 * end and reminder times.
 */
package com.fenlazo.bicycle.ui.main

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.iostyle.trigger.getTriggerInstance
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.fenlazo.bicycle.adapter.BannerImageAdapter
import com.fenlazo.bicycle.adapter.ChannelSmallerAdapter
import com.fenlazo.bicycle.adapter.HomeCollectCourseAdapter
import com.fenlazo.bicycle.adapter.HomeLiveCourseAdapter
import com.fenlazo.bicycle.adapter.HomeRecommendCourseAdapter
import com.fenlazo.bicycle.adapter.HomeThematicCourseAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.base.MainTabFragment
import com.fenlazo.bicycle.dialog.AlertOpenMessage2PopupWin
import com.fenlazo.bicycle.dialog.NewCommonDialog
import com.fenlazo.bicycle.dialog.RecommendReasonPopWindow
import com.fenlazo.bicycle.manager.WolaiFatScaleManager
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.bicycle.ui.channel.AllChannelActivity
import com.fenlazo.bicycle.ui.course.CourseDetailActivity
import com.fenlazo.bicycle.ui.course.ThematicCourseListActivity
import com.fenlazo.bicycle.ui.sport.SportsDataActivity
import com.fenlazo.bicycle.ui.train.hiit.HiitCourseActivity
import com.fenlazo.bicycle.ui.user.MedalActivity
import com.fenlazo.bicycle.ui.user.UserBodyMessageActivity
import com.fenlazo.bicycle.ui.user.UserCoinActivity
import com.fenlazo.bicycle.ui.user.UserCollectionActivity
import com.fenlazo.bicycle.ui.user.VipActivity
import com.fenlazo.bicycle.ui.user.device.SelectDeviceType4RegisterActivity
import com.fenlazo.bicycle.ui.video.VideoPlayActivity
import com.fenlazo.bicycle.utils.BannerUtils
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.BannerV4Resp
import com.fenlazo.support.api.resp.Channel
import com.fenlazo.support.api.resp.CourseCollectResp
import com.fenlazo.support.api.resp.CoursePackResp
import com.fenlazo.support.api.resp.CourseResp
import com.fenlazo.support.api.resp.UserResp
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.BannerChangedEvent
import com.fenlazo.support.event.ChannelSubscribeEvent
import com.fenlazo.support.event.CourseLiveRemindEvent
import com.fenlazo.support.event.UserJoinCoursePackageEvent
import com.fenlazo.support.event.UserProfileChangedEvent
import com.fenlazo.support.event.UserTrainingRecordChangedEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.SysConfigManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.ColorUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.NetUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.utils.LorlavexSystem
import com.fenlazo.support.widget.RecyclerView.RecycleViewLinearDivider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.Timer
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragHomeNewBinding

class HomeNewFragment : MainTabFragment() {
    /**
     * Set in getViewBinding. The viewBinding getter below unwraps it with !!, so any access before
     * the view is inflated throws a NullPointerException.
     */
    private var _viewBinding: FragHomeNewBinding? = null

    internal val viewBinding: FragHomeNewBinding
        get() = _viewBinding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates the layout without attaching it to the container, keeps the binding in _viewBinding
     * and hands the same object back to the base class.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        _viewBinding = FragHomeNewBinding.inflate(inflater, container, false)
        return viewBinding
    }

    /**
     * Copied from UserResp.obtainVip in displayUserInfo. The scroll listener reads it to show
     * btnGetVip only while the action bar is fully transparent and to hide it otherwise.
     */
    var isobtainVip = false

    /**
     * Decoded asynchronously in initViews. Each stays null until its own decode completes, and
     * stays null for good if decoding fails, because onError is empty. getTodayBurn picks one of
     * the three by the burn amount.
     */
    internal var svgMainBurn_2_5: SVGAVideoEntity? = null
    internal var svgMainBurn_2_0: SVGAVideoEntity? = null
    internal var svgMainBurn_1_5: SVGAVideoEntity? = null

    /**
     * Sets up animations, lists, listeners and RxBus subscriptions for the view. The list adapters
     * are lazy, so they are created here on first use and bound to the field lists declared
     * further down.
     */
    override fun initViews() {
        // Three separate parsers load the three burn animations from assets; each completion
        // writes only its own field.
        val parser = SVGAParser(context)
        parser.decodeFromAssets("svga_main_burn_2.5.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgMainBurn_2_5 = videoItem
            }

            override fun onError() {}
        })

        val parser2 = SVGAParser(context)
        parser2.decodeFromAssets("svga_main_burn_2.0.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgMainBurn_2_0 = videoItem
            }

            override fun onError() {}
        })
        val parser3 = SVGAParser(context)
        parser3.decodeFromAssets("svga_main_burn_1.5.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgMainBurn_1_5 = videoItem
            }

            override fun onError() {}
        })
        BannerUtils.setAdapter(viewBinding.banner, bannerAdapter, this)
        // The listener receives the clicked page index. That index maps into bannerData because
        // setBannerImage builds bannerImagePathData in the same order; a stale index raises an
        // exception, which the empty catch swallows.
        bannerAdapter.setOnBannerListener {
            try {
                val item = bannerData[it]
                WebViewActivity.startActivityForBannerV4(mActivity, item)
            } catch (ex: Exception) {

            }
        }
        // Thematic courses scroll horizontally with a white dp_24 divider between cards. The
        // LinearSnapHelper attached below settles the list on a card when a fling ends.
        viewBinding.rvThematicCourse.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        viewBinding.rvThematicCourse.adapter = thematicCourseAdapter
        viewBinding.rvThematicCourse.addItemDecoration(
            RecycleViewLinearDivider(
                mActivity,
                RecyclerView.HORIZONTAL,
                resources.getDimensionPixelSize(R.dimen.dp_24),
                ContextCompat.getColor(mActivity, R.color.white)
            )
        )

        // The nested lists are made non-focusable so they do not take focus inside the outer
        // scroll view.
        viewBinding.rvThematicCourse.isFocusable = false
        viewBinding.rvRecommendCourse.adapter = recommendCourseAdapter
        viewBinding.rvRecommendCourse.isFocusable = false
        viewBinding.rvCollectCourse.adapter = collectCourseAdapter
        viewBinding.rvCollectCourse.isFocusable = false
        val linearSnapHelper = LinearSnapHelper()
        linearSnapHelper.attachToRecyclerView(viewBinding.rvThematicCourse)

        viewBinding.rvChannelUpdate.adapter = subscribeChannelAdapter
        viewBinding.rvRecommendChannel.adapter = recommendChannelAdapter
        viewBinding.rvLiveCourse.adapter = liveCourseAdapter
        // Keeps up to ten off-screen live course views cached instead of the default, so scrolling
        // back reuses them without rebinding.
        viewBinding.rvLiveCourse.setItemViewCacheSize(10)
        // When scrolling stops, the whole live list is redrawn, but only if at least one course is
        // live right now, meaning beginTime < now < endTime. If no course is live, nothing
        // happens.
        viewBinding.rvLiveCourse.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE//滚动停止
                    -> try {
                        val currentTime = LorlavexSystem.currentTimeMillis()
                        val mAll: MutableList<CourseResp> = ArrayList()
                        for (m in liveCourseData) {
                            if (m.beginTime < currentTime && currentTime < m.endTime) {
                                mAll.add(m)
                            }
                        }
                        if (mAll.isNotEmpty()) {
                            liveCourseAdapter.notifyDataSetChanged()
                        }
                    } catch (e: Exception) {
                    }
                }
            }

        })


        //自动填补话题课
        CacheManager.getInstance().getNewCoursePackageTop {
            // The cache fills thematic courses only while the list is still empty. A server result
            // from getCoursePackageData that arrived first is therefore not replaced by cached
            // data.
            if (thematicCourseData.isEmpty()) {
                thematicCourseData.clear()
                thematicCourseData.addAll(it)
                thematicCourseAdapter.notifyDataSetChanged()
                checkLayoutShowOrHide(viewBinding.layoutThematicCourse, thematicCourseData)
            }
        }
        // Paints the header from cached user info; later profiles arrive through
        // UserProfileChangedEvent below.
        CacheManager.getInstance().getUserInfo {
            displayUserInfo(it)
        }

        // Pull to refresh reloads every section. The spinner is finished only inside
        // getLastLiveCourse, on success or on failure.
        viewBinding.smartRefreshLayout.setOnRefreshListener {
            refreshData()
            getSubscribeChannelUpdateData()
        }


        //顶部的Banner，首页独有
        ApiManager.getInstance().getBannerFromCache(
            1,
            this::setBannerImage,
            {},
            this
        )

        //半透明顶部的Banner
        ApiManager.getInstance()
            .getFloatBannerFromCache(floatBannerLocation, this::setFloatBanner, {}, this, "float_times")

        //顶部的actionBar高度的适配，
        val statusBarHeight = StatusBarUtils.getStatusHeight(mActivity)
        // Pads the action bar by the status bar height so its content starts below the status bar
        // while the bar itself draws behind it.
        viewBinding.layoutActionBar.setPadding(0, statusBarHeight, 0, 0)

        // Posted so it runs after layout, when layoutActionBar has a measured height. If that
        // height exceeds 50 px, layoutUser's top margin is set to it so the user block starts
        // below the bar; a height of 50 or less leaves the margin as it was.
        viewBinding.layoutUser.post {
            if (viewBinding.layoutActionBar.height > 50) {
                val layoutParams = viewBinding.layoutUser.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.topMargin = viewBinding.layoutActionBar.height
                }
            }
        }
        //扫一扫的颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Tints the scan icon white for the transparent bar. imageTintList needs API 21, so
            // older devices keep the icon's own colors.
            viewBinding.ivQrcode.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    mActivity,
                    R.color.white
                )
            )
        }
        viewBinding.tvTitle.setText(R.string.index)


        // Fades the action bar from transparent to opaque as the content scrolls over the top
        // image, and switches the status bar icon mode along with it.
        viewBinding.svContent.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            private val topImageHeight: Double
            private val backgroundColor: Int
            private val titleTextColor: Int
            private val blackColorStateList: ColorStateList

            init {
                // Fade distance in pixels: screen width divided by the fixed ratio, times 0.7. For
                // example, a 1080 px wide screen gives 1080 / 1.6995073891626 ≈ 635.5, and 635.5 ×
                // 0.7 ≈ 444.8 px.
                topImageHeight = ScreenUtils.getScreenWidth(mActivity) / 1.6995073891626 * 0.7
                backgroundColor = ContextCompat.getColor(mActivity, R.color.white)
                titleTextColor =
                    ContextCompat.getColor(mActivity, R.color.action_bar_title_text_color)
                blackColorStateList = ColorStateList.valueOf(Color.parseColor("#1E1E1F"))
            }

            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                val curHeight = scrollY.toDouble()
                // At or past the fade distance, the bar takes its drawable background and full
                // title color and is marked as shown.
                if (curHeight >= topImageHeight) {
                    viewBinding.layoutActionBar.setBackgroundResource(R.drawable.bg_home_top_tab_layout)
                    viewBinding.tvTitle.setTextColor(titleTextColor)
                    isHasShowActionBar = true
                    viewBinding.layoutActionBar.alpha= 1f
                } else {
                    // Fraction of the fade distance scrolled. With a 444.8 px distance, a scroll
                    // of 222 px gives about 0.5, which becomes the alpha for the background, title
                    // and scan icon below.
                    val alphaPercent = curHeight / topImageHeight
                    // Only the exact top position, scrollY 0, counts as hidden. The status bar
                    // switches to dark mode, the VIP button returns for users with obtainVip, and
                    // the bar and title turn transparent.
                    if (alphaPercent == 0.0) {
                        //ActionBar隐藏时，应该信任屏幕亮度环境
                        LorlavexStatusBarHelper.setStatusBarDarkMode(mActivity)
                        if (isobtainVip){
                        viewBinding.btnGetVip?.visibility =View.VISIBLE}
                        // The scan icon is tinted back to white only when leaving the shown state.
                        if (isHasShowActionBar){
                            viewBinding.layoutActionBar.setBackgroundColor(Color.TRANSPARENT)
                            viewBinding.tvTitle.setTextColor(Color.TRANSPARENT)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                viewBinding.ivQrcode.imageTintList = ColorStateList.valueOf(
                                    backgroundColor
                                )
                            }
                            isHasShowActionBar = false
                        }

                        viewBinding.layoutActionBar.setBackgroundColor(Color.TRANSPARENT)
                        viewBinding.tvTitle.setTextColor(Color.TRANSPARENT)
                        isHasShowActionBar = false
                    } else {
                        // Any partial scroll hides the VIP button, marks the bar as shown and
                        // switches the status bar to light mode; both branches of the when call
                        // the same helper.
                        if (isobtainVip){
                        viewBinding.btnGetVip?.visibility =View.GONE}
                        //ActionBar显示时，应该以此为准，设置状态栏为亮色;
                        isHasShowActionBar = true
                        when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                                LorlavexStatusBarHelper.setStatusBarLightMode(mActivity)
                            }
                            else -> {
                                LorlavexStatusBarHelper.setStatusBarLightMode(mActivity)
                            }
                        }
                        // The same alphaPercent feeds the background, title and icon colors, so
                        // all three change together with the scroll position.
                        val backgroundColor =
                            ColorUtils.getColorWithAlpha(alphaPercent, backgroundColor)
                        val textAndIconColor: Int =
                            ColorUtils.getColorWithAlpha(alphaPercent, titleTextColor)
                        viewBinding.layoutActionBar.setBackgroundColor(backgroundColor)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            viewBinding.ivQrcode.imageTintList = ColorStateList.valueOf(
                                textAndIconColor
                            )
                        }
                        viewBinding.tvTitle.setTextColor(textAndIconColor)
                    }
                }
            }
        })


        viewBinding.btnThematicCourseMore.setOnClickListener(onClickListener)
        viewBinding.btnBurnDetail.setOnClickListener(onClickListener)
        viewBinding.btnCollectMore.setOnClickListener(onClickListener)
        viewBinding.btnLiveMore.setOnClickListener(onClickListener)
        viewBinding.btnQrcode.setOnClickListener(onClickListener)
        viewBinding.rlSports.setOnClickListener(onClickListener)
        viewBinding.btnUserCoin.setOnClickListener(onClickListener)
        viewBinding.btnBodyInfo.setOnClickListener(onClickListener)
        viewBinding.btnGetVip.setOnClickListener(onClickListener)
        viewBinding.rlHealth.setOnClickListener(onClickListener)
        viewBinding.llHasSportsWeekly.setOnClickListener(onClickListener)
        viewBinding.layoutActionBar.setOnClickListener(onClickListener)
        viewBinding.btnMedal.setOnClickListener(onClickListener)
        viewBinding.ivCLoseChannelUpdate.setOnClickListener(onClickListener)
        viewBinding.btnAllChannel.setOnClickListener(onClickListener)
        viewBinding.layoutChangeRecommend.setOnClickListener(onClickListener)

        // Every subscription is handled on the main thread and registered with this fragment, and
        // each handler catches its own exceptions. Training record changes reload the thematic
        // packs only when the event's groupId is above 0.
        RxBus.rxBus.ofType(UserTrainingRecordChangedEvent::class.java).registerInBus({
            if (it.groupId > 0) {
                try {
                    getCoursePackageData()
                } catch (e: Exception) {
                }
            }
        }, AndroidSchedulers.mainThread(), this, this)

        // Joining a course pack always reloads the thematic packs.
        RxBus.rxBus.ofType(UserJoinCoursePackageEvent::class.java).registerInBus({
            try {
                getCoursePackageData()
            } catch (e: Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this)
        // A profile change repaints the header and passes the new user to WolaiFatScaleManager.
        RxBus.rxBus.ofType(UserProfileChangedEvent::class.java).registerInBus({
            try {
                displayUserInfo(it.user)
                WolaiFatScaleManager.instance.updateUserInfo(it.user)
            } catch (e: Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this)
        //banner变了，
        RxBus.rxBus.ofType(BannerChangedEvent::class.java).registerInBus({
            try {
                // Type 1 replaces the top banner with the event data as is. Type 6 keeps only the
                // entries whose expandConfig location equals floatBannerLocation and shows them as
                // the float banner. Other types are ignored.
                if (it.type == 1) {
                    val data: ArrayList<BannerV4Resp> = it.data
                    setBannerImage(data)
                } else if (it.type == 6) {
                    val data: ArrayList<BannerV4Resp> = ArrayList()
                    for (m in it.data) {
                        if (m.expandConfig != null && m.expandConfig?.location == floatBannerLocation) {
                            data.add(m)
                        }
                    }
                    setFloatBanner(data)
                }
            } catch (e: Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this)


        RxBus.rxBus.ofType(ChannelSubscribeEvent::class.java).registerInBus({
            try {
                // Replaces the first channel with the same channelId in each list and redraws only
                // that row. A channel found in neither list changes nothing, and the range 0..size
                // - 1 is empty when a list is empty.
                for (i in 0..recommendChannelData.size - 1) {
                    if (recommendChannelData[i].channelId == it.channel.channelId) {
                        LogUtils.e("CHANNEL_UPDATE", "HomeNew  recommendChannelData $i")
                        recommendChannelData[i] = it.channel
                        recommendChannelAdapter.notifyItemChanged(i)
                        break
                    }
                }
                for (i in 0..subscribeChannelData.size - 1) {
                    if (subscribeChannelData[i].channelId == it.channel.channelId) {
                        LogUtils.e("CHANNEL_UPDATE", "HomeNew  subscribeChannelData $i")
                        subscribeChannelData[i] = it.channel
                        subscribeChannelAdapter.notifyItemChanged(i)
                        break
                    }
                }

            } catch (e: Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this)
        // Reminder changes refetch the live list; getLastLiveCourse skips the request while
        // another fetch is running.
        RxBus.rxBus.ofType(CourseLiveRemindEvent::class.java).registerInBus({
            try {
                getLastLiveCourse()
            } catch (e: Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this)
    }


    /**
     * Hides the section when its data is empty and shows it otherwise; with a null view the call
     * does nothing.
     */
    internal fun checkLayoutShowOrHide(view: View?, data: List<*>) {
        if (data.isEmpty()) {
            view?.visibility = View.GONE
        } else {
            view?.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the avatar, nickname, total minutes and medal count, and stores obtainVip for the
     * scroll listener.
     */
    private fun displayUserInfo(it: UserResp) {
        val photo = it.photo
        // The placeholder and error image both follow the gender, so a missing photo still shows
        // the matching male or female default.
        if (it.isMale) {
            viewBinding.ivAvatar.loadImage(
                photo,
                R.mipmap.ic_user_avatar_male_squre,
                R.mipmap.ic_user_avatar_male_squre
            )
        } else {
            viewBinding.ivAvatar.loadImage(
                photo,
                R.mipmap.ic_user_avatar_female_squre,
                R.mipmap.ic_user_avatar_female_squre
            )
        }
        if (TextUtils.isEmpty(it.nickname)) {
            viewBinding.tvNickName.text = ""
        } else {
            // Nicknames longer than six characters are cut to their first six plus "...". An
            // eight-character name shows six characters and the ellipsis; a six-character name is
            // shown whole.
            viewBinding.tvNickName.text =
                if (it.nickname.length > 6) it.nickname.subSequence(0, 6)
                    .toString() + "..." else it.nickname
        }
        // Integer division floors the minutes: 125 seconds shows 2, and 59 seconds shows 0.
        viewBinding.tvTotalTime.text = ((it.trainingSeconds) / 60).toString()
        viewBinding.tvUserMedalNum.text = "勋章 ${it.badges}"

        isobtainVip = it.obtainVip
        // Users with obtainVip true get the VIP button instead of the greeting, subject to the
        // action bar state in showNickName.
        showNickName(!it.obtainVip)


    }

    /**
     * Fires each section's request in turn; every callback updates only its own section.
     */
    private fun refreshData() {
        ApiManager.getInstance().getAllBannerFormSever()
        getCoursePackageData()
        getLastLiveCourse()
        getUserCollectCourse()
        getRecommendChannelData()
        getHotCourse()
        getDaySign()
        // Writes the health index straight into tvHealth. Failures are ignored and leave the old
        // value.
        ApiManager.getInstance().getUserBodyInfo({
            viewBinding.tvHealth.text = it.healthIndex.toString()
        }, { _, _ -> }, this)
        getTodayBurn()
        changeTitleGreeting()

    }


    /**
     * Checked before a live course with smart equipment can start, and requested with request code
     * 1 when missing.
     */
    private val bluetoothPermissions = arrayOf(
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Image URLs in the same order as bannerData, read by bannerAdapter. setBannerImage rebuilds
     * both lists together.
     */
    private val bannerImagePathData = arrayListOf<String>()
    private val bannerData = arrayListOf<BannerV4Resp>()
    private val thematicCourseData = ArrayList<CoursePackResp>()
    /**
     * Adapters are lazy and hold the same list objects as the fields beside them, so code changes
     * a list and then notifies its adapter rather than passing new data.
     */
    private val thematicCourseAdapter: HomeThematicCourseAdapter by lazy {
        HomeThematicCourseAdapter(mActivity, thematicCourseData)
    }
    private val liveCourseData = arrayListOf<CourseResp>()

    /**
     * The first callback handles the live button. The second toggles a reminder: it adds one when
     * isRemind is false and removes it when isRemind is true.
     */
    private val liveCourseAdapter: HomeLiveCourseAdapter by lazy {
        HomeLiveCourseAdapter(mActivity, liveCourseData, { _, course ->
            onLivingBtnClick(course)
        }, { _, course, isRemind ->
            if (!isRemind) {
                addLiveOrder(course.id, course.categoryId)
            } else {
                removeLiveOrder(course.id, course.categoryId)
            }
        }, {})
    }

    internal val collectCourseData = arrayListOf<CourseCollectResp>()
    internal val collectCourseAdapter: HomeCollectCourseAdapter by lazy {
        // A collected course card's remove action asks the server to drop that collection, but
        // only for CourseCollectResp items.
        HomeCollectCourseAdapter(mActivity, collectCourseData) { item, _ ->
            if (item is CourseCollectResp) {
                removeCollection(item)
            }
        }
    }

    internal val recommendCourseData = arrayListOf<CourseResp>()
    internal val recommendCourseAdapter: HomeRecommendCourseAdapter by lazy {
        // Closing a recommended card opens the reason popup with the card's position.
        HomeRecommendCourseAdapter(mActivity, recommendCourseData, { position, item ->
            closeRecommendCourse(position, item)
        })
    }
    /**
     * Read once on first use and then kept for the fragment's lifetime.
     */
    private val userId: String by lazy {
        UserDataManager.getManager().userId
    }
    private val subscribeChannelData = arrayListOf<Channel>()
    private val subscribeChannelAdapter: ChannelSmallerAdapter by lazy {
        ChannelSmallerAdapter(mActivity, subscribeChannelData)
    }
    private val recommendChannelData = arrayListOf<Channel>()
    private val recommendChannelAdapter: ChannelSmallerAdapter by lazy {
        ChannelSmallerAdapter(mActivity, recommendChannelData)
    }
    /**
     * Location code for the float banner, used both for the cache query and to filter float
     * banners from BannerChangedEvent.
     */
    private val floatBannerLocation = 1
    /**
     * Created on first use around ivFloatAd, and attached to the scroll view only while a float
     * banner is shown.
     */
    private val floatAdScrollViewScrollChangeListener by lazy {
        MainFloatAdScrollViewScrollChangeListener(viewBinding.ivFloatAd)
    }

    /**
     * Built with the no-argument constructor, so it uses the Looper of the thread that creates the
     * fragment; setLiveTimer passes it to every scheduled task. A message with what 2 first drops
     * ended courses, and every message redraws the live list.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            try {
                if (msg.what == 2) {
                    removeLiveEndCourse()
                }
                liveCourseAdapter.notifyDataSetChanged()
            } catch (ex: Exception) {

            }
        }
    }

    /**
     * Link of the weekly report entry, set in onResume and opened when llHasSportsWeekly is
     * clicked. It stays empty until the first response.
     */
    private var weeklyUrl = ""
    private val bannerAdapter: BannerImageAdapter by lazy {
        BannerImageAdapter(
            bannerImagePathData,
            mActivity.resources.getDimension(R.dimen.dp_8),
            ImageView.ScaleType.CENTER_INSIDE
        )
    }
    /**
     * Replaced by setLiveTimer each time the live list loads, and cancelled in onDestroy so no
     * scheduled task fires after the fragment is destroyed.
     */
    private var liveTimer = Timer()
    private var isFirstVisible = true;

    override fun onDestroy() {
        try {
            liveTimer.cancel()
        } catch (ex: Exception) {

        }
        super.onDestroy()
    }

    override fun onVisible() {
        super.onVisible()
        if (isFirstVisible) {
            isFirstVisible = false
        }
    }

    // 刷新时，移除已经结束的课程
    private fun removeLiveEndCourse() {
        val mAll: MutableList<CourseResp> = ArrayList()
        for (m in liveCourseData) {
            if (m.endTime < LorlavexSystem.currentTimeMillis()) {
                mAll.add(m)
            }
        }
        if (mAll.isNotEmpty()) {
            liveCourseData.removeAll(mAll)
        }
        if (liveCourseData.size < 5) {
            getLastLiveCourse()
        }
    }

    /**
     * Decides what the live button does based on the time. Before the start it opens the course
     * detail marked as live, and after the end it shows a toast. While the course is live, it
     * checks VIP rights, equipment, permissions and Bluetooth before calling joinTrain.
     */
    internal fun onLivingBtnClick(course: CourseResp) {
        val currentTime = LorlavexSystem.currentTimeMillis()
        if (currentTime >= course.beginTime && currentTime < course.endTime) {
            // Non-VIP courses are open to everyone, while VIP courses are open only to VIP users;
            // anyone else gets a dialog offering VipActivity.
            if (UserDataManager.getManager().isVip() && course.isVipCourse || !course.isVipCourse) {
                // A course with smartEquipmentId 0 needs no device and joins at once; any other
                // value checks the Bluetooth permissions and adapter first.
                if (course.smartEquipmentId != 0) {
                    if (EasyPermissions.hasPermissions(mActivity, *bluetoothPermissions)) {
                        // 判断蓝牙是否打开
                        val mBluetoothAdapter: BluetoothAdapter? =
                                BluetoothAdapter.getDefaultAdapter()
                        // With no adapter, or with Bluetooth off, a dialog appears. The right
                        // button asks AppUtils to switch Bluetooth on with request code 1, and the
                        // other button joins the training without it.
                        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled) {
                            CommonDialog.Builder(mActivity)
                                    .setTitle(R.string.blue_no_open_title)
                                    .setMessage(R.string.blue_no_open_msg)
                                    .setButtonText(
                                            R.string.confirm,
                                            R.string.go_directly
                                    )
                                    .setOnClickListener { dialog: DialogInterface?, isRightClicked: Boolean ->
                                        if (isRightClicked) {
                                            AppUtils.openBlueTooth(activity, 1)
                                        } else {
                                            joinTrain(course)
                                        }
                                    }.show()
                        } else {
                            joinTrain(course)
                        }
                    } else {
                        // 请求蓝牙权限 requestCode = 1
                        val msg =
                            getString(R.string.permissions_request_bluetooth)
                        // Without the permissions, only the request is started with request code
                        // 1; no join happens in this call.
                        EasyPermissions.requestPermissions(
                            this,
                            msg,
                            1,
                            *bluetoothPermissions
                        )
                    }
                } else {
                    joinTrain(course)
                }


            } else {
                CommonDialog.Builder(mActivity)
                        .setTitle("温馨提示").setMessage("开通会员观看直播")
                        .setButtonText("开通会员", "下次再说")
                        .setOnClickListener { dialog: DialogInterface?, isRightClicked: Boolean ->
                            if (isRightClicked) {
                                VipActivity.startActivity(mActivity)
                            }
                        }
                        .show()
            }
        } else {
            // Outside the live window, a passed endTime means the stream has ended. Otherwise the
            // course has not begun, and the detail page opens with the live flag set.
            if (currentTime > course.endTime) {
                toast("直播已结束")
            } else {
                course.setIsLive(true)
                CourseDetailActivity.startActivity(mActivity, course)
            }
        }
    }

    /**
     * Adds a live reminder. Without a network connection, only a toast appears and no request is
     * sent.
     */
    internal fun addLiveOrder(courseId: Long, categoryId: Int) {
        if (!NetUtils.isNetConnected()) {
            toast(R.string.network_error_msg)
            return
        }

        ApiManager.getInstance().addCourseRemind(courseId, {
            dismissProgressDialog()
            // After success, if system notifications are off and the user has not opted out of
            // this prompt, a popup suggests turning them on.
            toastView(R.layout.toast_course_add_remind_success)
            val mActivity = mActivity
            val notification = NotificationManagerCompat.from(mActivity)
            val isOpened = notification.areNotificationsEnabled()
            if (!isOpened && !UserDataManager.getManager().isSkipLocalMessageOpen) {
                AlertOpenMessage2PopupWin(
                    mActivity, 1,
                    {},
                    {}
                ).show()
            }
        }, { code, msg ->
            dismissProgressDialog()
            // On failure, the server message is shown in a dialog.
            showSingleDialog(msg)
        }, this, categoryId)
    }

    /**
     * Cancels a reminder, with the same network check and failure dialog as addLiveOrder.
     */
    internal fun removeLiveOrder(courseId: Long, categoryId: Int) {
        if (!NetUtils.isNetConnected()) {
            toast(R.string.network_error_msg)
            return
        }
        ApiManager.getInstance().removeCourseRemind(courseId, {
            dismissProgressDialog()
            toast("已取消预约")
        }, { code, msg ->
            dismissProgressDialog()
            showSingleDialog(msg)
        }, this, categoryId)
    }

    /**
     * Shows the progress dialog that joinCourseTrain or the failure paths dismiss. Bike courses
     * first fetch the sport detail: when its first value is true, a dialog sends the user to
     * AssessActivity instead of the course.
     */
    private fun joinTrain(course: CourseResp) {
        if (!NetUtils.isNetConnected()) {
            toast(R.string.network_error_msg)
            return
        }
        showProgressDialog("正在加载中...")
        val isBikeCourse = course.isBikeCourse
        if (isBikeCourse) {
            ApiManager.getInstance().getSportDetail({ sp ->
                if (sp.first) {
                    dismissProgressDialog()
                    NewCommonDialog.Builder(mActivity)
                        .setTitle("提示")
                        .setMessage(getString(R.string.sport_value_not_filled_in_notice))
                        .setSingleButtonText("开始测试").setOnClickListener { _, _ ->
                            AssessActivity.startActivity(mActivity, false)
                        }.create().show()
                } else {
                    joinCourseTrain(course)
                }
            }, { code, msg ->
                dismissProgressDialog()
                showSingleDialog(msg)
            }, this)
        } else {
            joinCourseTrain(course)
        }

    }

    /**
     * Loads the course detail and joins the training in one request. A blank default play URL
     * stops with a message; otherwise the player opens with the detail, its phase list and the
     * join response.
     */
    private fun joinCourseTrain(course: CourseResp) {
        val id = course.id
        ApiManager.getInstance().getCourseDetailAndJoinTrain(
            id, { courseDetail, trainingJoinResp ->
                dismissProgressDialog()
                if (trainingJoinResp.defaultPlayUrl().isBlank()) {
                    showSingleDialog("暂无播放地址")
                } else {
                    VideoPlayActivity.startActivity(
                        mActivity,
                        courseDetail,
                        courseDetail.coursePhaseList,
                        trainingJoinResp
                    )
                }
            }, { code, msg ->
                dismissProgressDialog()
                showSingleDialog(msg)
            }, this
        )
    }

    /**
     * 显示问候语或领取会员按钮
     */
    private fun showNickName(nickNameShow: Boolean) {
        // The greeting and the VIP button are never shown together. When the greeting is hidden,
        // the button still stays hidden while the action bar is marked as shown, which matches the
        // scroll listener.
        if (nickNameShow) {
            viewBinding.tvTitleGreeting?.visibility = View.VISIBLE
            viewBinding.btnGetVip?.visibility = View.GONE
        } else {
            viewBinding.tvTitleGreeting?.visibility = View.GONE
            if (!isHasShowActionBar) {
                viewBinding.btnGetVip?.visibility = View.VISIBLE
            }
        }

    }


    /**
     * Guards getLastLiveCourse so that overlapping calls from refresh, events and the handler
     * start only one request; it is reset on both success and failure.
     */
    private var isGettingLastLiveCourse = false
    /**
     * True while the action bar is partly or fully shown. onResume reads it to pick the status bar
     * mode, and showNickName reads it to decide on the VIP button.
     */
    private var isHasShowActionBar = false

    /**
     * Restores the status bar mode that matches the bar state and refreshes the user data. After
     * lazy loading, a full refresh runs only when the live list is empty; otherwise only the
     * sign-in button is updated.
     */
    override fun onResume() {
        super.onResume()

        if (isHasShowActionBar) {
            LorlavexStatusBarHelper.setStatusBarLightMode(mActivity)
        } else {
            LorlavexStatusBarHelper.setStatusBarDarkMode(mActivity)
        }
        ApiManager.getInstance().refreshUserData()
        if (isLazyLoadedData) {
            if (liveCourseData.isEmpty()) {
                refreshData()
            } else {
                getDaySign()
            }
        }
        liveCourseAdapter.notifyDataSetChanged()
        ApiManager.getInstance().weekly({
            // An isRead value of 0 shows the weekly entry and keeps its url for the click; any
            // other value hides the entry. Errors change nothing.
            if (it.isRead == 0) {
                viewBinding.llHasSportsWeekly?.visibility = View.VISIBLE
                weeklyUrl = it.url
            } else {
                viewBinding.llHasSportsWeekly?.visibility = View.GONE
            }
        }, { _, _ ->
        }, this)
        changeTitleGreeting()
        getTodayBurn()
    }

    /**
     * Picks the greeting by hour of day, 0 to 23. Hours 0–5 and 23 share the late-night text, 6–8,
     * 9–10, 11, 12–17 and 18–22 each have their own, so 11:30 falls in the single-hour 11 case.
     */
    private fun changeTitleGreeting() {

        viewBinding.tvTitleGreeting.text = when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
            in 0..5 -> {
                "夜深了，注意休息"
            }
            in 6..8 -> {
                "Hi，早上好"
            }
            in 9..10 -> {
                "Hi，上午好"
            }
            in 11..11 -> {
                "Hi，中午好"
            }
            in 12..17 -> {
                "Hi，下午好"
            }
            in 18..22 -> {
                "Hi，晚上好"
            }
            in 23..24 -> {
                "夜深了，注意休息"
            }
            else -> {
                "夜深了，注意休息"
            }
        }
    }

    /**
     * Disposed in onPause when set.
     */
    var intervalBurnDisposable: Disposable? = null

    /**
     * Registers the burn dialog under the id dialog6 with the trigger owned by MainNewActivity;
     * the cast throws if the fragment is hosted elsewhere. The dialog is built only when the burn
     * score levels list is not empty, and its views are filled while its layout loads.
     */
    private fun getTodayBurn() {
        val mainActivity = activity as MainNewActivity
        mainActivity.dialogTrigger.getTriggerInstance()?.attach(
            "dialog6",
            {

                CacheManager.getInstance().getTodayBurn { burn ->
                    CacheManager.getInstance().getBurnScoreLevel { levels ->
                        if (levels.isNotEmpty()) {
                            NewCommonDialog.Builder(mainActivity)
                                .setBackgroundView(R.drawable.bg_dialog_main_burn)
                                .setContentView(R.layout.dialog_main_burn)
                                .setOnAIDialogLoading {
                                    val svgaBanner: SVGAImageView? =
                                        findViewById(R.id.svga_banner)
                                    val tv_number: TextView? =
                                        findViewById(R.id.tv_number)
                                    val btn_right: Button? = findViewById(R.id.btn_right)
                                    // Burn is rounded up before it is displayed and compared. For
                                    // example, 1000.2 becomes 1001 and picks the 2.0 animation.
                                    // Values above 1500 pick 2.5, 1500 itself still picks 2.0, and
                                    // 1000 or less picks 1.5.
                                    tv_number?.text = "${Math.ceil(burn).toInt()}"

                                    if (Math.ceil(burn).toInt() > 1500) {
                                        svgaBanner?.setVideoItem(svgMainBurn_2_5)
                                    } else if (Math.ceil(burn).toInt() > 1000) {
                                        svgaBanner?.setVideoItem(svgMainBurn_2_0)
                                    } else {
                                        svgaBanner?.setVideoItem(svgMainBurn_1_5)
                                    }
                                    svgaBanner?.startAnimation()
                                    // VIP users go to the HIIT courses and everyone else to the
                                    // coin page; in both cases the animation pauses and the dialog
                                    // closes.
                                    btn_right?.setOnClickListener {
                                        if (UserDataManager.getManager().isVip()) {
                                            HiitCourseActivity.startActivity(mainActivity)
                                        }else{
                                            UserCoinActivity.startActivity(mainActivity)
                                        }

                                        svgaBanner?.pauseAnimation()
                                        dismiss()
                                    }
                                }
                                .setCancel()
                                .create().show()
                        }
                    }
                }


            }, true
        )
    }

    override fun onPause() {
        super.onPause()
        intervalBurnDisposable?.dispose()
    }


    /**
     * Sets the sign button text from the day_riding quest. A finished quest shows the unclaimed
     * coin count, and an unfinished one shows the sign-in text; errors leave the text unchanged.
     */
    fun getDaySign() {
        ApiManager.getInstance().getQuestDetail(
            "day_riding", {
                if (it.isQuestHasFinished){
                    ApiManager.getInstance().getQuestDayUnclaimedRewardCoinNum({ num ->
                        viewBinding.btnCoinTip.text = "获得$num"
                    }, { _, _ ->
                    }, this)
                }else{
                    viewBinding.btnCoinTip.text = "签到"
                }
            },
            { _, _ ->
            }, this
        )
    }

    /**
     * 获取猜你喜欢的课程
     */
    fun getHotCourse() {
        // Sends this user's cached recommendation list with "1" to the optimization request, and
        // the answer replaces the section.
        CacheManager.getInstance().getRecommendCourses(userId) {
            ApiManager.getInstance().getCourseRecommendOptimization(
                userId, "1", it, {
                    recommendCourseRefresh(it)
                }, { _, _ ->
                }, this
            )
        }

    }

    /**
     * 推荐列表获取之后UI刷新
     */
    internal fun recommendCourseRefresh(it: ArrayList<CourseResp>) {
        // Replaces the list and hides the section when the result is empty.
        recommendCourseData.clear()
        recommendCourseData.addAll(it)
        recommendCourseAdapter.notifyDataSetChangedAndSwapPosition()
        checkLayoutShowOrHide(viewBinding.layoutRecommendCourse, recommendCourseData)
    }

    /**
     * 关闭推荐课程，选择原因后上报
     */
    internal fun closeRecommendCourse(position: Int, item: CourseResp) {
        // Casts the host to BaseActivity for the popup. The removal waits for the server and uses
        // the position captured at click time, which is checked against the current size because
        // the list may have been replaced in the meantime.
        val baseActivity = activity as BaseActivity
        val window = RecommendReasonPopWindow(baseActivity) { reason ->
            ApiManager.getInstance().closeRecommend(
                userId, item.commemdType, item.incrementId, "2", reason, {
                    if (position in recommendCourseData.indices) {
                        recommendCourseData.removeAt(position)
                        recommendCourseAdapter.notifyDataSetChanged()
                    }
                }, { _, _ ->
                }, this
            )
        }
        window.show(viewBinding.root)
    }

    /**
     * 获取直播课程数据
     */
    fun getLastLiveCourse() {
        if (!isGettingLastLiveCourse) {
            isGettingLastLiveCourse = true
            ApiManager.getInstance().getLatestCourseList(
                {
                    // On success, ends the refresh spinner, replaces the list, re-arms the timers
                    // for the new courses, and hides the section when the list is empty.
                    viewBinding.smartRefreshLayout.finishRefresh()
                    liveCourseData.clear()
                    liveCourseData.addAll(it)
                    liveCourseAdapter.notifyDataSetChanged()
                    isGettingLastLiveCourse = false
                    setLiveTimer(liveCourseData)
                    if (liveCourseData.isNotEmpty()) {
                        viewBinding.layoutLastLive.visibility = View.VISIBLE
                    } else {
                        viewBinding.layoutLastLive.visibility = View.GONE
                    }
                },
                { code, msg ->
                    isGettingLastLiveCourse = false
                    // finishRefresh(false) ends the spinner as failed, and the message is shown as
                    // a toast.
                    viewBinding.smartRefreshLayout.finishRefresh(false)
                    toast(msg)
                }, this
            )
        }
    }

    /**
     * 设置直播课程倒计时刷新器
     */
    fun setLiveTimer(result: ArrayList<CourseResp>) {
        // A cancelled java.util.Timer cannot accept new tasks. The old one is therefore cancelled,
        // which drops its pending tasks, and a fresh Timer is created.
        try {
            liveTimer.cancel()
        } catch (ex: Exception) {

        }

        try {
            liveTimer = Timer()
            // Iterates over a copy, so changes to the caller's list during the loop do not affect
            // it.
            val mAll: ArrayList<CourseResp> = ArrayList()
            mAll.addAll(result)
            val currentTime = LorlavexSystem.currentTimeMillis()
            for (m in mAll) {
                val endTime = m.endTime;
                val beginTime = m.beginTime;
                // Schedules up to three one-shot tasks per course: one at endTime with the true
                // flag, one at beginTime, and one 30 minutes minus one second before beginTime.
                // Times that have already passed are skipped.
                if (endTime > currentTime) {
                    val period = endTime - currentTime
                    if (period > 0) {
                        liveTimer.schedule(LiveAdapterTimerTask(handler, true), period)
                    }
                }
                if (beginTime > currentTime) {
                    val period = beginTime - currentTime
                    if (period > 0) {
                        liveTimer.schedule(LiveAdapterTimerTask(handler), period)
                    }

                }
                // 30 * 60 * 1000 is 1,800,000 ms, and adding 1000 makes the task fire 1,799,000 ms
                // before the start. For a course starting in one hour, the delay is 3,600,000 −
                // 1,799,000 = 1,801,000 ms.
                val orderTime = beginTime - 30 * 60 * 1000 + 1000
                if (orderTime > currentTime) {
                    val period2 = orderTime - currentTime
                    if (period2 > 0) {
                        liveTimer.schedule(LiveAdapterTimerTask(handler), period2)
                    }
                }
            }
        } catch (ex: Exception) {

        }

    }

    /**
     * 获取热集课程数据
     */
    fun getCoursePackageData() {
        // Unlike the cache path in initViews, the server result always replaces the thematic list,
        // including with an empty list that hides the section.
        ApiManager.getInstance().getNewCoursePackageTop(
            {
                if (it.isEmpty()) {
                    viewBinding.layoutThematicCourse.visibility = View.GONE
                } else {
                    viewBinding.layoutThematicCourse.visibility = View.VISIBLE
                }
                thematicCourseData.clear()
                thematicCourseData.addAll(it)
                thematicCourseAdapter.notifyDataSetChanged()
            },
            { _, _ ->
            }, this
        )
    }

    /**
     * 设置顶部的大Banner的数据和其它ui
     */
    fun setBannerImage(it: ArrayList<BannerV4Resp>) {
        // An empty list hides the banner area but still clears the old data.
        if (it.isEmpty()) {
            viewBinding.layoutBanner.visibility = View.GONE
        } else {
            viewBinding.layoutBanner.visibility = View.VISIBLE
        }
        bannerData.clear()
        bannerData.addAll(it)
        // Paths follow bannerData index by index, which keeps banner click positions valid.
        bannerImagePathData.clear()
        for (m in bannerData) {
            bannerImagePathData.add(m.backgroundImage)
        }
        BannerUtils.setDatas(viewBinding.banner, bannerImagePathData)
    }

    /**
     * 首页顶部的半透明banner
     */
    fun setFloatBanner(it: ArrayList<BannerV4Resp>) {
        // Only the first float banner is shown. An empty list hides it and removes the scroll
        // listener, and a non-empty list installs the listener.
        if (it.isEmpty()) {
            viewBinding.ivFloatAd.visibility = View.GONE
            viewBinding.svContent.setOnScrollListener(null)
        } else {
            try {
                val m = it.first()
                val imagePath = m.backgroundImage
                // The check ignores case, so both .GIF and .gif go through loadGif.
                if (imagePath.endsWith("gif", true)) {
                    viewBinding.ivFloatAd.loadGif(imagePath)
                } else {
                    viewBinding.ivFloatAd.loadImageWithoutPlaceholder(imagePath)
                }
                viewBinding.ivFloatAd.setOnClickListener(View.OnClickListener {
                    // The click logs float_click with the banner name and then opens the banner's
                    // page.
                    LorlavexEventUtils.addCustomEvent(
                        "float_click", m.name
                    )
                    WebViewActivity.startActivityForBannerV4(mActivity, m)
                })
                viewBinding.ivFloatAd.visibility = View.VISIBLE
                viewBinding.svContent.setOnScrollListener(floatAdScrollViewScrollChangeListener)
            } catch (ex: Exception) {

            }
        }
    }

    /**
     * 获取-频道列表数据
     */
    private fun getSubscribeChannelUpdateData() {
        // A non-empty update list shows the channel section and hides vFillBanner. An empty list
        // or an error does the reverse and leaves the old channel data in place.
        ApiManager.getInstance().getHomeSubscribeChannelUpdate({
            if (it.isNotEmpty()) {
                viewBinding.layoutChannelUpdate.visibility = View.VISIBLE
                viewBinding.vFillBanner.visibility = View.GONE
                subscribeChannelData.clear()
                subscribeChannelData.addAll(it)
                subscribeChannelAdapter.notifyDataSetChanged()
            } else {
                viewBinding.layoutChannelUpdate.visibility = View.GONE
                viewBinding.vFillBanner.visibility = View.VISIBLE
            }
        }, { code, msg ->
            viewBinding.layoutChannelUpdate.visibility = View.GONE
            viewBinding.vFillBanner.visibility = View.VISIBLE
        }, this)
    }

    private fun getRecommendChannelData() {
        // Only a non-null, non-empty result replaces the recommended channels; otherwise the
        // previous ones stay.
        ApiManager.getInstance().getChannelListOfType(null, 1, 1, 6, {
            if (it.items != null && it.items.isNotEmpty()) {
                recommendChannelData.clear()
                recommendChannelData.addAll(it.items)
                recommendChannelAdapter.notifyDataSetChanged()

            }
        }, { _, _ ->
        }, this, true)
    }

    fun getUserCollectCourse() {

    }

    /**
     * Toggles the collected state of a course on the server. The local flag flips only after
     * success, and then the recommend list is redrawn; adding a course also logs lesson_focus.
     */
    private fun addOrRomveCollection(course: CourseResp) {
        if (!NetUtils.isNetConnected()) {
            toast(R.string.network_error_msg)
            return
        }
        try {
            if (course.isCollected) {
                //已经收藏，那么就是取消收藏
                ApiManager.getInstance().removeCourseCollection(
                    course.id, {
                        dismissProgressDialog()
                        course.setIsCollected(false)
                        recommendCourseAdapter.notifyDataSetChanged()
                        toast(R.string.cancel_collection)
                    }, { code, msg ->
                        dismissProgressDialog()
                        showSingleDialog(msg)
                    }, this
                )
            } else {
                //未收藏，那么就是设为收藏.
                LorlavexEventUtils.addCustomEvent(
                    "lesson_focus", course.courseName
                )
                ApiManager.getInstance().addCourseCollection(
                    course.id, {
                        dismissProgressDialog()
                        course.setIsCollected(true)
                        recommendCourseAdapter.notifyDataSetChanged()
                        toast(R.string.collected)
                    }, { code, msg ->
                        dismissProgressDialog()
                        showSingleDialog(msg)
                    }, this
                )
            }
        } catch (ex: Exception) {

        }
    }

    /**
     * Removes the collection on the server by courseId and shows a toast on success; errors show a
     * dialog.
     */
    internal fun removeCollection(courseCollectResp: CourseCollectResp) {
        if (!NetUtils.isNetConnected()) {
            toast(R.string.network_error_msg)
            return
        }
        try {
            ApiManager.getInstance().removeCourseCollection(courseCollectResp.courseId, {
                dismissProgressDialog()
                toast(R.string.cancel_collection)
            }, { code, msg ->
                dismissProgressDialog()
                showSingleDialog(msg)
            }, this)
        } catch (e: Exception) {
        }
    }

    /**
     * Matches the clicked view by identity; most branches log an analytics event and then open a
     * screen.
     */
    override fun onViewClick(v: View) {
        if (v == viewBinding.btnThematicCourseMore) {
            LorlavexEventUtils.addCustomEvent(
                "theme_more",
                "首页-更多专题课程"
            )
            ThematicCourseListActivity.startActivity(mActivity)
        } else if (v == viewBinding.btnCollectMore) {
            LorlavexEventUtils.addCustomEvent(
                "myfocus",
                "首页_我的收藏_更多"
            )
            UserCollectionActivity.startActivity(mActivity)

        } else if (v == viewBinding.btnGetVip) {
            LorlavexEventUtils.addButtonClickEvent("首页-领取会员")
            SelectDeviceType4RegisterActivity.startActivity(mActivity)
        } else if (v == viewBinding.btnLiveMore) {
            LorlavexEventUtils.addCustomEvent(
                "latest_live",
                "首页-更多直播课"
            )
            CourseScheduleActivtiy.startActivity(mActivity)
        } else if (v == viewBinding.rlSports) {
            //单车总运动数据
            LorlavexEventUtils.addCustomEvent(
                "AllSport",
                "首页_总运动点击"
            )
            SportsDataActivity.startActivity(mActivity)
        } else if (v == viewBinding.btnUserCoin) {
            LorlavexEventUtils.addCustomEvent(
                "CoinCenter",
                "首页-野豆入口"
            )
            UserCoinActivity.startActivity(mActivity)

        } else if (v == viewBinding.btnBodyInfo) {
            // Body info opens the BODY_URL config value and does nothing when that value is empty.
            val url = SysConfigManager.getManager().getValueByCode("BODY_URL")
            if (!TextUtils.isEmpty(url)) {
                WebViewActivity.startActivity(mActivity, url)
            }
        } else if (v == viewBinding.btnQrcode) {
            LorlavexEventUtils.addButtonClickEvent("首页-扫一扫")
            // Without camera permission, the request uses REQUEST_CODE_QRCODE_SCAN, and the
            // scanner is not opened in this call.
            if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.CAMERA)) {
                QrCodeScanActivity.startActivity(mActivity)
            } else {
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.permissions_request_camera),
                    REQUEST_CODE_QRCODE_SCAN,
                    Manifest.permission.CAMERA
                )
            }
        } else if (v == viewBinding.rlHealth) {
            LorlavexEventUtils.addCustomEvent(
                "health_index",
                "首页_健康指数_指数点击"
            )
            UserBodyMessageActivity.startActivity(mActivity)
        } else if (v == viewBinding.llHasSportsWeekly) {
            // Opens weeklyUrl, which stays empty until the weekly response in onResume; a detached
            // fragment does nothing.
            val activity = activity
            if (activity != null) {
                WebViewActivity.startActivity(activity, weeklyUrl)
            }
        } else if (v == viewBinding.btnBurnDetail) {
            LorlavexEventUtils.addCustomEvent(
                "Day_burn_click",
                "运动-单车-今日消耗"
            )
            BurnDetailActivity.startActivity(mActivity)
        } else if (v == viewBinding.btnMedal) {
            LorlavexEventUtils.addCustomEvent(
                "mymedal_click",
                "首页-我的勋章"
            )
            MedalActivity.startActivity(mActivity)
        } else if (v == viewBinding.ivCLoseChannelUpdate) {
            // The section hides at once and the server is told to stop the push; its reply is
            // ignored either way.
            viewBinding.layoutChannelUpdate.visibility = View.GONE
            viewBinding.vFillBanner.visibility = View.VISIBLE
            ApiManager.getInstance().closeHomeChannelPush({
            }, { code, msg ->
            }, this)
        } else if (v == viewBinding.btnAllChannel) {
            AllChannelActivity.startActivity(mContext, -1)
        } else if (v == viewBinding.layoutChangeRecommend) {
            //猜你喜欢，换一换
            CacheManager.getInstance().getRecommendCourses(userId) {
                // The change button sends "2" with the cached list, or with the current list when
                // the cache is empty.
                ApiManager.getInstance().getCourseRecommendOptimization(
                    userId,
                    "2",
                    if (it.isEmpty()) recommendCourseData else it,
                    {
                        recommendCourseRefresh(it)
                    }, { _, _ -> },
                    this
                )
            }
        }
    }


    companion object {
        /**
         * Request code for the camera permission that the scanner asks for.
         */
        const val REQUEST_CODE_QRCODE_SCAN = 24
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * autoRefresh starts the refresh animation, which runs the listener set in initViews and so
     * loads every section.
     */
    override fun lazyLoadData() {
        viewBinding.smartRefreshLayout.autoRefresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_home_new
    }

    override fun getPageCode(): String {
        return "index"
    }

    override fun getPageName(): String {
        return "首页"
    }

    override fun getStatServicePageName(): String {
        return "首页"
    }


}
