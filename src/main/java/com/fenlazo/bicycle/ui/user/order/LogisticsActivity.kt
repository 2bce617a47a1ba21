/*
 * Shows shipment tracking for one order. startActivity serializes the order to JSON in an Intent
 * extra, and initViews parses it back. initViews then requests logistics by express number,
 * express code and receiver phone while a progress dialog is shown. On success it fills in the
 * carrier name and tracking number, and shows the returned nodes plus one built from the order's
 * creation time through a LogisticsProgressAdapter. On failure it closes the dialog and toasts the
 * message.
 */
package com.fenlazo.bicycle.ui.user.order

import android.content.Context
import android.content.Intent

import androidx.viewbinding.ViewBinding

import com.google.gson.Gson
import com.fenlazo.bicycle.adapter.LogisticsProgressAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.LogisticsNode
import com.fenlazo.support.api.resp.UserOrderResp

import java.text.SimpleDateFormat
import java.util.Date

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityLogisticsBinding

class LogisticsActivity : BaseActivity() {

    private val binding:ActivityLogisticsBinding by lazy{
        ActivityLogisticsBinding.inflate(layoutInflater)
    }

    companion object{
        fun startActivity(context: Context, userOrderResp: UserOrderResp){
            val intent = Intent(context,LogisticsActivity::class.java)
            // The "userOrderResp" key must match the one read in initViews, and Gson must be able
            // to round-trip UserOrderResp.
            intent.putExtra("userOrderResp",Gson().toJson(userOrderResp))
            context.startActivity(intent)
        }
    }

    override fun initViews() {
        // If the extra is absent, no request is made and the screen stays empty.
        intent.getStringExtra("userOrderResp")?.also {
            val userOrderResp = Gson().fromJson(it, UserOrderResp::class.java)
            showProgressDialog("")
            ApiManager.instance.getOrderLogistics(userOrderResp.expressNo,userOrderResp.expressCode,userOrderResp.receiverTel,{
                dismissProgressDialog()
                binding.tvCompany.text = it.expName
                binding.tvNo.text = userOrderResp.expressNo
                val dataList = arrayListOf<LogisticsNode>()
                // The response list is copied so the extra node can be added without changing the
                // response object.
                dataList.addAll(it.list)
                // The order creation time is appended as the last node
                val format = SimpleDateFormat("yyyy-MM-dd  HH:mm:ss")
                val createTime = userOrderResp.createTime
                // Date treats createTime as milliseconds since the epoch.
                val date = format.format(Date(createTime))
                dataList.add(LogisticsNode("已成功下单",date))
                val logisticsAdapter = LogisticsProgressAdapter(context,it.deliveryContent,dataList)
                binding.rvProgress.adapter = logisticsAdapter


            },{ code: String, msg: String ->
                dismissProgressDialog()
                toast(msg)

            },this)
        }
    }

    override fun getViewBinding(): ViewBinding = binding

    override fun getLayoutId(): Int = R.layout.activity_logistics
}
