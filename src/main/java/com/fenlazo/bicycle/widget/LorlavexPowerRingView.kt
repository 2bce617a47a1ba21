/*
 * A five-band power gauge built on ConstraintLayout. The rider's power, as a percent of the user's
 * max power, picks one band to glow. A target percent picks another band, which shows its
 * backdrop, number and light. When both bands match on a connected bike, breathing alpha
 * animations and a reach backdrop start and the arrow animation changes. Construction decodes two
 * SVGA assets and locks updates. initData then plays a staged reveal through the caller's Handler
 * and unlocks. After that each setTarget redraws the bands and then moves the arrow, with
 * isInTargetRange carried between calls.
 */
package com.fenlazo.bicycle.widget

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.fenlazo.support.api.resp.CoursePhaseTargetResp
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.TimeUtils
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.LayoutVideoPowerFiveBinding
import kotlin.math.max
import kotlin.math.min

class LorlavexPowerRingView : ConstraintLayout{

    companion object{
        /**
         * Time unit in milliseconds: every animation duration and postDelayed delay below is a
         * multiple of it, e.g. frame * 8 = 264 ms.
         */
        private val frame : Long = 33
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Inflates the layout into this view on first access; every list and method below goes through
     * it.
     */
    private val viewBinding by lazy { LayoutVideoPowerFiveBinding.bind(inflate(context, R.layout.layout_video_power_five, this))}

    /** The ring's views, for the players that style its texts. */
    @get:JvmName("ringViews")
    val view: LayoutVideoPowerFiveBinding get() = viewBinding

    /**
     * Filled asynchronously by the decode in init and stays null until that completes;
     * normalTargetArrowSvga is filled the same way.
     */
    var targetArrowSvga : SVGAVideoEntity? = null

    var normalTargetArrowSvga : SVGAVideoEntity? = null
    /**
     * Overwritten by each setTarget call before anything is drawn, so the default only matters
     * before the first update.
     */
    private var isBikeConnected = true
    /**
     * Read once at construction; it divides the percent in setTargetArrowAndBackground and the
     * degrees-per-watt in setPowerFiveAngle.
     */
    private val maxPower = UserDataManager.getManager().getUserMaxPower()


    /**
     * 五档课
     */
    //当前档外透明背景
    private val powerFiveTargetListBreathBg by lazy { listOf( viewBinding.ivPowerFive1BreathBg,
        viewBinding.ivPowerFive2BreathBg, viewBinding.ivPowerFive3BreathBg, viewBinding.ivPowerFive4BreathBg, viewBinding.ivPowerFive5BreathBg) }
    //当前档内发光背景
    private val powerFiveTargetListNowBg by lazy { listOf( viewBinding.ivPowerFive1Now,
        viewBinding.ivPowerFive2Now, viewBinding.ivPowerFive3Now, viewBinding.ivPowerFive4Now, viewBinding.ivPowerFive5Now)}
    //目标背景
    private val powerFiveTargetListBg by lazy { listOf( viewBinding.ivPowerFive1TargetBg,
        viewBinding.ivPowerFive2TargetBg, viewBinding.ivPowerFive3TargetBg, viewBinding.ivPowerFive4TargetBg, viewBinding.ivPowerFive5TargetBg)}
    //目标数字背景
    private val powerFiveTargetListBg2 by lazy { listOf( viewBinding.ivPowerFive1Light,
        viewBinding.ivPowerFive2Light, viewBinding.ivPowerFive3Light, viewBinding.ivPowerFive4Light, viewBinding.ivPowerFive5Light)}

    //目标数字
    private val powerFiveTargetListTv by lazy { listOf( viewBinding.tvPowerFiveTarget1,
        viewBinding.tvPowerFiveTarget2, viewBinding.tvPowerFiveTarget3, viewBinding.tvPowerFiveTarget4, viewBinding.tvPowerFiveTarget5)}
    //目标外呼吸背景
    private val powerFiveTargetReachBg by lazy { listOf(R.mipmap.bg_power_five_reach_target_1,
        R.mipmap.bg_power_five_reach_target_2, R.mipmap.bg_power_five_reach_target_3, R.mipmap.bg_power_five_reach_target_4, R.mipmap.bg_power_five_reach_target_5)}

    //所有的灯都在这里打开隐藏
    private val powerFiveLightList by lazy {listOf(
        viewBinding.ivPowerFive1Now, viewBinding.ivPowerFive2Now, viewBinding.ivPowerFive3Now, viewBinding.ivPowerFive4Now, viewBinding.ivPowerFive5Now,
        viewBinding.ivPowerFive1TargetBg, viewBinding.ivPowerFive2TargetBg, viewBinding.ivPowerFive3TargetBg, viewBinding.ivPowerFive4TargetBg, viewBinding.ivPowerFive5TargetBg,
        viewBinding.ivPowerFive1BreathBg, viewBinding.ivPowerFive2BreathBg, viewBinding.ivPowerFive3BreathBg, viewBinding.ivPowerFive4BreathBg, viewBinding.ivPowerFive5BreathBg,
        viewBinding.ivPowerFive1Light, viewBinding.ivPowerFive2Light, viewBinding.ivPowerFive3Light, viewBinding.ivPowerFive4Light, viewBinding.ivPowerFive5Light,
        viewBinding.tvPowerFiveTarget1, viewBinding.tvPowerFiveTarget2, viewBinding.tvPowerFiveTarget3, viewBinding.tvPowerFiveTarget4, viewBinding.tvPowerFiveTarget5
    )}

    //判断是否在启动动画中
    private var isLoadingAnimation = false

    init {
        setBackgroundColor(Color.TRANSPARENT)
        // On success each callback stores its entity; onError leaves the field unchanged.
        SVGAParser(context).decodeFromAssets("sv_power_five_light.svga", object : SVGAParser.ParseCompletion{
            override fun onComplete(videoItem: SVGAVideoEntity) {
                targetArrowSvga = videoItem
            }

            override fun onError() {}

        })
        SVGAParser(context).decodeFromAssets("sv_power_five.svga", object : SVGAParser.ParseCompletion{
            override fun onComplete(videoItem: SVGAVideoEntity) {
                normalTargetArrowSvga = videoItem
            }

            override fun onError() {}

        })
        //锁定初始化启动图动画
        isLoadingAnimation = true
    }

    //总初始化
    fun initData(handler: Handler){
        // Only the last callback posted by enterPowerFiveAnimation clears isLoadingAnimation, so
        // setTarget ignores every call until this has run and that callback has fired.
        enterPowerFiveAnimation(handler)
    }

    //获取布局绑定
    fun getView(): LayoutVideoPowerFiveBinding = viewBinding

    //设置阶段剩余时间
    fun setPhaseTime(target : CoursePhaseTargetResp?, currentTime : Int){
        // The label is hidden while loading, but its text is still updated below when a target
        // exists.
        if(target == null || isLoadingAnimation) viewBinding.tvPhaseLeftTime.visibility = View.GONE else viewBinding.tvPhaseLeftTime.visibility = View.VISIBLE
        if(target == null) return

        // target.end is in seconds and currentTime in milliseconds; e.g. end 300 and currentTime
        // 120000 give 300 - 120 = 180 s left, and integer division drops the leftover
        // milliseconds.
        val nowSec = target.end - currentTime / 1000
        viewBinding.tvPhaseLeftTime.text = TimeUtils.getTimeByMinutes(nowSec)
    }

    /**
     * 设置指针和背景 isBikeConnected代表蓝牙连接状态
     *
     * nowTarget 设置当前目标运行功率（-1为显示默认指针）
     */
    fun setTarget(power : Int, nowTarget : Double, isBikeConnected: Boolean){
        if(isLoadingAnimation) return
        this.isBikeConnected = isBikeConnected
        // Both steps read the isBikeConnected value assigned just above.
        setTargetArrowAndBackground(power, nowTarget)
        setPowerFiveAngle(power)
    }

    /**
     * True from the call where the current band first matches the target band; it makes the reach
     * animations start once on entry and lets the next call reset them after exit.
     */
    var isInTargetRange : Boolean = false

    //设置所有背景
    private fun setTargetArrowAndBackground(nowPower: Int, targetPercent : Double){
        // A negative target clears the flag, so the reset block below runs in this same call.
        if(targetPercent < 0) isInTargetRange = false
        // Percent of max power, e.g. nowPower 150 with maxPower 200 gives 75.0, which is band 1.
        val last = nowPower * 100.0 / maxPower
        // Every call hides all 25 lights first and re-shows only the ones it needs, including the
        // breathing backdrop re-shown near the end.
        powerFiveLightList.forEach { it.visibility = View.GONE }


        //重置
        if(!isInTargetRange){
            powerFiveTargetListBreathBg.forEach { it.clearAnimation() }
            viewBinding.layoutTargetReach.clearAnimation()
            viewBinding.layoutTargetReachLight.clearAnimation()
            viewBinding.layoutTargetReach.visibility = View.GONE
            viewBinding.layoutTargetReachLight.visibility = View.GONE
        }

        //设置当前光的背景的展示
        powerFiveTargetListNowBg[getTargetPowerRange(last)].apply {
            visibility = if(isBikeConnected) View.VISIBLE else View.GONE
        }

        // -1 means no target: the plain arrow is shown and the method returns before any target
        // band is drawn. A disconnected bike also gets the plain arrow but continues, and then
        // only the target band is shown, because the reach branch needs a connection. Other
        // negative values are not -1.0, so they fall through to band 0.
        if(targetPercent == -1.0 ||
                !isBikeConnected){
            viewBinding.svgPowerFiveLight.setVideoItem(normalTargetArrowSvga)
            viewBinding.svgPowerFiveLight.stepToFrame(0, true)
            if(targetPercent == -1.0) return
        }

        //设置当前目标的背景和文字或者其他
        val targetRange = getTargetPowerRange(targetPercent)
        powerFiveTargetListBg[targetRange].apply {
            visibility = View.VISIBLE
        }
        powerFiveTargetListTv[targetRange].apply {
            visibility = View.VISIBLE
        }
        powerFiveTargetListBg2[targetRange].apply {
            visibility = View.VISIBLE
        }
        // Reach needs the same band for current power and target, a connection and positive power.
        if(getTargetPowerRange(last) == targetRange && isBikeConnected && nowPower > 0){
            // Only runs on entry into the range, so each animation is started once and then left
            // running on later calls.
            if(!isInTargetRange){
                val targetNowPowerRange = getTargetPowerRange(last)
                powerFiveTargetListBreathBg[targetNowPowerRange].apply {
                    visibility = View.VISIBLE
                }
                powerFiveTargetListBreathBg[targetNowPowerRange].apply {
                    // Fades 1 → 0 over frame * 8 = 264 ms, then back, without end.
                    val breathAnim =  AlphaAnimation(1f, 0f).apply {
                        duration = frame * 8
                        this.repeatMode = Animation.REVERSE
                        this.repeatCount = Animation.INFINITE
                    }
                    startAnimation(breathAnim)
                }
                viewBinding.layoutTargetReach.apply {
                    visibility = View.VISIBLE
                    setBackgroundResource(powerFiveTargetReachBg[targetNowPowerRange])
                }
                viewBinding.layoutTargetReachLight.apply {
                    // 1 → 0.8 over frame * 34 = 1122 ms, reversing forever.
                    val breathAnim50 =  AlphaAnimation(1f, 0.8f).apply {
                        duration = frame * 34
                        this.repeatMode = Animation.REVERSE
                        this.repeatCount = Animation.INFINITE
                    }
                    startAnimation(breathAnim50)
                    visibility = View.VISIBLE
                }
                viewBinding.layoutTargetReach.apply {
                    // This layout has its own deeper 1 → 0.6 fade with the same 1122 ms period.
                    val breathAnim30 =  AlphaAnimation(1f, 0.6f).apply {
                        duration = frame * 34
                        this.repeatMode = Animation.REVERSE
                        this.repeatCount = Animation.INFINITE
                    }
                    startAnimation(breathAnim30)
                }
                viewBinding.svgPowerFiveLight.setVideoItem(targetArrowSvga)
                viewBinding.svgPowerFiveLight.stepToFrame(0, true)
            }
            // Needed on every in-range call because the opening loop hid it.
            powerFiveTargetListBreathBg[getTargetPowerRange(last)].visibility = View.VISIBLE
            isInTargetRange = true
        }else{
            // Swaps back to the plain arrow only on the call that leaves the range.
            if(isInTargetRange){
                viewBinding.svgPowerFiveLight.setVideoItem(normalTargetArrowSvga)
                viewBinding.svgPowerFiveLight.stepToFrame(0, true)
            }
            isInTargetRange = false
        }
    }

    //扭力转动对应的角度
    private fun setPowerFiveAngle(nowPower : Int){
        // Degrees per watt: 85° across 57% of max power, e.g. maxPower 200 gives 85 / 114 ≈
        // 0.746°/W, so 100 W maps to 248 + 74.6 = 322.6°.
        val angle = 85f / (maxPower * 0.57f)
        // The angle is clamped to 248–472°, a 224° sweep, and a disconnected bike pins it at the
        // start.
        val setRotation = if(!isBikeConnected) {
            248f
        }else{
            max(min(nowPower * angle  + 248, 472f), 248f)
        }

        val dimen1 = resources.getDimension(R.dimen.dp_1)

        ConstraintSet().apply {
            clone(viewBinding.layoutPowerFive)
            // Places the arrow on a circle of radius 53 dp around vCircle at the computed angle.
            // The rotation set below turns it to match.
            constrainCircle(viewBinding.svgPowerFiveLight.id, viewBinding.vCircle.id, (dimen1 * 53).toInt(), setRotation)
            applyTo(viewBinding.layoutPowerFive)
        }

        viewBinding.svgPowerFiveLight.rotation = setRotation
    }

    //获取当前档范围
    private fun getTargetPowerRange(target : Double) : Int{
        // Bands are below 56, 56–85, 85–105, 105–125 and 125 or more, with each upper bound
        // exclusive, e.g. 100 gives 2 and 125 gives 4.
        return if(target < 56) 0 else if(target < 85) 1 else if(target < 105) 2 else if(target < 125) 3 else 4
    }

    //进入五档课动画
    fun enterPowerFiveAnimation(mHandler: Handler){
        // Every light is hidden first. Then bands 1 to 5 show their light and number every 12
        // frames after a 1500 ms offset, at 1896, 2292, 2688, 3084 and 3480 ms. At 5476 ms
        // everything is hidden again and updates unlock. Each call posts six new runnables on the
        // given Handler.
        viewBinding.apply {
            powerFiveLightList.forEach { it.visibility = View.GONE }
            mHandler.postDelayed({
                ivPowerFive1Light?.visibility = View.VISIBLE
                tvPowerFiveTarget1?.visibility = View.VISIBLE
            }, frame * 12 + 1500)
            mHandler.postDelayed({
                ivPowerFive2Light?.visibility = View.VISIBLE
                tvPowerFiveTarget2?.visibility = View.VISIBLE
            }, frame * 24 + 1500)
            mHandler.postDelayed({
                ivPowerFive3Light?.visibility = View.VISIBLE
                tvPowerFiveTarget3?.visibility = View.VISIBLE
            }, frame * 36 + 1500)
            mHandler.postDelayed({
                ivPowerFive4Light?.visibility = View.VISIBLE
                tvPowerFiveTarget4?.visibility = View.VISIBLE
            }, frame * 48 + 1500)
            mHandler.postDelayed({
                ivPowerFive5Light?.visibility = View.VISIBLE
                tvPowerFiveTarget5?.visibility = View.VISIBLE
            }, frame * 60 + 1500)
            mHandler.postDelayed({
                powerFiveLightList.forEach { it.visibility = View.GONE }
                isLoadingAnimation = false
            }, frame * 72 + 1500 + 1600)
        }
    }
}
