/*
 * Loads the cached user profile into private fields and on-screen labels, lets the user change
 * each value through pickers and dialogs, and sends every field in one update call when the
 * action-bar save button is pressed. The private fields hold the current values for both the
 * pickers and save(): each picker callback writes the field and its label together. Two flags link
 * values. While max power follows the recommendation, picking sex or weight recomputes it. While
 * max heart rate follows the recommendation, picking a birthday recomputes it from the new age.
 * Each picker and dialog is lazy and is built on its first tap.
 */
package com.fenlazo.bicycle.ui.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.bilibili.boxing.Boxing
import com.bilibili.boxing.model.config.BoxingConfig
import com.bilibili.boxing.model.config.BoxingCropOption
import com.bilibili.boxing.model.entity.BaseMedia
import com.bilibili.boxing.utils.BoxingFileHelper
import com.bilibili.boxing_impl.ui.BoxingActivity
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.dialog.UserMaxPowerSettingDialog
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.widget.LorlavexBottomSheet
import com.fenlazo.support.widget.LorlavexDateBottomSheet
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserProfileSettingBinding
import java.util.Calendar
import java.util.Locale

/**
 * Opened through startActivity; its layout is the lazily inflated binding that getViewBinding
 * returns to the base class.
 */
class UserProfileSettingActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, UserProfileSettingActivity::class.java))
        }
    }

    /**
     * Set only by a successful pick in onActivityResult; save() sends its path, which is null when
     * no new picture was chosen.
     */
    private var avatarMedia: BaseMedia? = null
    /**
     * When true, sex and weight picks recompute max power. The first max power dialog callback
     * sets it, and the second callback, which gives a typed value, clears it.
     */
    private var isSelectedRecommendMaxPower = false
    /**
     * When true, a birthday pick recomputes max heart rate from the new age; the max heart
     * dialog's callbacks set and clear it.
     */
    private var isSelectedRecommendMaxHeart = false
    private var userIsMale = false
    /**
     * Computed from the cached height and weight, then again when either is picked; save() sends
     * whatever value is held here.
     */
    private var userBMI = 0.0
    private val sexBottomSheet: LorlavexBottomSheet by lazy {
        LorlavexBottomSheet.build {
            context { activity }
            title { "" }
            data {
                arrayListOf(
                    getString(R.string.sex_male),
                    getString(R.string.sex_female)
                )
            }
            // Index 0 is male and 1 is female, the same order as data, so the callback's value
            // maps straight back.
            currentIndex { if (!userIsMale) 1 else 0 }
            onValueSelectedListener {
                { value: Int ->
                    if (value == 0) {
                        userIsMale = true
                        binding.tvUserSex.setText(R.string.sex_male)
                    } else {
                        userIsMale = false
                        binding.tvUserSex.setText(R.string.sex_female)
                    }

                    // Sex is an input to the recommended max power, so it is refreshed only while
                    // the recommendation is on; a typed value is left unchanged.
                    if (isSelectedRecommendMaxPower) {
                        userMaxPower = AppNumValueUtils.calculateRecommendMaxPower(userIsMale, userWeight)
                        binding.tvUserMaxPower.text = userMaxPower.toString()
                    }
                }
            }
        }
    }
    private val heightBottomSheet: LorlavexBottomSheet by lazy {
        val list = ArrayList<String>().apply {
            for (i in 130..200) {
                add(i.toString())
            }
        }

        LorlavexBottomSheet.build {
            context { activity }
            title { "" }
            // Looks up the current height as text in 130..200; a height outside that range gives
            // indexOf -1.
            currentIndex { list.indexOf(userHeight.toString()) }
            data { list }
            onValueSelectedListener {
                { value: Int ->
                    userHeight = 130 + value
                    // Height is turned into metres before calculateBMI, e.g. 170 cm becomes 1.7
                    // alongside the current weight.
                    userBMI = AppNumValueUtils.calculateBMI(userWeight, userHeight.toDouble() / 100)
                    binding.tvUserHeight.text = "${userHeight}cm"
                }
            }
        }
    }
    private val weightBottomSheet: LorlavexBottomSheet by lazy {
        val list = ArrayList<String>().apply {
            for (i in 30..200) {
                add(i.toString())
            }
        }

        LorlavexBottomSheet.build {
            context { activity }
            title { "" }
            // Weight is truncated to whole kilograms before the lookup, so 60.7 selects the "60"
            // row.
            currentIndex { list.indexOf(userWeight.toInt().toString()) }
            data { list }
            onValueSelectedListener {
                { value: Int ->
                    userWeight = 30 + (value.toDouble())
                    userBMI = AppNumValueUtils.calculateBMI(userWeight, userHeight.toDouble() / 100)
                    binding.tvUserWeight.text = "${AppNumValueUtils.getUserWeight(userWeight)}kg"
                    // Weight is also an input to the recommended max power, so it follows the new
                    // weight only while that option is on.
                    if (isSelectedRecommendMaxPower) {
                        userMaxPower = AppNumValueUtils.calculateRecommendMaxPower(userIsMale, userWeight)
                        binding.tvUserMaxPower.text = userMaxPower.toString()
                    }
                }
            }
        }
    }
    /**
     * Constructed on first tap, so the dialog receives the flag and max power held at that moment.
     */
    private val maxPowerBottomSheet: UserMaxPowerSettingDialog by lazy {
        UserMaxPowerSettingDialog(
            activity, false,
            isSelectedRecommendMaxPower,  userMaxPower,
            {
                isSelectedRecommendMaxPower = true
                userMaxPower = AppNumValueUtils.calculateRecommendMaxPower(userIsMale, userWeight)
                binding.tvUserMaxPower.text = userMaxPower.toString()
            },
            { value ->
                isSelectedRecommendMaxPower = false
                userMaxPower = value
                binding.tvUserMaxPower.text = userMaxPower.toString()
            }
        )
    }
    /**
     * Same dialog class as maxPowerBottomSheet with the boolean argument true. It edits heart
     * rate, and its recommended value comes from getMaxHeart on the current age.
     */
    private val maxHeartBottomSheet: UserMaxPowerSettingDialog by lazy {
        UserMaxPowerSettingDialog(
            activity, true,
            isSelectedRecommendMaxHeart, userMaxHeartRate,
            {
                isSelectedRecommendMaxHeart = true
                userMaxHeartRate = AppNumValueUtils.getMaxHeart(userAge)
                binding.tvUserMaxHeart.text = userMaxHeartRate.toString()
            },
            { value ->
                isSelectedRecommendMaxHeart = false
                userMaxHeartRate = value
                binding.tvUserMaxHeart.text = userMaxHeartRate.toString()
            }
        )
    }
    private val birthDateBottomSheet: LorlavexDateBottomSheet by lazy {
        LorlavexDateBottomSheet.build {
            context { activity }
            title { getString(R.string.birthday) }
            year { 1990 }
            onDateSelectedListener {
                { year: Int, month: Int, day: Int ->
                    userBirthday.set(Calendar.YEAR, year)
                    // The picker's month is 1-based, but Calendar.MONTH is 0-based, so a picked 3
                    // is stored as 2.
                    userBirthday.set(Calendar.MONTH, month - 1)
                    userBirthday.set(Calendar.DATE, day)
                    binding.tvUserBirthday.setText(
                        TimeUtils.formatMillisecondsToDate(
                            userBirthday.getTimeInMillis()
                        )
                    )
                    // Age is derived again from the updated calendar; heart rate follows it only
                    // while the recommendation is on.
                    userAge = AppNumValueUtils.calculateAge(userBirthday)
                    if (isSelectedRecommendMaxHeart) {
                        userMaxHeartRate = AppNumValueUtils.getMaxHeart(userAge)
                        binding.tvUserMaxHeart.text = userMaxHeartRate.toString()
                    }
                }
            }
        }
    }

    /**
     * All three are checked together in pickAvatar before the picker opens, and requested together
     * if any is missing.
     */
    private val permissions = arrayOf<String>(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Tells the avatar picker's result apart in onActivityResult; the second code is passed with
     * the permission request.
     */
    private val REQUEST_CODE_PICK_AVATER = 1
    private val REQUEST_CODE_ASK_PICK_AVATER_PERMISSION = 2

    private var userHeight = 170 //cm
    private var userWeight = 60.0 //kg
    private var userMaxPower = 140
    private var userMaxHeartRate = 180
    /**
     * Overwritten by the cached age in displayUserInfo and by calculateAge after a birthday pick;
     * getMaxHeart reads it.
     */
    private var userAge = 10
    /**
     * The birthday that save() sends. It is replaced wholesale from the cached millis in
     * displayUserInfo, or field by field by the date picker.
     */
    private val userBirthday: Calendar by lazy {
        Calendar.getInstance().apply {
            set(Calendar.YEAR, 1990)
            set(Calendar.MONTH, 0)
            set(Calendar.DATE, 1)
        }
    }

    /**
     * Lazy so the pickers' callbacks and the base class can all reach the same inflated views.
     */
    private val binding: ActivityUserProfileSettingBinding by lazy {
        ActivityUserProfileSettingBinding.inflate(
            LayoutInflater.from(
                activity
            )
        )
    }

    override fun getViewBinding(): ViewBinding {
        return binding;
    }

    /**
     * Listeners are attached before displayUserInfo fills the fields, and save() is bound to the
     * action-bar button.
     */
    override fun initViews() {
        setActionBarRightButton(R.string.save) {
            save()
        }
        binding.btnUserAvatar.setOnClickListener(onClickListener)
        binding.btnUserSex.setOnClickListener(onClickListener)
        binding.btnUserMobile.setOnClickListener(onClickListener)
        binding.btnUserHeight.setOnClickListener(onClickListener)
        binding.btnUserMaxHeart.setOnClickListener(onClickListener)
        binding.btnUserMaxPower.setOnClickListener(onClickListener)
        binding.btnUserWeight.setOnClickListener(onClickListener)
        binding.btnUserMaxHeartNotice.setOnClickListener(onClickListener)
        binding.btnUserMaxPowerNotice.setOnClickListener(onClickListener)
        binding.btnUserBirthday.setOnClickListener(onClickListener)
        binding.btnModifyPassword.setOnClickListener(onClickListener)
        displayUserInfo()
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, so the number is read again when the screen returns to the front,
        // e.g. after the phone-change screen. When no mobile is stored, the last login name is
        // shown instead.
        var mobile = UserDataManager.getManager().getUserMobile()
        if (TextUtils.isEmpty(mobile)) {
            mobile = UserDataManager.getManager().getLastLoginName()
            binding.tvUserMobile.setText(mobile)
        } else {
            binding.tvUserMobile.setText(mobile)
        }
    }

    private fun displayUserInfo() {
        // Every field that the pickers and save() use is filled in this callback, so values picked
        // before it runs can be overwritten.
        CacheManager.getInstance().getUserInfo { user ->
            userAge = user.age
            userIsMale = user.isMale
            userHeight = user.height
            userWeight = user.wt
            // BMI is computed from the cached height and weight, not read from the user record.
            userBMI = AppNumValueUtils.calculateBMI(userWeight, userHeight.toDouble() / 100)
            userMaxPower = user.powerThreshold
            userMaxHeartRate = user.heartBeatThreshold
            // The flags are restored so that later picks know whether to recompute the linked
            // values.
            isSelectedRecommendMaxPower = user.isPowerThresholdDefault
            isSelectedRecommendMaxHeart = user.isHeartThresholdDefault

            val userAvatar = user.userAvatar
            // The default picture matches the cached sex and is used both while loading and on
            // failure.
            if (user.isMale) {
                binding.ivAvatar.loadImage(
                    userAvatar,
                    R.mipmap.ic_user_avatar_male,
                    R.mipmap.ic_user_avatar_male
                )
            } else {
                binding.ivAvatar.loadImage(
                    userAvatar,
                    R.mipmap.ic_user_avatar_female,
                    R.mipmap.ic_user_avatar_female
                )
            }

            binding.etNickName.setText(user.nickname)
            // Dropped focus keeps the nickname field from taking input focus when the screen
            // opens.
            binding.etNickName.clearFocus()
            if (userIsMale) {
                binding.tvUserSex.setText(R.string.sex_male)
            } else {
                binding.tvUserSex.setText(R.string.sex_female)
            }

            val birthday = user.birthday
            binding.tvUserBirthday.setText(TimeUtils.formatMillisecondsToDate(birthday))
            binding.tvUserHeight.setText("$userHeight cm")
            binding.tvUserWeight.setText("${AppNumValueUtils.getUserWeight(userWeight)} kg")
            binding.tvUserMaxPower.setText(userMaxPower.toString())
            binding.tvUserMaxHeart.setText(userMaxHeartRate.toString())
            // Done after the label is set, and it is the only step that moves the cached birthday
            // into the calendar that save() sends.
            userBirthday.setTimeInMillis(birthday)
        }
    }

    private fun pickAvatar() {
        // Only with all three permissions granted is the picker started; otherwise the same array
        // is requested with the rationale text.
        if (EasyPermissions.hasPermissions(activity, *permissions)) {
            val cachePath = BoxingFileHelper.getCacheDir(activity)
            // Without a cache directory there is nowhere to write the cropped image, so the pick
            // is abandoned with a toast.
            if (TextUtils.isEmpty(cachePath)) {
                LogUtils.d("boxing", "cachePath empty")
                toast(R.string.boxing_storage_deny)
                return;
            }


            // The crop output goes to a file URI in the cache directory, named by the current
            // millisecond time with a .png suffix so repeated picks do not share a name.
            val destFilePath = Uri.Builder()
                .scheme("file")
                .appendPath(cachePath)
                .appendPath(
                    String.format(
                        Locale.CHINA,
                        "%s.png",
                        System.currentTimeMillis()
                    )
                )
                .build()

            // Single-image mode with a camera entry; the crop is fixed to a 1:1 ratio and capped
            // at 512×512.
            Boxing.of(
                BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                    .needCamera(R.drawable.ic_boxing_camera)
                    .withCropOption(
                        BoxingCropOption.with(destFilePath)
                            .aspectRatio(1f, 1f)
                            .withMaxResultSize(512, 512)
                    )
            ).withIntent(
                this,
                BoxingActivity::class.java
            ).start(this, REQUEST_CODE_PICK_AVATER)
        } else {
            EasyPermissions.requestPermissions(
                activity,
                getString(R.string.permissions_request_pick_avater),
                REQUEST_CODE_ASK_PICK_AVATER_PERMISSION,
                *permissions
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled picks or results without data leave the current avatar and avatarMedia as they
        // were.
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICK_AVATER) {
                val files: ArrayList<BaseMedia>? = Boxing.getResult(data)
                if (files != null) {
                    // Single-image mode, so only the first result is used; it is shown at once and
                    // kept for save().
                    val media = files.get(0);
                    binding.ivAvatar.loadImage(media.path)
                    avatarMedia = media
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    private fun save() {
        val nickName = binding.etNickName.text.toString()
        // Returns before any request when the nickname is empty, and moves focus back to the
        // field.
        if (TextUtils.isEmpty(nickName)) {
            binding.etNickName.requestFocus()
            toast(R.string.notice_nick_empty)
            return
        }
        // Both callbacks below dismiss this dialog before showing their own.
        showProgressDialog(R.string.progress_save)
        // the argument after the lifecycle owner is left at its default
        ApiManager.getInstance().updateUserProfile(
            nickName,
            avatarMedia?.path,
            userIsMale,
            userHeight,
            userWeight,
            userBirthday.getTimeInMillis(),
            isSelectedRecommendMaxPower,
            isSelectedRecommendMaxHeart,
            userMaxPower,
            userMaxHeartRate,
            userBMI,
            null,
            null,
            {
                dismissProgressDialog()
                // The screen closes only after the user confirms the success dialog.
                showSingleDialog(
                    getString(R.string.user_profile_setting),
                    getString(R.string.save_success)
                ) { _, _ ->
                    finish()
                }
            },
            { errorCode, msg ->
                dismissProgressDialog()
                // On failure the server message is shown and the screen stays open with its
                // values; errorCode is not used.
                showSingleDialog(
                    getString(R.string.save_fail),
                    msg
                )
            },
            activity as LifecycleOwner?,
            type = "1"
        )
    }

    /**
     * Compares the clicked view with each bound button in turn; a view that matches none is
     * ignored.
     */
    override fun onViewClick(v: View) {
        if (v == binding.btnUserAvatar) {
            pickAvatar()
        } else if (v == binding.btnUserHeight) {
            heightBottomSheet.show()
        } else if (v == binding.btnUserWeight) {
            weightBottomSheet.show()
        } else if (v == binding.btnUserMaxPower) {
            maxPowerBottomSheet.show()
        } else if (v == binding.btnUserMaxHeart) {
            maxHeartBottomSheet.show()
        } else if (v == binding.btnUserSex) {
            sexBottomSheet.show()
        } else if (v == binding.btnUserMaxHeartNotice) {
            // Both notice buttons show fixed explanatory text and change no state.
            showSingleDialog(getString(R.string.user_max_heart), getString(R.string.user_max_heart_setting_hint))
        } else if (v == binding.btnUserMaxPowerNotice) {
            showSingleDialog(getString(R.string.user_max_power), getString(R.string.user_max_power_setting_hint))
        }else if (v == binding.btnUserBirthday) {
            birthDateBottomSheet.show()
        } else if (v == binding.btnUserMobile) {
            // Phone and password changes happen on their own screens; the mobile label is
            // refreshed in onResume when this screen returns.
            UserChangePhoneActivity.startActivity(activity)
        } else if (v == binding.btnModifyPassword) {
            UserModifyPwdActivity.startActivity(activity)
        }
    }
}
