package com.fenlazo.support.event

/**
 * @description: 热量详情通知上传热量了
 */
class BurnDetailUpEvent
