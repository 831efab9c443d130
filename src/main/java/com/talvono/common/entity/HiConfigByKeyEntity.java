/*
 * Holds a flat set of named configuration values: mostly text, plus a few int, Long and double
 * settings. It is a mutable holder with no behaviour of its own. Each field has exactly one getter
 * and one setter, and they read or assign it directly with no validation, conversion, copying or
 * synchronization, so callers read back exactly what was stored. Accessor names keep the
 * underscores and casing of their fields, so JavaBeans-style introspection derives property names
 * equal to the field names; for example, getAct_domain yields act_domain. Fields never set keep
 * their Java defaults, or the explicit initial values given to five of them.
 */
package com.talvono.common.entity;

/**
 * No constructor is declared, so the implicit public no-argument constructor creates every
 * instance and all state arrives through setters. equals and hashCode are not overridden, so two
 * instances holding identical values compare unequal and hash by identity.
 */
public class HiConfigByKeyEntity {

    /**
     * Several values here come as a plain field plus an _SA counterpart. Nothing in the class
     * links the two, so setting one leaves the other null until it is set separately.
     */
    private String invitation_rule_description;
    private String invitation_rule_description_SA;
    /**
     * Stored as a String, like beans_exchange_rate and charismaExchangeRatio, while the withdraw
     * rates further down are double. Code that computes with it must parse it, so a null or
     * unparsable value fails at that parse and not when it is set.
     */
    private String crystalExchangeRatio;
    private String beans_exchange_rate;
    private String oble_rule_description;
    private String oble_rule_description_SA;
    /**
     * The three numbered rule fields are independent values with no list or index access. Adding a
     * fourth means adding a new field together with its own getter and setter.
     */
    private String hibo_lucky_rule_1;
    private String hibo_lucky_rule_2;
    private String hibo_lucky_rule_3;
    private String share_act_rule;
    /**
     * Initialized to a non-null empty value, so a fresh instance returns a non-null String here. A
     * later call to the setter with null still replaces it, so callers cannot rely on non-null
     * after any set.
     */
    private String share_domain = "";
    private String egg_game_description;
    private String egg_game_description_SA;
    /**
     * Starts at 1, while every other int field starts at 0, so a fresh instance reports this
     * switch as 1 until its setter assigns another value. The setter accepts any int, not only 0
     * and 1.
     */
    private int aliyun_upload_switch = 1;
    /**
     * The three rocket rule fields differ only by suffix. Each is stored and read independently,
     * and nothing falls back from a suffixed variant to the plain one when it is null.
     */
    private String rocket_act_rules;
    private String rocket_act_rules_ar;
    private String rocket_act_rules_tr;

    private String family_description;
    private String room_reward_rules;
    private String charismaExchangeRatio;
    private String backpack_gift_description;
    /**
     * A primitive int, so an instance that never had it set reports 0, and 0 cannot be told apart
     * from an explicit 0. The setter accepts zero and negative values alike.
     */
    private int room_income_refresh_cycle;
    private String hot_gift_description;
    private String special_gift_description;
    private String family_config;
    private String game_domain;
    /**
     * A boxed Long, so it starts as null. Unboxing the getter's result into a long without a null
     * check throws NullPointerException; the same holds for get_room_box_time below.
     */
    private Long red_envelope_custom_copywriting;
    private String red_envelope_config;
    private Long get_room_box_time;
    private String red_envelope_description;
    private String red_envelope_description_SA;
    /**
     * The whitelist is one String, not a collection. Any splitting into entries, and the meaning
     * of null or empty, belongs to the code that reads it, and the same applies to the war king
     * whitelist next to it.
     */
    private String food_turntable_whitelist;
    private String war_king_game_whitelist;

    /**
     * Like share_domain, this starts as a non-null empty value and stays non-null only as long as
     * no setter passes null.
     */
    private String svip_icon_url = "";
    private String game_ludo_rule;
    private String sign_in_description;
    private String family_level_description;
    private String sign_in_description_SA;
    private String rich_level_description;
    private String rich_level_description_SA;
    private String smk_game_rule;
    private String home_recharge_ranking_rules;
    private String charm_level_description;
    private String charm_level_description_SA;
    private String greedy_game_rule;

    /**
     * Both vietnam fields start non-null, in contrast to the region whitelist and blacklist
     * Strings, which start as null.
     */
    private String vietnam_region_id = "";
    private String vietnam_stat_field = "";
    /**
     * The int thresholds in this group default to 0 when never set. Because they are primitives,
     * an unset threshold reads exactly like an explicit 0, so callers cannot detect that it was
     * missing.
     */
    private int magic_gift_effects_min_level;
    private String lucky_gift_description;
    private int lucky_gift_floating_screen_min_level;
    /**
     * The two lucky gift price minimums are independent ints. Nothing here requires one to be
     * below the other, and both accept negative values.
     */
    private int lucky_gift_price_banner_min;
    private int lucky_gift_price_effects_min;
    private String week_gift_list_config_description;
    private String week_gift_list_config_description_SA;
    private String svip_sign_gold_description;
    private String cp_gift_description;
    /**
     * An int switch that defaults to 0, unlike the upload switch above, which defaults to 1.
     * Reading both from a fresh instance therefore gives different values.
     */
    private int microphone_hidden_switch;
    /**
     * These limit fields are Strings even though their names describe quantities and minimums. Any
     * numeric comparison requires parsing by the caller, and null is returned until they are set.
     */
    private String music_limit_quantity;
    private String transfer_crystal_min_limit;
    private String recharge_crystal_min_limit;
    private String rescind_cp_pay; //中断CP付费
    private String rescind_friend_pay; //中断朋友支付
    /**
     * Both account id fields are plain Strings whose setters sit directly beside their getters.
     * They behave the same as the other accessors.
     */
    private String customer_service_accid;
    private String agency_service_accid;
    private String dissolve_family_pay; //终止家庭支付
    private String official_room_identification;
    private String activity_cp_rule_description;
    private String activity_cp_rule_description1;
    private String activity_cp_rule_description2;

    private String activity_cp_rule_description_SA;
    private String flag_gift_description;
    private String act_domain;
    private String act_recharge_rule_description;
    private String act_recharge_rule_description_SA;
    /**
     * The ludo join fee is also text, while the exchange rates below are double, so each field's
     * type must be checked before converting.
     */
    private String game_ludo_join_fee;
    private String game_ludo_domain;

    /**
     * These double fields default to 0.0 and their setters store any double, including NaN,
     * infinities and negatives. A binary double cannot hold most decimal rates exactly; for
     * example, 0.1 is stored as the nearest binary value 0.1000000000000000055511151231257827…
     */
    private double withdraw_diamond_exchange_rate;
    private double withdraw_gold_exchange_rate;
    /**
     * Unlike the double rates above, these two minimums are text. Comparing an amount against them
     * requires parsing each time, and null is returned until they are set.
     */
    private String withdrawal_limit_min;
    private String recycle_limit_min;
    private String sgate_region_whitelist;
    private String wk_game_rule;

    /**
     * The blacklist is a single String, like the whitelists. How entries are separated, and what
     * null or empty mean, is decided outside this class.
     */
    private String diamond_exchange_region_blacklist;
    private String create_room_pk_duration_sku;
    private String oepay_tenant_limit;

    /**
     * The three rank award config fields are opaque text here. Any structure inside them is
     * interpreted only by whoever reads them, and each is null until set.
     */
    private String greedy_rank_award_config;
    private String war_king_rank_award_config;
    private String food_turntable_rank_award_config;

    /**
     * Returns the stored reference itself, or null if it was never set. Like every getter here it
     * has no side effects, so getters and setters can be called in any order.
     */
    public String getAct_domain() {
        return act_domain;
    }

    public String getAct_recharge_rule_description() {
        return act_recharge_rule_description;
    }

    public String getAct_recharge_rule_description_SA() {
        return act_recharge_rule_description_SA;
    }

    public String getActivity_cp_rule_description() {
        return activity_cp_rule_description;
    }

    public String getActivity_cp_rule_description1() {
        return activity_cp_rule_description1;
    }

    public String getActivity_cp_rule_description2() {
        return activity_cp_rule_description2;
    }

    public String getActivity_cp_rule_description_SA() {
        return activity_cp_rule_description_SA;
    }

    /**
     * Returns 1 on a freshly constructed instance because of the field initializer, not 0 like the
     * other int getters.
     */
    public int getAliyun_upload_switch() {
        return aliyun_upload_switch;
    }

    public String getBackpack_gift_description() {
        return backpack_gift_description;
    }

    public String getBeans_exchange_rate() {
        return beans_exchange_rate;
    }

    public String getCharismaExchangeRatio() {
        return charismaExchangeRatio;
    }

    public String getCharm_level_description() {
        return charm_level_description;
    }

    public String getCharm_level_description_SA() {
        return charm_level_description_SA;
    }

    public String getCp_gift_description() {
        return cp_gift_description;
    }

    public String getCreate_room_pk_duration_sku() {
        return create_room_pk_duration_sku;
    }

    /**
     * Returns the raw text; converting it to a number is left to the caller.
     */
    public String getCrystalExchangeRatio() {
        return crystalExchangeRatio;
    }

    public String getDiamond_exchange_region_blacklist() {
        return diamond_exchange_region_blacklist;
    }

    public String getDissolve_family_pay() {
        return dissolve_family_pay;
    }

    public String getEgg_game_description() {
        return egg_game_description;
    }

    public String getEgg_game_description_SA() {
        return egg_game_description_SA;
    }

    public String getFamily_config() {
        return family_config;
    }

    public String getFamily_description() {
        return family_description;
    }

    public String getFamily_level_description() {
        return family_level_description;
    }

    public String getFlag_gift_description() {
        return flag_gift_description;
    }

    public String getFood_turntable_rank_award_config() {
        return food_turntable_rank_award_config;
    }

    public String getFood_turntable_whitelist() {
        return food_turntable_whitelist;
    }

    public String getGame_domain() {
        return game_domain;
    }

    public String getGame_ludo_domain() {
        return game_ludo_domain;
    }

    public String getGame_ludo_join_fee() {
        return game_ludo_join_fee;
    }

    public String getGame_ludo_rule() {
        return game_ludo_rule;
    }

    /**
     * The doubled Get comes from the field name get_room_box_time, and introspection maps this
     * getter back to property get_room_box_time. It returns null until set.
     */
    public Long getGet_room_box_time() {
        return get_room_box_time;
    }

    public String getGreedy_game_rule() {
        return greedy_game_rule;
    }

    public String getGreedy_rank_award_config() {
        return greedy_rank_award_config;
    }

    public String getHibo_lucky_rule_1() {
        return hibo_lucky_rule_1;
    }

    public String getHibo_lucky_rule_2() {
        return hibo_lucky_rule_2;
    }

    public String getHibo_lucky_rule_3() {
        return hibo_lucky_rule_3;
    }

    public String getHome_recharge_ranking_rules() {
        return home_recharge_ranking_rules;
    }

    public String getHot_gift_description() {
        return hot_gift_description;
    }

    public String getInvitation_rule_description() {
        return invitation_rule_description;
    }

    public String getInvitation_rule_description_SA() {
        return invitation_rule_description_SA;
    }

    public String getLucky_gift_description() {
        return lucky_gift_description;
    }

    /**
     * Returns 0 if never set, as do the other int threshold getters in this group.
     */
    public int getLucky_gift_floating_screen_min_level() {
        return lucky_gift_floating_screen_min_level;
    }

    public int getLucky_gift_price_banner_min() {
        return lucky_gift_price_banner_min;
    }

    public int getLucky_gift_price_effects_min() {
        return lucky_gift_price_effects_min;
    }

    public int getMagic_gift_effects_min_level() {
        return magic_gift_effects_min_level;
    }

    public int getMicrophone_hidden_switch() {
        return microphone_hidden_switch;
    }

    public String getMusic_limit_quantity() {
        return music_limit_quantity;
    }

    public String getOble_rule_description() {
        return oble_rule_description;
    }

    public String getOble_rule_description_SA() {
        return oble_rule_description_SA;
    }

    public String getOepay_tenant_limit() {
        return oepay_tenant_limit;
    }

    public String getOfficial_room_identification() {
        return official_room_identification;
    }

    public String getRecharge_crystal_min_limit() {
        return recharge_crystal_min_limit;
    }

    public String getRecycle_limit_min() {
        return recycle_limit_min;
    }

    public String getRed_envelope_config() {
        return red_envelope_config;
    }

    /**
     * Returns a boxed Long that is null until set, so assigning the result to a primitive long
     * needs a null check first.
     */
    public Long getRed_envelope_custom_copywriting() {
        return red_envelope_custom_copywriting;
    }

    public String getRed_envelope_description() {
        return red_envelope_description;
    }

    public String getRed_envelope_description_SA() {
        return red_envelope_description_SA;
    }

    public String getRescind_cp_pay() {
        return rescind_cp_pay;
    }

    public String getCustomer_service_accid() {
        return customer_service_accid;
    }

    /**
     * Replaces the value returned by getCustomer_service_accid, accepting null like every other
     * setter here.
     */
    public void setCustomer_service_accid(String customer_service_accid) {
        this.customer_service_accid = customer_service_accid;
    }

    public String getAgency_service_accid() {
        return agency_service_accid;
    }

    public void setAgency_service_accid(String agency_service_accid) {
        this.agency_service_accid = agency_service_accid;
    }

    public String getRescind_friend_pay() {
        return rescind_friend_pay;
    }

    public String getRich_level_description() {
        return rich_level_description;
    }

    public String getRich_level_description_SA() {
        return rich_level_description_SA;
    }

    public String getRocket_act_rules() {
        return rocket_act_rules;
    }

    public String getRocket_act_rules_ar() {
        return rocket_act_rules_ar;
    }

    public String getRocket_act_rules_tr() {
        return rocket_act_rules_tr;
    }

    public int getRoom_income_refresh_cycle() {
        return room_income_refresh_cycle;
    }

    public String getRoom_reward_rules() {
        return room_reward_rules;
    }

    public String getSgate_region_whitelist() {
        return sgate_region_whitelist;
    }

    public String getShare_act_rule() {
        return share_act_rule;
    }

    /**
     * Returns a non-null empty value on a fresh instance, and null only after the setter was given
     * null.
     */
    public String getShare_domain() {
        return share_domain;
    }

    public String getSign_in_description() {
        return sign_in_description;
    }

    public String getSign_in_description_SA() {
        return sign_in_description_SA;
    }

    public String getSmk_game_rule() {
        return smk_game_rule;
    }

    public String getSpecial_gift_description() {
        return special_gift_description;
    }

    /**
     * Like getShare_domain, this starts non-null on a fresh instance.
     */
    public String getSvip_icon_url() {
        return svip_icon_url;
    }

    public String getSvip_sign_gold_description() {
        return svip_sign_gold_description;
    }

    public String getTransfer_crystal_min_limit() {
        return transfer_crystal_min_limit;
    }

    /**
     * Returns the initialized non-null value until a setter changes it, and the same holds for
     * getVietnam_stat_field below.
     */
    public String getVietnam_region_id() {
        return vietnam_region_id;
    }

    public String getVietnam_stat_field() {
        return vietnam_stat_field;
    }

    public String getWar_king_game_whitelist() {
        return war_king_game_whitelist;
    }

    public String getWar_king_rank_award_config() {
        return war_king_rank_award_config;
    }

    public String getWeek_gift_list_config_description() {
        return week_gift_list_config_description;
    }

    public String getWeek_gift_list_config_description_SA() {
        return week_gift_list_config_description_SA;
    }

    /**
     * Returns 0.0 when never set, which cannot be told apart from an explicitly stored zero rate.
     */
    public double getWithdraw_diamond_exchange_rate() {
        return withdraw_diamond_exchange_rate;
    }

    public double getWithdraw_gold_exchange_rate() {
        return withdraw_gold_exchange_rate;
    }

    public String getWithdrawal_limit_min() {
        return withdrawal_limit_min;
    }

    public String getWk_game_rule() {
        return wk_game_rule;
    }

    /**
     * Stores the argument exactly as passed, including null, with no trimming or format check. The
     * next getAct_domain call returns this same reference, and the other String setters behave the
     * same way.
     */
    public void setAct_domain(String act_domain) {
        this.act_domain = act_domain;
    }

    public void setAct_recharge_rule_description(String act_recharge_rule_description) {
        this.act_recharge_rule_description = act_recharge_rule_description;
    }

    public void setAct_recharge_rule_description_SA(String act_recharge_rule_description_SA) {
        this.act_recharge_rule_description_SA = act_recharge_rule_description_SA;
    }

    public void setActivity_cp_rule_description(String activity_cp_rule_description) {
        this.activity_cp_rule_description = activity_cp_rule_description;
    }

    public void setActivity_cp_rule_description1(String activity_cp_rule_description1) {
        this.activity_cp_rule_description1 = activity_cp_rule_description1;
    }

    public void setActivity_cp_rule_description2(String activity_cp_rule_description2) {
        this.activity_cp_rule_description2 = activity_cp_rule_description2;
    }

    public void setActivity_cp_rule_description_SA(String activity_cp_rule_description_SA) {
        this.activity_cp_rule_description_SA = activity_cp_rule_description_SA;
    }

    /**
     * Accepts any int, so values other than 0 and 1 are stored unchanged and returned as given.
     */
    public void setAliyun_upload_switch(int aliyun_upload_switch) {
        this.aliyun_upload_switch = aliyun_upload_switch;
    }

    public void setBackpack_gift_description(String backpack_gift_description) {
        this.backpack_gift_description = backpack_gift_description;
    }

    /**
     * Takes text even though related rates elsewhere are double, so a value such as "1.5" is kept
     * as the String "1.5".
     */
    public void setBeans_exchange_rate(String beans_exchange_rate) {
        this.beans_exchange_rate = beans_exchange_rate;
    }

    public void setCharismaExchangeRatio(String charismaExchangeRatio) {
        this.charismaExchangeRatio = charismaExchangeRatio;
    }

    public void setCharm_level_description(String charm_level_description) {
        this.charm_level_description = charm_level_description;
    }

    public void setCharm_level_description_SA(String charm_level_description_SA) {
        this.charm_level_description_SA = charm_level_description_SA;
    }

    public void setCp_gift_description(String cp_gift_description) {
        this.cp_gift_description = cp_gift_description;
    }

    public void setCreate_room_pk_duration_sku(String create_room_pk_duration_sku) {
        this.create_room_pk_duration_sku = create_room_pk_duration_sku;
    }

    public void setCrystalExchangeRatio(String crystalExchangeRatio) {
        this.crystalExchangeRatio = crystalExchangeRatio;
    }

    public void setDiamond_exchange_region_blacklist(String diamond_exchange_region_blacklist) {
        this.diamond_exchange_region_blacklist = diamond_exchange_region_blacklist;
    }

    public void setDissolve_family_pay(String dissolve_family_pay) {
        this.dissolve_family_pay = dissolve_family_pay;
    }

    public void setEgg_game_description(String egg_game_description) {
        this.egg_game_description = egg_game_description;
    }

    public void setEgg_game_description_SA(String egg_game_description_SA) {
        this.egg_game_description_SA = egg_game_description_SA;
    }

    public void setFamily_config(String family_config) {
        this.family_config = family_config;
    }

    public void setFamily_description(String family_description) {
        this.family_description = family_description;
    }

    public void setFamily_level_description(String family_level_description) {
        this.family_level_description = family_level_description;
    }

    public void setFlag_gift_description(String flag_gift_description) {
        this.flag_gift_description = flag_gift_description;
    }

    public void setFood_turntable_rank_award_config(String food_turntable_rank_award_config) {
        this.food_turntable_rank_award_config = food_turntable_rank_award_config;
    }

    public void setFood_turntable_whitelist(String food_turntable_whitelist) {
        this.food_turntable_whitelist = food_turntable_whitelist;
    }

    public void setGame_domain(String game_domain) {
        this.game_domain = game_domain;
    }

    public void setGame_ludo_domain(String game_ludo_domain) {
        this.game_ludo_domain = game_ludo_domain;
    }

    public void setGame_ludo_join_fee(String game_ludo_join_fee) {
        this.game_ludo_join_fee = game_ludo_join_fee;
    }

    public void setGame_ludo_rule(String game_ludo_rule) {
        this.game_ludo_rule = game_ludo_rule;
    }

    /**
     * Accepts null, which puts the field back into its initial unset state.
     */
    public void setGet_room_box_time(Long get_room_box_time) {
        this.get_room_box_time = get_room_box_time;
    }

    public void setGreedy_game_rule(String greedy_game_rule) {
        this.greedy_game_rule = greedy_game_rule;
    }

    public void setGreedy_rank_award_config(String greedy_rank_award_config) {
        this.greedy_rank_award_config = greedy_rank_award_config;
    }

    public void setHibo_lucky_rule_1(String hibo_lucky_rule_1) {
        this.hibo_lucky_rule_1 = hibo_lucky_rule_1;
    }

    public void setHibo_lucky_rule_2(String hibo_lucky_rule_2) {
        this.hibo_lucky_rule_2 = hibo_lucky_rule_2;
    }

    public void setHibo_lucky_rule_3(String hibo_lucky_rule_3) {
        this.hibo_lucky_rule_3 = hibo_lucky_rule_3;
    }

    public void setHome_recharge_ranking_rules(String home_recharge_ranking_rules) {
        this.home_recharge_ranking_rules = home_recharge_ranking_rules;
    }

    public void setHot_gift_description(String hot_gift_description) {
        this.hot_gift_description = hot_gift_description;
    }

    public void setInvitation_rule_description(String invitation_rule_description) {
        this.invitation_rule_description = invitation_rule_description;
    }

    public void setInvitation_rule_description_SA(String invitation_rule_description_SA) {
        this.invitation_rule_description_SA = invitation_rule_description_SA;
    }

    public void setLucky_gift_description(String lucky_gift_description) {
        this.lucky_gift_description = lucky_gift_description;
    }

    public void setLucky_gift_floating_screen_min_level(int lucky_gift_floating_screen_min_level) {
        this.lucky_gift_floating_screen_min_level = lucky_gift_floating_screen_min_level;
    }

    public void setLucky_gift_price_banner_min(int lucky_gift_price_banner_min) {
        this.lucky_gift_price_banner_min = lucky_gift_price_banner_min;
    }

    public void setLucky_gift_price_effects_min(int lucky_gift_price_effects_min) {
        this.lucky_gift_price_effects_min = lucky_gift_price_effects_min;
    }

    public void setMagic_gift_effects_min_level(int magic_gift_effects_min_level) {
        this.magic_gift_effects_min_level = magic_gift_effects_min_level;
    }

    public void setMicrophone_hidden_switch(int microphone_hidden_switch) {
        this.microphone_hidden_switch = microphone_hidden_switch;
    }

    public void setMusic_limit_quantity(String music_limit_quantity) {
        this.music_limit_quantity = music_limit_quantity;
    }

    public void setOble_rule_description(String oble_rule_description) {
        this.oble_rule_description = oble_rule_description;
    }

    public void setOble_rule_description_SA(String oble_rule_description_SA) {
        this.oble_rule_description_SA = oble_rule_description_SA;
    }

    public void setOepay_tenant_limit(String oepay_tenant_limit) {
        this.oepay_tenant_limit = oepay_tenant_limit;
    }

    public void setOfficial_room_identification(String official_room_identification) {
        this.official_room_identification = official_room_identification;
    }

    public void setRecharge_crystal_min_limit(String recharge_crystal_min_limit) {
        this.recharge_crystal_min_limit = recharge_crystal_min_limit;
    }

    public void setRecycle_limit_min(String recycle_limit_min) {
        this.recycle_limit_min = recycle_limit_min;
    }

    public void setRed_envelope_config(String red_envelope_config) {
        this.red_envelope_config = red_envelope_config;
    }

    /**
     * A null argument is stored as is, so a later unboxing of the getter's result fails.
     */
    public void setRed_envelope_custom_copywriting(Long red_envelope_custom_copywriting) {
        this.red_envelope_custom_copywriting = red_envelope_custom_copywriting;
    }

    public void setRed_envelope_description(String red_envelope_description) {
        this.red_envelope_description = red_envelope_description;
    }

    public void setRed_envelope_description_SA(String red_envelope_description_SA) {
        this.red_envelope_description_SA = red_envelope_description_SA;
    }

    public void setRescind_cp_pay(String rescind_cp_pay) {
        this.rescind_cp_pay = rescind_cp_pay;
    }

    public void setRescind_friend_pay(String rescind_friend_pay) {
        this.rescind_friend_pay = rescind_friend_pay;
    }

    public void setRich_level_description(String rich_level_description) {
        this.rich_level_description = rich_level_description;
    }

    public void setRich_level_description_SA(String rich_level_description_SA) {
        this.rich_level_description_SA = rich_level_description_SA;
    }

    public void setRocket_act_rules(String rocket_act_rules) {
        this.rocket_act_rules = rocket_act_rules;
    }

    public void setRocket_act_rules_ar(String rocket_act_rules_ar) {
        this.rocket_act_rules_ar = rocket_act_rules_ar;
    }

    public void setRocket_act_rules_tr(String rocket_act_rules_tr) {
        this.rocket_act_rules_tr = rocket_act_rules_tr;
    }

    /**
     * Stores any int, including 0 and negative numbers; no range is enforced here.
     */
    public void setRoom_income_refresh_cycle(int room_income_refresh_cycle) {
        this.room_income_refresh_cycle = room_income_refresh_cycle;
    }

    public void setRoom_reward_rules(String room_reward_rules) {
        this.room_reward_rules = room_reward_rules;
    }

    public void setSgate_region_whitelist(String sgate_region_whitelist) {
        this.sgate_region_whitelist = sgate_region_whitelist;
    }

    public void setShare_act_rule(String share_act_rule) {
        this.share_act_rule = share_act_rule;
    }

    /**
     * Passing null overrides the non-null initial value, after which getShare_domain returns null.
     */
    public void setShare_domain(String share_domain) {
        this.share_domain = share_domain;
    }

    public void setSign_in_description(String sign_in_description) {
        this.sign_in_description = sign_in_description;
    }

    public void setSign_in_description_SA(String sign_in_description_SA) {
        this.sign_in_description_SA = sign_in_description_SA;
    }

    public void setSmk_game_rule(String smk_game_rule) {
        this.smk_game_rule = smk_game_rule;
    }

    public void setSpecial_gift_description(String special_gift_description) {
        this.special_gift_description = special_gift_description;
    }

    /**
     * Like setShare_domain, a null argument removes the non-null default.
     */
    public void setSvip_icon_url(String svip_icon_url) {
        this.svip_icon_url = svip_icon_url;
    }

    public void setSvip_sign_gold_description(String svip_sign_gold_description) {
        this.svip_sign_gold_description = svip_sign_gold_description;
    }

    public void setTransfer_crystal_min_limit(String transfer_crystal_min_limit) {
        this.transfer_crystal_min_limit = transfer_crystal_min_limit;
    }

    /**
     * A null argument here, or in setVietnam_stat_field, replaces the initialized value with null.
     */
    public void setVietnam_region_id(String vietnam_region_id) {
        this.vietnam_region_id = vietnam_region_id;
    }

    public void setVietnam_stat_field(String vietnam_stat_field) {
        this.vietnam_stat_field = vietnam_stat_field;
    }

    public void setWar_king_game_whitelist(String war_king_game_whitelist) {
        this.war_king_game_whitelist = war_king_game_whitelist;
    }

    public void setWar_king_rank_award_config(String war_king_rank_award_config) {
        this.war_king_rank_award_config = war_king_rank_award_config;
    }

    public void setWeek_gift_list_config_description(String week_gift_list_config_description) {
        this.week_gift_list_config_description = week_gift_list_config_description;
    }

    public void setWeek_gift_list_config_description_SA(String week_gift_list_config_description_SA) {
        this.week_gift_list_config_description_SA = week_gift_list_config_description_SA;
    }

    /**
     * Stores the double unchanged, including NaN or negative values, and applies no rounding to a
     * decimal scale.
     */
    public void setWithdraw_diamond_exchange_rate(double withdraw_diamond_exchange_rate) {
        this.withdraw_diamond_exchange_rate = withdraw_diamond_exchange_rate;
    }

    /**
     * Behaves like the diamond rate setter; the two rates are independent and nothing keeps them
     * consistent with each other.
     */
    public void setWithdraw_gold_exchange_rate(double withdraw_gold_exchange_rate) {
        this.withdraw_gold_exchange_rate = withdraw_gold_exchange_rate;
    }

    public void setWithdrawal_limit_min(String withdrawal_limit_min) {
        this.withdrawal_limit_min = withdrawal_limit_min;
    }

    /**
     * The last of the setters, and as plain as the rest: it assigns the field and returns, with no
     * notification to other objects.
     */
    public void setWk_game_rule(String wk_game_rule) {
        this.wk_game_rule = wk_game_rule;
    }
}
