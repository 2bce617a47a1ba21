/*
 * Shows up to five treasure rewards, each with a count, an icon and a name, and makes every row
 * bob up and down. setData fills the views and then starts an endless reversing TranslateAnimation
 * on the content view. The row's adapter position sets the direction, and the distance and speed
 * are picked at random on each bind.
 */
package com.fenlazo.bicycle.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.bean.TreasureBoxListBean
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import kotlin.random.Random
import lorlavex.yesoulmobile.databinding.ItemVideoTreasureExitBinding

class VideoExitTreasureAdapter(
    private val activity: Activity,
    private val data: ArrayList<TreasureBoxListBean>
) :
    BaseRecyclerAdapter<VideoExitTreasureAdapter.ItemViewHolder>(
            activity,
            false
    ) {

    override fun getAdapterItemCount(): Int {
        // Entries past the fifth are not shown.
        return if (data.size > 5) {
            5
        } else {
            data.size
        }
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            activity,
                ItemVideoTreasureExitBinding.inflate(LayoutInflater.from(activity), parent, false)
        )
    }


    override fun onBindAdapterViewHolder(holder: ItemViewHolder, position: Int) {
        try {
            val data = data[position]
            holder.setData(data)
        } catch (e: Exception) {
        }
    }

    class ItemViewHolder(
        activity: Activity,
        private val viewBinding: ItemVideoTreasureExitBinding
    ) : BaseViewHolder(
            activity,
            viewBinding.root
    ) {

        fun setData(data: TreasureBoxListBean) {

            viewBinding.apply {
                tvNum.text = "x${data.num}"
                ivIcon.loadImage(data.pic)
                tvName.text = data.text


                //动画效果
                val isUpOrDown: Boolean = adapterPosition % 2 != 0

                //随机的动画持续时间,30~44帧
                val endDuration: Long = (30 + Random.nextInt(15)) * 33L

                //留出的误差空间
                val spaceValue = 8 + Random.nextInt(8)

                //控件的Y坐标,x轴不变化
                val location = IntArray(2)
                viewBinding.content.getLocationOnScreen(location)

                val animationY2 = location[1]
                val animationX = location[0].toFloat()
                // X stays at 0, and Y runs from 0 to ±spaceValue relative to the view's own
                // position.
                val translateAnimation = TranslateAnimation(0f, 0f,
                    0f,
                    if (isUpOrDown) {
                        spaceValue
                    } else {
                        -spaceValue
                    }.toFloat()
                )

                translateAnimation.duration = endDuration
                // INFINITE with REVERSE swings the row back and forth without end; each bind
                // starts a new animation on content, which replaces the one started earlier.
                translateAnimation.repeatCount = Animation.INFINITE
                translateAnimation.repeatMode = Animation.REVERSE
                viewBinding.content.startAnimation(translateAnimation)
            }
        }
    }
}
