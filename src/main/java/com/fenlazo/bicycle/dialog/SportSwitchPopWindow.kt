/*
 * Shows a full-width popup at the top of the screen listing named fragments, where a long press
 * drags an item to a new place and a tap picks one. Dragging swaps entries directly in the data
 * list passed to the constructor, which is also the list the adapter shows, so the caller's list
 * is reordered in place. show resets the tap position and the move flag. The dismiss listener then
 * hands the caller the list, the tapped position (-1 if none) and whether any move happened. The
 * first item is pinned: it is never dragged and nothing can be dropped onto it.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.fenlazo.bicycle.adapter.SportSwitchAdapter
import com.fenlazo.bicycle.widget.OnRecyclerItemClickListener
import com.fenlazo.support.utils.PopupWindowUtils
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.widget.RecyclerView.GridSpacingItemDecoration

import java.util.Collections

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.PopupSportSwitchBinding

class SportSwitchPopWindow(private val activity: Activity, data: ArrayList<Pair<String, Fragment>>,
                           val onChangeDataListener: (ArrayList<Pair<String, Fragment>>, Int, Boolean) -> Unit) : PopupWindow() {

    /**
     * Built on the same list that onMove swaps, so notifyItemMoved matches the list's new order.
     */
    private val adapter: SportSwitchAdapter by lazy {
        SportSwitchAdapter(activity, data)
    }

    val helper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        // Automatic drag is off, so a drag starts only from onItemLongClick in init, which refuses
        // position 0.
        override fun isLongPressDragEnabled(): Boolean {
            return false
        }

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // All four directions are allowed so items can move across rows and columns; swipe
            // flags are 0, so onSwiped never fires.
            return makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.UP
                    or ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN, 0)
        }

        override fun onMove(recyclerView: RecyclerView,
                            source: RecyclerView.ViewHolder,
                            target: RecyclerView.ViewHolder): Boolean {

            val fromPosition = source.layoutPosition
            val toPosition = target.layoutPosition

            // the first item keeps its place
            if (toPosition == 0) return false

            // Moves the item by adjacent swaps so every item in between shifts one place. Moving 1
            // to 4 swaps (1,2), (2,3) and (3,4), leaving the old item 1 at 4 and items 2 to 4 one
            // place earlier. Moving 4 to 1 swaps (4,3), (3,2) and (2,1).
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(data, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(data, i, i - 1)
                }
            }

            // Lets the dismiss listener tell the caller the order changed.
            hasMove = true
            adapter.notifyItemMoved(fromPosition, toPosition)
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {

            try {
                // A state other than 0 (ACTION_STATE_IDLE) with a holder means an item was just
                // picked up, so it gets the dragging colours.
                if (actionState != 0 && viewHolder != null) {
                    if (viewHolder is SportSwitchAdapter.ItemViewHolder) {
                        viewHolder.tvSportSwitch?.let {
                            it.delegate.setBackgroundColor(Color.parseColor("#1E1E1F"))
                            it.setTextColor(Color.parseColor("#FFFFFF"))
                        }
                    }
                }
            } catch (ignore: Exception) {
            }

            super.onSelectedChanged(viewHolder, actionState)
        }

        // Runs when the drag or its animation ends and sets the resting colours on the item.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)

            try {
                if (viewHolder is SportSwitchAdapter.ItemViewHolder) {
                    viewHolder.tvSportSwitch?.let {
                        it.delegate.setBackgroundColor(Color.parseColor("#F7F7FC"))
                        it.setTextColor(Color.parseColor("#1E1E1F"))
                    }
                }
            } catch (ignore: Exception) {
            }

        }
    })

    /**
     * Resets per-showing state so a tap or move from an earlier showing is not reported again.
     */
    fun show(view: View) {
        hasMove = false
        hasItemClickPos = -1
        showAtLocation(view, Gravity.TOP, 0, 0)
        PopupWindowUtils.showAlpha(activity)
    }

    /**
     * -1 means the popup closed without an item being tapped.
     */
    private var hasItemClickPos = -1
    private var hasMove = false

    init {
        val binding = PopupSportSwitchBinding.inflate(LayoutInflater.from(activity))
        contentView = binding.root
        isFocusable = true
        isOutsideTouchable = true

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With clipping off and top padding equal to the status bar height, the popup can draw
        // behind the status bar while its content starts below it.
        isClippingEnabled = false

        val statusHeight = ScreenUtils.getStatusHeight(activity)
        animationStyle = R.style.anim_popup_Top_Middle
        binding.layout.setPadding(0, statusHeight, 0, 0)
        binding.rvSportSwitch.addItemDecoration(GridSpacingItemDecoration(3,
                contentView.resources.getDimensionPixelOffset(com.lihang.R.dimen.dp_15), true, 0))

        binding.rvSportSwitch.addOnItemTouchListener(object : OnRecyclerItemClickListener(binding.rvSportSwitch) {
            override fun onItemLongClick(vh: RecyclerView.ViewHolder) {

                if (vh.adapterPosition == 0) return

                helper.startDrag(vh)
            }

            override fun onItemClick(vh: RecyclerView.ViewHolder) {
                // Stored before dismiss because the dismiss listener reads it.
                hasItemClickPos = vh.adapterPosition
                dismiss()
            }
        })

        binding.rvSportSwitch.adapter = adapter

        helper.attachToRecyclerView(binding.rvSportSwitch)

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // Every way of closing (close button, outside tap, item tap) ends here: it removes the
        // dimming added by showAlpha and delivers the result.
        setOnDismissListener {
            PopupWindowUtils.hideAlpha(activity)
            onChangeDataListener.invoke(data, hasItemClickPos, hasMove)
        }
    }
}
