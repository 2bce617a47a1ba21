/*
 * Shows a static guide screen built from its generated view binding, which is inflated lazily when
 * first read; startActivity opens it with an intent that carries no extras, and initViews adds no
 * behaviour.
 */
package com.fenlazo.bicycle.ui.search.device

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import com.fenlazo.bicycle.base.BaseActivity

import lorlavex.yesoulmobile.databinding.ActivityCodoonGenieGuideBinding

class CodoonGenieGuideActivity : BaseActivity() {

    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, CodoonGenieGuideActivity::class.java))
        }
    }

    private val viewBinding: ActivityCodoonGenieGuideBinding by lazy {
        ActivityCodoonGenieGuideBinding.inflate(LayoutInflater.from(activity))
    }


    override fun getViewBinding(): ViewBinding = viewBinding

    override fun initViews() {

    }
}
