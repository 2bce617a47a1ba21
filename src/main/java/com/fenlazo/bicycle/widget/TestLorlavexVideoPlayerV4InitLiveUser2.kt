/*
 * A callback that takes two strings, ignores both, and does nothing.
 */
package com.fenlazo.bicycle.widget

internal object TestLorlavexVideoPlayerV4InitLiveUser2 : kotlin.jvm.functions.Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
    }
}
