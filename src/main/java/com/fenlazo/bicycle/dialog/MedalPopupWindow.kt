/*
 * Shows a full-screen popup that presents a list of medal highlight items one at a time. When type
 * is 0, each item's medal image plays a timed scale and fade sequence, the fireworks bitmaps are
 * passed to viewRain, and the text below the medal fades in when the sequence ends. The close
 * button moves index forward through the list and dismisses the popup after the last item. When
 * type is 1, the first item is shown without animation, under a title bar with a back button. The
 * share button opens a share dialog for whichever item index currently points to.
 */
package com.fenlazo.bicycle.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.api.resp.BadgesKindItemResp
import com.fenlazo.support.api.resp.HighLightDetailItemResp
import com.fenlazo.support.base.SupportBaseActivity
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.widget.AppImageView

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.PopupMedalBinding

/**
 * highLightDetail must not be empty, because init reads the item at index 0 straight away. topView
 * is passed to both share dialogs as the view they are shown from.
 */
@Suppress("GestureBackNavigation")
class MedalPopupWindow(
    private val activity: SupportBaseActivity,
    highLightDetail: MutableList<HighLightDetailItemResp>,
    private val topView: View,
    private val type: Int = 0 // 0:弹框奖牌点亮,1:奖牌夹
) : PopupWindow() {

    private val dm = DisplayMetrics()
    private val viewBinding = PopupMedalBinding.inflate(LayoutInflater.from(activity))

    /**
     * Builds an animator for a float property, but does not start it. The callers start it
     * themselves, inside AnimatorSets with their own delays.
     */
    fun View.loadAnimator(propertyName: String, d: Long, fromX: Float, toX: Float) =
        ObjectAnimator.ofFloat(this, propertyName, fromX, toX).apply {
            duration = d
        }

    /**
     * Position in highLightDetail of the item being shown. displayContent, the close handler and
     * the share handler all read it, and only the close handler changes it.
     */
    private var index = 0

    /**
     * All nine bitmaps are decoded as soon as the popup is constructed, whether or not the
     * fireworks are ever shown.
     */
    private val list: List<Bitmap> = run {
        val bt1 = BitmapFactoryInstrumentation.decodeResource(activity.resources, R.mipmap.ic_fireworks1)
        val bt2 = BitmapFactoryInstrumentation.decodeResource(activity.resources, R.mipmap.ic_fireworks2)
        val bt3 = BitmapFactoryInstrumentation.decodeResource(activity.resources, R.mipmap.ic_fireworks3)
        val bt4 = BitmapFactoryInstrumentation.decodeResource(activity.resources, R.mipmap.ic_fireworks4)
        val bt5 = BitmapFactoryInstrumentation.decodeResource(activity.resources, R.mipmap.ic_fireworks5)
        val bt6 = BitmapFactoryInstrumentation.decodeResource(activity.resources, R.mipmap.ic_fireworks6)
        val bt7 = BitmapFactoryInstrumentation.decodeResource(activity.resources, R.mipmap.ic_fireworks7)
        val bt8 = BitmapFactoryInstrumentation.decodeResource(activity.resources, R.mipmap.ic_fireworks8)
        val bt9 = BitmapFactoryInstrumentation.decodeResource(activity.resources, R.mipmap.ic_fireworks9)
        listOf(bt1, bt2, bt3, bt4, bt5, bt6, bt7, bt8, bt9)
    }

    private var isFirstAnimation = false

    /**
     * Only type 0 plays the scale sequence. For type 1, init shows the medal and its text
     * directly.
     */
    private fun displayContent(badgesKindItemResp: HighLightDetailItemResp) {
        val alpha0 = viewBinding.ivMedal.loadAnimator(
            "scaleX", 528, 1f, 0f
        )
        val y0 = viewBinding.ivMedal.loadAnimator(
            "scaleY", 528, 1f, 0f
        )
        // Later items first shrink and fade out the current medal over 528 ms, and fade out the
        // bottom text with it. The new picture is loaded only when that fade ends, so the old
        // image is not replaced while it is still visible.
        if (index > 0) {
            val alpha0Alpha = viewBinding.ivMedal.loadAnimator(
                "alpha", 528, 1f, 0f
            )
            AnimatorSet().apply { play(alpha0).with(y0).with(alpha0Alpha) }.start()
            AnimatorSet().apply {
                viewBinding.layoutBottom.loadAnimator("alpha", 528, 1f, 0f).apply {
                    play(this)
                }
            }.start()
            // The listener is added after start(), which still works because the end event comes
            // 528 ms later.
            alpha0Alpha.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    viewBinding.ivMedal.loadImage(badgesKindItemResp.pic)
                }
            })
        } else {
            viewBinding.ivMedal.loadImage(badgesKindItemResp.pic)
        }

        // The date is set right away, even though the bottom layout stays hidden until alpha5
        // ends.
        viewBinding.tvTime.text = TimeUtils.formatMillsecondsToMonthDay(badgesKindItemResp.createTime)

        val alpha1 = viewBinding.ivMedal.loadAnimator(
            "scaleX", 330, 3f, 0.6f
        ).apply {
            // The check runs when this animation actually starts, after the start delay, not when
            // displayContent is called. Only the first item reveals the medal and starts the
            // fireworks.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    if (index == 0) {
                        viewBinding.ivMedal?.visibility = View.VISIBLE
                        viewBinding.viewRain.setItemListBitmap(list, true)
                    }
                }
            })
        }

        val y1 = viewBinding.ivMedal.loadAnimator(
            "scaleY", 330, 3f, 0.6f
        )

        val alpha2 = viewBinding.ivMedal.loadAnimator(
            "scaleX", 264, 0.6f, 1.1f
        )
        val y2 = viewBinding.ivMedal.loadAnimator(
            "scaleY", 264, 0.6f, 1.1f
        )

        val alpha3 = viewBinding.ivMedal.loadAnimator(
            "scaleX", 231, 1.1f, 0.9f
        )
        val y3 = viewBinding.ivMedal.loadAnimator(
            "scaleY", 231, 1.1f, 0.9f
        )

        val alpha4 = viewBinding.ivMedal.loadAnimator(
            "scaleX", 132, 0.9f, 1.0f
        )
        val y4 = viewBinding.ivMedal.loadAnimator(
            "scaleY", 132, 0.9f, 1.0f
        )

        // The bottom text slides up 30 px while it fades in, both over 396 ms.
        val animBottomText = viewBinding.layoutBottom.loadAnimator("translationY", 396, 30f, 0f)
        val animBottomShow = viewBinding.layoutBottom.loadAnimator("alpha", 396, 0f, 1f)

        val alpha5 = viewBinding.ivMedal.loadAnimator(
            "alpha", 462, 0f, 1f
        ).apply {
            addListener(object : AnimatorListenerAdapter() {
                // The text is filled in only after the medal has finished fading in. This is also
                // what brings the bottom layout back after the fade-out of a later item.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    AnimatorSet().apply {
                        play(animBottomText).with(animBottomShow)
                    }.start()
                    setTvContent(badgesKindItemResp)
                }
            })
        }

        // The first item waits 15 * 33 = 495 ms. Later items wait 16 * 33 = 528 ms, which equals
        // the fade-out length, so the new medal starts just as the old one has gone.
        val initTime = (if (index > 0) 16 else 15) * 33L
        // The phases join end to end. 3→0.6 runs from +0 to +330, 0.6→1.1 from +330 to +594,
        // 1.1→0.9 from +594 to +825, and 0.9→1.0 from +825 to +957 ms after initTime. Changing a
        // duration means changing the delays after it.
        if (type == 0) {
            AnimatorSet().apply {
                play(alpha1).with(y1).with(alpha5)
                startDelay = initTime
            }.start()

            AnimatorSet().apply {
                play(alpha2).with(y2)
                startDelay = initTime + 10 * 33L
            }.start()

            AnimatorSet().apply {
                play(alpha3).with(y3)
                startDelay = initTime + 18 * 33L
            }.start()

            AnimatorSet().apply {
                play(alpha4).with(y4)
                startDelay = initTime + 25 * 33L
            }.start()
        }
    }

    /**
     * Every uppercase X in statement becomes strX. For types other than 6, every Y also becomes
     * strY. Type 6 shows remark as the title with the substituted statement in tvSort, while other
     * types put the statement itself in the title. Only type 1 shows the new-record icon.
     */
    private fun setTvContent(badgesKindItemResp: HighLightDetailItemResp) {
        viewBinding.ivNewRecord?.visibility = View.GONE
        if (badgesKindItemResp.type == 6) {
            viewBinding.tvTitle.text = badgesKindItemResp.remark
            viewBinding.tvSort.text = badgesKindItemResp.statement.replace("X", badgesKindItemResp.strX)
            viewBinding.tvSort?.visibility = View.VISIBLE
        } else {
            viewBinding.tvTitle.text = badgesKindItemResp.statement.replace("X", badgesKindItemResp.strX)
                .replace("Y", badgesKindItemResp.strY)
            viewBinding.tvSort?.visibility = View.GONE
            if (badgesKindItemResp.type == 1) {
                viewBinding.ivNewRecord?.visibility = View.VISIBLE
            }
        }
    }

    val dp1 = activity.resources.getDimension(R.dimen.dp_1)

    init {
        LorlavexStatusBarHelper.setStatusBarDarkMode(activity)//设置状态栏字体颜色
        activity.windowManager.defaultDisplay.getMetrics(dm)
        contentView = viewBinding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ScreenUtils.getScreenHeight(activity)
        isClippingEnabled = false
        isFocusable = true
        isOutsideTouchable = true
        // The height is the full screen height and clipping is off, so the popup can draw over the
        // status bar area.
        update()
        setBackgroundDrawable(ColorDrawable(0))
        viewBinding.ivNewRecord?.visibility = View.GONE
        viewBinding.btnClose.setOnClickListener {
            // With 3 items, a click at index 2 gives 3 < 3, which is false, so the popup dismisses
            // instead of reading past the end.
            if (index + 1 < highLightDetail.size) {
                displayContent(highLightDetail[++index])
            } else {
                dismiss()
            }
        }
        // This runs for both types. For type 1 it only loads the picture and sets the date, since
        // no scale set is started.
        displayContent(highLightDetail[index])
        if (type == 1) {
            viewBinding.btnClose?.visibility = View.GONE
            // -1 is MATCH_PARENT, which stretches the share button across the width, with 68dp
            // margins on each side.
            viewBinding.btnShare.layoutParams.width = -1
            val marginStart = activity.resources.getDimensionPixelOffset(R.dimen.dp_68)
            val shareStartParams = viewBinding.btnShare.layoutParams
            if (shareStartParams is ViewGroup.MarginLayoutParams) {
                shareStartParams.marginStart = marginStart
                shareStartParams.leftMargin = marginStart
            }
            val marginEnd = activity.resources.getDimensionPixelOffset(R.dimen.dp_68)
            val shareEndParams = viewBinding.btnShare.layoutParams
            if (shareEndParams is ViewGroup.MarginLayoutParams) {
                shareEndParams.marginEnd = marginEnd
            }
            viewBinding.root.setBackgroundColor(Color.parseColor("#323549"))
            viewBinding.ivMedal?.visibility = View.VISIBLE
            // Type 1 always shows the first item, and the close button that would change index is
            // hidden.
            viewBinding.ivMedal.loadImage(highLightDetail[0].pic)
            setTvContent(highLightDetail[0])
            // keep the title bar below the status bar
            val statusHeight = ScreenUtils.getStatusHeight(activity)
            val titleParams = viewBinding.layoutTitle.layoutParams
            // If the params are not margin params, a warning is logged and the title keeps its
            // original position.
            when (titleParams) {
                is ViewGroup.MarginLayoutParams -> {
                    titleParams.setMargins(0, statusHeight, 0, 0)
                    viewBinding.layoutTitle.layoutParams = titleParams
                }
                is RelativeLayout.LayoutParams -> {
                    titleParams.setMargins(0, statusHeight, 0, 0)
                    viewBinding.layoutTitle.layoutParams = titleParams
                }
                is LinearLayout.LayoutParams -> {
                    titleParams.setMargins(0, statusHeight, 0, 0)
                    viewBinding.layoutTitle.layoutParams = titleParams
                }
                else -> LogUtils.w("view#setMargin", "View is not ViewGroup.MarginLayoutParams")
            }
            viewBinding.layoutTitle?.visibility = View.VISIBLE
            viewBinding.btnBack.setOnClickListener {
                dismiss()
            }
        } else
            animationStyle = R.style.anim_popup_medal
        viewBinding.btnShare.setOnClickListener {
            // Type 6 items use the single-medal share dialog. In that case strX is parsed with
            // toInt(), which throws if it is not an integer string.
            val badgesItem = highLightDetail[index]
            if (highLightDetail[index].type == 6) {
                val binding = BadgesKindItemResp(remark = badgesItem.remark.toString(), pic = badgesItem.pic)
                MedalSingleShareDialog(
                    activity,
                    binding,
                    badgesItem.createTime,
                    badgesItem.strX.toInt()
                ).show(topView)
            } else
                HighLightShareDialog(activity, highLightDetail[index]).show(topView)
        }
    }

    /**
     * Any exception from the framework's dismiss is caught and ignored.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Toggles the popup: it centres it on the window of view if hidden, and dismisses it if
     * already showing. Exceptions are ignored.
     */
    fun showPopupWindow(view: View) {
        try {
            if (!isShowing) {
                showAtLocation(view, Gravity.CENTER, 0, 0)
            } else {
                dismiss()
            }
        } catch (e: Exception) {
        }
    }
}
