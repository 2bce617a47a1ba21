/*
 * Shows a video ranking list next to the user's own avatar, nickname, rank and calorie value.
 * Callers create it with newInstance and push data later through setRankData. setRankData refills
 * the list the adapter shares and updates the self-rank fields, which callers can read back
 * through getTrainResultPhotoData, selfRank and totalRankUserCount. Views are reached through a
 * binding that exists only after getViewBinding(inflater, container) has run, so setRankData and
 * setCurrentTrainCalorie need the view to be created first.
 */
package com.fenlazo.bicycle.ui.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.adapter.VideoRankAdapter
import com.fenlazo.bicycle.base.BaseFragment
import com.fenlazo.support.api.resp.TrainingCalorieRanksResp
import com.fenlazo.support.api.resp.TrainingRankResp
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppNumValueUtils
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.FragVideoRankBinding

class VideoRankFragment : BaseFragment() {

    companion object {

        fun newInstance(isLive: Boolean): VideoRankFragment {
            val bundle = Bundle()
            bundle.putBoolean("isLive", isLive)
            val fragment = VideoRankFragment()
            fragment.arguments = bundle

            return fragment
        }

    }

    private var selectedUserId = 0L
    /**
     * The adapter is given this same list, so setRankData changes its contents in place and never
     * swaps the reference.
     */
    private val data = ArrayList<TrainingRankResp>()
    private val adapter by lazy {
        VideoRankAdapter(
            mContext, data
        ) { _, _ ->

        }
    }

    private var isLive = false
    private var _viewBinding: FragVideoRankBinding? = null
    /**
     * Throws if called before the binding is inflated.
     */
    private fun getViewBinding() = _viewBinding!!
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragVideoRankBinding.inflate(inflater, container, false).also { _viewBinding = it }
    }

    override fun initViews() {
        // Without arguments, isLive keeps its default of false.
        arguments?.let { isLive = it.getBoolean("isLive", false) }
        getViewBinding().rvRank.layoutManager = LinearLayoutManager(activity)
        getViewBinding().rvRank.adapter = adapter
        // Clears the selected user and switches from the user detail panel back to the rank list.
        getViewBinding().btnBack.setOnClickListener {
            selectedUserId = 0L
            getViewBinding().layoutUserDetail.visibility = View.GONE
            getViewBinding().layoutRankList.visibility = View.VISIBLE
        }

        getViewBinding().layoutRank.setOnClickListener {

        }

        getViewBinding().ivSelfAvatar.loadImage(
            UserDataManager.getManager().getUserAvatar(),
            R.drawable.ic_default_avatar,
            R.drawable.ic_default_avatar
        )
        getViewBinding().tvNickname.text = UserDataManager.getManager().getUserNickName()
        getViewBinding().ivMenu.setOnClickListener {
            // Toggles the rank panel. The arrow points left while the panel is hidden and right
            // while it is shown.
            if (getViewBinding().layoutRank.visibility == View.VISIBLE) {
                getViewBinding().layoutRank.visibility = View.GONE
                getViewBinding().ivMenu.setImageResource(R.drawable.ic_video_rank_arrow_left)
            } else {
                getViewBinding().layoutRank.visibility = View.VISIBLE
                getViewBinding().ivMenu.setImageResource(R.drawable.ic_video_rank_arrow_right)
            }
        }
    }

    /**
     * Returns at most the first five entries. With 8 ranks it returns entries 0 to 4; with 3 ranks
     * it returns all 3; with none it returns an empty list.
     */
    fun getTrainResultPhotoData(): ArrayList<TrainingRankResp> {
        val temp = ArrayList<TrainingRankResp>()
        // Iterates over a copy, so the loop reads a fixed snapshot of data.
        for (rank in data.toList()) {
            temp.add(rank)
            if (temp.size >= 5) {
                break
            }
        }
        return temp
    }

    fun setRankData(result: TrainingCalorieRanksResp) {
        data.clear()
        data.addAll(result.items)
        adapter.notifyDataSetChanged()

        // When the result has no selfRank, tvSelfRank, selfRank and the calorie text keep their
        // earlier values. A rank of 0 or below shows "--".
        result.selfRank?.let {
            selfRank = it.rank
            if (selfRank > 0) {
                getViewBinding().tvSelfRank.text = "${selfRank}"
            } else {
                getViewBinding().tvSelfRank.text = "--"
            }
        }
        // Updated on every call, even when selfRank is absent.
        totalRankUserCount = result.count
        result.selfRank?.apply {

            setCurrentTrainCalorie(calorie)
        }
    }

    fun setCurrentTrainCalorie(calorie: Double) {

        // Formats with AppNumValueUtils.oneDecimalFormat. Any exception, from formatting or from
        // an unset binding, is swallowed and leaves the previous text.
        try {
            getViewBinding().tvCalorie.text = AppNumValueUtils.oneDecimalFormat.format(calorie)
        } catch (e: Exception) {
        }
    }

    /**
     * Both are public values set by setRankData and stay 0 until data arrives.
     */
    var totalRankUserCount = 0
    var selfRank = 0

    override fun lazyLoadData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_video_rank
    }

    fun showRelative() {

    }

    fun hideRelative() {

    }

}
