/*
 * Lists RoomConfig's customer-service and agency-service ids, skipping nulls, so the result holds
 * zero to two entries.
 */
package support

import app.room.RoomConfig

object Factory {
    @JvmStatic
    fun getInstance(): Factory = this

    fun getCustomerServiceAccids(): List<String> =
        listOfNotNull(RoomConfig.getInstance().customerServiceId, RoomConfig.getInstance().agencyServiceId)
}
