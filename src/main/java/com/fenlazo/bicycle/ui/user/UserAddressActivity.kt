/*
 * Shows the user's delivery addresses in a pull-to-refresh list. The list loads from the API when
 * the screen opens and again whenever a UserAddressChangedEvent arrives on the RxBus. Adapter
 * callbacks handle edit and delete. A delete stores the tapped item in selectDelItem, asks for
 * confirmation in a dialog, then calls the API and removes the item locally. When started with the
 * "isSelected" extra, tapping a row returns that address to the caller and closes the screen.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.adapter.UserAddressAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.NewCommonDialog
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.UserDeliveryAddressResp
import com.fenlazo.support.event.UserAddressChangedEvent
import com.fenlazo.support.event.UserAddressSelectedEvent
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.reactivex.registerInBus
import com.fenlazo.support.widget.RecyclerView.RecycleViewLinearDivider
import io.reactivex.android.schedulers.AndroidSchedulers
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserAddressBinding

class UserAddressActivity : BaseActivity() {

    /**
     * Read from the "isSelected" extra in initViews; only the requestCode overload of
     * startActivity sets it, and it gates whether row taps do anything.
     */
    private var isSelectedAddress: Boolean = false
    /**
     * Carries the item chosen for deletion from the delete tap to the dialog confirmation; it is
     * never cleared, so delAddress always acts on the last item picked.
     */
    private var selectDelItem: UserDeliveryAddressResp? = null

    /**
     * Backing list shared with the adapter; it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private val data = ArrayList<UserDeliveryAddressResp>()
    private val adapter: UserAddressAdapter by lazy {
        UserAddressAdapter(activity, data, onItemClickListener = {
            if (isSelectedAddress) {
                try {
                    // The position comes from the adapter; an out-of-range index throws, and the
                    // empty catch drops the tap silently.
                    val item = data[it]
                    val intent = Intent().apply {
                        putExtra("address", item)
                    }
                    // The result, saved id and bus event are all issued before finish, so both the
                    // caller and bus subscribers learn the chosen address.
                    setResult(Activity.RESULT_OK, intent)
                    UserDataManager.manager.saveUserAddress(item.id)
                    RxBus.send(UserAddressSelectedEvent(item))
                    finish()
                } catch (e: Exception) {
                }
            }
        }, onEditClickListener = {
            try {
                val item = data[it]
                UserAddressAddActivity.startActivity(activity, item)
            } catch (e: Exception) {
            }
        }, onDelClickListener = {
            try {
                // Stored before the dialog opens because the dialog's click listener receives no
                // position.
                selectDelItem = data[it]
                delDialog.show()
            } catch (e: Exception) {
            }
        })
    }

    private val delDialog: NewCommonDialog by lazy {
        NewCommonDialog.Builder(activity)
            .setTitle(R.string.del)
            .setMessage("是否删除该地址？")
            .setButtonText(R.string.confirm, R.string.cancle)
            .setOnClickListener { _, confirmed ->
                if (confirmed) {
                    delAddress()
                }
            }
            .create()
    }

    /**
     * Lazy, so the binding is inflated on first use from getViewBinding or initViews rather than
     * at construction.
     */
    private val viewBinding by lazy { ActivityUserAddressBinding.inflate(layoutInflater) }

    companion object {

        @JvmStatic
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, UserAddressActivity::class.java))
        }

        @JvmStatic
        fun startActivity(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, UserAddressActivity::class.java).apply {
                // This extra is what switches the screen into selection mode.
                putExtra("isSelected", true)
            }, requestCode)
        }
    }

    override fun getViewBinding(): ViewBinding = viewBinding

    override fun initViews() {
        isSelectedAddress = intent.getBooleanExtra("isSelected", false)

        viewBinding.btnAdd.setOnClickListener(onClickListener)
        viewBinding.btnAddr.setOnClickListener(onClickListener)

        viewBinding.rvAddress.adapter = adapter
        viewBinding.rvAddress.addItemDecoration(
            RecycleViewLinearDivider(
                activity,
                RecyclerView.VERTICAL,
                R.drawable.divider_margin_left_right_8dp
            )
        )

        viewBinding.smartRefreshLayout.setOnRefreshListener {
            // On success the list is replaced wholesale. For example, 3 returned addresses give
            // hasAddr(true) and 3 rows, while an empty result shows the empty-state view.
            ApiManager.getInstance().getUserDeliveryAddress({
                hasAddr(it.size > 0)
                viewBinding.smartRefreshLayout.finishRefresh()
                data.clear()
                data.addAll(it)
                adapter.notifyDataSetChanged()
            }, { _, _ ->
                hasAddr(false)
                viewBinding.smartRefreshLayout.finishRefresh(false)
            }, activity)
        }
        // Fires the listener above, so the first load takes the same path as a manual pull.
        viewBinding.smartRefreshLayout.autoRefresh()

        // Re-runs the refresh on the main thread each time a UserAddressChangedEvent is posted.
        RxBus.rxBus.ofType(UserAddressChangedEvent::class.java).registerInBus({
            try {
                viewBinding.smartRefreshLayout.autoRefresh()
            } catch (e: Exception) {
            }
        }, AndroidSchedulers.mainThread(), this, this)
    }

    private fun delAddress() {
        selectDelItem?.apply {
            showProgressDialog(R.string.progress_del)
            // Inside apply, this is the selected item, so id and data.remove(this) refer to it;
            // the activity is therefore passed with an explicit label.
            ApiManager.getInstance().delUserDeliveryAddress(id, {
                dismissProgressDialog()
                toast(R.string.success_del)
                data.remove(this)
                adapter.notifyDataSetChanged()
                hasAddr(data.size > 0)
            }, { _, msg ->
                dismissProgressDialog()
                // On failure the list is left unchanged and the server's message is shown.
                showSingleDialog(getString(R.string.fail_del), msg)
            }, this@UserAddressActivity)
        }
    }

    override fun onViewClick(v: View) {
        when (v) {
            viewBinding.btnAdd -> {
                UserAddressAddActivity.startActivity(activity)
            }
            viewBinding.btnAddr -> {
                UserAddressAddActivity.startActivity(activity)
            }
        }
    }

    /**
     * Switches between the list with its bottom button and the no-address layout.
     */
    private fun hasAddr(has: Boolean) {
        if (has) {
            viewBinding.smartRefreshLayout?.visibility = View.VISIBLE
            viewBinding.btnAddr?.visibility = View.VISIBLE
            viewBinding.rlNoAddr?.visibility = View.GONE
        } else {
            viewBinding.smartRefreshLayout?.visibility = View.GONE
            viewBinding.btnAddr?.visibility = View.GONE
            viewBinding.rlNoAddr?.visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        // Back always returns RESULT_CANCELED with userAddressBack set to true, so a caller can
        // tell a back press apart from other results.
        val intent = Intent()
        intent.putExtra("userAddressBack", true)
        setResult(Activity.RESULT_CANCELED, intent)
        super.onBackPressed()
    }
}
