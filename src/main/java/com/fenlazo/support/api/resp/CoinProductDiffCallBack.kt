/*
 * Tells RecyclerView's DiffUtil how two lists of coin products differ, comparing entries by their
 * positions in the old and new lists.
 */
package com.fenlazo.support.api.resp

import androidx.recyclerview.widget.DiffUtil

class CoinProductDiffCallBack(val mOldDatas: ArrayList<CoinProductResp>, val mNewDatas: ArrayList<CoinProductResp>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return mOldDatas?.size ?: 0
    }

    override fun getNewListSize(): Int {
        return mNewDatas?.size?: 0
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // CoinProductResp is a data class, so == compares every constructor property, including
        // list contents, and any changed field marks entries as different items.
        return mOldDatas[oldItemPosition] == mNewDatas[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val beanOld = mOldDatas[oldItemPosition]
        val beanNew = mNewDatas[newItemPosition]
        return beanOld == beanNew
    }
}
