/*
 * Shows a list of reward items as rows, each with an icon, a label, a count badge and a highlight
 * behind the badge, and animates them when the list is in dialog mode. The adapter hands each item
 * and the dialog flag to its ViewHolder, and ties an attach-state listener to every row so leaving
 * the window resets it. In the ViewHolder, setData builds a chain of animations in which each end
 * starts the next: highlight slides in, highlight fades, badge grows while its number rolls at
 * random, then the real count is set and the badge shrinks. The handler is shared between setData
 * and clearAnimation, so clearing it stops the rolling number.
 */
package com.fenlazo.bicycle.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.bean.TreasureBoxListBean
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import kotlin.random.Random
import lorlavex.yesoulmobile.databinding.ItemTreasureBoxBinding

class TreasureRewardAdapter(val context: Activity, val data: ArrayList<TreasureBoxListBean>) :
    BaseRecyclerAdapter<TreasureRewardAdapter.ViewHolder>(context, false) {

    /**
     * 是否为弹窗展示
     */
    var isOpenDialog = true

    override fun getAdapterItemCount(): Int {
        return data.size
    }

    override fun onCreateAdapterViewHolder(parent: ViewGroup, viewType: Int): TreasureRewardAdapter.ViewHolder {
        val itemViewBinding =
            ItemTreasureBoxBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(context, itemViewBinding)
    }

    override fun onBindAdapterViewHolder(holder: TreasureRewardAdapter.ViewHolder, pos: Int) {
        // Binding starts this row's animations before the old detach listener is swapped out.
        holder.setData(data[pos], isOpenDialog)

        // 离开窗口时清除动画
        if (holder.itemView.tag != null) {
            // The previous listener is kept in the view's tag so that a recycled row drops it
            // here; without this, every bind would add one more listener to the same view.
            holder.itemView.removeOnAttachStateChangeListener(holder.itemView.tag as View.OnAttachStateChangeListener?)
        }
        val changeListener = object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                // The item is taken from the list as it stands when the row detaches, at the
                // position it had when bound.
                holder.clearAnimation(data[pos])
            }

            override fun onViewAttachedToWindow(v: View) {
            }
        }
        holder.itemView.addOnAttachStateChangeListener(changeListener)
        holder.itemView.tag = changeListener
    }

    class ViewHolder(private val context: Activity, private val viewBinding: ItemTreasureBoxBinding) : BaseViewHolder(context, viewBinding.root) {

        /**
         * 图标和文字动画的延时，按条目位置递增
         */
        var ivAndTvOffsetTime = 0L
        /**
         * 330 ms is the base unit every delay and length in setData is built from.
         */
        private val duration = 330L

        @SuppressLint("SetTextI18n")
        fun clearAnimation(data: TreasureBoxListBean) {
            viewBinding.tvTreasureBox.clearAnimation()
            viewBinding.ivTreasureBox.clearAnimation()
            viewBinding.layoutTreasureBoxNum.clearAnimation()
            viewBinding.layoutTreasureBoxNum?.visibility = View.VISIBLE
            viewBinding.ivTreasureBoxBg.clearAnimation()
            viewBinding.ivTreasureBoxBg?.visibility = View.GONE
            handler.removeCallbacksAndMessages(null)
            viewBinding.tvTreasureBoxNum.text = "${data.num}"
        }

        /**
         * 图标和文字动画 - X轴动画
         * @param type 类型
         * @param fromXValue 动画开始的位置
         * @param toXValue 动画结束的位置
         * @param fromYValue 动画开始的位置
         * @param toYValue 动画结束的位置
         */
        private fun showAnimation(
            type: Int,
            fromXValue: Float,
            toXValue: Float,
            fromYValue: Float = 0F,
            toYValue: Float = 0F
        ): TranslateAnimation {
            // The same coordinate type is used for all four values, so callers pass ABSOLUTE to
            // move in pixels.
            return TranslateAnimation(
                type,
                fromXValue,
                type,
                toXValue,
                type,
                fromYValue,
                type,
                toYValue
            )
        }

        /**
         * 变大动画
         */
        private fun toBigAnimation(
            view: View,
            duration: Long,
            isBig: Boolean = true
        ): ScaleAnimation {
            // Growing scales from 1x to 2x and shrinking from 2x back to 1x, on both axes alike.
            val fromXscale = if (isBig) 1.0f else 2.0f
            val toXscale = if (isBig) 2.0f else 1.0f
            val fromYscale = if (isBig) 1.0f else 2.0f
            val toYscale = if (isBig) 2.0f else 1.0f
            // Both specs measure the view with no size limit, and its measured width and height
            // become the scale pivot in pixels, so it grows and shrinks about its bottom-right
            // corner.
            view.measure(0, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val px = view.measuredWidth.toFloat()
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0)
            val py = view.measuredHeight.toFloat()
            val toBigAnimation =
                ScaleAnimation(fromXscale, toXscale, fromYscale, toYscale, px, py)
            toBigAnimation.duration = duration
            // fillAfter keeps the 2x size on screen after growing, until the shrink animation
            // replaces it.
            toBigAnimation.fillAfter = true
            return toBigAnimation
        }

        /**
         * Runs on the main looper, so callbacks posted here can touch the views.
         */
        val handler = Handler(Looper.getMainLooper())
        @SuppressLint("SetTextI18n")
        fun setData(data: TreasureBoxListBean, isOpenDialog: Boolean) {
            // Each row starts 99 ms after the previous one in dialog mode (position × 3 × 330 /
            // 10), e.g. row 2 waits 198 ms; outside dialog mode there is no delay.
            ivAndTvOffsetTime = if (isOpenDialog) adapterPosition * 3 * duration / 10L else 0
            // Slides in from 100 px to the right while fading in, over 330 ms. One instance is
            // shared by the label, the icon and the badge, so they move together.
            val enterAnimation = AnimationSet(true)
            enterAnimation.addAnimation(
                showAnimation(
                    Animation.ABSOLUTE,
                    100.0f,
                    0.0f
                )
            )
            enterAnimation.addAnimation(AlphaAnimation(0.0f, 1.0f))
            enterAnimation.duration = duration
            enterAnimation.startOffset = ivAndTvOffsetTime

            // The highlight slides in from 450 px and fades in over 165 ms. Both parts wait for
            // the row delay plus 165 ms, e.g. 363 ms for row 2, and fillBefore keeps it
            // transparent while it waits.
            val numAnimation = AnimationSet(true)
            numAnimation.addAnimation(
                showAnimation(
                    Animation.ABSOLUTE,
                    450.0f,
                    0.0f
                ).also { it.duration = duration; it.startOffset = adapterPosition * 3 * duration / 10 + duration / 2 })
            numAnimation.addAnimation(AlphaAnimation(0.0f, 1.0f).also {
                it.duration = duration / 2;it.startOffset = adapterPosition * 3 * duration / 10 + duration / 2;it.fillBefore = true
            })
            // The highlight fade takes as long as its own start delay, e.g. 165 ms for row 0 and
            // 264 ms for row 1, and fillAfter leaves it invisible.
            val numBgHideAnimation = AlphaAnimation(1.0f, 0.0f).also {
                it.duration = adapterPosition * 3 * duration / 10 + duration / 2;it.fillAfter = true
            }
            val numToBigAnimation = toBigAnimation(viewBinding.layoutTreasureBoxNum, duration / 2)
            // The badge grows in 165 ms and shrinks back in 495 ms.
            val numBigToSmallAnimation = toBigAnimation(viewBinding.layoutTreasureBoxNum, duration * 3 / 2, false)


            viewBinding.tvTreasureBox.text = data.text
            viewBinding.ivTreasureBox.loadImage(data.pic)
            if (isOpenDialog) {
                viewBinding.tvTreasureBox.startAnimation(enterAnimation)
                viewBinding.ivTreasureBox.startAnimation(enterAnimation)
                // A new item starts with its badge hidden, and the badge appears only when it
                // grows later in the chain.
                if (data.isNew) {
                    viewBinding.layoutTreasureBoxNum?.visibility = View.GONE
                } else {
                    viewBinding.layoutTreasureBoxNum?.visibility = View.VISIBLE
                    viewBinding.layoutTreasureBoxNum.startAnimation(enterAnimation)
                }
                // Only items that are neither new nor added show their count at once, because the
                // others get theirs at the end of the rolling number.
                if (!data.isNew && !data.isAdd) {
                    viewBinding.tvTreasureBoxNum.text = "${data.num}"
                }
            }
            // The chain of badge animations starts only here, so items that are neither new nor
            // added just show a static badge.
            if (data.isAdd || data.isNew) {
                viewBinding.ivTreasureBoxBg.startAnimation(numAnimation)
                viewBinding.ivTreasureBoxBg?.visibility = View.VISIBLE
            } else {
                viewBinding.ivTreasureBoxBg?.visibility = View.GONE
            }

            numAnimation.setAnimationListener(object : AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    viewBinding.ivTreasureBoxBg.startAnimation(numBgHideAnimation)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            numBgHideAnimation.setAnimationListener(object : AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    viewBinding.layoutTreasureBoxNum.startAnimation(numToBigAnimation)
                    viewBinding.ivTreasureBoxBg?.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })

            // The Runnable writes a random number and then posts itself on the main handler every
            // 33 ms, so after its first run on this thread it keeps running on the main thread
            // until the handler is cleared. The bound is twice the digit count, e.g. a count of 25
            // gives values 0 to 3.
            val thread = Thread(object : Runnable {

                override fun run() {
                    context.runOnUiThread {
                        viewBinding.tvTreasureBoxNum.text =
                            "${Random.nextInt("${data.num}".length * 2)}"
                    }
                    handler.postDelayed(this, 33)
                }
            })
            numToBigAnimation.setAnimationListener(object : AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // Starts the rolling number as the badge begins to grow. A new item that was
                    // not added shows "0" while the badge becomes visible.
                    thread.start()
                    if (!data.isAdd && data.isNew) {
                        viewBinding.tvTreasureBoxNum.text = "0"
                    }
                    viewBinding.layoutTreasureBoxNum?.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {
                    // Removing the handler's callbacks stops the rolling before the real count is
                    // written; the badge then shrinks back to its normal size.
                    handler.removeCallbacksAndMessages(null)
                    viewBinding.tvTreasureBoxNum.text = "${data.num}"
                    viewBinding.layoutTreasureBoxNum.startAnimation(numBigToSmallAnimation)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
    }

    fun setIsOpenDialog(isDialog: Boolean) {
        // Rebinds every row, so the row delays and animations are rebuilt for the new mode.
        isOpenDialog = isDialog
        notifyDataSetChanged()
    }
}
