package com.fenlazo.support.event

/**
 * 该event表示，系统时间被调整了
 */
class SystemTimeChangedEvent {
}
