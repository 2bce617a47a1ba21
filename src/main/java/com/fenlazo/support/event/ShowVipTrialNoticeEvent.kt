package com.fenlazo.support.event

/**
 * 首页显示帮助中心VIP提醒框-eventBus
 */
class ShowVipTrialNoticeEvent {
}
