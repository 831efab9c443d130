package testing

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.OverScroller
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.config.LoginManager2
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.talvono.common.entity.LoginEntity
import com.talvono.voice.hibo.page.activity.HiMainActivity
import com.talvono.voice.hibo.page.activity.HiWelcomeActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Drives the app as a user does: from the launcher, through the views the code listens on. */
object AppDriver {

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper (and its clock) until [done] holds or [seconds] of real time pass; returns [done]. */
    fun idleUntil(seconds: Long = 10, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        return done()
    }

    /** A saved login, as the phone login leaves it: the launcher then leads straight to the main screen. */
    fun saveLogin(id: Long = 7L, nickname: String = "me", accid: String = "acc7", edit: LoginEntity.() -> Unit = {}): LoginEntity {
        val entity = LoginEntity().apply {
            this.id = id
            this.nickname = nickname
            yxAccid = accid
            appToken = "app-token"
            imToken = "im-token"
            needCompleteData = 0
            edit()
        }
        LoginManager2.getInstance().saveLoginEntity(entity)
        SPUtils.getInstance().put("VPT_SP_APP_TOKEN_INFO", entity.appToken)
        return entity
    }

    /** No saved login: the launcher leads to the login screen. */
    fun clearLogin() {
        LoginManager2.getInstance().clearLoginEntity()
        SPUtils.getInstance().remove("VPT_SP_APP_TOKEN_INFO")
    }

    /** The launcher screen, built from a MAIN/LAUNCHER intent. */
    fun launch(): HiWelcomeActivity {
        controllers.clear()
        return Robolectric.buildActivity(HiWelcomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
    }

    /** The main screen the launcher leads to with a saved login ([saveLogin] first). */
    fun startMain(): HiMainActivity = next(launch(), HiMainActivity::class.java)

    /** The next intent [from] starts that [match] takes (null when none comes); intents started on the way are passed over. */
    fun started(from: Activity, seconds: Long = 10, match: (Intent) -> Boolean): Intent? {
        var intent: Intent? = null
        idleUntil(seconds) {
            while (intent == null) {
                val started = shadowOf(from).nextStartedActivity ?: break
                if (match(started)) intent = started
            }
            intent != null
        }
        return intent
    }

    /** The next screen of the given type that [from] starts; screens it starts on the way are passed over. */
    fun <T : Activity> next(from: Activity, type: Class<T>, seconds: Long = 20): T {
        val intent = started(from, seconds) { it.component?.className == type.name }
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().also { controllers[it.get()] = it }.get()
    }

    /** Each controller holds its screen, so a weak map would never drop one; [launch], where a test's app starts, empties it. */
    private val controllers = HashMap<Activity, ActivityController<*>>()

    /** What drives the lifecycle of a screen that [next] built, as the phone does when the user leaves it or the system recreates it. */
    fun controller(activity: Activity): ActivityController<*> = controllers[activity]!!

    /** The visible texts under [root], in layout order. */
    fun texts(root: View): List<String> {
        val texts = ArrayList<String>()
        fun collect(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root)
        return texts
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The first visible view under [root] whose text is [text]. */
    fun findText(root: View, text: String): TextView? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The list row (the item view under a RecyclerView) that shows [text] under [root], once it shows. */
    fun row(root: View, text: String): View {
        var view: View? = null
        assertTrue("no row shows \"$text\" in ${texts(root)}", idleUntil { view = findText(root, text); view != null })
        while (view!!.parent !is RecyclerView) view = view!!.parent as View
        return view!!
    }

    /** Taps the visible view showing [text], as a user does ([tap]). */
    fun clickText(root: View, text: String) {
        val view = findText(root, text)
        assertNotNull("no view shows \"$text\" in ${texts(root)}", view)
        tap(view!!)
    }

    private fun name(view: View): String =
        "${view.javaClass.simpleName} ${runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("")} ${(view as? TextView)?.text ?: ""}".trim()

    /** The view that took the last touch sent to [root]: the end of the framework's chain of touch targets. */
    private fun touchTarget(root: View): View? {
        val first = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }
        var view: View = root
        while (view is ViewGroup) {
            val target = first.get(view) ?: return view
            view = target.javaClass.getDeclaredField("child").apply { isAccessible = true }.get(target) as View
        }
        return view
    }

    private fun related(a: View, b: View): Boolean {
        var v: Any? = b
        while (v is View) { if (v === a) return true; v = v.parent }
        return false
    }

    /**
     * Ends the scroll animations of [view]'s scrolling parents where the frames a device draws would have ended them:
     * Robolectric draws no frames, and a parent still scrolling takes a touch as a drag.
     */
    private fun settleScrolls(view: View) {
        var parent = view.parent
        while (parent is View) {
            val type = when (parent) { is ScrollView -> ScrollView::class.java; is HorizontalScrollView -> HorizontalScrollView::class.java; else -> null }
            val scroller = type?.getDeclaredField("mScroller")?.apply { isAccessible = true }?.get(parent) as OverScroller?
            if (scroller != null && !scroller.isFinished) {
                scroller.abortAnimation()
                parent.scrollTo(scroller.currX, scroller.currY)
            }
            parent = parent.parent
        }
    }

    /**
     * Taps [view] as a finger does, after a tenth of a second in which the screen's pending layout runs: scrolls it
     * into sight where a scrolling parent can, then sends a real touch at its
     * centre through its window. Fails when the view is not shown, measures nothing, lies outside the window, or another
     * view takes the touch (a control's word passes its touch to the control). With [longPress] the finger stays down for a second.
     */
    fun tap(view: View, longPress: Boolean = false) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        settleScrolls(view)
        assertTrue("${name(view)} is not shown", view.isShown)
        assertTrue("${name(view)} measures ${view.width}x${view.height}", view.width > 0 && view.height > 0)
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        idle()
        val root = view.rootView
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        assertTrue("${name(view)} at ($x,$y) is outside its window ${root.width}x${root.height}", x >= 0 && y >= 0 && x < root.width && y < root.height)
        val time = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0)
        root.dispatchTouchEvent(down)
        val target = touchTarget(root)
        if (target == null || !(related(view, target) || related(target, view) && !view.isClickable || view is TextView && view.labelFor != View.NO_ID && view.labelFor == target.id)) {
            root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, x, y, 0))
            throw AssertionError("a touch at the centre of ${name(view)} ($x,$y) is taken by ${target?.let { name(it) }}")
        }
        if (longPress) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        root.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis() + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** Every dialog fragment shown in [activity], its fragments' child managers included. */
    fun dialogs(activity: FragmentActivity): List<DialogFragment> {
        val found = ArrayList<DialogFragment>()
        fun walk(manager: FragmentManager) {
            for (fragment in manager.fragments) {
                if (fragment is DialogFragment && fragment.dialog?.isShowing == true) found.add(fragment)
                if (fragment.isAdded) walk(fragment.childFragmentManager)
            }
        }
        walk(activity.supportFragmentManager)
        return found
    }

    /** The shown dialog fragment of [type], waiting up to [seconds] for it. */
    fun <T : DialogFragment> dialog(activity: FragmentActivity, type: Class<T>, seconds: Long = 10): T {
        var found: T? = null
        idleUntil(seconds) { found = dialogs(activity).filterIsInstance(type).lastOrNull(); found != null }
        assertNotNull("${type.simpleName} is not shown", found)
        return found!!
    }

    /** Runs [steps] and returns what the main thread threw that nothing caught (RxJava hands a callback's crash there), which on a phone ends the app. */
    fun crashesDuring(steps: () -> Unit): List<Throwable> {
        val thread = Thread.currentThread()
        val before = thread.uncaughtExceptionHandler
        val crashes = ArrayList<Throwable>()
        thread.setUncaughtExceptionHandler { _, crash -> crashes.add(crash) }
        try {
            steps()
        } finally {
            thread.uncaughtExceptionHandler = before
        }
        return crashes
    }

    /**
     * Taps [open], which opens the gallery, and picks a new photo there. The gallery ignores an opening within 600 ms
     * (SystemClock) of its last, kept in a static that outlives the test, and keeps the configs of earlier openings.
     */
    fun pickPhoto(open: View, name: String = "photo"): File {
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, SystemClock.elapsedRealtime() - 600)
        SelectorProviders.getInstance().reset()
        tap(open)
        assertTrue("the gallery opens", idleUntil(3) { SelectorProviders.getInstance().selectorConfig.onResultCallListener != null })
        val photo = File.createTempFile(name, ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { path = photo.path; realPath = photo.path }))
        return photo
    }

    /** The latest plain dialog shown (not a dialog fragment), if any. */
    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** [text]'s words read whole: inside its window, not cut short and no wider than the view (under GraphicsMode NATIVE, which measures real fonts). */
    fun assertWhole(text: TextView) {
        assertInside(text)
        val words = text.paint.measureText(text.text.toString())
        assertTrue("\"${text.text}\" ${text.width} wide measures $words",
            text.layout.getEllipsisCount(0) == 0 && words <= text.width - text.totalPaddingLeft - text.totalPaddingRight)
    }

    /** [view] is shown, measures something and lies wholly inside [container] (by default its window). */
    fun assertInside(view: View, container: View = view.rootView) {
        val c = IntArray(2).also { container.getLocationInWindow(it) }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        assertTrue("${(view as? TextView)?.text ?: name(view)} at ${at[0]},${at[1]} ${view.width}x${view.height} in ${c[0]},${c[1]} ${container.width}x${container.height}",
            view.isShown && view.width > 0 && view.height > 0 && at[0] >= c[0] && at[1] >= c[1] && at[0] + view.width <= c[0] + container.width && at[1] + view.height <= c[1] + container.height)
    }

    /** The word laid on or beside [control], a control that shows only an icon (the text whose labelFor is [control]). */
    fun word(control: View): String? {
        val parent = control.parent as ViewGroup
        return (0 until parent.childCount).map { parent.getChildAt(it) }.filterIsInstance<TextView>().firstOrNull { it.labelFor == control.id && it.isShown }?.text?.toString()
    }

    /** How far [text]'s colour stands out from the first solid colour drawn behind it: its own or an ancestor's ground, or an earlier sibling's that covers it (white when none is drawn; a see-through window, as a dialog's, fails). */
    fun contrast(text: TextView): Double {
        fun against(ground: Int) = ColorUtils.calculateContrast(text.currentTextColor, ground)
        fun solid(view: View) = ground(view)?.takeIf { Color.alpha(it) > 0 }
        var view: View = text
        while (true) {
            solid(view)?.let { return against(it) }
            val parent = view.parent as? ViewGroup ?: break
            val at = view
            (parent.indexOfChild(at) - 1 downTo 0).map { parent.getChildAt(it) }
                .firstNotNullOfOrNull { it.takeIf { it.isShown && it.left <= at.left && it.top <= at.top && it.right >= at.right && it.bottom >= at.bottom }?.let(::solid) }
                ?.let { return against(it) }
            view = parent
        }
        assertFalse("\"${text.text}\" stands on a see-through window", view.background is ColorDrawable)
        return against(Color.WHITE)
    }

    /** The colour a view fills itself with: its plain background, or a plain shape it shows; null for a picture or nothing. */
    private fun ground(view: View): Int? {
        fun fill(drawable: Drawable?): Int? = when (drawable) {
            is ColorDrawable -> drawable.color
            is GradientDrawable -> drawable.color?.let { it.getColorForState(view.drawableState, it.defaultColor) }
            is MaterialShapeDrawable -> drawable.fillColor?.let { it.getColorForState(view.drawableState, it.defaultColor) }
            is DrawableContainer -> fill(drawable.current)
            else -> null
        }
        return fill(view.background) ?: (view as? ImageView)?.let { fill(it.drawable) }
    }
}
