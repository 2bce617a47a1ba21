package com.fenlazo.bicycle.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import lorlavex.yesoulmobile.databinding.ItemPlanQaBinding

/**
 * One answer card of the plan questionnaire: a title and a tip, set in the layout with
 * app:qaTitle and app:qaTip (text or string resource). It is clickable and shows as pressed while
 * touched.
 */
class PlanQaItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ItemPlanQaBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        isClickable = true
        binding.tvQaTitle.text = readText(attrs, "qaTitle")
        binding.tvQaTip.text = readText(attrs, "qaTip")
    }

    private fun readText(attrs: AttributeSet?, name: String): CharSequence {
        if (attrs == null) return ""
        val resId = attrs.getAttributeResourceValue(NS_APP, name, 0)
        if (resId != 0) return context.getText(resId)
        return attrs.getAttributeValue(NS_APP, name) ?: ""
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        alpha = if (pressed) 0.7f else 1f
    }

    companion object {
        private const val NS_APP = "http://schemas.android.com/apk/res-auto"
    }
}
