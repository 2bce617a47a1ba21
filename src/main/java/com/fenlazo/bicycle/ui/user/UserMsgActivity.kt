package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.adapter.AppFragmentPagerAdapter
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.UserMsgUnReadCountChangeEvent
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import io.reactivex.android.schedulers.AndroidSchedulers
import lorlavex.yesoulmobile.databinding.ActivityUserMsgBinding

class UserMsgActivity : BaseActivity() {

    companion object {

        fun startActivity(activity: Activity) {
            val intent = Intent(activity, UserMsgActivity::class.java)
            activity.startActivity(intent)
        }
    }

    internal val viewBinding: ActivityUserMsgBinding by lazy { ActivityUserMsgBinding.inflate(layoutInflater) }

    override fun getViewBinding(): ViewBinding = viewBinding

    private val fragments = ArrayList<Fragment>()

    private val adpter: AppFragmentPagerAdapter by lazy {
        AppFragmentPagerAdapter(fragments, supportFragmentManager)
    }

    override fun initViews() {
        setActionBarRightButton("一键已读") {
            msgNoticeDialog.show()
        }

        viewBinding.btnCourseMsg.setOnClickListener(onClickListener)
        viewBinding.btnSysMsg.setOnClickListener(onClickListener)

        fragments.add(UserMsgFragment.newInstance(false))
        fragments.add(UserMsgFragment.newInstance(true))
        viewBinding.vpContent.adapter = adpter
        viewBinding.vpContent.offscreenPageLimit = fragments.size

        viewBinding.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                viewBinding.indicatorCourseMsg.visibility =
                    if (position == 1) View.GONE else View.VISIBLE
                viewBinding.indicatorSysMsg.visibility = if (position == 1) View.VISIBLE else View.GONE
            }
        })

        registerInBus(
            RxBus.rxBus.ofType(UserMsgUnReadCountChangeEvent::class.java),
            {
                try {
                    if (it.courseMessageNum > 0) {
                        viewBinding.ivCourseMsgUnreadDot.visibility = View.VISIBLE
                    } else {
                        viewBinding.ivCourseMsgUnreadDot.visibility = View.GONE
                    }

                    if (it.sysMessageNum > 0) {
                        viewBinding.ivSysMsgUnreadDot.visibility = View.VISIBLE
                    } else {
                        viewBinding.ivSysMsgUnreadDot.visibility = View.GONE
                    }
                } catch (e: Exception) {

                }
            },
            AndroidSchedulers.mainThread(),
            this,
            this
        )

        getUserMsgUnReadCount()
    }

    override fun onViewClick(v: View) {
        when (v) {
            viewBinding.btnCourseMsg -> {
                viewBinding.vpContent.setCurrentItem(0, false)
            }

            viewBinding.btnSysMsg -> {
                viewBinding.vpContent.setCurrentItem(1, false)
            }
        }
    }

    private val msgNoticeDialog: CommonDialog by lazy {
        CommonDialog.Builder(getActivity())
            .setTitle("一键已读")
            .setMessage("是否将全部消息设为已读")
            .setButtonText("确定", "取消")
            .setCanceledOnTouchOutside(false)
            .setOnClickListener { _, isConfirm ->
                if (isConfirm) {
                    showProgressDialog("提交数据中")
                    ApiManager.getInstance().updateUserMsgReadState(
                        -1L,
                        {
                            dismissProgressDialog()
                            toast("已将全部消息设为已读")
                        },
                        { statusCode, message ->
                            dismissProgressDialog()
                            showSingleDialog("一键已读", message)
                        },
                        this@UserMsgActivity
                    )
                }
            }
            .create()
    }

    private fun getUserMsgUnReadCount() {
        ApiManager.getInstance().refreshUserMsgUnReadCount()
    }
}
