package com.fenlazo.bicycle.widget

/**
 * A null activity passes through; a non-Activity value throws ClassCastException.
 */
internal class TestLorlavexVideoPlayerV4VideoPowerFiveExplainDialog2(private val owner: TestLorlavexVideoPlayerV4) : kotlin.jvm.functions.Function0<com.fenlazo.bicycle.dialog.DialogVideoPowerFiveExplain> {
    override fun invoke(): com.fenlazo.bicycle.dialog.DialogVideoPowerFiveExplain = com.fenlazo.bicycle.dialog.DialogVideoPowerFiveExplain(owner.activity as android.app.Activity?)
}
