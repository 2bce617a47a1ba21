/*
 * Lets the user create a new delivery address or edit an existing one, collecting a name, phone,
 * region, detailed address and a default flag. When launched with an address extra, initViews
 * fills the form and switches to edit mode, which also shows the delete control; without the extra
 * the form starts empty for adding. The name and phone can be filled from a picked contact: a
 * permission check, then the contact picker, then onActivityResult reads the result. The region
 * comes from a wheel address picker. submit validates the form, sends either an update or an add
 * request, and on success stores the resulting address id with UserDataManager and closes the
 * screen.
 */
package com.fenlazo.bicycle.ui.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.ContactsContract
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.viewbinding.ViewBinding
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.style.cityjd.JDCityConfig
import com.lljjcoder.style.cityjd.JDCityPicker
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.dialog.NewCommonDialog
import com.fenlazo.bicycle.widget.CustomAddressPicker
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.resp.UserDeliveryAddressResp
import com.fenlazo.support.manager.UserDataManager
import com.fenlazo.support.utils.KeyBoardUtils
import com.fenlazo.support.utils.PatternUtils
import pub.devrel.easypermissions.EasyPermissions
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityUserAddressAddBinding

class UserAddressAddActivity : BaseActivity(), OnAddressPickedListener {

    /**
     * Server id of the edited address, copied from the intent extra; only the update request uses
     * it, and it stays 0 in add mode.
     */
    private var addresId : Long = 0

    /**
     * Set only after the extra has been fully applied in initViews; it selects the title and
     * whether submit updates or adds.
     */
    private var isModify : Boolean = false

    /**
     * Lazily built picker that writes the province, city and district names back to tvRegion,
     * joined with no separator.
     */
    private val jdCityPicker : JDCityPicker by lazy {
        val cityConfig = JDCityConfig.Builder().build()
        val jdCity = JDCityPicker()
        jdCity.init(activity)
        jdCity.setOnCityItemClickListener(object: OnCityItemClickListener(){
            override fun onSelected(
                province: ProvinceBean?,
                city: CityBean?,
                district: DistrictBean?
            ) {
                val sb = StringBuilder()
                if(province != null){
                    sb.append(province.name)
                }
                // A city whose name equals this fixed literal is left out, so only the province
                // and district names are joined in that case.
                if(city != null && !TextUtils.equals("\u7701\u76f4\u8f96\u53bf\u7ea7\u884c\u653f\u5355\u4f4d", city.name)){
                    sb.append(city.name)
                }
                if(district != null){
                    sb.append(district.name)
                }
                viewBinding.tvRegion.text = sb.toString()
            }

            override fun onCancel() {
                super.onCancel()
            }
        })
        return@lazy jdCity
    }

    /**
     * Built once on the first delete tap; only a true status from the dialog calls delAddress, and
     * any other status just lets it close.
     */
    private val delDialog : NewCommonDialog by lazy {
        return@lazy NewCommonDialog.Builder(activity)
            .setTitle("")
            .setMessage("\u786e\u8ba4\u5220\u9664\u8be5\u6536\u8d27\u5730\u5740\u5417\uff1f")
            .setButtonText("\u5220\u9664\u5730\u5740","\u6211\u518d\u60f3\u60f3")
            .setOnClickListener{ dialog, status ->
                if(status){
                    delAddress()
                }
            }
            .create()
    }

    val viewBinding : ActivityUserAddressAddBinding by lazy {
        ActivityUserAddressAddBinding.inflate(LayoutInflater.from(this))
    }

    override fun getViewBinding(): ViewBinding {
        return viewBinding
    }

    /**
     * Assigned only when a valid extra arrives; in add mode it stays uninitialised.
     */
    lateinit var address : UserDeliveryAddressResp

    override fun initViews() {
        with(viewBinding) {
            if(intent.hasExtra("address")){
                try {
                    // The extra must be a UserDeliveryAddressResp; a null or other-typed value
                    // throws, and the catch below turns that into finishing the activity.
                    val addressx = intent?.getSerializableExtra("address")
                    if(addressx == null || addressx !is UserDeliveryAddressResp){
                        throw NullPointerException()
                    }
                    address = addressx
                    addresId = address.id
                    etName.setText(address.consigneeName)
                    // Puts the cursor at the end of the prefilled text; the empty catch absorbs a
                    // null text from the non-null assertion.
                    try {
                        etName.setSelection(etName.text!!.length)
                    }catch (e : Exception){}
                    etPhone.setText(address.consigneePhone)
                    try {
                        etPhone.setSelection(etPhone.text!!.length)
                    }catch (e : Exception){}
                    tvRegion.text = address.consigneeRegion
                    etAddress.setText(address.consigneeAddress)
                    try {
                        etAddress.setSelection(etAddress.text.length)
                    }catch (e : Exception){}
                    swDefault.isChecked = address.isDefaultAddress()
                    // Set last, so a failure earlier in this block never leaves the screen in edit
                    // mode.
                    isModify = true
                    delete?.visibility = View.VISIBLE
                }catch ( e : Exception){
                    finish()
                    return
                }
            }
            if(isModify){
                title = "\u7f16\u8f91\u6536\u8d27\u5730\u5740"
            }
            // All four controls share one listener; onViewClick chooses the action by comparing
            // the clicked view.
            btnContact.setOnClickListener(onClickListener)
            btnRegion.setOnClickListener(onClickListener)
            btnSubmit.setOnClickListener(onClickListener)
            delete.setOnClickListener(onClickListener)

            etAddress.imeOptions = EditorInfo.IME_ACTION_DONE
            // A plain text raw input type together with IME_ACTION_DONE lets the keyboard offer
            // the Done action on the address field.
            etAddress.setRawInputType(InputType.TYPE_CLASS_TEXT)
        }
    }

    /**
     * Opens the system contact picker when READ_CONTACTS is already granted; otherwise it asks for
     * the permission with request code 1, and onPermissionsGranted then opens the same picker.
     */
    private fun pickContact(){
        val granted = EasyPermissions.hasPermissions(activity, Manifest.permission.READ_CONTACTS)
        if(granted) {
            val uri =
                Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
            startActivityForResult(uri, REQUEST_CODE_PICK_CONTACT)
        }else{
            EasyPermissions.requestPermissions(this,
                "\u9700\u8981\u6388\u4e88\u6743\u9650\u624d\u80fd\u9009\u62e9\u901a\u8baf\u5f55\u4e2d\u7684\u8054\u7cfb\u4eba",
                REQUEST_CODE_PERMISSION_CONTACT,
                Manifest.permission.READ_CONTACTS)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results from any request are ignored.
        if(resultCode != Activity.RESULT_OK){
            return
        }
        if(requestCode == REQUEST_CODE_PICK_CONTACT){
            if(data == null){
                return
            }
            val contactUri = data.data?:return
            // Only the first row of the picked contact is read; a null or empty cursor leaves both
            // the name and the phone empty.
            val cursor = contentResolver.query(contactUri,null,null,null,null)
            var contactName = ""
            var contactPhoneNumber = ""
            cursor?.let {
                if(it.moveToFirst()){
                    contactName = it.getString(it.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                    val hasPhoneNumber = it.getString(it.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                    val contactId = it.getString(it.getColumnIndex(ContactsContract.Contacts._ID))
                    // Phone rows are looked up only when the contact reports having a number; the
                    // selection matches on the contact id and only the first phone row is used.
                    if(hasPhoneNumber.equals("1", true)){
                        val phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,null,ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,null,null)
                        phone?.let {
                            if(it.moveToFirst()){
                                contactPhoneNumber = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            }
                            try {
                                it.close()
                            }catch (e : Exception){}
                        }
                    }
                }
                // Both cursors are closed after reading, and errors from closing are ignored.
                try {
                    it.close()
                }catch (e : Exception){}
            }
            // The name field is overwritten even when the query found nothing, in which case it is
            // cleared.
            viewBinding.etName.setText(contactName)
            try {
                viewBinding.etName.setSelection(viewBinding.etName.text!!.length)
            }catch (e : Exception){}
            // Strips a "+86" prefix and all spaces, then a leading "86". For example, "+86 138
            // 1234 5678" becomes "13812345678", and "8613812345678" also becomes "13812345678".
            contactPhoneNumber = contactPhoneNumber.replace("+86", "").replace(" ", "")
            if(contactPhoneNumber.startsWith("86")){
                contactPhoneNumber = contactPhoneNumber.substring(2)
            }
            viewBinding.etPhone.setText(contactPhoneNumber)
            try {
                viewBinding.etPhone.setSelection(viewBinding.etPhone.text!!.length)
            }catch (e : Exception){}
        }
    }

    /**
     * Checks the fields in a fixed order: name, phone, phone format, region, then detailed
     * address. The first failure shows a toast and stops, and only the name and phone checks move
     * focus back to their field.
     */
    private fun submit(){
        val name = viewBinding.etName.text.toString()
        if(TextUtils.isEmpty(name)){
            toast("\u8bf7\u8f93\u5165\u6536\u8d27\u4eba\u59d3\u540d")
            viewBinding.etName.requestFocus()
            return
        }
        val phone = viewBinding.etPhone.text.toString()
        if(TextUtils.isEmpty(phone)){
            toast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7")
            viewBinding.etPhone.requestFocus()
            return
        }
        if(!PatternUtils.isMobilePhoneNum(phone)){
            toast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7")
            viewBinding.etPhone.requestFocus()
            return
        }
        val region = viewBinding.tvRegion.text.toString()
        if(TextUtils.isEmpty(region)){
            toast("\u8bf7\u9009\u62e9\u6240\u5728\u5730\u533a")
            return
        }
        val address = viewBinding.etAddress.text.toString()
        if(TextUtils.isEmpty(address)){
            toast("\u8bf7\u586b\u5199\u8be6\u7ec6\u5730\u5740")
            return
        }
        val default = viewBinding.swDefault.isChecked
        KeyBoardUtils.closeKeybord(activity, viewBinding.etAddress)
        // Edit mode updates the record by addresId, while add mode creates a new one and takes its
        // id from the response. Both save that id through UserDataManager and finish. On error the
        // progress dialog is closed and the server message is shown.
        if(isModify){
            showProgressDialog(R.string.progress_modify)
            ApiManager.getInstance().updateUserDeliveryAddress(addresId, name, phone, region, address, default, succ = {
                dismissProgressDialog()
                toast("\u4fee\u6539\u6210\u529f")
                val userDataManager = UserDataManager.getManager()
                userDataManager.saveUserAddress(addresId)
                finish()
            }, error = { code, msg ->
                dismissProgressDialog()
                showSingleDialog(msg)
            }, lifecycleOwner = activity)
        }else {
            showProgressDialog(R.string.progress_add)
            ApiManager.getInstance().addNewDeliveryAddress(
                name, phone, region, address, default,
                succ = {
                    dismissProgressDialog()
                    toast("\u6dfb\u52a0\u6210\u529f")
                    val userDataManager = UserDataManager.getManager()
                    userDataManager.saveUserAddress(it.id)
                    finish()
                }, error = { code, msg ->
                    dismissProgressDialog()
                    showSingleDialog(msg)
                }, lifecycleOwner = activity
            )
        }
    }

    /**
     * The region and contact actions close the keyboard first; delete only opens the confirmation
     * dialog.
     */
    override fun onViewClick(v: View) {
        if(v == viewBinding.btnRegion) {
            KeyBoardUtils.closeKeybord(activity, viewBinding.etAddress)
            onCustomUi()
        }else if(v == viewBinding.btnContact){
            KeyBoardUtils.closeKeybord(activity, viewBinding.etAddress)
            pickContact()
        }else if(v == viewBinding.btnSubmit){
            submit()
        }else if(v == viewBinding.delete){
            delDialog.show()
        }
    }


    /**
     * Creates a fresh picker on each tap; the chosen address comes back through onAddressPicked on
     * this activity.
     */
    fun onCustomUi() {
        val picker = CustomAddressPicker(this)
        picker.setOnAddressPickedListener(this)
        picker.show()
    }

    /**
     * Only the contact permission request reopens the picker; grants for any other request code
     * are ignored.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if(requestCode == REQUEST_CODE_PERMISSION_CONTACT){
            val uri =
                Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
            startActivityForResult(uri, REQUEST_CODE_PICK_CONTACT)
        }
    }

    override fun onAddressPicked(
        province: ProvinceEntity?,
        city: CityEntity?,
        county: CountyEntity?
    ) {
        // Joins the names with single spaces, so A, B and C give "A B C".
        viewBinding.tvRegion.text = "${province?.name} ${city?.name} ${county?.name}"
    }

    /**
     * Deletes by the id of the address loaded from the extra. On success the screen closes; on
     * failure a dialog shows the failure title and the server message.
     */
    private fun delAddress(){
        address?.let {
            showProgressDialog(R.string.progress_del)
            ApiManager.getInstance().delUserDeliveryAddress(it.id,succ = {
                dismissProgressDialog()
                toast(R.string.success_del)
                finish()
            },error = { code, msg ->
                dismissProgressDialog()
                showSingleDialog(getString(R.string.fail_del),msg)
            },this)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_address_add
    }

    /**
     * Request code 1 marks the permission request and code 2 marks the contact pick, so the two
     * callbacks can tell the contact steps apart.
     */
    companion object {
        private const val REQUEST_CODE_PERMISSION_CONTACT = 1
        private const val REQUEST_CODE_PICK_CONTACT = 2

        /**
         * Add entry point with no extra, so the form opens empty.
         */
        @JvmStatic
        fun startActivity(activity: Activity){
            val intent = Intent(activity, UserAddressAddActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Edit entry point that passes the address under the "address" key, which initViews reads
         * back as a Serializable.
         */
        @JvmStatic
        fun startActivity(activity: Activity, address : UserDeliveryAddressResp){
            val intent = Intent(activity, UserAddressAddActivity::class.java)
            intent.putExtra("address", address)
            activity.startActivity(intent)
        }
    }
}
