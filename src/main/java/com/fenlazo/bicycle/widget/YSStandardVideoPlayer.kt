/*
 * Abstract subclass of the support player's YSStandardVideoPlayer that only forwards context and
 * optional attributes to its constructor.
 */
package com.fenlazo.bicycle.widget

import android.content.Context
import android.util.AttributeSet

abstract class YSStandardVideoPlayer : com.fenlazo.support.player.YSStandardVideoPlayer {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
}
