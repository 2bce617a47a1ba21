package com.fenlazo.support.event

/**
 * 重置课程筛选条件
 */
class ResetFilterConditionEvent {

}
