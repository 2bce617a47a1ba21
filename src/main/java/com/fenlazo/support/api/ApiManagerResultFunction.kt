/*
 * Captures every argument of ApiManager.handleResult except the last String, so that the call can
 * run as an RxJava Function once that String arrives.
 */
package com.fenlazo.support.api

import android.content.Context
import com.fenlazo.support.api.resp.TrainingEndResp
import io.reactivex.functions.Function
import java.util.ArrayList

class ApiManagerResultFunction(private val deviceIdentifier: Long, private val courseId: Long, private val context: Context, private val apiManager: ApiManager, private val cycleId: Long, private val trainingId: Long, private val longitude: Double, private val latitude: Double, private val address: String, private val performanceDataList: ArrayList<TrainingBleRecPerformanceDto>?, private val dataList: ArrayList<TrainingBleRecRowInfoDto>?) : Function<String, TrainingEndResp?> {

    /**
     * Passes the captured values in constructor order, followed by t; the result may be null, and
     * both lists may be null too.
     */
    override fun apply(t: String): TrainingEndResp? {
        return ApiManager.handleResult(deviceIdentifier, courseId, context, apiManager, cycleId, trainingId, longitude, latitude, address, performanceDataList, dataList, t)
    }
}
