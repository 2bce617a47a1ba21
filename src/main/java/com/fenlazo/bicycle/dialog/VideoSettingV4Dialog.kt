/*
 * Shows a side panel popup that lists the available resolutions in a RecyclerView. Tapping one
 * passes its Int value to onResolutionListener and closes the panel. The selected item is marked
 * by writing isSelect on each entry of the shared availableResolution list. show and
 * changeCurrentResolution recompute that flag from the current resolution and then refresh the
 * adapter. setSelectColor styles a RoundTextView in the accent colour when selected and in white
 * otherwise.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import com.flyco.roundview.RoundTextView
import com.fenlazo.bicycle.adapter.VideoResolutionAdapter
import com.fenlazo.bicycle.widget.SpaceItemDecoration2
import com.fenlazo.support.api.resp.PlayListBean
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogPlayv4SettingBinding

class VideoSettingV4Dialog(val context: Activity, currentResolution: PlayListBean?, private val availableResolution: ArrayList<PlayListBean>, private val onDanmuListener: (isOpen: Boolean) -> Unit, private val onResolutionListener: (resolution: Int) -> Unit) :
    PopupWindow() {
    private val FULL_SCREEN_FLAG =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

    val viewBinding = DialogPlayv4SettingBinding.inflate(LayoutInflater.from(context))
    /**
     * Stored as given; pos is only derived from it in show or changeCurrentResolution.
     */
    private var currentResolution: PlayListBean? = currentResolution
    var pos = 0
    var btnSdSelect = false
    var btnHdSelect = false
    /**
     * Created in init, when pos is still 0, so the adapter starts with index 0.
     */
    val adapter by lazy {
        VideoResolutionAdapter(context, availableResolution, pos) {
            onResolutionListener(it)
            dismiss()
        }
    }

    init {
        // Transparent background with outside touch enabled; the panel is not focusable until show
        // turns focus on.
        PopupWindowCompat.setWindowLayoutType(this, 1400)
        contentView = viewBinding.root
        width = context.resources.getDimensionPixelOffset(R.dimen.dp_200)
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0))
        isFocusable = false
        update()
        animationStyle = R.style.anim_resolution
        val resolutionOffset = context.resources.getDimensionPixelOffset(R.dimen.dp_12)
        viewBinding.rvResolution.addItemDecoration(SpaceItemDecoration2(resolutionOffset, 0, resolutionOffset, 0))
        viewBinding.rvResolution.adapter = adapter
    }

    fun changeCurrentResolution(currentResolution: PlayListBean?) {
        this.currentResolution = currentResolution
        // indexOf relies on equals; a null or unknown resolution gives -1, so no entry is marked.
        // Example: list [A, B, C] with B gives pos 1, B.isSelect true and A and C false.
        pos = this.availableResolution.indexOf(currentResolution)
        this.availableResolution.forEachIndexed { index, playListBean ->
            playListBean.isSelect = index == pos
        }
        adapter.notifyDataSetChanged()
    }

    fun show(view: View, currentResolution: PlayListBean?) {
        this.currentResolution = currentResolution
        pos = this.availableResolution.indexOf(currentResolution)
        this.availableResolution.forEachIndexed { index, playListBean ->
            playListBean.isSelect = index == pos
        }
        adapter.notifyDataSetChanged()
        // The panel is anchored at the END edge, and immersive flags and focusability are applied
        // after showing; update() pushes both changes to the window.
        showAtLocation(view, Gravity.END, 0, 0)
        contentView.systemUiVisibility = FULL_SCREEN_FLAG
        isFocusable = true
        update()
    }

    fun setSelectColor(isSelect: Boolean, btn: RoundTextView) {
        if (isSelect) {
            btn.setTextColor(context.resources.getColor(R.color.colorAccent))
            btn.delegate.strokeColor = context.resources.getColor(R.color.colorAccent)
        } else {
            btn.setTextColor(context.resources.getColor(R.color.white))
            btn.delegate.strokeColor = context.resources.getColor(R.color.white)
        }
    }
}
