/*
 * Lets the user type a device SN and bind it through ApiManager.bindExchange. Intent extras set by
 * startActivity decide whether a skip button appears and fix the device type and name sent with
 * the request. A known device type also hides the tabs and shows that device's SN location image.
 * Otherwise the tabs only switch that image. Before each request the cached VIP values are
 * cleared. On success with snType 1, an inline notice is shown and is closed by btnIknow. Any
 * other success stores the VIP days in CacheManager and opens VipExchangeSuccessActivity.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.viewbinding.ViewBinding
import com.androidkun.xtablayout.XTabLayoutEx
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.ui.vip.VipExchangeSuccessActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.dialog.SingleBtnNoticeDialog
import com.fenlazo.support.event.ShowVipTrialNoticeEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.utils.KeyBoardUtils
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserInputSnBinding

/**
 * 输入并绑定SN
 */
class InputSnActivity : BaseActivity() {
    /**
     * -1 means no type was passed, because startActivity omits the extra when its deviceType is
     * null.
     */
    private var deviceType = -1
    private var userType = -1

    private val binding by lazy { ActivityUserInputSnBinding.inflate(layoutInflater) }
    /**
     * Built on the first tap of the contact button and reused afterwards.
     */
    private val contactServiceDialog: SingleBtnNoticeDialog by lazy {
        SingleBtnNoticeDialog.Builder(
            activity
        )
            .setTitle("联系客服")
            .setMessage("联系方式：400-000-0000")
            .setButtonText("我知道了")
            .create()
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        binding.btnBinding.setOnClickListener(onClickListener)
        binding.btnContactService.setOnClickListener(onClickListener)
        binding.layoutSuccessNotice.setOnClickListener(onClickListener)
        binding.btnIknow.setOnClickListener(onClickListener)
        // When the extra is absent this reads false, which shows the skip button, although
        // startActivity defaults it to true.
        isHideSkip = intent.getBooleanExtra("isHideSkip", false)
        deviceType = intent.getIntExtra("deviceType", -1)
        isJumpToVip = intent.getBooleanExtra("isJumpToVip", false)
        val stringExtra = intent.getStringExtra("deviceName")
        // deviceName stays null only when the extra is absent; startActivity always puts one, ""
        // by default.
        if (stringExtra!=null){
            deviceName = stringExtra
        }
        if (!this@InputSnActivity.isHideSkip) {
            setActionBarRightButton("跳过") { finish() }
        } else {
            title = "绑定SN码"
            binding.tvSnInputTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        binding.btnContactService.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.btnContactService.paint.isAntiAlias = true
        //添加文字变化监听
        binding.etSn.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The bind button is enabled only while the SN field has text. The color is
                    // white in both states, so only isEnabled changes.
                    val length = binding.etSn.text.toString().length
                    if (length > 0) {
                        binding.btnBinding.isEnabled = true
                        binding.btnBinding.setTextColor(Color.WHITE)
                    } else {
                        binding.btnBinding.isEnabled = false
                        binding.btnBinding.setTextColor(Color.WHITE)
                    }
                }
                override fun afterTextChanged(s: Editable?) {

                }

            }

        )

        // The tab order matches the positions handled in onTabSelected: 0 bike, 1 treadmill, 2
        // rowing machine, 3 elliptical.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.bicycle))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.treadmill))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.rowing_machine))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.elliptical))
        // 1 单车 2 跑步机 3 划船机 5 椭圆机
        when (deviceType) {
            // Types 1, 2, 3 and 5 each hide the tabs and fix the image; for example, 5 shows the
            // elliptical image. Any other value, including -1 and 4, leaves the tabs visible.
            1 -> {
                binding.tabLayout.visibility = View.GONE
                binding.ivWhereSn.setImageResource(R.drawable.ic_where_sn_bike)
            }
            2 -> {
                binding.tabLayout.visibility = View.GONE
                binding.ivWhereSn.setImageResource(R.drawable.ic_where_sn_treadmill)
            }
            3 -> {
                binding.tabLayout.visibility = View.GONE
                binding.ivWhereSn.setImageResource(R.drawable.ic_where_sn_rowing_machine)
            }
            5 -> {
                binding.tabLayout.visibility = View.GONE
                binding.ivWhereSn.setImageResource(R.drawable.ic_where_sn_elliptical)
            }
            else -> binding.tabLayout.visibility = View.VISIBLE
        }
        binding.tabLayout.setOnTabSelectedListener(object : XTabLayoutEx.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayoutEx.Tab?) {

                // A tab choice only swaps the image and is not written to deviceType, so the bind
                // request still carries the type from the intent.
                when (binding.tabLayout.selectedTabPosition) {
                    0 -> {
                        binding.ivWhereSn.setImageResource(R.drawable.ic_where_sn_bike)
                    }
                    1 -> {
                        binding.ivWhereSn.setImageResource(R.drawable.ic_where_sn_treadmill)
                    }
                    2 -> {
                        binding.ivWhereSn.setImageResource(R.drawable.ic_where_sn_rowing_machine)
                    }
                    3 -> {
                        binding.ivWhereSn.setImageResource(R.drawable.ic_where_sn_elliptical)
                    }
                }
            }

            override fun onTabUnselected(tab: XTabLayoutEx.Tab?) {

            }

            override fun onTabReselected(tab: XTabLayoutEx.Tab?) {

            }

        })
    }


    /**
     * 绑定SN码
     */
    private fun binding() {
        // An empty SN stops here with a toast and keeps the focus on the input.
        val sn = binding.etSn.text.toString()
        if (TextUtils.isEmpty(sn)) {
            toast("请输入SN码")
            binding.etSn.requestFocus()
            return
        }
        KeyBoardUtils.closeKeybord(activity, binding.etSn)
        showProgressDialog(R.string.progress_exchange)
        // Clears values from any earlier bind, so they stay null if this request fails or takes
        // the snType 1 path.
        CacheManager.getInstance().snActualIncreaseVipDay=null
        CacheManager.getInstance().snVipDay=null
        // Maps any negative type to null for the request. For example, -1 becomes null, while 2 is
        // sent as 2.
        val type = if (deviceType < 0) {
            null
        } else deviceType
        ApiManager.getInstance().bindExchange(sn, deviceName, type, { user ->
            userType = user.userType
            dismissProgressDialog()
            // The SN is saved locally before the branches below, so it is recorded on every
            // successful bind.
            UserDataManager.getManager().setUserSn(sn)
            // Only userType 2 broadcasts the VIP trial notice event.
            if (user.userType == 2) {
                RxBus.send(ShowVipTrialNoticeEvent())
            }
            val actualIncreaseVipDay = user.actualIncreaseVipDay
            // snType 1 keeps the user on this screen with the inline notice and skips the cache
            // writes and navigation.
            if (user.snType == 1) {
                showBindingSuccessNotice(actualIncreaseVipDay)
                return@bindExchange
            }
            CacheManager.getInstance().snActualIncreaseVipDay = actualIncreaseVipDay
            CacheManager.getInstance().snVipDay =user.vipDays
            // The cached days are set before launching VipExchangeSuccessActivity, which also
            // receives actualIncreaseVipDay directly.
            VipExchangeSuccessActivity.startActivity(
                activity,
                actualIncreaseVipDay,
                isJumpToVip
            )
            finish()
        }, { code, msg ->
            dismissProgressDialog()
            // On failure the server message is toasted and the input is kept for another try.
            toast(msg)
        }, activity)
    }

    private fun showBindingSuccessNotice(day: Int) {
        binding.layoutSuccessNotice.visibility = View.VISIBLE
        // For example, a day value of 30 shows "恭喜获得30天会员".
        binding.tvVipDay.text = "恭喜获得" + day + "天会员"
    }

    /**
     * All three fields are filled from intent extras in initViews before any click can read them.
     */
    private var isJumpToVip = false
    private var isHideSkip = false//隐藏跳过按钮
    private var deviceName: String? = null

    /**
     * The acknowledgement, bind and contact service buttons act here. btnIknow resets the notice and input
     * before closing.
     */
    override fun onViewClick(v: View) {
        if (v == binding.btnIknow) {
            binding.layoutSuccessNotice.visibility = View.GONE
            binding.etSn.setText("")
            finish()
            return
        }
        // Each view matches at most one of these checks, so a tap triggers a single action.
        if (v === binding.btnBinding) {
            binding()
        }
        if (v === binding.btnContactService) {
            contactServiceDialog.show()
        }
    }

    companion object {
        /**
         * Callers get isHideSkip true by default. deviceName is always put, and deviceType is put
         * only when non-null, so initViews sees -1 otherwise.
         */
        fun startActivity(
            activity: Activity,
            isJumpToVip: Boolean = false,
            isHideSkip: Boolean = true,
            deviceType: Int? = null,
            deviceName: String = ""
        ) {
            val intent = Intent(activity, InputSnActivity::class.java)
            intent.putExtra("isJumpToVip", isJumpToVip)
            intent.putExtra("isHideSkip", isHideSkip)
            intent.putExtra("deviceName", deviceName)
            if (deviceType != null) {
                intent.putExtra("deviceType", deviceType)
            }
            activity.startActivity(intent)
        }
    }
}
