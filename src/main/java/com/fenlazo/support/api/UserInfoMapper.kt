/*
 * Copies the profile fields of a user response into UserDataManager, including the uid and mobile,
 * and saves the whole response through CacheManager. It then returns the same object, so later
 * stages see it unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.UserResp
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager

/**
 * 获取用户信息第一层转换
 * */
internal object UserInfoMapper : (UserResp) -> UserResp {
    override fun invoke(result: UserResp): UserResp {
        UserDataManager.manager.userAvatar = result.photo
        UserDataManager.manager.userIsMan = result.isMale
        UserDataManager.manager.userNickName = result.nickname
        UserDataManager.manager.userAvatar = result.photo
        UserDataManager.manager.userRegTime = result.regTime
        UserDataManager.manager.userBFR = result.bfr
        UserDataManager.manager.userWeight = result.wt
        UserDataManager.manager.userMaxHeartBeat = result.heartBeatThreshold
        UserDataManager.manager.userMaxPower = result.powerThreshold
        UserDataManager.manager.userBirthDay = result.birthday
        UserDataManager.manager.setUid(result.userId)
        UserDataManager.manager.userMobile = result.mobile
        // The full response is cached as well as the single fields set above.
        CacheManager.instance.saveUserInfo(result)
        return result
    }
}
