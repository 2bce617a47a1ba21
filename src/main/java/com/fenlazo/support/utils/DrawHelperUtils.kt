package com.fenlazo.support.utils

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF

object DrawHelperUtils {
    /**
     * Adds to [path] a half circle from [start] to [end] (the diameter), as a jigsaw piece's tab.
     * With [outer] true the arc turns clockwise from start (screen coordinates), else
     * anticlockwise, so the two pieces of a shared edge bulge the same way when traced in opposite
     * directions with opposite flags.
     */
    @JvmStatic
    fun drawPartCircle(start: PointF, end: PointF, path: Path, outer: Boolean) {
        val cx = (start.x + end.x) / 2
        val cy = (start.y + end.y) / 2
        val radius = Math.hypot((end.x - start.x).toDouble(), (end.y - start.y).toDouble()).toFloat() / 2
        val oval = RectF(cx - radius, cy - radius, cx + radius, cy + radius)
        val startAngle = Math.toDegrees(Math.atan2((start.y - cy).toDouble(), (start.x - cx).toDouble())).toFloat()
        path.arcTo(oval, startAngle, if (outer) 180f else -180f, false)
    }
}
