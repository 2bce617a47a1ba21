/*
 * Stores server-sent system parameters as string pairs in one shared-preferences file and reads
 * them back as typed settings. saveData writes each code, copies the NEW_HAND_COURSE entry into
 * CacheManager and announces each code on RxBus. The getters parse the stored strings and fall
 * back to fixed values when a value is missing or not numeric. A single instance is created lazily
 * through Holder and reached through manager or getManager().
 */
package com.fenlazo.support.manager

import android.text.TextUtils
import com.fenlazo.support.api.resp.SysConfigResp
import com.fenlazo.support.event.SysConfigChangeEvent
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.SharedPreferenceUtils

/**
 * 系统参数配置工具类
 */
class SysConfigManager private constructor() {

    private val sysConfigSp by lazy {
        SharedPreferenceUtils(SP_SYS_CONFIG_NAME)
    }

    /**
     * 保存系统配置参数
     */
    fun saveData(data: ArrayList<SysConfigResp>) {
        // Each code is saved before its SysConfigChangeEvent goes out, so a subscriber that reads
        // the code sees the new value; one event per entry, in list order.
        val sharedPref = SharedPreferenceUtils(SP_SYS_CONFIG_NAME)
        data.forEach {
            sharedPref.saveString(it.code, it.value)
            if (TextUtils.equals(it.code, "NEW_HAND_COURSE")) {
                CacheManager.getInstance().saveThematicCourseBanner(it)
            }
            RxBus.send(SysConfigChangeEvent(it.code))
        }
    }

    /**
     * 获取系统参数
     */
    fun getValueByCode(code: String): String {
        return sysConfigSp.getString(code)
    }

    /**
     * 获取系统参数
     * @param defaultValue 默认值，如果在sp中找不到则返回此默认值
     */
    fun getValueByCode(code: String, defaultValue: String): String {
        return sysConfigSp.getString(code, defaultValue)
    }

    /**
     * Only the exact string 1 turns it on.
     */
    fun isHttpDnsEnable(): Boolean {
        return TextUtils.equals(getValueByCode("HTTPDNS_SWITCH"), "1")
    }

    //视频卡顿判断设置
    fun getVideoFreezeSecond(): Int {
        val paramStr = getValueByCode("VIDEO_FREEZE_SECOND")
        // Values below 1 and unparsable text both give 1: 0 → 1, -3 → 1, abc → 1, 5 → 5; the
        // return inside apply exits the whole function.
        return try {
            paramStr.toInt().apply {
                if (this < 1) return 1
            }
        } catch (error: Exception) {
            1
        }
    }

    /**
     * 是否需要展示教练提示
     */
    fun isNeedShowCoachTip(): Boolean {
        //先判断是否需要在首次视频中展示教练提示
        if (!UserDataManager.manager.isFirstVideoShowCoachTip()) return false
        //用户id不大于后台配置的值则不展示教练提示
        val userId = UserDataManager.manager.getUid().toLongOrNull()
        // Both ids must parse and the user id must be strictly greater: uid 120 with limit 100 →
        // true, uid 100 → false.
        if (userId != null) {
            val maxTipsUserId = getValueByCode("MAX_TIPS_USER_ID").toLongOrNull()
            if (maxTipsUserId != null && userId > maxTipsUserId) {
                return true
            }
        }
        return false
    }

    /**
     * 获取课程结束后设备亮灯时长
     */
    fun getDevicePowerLightDurationAfterTrain(): Int {
        // Trims whitespace, counts unparsable text as 0, then caps at 0xffff: " 30 " → 30, 70000 →
        // 65535; negative values pass through.
        return Math.min(getValueByCode("AFTERBURN_LIGHT_DURATION").trim().toIntOrNull().run {
            if (this == null) {
                0
            } else {
                this
            }
        }, 0xffff)
    }

    /**
     * 是否开启加载webp图片开关
     */
    fun isEnableLoadWebpImage(): Boolean {
        return TextUtils.equals(getValueByCode("WEBP_SWITCH"), "1")
    }

    /**
     * 是否允许上报性能日志New Relic
     */
    fun isEnableNewRelic(): Boolean {
        // A non-integer config value returns false; otherwise config 120 with app version code 125
        // → true, with 119 → false.
        val version = getValueByCode("CLIENT_APM_VERSION_ANDROID", "0").toIntOrNull() ?: return false
        return AppUtils.getVersionCode() >= version
    }

    //region the values above as properties, for the callers that read them by name
    val videoFreezeSecond: Int
        @JvmName("videoFreezeSecondProperty") get() = getVideoFreezeSecond()

    val isNeedShowCoachTip: Boolean
        @JvmName("isNeedShowCoachTipProperty") get() = isNeedShowCoachTip()

    val devicePowerLightDurationAfterTrain: Int
        @JvmName("devicePowerLightDurationAfterTrainProperty") get() = getDevicePowerLightDurationAfterTrain()

    val isEnableLoadWebpImage: Boolean
        @JvmName("isEnableLoadWebpImageProperty") get() = isEnableLoadWebpImage()

    val isEnableNewRelic: Boolean
        @JvmName("isEnableNewRelicProperty") get() = isEnableNewRelic()
    //endregion

    companion object {

        // Renaming the getter to managerInstance leaves getManager free for the explicit function
        // below; both return the Holder instance.
        @JvmStatic
        @get:JvmName("managerInstance")
        val manager: SysConfigManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Holder.instance
        }

        /** The same instance as [manager], for callers that ask by method. */
        @JvmStatic
        fun getManager(): SysConfigManager = manager

        //shared preferenced文件名
        private const val SP_SYS_CONFIG_NAME = "sp_sys_config"

    }

    private object Holder {
        val instance = SysConfigManager()
    }
}
