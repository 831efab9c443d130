/*
 * Answers yes-or-no questions about a logged-in account from its user type, first-charge flag and
 * diamond balance.
 */
package account

import com.talvono.common.entity.LoginEntity
import user.UserTypeUtils

object AccountChecker {
    @JvmStatic
    fun isPrivileged(entity: LoginEntity): Boolean = !UserTypeUtils.isUser(entity)

    @JvmStatic
    fun isPaidUser(entity: LoginEntity): Boolean = entity.isFirstCharge

    /**
     * A balance equal to the price counts as enough.
     */
    @JvmStatic
    fun canAfford(entity: LoginEntity, price: Int): Boolean = entity.diamondNum >= price
}
