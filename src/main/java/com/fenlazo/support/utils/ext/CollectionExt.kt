@file:JvmName("CollectionExtKt")

package com.fenlazo.support.utils.ext

import cn.wj.android.common.ext.getCondition

import java.util.ArrayList
import java.util.Collections

/** 是否为空，包括 null */
inline fun <reified T : Collection<*>?> T?.isNullOrEmpty(): Boolean = this == null || isEmpty()

/** 是否不为空，且不为 null */
inline fun <reified T : Collection<*>?> T?.isNotNullAndEmpty(): Boolean = !isNullOrEmpty()

/** 交换元素 */
fun MutableList<*>.swap(fromPosition: Int, toPosition: Int) = Collections.swap(this, fromPosition, toPosition)

/** 强制转换为空 */
fun <T> ArrayList<T>?.orEmpty() = if (this == null) arrayListOf<T>() else this

/** 强制转换为空 */
fun <T> List<T>?.orEmpty() = if (this == null) emptyList<T>() else this

/**
 * 创建新的集合，在当前集合基础上，追加[list]
 * @param list 要增加的数据
 * @param clean 是否清空当前集合，默认 false
 */
fun <T> List<T>?.toNewList(list: List<T>? = emptyList(), clean: Boolean? = false): List<T> {
    // Always builds a new list: neither the receiver nor list is changed, and a null one counts as
    // empty.
    return mutableListOf<T>().apply {
        // For example [1, 2].toNewList([3]) gives [1, 2, 3], and with clean true it gives [3].
        if (clean.getCondition().not()) {
            addAll(this@toNewList.orEmpty())
        }
        addAll(list.orEmpty())
    }
}

/**
 * 创建新的集合，在当前集合基础上，追加[list]
 * @param list 要增加的数据
 * @param clean 是否清空当前集合，默认 false
 */
fun <T> ArrayList<T>?.toNewList(list: List<T>? = emptyList(), clean: Boolean? = false): ArrayList<T> {
    // Same rules as the List version, but the result is a mutable ArrayList.
    return arrayListOf<T>().apply {
        if (clean.getCondition().not()) {
            addAll(this@toNewList.orEmpty())
        }
        addAll(list.orEmpty())
    }
}

/**
 * The checks above called through the class name, as CollectionExt.isNotNullAndEmpty(list).
 */
object CollectionExt {
    /** Whether [collection] is neither null nor empty. */
    @JvmStatic
    fun isNotNullAndEmpty(collection: Collection<*>?): Boolean = collection.isNotNullAndEmpty()
}
