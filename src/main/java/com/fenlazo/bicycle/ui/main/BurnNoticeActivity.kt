/*
 * Shows a training notice the user must accept before a HIIT session. On first view the agree
 * button stays locked during a short countdown; if the notice was already read, it unlocks at
 * once. Accepting records the notice as read. For notice type 1 it then checks the bound devices
 * and either opens the HIIT screen or posts a BurnNoticeGoEvent on RxBus. Intent extras written by
 * the companion launcher choose both the text and the routing.
 */
package com.fenlazo.bicycle.ui.main

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.ui.train.hiit.BaseHIITActivity
import com.fenlazo.bicycle.utils.LorlavexStatusBarHelper
import com.fenlazo.support.event.BurnNoticeGoEvent
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.utils.StatusBarUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.TreeSet
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import lorlavex.yesoulmobile.databinding.ActivityBurnNoticeBinding

class BurnNoticeActivity : BaseActivity() {
    /**
     * Kept so onDestroy can stop the countdown.
     */
    var disposable: Disposable? = null
    /**
     * Gates onViewClick. It becomes true only when the countdown ends or the notice was already
     * read.
     */
    var canClick = false

    override fun getViewBinding() = binding

    private val binding by lazy { ActivityBurnNoticeBinding.inflate(LayoutInflater.from(getActivity())) }
    /**
     * -1 means no device type was supplied. The companion launcher always writes this extra
     * (default 1), so -1 only comes from other intents.
     */
    private val type by lazy { intent.getIntExtra("type", -1) }
    private val isDirect by lazy { intent.getBooleanExtra("isDirect", false) }
    private val noticeType by lazy { intent.getIntExtra("noticeType", 1) }

    /**
     * Smart device ids that count as HIIT devices when choosing one after agreement.
     */
    val targetSmartId = listOf(1L, 3L, 5L)

    override fun initViews() {
        StatusBarUtils.clearShadowMask(window)
        LorlavexStatusBarHelper.setStatusBarLightMode(getActivity())

        setNoticeContent()

        if (!UserDataManager.getManager().getReadBurnNotice(noticeType)) {
            // Emits 0 to 3 one second apart, starting immediately, so the label reads 3s, 2s, 1s,
            // 0s. doFinally then unlocks the button; it also runs if the subscription is disposed.
            disposable = Observable.intervalRange(
                0,
                4,
                0,
                1,
                TimeUnit.SECONDS,
                Schedulers.io()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    binding.btnIAgree.delegate.setBackgroundColor(Color.parseColor("#F82427"))
                    binding.btnIAgree.text = "我已阅读并同意"
                    canClick = true
                }
                .subscribe {
                    binding.btnIAgree.text = "我已阅读并同意(${3 - it.toInt()}s)"
                }
        } else {
            // Already read, so the countdown is skipped and the button keeps its layout text.
            binding.btnIAgree.delegate.setBackgroundColor(Color.parseColor("#F82427"))
            canClick = true
        }

        binding.btnIAgree.setOnClickListener(getActivity())
    }

    override fun onViewClick(v: View) {
        // Taps are ignored until the countdown has unlocked the button.
        if (v == binding.btnIAgree && canClick) {
            setAgreeListener()
            finish()
        }
    }


    private fun setNoticeContent() {
        // Only type 2 replaces the texts. Any other type keeps the layout's own content.
        when (noticeType) {
            2 -> {
                title = "心率控速跑"
                binding.tv1.text = "亲爱的用户：\n" +
                        "心率控速跑是Yesoul联合研发针对心率的训练课程。请您务必认真阅读并充分理解《心率控速跑训练须知》各条款内容，您点击同意后即表明您已接受并有义务遵守该告知事项。\n\n"
                binding.tv2.text = "若您属于以下情形之一，不适合参与心率控速跑："
                binding.tv3.text = "1. 14岁以下未成年，60岁以上的老人；\n" +
                        "2.孕妇及处于1年哺乳期内的妈妈；\n" +
                        "3.1年内进行过重大手术、糖尿病、痛风、严重代谢性疾病、心脑血管疾病、肺部疾病、骨科伤病、脊椎病、关节损伤及其他医嘱建议不适合运动的人群；\n" +
                        "4.其他您根据自身平常身体素质，应预见到的不适合较高强度运动的状况。\n" +
                        "因Yesoul已履行了充分的告知义务，若您隐瞒上述情况参加该课程，由此产生的风险由您自担，Yesoul不承担任何法律责任以及由此引发的任何赔偿或补偿。"
            }
        }
    }

    private fun setAgreeListener() {
        // Marked read before routing, so the next visit skips the countdown.
        UserDataManager.getManager().setReadBurnNotice(noticeType)
        when (noticeType) {
            1 -> {
                LorlavexEventUtils.addCustomEvent("Effic_burn_click1", ",首页_高效燃脂_入口点击")

                // A sorted set counts each device id once, so first() gives the smallest id.
                val devices = TreeSet<Long>()
                CacheManager.getInstance().getUserBindDeviceList {
                    it.forEach {
                        if (targetSmartId.contains(it.smartDeviceId)) {
                            devices.add(it.smartDeviceId)
                        }
                    }
                    var selectHIITDevice = UserDataManager.getManager().getSelectHIITDevice()
                    val isOnlyOneDevice = devices.size == 1
                    // With no saved choice, no single device and no explicit type, the event hands
                    // device selection to another screen.
                    if (selectHIITDevice == -1 && !isOnlyOneDevice && type == -1) {
                        RxBus.send(BurnNoticeGoEvent())
                    } else {
                        // Fallback choice: the only device's id, or else 1. For example, {3} gives
                        // 3 and {1, 5} gives 1.
                        if (selectHIITDevice == -1) {
                            selectHIITDevice = if (devices.size == 1) {
                                devices.first().toInt()
                            } else {
                                1
                            }
                        }
                        // An explicit type from the intent overrides the saved or derived device.
                        BaseHIITActivity.startActivity(
                            getActivity(),
                            if (type != -1) type else selectHIITDevice
                        )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any countdown ticks that are still pending.
        disposable?.dispose()
    }

    companion object {
        @JvmStatic
        fun startActivity(
            activity: Activity,
            type: Int = 1,
            isDirect: Boolean = false,
            noticeType: Int = 1
        ) {
            // These extra keys must match the ones read by the lazy properties above.
            val intent = Intent(activity, BurnNoticeActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("isDirect", isDirect)
            intent.putExtra("noticeType", noticeType)
            activity.startActivity(intent)
        }
    }
}
