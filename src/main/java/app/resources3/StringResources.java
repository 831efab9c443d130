/*
 * Maps each named entry to a fixed int id, held as public static final int fields on a final class
 * that declares no methods and keeps no instance state, so callers simply read
 * StringResources.<name>. Each field is a compile-time constant, so its number is copied into
 * every caller's compiled code, and it can serve as a case label in a switch. The values start at
 * 2131820544 and rise by one per declaration across long runs, largely in the character-code order
 * of the names: capitalised names first, then names beginning with an underscore, then lowercase
 * ones. Every value here is distinct, but the sequence jumps in a few places and one field is
 * declared away from its numeric neighbours, so no id should be derived from another by adding an
 * offset.
 */
package app.resources3;

// String resource ids.
public final class StringResources {

        /**
         * After_countdown_rewards holds the smallest value in the class, 2131820544, and
         * After_submitting directly below takes 2131820545. A caller's compiled code keeps the
         * literal rather than a link to this field, so changing the number here changes nothing
         * for an already compiled caller until that caller is rebuilt too. Renaming the field, by
         * contrast, makes every source reference fail to compile, which reveals every user.
         */
        public static final int After_countdown_rewards = 2131820544;
        public static final int After_submitting = 2131820545;

        /**
         * The Agency_ entries run from 2131820546 to 2131820549 in spelling order: Agency_date
         * (2131820547) comes before Agency_income_last_month (2131820548) because 'd' has a lower
         * code than 'i', and the last-month entry precedes the this-month entry (2131820549)
         * because 'l' is below 't'. Their adjacency says nothing about meaning; a period selector
         * wanting the other month must name the other constant rather than add or subtract one.
         */
        public static final int AgencyID = 2131820546;
        public static final int Agency_date = 2131820547;
        public static final int Agency_income_last_month = 2131820548;
        public static final int Agency_income_this_month = 2131820549;
        /**
         * The run continues without a break from Agent_Withdrawal_Request at 2131820550 to
         * Average_call_duration_line_feed_week at 2131820556. Average_call_duration (2131820555)
         * sits just before its longer form because a name sorts before any longer name it
         * prefixes; the lowercase average_connection_rate further down (2131820857) is an
         * unrelated field despite the similar start.
         */
        public static final int Agent_Withdrawal_Request = 2131820550;
        public static final int Apply_for_withdrawal = 2131820551;
        public static final int Applying = 2131820552;
        public static final int Approved = 2131820553;
        public static final int Available = 2131820554;
        public static final int Average_call_duration = 2131820555;
        public static final int Average_call_duration_line_feed_week = 2131820556;

        /**
         * The capitalised B block shows how character codes decide placement: BDCenter
         * (2131820557) and BDRecord (2131820558) precede BD_ID (2131820559) because 'C' (67) and
         * 'R' (82) are below '_' (95), and Bad_luck (2131820562) comes after every BD entry
         * because lowercase 'a' (97) is above both the uppercase letters and the underscore.
         */
        public static final int BDCenter = 2131820557;
        public static final int BDRecord = 2131820558;
        public static final int BD_ID = 2131820559;
        public static final int BD_System = 2131820560;
        public static final int BD_Withdrawal_Request = 2131820561;
        public static final int Bad_luck = 2131820562;

        /**
         * Calculate_Scores_Ranking (2131820563) and Calculate_scores (2131820564) differ in the
         * case of one letter plus a suffix; Java identifiers are case-sensitive, so these are two
         * fields with two values. Calculate_scores_limited_time (2131820565) and
         * Calculate_scores_mic_time (2131820566) follow in 'l' before 'm' order.
         */
        public static final int Calculate_Scores_Ranking = 2131820563;
        public static final int Calculate_scores = 2131820564;
        public static final int Calculate_scores_limited_time = 2131820565;
        public static final int Calculate_scores_mic_time = 2131820566;
        /**
         * Call holds 2131820567, while the lowercase call declared far below holds 2131820923. A
         * reference typed with the other capitalisation still compiles whenever that spelling also
         * exists, and silently yields the other id, so both the case and the exact letters of a
         * name matter when choosing a field.
         */
        public static final int Call = 2131820567;
        public static final int Cannot_be_less_than_0 = 2131820568;
        /**
         * Cash_Withdrawal (2131820569) and the lowercase cach_withdrawal (2131820922) are separate
         * fields whose names differ in both case and one letter; neither value is derived from the
         * other.
         */
        public static final int Cash_Withdrawal = 2131820569;
        /**
         * Congratulations is 2131820570 and Congratulations_reward is 2131820571; further down,
         * congratulation is 2131821044 and congratulations is 2131821045. Four spellings of the
         * same word thus map to four distinct ids, and a switch case on one of them will not match
         * the others.
         */
        public static final int Congratulations = 2131820570;
        public static final int Congratulations_reward = 2131820571;
        public static final int Contact_Agency_Responsible = 2131820572;
        public static final int Continue = 2131820573;
        public static final int Crystal_Trade = 2131820574;

        /**
         * Date (2131820575) opens the D block, Diamond_Rules (2131820576) is followed by
         * Diamond_Rules_one (2131820577) and Diamond_Rules_two (2131820578), and DukPay ends it at
         * 2131820579 since 'u' is above 'i'. With only two word-suffixed entries, one and two
         * happen to land in counting order here; longer sets below show that spelling order
         * usually breaks it.
         */
        public static final int Date = 2131820575;
        public static final int Diamond_Rules = 2131820576;
        public static final int Diamond_Rules_one = 2131820577;
        public static final int Diamond_Rules_two = 2131820578;
        public static final int DukPay = 2131820579;

        /**
         * Enter_lD (2131820581) is spelled with a lowercase l before the capital D and must be
         * referenced exactly that way; no Enter_ID field exists, so that spelling would not
         * compile. Enter_challenge_score (2131820580) precedes it because 'c' is below 'l'.
         */
        public static final int Enter_challenge_score = 2131820580;
        public static final int Enter_lD = 2131820581;

        /**
         * Game (2131820582) through the field at 2131820586 follow spelling order:
         * Get_times_total_for (2131820583) precedes Get_times_total_no (2131820584) because 'f' is
         * below 'n', and Gift_count (2131820585) follows since 'i' is above 'e'.
         */
        public static final int Game = 2131820582;
        public static final int Get_times_total_for = 2131820583;
        public static final int Get_times_total_no = 2131820584;
        public static final int Gift_count = 2131820585;
        public static final int Google_Play = 2131820586;

        public static final int HUAWEI = 2131820587;
        public static final int Host_Withdrawal_Request = 2131820588;
        /**
         * Host_date (2131820589) comes after Host_Withdrawal_Request (2131820588) because
         * uppercase 'W' (87) is below lowercase 'd' (100), and How_to_make_money (2131820590)
         * follows Host_date because 's' is below 'w'.
         */
        public static final int Host_date = 2131820589;

        public static final int How_to_make_money = 2131820590;

        /**
         * ID (2131820591) precedes Insufficient_crystals (2131820592) because uppercase 'D' is
         * below lowercase 'n', and Invitation_BD_Description (2131820593) comes ahead of the
         * Invitation_Description_ set because 'B' is below 'D'.
         */
        public static final int ID = 2131820591;
        public static final int Insufficient_crystals = 2131820592;
        public static final int Invitation_BD_Description = 2131820593;
        /**
         * The number-word suffixes are ordered as words, not as counts: five is 2131820594, four
         * 2131820595, one 2131820596, three 2131820597 and two 2131820598. Code that walks from
         * Invitation_Description_one by adding one gets 2131820597, which is three, not two; each
         * step of such a sequence has to name its field explicitly.
         */
        public static final int Invitation_Description_five = 2131820594;
        public static final int Invitation_Description_four = 2131820595;
        public static final int Invitation_Description_one = 2131820596;
        public static final int Invitation_Description_three = 2131820597;
        public static final int Invitation_Description_two = 2131820598;

        /**
         * Last_month (2131820599) and the lowercase last_month (2131821589) are distinct fields;
         * Last_week_top3 (2131820600) follows because 'm' is below 'w', and LivPay (2131820601)
         * closes the L block since 'i' is above 'a'.
         */
        public static final int Last_month = 2131820599;
        public static final int Last_week_top3 = 2131820600;
        public static final int LivPay = 2131820601;

        /**
         * MADA (2131820602) precedes Matching_times (2131820603) because uppercase 'A' is below
         * lowercase 'a'; Matching_times_line_feed_day (2131820604) follows its prefix, and
         * Maximum_number (2131820605) comes last because 't' is below 'x'.
         */
        public static final int MADA = 2131820602;
        public static final int Matching_times = 2131820603;
        public static final int Matching_times_line_feed_day = 2131820604;
        public static final int Maximum_number = 2131820605;

        /**
         * Message (2131820606) and No_message (2131820610) have lowercase twins, message
         * (2131821691) and no_message (2131821827), each with its own value. Mic_PK (2131820607),
         * Network_call (2131820608) and No_less_than (2131820609) fill the space between them in
         * spelling order.
         */
        public static final int Message = 2131820606;
        public static final int Mic_PK = 2131820607;
        public static final int Network_call = 2131820608;
        public static final int No_less_than = 2131820609;
        public static final int No_message = 2131820610;

        /**
         * The No_ entries up to No_pictures_on_your_phone at 2131820612 come before the None_
         * entries starting at 2131820613, because '_' (95) is below 'n' (110). The three
         * None_..._no_cash_withdrawal fields then sort by their middle word: Agent (2131820613)
         * and Country (2131820614) before bd (2131820615), since uppercase letters precede
         * lowercase.
         */
        public static final int No_permission = 2131820611;
        public static final int No_pictures_on_your_phone = 2131820612;
        public static final int None_Agent_no_cash_withdrawal = 2131820613;
        public static final int None_Country_no_cash_withdrawal = 2131820614;
        public static final int None_bd_no_cash_withdrawal = 2131820615;
        /**
         * OK (2131820616), OePay (2131820617) and Ok_ey (2131820618) are three separate fields,
         * and the lowercase ok (2131821901), okay (2131821902) and okey (2131821903) are three
         * more: six near-identical names, six ids. OK precedes OePay because 'K' is below 'e', and
         * OePay precedes Ok_ey because 'e' is below 'k'.
         */
        public static final int OK = 2131820616;
        public static final int OePay = 2131820617;
        public static final int Ok_ey = 2131820618;
        /**
         * Party_bag (2131820619) precedes PayMax (2131820620) because 'r' is below 'y'; PayMax and
         * the lowercase paymax (2131821955) are different fields with different values.
         */
        public static final int Party_bag = 2131820619;
        public static final int PayMax = 2131820620;
        /**
         * Payout_guide (2131820621) is followed by the master set at 2131820622, 2131820623 and
         * 2131820624 for one, three and two, then by the plain set at 2131820625, 2131820626 and
         * 2131820627, again one, three, two. The master entries come first because 'm' is below
         * 'o' and 't', and within each set the words sort alphabetically, so Payout_guide_one plus
         * one is Payout_guide_three.
         */
        public static final int Payout_guide = 2131820621;
        public static final int Payout_guide_master_one = 2131820622;
        public static final int Payout_guide_master_three = 2131820623;
        public static final int Payout_guide_master_two = 2131820624;
        public static final int Payout_guide_one = 2131820625;
        public static final int Payout_guide_three = 2131820626;
        public static final int Payout_guide_two = 2131820627;
        /**
         * Pending (2131820628), Pending_No (2131820629) and Pending_pass (2131820630) show
         * prefix-first order and uppercase 'N' ahead of lowercase 'p'; Phone_pe (2131820631) then
         * precedes all Please_ entries because 'h' is below 'l'.
         */
        public static final int Pending = 2131820628;
        public static final int Pending_No = 2131820629;
        public static final int Pending_pass = 2131820630;
        public static final int Phone_pe = 2131820631;
        /**
         * The capitalised Please_ entries run from Please_enter_amount (2131820632) through
         * Please_fill_in_your_nickname (2131820635), with quantity (2131820633) and
         * transfer_amount (2131820634) placed by their next letter; the lowercase please_ family
         * further down is an unrelated set of fields.
         */
        public static final int Please_enter_amount = 2131820632;
        public static final int Please_enter_quantity = 2131820633;
        public static final int Please_enter_transfer_amount = 2131820634;
        public static final int Please_fill_in_your_nickname = 2131820635;
        /**
         * Present_Price (2131820636) precedes the Price_Adjustment_Rules entries because 'e' is
         * below 'i'. Here digit suffixes do keep counting order: Price_Adjustment_Rules is
         * 2131820637 and Price_Adjustment_Rules_n equals 2131820637 plus n for n from 1 to 4, so
         * _3 is 2131820640. Relying on that arithmetic still ties callers to the current
         * numbering.
         */
        public static final int Present_Price = 2131820636;
        public static final int Price_Adjustment_Rules = 2131820637;
        public static final int Price_Adjustment_Rules_1 = 2131820638;
        public static final int Price_Adjustment_Rules_2 = 2131820639;
        public static final int Price_Adjustment_Rules_3 = 2131820640;
        public static final int Price_Adjustment_Rules_4 = 2131820641;

        /**
         * Ranking_Board (2131820642) through Residual_income (2131820646) sort past their first
         * letter, with Reset_every_night (2131820645) before Residual_income because 'e' is below
         * 'i'. Rewards_No1 to Rewards_No4 then take 2131820647 to 2131820650, that is 2131820646
         * plus the trailing digit.
         */
        public static final int Ranking_Board = 2131820642;
        public static final int Received = 2131820643;
        public static final int Recharge_by_salary = 2131820644;
        public static final int Reset_every_night = 2131820645;
        public static final int Residual_income = 2131820646;
        public static final int Rewards_No1 = 2131820647;
        public static final int Rewards_No2 = 2131820648;
        public static final int Rewards_No3 = 2131820649;
        public static final int Rewards_No4 = 2131820650;

        /**
         * SGate (2131820651) precedes every Salary_ entry because uppercase 'G' is below lowercase
         * 'a'. Within Salary_, names with a capital after the underscore, Salary_Balance
         * (2131820652) and Salary_Recharge_Agent with its _one and _two forms (2131820653 to
         * 2131820655), come before Salary_paid (2131820656) and the other lowercase ones.
         */
        public static final int SGate = 2131820651;
        public static final int Salary_Balance = 2131820652;
        public static final int Salary_Recharge_Agent = 2131820653;
        public static final int Salary_Recharge_Agent_one = 2131820654;
        public static final int Salary_Recharge_Agent_two = 2131820655;
        public static final int Salary_paid = 2131820656;
        public static final int Salary_received = 2131820657;
        /**
         * Salary_recharge (2131820658) is directly followed, after a blank line that has no effect
         * on numbering, by Salary_recharge_history (2131820659), because a name sorts before any
         * longer name it prefixes.
         */
        public static final int Salary_recharge = 2131820658;

        public static final int Salary_recharge_history = 2131820659;
        /**
         * Select_calculated_challenge_mode (2131820660) precedes Select_duration (2131820661)
         * because 'c' is below 'd'; Select_duration_1 to Select_duration_4 then hold 2131820662 to
         * 2131820665, which is 2131820661 plus the digit.
         */
        public static final int Select_calculated_challenge_mode = 2131820660;
        public static final int Select_duration = 2131820661;
        public static final int Select_duration_1 = 2131820662;
        public static final int Select_duration_2 = 2131820663;
        public static final int Select_duration_3 = 2131820664;
        public static final int Select_duration_4 = 2131820665;
        /**
         * Shipping_Agent (2131820666) precedes Shipping_agent_withdrawal (2131820667) solely
         * because uppercase 'A' is below lowercase 'a'; the names agree up to that letter, yet
         * they are unrelated fields.
         */
        public static final int Shipping_Agent = 2131820666;
        public static final int Shipping_agent_withdrawal = 2131820667;
        /**
         * Single_player_challenge (2131820668), its _rules form (2131820669), _rules_1
         * (2131820670) and _rules_2 (2131820671) follow prefix-first order, and
         * Single_player_score (2131820672) comes last because 'c' is below 's'.
         */
        public static final int Single_player_challenge = 2131820668;
        public static final int Single_player_challenge_rules = 2131820669;
        public static final int Single_player_challenge_rules_1 = 2131820670;
        public static final int Single_player_challenge_rules_2 = 2131820671;
        public static final int Single_player_score = 2131820672;
        /**
         * State_agency_pays_wages (2131820673), Supporter_ranking (2131820674) and Sure
         * (2131820675) close the S block; Sure and the lowercase sure (2131822456) are distinct
         * fields.
         */
        public static final int State_agency_pays_wages = 2131820673;
        public static final int Supporter_ranking = 2131820674;
        public static final int Sure = 2131820675;

        /**
         * This_week_Ranking (2131820676) begins the T block; Timed_out (2131820677) precedes
         * Tips_for_upload_avatar (2131820678) because 'm' is below 'p', and Treasure_chest_can_mic
         * (2131820685) ends it. The lowercase this_week (2131822559) is not related in value.
         */
        public static final int This_week_Ranking = 2131820676;
        public static final int Timed_out = 2131820677;
        public static final int Tips_for_upload_avatar = 2131820678;
        public static final int Top_Contributors = 2131820679;
        public static final int Total_gifts_received = 2131820680;
        public static final int Total_number_agency_agents = 2131820681;
        public static final int Transfer_BD = 2131820682;
        public static final int Transfer_Country = 2131820683;
        public static final int Transfer_agent = 2131820684;
        public static final int Treasure_chest_can_mic = 2131820685;

        /**
         * Who_game_Activity_Rewards (2131820686) precedes Who_king_game (2131820687) because 'g'
         * is below 'k', and Woman (2131820688) is the last name that begins with a capital letter;
         * every later field in the class begins with an underscore or a lowercase letter.
         */
        public static final int Who_game_Activity_Rewards = 2131820686;
        public static final int Who_king_game = 2131820687;
        public static final int Woman = 2131820688;

        /**
         * Java identifiers cannot begin with a digit, and these start with an underscore. The
         * underscore's code (95) lies between 'Z' (90) and 'a' (97), which places _0_hour
         * (2131820689) and the two _1_ entries (2131820690 and 2131820691) after Woman and before
         * a_name_is_a_representation_of_your_identity (2131820692). _0_hour is unrelated to hour
         * (2131821474) and hour_0 (2131821475).
         */
        public static final int _0_hour = 2131820689;
        /**
         * However long, this is a single int field like the rest, and a reference must spell the
         * whole identifier. It sorts before the _1_share_ field (2131820691) because after the
         * shared _1_ its next character, '1', is below 's'.
         */
        public static final int _1_100_reward_for_smashing_eggs_n_n2_the_gifts_obtained_can_be_viewed_in_the_backpack_interface_n_n3_the_ranking_list_is_sorted_according_to_the_total_value_of_gifts_received_n_n4_bonus_pool_mode_there_is_a_probability_to_trigger_the_lucky_time_when_smashing_eggs_which_can_divide_the_gold_coins_in_the_bonus_pool = 2131820690;
        public static final int _1_share_the_invitation_code_with_your_friends_who_can_successfully_register = 2131820691;
        /**
         * a_name_is_a_representation_of_your_identity (2131820692) opens the lowercase block and
         * precedes every abc_ entry because '_' is below 'b'.
         */
        public static final int a_name_is_a_representation_of_your_identity = 2131820692;
        /**
         * The abc_ entries run without a break from 2131820693 to 2131820719. Inside them,
         * abc_activity_chooser_view_see_all (2131820697) precedes
         * abc_activitychooserview_choose_application (2131820698) because '_' is below 'c', an
         * example of the underscore sorting ahead of every letter.
         */
        public static final int abc_action_bar_home_description = 2131820693;
        public static final int abc_action_bar_up_description = 2131820694;
        public static final int abc_action_menu_overflow_description = 2131820695;
        public static final int abc_action_mode_done = 2131820696;
        public static final int abc_activity_chooser_view_see_all = 2131820697;
        public static final int abc_activitychooserview_choose_application = 2131820698;
        /**
         * abc_capital_off (2131820699) precedes abc_capital_on (2131820700) because 'f' is below
         * 'n'; the pair differs by one letter, so the off and on states must each name their own
         * field.
         */
        public static final int abc_capital_off = 2131820699;
        public static final int abc_capital_on = 2131820700;
        /**
         * The abc_menu_*_shortcut_label fields hold 2131820701 to 2131820709 in the order alt,
         * ctrl, delete, enter, function, meta, shift, space, sym, which is the spelling order of
         * the modifier word. abc_prepend_shortcut_label (2131820710) follows since 'p' is above
         * 'm'.
         */
        public static final int abc_menu_alt_shortcut_label = 2131820701;
        public static final int abc_menu_ctrl_shortcut_label = 2131820702;
        public static final int abc_menu_delete_shortcut_label = 2131820703;
        public static final int abc_menu_enter_shortcut_label = 2131820704;
        public static final int abc_menu_function_shortcut_label = 2131820705;
        public static final int abc_menu_meta_shortcut_label = 2131820706;
        public static final int abc_menu_shift_shortcut_label = 2131820707;
        public static final int abc_menu_space_shortcut_label = 2131820708;
        public static final int abc_menu_sym_shortcut_label = 2131820709;
        public static final int abc_prepend_shortcut_label = 2131820710;
        /**
         * abc_search_hint (2131820711) precedes the abc_searchview_ entries (2131820712 to
         * 2131820716) because '_' is below 'v', and those in turn are ordered clear, query,
         * search, submit, voice.
         */
        public static final int abc_search_hint = 2131820711;
        public static final int abc_searchview_description_clear = 2131820712;
        public static final int abc_searchview_description_query = 2131820713;
        public static final int abc_searchview_description_search = 2131820714;
        public static final int abc_searchview_description_submit = 2131820715;
        public static final int abc_searchview_description_voice = 2131820716;
        public static final int abc_shareactionprovider_share_with = 2131820717;
        public static final int abc_shareactionprovider_share_with_application = 2131820718;
        public static final int abc_toolbar_collapse_description = 2131820719;
        /**
         * about_me (2131820720) and about_us (2131820721) come after all abc_ fields because 'o'
         * is above 'c'. accept (2131820722) and accept_timeout_normal (2131820723) then precede
         * the account entries since 'e' is below 'o'.
         */
        public static final int about_me = 2131820720;
        public static final int about_us = 2131820721;
        public static final int accept = 2131820722;
        public static final int accept_timeout_normal = 2131820723;
        /**
         * account (2131820724) precedes account_blocked (2131820725) and the other account_ forms
         * up to account_null (2131820730); accumulated_rewards (2131820731) follows them because
         * 'o' is below 'u'.
         */
        public static final int account = 2131820724;
        public static final int account_blocked = 2131820725;
        public static final int account_error = 2131820726;
        public static final int account_id_not_trace_account = 2131820727;
        public static final int account_left_mao_right = 2131820728;
        public static final int account_management = 2131820729;
        public static final int account_null = 2131820730;
        public static final int accumulated_rewards = 2131820731;
        /**
         * active (2131820732), active_days (2131820733) and active_user (2131820734) precede
         * activity (2131820735) because 'e' is below 'i' at the sixth letter; the activity_ forms
         * then run to activity_time (2131820742).
         */
        public static final int active = 2131820732;
        public static final int active_days = 2131820733;
        public static final int active_user = 2131820734;
        public static final int activity = 2131820735;
        public static final int activity_cover = 2131820736;
        public static final int activity_description = 2131820737;
        public static final int activity_duration = 2131820738;
        public static final int activity_medal = 2131820739;
        public static final int activity_template = 2131820740;
        public static final int activity_theme = 2131820741;
        public static final int activity_time = 2131820742;
        /**
         * The add_ entries run from add_agency (2131820743) to the field at 2131820749;
         * add_collection_informatio (2131820744), spelled as it stands, precedes
         * add_collection_method (2131820745) because 'i' is below 'm'. The blank line after
         * add_space_text_editing (2131820747) does not interrupt the numbering.
         */
        public static final int add_agency = 2131820743;
        public static final int add_collection_informatio = 2131820744;
        public static final int add_collection_method = 2131820745;
        public static final int add_payoneer_tip = 2131820746;
        public static final int add_space_text_editing = 2131820747;

        public static final int add_to_blacklist_message = 2131820748;
        public static final int add_usdt_tip = 2131820749;
        /**
         * admin (2131820750), admin_settings (2131820751) and admins (2131820752) show
         * prefix-first order and '_' ahead of 's'. Each is a separate id; the plural is not
         * derived from the singular.
         */
        public static final int admin = 2131820750;
        public static final int admin_settings = 2131820751;
        public static final int admins = 2131820752;
        /**
         * This long name (2131820753) precedes ag_agency (2131820754) because 'f' is below 'g';
         * ag_agency and ag_sdk_cbg_root (2131820755) precede again (2131820756) because '_' is
         * below 'a'.
         */
        public static final int after_entering_the_top_10_you_can_get_the_corresponding_ranking_reward_which_will_be_automatically_distributed_every_week = 2131820753;
        public static final int ag_agency = 2131820754;
        public static final int ag_sdk_cbg_root = 2131820755;
        /**
         * again is 2131820756 and the next field, agency, is 2131820791: no field in this class
         * holds any of the 34 values from 2131820757 to 2131820790. Code that steps from one id to
         * the next by adding one would leave the declared set here instead of reaching agency.
         */
        public static final int again = 2131820756;
        /**
         * agency (2131820791), agency1 (2131820792) and agency_agents_number (2131820793) show
         * that a digit sorts before the underscore: '1' is 49 and '_' is 95. The agency_ forms
         * then continue to agency_total_members at 2131820799.
         */
        public static final int agency = 2131820791;
        public static final int agency1 = 2131820792;
        public static final int agency_agents_number = 2131820793;
        public static final int agency_application = 2131820794;
        public static final int agency_customer_service = 2131820795;
        public static final int agency_data = 2131820796;
        public static final int agency_id = 2131820797;
        public static final int agency_total_income = 2131820798;
        public static final int agency_total_members = 2131820799;
        /**
         * agent_id (2131820800) follows the agency_ entries because 'c' is below 't' at the fifth
         * letter; agent_last_month (2131820801) and agent_this_month (2131820802) are ordered 'l'
         * before 't'.
         */
        public static final int agent_id = 2131820800;
        public static final int agent_last_month = 2131820801;
        public static final int agent_this_month = 2131820802;
        /**
         * agree (2131820803) is followed by agree_dialog_content, agree_dialog_title, agree_tips
         * and agree_to (2131820804 to 2131820807), and agreed (2131820808) comes last because '_'
         * is below 'd'.
         */
        public static final int agree = 2131820803;
        public static final int agree_dialog_content = 2131820804;
        public static final int agree_dialog_title = 2131820805;
        public static final int agree_tips = 2131820806;
        public static final int agree_to = 2131820807;
        public static final int agreed = 2131820808;
        /**
         * album (2131820809) and album_pictures (2131820810) precede all (2131820811); in the all_
         * forms, all_microphones_are_unlocked_successfully (2131820814) comes before
         * all_microphones_locked_successfully (2131820815) because 'a' is below 'l', and
         * allmicnext (2131820817) follows all_rewards (2131820816).
         */
        public static final int album = 2131820809;
        public static final int album_pictures = 2131820810;
        public static final int all = 2131820811;
        public static final int all_big = 2131820812;
        public static final int all_images = 2131820813;
        public static final int all_microphones_are_unlocked_successfully = 2131820814;
        public static final int all_microphones_locked_successfully = 2131820815;
        public static final int all_rewards = 2131820816;
        public static final int allmicnext = 2131820817;
        /**
         * amount (2131820818) and the anchor_ fields (2131820819 to 2131820822) precede and
         * (2131820823), which in turn precedes android_animations_lib_name (2131820824) and
         * androidx_startup (2131820825) because a name sorts before any longer name it prefixes.
         */
        public static final int amount = 2131820818;
        public static final int anchor_approval = 2131820819;
        public static final int anchor_level = 2131820820;
        public static final int anchor_policy = 2131820821;
        public static final int anchor_price_diamond_min = 2131820822;
        public static final int and = 2131820823;
        public static final int android_animations_lib_name = 2131820824;
        public static final int androidx_startup = 2131820825;
        /**
         * app_error (2131820826) and app_name (2131820827) precede appbar_scrolling_view_behavior
         * (2131820828) because '_' is below 'b'; application_has_been_submitted (2131820829)
         * follows since 'b' is below 'l'.
         */
        public static final int app_error = 2131820826;
        public static final int app_name = 2131820827;
        public static final int appbar_scrolling_view_behavior = 2131820828;
        public static final int application_has_been_submitted = 2131820829;
        public static final int application_record = 2131820830;
        public static final int application_time = 2131820831;
        public static final int apply_record_video_live = 2131820832;
        public static final int approval_status = 2131820833;
        /**
         * arabic (2131820834) precedes the are_ questions (2131820835 to 2131820837) because 'a'
         * is below 'e'; ask_me_for_this_gift (2131820838) and the following a-words then run to
         * at_least_two_people... at 2131820841.
         */
        public static final int arabic = 2131820834;
        public static final int are_you_boy_girl = 2131820835;
        public static final int are_you_rejecting_this_host_application = 2131820836;
        public static final int are_you_sure_to_consume = 2131820837;
        public static final int ask_me_for_this_gift = 2131820838;
        public static final int asking_for_gift_was_refused = 2131820839;
        public static final int at_least_four_characters = 2131820840;
        public static final int at_least_two_people_are_required_to_start_the_game_after_starting_others_cannot_join_the_game = 2131820841;
        /**
         * The avchat_ entries run from avchat_be_rejected (2131820842) to avchat_wait_answer
         * (2131820856). avchat_no_pick_up (2131820852) precedes avchat_no_pickup_call (2131820853)
         * because, after the shared "pick", '_' is below 'u'.
         */
        public static final int avchat_be_rejected = 2131820842;
        public static final int avchat_call = 2131820843;
        public static final int avchat_call_failed = 2131820844;
        public static final int avchat_cancel = 2131820845;
        public static final int avchat_connecting = 2131820846;
        public static final int avchat_has_reject = 2131820847;
        public static final int avchat_invite_call = 2131820848;
        public static final int avchat_is_busy_opposite = 2131820849;
        public static final int avchat_is_busy_self = 2131820850;
        public static final int avchat_network_unstable_notification = 2131820851;
        public static final int avchat_no_pick_up = 2131820852;
        public static final int avchat_no_pickup_call = 2131820853;
        public static final int avchat_notification = 2131820854;
        public static final int avchat_price_notify = 2131820855;
        public static final int avchat_wait_answer = 2131820856;
        public static final int average_connection_rate = 2131820857;
        public static final int average_connection_rate_line_feed_week = 2131820858;
        /**
         * back (2131820859), back_to_app (2131820860) and background (2131820861) show the
         * underscore sorting ahead of letters: "back_" comes before "backg".
         */
        public static final int back = 2131820859;
        public static final int back_to_app = 2131820860;
        public static final int background = 2131820861;
        public static final int background_settings = 2131820862;
        public static final int backpack = 2131820863;
        public static final int backpack_is_still_empty = 2131820864;
        /**
         * balance (2131820865) and blance (2131820898) are two fields with different spellings and
         * different values; blance sorts after the black-words and before block (2131820899)
         * because 'a' is below 'o'.
         */
        public static final int balance = 2131820865;
        public static final int banner_adapter_null_error = 2131820866;
        public static final int banner_adapter_use_error = 2131820867;
        /**
         * The basepopup_ fields run from basepopup_error_decorview (2131820868) to
         * basepopup_window_prepared (2131820876); basepopup_window_not_prepare (2131820875)
         * precedes that last one because 'n' is below 'p'.
         */
        public static final int basepopup_error_decorview = 2131820868;
        public static final int basepopup_error_destroyed = 2131820869;
        public static final int basepopup_error_non_act_context = 2131820870;
        public static final int basepopup_error_thread = 2131820871;
        public static final int basepopup_has_been_shown = 2131820872;
        public static final int basepopup_host = 2131820873;
        public static final int basepopup_shown_successful = 2131820874;
        public static final int basepopup_window_not_prepare = 2131820875;
        public static final int basepopup_window_prepared = 2131820876;
        public static final int basic_tools = 2131820877;
        /**
         * be_accepted (2131820878) precedes become_vip (2131820879) because '_' is below 'c'; bill
         * (2131820880) then heads the bill_ forms that run to bill_vip_reward (2131820889).
         */
        public static final int be_accepted = 2131820878;
        public static final int become_vip = 2131820879;
        public static final int bill = 2131820880;
        public static final int bill_all = 2131820881;
        public static final int bill_gift = 2131820882;
        public static final int bill_msg = 2131820883;
        public static final int bill_receive_gift = 2131820884;
        public static final int bill_recharge = 2131820885;
        public static final int bill_send_gift = 2131820886;
        public static final int bill_task = 2131820887;
        public static final int bill_video_call = 2131820888;
        public static final int bill_vip_reward = 2131820889;
        /**
         * bind (2131820890) precedes birthday (2131820891) because 'n' is below 'r';
         * birthday_country_selection_cannot_be_reset_please_make_sure_it (2131820892) comes before
         * birthday_mao (2131820893) because 'c' is below 'm'.
         */
        public static final int bind = 2131820890;
        public static final int birthday = 2131820891;
        public static final int birthday_country_selection_cannot_be_reset_please_make_sure_it = 2131820892;
        public static final int birthday_mao = 2131820893;
        /**
         * black_list (2131820894) and blacklist (2131820896) are different fields whose names
         * differ only by an underscore; black_list_send_tip (2131820895) sits between them because
         * '_' is below 'l', and blacklist_empty_text (2131820897) follows blacklist.
         */
        public static final int black_list = 2131820894;
        public static final int black_list_send_tip = 2131820895;
        public static final int blacklist = 2131820896;
        public static final int blacklist_empty_text = 2131820897;
        public static final int blance = 2131820898;
        public static final int block = 2131820899;
        public static final int blocked = 2131820900;
        /**
         * blue_least_one (2131820901) has a lookalike, red_least_one (2131822197), much further
         * down; each is placed by its own first letter, not next to the other.
         */
        public static final int blue_least_one = 2131820901;
        public static final int both = 2131820902;
        /**
         * bottom_sheet_behavior (2131820903) precedes bottomsheet_action_expand_halfway
         * (2131820904) because '_' is below 's'; only the underscore separates their stems.
         */
        public static final int bottom_sheet_behavior = 2131820903;
        public static final int bottomsheet_action_expand_halfway = 2131820904;
        /**
         * As word suffixes the six levels sort five, four, one, six, three, two, taking 2131820905
         * to 2131820910. Adding one to box_level_text_one (2131820907) gives box_level_text_six
         * (2131820908), so a level-to-id mapping has to list each field by name.
         */
        public static final int box_level_text_five = 2131820905;
        public static final int box_level_text_four = 2131820906;
        public static final int box_level_text_one = 2131820907;
        public static final int box_level_text_six = 2131820908;
        public static final int box_level_text_three = 2131820909;
        public static final int box_level_text_two = 2131820910;
        /**
         * boy (2131820911) and bracket_warm_tips_bracket (2131820912) precede the brvah_ entries,
         * in which brvah_load_complete (2131820913), brvah_load_end (2131820914) and
         * brvah_load_failed (2131820915) come before brvah_loading (2131820916) because '_' is
         * below 'i'.
         */
        public static final int boy = 2131820911;
        public static final int bracket_warm_tips_bracket = 2131820912;
        public static final int brvah_load_complete = 2131820913;
        public static final int brvah_load_end = 2131820914;
        public static final int brvah_load_failed = 2131820915;
        public static final int brvah_loading = 2131820916;
        public static final int bubble = 2131820917;
        /**
         * busy (2131820918) precedes busy_line (2131820919); buy (2131820920) follows since 's' is
         * below 'y', and by_signing_in_you_agree_to_the (2131820921) follows buy because 'u' is
         * below 'y' at the second letter.
         */
        public static final int busy = 2131820918;
        public static final int busy_line = 2131820919;
        public static final int buy = 2131820920;
        public static final int by_signing_in_you_agree_to_the = 2131820921;
        /**
         * cach_withdrawal (2131820922) precedes call (2131820923) because 'c' is below 'l'; call
         * heads call_duration through call_timeout (2131820924 to 2131820928). This call is not
         * Call (2131820567).
         */
        public static final int cach_withdrawal = 2131820922;
        public static final int call = 2131820923;
        public static final int call_duration = 2131820924;
        public static final int call_income = 2131820925;
        public static final int call_object = 2131820926;
        public static final int call_record = 2131820927;
        public static final int call_timeout = 2131820928;
        public static final int camera = 2131820929;
        /**
         * cancel (2131820930), cancel_wearing (2131820931), canceled (2131820932) and cancelled
         * (2131820933) are four ids. canceled and cancelled differ by one letter and sort 'e'
         * before 'l'; a comparison against one spelling will not match the other.
         */
        public static final int cancel = 2131820930;
        public static final int cancel_wearing = 2131820931;
        public static final int canceled = 2131820932;
        public static final int cancelled = 2131820933;
        public static final int cannot_open_camera_toast = 2131820934;
        public static final int cannot_select_picture_toast = 2131820935;
        /**
         * capture_video_size_in_kb (2131820936) and capture_video_size_in_mb (2131820937) differ
         * only in 'k' versus 'm', and that letter alone decides their order.
         */
        public static final int capture_video_size_in_kb = 2131820936;
        public static final int capture_video_size_in_mb = 2131820937;
        public static final int cashable_diamond_balance = 2131820938;
        /**
         * The character_counter_ fields take 2131820939 to 2131820941: content_description,
         * overflowed_content_description, pattern, in 'c', 'o', 'p' order.
         */
        public static final int character_counter_content_description = 2131820939;
        public static final int character_counter_overflowed_content_description = 2131820940;
        public static final int character_counter_pattern = 2131820941;
        public static final int charge_id = 2131820942;
        public static final int charge_name = 2131820943;
        public static final int charging_list = 2131820944;
        /**
         * charm (2131820945) precedes charm_list (2131820946) and charm_value (2131820947);
         * charm_value_details (2131820948) and charm_value_income (2131820949) follow their prefix
         * in 'd' before 'i' order.
         */
        public static final int charm = 2131820945;
        public static final int charm_list = 2131820946;
        public static final int charm_value = 2131820947;
        public static final int charm_value_details = 2131820948;
        public static final int charm_value_income = 2131820949;
        public static final int check_in = 2131820950;
        public static final int chinese_traditional = 2131820951;
        public static final int chip_text = 2131820952;
        /**
         * choose_all (2131820953) through choose_video_photo (2131820966) run unbroken;
         * choose_max_num (2131820955), choose_max_num_video (2131820956) and choose_min_num
         * (2131820957) show prefix-first order, and 'a' below 'i' puts max before min.
         */
        public static final int choose_all = 2131820953;
        public static final int choose_from_photo_album = 2131820954;
        public static final int choose_max_num = 2131820955;
        public static final int choose_max_num_video = 2131820956;
        public static final int choose_min_num = 2131820957;
        public static final int choose_one = 2131820958;
        public static final int choose_pk_personnel = 2131820959;
        public static final int choose_reminder = 2131820960;
        /**
         * The choose_video_ fields are ordered duration_max_tip (2131820961), duration_min_tip
         * (2131820962), file_format_invalid (2131820963), file_size_too_large (2131820964),
         * file_size_too_long (2131820965): 'a' is below 'o' in large versus long.
         */
        public static final int choose_video_duration_max_tip = 2131820961;
        public static final int choose_video_duration_min_tip = 2131820962;
        public static final int choose_video_file_format_invalid = 2131820963;
        public static final int choose_video_file_size_too_large = 2131820964;
        public static final int choose_video_file_size_too_long = 2131820965;
        public static final int choose_video_photo = 2131820966;
        public static final int circle_comment = 2131820967;
        public static final int classic = 2131820968;
        public static final int clean_screen = 2131820969;
        /**
         * The clear_ entries run from clear_all_conversations_sure (2131820970) to
         * clear_the_screen (2131820975); cleared_charisma_successfully (2131820976) follows them
         * because '_' is below 'e'.
         */
        public static final int clear_all_conversations_sure = 2131820970;
        public static final int clear_cache = 2131820971;
        public static final int clear_empty = 2131820972;
        public static final int clear_msg = 2131820973;
        public static final int clear_text_end_icon_content_description = 2131820974;
        public static final int clear_the_screen = 2131820975;
        public static final int cleared_charisma_successfully = 2131820976;
        public static final int click_to_refresh = 2131820977;
        public static final int click_to_start = 2131820978;
        /**
         * A single int field (2131820979) despite its length; the identifier must be copied
         * character for character, including its segments as they stand, for a reference to
         * compile.
         */
        public static final int clicking_the_corresponding_card_will_copy_their_account_for_you_a_whatsapp_at_the_same_time_all_dealers_displayed_here_have_been_verifhedyou_should_get_diam_any_of_them_only_lf_you_get_diamonds_from_someone_else_and_mee = 2131820979;
        public static final int close_do_not_disturb_call = 2131820980;
        public static final int close_do_not_disturb_msg = 2131820981;
        public static final int close_entry = 2131820982;
        public static final int close_gift_effects = 2131820983;
        /**
         * code (2131820984), coins (2131820985), coins1doller (2131820986) and coins_balance
         * (2131820987) show a digit sorting before the underscore: '1' (49) is below '_' (95).
         * coins_div, coins_one_min and collection_information follow at 2131820989 to 2131820991.
         */
        public static final int code = 2131820984;
        public static final int coins = 2131820985;
        public static final int coins1doller = 2131820986;
        public static final int coins_balance = 2131820987;
        public static final int coins_can_be_obtained = 2131820988;
        public static final int coins_div = 2131820989;
        public static final int coins_one_min = 2131820990;
        public static final int collection_information = 2131820991;
        /**
         * colose_mic is 2131820992 and the next field holds 2131820994; 2131820993 belongs to no
         * field in this class, so a loop over consecutive values from this point would reach a
         * value with no name here.
         */
        public static final int colose_mic = 2131820992;
        public static final int com_facebook_device_auth_instructions = 2131820994;
        public static final int com_facebook_image_download_unknown_error = 2131820995;
        public static final int com_facebook_internet_permission_error_message = 2131820996;
        public static final int com_facebook_internet_permission_error_title = 2131820997;
        public static final int com_facebook_like_button_liked = 2131820998;
        public static final int com_facebook_like_button_not_liked = 2131820999;
        public static final int com_facebook_loading = 2131821000;
        public static final int com_facebook_loginview_cancel_action = 2131821001;
        public static final int com_facebook_loginview_log_in_button = 2131821002;
        public static final int com_facebook_loginview_log_in_button_continue = 2131821003;
        public static final int com_facebook_loginview_log_in_button_long = 2131821004;
        public static final int com_facebook_loginview_log_out_action = 2131821005;
        public static final int com_facebook_loginview_log_out_button = 2131821006;
        public static final int com_facebook_loginview_logged_in_as = 2131821007;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131821008;
        public static final int com_facebook_send_button_text = 2131821009;
        public static final int com_facebook_share_button_text = 2131821010;
        public static final int com_facebook_smart_device_instructions = 2131821011;
        public static final int com_facebook_smart_device_instructions_or = 2131821012;
        public static final int com_facebook_smart_login_confirmation_cancel = 2131821013;
        public static final int com_facebook_smart_login_confirmation_continue_as = 2131821014;
        public static final int com_facebook_smart_login_confirmation_title = 2131821015;
        public static final int com_facebook_tooltip_default = 2131821016;
        /**
         * come_and_play_with_me_now_download (2131821017) precedes coming_soon (2131821018)
         * because '_' is below 'i', and comments_mao (2131821019) follows because 'i' is below
         * 'm'.
         */
        public static final int come_and_play_with_me_now_download = 2131821017;
        public static final int coming_soon = 2131821018;
        public static final int comments_mao = 2131821019;
        public static final int common_google_play_services_enable_button = 2131821020;
        public static final int common_google_play_services_enable_text = 2131821021;
        public static final int common_google_play_services_enable_title = 2131821022;
        public static final int common_google_play_services_install_button = 2131821023;
        public static final int common_google_play_services_install_text = 2131821024;
        public static final int common_google_play_services_install_title = 2131821025;
        public static final int common_google_play_services_notification_channel_name = 2131821026;
        public static final int common_google_play_services_notification_ticker = 2131821027;
        public static final int common_google_play_services_unknown_issue = 2131821028;
        public static final int common_google_play_services_unsupported_text = 2131821029;
        public static final int common_google_play_services_update_button = 2131821030;
        public static final int common_google_play_services_update_text = 2131821031;
        public static final int common_google_play_services_update_title = 2131821032;
        public static final int common_google_play_services_updating_text = 2131821033;
        public static final int common_google_play_services_wear_update_text = 2131821034;
        /**
         * common_open_on_phone (2131821035) sits after the common_g entries and before
         * common_signin_button_text (2131821036) because 'o' lies between 'g' and 's';
         * common_signin_button_text_long (2131821037) follows its prefix.
         */
        public static final int common_open_on_phone = 2131821035;
        public static final int common_signin_button_text = 2131821036;
        public static final int common_signin_button_text_long = 2131821037;
        /**
         * complete_material (2131821038) precedes completed (2131821039) because '_' is below 'd',
         * and complex_button_template_trigger_message (2131821040) follows because 't' is below
         * 'x'.
         */
        public static final int complete_material = 2131821038;
        public static final int completed = 2131821039;
        public static final int complex_button_template_trigger_message = 2131821040;
        public static final int concerned = 2131821041;
        /**
         * confirm (2131821042) and confirm_props_information (2131821043) precede congratulation
         * (2131821044) and congratulations (2131821045), which differ from Congratulations
         * (2131820570) in case.
         */
        public static final int confirm = 2131821042;
        public static final int confirm_props_information = 2131821043;
        public static final int congratulation = 2131821044;
        public static final int congratulations = 2131821045;
        /**
         * connect_vedio_device_fail (2131821046), spelled as it stands, precedes connection
         * (2131821047) because '_' is below 'i'; connection_rate (2131821048) then follows its
         * prefix.
         */
        public static final int connect_vedio_device_fail = 2131821046;
        public static final int connection = 2131821047;
        public static final int connection_rate = 2131821048;
        public static final int constellation = 2131821049;
        public static final int consumption = 2131821050;
        public static final int contribution = 2131821051;
        public static final int contribution_value = 2131821052;
        public static final int conversation_time = 2131821053;
        public static final int converting = 2131821054;
        /**
         * copy (2131821055), copy_has_blank (2131821056), copy_succeeded (2131821057) and
         * copy_success (2131821058): the last two share the stem "succe" and sort 'e' before 's',
         * so choosing between them means choosing between two distinct ids.
         */
        public static final int copy = 2131821055;
        public static final int copy_has_blank = 2131821056;
        public static final int copy_succeeded = 2131821057;
        public static final int copy_success = 2131821058;
        public static final int count = 2131821059;
        public static final int count_down_mao = 2131821060;
        /**
         * count_make_money_one, three and two take 2131821061, 2131821062 and 2131821063, in word
         * order rather than counting order.
         */
        public static final int count_make_money_one = 2131821061;
        public static final int count_make_money_three = 2131821062;
        public static final int count_make_money_two = 2131821063;
        /**
         * country (2131821064) precedes country_ID (2131821065), which precedes
         * country_agency_system (2131821066) because uppercase 'I' is below lowercase 'a'; the mao
         * and region forms follow up to country_region_mao (2131821069).
         */
        public static final int country = 2131821064;
        public static final int country_ID = 2131821065;
        public static final int country_agency_system = 2131821066;
        public static final int country_mao = 2131821067;
        public static final int country_region = 2131821068;
        public static final int country_region_mao = 2131821069;
        /**
         * couple (2131821070) precedes cp (2131821071) because 'o' is below 'p'; the cp_ forms run
         * from cp_nlist (2131821072) to cp_token_only_1 (2131821076).
         */
        public static final int couple = 2131821070;
        public static final int cp = 2131821071;
        public static final int cp_nlist = 2131821072;
        public static final int cp_pairing_rules = 2131821073;
        public static final int cp_rules = 2131821074;
        public static final int cp_square = 2131821075;
        public static final int cp_token_only_1 = 2131821076;
        /**
         * create (2131821077), create_time (2131821078) and create_voice_room (2131821079) precede
         * creation_time_mao (2131821080) because, after the shared "creat", 'e' is below 'i'.
         */
        public static final int create = 2131821077;
        public static final int create_time = 2131821078;
        public static final int create_voice_room = 2131821079;
        public static final int creation_time_mao = 2131821080;
        public static final int crop_failed_toast = 2131821081;
        public static final int crystal_balance_insufficient = 2131821082;
        public static final int crystal_records = 2131821083;
        /**
         * cumulative (2131821084) heads its forms, with cumulative_number_of_invitations
         * (2131821085) directly before its _mao form (2131821086); cumulative_rewards (2131821089)
         * closes them.
         */
        public static final int cumulative = 2131821084;
        public static final int cumulative_number_of_invitations = 2131821085;
        public static final int cumulative_number_of_invitations_mao = 2131821086;
        public static final int cumulative_online_time = 2131821087;
        public static final int cumulative_output_reward_mao = 2131821088;
        public static final int cumulative_rewards = 2131821089;
        /**
         * current_convertible_value_amount (2131821090) through current_score (2131821097) run
         * unbroken; current_level (2131821092) precedes current_level_left_right (2131821093).
         */
        public static final int current_convertible_value_amount = 2131821090;
        public static final int current_growth_value = 2131821091;
        public static final int current_level = 2131821092;
        public static final int current_level_left_right = 2131821093;
        public static final int current_points = 2131821094;
        public static final int current_rating_is = 2131821095;
        public static final int current_room_transaction = 2131821096;
        public static final int current_score = 2131821097;
        public static final int custom_quantity_not_less_than = 2131821098;
        public static final int customer_service = 2131821099;
        /**
         * daily (2131821100) heads daily_check_in through daily_tasks (2131821101 to 2131821104);
         * daily_time_scope (2131821105) and daily_time_scopre_2 (2131821106) are separate fields
         * whose names, as they stand, share the stem daily_time_scop and then diverge.
         */
        public static final int daily = 2131821100;
        public static final int daily_check_in = 2131821101;
        public static final int daily_hot = 2131821102;
        public static final int daily_output_reward_coins = 2131821103;
        public static final int daily_tasks = 2131821104;
        public static final int daily_time_scope = 2131821105;
        public static final int daily_time_scopre_2 = 2131821106;
        public static final int data_details = 2131821107;
        public static final int date_of_birth = 2131821108;
        public static final int day = 2131821109;
        public static final int days = 2131821110;
        /**
         * The db_payout_ fields take 2131821111 to 2131821114 for four, one, three and two;
         * db_withdraw_tip (2131821115) follows because 'p' is below 'w'.
         */
        public static final int db_payout_four = 2131821111;
        public static final int db_payout_one = 2131821112;
        public static final int db_payout_three = 2131821113;
        public static final int db_payout_two = 2131821114;
        public static final int db_withdraw_tip = 2131821115;
        /**
         * deduction_failed is 2131821116 and the next field, delete, is 2131821118; 2131821117 is
         * held by no field in this class.
         */
        public static final int deduction_failed = 2131821116;
        /**
         * delete (2131821118) precedes its forms delete_full_salary_paid through delete_tip
         * (2131821119 to 2131821122), ordered by the letter after the underscore: f, g, h, t.
         */
        public static final int delete = 2131821118;
        public static final int delete_full_salary_paid = 2131821119;
        public static final int delete_guild_agent = 2131821120;
        public static final int delete_has_blank = 2131821121;
        public static final int delete_tip = 2131821122;
        public static final int describe_the_purpose_form_type_etc_of_the_activity = 2131821123;
        public static final int detail = 2131821124;
        public static final int detailed_description = 2131821125;
        public static final int details = 2131821126;
        /**
         * The diamond fields show prefix-first order: diamond_amount_left_mao_right (2131821127)
         * and diamond_recycling_record (2131821128) precede diamonds (2131821129) because '_' is
         * below 's', and diamonds_to_become (2131821132) precedes diamonds_to_continue_to_become_a
         * (2131821133) because 'b' is below 'c'.
         */
        public static final int diamond_amount_left_mao_right = 2131821127;
        public static final int diamond_recycling_record = 2131821128;
        public static final int diamonds = 2131821129;
        public static final int diamonds_balance = 2131821130;
        public static final int diamonds_per = 2131821131;
        public static final int diamonds_to_become = 2131821132;
        public static final int diamonds_to_continue_to_become_a = 2131821133;
        public static final int did_you_apply_through_this_host = 2131821134;
        /**
         * dimonds_quantity (2131821135), spelled as it stands, sorts after
         * did_you_apply_through_this_host (2131821134) because 'd' is below 'm', far from the
         * diamonds fields it resembles.
         */
        public static final int dimonds_quantity = 2131821135;
        public static final int direct_push = 2131821136;
        public static final int discover = 2131821137;
        public static final int distance_to_upgrade = 2131821138;
        /**
         * do_not_disturb_call, do_not_disturb_message and do_not_prompt (2131821139 to 2131821141)
         * precede the do_you_ questions (2131821142 to 2131821145) because 'n' is below 'y'.
         */
        public static final int do_not_disturb_call = 2131821139;
        public static final int do_not_disturb_message = 2131821140;
        public static final int do_not_prompt = 2131821141;
        public static final int do_you_want_to_apply_to_join_the_current_agency = 2131821142;
        public static final int do_you_want_to_clear_the_charm_value_of_the_current_user_bit = 2131821143;
        public static final int do_you_want_to_unfollow = 2131821144;
        public static final int do_you_want_unbind_current_account = 2131821145;
        /**
         * download (2131821146) and its forms up to download_video_fail (2131821151) precede
         * downloading (2131821152) because '_' is below 'i'; download_downloading (2131821147) and
         * downloading are separate ids.
         */
        public static final int download = 2131821146;
        public static final int download_downloading = 2131821147;
        public static final int download_picture_fail = 2131821148;
        public static final int download_progress_description = 2131821149;
        public static final int download_video = 2131821150;
        public static final int download_video_fail = 2131821151;
        public static final int downloading = 2131821152;
        public static final int draw = 2131821153;
        public static final int dream_id_big = 2131821154;
        public static final int dream_tree = 2131821155;
        public static final int dreamchat_reserves_the_right_to_interpret_this_activity = 2131821156;
        public static final int duke = 2131821157;
        public static final int duration = 2131821158;
        public static final int duration_not_empty = 2131821159;
        /**
         * One int field (2131821160), referenced only by its full identifier; its length has no
         * bearing on its value, which directly follows duration_not_empty (2131821159).
         */
        public static final int during_the_task_time_if_all_the_above_tasks_are_not_completed_the_platform_will_automatically_block_your_account_and_clear_the_amount_of_gold_coins_a_novice_anchor_needs_to_complete_at_least_one_task_delay_the_evaluation_and_maintain_the_current_level_until_the_task_is_completed = 2131821160;
        public static final int e_mail_login = 2131821161;
        public static final int each_time_you_smash_an_egg_you_can_get_the_following_random_rewards = 2131821162;
        public static final int earl = 2131821163;
        /**
         * edit_Profile (2131821164) has a capital P, so edit_profile would not compile against
         * this class; it precedes the ef_ fields because 'd' is below 'f'.
         */
        public static final int edit_Profile = 2131821164;
        /**
         * The ef_ fields run from ef_camera (2131821165) to ef_title_select_image (2131821183).
         * ef_ltitle_permission_denied (2131821173), spelled as it stands, sorts under 'l' between
         * ef_gif (2131821172) and ef_msg_empty_images (2131821174), not beside ef_title_folder
         * (2131821182).
         */
        public static final int ef_camera = 2131821165;
        public static final int ef_content_desc_folder = 2131821166;
        public static final int ef_content_desc_image = 2131821167;
        public static final int ef_done = 2131821168;
        public static final int ef_error_create_image_file = 2131821169;
        public static final int ef_error_no_camera = 2131821170;
        public static final int ef_error_null_cursor = 2131821171;
        public static final int ef_gif = 2131821172;
        public static final int ef_ltitle_permission_denied = 2131821173;
        public static final int ef_msg_empty_images = 2131821174;
        public static final int ef_msg_limit_images = 2131821175;
        public static final int ef_msg_no_camera_permission = 2131821176;
        public static final int ef_msg_no_write_external_permission = 2131821177;
        public static final int ef_ok = 2131821178;
        public static final int ef_permission_write_external_rationale = 2131821179;
        public static final int ef_selected = 2131821180;
        public static final int ef_selected_with_limit = 2131821181;
        public static final int ef_title_folder = 2131821182;
        public static final int ef_title_select_image = 2131821183;
        /**
         * email (2131821184) heads email_account through email_login (2131821185 to 2131821188);
         * e_mail_login (2131821161) is a separate, earlier field because '_' is below 'd'.
         * emperor, empty and empty's forms follow up to empty_no_data (2131821192).
         */
        public static final int email = 2131821184;
        public static final int email_account = 2131821185;
        public static final int email_empty = 2131821186;
        public static final int email_error = 2131821187;
        public static final int email_login = 2131821188;
        public static final int emperor = 2131821189;
        public static final int empty = 2131821190;
        public static final int empty_all = 2131821191;
        public static final int empty_no_data = 2131821192;
        public static final int enable_charm_value = 2131821193;
        public static final int end_call = 2131821194;
        public static final int end_the_call = 2131821195;
        /**
         * end_time_must_greater_than_start_time (2131821196) and starttime_bigger_endtime_no
         * (2131822429) have no numeric link; each is placed by its own spelling.
         */
        public static final int end_time_must_greater_than_start_time = 2131821196;
        public static final int english = 2131821197;
        /**
         * enter (2131821198) heads the enter_ forms up to enter_the_number_of_exchanges
         * (2131821211), and enters_the_room (2131821212) follows them because '_' is below 's';
         * entry (2131821213) comes next since 'e' is below 'r'.
         */
        public static final int enter = 2131821198;
        public static final int enter_a_username = 2131821199;
        public static final int enter_account_id = 2131821200;
        public static final int enter_agency_id = 2131821201;
        public static final int enter_email_address = 2131821202;
        public static final int enter_invitation_code = 2131821203;
        public static final int enter_new_password = 2131821204;
        public static final int enter_password = 2131821205;
        public static final int enter_password_again = 2131821206;
        public static final int enter_recharger_quantity = 2131821207;
        public static final int enter_the_code = 2131821208;
        public static final int enter_the_id = 2131821209;
        public static final int enter_the_mall = 2131821210;
        public static final int enter_the_number_of_exchanges = 2131821211;
        public static final int enters_the_room = 2131821212;
        public static final int entry = 2131821213;
        public static final int equipment_abnormal = 2131821214;
        public static final int error_icon_content_description = 2131821215;
        public static final int estimated_income = 2131821216;
        public static final int event_time = 2131821217;
        public static final int every_minute = 2131821218;
        public static final int every_time_users_max_5 = 2131821219;
        /**
         * exchange (2131821220), exchange_coins (2131821221) and exchange_coint (2131821222)
         * differ only in their last letter, 's' before 't'; the exchange_ forms continue to
         * exchange_succeeded (2131821229).
         */
        public static final int exchange = 2131821220;
        public static final int exchange_coins = 2131821221;
        public static final int exchange_coint = 2131821222;
        public static final int exchange_diamonds = 2131821223;
        public static final int exchange_glamour_value = 2131821224;
        public static final int exchange_minimum_crystals = 2131821225;
        public static final int exchange_official_withdraw = 2131821226;
        public static final int exchange_recharge_by_salary = 2131821227;
        public static final int exchange_recharge_with_agent = 2131821228;
        public static final int exchange_succeeded = 2131821229;
        public static final int exclusive = 2131821230;
        public static final int exit = 2131821231;
        public static final int exiting_the_room = 2131821232;
        /**
         * The exo_controls_ fields take 2131821233 to 2131821244, the exo_download_ fields
         * 2131821245 to 2131821253, exo_item_list 2131821254 and the exo_track_ fields 2131821255
         * to 2131821267. Among the track entries, exo_track_surround (2131821264) precedes its
         * _5_point_1 and _7_point_1 forms (2131821265, 2131821266), which follow digit order.
         */
        public static final int exo_controls_fastforward_description = 2131821233;
        public static final int exo_controls_fullscreen_description = 2131821234;
        public static final int exo_controls_next_description = 2131821235;
        public static final int exo_controls_pause_description = 2131821236;
        public static final int exo_controls_play_description = 2131821237;
        public static final int exo_controls_previous_description = 2131821238;
        public static final int exo_controls_repeat_all_description = 2131821239;
        public static final int exo_controls_repeat_off_description = 2131821240;
        public static final int exo_controls_repeat_one_description = 2131821241;
        public static final int exo_controls_rewind_description = 2131821242;
        public static final int exo_controls_shuffle_description = 2131821243;
        public static final int exo_controls_stop_description = 2131821244;
        public static final int exo_download_completed = 2131821245;
        public static final int exo_download_description = 2131821246;
        public static final int exo_download_downloading = 2131821247;
        public static final int exo_download_failed = 2131821248;
        public static final int exo_download_notification_channel_name = 2131821249;
        public static final int exo_download_paused = 2131821250;
        public static final int exo_download_paused_for_network = 2131821251;
        public static final int exo_download_paused_for_wifi = 2131821252;
        public static final int exo_download_removing = 2131821253;
        public static final int exo_item_list = 2131821254;
        public static final int exo_track_bitrate = 2131821255;
        public static final int exo_track_mono = 2131821256;
        public static final int exo_track_resolution = 2131821257;
        public static final int exo_track_selection_auto = 2131821258;
        public static final int exo_track_selection_none = 2131821259;
        public static final int exo_track_selection_title_audio = 2131821260;
        public static final int exo_track_selection_title_text = 2131821261;
        public static final int exo_track_selection_title_video = 2131821262;
        public static final int exo_track_stereo = 2131821263;
        public static final int exo_track_surround = 2131821264;
        public static final int exo_track_surround_5_point_1 = 2131821265;
        public static final int exo_track_surround_7_point_1 = 2131821266;
        public static final int exo_track_unknown = 2131821267;
        /**
         * exp (2131821268) precedes experience (2131821269), which precedes expiration_date
         * (2131821270) because 'e' is below 'i'; expired (2131821271) follows expiration_date
         * because 'a' is below 'e'.
         */
        public static final int exp = 2131821268;
        public static final int experience = 2131821269;
        public static final int expiration_date = 2131821270;
        public static final int expired = 2131821271;
        public static final int exposed_dropdown_menu_content_description = 2131821272;
        public static final int fab_transformation_scrim_behavior = 2131821273;
        public static final int fab_transformation_sheet_behavior = 2131821274;
        public static final int facebook = 2131821275;
        public static final int facebook_app_id = 2131821276;
        public static final int facebook_client_token = 2131821277;
        /**
         * failed (2131821278) heads failed_collect through failed_to_unlock_all_microphones
         * (2131821279 to 2131821287); failed_enter_chat_room (2131821280) and
         * failed_to_enter_the_room (2131821283) are distinct ids despite their similar names.
         */
        public static final int failed = 2131821278;
        public static final int failed_collect = 2131821279;
        public static final int failed_enter_chat_room = 2131821280;
        public static final int failed_enter_chat_yx = 2131821281;
        public static final int failed_gift = 2131821282;
        public static final int failed_to_enter_the_room = 2131821283;
        public static final int failed_to_get_the_tab = 2131821284;
        public static final int failed_to_lock_all_microphones = 2131821285;
        public static final int failed_to_send_message = 2131821286;
        public static final int failed_to_unlock_all_microphones = 2131821287;
        /**
         * The family_ fields form one unbroken run from family_agent_salary (2131821288) to
         * family_view_members (2131821345). family_patriarch (2131821326), family_patriarch_id
         * (2131821327) and family_patriarchs (2131821328) again show '_' sorting ahead of 's'.
         */
        public static final int family_agent_salary = 2131821288;
        public static final int family_apply = 2131821289;
        public static final int family_avatar = 2131821290;
        public static final int family_bd_salary = 2131821291;
        public static final int family_contact_whatsapp = 2131821292;
        public static final int family_create = 2131821293;
        public static final int family_create_tip = 2131821294;
        public static final int family_day_reward = 2131821295;
        public static final int family_diamond_distribution = 2131821296;
        public static final int family_disband = 2131821297;
        public static final int family_disband_tip = 2131821298;
        public static final int family_exit = 2131821299;
        public static final int family_exit_tip = 2131821300;
        public static final int family_experience = 2131821301;
        public static final int family_fill_in_contact_information = 2131821302;
        public static final int family_fill_out_the_family_name = 2131821303;
        public static final int family_fill_out_the_family_notice = 2131821304;
        public static final int family_go_tip = 2131821305;
        public static final int family_head_tip = 2131821306;
        public static final int family_homeowner = 2131821307;
        public static final int family_host_day_reward = 2131821308;
        public static final int family_host_salary = 2131821309;
        public static final int family_hours = 2131821310;
        public static final int family_id = 2131821311;
        public static final int family_id_name = 2131821312;
        public static final int family_level = 2131821313;
        public static final int family_members = 2131821314;
        public static final int family_my = 2131821315;
        public static final int family_my_data = 2131821316;
        public static final int family_name = 2131821317;
        public static final int family_new = 2131821318;
        public static final int family_new_agency = 2131821319;
        public static final int family_new_host = 2131821320;
        public static final int family_next_experience = 2131821321;
        public static final int family_no_members_delete = 2131821322;
        public static final int family_notice = 2131821323;
        public static final int family_notices = 2131821324;
        public static final int family_number_people = 2131821325;
        public static final int family_patriarch = 2131821326;
        public static final int family_patriarch_id = 2131821327;
        public static final int family_patriarchs = 2131821328;
        public static final int family_pay_and_exit = 2131821329;
        public static final int family_pay_to_create = 2131821330;
        public static final int family_please_enter_family_name = 2131821331;
        public static final int family_recharge_tip = 2131821332;
        public static final int family_recommend = 2131821333;
        public static final int family_room = 2131821334;
        public static final int family_settlement_record = 2131821335;
        public static final int family_star = 2131821336;
        public static final int family_target = 2131821337;
        public static final int family_target_host = 2131821338;
        public static final int family_total_agency_number = 2131821339;
        public static final int family_total_agent_salary = 2131821340;
        public static final int family_total_bd_salary = 2131821341;
        public static final int family_total_day_reward = 2131821342;
        public static final int family_total_host_number = 2131821343;
        public static final int family_total_host_salary = 2131821344;
        public static final int family_view_members = 2131821345;
        /**
         * fans (2131821346) and the field at 2131821347 precede feedBack_list (2131821348), whose
         * capital B puts it ahead of feedback (2131821349); the two names are distinct fields.
         */
        public static final int fans = 2131821346;
        public static final int fcm_fallback_notification_channel_label = 2131821347;
        public static final int feedBack_list = 2131821348;
        public static final int feedback = 2131821349;
        public static final int feedback_content = 2131821350;
        /**
         * feedback_email (2131821351) precedes feedback_email1 (2131821352) because a name sorts
         * before a longer one it prefixes; the remaining feedback_ forms continue to feedback_type
         * (2131821359).
         */
        public static final int feedback_email = 2131821351;
        public static final int feedback_email1 = 2131821352;
        public static final int feedback_no_reply = 2131821353;
        public static final int feedback_platform_response = 2131821354;
        public static final int feedback_replied = 2131821355;
        public static final int feedback_screenshot = 2131821356;
        public static final int feedback_text = 2131821357;
        public static final int feedback_time = 2131821358;
        public static final int feedback_type = 2131821359;
        public static final int file_does_not_exist = 2131821360;
        public static final int file_size = 2131821361;
        public static final int fill_info_first = 2131821362;
        public static final int fill_out_your_friend_invitation = 2131821363;
        public static final int final_withdrawal_amount = 2131821364;
        public static final int finish = 2131821365;
        public static final int five_minutes = 2131821366;
        public static final int flag = 2131821367;
        public static final int flow_details = 2131821368;
        public static final int flowing_value_details = 2131821369;
        public static final int folder_image_count = 2131821370;
        /**
         * follow (2131821371) through follows (2131821376): followind (2131821374), spelled as it
         * stands, precedes following (2131821375) because 'd' is below 'g', so these neighbouring
         * ids differ in one letter of the name.
         */
        public static final int follow = 2131821371;
        public static final int followed = 2131821372;
        public static final int followers = 2131821373;
        public static final int followind = 2131821374;
        public static final int following = 2131821375;
        public static final int follows = 2131821376;
        public static final int forbidden_list = 2131821377;
        public static final int forever = 2131821378;
        /**
         * forget_password (2131821379) and forget_password_text (2131821380) precede
         * forget_the_password (2131821381) because 'p' is below 't'.
         */
        public static final int forget_password = 2131821379;
        public static final int forget_password_text = 2131821380;
        public static final int forget_the_password = 2131821381;
        public static final int free = 2131821382;
        public static final int free_coins = 2131821383;
        public static final int friday = 2131821384;
        public static final int friend_token_only_1 = 2131821385;
        public static final int friends = 2131821386;
        public static final int frozen_account_mao_right = 2131821387;
        public static final int fun_game = 2131821388;
        /**
         * gallery_invalid (2131821389) precedes game_activity_rule_1 to game_activity_rule_3,
         * which hold 2131821390 to 2131821392, that is 2131821389 plus the digit;
         * game_activity_tip (2131821393) follows.
         */
        public static final int gallery_invalid = 2131821389;
        public static final int game_activity_rule_1 = 2131821390;
        public static final int game_activity_rule_2 = 2131821391;
        public static final int game_activity_rule_3 = 2131821392;
        public static final int game_activity_tip = 2131821393;
        public static final int game_progress = 2131821394;
        /**
         * game_unfortunately is 2131821395 and gemstones, after a blank line, is 2131821397;
         * 2131821396 is held by no field in this class.
         */
        public static final int game_unfortunately = 2131821395;

        public static final int gemstones = 2131821397;

        /**
         * gender (2131821398), gender_mao (2131821399) and gender_preference (2131821400) show
         * prefix-first order; the get_ fields start right after at 2131821401.
         */
        public static final int gender = 2131821398;
        public static final int gender_mao = 2131821399;
        public static final int gender_preference = 2131821400;
        public static final int get = 2131821401;
        public static final int get_coins = 2131821402;
        public static final int get_diamond = 2131821403;
        public static final int get_more_diamonds_and_start_chatting = 2131821404;
        public static final int get_reward_success_right = 2131821405;
        /**
         * gift (2131821406) and its forms up to gift_show (2131821413) precede
         * gifts_games_notification (2131821414) because '_' is below 's'.
         */
        public static final int gift = 2131821406;
        public static final int gift_flowing_today = 2131821407;
        public static final int gift_giving_list = 2131821408;
        public static final int gift_income = 2131821409;
        public static final int gift_name = 2131821410;
        public static final int gift_received = 2131821411;
        public static final int gift_receiving_list = 2131821412;
        public static final int gift_show = 2131821413;
        public static final int gifts_games_notification = 2131821414;
        public static final int girl = 2131821415;
        public static final int give_a_comment = 2131821416;
        public static final int give_to_mao = 2131821417;
        public static final int give_yourself_name = 2131821418;
        public static final int giver = 2131821419;
        /**
         * gmv7 (2131821420) precedes gmvt (2131821421) because '7' (55) is below 't' (116); the
         * names differ in that last character only.
         */
        public static final int gmv7 = 2131821420;
        public static final int gmvt = 2131821421;
        /**
         * go (2131821422) precedes go_to_mall (2131821423), go_to_mall1 (2131821424) and
         * go_to_view_order (2131821425); going_online_hint (2131821426) comes after them since '_'
         * is below 'i'.
         */
        public static final int go = 2131821422;
        public static final int go_to_mall = 2131821423;
        public static final int go_to_mall1 = 2131821424;
        public static final int go_to_view_order = 2131821425;
        public static final int going_online_hint = 2131821426;
        public static final int gold_coins_will_be_deducted_for_participating_in_the_game_and_the_winner_will_receive_90_of_the_total_bet = 2131821427;
        public static final int gold_details = 2131821428;
        /**
         * goldnum_error holds 2131821429, the next field holds 2131821433, and greedy_today_round
         * after it holds 2131821435; no field here takes 2131821430 to 2131821432 or 2131821434.
         */
        public static final int goldnum_error = 2131821429;
        public static final int google_pay_unavailable = 2131821433;

        public static final int greedy_today_round = 2131821435;
        public static final int greeting = 2131821436;
        public static final int growth_value = 2131821437;
        /**
         * guild_data_system (2131821438) through guild_members (2131821442); guild_member
         * (2131821441) precedes guild_members by prefix-first order, and both are separate ids.
         */
        public static final int guild_data_system = 2131821438;
        public static final int guild_id_does_not_exist = 2131821439;
        public static final int guild_id_mao = 2131821440;
        public static final int guild_member = 2131821441;
        public static final int guild_members = 2131821442;
        public static final int harassment_or_repulsive_language = 2131821443;
        public static final int has_been_banned = 2131821444;
        public static final int headwear = 2131821445;
        public static final int hello_i_am_the_official_customer_service = 2131821446;
        public static final int hi_i_m_using_dreamchat_my_id_is = 2131821447;
        /**
         * hide_bottom_view_on_scroll_behavior (2131821448) precedes the hms_ fields (2131821449 to
         * 2131821454) because 'i' is below 'm'.
         */
        public static final int hide_bottom_view_on_scroll_behavior = 2131821448;
        public static final int hms_apk_not_installed_hints = 2131821449;
        public static final int hms_bindfaildlg_message = 2131821450;
        public static final int hms_bindfaildlg_title = 2131821451;
        public static final int hms_confirm = 2131821452;
        public static final int hms_is_spoof = 2131821453;
        public static final int hms_spoof_hints = 2131821454;
        /**
         * home_activity_list (2131821455) through home_tab_popular (2131821466) run unbroken, with
         * the home_me_ forms at 2131821457 to 2131821460; homeowner_switched_mic (2131821467)
         * follows all home_ fields because '_' is below 'o'.
         */
        public static final int home_activity_list = 2131821455;
        public static final int home_cp_list = 2131821456;
        public static final int home_me_aristocracy = 2131821457;
        public static final int home_me_dmd = 2131821458;
        public static final int home_me_gold = 2131821459;
        public static final int home_me_my_profile = 2131821460;
        public static final int home_popular = 2131821461;
        public static final int home_ranking_list = 2131821462;
        public static final int home_recommend = 2131821463;
        public static final int home_tab_discover = 2131821464;
        public static final int home_tab_following = 2131821465;
        public static final int home_tab_popular = 2131821466;
        public static final int homeowner_switched_mic = 2131821467;
        public static final int honor = 2131821468;
        public static final int hope_to_form_a_cp_relationship_with_you = 2131821469;
        public static final int hope_to_form_a_friend_relationship_with_you = 2131821470;
        public static final int hot = 2131821471;
        public static final int hot_games = 2131821472;
        public static final int hot_gift = 2131821473;
        /**
         * hour (2131821474) and hour_0 (2131821475) are distinct from _0_hour (2131820689);
         * how_many_unread (2131821476) follows because 'u' is below 'w'.
         */
        public static final int hour = 2131821474;
        public static final int hour_0 = 2131821475;
        public static final int how_many_unread = 2131821476;
        /**
         * huakuohao_right (2131821477), kuohao_left (2131821585), kuohao_right (2131821586) and
         * of_huakuohao_left (2131821865) are four separate fields placed by their own spellings,
         * so matching left and right forms are not adjacent.
         */
        public static final int huakuohao_right = 2131821477;
        public static final int i_accept = 2131821478;
        public static final int i_decline = 2131821479;
        public static final int i_heard_world_boys_girls_different = 2131821480;
        public static final int i_m_having_a_great_time_in_the_room_id = 2131821481;
        public static final int i_released = 2131821482;
        public static final int i_sent_a_red_envelope_hurry_up_and_get_it = 2131821483;
        /**
         * icon (2131821484), icon_content_description (2131821485) and id_big_mao (2131821486)
         * precede ignore (2131821487) and iknow (2131821488), following 'c', 'd', 'g', 'k' at the
         * second letter.
         */
        public static final int icon = 2131821484;
        public static final int icon_content_description = 2131821485;
        public static final int id_big_mao = 2131821486;
        public static final int ignore = 2131821487;
        public static final int iknow = 2131821488;
        /**
         * The im_ fields (2131821489 to 2131821493) precede immediately_download (2131821494)
         * because '_' is below 'm'; im_choose_video (2131821489) comes before
         * im_choose_video_file_size_too_large (2131821490) by prefix.
         */
        public static final int im_choose_video = 2131821489;
        public static final int im_choose_video_file_size_too_large = 2131821490;
        public static final int im_invite_family_joined = 2131821491;
        public static final int im_invite_family_refused = 2131821492;
        public static final int im_login_progress = 2131821493;
        public static final int immediately_download = 2131821494;
        /**
         * in_match (2131821495), in_mic (2131821496) and in_review (2131821497) precede income
         * (2131821498) because '_' is below 'c'.
         */
        public static final int in_match = 2131821495;
        public static final int in_mic = 2131821496;
        public static final int in_review = 2131821497;
        public static final int income = 2131821498;
        public static final int incorrect_information = 2131821499;
        public static final int incorrect_room_password = 2131821500;
        public static final int indicator_color_error = 2131821501;
        public static final int indicator_null_error = 2131821502;
        public static final int info = 2131821503;
        public static final int initiate_pk = 2131821504;
        /**
         * input_desc_first (2131821505) through input_your_nick_name (2131821513) precede install
         * (2131821514) because 'p' is below 's'; the input_panel_ fields (2131821506 to
         * 2131821509) follow the order gift, photo, take, video.
         */
        public static final int input_desc_first = 2131821505;
        public static final int input_panel_gift = 2131821506;
        public static final int input_panel_photo = 2131821507;
        public static final int input_panel_take = 2131821508;
        public static final int input_panel_video = 2131821509;
        public static final int input_report_reason = 2131821510;
        public static final int input_start_time = 2131821511;
        public static final int input_theme_first = 2131821512;
        public static final int input_your_nick_name = 2131821513;
        public static final int install = 2131821514;
        public static final int insufficient_balance = 2131821515;
        public static final int introduction = 2131821516;
        /**
         * invitation (2131821517) and its two forms precede invite (2131821520) because 'a' is
         * below 'e'; the invite_ forms, invited_users (2131821561) and invites_you_to_join
         * (2131821562) follow in '_', 'd', 's' order.
         */
        public static final int invitation = 2131821517;
        public static final int invitation_code_is = 2131821518;
        public static final int invitation_code_optional = 2131821519;
        public static final int invite = 2131821520;
        public static final int invite_bd_income_month = 2131821521;
        public static final int invite_bd_list = 2131821522;
        public static final int invite_code_description = 2131821523;
        public static final int invite_family_sent = 2131821524;
        public static final int invite_friend_recharge_gold = 2131821525;
        public static final int invite_friend_rule_tip = 2131821526;
        public static final int invite_friends = 2131821527;
        public static final int invite_friends_coins = 2131821528;
        public static final int invite_friends_successfully_tip = 2131821529;
        public static final int invite_into_the_family = 2131821530;
        public static final int invite_into_the_room = 2131821531;
        public static final int invite_members = 2131821532;
        public static final int invite_new_agent = 2131821533;
        public static final int invite_new_members = 2131821534;
        /**
         * invite_reward (2131821535) starts a run of 24 fields that ends at
         * invite_reward_you_getting_beans_reward (2131821558). Inside it,
         * invite_reward_golden_beans_description_1 and _2 hold 2131821548 and 2131821549, in digit
         * order.
         */
        public static final int invite_reward = 2131821535;
        public static final int invite_reward_beans = 2131821536;
        public static final int invite_reward_beans_gold_coin = 2131821537;
        public static final int invite_reward_can_be_withdraw_to_wallet = 2131821538;
        public static final int invite_reward_click_to_get_coin = 2131821539;
        public static final int invite_reward_confirm_exchange = 2131821540;
        public static final int invite_reward_congratulations = 2131821541;
        public static final int invite_reward_cumulative_income = 2131821542;
        public static final int invite_reward_current_beans = 2131821543;
        public static final int invite_reward_exchangeable_gold_coins = 2131821544;
        public static final int invite_reward_gear_description = 2131821545;
        public static final int invite_reward_getting_invite_red_envelope = 2131821546;
        public static final int invite_reward_getting_new_user_red_envelope = 2131821547;
        public static final int invite_reward_golden_beans_description_1 = 2131821548;
        public static final int invite_reward_golden_beans_description_2 = 2131821549;
        public static final int invite_reward_invite_friends_now = 2131821550;
        public static final int invite_reward_invited = 2131821551;
        public static final int invite_reward_open = 2131821552;
        public static final int invite_reward_regular = 2131821553;
        public static final int invite_reward_todays_earnings = 2131821554;
        public static final int invite_reward_total_income = 2131821555;
        public static final int invite_reward_total_invite = 2131821556;
        public static final int invite_reward_up_to_coins = 2131821557;
        public static final int invite_reward_you_getting_beans_reward = 2131821558;
        public static final int invite_users_list = 2131821559;
        public static final int invite_users_reward = 2131821560;
        public static final int invited_users = 2131821561;
        public static final int invites_you_to_join = 2131821562;
        public static final int invites_you_to_on_mic = 2131821563;
        /**
         * is_in_the_red_envelope_and_got_a_golds (2131821564) and is_send_video (2131821565)
         * precede the item_ fields (2131821566 to 2131821569) because 's' is below 't'.
         */
        public static final int is_in_the_red_envelope_and_got_a_golds = 2131821564;
        public static final int is_send_video = 2131821565;
        public static final int item_passed = 2131821566;
        public static final int item_rejected = 2131821567;
        public static final int item_under_review = 2131821568;
        public static final int item_view_role_description = 2131821569;
        /**
         * join (2131821570) through join_the_guild_security_code (2131821574):
         * join_the_current_Agency (2131821573) carries a capital A near its end, which does not
         * affect its place because the names diverge earlier at 'c' versus 'g'.
         */
        public static final int join = 2131821570;
        public static final int join_in = 2131821571;
        public static final int join_membership = 2131821572;
        public static final int join_the_current_Agency = 2131821573;
        public static final int join_the_guild_security_code = 2131821574;
        public static final int just_a_moment_please = 2131821575;
        public static final int just_look_at_today = 2131821576;
        /**
         * keep_matching (2131821577) precedes keepsakes_can_only_1 (2131821578) because '_' is
         * below 's'; the kick fields follow since 'e' is below 'i', and kick_out_guild
         * (2131821579) precedes the kickout_ fields because '_' is below 'o'.
         */
        public static final int keep_matching = 2131821577;
        public static final int keepsakes_can_only_1 = 2131821578;
        public static final int kick_out_guild = 2131821579;
        public static final int kickout_by_other = 2131821580;
        public static final int kickout_encrypt_database = 2131821581;
        public static final int king = 2131821582;
        public static final int knapsack = 2131821583;
        public static final int knight = 2131821584;
        public static final int kuohao_left = 2131821585;
        public static final int kuohao_right = 2131821586;
        public static final int language = 2131821587;
        public static final int large_discount = 2131821588;
        /**
         * last_month (2131821589) is unrelated to Last_month (2131820599); last_week (2131821590),
         * last_week_gift, last_week_personal_list and last_weekly_cp (2131821593) show
         * prefix-first order.
         */
        public static final int last_month = 2131821589;
        public static final int last_week = 2131821590;
        public static final int last_week_gift = 2131821591;
        public static final int last_week_personal_list = 2131821592;
        public static final int last_weekly_cp = 2131821593;
        public static final int latest = 2131821594;
        public static final int leave_message = 2131821595;
        /**
         * leave_msg_hour_ago (2131821596) precedes leave_msg_minutes_ago (2131821597) because 'h'
         * is below 'm'; the hour and minute forms are two ids, not one id with a unit.
         */
        public static final int leave_msg_hour_ago = 2131821596;
        public static final int leave_msg_minutes_ago = 2131821597;
        public static final int leave_room = 2131821598;
        /**
         * left_coins (2131821599) and left_conins (2131821600) differ by one letter and sort 'i'
         * before 'n'; each is its own id.
         */
        public static final int left_coins = 2131821599;
        public static final int left_conins = 2131821600;
        public static final int left_hour = 2131821601;
        public static final int left_invite_right = 2131821602;
        /**
         * left_oclock_online_task_1 to left_oclock_online_task_3 hold 2131821603 to 2131821605,
         * that is 2131821602 plus the digit, since left_invite_right sits at 2131821602.
         */
        public static final int left_oclock_online_task_1 = 2131821603;
        public static final int left_oclock_online_task_2 = 2131821604;
        public static final int left_oclock_online_task_3 = 2131821605;
        public static final int left_point = 2131821606;
        /**
         * level (2131821607) and level_description through level_up_now (2131821608 to 2131821611)
         * precede lever_prefix (2131821612) because 'l' is below 'r'.
         */
        public static final int level = 2131821607;
        public static final int level_description = 2131821608;
        public static final int level_rule = 2131821609;
        public static final int level_task = 2131821610;
        public static final int level_up_now = 2131821611;
        public static final int lever_prefix = 2131821612;
        public static final int lib_name = 2131821613;
        public static final int limited_time_special = 2131821614;
        /**
         * load_end (2131821616), load_failed (2131821617) and loading (2131821618) mirror the
         * brvah_load_ names (2131820914 to 2131820916) but are separate fields with their own
         * values.
         */
        public static final int list_loop = 2131821615;
        public static final int load_end = 2131821616;
        public static final int load_failed = 2131821617;
        public static final int loading = 2131821618;
        public static final int local_music = 2131821619;
        public static final int lock_all = 2131821620;
        public static final int locked = 2131821621;
        /**
         * log_in (2131821622) heads the log_in_ forms up to log_in_with_visitor (2131821628);
         * log_out (2131821629) follows because 'i' is below 'o', and login_completion_tip
         * (2131821631) comes after log_report (2131821630) since '_' is below 'i'.
         */
        public static final int log_in = 2131821622;
        public static final int log_in_every_day_to_receive_a_mysterious_gift = 2131821623;
        public static final int log_in_with_email = 2131821624;
        public static final int log_in_with_facebook = 2131821625;
        public static final int log_in_with_google = 2131821626;
        public static final int log_in_with_id = 2131821627;
        public static final int log_in_with_visitor = 2131821628;
        public static final int log_out = 2131821629;
        public static final int log_report = 2131821630;
        public static final int login_completion_tip = 2131821631;
        public static final int login_failed = 2131821632;
        public static final int look_at_the_others = 2131821633;
        public static final int look_video_fail = 2131821634;
        public static final int look_video_fail_try_again = 2131821635;
        /**
         * luckly_gift (2131821636) and luckly_turntable (2131821637), spelled as they stand,
         * precede lucky_list (2131821638) because 'l' is below 'y' at the fifth letter.
         */
        public static final int luckly_gift = 2131821636;
        public static final int luckly_turntable = 2131821637;
        public static final int lucky_list = 2131821638;
        public static final int lucky_number = 2131821639;
        public static final int lucky_red_bag = 2131821640;
        public static final int ludo_join_tip = 2131821641;
        public static final int magic = 2131821642;
        public static final int magic_gift_times = 2131821643;
        /**
         * The main_tab_ fields hold 2131821644 to 2131821651 in the order circle, home, match, me,
         * messages, mine, news, rooms; me precedes messages by prefix-first order.
         */
        public static final int main_tab_circle = 2131821644;
        public static final int main_tab_home = 2131821645;
        public static final int main_tab_match = 2131821646;
        public static final int main_tab_me = 2131821647;
        public static final int main_tab_messages = 2131821648;
        public static final int main_tab_mine = 2131821649;
        public static final int main_tab_news = 2131821650;
        public static final int main_tab_rooms = 2131821651;
        public static final int make_a_choice = 2131821652;
        public static final int make_all_read = 2131821653;
        /**
         * make_money_master_one (2131821654) and make_money_master_two (2131821655) precede
         * make_money_one (2131821656) and make_money_two (2131821657) because 'm' is below 'o' and
         * 't'.
         */
        public static final int make_money_master_one = 2131821654;
        public static final int make_money_master_two = 2131821655;
        public static final int make_money_one = 2131821656;
        public static final int make_money_two = 2131821657;
        public static final int mall = 2131821658;
        public static final int man = 2131821659;
        public static final int manager = 2131821660;
        public static final int marquis = 2131821661;
        public static final int match = 2131821662;
        /**
         * The material_ fields run from material_clock_display_divider (2131821663) to
         * material_timepicker_text_input_mode_description (2131821682); material_hour_selection
         * (2131821665) and material_hour_suffix (2131821666) sort 'e' before 'u'.
         */
        public static final int material_clock_display_divider = 2131821663;
        public static final int material_clock_toggle_content_description = 2131821664;
        public static final int material_hour_selection = 2131821665;
        public static final int material_hour_suffix = 2131821666;
        public static final int material_minute_selection = 2131821667;
        public static final int material_minute_suffix = 2131821668;
        public static final int material_motion_easing_accelerated = 2131821669;
        public static final int material_motion_easing_decelerated = 2131821670;
        public static final int material_motion_easing_emphasized = 2131821671;
        public static final int material_motion_easing_linear = 2131821672;
        public static final int material_motion_easing_standard = 2131821673;
        public static final int material_slider_range_end = 2131821674;
        public static final int material_slider_range_start = 2131821675;
        public static final int material_timepicker_am = 2131821676;
        public static final int material_timepicker_clock_mode_description = 2131821677;
        public static final int material_timepicker_hour = 2131821678;
        public static final int material_timepicker_minute = 2131821679;
        public static final int material_timepicker_pm = 2131821680;
        public static final int material_timepicker_select_time = 2131821681;
        public static final int material_timepicker_text_input_mode_description = 2131821682;
        /**
         * max_5_medals (2131821683) precedes maximum_number_of_people_does_not_exceed (2131821684)
         * because '_' is below 'i'.
         */
        public static final int max_5_medals = 2131821683;
        public static final int maximum_number_of_people_does_not_exceed = 2131821684;
        public static final int maximum_quantity_does_not_exceed = 2131821685;
        public static final int me = 2131821686;
        public static final int medal = 2131821687;
        public static final int medal_achievement = 2131821688;
        public static final int medal_info_error = 2131821689;
        public static final int member = 2131821690;
        /**
         * message (2131821691), distinct from Message (2131820606), heads message_cannot_be_send
         * through message_view_bottom_tip (2131821692 to 2131821694); messenger_send_button_text
         * (2131821695) follows because 'a' is below 'e'.
         */
        public static final int message = 2131821691;
        public static final int message_cannot_be_send = 2131821692;
        public static final int message_sent_ucessfully = 2131821693;
        public static final int message_view_bottom_tip = 2131821694;
        public static final int messenger_send_button_text = 2131821695;
        public static final int mic = 2131821696;
        public static final int mic_type = 2131821697;
        /**
         * mine_option_Price (2131821704) precedes mine_option_apply (2131821705) because its
         * capital P is below lowercase 'a'; the mine_option_ set ends at mine_option_wallet
         * (2131821714).
         */
        public static final int mine_estimated_call_income = 2131821698;
        public static final int mine_estimated_gift_income = 2131821699;
        public static final int mine_estimated_income = 2131821700;
        public static final int mine_estimated_online_reward = 2131821701;
        public static final int mine_estimated_task_reward = 2131821702;
        public static final int mine_invite_awards = 2131821703;
        public static final int mine_option_Price = 2131821704;
        public static final int mine_option_apply = 2131821705;
        public static final int mine_option_billing_details = 2131821706;
        public static final int mine_option_call_records = 2131821707;
        public static final int mine_option_disturb = 2131821708;
        public static final int mine_option_feedback = 2131821709;
        public static final int mine_option_settings = 2131821710;
        public static final int mine_option_sign_out = 2131821711;
        public static final int mine_option_video = 2131821712;
        public static final int mine_option_vip = 2131821713;
        public static final int mine_option_wallet = 2131821714;
        public static final int mine_photo_album = 2131821715;
        public static final int minimize = 2131821716;
        public static final int minimum_quantity_is_at_least = 2131821717;
        public static final int minimum_transfer_quantity_for_withdrawal_cannot_beless_than = 2131821718;
        public static final int minute = 2131821719;
        public static final int minute_s = 2131821720;
        public static final int missed = 2131821721;
        public static final int mission_medal = 2131821722;
        public static final int mobile_number_login = 2131821723;
        public static final int moments = 2131821724;
        public static final int monday = 2131821725;
        public static final int month = 2131821726;
        public static final int monthly = 2131821727;
        public static final int mora = 2131821728;
        public static final int more = 2131821729;
        public static final int more_than_12_greetings = 2131821730;
        /**
         * msg_alert_cleared (2131821731) and msg_no_alert_showing (2131821732) precede the
         * msg_type_ fields, which hold 2131821733 to 2131821742 in the order audio, call, custom,
         * file, image, location, notification, robot, sticker, video.
         */
        public static final int msg_alert_cleared = 2131821731;
        public static final int msg_no_alert_showing = 2131821732;
        public static final int msg_type_audio = 2131821733;
        public static final int msg_type_call = 2131821734;
        public static final int msg_type_custom = 2131821735;
        public static final int msg_type_file = 2131821736;
        public static final int msg_type_image = 2131821737;
        public static final int msg_type_location = 2131821738;
        public static final int msg_type_notification = 2131821739;
        public static final int msg_type_robot = 2131821740;
        public static final int msg_type_sticker = 2131821741;
        public static final int msg_type_video = 2131821742;
        /**
         * The mtrl_ fields run unbroken from 2131821743 to 2131821777, with the mtrl_picker_
         * entries from 2131821747 onward.
         */
        public static final int mtrl_badge_numberless_content_description = 2131821743;
        public static final int mtrl_chip_close_icon_content_description = 2131821744;
        public static final int mtrl_exceed_max_badge_number_content_description = 2131821745;
        public static final int mtrl_exceed_max_badge_number_suffix = 2131821746;
        public static final int mtrl_picker_a11y_next_month = 2131821747;
        public static final int mtrl_picker_a11y_prev_month = 2131821748;
        public static final int mtrl_picker_announce_current_selection = 2131821749;
        public static final int mtrl_picker_cancel = 2131821750;
        public static final int mtrl_picker_confirm = 2131821751;
        public static final int mtrl_picker_date_header_selected = 2131821752;
        public static final int mtrl_picker_date_header_title = 2131821753;
        public static final int mtrl_picker_date_header_unselected = 2131821754;
        public static final int mtrl_picker_day_of_week_column_header = 2131821755;
        public static final int mtrl_picker_invalid_format = 2131821756;
        public static final int mtrl_picker_invalid_format_example = 2131821757;
        public static final int mtrl_picker_invalid_format_use = 2131821758;
        public static final int mtrl_picker_invalid_range = 2131821759;
        public static final int mtrl_picker_navigate_to_year_description = 2131821760;
        public static final int mtrl_picker_out_of_range = 2131821761;
        public static final int mtrl_picker_range_header_only_end_selected = 2131821762;
        public static final int mtrl_picker_range_header_only_start_selected = 2131821763;
        public static final int mtrl_picker_range_header_selected = 2131821764;
        public static final int mtrl_picker_range_header_title = 2131821765;
        public static final int mtrl_picker_range_header_unselected = 2131821766;
        public static final int mtrl_picker_save = 2131821767;
        public static final int mtrl_picker_text_input_date_hint = 2131821768;
        public static final int mtrl_picker_text_input_date_range_end_hint = 2131821769;
        public static final int mtrl_picker_text_input_date_range_start_hint = 2131821770;
        public static final int mtrl_picker_text_input_day_abbr = 2131821771;
        public static final int mtrl_picker_text_input_month_abbr = 2131821772;
        public static final int mtrl_picker_text_input_year_abbr = 2131821773;
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821774;
        public static final int mtrl_picker_toggle_to_day_selection = 2131821775;
        public static final int mtrl_picker_toggle_to_text_input_mode = 2131821776;
        public static final int mtrl_picker_toggle_to_year_selection = 2131821777;
        public static final int multiple = 2131821778;
        public static final int music = 2131821779;
        public static final int music_list = 2131821780;
        /**
         * The my_ fields hold 2131821781 to 2131821795; my_invitation (2131821788) precedes
         * my_invitation_reward (2131821789), and my_invitetion_code (2131821790), spelled as it
         * stands, follows both because 'a' is below 'e'.
         */
        public static final int my_activities = 2131821781;
        public static final int my_coins = 2131821782;
        public static final int my_computer = 2131821783;
        public static final int my_customer_service = 2131821784;
        public static final int my_dashboard = 2131821785;
        public static final int my_guild = 2131821786;
        public static final int my_income = 2131821787;
        public static final int my_invitation = 2131821788;
        public static final int my_invitation_reward = 2131821789;
        public static final int my_invitetion_code = 2131821790;
        public static final int my_level = 2131821791;
        public static final int my_nobility = 2131821792;
        public static final int my_subscriptions = 2131821793;
        public static final int my_visitor = 2131821794;
        public static final int my_wallet = 2131821795;
        public static final int name = 2131821796;
        public static final int name_mao = 2131821797;
        /**
         * net_broken (2131821798), network_instability_prompt (2131821799),
         * network_is_not_available (2131821800) and network_unavailable (2131821801) are separate
         * ids; the two unavailable fields sort 'i' before 'u'.
         */
        public static final int net_broken = 2131821798;
        public static final int network_instability_prompt = 2131821799;
        public static final int network_is_not_available = 2131821800;
        public static final int network_unavailable = 2131821801;
        public static final int new_station_message = 2131821802;
        public static final int new_user_only = 2131821803;
        public static final int news = 2131821804;
        public static final int news_tab_all_servers = 2131821805;
        public static final int news_tab_followers = 2131821806;
        public static final int news_tab_following = 2131821807;
        public static final int news_tab_friends = 2131821808;
        public static final int news_tab_message = 2131821809;
        public static final int news_tab_missed = 2131821810;
        /**
         * next (2131821811) precedes its forms next_level_anchor_price_left_right (2131821812),
         * next_level_left_right (2131821813) and next_song (2131821814).
         */
        public static final int next = 2131821811;
        public static final int next_level_anchor_price_left_right = 2131821812;
        public static final int next_level_left_right = 2131821813;
        public static final int next_song = 2131821814;
        public static final int nick_name = 2131821815;
        public static final int nim_status_connecting = 2131821816;
        public static final int nim_status_logining = 2131821817;
        public static final int nim_status_unlogin = 2131821818;
        /**
         * no (2131821819) heads the no_ forms, which run to no_wear_at_present (2131821839); noble
         * (2131821840) follows after a blank line since '_' is below 'b'.
         */
        public static final int no = 2131821819;
        public static final int no_browser_found = 2131821820;
        public static final int no_collection_information = 2131821821;
        public static final int no_data_yet = 2131821822;
        public static final int no_friend_no_chat = 2131821823;
        public static final int no_gift_yet_click_here_to_get_it = 2131821824;
        public static final int no_mas_msg_count = 2131821825;
        public static final int no_match_user = 2131821826;
        public static final int no_message = 2131821827;
        public static final int no_modification = 2131821828;
        public static final int no_more_than_thirty = 2131821829;
        public static final int no_music_data_for_now = 2131821830;
        public static final int no_one_heard = 2131821831;
        public static final int no_other_records = 2131821832;
        public static final int no_payment_method_available = 2131821833;
        public static final int no_prompt = 2131821834;
        public static final int no_response_from_the_other_party = 2131821835;
        public static final int no_reward_received = 2131821836;
        public static final int no_send_msg_my = 2131821837;
        public static final int no_user_yet = 2131821838;
        public static final int no_wear_at_present = 2131821839;

        public static final int noble = 2131821840;

        public static final int noble_info_error = 2131821841;
        /**
         * not_enough_diamonds (2131821842) through not_enough_to_video_chat (2131821846) sort by
         * the word after enough: diamonds, info, people, to_msg_chat, to_video_chat.
         */
        public static final int not_enough_diamonds = 2131821842;
        public static final int not_enough_info = 2131821843;
        public static final int not_enough_people = 2131821844;
        public static final int not_enough_to_msg_chat = 2131821845;
        public static final int not_enough_to_video_chat = 2131821846;
        public static final int not_reached = 2131821847;
        public static final int not_support_video_shooting = 2131821848;
        public static final int not_to_be_followed = 2131821849;
        /**
         * not_waer_bubble (2131821850) to not_waer_vehicle (2131821854), spelled as they stand,
         * lie between not_to_be_followed (2131821849) and not_yet_filled (2131821855) because 'w'
         * falls between 't' and 'y'.
         */
        public static final int not_waer_bubble = 2131821850;
        public static final int not_waer_entry = 2131821851;
        public static final int not_waer_headwaer = 2131821852;
        public static final int not_waer_room_headwear = 2131821853;
        public static final int not_waer_vehicle = 2131821854;
        public static final int not_yet_filled = 2131821855;
        public static final int not_yet_viewed = 2131821856;
        public static final int notice = 2131821857;
        public static final int notification = 2131821858;
        /**
         * number (2131821859) is followed, after a blank line, by number_of_admins (2131821860);
         * the blank line does not alter the sequence.
         */
        public static final int number = 2131821859;

        public static final int number_of_admins = 2131821860;
        public static final int number_of_coins_mao = 2131821861;
        public static final int number_of_gifts = 2131821862;
        public static final int number_of_gifts_mao = 2131821863;
        public static final int number_of_tasks = 2131821864;
        /**
         * of_huakuohao_left (2131821865) precedes off_mic (2131821866) because '_' is below 'f';
         * off_mic_failed and off_mic_succeed follow in 'f' before 's' order.
         */
        public static final int of_huakuohao_left = 2131821865;
        public static final int off_mic = 2131821866;
        public static final int off_mic_failed = 2131821867;
        public static final int off_mic_succeed = 2131821868;
        public static final int off_text = 2131821869;
        /**
         * The official_ fields run from official_account (2131821870) to
         * official_withdrawals_record (2131821899); official_withdrawal_amount and
         * official_withdrawal_time (2131821897, 2131821898) precede that last one because '_' is
         * below 's'.
         */
        public static final int official_account = 2131821870;
        public static final int official_account_balance = 2131821871;
        public static final int official_anchor = 2131821872;
        public static final int official_billing_message = 2131821873;
        public static final int official_cancel_withdrawal = 2131821874;
        public static final int official_cancelled = 2131821875;
        public static final int official_diamond_balance = 2131821876;
        public static final int official_diamond_exchange = 2131821877;
        public static final int official_diamond_withdrawal = 2131821878;
        public static final int official_gold_coin_balance = 2131821879;
        public static final int official_gold_coin_exchange = 2131821880;
        public static final int official_gold_coin_withdrawal = 2131821881;
        public static final int official_insufficient_balance = 2131821882;
        public static final int official_kind_tips = 2131821883;
        public static final int official_lowest = 2131821884;
        public static final int official_minimum_diamond = 2131821885;
        public static final int official_minimum_gold = 2131821886;
        public static final int official_no_data = 2131821887;
        public static final int official_notice = 2131821888;
        public static final int official_passed = 2131821889;
        public static final int official_please_enter_the_withdrawal_amount = 2131821890;
        public static final int official_please_enter_your_payment_information = 2131821891;
        public static final int official_redeemable = 2131821892;
        public static final int official_rejected = 2131821893;
        public static final int official_under_review = 2131821894;
        public static final int official_user = 2131821895;
        public static final int official_view_voucher = 2131821896;
        public static final int official_withdrawal_amount = 2131821897;
        public static final int official_withdrawal_time = 2131821898;
        public static final int official_withdrawals_record = 2131821899;
        public static final int offline_mode_cannot_enter_matching = 2131821900;
        /**
         * ok (2131821901), okay (2131821902) and okey (2131821903) are three separate ids, and
         * none equals OK (2131820616) or Ok_ey (2131820618).
         */
        public static final int ok = 2131821901;
        public static final int okay = 2131821902;
        public static final int okey = 2131821903;
        /**
         * old_and_new_content_should_not_be_the_same (2131821904) precedes
         * old_and_new_nicknames_cannot_be_the_same (2131821905) because 'c' is below 'n'.
         */
        public static final int old_and_new_content_should_not_be_the_same = 2131821904;
        public static final int old_and_new_nicknames_cannot_be_the_same = 2131821905;
        public static final int on_mic_failed = 2131821906;
        public static final int on_mic_success = 2131821907;
        public static final int one_hour = 2131821908;
        public static final int online = 2131821909;
        public static final int online_user = 2131821910;
        public static final int only_one_call_is_allowed_within = 2131821911;
        public static final int only_vip_users_can_view = 2131821912;
        public static final int open_do_not_disturb_call = 2131821913;
        public static final int open_do_not_disturb_msg = 2131821914;
        public static final int open_mic = 2131821915;
        public static final int open_mic_pk = 2131821916;
        /**
         * order (2131821917), order_number (2131821918), order_number1 (2131821919) and
         * order_record (2131821920): order_number1 sits right after order_number by prefix-first
         * order.
         */
        public static final int order = 2131821917;
        public static final int order_number = 2131821918;
        public static final int order_number1 = 2131821919;
        public static final int order_record = 2131821920;
        public static final int ordinary = 2131821921;
        public static final int ordinary_picture = 2131821922;
        public static final int originator_rewards = 2131821923;
        public static final int other = 2131821924;
        public static final int other_login = 2131821925;
        public static final int other_login_methods = 2131821926;
        public static final int other_network_disconnected = 2131821927;
        public static final int other_network_poor = 2131821928;
        public static final int other_off_camera = 2131821929;
        public static final int other_party_is_not_currently_in_the_room = 2131821930;
        public static final int other_recharge_account_id = 2131821931;
        public static final int other_ways_to_log_in = 2131821932;
        public static final int out = 2131821933;
        public static final int owner = 2131821934;
        public static final int owner_room_administrator_can_create_luckly_turntable = 2131821935;
        public static final int paid = 2131821936;
        public static final int paid_pictures = 2131821937;
        public static final int parameter_error = 2131821938;
        public static final int passed = 2131821939;
        /**
         * password (2131821940) heads its forms; password_length_is_at_least_8_characters
         * (2131821943) precedes password_length_must4 (2131821944) because 'i' is below 'm'.
         * pwd_lengtg_can_not_less_8 (2131822141) is unrelated in value.
         */
        public static final int password = 2131821940;
        public static final int password_again = 2131821941;
        public static final int password_inconsistency = 2131821942;
        public static final int password_length_is_at_least_8_characters = 2131821943;
        public static final int password_length_must4 = 2131821944;
        public static final int password_toggle_content_description = 2131821945;
        public static final int path_error = 2131821946;
        public static final int path_password_eye = 2131821947;
        public static final int path_password_eye_mask_strike_through = 2131821948;
        public static final int path_password_eye_mask_visible = 2131821949;
        public static final int path_password_strike_through = 2131821950;
        /**
         * pay_cancel (2131821951) through pay_success (2131821954) precede paymax (2131821955)
         * because '_' is below 'm'; paymax differs from PayMax (2131820620).
         */
        public static final int pay_cancel = 2131821951;
        public static final int pay_failed = 2131821952;
        public static final int pay_now = 2131821953;
        public static final int pay_success = 2131821954;
        public static final int paymax = 2131821955;
        public static final int payoneer_collection = 2131821956;
        public static final int payoneer_conllection_mail = 2131821957;
        public static final int payoneer_conllection_name = 2131821958;
        public static final int pending_settlement = 2131821959;
        public static final int per_time = 2131821960;
        public static final int perfect_the_infomation = 2131821961;
        public static final int permission_request = 2131821962;
        public static final int personal_homepage = 2131821963;
        public static final int personal_information = 2131821964;
        public static final int photo_crop = 2131821965;
        public static final int pick_album = 2131821966;
        public static final int pick_image = 2131821967;
        public static final int pick_video = 2131821968;
        public static final int picker_image_error = 2131821969;
        /**
         * The pickerview_ fields hold 2131821970 to 2131821977 in the order cancel, day, hours,
         * minutes, month, seconds, submit, year; minutes precedes month because 'i' is below 'o'.
         */
        public static final int pickerview_cancel = 2131821970;
        public static final int pickerview_day = 2131821971;
        public static final int pickerview_hours = 2131821972;
        public static final int pickerview_minutes = 2131821973;
        public static final int pickerview_month = 2131821974;
        public static final int pickerview_seconds = 2131821975;
        public static final int pickerview_submit = 2131821976;
        public static final int pickerview_year = 2131821977;
        public static final int picture = 2131821978;
        public static final int picture_restrictions = 2131821979;
        public static final int picture_save_fail = 2131821980;
        public static final int picture_save_to = 2131821981;
        public static final int picture_sent_in = 2131821982;
        /**
         * pk_big (2131821983) through pk_rules (2131821987); pk_is_a_work_in_progress (2131821986)
         * lies between pk_enter_setting and pk_rules in 'e', 'i', 'r' order.
         */
        public static final int pk_big = 2131821983;
        public static final int pk_duration = 2131821984;
        public static final int pk_enter_setting = 2131821985;
        public static final int pk_is_a_work_in_progress = 2131821986;
        public static final int pk_rules = 2131821987;
        /**
         * The please_ fields form one run from please_buy_first (2131821988) to
         * please_upload_your_profile_picture_first (2131822045). please_enter (2131821993)
         * precedes the please_enter_ forms, and please_enter_the_6digit_invitation_code
         * (2131822005) sorts before please_enter_the_activity_theme (2131822006) because '6' is
         * below 'a'.
         */
        public static final int please_buy_first = 2131821988;
        public static final int please_change_seats_slowly = 2131821989;
        public static final int please_check_the_id_entered = 2131821990;
        public static final int please_choose_nyour_constellation = 2131821991;
        public static final int please_click_the_options_first = 2131821992;
        public static final int please_enter = 2131821993;
        public static final int please_enter_a_reasonable_number = 2131821994;
        public static final int please_enter_a_room_name = 2131821995;
        public static final int please_enter_a_six_digit_verification_code = 2131821996;
        public static final int please_enter_a_value = 2131821997;
        public static final int please_enter_account = 2131821998;
        public static final int please_enter_days = 2131821999;
        public static final int please_enter_email_address = 2131822000;
        public static final int please_enter_id = 2131822001;
        public static final int please_enter_id_and_quantity = 2131822002;
        public static final int please_enter_password = 2131822003;
        public static final int please_enter_re_password = 2131822004;
        public static final int please_enter_the_6digit_invitation_code = 2131822005;
        public static final int please_enter_the_activity_theme = 2131822006;
        public static final int please_enter_the_chain_address = 2131822007;
        public static final int please_enter_the_union_leader_id = 2131822008;
        public static final int please_enter_the_union_leader_nickname = 2131822009;
        public static final int please_enter_the_union_leader_whatsapp = 2131822010;
        public static final int please_enter_the_union_member_id = 2131822011;
        public static final int please_enter_the_verification_code = 2131822012;
        public static final int please_enter_the_withdrawal_quantity = 2131822013;
        public static final int please_enter_user_id = 2131822014;
        public static final int please_enter_your_mobile_phone = 2131822015;
        public static final int please_enter_your_profile = 2131822016;
        public static final int please_fill_in_date_of_birth = 2131822017;
        public static final int please_fill_in_gender = 2131822018;
        public static final int please_fill_in_the_country = 2131822019;
        public static final int please_input = 2131822020;
        public static final int please_input_the_correct_email_address = 2131822021;
        public static final int please_input_the_other_recharge_account_id = 2131822022;
        public static final int please_input_the_quantity_of_recharge = 2131822023;
        public static final int please_leave_your_email = 2131822024;
        public static final int please_login_again = 2131822025;
        public static final int please_props_gift_tip = 2131822026;
        public static final int please_select = 2131822027;
        public static final int please_select_account = 2131822028;
        public static final int please_select_amount = 2131822029;
        public static final int please_select_an_action = 2131822030;
        public static final int please_select_chain_address = 2131822031;
        public static final int please_select_country = 2131822032;
        public static final int please_select_first = 2131822033;
        public static final int please_select_language_first = 2131822034;
        public static final int please_select_mode_payment = 2131822035;
        public static final int please_select_music = 2131822036;
        public static final int please_select_picture = 2131822037;
        public static final int please_select_the_deduction_type = 2131822038;
        public static final int please_select_user_and_gift_first = 2131822039;
        public static final int please_try_again_later = 2131822040;
        public static final int please_upload_a_personal_video_of_20s_strokes_for_review = 2131822041;
        public static final int please_upload_header_ava = 2131822042;
        public static final int please_upload_room_picture = 2131822043;
        public static final int please_upload_short_video = 2131822044;
        public static final int please_upload_your_profile_picture_first = 2131822045;
        public static final int point_for_each_new_item = 2131822046;
        public static final int points_left_to_claim_the_prize = 2131822047;
        public static final int posts_details = 2131822048;
        public static final int press_again_to_exit_the_app = 2131822049;
        public static final int preview_image_count = 2131822050;
        public static final int previous_song = 2131822051;
        public static final int price = 2131822052;
        public static final int privacy_policy = 2131822053;
        public static final int profile_card = 2131822054;
        /**
         * profile_photo is 2131822055 and the next field, prompt, is 2131822057; 2131822056 is not
         * held by any field in this class.
         */
        public static final int profile_photo = 2131822055;
        public static final int prompt = 2131822057;
        /**
         * The ps_ fields form one run from ps_all_audio (2131822058) to ps_webp_tag (2131822133).
         * ps_camera (2131822062), ps_camera_roll (2131822063) and ps_camera_roll_num (2131822064)
         * show prefix-first order, and ps_please (2131822099) precedes ps_please_select
         * (2131822100).
         */
        public static final int ps_all_audio = 2131822058;
        public static final int ps_audio = 2131822059;
        public static final int ps_audio_empty = 2131822060;
        public static final int ps_audio_error = 2131822061;
        public static final int ps_camera = 2131822062;
        public static final int ps_camera_roll = 2131822063;
        public static final int ps_camera_roll_num = 2131822064;
        public static final int ps_cancel = 2131822065;
        public static final int ps_choose_limit_seconds = 2131822066;
        public static final int ps_choose_max_seconds = 2131822067;
        public static final int ps_choose_min_seconds = 2131822068;
        public static final int ps_completed = 2131822069;
        public static final int ps_confirm = 2131822070;
        public static final int ps_current_month = 2131822071;
        public static final int ps_current_week = 2131822072;
        public static final int ps_data_exception = 2131822073;
        public static final int ps_data_null = 2131822074;
        public static final int ps_default_original_image = 2131822075;
        public static final int ps_done = 2131822076;
        public static final int ps_done_front_num = 2131822077;
        public static final int ps_editor = 2131822078;
        public static final int ps_empty = 2131822079;
        public static final int ps_empty_audio_title = 2131822080;
        public static final int ps_empty_title = 2131822081;
        public static final int ps_error = 2131822082;
        public static final int ps_gif_tag = 2131822083;
        public static final int ps_go_setting = 2131822084;
        public static final int ps_jurisdiction = 2131822085;
        public static final int ps_know = 2131822086;
        public static final int ps_long_chart = 2131822087;
        public static final int ps_message_audio_max_num = 2131822088;
        public static final int ps_message_max_num = 2131822089;
        public static final int ps_message_video_max_num = 2131822090;
        public static final int ps_min_audio_num = 2131822091;
        public static final int ps_min_img_num = 2131822092;
        public static final int ps_min_video_num = 2131822093;
        public static final int ps_not_crop_data = 2131822094;
        public static final int ps_original_image = 2131822095;
        public static final int ps_pause_audio = 2131822096;
        public static final int ps_photograph = 2131822097;
        public static final int ps_play_audio = 2131822098;
        public static final int ps_please = 2131822099;
        public static final int ps_please_select = 2131822100;
        public static final int ps_preview = 2131822101;
        public static final int ps_preview_image_num = 2131822102;
        public static final int ps_preview_num = 2131822103;
        public static final int ps_prompt = 2131822104;
        public static final int ps_prompt_audio_content = 2131822105;
        public static final int ps_prompt_image_content = 2131822106;
        public static final int ps_prompt_video_content = 2131822107;
        public static final int ps_quit_audio = 2131822108;
        public static final int ps_record_video = 2131822109;
        public static final int ps_rule = 2131822110;
        public static final int ps_save_audio_error = 2131822111;
        public static final int ps_save_image_error = 2131822112;
        public static final int ps_save_success = 2131822113;
        public static final int ps_save_video_error = 2131822114;
        public static final int ps_select = 2131822115;
        public static final int ps_select_audio_max_second = 2131822116;
        public static final int ps_select_audio_min_second = 2131822117;
        public static final int ps_select_max_size = 2131822118;
        public static final int ps_select_min_size = 2131822119;
        public static final int ps_select_no_support = 2131822120;
        public static final int ps_select_video_max_second = 2131822121;
        public static final int ps_select_video_min_second = 2131822122;
        public static final int ps_send = 2131822123;
        public static final int ps_send_num = 2131822124;
        public static final int ps_stop_audio = 2131822125;
        public static final int ps_take_picture = 2131822126;
        public static final int ps_tape = 2131822127;
        public static final int ps_use_camera = 2131822128;
        public static final int ps_use_sound = 2131822129;
        public static final int ps_video_error = 2131822130;
        public static final int ps_video_toast = 2131822131;
        public static final int ps_warning = 2131822132;
        public static final int ps_webp_tag = 2131822133;
        /**
         * publish_list (2131822134) precedes purchase (2131822135) because 'b' is below 'r'; the
         * purchase_ confirm fields follow in the order bubble, entery, headwear, room_headwear,
         * vehicle.
         */
        public static final int publish_list = 2131822134;
        public static final int purchase = 2131822135;
        public static final int purchase_bubble_confirm = 2131822136;
        public static final int purchase_entery_confirm = 2131822137;
        public static final int purchase_headwear_confirm = 2131822138;
        public static final int purchase_room_headwear_confirm = 2131822139;
        public static final int purchase_vehicle_confirm = 2131822140;
        /**
         * pwd_lengtg_can_not_less_8 (2131822141) sorts after the purchase_ fields because 'w' is
         * above 'u'; it has no numeric tie to password_length_is_at_least_8_characters
         * (2131821943).
         */
        public static final int pwd_lengtg_can_not_less_8 = 2131822141;
        public static final int quantity = 2131822142;
        public static final int question = 2131822143;
        public static final int quick_registration = 2131822144;
        public static final int quit = 2131822145;
        public static final int random = 2131822146;
        /**
         * rank (2131822147) precedes rank_big through rank_monthly (2131822148 to 2131822153);
         * rank_month (2131822152) precedes rank_monthly by prefix, and ranking_nlist (2131822154)
         * follows since '_' is below 'i'.
         */
        public static final int rank = 2131822147;
        public static final int rank_big = 2131822148;
        public static final int rank_daily = 2131822149;
        public static final int rank_day = 2131822150;
        public static final int rank_honor = 2131822151;
        public static final int rank_month = 2131822152;
        public static final int rank_monthly = 2131822153;
        public static final int ranking_nlist = 2131822154;
        public static final int rate_error = 2131822155;
        public static final int re_passage = 2131822156;
        /**
         * read (2131822157), read_and_agree (2131822158) and readed (2131822159) show prefix-first
         * order and '_' ahead of 'e'.
         */
        public static final int read = 2131822157;
        public static final int read_and_agree = 2131822158;
        public static final int readed = 2131822159;
        public static final int receive = 2131822160;
        public static final int receive_gifts_details = 2131822161;
        public static final int receive_privilege_rewards = 2131822162;
        public static final int receive_red_envelopes_come = 2131822163;
        public static final int receive_red_envelopes_got = 2131822164;
        public static final int recent_search = 2131822165;
        /**
         * recharge (2131822166) heads its forms up to recharge_to_continue_video_chatting
         * (2131822179); recharge_id (2131822174) precedes recharge_id_mao (2131822175).
         */
        public static final int recharge = 2131822166;
        public static final int recharge_agency = 2131822167;
        public static final int recharge_agent_management = 2131822168;
        public static final int recharge_amount_mao = 2131822169;
        public static final int recharge_award_of_total = 2131822170;
        public static final int recharge_diamond = 2131822171;
        public static final int recharge_failed = 2131822172;
        public static final int recharge_for_others = 2131822173;
        public static final int recharge_id = 2131822174;
        public static final int recharge_id_mao = 2131822175;
        public static final int recharge_offer = 2131822176;
        public static final int recharge_recommend_text = 2131822177;
        public static final int recharge_successful = 2131822178;
        public static final int recharge_to_continue_video_chatting = 2131822179;
        public static final int recipient_rewards = 2131822180;
        public static final int recommend_room = 2131822181;
        public static final int recommended_revenue_reward = 2131822182;
        public static final int reconnect = 2131822183;
        /**
         * record (2131822184) precedes record_audio (2131822185) and record_audio_end
         * (2131822186), and recording_cancel (2131822187) through recording_time_is_too_short
         * (2131822191) follow because '_' is below 'i'.
         */
        public static final int record = 2131822184;
        public static final int record_audio = 2131822185;
        public static final int record_audio_end = 2131822186;
        public static final int recording_cancel = 2131822187;
        public static final int recording_cancel_tip = 2131822188;
        public static final int recording_error = 2131822189;
        public static final int recording_max_time = 2131822190;
        public static final int recording_time_is_too_short = 2131822191;
        public static final int recycle = 2131822192;
        public static final int recycling_orders = 2131822193;
        /**
         * The red_envelope_ fields (2131822194 to 2131822196) precede red_least_one (2131822197)
         * because 'e' is below 'l'; red_package_coin_each (2131822198) follows since 'l' is below
         * 'p'.
         */
        public static final int red_envelope_is_from = 2131822194;
        public static final int red_envelope_rain_strikes = 2131822195;
        public static final int red_envelope_sent_successfully = 2131822196;
        public static final int red_least_one = 2131822197;
        public static final int red_package_coin_each = 2131822198;
        public static final int refresh = 2131822199;
        public static final int refuse = 2131822200;
        public static final int region = 2131822201;
        public static final int reject_timeout = 2131822202;
        public static final int rejected = 2131822203;
        public static final int release = 2131822204;
        public static final int release_notification = 2131822205;
        public static final int remaining_times_today = 2131822206;
        public static final int remarks = 2131822207;
        public static final int removal_failed = 2131822208;
        public static final int remove = 2131822209;
        public static final int remove_decorate = 2131822210;
        public static final int remove_from_blacklist_message = 2131822211;
        public static final int removed_from_room_failed = 2131822212;
        public static final int removed_from_room_successfully = 2131822213;
        public static final int repeat_download_message = 2131822214;
        public static final int replace_avatar_get = 2131822215;
        public static final int replace_echarge = 2131822216;
        public static final int replace_exchange = 2131822217;
        public static final int replace_recharge_wallet = 2131822218;
        public static final int reply_has_blank = 2131822219;
        public static final int reply_with_amount = 2131822220;
        public static final int reply_with_message = 2131822221;
        /**
         * report (2131822222) heads report_advertising_harassment through
         * report_violent_pornography (2131822223 to 2131822228), ordered by the word after
         * report_.
         */
        public static final int report = 2131822222;
        public static final int report_advertising_harassment = 2131822223;
        public static final int report_block = 2131822224;
        public static final int report_content = 2131822225;
        public static final int report_political_sensitivity = 2131822226;
        public static final int report_success = 2131822227;
        public static final int report_violent_pornography = 2131822228;
        public static final int repurchase = 2131822229;
        public static final int resend_code = 2131822230;
        public static final int review_failed = 2131822231;
        public static final int reviewing = 2131822232;
        public static final int revoke_the_administrator_permission = 2131822233;
        public static final int reward = 2131822234;
        public static final int reward_commission = 2131822235;
        public static final int reward_rules = 2131822236;
        public static final int rewards = 2131822237;
        public static final int rewards_originator = 2131822238;
        public static final int rewards_recipient = 2131822239;
        public static final int rich = 2131822240;
        public static final int riches = 2131822241;
        public static final int rights = 2131822242;
        public static final int robot = 2131822243;
        public static final int roll_the_dice = 2131822244;
        /**
         * room (2131822245) heads the room_ fields, which run to room_welcome_info (2131822283);
         * rooms (2131822284) and rooms_divide_into (2131822285) follow because '_' is below 's'.
         * room_contribution (2131822248) and room_contribution_0 (2131822249) are separate ids.
         */
        public static final int room = 2131822245;
        public static final int room_admin = 2131822246;
        public static final int room_collect = 2131822247;
        public static final int room_contribution = 2131822248;
        public static final int room_contribution_0 = 2131822249;
        public static final int room_cover_settings = 2131822250;
        public static final int room_cup_achieve = 2131822251;
        public static final int room_cup_activity_rules = 2131822252;
        public static final int room_cup_homeowner_rewards = 2131822253;
        public static final int room_cup_my_room_quota = 2131822254;
        public static final int room_cup_room_manager = 2131822255;
        public static final int room_desc_not_exceed_500 = 2131822256;
        public static final int room_headwear = 2131822257;
        public static final int room_hot = 2131822258;
        public static final int room_information_error = 2131822259;
        public static final int room_mic_type_constellation = 2131822260;
        public static final int room_mic_type_hot = 2131822261;
        public static final int room_mic_type_party = 2131822262;
        public static final int room_mic_type_travel = 2131822263;
        /**
         * room_mossages (2131822264), spelled as it stands, sorts after room_mic_type_travel
         * (2131822263) because 'o' is above 'i', and before room_name (2131822265) because 'm' is
         * below 'n'.
         */
        public static final int room_mossages = 2131822264;
        public static final int room_name = 2131822265;
        public static final int room_name_mao = 2131822266;
        public static final int room_owner = 2131822267;
        public static final int room_password = 2131822268;
        public static final int room_password_mao = 2131822269;
        public static final int room_percentage = 2131822270;
        public static final int room_query_identity_network_anomaly = 2131822271;
        public static final int room_query_identity_network_err = 2131822272;
        public static final int room_rank = 2131822273;
        public static final int room_revenue = 2131822274;
        public static final int room_reward = 2131822275;
        public static final int room_rules = 2131822276;
        public static final int room_setting_please_enter_introduction = 2131822277;
        public static final int room_setting_please_enter_name = 2131822278;
        public static final int room_setting_please_enter_password = 2131822279;
        public static final int room_settings = 2131822280;
        public static final int room_tally_wealth = 2131822281;
        public static final int room_transaction = 2131822282;
        public static final int room_welcome_info = 2131822283;
        public static final int rooms = 2131822284;
        public static final int rooms_divide_into = 2131822285;
        public static final int rtc_channel_disconnected = 2131822286;
        public static final int rules = 2131822287;
        /**
         * s_room (2131822288) precedes salary (2131822289) because '_' is below 'a'; salary_bonus
         * (2131822290) and saturday (2131822291) follow.
         */
        public static final int s_room = 2131822288;
        public static final int salary = 2131822289;
        public static final int salary_bonus = 2131822290;
        public static final int saturday = 2131822291;
        public static final int save = 2131822292;
        public static final int save_decorate = 2131822293;
        public static final int save_failed = 2131822294;
        public static final int save_off_text = 2131822295;
        public static final int save_successfully = 2131822296;
        public static final int save_to_album = 2131822297;
        public static final int save_to_device = 2131822298;
        public static final int say_hello = 2131822299;
        public static final int say_hi = 2131822300;
        public static final int scan_qr_code_and_download_share_application = 2131822301;
        /**
         * score (2131822302) precedes score_call_consumption through score_gift_consumption
         * (2131822303 to 2131822306).
         */
        public static final int score = 2131822302;
        public static final int score_call_consumption = 2131822303;
        public static final int score_call_duration = 2131822304;
        public static final int score_evaluate_this_chat = 2131822305;
        public static final int score_gift_consumption = 2131822306;
        public static final int sdcard_not_exist_error = 2131822307;
        public static final int search = 2131822308;
        public static final int search_agency_id = 2131822309;
        public static final int search_for_room_id_or_user_id = 2131822310;
        public static final int search_menu_title = 2131822311;
        public static final int seat_has_been_locked = 2131822312;
        public static final int second = 2131822313;
        public static final int select_country = 2131822314;
        public static final int select_diamonds_package = 2131822315;
        public static final int select_language = 2131822316;
        public static final int select_payment_method = 2131822317;
        public static final int select_video_from_album = 2131822318;
        public static final int select_withdrawal_account = 2131822319;
        /**
         * send (2131822320) heads its forms up to send_to (2131822327); sent_successfully
         * (2131822328) is a different id from send_successfully (2131822326), the names differing
         * in one letter.
         */
        public static final int send = 2131822320;
        public static final int send_all_servers_msg = 2131822321;
        public static final int send_d = 2131822322;
        public static final int send_gifts_boom_crystal = 2131822323;
        public static final int send_left = 2131822324;
        public static final int send_message = 2131822325;
        public static final int send_successfully = 2131822326;
        public static final int send_to = 2131822327;
        public static final int sent_successfully = 2131822328;
        public static final int server_time = 2131822329;
        public static final int service = 2131822330;
        public static final int service_agreement = 2131822331;
        public static final int setting = 2131822332;
        public static final int sex_female = 2131822333;
        public static final int sex_male = 2131822334;
        public static final int sexual_content = 2131822335;
        public static final int share = 2131822336;
        public static final int share_music = 2131822337;
        public static final int shoot_video = 2131822338;
        public static final int show_only_the_last_10_days = 2131822339;
        public static final int shuffle_play = 2131822340;
        /**
         * The sign_ fields run from sign_additional_rewards (2131822341) to sign_up (2131822359);
         * sign_in (2131822350) precedes its two longer forms, and signature (2131822360) follows
         * all sign_ fields because '_' is below 'a'.
         */
        public static final int sign_additional_rewards = 2131822341;
        public static final int sign_already_rewarded = 2131822342;
        public static final int sign_calendar = 2131822343;
        public static final int sign_check_in_add = 2131822344;
        public static final int sign_check_in_rank = 2131822345;
        public static final int sign_daily_tasks = 2131822346;
        public static final int sign_done = 2131822347;
        public static final int sign_experience = 2131822348;
        public static final int sign_get_more = 2131822349;
        public static final int sign_in = 2131822350;
        public static final int sign_in_to_collect_your_diamond = 2131822351;
        public static final int sign_in_to_get_a_mysterious_gift = 2131822352;
        public static final int sign_mystery_gift = 2131822353;
        public static final int sign_novice_tasks = 2131822354;
        public static final int sign_out_msg = 2131822355;
        public static final int sign_recharge_tip = 2131822356;
        public static final int sign_task = 2131822357;
        public static final int sign_tasks = 2131822358;
        public static final int sign_up = 2131822359;
        public static final int signature = 2131822360;
        public static final int signature_mao = 2131822361;
        public static final int single_cycle = 2131822362;
        public static final int size_left_mao = 2131822363;
        public static final int skip = 2131822364;
        /**
         * smash_egg (2131822365), smash_egg_to_get (2131822366), smash_eggs (2131822367) and
         * smash_eggs_to_get (2131822368) are four ids; '_' below 's' puts both singular forms
         * first. smashing_egg_rank and smashing_egg_rule follow at 2131822369 and 2131822370.
         */
        public static final int smash_egg = 2131822365;
        public static final int smash_egg_to_get = 2131822366;
        public static final int smash_eggs = 2131822367;
        public static final int smash_eggs_to_get = 2131822368;
        public static final int smashing_egg_rank = 2131822369;
        public static final int smashing_egg_rule = 2131822370;
        /**
         * The smk_game_ fields hold 2131822371 to 2131822388; smk_multiple, smk_no_data and
         * smk_today_round follow at 2131822389 to 2131822391 because 'g' is below 'm', 'n' and
         * 't'.
         */
        public static final int smk_game_bet_details = 2131822371;
        public static final int smk_game_bet_time = 2131822372;
        public static final int smk_game_description = 2131822373;
        public static final int smk_game_didn_win = 2131822374;
        public static final int smk_game_my_history = 2131822375;
        public static final int smk_game_name = 2131822376;
        public static final int smk_game_place_bet = 2131822377;
        public static final int smk_game_previous_results = 2131822378;
        public static final int smk_game_profile = 2131822379;
        public static final int smk_game_prompt_again = 2131822380;
        public static final int smk_game_ranking = 2131822381;
        public static final int smk_game_ranking_m = 2131822382;
        public static final int smk_game_ranking_time = 2131822383;
        public static final int smk_game_revenue = 2131822384;
        public static final int smk_game_reward_details = 2131822385;
        public static final int smk_game_round = 2131822386;
        public static final int smk_game_win = 2131822387;
        public static final int smk_game_winning_record = 2131822388;
        public static final int smk_multiple = 2131822389;
        public static final int smk_no_data = 2131822390;
        public static final int smk_today_round = 2131822391;
        /**
         * The snow_ fields run from snow_buffering (2131822392) to snow_preparing (2131822408),
         * with snow_error_ entries at 2131822393 to 2131822403 and snow_music_item_unknown_
         * entries at 2131822404 to 2131822406.
         */
        public static final int snow_buffering = 2131822392;
        public static final int snow_error_data_load_failed = 2131822393;
        public static final int snow_error_file_not_found = 2131822394;
        public static final int snow_error_get_url_failed = 2131822395;
        public static final int snow_error_network_error = 2131822396;
        public static final int snow_error_no_error = 2131822397;
        public static final int snow_error_only_wifi_network = 2131822398;
        public static final int snow_error_out_of_memory = 2131822399;
        public static final int snow_error_play_position_out_of_bounds = 2131822400;
        public static final int snow_error_player_error = 2131822401;
        public static final int snow_error_prepare_music_item_failed = 2131822402;
        public static final int snow_error_unknown_error = 2131822403;
        public static final int snow_music_item_unknown_album = 2131822404;
        public static final int snow_music_item_unknown_artist = 2131822405;
        public static final int snow_music_item_unknown_title = 2131822406;
        public static final int snow_notification_channel_name = 2131822407;
        public static final int snow_preparing = 2131822408;
        public static final int sorry_the_review_failed = 2131822409;
        public static final int sort_by_time = 2131822410;
        public static final int sort_by_value = 2131822411;

        /**
         * special_medal (2131822412) follows sort_by_value (2131822411) after a blank line with no
         * break in the values; the srl_ fields then hold 2131822413 to 2131822421.
         */
        public static final int special_medal = 2131822412;
        public static final int srl_component_falsify = 2131822413;
        public static final int srl_content_empty = 2131822414;
        public static final int srl_footer_failed = 2131822415;
        public static final int srl_footer_finish = 2131822416;
        public static final int srl_footer_loading = 2131822417;
        public static final int srl_footer_nothing = 2131822418;
        public static final int srl_footer_pulling = 2131822419;
        public static final int srl_footer_refreshing = 2131822420;
        public static final int srl_footer_release = 2131822421;
        public static final int stage_props = 2131822422;
        public static final int stage_props_tip = 2131822423;
        /**
         * start is 2131822424 and the next field, start_camera_to_record_failed, is 2131822426;
         * 2131822425 is held by no field in this class.
         */
        public static final int start = 2131822424;

        public static final int start_camera_to_record_failed = 2131822426;
        public static final int start_match = 2131822427;
        public static final int start_time = 2131822428;
        public static final int starttime_bigger_endtime_no = 2131822429;
        public static final int station = 2131822430;
        public static final int station_information = 2131822431;
        public static final int status_bar_notification_info_overflow = 2131822432;
        public static final int stop_fail_maybe_stopped = 2131822433;
        public static final int submission_failed = 2131822434;
        public static final int submission_successfully = 2131822435;
        public static final int submit = 2131822436;
        public static final int submit_successfully = 2131822437;
        public static final int submitted_for_approval_please_wait = 2131822438;
        public static final int subscribe_successfully = 2131822439;
        /**
         * succeed (2131822440) through successfully_removed (2131822451): successfully
         * (2131822446) precedes successfully_added and its other forms up to successfully_removed
         * by prefix-first order.
         */
        public static final int succeed = 2131822440;
        public static final int succeeded_in_creating_a_room = 2131822441;
        public static final int succeeded_in_removing_an_administrator = 2131822442;
        public static final int succeeded_in_removing_the_blacklist = 2131822443;
        public static final int success_in_kicking_off_the_mic = 2131822444;
        public static final int success_rate = 2131822445;
        public static final int successfully = 2131822446;
        public static final int successfully_added = 2131822447;
        public static final int successfully_collect = 2131822448;
        public static final int successfully_gift = 2131822449;
        public static final int successfully_grabbed_the_red_envelope_received = 2131822450;
        public static final int successfully_removed = 2131822451;
        public static final int suggestion = 2131822452;
        public static final int sunday = 2131822453;
        public static final int supporter_list = 2131822454;
        public static final int supporters = 2131822455;
        public static final int sure = 2131822456;
        public static final int surface_created = 2131822457;
        public static final int surface_has_not_been_created = 2131822458;
        /**
         * The svip_ fields form one run from svip_activate (2131822459) to svip_svip_badge
         * (2131822498). svip_check_in_rule (2131822465) precedes svip_check_in_rules (2131822466),
         * and svip_purchase_successful (2131822490) precedes svip_purchase_successfuls
         * (2131822491); each pair is two ids.
         */
        public static final int svip_activate = 2131822459;
        public static final int svip_activate_now = 2131822460;
        public static final int svip_activate_rule = 2131822461;
        public static final int svip_activate_svip_enjoy_the_privileges = 2131822462;
        public static final int svip_check_in = 2131822463;
        public static final int svip_check_in_rewards = 2131822464;
        public static final int svip_check_in_rule = 2131822465;
        public static final int svip_check_in_rules = 2131822466;
        public static final int svip_check_in_success = 2131822467;
        public static final int svip_checked_day = 2131822468;
        public static final int svip_checked_total_day = 2131822469;
        public static final int svip_every_month = 2131822470;
        public static final int svip_exclusive_badge_display = 2131822471;
        public static final int svip_exclusive_bubble = 2131822472;
        public static final int svip_exclusive_bubble_display = 2131822473;
        public static final int svip_exclusive_car = 2131822474;
        public static final int svip_exclusive_car_display = 2131822475;
        public static final int svip_exclusive_coins_display = 2131822476;
        public static final int svip_exclusive_entry = 2131822477;
        public static final int svip_exclusive_entry_display = 2131822478;
        public static final int svip_exclusive_frame = 2131822479;
        public static final int svip_exclusive_frame_display = 2131822480;
        public static final int svip_exclusive_id_display = 2131822481;
        public static final int svip_exclusive_privileges = 2131822482;
        public static final int svip_exclusive_privileges_title = 2131822483;
        public static final int svip_expire_date = 2131822484;
        public static final int svip_free_get_coins = 2131822485;
        public static final int svip_not_activated = 2131822486;
        public static final int svip_not_available = 2131822487;
        public static final int svip_please_activate_svip = 2131822488;
        public static final int svip_please_agree_to_the_agreement_first = 2131822489;
        public static final int svip_purchase_successful = 2131822490;
        public static final int svip_purchase_successfuls = 2131822491;
        public static final int svip_remaining = 2131822492;
        public static final int svip_service_agreed = 2131822493;
        public static final int svip_service_agreement = 2131822494;
        public static final int svip_service_and = 2131822495;
        public static final int svip_special_id = 2131822496;
        public static final int svip_subscription_service_agreement = 2131822497;
        public static final int svip_svip_badge = 2131822498;
        public static final int switching_the_mic = 2131822499;
        public static final int system_information = 2131822500;
        public static final int take_mic = 2131822501;
        public static final int talk_time = 2131822502;
        public static final int task_center = 2131822503;
        public static final int task_name = 2131822504;
        public static final int task_reward = 2131822505;
        public static final int temporary_no_data = 2131822506;
        public static final int text_content = 2131822507;
        /**
         * the24_hours (2131822508) precedes the_1_seat_mic_has_been_locked (2131822509) because
         * '2' (50) is below '_' (95); the_7_days (2131822511) follows the the_1_ forms since '1'
         * is below '7'.
         */
        public static final int the24_hours = 2131822508;
        public static final int the_1_seat_mic_has_been_locked = 2131822509;
        public static final int the_1_seat_mic_is_unlocked_successfully = 2131822510;
        public static final int the_7_days = 2131822511;
        /**
         * the_amount_of_each_withdrawal_cannot_be_less_than (2131822512) and its _right form
         * (2131822513) are adjacent only by prefix-first order.
         */
        public static final int the_amount_of_each_withdrawal_cannot_be_less_than = 2131822512;
        public static final int the_amount_of_each_withdrawal_cannot_be_less_than_right = 2131822513;
        public static final int the_audit_failed = 2131822514;
        public static final int the_avatar_is_under_review_please_wait = 2131822515;
        public static final int the_current_level = 2131822516;
        public static final int the_data_is_submitted_successfully_please_wait_for_the_platform_review_the_review_will_be_completed_in_1_2_working_days_please_log_in_and_view_it = 2131822517;
        public static final int the_game_is_not_available_in_this_room = 2131822518;
        public static final int the_log_file_does_not_exist = 2131822519;
        public static final int the_maximum_quantity_is_199 = 2131822520;
        public static final int the_minimum_number_is_at_least = 2131822521;
        public static final int the_nobility_has_not_yet_been_opened = 2131822522;
        public static final int the_number_must_be_greater_than_the_number_of_people = 2131822523;
        public static final int the_number_of_words_is_limited_to = 2131822524;
        public static final int the_other_party_canceled = 2131822525;
        public static final int the_other_party_has_been_unmuted = 2131822526;
        public static final int the_other_party_has_refused = 2131822527;
        public static final int the_other_party_is_busy = 2131822528;
        public static final int the_other_party_is_muted = 2131822529;
        public static final int the_password_cannot_be_empty = 2131822530;
        public static final int the_passwords_are_inconsistent = 2131822531;
        public static final int the_red_envelope_has_expired = 2131822532;
        public static final int the_red_envelopes_have_been_snatched_up = 2131822533;
        public static final int the_seats_are_full_at_the_moment = 2131822534;
        public static final int the_server_is_busy_please_hold_on = 2131822535;
        public static final int the_submission_successful = 2131822536;
        public static final int the_time_information_is_wrong = 2131822537;
        public static final int the_two_passwords_are_inconsistent = 2131822538;
        /**
         * the_uploaded_background_02 (2131822539) and _03 (2131822540) precede
         * the_uploaded_background_image_cannot_exceed_3mb (2131822541) because '0' is below 'i'.
         */
        public static final int the_uploaded_background_02 = 2131822539;
        public static final int the_uploaded_background_03 = 2131822540;
        public static final int the_uploaded_background_image_cannot_exceed_3mb = 2131822541;
        public static final int the_user_has_been_removed_from_the_administrator_list = 2131822542;
        public static final int the_user_has_been_set_as_an_administrator = 2131822543;
        public static final int the_user_has_not_created_a_room_yet = 2131822544;
        public static final int the_user_is_already_on_mic = 2131822545;
        public static final int the_user_is_already_on_your_blacklist = 2131822546;
        public static final int the_user_leaves_the_seat = 2131822547;
        public static final int theme = 2131822548;
        public static final int theme_coins_day = 2131822549;
        public static final int there_are = 2131822550;
        public static final int there_are_no_cp = 2131822551;
        public static final int there_are_no_gift = 2131822552;
        public static final int there_are_no_medal = 2131822553;
        public static final int there_are_no_other_users_in_the_room = 2131822554;
        public static final int there_are_no_supporters = 2131822555;
        /**
         * this_month (2131822556) and this_week (2131822559) with its gift and personal_list forms
         * are unrelated in value to This_week_Ranking (2131820676).
         */
        public static final int this_month = 2131822556;
        public static final int this_red_envelope_has_already_been_taken_by_you = 2131822557;
        public static final int this_seat_is_empty_correctly = 2131822558;
        public static final int this_week = 2131822559;
        public static final int this_week_gift = 2131822560;
        public static final int this_week_personal_list = 2131822561;
        /**
         * The weekday fields are scattered by spelling: friday is 2131821384, monday 2131821725,
         * saturday 2131822291, sunday 2131822453, thursday 2131822562, tuesday 2131822606 and
         * wednesday 2131822744. Mapping a day number to an id therefore needs an explicit table of
         * these names.
         */
        public static final int thursday = 2131822562;
        public static final int time = 2131822563;
        public static final int time_error_must_late = 2131822564;
        public static final int timer_default = 2131822565;
        public static final int tip_recharge_will_not_get_gold_coins = 2131822566;
        public static final int tips = 2131822567;
        public static final int tips_for_dropping_wheat = 2131822568;
        public static final int title_registration = 2131822569;
        public static final int to_a_mailbox = 2131822570;
        public static final int to_a_mobile_phone = 2131822571;
        /**
         * to_join_a_guild_please_enter_the_guild_check_code holds 2131822572, and the field
         * declared after it, token_fail, holds 2131822581 rather than the next value; 2131822573
         * belongs to today_call_duration two lines down. Declaration order here does not match
         * numeric order.
         */
        public static final int to_join_a_guild_please_enter_the_guild_check_code = 2131822572;
        /**
         * token_fail's value 2131822581 fits between toggle_disturb_mode_tip (2131822580) and top
         * (2131822582), which is where its name falls in character order ("tog" before "tok"
         * before "top"); only its place in the source differs.
         */
        public static final int token_fail = 2131822581;
        /**
         * today_call_duration (2131822573) through today_invited_reward (2131822578) take
         * consecutive values, and todays_views (2131822579) follows them because '_' is below 's'.
         */
        public static final int today_call_duration = 2131822573;
        public static final int today_calls = 2131822574;
        public static final int today_charm_value = 2131822575;
        public static final int today_connection_rate = 2131822576;
        public static final int today_invited_number = 2131822577;
        public static final int today_invited_reward = 2131822578;
        public static final int todays_views = 2131822579;

        public static final int toggle_disturb_mode_tip = 2131822580;

        /**
         * top (2131822582) and top_up_agency (2131822583) precede topic_game and topic_title
         * (2131822584, 2131822585) because '_' is below 'i'; total and its forms follow from
         * 2131822586.
         */
        public static final int top = 2131822582;
        public static final int top_up_agency = 2131822583;
        public static final int topic_game = 2131822584;
        public static final int topic_title = 2131822585;
        public static final int total = 2131822586;
        public static final int total_call_time = 2131822587;
        public static final int total_call_time_line_feed_day = 2131822588;
        public static final int total_charm_value = 2131822589;
        public static final int total_coins = 2131822590;
        public static final int total_flowing = 2131822591;
        public static final int total_income = 2131822592;
        public static final int total_income_coins = 2131822593;
        public static final int total_invitation_rewards = 2131822594;
        public static final int total_invited_number = 2131822595;
        public static final int total_invited_reward = 2131822596;
        public static final int total_revenue_diamonds_week = 2131822597;
        public static final int total_room_flowing = 2131822598;
        public static final int total_views = 2131822599;
        public static final int trade_account = 2131822600;
        public static final int trans_text_failed = 2131822601;
        public static final int trans_voice_failed = 2131822602;
        public static final int transfer_order_record = 2131822603;
        public static final int transfer_time = 2131822604;
        public static final int translate_has_blank = 2131822605;
        public static final int tuesday = 2131822606;
        public static final int turkey = 2131822607;
        public static final int turn_off_automatic_translation = 2131822608;
        public static final int turn_off_the_turntable = 2131822609;
        public static final int turn_on_automatic_translation = 2131822610;
        public static final int type = 2131822611;
        /**
         * The ucrop_ fields hold 2131822612 to 2131822621, from ucrop_crop to ucrop_scale.
         */
        public static final int ucrop_crop = 2131822612;
        public static final int ucrop_error_input_data_is_absent = 2131822613;
        public static final int ucrop_gif_tag = 2131822614;
        public static final int ucrop_label_edit_photo = 2131822615;
        public static final int ucrop_label_original = 2131822616;
        public static final int ucrop_menu_crop = 2131822617;
        public static final int ucrop_mutate_exception_hint = 2131822618;
        public static final int ucrop_not_crop = 2131822619;
        public static final int ucrop_rotate = 2131822620;
        public static final int ucrop_scale = 2131822621;
        public static final int unbind = 2131822622;
        public static final int unblock = 2131822623;
        public static final int unblocked = 2131822624;
        public static final int under_review = 2131822625;
        public static final int under_review_please_wait = 2131822626;
        public static final int unfollow = 2131822627;
        public static final int unfollowed = 2131822628;
        public static final int union_id = 2131822629;
        public static final int union_leader_id = 2131822630;
        public static final int union_leader_nickname = 2131822631;
        public static final int union_leader_whatsapp = 2131822632;
        public static final int union_member_id = 2131822633;
        public static final int unknow_size = 2131822634;
        public static final int unknown = 2131822635;
        public static final int unknown_notification_reminder = 2131822636;
        /**
         * unlock (2131822637), unlock_all (2131822638), unlock_cp1_part1 (2131822639),
         * unlock_cp1_part2 (2131822640), unlock_fd1_part1 (2131822641) and unlock_mask_layer
         * (2131822642): 'c' before 'f' before 'm', and the part digits in counting order.
         */
        public static final int unlock = 2131822637;
        public static final int unlock_all = 2131822638;
        public static final int unlock_cp1_part1 = 2131822639;
        public static final int unlock_cp1_part2 = 2131822640;
        public static final int unlock_fd1_part1 = 2131822641;
        public static final int unlock_mask_layer = 2131822642;
        /**
         * unlocked_faile (2131822643) and unlocked_success (2131822644), names as they stand,
         * follow the unlock_ fields because '_' is below 'e'.
         */
        public static final int unlocked_faile = 2131822643;
        public static final int unlocked_success = 2131822644;
        public static final int unpaid = 2131822645;
        public static final int unread = 2131822646;
        public static final int unreasonable_demands = 2131822647;
        public static final int unsubscribe_successfully = 2131822648;
        public static final int unsupport_desc = 2131822649;
        public static final int unsupport_title = 2131822650;
        /**
         * The up_mic_ fields hold 2131822651 to 2131822656 and precede update (2131822657) because
         * '_' is below 'd'.
         */
        public static final int up_mic_blacklisted = 2131822651;
        public static final int up_mic_error_code = 2131822652;
        public static final int up_mic_locked = 2131822653;
        public static final int up_mic_no_permission_yet = 2131822654;
        public static final int up_mic_occupy = 2131822655;
        public static final int up_mic_parameter_exception = 2131822656;
        public static final int update = 2131822657;
        public static final int updated_version = 2131822658;
        public static final int upgrade_now = 2131822659;
        public static final int upload_cancel = 2131822660;
        public static final int upload_collection_information = 2131822661;
        public static final int upload_failed = 2131822662;
        public static final int upload_music = 2131822663;
        public static final int upload_pic_first = 2131822664;
        public static final int upload_success = 2131822665;
        public static final int upload_supporting_certificate = 2131822666;
        public static final int upload_theme = 2131822667;
        /**
         * The upsdk_ fields run from upsdk_app_download_info_new (2131822668) to
         * upsdk_update_check_no_new_version (2131822689) and precede the field at 2131822690
         * because 'p' is below 's'.
         */
        public static final int upsdk_app_download_info_new = 2131822668;
        public static final int upsdk_app_download_installing = 2131822669;
        public static final int upsdk_app_size = 2131822670;
        public static final int upsdk_app_version = 2131822671;
        public static final int upsdk_appstore_install = 2131822672;
        public static final int upsdk_cancel = 2131822673;
        public static final int upsdk_checking_update_prompt = 2131822674;
        public static final int upsdk_choice_update = 2131822675;
        public static final int upsdk_detail = 2131822676;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131822677;
        public static final int upsdk_mobile_dld_warn = 2131822678;
        public static final int upsdk_no_available_network_prompt_toast = 2131822679;
        public static final int upsdk_ota_app_name = 2131822680;
        public static final int upsdk_ota_cancel = 2131822681;
        public static final int upsdk_ota_force_cancel_new = 2131822682;
        public static final int upsdk_ota_notify_updatebtn = 2131822683;
        public static final int upsdk_ota_title = 2131822684;
        public static final int upsdk_storage_utils = 2131822685;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131822686;
        public static final int upsdk_third_app_dl_install_failed = 2131822687;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131822688;
        public static final int upsdk_update_check_no_new_version = 2131822689;
        public static final int usdt_collection = 2131822690;
        /**
         * user (2131822691) heads the user_ forms up to user_no_on_mic (2131822703), and users
         * (2131822704) comes after them because '_' is below 's'.
         */
        public static final int user = 2131822691;
        public static final int user_agreement = 2131822692;
        public static final int user_id = 2131822693;
        public static final int user_id_left_mao_right = 2131822694;
        public static final int user_information_error = 2131822695;
        public static final int user_is_blocked = 2131822696;
        public static final int user_is_busy = 2131822697;
        public static final int user_is_offline = 2131822698;
        public static final int user_list = 2131822699;
        public static final int user_name = 2131822700;
        public static final int user_name_left_mai_right = 2131822701;
        public static final int user_nickname = 2131822702;
        public static final int user_no_on_mic = 2131822703;
        public static final int users = 2131822704;
        public static final int users_join_the_guild_by_entering_this_security_code_you_can_click_randomly_generate_a_new_security_code = 2131822705;
        public static final int valid_date = 2131822706;
        public static final int value = 2131822707;
        public static final int vehicle = 2131822708;
        public static final int verification_code = 2131822709;
        public static final int verification_code_sent = 2131822710;
        public static final int verify_email_text = 2131822711;
        public static final int version = 2131822712;
        public static final int version_update_left = 2131822713;
        public static final int version_updating = 2131822714;
        /**
         * video is 2131822715 and video_call, after a blank line, is 2131822717; no field in this
         * class holds 2131822716.
         */
        public static final int video = 2131822715;

        public static final int video_call = 2131822717;
        public static final int video_exception = 2131822718;
        public static final int video_network_not_good = 2131822719;
        public static final int video_play = 2131822720;
        public static final int video_record = 2131822721;
        public static final int video_record_short = 2131822722;
        public static final int video_sent_in = 2131822723;
        public static final int videos = 2131822724;
        public static final int view_all = 2131822725;
        public static final int view_transaction_history = 2131822726;
        public static final int view_translations = 2131822727;
        public static final int vip_only = 2131822728;
        public static final int vip_rewards = 2131822729;
        /**
         * vip_rewards (2131822729) precedes vip_rewards_description_01 to _03, which hold
         * 2131822730 to 2131822732, that is 2131822729 plus the two-digit suffix read as a number.
         */
        public static final int vip_rewards_description_01 = 2131822730;
        public static final int vip_rewards_description_02 = 2131822731;
        public static final int vip_rewards_description_03 = 2131822732;
        public static final int wait_a_moment = 2131822733;
        public static final int wait_confirmation = 2131822734;
        /**
         * wait_pay (2131822735) precedes waiting (2131822736) and waiting_for_reward (2131822737)
         * because '_' is below 'i'; the blank lines around them do not change the values.
         */
        public static final int wait_pay = 2131822735;

        public static final int waiting = 2131822736;
        public static final int waiting_for_reward = 2131822737;

        public static final int wallet = 2131822738;
        public static final int wallet_buy_button_place_holder = 2131822739;
        public static final int want_to_stop_match = 2131822740;
        public static final int we_will_not_take_any_responsibiuty = 2131822741;
        public static final int wear_meadl = 2131822742;
        public static final int wear_successfully = 2131822743;
        public static final int wednesday = 2131822744;
        /**
         * week (2131822745) heads week_avatar_duration through week_video_duration (2131822746 to
         * 2131822750); weekly (2131822751) and its forms weekly_cp through weekly_tasks
         * (2131822752 to 2131822755) follow because '_' is below 'l'.
         */
        public static final int week = 2131822745;
        public static final int week_avatar_duration = 2131822746;
        public static final int week_photo_duration = 2131822747;
        public static final int week_rank = 2131822748;
        public static final int week_self_introduction_duration = 2131822749;
        public static final int week_video_duration = 2131822750;
        public static final int weekly = 2131822751;
        public static final int weekly_cp = 2131822752;
        public static final int weekly_friend = 2131822753;
        public static final int weekly_star_list = 2131822754;
        public static final int weekly_tasks = 2131822755;
        public static final int welcome_left = 2131822756;
        public static final int welcome_right = 2131822757;
        public static final int welcome_to_yiya = 2131822758;
        public static final int whatsapp = 2131822759;
        public static final int whether_clear = 2131822760;
        public static final int whether_invite_room = 2131822761;
        public static final int whether_kick = 2131822762;
        public static final int whether_to_buy_mic_type = 2131822763;
        public static final int whether_to_close_the_current_game = 2131822764;
        public static final int whether_to_consume = 2131822765;
        public static final int who_has_seen_me = 2131822766;
        public static final int who_have_i_seen = 2131822767;
        public static final int win = 2131822768;
        public static final int withdrawable_diamonds = 2131822769;
        /**
         * withdrawal (2131822770) heads its forms up to withdrawal_tips (2131822780);
         * withdrawal_record (2131822776) and withdrawal_records (2131822777) are two ids, and
         * withdrawable_diamonds (2131822769) precedes all of them because 'b' is below 'l'.
         */
        public static final int withdrawal = 2131822770;
        public static final int withdrawal_amount = 2131822771;
        public static final int withdrawal_amount_cannot_be_less_than = 2131822772;
        public static final int withdrawal_fee = 2131822773;
        public static final int withdrawal_left = 2131822774;
        public static final int withdrawal_quantity = 2131822775;
        public static final int withdrawal_record = 2131822776;
        public static final int withdrawal_records = 2131822777;
        public static final int withdrawal_right = 2131822778;
        public static final int withdrawal_time = 2131822779;
        public static final int withdrawal_tips = 2131822780;
        public static final int withdrew_a_member_message = 2131822781;
        public static final int withdrew_a_message = 2131822782;
        /**
         * The wk_game_ fields hold 2131822783 to 2131822789; wk_game_grand_prize1 and
         * wk_game_grand_prize2 take 2131822785 and 2131822786 in digit order.
         */
        public static final int wk_game_grand_draw_submarine = 2131822783;
        public static final int wk_game_grand_draw_ufo = 2131822784;
        public static final int wk_game_grand_prize1 = 2131822785;
        public static final int wk_game_grand_prize2 = 2131822786;
        public static final int wk_game_grand_submarine = 2131822787;
        public static final int wk_game_grand_ufo = 2131822788;
        public static final int wk_game_round = 2131822789;
        /**
         * yes (2131822790), yesterday (2131822791) and you (2131822792) open the final block; the
         * you_ forms run from you_can_get (2131822793) to you_will_receive_the_exchange_diamond
         * (2131822814), and the your_ forms follow because '_' is below 'r'.
         */
        public static final int yes = 2131822790;
        public static final int yesterday = 2131822791;
        public static final int you = 2131822792;
        public static final int you_can_get = 2131822793;
        public static final int you_can_get_1_point_for_each_new_item = 2131822794;
        public static final int you_can_not_alter_country_again = 2131822795;
        public static final int you_can_not_create_pk = 2131822796;
        public static final int you_can_not_gifs = 2131822797;
        public static final int you_don_have_any = 2131822798;
        public static final int you_don_t_have_enough_diamond = 2131822799;
        public static final int you_don_t_have_whatsapp_installed_yet = 2131822800;
        public static final int you_have_a_pending_recharge_order = 2131822801;
        public static final int you_have_already_redeemed_this_award = 2131822802;
        public static final int you_have_been_banned_from_speaking = 2131822803;
        public static final int you_have_been_blacklisted = 2131822804;
        public static final int you_have_create_room_first = 2131822805;
        public static final int you_have_fate_with_them = 2131822806;
        public static final int you_have_not_uploaded_a_video = 2131822807;
        public static final int you_have_read_the_message = 2131822808;
        public static final int you_have_signed_in = 2131822809;
        public static final int you_have_signed_in_for = 2131822810;
        public static final int you_rechange_diamind_num_is = 2131822811;
        public static final int you_wealth_level_10 = 2131822812;
        public static final int you_were_removed_from_the_room = 2131822813;
        public static final int you_will_receive_the_exchange_diamond = 2131822814;
        public static final int your_friend_invited_you_to_his_room = 2131822815;
        public static final int your_not_medal_yet = 2131822816;
        public static final int your_premium_cover_avatar = 2131822817;
        public static final int your_ranking = 2131822818;
        public static final int your_room_code = 2131822819;
        /**
         * yuo_have_kicked_room, spelled as it stands, holds 2131822820, the highest value in the
         * class; it sorts after every your_ field because 'u' is above 'o' at the second letter.
         * Since every value in the class is distinct, a switch over these ids never has two
         * identical case labels.
         */
        public static final int yuo_have_kicked_room = 2131822820;
}
