package com.fenlazo.support.constant

/**
 * ARouter paths named outside ARouterPath; like those, each must equal its target page's @Route.
 */
object ARouterConst {
    /** The sport value (power) test start page. */
    const val URL_SPORT_VALUE_START = "/sport/value/start"
}
