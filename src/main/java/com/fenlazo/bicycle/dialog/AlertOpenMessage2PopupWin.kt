/*
 * Shows a bottom sheet prompt whose message is chosen by type and that an outside touch cannot
 * close. The open button dismisses, calls IntentUtils.jumpToNotificationSetting with the activity
 * and request code 11, and then calls goOpenListener. The not-open text dismisses, calls
 * setSkipLocalMessageOpen on UserDataManager, and then calls notOpenListener.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenlazo.bicycle.utils.IntentUtils
import com.fenlazo.support.manager.UserDataManager
import lorlavex.yesoulmobile.databinding.PopupOpenMessageBinding

class AlertOpenMessage2PopupWin(
    val activity: Activity,
    val type: Int,
    val goOpenListener: () -> Unit,
    val notOpenListener: () -> Unit
) : BottomSheetDialog(activity) {

    /**
     * Request code handed to IntentUtils along with the activity.
     */
    private val REQUESET_CODE_OPEN_APP_NOTIFICATION = 11

    init {
        setCanceledOnTouchOutside(false)
        val viewBinding = PopupOpenMessageBinding.inflate(LayoutInflater.from(activity))
        setContentView(viewBinding.root)

        // Any type other than the three constants keeps the layout's default message.
        if (type == TYPE_ORDER) {
            viewBinding.tvMessage.text = "开启通知，直播课程开始前提醒"
        } else if (type == TYPE_SIGN) {
            viewBinding.tvMessage.text = "开启通知权限，及时获得最新活动消息，赢取更多野豆"
        } else if (type == TYPE_ACT) {
            viewBinding.tvMessage.text = "开启活动，活动开始时提醒"
        }

        viewBinding.btnOpen.setOnClickListener {
            dismiss()
            IntentUtils.jumpToNotificationSetting(activity, REQUESET_CODE_OPEN_APP_NOTIFICATION)
            goOpenListener()
        }

        viewBinding.tvNotOpen.setOnClickListener {
            dismiss()
            // The skip is recorded before notOpenListener runs.
            UserDataManager.getManager().setSkipLocalMessageOpen()
            notOpenListener()
        }
    }

    /**
     * Accepted values for type. They are plain vals, not const, and are read through the
     * companion.
     */
    companion object {
        val TYPE_ORDER = 1
        val TYPE_SIGN = 2
        val TYPE_ACT = 3
    }
}
