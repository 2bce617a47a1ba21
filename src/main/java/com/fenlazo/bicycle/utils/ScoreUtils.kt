package com.fenlazo.bicycle.utils

/**
 * Stars earned for a course score: the first star at 10% of the course's total score, the second
 * at 30% and the third at 80%.
 */
class ScoreUtils {

    /**
     * 0, 1, 2 or 3 stars for [score] out of [totalScore]. A course without a total score gives 0.
     */
    fun getStar(totalScore: Number, score: Number): Float {
        val total = totalScore.toDouble()
        val value = score.toDouble()
        if (total <= 0) return 0f
        return when {
            value >= total * 0.8 -> 3f
            value >= total * 0.3 -> 2f
            value >= total * 0.1 -> 1f
            else -> 0f
        }
    }
}
