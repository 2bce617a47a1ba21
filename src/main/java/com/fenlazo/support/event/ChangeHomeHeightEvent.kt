package com.fenlazo.support.event

/**
 * @description: 改变首页的高度
 */
class ChangeHomeHeightEvent (val height: Float)
