/*
 * Click listener that passes non-null views to onViewClick unless FastClickUtils.isFastClick()
 * returns true.
 */
package com.fenlazo.bicycle.widget

import android.view.View
import com.fenlazo.support.utils.FastClickUtils

interface LorlavexOnClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        if (v != null && !FastClickUtils.isFastClick()) {
            onViewClick(v)
        }
    }
    fun onViewClick(v: View)
}
