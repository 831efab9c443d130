/*
 * Fetches feature switches from the server and delivers the results. The audit request sets a true
 * flag in CommonApp's shared fields for each recognised function code and reports success through
 * the callback. The no-login request passes its entity straight to the caller. Both requests go
 * through RxHelper's scheduler transformer before subscribing, and one shared instance is reached
 * through getInstance.
 */
package app.billing

import api.ApiCallback
import api.ApiRepository
import callback.Callback
import com.talvono.common.app.CommonApp
import com.talvono.common.entity.AuditSwitchEntity
import com.talvono.library.entity.NoTokenSwitchEntity
import rx.RxHelper

/**
 * 从服务端拉取功能开关
 */
class SwitchManager {

    /**
     * 审核开关
     */
    fun fetchAuditSwitches(callback: Callback<Boolean>?) {
        // This request only turns flags on. A code missing from the response leaves its CommonApp
        // flag at whatever value it already held, so this method never switches a feature off.
        ApiRepository.getAuditSwitchList().compose(RxHelper.applySchedulers())
            .subscribe(object : ApiCallback<ArrayList<AuditSwitchEntity>>() {
                override fun onSuccess(switchList: ArrayList<AuditSwitchEntity>) {
                    for (switchEntity in switchList) {
                        // Codes are matched by exact, case-sensitive string equality, and an
                        // unrecognised code falls through every branch and changes nothing. The
                        // chain stops at the first match, so each entity sets at most one flag.
                        if (switchEntity.funcCode.equals("game_lottery_switch")) {
                            CommonApp.gameLotterySwitch = true
                        } else if (switchEntity.funcCode.equals("recharge_switch")) {
                            CommonApp.rechargeSwitch = true
                        } else if (switchEntity.funcCode.equals("game_turntable_switch")) {
                            CommonApp.gameTurntableSwitch = true
                        } else if (switchEntity.funcCode.equals("luckyturntable_switch")) {
                            CommonApp.luckyTurntableSwitch = true
                        } else if (switchEntity.funcCode.equals("friend_circle_switch")) {
                            CommonApp.friendCircleSwitch = true
                        } else if (switchEntity.funcCode.equals("other_recharge_switch")) {
                            CommonApp.otherRechargeSwitch = true
                        } else if (switchEntity.funcCode.equals("duk_pay_recharge_switch")) {
                            CommonApp.dukPayRechargeSwitch = true
                        } else if (switchEntity.funcCode.equals("liv_pay_recharge_switch")) {
                            CommonApp.livPayRechargeSwitch = true
                        } else if (switchEntity.funcCode.equals("sgate_recharge_switch")) {
                            CommonApp.sgateRechargeSwitch = true
                        } else if (switchEntity.funcCode.equals("oe_pay_switch")) {
                            CommonApp.oePaySwitch = true
                        } else if (switchEntity.funcCode.equals("facebook_entry_switch")) {
                            CommonApp.facebookEntrySwitch = true
                        } else if (switchEntity.funcCode.equals("food_turntable_switch")) {
                            CommonApp.foodTurntableSwitch = true
                        } else if (switchEntity.funcCode.equals("official_withdraw_switch")) {
                            CommonApp.officialWithdrawSwitch = true
                        } else if (switchEntity.funcCode.equals("war_king_game_switch")) {
                            CommonApp.warKingGameSwitch = true
                        } else if (switchEntity.funcCode.equals("greedy_game_switch")) {
                            CommonApp.greedyGameSwitch = true
                        } else if (switchEntity.funcCode.equals("ludo_game_switch")) {
                            CommonApp.ludoGameSwitch = true
                        } else if (switchEntity.funcCode.equals("tarot_cards_game_switch")) {
                            CommonApp.tarotCardsGameSwitch = true
                        }

                        callback?.onSuccess(true)
                    }
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                }

            })
    }

    /**
     * 免登录开关
     */
    fun fetchNoTokenSwitch(callback: Callback<NoTokenSwitchEntity>?) {
        // Unlike the audit request, nothing is written to CommonApp here; the result reaches the
        // app only through the callback.
        ApiRepository.getNoTokenSwitch().compose(RxHelper.applySchedulers())
            .subscribe(object : ApiCallback<NoTokenSwitchEntity>() {
                // The entity may be null. A null body is dropped without calling the callback, so
                // the caller only ever receives a non-null entity.
                override fun onSuccess(entity: NoTokenSwitchEntity?) {
                    if (entity != null) {
                        callback?.onSuccess(entity)
                    }
                }

                override fun onFail(errorCode: String, errorMsg: String) {
                }
            })
    }

    companion object {
        /**
         * The instance is created on first access, and SYNCHRONIZED mode ensures that concurrent
         * first calls still build only one SwitchManager.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SwitchManager() }

        /**
         * This lets Java callers write SwitchManager.getInstance() instead of going through
         * Companion.
         */
        @JvmStatic
        fun getInstance() = instanceLazy.value
    }
}
