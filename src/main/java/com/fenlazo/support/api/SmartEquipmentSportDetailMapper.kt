/*
 * Passes an ab-roller data result through and, only when the originating request asked for
 * TYPE_ALL, stores its total push count through the user data manager.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.AbRollerMineDataResp
import com.fenlazo.support.api.resp.SmartEquipmentPeriodRequest
import com.fenlazo.support.manager.UserDataManager

class SmartEquipmentSportDetailMapper(private val request: SmartEquipmentPeriodRequest) :
    (AbRollerMineDataResp) -> AbRollerMineDataResp {

    override fun invoke(result: AbRollerMineDataResp): AbRollerMineDataResp {
        // The request is fixed at construction, so each mapper instance decides for the one
        // request it was built with.
        if (request.dataType == SmartEquipmentPeriodRequest.TYPE_ALL) {
            //保存用户健腹轮总推数
            UserDataManager.getManager().saveUserAbRollerTotalPushCount(result.totalPush)
        }
        return result
    }
}
