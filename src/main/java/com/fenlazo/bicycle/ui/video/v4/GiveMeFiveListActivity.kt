/*
 * Shows a read-only list of users who either clapped for a finished course or pumped up the user,
 * with a header describing the course. Callers use startActivity or startPumpActivity, which put
 * the course fields and a serialized list under "data" into an Intent. initViews reads those
 * extras, picks clap or pump mode by whether "pumpTotalPeoPle" is present, and fills one of two
 * lists. Each list has its own lazily built adapter and holder, and only the adapter for the
 * chosen mode is attached. displayInfo then fills the header from the fields that initViews has
 * set.
 */
package com.fenlazo.bicycle.ui.video.v4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.adapter.BaseRecyclerAdapter
import com.fenlazo.support.api.resp.ClapResp
import com.fenlazo.support.api.resp.WatchRecordResp.PumpUserResp
import com.fenlazo.support.widget.RecyclerView.BaseViewHolder
import com.fenlazo.support.widget.RecyclerView.RecycleViewLinearDivider
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityTrainRecordGiveMeFiveListBinding
import lorlavex.yesoulmobile.databinding.ItemTrainRecordGiveMeFiveListBinding

class GiveMeFiveListActivity: BaseActivity(){
    /**
     * Clap entries, filled once in initViews in clap mode. The adapter reads this list directly,
     * so it stays empty in pump mode.
     */
    private val data = ArrayList<ClapResp>()

    /**
     * Pump entries, filled once in initViews only in pump mode and read by pumpAdapter.
     */
    private val pumpData = ArrayList<PumpUserResp>()

    /**
     * Built on first access, which happens in initViews only in clap mode. Its holder class is
     * local to this block, so it does not clash with the holder of the same name in pumpAdapter.
     */
    private val adapter by lazy {

        class GiveMeFiveListViewHolder(context: Context, val viewBinding: ItemTrainRecordGiveMeFiveListBinding) : BaseViewHolder(context, viewBinding.root) {


            fun setData(user: ClapResp) {

                viewBinding.apply {
                    // Both fallback drawables are the default avatar, so a user with no usable
                    // picture still gets an image.
                    ivAvatar.loadImage(user.headPic, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar)
                    tvNickName.text = user.name
                }

            }

        }

        object :
            BaseRecyclerAdapter<GiveMeFiveListViewHolder>(activity, false) {
            /**
             * The count is read live from the list, so entries added before the adapter is
             * attached appear without a notify call.
             */
            override fun getAdapterItemCount(): Int {
                return data.size
            }

            override fun onCreateAdapterViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): GiveMeFiveListViewHolder {
                // attachToParent is false because RecyclerView adds the item view to the parent
                // itself.
                val binding =
                    ItemTrainRecordGiveMeFiveListBinding.inflate(
                        mLayoutInflater,
                        parent,
                        false
                    )
                return GiveMeFiveListViewHolder(activity, binding)
            }

            override fun onBindAdapterViewHolder(
                holder: GiveMeFiveListViewHolder,
                position: Int
            ) {
                // This local shadows the field of the same name, so it holds only the single entry
                // at this position.
                val data = data[position]
                holder.setData(data)
            }
        }
    }

    /**
     * Uses the same item layout as adapter but also fills tvUserPump. It is only touched, and so
     * only built, in pump mode.
     */
    private val pumpAdapter by lazy {

        class GiveMeFiveListViewHolder(context: Context, val viewBinding: ItemTrainRecordGiveMeFiveListBinding) : BaseViewHolder(context, viewBinding.root) {


            fun setData(user: PumpUserResp) {
                viewBinding.apply {
                    ivAvatar.loadImage(user.pic, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar)
                    tvNickName.text = user.userName
                    // The pump count is concatenated into a fixed Chinese phrase. For example,
                    // times 3 puts the digit 3 between the two text parts.
                    tvUserPump.text = "给你打了" + user.times + "次气"
                }

            }

        }

        object :
            BaseRecyclerAdapter<GiveMeFiveListViewHolder>(activity, false) {
            override fun getAdapterItemCount(): Int {
                return pumpData.size
            }

            override fun onCreateAdapterViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): GiveMeFiveListViewHolder {
                val binding =
                    ItemTrainRecordGiveMeFiveListBinding.inflate(
                        mLayoutInflater,
                        parent,
                        false
                    )
                return GiveMeFiveListViewHolder(activity, binding)
            }

            override fun onBindAdapterViewHolder(
                holder: GiveMeFiveListViewHolder,
                position: Int
            ) {
                val data = pumpData[position]
                holder.setData(data)
            }
        }
    }

    /**
     * Inflated without a parent. getViewBinding hands this same instance to BaseActivity, so views
     * set in initViews are the ones on screen.
     */
    private val binding: ActivityTrainRecordGiveMeFiveListBinding by lazy {
        ActivityTrainRecordGiveMeFiveListBinding.inflate(LayoutInflater.from(this))
    }

    companion object {

        /**
         * Shared by every instance; initViews sets it again from the intent extras before reading
         * it.
         */
        private var isGiveMeFive = true

        /**
         * @param data 数据列表
         */
        fun startActivity(
            activity: Activity,
            courseName: String,
            levelCode: String,
            levelName: String,
            courseDuration: String,
            clapTotalPeoPle: String,
            data: ArrayList<ClapResp>
        ) {
            val intent = Intent(activity, GiveMeFiveListActivity::class.java)
            intent.putExtra("courseName", courseName)
            intent.putExtra("levelCode", levelCode)
            intent.putExtra("levelName", levelName)
            intent.putExtra("courseDuration", courseDuration)
            intent.putExtra("clapTotalPeoPle", clapTotalPeoPle)
            // Both launchers use the key "data" with different element types. The receiver tells
            // them apart only by the extra "pumpTotalPeoPle".
            intent.putExtra("data", data)
            // Set before startActivity; initViews sets clap mode again from the intent and reads
            // "data" as ClapResp.
            isGiveMeFive = true
            activity.startActivity(intent)
        }

        /**
         * @param data 数据列表
         */
        fun startPumpActivity(
            activity: Activity,
            courseName: String,
            levelCode: String,
            levelName: String,
            courseDuration: String,
            pumpTotalPeoPle: String,
            data: ArrayList<PumpUserResp>
        ) {
            val intent = Intent(activity, GiveMeFiveListActivity::class.java)
            intent.putExtra("courseName", courseName)
            intent.putExtra("levelCode", levelCode)
            intent.putExtra("levelName", levelName)
            intent.putExtra("courseDuration", courseDuration)
            intent.putExtra("pumpTotalPeoPle", pumpTotalPeoPle)
            // Here the key "data" holds PumpUserResp entries. The presence of pumpTotalPeoPle is
            // what makes initViews cast the list to that type.
            intent.putExtra("data", data)
            isGiveMeFive = false
            activity.startActivity(intent)
        }

    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_train_record_give_me_five_list
    }

    /**
     * Each field defaults to an empty string, so displayInfo shows blanks rather than null when an
     * extra is missing.
     */
    private var courseName: String = ""
    private var levelCode: String = ""
    private var levelName: String = ""
    private var courseDuration: String = ""
    private var clapTotalPeoPle: String = ""
    private var pumpTotalPeoPle: String = ""

    override fun initViews() {
        courseName = intent.getStringExtra("courseName") ?: ""
        levelCode = intent.getStringExtra("levelCode") ?: ""
        levelName = intent.getStringExtra("levelName") ?: ""
        courseDuration = intent.getStringExtra("courseDuration") ?: ""
        // If the Intent has no "pumpTotalPeoPle" key, the screen is in clap mode. Only
        // startPumpActivity adds that key.
        isGiveMeFive = !intent.hasExtra("pumpTotalPeoPle")
        if (isGiveMeFive) {
            clapTotalPeoPle = intent.getStringExtra("clapTotalPeoPle") ?: ""
            // The cast to ArrayList of ClapResp relies on the Intent having come from
            // startActivity.
            val list = intent.getSerializableExtra("data") as ArrayList<ClapResp>
            data.addAll(list)
        } else {
            pumpTotalPeoPle = intent.getStringExtra("pumpTotalPeoPle") ?: ""
            val list = intent.getSerializableExtra("data") as ArrayList<PumpUserResp>
            pumpData.addAll(list)
        }

        binding.rvContent.layoutManager = LinearLayoutManager(activity)
        binding.rvContent.addItemDecoration(RecycleViewLinearDivider(activity, LinearLayoutManager.VERTICAL, R.drawable.divider_new_margin_left_15dp))
        // Only the adapter for the current mode is read here, so the other lazy adapter is never
        // created.
        if (isGiveMeFive) {
            binding.rvContent.adapter = adapter
        } else {
            binding.rvContent.adapter = pumpAdapter
        }
        // This runs after all header fields are read, because displayInfo only copies them into
        // views.
        displayInfo()
        // Pull-to-refresh is turned off and no-more-data is set because the whole list arrives in
        // the Intent and nothing is loaded later.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setNoMoreData(true)
    }

    private fun displayInfo() {
        // The clap total is written first. In pump mode it is then replaced by the pump total
        // below, and in that mode clapTotalPeoPle stays empty.
        binding.tvGiveMeFiveCount.text = clapTotalPeoPle
        // levelCode and levelName are joined with no separator. For example, "Ride", "L2", "Easy"
        // and "30" give "Ride  ·  L2Easy  ·  30  分钟".
        binding.tvCourseDesc.text = "$courseName  ·  $levelCode$levelName  ·  $courseDuration  分钟"
        if (!isGiveMeFive) {
            // The title is changed only in pump mode. In clap mode the title from the layout stays
            // as it is.
            binding.tvTtile.text = "人给你加油打气"
            binding.tvGiveMeFiveCount.text = pumpTotalPeoPle
        }
    }

}
