/*
 * An IOException whose message is a fixed header, then the optional request type and URL on one
 * line, then the raw JSON.
 */
package com.fenlazo.support.api.retrofit.exception

import java.io.IOException

class LorlavexJsonParseException : IOException {
    constructor(cause: Throwable, json: String, requestType: String?, url: String?) : super(getMsg(json, requestType, url))

    companion object {
        private fun getMsg(json: String, requestType: String?, url: String?): String {
            val builder = StringBuilder()
            builder.append("JSON解析错误")
            builder.append("\n")
            // A null request type or URL is skipped. With only a URL, the message is the header,
            // the URL and then the JSON.
            requestType?.let { builder.append(requestType).append(" ") }
            url?.let { builder.append(url) }
            builder.append("\n").append(json)
            return builder.toString()
        }
    }
}
