/*
 * Shows a side panel with a timed interactive question over video playback, driven by repeated
 * checkTime calls that pass the playback position in milliseconds. setInteractNextData installs
 * the question in currentData. checkTime turns the position into whole seconds, updates the
 * countdown, shows the panel once the start second is reached and closes it when the end second is
 * reached. Picking an option stamps the question id onto that option, hands it to onClickListener
 * and closes the panel. clearInteractData drops the question only when the id matches, and every
 * close reports false through onShowOrDismissListener.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialImageUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.fenlazo.support.api.resp.CourseInteractResp
import com.fenlazo.support.api.resp.CourseInteractUser
import com.fenlazo.support.utils.AppUtils
import kotlin.math.roundToInt
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogVideoInteractBinding

/**
 * Width is 248 times the dp_1 dimension, rounded to whole pixels, and the height fills the parent.
 */
class VideoInteractPopupWindow(val context: Activity, val isLive: Boolean, val rootView: View, val onClickListener: (CourseInteractUser) -> Unit, val onShowOrDismissListener: (isShow: Boolean) -> Unit, val onShowPreListener: () -> Unit) :
    PopupWindow(
        (248 * AppUtils.appContext.resources.getDimension(com.fenlazo.support.R.dimen.dp_1)).roundToInt(),
        ViewGroup.LayoutParams.MATCH_PARENT
    ) {

    /**
     * These flags are applied to contentView after each showAtLocation so the panel keeps the
     * status and navigation bars hidden in sticky immersive mode.
     */
    private val FULL_SCREEN_FLAG =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

    /**
     * The binding is first used in init when contentView is assigned, so it is inflated at
     * construction.
     */
    private val viewBinding: DialogVideoInteractBinding by lazy { DialogVideoInteractBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Holds the active question; its isShow flag is what stops checkTime from showing the same
     * question twice.
     */
    var currentData: CourseInteractResp? = null

    init {
        animationStyle = R.style.anim_resolution
        PopupWindowCompat.setWindowLayoutType(this, 1300)
        contentView = viewBinding.root
        // Runs on every close: countdown end, close button, option click and clearInteractData.
        setOnDismissListener {
            onShowOrDismissListener.invoke(false)
        }
    }

    fun checkTime(pos: Long, isCanShow: Boolean = true) {
        if (currentData == null) return
        // pos / 1000 is whole-second Long division, e.g. actualEndPosition 120 and pos 95500 give
        // 120 - 95 = 25, shown as "25s"; the text updates even while the panel is hidden.
        val countSecond = currentData!!.actualEndPosition - pos / 1000
        viewBinding.tvCountDown.text = "${countSecond}s"
        // Past the end second, this returns before the show check, so a question whose window has
        // passed is never shown.
        if (countSecond <= 0) {
            dismiss()
            return
        }
        // Requires the start second reached, no earlier showing of this question, and isCanShow;
        // isShow is set true at the end of this block, so a dismissed question does not reappear
        // within its window.
        if (pos / 1000 >= currentData!!.actualStartPosition && !currentData!!.isShow && isCanShow) {
            showAtLocation(rootView, Gravity.END, 0, 0)
            contentView.systemUiVisibility = FULL_SCREEN_FLAG
            update()
            // onShowPreListener always runs before the show notification.
            onShowPreListener.invoke()
            onShowOrDismissListener.invoke(true)

            with(viewBinding) {
                // Title is an 18dp square icon, a spacer at px_24 size, then the question title at
                // px_14.
                tvTitle.text = SimplifySpanBuild().append(
                    SpecialImageUnit(
                        context,
                        BitmapFactoryInstrumentation.decodeResource(context.resources, R.mipmap.ic_video_interact_title),
                        (18 * AppUtils.appContext.resources.getDimension(com.fenlazo.support.R.dimen.dp_1)).roundToInt(),
                        (18 * AppUtils.appContext.resources.getDimension(com.fenlazo.support.R.dimen.dp_1)).roundToInt(),
                        2
                    )
                ).append(
                    SpecialTextUnit(" ").setTextSize(
                        context.resources.getDimension(R.dimen.px_24)
                    )
                ).append(
                    SpecialTextUnit(currentData!!.title).setTextSize(
                        context.resources.getDimension(R.dimen.px_14)
                    ).setGravity(tvTitle, 2)
                ).build()
                // The four buttons map to option indexes 0 to 3; options beyond the fourth are not
                // shown.
                setOptionBtn(btn1, 0, currentData!!)
                setOptionBtn(btn2, 1, currentData!!)
                setOptionBtn(btn3, 2, currentData!!)
                setOptionBtn(btn4, 3, currentData!!)
                btnClose.setOnClickListener {
                    dismiss()
                }
            }
            currentData!!.isShow = true
        }
    }

    /**
     * Only replaces the data; a panel already on screen stays open.
     */
    fun setInteractNextData(interactData: CourseInteractResp?) {
        currentData = interactData
    }

    /**
     * A clear request for a different id is ignored, so it cannot close the current question.
     */
    fun clearInteractData(id: Int) {
        println("测试互动工具$id//当前id${currentData?.id}")
        if (currentData == null) return
        if (id == currentData!!.id) {
            currentData = null
            dismiss()
        }
    }

    private fun setOptionBtn(btn: Button, pos: Int, data: CourseInteractResp) {
        // A missing index makes the button INVISIBLE, which keeps its space in the layout.
        val userOptionData = data.options.getOrNull(pos)
        if (userOptionData == null) {
            btn.visibility = View.INVISIBLE
            return
        }
        btn.text = userOptionData.optionName
        btn.setOnClickListener {
            dismissAndSubmit(userOptionData)
        }
        btn.visibility = View.VISIBLE
    }

    private fun dismissAndSubmit(userOptionData: CourseInteractUser) {
        // The option's id is overwritten with the question's id, so onClickListener receives the
        // question id rather than the option's own.
        userOptionData.id = currentData!!.id
        onClickListener.invoke(userOptionData)
        dismiss()
    }

    /**
     * Shows the panel with a fixed title and a close handler only; option buttons, currentData,
     * isShow and the listeners are left untouched.
     */
    fun testShow() {
        showAtLocation(rootView, Gravity.END, 0, 0)
        contentView.systemUiVisibility = FULL_SCREEN_FLAG
        update()

        with(viewBinding) {
            tvTitle.text = SimplifySpanBuild().append(
                SpecialImageUnit(
                    context,
                    BitmapFactoryInstrumentation.decodeResource(context.resources, R.mipmap.ic_video_interact_title),
                    (18 * AppUtils.appContext.resources.getDimension(com.fenlazo.support.R.dimen.dp_1)).roundToInt(),
                    (18 * AppUtils.appContext.resources.getDimension(com.fenlazo.support.R.dimen.dp_1)).roundToInt(),
                    2
                )
            ).append(
                SpecialTextUnit(" ").setTextSize(
                    context.resources.getDimension(R.dimen.px_24)
                )
            ).append(
                SpecialTextUnit("选出你的童年回忆 选出你的童年回忆？").setTextSize(
                    context.resources.getDimension(R.dimen.px_14)
                ).setGravity(tvTitle, 2)
            ).build()
            btnClose.setOnClickListener {
                dismiss()
            }
        }
    }
}
