/*
 * Launches the training result detail screen by packing a finished session's rank, participant
 * count, record and course ids and chart data into Intent extras. The companion holds two
 * startActivity overloads that write the same extra keys and differ only in the target screen. The
 * first opens TrainRecordDetailActivity. The second, which adds a required trailing
 * isOutdoorSceneRiding argument, opens TrainRecordOldDetailActivity. Because that flag has no
 * default, a call that omits it always resolves to the first overload.
 */
package com.fenlazo.bicycle.ui.train

import android.app.Activity
import android.content.Intent

import com.fenlazo.bicycle.ui.user.TrainRecordDetailActivity
import com.fenlazo.bicycle.ui.user.TrainRecordOldDetailActivity
import com.fenlazo.support.api.resp.TrainingDataChartResp
import com.fenlazo.support.api.resp.TrainingRankResp

class TrainResultActivity {

    companion object {

        /**
         * @param watchRecordId         观看记录Id
         * @param selfRank              我的排名
         * @param participants          参加人数
         */
        fun startActivity(
            activity: Activity,
            watchRecordId: Long,
            courseId: Long,
            point: Double,
            selfRank: Int,
            participants: Int,
            trainingDataChart: TrainingDataChartResp,
            isNeedShowEvaluate: Boolean = false,
            isNeedShowRank: Boolean = true,
            isRemindVip: Boolean = false,
            photos: ArrayList<TrainingRankResp> = arrayListOf(),
            trainId: Long = 0
        ) {
            // Extras are keyed by plain strings, and the second overload writes the identical key
            // set, so any key change must be made in both places.
            val intent = Intent(activity, TrainRecordDetailActivity::class.java)
            intent.putExtra("selfRank", selfRank)
            intent.putExtra("participants", participants)
            intent.putExtra("watchRecordId", watchRecordId)
            intent.putExtra("courseId", courseId)
            intent.putExtra("trainId", trainId)
            intent.putExtra("point", 1.0)
            // The photo extra is written only when the list has entries, so an empty list leaves
            // the key absent rather than storing an empty list; an ArrayList goes in through the
            // Serializable overload of putExtra.
            if (photos.isNotEmpty())
                intent.putExtra("photo", photos)
            intent.putExtra("isNeedShowEvaluate", isNeedShowEvaluate)
            intent.putExtra("trainingDataChart", trainingDataChart)
            intent.putExtra("isNeedShowRank", isNeedShowRank)
            intent.putExtra("isRemindVip", isRemindVip)
            activity.startActivity(intent)
        }

    /**
         * @param watchRecordId         观看记录Id
         * @param selfRank              我的排名
         * @param participants          参加人数
         */
        fun startActivity(
            activity: Activity,
            watchRecordId: Long,
            courseId: Long,
            point: Double,
            selfRank: Int,
            participants: Int,
            trainingDataChart: TrainingDataChartResp,
            isNeedShowEvaluate: Boolean = false,
            isNeedShowRank: Boolean = true,
            isRemindVip: Boolean = false,
            photos: ArrayList<TrainingRankResp> = arrayListOf(),
            trainId: Long = 0,
            isOutdoorSceneRiding: Boolean
        ) {
            // Uses the same extras, keys and photo rule as the first overload; only the target
            // screen differs.
            val intent = Intent(activity, TrainRecordOldDetailActivity::class.java)
            intent.putExtra("selfRank", selfRank)
            intent.putExtra("participants", participants)
            intent.putExtra("watchRecordId", watchRecordId)
            intent.putExtra("courseId", courseId)
            intent.putExtra("trainId", trainId)
            intent.putExtra("point", 1.0)
            if (photos.isNotEmpty())
                intent.putExtra("photo", photos)
            intent.putExtra("isNeedShowEvaluate", isNeedShowEvaluate)
            intent.putExtra("trainingDataChart", trainingDataChart)
            intent.putExtra("isNeedShowRank", isNeedShowRank)
            intent.putExtra("isRemindVip", isRemindVip)
            activity.startActivity(intent)
        }
    }
}
