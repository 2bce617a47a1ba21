/*
 * Draws a three-part zone gauge from stacked images. The top and bottom pieces light up in the
 * colour of the current zone when it is above or below the target zone, and the middle piece is
 * coloured by the target. Two band tables are used, seven power bands or five heart-rate bands,
 * picked by isHeartRateMode. That flag must be set before setData or setCurrentTarget, because
 * changing it redraws nothing. Each image shows its default grey drawable until those setters are
 * called.
 */
package com.fenlazo.support.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.LinearLayoutCompat

import com.fenlazo.support.R
import com.fenlazo.support.utils.DensityUtils

class PowerTargetImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val ivTop = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
    }
    private val ivMiddle = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
    }
    private val ivBottom = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
    }
    /**
     * Chooses heart-rate bands instead of power bands in every lookup below.
     */
    private var isHeartRateMode: Boolean = false

    private val mContext: Context
    /**
     * Top and bottom margin of the middle image, in pixels, read from the marginSize attribute.
     */
    private var marginSize = 0

    init {
        mContext = context
        orientation = VERTICAL
        addView(ivTop)
        addView(ivMiddle)
        addView(ivBottom)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PowerTargetImageView)
        // Falls back to DensityUtils.dp2px(2f) when the attribute is absent.
        marginSize = typedArray.getDimensionPixelSize(R.styleable.PowerTargetImageView_marginSize, DensityUtils.dp2px(2f))
        typedArray.recycle()
        // addView without params gave each child default layout params. Height 0 plus a weight
        // makes the three split the height left after the middle margins as 32:18:32; for example,
        // 164 px becomes 64, 36 and 64.
        val lp1 = ivTop.layoutParams
        val lp2 = ivMiddle.layoutParams
        val lp3 = ivBottom.layoutParams
        if (lp1 is LinearLayout.LayoutParams) {
            lp1.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp1.height = 0
            lp1.weight = 32f
        } else if (lp1 is LinearLayoutCompat.LayoutParams) {
            lp1.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp1.height = 0
            lp1.weight = 32f
        }
        if (lp2 is LinearLayout.LayoutParams) {
            lp2.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp2.height = 0
            lp2.weight = 18f
            lp2.topMargin = marginSize
            lp2.bottomMargin = marginSize

        } else if (lp2 is LinearLayoutCompat.LayoutParams) {
            lp2.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp2.height = 0
            lp2.weight = 18f
            lp2.topMargin = marginSize
            lp2.bottomMargin = marginSize
        }
        if (lp3 is LinearLayout.LayoutParams) {
            lp3.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp3.height = 0
            lp3.weight = 32f
        } else if (lp3 is LinearLayoutCompat.LayoutParams) {
            lp3.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp3.height = 0
            lp3.weight = 32f
        }
        ivTop.setImageResource(R.drawable.ic_power_target_top_default)
        ivMiddle.setImageResource(R.drawable.ic_power_target_middle_default)
        ivBottom.setImageResource(R.drawable.ic_power_target_down_default)
    }

    fun setIsHeartRateMode(isHeartRateMode: Boolean) {
        this.isHeartRateMode = isHeartRateMode
    }

    //current > target: top shows the current level
    //current < target: bottom shows the current level
    fun setData(currentPercent: Int, currentTarget: Int) {
        // A target of zero or less leaves both end images as they were. Both values are mapped to
        // their zone drawables so they can be compared by zone rather than by number.
        if (currentTarget > 0) {
            val topResource: Int
            val topTargetResource: Int //对比现在的状态属于哪个级别的状态图
            if (isHeartRateMode) {
                topResource = getHeartRataTargetTopImageResource(currentPercent)
                topTargetResource = getHeartRataTargetTopImageResource(currentTarget)
            } else {
                topResource = getPowerTargetTopImageResource(currentPercent)
                topTargetResource = getPowerTargetTopImageResource(currentTarget)
            }
            if (topResource == topTargetResource) {//两方状态一致，只显示中间部分滑标,上下是灰色
                ivTop.setImageResource(R.drawable.ic_power_target_top_default)
                ivBottom.setImageResource(R.drawable.ic_power_target_down_default)
            } else if (currentPercent > currentTarget) {
                ivTop.setImageResource(topResource)
                ivBottom.setImageResource(R.drawable.ic_power_target_down_default)
            } else {
                val bottomResource: Int
                if (isHeartRateMode) {
                    bottomResource =
                        getHeartRataTargetDownImageResource(
                            currentPercent
                        )
                } else {
                    bottomResource =
                        getPowerTargetDownImageResource(currentPercent)
                }
                ivTop.setImageResource(R.drawable.ic_power_target_top_default)
                ivBottom.setImageResource(bottomResource)
            }
        }
    }

    /**
     * The Double is truncated by toInt before the band lookup, so 75.9 counts as 75 and gets the
     * blue middle in power mode.
     */
    fun setCurrentTarget(currentTarget: Double) {
        if (isHeartRateMode) {
            ivMiddle.setImageResource(getHeartPercentMiddleImageResource(currentTarget.toInt()))
        } else {
            ivMiddle.setImageResource(getPowerPercentMiddleImageResource(currentTarget.toInt()))
        }
    }

    /**
     * Bounds are inclusive. Up to 55, including negatives, is graybd; 56 to 75 is blue, 76 to 90
     * green, 91 to 105 yellow, 106 to 120 redff and 121 to 150 redbb. Anything above 150 is
     * purple.
     */
    protected fun getPowerPercentMiddleImageResource(percentPower: Int): Int {
        if (percentPower <= 55) {//恢复
            return R.drawable.ic_power_target_middle_graybd
        } else if (percentPower <= 75) {  //阻力
            return R.drawable.ic_power_target_middle_blueff
        } else if (percentPower <= 90) {  //耐力
            return R.drawable.ic_power_target_middle_green49
        } else if (percentPower <= 105) { //节奏
            return R.drawable.ic_power_target_middle_yellow
        } else if (percentPower <= 120) { //阈值
            return R.drawable.ic_power_target_middle_redff
        } else if (percentPower <= 150) { //无氧
            return R.drawable.ic_power_target_middle_redbb
        }
        //剩下就是神经肌肉
        return R.drawable.ic_power_target_middle_purple
    }

    /**
     * Five heart-rate bands: below 60, 60 to 69, 70 to 79, 80 to 89, and 90 or more, the last also
     * catching values far above 100.
     */
    protected fun getHeartPercentMiddleImageResource(percentHeartRata: Int): Int {
        if (percentHeartRata < 60) {
            return R.drawable.ic_power_target_middle_graybd
        } else if (percentHeartRata <= 69) {
            return R.drawable.ic_power_target_middle_blueff
        } else if (percentHeartRata <= 79) {
            return R.drawable.ic_power_target_middle_green49
        } else if (percentHeartRata <= 89) {
            return R.drawable.ic_power_target_middle_yellow
        } else {
            return R.drawable.ic_power_target_middle_redff
        }
    }

    /**
     * Uses the same five bands as the heart-rate middle lookup but returns top-piece drawables.
     * setData calls it for both values to compare their zones.
     */
    fun getHeartRataTargetTopImageResource(percentHeartRata: Int): Int {
        if (percentHeartRata < 60) {
            return R.drawable.ic_power_target_top_gray
        } else if (percentHeartRata <= 69) {
            return R.drawable.ic_power_target_top_blue
        } else if (percentHeartRata <= 79) {
            return R.drawable.ic_power_target_top_green
        } else if (percentHeartRata <= 89) {
            return R.drawable.ic_power_target_top_yellow
        } else {
            return R.drawable.ic_power_target_top_red
        }
    }

    /**
     * Bottom-piece counterpart of the heart-rate top lookup with identical bounds. setData uses it
     * when the current value sits in a lower zone than the target.
     */
    fun getHeartRataTargetDownImageResource(percentHeartRata: Int): Int {
        if (percentHeartRata < 60) {
            return R.drawable.ic_power_target_down_gray
        } else if (percentHeartRata <= 69) {
            return R.drawable.ic_power_target_down_blue
        } else if (percentHeartRata <= 79) {
            return R.drawable.ic_power_target_down_green
        } else if (percentHeartRata <= 89) {
            return R.drawable.ic_power_target_down_yellow
        } else {
            return R.drawable.ic_power_target_down_red
        }
    }

    /**
     * Uses the same seven power bounds as the middle lookup, with 121 to 150 mapped to the dark
     * piece and above 150 to purple.
     */
    fun getPowerTargetTopImageResource(percentPower: Int): Int {
        if (percentPower <= 55) {//gray
            return R.drawable.ic_power_target_top_gray
        } else if (percentPower <= 75) {  //blue
            return R.drawable.ic_power_target_top_blue
        } else if (percentPower <= 90) {  //green
            return R.drawable.ic_power_target_top_green
        } else if (percentPower <= 105) { //yellow
            return R.drawable.ic_power_target_top_yellow
        } else if (percentPower <= 120) { //red
            return R.drawable.ic_power_target_top_red
        } else if (percentPower <= 150) { //dark
            return R.drawable.ic_power_target_top_dark
        } else if (percentPower > 150) { //purple
            return R.drawable.ic_power_target_top_purple
        }
        return R.drawable.ic_power_target_top_gray
    }

    /**
     * Bottom-piece counterpart of the power top lookup with identical bounds, so a value gets the
     * same colour at either end.
     */
    fun getPowerTargetDownImageResource(percentPower: Int): Int {
        if (percentPower <= 55) {//gray
            return R.drawable.ic_power_target_down_gray
        } else if (percentPower <= 75) {  //blue
            return R.drawable.ic_power_target_down_blue
        } else if (percentPower <= 90) {  //green
            return R.drawable.ic_power_target_down_green
        } else if (percentPower <= 105) { //yellow
            return R.drawable.ic_power_target_down_yellow
        } else if (percentPower <= 120) { //red
            return R.drawable.ic_power_target_down_red
        } else if (percentPower <= 150) { //dark
            return R.drawable.ic_power_target_down_dark
        } else if (percentPower > 150) { //purple
            return R.drawable.ic_power_target_down_purple
        }
        return R.drawable.ic_power_target_down_gray
    }
}
