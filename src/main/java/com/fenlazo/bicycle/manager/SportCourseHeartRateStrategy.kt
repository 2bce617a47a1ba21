package com.fenlazo.bicycle.manager

/**
 * 心率课程策略
 */
class SportCourseHeartRateStrategy
