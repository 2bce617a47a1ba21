// Stand-in for the unserved com.lzf.easyfloat library: the callbacks a float window reports to.
package com.lzf.easyfloat.interfaces

import android.view.View

/** The callbacks of one float; filled in through [Builder] in registerCallback. */
class FloatCallbacks {
    internal var createResult: ((Boolean, String?, View?) -> Unit)? = null

    /** The DSL of registerCallback. */
    inner class Builder {
        /** Told whether the float was created, why not, and its view. */
        fun createResult(action: (Boolean, String?, View?) -> Unit) {
            createResult = action
        }
    }
}
