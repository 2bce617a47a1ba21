/*
 * Compound menu row that inflates item_mein_menu into itself and exposes its image, name, tip and
 * new-item marker through view binding. Constructors that receive an AttributeSet read
 * MineMenuLayout styleable values to preset the image, name and tip. The setters and
 * showOrHideMenuHasNew update the same bound views later. The binding is lazy, so inflation
 * happens on first access, whether from initView or a setter.
 */
package com.fenlazo.bicycle.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ItemMeinMenuBinding

class MineMenuLayout : RelativeLayout {

    private val viewBinding: ItemMeinMenuBinding by lazy {
        ItemMeinMenuBinding.bind(inflate(context, R.layout.item_mein_menu, this))
    }

    /**
     * This constructor skips initView, so the row is inflated only when a setter first touches
     * viewBinding.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        attrs?.run {
            // The code reads indices by position: 0 image resource, 1 name, 2 tip, 3 new-item
            // flag.
            val typeArr = context.obtainStyledAttributes(this, R.styleable.MineMenuLayout)
            // -1 means the attribute is absent, and the layout's own image is kept.
            val image = typeArr.getResourceId(0, -1)
            if (image != -1) viewBinding.ivMenuImage.setImageResource(image)
            val hasNew = typeArr.getBoolean(3, false)
            // Only touches the view; visibility is driven by showOrHideMenuHasNew
            if (hasNew) viewBinding.vMenuHasNew.visibility

            val menuName = typeArr.getString(1)
            // A null or empty name or tip leaves the layout's text unchanged.
            if (!menuName.isNullOrEmpty()) viewBinding.tvMenuName.text = menuName

            val menuTip = typeArr.getString(2)
            if (!menuTip.isNullOrEmpty()) viewBinding.tvMenuTip.text = menuTip
            // Recycled only after every read, since a TypedArray cannot be used once recycled.
            typeArr.recycle()
        }
    }

    fun setMenuNameText(name: String) {
        viewBinding.tvMenuName.text = name
    }

    fun setMenuTipText(name: String) {
        viewBinding.tvMenuTip.text = name
    }

    fun showOrHideMenuHasNew(isShow: Boolean) {
        if (isShow) {
            viewBinding.vMenuHasNew?.visibility = View.VISIBLE
        } else {
            // GONE also frees the marker's space in the layout, unlike INVISIBLE.
            viewBinding.vMenuHasNew?.visibility = View.GONE
        }
    }
}
