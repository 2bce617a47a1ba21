package com.fenlazo.bicycle.start

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenlazo.support.constant.UrlConstatns
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (`mvn -B -Pstart test`, see README): the host's part of running the app.
 *
 * Robolectric creates the manifest's application; this starts the stand-in server on 127.0.0.1,
 * points UrlConstatns.host at it, launches the manifest's launcher activity and then each activity
 * the app starts, letting time pass on the main looper as on a device. Each screen (and a dialog
 * over it) is printed, every visible view with its id and text, and drawn to a PNG.
 *
 * The one user input is the first launch's privacy choice: `-Dstart.privacy=agree` (default) taps
 * the showing dialog's btnPositive, `decline` its btnNegative, `none` leaves it open.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AppStart {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val shots = File(System.getProperty("start.shots", "target/start-shots")).absoluteFile
    private val privacy = System.getProperty("start.privacy", "agree")
    private val settleMs = (System.getProperty("start.settle", "6").toLong()) * 1000
    private var screenNo = 0

    @Test
    fun start() {
        val server = StandInServer().start(0)
        try {
            UrlConstatns.host = server.baseUrl()
            TestHost.registerRoutes(app)
            println("[start] application ${app.javaClass.name}; stand-in server on ${server.baseUrl()}")
            shots.mkdirs()
            shots.listFiles { f -> f.name.endsWith(".png") }?.forEach { it.delete() }
            var intent: Intent? = launcherIntent()
            val seen = HashSet<String>()
            while (intent != null) {
                intent = run(intent, seen)
            }
            println("[start] screenshots in $shots")
        } finally {
            TestHost.stopApmRetries()
            server.stop()
        }
    }

    /** The manifest's MAIN/LAUNCHER activity, as a launcher starts it. */
    private fun launcherIntent(): Intent {
        val query = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(query, 0).first().activityInfo
        return Intent(query).setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** Runs the activity of intent until it starts another (returned) or settles (null). */
    private fun run(intent: Intent, seen: MutableSet<String>): Intent? {
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.let {
            android.content.ComponentName(it.activityInfo.packageName, it.activityInfo.name)
        }
        if (component == null) {
            println("[start] nothing resolves $intent")
            return null
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<out Activity>
        println("[start] starting ${type.name}")
        val controller: ActivityController<out Activity> = Robolectric.buildActivity(type, Intent(intent).setComponent(component)).setup()
        pass(300)
        show(controller.get(), "shown")
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            val id = when (privacy) {
                "agree" -> "btnPositive"
                "decline" -> "btnNegative"
                else -> null
            }
            val button = id?.let { dialog.findViewById<View>(app.resources.getIdentifier(it, "id", app.packageName)) }
            if (button != null) {
                println("[start] user taps $id of the dialog")
                button.performClick()
                pass(300)
            }
        }
        var next: Intent? = null
        val end = System.currentTimeMillis() + settleMs
        while (next == null && System.currentTimeMillis() < end) {
            next = shadowOf(app).nextStartedActivity
            if (next == null) pass(100)
        }
        val activity = controller.get()
        if (next == null || !activity.isFinishing) {
            show(activity, if (next == null) "settled" else "before it starts the next")
        }
        if (activity.isFinishing) {
            controller.pause().stop().destroy()
        } else if (next != null) {
            controller.pause().stop()
        }
        if (next != null && !seen.add(next.component?.className + next.extras?.keySet())) {
            println("[start] ${next.component?.className} again: stop here")
            return null
        }
        return next
    }

    /** Lets ms pass: the background threads run in real time and the main looper's clock with them. */
    private fun pass(ms: Long) {
        var left = ms
        while (left > 0) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            left -= 50
        }
    }

    /** Prints the activity's visible views (and those of a showing dialog) and draws them to a PNG. */
    private fun show(activity: Activity, moment: String) {
        screenNo++
        val name = activity.javaClass.simpleName
        println("[start] screen $screenNo: $name ($moment)${if (activity.isFinishing) ", finishing" else ""}")
        val decor = activity.window.decorView
        printViews(decor, "  ")
        val dialog: Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        if (dialog != null) {
            println("  dialog ${dialog.javaClass.simpleName}:")
            printViews(dialog.window!!.decorView, "    ")
        }
        val file = File(shots, "%02d-%s.png".format(screenNo, name))
        drawPng(decor, dialog?.window?.decorView, file)
        println("  -> $file")
    }

    private fun printViews(view: View, indent: String) {
        if (!view.isShown) return
        // the app's ids; the framework's own (android:id/content...) are left out
        val id = if (view.id != View.NO_ID) runCatching {
            view.resources.getResourceEntryName(view.id).takeIf { view.resources.getResourcePackageName(view.id) != "android" }
        }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
            ?: (view as? TextView)?.hint?.toString()?.let { "(hint) $it" }
        if (id != null || text != null) {
            println("$indent${id ?: "-"} ${view.javaClass.simpleName}${text?.let { " \"" + it.replace("\n", "\\n") + "\"" } ?: ""}")
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) printViews(view.getChildAt(i), indent)
        }
    }

    /** The screen, dimmed with the dialog's window centred on it when one shows. */
    private fun drawPng(decor: View, dialogDecor: View?, file: File) {
        val w = decor.width.coerceAtLeast(1)
        val h = decor.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        if (dialogDecor != null && dialogDecor.width > 0) {
            canvas.drawColor(Color.argb(0x99, 0, 0, 0))
            canvas.save()
            canvas.translate((w - dialogDecor.width) / 2f, (h - dialogDecor.height) / 2f)
            dialogDecor.draw(canvas)
            canvas.restore()
        }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
