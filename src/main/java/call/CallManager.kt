/*
 * Runs room-screen effects and starts room games through one shared lazy instance. Gift effects
 * are pure view animations: a temporary ImageView per receiving seat is added to the container,
 * moved onto the seat's view, then removed. Lucky games go through RoomApi, and the ApiCallback
 * result is forwarded to the caller's Callback.
 */
package call

import android.app.Activity
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import api.ApiCallback
import api2.RoomApi
import callback.Callback
import com.talvono.common.widget.VoiceBitView
import com.talvono.library.entity.HiRoomChatGiftEntity
import com.talvono.library.utils.ImageLoader
import com.talvono.voice.hibo.entity.room.HiRoomChatSeatDetailDTO
import com.talvono.voice.hibo.entity.room.HiRoomGameLuckyEntity

/**
 * Room effects and games started from the room screen.
 */
class CallManager {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to get still share one
         * instance.
         */
        private val instance by lazy { CallManager() }

        @JvmStatic
        fun get() = instance
    }

    /**
     * Flies the gift from the middle of the screen to each receiving seat (seat 0, the owner, is
     * the owner's avatar), then removes it.
     */
    fun showGiftAnimation(
        activity: Activity,
        handler: Handler,
        container: FrameLayout,
        voiceBitViews: List<VoiceBitView>,
        seats: List<HiRoomChatSeatDetailDTO>,
        gift: HiRoomChatGiftEntity,
        ownerView: ImageView,
        popularView: LinearLayout,
    ) {
        // The gift icon is 48dp square. For example, at density 3 it is 144 pixels.
        val size = (container.resources.displayMetrics.density * 48).toInt()
        // This is the container's own window position. Subtracting it turns seat window
        // coordinates into container coordinates.
        val origin = IntArray(2).also { container.getLocationInWindow(it) }
        for (seat in seats) {
            // Seats without a mic index are skipped, and no icon is created for them.
            val index = seat.mikeIndex ?: continue
            // Index 0 or below targets the owner's avatar. Index n targets voiceBitViews[n - 1];
            // for example, mikeIndex 3 uses the third view. An index past the list end skips the
            // seat.
            val target: View = if (index <= 0) ownerView else voiceBitViews.getOrNull(index - 1) ?: continue
            val location = IntArray(2).also { target.getLocationInWindow(it) }
            val image = ImageView(activity)
            container.addView(image, FrameLayout.LayoutParams(size, size))
            ImageLoader.load(image, gift.giftSmallImg)
            // The start is centered in the container. For example, a 1080-pixel-wide container and
            // a 144-pixel icon give x = 468.
            image.x = (container.width - size) / 2f
            image.y = (container.height - size) / 2f
            // The icon ends centered on the seat. For example, a seat at window x 300 in a
            // container at x 0, 120 wide, gives 300 + (120 - 144) / 2 = 288; the integer division
            // truncates.
            image.animate()
                .x((location[0] - origin[0] + (target.width - size) / 2).toFloat())
                .y((location[1] - origin[1] + (target.height - size) / 2).toFloat())
                .setDuration(1000)
                .withEndAction { handler.post { container.removeView(image) } }
                .start()
        }
        // Pulses the popularity view once per call, regardless of how many seats receive the gift:
        // 300 ms up to 1.2x, then 300 ms back to normal size.
        popularView.animate().scaleX(1.2f).scaleY(1.2f).setDuration(300)
            .withEndAction { popularView.animate().scaleX(1f).scaleY(1f).setDuration(300).start() }.start()
    }

    /**
     * Opens a lucky turntable game in the room at the chosen fee level.
     */
    fun showLuckyGame(activity: Activity, roomId: Long, feeLevel: Int, callback: Callback<HiRoomGameLuckyEntity>) {
        // The request body carries only roomId and feeLevel, and delivery follows the
        // subscription's own threading.
        RoomApi.createRoomLucky(hashMapOf<String, Any>("roomId" to roomId, "feeLevel" to feeLevel))
            .subscribe(object : ApiCallback<HiRoomGameLuckyEntity>() {
                override fun onSuccess(data: HiRoomGameLuckyEntity?) {
                    callback.onSuccess(data)
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                    // Only the message survives; the error code is dropped, and a Callback that
                    // keeps the default onFailure ignores the failure.
                    callback.onFailure(Throwable(errorMsg))
                }
            })
    }
}
