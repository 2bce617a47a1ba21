/*
 * Shows one food from a fat-loss plan and lets the user swap it for a similar food. The launcher
 * passes the food, a scenes value and a plan time as intent extras. initViews reads them, shows
 * the food, then requests similar foods for the list. Tapping a list item sends a change request;
 * on success the shown food becomes that item and the list reloads. The food field is the shared
 * state, so each similar-food query uses whichever food is current.
 */
package com.fenlazo.bicycle.ui.main.defattingplan

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.adapter.FoodDetailFoodListAdater
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.DefattingPlanFoodResp
import com.fenlazo.support.utils.LorlavexEventUtils
import com.fenlazo.support.widget.RecyclerView.RecycleViewLinearDivider
import lorlavex.yesoulmobile.databinding.ActivityDefattingPlanFoodDetailBinding
import kotlin.math.roundToInt

class DefattingPlanFoodDetailActivity : BaseActivity() {

    /**
     * Current food. It stays null until initViews reads the extra.
     */
    private var food: DefattingPlanFoodResp? = null
    /**
     * Defaults to 1 when the extra is absent, and is passed unchanged to both requests.
     */
    private var scenes = 0
    private val data = ArrayList<DefattingPlanFoodResp>()
    /**
     * Plan time from the launcher, 0 if absent, sent with both requests.
     */
    private var seletPlanTime:Long = 0
    /**
     * Built on first use when the list is attached; a tap on an item goes to
     * changeDefattingPlanFood.
     */
    private val adapter by lazy {
        FoodDetailFoodListAdater(
            activity,
            data
        ) { changeDefattingPlanFood(it) }
    }

    private val binding by lazy {ActivityDefattingPlanFoodDetailBinding.inflate(layoutInflater)}

    override fun getViewBinding(): ViewBinding {
        return binding
    }
    override fun initViews() {
        scenes = intent.getIntExtra("scenes", 1)
        seletPlanTime = intent.getLongExtra("seletPlanTime", 0L)
        // If the extra is missing or of another type, the cast throws and the screen closes before
        // any request is made.
        try {
            food = intent.getSerializableExtra("food") as DefattingPlanFoodResp
            displayFoodInfo(food!!)
        } catch (ex: Exception) {
            finish()
            return
        }
        // The divider is inset by the same dp_15 offset on the left and right.
        val dividerSize = resources.getDimensionPixelOffset(com.lihang.R.dimen.dp_15)
        val itemDecoration = RecycleViewLinearDivider(
            activity,
            LinearLayoutManager.VERTICAL,
            1,
            Color.parseColor("#E6E6EB")
        )
        itemDecoration.setMargin(dividerSize, 0, dividerSize, 0)
        binding.rvFood.addItemDecoration(itemDecoration)
        binding.rvFood.adapter = adapter
        // Posted so the first request starts after the list is attached and laid out.
        binding.rvFood.post { getDefattingPlanSimilarFood(true) }
    }

    private fun displayFoodInfo(data: DefattingPlanFoodResp) {
        binding.ivFood.loadImage(data.imageUrl)
        binding.tvFoodName.text = data.foodName
        binding.tvFoodCount.text = "${data.lifeUnit}/${data.lifeUnitGrammage}g"
        binding.tvCalorie.text = data.calorie.roundToInt().toString()
        if (TextUtils.isEmpty(data.lifeUnitImageUrl)) {
            binding.ivFoodLifeUnit.visibility = View.GONE
        } else {
            binding.ivFoodLifeUnit.visibility = View.VISIBLE
            binding.ivFoodLifeUnit.loadImage(data.lifeUnitImageUrl)
        }
    }

    /**
     * Called with false after a swap, where the swap's own dialog was just dismissed.
     */
    private fun getDefattingPlanSimilarFood(showtProgress: Boolean) {
        // Does nothing while food is null.
        food?.let {
            if(showtProgress){
                showProgressDialog("加载中")
            }
            ApiManager.getInstance().getDefattingPlanSimilarFood(
                scenes, it.type,
                it.foodName, it.calorie, seletPlanTime,
                {
                    dismissProgressDialog()
                    // Clears the list before adding, so repeated loads replace the list and never
                    // duplicate it.
                    data.clear()
                    data.addAll(it)
                    adapter.notifyDataSetChanged()
                },
                { _, msg ->
                    dismissProgressDialog()
                    showSingleDialog(msg)
                }, this
            )
        }
    }

    /**
     * Sends the item's amount, not its calorie. Updating food before the reload makes the next
     * similar-food query use the swapped food.
     */
    fun changeDefattingPlanFood(item: DefattingPlanFoodResp) {
        showProgressDialog("更换中")
        LorlavexEventUtils.addDefattingPlanClickEvent("饮食-更换-" + item.foodName)
        ApiManager.getInstance().changeDefattingPlanFood(
            item.type, scenes,
            item.foodName, item.amount, seletPlanTime,
            {
                dismissProgressDialog()
                toast("成功更换")
                food = item
                displayFoodInfo(item)
                getDefattingPlanSimilarFood(false)
            },
            { _, msg ->
                dismissProgressDialog()
                showSingleDialog(msg)
            }, this
        )
    }

    companion object {

        /**
         * These extra keys must match the ones read in initViews.
         */
        fun startActivity(
            activity: Activity,
            scenes: Int,
            seletPlanTime: Long,
            food: DefattingPlanFoodResp
        ) {
            val intent = Intent(activity, DefattingPlanFoodDetailActivity::class.java)
            intent.putExtra("food", food)
            intent.putExtra("scenes", scenes)
            intent.putExtra("seletPlanTime", seletPlanTime)
            activity.startActivity(intent)
        }
    }
}
