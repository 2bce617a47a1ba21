package com.fenlazo.support.event

/**
 * 主题课程页-tab跳转eventBus
 */
class ThematicJumpEvent (
)
