package com.fenlazo.support.event

/**
 * 课程结束显示-开通vip通知-eventBus
 */
class ShowCourseEndOpenVipNoticeEvent {
}
