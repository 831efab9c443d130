/*
 * Gives names to 709 int identifiers. Each is a public static final field with a literal value, so
 * it is a compile-time constant that javac copies into any class that reads it, rather than a
 * value fetched from here at run time. The values climb by one from 2131623936 for
 * bg_banner_room_reward to 2131624654 for snow_notif_default_icon. The only breaks are two skips
 * inside the ic_home_ block, so no two fields share a value. The fields are listed in
 * character-code order of their names, and their values rise in the same order. There are no
 * methods, no mutable state and no call order; the class only supplies the numbers.
 */
package app.resources3;

/**
 * Only constants live here. Because every initializer is a literal, editing a value does not reach
 * classes already compiled against the old number. They keep the inlined copy until they are
 * rebuilt as well. The fields also qualify as switch case labels, so giving two names the same
 * value would break compilation of any switch that lists both.
 */
public final class DrawableIds {
  /**
   * Lowest value in the class. A field's distance from here is its value minus 2131623936. For
   * example, bg_home_top at 2131623950 is 14 steps on. The last field, snow_notif_default_icon at
   * 2131624654, is 718 steps on.
   */
  public static final int bg_banner_room_reward = 2131623936;
  public static final int bg_box_level = 2131623937;
  public static final int bg_exchange_head = 2131623938;
  public static final int bg_game_activity = 2131623939;
  /**
   * The unsuffixed name sorts directly before its _2 variant. So bg_gift_counter_ranking_2 takes
   * the next value, 2131623941, one above this field's 2131623940.
   */
  public static final int bg_gift_counter_ranking = 2131623940;
  public static final int bg_gift_counter_ranking_2 = 2131623941;
  /**
   * Selected comes before unselected only because 's' sorts before 'u'. The pair differs by one,
   * 2131623942 and 2131623943. The same +1 step links bg_tlp_game_gold_selected at 2131623958 to
   * bg_tlp_game_gold_unselected at 2131623959.
   */
  public static final int bg_greedy_game_gold_selected = 2131623942;
  public static final int bg_greedy_game_gold_unselected = 2131623943;
  public static final int bg_greedy_game_ranking_yellow = 2131623944;
  /**
   * The three result fields are adjacent, so rank r from 1 to 3 has value 2131623944 + r. Rank 2
   * gives 2131623946. A new name that sorts in among them would break that arithmetic.
   */
  public static final int bg_greedy_game_result_top1 = 2131623945;
  public static final int bg_greedy_game_result_top2 = 2131623946;
  public static final int bg_greedy_game_result_top3 = 2131623947;
  public static final int bg_group_chat_banner = 2131623948;
  public static final int bg_group_chat_banner_mask = 2131623949;
  public static final int bg_home_top = 2131623950;
  public static final int bg_msg_head = 2131623951;
  public static final int bg_recharge_big_gold = 2131623952;
  public static final int bg_recharge_head = 2131623953;
  public static final int bg_svip_agreement_not_agreed = 2131623954;
  /**
   * The bg_tlp_ fields hold seventeen values in a row, 2131623955 through 2131623971. Cancel and
   * confirm come first because "ca" and "co" sort before "g".
   */
  public static final int bg_tlp_cancel = 2131623955;
  public static final int bg_tlp_confirm = 2131623956;
  public static final int bg_tlp_game_add = 2131623957;
  public static final int bg_tlp_game_gold_selected = 2131623958;
  public static final int bg_tlp_game_gold_unselected = 2131623959;
  public static final int bg_tlp_game_history = 2131623960;
  public static final int bg_tlp_game_king = 2131623961;
  public static final int bg_tlp_game_left = 2131623962;
  public static final int bg_tlp_game_logo = 2131623963;
  public static final int bg_tlp_game_queen = 2131623964;
  public static final int bg_tlp_game_ranking_list = 2131623965;
  public static final int bg_tlp_game_result = 2131623966;
  public static final int bg_tlp_game_right = 2131623967;
  /**
   * These three are adjacent, 2131623968 to 2131623970, so rank r from 1 to 3 is 2131623967 + r.
   */
  public static final int bg_tlp_game_top1 = 2131623968;
  public static final int bg_tlp_game_top2 = 2131623969;
  public static final int bg_tlp_game_top3 = 2131623970;
  public static final int bg_tlp_game_user = 2131623971;
  /**
   * btn_ sorts after bg_ because 'g' comes before 't' at the second character. The gray and orange
   * fields are one apart, 2131623972 and 2131623973.
   */
  public static final int btn_bg_hammer_gray = 2131623972;
  public static final int btn_bg_hammer_orange = 2131623973;
  public static final int btn_bg_orange_smash = 2131623974;
  /**
   * ho_ fields fall between btn_ and ic_ because 'b' < 'h' < 'i'. The seven of them hold
   * 2131623975 to 2131623981.
   */
  public static final int ho_room_egg_gift_dialog_rank_bg = 2131623975;
  public static final int ho_room_egg_item_bg = 2131623976;
  /**
   * The no1, no2 and no3 fields are adjacent, 2131623977 to 2131623979. Rank r from 1 to 3 is
   * 2131623976 + r, whatever word follows the number.
   */
  public static final int ho_room_egg_rank_no1_gold = 2131623977;
  public static final int ho_room_egg_rank_no2_sliver = 2131623978;
  public static final int ho_room_egg_rank_no3_copper = 2131623979;
  /**
   * "choose" sorts before "normal", so here the chosen state is the lower value, 2131623980, and
   * the normal one 2131623981. The ic_main_tab_ pairs below put normal first instead.
   */
  public static final int ho_room_egg_rank_type_choose = 2131623980;
  public static final int ho_room_egg_rank_type_normal = 2131623981;
  /**
   * First ic_ field, at 2131623982. The ic_ block runs to 2131624532, with the ten-value skip in
   * the ic_home_ names in between.
   */
  public static final int ic_account_login = 2131623982;
  public static final int ic_activity = 2131623983;
  public static final int ic_add_image = 2131623984;
  public static final int ic_add_medal = 2131623985;
  public static final int ic_add_photo_album = 2131623986;
  public static final int ic_add_room = 2131623987;
  public static final int ic_add_room_theme = 2131623988;
  public static final int ic_agency_total_income_bg = 2131623989;
  public static final int ic_agree = 2131623990;
  public static final int ic_arrow_bill = 2131623991;
  /**
   * The three back fields are adjacent, 2131623992 to 2131623994, in the order black, grey, white.
   */
  public static final int ic_back_black = 2131623992;
  public static final int ic_back_grey = 2131623993;
  public static final int ic_back_white = 2131623994;
  public static final int ic_batter_send = 2131623995;
  public static final int ic_bd_center = 2131623996;
  public static final int ic_bd_record = 2131623997;
  public static final int ic_bill_time = 2131623998;
  public static final int ic_bill_time_arrow_v2 = 2131623999;
  public static final int ic_bill_type_arrow = 2131624000;
  public static final int ic_bind_account = 2131624001;
  public static final int ic_bind_fb = 2131624002;
  public static final int ic_bind_google = 2131624003;
  public static final int ic_clear_msg = 2131624004;
  public static final int ic_close_white = 2131624005;
  public static final int ic_complete_material_camera = 2131624006;
  public static final int ic_complete_material_head = 2131624007;
  public static final int ic_country_arrow = 2131624008;
  public static final int ic_cp_weekly_item = 2131624009;
  public static final int ic_crystal_bg = 2131624010;
  public static final int ic_crystal_calendar = 2131624011;
  public static final int ic_crystal_icon = 2131624012;
  public static final int ic_dc_official = 2131624013;
  public static final int ic_dc_tip = 2131624014;
  public static final int ic_delete = 2131624015;
  /**
   * The six faces hold 2131624016 to 2131624021, so face n is 2131624015 + n. Face 4 gives
   * 2131624019. That only holds while no other name sorts in among them.
   */
  public static final int ic_dice_01 = 2131624016;
  public static final int ic_dice_02 = 2131624017;
  public static final int ic_dice_03 = 2131624018;
  public static final int ic_dice_04 = 2131624019;
  public static final int ic_dice_05 = 2131624020;
  public static final int ic_dice_06 = 2131624021;
  /**
   * Each gif face sits exactly six above its still face because the six gif names sort straight
   * after the six still ones. For example, ic_dice_03 is 2131624018 and ic_dice_gif_03 is
   * 2131624024.
   */
  public static final int ic_dice_gif_01 = 2131624022;
  public static final int ic_dice_gif_02 = 2131624023;
  public static final int ic_dice_gif_03 = 2131624024;
  public static final int ic_dice_gif_04 = 2131624025;
  public static final int ic_dice_gif_05 = 2131624026;
  public static final int ic_dice_gif_06 = 2131624027;
  public static final int ic_down_arrow = 2131624028;
  public static final int ic_family_bg = 2131624029;
  public static final int ic_family_create_bg = 2131624030;
  public static final int ic_family_create_head = 2131624031;
  public static final int ic_family_create_j = 2131624032;
  public static final int ic_family_create_s = 2131624033;
  public static final int ic_family_description = 2131624034;
  /**
   * Ordinal words sort by spelling, not by rank. ic_family_first (2131624035), ic_family_second
   * (2131624044) and ic_family_third (2131624046) are therefore scattered and cannot be reached by
   * adding a rank to a base.
   */
  public static final int ic_family_first = 2131624035;
  public static final int ic_family_label = 2131624036;
  public static final int ic_family_level_bg = 2131624037;
  public static final int ic_family_level_directions = 2131624038;
  /**
   * The plain name takes 2131624039 and the numbered ones follow, so bar1 is 2131624040 and bar2
   * is 2131624041.
   */
  public static final int ic_family_progress_bar = 2131624039;
  public static final int ic_family_progress_bar1 = 2131624040;
  public static final int ic_family_progress_bar2 = 2131624041;
  public static final int ic_family_record = 2131624042;
  public static final int ic_family_search = 2131624043;
  public static final int ic_family_second = 2131624044;
  public static final int ic_family_selected = 2131624045;
  public static final int ic_family_third = 2131624046;
  public static final int ic_family_treasure_chest = 2131624047;
  public static final int ic_family_unselected = 2131624048;
  public static final int ic_fb_login = 2131624049;
  public static final int ic_feedback_list = 2131624050;
  public static final int ic_feedback_selector = 2131624051;
  public static final int ic_feedback_unselected = 2131624052;
  public static final int ic_first_charge_bg = 2131624053;
  public static final int ic_first_charge_btn = 2131624054;
  public static final int ic_first_charge_clos = 2131624055;
  public static final int ic_first_charge_item = 2131624056;
  public static final int ic_first_charge_item_bg = 2131624057;
  /**
   * The fruit machine fields run from 2131624058 to 2131624093. The game_ names come first, and
   * the king_ranking_ names close the run because "game" sorts before "king".
   */
  public static final int ic_fruit_machine_game_bar = 2131624058;
  public static final int ic_fruit_machine_game_betting_tips = 2131624059;
  public static final int ic_fruit_machine_game_bg = 2131624060;
  public static final int ic_fruit_machine_game_close = 2131624061;
  public static final int ic_fruit_machine_game_coin = 2131624062;
  public static final int ic_fruit_machine_game_gold_selected = 2131624063;
  public static final int ic_fruit_machine_game_gold_unselected = 2131624064;
  public static final int ic_fruit_machine_game_hand = 2131624065;
  public static final int ic_fruit_machine_game_logo = 2131624066;
  public static final int ic_fruit_machine_game_lukly = 2131624067;
  public static final int ic_fruit_machine_game_music = 2131624068;
  public static final int ic_fruit_machine_game_music_close = 2131624069;
  public static final int ic_fruit_machine_game_my_histroy = 2131624070;
  public static final int ic_fruit_machine_game_new = 2131624071;
  public static final int ic_fruit_machine_game_no_date = 2131624072;
  public static final int ic_fruit_machine_game_ranking = 2131624073;
  public static final int ic_fruit_machine_game_ranking_list = 2131624074;
  /**
   * ranking_list_top1 and ranking_list_top4 are neighbours, 2131624075 and 2131624076. The number
   * in the name here is not a step count from top1.
   */
  public static final int ic_fruit_machine_game_ranking_list_top1 = 2131624075;
  public static final int ic_fruit_machine_game_ranking_list_top4 = 2131624076;
  public static final int ic_fruit_machine_game_record = 2131624077;
  public static final int ic_fruit_machine_game_result = 2131624078;
  /**
   * Adjacent, 2131624079 to 2131624081, so rank r from 1 to 3 is 2131624078 + r.
   */
  public static final int ic_fruit_machine_game_result_top1 = 2131624079;
  public static final int ic_fruit_machine_game_result_top2 = 2131624080;
  public static final int ic_fruit_machine_game_result_top3 = 2131624081;
  public static final int ic_fruit_machine_game_round = 2131624082;
  public static final int ic_fruit_machine_game_rule = 2131624083;
  public static final int ic_fruit_machine_game_selected_bg = 2131624084;
  public static final int ic_fruit_machine_game_time = 2131624085;
  public static final int ic_fruit_machine_game_top1 = 2131624086;
  public static final int ic_fruit_machine_game_top2 = 2131624087;
  public static final int ic_fruit_machine_game_top3 = 2131624088;
  /**
   * Five adjacent ranks, 2131624089 to 2131624093, so rank r from 1 to 5 is 2131624088 + r. Rank 5
   * gives 2131624093.
   */
  public static final int ic_fruit_machine_king_ranking_top1 = 2131624089;
  public static final int ic_fruit_machine_king_ranking_top2 = 2131624090;
  public static final int ic_fruit_machine_king_ranking_top3 = 2131624091;
  public static final int ic_fruit_machine_king_ranking_top4 = 2131624092;
  public static final int ic_fruit_machine_king_ranking_top5 = 2131624093;
  /**
   * The ic_fun_ fields hold 2131624094 to 2131624098. They sort after every ic_fruit_ name because
   * "fr" comes before "fu".
   */
  public static final int ic_fun_fruit_machine = 2131624094;
  public static final int ic_fun_game_bg = 2131624095;
  public static final int ic_fun_greedy = 2131624096;
  public static final int ic_fun_ludo = 2131624097;
  public static final int ic_fun_tlp = 2131624098;
  public static final int ic_game_turntable = 2131624099;
  public static final int ic_gift_count = 2131624100;
  public static final int ic_gift_dialog_arrow = 2131624101;
  public static final int ic_gift_dialog_diamond_arrow = 2131624102;
  public static final int ic_gift_dialog_directions = 2131624103;
  public static final int ic_gift_dialog_number = 2131624104;
  public static final int ic_gift_dialog_send = 2131624105;
  public static final int ic_gift_dialog_up_arrow = 2131624106;
  public static final int ic_gift_favorable = 2131624107;
  public static final int ic_gift_first_charge = 2131624108;
  public static final int ic_gift_number = 2131624109;
  public static final int ic_gift_selected = 2131624110;
  public static final int ic_google_login = 2131624111;
  /**
   * The unsuffixed name is 2131624112 and the 1 variant directly follows at 2131624113.
   */
  public static final int ic_greedy_auto_play = 2131624112;
  public static final int ic_greedy_auto_play1 = 2131624113;
  public static final int ic_greedy_back = 2131624114;
  public static final int ic_greedy_clos = 2131624115;
  public static final int ic_greedy_game_bg = 2131624116;
  public static final int ic_greedy_gold = 2131624117;
  public static final int ic_greedy_hand = 2131624118;
  public static final int ic_greedy_hot = 2131624119;
  public static final int ic_greedy_hot_text = 2131624120;
  /**
   * Rank r from 1 to 5 is 2131624120 + r. Rank 3 gives 2131624123.
   */
  public static final int ic_greedy_king_ranking_top1 = 2131624121;
  public static final int ic_greedy_king_ranking_top2 = 2131624122;
  public static final int ic_greedy_king_ranking_top3 = 2131624123;
  public static final int ic_greedy_king_ranking_top4 = 2131624124;
  public static final int ic_greedy_king_ranking_top5 = 2131624125;
  public static final int ic_greedy_lin = 2131624126;
  public static final int ic_greedy_logo = 2131624127;
  public static final int ic_greedy_mor = 2131624128;
  public static final int ic_greedy_music = 2131624129;
  public static final int ic_greedy_music_close = 2131624130;
  public static final int ic_greedy_no_date = 2131624131;
  public static final int ic_greedy_pizza = 2131624132;
  /**
   * This separate three-rank run holds 2131624133 to 2131624135, so rank r is 2131624132 + r. It
   * is unrelated to the king_ranking run above.
   */
  public static final int ic_greedy_ranking_top1 = 2131624133;
  public static final int ic_greedy_ranking_top2 = 2131624134;
  public static final int ic_greedy_ranking_top3 = 2131624135;
  public static final int ic_greedy_rule = 2131624136;
  public static final int ic_greedy_sala = 2131624137;
  public static final int ic_greedy_selected_bg = 2131624138;
  public static final int ic_greedy_selected_bg1 = 2131624139;
  public static final int ic_guild_application_record = 2131624140;
  public static final int ic_guild_apply = 2131624141;
  public static final int ic_guild_delete = 2131624142;
  public static final int ic_guild_delete_cancel = 2131624143;
  public static final int ic_guild_disband = 2131624144;
  public static final int ic_guild_examine_approve = 2131624145;
  public static final int ic_guild_kick_out = 2131624146;
  public static final int ic_guild_search = 2131624147;
  /**
   * The plain name is 2131624148 and bgN follows as 2131624148 + N for N from 1 to 3. For example,
   * bg2 is 2131624150.
   */
  public static final int ic_guild_top_bg = 2131624148;
  public static final int ic_guild_top_bg1 = 2131624149;
  public static final int ic_guild_top_bg2 = 2131624150;
  public static final int ic_guild_top_bg3 = 2131624151;
  public static final int ic_header_cp = 2131624152;
  public static final int ic_header_cp_01 = 2131624153;
  public static final int ic_header_fd = 2131624154;
  public static final int ic_header_fd_01 = 2131624155;
  public static final int ic_hint = 2131624156;
  public static final int ic_home_chat_search = 2131624157;
  public static final int ic_home_cp = 2131624158;
  public static final int ic_home_cp_heart_01 = 2131624159;
  public static final int ic_home_cp_name = 2131624160;
  public static final int ic_home_cp_top1 = 2131624161;
  public static final int ic_home_cp_top2 = 2131624162;
  public static final int ic_home_game_ranking = 2131624163;
  public static final int ic_home_game_recommend = 2131624164;
  public static final int ic_home_game_top1 = 2131624165;
  public static final int ic_home_game_top2 = 2131624166;
  public static final int ic_home_game_top3 = 2131624167;
  public static final int ic_home_list_item = 2131624168;
  public static final int ic_home_list_top1 = 2131624169;
  public static final int ic_home_list_top2 = 2131624170;
  public static final int ic_home_list_top3 = 2131624171;
  public static final int ic_home_me_top_bg = 2131624172;
  public static final int ic_home_msg = 2131624173;
  /**
   * After this field's 2131624174 the next value is 2131624178. No field in this class holds
   * 2131624175 to 2131624177, so counting up by one from here reaches numbers with no name.
   */
  public static final int ic_home_ok_create_room = 2131624174;
  public static final int ic_home_rank_lucky = 2131624178;
  public static final int ic_home_rank_lucky_bg = 2131624179;
  /**
   * A second skip: 2131624180 to 2131624186, seven values, belong to no field here. With the three
   * skipped above, these ten account for 709 fields spread over the 719 values from 2131623936 to
   * 2131624654.
   */
  public static final int ic_home_ranking_name = 2131624187;
  /**
   * Adjacent ranks 2131624188 to 2131624190, so rank r from 1 to 3 is 2131624187 + r. The
   * ranking_name field is the value just below, because the shorter prefix "ranking_n" sorts
   * before "ranking_t".
   */
  public static final int ic_home_ranking_top1 = 2131624188;
  public static final int ic_home_ranking_top2 = 2131624189;
  public static final int ic_home_ranking_top3 = 2131624190;
  public static final int ic_home_room_club = 2131624191;
  public static final int ic_home_room_cp = 2131624192;
  public static final int ic_home_room_rank = 2131624193;
  public static final int ic_home_top_bg = 2131624194;
  public static final int ic_home_week_name = 2131624195;
  /**
   * Rank r from 1 to 3 is 2131624195 + r, just after ic_home_week_name at 2131624195.
   */
  public static final int ic_home_week_top1 = 2131624196;
  public static final int ic_home_week_top2 = 2131624197;
  public static final int ic_home_week_top3 = 2131624198;
  public static final int ic_invite_friend_account_balance = 2131624199;
  public static final int ic_invite_friend_account_balance1 = 2131624200;
  public static final int ic_invite_friend_arrow = 2131624201;
  public static final int ic_invite_friend_bg = 2131624202;
  public static final int ic_invite_friend_big_coin = 2131624203;
  public static final int ic_invite_friend_close = 2131624204;
  public static final int ic_invite_friend_coin = 2131624205;
  public static final int ic_invite_friend_fb = 2131624206;
  public static final int ic_invite_friend_lamp = 2131624207;
  public static final int ic_invite_friend_list_bg = 2131624208;
  public static final int ic_invite_friend_select = 2131624209;
  public static final int ic_invite_friend_share = 2131624210;
  public static final int ic_invite_friend_time = 2131624211;
  public static final int ic_invite_friend_top_bg = 2131624212;
  public static final int ic_invite_friend_unselected = 2131624213;
  public static final int ic_invite_friend_user = 2131624214;
  public static final int ic_invite_friend_whats_app = 2131624215;
  public static final int ic_invite_friends_big = 2131624216;
  public static final int ic_invite_friends_copy = 2131624217;
  public static final int ic_invite_friends_detail = 2131624218;
  public static final int ic_invite_friends_rules = 2131624219;
  public static final int ic_leave_message_delete = 2131624220;
  public static final int ic_leave_room = 2131624221;
  public static final int ic_list_order_v2 = 2131624222;
  public static final int ic_list_recycle_v2 = 2131624223;
  public static final int ic_list_success_rate_v2 = 2131624224;
  public static final int ic_location = 2131624225;
  public static final int ic_login_agree_checked = 2131624226;
  public static final int ic_login_agree_normal = 2131624227;
  /**
   * Day ranks 1 to 3 hold 2131624228 to 2131624230, so rank r is 2131624227 + r.
   */
  public static final int ic_lucky_gift_rank_day_top1 = 2131624228;
  public static final int ic_lucky_gift_rank_day_top2 = 2131624229;
  public static final int ic_lucky_gift_rank_day_top3 = 2131624230;
  public static final int ic_lucky_left = 2131624231;
  public static final int ic_lucky_number = 2131624232;
  /**
   * The ten digits hold 2131624233 to 2131624242, so digit d is 2131624233 + d. For 7 that gives
   * 2131624240. ic_lucky_number itself takes the value just below, 2131624232, because the shorter
   * name sorts first.
   */
  public static final int ic_lucky_number_00 = 2131624233;
  public static final int ic_lucky_number_01 = 2131624234;
  public static final int ic_lucky_number_02 = 2131624235;
  public static final int ic_lucky_number_03 = 2131624236;
  public static final int ic_lucky_number_04 = 2131624237;
  public static final int ic_lucky_number_05 = 2131624238;
  public static final int ic_lucky_number_06 = 2131624239;
  public static final int ic_lucky_number_07 = 2131624240;
  public static final int ic_lucky_number_08 = 2131624241;
  public static final int ic_lucky_number_09 = 2131624242;
  public static final int ic_lucky_record_rule = 2131624243;
  public static final int ic_lucky_right = 2131624244;
  public static final int ic_ludo_logo = 2131624245;
  /**
   * Each tab pair is normal then selected, one apart: circle 2131624246 and 2131624247, home
   * 2131624248 and 2131624249, me 2131624250 and 2131624251, msg 2131624252 and 2131624253. Tab k,
   * counted from 0 in this order, has normal value 2131624246 + 2k and selected value one more.
   */
  public static final int ic_main_tab_circle_normal = 2131624246;
  public static final int ic_main_tab_circle_selected = 2131624247;
  public static final int ic_main_tab_home_normal = 2131624248;
  public static final int ic_main_tab_home_selected = 2131624249;
  public static final int ic_main_tab_me_normal = 2131624250;
  public static final int ic_main_tab_me_selected = 2131624251;
  public static final int ic_main_tab_msg_normal = 2131624252;
  public static final int ic_main_tab_msg_selected = 2131624253;
  public static final int ic_mall_big_bg = 2131624254;
  public static final int ic_mall_bubble = 2131624255;
  public static final int ic_mall_buy = 2131624256;
  public static final int ic_mall_entry = 2131624257;
  public static final int ic_mall_headwear = 2131624258;
  public static final int ic_mall_purchase = 2131624259;
  public static final int ic_mall_room_headwear = 2131624260;
  public static final int ic_mall_selected = 2131624261;
  public static final int ic_mall_send = 2131624262;
  public static final int ic_mall_vehicle = 2131624263;
  public static final int ic_me_about_us = 2131624264;
  public static final int ic_me_add = 2131624265;
  public static final int ic_me_agency = 2131624266;
  public static final int ic_me_aristocracy = 2131624267;
  public static final int ic_me_backpack = 2131624268;
  public static final int ic_me_bd = 2131624269;
  public static final int ic_me_big_bg = 2131624270;
  public static final int ic_me_country = 2131624271;
  public static final int ic_me_country_agency = 2131624272;
  public static final int ic_me_edit_pen = 2131624273;
  public static final int ic_me_feedback = 2131624274;
  public static final int ic_me_invite_friend_activity = 2131624275;
  public static final int ic_me_invite_friends = 2131624276;
  public static final int ic_me_language = 2131624277;
  public static final int ic_me_leave_msg = 2131624278;
  public static final int ic_me_level = 2131624279;
  public static final int ic_me_medal = 2131624280;
  public static final int ic_me_my_income = 2131624281;
  public static final int ic_me_my_level = 2131624282;
  public static final int ic_me_my_profle = 2131624283;
  public static final int ic_me_noble = 2131624284;
  public static final int ic_me_recharge_agency = 2131624285;
  public static final int ic_me_set = 2131624286;
  public static final int ic_me_setting = 2131624287;
  public static final int ic_me_shipping_agency = 2131624288;
  public static final int ic_me_shipping_agent = 2131624289;
  public static final int ic_me_stage_props = 2131624290;
  public static final int ic_me_stage_recharge = 2131624291;
  public static final int ic_me_store = 2131624292;
  public static final int ic_me_svip = 2131624293;
  public static final int ic_me_tasks = 2131624294;
  public static final int ic_me_vip = 2131624295;
  public static final int ic_me_vpt_mine_gold_coin = 2131624296;
  public static final int ic_me_wallet = 2131624297;
  public static final int ic_me_withdrawal = 2131624298;
  /**
   * '_' has a lower character code than 'd', so any name starting ic_me_ sorts before ic_meda_.
   * That is why ic_me_withdrawal takes 2131624298 and ic_meda_btn the next value, 2131624299.
   */
  public static final int ic_meda_btn = 2131624299;
  public static final int ic_medal_bg = 2131624300;
  public static final int ic_medal_details_bg = 2131624301;
  public static final int ic_medal_item_bg = 2131624302;
  public static final int ic_medal_item_selected = 2131624303;
  public static final int ic_mic_charm_value = 2131624304;
  public static final int ic_mic_first_charm_value = 2131624305;
  public static final int ic_mic_lose_charm_value = 2131624306;
  public static final int ic_mic_type_time = 2131624307;
  public static final int ic_minimize = 2131624308;
  public static final int ic_moments_like = 2131624309;
  public static final int ic_moments_like1 = 2131624310;
  /**
   * ic_mora is 2131624311, the three still fields are 2131624312 to 2131624314, and the gif fields
   * are 2131624315 to 2131624317. So gif_n is mora_n + 3.
   */
  public static final int ic_mora = 2131624311;
  public static final int ic_mora_01 = 2131624312;
  public static final int ic_mora_02 = 2131624313;
  public static final int ic_mora_03 = 2131624314;
  public static final int ic_mora_gif_01 = 2131624315;
  public static final int ic_mora_gif_02 = 2131624316;
  public static final int ic_mora_gif_03 = 2131624317;
  public static final int ic_msg_add_room_activity = 2131624318;
  public static final int ic_msg_agency_customer_service = 2131624319;
  public static final int ic_msg_agency_responsible = 2131624320;
  public static final int ic_msg_check_room_activity = 2131624321;
  public static final int ic_msg_customer_service = 2131624322;
  public static final int ic_msg_empty_all = 2131624323;
  public static final int ic_msg_official_notice = 2131624324;
  public static final int ic_msg_official_service = 2131624325;
  public static final int ic_msg_read = 2131624326;
  public static final int ic_msg_room_activity = 2131624327;
  public static final int ic_msg_room_activity_bg = 2131624328;
  public static final int ic_msg_room_activity_more = 2131624329;
  public static final int ic_msg_top_bg = 2131624330;
  public static final int ic_music_collected = 2131624331;
  public static final int ic_music_not_favorited = 2131624332;
  public static final int ic_no_circle_of_friends = 2131624333;
  /**
   * "data" sorts before "date", and a name sorts before any longer name that extends it. So
   * ic_no_data (2131624334), ic_no_data1 (2131624335) and ic_no_date (2131624336) fall in that
   * order.
   */
  public static final int ic_no_data = 2131624334;
  public static final int ic_no_data1 = 2131624335;
  public static final int ic_no_date = 2131624336;
  public static final int ic_notification = 2131624337;
  public static final int ic_official_withdrawal_bg = 2131624338;
  public static final int ic_official_withdrawal_colse = 2131624339;
  public static final int ic_official_withdrawal_gold = 2131624340;
  public static final int ic_official_withdrawal_rule = 2131624341;
  public static final int ic_official_withdrawal_time = 2131624342;
  public static final int ic_personal_center_cp = 2131624343;
  public static final int ic_personal_center_cp_bg = 2131624344;
  public static final int ic_personal_center_cp_lifted = 2131624345;
  public static final int ic_personal_center_cp_ts = 2131624346;
  public static final int ic_personal_center_cp_x = 2131624347;
  public static final int ic_personal_center_focus = 2131624348;
  public static final int ic_personal_center_follow_up = 2131624349;
  public static final int ic_personal_center_followed = 2131624350;
  public static final int ic_personal_center_friends_ts = 2131624351;
  public static final int ic_personal_center_item_arrow = 2131624352;
  public static final int ic_personal_center_more = 2131624353;
  public static final int ic_personal_center_msg = 2131624354;
  /**
   * Supporters 1 to 3 hold 2131624355 to 2131624357, so n maps to 2131624354 + n.
   */
  public static final int ic_personal_center_supporters_1 = 2131624355;
  public static final int ic_personal_center_supporters_2 = 2131624356;
  public static final int ic_personal_center_supporters_3 = 2131624357;
  public static final int ic_personal_center_switch = 2131624358;
  public static final int ic_personal_copy = 2131624359;
  /**
   * cp_n is 2131624360 + n for n from 0 to 2.
   */
  public static final int ic_personal_cp_0 = 2131624360;
  public static final int ic_personal_cp_1 = 2131624361;
  public static final int ic_personal_cp_2 = 2131624362;
  public static final int ic_personal_expired_bg = 2131624363;
  public static final int ic_personal_friends = 2131624364;
  /**
   * friends_n is 2131624365 + n for n from 0 to 2. The plain name sits below at 2131624364 and
   * _item above at 2131624368.
   */
  public static final int ic_personal_friends_0 = 2131624365;
  public static final int ic_personal_friends_1 = 2131624366;
  public static final int ic_personal_friends_2 = 2131624367;
  public static final int ic_personal_friends_item = 2131624368;
  public static final int ic_personal_supporters = 2131624369;
  public static final int ic_personal_supporters_0 = 2131624370;
  /**
   * Level v from 1 to 4 is 2131624370 + v, so _03 gives 2131624373.
   */
  public static final int ic_personal_vip_01 = 2131624371;
  public static final int ic_personal_vip_02 = 2131624372;
  public static final int ic_personal_vip_03 = 2131624373;
  public static final int ic_personal_vip_04 = 2131624374;
  public static final int ic_photo_album_add = 2131624375;
  public static final int ic_photo_album_bg = 2131624376;
  public static final int ic_photo_album_delete = 2131624377;
  public static final int ic_product_preview_bg = 2131624378;
  public static final int ic_proxy_charging_item = 2131624379;
  public static final int ic_purse_top_gold_bg = 2131624380;
  public static final int ic_recharge_bonus = 2131624381;
  public static final int ic_recharge_rank_bg = 2131624382;
  public static final int ic_recharge_rank_day_explanation = 2131624383;
  public static final int ic_recharge_rank_day_explanation1 = 2131624384;
  /**
   * Day, month and week groups are ordered by spelling, not by period. The day group has no _bg
   * field while month and week each have one, and ic_recharge_rank_left (2131624386) and _right
   * (2131624391) fall between the groups. The group tops are 2131624385, 2131624390 and
   * 2131624395, but no single offset maps the other names across groups.
   */
  public static final int ic_recharge_rank_day_top = 2131624385;
  public static final int ic_recharge_rank_left = 2131624386;
  public static final int ic_recharge_rank_month_bg = 2131624387;
  public static final int ic_recharge_rank_month_explanation = 2131624388;
  public static final int ic_recharge_rank_month_explanation1 = 2131624389;
  public static final int ic_recharge_rank_month_top = 2131624390;
  public static final int ic_recharge_rank_right = 2131624391;
  public static final int ic_recharge_rank_week_bg = 2131624392;
  public static final int ic_recharge_rank_week_explanation = 2131624393;
  public static final int ic_recharge_rank_week_explanation1 = 2131624394;
  public static final int ic_recharge_rank_week_top = 2131624395;
  public static final int ic_recommend_room_y = 2131624396;
  public static final int ic_record_bill = 2131624397;
  public static final int ic_refill_record = 2131624398;
  public static final int ic_refill_record_white = 2131624399;
  public static final int ic_refuse = 2131624400;
  public static final int ic_right_arrow = 2131624401;
  public static final int ic_rocket_inlet = 2131624402;
  public static final int ic_roll_the_dice = 2131624403;
  public static final int ic_room_ani_emoji = 2131624404;
  public static final int ic_room_bot_basic = 2131624405;
  public static final int ic_room_calculate = 2131624406;
  public static final int ic_room_clean = 2131624407;
  public static final int ic_room_cup_logo = 2131624408;
  public static final int ic_room_entry_cp = 2131624409;
  public static final int ic_room_entry_fd = 2131624410;
  public static final int ic_room_gift_effect = 2131624411;
  public static final int ic_room_hi_send_msg = 2131624412;
  public static final int ic_room_item_effect = 2131624413;
  public static final int ic_room_mic_cp = 2131624414;
  public static final int ic_room_mic_effect = 2131624415;
  public static final int ic_room_mic_fd = 2131624416;
  public static final int ic_room_more_info = 2131624417;
  public static final int ic_room_msg_list = 2131624418;
  public static final int ic_room_music = 2131624419;
  public static final int ic_room_no_calculate = 2131624420;
  public static final int ic_room_no_gift_effect = 2131624421;
  public static final int ic_room_no_item_effect = 2131624422;
  public static final int ic_room_no_mic_effect = 2131624423;
  public static final int ic_room_online_users = 2131624424;
  public static final int ic_room_report = 2131624425;
  public static final int ic_room_send_image = 2131624426;
  public static final int ic_room_share = 2131624427;
  public static final int ic_room_switch_type = 2131624428;
  public static final int ic_room_title_bg = 2131624429;
  /**
   * Type t from 0 to 3 is 2131624430 + t.
   */
  public static final int ic_room_type_0 = 2131624430;
  public static final int ic_room_type_1 = 2131624431;
  public static final int ic_room_type_2 = 2131624432;
  public static final int ic_room_type_3 = 2131624433;
  /**
   * Noble level n from 0 to 4 is 2131624434 + n, directly after ic_room_type_3 at 2131624433.
   */
  public static final int ic_room_user_details_noble_bg_0 = 2131624434;
  public static final int ic_room_user_details_noble_bg_1 = 2131624435;
  public static final int ic_room_user_details_noble_bg_2 = 2131624436;
  public static final int ic_room_user_details_noble_bg_3 = 2131624437;
  public static final int ic_room_user_details_noble_bg_4 = 2131624438;
  /**
   * ic_roon_ sorts after every ic_room_ name because 'n' follows 'm'. The monthly and weekly
   * fields bracket the top1 to top3 run, 2131624440 to 2131624442, by spelling.
   */
  public static final int ic_roon_ranking_monthly = 2131624439;
  public static final int ic_roon_ranking_top1 = 2131624440;
  public static final int ic_roon_ranking_top2 = 2131624441;
  public static final int ic_roon_ranking_top3 = 2131624442;
  public static final int ic_roon_ranking_weekly = 2131624443;
  /**
   * The ic_smk_ fields hold 27 values in a row, 2131624444 through 2131624470.
   */
  public static final int ic_smk_add = 2131624444;
  public static final int ic_smk_agree = 2131624445;
  public static final int ic_smk_bg = 2131624446;
  public static final int ic_smk_coin = 2131624447;
  public static final int ic_smk_hand = 2131624448;
  public static final int ic_smk_hot_01 = 2131624449;
  public static final int ic_smk_hot_02 = 2131624450;
  public static final int ic_smk_hot_03 = 2131624451;
  public static final int ic_smk_left = 2131624452;
  public static final int ic_smk_music = 2131624453;
  public static final int ic_smk_music_close = 2131624454;
  public static final int ic_smk_not_agreed = 2131624455;
  public static final int ic_smk_pizza = 2131624456;
  public static final int ic_smk_ranking_item = 2131624457;
  public static final int ic_smk_ranking_list = 2131624458;
  /**
   * Rank r from 1 to 3 is 2131624458 + r. The separate top1 to top3 run further down is 2131624466
   * + r.
   */
  public static final int ic_smk_ranking_top1 = 2131624459;
  public static final int ic_smk_ranking_top2 = 2131624460;
  public static final int ic_smk_ranking_top3 = 2131624461;
  public static final int ic_smk_right = 2131624462;
  public static final int ic_smk_rule = 2131624463;
  public static final int ic_smk_rule_d = 2131624464;
  public static final int ic_smk_salad = 2131624465;
  public static final int ic_smk_selected_bg = 2131624466;
  public static final int ic_smk_top1 = 2131624467;
  public static final int ic_smk_top2 = 2131624468;
  public static final int ic_smk_top3 = 2131624469;
  public static final int ic_smk_unselected_bg = 2131624470;
  public static final int ic_svip_agreed_agreement = 2131624471;
  public static final int ic_svip_badge = 2131624472;
  public static final int ic_svip_badge_details = 2131624473;
  public static final int ic_svip_business_card = 2131624474;
  public static final int ic_svip_car = 2131624475;
  public static final int ic_svip_car_details = 2131624476;
  public static final int ic_svip_exclusive_bubble = 2131624477;
  public static final int ic_svip_exclusive_bubble_details = 2131624478;
  public static final int ic_svip_exclusive_entry = 2131624479;
  public static final int ic_svip_exclusive_entry_details = 2131624480;
  public static final int ic_svip_exclusive_framo = 2131624481;
  public static final int ic_svip_exclusive_framo_details = 2131624482;
  public static final int ic_svip_froe_got_coins = 2131624483;
  public static final int ic_svip_id = 2131624484;
  public static final int ic_svip_id_details = 2131624485;
  /**
   * The plain sign_in field is 2131624486, followed by go at 2131624487 and go1 at 2131624488.
   */
  public static final int ic_svip_sign_in = 2131624486;
  public static final int ic_svip_sign_in_go = 2131624487;
  public static final int ic_svip_sign_in_go1 = 2131624488;
  public static final int ic_svip_text = 2131624489;
  public static final int ic_theme_top_bg = 2131624490;
  public static final int ic_time_point = 2131624491;
  public static final int ic_tlp_agree = 2131624492;
  public static final int ic_tlp_back = 2131624493;
  public static final int ic_tlp_betting_tips_bg = 2131624494;
  public static final int ic_tlp_bg = 2131624495;
  public static final int ic_tlp_colse = 2131624496;
  public static final int ic_tlp_hand = 2131624497;
  public static final int ic_tlp_music = 2131624498;
  public static final int ic_tlp_music_close = 2131624499;
  public static final int ic_tlp_my_histroy = 2131624500;
  public static final int ic_tlp_no_data = 2131624501;
  public static final int ic_tlp_not_agreed = 2131624502;
  /**
   * ran_top r is 2131624502 + r for r from 1 to 3. ranking_top r is 2131624506 + r for r from 1 to
   * 5, with ic_tlp_ranking_bg at 2131624506 just below it.
   */
  public static final int ic_tlp_ran_top1 = 2131624503;
  public static final int ic_tlp_ran_top2 = 2131624504;
  public static final int ic_tlp_ran_top3 = 2131624505;
  public static final int ic_tlp_ranking_bg = 2131624506;
  public static final int ic_tlp_ranking_top1 = 2131624507;
  public static final int ic_tlp_ranking_top2 = 2131624508;
  public static final int ic_tlp_ranking_top3 = 2131624509;
  public static final int ic_tlp_ranking_top4 = 2131624510;
  public static final int ic_tlp_ranking_top5 = 2131624511;
  public static final int ic_tlp_rule = 2131624512;
  public static final int ic_tlp_rule_bg = 2131624513;
  public static final int ic_tlp_time = 2131624514;
  public static final int ic_unbind_account = 2131624515;
  public static final int ic_video_chat_mic_off = 2131624516;
  public static final int ic_video_chat_mic_on = 2131624517;
  public static final int ic_vip_level_award = 2131624518;
  public static final int ic_vip_level_award_head = 2131624519;
  public static final int ic_vip_level_award_item = 2131624520;
  public static final int ic_vip_level_award_list = 2131624521;
  public static final int ic_vpt_follow_choose = 2131624522;
  public static final int ic_vpt_follow_unchoose = 2131624523;
  public static final int ic_vpt_share_invite_friends = 2131624524;
  /**
   * Rank r from 1 to 5 is 2131624524 + r. Rank 5 gives 2131624529.
   */
  public static final int ic_war_king_ranking_top1 = 2131624525;
  public static final int ic_war_king_ranking_top2 = 2131624526;
  public static final int ic_war_king_ranking_top3 = 2131624527;
  public static final int ic_war_king_ranking_top4 = 2131624528;
  public static final int ic_war_king_ranking_top5 = 2131624529;
  public static final int ic_wheat_bg = 2131624530;
  public static final int ic_wheat_closed = 2131624531;
  public static final int ic_wheat_lock_mic = 2131624532;
  /**
   * icon_ names sort after every ic_ name because the third character '_' comes before 'o'. The
   * icon_ block starts at 2131624533, right after ic_wheat_lock_mic at 2131624532.
   */
  public static final int icon_agent_cancel = 2131624533;
  public static final int icon_agent_close = 2131624534;
  public static final int icon_agent_days = 2131624535;
  public static final int icon_agent_doubt = 2131624536;
  public static final int icon_agent_more = 2131624537;
  public static final int icon_agent_search = 2131624538;
  public static final int icon_agent_user = 2131624539;
  public static final int icon_audit_no = 2131624540;
  public static final int icon_audit_pass = 2131624541;
  public static final int icon_bg_online_reward = 2131624542;
  /**
   * Level n from 1 to 5 is 2131624542 + n. Each open_n field sits exactly ten above, so level 3 is
   * 2131624545 and open_3 is 2131624555.
   */
  public static final int icon_box_level_1 = 2131624543;
  public static final int icon_box_level_2 = 2131624544;
  public static final int icon_box_level_3 = 2131624545;
  public static final int icon_box_level_4 = 2131624546;
  public static final int icon_box_level_5 = 2131624547;
  public static final int icon_box_level_arrow = 2131624548;
  public static final int icon_box_level_bg = 2131624549;
  public static final int icon_box_level_doubt = 2131624550;
  public static final int icon_box_level_gold = 2131624551;
  public static final int icon_box_level_key = 2131624552;
  public static final int icon_box_level_open_1 = 2131624553;
  public static final int icon_box_level_open_2 = 2131624554;
  public static final int icon_box_level_open_3 = 2131624555;
  public static final int icon_box_level_open_4 = 2131624556;
  public static final int icon_box_level_open_5 = 2131624557;
  public static final int icon_box_level_return = 2131624558;
  /**
   * Rank r from 1 to 3 is 2131624558 + r.
   */
  public static final int icon_box_level_top1 = 2131624559;
  public static final int icon_box_level_top2 = 2131624560;
  public static final int icon_box_level_top3 = 2131624561;
  public static final int icon_circle_focus = 2131624562;
  public static final int icon_circle_person = 2131624563;
  public static final int icon_circle_report = 2131624564;
  public static final int icon_circle_report1 = 2131624565;
  public static final int icon_close = 2131624566;
  public static final int icon_close_white = 2131624567;
  public static final int icon_count_bg = 2131624568;
  /**
   * Level n from 1 to 4 is 2131624568 + n. The ranking names carry their digit with no underscore,
   * and rankingN is 2131624572 + N for N from 1 to 3.
   */
  public static final int icon_counter_level_1 = 2131624569;
  public static final int icon_counter_level_2 = 2131624570;
  public static final int icon_counter_level_3 = 2131624571;
  public static final int icon_counter_level_4 = 2131624572;
  public static final int icon_counter_ranking1 = 2131624573;
  public static final int icon_counter_ranking2 = 2131624574;
  public static final int icon_counter_ranking3 = 2131624575;
  public static final int icon_counter_time = 2131624576;
  public static final int icon_counter_user = 2131624577;
  public static final int icon_counter_white = 2131624578;
  public static final int icon_cp_history_small_rules = 2131624579;
  public static final int icon_cp_history_small_title = 2131624580;
  public static final int icon_doubt_grey = 2131624581;
  public static final int icon_flag_flag_normal1 = 2131624582;
  public static final int icon_game_activity_anking = 2131624583;
  public static final int icon_game_activity_arrow = 2131624584;
  public static final int icon_game_activity_bulletin = 2131624585;
  public static final int icon_game_activity_but_not = 2131624586;
  public static final int icon_game_activity_but_sel = 2131624587;
  public static final int icon_game_activity_item = 2131624588;
  /**
   * rewards1 and rewards4 are neighbours, 2131624589 and 2131624590, so the digits are not steps.
   * After icon_game_activity_top at 2131624591, topN is 2131624591 + N.
   */
  public static final int icon_game_activity_rewards1 = 2131624589;
  public static final int icon_game_activity_rewards4 = 2131624590;
  public static final int icon_game_activity_top = 2131624591;
  public static final int icon_game_activity_top1 = 2131624592;
  public static final int icon_game_activity_top2 = 2131624593;
  public static final int icon_game_activity_top3 = 2131624594;
  public static final int icon_gift = 2131624595;
  public static final int icon_gift_count_user = 2131624596;
  public static final int icon_ho_bg_room_egg_bingo1 = 2131624597;
  public static final int icon_ho_bg_room_egg_gift = 2131624598;
  public static final int icon_ho_bg_room_egg_gifts = 2131624599;
  public static final int icon_ho_bg_room_egg_rule = 2131624600;
  public static final int icon_ho_guild_question_mark = 2131624601;
  public static final int icon_ho_shallow_hammer_smash_egg = 2131624602;
  public static final int icon_ho_smash_dialog_base = 2131624603;
  public static final int icon_ho_smash_dialog_bg = 2131624604;
  public static final int icon_ho_smash_dialog_egg = 2131624605;
  public static final int icon_ho_smash_dialog_lottery_draw = 2131624606;
  public static final int icon_ho_smash_dialog_title = 2131624607;
  public static final int icon_ho_smash_option_amount = 2131624608;
  public static final int icon_ho_smash_option_back = 2131624609;
  public static final int icon_ho_smash_option_gift = 2131624610;
  public static final int icon_ho_smash_option_rank = 2131624611;
  public static final int icon_ho_smash_option_rule = 2131624612;
  public static final int icon_ho_video_chat_gift = 2131624613;
  public static final int icon_ho_video_chat_room_close = 2131624614;
  public static final int icon_ho_video_chat_room_mute = 2131624615;
  public static final int icon_ho_video_chat_room_no_mute = 2131624616;
  public static final int icon_ho_video_chat_setting = 2131624617;
  public static final int icon_kick_out = 2131624618;
  public static final int icon_more_black = 2131624619;
  public static final int icon_no_data = 2131624620;
  public static final int icon_online_award = 2131624621;
  public static final int icon_online_award_open = 2131624622;
  public static final int icon_online_no_reward = 2131624623;
  public static final int icon_pay_more = 2131624624;
  public static final int icon_payment_failed = 2131624625;
  public static final int icon_payment_successful = 2131624626;
  public static final int icon_recharge_black = 2131624627;
  public static final int icon_recharge_dukpay = 2131624628;
  public static final int icon_recharge_google = 2131624629;
  public static final int icon_recharge_huawei = 2131624630;
  public static final int icon_recharge_mada = 2131624631;
  public static final int icon_recharge_more = 2131624632;
  public static final int icon_recharge_phone = 2131624633;
  public static final int icon_recharge_record = 2131624634;
  public static final int icon_recharge_sgate = 2131624635;
  public static final int icon_refresh = 2131624636;
  public static final int icon_room_gift_package = 2131624637;
  /**
   * "nor" sorts before "sel", so the two states hold 2131624638 and 2131624639, directly after the
   * plain name at 2131624637.
   */
  public static final int icon_room_gift_package_nor = 2131624638;
  public static final int icon_room_gift_package_sel = 2131624639;
  public static final int icon_team_message = 2131624640;
  public static final int icon_vpt_date = 2131624641;
  public static final int icon_vpt_follow_home = 2131624642;
  public static final int icon_vpt_game_egg = 2131624643;
  public static final int icon_vpt_rank_reward_small_title_play = 2131624644;
  public static final int icon_vpt_room_clear_charm = 2131624645;
  public static final int icon_vpt_room_user_report_no_vip = 2131624646;
  /**
   * Two-letter prefixes place these after all icon_ names: "ic" < "lo" < "lv".
   */
  public static final int logo = 2131624647;
  public static final int lv92 = 2131624648;
  /**
   * The snow_ fields hold the last six values, 2131624649 to 2131624654. snow_notif_default_icon
   * is the highest value in the class, 718 above bg_banner_room_reward.
   */
  public static final int snow_ic_notif_pause = 2131624649;
  public static final int snow_ic_notif_play = 2131624650;
  public static final int snow_ic_notif_skip_to_next = 2131624651;
  public static final int snow_ic_notif_skip_to_previous = 2131624652;
  public static final int snow_ic_notif_small_icon = 2131624653;
  public static final int snow_notif_default_icon = 2131624654;
}
