/*
 * Resizes its own height after the first layout pass, setting it to laid-out height × screen
 * height ÷ the pixel size of R.dimen.dp_812. The post delays this until height holds a measured
 * value.
 */
package com.fenlazo.bicycle.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.fenlazo.support.utils.ScreenUtils
import lorlavex.yesoulmobile.R

class WrapContentFillView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):View(context, attrs, defStyleAttr) {

    init {
        post {
            val params: ViewGroup.LayoutParams = layoutParams
            params.height = ScreenUtils.getScreenHeight(context) * height / (context.resources.getDimensionPixelSize(R.dimen.dp_812))
            layoutParams = params
        }
    }
}
