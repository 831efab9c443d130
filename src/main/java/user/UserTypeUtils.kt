/*
 * VIP means the svip flag is exactly true, so a null entity gives false; a user is anyone whose
 * number is not in CommonApp's official account list.
 */
package user

import com.talvono.common.app.CommonApp
import com.talvono.common.entity.LoginEntity

object UserTypeUtils {
    @JvmStatic
    fun isVip(entity: LoginEntity?): Boolean = entity?.isSvipFlag == true

    @JvmStatic
    fun isUser(entity: LoginEntity): Boolean = !CommonApp.officialAccountNumbers.contains(entity.userNumber.toString())
}
