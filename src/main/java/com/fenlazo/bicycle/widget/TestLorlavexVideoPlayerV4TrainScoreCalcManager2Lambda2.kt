/*
 * Forwards a reach-target value to the owner's animation. In heart mode it passes the heart-rate
 * connection state, and in other modes the bike connection state.
 */
package com.fenlazo.bicycle.widget

internal class TestLorlavexVideoPlayerV4TrainScoreCalcManager2Lambda2(private val owner: TestLorlavexVideoPlayerV4) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        owner.showReachTargetAnimation(p1, if (owner.mode == com.fenlazo.support.constant.AppConstants.COURSE_TRAIN_MODE_HEART) owner.isHeartRateConnected else owner.isBikeConnected)
    }
}
