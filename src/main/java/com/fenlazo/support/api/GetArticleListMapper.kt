/*
 * Caches the article list only for the first page and passes every page through unchanged.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.ArticleResp
import com.fenlazo.support.manager.CacheManager

internal class GetArticleListMapper(private val pageNum: Int) :
    (ArrayList<ArticleResp>) -> ArrayList<ArticleResp> {
    override fun invoke(result: ArrayList<ArticleResp>): ArrayList<ArticleResp> {
        // Pages 2 and up skip the cache, so the cache only ever holds page 1.
        if (pageNum == 1) {
            CacheManager.instance.saveArticleList(result)
            return result
        } else
            return result
    }
}
