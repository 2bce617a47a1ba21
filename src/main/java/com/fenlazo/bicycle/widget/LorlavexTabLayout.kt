package com.fenlazo.bicycle.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.fenlazo.support.api.resp.TabResp
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * A row of text tabs with a rounded indicator under the selected one. It scrolls sideways when the
 * tabs don't fit. The tabs come from a ViewPager's page titles ([setViewPager]), from a list of
 * titles, or from [setTitles] alone, in which case only the listener hears of a tap.
 */
class LorlavexTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val tabsContainer = LinearLayout(context)
    private var viewPager: ViewPager? = null
    private var titles: List<String>? = null
    private var listener: OnTabSelectListener? = null

    /**
     * The selected tab.
     */
    var currentTab = 0
        private set

    /**
     * Where the indicator is drawn: the selected tab, moved toward the next one while a page is
     * dragged.
     */
    private var currentPositionOffset = 0f
    private val indicatorRect = RectF()
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    var textSelectColor = Color.parseColor("#1A1A1A")
    var textUnselectColor = Color.parseColor("#999999")
    var indicatorColor = Color.parseColor("#1A1A1A")
        set(value) {
            field = value
            indicatorPaint.color = value
            invalidate()
        }
    private val textSizeSelect = 17f
    private val textSizeUnselect = 15f
    private val tabPadding = dp(12f)
    private val indicatorWidth = dp(16f)
    private val indicatorHeight = dp(3f)
    private val indicatorMarginBottom = dp(4f)

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            currentTab = position
            currentPositionOffset = positionOffset
            scrollToCurrentTab()
            invalidate()
        }

        override fun onPageSelected(position: Int) {
            updateTabSelection(position)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    init {
        isFillViewport = true
        setWillNotDraw(false)
        clipChildren = false
        clipToPadding = false
        isHorizontalScrollBarEnabled = false
        indicatorPaint.color = indicatorColor
        addView(tabsContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Tabs for the pages of [viewPager], titled by its adapter's page titles.
     */
    fun setViewPager(viewPager: ViewPager) {
        bindViewPager(viewPager, null)
    }

    /**
     * Tabs for the pages of [viewPager], titled by the names in [tabs].
     */
    fun setViewPager(viewPager: ViewPager, tabs: List<TabResp>) {
        bindViewPager(viewPager, tabs.map { it.name })
    }

    /**
     * Tabs for the pages of [viewPager], titled by [titles].
     */
    fun setViewPager(viewPager: ViewPager, titles: Array<String>) {
        bindViewPager(viewPager, titles.toList())
    }

    /**
     * Tabs without a ViewPager: a tap selects the tab and tells the listener.
     */
    fun setTitles(titles: Array<String>) {
        this.viewPager?.removeOnPageChangeListener(pageChangeListener)
        this.viewPager = null
        this.titles = titles.toList()
        notifyDataSetChanged()
    }

    private fun bindViewPager(viewPager: ViewPager, titles: List<String>?) {
        this.viewPager?.removeOnPageChangeListener(pageChangeListener)
        this.viewPager = viewPager
        this.titles = titles
        viewPager.removeOnPageChangeListener(pageChangeListener)
        viewPager.addOnPageChangeListener(pageChangeListener)
        currentTab = viewPager.currentItem
        notifyDataSetChanged()
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        this.listener = listener
    }

    /**
     * Rebuilds the tabs from the titles or the ViewPager's adapter.
     */
    fun notifyDataSetChanged() {
        tabsContainer.removeAllViews()
        val count = tabCount()
        for (i in 0 until count) {
            val title = titles?.getOrNull(i) ?: viewPager?.adapter?.getPageTitle(i)?.toString() ?: ""
            val tab = TextView(context)
            tab.text = title
            tab.gravity = Gravity.CENTER
            tab.setPadding(tabPadding.toInt(), 0, tabPadding.toInt(), 0)
            tab.setOnClickListener { onTabClick(i) }
            tabsContainer.addView(tab, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        if (currentTab >= count) currentTab = (count - 1).coerceAtLeast(0)
        updateTabStyles()
        invalidate()
    }

    private fun tabCount(): Int = titles?.size ?: viewPager?.adapter?.count ?: 0

    private fun onTabClick(position: Int) {
        if (position == currentTab) {
            listener?.onTabReselect(position)
            return
        }
        val pager = viewPager
        if (pager != null) {
            pager.currentItem = position
        } else {
            updateTabSelection(position)
        }
        listener?.onTabSelect(position)
    }

    /**
     * Selects tab [index]; with a ViewPager, its page too ([smoothScroll] animates the page
     * change).
     */
    fun setCurrentTab(index: Int, smoothScroll: Boolean) {
        val pager = viewPager
        if (pager != null) {
            pager.setCurrentItem(index, smoothScroll)
        }
        updateTabSelection(index)
    }

    private fun updateTabSelection(position: Int) {
        currentTab = position
        currentPositionOffset = 0f
        updateTabStyles()
        scrollToCurrentTab()
        invalidate()
    }

    private fun updateTabStyles() {
        for (i in 0 until tabsContainer.childCount) {
            val tab = tabsContainer.getChildAt(i) as TextView
            val selected = i == currentTab
            tab.setTextColor(if (selected) textSelectColor else textUnselectColor)
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) textSizeSelect else textSizeUnselect)
            tab.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    private fun scrollToCurrentTab() {
        val tab = tabsContainer.getChildAt(currentTab) ?: return
        val offset = (currentPositionOffset * tab.width).toInt()
        // Keeps the selected tab in the middle of the row when the row is wider than the view.
        val target = tab.left + offset - (width - tab.width) / 2
        scrollTo(target.coerceAtLeast(0), 0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tab = tabsContainer.getChildAt(currentTab) ?: return
        var left = tab.left.toFloat()
        var right = tab.right.toFloat()
        val next = tabsContainer.getChildAt(currentTab + 1)
        if (currentPositionOffset > 0f && next != null) {
            left += currentPositionOffset * (next.left - tab.left)
            right += currentPositionOffset * (next.right - tab.right)
        }
        val center = (left + right) / 2f
        val bottom = height - indicatorMarginBottom
        indicatorRect.set(center - indicatorWidth / 2f, bottom - indicatorHeight, center + indicatorWidth / 2f, bottom)
        canvas.drawRoundRect(indicatorRect, indicatorHeight / 2f, indicatorHeight / 2f, indicatorPaint)
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
