/*
 * Fetches account balances and server settings and copies the results into the shared RoomConfig
 * singleton. ProxyQuery has a single lazily created instance. refresh takes the logged-in user id,
 * or 0 when nobody is logged in, and starts eight independent requests, each subscribed with its
 * own ApiCallback subclass. Those callbacks only write RoomConfig fields, post EventBus events or
 * save to SPUtils. Every onFail is empty, so a failed request leaves the earlier RoomConfig values
 * in place, and nothing fixes the order in which replies arrive.
 */
package app.billing

import app.config.LoginManager2
import api.ApiCallback
import api.ApiRepository
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.talvono.common.entity.CrystalBalanceEntity
import com.talvono.common.entity.DiamondBalanceEntity
import com.talvono.common.entity.HiConfigByKeyEntity
import com.talvono.common.entity.HiGuildInfoEntity
import com.talvono.common.entity.HiOpenScreenEntity
import com.talvono.library.entity.SGateEntity
import api2.RoomApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.room.RoomConfig
import event.EventBus
import kotlinx.coroutines.Dispatchers
import rx.RxHelper

class ProxyQuery {

    companion object ProxyQueryHolder {
        /**
         * SYNCHRONIZED mode makes ProxyQueryFactory run exactly once, even when several threads
         * call getInstance at the same time.
         */
        private val instance: Lazy<ProxyQuery> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ProxyQueryFactory)

        /**
         * Returns the Lazy itself, so a caller can check isInitialized without creating the
         * instance.
         */
        fun getInstanceLazy() = instance
        fun getInstance() = instance.value
    }
    /**
     * Implementing () -> ProxyQuery lets this object be passed straight to lazy as its
     * initializer.
     */
    object ProxyQueryFactory:()-> ProxyQuery {
        override fun invoke(): ProxyQuery = ProxyQuery()
     }


    fun queryDiamondBalance(userId: Long) {
        val parms:HashMap<String,Any> = HashMap()
        parms["userId"] = userId
        // The request is composed with RxHelper.applySchedulers before DiamondBalanceCallback
        // subscribes to it.
        ApiRepository.getDiamondBalance(parms).compose(RxHelper.applySchedulers()).subscribe(DiamondBalanceCallback())
    }


    fun queryCrystalBalance( userId: Long) {
        val parms:HashMap<String,Any> = HashMap()
        parms["userId"] = userId
        ApiRepository.getCrystalBalance(parms).subscribe(CrystalBalanceCallback())
    }


    fun queryGameDomains() {
        val p: HashMap<String, Any> = HashMap()
        // The comma-separated keys are fetched in one config call, and GameDomainCallback reads
        // three of them from the single reply entity.
        p["searchValue"] = "game_ludo_domain,game_domain,act_domain,create_room_pk_duration_sku"
        ApiRepository.getVptConfig(p).subscribe(GameDomainCallback())
    }


    fun queryLudoConfig() {
        val p: HashMap<String, Any> = HashMap()
        // Same config endpoint as queryGameDomains, but with the two Ludo keys that
        // LudoRuleCallback reads.
        p["searchValue"] = "game_ludo_rule,game_ludo_join_fee"
        ApiRepository.getVptConfig(p).subscribe(LudoRuleCallback())
    }

    fun refresh() {
        // Without a login entity the id becomes 0L, and both balance queries are still sent with
        // userId 0.
        val userId = LoginManager2.getInstance().loginEntity?.id ?: 0L
        queryDiamondBalance(userId)
        queryCrystalBalance(userId)
        queryGameDomains()
        queryLudoConfig()
        queryOpenScreenInfo()
        queryGuildInfo()
        querySGatePayTypes()
        queryNoTokenSwitch()
    }

    fun queryNoTokenSwitch() {
        // The lambda runs whenever SwitchManager delivers data, and each time it overwrites three
        // RoomConfig fields with the received values.
        SwitchManager.getInstance().fetchNoTokenSwitch { data ->
            RoomConfig.getInstance().timeout = data.fileUploadMaxLimit
            RoomConfig.getInstance().phoneEmailRegisterSwitch = data.isPhoneEmailRegisterSwitch
            RoomConfig.getInstance().payChannels = data.payChannels
        }
    }

    fun querySGatePayTypes() {
        RoomApi.getSGatePayTypes(HashMap()).subscribe(SGatePayTypesCallback())
    }

    /**
     * Delegates unchanged to queryGuildInfo.
     */
    fun refreshGuildInfo() {
        queryGuildInfo()
    }

    fun queryOpenScreenInfo() {
        ApiRepository.getVptOpenScreen().subscribe(OpenScreenCallback())
    }

    fun queryGuildInfo() {

        ApiRepository.getVptMyGuild().compose(RxHelper.applySchedulers()).subscribe(GuildInfoCallback())

    }

    class DiamondBalanceCallback : ApiCallback<DiamondBalanceEntity>() {
        override fun onSuccess(diamondBalance: DiamondBalanceEntity?) {
            diamondBalance?.let {
                // The balance is stored through toInt, and a null entity leaves the previous value
                // untouched.
                RoomConfig.getInstance().diamondBalance = diamondBalance.balanceAmount.toInt()
            }

        }

        override fun onFail(errorCode: String, errorMsg: String) {

        }
    }


    class CrystalBalanceCallback : ApiCallback<CrystalBalanceEntity>() {
        override fun onSuccess(crystalBalance: CrystalBalanceEntity?) {
            crystalBalance?.let {
                // A missing amount counts as 0, so the crystal balance is always overwritten and the event
                // always posted once the entity is non-null.
                val tally = crystalBalance.balanceAmount ?: 0L
                RoomConfig.getInstance().crystalBalance = tally
                EventBus.post("CHECK_DIAMOND_BALANCE", tally)
            }
        }

        override fun onFail(errorCode: String, errorMsg: String) {

        }
    }


    class GameDomainCallback : ApiCallback<HiConfigByKeyEntity?>() {
        override fun onSuccess(gameConfig: HiConfigByKeyEntity?) {
            gameConfig?.let {
                // A missing key is stored as an empty string rather than null, so these RoomConfig
                // fields read "" after a reply that lacks the key.
                RoomConfig.getInstance().pkDurations = gameConfig.create_room_pk_duration_sku ?: ""
                RoomConfig.getInstance().imageHost = gameConfig.act_domain ?: ""
                RoomConfig.getInstance().ludoDomain = gameConfig.game_ludo_domain ?: ""
                // The reload event depends on the value just written. For example, act_domain null
                // gives imageHost "", so no event is posted.
                if (!RoomConfig.getInstance().imageHost.isNullOrEmpty())
                    EventBus.post("KEY_RELOAD_H5_PAGE", "")
            }
        }

        override fun onFail(errorCode: String, errorMsg: String) {

        }
    }


    class LudoRuleCallback : ApiCallback<HiConfigByKeyEntity?>() {
        override fun onSuccess(gameConfig: HiConfigByKeyEntity?) {
            gameConfig?.let {
                // A missing rule or fee is stored as "", which replaces any earlier value.
                RoomConfig.getInstance().ludoRule = gameConfig.game_ludo_rule ?: ""
                RoomConfig.getInstance().ludoJoinFee = gameConfig.game_ludo_join_fee ?: ""


            }
        }

        override fun onFail(errorCode: String, errorMsg: String) {

        }
    }


    class OpenScreenCallback : ApiCallback<HiOpenScreenEntity?>() {
        override fun onSuccess(logonScreen: HiOpenScreenEntity?) {
            logonScreen?.let {
                // The entity goes through GsonUtils.toJson and is stored under KEY_OPENING_PAGE inside a
                // coroutine, so the write finishes after onSuccess returns.
                GlobalScope.launch(Dispatchers.Main) {
                    // The whole entity is serialized, so readers of KEY_OPENING_PAGE must parse
                    // the same JSON shape back.
                    GsonUtils.toJson(logonScreen).let {
                        SPUtils.getInstance().put("KEY_OPENING_PAGE", it)
                    }
                }
            }
        }

        override fun onFail(errorCode: String, errorMsg: String) {

        }
    }

    class SGatePayTypesCallback : ApiCallback<ArrayList<SGateEntity>>() {
        override fun onSuccess(gateList: ArrayList<SGateEntity>?) {
            // The list is assigned even when it is null, so a successful reply with no body clears
            // an earlier list.
            RoomConfig.getInstance().gateList = gateList
        }

        override fun onFail(errorCode: String, errorMsg: String) {
        }
    }

    class GuildInfoCallback : ApiCallback<HiGuildInfoEntity?>() {
        override fun onSuccess(updateBean: HiGuildInfoEntity?) {
            // A non-null guild entity sets ready to true and a null success sets it to false.
            // onFail leaves ready unchanged.
            updateBean?.let { RoomConfig.getInstance().ready = true }
                ?: kotlin.run {
                    RoomConfig.getInstance().ready = false
                }
        }

        override fun onFail(errorCode: String, errorMsg: String) {
        }
    }


}
