/*
 * Callback that lets a JavaScript bridge read the current URL and load another.
 */
package com.fenlazo.bicycle.javascript

interface LorlavexJavascriptInterfaceCallback {

    fun getUrl(): String

    fun loadUrl(url: String)
}
