/*
 * Shows a treasure-box reward popup docked to the right edge of an Activity at full height, and
 * lists the rewards through TreasureRewardAdapter. It can also play a fireworks and box-reveal
 * animation. Each show call that carries reward data merges that data into the running total kept
 * in localData and rebuilds the data list that the adapter draws. setLeftTime drives the next-box
 * countdown and sets isNoMoreNext, which show reads to decide whether the prize-box layout
 * appears. When the rain view reports it has finished, the popup dismisses itself, and every
 * dismissal calls PopupWindowUtils.hideAlpha.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.PopupWindow

import androidx.core.widget.PopupWindowCompat

import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.fenlazo.bicycle.adapter.TreasureRewardAdapter
import com.fenlazo.support.api.resp.GoodThingsDetail
import com.fenlazo.support.api.resp.TreasureRewardResp
import com.fenlazo.support.bean.TreasureBoxListBean
import com.fenlazo.support.utils.PopupWindowUtils

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.DialogVideoGetBoxBinding

class VideoGetBoxPopupWindow(private val context: Activity) : PopupWindow() {
    private val viewBinding = DialogVideoGetBoxBinding.inflate(LayoutInflater.from(context))
    /**
     * All nine fireworks bitmaps are decoded once, when the popup is built, and are handed to the
     * rain view on each animated reward.
     */
    private val list: List<Bitmap> = listOf(
        BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.ic_fireworks1
        ),
        BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.ic_fireworks2
        ),
        BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.ic_fireworks3
        ),
        BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.ic_fireworks4
        ),
        BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.ic_fireworks5
        ),
        BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.ic_fireworks6
        ),
        BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.ic_fireworks7
        ),
        BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.ic_fireworks8
        ),
        BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.ic_fireworks9
        )
    )
    /**
     * setLeftTime sets this when the countdown goes negative; while it is true, show keeps the
     * prize-box layout hidden.
     */
    var isNoMoreNext = false
    /**
     * These are the rows the reward list shows; setNewBoxData clears and rebuilds them on each
     * show call that carries data.
     */
    val data=ArrayList<TreasureBoxListBean>()
    /**
     * This is lazy, but it is first created in init when the list's adapter is assigned, so data
     * must already be initialized above it.
     */
    private val adapter by lazy { TreasureRewardAdapter(context, data) }

    /**
     * Holds the running total of every reward received so far; setNewBoxData builds rows from it
     * before the new batch is merged in.
     */
    private var localData=TreasureRewardResp()

    /**
     * Only a call made while the popup is hidden positions the window and applies the immersive
     * flags. Later calls only refresh the data and switch between the reward animation and the
     * countdown layout.
     */
    fun show(view: View, isAutoPop: Boolean = false, newData: TreasureRewardResp?=null) {
        if (!isShowing) {
            showAtLocation(view, Gravity.END, 0, 0)
            contentView.systemUiVisibility = FULL_SCREEN_FLAG
            isFocusable = true
            update()
        }
        if (newData!=null){
            setNewBoxData(newData)
            adapter.setIsOpenDialog(true)
        }
        with(viewBinding) {
            if (isAutoPop) {
                getRewardAnimation(this)
            } else {
                groupGetReward?.visibility = View.GONE
                layoutPrizeBox?.visibility =
                    if (!isNoMoreNext) View.VISIBLE else View.GONE
                PopupWindowUtils.showAlpha(context)
            }
        }
    }

    /**
     * 修改数据
     */
    private fun setNewBoxData(newData: TreasureRewardResp){
        data.clear()
        // index numbers the new good-thing rows. addIndex numbers the rows whose totals grew, and
        // it starts at 1 when a points row was added or is new.
        var index=0
        var addIndex=0
        // The points row (id 0) depends on the old and new point totals. First-ever points make a
        // new row. Nonzero old and new points make one summed row marked as added. Only old points
        // keep the old total, and no points at all make no row. Example: old 5 and new 3 give one
        // row of 8 with isAdd set and addIndex 1.
        if (localData.detail.points.total==0&&newData.detail.points.total>0){
            data.add(TreasureBoxListBean(0,newData.detail.points.ico,"野豆",newData.detail.points.total,0,isNew = true,isAdd = false))
            index=1
            addIndex=1
        }else if (localData.detail.points.total>0&&newData.detail.points.total>0){
            data.add(TreasureBoxListBean(0,newData.detail.points.ico,"野豆",localData.detail.points.total+newData.detail.points.total,0,isNew = false,isAdd = true))
            addIndex=1
        }else if (localData.detail.points.total>0&&newData.detail.points.total==0){
            data.add(TreasureBoxListBean(0,newData.detail.points.ico,"野豆",localData.detail.points.total,0,isNew = false,isAdd = false))
        }
        // Each good thing in the batch starts as a new row whose count is only the new amount; the
        // loop below adds the stored amount.
        newData.detail.goodThings.forEach {
            index++
            data.add(TreasureBoxListBean(it.localId,it.ico, "${it.goodThingName}(${it.goodThingSerial}号)",it.total,index,isNew = true))
        }
        // Rows that already exist in localData become added rows. Example: stored id 7 with total
        // 2 and new id 7 with total 1 give a row with num 3, isNew false, and addPosition equal to
        // the current addIndex, which then increments.
        data.forEachIndexed { i, bean ->
            localData.detail.goodThings.forEach { itGoodThings->
                if (bean.id==itGoodThings.localId){
                    data[i].isNew=false
                    data[i].isAdd=true
                    data[i].num+=itGoodThings.total
                    data[i].addPosition=addIndex
                    addIndex++
                }
            }
        }

        // The ids collected here let stored good things that are missing from this batch still be
        // listed, with their old totals and not marked new.
        val localDataIds= mutableListOf<Int>()
        data.forEach {
            localDataIds.add(it.id)
        }
        localData.detail.goodThings.forEach {
            if (!localDataIds.contains(it.localId)){
                data.add(TreasureBoxListBean(it.localId,it.ico, "${it.goodThingName}(${it.goodThingSerial}号)",it.total,index,isNew = false))
            }
        }

        // localData is merged only after data is built. Merging it first would make the rows above
        // count the new amounts twice.
        localData.detail.points.ico=newData.detail.points.ico
        localData.detail.points.total+=newData.detail.points.total
        // map records the stored ids that this batch matched, so the loop below appends only the
        // unmatched new good things.
        val map=HashMap<Int,GoodThingsDetail>()
        //已有的宝箱数量更新
        localData.detail.goodThings.forEach {localData->
            for (item in newData.detail.goodThings) {
                if (item.localId==localData.localId){
                    localData.total+=item.total//添加已有宝箱数量
                    map[localData.localId]=localData
                    break
                }
            }
        }

        newData.detail.goodThings.forEach {
            if (!map.containsKey(it.localId)){//新增不叠加的宝箱
                // The batch's own item object is stored, so later merges change its total in
                // place.
                localData.detail.goodThings.add(it)
            }
        }
    }

    /**
     * Sums num across all rows, the points row included. Example: points 8 plus good things of 3
     * and 1 give 11.
     */
    val getBoxNum: Int
        get() {
            var num=0
            data.forEach {
                num+= it.num
            }
            return num
        }

    /**
     * Returns the data list itself and not a copy, so a caller that changes it changes the rows
     * that setNewBoxData rebuilds.
     */
    fun getBoxList(): ArrayList<TreasureBoxListBean>{
        return data
    }

    init {
        PopupWindowCompat.setWindowLayoutType(this, 1400)
        contentView = viewBinding.root
        isFocusable = true
        isOutsideTouchable = true
        // With clipping off, the full-height window can reach the screen edges that the immersive
        // flags set in show expose.
        this.isClippingEnabled = false
        width = context.resources.getDimensionPixelSize(R.dimen.dp_225)
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        update()

        viewBinding.rvGetTreasureReward.adapter=adapter
        // When the rain animation ends, the popup closes, and that close fires the dismiss
        // listener below.
        viewBinding.viewRain.setFinishListener {

            dismiss()

        }
        setOnDismissListener {
            PopupWindowUtils.hideAlpha(context)
        }

    }

    fun setLeftTime(leftTime: Int) {
        viewBinding.tvPrizeCountDown.text = CommonUtil.stringForTime(leftTime)
        // This is read before any change, so a countdown tick never shows the prize box over a
        // reward that is being displayed.
        val isOpenBox = viewBinding.groupGetReward.visibility == View.VISIBLE
        if (leftTime < 0) {
            isNoMoreNext = true
            viewBinding.layoutPrizeBox?.visibility = View.GONE
        } else {
            isNoMoreNext = false
            if (!isOpenBox) {
                viewBinding.layoutPrizeBox?.visibility = View.VISIBLE
            }
        }
    }

    fun setOpenBox() {

    }

    /**
     * Hides the countdown layout, starts the fireworks rain, and scales the box and its light glow
     * up from nothing in 165 ms.
     */
    private fun getRewardAnimation(binding: DialogVideoGetBoxBinding) {
        binding.groupGetReward?.visibility = View.VISIBLE
        binding.layoutPrizeBox?.visibility = View.GONE
        binding.viewRain.setItemListBitmap(
            list,
            true
        )
        // pivot at a quarter of the unconstrained measured size
        binding.ivBoxShow.measure(0, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // Example: a measured width of 200 px puts the horizontal pivot at 50 px from the view's
        // left edge.
        val showPivotX = binding.ivBoxShow.measuredWidth / 4f
        binding.ivBoxShow.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0)
        val showPivotY = binding.ivBoxShow.measuredHeight / 4f
        binding.ivBoxShow.startAnimation(
            ScaleAnimation(
                0f,
                1f,
                0f,
                1f,
                showPivotX,
                showPivotY
            ).apply {
                duration = 165
            })
        binding.ivBoxLight.measure(0, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val lightPivotX = binding.ivBoxLight.measuredWidth / 4f
        binding.ivBoxLight.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0)
        val lightPivotY = binding.ivBoxLight.measuredHeight / 4f
        // Besides growing in with the box and fading in over the same 165 ms, the light turns from
        // 0 to 30 degrees every 990 ms and pulses its alpha. The fade from 1 to 0.6 waits 495 ms
        // and lasts 495 ms, so it ends at the same 990 ms mark as one turn.
        binding.ivBoxLight.startAnimation(AnimationSet(true).apply {
            addAnimation(
                ScaleAnimation(
                    0f,
                    1f,
                    0f,
                    1f,
                    lightPivotX,
                    lightPivotY
                ).apply {
                    duration = 165
                }
            )
            addAnimation(
                AlphaAnimation(
                    0f,
                    1f
                ).apply {
                    duration = 165
                }
            )
            interpolator = LinearInterpolator()
            addAnimation(
                RotateAnimation(
                    0f,
                    30f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                ).apply {
                    duration = 990
                    interpolator = LinearInterpolator()
                    repeatCount = Animation.INFINITE
                }
            )
            addAnimation(
                AlphaAnimation(
                    1f,
                    0.6f
                ).apply {
                    duration = 495
                    startOffset = 495
                    fillAfter = true
                    interpolator = LinearInterpolator()
                    repeatCount = Animation.INFINITE
                }
            )
            addAnimation(
                AlphaAnimation(
                    0.6f,
                    1f
                ).apply {
                    duration = 990
                    fillAfter = true
                    interpolator = LinearInterpolator()
                    repeatCount = Animation.INFINITE
                }
            )
        })
    }

    companion object {
        const val MSG_WHAT_RANDOM_TEXT = 1
    }
    /**
     * Because this is declared after init, it is assigned only once construction reaches this
     * line. show can read it, but inside init it would still be 0.
     */
    private val FULL_SCREEN_FLAG =
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
}
