/*
 * Shows the user's medal wall: the avatar, a summary line with the medal count and the share of
 * users beaten, and a three-column grid of medal kinds. Two independent API calls fill the screen.
 * `getBadgeRecord` sets `count` and `overPercentage` and writes the summary text.
 * `getBadgeRecordList` appends into `medalData`, which is the same list object held by the adapter
 * and later passed to the share dialog. The "show off" button reads whatever those fields hold at
 * click time, so before the responses arrive it passes zeros and an empty list.
 */
package com.fenlazo.bicycle.ui.user

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.fenlazo.bicycle.adapter.MedalAdapter
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.MedalMutiShareDialog
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.BadgesKindItemResp
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.widget.RecyclerView.GridSpacingItemDecoration
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserMedalWallBinding

class MedalWallActivity : BaseActivity() {

    companion object {
        fun startActivity(activity: Activity) {
            Intent(activity, MedalWallActivity::class.java).run {
                activity.startActivity(this)
            }
        }
    }

    /**
     * Medal total from the badge record response, kept for the summary text and the share dialog.
     */
    private var count = 0
    private var overPercentage = 0
    /**
     * The same list instance backs the grid adapter and is passed to the share dialog, so it is
     * only ever appended to, never replaced.
     */
    private var medalData = ArrayList<BadgesKindItemResp>()
    private val medalWallDialog by lazy { MedalMutiShareDialog(activity) }
    private val medalAdapter by lazy {
        MedalAdapter(this, medalData) {

        }
    }
    private val binding by lazy { ActivityUserMedalWallBinding.inflate(layoutInflater) }




    override fun getViewBinding(): ViewBinding = binding

    override fun initViews() {


        // The photo is loaded into the avatar, and a gender-specific default image is used as both
        // of the two fallback drawables.
        CacheManager.getInstance().getUserInfo {
            if (it.isMale) binding.ivAvatar.loadImage(
                it.photo,
                R.mipmap.ic_user_avatar_male,
                R.mipmap.ic_user_avatar_male
            ) else binding.ivAvatar.loadImage(
                it.photo,
                R.mipmap.ic_user_avatar_female,
                R.mipmap.ic_user_avatar_female
            )
        }

        // The spacing decoration is given the same column count, 3, as the layout manager.
        binding.mRvMedalList.layoutManager = GridLayoutManager(activity, 3)
        binding.mRvMedalList.isNestedScrollingEnabled = false
        val normalHMargin = resources.getDimensionPixelOffset(R.dimen.dp_25)
        binding.mRvMedalList.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                normalHMargin,
                false,
                0
            )
        )
        binding.mRvMedalList.setHasFixedSize(true)
        binding.mRvMedalList.adapter = medalAdapter

        binding.btnShowOff.setOnClickListener {
            medalWallDialog.show(it, medalData, count, overPercentage)
        }

        // The nickname is written here, together with the summary, only once the badge record
        // succeeds.
        ApiManager.getInstance().getBadgeRecord({

            count = it.count
            // Converted to an Int so the summary and the dialog show a whole-number percentage.
            overPercentage = it.overPercentage.toInt()
            binding.tvGet.text = UserDataManager.getManager().userNickName
            binding.tvDefeat.text = "已获得${count}枚勋章，击败$overPercentage%的用户"
        }, { code, msg ->
        }, this)

        ApiManager.getInstance().getBadgeRecordList({

            // Items are appended after the lazy adapter already holds `medalData`, so
            // `notifyDataSetChanged` is enough to show them.
            medalData.addAll(it.items)
            medalAdapter.notifyDataSetChanged()
        }, { code, msg ->
        }, this)

    }

}
