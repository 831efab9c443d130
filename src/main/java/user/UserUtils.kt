/*
 * Reads and flips follow state and reads gender on the user entity types, treating the int 1 as
 * followed or male and every other value as not.
 */
package user

import com.talvono.common.entity.LoginEntity
import com.talvono.common.entity.user.UserEntity
import com.talvono.common.entity.vpt.VptUserEntity

object UserUtils {
    @JvmStatic
    fun isFollowed(entity: VptUserEntity): Boolean = entity.isFollowed == 1

    @JvmStatic
    fun isFollowed(entity: UserEntity): Boolean = entity.followed == 1

    /**
     * Toggle rule: 1 becomes 0, and any other value, 2 for example, becomes 1.
     */
    @JvmStatic
    fun updateFollowState(entity: VptUserEntity) {
        entity.isFollowed = if (isFollowed(entity)) 0 else 1
    }

    @JvmStatic
    fun updateFollowState(entity: UserEntity) {
        entity.followed = if (isFollowed(entity)) 0 else 1
    }

    @JvmStatic
    fun isMale(entity: VptUserEntity): Boolean = entity.gender == 1

    @JvmStatic
    fun isMale(entity: LoginEntity): Boolean = entity.gender == 1
}
