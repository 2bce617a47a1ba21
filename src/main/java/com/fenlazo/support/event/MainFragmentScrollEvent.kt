package com.fenlazo.support.event

/**
 * 主activity -- 列表页滚动
 *
 */
class MainFragmentScrollEvent(val scrollY: Int,val oldScrollY:Int)
