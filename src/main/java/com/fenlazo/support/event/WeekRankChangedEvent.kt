package com.fenlazo.support.event

/**
 * The week rank list was saved; [myselfRank] is the user's own rank.
 */
class WeekRankChangedEvent(val myselfRank: Int)
