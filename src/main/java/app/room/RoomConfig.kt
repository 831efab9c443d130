/*
 * Holds one process-wide, mutable set of room, user, gift, payment and limit settings as plain
 * properties with defaults. The companion object creates a single shared instance lazily, with
 * double-checked locking, and hands it out through getInstance, instance, holder or HOLDER.
 * Callers read and overwrite fields directly, with no validation and no method tying fields
 * together. Most fields are volatile, so each single read or write is seen across threads, but
 * updating several fields together is not atomic.
 */
package app.room

import com.talvono.library.entity.FamilyConfigEntity
import com.talvono.library.entity.FamilyLevelEntity
import com.talvono.library.entity.HiRoomChatGiftEntity
import com.talvono.library.entity.LuckyGiftMultipleEntity
import com.talvono.library.entity.NoTokenSwitchEntity
import com.talvono.library.entity.SGateEntity

class RoomConfig {
    /**
     * Volatile covers only this field's own read and write; a reader can still see a new status
     * beside an old ready or rank.
     */
    @Volatile var status: Int = 0

    @Volatile var ready: Boolean = false

    @Volatile var rank: Int = 0

    @Volatile var familyConfig: FamilyConfigEntity? = null

    @Volatile var roomId: String? = null

    @Volatile
    var sessionTime: Long = 0L

    @Volatile var level: Int = 0

    @Volatile var online: Boolean = false

    /**
     * For list fields, volatile publishes only the reference, so adding to or removing from the
     * existing list is not covered; assigning a new list is.
     */
    @Volatile
    var gateList: ArrayList<SGateEntity>? = null

    @Volatile var liveId: String? = null

    @Volatile var nickname: String? = null

    @Volatile
    var avatar: String? = null

    @Volatile
    var bgImage: String? = null

    @Volatile var title: String? = null

    @Volatile
    var roomName: String? = null

    @Volatile
    var notice: String? = null

    @Volatile
    var welcomeText: String? = null

    @Volatile var headline: String? = null

    @Volatile
    var coverUrl: String? = null

    @Volatile
    var subtitle: String? = null

    @Volatile
    var footer: String? = null

    @Volatile var startTime: Long = 0L

    @Volatile var balance: Long = 0L

    @Volatile var endTime: Long = 0L

    @Volatile var bannerUrl: String? = null

    @Volatile var cardText: String? = null

    @Volatile var emoji: String? = null

    @Volatile var giftTip: String? = null

    @Volatile var pkDurations: String? = null

    @Volatile var diamondBalance: Int = 0

    @Volatile var uploadState: Int = 1

    @Volatile var ludoDomain: String? = null

    @Volatile var layout: String? = null

    @Volatile var imageHost: String? = null

    @Volatile var silent: Boolean = false

    @Volatile var isProxy: Boolean = false

    @Volatile var isVpn: Boolean = false

    @Volatile var isPrivate: Boolean = false

    @Volatile var logoUrl: String? = null

    @Volatile var userId: String? = null

    @Volatile var levelTag: String? = null

    @Volatile var region: String? = null

    @Volatile var ticket: String? = null

    @Volatile var background: String? = null

    /**
     * This field and its path neighbours are not volatile, so a write on one thread is only
     * guaranteed visible elsewhere through some other synchronization.
     */
    var roomCupPath: String = "roomCup.html"

    /**
     * Ends in "rankType=" so callers append a value, giving "roomRocket.html?rankType=2" for 2;
     * rechargeUrl and universalTemplatePath work the same way with actId.
     */
    var roomRocketPath: String = "roomRocket.html?rankType="

    var chartsPath: String = "theCharts.html"

    var cpRankingPath: String = "cpRanking.html"

    var rechargeUrl: String = "recharge.html?actId="

    var universalTemplatePath: String = "universalTemplate.html?actId="

    @Volatile var userName: String = "username"

    @Volatile var userPicture: String = "userpicture"

    @Volatile var userAvatar: String = "userpicture"

    /**
     * Nullable but starts at 0, so readers must handle both null and 0; the same holds for
     * crystalBalance, and phoneEmailRegisterSwitch is nullable but starts at false.
     */
    @Volatile var pendingId: Long? = 0L

    @Volatile var crystalBalance: Long? = 0L

    /**
     * Starts as an empty list rather than null, so readers can iterate without a null check.
     */
    @Volatile var familyLevels: ArrayList<FamilyLevelEntity> = ArrayList()

    @Volatile var pageSize: Int = 1

    @Volatile
    var timeout: Int = 300
    var imageMode: Int = 1

    @Volatile
    var selectedIndex: Int = -1

    @Volatile var phoneEmailRegisterSwitch: Boolean? = false

    @Volatile
    var payChannels: ArrayList<NoTokenSwitchEntity.DukPayChannel> = ArrayList()

    @Volatile
    var cacheKey: String = ""

    @Volatile var retryLimit: Int = 5

    @Volatile var avatarKey: String = "exclusiveAvatar"

    @Volatile
    var micLinkKey: String = "micLink"

    @Volatile var enterEffectKey: String = "enterEffects"

    @Volatile var micEffectKey: String = "micEffects"

    @Volatile var maxRoomSize: Int = 20

    @Volatile var maxMicCount: Int = 20

    @Volatile
    var maxSeats: Int = 20

    @Volatile
    var maxListeners: Int = 20

    @Volatile
    var ludoRule: String = ""

    @Volatile
    var ludoJoinFee: String = ""

    @Volatile
    var tab: Int = 1

    @Volatile
    var giftIcon: String = ""

    @Volatile
    var giftPrice: String = ""

    @Volatile
    var giftDesc: String = ""

    @Volatile
    var giftColor: String = ""

    @Volatile
    var giftEffect: String = ""

    @Volatile
    var giftsA: ArrayList<HiRoomChatGiftEntity> = ArrayList()

    @Volatile
    var giftsB: ArrayList<HiRoomChatGiftEntity> = ArrayList()

    @Volatile
    var giftsC: ArrayList<HiRoomChatGiftEntity> = ArrayList()

    @Volatile var giftsD: ArrayList<HiRoomChatGiftEntity> = ArrayList()

    @Volatile var giftsE: ArrayList<HiRoomChatGiftEntity> = ArrayList()

    @Volatile var customerServiceId: String? = null

    @Volatile var agencyServiceId: String? = null

    @Volatile var unlockCpPrice: String? = null

    @Volatile var luckyGifts: ArrayList<LuckyGiftMultipleEntity> = ArrayList()

    /**
     * 2 * 60_000L equals 120000; the L suffix makes the multiplication Long.
     */
    @Volatile var timeoutMillis: Long = 2 * 60_000L

    companion object {
        /**
         * Volatile is required for double-checked locking, so another thread cannot see a
         * reference to a partly built RoomConfig.
         */
        @Volatile
        private var current: RoomConfig? = null
        private val lock = Any()

        /**
         * Both holder and HOLDER are the companion object itself, exposed as static fields for
         * Java callers.
         */
        @JvmField
        val holder = this

        @JvmField
        val HOLDER = this

        /**
         * The getter is named instance on the JVM and calls getInstance on each access, returning
         * the same object.
         */
        @get:JvmName("instance")
        val instance: RoomConfig
            get() = getInstance()

        // Lazily creates the shared instance with double-checked locking.
        @JvmStatic
        fun getInstance(): RoomConfig {
            // Checking before locking skips synchronization on every call after the instance
            // exists.
            if (current == null) {
                synchronized(lock) {
                    // Checked again under the lock, so two threads that both passed the first
                    // check still create only one instance.
                    if (current == null) {
                        current = RoomConfig()
                    }
                }
            }
            // current is private and only ever set here to a new RoomConfig, so it is non-null at
            // this point.
            return current!!
        }
    }
}
