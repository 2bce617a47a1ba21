/*
 * Shows a ranking list in a RecyclerView, capped at 2000 rank rows with a footer row after them
 * once the list reaches that size. Item count and view type come from data.size and the position,
 * and onCreateAdapterViewHolder builds either a rank row holder or a footer holder. Each rank row
 * holder styles the current user's row apart from the others and shows a count with a button that
 * raises it locally once, then reports the tap through onItemClickListener. sway swaps the list
 * contents in place and dispatches diffed updates.
 */
package com.fenlazo.bicycle.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.DiffUtil

import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.fenlazo.bicycle.adapter.diffcallback.TrainingRankDiffCallback
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.TrainingRankResp
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemVideoRankV4Binding

class VideoRankV4Adapter(
    private val context: Context,
    val data: ArrayList<TrainingRankResp>,
    private val onItemClickListener: (Int, TrainingRankResp) -> Unit,
    private val isTime: Boolean = false,
    private val isLive: Boolean
) : BaseRecyclerAdapter<BaseViewHolder>(
    context,
    false
) {

    // At most 2000 rank rows are shown, followed by one footer item
    override fun getAdapterItemCount(): Int {
        val size = data.size
        // Worked example: 1500 rows gives 1500 items; 2000 or 5000 rows both give 2001, with index
        // 2000 being the footer.
        return if (size >= 2000) {
            2001
        } else {
            size
        }
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // viewType comes from getAdapterItemViewType; any value other than ITEM_VIEW_TYPE_NORMAL
        // gets the footer holder.
        return if (viewType == ITEM_VIEW_TYPE_NORMAL) {
            val viewBinding = ItemVideoRankV4Binding.inflate(LayoutInflater.from(context), parent, false)
            VideoRankViewHolder(context, viewBinding,isLive, onItemClickListener)
        } else {
            FootViewHolder(context, parent)
        }
    }

    override fun onBindAdapterViewHolder(holder: BaseViewHolder, position: Int) {
        // Any exception during binding is caught and discarded, leaving the holder showing
        // whatever it showed before.
        try {
            // Footer holders fall through here because they take no data.
            if (holder is VideoRankViewHolder) {
                holder.setData(data[position], isTime)
            }
        } catch (e: Exception) {
        }
    }

    override fun getAdapterItemViewType(position: Int): Int {
        // Position 2000 only exists when getAdapterItemCount returned 2001, so lists under 2000
        // rows never produce a footer type.
        return if (position == 2000)
            ITEM_VIEW_TYPE_FOOT
        else
            ITEM_VIEW_TYPE_NORMAL
    }

    /**
     * Replaces the rows and animates only the changed items. The diff must be calculated while
     * this.data still holds the old rows, before clear/addAll. Updates are dispatched after the
     * list matches the new contents. Only the first 2000 rows are shown, so the diff covers those
     * and the footer after them is inserted or removed on its own.
     */
    fun sway(data: ArrayList<TrainingRankResp>) {
        // Read before the list is replaced, because the footer notifications at the end depend on
        // the old size.
        val hadFoot = this.data.size >= 2000
        val diff = DiffUtil.calculateDiff(
            TrainingRankDiffCallback(
                this.data.take(2000),
                data.take(2000)
            )
        )
        this.data.clear()
        this.data.addAll(data)
        diff.dispatchUpdatesTo(this)
        // Example: old 2500 rows, new 1800. The diff of 2000 against 1800 rows moves the old
        // footer from 2000 to 1800, which equals data.size.
        if (hadFoot && data.size < 2000) notifyItemRemoved(data.size)
        // The footer now follows the 2000 diffed rows, so it is inserted at index 2000.
        if (!hadFoot && data.size >= 2000) notifyItemInserted(2000)
    }

    /**
     * Holds one rank row; item keeps the bound row so the click handler can mark it and pass it
     * on.
     */
    class VideoRankViewHolder(
        context: Context,
        private val viewBinding: ItemVideoRankV4Binding,
        private val isLive: Boolean,
        onItemClickListener: (Int, TrainingRankResp) -> Unit
    ) : BaseViewHolder(context, viewBinding.root) {

        private var item: TrainingRankResp? = null
        /**
         * Read once per holder; setData compares each row's userId string with mySelfId to find
         * the user's own row.
         */
        private val mySelfId: String = UserDataManager.manager.uid
        private val myAvatar: String = UserDataManager.manager.userAvatar

        init {
            // Taps on the user's own row do nothing. Otherwise the button is disabled, the item is
            // marked, the shown count goes up by one, and the listener gets adapterPosition and
            // the item.
            viewBinding.btnGiveMeFive.setOnClickListener {
                if (item != null && viewBinding.btnGiveMeFive.isEnabled) {
                    if (TextUtils.equals(mySelfId, item?.userId.toString())) {
                        return@setOnClickListener
                    }
                    viewBinding.btnGiveMeFive.isEnabled = false
                    item!!.isGiveMeFive = true
                    // The count is parsed from the TextView's text, so it relies on setData having
                    // written a plain integer there; "12" becomes "13".
                    val giveMeFiveCount: Int = viewBinding.tvGiveMeFiveCount.text.toString().toInt() + 1
                    viewBinding.tvGiveMeFiveCount.text = giveMeFiveCount.toString()
                    onItemClickListener.invoke(adapterPosition, item!!)
                }
            }
            // Button visibility is fixed per holder from the adapter's isLive flag.
            if (isLive) {
                viewBinding?.btnGiveMeFive?.visibility = View.VISIBLE
            } else {
                viewBinding?.btnGiveMeFive?.visibility = View.GONE
                // When the button is hidden, tvCalorie gets a right margin of dp_7, with its other
                // margins set to zero.
                val margin = mContext.resources.getDimensionPixelOffset(R.dimen.dp_7)
                val view = viewBinding.tvCalorie
                val params = view.layoutParams
                // Params that support margins get the margin and are reassigned to the view; any
                // other params only log a warning.
                when (params) {
                    is ViewGroup.MarginLayoutParams -> {
                        params.setMargins(0, 0, margin, 0)
                        view.layoutParams = params
                    }
                    is RelativeLayout.LayoutParams -> {
                        params.setMargins(0, 0, margin, 0)
                        view.layoutParams = params
                    }
                    is LinearLayout.LayoutParams -> {
                        params.setMargins(0, 0, margin, 0)
                        view.layoutParams = params
                    }
                    else -> {
                        LogUtils.w("view#setMargin", "View is not ViewGroup.MarginLayoutParams")
                    }
                }
            }
        }

        /**
         * Because holders are reused, both branches set height, background, stroke, typeface and
         * nickname colour, so nothing carries over from a previous row.
         */
        fun setData(data: TrainingRankResp, isTime: Boolean) {
            item = data
            val layoutParams = viewBinding.layoutContent.layoutParams
            // The own row is dp_30 tall and uses the stored avatar. Other rows are dp_27 tall and
            // load their photo, with the default avatar as fallback.
            if (TextUtils.equals(data.userId.toString(), mySelfId)) {
                layoutParams.height = mContext.resources.getDimensionPixelSize(R.dimen.dp_30)
                viewBinding.layoutContent.layoutParams = layoutParams
                viewBinding.ivAvatar.loadImage(myAvatar)
                viewBinding.layoutContent.delegate.backgroundColor = Color.parseColor("#66144F92")
                viewBinding.layoutContent.delegate.strokeColor = Color.parseColor("#995D93D4")
                viewBinding.tvRank.typeface = Typeface.createFromAsset(mContext.assets, "opposans-ultraitalic.ttf")
                viewBinding.tvNickname.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                layoutParams.height = mContext.resources.getDimensionPixelSize(R.dimen.dp_27)
                viewBinding.layoutContent.layoutParams = layoutParams
                viewBinding.layoutContent.delegate.backgroundColor = Color.parseColor("#AB171618")
                viewBinding.layoutContent.delegate.strokeColor = Color.parseColor("#24B4B6FF")
                viewBinding.tvRank.typeface = Typeface.createFromAsset(mContext.assets, "ESPYXN_DINEngschriftStd.ttf")
                viewBinding.ivAvatar.loadImage(data.photo, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar)
                viewBinding.tvNickname.setTextColor(Color.parseColor("#A4A4AD"))
            }
            viewBinding.tvRank.text = data.rank.toString()
            viewBinding.tvNickname.text = data.userName
            // Example: claps 4 on a marked row shows 5, or 4 when kick is set. Unmarked rows
            // enable the button only when kick is false.
            if (data.isGiveMeFive) {
                viewBinding.btnGiveMeFive.isEnabled = false
                if (!data.kick) {
                    viewBinding.tvGiveMeFiveCount.text = (data.claps + 1).toString()
                } else {
                    viewBinding.tvGiveMeFiveCount.text = data.claps.toString()
                }
            } else {
                viewBinding.btnGiveMeFive.isEnabled = !data.kick
                viewBinding.tvGiveMeFiveCount.text = data.claps.toString()
            }
            // A negative calorie selects score mode with the score unit string. Otherwise calorie
            // is shown with one decimal in the default locale, so 12.345 becomes "12.3".
            if (data.calorie < 0) {
                viewBinding.tvUnit.text = mContext.getString(R.string.rank_score_unit)
                viewBinding.tvCalorie.text = data.score.toString()
            } else {
                viewBinding.tvUnit.text = mContext.getString(R.string.rank_calorie_unit)
                viewBinding.tvCalorie.text = String.format("%.1f", data.calorie)
            }
            // Time mode hides the unit and overwrites the text set above. Calorie is truncated to
            // an Int for CommonUtil.stringForTime, and zero or negative values show "00:00".
            if (isTime) {
                viewBinding.tvUnit.visibility = View.GONE
                if (data.calorie > 0) {
                    viewBinding.tvCalorie.text = CommonUtil.stringForTime(data.calorie.toInt())
                } else {
                    viewBinding.tvCalorie.text = "00:00"
                }
            }
        }

    }

    /**
     * Footer row inflated from R.layout.item_rank_more_alert; it binds no data.
     */
    class FootViewHolder(val context: Context, parent: ViewGroup) : BaseViewHolder(context, parent, R.layout.item_rank_more_alert)

    /**
     * These values are returned by getAdapterItemViewType and checked in
     * onCreateAdapterViewHolder.
     */
    companion object {
        const val ITEM_VIEW_TYPE_NORMAL = 1
        const val ITEM_VIEW_TYPE_FOOT = 2
    }

}
