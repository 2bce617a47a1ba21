// Stand-in for the unserved com.lzf.easyfloat library: when a float window shows.
package com.lzf.easyfloat.enums

/** When a float shows: only over the current activity, or all the time (a system overlay). */
enum class ShowPattern {
    CURRENT_ACTIVITY, ALL_TIME
}
