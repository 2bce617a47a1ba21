/*
 * Collects sex, height, weight and birthday on one screen, sends them to the profile API, then
 * opens the nickname screen. The values live in mutable fields that the bottom sheets, ruler
 * listeners and sex buttons update, and every height or weight change recomputes userBMI from the
 * current pair. initViews reads the optional extras set by the companion starters and routes
 * clicks to onViewClick. save() submits the fields and, on success, forwards name, iconurl and sex
 * to the next screen. Avatar picking first checks camera and storage permissions, then launches a
 * single-image square crop whose result goes into avatarMedia.
 */
package com.fenlazo.bicycle.ui.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View

import androidx.viewbinding.ViewBinding

import com.bilibili.boxing.Boxing
import com.bilibili.boxing.model.config.BoxingConfig
import com.bilibili.boxing.model.config.BoxingCropOption
import com.bilibili.boxing.model.entity.BaseMedia
import com.bilibili.boxing.utils.BoxingFileHelper
import com.bilibili.boxing_impl.ui.BoxingActivity
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.manager.CacheManager
import com.fenlazo.support.utils.AppNumValueUtils
import com.fenlazo.support.utils.TimeUtils
import com.fenlazo.support.widget.LorlavexBottomSheet
import com.fenlazo.support.widget.LorlavexDateBottomSheet

import java.util.Calendar
import java.util.Locale

import pub.devrel.easypermissions.EasyPermissions

import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserPerfectProfileBinding

class PerfectUserProfileActivity : BaseActivity() {

    /**
     * Set to true in initViews only when a non-empty name arrives in the intent.
     */
    private var isHasClearDefaultNickName = false
    private var userIsMale: Boolean = false
    private val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    private val REQUEST_CODE_PICK_AVATER = 0x02
    private val REQUEST_CODE_ASK_PICK_AVATER_PERMISSION = 0x01
    private var avatarMedia: BaseMedia? = null

    private val sexBottomSheet: LorlavexBottomSheet by lazy {
        LorlavexBottomSheet.build {
            context { getActivity() }
            title { "" }
            data {
                arrayListOf(
                    getString(R.string.sex_male),
                    getString(R.string.sex_female)
                )
            }
            // Maps sex to the list order above: male is index 0 and female is index 1.
            currentIndex { if (!userIsMale) 1 else 0 }
            onValueSelectedListener {
                {
                    userIsMale = (it == 0)
                }
            }
        }
    }
    private val heightBottomSheet: LorlavexBottomSheet by lazy {
        val heightData = arrayListOf<String>()
        // Builds the list "130" to "200" (71 entries), so a list index converts back to
        // centimetres by adding 130.
        for (index in 130..200) {
            heightData.add("$index")
        }
        LorlavexBottomSheet.build {
            context { getActivity() }
            title { "" }
            // With the default 160 cm this finds "160" at index 30.
            currentIndex { heightData.indexOf("$userHeight") }
            data { heightData }
            onValueSelectedListener {
                {
                    // Index 30 gives 130 + 30 = 160 cm; BMI divides by 100.00 because it takes
                    // height in metres.
                    userHeight = it + 130
                    userBMI =
                        AppNumValueUtils.calculateBMI(userWeight, userHeight / 100.00)
                    binding.tvUserHeight.text = "${userHeight}cm"
                }
            }
        }
    }
    private val weightBottomSheet: LorlavexBottomSheet by lazy {
        val weightData = arrayListOf<String>()
        // Builds the list "35" to "120" (86 entries), so a list index plus 35 is the weight in
        // kilograms.
        for (index in 35..120) {
            weightData.add("$index")
        }
        LorlavexBottomSheet.build {
            context { getActivity() }
            title { "" }
            // toInt truncates, so 60.7 kg looks up "60" at index 25; a weight outside 35..120
            // yields -1.
            currentIndex { weightData.indexOf("${userWeight.toInt()}") }
            data { weightData }
            onValueSelectedListener {
                {
                    userWeight = 35.0 + it
                    userBMI =
                        AppNumValueUtils.calculateBMI(userWeight, userHeight / 100.00)
                    binding.tvUserWeight.text = "${userWeight.toInt()}kg"
                }
            }
        }
    }
    private val birthDateBottomSheet: LorlavexDateBottomSheet by lazy {
        LorlavexDateBottomSheet.build {
            context { getActivity() }
            title { getString(R.string.birthday) }
            year { 1990 }
            onDateSelectedListener {
                { year, month, dayOfMonth ->
                    userBirthday.set(Calendar.YEAR, year)
                    // The listener's month is treated as 1-based, while Calendar.MONTH is 0-based,
                    // so March arrives as 3 and is stored as 2.
                    userBirthday.set(Calendar.MONTH, month - 1)
                    userBirthday.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    binding.tvUserBirthday.text =
                        TimeUtils.formatMillisecondsToDate(userBirthday.timeInMillis)
                    // Age is recomputed only here, so userAge keeps its default of 10 until a date
                    // is picked.
                    userAge = AppNumValueUtils.calculateAge(userBirthday)
                }
            }
        }
    }

    internal var userHeight = 160
    internal var userWeight = 60.0
    /**
     * Defaults to 1 January 1990; hour, minute and second keep the time of day from getInstance.
     */
    internal val userBirthday: Calendar by lazy {
        Calendar.getInstance().apply {
            set(Calendar.YEAR, 1990)
            set(Calendar.MONTH, 0)
            set(Calendar.DAY_OF_MONTH, 1)
        }
    }
    internal var userAge = 10
    /**
     * Kotlin initialises properties in declaration order, so this must stay below userWeight and
     * userHeight; it starts from 60 kg and 1.60 m.
     */
    internal var userBMI = AppNumValueUtils.calculateBMI(userWeight, userHeight / 100.00)
    private var name: String = ""
    private var iconurl: String = ""

    override fun getViewBinding(): ViewBinding = binding
    private val binding: ActivityUserPerfectProfileBinding by lazy { ActivityUserPerfectProfileBinding.inflate(layoutInflater) }
    override fun initViews() {

        // Both extras must be present before any of the three values is read; a null string falls
        // back to "".
        if (intent.hasExtra("name") && intent.hasExtra("iconurl")) {
            this.name = intent.getStringExtra("name") ?: ""
            this.iconurl = intent.getStringExtra("iconurl") ?: ""
            if (!TextUtils.isEmpty(this.name)) {
                isHasClearDefaultNickName = true
            }
            this.userIsMale = intent.getBooleanExtra("isMale", false)
        }

        // Hides the shared back button; together with the empty onBackPressed, this leaves saving
        // as the only way forward.
        findViewById<View>(R.id.btnBack)?.visibility = View.GONE

        binding.btnSave.setOnClickListener(onClickListener)
        binding.tvUserBirthday.setOnClickListener(onClickListener)
        binding.btnUserAvatar.setOnClickListener(onClickListener)
        binding.btnMale.setOnClickListener(onClickListener)
        binding.btnFemale.setOnClickListener(onClickListener)
        // Ruler callbacks keep height, BMI and the label in step; toInt drops any fraction, so
        // 172.6 becomes 172.
        binding.rvUserHeight.setOnValueChangedListener {
            userHeight = it.toInt()
            userBMI = AppNumValueUtils.calculateBMI(userWeight, userHeight / 100.00)
            binding.tvUserHeight.text = "$userHeight"
        }
        binding.rvUserWeight.setOnValueChangedListener {
            userWeight = it.toDouble()
            userBMI = AppNumValueUtils.calculateBMI(userWeight, userHeight / 100.00)
            binding.tvUserWeight.text = "${it.toInt()}"
        }
    }

    // Back navigation is disabled until the profile has been saved
    override fun onBackPressed() {
    }

    private fun pickAvatar() {
        // The spread operator passes all three permissions, and every one must already be granted.
        if (EasyPermissions.hasPermissions(getActivity(), *permissions)) {
            val cachePath = BoxingFileHelper.getCacheDir(getActivity())
            if (TextUtils.isEmpty(cachePath)) {
                toast(R.string.boxing_storage_deny)
                return
            }
            // The crop output goes to a file in the cache directory named after the current
            // milliseconds, for example 1700000000000.png, so each pick writes a new file.
            val uri = Uri.Builder()
                .scheme("file")
                .appendPath(cachePath)
                .appendPath(String.format(Locale.CHINA, "%s.png", System.currentTimeMillis()))
                .build()
            val config = BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                .needCamera(R.drawable.ic_boxing_camera)
                .withCropOption(BoxingCropOption.with(uri).aspectRatio(1.0f, 1.0f).withMaxResultSize(512, 512))
            Boxing.of(config).withIntent(this, BoxingActivity::class.java).start(this, REQUEST_CODE_PICK_AVATER)
        } else {
            // Shows the rationale string and asks for the same three permissions under request
            // code 0x01.
            EasyPermissions.requestPermissions(getActivity(),
                getString(R.string.permissions_request_pick_avater),
                REQUEST_CODE_ASK_PICK_AVATER_PERMISSION,
                *permissions)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // -1 is Activity.RESULT_OK, so cancelled or data-less results are ignored.
        if (null != data && -1 == resultCode) {
            if (REQUEST_CODE_PICK_AVATER == requestCode) {
                val models = Boxing.getResult(data)
                models?.let {
                    // Single-image mode means only the first item is used; first() throws if the
                    // list is empty.
                    val model = it.first()
                    binding.ivAvatar.loadImage(model!!.path)
                    avatarMedia = model
                }
            }
        }
        // Called for every result, so the base class still sees requests this activity does not
        // handle.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Shows a progress dialog for the duration of the request, and both callbacks dismiss it.
     */
    private fun save() {
        showProgressDialog(R.string.progress_save)
        // Arguments are positional: only sex, height, weight, birthday millis and BMI are filled
        // here, and the rest are passed as null.
        ApiManager.getInstance().updateUserProfile(
            null,
            null,
            userIsMale,
            userHeight,
            userWeight,
            userBirthday.timeInMillis,
            null,
            null,
            null,
            null,
            userBMI,
            null,
            null,
            {
                dismissProgressDialog()
                toast(R.string.save_success)
                // Passes along the name and icon URL received in this activity's intent, or ""
                // when they were absent.
                PerfectUserNickAcitvity.startActivity(
                    getActivity(),
                    this.name,
                    this.iconurl,
                    userIsMale
                )
                // Records the first-login flag only after a successful save.
                CacheManager.getInstance().setFistLogin(true)
            },
            { errorCode, msg ->
                dismissProgressDialog()
                // The server message is shown in a dialog, and the user stays on this screen to
                // retry.
                showSingleDialog(msg)
            }, getActivity())
    }

    private fun changeUserSex(isMale: Boolean) {
        // Choosing either sex enables the save button.
        binding.btnSave.isEnabled = true
        if (isMale) {
            userIsMale = true
            // Swaps both button images so that exactly one sex appears selected.
            binding.btnMale.setImageResource(lorlavex.yesoulmobile.R.mipmap.ic_user_avatar_male)
            binding.btnFemale.setImageResource(lorlavex.yesoulmobile.R.mipmap.ic_user_perfect_profile_female_unselected)

        } else {
            userIsMale = false
            binding.btnMale.setImageResource(lorlavex.yesoulmobile.R.mipmap.ic_user_perfect_profile_male_unselected)
            binding.btnFemale.setImageResource(lorlavex.yesoulmobile.R.mipmap.ic_user_avatar_female)
        }
    }

    /**
     * Receives the clicks registered in initViews; views not matched here are ignored.
     */
    override fun onViewClick(v: View) {
        if (v == binding.btnSave) {
            save()
        } else if (v == binding.btnUserAvatar) {
            pickAvatar()
        } else if (v == binding.tvUserBirthday) {
            birthDateBottomSheet.show()
        } else if (v == binding.btnMale) {
            changeUserSex(true)
        } else if (v == binding.btnFemale) {
            changeUserSex(false)
        }
    }

    companion object {
        /**
         * Sends only the sex extra, so initViews's check for name and iconurl fails and the fields
         * keep their defaults.
         */
        fun startActivity(activity: Activity, isMale: Boolean = false) {
            var intent = Intent(activity, PerfectUserProfileActivity::class.java)
            intent.putExtra("isMale", isMale)
            activity.startActivity(intent)
        }

        fun startActivity(
            activity: Activity, name: String?, iconurl: String?, isMale: Boolean
        ) {
            var intent = Intent(activity, PerfectUserProfileActivity::class.java)
            // Null values are not put into the intent at all, so hasExtra reports them as absent.
            name?.let { intent.putExtra("name", name) }
            iconurl?.let { intent.putExtra("iconurl", iconurl) }
            intent.putExtra("isMale", isMale)
            activity.startActivity(intent)
        }
    }
}
