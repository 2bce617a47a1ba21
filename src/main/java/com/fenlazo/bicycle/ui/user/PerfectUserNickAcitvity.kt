/*
 * Lets a user set a nickname and avatar, submits both to the server, and then opens the main
 * screen. startActivity passes the nickname, icon URL and gender as extras, and initViews uses
 * them to prefill the screen and wire the listeners. Tapping the avatar button checks permissions
 * and then offers the album or the camera through Boxing. onActivityResult stores the cropped
 * image in avatarMedia. save sends that image's path together with the original iconurl. name,
 * iconurl, userIsMale and avatarMedia are the state these steps share.
 */
package com.fenlazo.bicycle.ui.user

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

import com.bilibili.boxing.Boxing
import com.bilibili.boxing.model.config.BoxingConfig
import com.bilibili.boxing.model.config.BoxingCropOption
import com.bilibili.boxing.model.entity.BaseMedia
import com.bilibili.boxing.utils.BoxingFileHelper
import com.bilibili.boxing_impl.ui.BoxingActivity
import com.cocosw.bottomsheet.BottomSheet
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.ui.boxing.BoxingCameraActivity
import com.fenlazo.bicycle.ui.main.MainNewActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.UserResp
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.KeyBoardUtils

import java.util.Locale

import pub.devrel.easypermissions.EasyPermissions

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserPerfectNickBinding

class PerfectUserNickAcitvity : BaseActivity() {
    companion object {
        /**
         * Each string extra is added only when it is non-null. initViews reads all three values
         * only if both strings are present, so a null name or icon URL also drops isMale, and
         * userIsMale stays false.
         */
        fun startActivity(activity: Activity, name: String?, iconurl: String?, isMale: Boolean) {
            val intent = Intent(activity, PerfectUserNickAcitvity::class.java)
            if (name != null) {
                intent.putExtra("name", name)
            }
            if (iconurl != null) {
                intent.putExtra("iconurl", iconurl)
            }
            intent.putExtra("isMale", isMale)
            activity.startActivity(intent)
        }
    }

    private var userIsMale = false
    private val permissions: Array<String> = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Stays null until a pick or photo returns successfully, and save then sends a null path.
     */
    private var avatarMedia: BaseMedia? = null
    /**
     * The album and the camera both use this code, so onActivityResult handles their results the
     * same way.
     */
    private val REQUEST_CODE_PICK_AVATER = 0x02
    /**
     * The permission request uses this code, kept separate from the pick result code.
     */
    private val REQUEST_CODE_ASK_PICK_AVATER_PERMISSION = 0x01
    private var name: String = ""
    private var iconurl: String = ""

    private val binding: ActivityUserPerfectNickBinding by lazy {
        ActivityUserPerfectNickBinding.inflate(layoutInflater)
    }

    override fun getViewBinding(): ViewBinding = binding

    override fun initViews() {
        // Both extras must be present; otherwise all three fields keep their defaults: empty
        // strings and false.
        if (intent.hasExtra("name") && intent.hasExtra("iconurl")) {
            name = intent.getStringExtra("name") ?: ""
            iconurl = intent.getStringExtra("iconurl") ?: ""
            userIsMale = intent.getBooleanExtra("isMale", false)
        }
        // Male and female users get matching placeholder and error images while the remote avatar
        // loads.
        if (!TextUtils.isEmpty(iconurl)) {
            if (userIsMale) {
                binding.ivAvatar.loadImage(iconurl, R.mipmap.ic_user_avatar_male, R.mipmap.ic_user_avatar_male)
            } else {
                binding.ivAvatar.loadImage(iconurl, R.mipmap.ic_user_avatar_female, R.mipmap.ic_user_avatar_female)
            }
        } else {
            //未上传头像 男性显示默认头像，女性显示 "请上传你自己的头像的默认图"
            if (!userIsMale) {
                binding.ivAvatar.setImageResource(R.mipmap.ic_user_avatar_female_upload_notice)
            }
        }
        if (!TextUtils.isEmpty(name)) {
            binding.etNickName.setText(name)
            // Puts the cursor after the prefilled text; any exception here is swallowed.
            try {
                binding.etNickName.setSelection(binding.etNickName.text!!.length)
            } catch (e: Exception) {
            }
        }
        // Save starts enabled only when both a name and an avatar URL came in; otherwise it keeps
        // the layout's initial state until the text changes.
        if (!TextUtils.isEmpty(iconurl) && !TextUtils.isEmpty(name)) {
            binding.btnSave.setEnabled(true)
        }
        binding.btnUserAvatar.setOnClickListener(getOnClickListener())
        binding.btnSave.setOnClickListener(getOnClickListener())
        binding.etNickName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Reads the whole field rather than s, so whitespace-only text such as "  " disables
            // Save, and any other text enables it whether or not an avatar exists.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!binding.etNickName.text.toString().isBlank()) {
                    binding.btnSave.setEnabled(true)
                } else {
                    binding.btnSave.setEnabled(false)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    /**
     * The crop output goes to Boxing's cache dir under the current time in milliseconds, e.g.
     * 1712345678901.png, and is cropped square to at most 512x512.
     */
    private fun pickAvatar() {
        val destUri = Uri.Builder()
            .scheme("file")
            .appendPath(BoxingFileHelper.getCacheDir(getActivity()))
            .appendPath(String.format(Locale.CHINA, "%s.png", System.currentTimeMillis()))
            .build()
        Boxing.of(BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
            .needCamera(R.drawable.ic_boxing_camera)
            .withCropOption(BoxingCropOption.with(destUri)
                .aspectRatio(1f, 1f)
                .withMaxResultSize(512, 512)))
            .withIntent(this, BoxingActivity::class.java)
            .start(this, REQUEST_CODE_PICK_AVATER)
    }

    /**
     * Same crop settings as pickAvatar, but Boxing opens the camera screen instead of the gallery.
     */
    private fun takePhoto() {
        val destUri = Uri.Builder()
            .scheme("file")
            .appendPath(BoxingFileHelper.getCacheDir(getActivity()))
            .appendPath(String.format(Locale.CHINA, "%s.png", System.currentTimeMillis()))
            .build()
        Boxing.of(
            BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                .needCamera(R.drawable.ic_boxing_camera)
                .withCropOption(
                    BoxingCropOption.with(destUri)
                        .aspectRatio(1f, 1f)
                        .withMaxResultSize(512, 512)
                )
        )
            .withIntent(this, BoxingCameraActivity::class.java)
            .start(this, REQUEST_CODE_PICK_AVATER)
    }

    /**
     * Only successful results that carry data are handled; cancelled or empty results leave the
     * avatar unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                when (requestCode) {
                    REQUEST_CODE_PICK_AVATER -> {
                        val medias = Boxing.getResult(data)
                        medias?.let {
                            // Single-image mode is configured, so only the first media is used.
                            val media = it.first()
                            binding.ivAvatar.loadImage(media.path)
                            avatarMedia = media
                            if (!TextUtils.isEmpty(binding.etNickName.text)) {
                                // Save is enabled only if a nickname is already typed.
                                binding.btnSave.setEnabled(true)
                            }
                        }
                    }
                }
            }
        }
        // super always runs, so the base class also receives every result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun save() {
        var nickName = binding.etNickName.text.toString()
        // Uses isEmpty, not isBlank, so whitespace would pass here, although the text watcher
        // keeps Save disabled in that case.
        if (TextUtils.isEmpty(nickName)) {
            binding.etNickName.requestFocus()
            toast(R.string.notice_nick_empty)
            return
        }
        // Closes the keyboard and shows progress before the network call; both callbacks dismiss
        // the dialog.
        KeyBoardUtils.closeKeybord(getActivity(), binding.etNickName)
        showProgressDialog(R.string.progress_save)
        // A null path means no new image was picked, and the existing iconurl is sent instead.
        val path = avatarMedia?.path
        ApiManager.getInstance().updateUserNickAndAvatar(
            nickName,
            path,
            iconurl,
            userIsMale,
            { _: UserResp ->
                dismissProgressDialog()
                // On success, the first-login flag is set, the quest flag is cleared, and the main
                // screen is opened with true.
                CacheManager.getInstance().setFistLogin(true)
                toast(R.string.save_success)
                UserDataManager.getManager().setIsPassQuest(false)
                MainNewActivity.startActivity(getActivity(), true)
            },
            { _: String, msg: String ->
                dismissProgressDialog()
                // The error code is ignored, and only the server message is shown in a dialog.
                showSingleDialog(msg)
            },
            getActivity() as LifecycleOwner
        )
    }

    override fun onViewClick(v: View) {
        when (v) {
            binding.btnUserAvatar -> {
                val activity: Activity = getActivity()
                // All three permissions must already be granted; otherwise they are requested with
                // a rationale, and no picker opens on this tap.
                if (EasyPermissions.hasPermissions(activity, *permissions)) {
                    // An empty cache dir means there is nowhere to write the crop output, so the
                    // user gets a storage notice and nothing opens.
                    if (TextUtils.isEmpty(BoxingFileHelper.getCacheDir(getActivity()))) {
                        toast(R.string.boxing_storage_deny)
                        return
                    }
                    BottomSheet.Builder(getActivity())
                        .sheet(0, "相册")
                        .sheet(1, "拍照")
                        .listener(object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                // Item 0 is the album; any other choice opens the camera.
                                when (which) {
                                    0 -> pickAvatar()
                                    else -> takePhoto()
                                }
                            }

                        })
                        .show()
                } else {
                    val rationale = getString(R.string.permissions_request_pick_avater)
                    EasyPermissions.requestPermissions(
                        activity,
                        rationale,
                        REQUEST_CODE_ASK_PICK_AVATER_PERMISSION,
                        *permissions
                    )
                }
            }
            // Tapping Save runs the nickname check and the upload in save().
            binding.btnSave -> save()
        }
    }

}
