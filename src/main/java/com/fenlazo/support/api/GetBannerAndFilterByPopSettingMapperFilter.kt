/*
 * Applies the same popSetting rules as BannerPopSettingFilterMapper with no predicate and no user
 * id in the key, so show counts are shared by every user on the device. Banners are checked in
 * order against every-time, per-day, total and show-once rules, with counts kept in YsCache and
 * UserDataManager. A needSize of 1 or more stops the scan once that many banners have been kept.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.BannerV4Resp
import com.fenlazo.support.api.resp.SysPopSettingResp
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.YsCache

internal class GetBannerAndFilterByPopSettingMapperFilter(private val needSize: Int) :
    (ArrayList<BannerV4Resp>) -> ArrayList<BannerV4Resp> {
    override fun invoke(it: ArrayList<BannerV4Resp>): ArrayList<BannerV4Resp> {
        val list = ArrayList<BannerV4Resp>()
        if (it.isNotEmpty()) {
            try {
                for (resp in it) {
                    val popSetting = resp.popSetting
                    val id = resp.id
                    // Always id-only; for id 7 the key is key_pop_act_shown_7.
                    val key = "key_pop_act_shown_$id"
                    if (popSetting == SysPopSettingResp.POP_SETTING_SHOW_EVERY_TIME) {
                        //每次都显示
                        UserDataManager.manager.setPopActivityHasShown(id)
                        list.add(resp)
                    } else if (popSetting == SysPopSettingResp.POP_SETTING_SHOW_CUSTOM_NUM_DAY) {
                        //自定义每天的显示次数
                        var count = YsCache.getInt(key, 0)
                        // With popNumber 2, stored counts of 0 and 1 show the banner and become 1
                        // and 2; a count of 2 hides it.
                        if (count < resp.popNumber) {
                            //需要显示
                            count++
                            YsCache.putIntForToday(key, count)
                            list.add(resp)
                        }
                    } else if (popSetting == SysPopSettingResp.POP_SETTING_SHOW_CUSTOM_NUM_TOTAL) {
                        //自定义总的显示次数
                        var count: Int = YsCache.getIntInoreExpireTime(key, 0)
                        if (count < resp.popNumber) {
                            //需要显示
                            count++
                            YsCache.putInt(key, count, 0)
                            list.add(resp)
                        }
                    } else {
                        //只显示一次
                        if (!UserDataManager.manager.isPopActivityHasShown(id)) {
                            list.add(resp)
                            UserDataManager.manager.setPopActivityHasShown(id)
                        }

                    }
                    // With needSize 1, the first kept banner ends the loop, so later banners are
                    // neither shown nor counted.
                    if (needSize >= 1) {
                        if (needSize == list.size) {
                            break
                        }
                    }
                }
            } catch (e: Exception) {

            }
        }
        return list
    }
}
