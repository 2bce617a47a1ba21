/*
 * Event wrapping a single QuestResp result for whatever receives it.
 */
package com.fenlazo.support.event

import com.fenlazo.support.api.resp.QuestResp

class UserDayRiding (

        val result: QuestResp
)
