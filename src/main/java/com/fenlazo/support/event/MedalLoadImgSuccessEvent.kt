package com.fenlazo.support.event

/**
 * 勋章结算环节,某个勋章下载图片成功后，会发送该事件,
 * 当前正在等待该勋章下载成功的继续下个动画
 */
data class MedalLoadImgSuccessEvent(
        var pos:Int
)
