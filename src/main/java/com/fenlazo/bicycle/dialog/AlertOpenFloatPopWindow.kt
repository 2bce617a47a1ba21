/*
 * Shows a short hint popup anchored to a view, with text picked by courseId. It closes from a
 * button, an outside touch or a three-second timer. The constructor inflates and configures the
 * window, and show() positions it and starts the timer. Whichever path closes it, the dismiss
 * listener disposes the timer and then calls dismissOnListener.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.PopupFreeFloatAlertBinding

class AlertOpenFloatPopWindow(
    val activity: Activity,
    val courseId: Long,
    val dismissOnListener: () -> Unit
) : PopupWindow() {

    private val viewBinding = PopupFreeFloatAlertBinding.inflate(LayoutInflater.from(activity))
    /**
     * One dp converted to pixels as a float, used to scale the offsets in show().
     */
    private val dp1 = activity.resources.getDimension(R.dimen.dp_1)
    private var disposable: Disposable? = null

    init {
        contentView = viewBinding.root
        width = activity.resources.getDimensionPixelOffset(R.dimen.dp_196)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0))

        // For any courseId other than these three, the text from the layout stays unchanged.
        if (courseId == 1000001L) {
            viewBinding.tvFreeAlert.text = "自由划可以后台运行啦，边看剧边运动，运动娱乐两不误～"
        } else if (courseId == 1000000L) {
            viewBinding.tvFreeAlert.text = "自由骑行可以后台运行啦，边看剧边骑车，运动娱乐两不误～"
        } else if (courseId == 1000004L) {
            viewBinding.tvFreeAlert.text = "自由训练可以后台运行啦，边看剧边运动，运动娱乐两不误～"
        }

        viewBinding.btnIKnow.setOnClickListener { dismiss() }

        // This runs on every dismissal. Disposing here stops the interval, so it cannot fire
        // dismiss again after the popup has closed.
        setOnDismissListener {
            disposable?.let {
                it.dispose()
            }
            dismissOnListener()
        }
    }

    fun show(view: View) {
        // For a 300 px anchor with dp1 of 3.0, xoff is 294 and yoff is 12. The values are rounded
        // to whole pixels.
        val xoff = (view.width - 2 * dp1).roundToInt()
        val yoff = (4 * dp1).roundToInt()
        showAsDropDown(view, xoff, yoff, Gravity.BOTTOM or Gravity.END)
        // Auto-dismiss after 3 seconds
        disposable = Observable.interval(3000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Each interval tick is observed on the main thread. The first tick closes the
                // popup, and the dismiss listener then disposes the subscription so later ticks
                // never arrive.
                dismiss()
            }
    }
}
