/*
 * Subclassing keeps the ArrayList<ArticleResp> argument readable at runtime for Gson list parsing.
 */
package com.fenlazo.support.manager

import com.google.gson.reflect.TypeToken
import com.fenlazo.support.api.resp.ArticleResp

class ArticleListTypeToken : TypeToken<ArrayList<ArticleResp>>()
