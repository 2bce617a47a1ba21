/*
 * Casts each emitted result to a paged course-package response and hands its item list to the
 * success callback.
 */
package com.fenlazo.support.api

import com.fenlazo.support.api.resp.ApiResponItemsResp
import com.fenlazo.support.api.resp.CoursePackResp
import io.reactivex.functions.Consumer

class LastestCoursePackageConsumer<T>(private val onSuccessListener: ((ArrayList<CoursePackResp>) -> Unit)) : Consumer<T> {

    override fun accept(result: T) {
        val apiResponse = result as ApiResponItemsResp<CoursePackResp>
        onSuccessListener(apiResponse.items)
    }

}
