/*
 * Shared result handler passed to the delayed start-or-resume retries; its body ignores the
 * success flag.
 */
package com.fenlazo.support.utils

internal val startOrResumeTrainingCallback: (Boolean) -> Unit = {
        success ->
}
