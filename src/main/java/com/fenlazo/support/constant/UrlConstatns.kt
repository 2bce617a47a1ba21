package com.fenlazo.support.constant

import com.fenlazo.support.utils.AppUtils
import com.fenlazo.support.utils.PreferenceUtils

/**
 * The API host. It is a persisted setting: FactorySettingActivity writes it, and Retrofit in
 * ApiManager reads it for every request it builds. Hosts end with "/", since pages are appended
 * to them directly (for example "${host}ysol440/agreement").
 */
object UrlConstatns {

    /** The production server, used while no host has been stored and serverIsTest is false. */
    const val releaseHost = "https://api.lorlavex.com/"

    /** The test server, used while no host has been stored and serverIsTest is true. */
    const val defaultTestHost = "https://test-api.lorlavex.com/"

    private const val KEY_API_SERVER_HOST = "key_api_server_host"
    private const val KEY_API_SERVER_IS_TEST = "key_api_server_is_test"

    /**
     * Whether the app talks to a test server; SupportBaseApplication reads it at start (through
     * PreferencesUtils, from the same default preference file), and setting host stores it again.
     */
    @JvmStatic
    var serverIsTest: Boolean = false

    /**
     * The stored host, or the release or test default when none is stored. Setting it persists
     * it, together with serverIsTest (true for any host other than releaseHost).
     */
    @JvmStatic
    var host: String
        @JvmName("host")
        get() = PreferenceUtils.getString(AppUtils.appContext, KEY_API_SERVER_HOST, "")
            .takeUnless { it.isNullOrEmpty() } ?: if (serverIsTest) defaultTestHost else releaseHost
        set(value) {
            val context = AppUtils.appContext
            serverIsTest = value != releaseHost
            PreferenceUtils.putString(context, KEY_API_SERVER_HOST, value)
            PreferenceUtils.putBoolean(context, KEY_API_SERVER_IS_TEST, serverIsTest)
        }

    @JvmStatic
    fun getHost(): String = host
}
