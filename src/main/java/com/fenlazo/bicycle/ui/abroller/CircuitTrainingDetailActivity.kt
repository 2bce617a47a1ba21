/*
 * The page works from one CircuitTrainingListResp read from the "data" extra in initViews. Its
 * actions are copied into the list that the adapter shows, and every click goes through
 * onViewClick. The same actionData object is then handed on whole, either to the editor or, once
 * the server has joined a training, to the training player together with the new training id.
 */
package com.fenlazo.bicycle.ui.abroller

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.adapter.CircuitTrainingCreateOrEditAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.Actions
import com.fenlazo.support.api.resp.CircuitTrainingListResp
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityCircuitTrainingDetailBinding

/**
 * 循环训练详情
 *
 * Lists the actions of one circuit training, read-only. Start joins a training on the server and
 * opens the training player with it; the edit button (hidden for system trainings) opens the editor.
 */
class CircuitTrainingDetailActivity : BaseActivity() {

    companion object {
        fun startActivity(activity: Activity, circuitTrainingListResp: CircuitTrainingListResp) {
            activity.startActivity(
                Intent(activity, CircuitTrainingDetailActivity::class.java).putExtra("data", circuitTrainingListResp)
            )
        }
    }

    private val binding by lazy { ActivityCircuitTrainingDetailBinding.inflate(LayoutInflater.from(this)) }

    /**
     * Starts as an empty instance and is replaced only when the "data" extra casts to
     * CircuitTrainingListResp, so a missing or mistyped extra leaves this default in place.
     */
    private var actionData = CircuitTrainingListResp()
    private val data = arrayListOf<Actions>()
    /**
     * All five (View, Int) callbacks of the adapter get this same function, so none of them does
     * anything on this page.
     */
    private val noOp: (View, Int) -> Unit = { _, _ -> }
    private val adapter by lazy {
        // The adapter is given this same data list object, which initViews fills before it first
        // reads adapter.
        CircuitTrainingCreateOrEditAdapter(this, data, noOp, noOp, noOp, noOp, noOp, true)
    }

    override fun getViewBinding(): ViewBinding = binding

    override fun getLayoutId(): Int = R.layout.activity_circuit_training_detail

    override fun initViews() {
        (intent.getSerializableExtra("data") as? CircuitTrainingListResp)?.let { actionData = it }
        binding.tvTitle.text = actionData.circuitTraining.title
        // Cleared first so that running initViews again does not list the actions twice.
        data.clear()
        data.addAll(actionData.circuitTraining.actions)
        binding.rvContent.adapter = adapter
        // System trainings cannot be edited, as in the list.
        binding.ibtnRight.visibility = if (actionData.system == 1) View.GONE else View.VISIBLE
        binding.btnBack.setOnClickListener(onClickListener)
        binding.ibtnRight.setOnClickListener(onClickListener)
        binding.btnStartTraining.setOnClickListener(onClickListener)
    }

    override fun onViewClick(v: View) {
        when (v) {
            binding.btnBack -> onBackPressed()
            binding.ibtnRight -> {
                CreateOrEditCircuitTrainingActivity.startActivity(this, actionData)
                // This page closes as the editor opens, so going back from the editor does not
                // return here.
                finish()
            }
            binding.btnStartTraining -> {
                showProgressDialog("获取数据中")
                // The id passed here is the same fixed value for every circuit training. Both
                // callbacks dismiss the progress dialog first, and on success the trainingId from
                // the join response goes to the player along with actionData.
                ApiManager.getInstance().getCourseDetailAndJoinTrain(1000002L, { _, trainResp ->
                    dismissProgressDialog()
                    CircuitTrainingPlayActivity.startActivity(this, actionData, trainResp.trainingId)
                }, { _, msg ->
                    dismissProgressDialog()
                    // On failure the page stays open and shows the server's message in a dialog.
                    showSingleDialog("获取数据失败", msg)
                }, this)
            }
        }
    }
}
