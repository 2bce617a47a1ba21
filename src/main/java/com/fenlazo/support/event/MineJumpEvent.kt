package com.fenlazo.support.event

/**
 * 我的页面相关跳转eventBus
 */
class MineJumpEvent {
}
