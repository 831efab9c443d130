/*
 * Singleton whose refresh posts the logged-in entity's diamond count under the
 * REFRESH_USER_BALANCE event when a login entity exists, and does nothing when there is none.
 */
package ui

import app.config.LoginManager2
import event.EventBus

class RefreshManager private constructor() {

    fun refresh() {
        val entity = LoginManager2.getInstance().getLoginEntity() ?: return
        EventBus.post("REFRESH_USER_BALANCE", entity.diamondNum)
    }

    companion object {
        private val instance = RefreshManager()

        @JvmStatic
        fun getInstance(): RefreshManager = instance
    }
}
