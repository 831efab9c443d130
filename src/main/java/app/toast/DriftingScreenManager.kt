package app.toast

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.talvono.library.entity.RoomGiftToastEntity

/**
 * Shows the room's drifting banners one at a time: the gift banners wait in the queue, the
 * others report here when their exit animation ends.
 */
object DriftingScreenManager {
    private const val SHOW_DELAY = 3000

    @JvmStatic
    val queue: MutableList<RoomGiftToastEntity> = ArrayList()

    @JvmStatic
    var isShowing = false

    @JvmStatic
    fun getTopMargin(): Int = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(60f)

    fun onToastFinished() {
        isShowing = false
        showNextGiftToast()
    }

    fun showNextGiftToast() {
        val activity = ActivityUtils.getTopActivity() ?: return
        if (isShowing || queue.isEmpty()) return
        isShowing = true
        RoomGiftToast.show(activity, queue[0], SHOW_DELAY)
    }
}
