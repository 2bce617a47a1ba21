// Stand-in for the unserved com.lzf.easyfloat library: where a dragged float window settles.
package com.lzf.easyfloat.enums

/** Where a float goes when a drag ends: where it was let go, or to the right edge. */
enum class SidePattern {
    DEFAULT, RESULT_RIGHT
}
