/*
 * Maps 709 names to fixed int values from 0x7f0e0000 to 0x7f0e02ce. Every field is a public static
 * final int, and the class has no methods. Of the 709 fields, 654 get a literal in their
 * declaration; those are constant variables, so the Java compiler copies the number into each
 * class that uses them. The other 55 are declared blank and assigned once in the static block at
 * the end, so callers read them from this class at run time. The values rise one at a time in the
 * alphabetical order of the names, except that 0x7f0e00ef–0x7f0e00f1 and 0x7f0e00f4–0x7f0e00fa are
 * skipped.
 */
package app.resources2;

/**
 * Declared final so it cannot be subclassed. Every member is static, so callers name a value
 * through the class, as in DrawableIds.logo.
 */
public final class DrawableIds {
    /**
     * This is the lowest value, and each following name takes the next int: bg_box_level is
     * 0x7f0e0001 and bg_exchange_head is 0x7f0e0002. Because the initializer is a literal, a class
     * that reads this field holds its own copy of 0x7f0e0000. That copy only changes when that
     * class is recompiled.
     */
    public static final int bg_banner_room_reward = 0x7f0e0000;
    public static final int bg_box_level = 0x7f0e0001;
    public static final int bg_exchange_head = 0x7f0e0002;
    public static final int bg_game_activity = 0x7f0e0003;
    public static final int bg_gift_counter_ranking = 0x7f0e0004;
    public static final int bg_gift_counter_ranking_2 = 0x7f0e0005;
    /**
     * Within a selected/unselected pair the selected entry comes first, because "selected" sorts
     * before "unselected". Here that gives 0x7f0e0006 and 0x7f0e0007. The same adjacency appears
     * for the tlp and fruit machine gold pairs further down.
     */
    public static final int bg_greedy_game_gold_selected = 0x7f0e0006;
    public static final int bg_greedy_game_gold_unselected = 0x7f0e0007;
    public static final int bg_greedy_game_ranking_yellow = 0x7f0e0008;
    /**
     * The three result entries are consecutive, 0x7f0e0009 to 0x7f0e000b, so rank r maps to
     * 0x7f0e0008 + r for r from 1 to 3. For example, rank 2 gives 0x7f0e000a. This holds only
     * while no other name sorts between them.
     */
    public static final int bg_greedy_game_result_top1 = 0x7f0e0009;
    public static final int bg_greedy_game_result_top2 = 0x7f0e000a;
    public static final int bg_greedy_game_result_top3 = 0x7f0e000b;
    public static final int bg_group_chat_banner = 0x7f0e000c;
    public static final int bg_group_chat_banner_mask = 0x7f0e000d;
    public static final int bg_home_top = 0x7f0e000e;
    public static final int bg_msg_head = 0x7f0e000f;
    public static final int bg_recharge_big_gold = 0x7f0e0010;
    public static final int bg_recharge_head = 0x7f0e0011;
    public static final int bg_svip_agreement_not_agreed = 0x7f0e0012;
    /**
     * The bg_tlp_ names run without a break from 0x7f0e0013 to 0x7f0e0023, which is 17 values for
     * 17 fields. Any name added inside this run would not fit without renumbering the entries
     * after it.
     */
    public static final int bg_tlp_cancel = 0x7f0e0013;
    public static final int bg_tlp_confirm = 0x7f0e0014;
    public static final int bg_tlp_game_add = 0x7f0e0015;
    public static final int bg_tlp_game_gold_selected = 0x7f0e0016;
    public static final int bg_tlp_game_gold_unselected = 0x7f0e0017;
    public static final int bg_tlp_game_history = 0x7f0e0018;
    public static final int bg_tlp_game_king = 0x7f0e0019;
    public static final int bg_tlp_game_left = 0x7f0e001a;
    public static final int bg_tlp_game_logo = 0x7f0e001b;
    public static final int bg_tlp_game_queen = 0x7f0e001c;
    public static final int bg_tlp_game_ranking_list = 0x7f0e001d;
    public static final int bg_tlp_game_result = 0x7f0e001e;
    public static final int bg_tlp_game_right = 0x7f0e001f;
    public static final int bg_tlp_game_top1 = 0x7f0e0020;
    public static final int bg_tlp_game_top2 = 0x7f0e0021;
    public static final int bg_tlp_game_top3 = 0x7f0e0022;
    public static final int bg_tlp_game_user = 0x7f0e0023;
    /**
     * The btn_ names sort after every bg_ name because "bt" follows "bg" letter by letter. So they
     * take the next three values, 0x7f0e0024 to 0x7f0e0026.
     */
    public static final int btn_bg_hammer_gray = 0x7f0e0024;
    public static final int btn_bg_hammer_orange = 0x7f0e0025;
    public static final int btn_bg_orange_smash = 0x7f0e0026;
    /**
     * The ho_ names come after btn_ and before ic_ because h sorts between b and i. The three rank
     * medals no1 to no3 sit at 0x7f0e0029, 0x7f0e002a and 0x7f0e002b, so rank n maps to 0x7f0e0028
     * + n.
     */
    public static final int ho_room_egg_gift_dialog_rank_bg = 0x7f0e0027;
    public static final int ho_room_egg_item_bg = 0x7f0e0028;
    public static final int ho_room_egg_rank_no1_gold = 0x7f0e0029;
    public static final int ho_room_egg_rank_no2_sliver = 0x7f0e002a;
    public static final int ho_room_egg_rank_no3_copper = 0x7f0e002b;
    public static final int ho_room_egg_rank_type_choose = 0x7f0e002c;
    public static final int ho_room_egg_rank_type_normal = 0x7f0e002d;
    /**
     * The ic_ names start here at 0x7f0e002e and run to ic_wheat_lock_mic at 0x7f0e0254. That
     * makes them the largest group in the class.
     */
    public static final int ic_account_login = 0x7f0e002e;
    public static final int ic_activity = 0x7f0e002f;
    /**
     * ic_add_image and ic_add_medal have no initializer here. The static block gives them
     * 0x7f0e0030 and 0x7f0e0031, the two values between ic_activity (0x7f0e002f) and
     * ic_add_photo_album (0x7f0e0032). A blank static final must be assigned exactly once in a
     * static initializer. Removing that assignment, or adding a second one, makes compilation
     * fail.
     */
    public static final int ic_add_image;
    public static final int ic_add_medal;
    public static final int ic_add_photo_album = 0x7f0e0032;
    public static final int ic_add_room = 0x7f0e0033;
    public static final int ic_add_room_theme = 0x7f0e0034;
    public static final int ic_agency_total_income_bg = 0x7f0e0035;
    public static final int ic_agree = 0x7f0e0036;
    public static final int ic_arrow_bill = 0x7f0e0037;
    public static final int ic_back_black = 0x7f0e0038;
    public static final int ic_back_grey = 0x7f0e0039;
    public static final int ic_back_white = 0x7f0e003a;
    public static final int ic_batter_send = 0x7f0e003b;
    public static final int ic_bd_center = 0x7f0e003c;
    public static final int ic_bd_record = 0x7f0e003d;
    public static final int ic_bill_time = 0x7f0e003e;
    public static final int ic_bill_time_arrow_v2 = 0x7f0e003f;
    public static final int ic_bill_type_arrow = 0x7f0e0040;
    public static final int ic_bind_account = 0x7f0e0041;
    public static final int ic_bind_fb = 0x7f0e0042;
    public static final int ic_bind_google = 0x7f0e0043;
    public static final int ic_clear_msg = 0x7f0e0044;
    public static final int ic_close_white = 0x7f0e0045;
    public static final int ic_complete_material_camera = 0x7f0e0046;
    public static final int ic_complete_material_head = 0x7f0e0047;
    public static final int ic_country_arrow = 0x7f0e0048;
    public static final int ic_cp_weekly_item = 0x7f0e0049;
    public static final int ic_crystal_bg = 0x7f0e004a;
    public static final int ic_crystal_calendar = 0x7f0e004b;
    /**
     * ic_crystal_icon gets 0x7f0e004c in the static block, between ic_crystal_calendar and
     * ic_dc_official. Because it is not a constant variable, it cannot be a case label in a switch
     * or an annotation element value. Its literal-initialized neighbours can.
     */
    public static final int ic_crystal_icon;
    public static final int ic_dc_official = 0x7f0e004d;
    public static final int ic_dc_tip = 0x7f0e004e;
    public static final int ic_delete = 0x7f0e004f;
    /**
     * The six dice faces are consecutive from 0x7f0e0050, so face n maps to 0x7f0e004f + n. The
     * animated ic_dice_gif_0n entries follow right after, so each one is its static face plus 6.
     * Face 3, for example, is 0x7f0e0052 and its gif is 0x7f0e0058.
     */
    public static final int ic_dice_01 = 0x7f0e0050;
    public static final int ic_dice_02 = 0x7f0e0051;
    public static final int ic_dice_03 = 0x7f0e0052;
    public static final int ic_dice_04 = 0x7f0e0053;
    public static final int ic_dice_05 = 0x7f0e0054;
    public static final int ic_dice_06 = 0x7f0e0055;
    public static final int ic_dice_gif_01 = 0x7f0e0056;
    public static final int ic_dice_gif_02 = 0x7f0e0057;
    public static final int ic_dice_gif_03 = 0x7f0e0058;
    public static final int ic_dice_gif_04 = 0x7f0e0059;
    public static final int ic_dice_gif_05 = 0x7f0e005a;
    public static final int ic_dice_gif_06 = 0x7f0e005b;
    public static final int ic_down_arrow = 0x7f0e005c;
    public static final int ic_family_bg = 0x7f0e005d;
    public static final int ic_family_create_bg = 0x7f0e005e;
    public static final int ic_family_create_head = 0x7f0e005f;
    /**
     * These two are assigned 0x7f0e0060 and 0x7f0e0061 in the static block. When another class
     * reads one of them, that read makes the JVM initialize DrawableIds first. Reading a constant
     * variable such as ic_family_create_head does not, because its value is already inside the
     * caller.
     */
    public static final int ic_family_create_j;
    public static final int ic_family_create_s;
    public static final int ic_family_description = 0x7f0e0062;
    public static final int ic_family_first = 0x7f0e0063;
    public static final int ic_family_label = 0x7f0e0064;
    public static final int ic_family_level_bg = 0x7f0e0065;
    public static final int ic_family_level_directions = 0x7f0e0066;
    /**
     * The unsuffixed progress bar sorts before bar1 and bar2 because a shorter matching prefix
     * comes first. That gives 0x7f0e0067, 0x7f0e0068 and 0x7f0e0069 in that order.
     */
    public static final int ic_family_progress_bar = 0x7f0e0067;
    public static final int ic_family_progress_bar1 = 0x7f0e0068;
    public static final int ic_family_progress_bar2 = 0x7f0e0069;
    public static final int ic_family_record = 0x7f0e006a;
    public static final int ic_family_search = 0x7f0e006b;
    public static final int ic_family_second = 0x7f0e006c;
    /**
     * ic_family_selected (0x7f0e006d) is blank even though its neighbours ic_family_second
     * (0x7f0e006c) and ic_family_third (0x7f0e006e) are literals. The same applies to
     * ic_family_treasure_chest (0x7f0e006f) and ic_family_unselected (0x7f0e0070) below. A switch
     * over this family group can use first, second and third as labels, but not these three.
     */
    public static final int ic_family_selected;
    public static final int ic_family_third = 0x7f0e006e;
    public static final int ic_family_treasure_chest;
    public static final int ic_family_unselected;
    public static final int ic_fb_login = 0x7f0e0071;
    public static final int ic_feedback_list = 0x7f0e0072;
    /**
     * The feedback selector and unselected entries are both blank and take 0x7f0e0073 and
     * 0x7f0e0074. They are two adjacent values between ic_feedback_list and ic_first_charge_bg.
     */
    public static final int ic_feedback_selector;
    public static final int ic_feedback_unselected;
    public static final int ic_first_charge_bg = 0x7f0e0075;
    public static final int ic_first_charge_btn = 0x7f0e0076;
    public static final int ic_first_charge_clos = 0x7f0e0077;
    public static final int ic_first_charge_item = 0x7f0e0078;
    public static final int ic_first_charge_item_bg = 0x7f0e0079;
    /**
     * The fruit machine names occupy 0x7f0e007a to 0x7f0e009d without a gap, 36 fields in 36
     * values. Because of the alphabetical order, game_ entries come before king_ entries and music
     * comes before music_close.
     */
    public static final int ic_fruit_machine_game_bar = 0x7f0e007a;
    public static final int ic_fruit_machine_game_betting_tips = 0x7f0e007b;
    public static final int ic_fruit_machine_game_bg = 0x7f0e007c;
    public static final int ic_fruit_machine_game_close = 0x7f0e007d;
    public static final int ic_fruit_machine_game_coin = 0x7f0e007e;
    public static final int ic_fruit_machine_game_gold_selected = 0x7f0e007f;
    public static final int ic_fruit_machine_game_gold_unselected = 0x7f0e0080;
    public static final int ic_fruit_machine_game_hand = 0x7f0e0081;
    public static final int ic_fruit_machine_game_logo = 0x7f0e0082;
    public static final int ic_fruit_machine_game_lukly = 0x7f0e0083;
    public static final int ic_fruit_machine_game_music = 0x7f0e0084;
    public static final int ic_fruit_machine_game_music_close = 0x7f0e0085;
    public static final int ic_fruit_machine_game_my_histroy = 0x7f0e0086;
    public static final int ic_fruit_machine_game_new = 0x7f0e0087;
    public static final int ic_fruit_machine_game_no_date = 0x7f0e0088;
    public static final int ic_fruit_machine_game_ranking = 0x7f0e0089;
    public static final int ic_fruit_machine_game_ranking_list = 0x7f0e008a;
    /**
     * ranking_list_top1 and ranking_list_top4 are adjacent at 0x7f0e008b and 0x7f0e008c, with no
     * top2 or top3 between them. So adding 3 to the top1 value gives 0x7f0e008e, which is
     * ic_fruit_machine_game_result, not a ranking entry.
     */
    public static final int ic_fruit_machine_game_ranking_list_top1 = 0x7f0e008b;
    public static final int ic_fruit_machine_game_ranking_list_top4 = 0x7f0e008c;
    public static final int ic_fruit_machine_game_record = 0x7f0e008d;
    public static final int ic_fruit_machine_game_result = 0x7f0e008e;
    /**
     * result_top1 to result_top3 take 0x7f0e008f to 0x7f0e0091. The later game_top1 to game_top3
     * take 0x7f0e0096 to 0x7f0e0098, so the two sets of three are separate runs.
     */
    public static final int ic_fruit_machine_game_result_top1 = 0x7f0e008f;
    public static final int ic_fruit_machine_game_result_top2 = 0x7f0e0090;
    public static final int ic_fruit_machine_game_result_top3 = 0x7f0e0091;
    public static final int ic_fruit_machine_game_round = 0x7f0e0092;
    public static final int ic_fruit_machine_game_rule = 0x7f0e0093;
    public static final int ic_fruit_machine_game_selected_bg = 0x7f0e0094;
    public static final int ic_fruit_machine_game_time = 0x7f0e0095;
    public static final int ic_fruit_machine_game_top1 = 0x7f0e0096;
    public static final int ic_fruit_machine_game_top2 = 0x7f0e0097;
    public static final int ic_fruit_machine_game_top3 = 0x7f0e0098;
    /**
     * The five king ranking entries are consecutive, so rank r maps to 0x7f0e0098 + r for r from 1
     * to 5. For example, rank 5 gives 0x7f0e009d, the last fruit machine value.
     */
    public static final int ic_fruit_machine_king_ranking_top1 = 0x7f0e0099;
    public static final int ic_fruit_machine_king_ranking_top2 = 0x7f0e009a;
    public static final int ic_fruit_machine_king_ranking_top3 = 0x7f0e009b;
    public static final int ic_fruit_machine_king_ranking_top4 = 0x7f0e009c;
    public static final int ic_fruit_machine_king_ranking_top5 = 0x7f0e009d;
    /**
     * The ic_fun_ names follow the fruit machine group because "fu" sorts after "fr". They take
     * 0x7f0e009e to 0x7f0e00a2 in the order fruit_machine, game_bg, greedy, ludo, tlp.
     */
    public static final int ic_fun_fruit_machine = 0x7f0e009e;
    public static final int ic_fun_game_bg = 0x7f0e009f;
    public static final int ic_fun_greedy = 0x7f0e00a0;
    public static final int ic_fun_ludo = 0x7f0e00a1;
    public static final int ic_fun_tlp = 0x7f0e00a2;
    public static final int ic_game_turntable = 0x7f0e00a3;
    public static final int ic_gift_count = 0x7f0e00a4;
    public static final int ic_gift_dialog_arrow = 0x7f0e00a5;
    public static final int ic_gift_dialog_diamond_arrow = 0x7f0e00a6;
    public static final int ic_gift_dialog_directions = 0x7f0e00a7;
    public static final int ic_gift_dialog_number = 0x7f0e00a8;
    public static final int ic_gift_dialog_send = 0x7f0e00a9;
    public static final int ic_gift_dialog_up_arrow = 0x7f0e00aa;
    public static final int ic_gift_favorable = 0x7f0e00ab;
    public static final int ic_gift_first_charge = 0x7f0e00ac;
    public static final int ic_gift_number = 0x7f0e00ad;
    public static final int ic_gift_selected = 0x7f0e00ae;
    public static final int ic_google_login = 0x7f0e00af;
    /**
     * The greedy names run from 0x7f0e00b0 to 0x7f0e00cb. Suffixed copies sort right after their
     * base: auto_play then auto_play1, selected_bg then selected_bg1. So each suffixed value is
     * its base plus 1.
     */
    public static final int ic_greedy_auto_play = 0x7f0e00b0;
    public static final int ic_greedy_auto_play1 = 0x7f0e00b1;
    public static final int ic_greedy_back = 0x7f0e00b2;
    public static final int ic_greedy_clos = 0x7f0e00b3;
    public static final int ic_greedy_game_bg = 0x7f0e00b4;
    public static final int ic_greedy_gold = 0x7f0e00b5;
    public static final int ic_greedy_hand = 0x7f0e00b6;
    public static final int ic_greedy_hot = 0x7f0e00b7;
    public static final int ic_greedy_hot_text = 0x7f0e00b8;
    /**
     * The five king ranking entries take 0x7f0e00b9 to 0x7f0e00bd (rank r maps to 0x7f0e00b8 + r).
     * The plain ranking_top1 to ranking_top3 further down take 0x7f0e00c5 to 0x7f0e00c7.
     */
    public static final int ic_greedy_king_ranking_top1 = 0x7f0e00b9;
    public static final int ic_greedy_king_ranking_top2 = 0x7f0e00ba;
    public static final int ic_greedy_king_ranking_top3 = 0x7f0e00bb;
    public static final int ic_greedy_king_ranking_top4 = 0x7f0e00bc;
    public static final int ic_greedy_king_ranking_top5 = 0x7f0e00bd;
    public static final int ic_greedy_lin = 0x7f0e00be;
    public static final int ic_greedy_logo = 0x7f0e00bf;
    public static final int ic_greedy_mor = 0x7f0e00c0;
    public static final int ic_greedy_music = 0x7f0e00c1;
    public static final int ic_greedy_music_close = 0x7f0e00c2;
    public static final int ic_greedy_no_date = 0x7f0e00c3;
    public static final int ic_greedy_pizza = 0x7f0e00c4;
    public static final int ic_greedy_ranking_top1 = 0x7f0e00c5;
    public static final int ic_greedy_ranking_top2 = 0x7f0e00c6;
    public static final int ic_greedy_ranking_top3 = 0x7f0e00c7;
    public static final int ic_greedy_rule = 0x7f0e00c8;
    public static final int ic_greedy_sala = 0x7f0e00c9;
    public static final int ic_greedy_selected_bg = 0x7f0e00ca;
    public static final int ic_greedy_selected_bg1 = 0x7f0e00cb;
    public static final int ic_guild_application_record = 0x7f0e00cc;
    public static final int ic_guild_apply = 0x7f0e00cd;
    /**
     * Both guild delete entries are blank and get 0x7f0e00ce and 0x7f0e00cf in the static block.
     * ic_guild_apply (0x7f0e00cd) and ic_guild_disband (0x7f0e00d0) on either side are literals.
     */
    public static final int ic_guild_delete;
    public static final int ic_guild_delete_cancel;
    public static final int ic_guild_disband = 0x7f0e00d0;
    public static final int ic_guild_examine_approve = 0x7f0e00d1;
    public static final int ic_guild_kick_out = 0x7f0e00d2;
    public static final int ic_guild_search = 0x7f0e00d3;
    public static final int ic_guild_top_bg = 0x7f0e00d4;
    public static final int ic_guild_top_bg1 = 0x7f0e00d5;
    public static final int ic_guild_top_bg2 = 0x7f0e00d6;
    public static final int ic_guild_top_bg3 = 0x7f0e00d7;
    /**
     * Each header entry is followed by its _01 variant, so the variant is the base plus 1. cp is
     * 0x7f0e00d8 with cp_01 at 0x7f0e00d9, and fd is 0x7f0e00da with fd_01 at 0x7f0e00db.
     */
    public static final int ic_header_cp = 0x7f0e00d8;
    public static final int ic_header_cp_01 = 0x7f0e00d9;
    public static final int ic_header_fd = 0x7f0e00da;
    public static final int ic_header_fd_01 = 0x7f0e00db;
    public static final int ic_hint = 0x7f0e00dc;
    public static final int ic_home_chat_search = 0x7f0e00dd;
    public static final int ic_home_cp = 0x7f0e00de;
    public static final int ic_home_cp_heart_01 = 0x7f0e00df;
    public static final int ic_home_cp_name = 0x7f0e00e0;
    public static final int ic_home_cp_top1 = 0x7f0e00e1;
    public static final int ic_home_cp_top2 = 0x7f0e00e2;
    public static final int ic_home_game_ranking = 0x7f0e00e3;
    public static final int ic_home_game_recommend = 0x7f0e00e4;
    public static final int ic_home_game_top1 = 0x7f0e00e5;
    public static final int ic_home_game_top2 = 0x7f0e00e6;
    public static final int ic_home_game_top3 = 0x7f0e00e7;
    public static final int ic_home_list_item = 0x7f0e00e8;
    public static final int ic_home_list_top1 = 0x7f0e00e9;
    public static final int ic_home_list_top2 = 0x7f0e00ea;
    public static final int ic_home_list_top3 = 0x7f0e00eb;
    public static final int ic_home_me_top_bg = 0x7f0e00ec;
    public static final int ic_home_msg = 0x7f0e00ed;
    /**
     * After 0x7f0e00ee the sequence jumps to 0x7f0e00f2 on the next line. No field here holds
     * 0x7f0e00ef, 0x7f0e00f0 or 0x7f0e00f1.
     */
    public static final int ic_home_ok_create_room = 0x7f0e00ee;
    public static final int ic_home_rank_lucky = 0x7f0e00f2;
    public static final int ic_home_rank_lucky_bg = 0x7f0e00f3;
    /**
     * The value jumps from 0x7f0e00f3 to 0x7f0e00fb, leaving seven values (0x7f0e00f4–0x7f0e00fa)
     * unused. Together with the earlier three, that is ten skipped values. This is why the last
     * field reaches 0x7f0e02ce even though there are only 709 names: 0x02ce + 1 = 719 values,
     * minus 10.
     */
    public static final int ic_home_ranking_name = 0x7f0e00fb;
    public static final int ic_home_ranking_top1 = 0x7f0e00fc;
    public static final int ic_home_ranking_top2 = 0x7f0e00fd;
    public static final int ic_home_ranking_top3 = 0x7f0e00fe;
    public static final int ic_home_room_club = 0x7f0e00ff;
    public static final int ic_home_room_cp = 0x7f0e0100;
    public static final int ic_home_room_rank = 0x7f0e0101;
    public static final int ic_home_top_bg = 0x7f0e0102;
    public static final int ic_home_week_name = 0x7f0e0103;
    public static final int ic_home_week_top1 = 0x7f0e0104;
    public static final int ic_home_week_top2 = 0x7f0e0105;
    public static final int ic_home_week_top3 = 0x7f0e0106;
    public static final int ic_invite_friend_account_balance = 0x7f0e0107;
    public static final int ic_invite_friend_account_balance1 = 0x7f0e0108;
    public static final int ic_invite_friend_arrow = 0x7f0e0109;
    public static final int ic_invite_friend_bg = 0x7f0e010a;
    public static final int ic_invite_friend_big_coin = 0x7f0e010b;
    public static final int ic_invite_friend_close = 0x7f0e010c;
    public static final int ic_invite_friend_coin = 0x7f0e010d;
    public static final int ic_invite_friend_fb = 0x7f0e010e;
    public static final int ic_invite_friend_lamp = 0x7f0e010f;
    public static final int ic_invite_friend_list_bg = 0x7f0e0110;
    /**
     * Unlike most selected/unselected pairs, ic_invite_friend_select (0x7f0e0111) and
     * ic_invite_friend_unselected (0x7f0e0115) are not neighbours. share, time and top_bg sort
     * between "select" and "unselected" and take the three values in between.
     */
    public static final int ic_invite_friend_select;
    public static final int ic_invite_friend_share = 0x7f0e0112;
    public static final int ic_invite_friend_time = 0x7f0e0113;
    public static final int ic_invite_friend_top_bg = 0x7f0e0114;
    public static final int ic_invite_friend_unselected;
    public static final int ic_invite_friend_user = 0x7f0e0116;
    public static final int ic_invite_friend_whats_app = 0x7f0e0117;
    /**
     * ic_invite_friends_ sorts after every ic_invite_friend_ name, because at the first difference
     * "_" (0x5F) is lower than "s" (0x73). So these four come after whats_app, at 0x7f0e0118 to
     * 0x7f0e011b.
     */
    public static final int ic_invite_friends_big = 0x7f0e0118;
    public static final int ic_invite_friends_copy = 0x7f0e0119;
    public static final int ic_invite_friends_detail = 0x7f0e011a;
    public static final int ic_invite_friends_rules = 0x7f0e011b;
    public static final int ic_leave_message_delete = 0x7f0e011c;
    public static final int ic_leave_room = 0x7f0e011d;
    public static final int ic_list_order_v2 = 0x7f0e011e;
    public static final int ic_list_recycle_v2 = 0x7f0e011f;
    public static final int ic_list_success_rate_v2 = 0x7f0e0120;
    public static final int ic_location = 0x7f0e0121;
    public static final int ic_login_agree_checked = 0x7f0e0122;
    public static final int ic_login_agree_normal = 0x7f0e0123;
    public static final int ic_lucky_gift_rank_day_top1 = 0x7f0e0124;
    public static final int ic_lucky_gift_rank_day_top2 = 0x7f0e0125;
    public static final int ic_lucky_gift_rank_day_top3 = 0x7f0e0126;
    public static final int ic_lucky_left = 0x7f0e0127;
    public static final int ic_lucky_number = 0x7f0e0128;
    /**
     * The ten digit entries are consecutive from 0x7f0e0129, right after the bare ic_lucky_number
     * at 0x7f0e0128. So digit d maps to 0x7f0e0129 + d. For example, 7 gives 0x7f0e0130 and 9
     * gives 0x7f0e0132.
     */
    public static final int ic_lucky_number_00 = 0x7f0e0129;
    public static final int ic_lucky_number_01 = 0x7f0e012a;
    public static final int ic_lucky_number_02 = 0x7f0e012b;
    public static final int ic_lucky_number_03 = 0x7f0e012c;
    public static final int ic_lucky_number_04 = 0x7f0e012d;
    public static final int ic_lucky_number_05 = 0x7f0e012e;
    public static final int ic_lucky_number_06 = 0x7f0e012f;
    public static final int ic_lucky_number_07 = 0x7f0e0130;
    public static final int ic_lucky_number_08 = 0x7f0e0131;
    public static final int ic_lucky_number_09 = 0x7f0e0132;
    public static final int ic_lucky_record_rule = 0x7f0e0133;
    public static final int ic_lucky_right = 0x7f0e0134;
    public static final int ic_ludo_logo = 0x7f0e0135;
    /**
     * Each main tab has a normal entry followed by its selected entry, so selected is always
     * normal plus 1 here. circle is 0x7f0e0136/0x7f0e0137, home 0x7f0e0138/0x7f0e0139, me
     * 0x7f0e013a/0x7f0e013b and msg 0x7f0e013c/0x7f0e013d.
     */
    public static final int ic_main_tab_circle_normal = 0x7f0e0136;
    public static final int ic_main_tab_circle_selected = 0x7f0e0137;
    public static final int ic_main_tab_home_normal = 0x7f0e0138;
    public static final int ic_main_tab_home_selected = 0x7f0e0139;
    public static final int ic_main_tab_me_normal = 0x7f0e013a;
    public static final int ic_main_tab_me_selected = 0x7f0e013b;
    public static final int ic_main_tab_msg_normal = 0x7f0e013c;
    public static final int ic_main_tab_msg_selected = 0x7f0e013d;
    public static final int ic_mall_big_bg = 0x7f0e013e;
    /**
     * In the mall group only big_bg, buy, purchase and send are literals. The other six are blank
     * and get 0x7f0e013f, 0x7f0e0141, 0x7f0e0142, 0x7f0e0144, 0x7f0e0145 and 0x7f0e0147 from the
     * static block. If one of those six values changes, recompiling this class alone is enough for
     * callers to see it.
     */
    public static final int ic_mall_bubble;
    public static final int ic_mall_buy = 0x7f0e0140;
    public static final int ic_mall_entry;
    public static final int ic_mall_headwear;
    public static final int ic_mall_purchase = 0x7f0e0143;
    public static final int ic_mall_room_headwear;
    public static final int ic_mall_selected;
    public static final int ic_mall_send = 0x7f0e0146;
    public static final int ic_mall_vehicle;
    public static final int ic_me_about_us = 0x7f0e0148;
    public static final int ic_me_add = 0x7f0e0149;
    /**
     * Fifteen ic_me_ names are blank, from ic_me_agency (0x7f0e014a) to ic_me_wallet (0x7f0e0169),
     * interleaved with literal ones. If class initialization is cyclic and code reads a blank
     * field before the static block has run, it sees 0. A literal-initialized neighbour read at
     * the same moment already has its value.
     */
    public static final int ic_me_agency;
    public static final int ic_me_aristocracy;
    public static final int ic_me_backpack;
    public static final int ic_me_bd;
    public static final int ic_me_big_bg = 0x7f0e014e;
    public static final int ic_me_country;
    public static final int ic_me_country_agency = 0x7f0e0150;
    public static final int ic_me_edit_pen = 0x7f0e0151;
    public static final int ic_me_feedback;
    public static final int ic_me_invite_friend_activity = 0x7f0e0153;
    public static final int ic_me_invite_friends = 0x7f0e0154;
    public static final int ic_me_language;
    public static final int ic_me_leave_msg = 0x7f0e0156;
    public static final int ic_me_level;
    public static final int ic_me_medal;
    public static final int ic_me_my_income;
    public static final int ic_me_my_level = 0x7f0e015a;
    public static final int ic_me_my_profle;
    public static final int ic_me_noble = 0x7f0e015c;
    public static final int ic_me_recharge_agency = 0x7f0e015d;
    public static final int ic_me_set = 0x7f0e015e;
    public static final int ic_me_setting = 0x7f0e015f;
    public static final int ic_me_shipping_agency = 0x7f0e0160;
    public static final int ic_me_shipping_agent = 0x7f0e0161;
    public static final int ic_me_stage_props;
    public static final int ic_me_stage_recharge;
    public static final int ic_me_store;
    public static final int ic_me_svip = 0x7f0e0165;
    public static final int ic_me_tasks = 0x7f0e0166;
    public static final int ic_me_vip = 0x7f0e0167;
    public static final int ic_me_vpt_mine_gold_coin = 0x7f0e0168;
    public static final int ic_me_wallet;
    public static final int ic_me_withdrawal = 0x7f0e016a;
    public static final int ic_meda_btn = 0x7f0e016b;
    public static final int ic_medal_bg = 0x7f0e016c;
    public static final int ic_medal_details_bg = 0x7f0e016d;
    public static final int ic_medal_item_bg = 0x7f0e016e;
    public static final int ic_medal_item_selected = 0x7f0e016f;
    public static final int ic_mic_charm_value = 0x7f0e0170;
    public static final int ic_mic_first_charm_value = 0x7f0e0171;
    public static final int ic_mic_lose_charm_value = 0x7f0e0172;
    public static final int ic_mic_type_time = 0x7f0e0173;
    public static final int ic_minimize = 0x7f0e0174;
    public static final int ic_moments_like = 0x7f0e0175;
    public static final int ic_moments_like1 = 0x7f0e0176;
    /**
     * ic_mora sits at 0x7f0e0177, followed by three static entries and then three gif entries. So
     * ic_mora_gif_0n is ic_mora_0n plus 3. For example, 2 gives 0x7f0e0179 and 0x7f0e017c.
     */
    public static final int ic_mora = 0x7f0e0177;
    public static final int ic_mora_01 = 0x7f0e0178;
    public static final int ic_mora_02 = 0x7f0e0179;
    public static final int ic_mora_03 = 0x7f0e017a;
    public static final int ic_mora_gif_01 = 0x7f0e017b;
    public static final int ic_mora_gif_02 = 0x7f0e017c;
    public static final int ic_mora_gif_03 = 0x7f0e017d;
    public static final int ic_msg_add_room_activity = 0x7f0e017e;
    public static final int ic_msg_agency_customer_service = 0x7f0e017f;
    public static final int ic_msg_agency_responsible = 0x7f0e0180;
    public static final int ic_msg_check_room_activity = 0x7f0e0181;
    public static final int ic_msg_customer_service = 0x7f0e0182;
    public static final int ic_msg_empty_all = 0x7f0e0183;
    public static final int ic_msg_official_notice = 0x7f0e0184;
    public static final int ic_msg_official_service = 0x7f0e0185;
    public static final int ic_msg_read = 0x7f0e0186;
    public static final int ic_msg_room_activity = 0x7f0e0187;
    public static final int ic_msg_room_activity_bg = 0x7f0e0188;
    public static final int ic_msg_room_activity_more = 0x7f0e0189;
    public static final int ic_msg_top_bg = 0x7f0e018a;
    public static final int ic_music_collected = 0x7f0e018b;
    public static final int ic_music_not_favorited = 0x7f0e018c;
    public static final int ic_no_circle_of_friends = 0x7f0e018d;
    public static final int ic_no_data = 0x7f0e018e;
    public static final int ic_no_data1 = 0x7f0e018f;
    public static final int ic_no_date = 0x7f0e0190;
    public static final int ic_notification = 0x7f0e0191;
    public static final int ic_official_withdrawal_bg = 0x7f0e0192;
    public static final int ic_official_withdrawal_colse = 0x7f0e0193;
    public static final int ic_official_withdrawal_gold = 0x7f0e0194;
    public static final int ic_official_withdrawal_rule = 0x7f0e0195;
    public static final int ic_official_withdrawal_time = 0x7f0e0196;
    public static final int ic_personal_center_cp = 0x7f0e0197;
    public static final int ic_personal_center_cp_bg = 0x7f0e0198;
    public static final int ic_personal_center_cp_lifted = 0x7f0e0199;
    public static final int ic_personal_center_cp_ts = 0x7f0e019a;
    public static final int ic_personal_center_cp_x = 0x7f0e019b;
    public static final int ic_personal_center_focus = 0x7f0e019c;
    public static final int ic_personal_center_follow_up = 0x7f0e019d;
    public static final int ic_personal_center_followed = 0x7f0e019e;
    public static final int ic_personal_center_friends_ts = 0x7f0e019f;
    public static final int ic_personal_center_item_arrow = 0x7f0e01a0;
    public static final int ic_personal_center_more = 0x7f0e01a1;
    public static final int ic_personal_center_msg = 0x7f0e01a2;
    public static final int ic_personal_center_supporters_1 = 0x7f0e01a3;
    public static final int ic_personal_center_supporters_2 = 0x7f0e01a4;
    public static final int ic_personal_center_supporters_3 = 0x7f0e01a5;
    public static final int ic_personal_center_switch = 0x7f0e01a6;
    public static final int ic_personal_copy = 0x7f0e01a7;
    /**
     * These indices start at 0, so ic_personal_cp_n is 0x7f0e01a8 + n for n from 0 to 2. The
     * friends set follows the same pattern from 0x7f0e01ad, after the bare ic_personal_friends at
     * 0x7f0e01ac. The supporters set has only index 0, at 0x7f0e01b2.
     */
    public static final int ic_personal_cp_0 = 0x7f0e01a8;
    public static final int ic_personal_cp_1 = 0x7f0e01a9;
    public static final int ic_personal_cp_2 = 0x7f0e01aa;
    public static final int ic_personal_expired_bg = 0x7f0e01ab;
    public static final int ic_personal_friends = 0x7f0e01ac;
    public static final int ic_personal_friends_0 = 0x7f0e01ad;
    public static final int ic_personal_friends_1 = 0x7f0e01ae;
    public static final int ic_personal_friends_2 = 0x7f0e01af;
    public static final int ic_personal_friends_item = 0x7f0e01b0;
    public static final int ic_personal_supporters = 0x7f0e01b1;
    public static final int ic_personal_supporters_0 = 0x7f0e01b2;
    /**
     * The vip levels start at 01, so level v maps to 0x7f0e01b2 + v for v from 1 to 4; level 4
     * gives 0x7f0e01b6. Using v = 0 in that formula gives 0x7f0e01b2, which is
     * ic_personal_supporters_0, not a vip entry.
     */
    public static final int ic_personal_vip_01 = 0x7f0e01b3;
    public static final int ic_personal_vip_02 = 0x7f0e01b4;
    public static final int ic_personal_vip_03 = 0x7f0e01b5;
    public static final int ic_personal_vip_04 = 0x7f0e01b6;
    public static final int ic_photo_album_add = 0x7f0e01b7;
    public static final int ic_photo_album_bg = 0x7f0e01b8;
    public static final int ic_photo_album_delete = 0x7f0e01b9;
    public static final int ic_product_preview_bg = 0x7f0e01ba;
    public static final int ic_proxy_charging_item = 0x7f0e01bb;
    public static final int ic_purse_top_gold_bg = 0x7f0e01bc;
    public static final int ic_recharge_bonus = 0x7f0e01bd;
    /**
     * Each recharge rank period has explanation, explanation1 and top, in that order. Month and
     * week also have a bg entry in front; day has none. So day top is 0x7f0e01c1, month top
     * 0x7f0e01c6 and week top 0x7f0e01cb. The left and right entries fall between the periods by
     * alphabetical order.
     */
    public static final int ic_recharge_rank_bg = 0x7f0e01be;
    public static final int ic_recharge_rank_day_explanation = 0x7f0e01bf;
    public static final int ic_recharge_rank_day_explanation1 = 0x7f0e01c0;
    public static final int ic_recharge_rank_day_top = 0x7f0e01c1;
    public static final int ic_recharge_rank_left = 0x7f0e01c2;
    public static final int ic_recharge_rank_month_bg = 0x7f0e01c3;
    public static final int ic_recharge_rank_month_explanation = 0x7f0e01c4;
    public static final int ic_recharge_rank_month_explanation1 = 0x7f0e01c5;
    public static final int ic_recharge_rank_month_top = 0x7f0e01c6;
    public static final int ic_recharge_rank_right = 0x7f0e01c7;
    public static final int ic_recharge_rank_week_bg = 0x7f0e01c8;
    public static final int ic_recharge_rank_week_explanation = 0x7f0e01c9;
    public static final int ic_recharge_rank_week_explanation1 = 0x7f0e01ca;
    public static final int ic_recharge_rank_week_top = 0x7f0e01cb;
    public static final int ic_recommend_room_y = 0x7f0e01cc;
    public static final int ic_record_bill = 0x7f0e01cd;
    public static final int ic_refill_record = 0x7f0e01ce;
    public static final int ic_refill_record_white = 0x7f0e01cf;
    public static final int ic_refuse = 0x7f0e01d0;
    public static final int ic_right_arrow = 0x7f0e01d1;
    public static final int ic_rocket_inlet = 0x7f0e01d2;
    public static final int ic_roll_the_dice = 0x7f0e01d3;
    public static final int ic_room_ani_emoji = 0x7f0e01d4;
    public static final int ic_room_bot_basic = 0x7f0e01d5;
    public static final int ic_room_calculate = 0x7f0e01d6;
    public static final int ic_room_clean = 0x7f0e01d7;
    public static final int ic_room_cup_logo = 0x7f0e01d8;
    public static final int ic_room_entry_cp = 0x7f0e01d9;
    public static final int ic_room_entry_fd = 0x7f0e01da;
    public static final int ic_room_gift_effect = 0x7f0e01db;
    public static final int ic_room_hi_send_msg = 0x7f0e01dc;
    public static final int ic_room_item_effect = 0x7f0e01dd;
    public static final int ic_room_mic_cp = 0x7f0e01de;
    public static final int ic_room_mic_effect = 0x7f0e01df;
    public static final int ic_room_mic_fd = 0x7f0e01e0;
    public static final int ic_room_more_info = 0x7f0e01e1;
    public static final int ic_room_msg_list = 0x7f0e01e2;
    public static final int ic_room_music = 0x7f0e01e3;
    public static final int ic_room_no_calculate = 0x7f0e01e4;
    public static final int ic_room_no_gift_effect = 0x7f0e01e5;
    public static final int ic_room_no_item_effect = 0x7f0e01e6;
    public static final int ic_room_no_mic_effect = 0x7f0e01e7;
    public static final int ic_room_online_users = 0x7f0e01e8;
    public static final int ic_room_report = 0x7f0e01e9;
    public static final int ic_room_send_image = 0x7f0e01ea;
    public static final int ic_room_share = 0x7f0e01eb;
    public static final int ic_room_switch_type = 0x7f0e01ec;
    public static final int ic_room_title_bg = 0x7f0e01ed;
    /**
     * The room types are consecutive from 0, so type t maps to 0x7f0e01ee + t; type 3 gives
     * 0x7f0e01f1. Using t = 4 would give 0x7f0e01f2, which is ic_room_user_details_noble_bg_0. The
     * five noble backgrounds then run 0x7f0e01f2 to 0x7f0e01f6 by index.
     */
    public static final int ic_room_type_0 = 0x7f0e01ee;
    public static final int ic_room_type_1 = 0x7f0e01ef;
    public static final int ic_room_type_2 = 0x7f0e01f0;
    public static final int ic_room_type_3 = 0x7f0e01f1;
    public static final int ic_room_user_details_noble_bg_0 = 0x7f0e01f2;
    public static final int ic_room_user_details_noble_bg_1 = 0x7f0e01f3;
    public static final int ic_room_user_details_noble_bg_2 = 0x7f0e01f4;
    public static final int ic_room_user_details_noble_bg_3 = 0x7f0e01f5;
    public static final int ic_room_user_details_noble_bg_4 = 0x7f0e01f6;
    public static final int ic_roon_ranking_monthly = 0x7f0e01f7;
    public static final int ic_roon_ranking_top1 = 0x7f0e01f8;
    public static final int ic_roon_ranking_top2 = 0x7f0e01f9;
    public static final int ic_roon_ranking_top3 = 0x7f0e01fa;
    public static final int ic_roon_ranking_weekly = 0x7f0e01fb;
    /**
     * The ic_smk_ names fill 0x7f0e01fc to 0x7f0e0216 with no gap, 27 fields in 27 values. hot_01
     * to hot_03 and top1 to top3 each form runs of three consecutive values.
     */
    public static final int ic_smk_add = 0x7f0e01fc;
    public static final int ic_smk_agree = 0x7f0e01fd;
    public static final int ic_smk_bg = 0x7f0e01fe;
    public static final int ic_smk_coin = 0x7f0e01ff;
    public static final int ic_smk_hand = 0x7f0e0200;
    public static final int ic_smk_hot_01 = 0x7f0e0201;
    public static final int ic_smk_hot_02 = 0x7f0e0202;
    public static final int ic_smk_hot_03 = 0x7f0e0203;
    public static final int ic_smk_left = 0x7f0e0204;
    public static final int ic_smk_music = 0x7f0e0205;
    public static final int ic_smk_music_close = 0x7f0e0206;
    public static final int ic_smk_not_agreed = 0x7f0e0207;
    public static final int ic_smk_pizza = 0x7f0e0208;
    public static final int ic_smk_ranking_item = 0x7f0e0209;
    public static final int ic_smk_ranking_list = 0x7f0e020a;
    public static final int ic_smk_ranking_top1 = 0x7f0e020b;
    public static final int ic_smk_ranking_top2 = 0x7f0e020c;
    public static final int ic_smk_ranking_top3 = 0x7f0e020d;
    public static final int ic_smk_right = 0x7f0e020e;
    public static final int ic_smk_rule = 0x7f0e020f;
    public static final int ic_smk_rule_d = 0x7f0e0210;
    public static final int ic_smk_salad = 0x7f0e0211;
    public static final int ic_smk_selected_bg = 0x7f0e0212;
    public static final int ic_smk_top1 = 0x7f0e0213;
    public static final int ic_smk_top2 = 0x7f0e0214;
    public static final int ic_smk_top3 = 0x7f0e0215;
    public static final int ic_smk_unselected_bg = 0x7f0e0216;
    /**
     * Of the nineteen ic_svip_ names, only business_card (0x7f0e021a), sign_in (0x7f0e0226) and
     * text (0x7f0e0229) are literals. In this group each _details entry directly follows its base,
     * so it is the base plus 1. For example, car is 0x7f0e021b and car_details is 0x7f0e021c, both
     * set in the static block.
     */
    public static final int ic_svip_agreed_agreement;
    public static final int ic_svip_badge;
    public static final int ic_svip_badge_details;
    public static final int ic_svip_business_card = 0x7f0e021a;
    public static final int ic_svip_car;
    public static final int ic_svip_car_details;
    public static final int ic_svip_exclusive_bubble;
    public static final int ic_svip_exclusive_bubble_details;
    public static final int ic_svip_exclusive_entry;
    public static final int ic_svip_exclusive_entry_details;
    public static final int ic_svip_exclusive_framo;
    public static final int ic_svip_exclusive_framo_details;
    public static final int ic_svip_froe_got_coins;
    public static final int ic_svip_id;
    public static final int ic_svip_id_details;
    public static final int ic_svip_sign_in = 0x7f0e0226;
    public static final int ic_svip_sign_in_go;
    public static final int ic_svip_sign_in_go1;
    public static final int ic_svip_text = 0x7f0e0229;
    public static final int ic_theme_top_bg = 0x7f0e022a;
    public static final int ic_time_point = 0x7f0e022b;
    public static final int ic_tlp_agree = 0x7f0e022c;
    public static final int ic_tlp_back = 0x7f0e022d;
    public static final int ic_tlp_betting_tips_bg = 0x7f0e022e;
    public static final int ic_tlp_bg = 0x7f0e022f;
    public static final int ic_tlp_colse = 0x7f0e0230;
    public static final int ic_tlp_hand = 0x7f0e0231;
    public static final int ic_tlp_music = 0x7f0e0232;
    public static final int ic_tlp_music_close = 0x7f0e0233;
    public static final int ic_tlp_my_histroy = 0x7f0e0234;
    public static final int ic_tlp_no_data = 0x7f0e0235;
    public static final int ic_tlp_not_agreed = 0x7f0e0236;
    public static final int ic_tlp_ran_top1 = 0x7f0e0237;
    public static final int ic_tlp_ran_top2 = 0x7f0e0238;
    public static final int ic_tlp_ran_top3 = 0x7f0e0239;
    public static final int ic_tlp_ranking_bg = 0x7f0e023a;
    /**
     * The five tlp ranking entries are consecutive, so rank r maps to 0x7f0e023a + r. The shorter
     * ran_top1 to ran_top3 set sorts earlier, at 0x7f0e0237 to 0x7f0e0239, because "ran_" sorts
     * before "rank".
     */
    public static final int ic_tlp_ranking_top1 = 0x7f0e023b;
    public static final int ic_tlp_ranking_top2 = 0x7f0e023c;
    public static final int ic_tlp_ranking_top3 = 0x7f0e023d;
    public static final int ic_tlp_ranking_top4 = 0x7f0e023e;
    public static final int ic_tlp_ranking_top5 = 0x7f0e023f;
    public static final int ic_tlp_rule = 0x7f0e0240;
    public static final int ic_tlp_rule_bg = 0x7f0e0241;
    public static final int ic_tlp_time = 0x7f0e0242;
    public static final int ic_unbind_account = 0x7f0e0243;
    public static final int ic_video_chat_mic_off = 0x7f0e0244;
    public static final int ic_video_chat_mic_on = 0x7f0e0245;
    public static final int ic_vip_level_award = 0x7f0e0246;
    public static final int ic_vip_level_award_head = 0x7f0e0247;
    public static final int ic_vip_level_award_item = 0x7f0e0248;
    public static final int ic_vip_level_award_list = 0x7f0e0249;
    /**
     * The choose and unchoose pair is blank and gets 0x7f0e024a and 0x7f0e024b. Those are the two
     * values before ic_vpt_share_invite_friends at 0x7f0e024c.
     */
    public static final int ic_vpt_follow_choose;
    public static final int ic_vpt_follow_unchoose;
    public static final int ic_vpt_share_invite_friends = 0x7f0e024c;
    /**
     * The five war king ranking entries take 0x7f0e024d to 0x7f0e0251, so rank r maps to
     * 0x7f0e024c + r.
     */
    public static final int ic_war_king_ranking_top1 = 0x7f0e024d;
    public static final int ic_war_king_ranking_top2 = 0x7f0e024e;
    public static final int ic_war_king_ranking_top3 = 0x7f0e024f;
    public static final int ic_war_king_ranking_top4 = 0x7f0e0250;
    public static final int ic_war_king_ranking_top5 = 0x7f0e0251;
    public static final int ic_wheat_bg = 0x7f0e0252;
    public static final int ic_wheat_closed = 0x7f0e0253;
    public static final int ic_wheat_lock_mic = 0x7f0e0254;
    /**
     * The icon_ names come after every ic_ name because, after the shared "ic", "_" (0x5F) sorts
     * below "o" (0x6F). So this group starts at 0x7f0e0255, right after ic_wheat_lock_mic.
     */
    public static final int icon_agent_cancel = 0x7f0e0255;
    public static final int icon_agent_close = 0x7f0e0256;
    public static final int icon_agent_days = 0x7f0e0257;
    public static final int icon_agent_doubt = 0x7f0e0258;
    public static final int icon_agent_more = 0x7f0e0259;
    public static final int icon_agent_search = 0x7f0e025a;
    public static final int icon_agent_user = 0x7f0e025b;
    public static final int icon_audit_no = 0x7f0e025c;
    public static final int icon_audit_pass = 0x7f0e025d;
    public static final int icon_bg_online_reward = 0x7f0e025e;
    /**
     * The closed box levels are 0x7f0e025f to 0x7f0e0263, and the open ones 0x7f0e0269 to
     * 0x7f0e026d. So icon_box_level_open_n is icon_box_level_n plus 10. For example, level 3 is
     * 0x7f0e0261 and open 3 is 0x7f0e026b. Five other box names sort between the two runs.
     */
    public static final int icon_box_level_1 = 0x7f0e025f;
    public static final int icon_box_level_2 = 0x7f0e0260;
    public static final int icon_box_level_3 = 0x7f0e0261;
    public static final int icon_box_level_4 = 0x7f0e0262;
    public static final int icon_box_level_5 = 0x7f0e0263;
    public static final int icon_box_level_arrow = 0x7f0e0264;
    public static final int icon_box_level_bg = 0x7f0e0265;
    public static final int icon_box_level_doubt = 0x7f0e0266;
    public static final int icon_box_level_gold = 0x7f0e0267;
    public static final int icon_box_level_key = 0x7f0e0268;
    public static final int icon_box_level_open_1 = 0x7f0e0269;
    public static final int icon_box_level_open_2 = 0x7f0e026a;
    public static final int icon_box_level_open_3 = 0x7f0e026b;
    public static final int icon_box_level_open_4 = 0x7f0e026c;
    public static final int icon_box_level_open_5 = 0x7f0e026d;
    public static final int icon_box_level_return = 0x7f0e026e;
    public static final int icon_box_level_top1 = 0x7f0e026f;
    public static final int icon_box_level_top2 = 0x7f0e0270;
    public static final int icon_box_level_top3 = 0x7f0e0271;
    public static final int icon_circle_focus = 0x7f0e0272;
    public static final int icon_circle_person = 0x7f0e0273;
    public static final int icon_circle_report = 0x7f0e0274;
    public static final int icon_circle_report1 = 0x7f0e0275;
    public static final int icon_close = 0x7f0e0276;
    public static final int icon_close_white = 0x7f0e0277;
    public static final int icon_count_bg = 0x7f0e0278;
    /**
     * The four counter levels take 0x7f0e0279 to 0x7f0e027c. The three counter rankings follow
     * straight after, at 0x7f0e027d to 0x7f0e027f, so level n + 4 gives ranking n for n from 1 to
     * 3.
     */
    public static final int icon_counter_level_1 = 0x7f0e0279;
    public static final int icon_counter_level_2 = 0x7f0e027a;
    public static final int icon_counter_level_3 = 0x7f0e027b;
    public static final int icon_counter_level_4 = 0x7f0e027c;
    public static final int icon_counter_ranking1 = 0x7f0e027d;
    public static final int icon_counter_ranking2 = 0x7f0e027e;
    public static final int icon_counter_ranking3 = 0x7f0e027f;
    public static final int icon_counter_time = 0x7f0e0280;
    public static final int icon_counter_user = 0x7f0e0281;
    public static final int icon_counter_white = 0x7f0e0282;
    public static final int icon_cp_history_small_rules = 0x7f0e0283;
    public static final int icon_cp_history_small_title = 0x7f0e0284;
    public static final int icon_doubt_grey = 0x7f0e0285;
    public static final int icon_flag_flag_normal1 = 0x7f0e0286;
    public static final int icon_game_activity_anking = 0x7f0e0287;
    public static final int icon_game_activity_arrow = 0x7f0e0288;
    public static final int icon_game_activity_bulletin = 0x7f0e0289;
    public static final int icon_game_activity_but_not = 0x7f0e028a;
    public static final int icon_game_activity_but_sel = 0x7f0e028b;
    public static final int icon_game_activity_item = 0x7f0e028c;
    /**
     * rewards1 and rewards4 are adjacent at 0x7f0e028d and 0x7f0e028e, so the rewards number is
     * not an offset. The top entries after them run from 0x7f0e028f (bare top) through top3 at
     * 0x7f0e0292.
     */
    public static final int icon_game_activity_rewards1 = 0x7f0e028d;
    public static final int icon_game_activity_rewards4 = 0x7f0e028e;
    public static final int icon_game_activity_top = 0x7f0e028f;
    public static final int icon_game_activity_top1 = 0x7f0e0290;
    public static final int icon_game_activity_top2 = 0x7f0e0291;
    public static final int icon_game_activity_top3 = 0x7f0e0292;
    public static final int icon_gift = 0x7f0e0293;
    public static final int icon_gift_count_user = 0x7f0e0294;
    public static final int icon_ho_bg_room_egg_bingo1 = 0x7f0e0295;
    public static final int icon_ho_bg_room_egg_gift = 0x7f0e0296;
    public static final int icon_ho_bg_room_egg_gifts = 0x7f0e0297;
    public static final int icon_ho_bg_room_egg_rule = 0x7f0e0298;
    public static final int icon_ho_guild_question_mark = 0x7f0e0299;
    public static final int icon_ho_shallow_hammer_smash_egg = 0x7f0e029a;
    public static final int icon_ho_smash_dialog_base = 0x7f0e029b;
    public static final int icon_ho_smash_dialog_bg = 0x7f0e029c;
    public static final int icon_ho_smash_dialog_egg = 0x7f0e029d;
    public static final int icon_ho_smash_dialog_lottery_draw = 0x7f0e029e;
    public static final int icon_ho_smash_dialog_title = 0x7f0e029f;
    public static final int icon_ho_smash_option_amount = 0x7f0e02a0;
    public static final int icon_ho_smash_option_back = 0x7f0e02a1;
    public static final int icon_ho_smash_option_gift = 0x7f0e02a2;
    public static final int icon_ho_smash_option_rank = 0x7f0e02a3;
    public static final int icon_ho_smash_option_rule = 0x7f0e02a4;
    public static final int icon_ho_video_chat_gift = 0x7f0e02a5;
    public static final int icon_ho_video_chat_room_close = 0x7f0e02a6;
    public static final int icon_ho_video_chat_room_mute = 0x7f0e02a7;
    public static final int icon_ho_video_chat_room_no_mute = 0x7f0e02a8;
    public static final int icon_ho_video_chat_setting = 0x7f0e02a9;
    public static final int icon_kick_out = 0x7f0e02aa;
    public static final int icon_more_black = 0x7f0e02ab;
    public static final int icon_no_data = 0x7f0e02ac;
    public static final int icon_online_award = 0x7f0e02ad;
    public static final int icon_online_award_open = 0x7f0e02ae;
    public static final int icon_online_no_reward = 0x7f0e02af;
    public static final int icon_pay_more = 0x7f0e02b0;
    /**
     * Both payment result entries are blank and get 0x7f0e02b1 and 0x7f0e02b2 in the static block.
     * They sit between icon_pay_more (0x7f0e02b0) and icon_recharge_black (0x7f0e02b3).
     */
    public static final int icon_payment_failed;
    public static final int icon_payment_successful;
    public static final int icon_recharge_black = 0x7f0e02b3;
    public static final int icon_recharge_dukpay = 0x7f0e02b4;
    public static final int icon_recharge_google = 0x7f0e02b5;
    public static final int icon_recharge_huawei = 0x7f0e02b6;
    public static final int icon_recharge_mada = 0x7f0e02b7;
    public static final int icon_recharge_more = 0x7f0e02b8;
    public static final int icon_recharge_phone = 0x7f0e02b9;
    public static final int icon_recharge_record = 0x7f0e02ba;
    public static final int icon_recharge_sgate = 0x7f0e02bb;
    public static final int icon_refresh = 0x7f0e02bc;
    public static final int icon_room_gift_package = 0x7f0e02bd;
    public static final int icon_room_gift_package_nor = 0x7f0e02be;
    public static final int icon_room_gift_package_sel = 0x7f0e02bf;
    public static final int icon_team_message = 0x7f0e02c0;
    public static final int icon_vpt_date = 0x7f0e02c1;
    public static final int icon_vpt_follow_home = 0x7f0e02c2;
    public static final int icon_vpt_game_egg = 0x7f0e02c3;
    public static final int icon_vpt_rank_reward_small_title_play = 0x7f0e02c4;
    public static final int icon_vpt_room_clear_charm = 0x7f0e02c5;
    public static final int icon_vpt_room_user_report_no_vip = 0x7f0e02c6;
    /**
     * logo and lv92 follow every icon_ name because l sorts after i. They take 0x7f0e02c7 and
     * 0x7f0e02c8.
     */
    public static final int logo = 0x7f0e02c7;
    public static final int lv92 = 0x7f0e02c8;
    /**
     * The snow_ names sort last and take the final six values, 0x7f0e02c9 to 0x7f0e02ce. The
     * ic_notif names come before snow_notif_default_icon because "ic" sorts before "notif".
     */
    public static final int snow_ic_notif_pause = 0x7f0e02c9;
    public static final int snow_ic_notif_play = 0x7f0e02ca;
    public static final int snow_ic_notif_skip_to_next = 0x7f0e02cb;
    public static final int snow_ic_notif_skip_to_previous = 0x7f0e02cc;
    public static final int snow_ic_notif_small_icon = 0x7f0e02cd;
    /**
     * This is the highest value in the class, 0x7f0e0000 + 718.
     */
    public static final int snow_notif_default_icon = 0x7f0e02ce;

    // These ids are assigned at class initialisation, so they are not compile-time constants.
    static {
        // These assignments run once, in the order written, when the class is initialized. Every
        // field declared above without a value appears here exactly once, in the same order as its
        // declaration. Each value fills a hole in the declaration sequence: 0x7f0e0030 and
        // 0x7f0e0031 lie between ic_activity (0x7f0e002f) and ic_add_photo_album (0x7f0e0032).
        ic_add_image = 0x7f0e0030;
        ic_add_medal = 0x7f0e0031;
        ic_crystal_icon = 0x7f0e004c;
        ic_family_create_j = 0x7f0e0060;
        ic_family_create_s = 0x7f0e0061;
        ic_family_selected = 0x7f0e006d;
        ic_family_treasure_chest = 0x7f0e006f;
        ic_family_unselected = 0x7f0e0070;
        // Both feedback values are taken: 0x7f0e0073 and 0x7f0e0074 sit between ic_feedback_list
        // (0x7f0e0072) and ic_first_charge_bg (0x7f0e0075).
        ic_feedback_selector = 0x7f0e0073;
        ic_feedback_unselected = 0x7f0e0074;
        ic_guild_delete = 0x7f0e00ce;
        ic_guild_delete_cancel = 0x7f0e00cf;
        ic_invite_friend_select = 0x7f0e0111;
        ic_invite_friend_unselected = 0x7f0e0115;
        ic_mall_bubble = 0x7f0e013f;
        ic_mall_entry = 0x7f0e0141;
        ic_mall_headwear = 0x7f0e0142;
        ic_mall_room_headwear = 0x7f0e0144;
        ic_mall_selected = 0x7f0e0145;
        ic_mall_vehicle = 0x7f0e0147;
        // The ic_me_ assignments follow the declaration order, with values rising from 0x7f0e014a
        // to 0x7f0e0169. The values they skip, such as 0x7f0e014e for ic_me_big_bg, belong to
        // literal-initialized fields.
        ic_me_agency = 0x7f0e014a;
        ic_me_aristocracy = 0x7f0e014b;
        ic_me_backpack = 0x7f0e014c;
        ic_me_bd = 0x7f0e014d;
        ic_me_country = 0x7f0e014f;
        ic_me_feedback = 0x7f0e0152;
        ic_me_language = 0x7f0e0155;
        ic_me_level = 0x7f0e0157;
        ic_me_medal = 0x7f0e0158;
        ic_me_my_income = 0x7f0e0159;
        ic_me_my_profle = 0x7f0e015b;
        ic_me_stage_props = 0x7f0e0162;
        ic_me_stage_recharge = 0x7f0e0163;
        ic_me_store = 0x7f0e0164;
        ic_me_wallet = 0x7f0e0169;
        // The svip values fill 0x7f0e0217 to 0x7f0e0228 apart from 0x7f0e021a and 0x7f0e0226.
        // Those two are the literal business_card and sign_in fields.
        ic_svip_agreed_agreement = 0x7f0e0217;
        ic_svip_badge = 0x7f0e0218;
        ic_svip_badge_details = 0x7f0e0219;
        ic_svip_car = 0x7f0e021b;
        ic_svip_car_details = 0x7f0e021c;
        ic_svip_exclusive_bubble = 0x7f0e021d;
        ic_svip_exclusive_bubble_details = 0x7f0e021e;
        ic_svip_exclusive_entry = 0x7f0e021f;
        ic_svip_exclusive_entry_details = 0x7f0e0220;
        ic_svip_exclusive_framo = 0x7f0e0221;
        ic_svip_exclusive_framo_details = 0x7f0e0222;
        ic_svip_froe_got_coins = 0x7f0e0223;
        ic_svip_id = 0x7f0e0224;
        ic_svip_id_details = 0x7f0e0225;
        ic_svip_sign_in_go = 0x7f0e0227;
        ic_svip_sign_in_go1 = 0x7f0e0228;
        ic_vpt_follow_choose = 0x7f0e024a;
        ic_vpt_follow_unchoose = 0x7f0e024b;
        // The last two assignments, 0x7f0e02b1 and 0x7f0e02b2, are the highest values set in this
        // block.
        icon_payment_failed = 0x7f0e02b1;
        icon_payment_successful = 0x7f0e02b2;
    }
}
