package com.fenlazo.bicycle.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Root of a course card in the course lists. Its buttons report which of them was tapped with the
 * CLICK_TYPE_* codes below.
 */
class CourseListRootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Reminder of a live course that is about to start.
         */
        const val CLICK_TYPE_LIVE_HIT = 1

        /**
         * Booking (or cancelling) the reminder of a scheduled live course.
         */
        const val CLICK_TYPE_ADD_ORDER = 2

        /**
         * Adding the course to, or removing it from, the collection.
         */
        const val CLICK_TYPE_COLLECT = 3
    }
}
