package com.fenlazo.support.utils

import com.fenlazo.support.api.resp.CoursePhaseTargetResp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

object RxUtils {
    /**
     * Counts down from [second] to 0, one value a second, the first at once, delivered on the
     * main thread; e.g. 3 gives 3, 2, 1, 0.
     */
    @JvmStatic
    fun countdown(second: Int): Observable<Int> {
        val count = if (second < 0) 0 else second
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count + 1L)
                .map { count - it.toInt() }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /** One value (0) after [time] [unit]. */
    @JvmStatic
    fun delay(time: Long, unit: TimeUnit): Observable<Long> = Observable.timer(time, unit)

    /**
     * Finds the phase that [currentTime] (ms) falls in: start <= seconds < end, phase times in
     * seconds. The search starts at [startPosition] (the last match) and then tries the whole
     * list; [onFound] gets the phase and its index, [onNotFound] runs when none matches.
     */
    @JvmStatic
    fun getCurrentCoursePhaseTarget(
            phaseTarget: List<CoursePhaseTargetResp>,
            currentTime: Int,
            startPosition: Int,
            onFound: (CoursePhaseTargetResp, Int) -> Unit,
            onNotFound: () -> Unit
    ) {
        val second = currentTime / 1000
        val from = startPosition.coerceIn(0, Math.max(phaseTarget.size - 1, 0))
        val order = (from until phaseTarget.size) + (0 until from)
        for (index in order) {
            val phase = phaseTarget[index]
            if (second >= phase.start && second < phase.end) {
                onFound(phase, index)
                return
            }
        }
        onNotFound()
    }
}
