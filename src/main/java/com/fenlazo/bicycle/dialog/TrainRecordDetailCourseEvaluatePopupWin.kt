/*
 * First step of a two-step course evaluation: a full-screen popup where the user picks how the
 * class felt. Each feel button stores a code ("2", "1" or "0") and marks the feel as chosen.
 * checkCanClick then closes this popup and shows the detail popup with that code. The caller's
 * dismiss callback fires here only when the popup closes without a choice; otherwise it fires when
 * the detail popup closes. The detail popup's submit result is passed straight to
 * onSubmitListener.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.fenlazo.support.api.resp.WatchRecordEvaluateManage
import com.fenlazo.support.bean.SaveWatchRecordEvaluate
import lorlavex.yesoulmobile.databinding.PopupTrainRecordDetailCourseEvaluateBinding

class TrainRecordDetailCourseEvaluatePopupWin(
    val activity: Activity,
    private val onSubmitListener: (saveWatchRecordEvaluate: SaveWatchRecordEvaluate) -> Unit,
    private val onDismissListener: () -> Unit
) :
    PopupWindow() {
    private val viewBinding by lazy {
        PopupTrainRecordDetailCourseEvaluateBinding.inflate(LayoutInflater.from(activity))
    }

    /**
     * Built on first access, which is the setOnDismissListener call in show. At that point it
     * captures the evaluateManage just set and an empty feelType; the chosen code reaches it later
     * through its own show call.
     */
    private val nextDialog by lazy {
        TrainRecordDetailCourseEvaluateDetailPopupWin(activity,feelType,evaluateManage,{
            onSubmitListener(it)
        })
    }
    private var feelType = ""
    private var couchType = ""
    private var courseDifficulty = 5

    private var bSelectFeel = false
    private var bSelectCourseEvaluate = false
    private var bSelectCourseDifficulty = false
    private var evaluateManage: WatchRecordEvaluateManage? = null
    init {
        contentView = viewBinding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isOutsideTouchable = true
        update()
        viewBinding.run {
            // An empty listener makes this area clickable, so taps on it are consumed here.
            layoutSpace.setOnClickListener { }
            btnClose.setOnClickListener {
                dismiss()
            }
            btnFeelVeryGood.setOnClickListener {
                feelType = "2"
                bSelectFeel = true
                checkCanClick()
            }
            btnFeelNormal.setOnClickListener {
                feelType = "1"
                bSelectFeel = true
                checkCanClick()
            }
            btnFeelNotGood.setOnClickListener {
                feelType = "0"
                bSelectFeel = true
                checkCanClick()
            }
        }
    }

    override fun dismiss() {
        // Skips the callback once a feel has been chosen, because checkCanClick calls dismiss as
        // part of the hand-off and the detail popup reports the final close instead.
        if (!bSelectFeel){
            onDismissListener()
        }
        super.dismiss()
    }

    private fun checkCanClick(){
        dismiss()
        nextDialog.show(viewBinding.layoutSpace, feelType)
    }

    fun show(view: View, watchRecordEvaluateManage: WatchRecordEvaluateManage?) {
        evaluateManage = watchRecordEvaluateManage
        showAtLocation(view, Gravity.NO_GRAVITY, 0, 0)
        // Routes the detail popup's close to the caller's callback, which covers the path where a
        // feel was chosen.
        nextDialog.setOnDismissListener { onDismissListener() }
    }
}
