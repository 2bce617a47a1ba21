/*
 * Hosts a SportCategoryFragment inside layoutContent to list bike courses, and is opened through
 * the companion starter without extras.
 */
package com.fenlazo.bicycle.ui.course

import android.app.Activity
import android.content.Intent
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.bicycle.ui.sport.SportCategoryFragment
import lorlavex.yesoulmobile.R

class AllBikeCoursesActivity : BaseActivity() {
    companion object {
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, AllBikeCoursesActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_all_courses
    }

    override fun initViews() {
        var transaction = supportFragmentManager.beginTransaction()
        // Replace swaps out whatever fragment is already in layoutContent rather than stacking
        // another on top.
        transaction.setReorderingAllowed(true)
            .replace(R.id.layoutContent,
                SportCategoryFragment.newInstance(3, "单车"))
            .commit()
    }
}
