/*
 * Shows the result screen of a wrist-ball challenge: participant, success and failure counts, the
 * top revolutions value, and short success and failure lists. Each onResume clears both lists and
 * reloads them, through getMyChallenge when the "type" extra is 0 and getOtherChallenge otherwise.
 * Both paths set id before calling getSuccessOrFailureData, which requests the success list and
 * then the fail list. The settings popup and the "more" links pass id on to
 * WristBallChallengeSuccessOrFailOrInvite with modes 3, 1 and 2. Closing a challenge goes through
 * a confirm dialog, then an API call that finishes the screen and posts an RxBus event.
 */
package com.fenlazo.bicycle.ui.wristball

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.adapter.WristBallChallengeResultAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.WristBallChallengeUsersResp
import com.fenlazo.support.api.resp.WristBallPublicBattleResp
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.event.WristBallChangeFightStatus
import com.fenlazo.support.reactivex.RxBus
import com.fenlazo.support.utils.ScreenUtils
import com.fenlazo.support.utils.StatusBarUtils
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityWristballChallengeDetailBinding

class WristBallChallengeResultActivity : BaseActivity(){

    /**
     * Read from the intent in initViews; 0 selects the user's own challenge and any other value
     * selects another user's challenge.
     */
    private var type = 0

    /**
     * Stays -1 until a load sets it, so a close call, list request or "more" click made before
     * that sends -1.
     */
    internal var id = -1
    internal var mMaxSpeed: String = "0"

    /**
     * Responses are appended with addAll, so onResume must clear these lists first or rows would
     * repeat on every resume.
     */
    internal val mSuccessData = ArrayList<WristBallChallengeUsersResp>()
    internal val mFailData = ArrayList<WristBallChallengeUsersResp>()

    /**
     * Each adapter wraps the same list instance it displays, so calling notifyDataSetChanged after
     * addAll is enough to refresh it.
     */
    private val successAdapter by lazy { WristBallChallengeResultAdapter(context, mSuccessData) }
    internal val failAdapter by lazy { WristBallChallengeResultAdapter(context, mFailData) }

     /**
      * Only the confirm button (isCancel false) goes on to close the challenge; cancel just
      * dismisses the dialog.
      */
     internal val closeChallengeDialog by lazy {
         CommonDialog.Builder(activity)
            .setMessage("\n确定关闭约战吗？")
            .setButtonText("取消", "确定")
            .setOnClickListener { _, isCancel ->
                if (!isCancel) {
                    closeChallenge()
                }
            }
            .create()
    }

    /**
     * On success it finishes this screen and then sends WristBallChangeFightStatus so list screens
     * refresh; errors are ignored and the screen stays open.
     */
    private fun closeChallenge() {
        ApiManager.instance.closeWristBallBattle(id, {
            finish()
            //通知列表刷新
            RxBus.send(WristBallChangeFightStatus())
        }, {_,_ ->  }, this@WristBallChallengeResultActivity)
    }

    /**
     * The first callback opens mode 3 for the current id, and the second asks for confirmation
     * before closing.
     */
    private val wristBallChallengeOrderPopupWin by lazy {
        WristBallChallengeOrderPopupWin(
            activity,
            {
                WristBallChallengeSuccessOrFailOrInvite.startActivity(this, 3, id)
            },
            {
                closeChallengeDialog.show()
            }
        )
    }


    companion object {

        /**
         * The "type" and "battleData" keys must match the keys read in initViews and
         * getOtherChallenge; the bean is read back with getSerializableExtra.
         */
        fun startActivity(activity: Activity, type:Int, data: WristBallPublicBattleResp) {
            val intent = Intent(activity, WristBallChallengeResultActivity::class.java)
            intent.putExtra("type",type)
            intent.putExtra("battleData", data)
            activity.startActivity(intent)
        }

    }

    private val binding by lazy {
        ActivityWristballChallengeDetailBinding.inflate(
            LayoutInflater.from(
                this
            )
        )
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    /**
     * Only reads type and wires the lists and click handlers; no data is fetched here, because
     * loading happens in onResume.
     */
    override fun initViews() {
        setStatusBar()
        type = intent.getIntExtra("type", 0)
        binding.rvChallengeResultSuccess.layoutManager = LinearLayoutManager(context)
        binding.rvChallengeResultSuccess.adapter = successAdapter
        binding.rvChallengeResultFail.layoutManager = LinearLayoutManager(context)
        binding.rvChallengeResultFail.adapter = failAdapter

        binding.btnChallengeSetting.setOnClickListener {
            wristBallChallengeOrderPopupWin.show(binding.btnChallengeSetting)
        }

        binding.llCheckSuccessMore.setOnClickListener {
            WristBallChallengeSuccessOrFailOrInvite.startActivity(this,1,id)
        }

        binding.llCheckFailMore.setOnClickListener {
            WristBallChallengeSuccessOrFailOrInvite.startActivity(this,2,id)
        }

    }

    /**
     * 获得别人的约战
     */
    private fun getOtherChallenge() {
        // If the extra is missing or has another type, nothing is shown or loaded.
        val bean = intent.getSerializableExtra("battleData")//约战详情的bean
        if (bean is WristBallPublicBattleResp) {
            // The lines after this call render the bean's own counts at once; this callback later
            // overwrites them with the values from the server.
            ApiManager.instance.getPageNewUserBattleOneToOne(bean.battleId,
                {
                    mMaxSpeed = it.revolutions.toString()
                    binding.tvJoinNum.text = "参与人数：" + it.joinNums.toString() + "人"
                    binding.tvSuccessNum.text = "挑战成功：" + it.successNums.toString() + "人"
                    binding.tvFailureNum.text = "挑战失败：" + it.failNums.toString() + "人"
                    binding.tvMaxSpeed.text = it.revolutions.toString()
                }, {_,_ ->  }, this@WristBallChallengeResultActivity)
            binding.llChallenge.visibility = View.VISIBLE

            binding.btnChallengeSetting.visibility = View.GONE
            binding.llOtherAvatar.visibility = View.VISIBLE
            mMaxSpeed = bean.revolutions.toString()
            binding.tvJoinNum.text = "参与人数：" + bean.joinNums + "人"
            binding.tvSuccessNum.text = "挑战成功：" + bean.successNums + "人"
            binding.tvFailureNum.text = "挑战失败：" + bean.failNums + "人"
            binding.cIvAvatar.loadImage(bean.photo)
            binding.tvNickName.text = bean.nickName
            binding.tvMaxSpeed.text = bean.revolutions.toString()
            // id must be set before getSuccessOrFailureData, which sends it with both list
            // requests.
            id = bean.battleId

            getSuccessOrFailureData()

            // Opens the relaunch screen in mode 3 with an empty string and the passed bean.
            binding.llChallenge.setOnClickListener {
                WristBallRelaunchAndChallenge.startActivity(this,
                    3,
                    "",
                    bean)
            }
        }
    }


    /**
     * 获得自己的约战
     */
    private fun getMyChallenge() {
        // For the user's own challenge, id is only known from this response, so the lists are
        // fetched inside the callback.
        ApiManager.instance.getMyWristBattle({
            id = it.id
            mMaxSpeed = it.revolutions.toString()
            binding.tvJoinNum.text = "参与人数：" + it.joinNums.toString() + "人"
            binding.tvSuccessNum.text = "挑战成功：" + it.successNums.toString() + "人"
            binding.tvFailureNum.text = "挑战失败：" + it.failNums.toString() + "人"
            binding.tvMaxSpeed.text = it.revolutions.toString()

            getSuccessOrFailureData()
        },{_,_ ->  }, this@WristBallChallengeResultActivity)
    }

    private fun setStatusBar() {
        StatusBarUtils.clearShadowMask(window)
        // The action bar height is the status bar height plus the dp_48 offset; for example, a
        // 72px status bar plus 144px gives 216px.
        val statusHeight = ScreenUtils.getStatusHeight(activity) + resources.getDimensionPixelOffset(
            R.dimen.dp_48
        )
        val layoutParams = binding.layoutActionBar.layoutParams
        layoutParams.height = statusHeight
        binding.layoutActionBar.layoutParams = layoutParams
    }

    /**
     * 获取成功列表 与失败列表
     */
    private fun getSuccessOrFailureData() {
        // The two requests run in sequence: the fail list is requested only after the success list
        // succeeds. If the success request fails, the fail section and the empty view are left as
        // they were.
        ApiManager.instance.getWristBallChallengeSuccesslist(id,1,3,{
            mSuccessData.addAll(it)
            successAdapter.notifyDataSetChanged()

            if(it.size == 0){
                setSuccessGone()
            }else{
                binding.rllRvChallengeSuccess.visibility = View.VISIBLE
            }

            ApiManager.instance.getWristBallChallengeFaillist(id,1,3,{
                mFailData.addAll(it)
                failAdapter.notifyDataSetChanged()

                if(it.size == 0){
                    setFailureGone()
                }else{
                    binding.rllRvChallengeFail.visibility = View.VISIBLE
                }

                // The empty view shows only when both lists are empty after this load; for
                // example, 0 successes and 2 failures keep it hidden.
                if(mFailData.size == 0 && mSuccessData.size == 0){
                    binding.llEmpty.visibility = View.VISIBLE
                }else{
                    binding.llEmpty.visibility = View.GONE
                }
            }, {_,_ ->
                setFailureGone()
            }, this)
        },{_,_ ->
           setSuccessGone()
        }, this)
    }

   /**
    * Called both when the fail list comes back empty and when its request fails.
    */
   internal fun setFailureGone() {
        binding.rllRvChallengeFail.visibility = View.GONE
    }

    private fun setSuccessGone() {
        binding.rllRvChallengeSuccess.visibility = View.GONE
    }

    /**
     * Clears both lists and reloads every time the screen comes back into view, for example on
     * returning from a detail page.
     */
    override fun onResume() {
        super.onResume()
        mSuccessData.clear()
        mFailData.clear()
       if(type == 0){
           getMyChallenge()
       }else{
           getOtherChallenge()
       }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wristball_challenge_detail
    }

}
