/*
 * Says whether an account needs approval; null never does.
 */
package app.user

import com.talvono.common.entity.LoginEntity
import user.UserTypeUtils

object UserHelper {
    @JvmStatic
    fun needsApproval(entity: LoginEntity?): Boolean = entity != null && UserTypeUtils.isUser(entity)
}
