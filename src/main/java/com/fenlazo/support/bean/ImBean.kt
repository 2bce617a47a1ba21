/*
 * Data for an IM entry; courseType defaults to 1, the rest empty or zero.
 */
package com.fenlazo.support.bean

data class ImBean(var content: String = "", var courseId: Int = 0, var offset: Int = 0, var enterType: Int = 0, var courseType: Int = 1) {

}
