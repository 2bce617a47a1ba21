/*
 * Shows a full-screen popup in which the user picks a reward amount from a three-column grid and
 * sends it to a coach. The constructor loads the reward list twice, first from CacheManager and
 * then from ApiManager. The user's balance arrives only when show is called, and it is kept in
 * userCoin. Every load, every grid tap and the arrival of the balance re-check the item at
 * adapter.selectedPosition against userCoin, which sets the submit button's enabled state and
 * label. Submit hands that item to onSubmitListener and then closes the popup.
 */
package com.fenlazo.bicycle.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.GridLayoutManager

import com.fenlazo.bicycle.adapter.TrainRecordDetailEncourageCoachPointAdapter
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.UserResp
import com.fenlazo.support.api.resp.WatchRecordRewardPointResp
import com.fenlazo.support.base.SupportBaseActivity
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.utils.AppNumValueUtils

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.PopupTrainRecordDetailEncourageCoachBinding

class TrainRecordDetailEncourageCoachPopupWin(
    activity: SupportBaseActivity,
    private val onSubmitListener: (reward: WatchRecordRewardPointResp) -> Unit
) : PopupWindow() {
    private var viewBinding: PopupTrainRecordDetailEncourageCoachBinding
    /**
     * Balance compared with each reward's point. It stays 0.0 until the user-info callback in show
     * runs, so until then any reward above zero leaves submit disabled.
     */
    private var userCoin = 0.0
    /**
     * Handed to the adapter at construction, then refilled in place by both loaders, each followed
     * by notifyDataSetChanged.
     */
    private var data = ArrayList<WatchRecordRewardPointResp>()
    private var adapter: TrainRecordDetailEncourageCoachPointAdapter

    init {
        viewBinding = PopupTrainRecordDetailEncourageCoachBinding.inflate(LayoutInflater.from(activity))
        contentView = viewBinding.root

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        isOutsideTouchable = true
        update()

        adapter = TrainRecordDetailEncourageCoachPointAdapter(
            activity,
            data
        ) { item: WatchRecordRewardPointResp, _: Int ->
            try {
                // Re-evaluates the button for the tapped item. Any exception is swallowed, so a
                // failed check leaves the button as it was.
                checkUserCoinIsEnouch(item)
            } catch (e: Exception) {
            }
        }

        viewBinding.btnSubmit?.setOnClickListener {
            try {
                val selectedReward =
                    data[adapter.selectedPosition] as WatchRecordRewardPointResp
                onSubmitListener(selectedReward)
            } catch (e: Exception) {
            }
            // Runs whether or not a selection was found, so an empty list or an invalid
            // selectedPosition closes the popup without calling onSubmitListener.
            dismiss()
        }

        viewBinding.rvPoint.layoutManager = GridLayoutManager(activity, 3)
        viewBinding.rvPoint.adapter = adapter
        // Tapping the full-screen backdrop closes the popup.
        viewBinding.layoutPopup.setOnClickListener { dismiss() }
        // The empty listener makes the content area consume its own clicks, so taps inside it do
        // not reach the backdrop's dismiss handler.
        viewBinding.layoutContent.setOnClickListener { }

        CacheManager.getInstance()
            .getWatchRecordRewardPointData { result: ArrayList<WatchRecordRewardPointResp> ->
                if (data.isEmpty()) {
                    data.clear()
                    data.addAll(result)
                    adapter.notifyDataSetChanged()
                    try {
                        val selectedReward =
                            data[adapter.selectedPosition] as WatchRecordRewardPointResp
                        checkUserCoinIsEnouch(selectedReward)
                    } catch (e: Exception) {
                    }
                }
            }
        // The network result always replaces the current list, including one filled from the
        // cache. Its error callback does nothing, leaving whatever the cache supplied.
        ApiManager.getInstance().getWatchRecordRewardPointList(
            { result: ArrayList<WatchRecordRewardPointResp> ->
                data.clear()
                data.addAll(result as Collection<WatchRecordRewardPointResp>)
                adapter.notifyDataSetChanged()
                try {
                    val selectedReward =
                        data[adapter.selectedPosition] as WatchRecordRewardPointResp
                    checkUserCoinIsEnouch(selectedReward)
                } catch (e: Exception) {
                }
            }, { code: String, msg: String -> }, activity
        )
    }

    /**
     * Enables submit only when the balance covers the item's point. With userCoin 120, a 100-point
     * item enables it with a label containing 100, while a 200-point item disables it and shows
     * the shortage label.
     */
    fun checkUserCoinIsEnouch(item: WatchRecordRewardPointResp) {
        if (userCoin >= item.point) {
            viewBinding.btnSubmit?.isEnabled = true
            viewBinding.btnSubmit?.text = "送" + item.point + "野豆"
        } else {
            viewBinding.btnSubmit?.isEnabled = false
            viewBinding.btnSubmit?.text = "野豆不足"
        }
    }

    fun show(view: View, coachName: String, coachAvatar: String) {
        // With no gravity at 0,0 and MATCH_PARENT size, the popup covers the anchor view's window.
        showAtLocation(view, Gravity.NO_GRAVITY, 0, 0)

        viewBinding.tvCoachName?.text = coachName
        viewBinding.ivCoach?.loadImage(
            coachAvatar,
            R.drawable.ic_default_avatar,
            R.drawable.ic_default_avatar
        )

        CacheManager.getInstance()
            .getUserInfo { user: UserResp ->
                userCoin = user.totalPoint
                viewBinding.tvUserCoin?.text = AppNumValueUtils.getUserCoin(user.totalPoint)
                try {
                    val selectedReward =
                        data[adapter.selectedPosition] as WatchRecordRewardPointResp
                    checkUserCoinIsEnouch(selectedReward)
                } catch (e: Exception) {
                }
            }

    }
}
