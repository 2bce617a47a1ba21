package com.fenlazo.support.event

/**
 *结算环节,当前勋章动画结束后，继续下个勋章
 */
class MedalResultPopNextMedalEvent
