/*
 * Reply to a calorie upload, exposing the IM switch as a boolean.
 */
package com.fenlazo.support.api.resp

data class UploadCalorieResp(
    /**
     * im全局配置，当值为0时，开启IM功能
     */
    val imGlobalStatus: Int = 0
) {
    val isOpenIm: Boolean get() {
        // Any nonzero status, such as 1, reads as closed.
        return imGlobalStatus == 0
    }
}
