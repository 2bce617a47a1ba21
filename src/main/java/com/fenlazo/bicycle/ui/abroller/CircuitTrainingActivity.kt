/*
 * Shows the user's circuit training list, loaded through ApiManager.getAbdominalWheel, and lets
 * the user open, edit, delete or create entries. When a row is clicked for its popup, the adapter
 * stores that row's index in pos and opens the edit popup. The popup's edit and delete actions
 * both read data[pos], and delete asks for confirmation in a dialog before calling the server. The
 * whole list is reloaded on start and whenever a CircuitTrainingChange event arrives on RxBus.
 */
package com.fenlazo.bicycle.ui.abroller

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.fenlazo.bicycle.adapter.CircuitTrainingListAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.CircuitEditPopWindow
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.CircuitTrainingListResp
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.CircuitTrainingChange
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import io.reactivex.android.schedulers.AndroidSchedulers
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityCircuitTrainingBinding

class CircuitTrainingActivity : BaseActivity() {

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    /**
     * Row index shared by the adapter callback, the popup and the delete dialog. The popup click
     * must set it before either action reads data[pos].
     */
    var pos = 0
    val data = arrayListOf<CircuitTrainingListResp>()
    private val adapter by lazy {
        CircuitTrainingListAdapter(this, data, { v, position ->
            pos = position
            editPopWindow.show(v)
        }, { v, position ->
            CircuitTrainingDetailActivity.startActivity(this, data[position])
        })
    }
    val editPopWindow by lazy {
        CircuitEditPopWindow(this, onEditClickListener = {
            CreateOrEditCircuitTrainingActivity.startActivity(
                this,
                data[pos]
            )
        }, onDeleteClickListener = {
            deleteDialog.show()
        }, 0)
    }
    val deleteDialog by lazy {
        CommonDialog.Builder(getActivity())
            .setMessage("删除后将无法找回，是否删除？")
            .setButtonText("确认删除", "我再想想")
            .setCanceledOnTouchOutside(false)
            .setOnClickListener({ dialog, Positive ->   //操作两个按钮的点击事件
                if (Positive) {
                    removeAdapter(pos)
                }
            }).create()
    }
    private val binding by lazy { ActivityCircuitTrainingBinding.inflate(LayoutInflater.from(getActivity())) }
    override fun initViews() {
        registerInBus(
            RxBus.rxBus.ofType(CircuitTrainingChange::class.java),
            {
                // Any exception thrown while starting the refetch is caught and dropped here.
                try {
                    getData()
                } catch (e: Exception) {}
            },
            AndroidSchedulers.mainThread(), this, this
        )
        binding.rvContent.adapter = adapter
        getData()
        binding.btnCreate.setOnClickListener {
            // Creation is refused once the loaded list holds 20 or more entries. For example, 20
            // items show the toast, while 19 open the editor with an empty
            // CircuitTrainingListResp.
            if (data.size >= 20) {
                ToastUtils.showShortToast(this,getString(R.string.create_toomuch_toast))
            } else {
                CreateOrEditCircuitTrainingActivity.startActivity(
                    this,
                    CircuitTrainingListResp()
                )
            }
        }
    }

    private fun getData() {
        ApiManager.getInstance().getAbdominalWheel({
            // A successful load replaces the list instead of appending, so repeated reloads do not
            // duplicate rows. Errors are ignored and the previous rows stay visible.
            data.clear()
            data.addAll(it.items)
            adapter.notifyDataSetChanged()
        }, { errorType, msg -> }, this)

    }

    private fun removeAdapter(pos: Int) {
        // The row is removed locally only in the success callback. A failed delete leaves data
        // unchanged and only shows a toast.
        ApiManager.getInstance().deleteAdbominalWheel(data[pos].id,{
            data.removeAt(pos)
            adapter.notifyDataSetChanged()
            ToastUtils.showShortToast(this,resources.getString(R.string.success_del))
        },{errorType, msg ->
            ToastUtils.showShortToast(this,resources.getString(R.string.fail_del))
        },this)

    }

    companion object {
        /**
         * Launches this screen from the given activity with no extras.
         */
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, CircuitTrainingActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
