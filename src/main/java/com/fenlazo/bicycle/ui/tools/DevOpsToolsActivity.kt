/*
 * Runs route traces against the app's API hosts, shows their results in one text view, and lets
 * the user upload, copy or share that text. Access goes through a password dialog that opens this
 * screen only on a match. initViews traces the current API host first. Each later host is then
 * traced in turn from domainList, whether the previous trace succeeded or failed. The upload, copy
 * and share actions all read whatever text tvResult holds at the time of the click.
 */
package com.fenlazo.bicycle.ui.tools

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBinding
import com.netease.nimlib.net.trace.TraceRoute
import com.fenlazo.bicycle.base.BaseActivity
import com.fenlazo.support.api.ApiManager
import com.fenlazo.support.api.request.UserLogRequest
import com.fenlazo.support.api.retrofit.exception.ApiException
import com.fenlazo.support.dialog.CommonDialog
import com.fenlazo.support.dialog.InputPasswordSettingDialog
import com.fenlazo.support.utils.AESUtil
import com.fenlazo.support.utils.LogUtils
import com.fenlazo.support.utils.LorlavexUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import lorlavex.yesoulmobile.databinding.ActivityDevOpsToolsBinding

class DevOpsToolsActivity : BaseActivity() {

  companion object {
    fun startActivity(activity: Activity) {
      activity.startActivity(Intent(activity, DevOpsToolsActivity::class.java))
    }

    /**
     * Builds the dialog but does not show it; a wrong password leaves the dialog open and shows a
     * toast.
     */
    fun getPwdDialog(activity: Activity): InputPasswordSettingDialog {
      val dialog = InputPasswordSettingDialog(activity, "运维工具")
      dialog.setOnConfirmListener { password ->
        run {
          // The input is accepted when its encrypted form matches the stored one
          val enPassword = AESUtil.aesEncrypt(password, ApiManager.getInstance().aesKey)
          if (TextUtils.equals(enPassword, "qnK1IlFY4/bz92C3kqbMOW==")) {
            dialog.clearPassword()
            dialog.dismiss()
            startActivity(activity)
          } else {
            Toast.makeText(activity, "密码错误", Toast.LENGTH_SHORT).show()
          }
        }
      }
      return dialog
    }
  }

  private val TAG = "运维工具"

  private val binding: ActivityDevOpsToolsBinding by lazy {
    ActivityDevOpsToolsBinding.inflate(layoutInflater)
  }

  private val traceRoute = TraceRoute()

  /**
   * Hosts still waiting to be traced, consumed from the front by traceRouteNext.
   */
  private val domainList = ArrayList<String>()

  /**
   * Parsed host names already traced, so two URLs with the same host are traced only once.
   */
  private val hasTraceRouteDomain = ArrayList<String>()

  override fun getViewBinding(): ViewBinding {
    return binding
  }

  override fun initViews() {

    domainList.addAll(ApiManager.getInstance().apiHostDomainData)
    val currentApiHost = ApiManager.getInstance().currentApiHost
    // The current host is traced separately so it appears first, which is why it is dropped from
    // the queue.
    domainList.remove(currentApiHost)
    traceRoute(currentApiHost, true)

    binding.btnCopy.setOnClickListener(onClickListener)
    binding.btnShare.setOnClickListener(onClickListener)
    binding.btnSend.setOnClickListener(onClickListener)
  }

  /**
   * Built on first use, so a failed upload creates the dialog once and reuses it afterwards.
   */
  private val uploadFailDialog: CommonDialog by lazy {
    CommonDialog.Builder(activity)
      .setTitle("上传失败")
      .setMessage("请直接分享给客服人员或者复制文本给")
      .setSingleButtonText("我知道了")
      .create()
  }

  /**
   * Uploads the accumulated trace text; the progress dialog is dismissed on both success and
   * failure.
   */
  private fun updateLog() {
    val logText = binding.tvResult.text.toString()
    val userLogRequest = UserLogRequest(logText, "event_dev_ops_tools_trace_route")
    showProgressDialog("上传中")
    ApiManager.getInstance().addUserLog(userLogRequest, {
      dismissProgressDialog()
      showSingleDialog("上传成功")
    }, { _, _ ->
      dismissProgressDialog()
      uploadFailDialog.show()
    }, this)
  }

  override fun onViewClick(v: View) {
    if (v == binding.btnSend) {
      updateLog()
    } else if (v == binding.btnCopy) {
      val logText = binding.tvResult.text.toString()
      LorlavexUtils.copyToClipboard(context, logText)
      toast("复制成功")
    } else if (v == binding.btnShare) {
      share()
    }
  }

  /**
   * Writes the trace text to a cache file and offers it to other apps through a share chooser.
   */
  private fun share() {
    val traceText = binding.tvResult.text.toString()
    // The name is the current time as a 14-digit yyyyMMddHHmmss string, so shares in different
    // seconds get separate files.
    val fileName = SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis()) + ".log"
    val exportDir = File(cacheDir, "log/devops/")
    val file = File(exportDir, fileName)
    if (!exportDir.exists()) {
      exportDir.mkdirs()
    }
    file.outputStream().write(traceText.toByteArray())

    val shareIntent = Intent(Intent.ACTION_SEND)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      shareIntent.putExtra(
        Intent.EXTRA_STREAM, FileProvider.getUriForFile(
          context,
          context.applicationContext.packageName.toString() + ".file.provider",
          file
        )
      )
      shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    } else {
      shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
    }
    shareIntent.type = "text/plain"
    startActivity(Intent.createChooser(shareIntent, "分享"))
  }


  /**
   * Runs the trace on an IO thread and updates the views on the main thread; both the completion
   * and error paths call traceRouteNext, chaining one host after another.
   */
  @Suppress("SameParameterValue")
  private fun traceRoute(host: String, isCurrentApi: Boolean) {
    Observable.just(host)
      .map {
        // A value without a scheme, such as "a.com", parses to a null host and fails here; the
        // error path then moves on to the next host.
        val realHost = Uri.parse(it).host ?: throw ApiException(-1, "$it is not a real host")
        if (hasTraceRouteDomain.contains(realHost)) {
          throw ApiException(-1, "$it,$realHost has trace route")
        }
        hasTraceRouteDomain.add(realHost)
        val result = traceRoute.a(realHost, false)
        val code = result.a()
        val message = result.b()
        Pair(code, message)
      }
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        // Only a successful trace of the current host clears the text and shows layoutOps; each
        // later result is appended after a blank line.
        if (isCurrentApi) {
          binding.tvResult.text = ""
          binding.layoutOps?.visibility = View.VISIBLE
        } else {
          binding.tvResult.append("\n")
        }
        binding.tvResult.append("code->${it.first}\n")
        binding.tvResult.append(it.second)
      }, {
        it.printStackTrace()
        LogUtils.d(TAG, "trace route fail ->${it.localizedMessage}")
        traceRouteNext()
      }) {
        // An error skips this completion callback, so the error callback continues the chain with
        // the remaining domains itself.
        traceRouteNext()
      }
  }

  /**
   * Takes the next queued host and traces it; when the queue is empty the chain stops.
   */
  fun traceRouteNext() {
    domainList.firstOrNull()?.let {
      try {
        domainList.removeAt(0)
      } catch (e: java.lang.Exception) {

      }
      traceRoute(it, false)
    }
  }
}
