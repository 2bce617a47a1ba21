/*
 * Shows a bottom-sheet product picker in which the user chooses one value per attribute group,
 * sets a quantity and goes on to order confirmation. Taps from ChooseGoodAdapter update the `map`
 * of chosen values and the `status` flags on `data.attributes`. The flags mean 0 free, 1 chosen
 * and 2 out of stock. Once every group has a value, the matching Sku fills `sku`, the price, the
 * stock and `amountLimit`, and these feed the quantity buttons and the buy checks in onClick. The
 * adapter reads the same `data` objects, so each change ends with notifyDataChange.
 */
package com.fenlazo.bicycle.dialog

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.fenlazo.bicycle.adapter.ChooseGoodAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.extensions.getShowPrice
import com.fenlazo.bicycle.layoutManager.CustomLinearLayoutManager
import com.fenlazo.bicycle.ui.shop.ConfirmOrderActivity
import com.fenlazo.support.api.resp.ProductDetailResp
import com.fenlazo.support.api.resp.Sku
import com.fenlazo.support.api.resp.SkuAttributes
import com.youth.banner.util.LogUtils
import java.text.SimpleDateFormat
import java.util.HashMap
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ShopDialogBinding

class GoodsDetailDialog(
    val activity: Activity,
    val data: ProductDetailResp,
    val userCoin: Double
) : AppCompatDialog(
    activity,
    R.style.goodDetailStyle
), View.OnClickListener {

    /**
     * Assigned in onCreate, so setPrice, the adapter callback and onClick can only run after the
     * dialog has been shown once.
     */
    lateinit var viewBinding: ShopDialogBinding

    /**
     * Maps a chosen valueId to its value, with at most one entry per attribute group; map.size ==
     * data.attributes.size means the selection is complete.
     */
    var map = HashMap<Int, SkuAttributes>()
    /**
     * Upper bound for num; it stays 99 until a full selection copies the matched Sku's
     * amountLimit.
     */
    var amountLimit = 99
    /**
     * Holds the Sku matched by the last complete selection; the empty default is what the buy
     * checks see if no match was found.
     */
    var sku: Sku = Sku()
    val adapter by lazy {
        // Callback arguments: pos is the value index inside the group and poss is the group index,
        // so data.attributes[poss].values[pos] is the tapped value.
        ChooseGoodAdapter(activity, data) { v: View, pos: Int, poss: Int ->
            var chooseSkuAttributesValues: SkuAttributes? = null
            LogUtils.d("ChooseGoodAdapter+$v，pos+$pos,poss+$poss")
            val serviceResponse = data.attributes[poss].values[pos]

            // Tapping a value that is already chosen deselects it. The other groups' values that
            // are not chosen go back to 0, which also clears their out-of-stock marks.
            if (serviceResponse == map.get(serviceResponse.valueId)) {
                map.remove(serviceResponse.valueId)
                setAttributesStatus(serviceResponse.valueId, 0)
                data.attributes.forEach {
                    if (it.keyId != serviceResponse.keyId) {
                        it.values.forEach { sku ->
                            if (sku.status != 1) {
                                sku.status = 0
                            }
                        }
                    }
                }
            } else {
                // A new choice first clears its own group, both flags and map entries, so each
                // group keeps a single selection.
                clearCheckStatusForSomeLv(data.attributes[poss].keyId, serviceResponse.valueId)
                map[serviceResponse.valueId] = serviceResponse
                setAttributesStatus(serviceResponse.valueId, 1)
                // If this choice completes the selection, one other group is taken out again and
                // remembered: the last group, or the first when the tap was in the last group. The
                // stock pass below can then decide whether it may stay.
                if (poss != data.attributes.size - 1 && map.size == data.attributes.size) {
                    data.attributes[data.attributes.lastIndex].values.forEach {
                        if (map.get(it.valueId) != null) {
                            chooseSkuAttributesValues = it
                            map.remove(it.valueId)
                        }
                        it.status = 0

                    }
                } else if (poss == data.attributes.size - 1 && map.size == data.attributes.size) {
                    data.attributes[0].values.forEach {
                        if (map.get(it.valueId) != null) {
                            chooseSkuAttributesValues = it
                            map.remove(it.valueId)
                        }
                        it.status = 0

                    }
                }
            }
            // With one group open, every Sku that matches the selection in all but one attribute
            // marks its remaining value 0 or 2 by inventory. Example with colour and size:
            // choosing Red marks each size by its Red stock. Choosing L then removes Red, marks
            // the colours by their L stock, and puts Red back only if Red-L has inventory > 0.
            if (map.size == data.attributes.size - 1) {
                data.skuList.forEach {
                    // Counts how many of this Sku's attribute values are currently selected.
                    var matchCount = 0
                    it.skuAttributes.forEach { a ->
                        map.forEach { entry ->
                            if (entry.key == a.valueId) {
                                matchCount++
                            }
                        }
                    }
                    if (matchCount == it.skuAttributes.size - 1) {
                        it.skuAttributes.forEach { a ->
                            if (map.get(a.valueId) == null) {
                                setAttributesStatus(
                                    a.valueId,
                                    if (it.inventory > 0) 0 else 2
                                )
                            }
                            // Restores the value set aside above only when it belongs to an
                            // in-stock Sku that fits the other choices.
                            if (chooseSkuAttributesValues != null && chooseSkuAttributesValues?.valueId == a.valueId && it.inventory > 0) {
                                map[chooseSkuAttributesValues!!.valueId] = chooseSkuAttributesValues!!
                                setAttributesStatus(chooseSkuAttributesValues!!.valueId, 1)
                            }
                        }
                    }
                }
            }
            // Finds the Sku whose every attribute value is selected; it becomes `sku` and drives
            // the price, stock, limit and image.
            if (map.size == data.attributes.size) {
                data.skuList.forEach {
                    var matchCount = true
                    it.skuAttributes.forEach { attr ->
                        if (map.get(attr.valueId) == null) {
                            matchCount = false
                        }
                    }
                    if (matchCount) {
                        sku = it
                        setPrice(it.salePrice, it.pointPrice) //售价
                        viewBinding.tvRemain.text = "剩余: ${it.inventory}件"
                        amountLimit = it.amountLimit
                        viewBinding.ivGoods.loadImage(it.skuPics)
                    }
                }
            }
            // Builds the summary text: "选择" followed by each group name and a space, or "已选择 "
            // followed by key:value; pairs.
            var str = if (map.size == 0) {
                var atLabelTxt = "选择"
                data.attributes.forEach { atr ->
                    atLabelTxt += "${atr.keyName} "
                }
                atLabelTxt
            } else {
                var atLabelTxt = "已选择 "
                data.attributes.forEach { atr ->
                    atr.values.forEach { da ->
                        if (map.get(da.valueId) != null)
                            atLabelTxt += "${atr.keyName}:${da.valueName};"
                    }
                }
                atLabelTxt
            }
            // Drops the final character, the trailing space or semicolon that the loops above
            // leave behind.
            viewBinding.content.text = str.substring(0, str.length - 1)
            notifyDataChange()
        }
    }

    /**
     * Redraws every row so the adapter shows the changed status flags.
     */
    fun notifyDataChange() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Sets the status on every value whose valueId equals id, in any group.
     */
    fun setAttributesStatus(id: Int, status: Int) {
        data.attributes.forEach { atr ->
            atr.values.forEach { da ->
                if (id == da.valueId) {
                    da.status = status
                }
            }
        }
    }

    /**
     * Within the group keyId, marks valueId as 1 and resets the rest to 0 while keeping
     * out-of-stock (2) marks. It also removes all of that group's values from the map, including
     * valueId, so the caller must re-add it.
     */
    fun clearCheckStatusForSomeLv(keyId: Int, valueId: Int) {
        data.attributes.forEach { atr ->
            if (atr.keyId == keyId) {
                atr.values.forEach { da ->
                    if (da.valueId != valueId) {
                        if (da.status != 2) {
                            da.status = 0
                        }
                    } else {
                        da.status = 1
                    }
                    if (map.get(da.valueId) != null) {
                        map.remove(da.valueId)
                    }
                }
            }
        }
    }

    /**
     * Dialog.onCreate runs only once, on the first show, so these resets do not run again after
     * close calls hide().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ShopDialogBinding.inflate(LayoutInflater.from(activity))
        setContentView(viewBinding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true) //设置窗口可以通过外部关闭
        // Starts at quantity 1 and clears any status flags left on the shared data objects.
        num = 1
        data.attributes.forEach { atr ->
            atr.values.forEach { da -> da.status = 0 }
        }
        //设置窗口显示的属性，不可省略
        val window = window
        if (null != window) {
            window.setGravity(Gravity.BOTTOM) //根据重力设置对话框对齐
            window.setBackgroundDrawableResource(R.color.transparent) //设置窗口背景
            val attributes = window.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT //设置宽度
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT //设置高度
            window.attributes = attributes
            window.setWindowAnimations(R.style.windowEnterAndExit)
        }
        // A product with any labels is limited to one item, so the quantity buttons and field are
        // disabled.
        isFirstSingle = (data.labels?.size ?: 0) > 0
        if (isFirstSingle) {
            viewBinding.icGoodsAdd.setImageResource(R.mipmap.ic_goods_add_disenable)
            viewBinding.icGoodsRemove.setImageResource(R.mipmap.ic_goods_remove_disenable)
            viewBinding.etGoodNum.isEnabled = false
        }
        viewBinding.apply {
            // specificationType 1 has a single Sku (onClick uses skuList[0]), so the selection
            // summary is hidden.
            if (data.specificationType == 1) {
                diver?.visibility = View.VISIBLE
                content?.visibility = View.GONE
                rlPrice.setPadding(0,activity.resources.getDimension(R.dimen.dp_16).toInt(),0,0)
            }
            rvDetail.layoutManager = CustomLinearLayoutManager(activity)
            rvDetail.adapter = adapter
            etGoodNum.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Keeps num in step with typed input; an entry of 0 is rewritten to "1", and the
                // icons show whether the limits 1 and amountLimit are reached.
                override fun afterTextChanged(s: Editable?) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        num = Integer.parseInt(s.toString())
                        if (num == 0) {
                            etGoodNum.text = Editable.Factory.getInstance().newEditable("1")
                            num = 1
                        }
                        if (num >= amountLimit) {
                            icGoodsAdd.setImageResource(R.mipmap.ic_goods_add_disenable)
                        } else if (num <= 1) {
                            icGoodsRemove.setImageResource(R.mipmap.ic_goods_remove_disenable)
                        } else {
                            icGoodsAdd.setImageResource(R.mipmap.ic_goods_add)
                            icGoodsRemove.setImageResource(R.mipmap.ic_goods_remove)
                        }
                    }
                }
            })
            icGoodsAdd.setOnClickListener(this@GoodsDetailDialog)
            icGoodsRemove.setOnClickListener(this@GoodsDetailDialog)
            close.setOnClickListener(this@GoodsDetailDialog)
            btnBuy.setOnClickListener(this@GoodsDetailDialog)

            // Shows the product-level price until a complete selection replaces it with the Sku's
            // price.
            setPrice(data.salePrice, data.pointPrice)//售价

            tvRemain.text = "剩余: ${data.inventory}件"
            //展示图
            data.productPics.firstOrNull()?.let {
                ivGoods.loadImage(it)
            }
        }
        // Starts the summary without removing a trailing character, unlike the callback.
        var str = "选择"
        data.attributes.forEach { atr ->
            str += "${atr.keyName} "
        }
        viewBinding.content.text = str
    }

    /**
     * Quantity to order; the text watcher, the add and remove buttons and the buy checks all read
     * it.
     */
    var num = 1
    /**
     * Points (coin) and cash are shown together: points alone, points plus cash joined by tvAdd,
     * or cash alone with "0.00" when both are 0.
     */
    fun setPrice(price: Int, coin: Int) {
        viewBinding.apply {
            if (coin > 0) {
                tvCoinPrice?.visibility = View.VISIBLE
                coinUnit?.visibility = View.VISIBLE
                tvCoinPrice.text = coin.toString()
                if (price > 0) {
                    tvPrice?.visibility = View.VISIBLE
                    priceUnit?.visibility = View.VISIBLE
                    tvAdd?.visibility = View.VISIBLE
                    tvPrice.text = getShowPrice(price).toString()
                } else {
                    tvPrice?.visibility = View.GONE
                    ivPriceUnit?.visibility = View.GONE
                    priceUnit?.visibility = View.GONE
                    tvAdd?.visibility = View.GONE
                }
            } else {
                tvAdd?.visibility = View.GONE
                tvCoinPrice?.visibility = View.GONE
                coinUnit?.visibility = View.GONE
                tvPrice?.visibility = View.VISIBLE
                priceUnit?.visibility = View.VISIBLE
                if (price > 0) {
                    tvPrice.text = getShowPrice(price).toString()
                } else {
                    tvPrice.text = "0.00"
                }
            }
        }
    }


    /**
     * Set in onCreate from data.labels; when true, the quantity stays fixed.
     */
    var isFirstSingle = false

    /**
     * Shows a message only when the host is a BaseActivity, and ignores any exception this throws.
     */
    private fun showToast(msg: String) {
        try {
            if (activity is BaseActivity) {
                (activity as BaseActivity).toast(msg)
            }
        } catch (e: Exception) {

        }
    }

    override fun onClick(v: View?) {
        if (v == viewBinding.close) {
            // hide() keeps the dialog and its selection, so showing it again returns to the same
            // state.
            hide()
        } else if (v == viewBinding.icGoodsAdd) {
            // Stops at amountLimit. Writing etGoodNum below also runs the text watcher, which sets
            // num and the icons again.
            if (num >= amountLimit) return
            if (isFirstSingle) return
            num += 1
            if (num > 1) {
                viewBinding.icGoodsRemove.setImageResource(R.mipmap.ic_goods_remove)
            }
            if (num >= amountLimit) {
                viewBinding.icGoodsAdd.setImageResource(R.mipmap.ic_goods_add_disenable)
            }
            viewBinding.etGoodNum.text = Editable.Factory.getInstance().newEditable(num.toString())
        } else if (v == viewBinding.icGoodsRemove) {
            // Stops at 1; otherwise it lowers num and re-enables add once num drops below the
            // limit.
            if (num <= 1)
                return
            if (isFirstSingle) return
            num -= 1
            if (num == 1) {
                viewBinding.icGoodsRemove.setImageResource(R.mipmap.ic_goods_remove_disenable)
            }
            if (num < amountLimit) {
                viewBinding.icGoodsAdd.setImageResource(R.mipmap.ic_goods_add)
            }
            viewBinding.etGoodNum.text = Editable.Factory.getInstance().newEditable(num.toString())
        } else if (v == viewBinding.btnBuy) {
            // Single-Sku products skip attribute checks and order skuList[0]. They check its
            // inventory and that userCoin covers pointPrice × num; with pointPrice 50 and num 3,
            // at least 150 is needed.
            if (data.specificationType == 1 ) {
                val time: String = SimpleDateFormat("MM月dd日").format(data.estimatedDeliveryTime)
                val it:Sku = data.skuList[0]
                when {
                    num > it.inventory -> {
                        showToast("库存不足")
                    }
                    userCoin < it.pointPrice * num -> {
                        showToast("野豆不足")
                    }
                    else -> {
                        // The Sku is changed in place before it is passed on: its name is cleared
                        // and the first product picture is used when it has no image.
                        it.skuName = ""
                        if(TextUtils.isEmpty(it.skuPics)) {
                            it.skuPics = data.productPics[0]
                        }
                        ConfirmOrderActivity.startActivity(
                            activity,
                            it,
                            data.productName,
                            num,
                            data.expressName,
                            data.expressPrice,
                            data.productId,
                            time
                        )
                    }
                }
                return
            }
            var flag = false
            // For an incomplete selection it names the first group with no chosen value. forEach
            // is inline, so the inner return leaves onClick.
            if (map.size != data.attributes.size) {
                data.attributes.forEach { atr ->
                    var flagHasParams = false
                    atr.values.forEach { attr ->
                        if (map.get(attr.valueId) != null) {
                            flagHasParams = true
                        }
                    }
                    if (!flagHasParams) {
                        showToast("请选择${atr.keyName}")
                        return
                    }
                }
                return
            } else {
                // Only the first failing check shows a message, in this order: purchase limit,
                // then stock, then points.
                when {
                    num > amountLimit -> {
                        showToast("超出限购数量")
                        flag = true
                    }
                    num > sku.inventory -> {
                        showToast("库存不足")
                        flag = true
                    }
                    userCoin < sku.pointPrice * num -> {
                        showToast("野豆不足")
                        flag = true
                    }
                }
            }
            if (!flag) {
                // Formats the estimated delivery time as month and day and passes it with the
                // chosen sku and quantity to ConfirmOrderActivity.
                val time: String = SimpleDateFormat("MM月dd日").format(data.estimatedDeliveryTime)
                ConfirmOrderActivity.startActivity(
                    activity,
                    sku,
                    data.productName,
                    num,
                    data.expressName,
                    data.expressPrice,
                    data.productId,
                    time
                )
            }
        }
    }
}
