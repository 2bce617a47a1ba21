/*
 * Dialog that explains the user's sport value: onCreate attaches the inflated layout, allows
 * dismissing by tapping outside, and sizes the window to a fixed width with wrapped height, while
 * setUserSportValue writes the explanation text.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogAssessQaBinding

/**
 * 描述　:   运动评估弹窗-问号
 */
class AssessQaDialog(val activity: Activity) :
    AppCompatDialog(activity, R.style.Support_Dialog_FullScreen) {

    private val viewBinding by lazy {
        DialogAssessQaBinding.inflate(LayoutInflater.from(activity))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        setCanceledOnTouchOutside(true)

        window?.run {
            val layoutParams = attributes
            layoutParams.width = activity.resources.getDimensionPixelSize(R.dimen.dp_270)
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = layoutParams
        }
    }

    /**
     * May be called before show, because the lazy binding inflates on first use and onCreate later
     * attaches that same root; a value of 200 is displayed as 200w.
     */
    fun setUserSportValue(userSportValue: Int) {
        viewBinding.tvNotice.text = "运动值${userSportValue}w 表示你以最佳状态连续运动1小时的最高功率输出，它代表了你的有氧运动能力，并在训练系统中是一个强度划分的基准。"
    }
}
