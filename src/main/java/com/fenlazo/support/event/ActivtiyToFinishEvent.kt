package com.fenlazo.support.event

/**
 * @description: 用来通知结束AC的
 */
class ActivtiyToFinishEvent constructor(val activityClassSimpleName:String)
