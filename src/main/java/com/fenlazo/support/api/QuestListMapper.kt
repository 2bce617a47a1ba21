/*
 * Passes the quest list response through as received, with no change to it or its items.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.api.resp.QuestResp

object QuestListMapper : (ApiResponItemsResp<QuestResp>) -> ApiResponItemsResp<QuestResp> {
    override fun invoke(response: ApiResponItemsResp<QuestResp>): ApiResponItemsResp<QuestResp> {
        val items = response.items

        return response
    }
}
