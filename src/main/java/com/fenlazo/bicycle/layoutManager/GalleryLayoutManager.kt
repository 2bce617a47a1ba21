package com.fenlazo.bicycle.layoutManager

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A gallery: a list that keeps one item in the middle. The first and last items can reach the
 * middle too (the list is padded by half of the free space), a fling stops with an item centred,
 * and the centred item is reported as selected. An [ItemTransformer] can restyle each item by how
 * far it is from the middle.
 *
 * @param orientation [HORIZONTAL] (0) or [VERTICAL] (1).
 */
class GalleryLayoutManager(orientation: Int) : LinearLayoutManager(null, orientation, false) {

    /**
     * Called for each item after every layout and scroll. [fraction] is the distance of the item's
     * centre from the middle of the list, in item sizes: 0 in the middle, -1 one item before it, 1
     * one item after it (clamped to -1..1).
     */
    fun interface ItemTransformer {
        fun transformItem(layoutManager: GalleryLayoutManager, item: View?, fraction: Float)
    }

    fun interface OnItemSelectedListener {
        fun onItemSelected(recyclerView: RecyclerView, item: View, position: Int)
    }

    private var recyclerView: RecyclerView? = null
    private var itemTransformer: ItemTransformer? = null
    private var onItemSelectedListener: OnItemSelectedListener? = null
    private val snapHelper = LinearSnapHelper()
    private var initialPosition = 0
    private var isFirstLayout = true

    /**
     * The adapter position of the centred item.
     */
    var curSelectedPosition = -1
        private set

    fun setItemTransformer(itemTransformer: ItemTransformer) {
        this.itemTransformer = itemTransformer
    }

    fun setOnItemSelectedListener(onItemSelectedListener: OnItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener
    }

    /**
     * Makes this the layout manager of [recyclerView] and opens the gallery on [selectedPosition].
     */
    fun attach(recyclerView: RecyclerView, selectedPosition: Int = 0) {
        this.recyclerView = recyclerView
        initialPosition = selectedPosition.coerceAtLeast(0)
        isFirstLayout = true
        recyclerView.clipToPadding = false
        recyclerView.layoutManager = this
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    dispatchSelected()
                }
            }
        })
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        val rv = recyclerView ?: return
        if (childCount == 0) return
        // Padding of half the free space lets the first and last items reach the middle.
        val first = getChildAt(0) ?: return
        if (orientation == HORIZONTAL) {
            val pad = ((rv.width - first.width) / 2).coerceAtLeast(0)
            if (pad != rv.paddingLeft || pad != rv.paddingRight) {
                rv.post { rv.setPadding(pad, rv.paddingTop, pad, rv.paddingBottom) }
                return
            }
        } else {
            val pad = ((rv.height - first.height) / 2).coerceAtLeast(0)
            if (pad != rv.paddingTop || pad != rv.paddingBottom) {
                rv.post { rv.setPadding(rv.paddingLeft, pad, rv.paddingRight, pad) }
                return
            }
        }
        if (isFirstLayout) {
            isFirstLayout = false
            if (initialPosition in 0 until itemCount) {
                rv.post {
                    scrollToPositionWithOffset(initialPosition, 0)
                    rv.post { dispatchSelected() }
                }
            }
        }
        transformChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        transformChildren()
        return scrolled
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        transformChildren()
        return scrolled
    }

    private fun transformChildren() {
        val transformer = itemTransformer ?: return
        val center = centerOfList()
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val size = if (orientation == HORIZONTAL) child.width else child.height
            if (size == 0) continue
            val fraction = ((centerOf(child) - center) / size).coerceIn(-1f, 1f)
            transformer.transformItem(this, child, fraction)
        }
    }

    private fun centerOfList(): Float {
        return if (orientation == HORIZONTAL) {
            paddingLeft + (width - paddingLeft - paddingRight) / 2f
        } else {
            paddingTop + (height - paddingTop - paddingBottom) / 2f
        }
    }

    private fun centerOf(child: View): Float {
        return if (orientation == HORIZONTAL) {
            (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
        } else {
            (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
        }
    }

    /**
     * Reports the item nearest the middle when it differs from the one reported before.
     */
    private fun dispatchSelected() {
        val rv = recyclerView ?: return
        val center = centerOfList()
        var nearest: View? = null
        var nearestDistance = Float.MAX_VALUE
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val distance = abs(centerOf(child) - center)
            if (distance < nearestDistance) {
                nearestDistance = distance
                nearest = child
            }
        }
        val item = nearest ?: return
        val position = getPosition(item)
        if (position != curSelectedPosition) {
            curSelectedPosition = position
            onItemSelectedListener?.onItemSelected(rv, item, position)
        }
    }
}
