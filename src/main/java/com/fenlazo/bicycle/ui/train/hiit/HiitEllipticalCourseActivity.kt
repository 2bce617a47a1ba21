/*
 * Sets up the elliptical HIIT course screen by supplying its binding and layout and using device
 * id 5. The id is set before base initialisation and then stored in UserDataManager. goToTrain and
 * showHiitTip are empty, so this screen never shows a tip or starts training itself. It is
 * launched with a plain intent instead of the base launcher.
 */
package com.fenlazo.bicycle.ui.train.hiit

import android.app.Activity
import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.fenlazo.support.manager.UserDataManager
import lorlavex.yesoulmobile.R
import lorlavex.yesoulmobile.databinding.ActivityHiitEllipticalCourseBinding

class HiitEllipticalCourseActivity : BaseHIITActivity() {

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hiit_elliptical_course
    }

    override fun initViews() {
        // Assigned before super.initViews so the base setup uses 5.
        smartDeviceId = 5
        super.initViews()
        UserDataManager.getManager().selectHIITDevice = 5
    }

    companion object{
        fun startActivity(activity: Activity){
            activity.startActivity(Intent(activity,HiitEllipticalCourseActivity::class.java))
        }
    }

    override fun goToTrain() {

    }

    override fun showHiitTip(uidStr: String, newUser: Boolean) {

    }

    private val binding by lazy {
        ActivityHiitEllipticalCourseBinding.inflate(layoutInflater)
    }
}
