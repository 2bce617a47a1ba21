/*
 * Builds and edits a circuit-training plan: an ordered list of actions shown in a RecyclerView,
 * each with a type (1, 2 or 3) and per-group count, times, rest and intermission values. In edit
 * mode the screen starts from the plan injected by ARouter, and in create mode it starts with one
 * action of type 1. Each row is edited through a bottom-sheet wheel, and the popup window lets a
 * row be replaced or deleted. Replacing, deleting and the dialog callbacks all use the shared row
 * index `pos`, so a row must be tapped first. Saving sends the name and list to `ApiManager`, with
 * an update when editing and an upload when creating.
 */
package com.fenlazo.bicycle.ui.abroller

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.fenlazo.bicycle.adapter.CircuitTrainingCreateOrEditAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.CircuitEditPopWindow
import com.fenlazo.bicycle.widget.LorlavexBootomUnitSheet
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.Actions
import com.fenlazo.support.api.resp.CircuitTraining
import com.fenlazo.support.api.resp.CircuitTrainingListResp
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.utils.KeyBoardUtils
import com.fenlazo.support.widget.RecyclerView.SpaceItemDecoration
import java.util.ArrayList
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityCreateEditCircuitTrainingBinding

/**
 * 创建或编辑循环训练页面
 */
@Route(path = "/course/jfl/circuit/training/edit")
class CreateOrEditCircuitTrainingActivity : BaseActivity() {
    /**
     * Set once in `initViews` when the injected plan already has actions. From then on, `save`
     * calls the update API instead of the upload API.
     */
    private var isEdit: Boolean = false
    /**
     * These three flags hold the on/off state of the three type checkboxes in the add panel.
     * `canClickAddAct` and the insert logic read them.
     */
    private var bLeft: Boolean = false
    private var bRight: Boolean = false
    private var bPositive: Boolean = false
    /**
     * True while the add panel replaces row `pos` instead of appending. It is set by `restModify`
     * and cleared by `resetAdd`.
     */
    private var isModify: Boolean = false
    /**
     * Index of the row whose options popup was opened last. The replace, delete and `restModify`
     * paths all read it, so it must still point at a valid row when they run.
     */
    var pos: Int = 0
    //循环训练数据
    @Autowired(name = "data")
    @JvmField
    var actionData: CircuitTrainingListResp = CircuitTrainingListResp()
    /**
     * The actions list that the adapter shows and that `save` sends. Edits change it in place,
     * followed by a full adapter refresh.
     */
    val data = ArrayList<Actions>()

    /**
     * These lazy lists are the wheel rows for the bottom sheets. Each row's index equals its
     * numeric value, so the selected index can be stored directly.
     */
    private val circuitDefaultData by lazy { createCircuitDefaultData() }
    private val timeDefaultData by lazy { createTimeDefaultData() }
    private val restMinuteDefaultData by lazy { createRestMinuteDefaultData() }
    private val restSecondDefaultData by lazy { createRestSecondDefaultData() }
    private val restTimeDefaultData by lazy { createRestTimeDefaultData() }

    //循环训练动作列表
    private val adapter by lazy {
        // The adapter receives the shared list plus five row callbacks in this order: the options
        // popup, group count, group times, rest and intermission.
        CircuitTrainingCreateOrEditAdapter(this,data,
            { view, position ->
                // 选项点击事件
                pos = position
                // The popup is anchored to the tapped view. `pos` is stored first so that the edit
                // or delete action the popup starts knows which row is meant.
                editPopWindow.showAsDropDown(view, 0, 0, Gravity.RIGHT)
            },
            { _, position ->
                //每组次数点击处理
                changeBottomSheet(getString(R.string.count), data[position].groupCount, -1,circuitDefaultData
                ) { index, _ ->
                    data[position].groupCount = index
                    // The selected wheel index is written as the value itself. For example,
                    // picking the row "7" stores 7, because the rows run from "0" to "10".
                    adapterNotifyDataSetChanged()
                }.show()
            },
            { _, position ->
                //每组推数点击处理
                changeBottomSheet(getString(R.string.time), data[position].groupTimes, -1, timeDefaultData) { index, _ ->
                    data[position].groupTimes = index
                    adapterNotifyDataSetChanged()
                }.show()
            },
            { _, position ->
                //组间休息点击处理
                changeBottomSheet(getString(R.string.rest), data[position].rest, -1, restTimeDefaultData) { index, _ ->
                    data[position].rest = index
                    adapterNotifyDataSetChanged()
                }.show()
            },
            { _, position ->
                //间歇点击处理
                changeBottomSheet(getString(R.string.rest), data[position].intermission, -1, restTimeDefaultData) { index,
                                                                                                              _ ->
                    data[position].intermission = index
                    adapterNotifyDataSetChanged()
                }.show()
            })
    }

    /**
     * The plain launcher passes no extras, so `actionData` keeps its empty default and the screen
     * opens in create mode.
     */
    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, CreateOrEditCircuitTrainingActivity::class.java))
        }

        fun startActivity(activity: Activity, circuitTrainingListResp: CircuitTrainingListResp) {
            ARouter.getInstance()
                .build("/course/jfl/circuit/training/edit")
                .withSerializable("data", circuitTrainingListResp)
                .navigation(activity)
        }
    }

    /**
     * The binding is created lazily from the activity's inflater and handed to the base class
     * through `getViewBinding`.
     */
    private val binding by lazy { ActivityCreateEditCircuitTrainingBinding.inflate(LayoutInflater.from(activity)) }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun initViews() {
        // Injection has to run before the check below, or `actionData` would still be the empty
        // default.
        ARouter.getInstance().inject(this)
        // A non-empty action list means edit mode. The name field is filled in and the cursor is
        // put at the end of the existing title.
        if (actionData.circuitTraining.actions.size > 0) {
            //修改
            title = getString(R.string.edit_training)
            data.addAll(actionData.circuitTraining.actions)
            binding.etTrainingName.setText(actionData.circuitTraining.title)
            binding.etTrainingName.setSelection(actionData.circuitTraining.title.length)
            isEdit = true
        } else {
            //新建
            title = getString(R.string.create_training)
            // In a new plan, the list starts with one action of type 1.
            val arr = ArrayList<Actions>()
            var action = Actions(1)
            arr.add(action)
            data.addAll(arr)
            adapter.notifyDataSetChanged()
        }
        // The save button sits on the action bar's right side. Validation and the network call
        // happen in `save`.
        setActionBarRightButton(R.string.save, Color.parseColor("#E94042")) {
            save()
        }
        binding.rvContent.adapter = adapter
        binding.rvContent.addItemDecoration(
            SpaceItemDecoration(
                resources.getDimensionPixelSize(R.dimen.dp_14),
                true,
                false,
                false,
                false
            )
        )
        // Opening the add panel closes the keyboard and clears it into append mode through
        // `resetAdd`, so any earlier replace state is dropped.
        binding.tvAddAct.setOnClickListener {
            KeyBoardUtils.closeKeybord(binding.etTrainingName)
            resetAdd()
            binding.layoutAddAct.visibility = View.VISIBLE
        }
        binding.ivClose.setOnClickListener {
            binding.layoutAddAct.visibility = View.GONE
        }
        // The empty listener consumes taps on the overlay so they never reach the list below.
        binding.layoutAddAct.setOnClickListener {
            // 拦截点击，避免穿透到下层列表
        }
        // In replace mode only one type may be ticked. `resetCheck` clears all three flags before
        // this one is toggled, so choosing another type moves the tick instead of adding one.
        binding.rbPositive.setOnClickListener {
            if (isModify) {
                resetCheck()
            }
            bPositive = !bPositive
            clickCheck(it, bPositive)
        }
        binding.rbLeft.setOnClickListener {
            if (isModify) {
                resetCheck()
            }
            bLeft = !bLeft
            clickCheck(it, bLeft)
        }
        binding.rbRight.setOnClickListener {
            if (isModify) {
                resetCheck()
            }
            bRight = !bRight
            clickCheck(it, bRight)
        }
        // The button does nothing until at least one type is ticked.
        binding.btnAddAct.setOnClickListener {
            if (canClickAddAct()) {
                binding.layoutAddAct.visibility = View.GONE
                if (isModify) {
                    // The old row is removed, and each ticked type is inserted at the same index.
                    // Each insert pushes the earlier ones down, so ticking all three would give
                    // the order 3, 2, 1.
                    data.removeAt(pos)
                    if (bPositive) {
                        data.add(pos, Actions(1))
                    }
                    if (bLeft) {
                        data.add(pos, Actions(2))
                    }
                    if (bRight) {
                        data.add(pos, Actions(3))
                    }
                    adapter.notifyDataSetChanged()
                    ToastUtils.showLongToast(this,getString(R.string.success_replace))
                } else {
                    // In append mode the chosen types go to the end of the list in the order 1, 2,
                    // 3.
                    val list = ArrayList<Actions>()
                    if (bPositive) {
                        list.add(Actions(1))
                    }
                    if (bLeft) {
                        list.add(Actions(2))
                    }
                    if (bRight) {
                        list.add(Actions(3))
                    }
                    data.addAll(list)
                    adapter.notifyDataSetChanged()
                    ToastUtils.showLongToast(this,getString(R.string.success_add))
                }
            }
        }
    }

    /**
     * 重置动作选择
     */
    private fun resetAdd() {
        // Every flag, including replace mode, is cleared. All three checkboxes are shown and
        // reset, the "current type" labels are hidden, and the title and button go back to the add
        // text.
        isModify = false
        bPositive = false
        bLeft = false
        bRight = false
        binding.rbPositive.visibility = View.VISIBLE
        binding.rbLeft.visibility = View.VISIBLE
        binding.rbRight.visibility = View.VISIBLE
        binding.tvPositivePush.visibility = View.GONE
        binding.tvLeftPush.visibility = View.GONE
        binding.tvRightPush.visibility = View.GONE
        clickCheck(binding.rbPositive, bPositive)
        clickCheck(binding.rbLeft, bLeft)
        clickCheck(binding.rbRight, bRight)
        binding.tvActTitle.text = String.format("%s", context.getString(R.string.addAct))
        binding.btnAddAct.text = String.format("%s", context.getString(R.string.addAct))
    }

    /**
     * 重置选项前打钩框
     */
    private fun resetCheck() {
        bPositive = false
        bLeft = false
        bRight = false
        clickCheck(binding.rbPositive, bPositive)
        clickCheck(binding.rbLeft, bLeft)
        clickCheck(binding.rbRight, bRight)
    }

    /**
     * 替换动作前处理
     */
    private fun restModify() {
        // The panel is reset first and then switched to replace mode. The checkbox for the row's
        // current type is hidden and its label is shown, so that type cannot be chosen again.
        // Other type values change no visibility.
        resetAdd()
        isModify = true
        when (data[pos].actionType) {
            1 -> {
                binding.tvPositivePush.visibility = View.VISIBLE
                binding.rbPositive.visibility = View.GONE
            }
            2 -> {
                binding.tvLeftPush.visibility = View.VISIBLE
                binding.rbLeft.visibility = View.GONE
            }
            3 -> {
                binding.tvRightPush.visibility = View.VISIBLE
                binding.rbRight.visibility = View.GONE
            }
        }
        binding.btnAddAct.text = String.format("%s", context.getString(R.string.confirm_replace))
        binding.tvActTitle.text = String.format("%s", context.getString(R.string.replace_actions))
    }

    /**
     * 保存循环训练
     */
    private fun save() {
        // The name must not be empty and the list must have at least one action. Either failure
        // shows a toast and sends nothing.
        if (binding.etTrainingName.text!!.length == 0) {
            ToastUtils.showLongToast(this,getString(R.string.empty_training_name))
            return
        }
        if (data.size == 0) {
            ToastUtils.showLongToast(this,getString(R.string.empty_training_size))
            return
        }
        // Both requests wrap the current name and list in a new `CircuitTraining`. On success a
        // toast is shown and the activity closes. The update request also passes the injected
        // plan's id.
        if (isEdit) {
            ApiManager.getInstance().updateAbdominalAdbominalWheel(actionData.id, CircuitTrainingListResp(
                circuitTraining = CircuitTraining(binding.etTrainingName.text.toString(), data)
            ),
                {
                    ToastUtils.showLongToast(this,getString(R.string.success_save))
                    finish()
                },
                { _, _ -> }, this)
        } else {
            ApiManager.getInstance().uploadAbdominalWheel(CircuitTrainingListResp(
                circuitTraining = CircuitTraining(binding.etTrainingName.text.toString(), data)
            ),
                {
                    ToastUtils.showLongToast(this,getString(R.string.success_create))
                    finish()
                },
                { _, _ -> }, this)
        }
    }

    /**
     * 动作多选框点击处理
     */
    private fun clickCheck(view: View, b: Boolean) {
        // The image is swapped between the normal and checked icons. The button's colors and text
        // are then recomputed from all three flags, not only from the view that was tapped.
        if (!b) {
            (view as ImageView).setImageResource(R.mipmap.ic_circuit_training_item_normal)
        } else {
            (view as ImageView).setImageResource(R.mipmap.ic_circuit_training_item_check)
        }
        if (canClickAddAct()) {
            binding.btnAddAct.setTextColor(Color.parseColor("#FFFFFF"))
            binding.btnAddAct.delegate.backgroundColor = Color.parseColor("#E94042")
            // The append-mode label shows how many types are ticked. For example, ticking two
            // gives the add text followed by "(2)".
            val arr = arrayListOf(bPositive, bLeft, bRight)
            if (!isModify) {
                binding.btnAddAct.text = getString(R.string.addAct) + "(" + arr.filter { it }.size + ")"
            } else {
                binding.btnAddAct.text = String.format("%s", context.getString(R.string.confirm_replace))
            }
        } else {
            binding.btnAddAct.setTextColor(Color.parseColor("#898A95"))
            binding.btnAddAct.delegate.backgroundColor = Color.parseColor("#F4F4F4")
            if (!isModify) {
                binding.btnAddAct.text = getString(R.string.addAct)
            } else {
                binding.btnAddAct.text = String.format("%s", context.getString(R.string.confirm_replace))
            }
        }
    }

    /**
     * True when at least one of the three type flags is set.
     */
    private fun canClickAddAct(): Boolean = bPositive || bLeft || bRight

    /**
     * 编辑操作弹出框
     */
    private val editPopWindow by lazy {
        // The popup's edit action prepares replace mode for row `pos` and shows the add panel. Its
        // delete action opens the confirmation dialog.
        CircuitEditPopWindow(this, onEditClickListener = {
            restModify()
            binding.layoutAddAct.visibility = View.VISIBLE
        }, onDeleteClickListener = {
            deleteDialog.show()
        }, 1)
    }


    /**
     * 删除提示对话框
     */
    private val deleteDialog by lazy {
        // The dialog is built once, and it reads `pos` only when confirmed. If `which` is false,
        // the list stays as it is.
        CommonDialog.Builder(activity)
            .setMessage(getString(R.string.delete_message))
            .setButtonText(getString(R.string.confirm_delete), getString(R.string.think_again))
            .setCanceledOnTouchOutside(false)
            .setOnClickListener { dialog, which ->
                if (which) {
                    removeAdapter(pos)
                }
            }.create()
    }

    /**
     * The row at the given index is removed, the whole list is refreshed and a short success toast
     * is shown.
     */
    private fun removeAdapter(pos: Int) {
        data.removeAt(pos)
        adapter.notifyDataSetChanged()
        ToastUtils.showShortToast(this,resources.getString(R.string.success_del))
    }

    private fun adapterNotifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }



    /** Wheel rows whose index is the value itself: "0" up to [max]. */
    private fun createNumberData(max: Int) = ArrayList((0..max).map { it.toString() })

    /**
     * The group-count wheel offers 0 to 10, the times wheel 0 to 100, and the rest and
     * intermission wheel 0 to 120.
     */
    private fun createCircuitDefaultData() = createNumberData(10)

    private fun createTimeDefaultData() = createNumberData(100)

    private fun createRestMinuteDefaultData() = createNumberData(59)

    private fun createRestSecondDefaultData() = createNumberData(59)

    private fun createRestTimeDefaultData() = createNumberData(120)

    /**
     * The sheet shows one wheel seeded at `index`, titled with an empty string, with `unit` as its
     * label. `index2` defaults to -1, and every caller here keeps that default.
     */
    private fun changeBottomSheet(
        unit: String,
        index: Int,
        index2: Int = -1,
        data: ArrayList<String>,
        onSelectedListener: (Int, Int) -> Unit
    ) = LorlavexBootomUnitSheet.build {
        context { this@CreateOrEditCircuitTrainingActivity }
        title { "" }
        unit { unit }
        currentIndex { index }
        data { data }
        // The caller's lambda is passed straight to the sheet. Callers here use only the first
        // argument, which is the selected row index.
        onValueSelectedListener { onSelectedListener }
        currentSecondIndex { index2 }
    }






}
