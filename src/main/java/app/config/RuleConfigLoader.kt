/*
 * Fetches server configuration values for a fixed set of keys in one request and caches them, some
 * in SPUtils preferences and some on the RoomConfig singleton. The stored language decides whether
 * the Arabic (_SA) or the default description keys are requested. The response handler writes both
 * variants to the same unsuffixed preference names. The optional callback fires from the
 * subscriber's onComplete.
 */
package app.config

import api.ApiCallback
import api.ApiRepository
import app.room.RoomConfig
import callback.Callback
import com.blankj.utilcode.util.SPUtils
import com.talvono.common.entity.HiConfigByKeyEntity
import rx.RxHelper
import java.util.HashMap

/**
 * 规则配置加载器
 *
 * 负责从后台拉取规则表相关内容
 */
class RuleConfigLoader {

    companion object {
        /**
         * One shared loader is created on first access, under a lock.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RuleConfigLoader() }

        val instance: RuleConfigLoader by instanceLazy
    }

    /**
     * 更新规则表配置
     * 根据用户的语言是否是阿拉伯语加载不同的规则表信息
     */
    fun loadRules(onComplete: Callback<Boolean>? = null) {

        val paramMapVpt = HashMap<String, String>()
        paramMapVpt["searchValue"] = "rescind_cp_pay"
        // The stored language is checked by substring, so any value containing ar, such as ar or
        // ar_SA, switches all five description keys to their _SA variants together.
        SPUtils.getInstance().getString("SP_LANGUAGE").let { lang ->
            var weekGiftKey = "week_gift_list_config_description"
            var oblerKey = "oble_rule_description"
            var eggGameKey = "egg_game_description"
            var invitationKey = "invitation_rule_description"
            var actRechargeKey = "act_recharge_rule_description"

            if (lang.isNotEmpty() && lang.contains("ar")) {
                weekGiftKey = "week_gift_list_config_description_SA"
                oblerKey = "oble_rule_description_SA"
                eggGameKey = "egg_game_description_SA"
                invitationKey = "invitation_rule_description_SA"
                actRechargeKey = "act_recharge_rule_description_SA"
            }

            // The request asks for the cost keys, the service accounts and five description keys, joined by commas into
            // one searchValue.
            paramMapVpt["searchValue"] = "rescind_cp_pay,rescind_friend_pay,customer_service_accid,agency_service_accid," +
                    "$weekGiftKey,$oblerKey,$eggGameKey,$invitationKey,$actRechargeKey,create_room_pk_duration_sku"
        }

        // Each call sends a new request, and whichever response is handled last leaves its values
        // in storage.
        ApiRepository.getVptConfig(paramMapVpt).compose(
            RxHelper.applySchedulers()
        ).subscribe(object : ApiCallback<HiConfigByKeyEntity>() {
            override fun onSuccess(t: HiConfigByKeyEntity?) {
                // The unbind cost falls back to 1000 when the response is null or rescind_cp_pay
                // does not parse as an int: "500" stores 500, while "abc" or null stores 1000.
                if (t != null) {
                    try {
                        val cost = Integer.parseInt(t.rescind_cp_pay)
                        SPUtils.getInstance()
                            .put("SP_KEY_VPT_UNBIND_CP_COST", cost)
                    } catch (e: Exception) {
                        SPUtils.getInstance().put("SP_KEY_VPT_UNBIND_CP_COST", 1000)
                    }
                } else {
                    SPUtils.getInstance().put("SP_KEY_VPT_UNBIND_CP_COST", 1000)
                }
                // These three RoomConfig fields are assigned even when t is null, which sets them
                // to null.
                RoomConfig.getInstance().unlockCpPrice = t?.rescind_friend_pay
                RoomConfig.getInstance().customerServiceId = t?.customer_service_accid
                RoomConfig.getInstance().agencyServiceId = t?.agency_service_accid
                // Each description is written only when non-null, so a missing value keeps the
                // text cached earlier; the _SA check runs second, so when both arrive the Arabic
                // text wins.
                if (t?.week_gift_list_config_description != null) {
                    SPUtils.getInstance().put("week_gift_list_config_description", t?.week_gift_list_config_description)
                }
                if (t?.week_gift_list_config_description_SA != null) {
                    SPUtils.getInstance().put("week_gift_list_config_description", t?.week_gift_list_config_description_SA)
                }
                if (t?.oble_rule_description != null) {
                    SPUtils.getInstance().put("oble_rule_description", t?.oble_rule_description)
                }
                if (t?.oble_rule_description_SA != null) {
                    SPUtils.getInstance().put("oble_rule_description", t?.oble_rule_description_SA)
                }
                if (t?.egg_game_description != null) {
                    SPUtils.getInstance().put("egg_game_description", t?.egg_game_description)
                }
                if (t?.egg_game_description_SA != null) {
                    SPUtils.getInstance().put("egg_game_description", t?.egg_game_description_SA)
                }
                if (t?.invitation_rule_description != null) {
                    SPUtils.getInstance().put("invitation_rule_description", t?.invitation_rule_description)
                }
                if (t?.invitation_rule_description_SA != null) {
                    SPUtils.getInstance().put("invitation_rule_description", t?.invitation_rule_description_SA)
                }
                if (t?.act_recharge_rule_description != null) {
                    SPUtils.getInstance().put("act_recharge_rule_description", t?.act_recharge_rule_description)
                }
                if (t?.act_recharge_rule_description_SA != null) {
                    SPUtils.getInstance().put("act_recharge_rule_description", t?.act_recharge_rule_description_SA)
                }
                // This key has no language variant and is stored under its own name.
                if (t?.create_room_pk_duration_sku != null) {
                    SPUtils.getInstance().put("create_room_pk_duration_sku", t?.create_room_pk_duration_sku)
                }
            }

            // super.onComplete runs first, then the optional callback receives true; onSuccess and
            // onFail never call it.
            override fun onComplete() {
                super.onComplete()
                onComplete?.onSuccess(true)
            }

            // On failure nothing is written, so previously cached preferences and RoomConfig
            // values stay as they were.
            override fun onFail(errorCode: String, errorMsg: String) {
            }
        })
    }

}
