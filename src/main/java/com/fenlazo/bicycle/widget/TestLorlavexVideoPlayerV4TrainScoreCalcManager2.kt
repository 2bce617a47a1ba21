/*
 * Builds a TrainScoreCalcManager wired to two callbacks on the same owner: one handles
 * five-integer score updates, the other a single integer that drives the reach-target animation.
 */
package com.fenlazo.bicycle.widget

internal class TestLorlavexVideoPlayerV4TrainScoreCalcManager2(private val owner: TestLorlavexVideoPlayerV4) : kotlin.jvm.functions.Function0<com.fenlazo.bicycle.manager.TrainScoreCalcManager> {
    override fun invoke(): com.fenlazo.bicycle.manager.TrainScoreCalcManager = com.fenlazo.bicycle.manager.TrainScoreCalcManager(TestLorlavexVideoPlayerV4TrainScoreCalcManager2Lambda1(owner), TestLorlavexVideoPlayerV4TrainScoreCalcManager2Lambda2(owner))
}
