/*
 * Captures the same ArrayList<ArticleResp> target as ArticleListTypeToken, in a separate token
 * class.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.ArticleResp

class ArticleTopListTypeToken : TypeToken<ArrayList<ArticleResp>>()
