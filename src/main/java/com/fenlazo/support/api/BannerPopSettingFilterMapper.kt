/*
 * Filters a banner list by an optional predicate, then by each banner's popSetting rule, and
 * counts shows so limited banners drop out once their quota is used. Per-day and total counts live
 * in YsCache under a key built from the banner id, with the user id added when cacheKeyAddUserId
 * is set. Once-only and every-time banners go through UserDataManager's pop-shown calls. Input
 * order is kept, and needSize caps the output.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.BannerV4Resp
import com.fenlazo.support.api.resp.SysPopSettingResp
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.YsCache

/**
 * 根据设置对Banner数据进行过滤，并缓存Banner显示次数
 * 没有缓存Banner数据
 */
internal class BannerPopSettingFilterMapper(
    private val filterMapper: ((BannerV4Resp) -> Boolean)?,
    private val cacheKeyAddUserId: Boolean, private val needSize: Int
) :
    (ArrayList<BannerV4Resp>) -> ArrayList<BannerV4Resp> {
    /**
     * Builds a new list and leaves the input untouched; an empty input gives an empty list with no
     * counters touched.
     */
    override fun invoke(it: ArrayList<BannerV4Resp>): ArrayList<BannerV4Resp> {
        val list = ArrayList<BannerV4Resp>()
        if (it.isNotEmpty()) {
            try {
                for (resp in it) {
                    // A null filterMapper lets every banner through; a rejected banner is skipped
                    // without reading or bumping any count.
                    var needAdd = filterMapper?.invoke(resp) ?: true
                    if (needAdd) {
                        //没有设置过滤操作或者设置过滤且满足过滤条件时，执行后续过滤
                        val popSetting = resp.popSetting
                        val id = resp.id
                        // For id 7 and uid 42 the key is key_pop_act_shown_42_7, otherwise
                        // key_pop_act_shown_7.
                        val key = if (cacheKeyAddUserId) {
                            "key_pop_act_shown_${UserDataManager.manager.uid}_$id"
                        } else {
                            "key_pop_act_shown_$id"
                        }
                        if (popSetting == SysPopSettingResp.POP_SETTING_SHOW_EVERY_TIME) {
                            //每次都显示
                            UserDataManager.manager.setPopActivityHasShown(id)
                            list.add(resp)
                        } else if (popSetting == SysPopSettingResp.POP_SETTING_SHOW_CUSTOM_NUM_DAY) {
                            //自定义每天的显示次数
                            var count = YsCache.getInt(key, 0)
                            // With popNumber 3, reads of 0, 1 and 2 show the banner and store 1, 2
                            // and 3; a read of 3 skips it.
                            if (count < resp.popNumber) {
                                //需要显示
                                count++
                                YsCache.putIntForToday(key, count)
                                list.add(resp)
                            }
                        } else if (popSetting == SysPopSettingResp.POP_SETTING_SHOW_CUSTOM_NUM_TOTAL) {
                            //自定义总的显示次数
                            var count: Int = YsCache.getIntInoreExpireTime(key, 0)
                            // Same limit test as the daily branch, but the count is read with
                            // getIntInoreExpireTime and written with putInt(key, count, 0).
                            if (count < resp.popNumber) {
                                //需要显示
                                count++
                                YsCache.putInt(key, count, 0)
                                list.add(resp)
                            }
                        } else {
                            //只显示一次
                            if (!UserDataManager.manager.isPopActivityHasShown(id)) {
                                // Any popSetting other than the three constants is treated as
                                // show-once.
                                list.add(resp)
                                UserDataManager.manager.setPopActivityHasShown(id)
                            }
                        }
                    }
                    // Runs after every banner, kept or not; the list grows by at most one per
                    // pass, so it reaches needSize exactly. For needSize 2 and five passing
                    // banners, the loop stops after the second, and later banners' counters stay
                    // unchanged. A needSize of 0 or less means no cap.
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
