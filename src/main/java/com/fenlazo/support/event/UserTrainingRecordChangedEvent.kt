package com.fenlazo.support.event

/**
 * A training record was added for [courseId]; [groupId] is its group, 0 when none.
 */
class UserTrainingRecordChangedEvent(val courseId: Long, val groupId: Long)
