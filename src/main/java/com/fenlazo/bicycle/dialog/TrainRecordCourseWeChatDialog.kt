/*
 * Shows a dialog with one coach's picture, name and intro, and offers to open that coach's WeChat
 * mini program, close, or stop being prompted for that coach. show(coach) stores the coach before
 * displaying. onCreate runs when the dialog is first shown and reads the stored coach to fill the
 * views. All button taps are routed through onViewClick.
 */
package com.fenlazo.bicycle.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.utils.IntentUtils
import com.fenlazo.bicycle.utils.ToastUtils
import com.fenlazo.bicycle.widget.LorlavexOnClickListener
import com.fenlazo.support.base.SupportBaseActivity
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.v4.bean.CourseConditionV4Resp
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogGoAddCoachWechatBinding
import lorlavex.yesoulmobile.wxapi.WxApiUtils

class TrainRecordCourseWeChatDialog(
    val activity: SupportBaseActivity,
    val onOpenWechatListener: () -> Unit
) : AppCompatDialog(activity, R.style.Support_Dialog), LorlavexOnClickListener {

    /**
     * Set by show before display; while null, the views stay unfilled, the skip tap does nothing
     * and the add tap only toasts.
     */
    private var selectedCoach: CourseConditionV4Resp.Coach? = null

    private val viewBinding: DialogGoAddCoachWechatBinding by lazy {
        DialogGoAddCoachWechatBinding.inflate(LayoutInflater.from(activity))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // Sizes the window to dp_282 wide and content height, centred on screen.
        window?.let { window ->
            val params = window.attributes
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.width = activity.resources.getDimensionPixelOffset(R.dimen.dp_282)
            params.gravity = Gravity.CENTER
            window.attributes = params
        }
        viewBinding.run {
            // All three controls share this dialog as their listener and are told apart by view id
            // in onViewClick.
            ivClose.setOnClickListener(this@TrainRecordCourseWeChatDialog)
            btnAddWeChat.setOnClickListener(this@TrainRecordCourseWeChatDialog)
            tvNotAlert.setOnClickListener(this@TrainRecordCourseWeChatDialog)

            selectedCoach?.let {
                displayInfo(it)
            }
        }
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.ivClose -> dismiss()
            // Stores a skip flag under the coach's id; with no coach the tap does nothing and the
            // dialog stays open.
            R.id.tvNotAlert -> selectedCoach?.let {
                UserDataManager.getManager().setSkipCoachWeChat(it.coachId, true)
                dismiss()
            }
            R.id.btnAddWeChat -> {
                selectedCoach?.let {
                    // Opens the mini program and dismisses only when WeChat is installed.
                    // Otherwise the dialog stays open and a toast asks the user to install or
                    // upgrade WeChat. That toast uses BaseActivity's own toast when the host is
                    // one.
                    if (WxApiUtils.getInstance(activity).isWXAppInstalled()) {
                        IntentUtils.openWxMiniProgram(activity, it.username, it.path, it.type)
                        dismiss()
                    } else {
                        if (activity is BaseActivity) {
                            activity.toast("您未安装最新版本微信，请安装或升级微信版本")
                        } else {
                            ToastUtils.show(activity, "您未安装最新版本微信，请安装或升级微信版本")
                        }
                    }
                } ?: ToastUtils.show(activity, "无教练数据")
            }
        }
    }

    private fun displayInfo(coach: CourseConditionV4Resp.Coach) {
        viewBinding.run {
            ivCoach.loadImage(coach.coachPic)
            tvCoachName.text = coach.coachName
            tvCoachIntro.text = coach.sign
        }
    }

    fun show(coach: CourseConditionV4Resp.Coach) {
        // Must be stored before super.show, because showing triggers onCreate, which reads it.
        selectedCoach = coach
        super.show()
    }
}
