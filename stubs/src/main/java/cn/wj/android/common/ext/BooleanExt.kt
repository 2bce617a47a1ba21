// Stand-in for the unserved cn.wj.android common library: its Boolean? condition helper.
package cn.wj.android.common.ext

/** True only when the value is true; null counts as false. */
fun Boolean?.getCondition(): Boolean = this == true
