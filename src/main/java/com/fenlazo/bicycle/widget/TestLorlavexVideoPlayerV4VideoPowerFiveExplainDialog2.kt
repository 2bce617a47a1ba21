/*
 * Each invocation constructs a fresh dialog. Because owner.activity is cast with as, a null or
 * non-Activity value throws an exception instead of producing a dialog.
 */
package com.fenlazo.bicycle.widget

/**
 * Builds the explanation dialog on the owner's activity.
 */
internal class TestLorlavexVideoPlayerV4VideoPowerFiveExplainDialog2(private val owner: TestLorlavexVideoPlayerV4) : kotlin.jvm.functions.Function0<com.fenlazo.bicycle.dialog.DialogVideoPowerFiveExplain> {
    override fun invoke(): com.fenlazo.bicycle.dialog.DialogVideoPowerFiveExplain = com.fenlazo.bicycle.dialog.DialogVideoPowerFiveExplain(owner.activity as android.app.Activity)
}
