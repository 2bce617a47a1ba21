/*
 * Saves the top-article list through CacheManager and returns the same list unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.ArticleResp
import com.fenlazo.support.manager.CacheManager

internal object GetArticleTopListMapper : (ArrayList<ArticleResp>) -> ArrayList<ArticleResp> {
    override fun invoke(result: ArrayList<ArticleResp>): ArrayList<ArticleResp> {
        CacheManager.instance.saveArticleTopList(result)
        return result
    }
}
