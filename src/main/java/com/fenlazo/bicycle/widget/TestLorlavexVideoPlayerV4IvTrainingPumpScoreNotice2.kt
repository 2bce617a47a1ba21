/*
 * Returns the view with id ivTrainingPumpScoreNotice, looked up in the owner's view tree through
 * findViewById on every invocation.
 */
package com.fenlazo.bicycle.widget

internal class TestLorlavexVideoPlayerV4IvTrainingPumpScoreNotice2(private val owner: TestLorlavexVideoPlayerV4) : kotlin.jvm.functions.Function0<android.view.View> {
    override fun invoke(): android.view.View = owner.findViewById<android.view.View>(lorlavex.yesoulmobile.R.id.ivTrainingPumpScoreNotice)
}
