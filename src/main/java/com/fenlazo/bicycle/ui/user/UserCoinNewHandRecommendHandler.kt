/*
 * Handles a choice in the new-hand recommendation dialog by posting a BadgeJumpEvent on RxBus. For
 * positions 1 to 3 it also navigates to the index route. tabIndex selects the child tab, and the
 * value 1 marks choices that skip the route.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.fenlazo.bicycle.ui.course.AllBikeCoursesActivity
import com.fenlazo.support.event.BadgeJumpEvent
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.v4.bean.CourseConditionV4Resp

/** 新手推荐弹窗选择处理 */
internal class UserCoinNewHandRecommendHandler(
    private val owner: UserCoinActivity
) : (Int) -> Unit {
    /**
     * Runs from postDelayed, so this event reaches RxBus about 500 ms after the course list is
     * started; unlike the other branches, it passes false as the third argument.
     */
    private fun sendDelayedBadgeJump() {
        // 延迟发送徽章跳转事件
        RxBus.send(BadgeJumpEvent(5, CourseConditionV4Resp.SelectMedal("1", "", "", "", "", "3", "", "1", "54"), false))
    }

    override fun invoke(position: Int) {
        // The default 2 is the child tab for position 1, since that branch leaves it unchanged.
        var tabIndex = 2
        when (position) {
            0 -> {
                AllBikeCoursesActivity.startActivity(owner.activity as Activity)
                // btnBack serves only as a view to post the delayed call on; the SelectMedal
                // values match those of the else branch.
                owner.viewBinding.btnBack.postDelayed(::sendDelayedBadgeJump, 500)
                tabIndex = 1
            }
            1 -> {
                RxBus.send(BadgeJumpEvent(5, CourseConditionV4Resp.SelectMedal("", "", "", "", "", "5", "", "1", "35")))
                // A bare Unit is also posted on RxBus, after the event, for any subscriber of that
                // type.
                RxBus.send(Unit)
            }
            2 -> {
                RxBus.send(BadgeJumpEvent(5, CourseConditionV4Resp.SelectMedal("1", "", "", "", "", "4", "", "1", "29")))
                tabIndex = 4
            }
            3 -> {
                RxBus.send(BadgeJumpEvent(5, CourseConditionV4Resp.SelectMedal("", "", "", "", "", "6", "", "1", "51")))
                tabIndex = 6
            }
            else -> {
                RxBus.send(BadgeJumpEvent(5, CourseConditionV4Resp.SelectMedal("1", "", "", "", "", "3", "", "1", "54")))
                tabIndex = 1
            }
        }
        // Position 0 starts its own activity and the else branch navigates nowhere. As an example,
        // position 2 sets 4 here and routes to tab 1 with childTab 4.
        if (tabIndex != 1) {
            ARouter.getInstance().build("/app/index")
                .withSerializable("tab", 1)
                .withSerializable("childTab", tabIndex)
                .navigation(owner.activity)
        }
    }
}
