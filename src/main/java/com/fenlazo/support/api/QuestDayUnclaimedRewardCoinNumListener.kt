/*
 * Consumer that casts each emitted value to QuestsUnclaimedRewardResp and hands only its points to
 * the success callback.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.QuestsUnclaimedRewardResp

import io.reactivex.functions.Consumer

/**
 * 描述：获取当日能量未领取数 listener
 **/
class QuestDayUnclaimedRewardCoinNumListener<T>(private val onSuccessListener: (Any?) -> Unit) :
    Consumer<Any> {

    override fun accept(t: Any) {
        // A value of any other type throws ClassCastException here.
        val data = t as QuestsUnclaimedRewardResp
        onSuccessListener.invoke(data.points)
    }

}
