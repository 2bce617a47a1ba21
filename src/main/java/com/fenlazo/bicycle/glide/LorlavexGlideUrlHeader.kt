/*
 * Wraps a fixed header map for a GlideUrl and returns a new empty map whenever none was given.
 */
package com.fenlazo.bicycle.glide

import com.bumptech.glide.load.model.Headers

import java.util.HashMap

/**
 * 自定义http请求头
 */
class LorlavexGlideUrlHeader constructor(val mHeader: Map<String, String>?) : Headers {

    override fun getHeaders(): Map<String, String> {
        return mHeader ?: HashMap()
    }
}
