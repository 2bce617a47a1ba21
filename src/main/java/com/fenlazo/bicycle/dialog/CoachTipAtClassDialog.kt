/*
 * Popup coach tip that animates itself in as soon as it is constructed: the avatar slides in, then
 * the arrow, tip text and button fade in while a countdown runs on the button, and dismiss plays
 * the reverse before really closing. The countdown, the button and outside callers all go through
 * the overridden dismiss, which the isDismissing flag lets run only once. The real
 * PopupWindow.dismiss happens only at the end of the exit animation.
 */
package com.fenlazo.bicycle.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.PopupWindow
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogCoachTipAtClassBinding

/**
 * 描述　:  教练提示
 */
class CoachTipAtClassDialog(val activity: Activity, coachAvatarUrl: String) :
    PopupWindow(activity) {

    private val viewBinding by lazy {
        DialogCoachTipAtClassBinding.inflate(LayoutInflater.from(activity))
    }

    /**
     * Set on the first dismiss and never cleared, so the exit sequence runs once per instance.
     */
    private var isDismissing = false
    private var disposable: Disposable? = null

    init {
        contentView = viewBinding.root
        height = activity.resources.getDimensionPixelSize(R.dimen.dp_234)
        // Neither focusable nor outside-touchable, so it does not take focus and outside taps do
        // not close it.
        isFocusable = false
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        viewBinding.ivCouchAvatar.loadImage(coachAvatarUrl)

        val animatorSet = AnimatorSet()
        val arrowAnim = ObjectAnimator.ofFloat(viewBinding.ivTipArrow, "alpha", 0f, 1f)
        val tipAnim = ObjectAnimator.ofFloat(viewBinding.tvCouchTip, "alpha", 0f, 1f)
        val btnAnim = ObjectAnimator.ofFloat(viewBinding.btnUnderstand, "alpha", 0f, 1f)
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.duration = 1000
        animatorSet.play(arrowAnim).with(tipAnim).with(btnAnim)

        // Entry starts with the avatar 200 px left of its place; the fades and the countdown begin
        // only when this 500 ms slide ends.
        ObjectAnimator.ofFloat(viewBinding.ivCouchAvatar, "translationX", -200f, 0f)
            .setDuration(500)
            .apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {}
                    override fun onAnimationCancel(animation: Animator?) {}
                    override fun onAnimationStart(animation: Animator?) {}
                    override fun onAnimationEnd(animation: Animator?) {
                        animatorSet.start()
                        // Emits 0 to 3, the first at once and then one per second, so the button
                        // reads 3s, 2s, 1s and then 0s; doFinally then calls dismiss, whether the
                        // countdown completes or is disposed.
                        disposable = Observable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS, Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally { dismiss() }
                                .subscribe {
                                    viewBinding.btnUnderstand.text = "明白啦(${3 - it.toInt()}s)"
                                }
                    }
                })
                start()
            }

        // Ends the tip early; dismiss also stops the countdown.
        viewBinding.btnUnderstand.setOnClickListener{
            dismiss()
        }
    }

    override fun dismiss() {
        if (isDismissing) return
        isDismissing = true
        // Disposing fires the countdown's doFinally, which calls dismiss again; the flag set just
        // above makes that call return.
        disposable?.dispose()

        val animatorSet = AnimatorSet()
        val arrowAnim = ObjectAnimator.ofFloat(viewBinding.ivTipArrow, "alpha", 1f, 0f)
        val tipAnim = ObjectAnimator.ofFloat(viewBinding.tvCouchTip, "alpha", 1f, 0f)
        val btnAnim = ObjectAnimator.ofFloat(viewBinding.btnUnderstand, "alpha", 1f, 0f)
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.duration = 1000
        animatorSet.play(arrowAnim).with(tipAnim).with(btnAnim)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationStart(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {
                // Only after the fade-out ends does the avatar slide back out to -200.
                ObjectAnimator.ofFloat(viewBinding.ivCouchAvatar, "translationX", 0f, -200f)
                    .setDuration(500)
                    .apply {
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator?) {}
                            override fun onAnimationStart(animation: Animator?) {}
                            override fun onAnimationCancel(animation: Animator?) {}
                            override fun onAnimationEnd(animation: Animator?) {
                                // Calls PopupWindow's own dismiss, because the override would
                                // return here with isDismissing already true.
                                super@CoachTipAtClassDialog.dismiss()
                            }
                        })
                        start()
                    }
            }
        })
        animatorSet.start()
    }
}
