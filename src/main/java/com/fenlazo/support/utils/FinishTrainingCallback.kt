/*
 * Shared top-level handler for a finish-training result; it accepts the success flag and ignores
 * it.
 */
package com.fenlazo.support.utils

internal val finishTrainingCallback: (Boolean) -> Unit = {
        success ->
}
