/*
 * Opens goods detail for a clicked coin-mall product, passing its productId and the owner's
 * totalPoint.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import com.fenlazo.bicycle.ui.shop.GoodsDetailActivity
import com.fenlazo.support.api.resp.CoinProductResp

/** 野豆商城商品点击，进入商品详情 */
internal class UserCoinMallItemClickHandler(private val owner: UserCoinActivity) : (CoinProductResp, Int) -> Unit {
    override fun invoke(item: CoinProductResp, position: Int) {
        try {
            // Exceptions from the cast or the launch are swallowed.
            GoodsDetailActivity.startActivity(owner.activity as Activity, item.productId, owner.totalPoint)
        } catch (e: Exception) {}
    }
}
