/*
 * Handles a score update from TrainScoreCalcManager. It stores the total as p1, uploads it, and
 * posts a combo barrage at every tenth combo. It then shows the score notice.
 */
package com.fenlazo.bicycle.widget

internal class TestLorlavexVideoPlayerV4TrainScoreCalcManager2Lambda1(private val owner: TestLorlavexVideoPlayerV4) : (Int, Int, Int, Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int, p3: Int, p4: Int, p5: Int) {
        owner.thisScoreTotal = p1
        owner.uploadTrainingScoreAndUpdate()
        (p4 - 1).let { combo ->
            try {
                // 每满10连击保存并显示一条连击弹幕
                if (combo % 10 == 0 && combo != 0 && owner.lastComboSaveNum != combo) {
                    // The combo is p4 minus one. For example, p4 = 21 gives combo 20, which passes
                    // the multiple-of-ten test. Storing the combo here stops a repeat callback
                    // with the same combo from posting the barrage twice.
                    owner.lastComboSaveNum = combo
                    owner
                    .saveBarrages("${com.fenlazo.support.manager.UserDataManager.manager.userNickName}：完成${combo}连击！",
                        0.0,
                        1)
                    owner.danmakuView?.let {
                        com.fenlazo.bicycle.utils.danmaku.LorlavexDanmakuUtils()
                            .addDanmu(
                                owner.danmukuContext, owner.danmakuView, owner.isInLiveMode,
                                "${com.fenlazo.support.manager.UserDataManager.manager.userNickName}：完成${combo}连击！", it.getCurrentTime() + 1200,
                                1, false
                            )
                    }

                }
            } catch (e: Exception) {

            }
        }

        // Runs after the barrage step even when that step threw, because the exception above is
        // swallowed.
        owner.showTrainingScoreNotice(p1, p2, p3, p4, p5)
    }
}
