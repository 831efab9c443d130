/*
 * stop posts true under KEY_ROOM_GIFT_BATTER_HIDE to the EventBus observers of that key.
 */
package h3

import event.EventBus

object GiftComboHelper {
    @JvmStatic
    fun stop() {
        EventBus.post("KEY_ROOM_GIFT_BATTER_HIDE", true)
    }
}
