/*
 * Shows a user's body-composition report: on each resume it fetches the latest grading response,
 * stores its per-metric web page links, fills the health dashboard, weight, BMI, body-fat and
 * muscle cards, and rebuilds the eleven-item grid handed to UserBodyRvAdapter. Taps on cards and
 * grid cells open WebViewActivity with the matching stored link, so what they open depends on the
 * last response received. A scroll listener fades the top bar between a transparent look over the
 * header image and an opaque bar as the content scrolls. The paired scale list is fed by the
 * cached bind list and by bind-change bus events, is filtered to one model, and drives a
 * background device scan that onResume starts and onPause stops.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.flyco.roundview.RoundTextView
import com.fenlazo.bicycle.adapter.UserBodyRvAdapter
import com.fenlazo.bicycle.adapter.UserbodyRvDecoration
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.bean.BodyIndicators
import com.fenlazo.bicycle.extensions.cover2HaveData
import com.fenlazo.bicycle.extensions.changeNumberSize
import com.fenlazo.bicycle.manager.WolaiFatScaleManager
import com.fenlazo.bicycle.ui.WebViewActivity
import com.fenlazo.bicycle.ui.search.SearchWolaiFatScaleActivity
import com.fenlazo.bicycle.ui.share.UserBodyDetailShareActivity
import com.fenlazo.bicycle.utils.ShareBitmapUtils
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.BindDeviceResp
import com.fenlazo.support.api.resp.UserBodyGradeResp
import com.fenlazo.support.api.resp.UserResp
import com.fenlazo.support.event.UserBindDeviceChangedEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.SysConfigManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.utils.ColorUtils
import com.fenlazo.support.utils.DensityUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import com.fenlazo.support.utils.ext.CollectionExt
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserBodyMessageBinding

class UserBodyMessageActivity: BaseActivity() {

    /**
     * Copy of the last response's bindFlag; the share flow reads it after capturing the image to
     * restore the buy-scale banner with the same rule initData uses, where 0 shows the banner.
     */
    var mBindFlag = 0

    //最后一次称量更新网址
    var wtUrl = ""
    //BMI指数
    var bmiUrl = ""
    //体脂率
    var bfrurl = ""
    //基础代谢
    var bmrurl = ""
    //肌肉率
    var muscleurl = ""
    //身体年龄
    var bodyAgeUrl = ""
    //身体类型
    var bodyTypeUrl = ""
    //蛋白率
    var proteinUrl = ""
    //水分率
    var moistureUrl = ""
    //骨骼肌率
    var skeletalMuscleUrl = ""
    //骨量
    var boneMassUrl = ""
    //内脏脂肪
    var visceralFatIndexUrl = ""
    //皮下脂肪
    var subcutaneousFatUrl = ""
    //最大心率
    var maxHeartBeatUrl = ""

    /**
     * Placeholder rows shown before the first response: ten metrics, each with "--" except 体型,
     * plus a trailing blank cell, all with grade -99. The order matters because the adapter's
     * click callback maps positions 0 to 9 to the link fields in exactly this order, and initData
     * rebuilds the list in the same order.
     */
    var data = arrayListOf<BodyIndicators>(
        BodyIndicators("身体年龄","--", "", -99),
        BodyIndicators("体型","", "", -99),
        BodyIndicators("基础代谢(kcal)","--", "", -99),
        BodyIndicators("蛋白率","--", "", -99),
        BodyIndicators("骨骼肌率","--", "", -99),
        BodyIndicators("水分率", "--", "", -99),
        BodyIndicators("骨量(kg)","--", "", -99),
        BodyIndicators("内脏脂肪","--", "", -99),
        BodyIndicators("皮下脂肪","--", "", -99),
        BodyIndicators("最大心率(bpm)","--", "", -99),
        BodyIndicators("", "", "", -99)
    )

    /**
     * Inflated once on first access and used by every method here, so all view lookups go to the
     * same hierarchy.
     */
    internal val viewBinding by lazy { ActivityUserBodyMessageBinding.inflate(LayoutInflater.from(this)) }

    override fun getViewBinding(): ViewBinding = viewBinding

    /**
     * Built on first access, which is the assignment to the grid in initViews, so it starts out
     * holding the placeholder list.
     */
    val adapter by lazy {
        UserBodyRvAdapter(this, data) {
            // The lambda receives the clicked position, and positions 0 to 9 pick the link for the
            // metric at that index of data. For example, position 3 (蛋白率) opens proteinUrl and
            // position 9 opens maxHeartBeatUrl.
            var url = ""
            when(it){
                0 -> url = bodyAgeUrl
                1 -> url = bodyTypeUrl
                2 -> url = bmrurl
                3 -> url = proteinUrl
                4 -> url = skeletalMuscleUrl
                5 -> url = moistureUrl
                6 -> url = boneMassUrl
                7 -> url = visceralFatIndexUrl
                8 -> url = subcutaneousFatUrl
                9 -> url = maxHeartBeatUrl
            }
            WebViewActivity.startActivity(activity, url, "")
        }
    }

    /**
     * Bound scales that passed the model filter; this same list object is what onResume and the
     * rebuild step pass to the background scan.
     */
    private val pairedWolaiFatScaleDevices = ArrayList<BindDeviceResp>()

    //定义各个网址
    private  fun initUrl(bean: UserBodyGradeResp){
        //最后一次称量更新
        wtUrl = bean.wtUrl
        //BMI指数
        bmiUrl = bean.bmiUrl
        //体脂率
        bfrurl = bean.bfrUrl
        //基础代谢
        bmrurl = bean.bmrUrl
        //肌肉率
        muscleurl = bean.muscleUrl
        //身体年龄
        bodyAgeUrl = bean.bodyAgeUrl
        //身体类型
        bodyTypeUrl = bean.bodyTypeUrl
        //蛋白率
        proteinUrl = bean.proteinUrl
        //水分率
        moistureUrl = bean.moistureUrl
        //骨骼肌率
        skeletalMuscleUrl = bean.skeletalMuscleUrl
        //骨量
        boneMassUrl = bean.boneMassUrl
        //内脏脂肪
        visceralFatIndexUrl = bean.visceralFatIndexUrl
        //皮下脂肪
        subcutaneousFatUrl = bean.subcutaneousFatUrl
        //最大心率
        maxHeartBeatUrl = bean.maxHeartBeatUrl
    }

    /**
     * Runs once at setup: it sizes the top chrome around the status bar, installs the
     * scroll-driven bar fade, configures the non-scrolling grid, wires clicks and subscribes to
     * bound-device updates. The report data itself is loaded in onResume, not here.
     */
    override fun initViews() {
        StatusBarUtils.clearShadowMask(window)
        // The status bar height in pixels feeds both the share header's clip rectangle and the
        // action bar's top padding, so both line up below the system bar.
        val statusBarHeight = StatusBarUtils.getStatusHeight(activity)
        //设置分享顶部布局高度
        viewBinding.flShareTop.clipBounds = Rect(0, 0, windowManager.defaultDisplay.width, statusBarHeight + DensityUtils.dp2px(44f))
        // The top padding equal to the status bar height keeps the bar's icons and title out of
        // the status bar area.
        viewBinding.layoutActionBar.setPadding(0, statusBarHeight, 0, 0)
        viewBinding.line2.alpha = 0.15f
        // The colors and the threshold height below are computed once, when this listener object
        // is created.
        viewBinding.svContent.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            /**
             * 背景颜色起始色
             */
            private val backgroundColorWhite = ContextCompat.getColor(activity, R.color.white)

            /**
             * 背景颜色结束色
             */
            private val backgroundColorTran = ContextCompat.getColor(activity, R.color.transparent)

            /**
             * 顶部图片区域的高度
             * 根据滚动距离与该高度的比例，设置顶部标题的背景颜色的透明度
             */
            private val topImageHeight =
                ScreenUtils.getScreenWidth(activity).toDouble() / 1.6995073891626 * 0.7
            /*
                屏幕宽度除以顶部图片的宽高比1.6995073891626，再乘以0.7，作为标题栏换色的临界高度。
             */

            /**
             * 字体颜色黑色
             */
            private val titleTextColorBlack =
                ContextCompat.getColor(activity, R.color.action_bar_title_text_color)

            /**
             * 字体颜色
             */
            private val titleTextColorWhite =
                ContextCompat.getColor(activity, R.color.white)


            // For example, if topImageHeight were 400 px, scrollY 300 gives scale 0.75, which is
            // above 0.5, so the status bar goes light and the title takes the dark color with
            // alpha factor 0.75. scrollY 100 gives 0.25, so the status bar goes dark and the title
            // takes white with factor 0.75 (1 - 0.25). At 400 px or more the bar switches to the
            // drawable background at full opacity.
            override fun onScrollChange(
                v: NestedScrollView, scrollX: Int,
                scrollY: Int, oldScrollX: Int, oldScrollY: Int
            ) {
                //scrollY 的值大于等于顶部图片区域的高度的时候，设置统一的标题颜色
                if (scrollY.toDouble() >= topImageHeight) {
                    viewBinding.layoutActionBar.setBackgroundResource(R.drawable.bg_home_top_tab_layout)
                    viewBinding.layoutActionBar.alpha=1F
                } else {
                    // Below the threshold, scale runs from 0 at the top toward 1 at the threshold,
                    // and it is used directly as the background's alpha factor.
                    val scale = scrollY / topImageHeight
                    val backgroundNewColor = ColorUtils.getColorWithAlpha(scale, backgroundColorWhite)
                    val titleActionBarTextNewColor: Int
                    // At the 0.5 midpoint the title switches from fading-out white to fading-in
                    // dark, so it is faintest around half the threshold height.
                    if (scale > 0.5) {
                        LorlavexStatusBarHelper.setStatusBarLightMode(activity)
                        titleActionBarTextNewColor = ColorUtils.getColorWithAlpha(scale, titleTextColorBlack)
                    } else {
                        LorlavexStatusBarHelper.setStatusBarDarkMode(activity)
                        titleActionBarTextNewColor = ColorUtils.getColorWithAlpha(1 - scale, titleTextColorWhite)
                    }

                    // setActionBarStatus sets imageTintList, which exists only from API 21, so on
                    // older devices the colors do not follow the scroll.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        setActionBarStatus(backgroundNewColor, titleActionBarTextNewColor)
                    }
                }
            }
        })

        // Scrolling is turned off in both directions so the grid never scrolls by itself; it moves
        // with the outer NestedScrollView as part of the page.
        val layoutManager = object : GridLayoutManager(this, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        //布局完成后把列表的宽高传给adapter
        viewBinding.rvUserbody.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Removing the listener first makes this run for the first layout pass only, which is
            // the earliest point where the grid has its measured width and height rather than
            // zero.
            override fun onGlobalLayout() {
                viewBinding.rvUserbody.viewTreeObserver.removeOnGlobalLayoutListener(this)
                adapter.setWidthAndHeight(viewBinding.rvUserbody.width, viewBinding.rvUserbody.height)
            }
        })
        layoutManager.orientation = GridLayoutManager.VERTICAL
        viewBinding.rvUserbody.layoutManager = layoutManager
        viewBinding.rvUserbody.addItemDecoration(UserbodyRvDecoration(this))
        // This is the first access to adapter, so the adapter is created here with the placeholder
        // list.
        viewBinding.rvUserbody.adapter = adapter

        // Each of these views is matched by identity in onViewClick.
        viewBinding.btnMeasure.setOnClickListener(onClickListener)
        viewBinding.rvBuyTips.setOnClickListener(onClickListener)
        viewBinding.ivShare.setOnClickListener(onClickListener)
        viewBinding.tvWeight.setOnClickListener(onClickListener)
        viewBinding.rlBmi.setOnClickListener(onClickListener)
        viewBinding.rlBfr.setOnClickListener(onClickListener)
        viewBinding.rlMuscal.setOnClickListener(onClickListener)
        viewBinding.icBack.setOnClickListener(onClickListener)

        // Bind-change events rebuild the paired list on the main thread, so updates coming from
        // the bus touch the list and the scan from the UI thread.
        RxBus.rxBus.ofType(UserBindDeviceChangedEvent::class.java)
            .registerInBus({ bean ->
                setPairedWolaiFatScaleDevicesData(bean.devices)
            }, AndroidSchedulers.mainThread(), this, this)
        // Seeds the paired list from the cached bind list. Whichever of this callback and a bus
        // event runs last decides the contents, since each call clears and refills the list.
        CacheManager.getInstance().getUserBindDeviceList {
            setPairedWolaiFatScaleDevicesData(it)
        }
    }

    /**
     * Fetches the grading response and renders it. The failure callback ignores the code and
     * message, so after an error the screen keeps whatever it showed before.
     */
    private fun getLastChangeWtTime() {
        ApiManager.getInstance().getUserBodyInfo({
            initData(it)
        }, { code: String, msg: String -> },this)
    }

    /**
     * Renders one response into every section of the page. For each signed difference the sign
     * picks an up or down icon and only the magnitude is shown as text. A difference of exactly 0
     * changes neither the icon nor the text, so values from an earlier response stay on screen.
     */
    private fun initData(bean: UserBodyGradeResp) {
        //定义网页地址
        initUrl(bean)
        mBindFlag = bean.bindFlag

        // bindFlag 0 shows the buy-scale banner; any other value hides it.
        if (bean.bindFlag == 0) {
            viewBinding.rvBuyTips?.visibility = View.VISIBLE
        } else {
            viewBinding.rvBuyTips?.visibility = View.GONE

        }
        //设置最后一次上传称量时间
        val yearDate = SimpleDateFormat("yyyy.MM.dd").format(Date(bean.lastRecordTime))
        // For example, differHealthIndex 3 gives "+3", -2 gives "-2" with the minus coming from
        // the number itself, and 0 leaves the string empty.
        var differHealthIndex = ""
        if (bean.differHealthIndex > 0) {//增加了
            differHealthIndex = "+${bean.differHealthIndex}"
        } else if (bean.differHealthIndex < 0) {//减少了
            differHealthIndex = "${bean.differHealthIndex}"
        }
        // lastRecordTime is read by Date as epoch milliseconds and formatted as year.month.day.
        // The last argument is false when healthIndex is 0.
        viewBinding.userDashBoardView.setData(bean.healthIndex, differHealthIndex, "上次更新$yearDate",bean.healthIndex !=0)
        //设置体重
        viewBinding.tvWeight.text = bean.wt.cover2HaveData().toString()

        //测量重量在当前基础上增加或减少体重
        if (bean.differWt > 0.0) {
            // The direction is carried by the icon and the text holds abs(differWt): 1.5 shows the
            // up icon with "1.5", and -1.5 shows the down icon with the same text.
            viewBinding.icWeightUp?.visibility = View.VISIBLE
            viewBinding.icWeightUp.setImageResource(R.mipmap.icon_userbody_up)
            viewBinding.tvDiffWeight.text = abs(bean.differWt).toString()
        } else if (bean.differWt < 0.0) {
            viewBinding.icWeightUp?.visibility = View.VISIBLE
            viewBinding.icWeightUp.setImageResource(R.mipmap.icon_userbody_down)
            viewBinding.tvDiffWeight.text = abs(bean.differWt).toString()
        }

        //设置昵称和头像
        CacheManager.getInstance().getUserInfo { user: UserResp ->
            val headUrl = user.photo
            // The avatar and nickname come from cached user info, not from the grading response.
            viewBinding.ivAvatar.loadImage( headUrl)
            viewBinding.tvUsername.text = user.nickname
        }

        //设置BMI指数
        viewBinding.tvBmi.text = bean.bmi.cover2HaveData().toString().changeNumberSize(0.7F)

        //升高或降低BMI指数
        if (bean.differBmi > 0.0) {
            viewBinding.icBmi.setImageResource(R.mipmap.icon_userbody_up2)
            viewBinding.tvUpdateBmi.text = abs(bean.differBmi).toString()
        } else if (bean.differBmi < 0.0) {
            viewBinding.icBmi.setImageResource(R.mipmap.icon_userbody_down2)
            viewBinding.tvUpdateBmi.text = abs(bean.differBmi).toString()
        }
        // Each label is left as it was when its content is empty; otherwise its color depends on
        // how the grade compares with 2.
        setLabel(viewBinding.bmiContent, bean.bmiGrade, bean.bmiGradeContent)
        setLabel(viewBinding.fatContent, bean.bfrGrade, bean.bfrGradeContent)
        setLabel(viewBinding.muscleContent, bean.muscleRateGrade, bean.muscleRateGradeContent)

        //体脂率
        viewBinding.tvFatRate.text = bean.bfr.cover2HaveData().toString().changeNumberSize(0.7F)
        //如果体脂率没有数据则不显示体脂率的百分号
        if ("--" != bean.bfr.cover2HaveData()) {
            viewBinding.ivFatUnit?.visibility = View.VISIBLE
        } else {
            viewBinding.ivFatUnit?.visibility = View.GONE
        }

        if (bean.differBfr > 0.0) {//上升了
            viewBinding.icFatRate.setImageResource(R.mipmap.icon_userbody_up2)
            viewBinding.tvUpdateFatRate.text = abs(bean.differBfr).toString()
        } else if (bean.differBfr < 0.0) {//下降了
            viewBinding.icFatRate.setImageResource(R.mipmap.icon_userbody_down2)
            viewBinding.tvUpdateFatRate.text = abs(bean.differBfr).toString()
        }

        //肌肉率
        viewBinding.tvMuscleRate.text = bean.muscleRate.cover2HaveData().toString().changeNumberSize(0.7F)
        //如果为空肌肉率
        if ("--" != bean.muscleRate.cover2HaveData()) {
            viewBinding.ivMuscleUnit?.visibility = View.VISIBLE
        } else {
            viewBinding.ivMuscleUnit?.visibility = View.GONE
        }

        if (bean.differMuscle > 0.0) {
            viewBinding.icMuscleRate.setImageResource(R.mipmap.icon_userbody_up2)
            viewBinding.tvUpdateMuscleRate.text = abs(bean.differMuscle).toString()
        } else if (bean.differMuscle < 0.0) {
            viewBinding.icMuscleRate.setImageResource(R.mipmap.icon_userbody_down2)
            viewBinding.tvUpdateMuscleRate.text = abs(bean.differMuscle).toString()
        }


        // Replaces the field with a new list in the fixed order the click callback expects. Any
        // percent sign added by resetAdapterData is removed for 基础代谢, 骨量 and 内脏脂肪. Metabolism and
        // max heart rate pass grade 0 with no grade text, and 体型 carries only its grade and grade
        // text.
        data = arrayListOf(
            BodyIndicators("身体年龄",bean.resetAdapterData(bean.bodyAge).toString(), bean.bodyAgeGradeContent.toString(), bean.bodyAgeGrade),
            BodyIndicators("体型", "", bean.bodyTypeGradeContent.toString(), bean.bodyTypeGrade),
            BodyIndicators("基础代谢(kcal)",bean.resetAdapterData(bean.bmr).toString().replace("%", ""), "", 0),
            BodyIndicators("蛋白率",bean.resetAdapterData(bean.proteinRate), bean.proteinRateGradeContent.toString(), bean.proteinRateGrade),
            BodyIndicators("骨骼肌率",bean.resetAdapterData(bean.skeletalMuscleRate).toString(), bean.skeletalMuscleRateGradeContent.toString(), bean.skeletalMuscleRateGrade),
            BodyIndicators("水分率",bean.resetAdapterData(bean.moistureRate).toString(), bean.moistureRateGradeContent.toString(),bean.moistureRateGrade),
            BodyIndicators("骨量(kg)",bean.resetAdapterData(bean.boneMass).toString().replace("%", ""), bean.boneMassGradeContent.toString(), bean.boneMassGrade),
            BodyIndicators("内脏脂肪",bean.resetAdapterData(bean.visceralFatIndex).toString().replace("%", ""), bean.visceralFatIndexGradeContent.toString(), bean.visceralFatIndexGrade),
            BodyIndicators("皮下脂肪",bean.resetAdapterData(bean.subcutaneousFat).toString(), bean.subcutaneousFatGradeContent.toString(), bean.subcutaneousFatGrade),
            BodyIndicators("最大心率(bpm)",bean.resetAdapterData(bean.maxHeartBeat).toString(), "", 0),
            BodyIndicators("", "", "", -99)
        )
        // Needed because the adapter was built with the placeholder list object, and reassigning
        // data above does not change what the adapter was given.
        adapter.updateData(data)

    }

    /**
     * 没有数据则显示--
     * 有数据则显示数值加%
     */
    private fun UserBodyGradeResp.resetAdapterData (value: Double): String {
        // Double overload: when cover2HaveData yields "--" the cell shows "--"; otherwise it shows
        // the cover2HaveData text followed by "%".
        return if ("--".equals(value.cover2HaveData()).not()) value.cover2HaveData() + "%" else "--"
    }

    /**
     * Int overload: 0 counts as no data, so a body age of 0 shows "--" while 25 shows "25".
     */
    private fun UserBodyGradeResp.resetAdapterData (value: Int): String {
        return if (value == 0) {
            "--"
        } else value.toString()
    }

    /**
     * Does nothing when content is null or empty. Otherwise grade 2, grades above 2 and grades
     * below 2 each get their own fixed background color before the text is set.
     */
    private fun setLabel(view: RoundTextView, grade: Int, content: String?) {
        if (TextUtils.isEmpty(content)) {
            return
        }
        if (grade == 2) {
            view.delegate.backgroundColor = Color.parseColor("#5ED5A0")
        } else if (grade > 2) {
            view.delegate.backgroundColor = Color.parseColor("#FD976C")
        } else if (grade < 2) {
            view.delegate.backgroundColor = Color.parseColor("#80A7E7")
        }
        view.text = "$content"
    }


    /**
     * Dispatches by view identity; the weight, BMI, body-fat and muscle taps open WebViewActivity
     * with whichever link the last response stored.
     */
    override fun onViewClick(view: View) {
        when (view) {
            viewBinding.ivShare -> { //点击分享
                // Share flow: scroll to the top, show the share-only header, logo and footer, hide
                // the tips and the banner, capture svContent to a file, then undo these visibility
                // changes before opening the share screen.
                showProgressDialog("生成图片中")
                //移动到页面顶部
                viewBinding.svContent.smoothScrollTo(0, 0)
                viewBinding.flShareTop?.visibility = View.VISIBLE
                viewBinding.ivLogoTop?.visibility = View.VISIBLE
                viewBinding.rlSharedBottom?.visibility = View.VISIBLE
                viewBinding.tvTips?.visibility = View.GONE
                viewBinding.rvBuyTips.visibility = View.GONE

                // On success the banner is restored from mBindFlag instead of simply being shown,
                // so its state matches what initData set. On failure the callback only closes the
                // dialog and shows a toast.
                ShareBitmapUtils.getBitmapFromViewAndSave(viewBinding.svContent, 1,
                    "userbody_detail.jpg", { path: String ->
                        dismissProgressDialog()
                        viewBinding.flShareTop?.visibility = View.GONE
                        viewBinding.ivLogoTop?.visibility = View.GONE
                        viewBinding.rlSharedBottom?.visibility = View.GONE
                        viewBinding.tvTips?.visibility = View.VISIBLE
                        if (mBindFlag == 0) {
                            viewBinding.rvBuyTips?.visibility = View.VISIBLE
                        } else {
                            viewBinding.rvBuyTips?.visibility = View.GONE
                        }

                        UserBodyDetailShareActivity.startActivity(activity, path, "分享你的身体数据")
                    }, {
                        dismissProgressDialog()
                        toast("图片生成失败")
                })
            }
            viewBinding.rvBuyTips -> { //点击购买体脂称
                // The link comes from server config; when it is empty, the configured tip text is
                // shown instead.
                val fatUrl = SysConfigManager.getManager().getValueByCode("FAT_SCALE_URL", "")

                if (TextUtils.isEmpty(fatUrl)) {
                    toast(SysConfigManager.getManager().getValueByCode("FAT_SCALE_TIPS", ""))
                } else {
                    WebViewActivity.startActivity(activity, fatUrl)
                }
            }
            // The search screen opens either way; this page closes only when checkBlePermission
            // returns true.
            viewBinding.btnMeasure -> { //点击测量
                SearchWolaiFatScaleActivity.startActivity(activity)
                if(WolaiFatScaleManager.checkBlePermission(activity)){
                    finish()
                }
            }
            viewBinding.tvWeight -> { //点击体重item
                WebViewActivity.startActivity(activity, wtUrl, "")
            }
            viewBinding.rlBmi -> { //点击bmi
                WebViewActivity.startActivity(activity, bmiUrl, "")
            }
            viewBinding.rlBfr -> { //点击体脂率
                WebViewActivity.startActivity(activity, bfrurl, "")
            }
            viewBinding.rlMuscal -> { //点击肌肉率
                WebViewActivity.startActivity(activity, muscleurl, "")
            }
            viewBinding.icBack -> { //点击返回按钮
                onBackPressed()
            }
        }
    }

    /**
     * 设置布局顶部的背景色和标题颜色
     *
     * @param backgroundColor 背景的颜色
     * @param textColor       标题的颜色
     */
    private fun setActionBarStatus(backgroundColor: Int, textColor: Int) {
        // Used by the scroll fade. The background takes the faded white, while the title, the
        // share and back icons and the measure button's stroke all take the same text color so
        // they fade together.
        viewBinding.layoutActionBar.setBackgroundColor(backgroundColor)
        viewBinding.tvTitle.setTextColor(textColor)
        viewBinding.ivShare.imageTintList=ColorStateList.valueOf(textColor)
        viewBinding.icBack.imageTintList=ColorStateList.valueOf(textColor)
        viewBinding.btnMeasure.delegate.setStrokeColor(textColor)
    }

    companion object {
        /**
         * Plain launch with no extras; everything shown is fetched once the page resumes.
         */
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, UserBodyMessageActivity::class.java))
        }
    }

    /**
     * Refreshes the report every time the page returns to the foreground and restarts the
     * background scan with the current paired list; onPause stops the scan again.
     */
    override fun onResume() {
        getLastChangeWtTime()
        super.onResume()
        WolaiFatScaleManager.instance.startDeviceBackgroundScan(activity, pairedWolaiFatScaleDevices)
    }

    override fun onPause() {
        super.onPause()
        WolaiFatScaleManager.instance.stopDeviceBackgroundScan()
    }

    /**
     * Stops the scan before changing the list and keeps only devices whose modelName equals
     * "BS11", ignoring case. It restarts the scan only when the page is in front and the filtered
     * list is not empty; otherwise the scan stays stopped until onResume starts it.
     */
    private fun setPairedWolaiFatScaleDevicesData(devices: ArrayList<BindDeviceResp>) {
        WolaiFatScaleManager.instance.stopDeviceBackgroundScan()
        pairedWolaiFatScaleDevices.clear()
        val list = devices.filter {
            "BS11".equals(it.modelName,true)
        }
        pairedWolaiFatScaleDevices.addAll(list)
        if (isInFront() && CollectionExt.isNotNullAndEmpty(pairedWolaiFatScaleDevices)) {
            WolaiFatScaleManager.instance.startDeviceBackgroundScan(activity, pairedWolaiFatScaleDevices)
        }
    }

}
