/*
 * Presents the ready-made barrage options as a three-column grid in a centered popup and forwards
 * whichever string the user taps. Init builds the content view and grid. Assigning the lazy
 * adapter there creates it, and its wrapper logs a click event before onSelectedListener receives
 * the text.
 */
package com.fenlazo.bicycle.ui.video.v4

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import com.lihang.R
import com.fenlazo.support.api.resp.BarragesFixedResp
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.widget.RecyclerView.GridSpacingItemDecoration
import lorlavex.yesoulmobile.databinding.PopupVideoDanmuSendBinding

class DanmuSendPopupWin(
    val context: Context,
    val danmuReadyList: ArrayList<BarragesFixedResp>,
    val onSelectedListener: (String) -> Unit
) :
    PopupWindow() {

    /**
     * The lazy adapter is created when init assigns it to the grid. It holds danmuReadyList by
     * reference, so later changes to that list appear on the next bind.
     */
    private val adapter: DanmuReadlyAdapter by lazy {
        DanmuReadlyAdapter(context, danmuReadyList) {
            LorlavexEventUtils.addButtonClickEvent("课中-弹幕-$it")
            onSelectedListener(it)
        }
    }


    val viewBinding = PopupVideoDanmuSendBinding.inflate(LayoutInflater.from(context))

    val screenWidth = ScreenUtils.getScreenWidth(context)
    val screenHeight = ScreenUtils.getScreenHeight(context)

    init {
        contentView = viewBinding.root
        val resources = context.resources

        //设置宽度
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置高度
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置外部可触摸
        isOutsideTouchable = true

        // A non-null background, transparent here, is what lets touches outside dismiss the popup
        // on older Android versions.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //获取焦点
        isFocusable = true
        update()

        viewBinding.rvContent?.run {
            val manager = GridLayoutManager(
                context,3
            )


            addItemDecoration(
                GridSpacingItemDecoration(
                    3, resources.getDimensionPixelOffset(R.dimen.dp_15), false, 0
                )
            )
            layoutManager = manager
            adapter = this@DanmuSendPopupWin.adapter
        }
    }

    fun show(view: View) {
        // Center gravity with zero offsets places the popup in the middle of the window that
        // contains view, not beside view itself.
        showAtLocation(view, Gravity.CENTER, 0, 0)
    }

}
