/*
 * Shows a full-screen, transparent, non-focusable popup over a BaseActivity, listing ranked users
 * above an encourage button. On creation the title slides in from the left and the user list from
 * the right while both fade in. A second short slide then settles each view at its resting place.
 * A countdown from 5 writes the remaining seconds into the button and dismisses the popup when it
 * completes. Tapping the button earlier dismisses the popup and runs onClickListener. Callers
 * construct the popup and then call show with an anchor view.
 */
package com.fenlazo.bicycle.ui.video.v4

import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import com.fenlazo.bicycle.adapter.VideoEncouragePacketUserAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.resp.TrainingRankResp
import com.fenlazo.support.reactivex.bindUntilEvent
import com.fenlazo.support.utils.RxUtils
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.LayoutVideoEncourageRedPacketBinding

class VideoEncouragePacketPopupWin(
    val mContext: BaseActivity,
    private val userData: ArrayList<TrainingRankResp>,
    private val onClickListener: () -> Unit
) : PopupWindow(mContext) {

    /**
     * Taken from the host activity and used by show to turn dimension resources into pixel
     * offsets.
     */
    val resources: Resources = mContext.resources

    private val userAdapter by lazy { VideoEncouragePacketUserAdapter(mContext, userData) }

    private var viewBinding = LayoutVideoEncourageRedPacketBinding.inflate(LayoutInflater.from(mContext))

    init {
        contentView = viewBinding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // The windowLayoutType setter exists only from API 23, so older devices keep the default
        // window type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            windowLayoutType = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL
        }
        isFocusable = false
        isOutsideTouchable = false
        // A color value of 0 gives a fully transparent background behind the content.
        setBackgroundDrawable(ColorDrawable(0))
        update()

        // title and user list slide in from opposite sides, then settle into place
        val titleAnimation1 = TranslateAnimation(
            Animation.ABSOLUTE, -100f, Animation.ABSOLUTE,
            10f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f
        )
        // First title stage, measured in pixels: the title moves from 100 left of its place to 10
        // right of it. Both Y values are 0 of the parent, so there is no vertical movement. Every
        // stage lasts 165 ms.
        titleAnimation1.duration = 165
        // Second title stage: moves the title from the 10 px overshoot back to its final position.
        val titleAnimation2 = TranslateAnimation(
            Animation.ABSOLUTE, 10f, Animation.ABSOLUTE,
            0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f
        )
        titleAnimation2.duration = 165
        // The list mirrors the title: it starts 100 px to the right and passes 10 px to the left
        // of its place.
        val rvAnimation1 = TranslateAnimation(
            Animation.ABSOLUTE, 100f, Animation.ABSOLUTE,
            -10f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f
        )
        rvAnimation1.duration = 165
        // Second list stage, ending at the list's resting position.
        val rvAnimation2 = TranslateAnimation(
            Animation.ABSOLUTE, -20f, Animation.ABSOLUTE,
            0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f
        )
        rvAnimation2.duration = 165
        // A single fade from transparent to opaque is added to both sets, so the title and the
        // list fade in together.
        val titleAlphaAnimation = AlphaAnimation(0f, 1f)
        titleAlphaAnimation.duration = 165
        // Passing true makes the set's own interpolator apply to all of its children.
        val setTitle = AnimationSet(true)
        setTitle.addAnimation(titleAnimation1)
        setTitle.addAnimation(titleAlphaAnimation)
        val setRv = AnimationSet(true)
        setRv.addAnimation(rvAnimation1)
        setRv.addAnimation(titleAlphaAnimation)

        startAnimation(contentView,setTitle,setRv, titleAnimation1,titleAnimation2,rvAnimation1,rvAnimation2)

        // The adapter is created lazily here, from the userData passed to the constructor.
        viewBinding.rvUser.adapter = userAdapter
        viewBinding.btnEncourage.setOnClickListener {
            dismiss()
            onClickListener.invoke()
        }
        // the popup closes itself when the countdown ends
        RxUtils.countdown(5).bindUntilEvent(mContext, Lifecycle.Event.ON_DESTROY).subscribe(
            { it ->
                viewBinding.btnEncourage.text = "点击打气(${it}s)"
            }, {}, {
                dismiss()
            })
    }

    /**
     * Starts both sets at once and attaches listeners to the first slide of the title and of the
     * list. When either first slide ends, its listener starts the matching second slide on the
     * same view, which replaces the finished set.
     */
    private fun startAnimation(contentView:View,setTitle:AnimationSet,setRv:AnimationSet, titleAnimation1:TranslateAnimation,
                               titleAnimation2:TranslateAnimation,rvAnimation1:TranslateAnimation,rvAnimation2:TranslateAnimation){
        viewBinding.tvTitle.startAnimation(setTitle)
        viewBinding.rvUser.startAnimation(setRv)
        titleAnimation1.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                viewBinding.tvTitle.startAnimation(titleAnimation2)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        rvAnimation1.setAnimationListener(object :Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                viewBinding.rvUser.startAnimation(rvAnimation2)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
    }


    /**
     * Places the popup at the bottom end of the anchor's window. The x and y offsets are the dp_90
     * and dp_100 dimensions, converted to pixels.
     */
    fun show(view: View) {
        showAtLocation(
            view, Gravity.END or Gravity.BOTTOM,
            resources.getDimensionPixelSize(R.dimen.dp_90),
            resources.getDimensionPixelSize(R.dimen.dp_100)
        )
    }

}
