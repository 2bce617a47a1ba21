/*
 * Creates a new VideoRankV4Fragment on each call, passing the owner's live-mode flag, course id
 * and training id as they are at call time.
 */
package com.fenlazo.bicycle.widget

internal class TestLorlavexVideoPlayerV4RankFragment2(private val owner: TestLorlavexVideoPlayerV4) : kotlin.jvm.functions.Function0<com.fenlazo.bicycle.ui.video.v4.VideoRankV4Fragment> {
    override fun invoke(): com.fenlazo.bicycle.ui.video.v4.VideoRankV4Fragment = com.fenlazo.bicycle.ui.video.v4.VideoRankV4Fragment.newInstance(owner.isInLiveMode, owner.courseId, owner.trainingId)
}
