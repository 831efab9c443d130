/*
 * Looks up data-binding objects for this module's layouts. A layout resource id becomes a small
 * integer key, the key picks one of three factory methods, and that factory checks the root view's
 * tag before it builds the matching binding class. Two static tables hold the state: the
 * resource-id-to-key table in the outer class, and the tag-to-resource-id table in
 * InnerLayoutIdLookup, which covers the same 116 layouts. The key table is filled in the class's
 * static initializer, so it is complete before any getDataBinder call. getLayoutId,
 * convertBrIdToString and collectDependencies handle the other lookups of the DataBinderMapper
 * contract, and the last one returns five more mappers.
 */
package com.talvono.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvono.mine.databinding.ActivityAnchorIncomeBindingImpl;
import com.talvono.mine.databinding.ActivityAnchorRecordBindingImpl;
import com.talvono.mine.databinding.ActivityBdCenterBindingImpl;
import com.talvono.mine.databinding.ActivityBdCenterDetailsBindingImpl;
import com.talvono.mine.databinding.ActivityBdFamilyHomeBindingImpl;
import com.talvono.mine.databinding.ActivityBdSystemBindingImpl;
import com.talvono.mine.databinding.ActivityCountRechargeBindingImpl;
import com.talvono.mine.databinding.ActivityCountryAgentBindingImpl;
import com.talvono.mine.databinding.ActivityCrystalBillBindingImpl;
import com.talvono.mine.databinding.ActivityFeedbackBindingImpl;
import com.talvono.mine.databinding.ActivityFeedbackRecordBindingImpl;
import com.talvono.mine.databinding.ActivityFeedbackRecordDetailBindingImpl;
import com.talvono.mine.databinding.ActivityGuildDataSystemBindingImpl;
import com.talvono.mine.databinding.ActivityHiAlterNameBindingImpl;
import com.talvono.mine.databinding.ActivityHiAlterSignatureBindingImpl;
import com.talvono.mine.databinding.ActivityHiChargingListBindingImpl;
import com.talvono.mine.databinding.ActivityHiCreateFamilyBindingImpl;
import com.talvono.mine.databinding.ActivityHiDcReplacePageBindingImpl;
import com.talvono.mine.databinding.ActivityHiEditProfileBindingImpl;
import com.talvono.mine.databinding.ActivityHiFamilyHomePageBindingImpl;
import com.talvono.mine.databinding.ActivityHiFamilyMemberBindingImpl;
import com.talvono.mine.databinding.ActivityHiFamilySettlementRecordBindingImpl;
import com.talvono.mine.databinding.ActivityHiFamilyStarBindingImpl;
import com.talvono.mine.databinding.ActivityHiFriendFansFollowerListBindingImpl;
import com.talvono.mine.databinding.ActivityHiGuildApplicationRecordBindingImpl;
import com.talvono.mine.databinding.ActivityHiGuildApprovalBindingImpl;
import com.talvono.mine.databinding.ActivityHiGuildMemberDetailsBindingImpl;
import com.talvono.mine.databinding.ActivityHiInviteFriendCodeBindingImpl;
import com.talvono.mine.databinding.ActivityHiMallBindingImpl;
import com.talvono.mine.databinding.ActivityHiMedalBindingImpl;
import com.talvono.mine.databinding.ActivityHiMyGuildBindingImpl;
import com.talvono.mine.databinding.ActivityHiMyMallGoodsBindingImpl;
import com.talvono.mine.databinding.ActivityHiNobleBindingImpl;
import com.talvono.mine.databinding.ActivityHiPaymaxRechargeBindingImpl;
import com.talvono.mine.databinding.ActivityHiPaymentCallbackBindingImpl;
import com.talvono.mine.databinding.ActivityHiPurseBindingImpl;
import com.talvono.mine.databinding.ActivityHiRulesBindingImpl;
import com.talvono.mine.databinding.ActivityHiSearchFamilyBindingImpl;
import com.talvono.mine.databinding.ActivityHiSearchGuildBindingImpl;
import com.talvono.mine.databinding.ActivityHiSettingBindingImpl;
import com.talvono.mine.databinding.ActivityHiTastCenterNewBindingImpl;
import com.talvono.mine.databinding.ActivityHiTotalIncomeBindingImpl;
import com.talvono.mine.databinding.ActivityHiTradeAccountListBindingImpl;
import com.talvono.mine.databinding.ActivityHiTransferOrderRecordBindingImpl;
import com.talvono.mine.databinding.ActivityHiUserLevelBindingImpl;
import com.talvono.mine.databinding.ActivityHiVipLevelAwardBindingImpl;
import com.talvono.mine.databinding.ActivityHiVipLevelBindingImpl;
import com.talvono.mine.databinding.ActivityHoBindAccountBindingImpl;
import com.talvono.mine.databinding.ActivityMasterAuditBindingImpl;
import com.talvono.mine.databinding.ActivityMasterIncomeBindingImpl;
import com.talvono.mine.databinding.ActivityOfficialWithdrawalBindingImpl;
import com.talvono.mine.databinding.ActivityOfficialWithdrawalRecordBindingImpl;
import com.talvono.mine.databinding.ActivityRechargeAgencyBindingImpl;
import com.talvono.mine.databinding.ActivityRechargeBillListBindingImpl;
import com.talvono.mine.databinding.ActivitySalaryRechargeBindingImpl;
import com.talvono.mine.databinding.ActivityStagePropsBindingImpl;
import com.talvono.mine.databinding.ActivitySvipBindingImpl;
import com.talvono.mine.databinding.ActivitySvipPrivilegeDetailsBindingImpl;
import com.talvono.mine.databinding.ActivitySvipSignInBindingImpl;
import com.talvono.mine.databinding.ActivityWalletCommonListBindingImpl;
import com.talvono.mine.databinding.DialogCharmExchangeBindingImpl;
import com.talvono.mine.databinding.DialogChooseLanguageBindingImpl;
import com.talvono.mine.databinding.DialogConfirmDcExchangeBindingImpl;
import com.talvono.mine.databinding.DialogCountScorpionBindingImpl;
import com.talvono.mine.databinding.DialogCreateFamilyBindingImpl;
import com.talvono.mine.databinding.DialogDelBlackListConfirmBindingImpl;
import com.talvono.mine.databinding.DialogExitFamilyBindingImpl;
import com.talvono.mine.databinding.DialogFamilyLevelTipBindingImpl;
import com.talvono.mine.databinding.DialogHiBindAccountBindingImpl;
import com.talvono.mine.databinding.DialogHiCharmExchangeBindingImpl;
import com.talvono.mine.databinding.DialogHiCharmExchangeConfirmBindingImpl;
import com.talvono.mine.databinding.DialogHiInviteFriendRuleBindingImpl;
import com.talvono.mine.databinding.DialogHiMallBuyConfirmBindingImpl;
import com.talvono.mine.databinding.DialogHiMallPreviewConfirmBindingImpl;
import com.talvono.mine.databinding.DialogHiMedalDetailsBindingImpl;
import com.talvono.mine.databinding.DialogHiMedalWearBindingImpl;
import com.talvono.mine.databinding.DialogHiNobleInsuffcientBindingImpl;
import com.talvono.mine.databinding.DialogHiNoblePrivilegeBindingImpl;
import com.talvono.mine.databinding.DialogHiNoblePurchaseBindingImpl;
import com.talvono.mine.databinding.DialogHiNoblePurchaseSuccessBindingImpl;
import com.talvono.mine.databinding.DialogHiPropsPreviewConfirmBindingImpl;
import com.talvono.mine.databinding.DialogHiSelectCountryBindingImpl;
import com.talvono.mine.databinding.DialogHiSignNewConfirmBindingImpl;
import com.talvono.mine.databinding.DialogHiSignRuleBindingImpl;
import com.talvono.mine.databinding.DialogHiUnbindAccountBindingImpl;
import com.talvono.mine.databinding.DialogInviteBdListBindingImpl;
import com.talvono.mine.databinding.DialogInviteConfirmBindingImpl;
import com.talvono.mine.databinding.DialogInviteFamilyBindingImpl;
import com.talvono.mine.databinding.DialogInviteNewAgentBindingImpl;
import com.talvono.mine.databinding.DialogInviteTextBindingImpl;
import com.talvono.mine.databinding.DialogMallGiftBindingImpl;
import com.talvono.mine.databinding.DialogOfficialWithdrawalBindingImpl;
import com.talvono.mine.databinding.DialogPropsGiftBindingImpl;
import com.talvono.mine.databinding.DialogSalaryRechargeBindingImpl;
import com.talvono.mine.databinding.DialogScorpionBindingImpl;
import com.talvono.mine.databinding.DialogSvipSignInSuccessBindingImpl;
import com.talvono.mine.databinding.DialogSvipSubBindingImpl;
import com.talvono.mine.databinding.DialogSvipToBeConfirmedBindingImpl;
import com.talvono.mine.databinding.FragmentBdMyIncomeBindingImpl;
import com.talvono.mine.databinding.FragmentBdSystemBindingImpl;
import com.talvono.mine.databinding.FragmentCountIncomeBindingImpl;
import com.talvono.mine.databinding.FragmentCountSystemBindingImpl;
import com.talvono.mine.databinding.FragmentHiExchangePageBindingImpl;
import com.talvono.mine.databinding.FragmentHiMallPageBindingImpl;
import com.talvono.mine.databinding.FragmentHiMedalPageBindingImpl;
import com.talvono.mine.databinding.FragmentHiMineBindingImpl;
import com.talvono.mine.databinding.FragmentHiMyMallGoodsPageBindingImpl;
import com.talvono.mine.databinding.FragmentHiNoblePageBindingImpl;
import com.talvono.mine.databinding.FragmentHiPropsPageBindingImpl;
import com.talvono.mine.databinding.FragmentHiPursePageBindingImpl;
import com.talvono.mine.databinding.FragmentHiTransferOrderRecordBindingImpl;
import com.talvono.mine.databinding.FragmentMyVisitorBindingImpl;
import com.talvono.mine.databinding.FragmentSvipPrivilegeDetailsBindingImpl;
import com.talvono.mine.databinding.FragmentUserLevelBindingImpl;
import com.talvono.mine.databinding.FragmentUserVipBindingImpl;
import com.talvono.mine.databinding.LayoutPropsViewBindingImpl;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout is registered in four places, all of which must agree: a key constant, a put in the
 * static block, a case in the group method its key falls into, and a tag entry in
 * InnerLayoutIdLookup. If one is left out, getDataBinder returns null, a case is never reached, or
 * getLayoutId returns 0 for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys start at 1, never 0. SparseIntArray.get returns 0 for a resource id that was never put,
   * and getDataBinder reads 0 as "not a layout of this module", so a layout given key 0 could
   * never be bound.
   */
  private static final int LAYOUT_ACTIVITYANCHORINCOME = 1;

  private static final int LAYOUT_ACTIVITYANCHORRECORD = 2;

  private static final int LAYOUT_ACTIVITYBDCENTER = 3;

  private static final int LAYOUT_ACTIVITYBDCENTERDETAILS = 4;

  private static final int LAYOUT_ACTIVITYBDFAMILYHOME = 5;

  private static final int LAYOUT_ACTIVITYBDSYSTEM = 6;

  private static final int LAYOUT_ACTIVITYCOUNTRECHARGE = 7;

  private static final int LAYOUT_ACTIVITYCOUNTRYAGENT = 8;

  private static final int LAYOUT_ACTIVITYCRYSTALBILL = 9;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 10;

  private static final int LAYOUT_ACTIVITYFEEDBACKRECORD = 11;

  private static final int LAYOUT_ACTIVITYFEEDBACKRECORDDETAIL = 12;

  private static final int LAYOUT_ACTIVITYGUILDDATASYSTEM = 13;

  private static final int LAYOUT_ACTIVITYHIALTERNAME = 14;

  private static final int LAYOUT_ACTIVITYHIALTERSIGNATURE = 15;

  private static final int LAYOUT_ACTIVITYHICHARGINGLIST = 16;

  private static final int LAYOUT_ACTIVITYHICREATEFAMILY = 17;

  private static final int LAYOUT_ACTIVITYHIDCREPLACEPAGE = 18;

  private static final int LAYOUT_ACTIVITYHIEDITPROFILE = 19;

  private static final int LAYOUT_ACTIVITYHIFAMILYHOMEPAGE = 20;

  private static final int LAYOUT_ACTIVITYHIFAMILYMEMBER = 21;

  private static final int LAYOUT_ACTIVITYHIFAMILYSETTLEMENTRECORD = 22;

  private static final int LAYOUT_ACTIVITYHIFAMILYSTAR = 23;

  private static final int LAYOUT_ACTIVITYHIFRIENDFANSFOLLOWERLIST = 24;

  private static final int LAYOUT_ACTIVITYHIGUILDAPPLICATIONRECORD = 25;

  private static final int LAYOUT_ACTIVITYHIGUILDAPPROVAL = 26;

  private static final int LAYOUT_ACTIVITYHIGUILDMEMBERDETAILS = 27;

  private static final int LAYOUT_ACTIVITYHIINVITEFRIENDCODE = 28;

  private static final int LAYOUT_ACTIVITYHIMALL = 29;

  private static final int LAYOUT_ACTIVITYHIMEDAL = 30;

  private static final int LAYOUT_ACTIVITYHIMYGUILD = 31;

  private static final int LAYOUT_ACTIVITYHIMYMALLGOODS = 32;

  private static final int LAYOUT_ACTIVITYHINOBLE = 33;

  private static final int LAYOUT_ACTIVITYHIPAYMAXRECHARGE = 34;

  private static final int LAYOUT_ACTIVITYHIPAYMENTCALLBACK = 35;

  private static final int LAYOUT_ACTIVITYHIPURSE = 36;

  private static final int LAYOUT_ACTIVITYHIRULES = 37;

  private static final int LAYOUT_ACTIVITYHISEARCHFAMILY = 38;

  private static final int LAYOUT_ACTIVITYHISEARCHGUILD = 39;

  private static final int LAYOUT_ACTIVITYHISETTING = 40;

  private static final int LAYOUT_ACTIVITYHITASTCENTERNEW = 41;

  private static final int LAYOUT_ACTIVITYHITOTALINCOME = 42;

  private static final int LAYOUT_ACTIVITYHITRADEACCOUNTLIST = 43;

  private static final int LAYOUT_ACTIVITYHITRANSFERORDERRECORD = 44;

  private static final int LAYOUT_ACTIVITYHIUSERLEVEL = 45;

  private static final int LAYOUT_ACTIVITYHIVIPLEVEL = 46;

  private static final int LAYOUT_ACTIVITYHIVIPLEVELAWARD = 47;

  private static final int LAYOUT_ACTIVITYHOBINDACCOUNT = 48;

  private static final int LAYOUT_ACTIVITYMASTERAUDIT = 49;

  /**
   * Key 50 is the last key of the first group. getDataBinder computes (50 - 1) / 50 = 0 and calls
   * createFirstGroupBinding, so that method must hold this key's case.
   */
  private static final int LAYOUT_ACTIVITYMASTERINCOME = 50;

  /**
   * Key 51 starts the second group: (51 - 1) / 50 = 1, so its case lives in
   * createSecondGroupBinding. If the case were moved into the first method, getDataBinder would
   * still route key 51 to the second one and get null back.
   */
  private static final int LAYOUT_ACTIVITYOFFICIALWITHDRAWAL = 51;

  private static final int LAYOUT_ACTIVITYOFFICIALWITHDRAWALRECORD = 52;

  private static final int LAYOUT_ACTIVITYRECHARGEAGENCY = 53;

  private static final int LAYOUT_ACTIVITYRECHARGEBILLLIST = 54;

  private static final int LAYOUT_ACTIVITYSALARYRECHARGE = 55;

  private static final int LAYOUT_ACTIVITYSTAGEPROPS = 56;

  private static final int LAYOUT_ACTIVITYSVIP = 57;

  private static final int LAYOUT_ACTIVITYSVIPPRIVILEGEDETAILS = 58;

  private static final int LAYOUT_ACTIVITYSVIPSIGNIN = 59;

  private static final int LAYOUT_ACTIVITYWALLETCOMMONLIST = 60;

  /**
   * Dialog keys carry on the same numbering right after the activity keys. Group membership
   * depends only on the number, not on the kind of layout, so dialogs 61 to 98 share the second
   * group with activities 51 to 60.
   */
  private static final int LAYOUT_DIALOGCHARMEXCHANGE = 61;

  private static final int LAYOUT_DIALOGCHOOSELANGUAGE = 62;

  private static final int LAYOUT_DIALOGCONFIRMDCEXCHANGE = 63;

  private static final int LAYOUT_DIALOGCOUNTSCORPION = 64;

  private static final int LAYOUT_DIALOGCREATEFAMILY = 65;

  private static final int LAYOUT_DIALOGDELBLACKLISTCONFIRM = 66;

  private static final int LAYOUT_DIALOGEXITFAMILY = 67;

  private static final int LAYOUT_DIALOGFAMILYLEVELTIP = 68;

  private static final int LAYOUT_DIALOGHIBINDACCOUNT = 69;

  private static final int LAYOUT_DIALOGHICHARMEXCHANGE = 70;

  private static final int LAYOUT_DIALOGHICHARMEXCHANGECONFIRM = 71;

  private static final int LAYOUT_DIALOGHIINVITEFRIENDRULE = 72;

  private static final int LAYOUT_DIALOGHIMALLBUYCONFIRM = 73;

  private static final int LAYOUT_DIALOGHIMALLPREVIEWCONFIRM = 74;

  private static final int LAYOUT_DIALOGHIMEDALDETAILS = 75;

  private static final int LAYOUT_DIALOGHIMEDALWEAR = 76;

  private static final int LAYOUT_DIALOGHINOBLEINSUFFCIENT = 77;

  private static final int LAYOUT_DIALOGHINOBLEPRIVILEGE = 78;

  private static final int LAYOUT_DIALOGHINOBLEPURCHASE = 79;

  private static final int LAYOUT_DIALOGHINOBLEPURCHASESUCCESS = 80;

  private static final int LAYOUT_DIALOGHIPROPSPREVIEWCONFIRM = 81;

  private static final int LAYOUT_DIALOGHISELECTCOUNTRY = 82;

  private static final int LAYOUT_DIALOGHISIGNNEWCONFIRM = 83;

  private static final int LAYOUT_DIALOGHISIGNRULE = 84;

  private static final int LAYOUT_DIALOGHIUNBINDACCOUNT = 85;

  private static final int LAYOUT_DIALOGINVITEBDLIST = 86;

  private static final int LAYOUT_DIALOGINVITECONFIRM = 87;

  private static final int LAYOUT_DIALOGINVITEFAMILY = 88;

  private static final int LAYOUT_DIALOGINVITENEWAGENT = 89;

  private static final int LAYOUT_DIALOGINVITETEXT = 90;

  private static final int LAYOUT_DIALOGMALLGIFT = 91;

  private static final int LAYOUT_DIALOGOFFICIALWITHDRAWAL = 92;

  private static final int LAYOUT_DIALOGPROPSGIFT = 93;

  private static final int LAYOUT_DIALOGSALARYRECHARGE = 94;

  private static final int LAYOUT_DIALOGSCORPION = 95;

  private static final int LAYOUT_DIALOGSVIPSIGNINSUCCESS = 96;

  private static final int LAYOUT_DIALOGSVIPSUB = 97;

  private static final int LAYOUT_DIALOGSVIPTOBECONFIRMED = 98;

  /**
   * Fragment keys 99 and 100 still belong to the second group, because (99 - 1) / 50 and (100 - 1)
   * / 50 both give 1. Only fragment keys from 101 on reach the third method.
   */
  private static final int LAYOUT_FRAGMENTBDMYINCOME = 99;

  private static final int LAYOUT_FRAGMENTBDSYSTEM = 100;

  /**
   * Key 101 starts the third group: (101 - 1) / 50 = 2, so createThirdGroupBinding must hold its
   * case.
   */
  private static final int LAYOUT_FRAGMENTCOUNTINCOME = 101;

  private static final int LAYOUT_FRAGMENTCOUNTSYSTEM = 102;

  private static final int LAYOUT_FRAGMENTHIEXCHANGEPAGE = 103;

  private static final int LAYOUT_FRAGMENTHIMALLPAGE = 104;

  private static final int LAYOUT_FRAGMENTHIMEDALPAGE = 105;

  private static final int LAYOUT_FRAGMENTHIMINE = 106;

  private static final int LAYOUT_FRAGMENTHIMYMALLGOODSPAGE = 107;

  private static final int LAYOUT_FRAGMENTHINOBLEPAGE = 108;

  private static final int LAYOUT_FRAGMENTHIPROPSPAGE = 109;

  private static final int LAYOUT_FRAGMENTHIPURSEPAGE = 110;

  private static final int LAYOUT_FRAGMENTHITRANSFERORDERRECORD = 111;

  private static final int LAYOUT_FRAGMENTMYVISITOR = 112;

  private static final int LAYOUT_FRAGMENTSVIPPRIVILEGEDETAILS = 113;

  private static final int LAYOUT_FRAGMENTUSERLEVEL = 114;

  private static final int LAYOUT_FRAGMENTUSERVIP = 115;

  /**
   * Key 116 is the highest, and (116 - 1) / 50 = 2, so the third group can take keys up to 150. A
   * key of 151 would give (151 - 1) / 50 = 3, and getDataBinder has no case for 3, so that layout
   * would silently get null.
   */
  private static final int LAYOUT_LAYOUTPROPSVIEW = 116;

  /**
   * Maps a layout resource id to its key. The initial capacity of 116 equals the number of puts in
   * the static block, so the sparse array does not have to grow. The table is public and static,
   * so every caller shares it. An id it does not hold gives 0 from get, which getDataBinder reads
   * as "not handled here".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(116);

  static {
    // Runs once, when the class is initialised, so the table is full before any method can read
    // it. Each put pairs a layout resource id with the key constant of the same name. Put order
    // does not matter to a SparseIntArray. Each key must still be used by only one layout, or two
    // layouts would reach the same case and one of them would always fail its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_anchor_income, LAYOUT_ACTIVITYANCHORINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_anchor_record, LAYOUT_ACTIVITYANCHORRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bd_center, LAYOUT_ACTIVITYBDCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bd_center_details, LAYOUT_ACTIVITYBDCENTERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bd_family_home, LAYOUT_ACTIVITYBDFAMILYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bd_system, LAYOUT_ACTIVITYBDSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_count_recharge, LAYOUT_ACTIVITYCOUNTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_country_agent, LAYOUT_ACTIVITYCOUNTRYAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crystal_bill, LAYOUT_ACTIVITYCRYSTALBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_record, LAYOUT_ACTIVITYFEEDBACKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_record_detail, LAYOUT_ACTIVITYFEEDBACKRECORDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guild_data_system, LAYOUT_ACTIVITYGUILDDATASYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_alter_name, LAYOUT_ACTIVITYHIALTERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_alter_signature, LAYOUT_ACTIVITYHIALTERSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_charging_list, LAYOUT_ACTIVITYHICHARGINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_create_family, LAYOUT_ACTIVITYHICREATEFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_dc_replace_page, LAYOUT_ACTIVITYHIDCREPLACEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_edit_profile, LAYOUT_ACTIVITYHIEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_family_home_page, LAYOUT_ACTIVITYHIFAMILYHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_family_member, LAYOUT_ACTIVITYHIFAMILYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_family_settlement_record, LAYOUT_ACTIVITYHIFAMILYSETTLEMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_family_star, LAYOUT_ACTIVITYHIFAMILYSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_friend_fans_follower_list, LAYOUT_ACTIVITYHIFRIENDFANSFOLLOWERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_guild_application_record, LAYOUT_ACTIVITYHIGUILDAPPLICATIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_guild_approval, LAYOUT_ACTIVITYHIGUILDAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_guild_member_details, LAYOUT_ACTIVITYHIGUILDMEMBERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_invite_friend_code, LAYOUT_ACTIVITYHIINVITEFRIENDCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_mall, LAYOUT_ACTIVITYHIMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_medal, LAYOUT_ACTIVITYHIMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_my_guild, LAYOUT_ACTIVITYHIMYGUILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_my_mall_goods, LAYOUT_ACTIVITYHIMYMALLGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_noble, LAYOUT_ACTIVITYHINOBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_paymax_recharge, LAYOUT_ACTIVITYHIPAYMAXRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_payment_callback, LAYOUT_ACTIVITYHIPAYMENTCALLBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_purse, LAYOUT_ACTIVITYHIPURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_rules, LAYOUT_ACTIVITYHIRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_search_family, LAYOUT_ACTIVITYHISEARCHFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_search_guild, LAYOUT_ACTIVITYHISEARCHGUILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_setting, LAYOUT_ACTIVITYHISETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_tast_center_new, LAYOUT_ACTIVITYHITASTCENTERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_total_income, LAYOUT_ACTIVITYHITOTALINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_trade_account_list, LAYOUT_ACTIVITYHITRADEACCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_transfer_order_record, LAYOUT_ACTIVITYHITRANSFERORDERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_user_level, LAYOUT_ACTIVITYHIUSERLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_vip_level, LAYOUT_ACTIVITYHIVIPLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_vip_level_award, LAYOUT_ACTIVITYHIVIPLEVELAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ho_bind_account, LAYOUT_ACTIVITYHOBINDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_master_audit, LAYOUT_ACTIVITYMASTERAUDIT);
    // This entry and the next one sit on the group boundary. activity_master_income takes key 50
    // and is built by createFirstGroupBinding; activity_official_withdrawal takes key 51 and is
    // built by createSecondGroupBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_master_income, LAYOUT_ACTIVITYMASTERINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_official_withdrawal, LAYOUT_ACTIVITYOFFICIALWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_official_withdrawal_record, LAYOUT_ACTIVITYOFFICIALWITHDRAWALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_agency, LAYOUT_ACTIVITYRECHARGEAGENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_bill_list, LAYOUT_ACTIVITYRECHARGEBILLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_salary_recharge, LAYOUT_ACTIVITYSALARYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stage_props, LAYOUT_ACTIVITYSTAGEPROPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_svip, LAYOUT_ACTIVITYSVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_svip_privilege_details, LAYOUT_ACTIVITYSVIPPRIVILEGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_svip_sign_in, LAYOUT_ACTIVITYSVIPSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet_common_list, LAYOUT_ACTIVITYWALLETCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_charm_exchange, LAYOUT_DIALOGCHARMEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_language, LAYOUT_DIALOGCHOOSELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_dc_exchange, LAYOUT_DIALOGCONFIRMDCEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_count_scorpion, LAYOUT_DIALOGCOUNTSCORPION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_family, LAYOUT_DIALOGCREATEFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_del_black_list_confirm, LAYOUT_DIALOGDELBLACKLISTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_family, LAYOUT_DIALOGEXITFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_family_level_tip, LAYOUT_DIALOGFAMILYLEVELTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_bind_account, LAYOUT_DIALOGHIBINDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_charm_exchange, LAYOUT_DIALOGHICHARMEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_charm_exchange_confirm, LAYOUT_DIALOGHICHARMEXCHANGECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_invite_friend_rule, LAYOUT_DIALOGHIINVITEFRIENDRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_mall_buy_confirm, LAYOUT_DIALOGHIMALLBUYCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_mall_preview_confirm, LAYOUT_DIALOGHIMALLPREVIEWCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_medal_details, LAYOUT_DIALOGHIMEDALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_medal_wear, LAYOUT_DIALOGHIMEDALWEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_noble_insuffcient, LAYOUT_DIALOGHINOBLEINSUFFCIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_noble_privilege, LAYOUT_DIALOGHINOBLEPRIVILEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_noble_purchase, LAYOUT_DIALOGHINOBLEPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_noble_purchase_success, LAYOUT_DIALOGHINOBLEPURCHASESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_props_preview_confirm, LAYOUT_DIALOGHIPROPSPREVIEWCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_select_country, LAYOUT_DIALOGHISELECTCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_sign_new_confirm, LAYOUT_DIALOGHISIGNNEWCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_sign_rule, LAYOUT_DIALOGHISIGNRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_unbind_account, LAYOUT_DIALOGHIUNBINDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_bd_list, LAYOUT_DIALOGINVITEBDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_confirm, LAYOUT_DIALOGINVITECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_family, LAYOUT_DIALOGINVITEFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_new_agent, LAYOUT_DIALOGINVITENEWAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_text, LAYOUT_DIALOGINVITETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mall_gift, LAYOUT_DIALOGMALLGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_official_withdrawal, LAYOUT_DIALOGOFFICIALWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_props_gift, LAYOUT_DIALOGPROPSGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_salary_recharge, LAYOUT_DIALOGSALARYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scorpion, LAYOUT_DIALOGSCORPION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_svip_sign_in_success, LAYOUT_DIALOGSVIPSIGNINSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_svip_sub, LAYOUT_DIALOGSVIPSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_svip_to_be_confirmed, LAYOUT_DIALOGSVIPTOBECONFIRMED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bd_my_income, LAYOUT_FRAGMENTBDMYINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bd_system, LAYOUT_FRAGMENTBDSYSTEM);
    // Keys from here on are above 100, so these layouts are built by createThirdGroupBinding. For
    // example, fragment_count_income resolves to key 101, then to group (101 - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_count_income, LAYOUT_FRAGMENTCOUNTINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_count_system, LAYOUT_FRAGMENTCOUNTSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hi_exchange_page, LAYOUT_FRAGMENTHIEXCHANGEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hi_mall_page, LAYOUT_FRAGMENTHIMALLPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hi_medal_page, LAYOUT_FRAGMENTHIMEDALPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hi_mine, LAYOUT_FRAGMENTHIMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hi_my_mall_goods_page, LAYOUT_FRAGMENTHIMYMALLGOODSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hi_noble_page, LAYOUT_FRAGMENTHINOBLEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hi_props_page, LAYOUT_FRAGMENTHIPROPSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hi_purse_page, LAYOUT_FRAGMENTHIPURSEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hi_transfer_order_record, LAYOUT_FRAGMENTHITRANSFERORDERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_visitor, LAYOUT_FRAGMENTMYVISITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_svip_privilege_details, LAYOUT_FRAGMENTSVIPPRIVILEGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_level, LAYOUT_FRAGMENTUSERLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_vip, LAYOUT_FRAGMENTUSERVIP);
    // This is the last put. The table now holds 116 entries, matching the number of key constants
    // and the capacity given to the array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_props_view, LAYOUT_LAYOUTPROPSVIEW);
  }

  /**
   * Builds the binding for keys 1 to 50. The key picks a case. If the view's tag equals that
   * layout's exact tag string, a new binding is built over the given component and view; any other
   * tag throws IllegalArgumentException. A key with no case here falls through to null. The method
   * is public, so a caller who passes it a key from another group gets null, not an error.
   */
  public final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view,
      int lookupKey, Object tag) {
    // Only the fifty keys of this group have cases. There is no default branch, so any other key
    // continues to the return after the switch.
    switch (lookupKey) {
      // Example: inflating activity_anchor_income gives key 1, and getDataBinder computes (1 - 1)
      // / 50 = 0, which lands here. With the root tag "layout/activity_anchor_income_0" it returns
      // a new ActivityAnchorIncomeBindingImpl; with any other tag it throws.
      case LAYOUT_ACTIVITYANCHORINCOME: {
        // The string literal calls equals, so a tag of any type, even a non-String object, just
        // compares false instead of throwing a ClassCastException. The same string is a key in
        // InnerLayoutIdLookup, and the two must match character for character.
        if ("layout/activity_anchor_income_0".equals(tag)) {
          return new ActivityAnchorIncomeBindingImpl(component, view);
        }
        // Every case ends like this: a known key with the wrong tag is an error, not a miss. The
        // message names the expected layout and the tag that actually arrived, and concatenation
        // prints a non-String tag through its toString.
        throw new IllegalArgumentException("The tag for activity_anchor_income is invalid. Received: " + tag);
      }
      // Each case is its own braced block that ends in return or throw, so control never falls
      // through into the next case.
      case LAYOUT_ACTIVITYANCHORRECORD: {
        if ("layout/activity_anchor_record_0".equals(tag)) {
          return new ActivityAnchorRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_anchor_record is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYBDCENTER: {
        if ("layout/activity_bd_center_0".equals(tag)) {
          return new ActivityBdCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bd_center is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYBDCENTERDETAILS: {
        if ("layout/activity_bd_center_details_0".equals(tag)) {
          return new ActivityBdCenterDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bd_center_details is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYBDFAMILYHOME: {
        if ("layout/activity_bd_family_home_0".equals(tag)) {
          return new ActivityBdFamilyHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bd_family_home is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYBDSYSTEM: {
        if ("layout/activity_bd_system_0".equals(tag)) {
          return new ActivityBdSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bd_system is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCOUNTRECHARGE: {
        if ("layout/activity_count_recharge_0".equals(tag)) {
          return new ActivityCountRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_count_recharge is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCOUNTRYAGENT: {
        if ("layout/activity_country_agent_0".equals(tag)) {
          return new ActivityCountryAgentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_country_agent is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCRYSTALBILL: {
        if ("layout/activity_crystal_bill_0".equals(tag)) {
          return new ActivityCrystalBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crystal_bill is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFEEDBACKRECORD: {
        if ("layout/activity_feedback_record_0".equals(tag)) {
          return new ActivityFeedbackRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_record is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFEEDBACKRECORDDETAIL: {
        if ("layout/activity_feedback_record_detail_0".equals(tag)) {
          return new ActivityFeedbackRecordDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_record_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYGUILDDATASYSTEM: {
        if ("layout/activity_guild_data_system_0".equals(tag)) {
          return new ActivityGuildDataSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guild_data_system is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIALTERNAME: {
        if ("layout/activity_hi_alter_name_0".equals(tag)) {
          return new ActivityHiAlterNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_alter_name is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIALTERSIGNATURE: {
        if ("layout/activity_hi_alter_signature_0".equals(tag)) {
          return new ActivityHiAlterSignatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_alter_signature is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHICHARGINGLIST: {
        if ("layout/activity_hi_charging_list_0".equals(tag)) {
          return new ActivityHiChargingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_charging_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHICREATEFAMILY: {
        if ("layout/activity_hi_create_family_0".equals(tag)) {
          return new ActivityHiCreateFamilyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_create_family is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIDCREPLACEPAGE: {
        if ("layout/activity_hi_dc_replace_page_0".equals(tag)) {
          return new ActivityHiDcReplacePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_dc_replace_page is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIEDITPROFILE: {
        if ("layout/activity_hi_edit_profile_0".equals(tag)) {
          return new ActivityHiEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_edit_profile is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIFAMILYHOMEPAGE: {
        if ("layout/activity_hi_family_home_page_0".equals(tag)) {
          return new ActivityHiFamilyHomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_family_home_page is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIFAMILYMEMBER: {
        if ("layout/activity_hi_family_member_0".equals(tag)) {
          return new ActivityHiFamilyMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_family_member is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIFAMILYSETTLEMENTRECORD: {
        if ("layout/activity_hi_family_settlement_record_0".equals(tag)) {
          return new ActivityHiFamilySettlementRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_family_settlement_record is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIFAMILYSTAR: {
        if ("layout/activity_hi_family_star_0".equals(tag)) {
          return new ActivityHiFamilyStarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_family_star is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIFRIENDFANSFOLLOWERLIST: {
        if ("layout/activity_hi_friend_fans_follower_list_0".equals(tag)) {
          return new ActivityHiFriendFansFollowerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_friend_fans_follower_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIGUILDAPPLICATIONRECORD: {
        if ("layout/activity_hi_guild_application_record_0".equals(tag)) {
          return new ActivityHiGuildApplicationRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_guild_application_record is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIGUILDAPPROVAL: {
        if ("layout/activity_hi_guild_approval_0".equals(tag)) {
          return new ActivityHiGuildApprovalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_guild_approval is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIGUILDMEMBERDETAILS: {
        if ("layout/activity_hi_guild_member_details_0".equals(tag)) {
          return new ActivityHiGuildMemberDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_guild_member_details is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIINVITEFRIENDCODE: {
        if ("layout/activity_hi_invite_friend_code_0".equals(tag)) {
          return new ActivityHiInviteFriendCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_invite_friend_code is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIMALL: {
        if ("layout/activity_hi_mall_0".equals(tag)) {
          return new ActivityHiMallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_mall is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIMEDAL: {
        if ("layout/activity_hi_medal_0".equals(tag)) {
          return new ActivityHiMedalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_medal is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIMYGUILD: {
        if ("layout/activity_hi_my_guild_0".equals(tag)) {
          return new ActivityHiMyGuildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_my_guild is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIMYMALLGOODS: {
        if ("layout/activity_hi_my_mall_goods_0".equals(tag)) {
          return new ActivityHiMyMallGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_my_mall_goods is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHINOBLE: {
        if ("layout/activity_hi_noble_0".equals(tag)) {
          return new ActivityHiNobleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_noble is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIPAYMAXRECHARGE: {
        if ("layout/activity_hi_paymax_recharge_0".equals(tag)) {
          return new ActivityHiPaymaxRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_paymax_recharge is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIPAYMENTCALLBACK: {
        if ("layout/activity_hi_payment_callback_0".equals(tag)) {
          return new ActivityHiPaymentCallbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_payment_callback is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIPURSE: {
        if ("layout/activity_hi_purse_0".equals(tag)) {
          return new ActivityHiPurseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_purse is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIRULES: {
        if ("layout/activity_hi_rules_0".equals(tag)) {
          return new ActivityHiRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_rules is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHISEARCHFAMILY: {
        if ("layout/activity_hi_search_family_0".equals(tag)) {
          return new ActivityHiSearchFamilyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_search_family is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHISEARCHGUILD: {
        if ("layout/activity_hi_search_guild_0".equals(tag)) {
          return new ActivityHiSearchGuildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_search_guild is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHISETTING: {
        if ("layout/activity_hi_setting_0".equals(tag)) {
          return new ActivityHiSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_setting is invalid. Received: " + tag);
      }
      // The literal must repeat the layout's file name exactly as written, because it is compared
      // character by character with the tag. Renaming the layout means changing this literal, the
      // exception text, the put in the static block and the InnerLayoutIdLookup key together.
      case LAYOUT_ACTIVITYHITASTCENTERNEW: {
        if ("layout/activity_hi_tast_center_new_0".equals(tag)) {
          return new ActivityHiTastCenterNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_tast_center_new is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHITOTALINCOME: {
        if ("layout/activity_hi_total_income_0".equals(tag)) {
          return new ActivityHiTotalIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_total_income is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHITRADEACCOUNTLIST: {
        if ("layout/activity_hi_trade_account_list_0".equals(tag)) {
          return new ActivityHiTradeAccountListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_trade_account_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHITRANSFERORDERRECORD: {
        if ("layout/activity_hi_transfer_order_record_0".equals(tag)) {
          return new ActivityHiTransferOrderRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_transfer_order_record is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIUSERLEVEL: {
        if ("layout/activity_hi_user_level_0".equals(tag)) {
          return new ActivityHiUserLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_user_level is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIVIPLEVEL: {
        if ("layout/activity_hi_vip_level_0".equals(tag)) {
          return new ActivityHiVipLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_vip_level is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIVIPLEVELAWARD: {
        if ("layout/activity_hi_vip_level_award_0".equals(tag)) {
          return new ActivityHiVipLevelAwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_vip_level_award is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHOBINDACCOUNT: {
        if ("layout/activity_ho_bind_account_0".equals(tag)) {
          return new ActivityHoBindAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ho_bind_account is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMASTERAUDIT: {
        if ("layout/activity_master_audit_0".equals(tag)) {
          return new ActivityMasterAuditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_master_audit is invalid. Received: " + tag);
      }
      // Key 50 is the last case of the first group. Any higher key passed straight to this method
      // reaches the null return below.
      case LAYOUT_ACTIVITYMASTERINCOME: {
        if ("layout/activity_master_income_0".equals(tag)) {
          return new ActivityMasterIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_master_income is invalid. Received: " + tag);
      }
    }
    // Reached only for keys with no case in this method: 0, negatives, or 51 and up. getDataBinder
    // never sends such keys here, because its group formula routes them elsewhere or stops them at
    // the key check. So null from here means the caller bypassed that routing.
    return null;
  }

  /**
   * Follows the same pattern as the first group for keys 51 to 100. That covers the last ten
   * activity layouts, every dialog layout and the first two fragment layouts. A tag mismatch
   * throws IllegalArgumentException; a key outside 51 to 100 returns null.
   */
  public final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view,
      int lookupKey, Object tag) {
    switch (lookupKey) {
      // Example: activity_official_withdrawal has key 51, and (51 - 1) / 50 = 1 sends it here. Its
      // root tag must be "layout/activity_official_withdrawal_0" for an
      // ActivityOfficialWithdrawalBindingImpl to be built.
      case LAYOUT_ACTIVITYOFFICIALWITHDRAWAL: {
        if ("layout/activity_official_withdrawal_0".equals(tag)) {
          return new ActivityOfficialWithdrawalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_official_withdrawal is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYOFFICIALWITHDRAWALRECORD: {
        if ("layout/activity_official_withdrawal_record_0".equals(tag)) {
          return new ActivityOfficialWithdrawalRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_official_withdrawal_record is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYRECHARGEAGENCY: {
        if ("layout/activity_recharge_agency_0".equals(tag)) {
          return new ActivityRechargeAgencyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_agency is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYRECHARGEBILLLIST: {
        if ("layout/activity_recharge_bill_list_0".equals(tag)) {
          return new ActivityRechargeBillListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_bill_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSALARYRECHARGE: {
        if ("layout/activity_salary_recharge_0".equals(tag)) {
          return new ActivitySalaryRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_salary_recharge is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSTAGEPROPS: {
        if ("layout/activity_stage_props_0".equals(tag)) {
          return new ActivityStagePropsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stage_props is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSVIP: {
        if ("layout/activity_svip_0".equals(tag)) {
          return new ActivitySvipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_svip is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSVIPPRIVILEGEDETAILS: {
        if ("layout/activity_svip_privilege_details_0".equals(tag)) {
          return new ActivitySvipPrivilegeDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_svip_privilege_details is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSVIPSIGNIN: {
        if ("layout/activity_svip_sign_in_0".equals(tag)) {
          return new ActivitySvipSignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_svip_sign_in is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWALLETCOMMONLIST: {
        if ("layout/activity_wallet_common_list_0".equals(tag)) {
          return new ActivityWalletCommonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallet_common_list is invalid. Received: " + tag);
      }
      // Dialog layouts pass the same tag check as activity layouts. For dialog_charm_exchange (key
      // 61), only the tag "layout/dialog_charm_exchange_0" produces a
      // DialogCharmExchangeBindingImpl; any other tag throws.
      case LAYOUT_DIALOGCHARMEXCHANGE: {
        if ("layout/dialog_charm_exchange_0".equals(tag)) {
          return new DialogCharmExchangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_charm_exchange is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCHOOSELANGUAGE: {
        if ("layout/dialog_choose_language_0".equals(tag)) {
          return new DialogChooseLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_language is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCONFIRMDCEXCHANGE: {
        if ("layout/dialog_confirm_dc_exchange_0".equals(tag)) {
          return new DialogConfirmDcExchangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_dc_exchange is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCOUNTSCORPION: {
        if ("layout/dialog_count_scorpion_0".equals(tag)) {
          return new DialogCountScorpionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_count_scorpion is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCREATEFAMILY: {
        if ("layout/dialog_create_family_0".equals(tag)) {
          return new DialogCreateFamilyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_family is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGDELBLACKLISTCONFIRM: {
        if ("layout/dialog_del_black_list_confirm_0".equals(tag)) {
          return new DialogDelBlackListConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_del_black_list_confirm is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGEXITFAMILY: {
        if ("layout/dialog_exit_family_0".equals(tag)) {
          return new DialogExitFamilyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exit_family is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGFAMILYLEVELTIP: {
        if ("layout/dialog_family_level_tip_0".equals(tag)) {
          return new DialogFamilyLevelTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_family_level_tip is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIBINDACCOUNT: {
        if ("layout/dialog_hi_bind_account_0".equals(tag)) {
          return new DialogHiBindAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_bind_account is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHICHARMEXCHANGE: {
        if ("layout/dialog_hi_charm_exchange_0".equals(tag)) {
          return new DialogHiCharmExchangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_charm_exchange is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHICHARMEXCHANGECONFIRM: {
        if ("layout/dialog_hi_charm_exchange_confirm_0".equals(tag)) {
          return new DialogHiCharmExchangeConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_charm_exchange_confirm is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIINVITEFRIENDRULE: {
        if ("layout/dialog_hi_invite_friend_rule_0".equals(tag)) {
          return new DialogHiInviteFriendRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_invite_friend_rule is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIMALLBUYCONFIRM: {
        if ("layout/dialog_hi_mall_buy_confirm_0".equals(tag)) {
          return new DialogHiMallBuyConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_mall_buy_confirm is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIMALLPREVIEWCONFIRM: {
        if ("layout/dialog_hi_mall_preview_confirm_0".equals(tag)) {
          return new DialogHiMallPreviewConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_mall_preview_confirm is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIMEDALDETAILS: {
        if ("layout/dialog_hi_medal_details_0".equals(tag)) {
          return new DialogHiMedalDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_medal_details is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIMEDALWEAR: {
        if ("layout/dialog_hi_medal_wear_0".equals(tag)) {
          return new DialogHiMedalWearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_medal_wear is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHINOBLEINSUFFCIENT: {
        if ("layout/dialog_hi_noble_insuffcient_0".equals(tag)) {
          return new DialogHiNobleInsuffcientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_noble_insuffcient is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHINOBLEPRIVILEGE: {
        if ("layout/dialog_hi_noble_privilege_0".equals(tag)) {
          return new DialogHiNoblePrivilegeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_noble_privilege is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHINOBLEPURCHASE: {
        if ("layout/dialog_hi_noble_purchase_0".equals(tag)) {
          return new DialogHiNoblePurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_noble_purchase is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHINOBLEPURCHASESUCCESS: {
        if ("layout/dialog_hi_noble_purchase_success_0".equals(tag)) {
          return new DialogHiNoblePurchaseSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_noble_purchase_success is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIPROPSPREVIEWCONFIRM: {
        if ("layout/dialog_hi_props_preview_confirm_0".equals(tag)) {
          return new DialogHiPropsPreviewConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_props_preview_confirm is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHISELECTCOUNTRY: {
        if ("layout/dialog_hi_select_country_0".equals(tag)) {
          return new DialogHiSelectCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_select_country is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHISIGNNEWCONFIRM: {
        if ("layout/dialog_hi_sign_new_confirm_0".equals(tag)) {
          return new DialogHiSignNewConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_sign_new_confirm is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHISIGNRULE: {
        if ("layout/dialog_hi_sign_rule_0".equals(tag)) {
          return new DialogHiSignRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_sign_rule is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIUNBINDACCOUNT: {
        if ("layout/dialog_hi_unbind_account_0".equals(tag)) {
          return new DialogHiUnbindAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_unbind_account is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGINVITEBDLIST: {
        if ("layout/dialog_invite_bd_list_0".equals(tag)) {
          return new DialogInviteBdListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_bd_list is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGINVITECONFIRM: {
        if ("layout/dialog_invite_confirm_0".equals(tag)) {
          return new DialogInviteConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_confirm is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGINVITEFAMILY: {
        if ("layout/dialog_invite_family_0".equals(tag)) {
          return new DialogInviteFamilyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_family is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGINVITENEWAGENT: {
        if ("layout/dialog_invite_new_agent_0".equals(tag)) {
          return new DialogInviteNewAgentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_new_agent is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGINVITETEXT: {
        if ("layout/dialog_invite_text_0".equals(tag)) {
          return new DialogInviteTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_text is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGMALLGIFT: {
        if ("layout/dialog_mall_gift_0".equals(tag)) {
          return new DialogMallGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mall_gift is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGOFFICIALWITHDRAWAL: {
        if ("layout/dialog_official_withdrawal_0".equals(tag)) {
          return new DialogOfficialWithdrawalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_official_withdrawal is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGPROPSGIFT: {
        if ("layout/dialog_props_gift_0".equals(tag)) {
          return new DialogPropsGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_props_gift is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSALARYRECHARGE: {
        if ("layout/dialog_salary_recharge_0".equals(tag)) {
          return new DialogSalaryRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_salary_recharge is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSCORPION: {
        if ("layout/dialog_scorpion_0".equals(tag)) {
          return new DialogScorpionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_scorpion is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSVIPSIGNINSUCCESS: {
        if ("layout/dialog_svip_sign_in_success_0".equals(tag)) {
          return new DialogSvipSignInSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_svip_sign_in_success is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSVIPSUB: {
        if ("layout/dialog_svip_sub_0".equals(tag)) {
          return new DialogSvipSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_svip_sub is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSVIPTOBECONFIRMED: {
        if ("layout/dialog_svip_to_be_confirmed_0".equals(tag)) {
          return new DialogSvipToBeConfirmedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_svip_to_be_confirmed is invalid. Received: " + tag);
      }
      // Key 99 is a fragment layout, but it is handled in the second group because (99 - 1) / 50 =
      // 1, not in the method that holds the other fragments.
      case LAYOUT_FRAGMENTBDMYINCOME: {
        if ("layout/fragment_bd_my_income_0".equals(tag)) {
          return new FragmentBdMyIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bd_my_income is invalid. Received: " + tag);
      }
      // Key 100 is the last case of the second group, since (100 - 1) / 50 still gives 1.
      case LAYOUT_FRAGMENTBDSYSTEM: {
        if ("layout/fragment_bd_system_0".equals(tag)) {
          return new FragmentBdSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bd_system is invalid. Received: " + tag);
      }
    }
    // Reached for keys outside 51 to 100 when this method is called directly. getDataBinder only
    // sends it keys that have a case here.
    return null;
  }

  /**
   * Handles keys 101 to 116: the remaining fragment layouts plus layout_props_view. This group has
   * sixteen cases, not fifty, because that is all the keys past 100.
   */
  public final ViewDataBinding createThirdGroupBinding(DataBindingComponent component, View view,
      int lookupKey, Object tag) {
    switch (lookupKey) {
      // Example: fragment_count_income has key 101, and (101 - 1) / 50 = 2 sends it here. With the
      // tag "layout/fragment_count_income_0" it returns a FragmentCountIncomeBindingImpl.
      case LAYOUT_FRAGMENTCOUNTINCOME: {
        if ("layout/fragment_count_income_0".equals(tag)) {
          return new FragmentCountIncomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_count_income is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCOUNTSYSTEM: {
        if ("layout/fragment_count_system_0".equals(tag)) {
          return new FragmentCountSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_count_system is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHIEXCHANGEPAGE: {
        if ("layout/fragment_hi_exchange_page_0".equals(tag)) {
          return new FragmentHiExchangePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hi_exchange_page is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHIMALLPAGE: {
        if ("layout/fragment_hi_mall_page_0".equals(tag)) {
          return new FragmentHiMallPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hi_mall_page is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHIMEDALPAGE: {
        if ("layout/fragment_hi_medal_page_0".equals(tag)) {
          return new FragmentHiMedalPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hi_medal_page is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHIMINE: {
        if ("layout/fragment_hi_mine_0".equals(tag)) {
          return new FragmentHiMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hi_mine is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHIMYMALLGOODSPAGE: {
        if ("layout/fragment_hi_my_mall_goods_page_0".equals(tag)) {
          return new FragmentHiMyMallGoodsPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hi_my_mall_goods_page is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHINOBLEPAGE: {
        if ("layout/fragment_hi_noble_page_0".equals(tag)) {
          return new FragmentHiNoblePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hi_noble_page is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHIPROPSPAGE: {
        if ("layout/fragment_hi_props_page_0".equals(tag)) {
          return new FragmentHiPropsPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hi_props_page is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHIPURSEPAGE: {
        if ("layout/fragment_hi_purse_page_0".equals(tag)) {
          return new FragmentHiPursePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hi_purse_page is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHITRANSFERORDERRECORD: {
        if ("layout/fragment_hi_transfer_order_record_0".equals(tag)) {
          return new FragmentHiTransferOrderRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hi_transfer_order_record is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMYVISITOR: {
        if ("layout/fragment_my_visitor_0".equals(tag)) {
          return new FragmentMyVisitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_visitor is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSVIPPRIVILEGEDETAILS: {
        if ("layout/fragment_svip_privilege_details_0".equals(tag)) {
          return new FragmentSvipPrivilegeDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_svip_privilege_details is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTUSERLEVEL: {
        if ("layout/fragment_user_level_0".equals(tag)) {
          return new FragmentUserLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_level is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTUSERVIP: {
        if ("layout/fragment_user_vip_0".equals(tag)) {
          return new FragmentUserVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_vip is invalid. Received: " + tag);
      }
      // Key 116 is the only layout whose name does not start with activity, dialog or fragment. It
      // is matched by tag exactly like the rest.
      case LAYOUT_LAYOUTPROPSVIEW: {
        if ("layout/layout_props_view_0".equals(tag)) {
          return new LayoutPropsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_props_view is invalid. Received: " + tag);
      }
    }
    // Reached only for keys outside 101 to 116. Through getDataBinder that can happen only for
    // keys 117 to 150, and none are declared.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It turns the layout id into a key, requires
   * the root view to carry a tag, then hands off to the factory for the key's block of fifty. It
   * returns null when the id is not one of this module's 116 layouts. It throws when the layout is
   * known but the tag is missing, or when the group factory rejects the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id it does not hold, such as a layout from another
    // module, so lookupKey is 0 exactly when the id is foreign.
    int lookupKey = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This check also protects the group formula. With key 0, Java's truncating division gives (0
    // - 1) / 50 = 0, so without it a foreign id would reach the first-group method and be tested
    // for no reason.
    if (lookupKey > 0) {
      // The tag is read only after the id is known, so views of foreign layouts are never
      // inspected.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with a plain RuntimeException. A
      // wrong tag fails in the group methods with IllegalArgumentException, so code that catches
      // only the latter will not catch a missing tag.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits keys into blocks of fifty: key 1 gives 0, key 50 gives 49 / 50 =
      // 0, key 51 gives 1, key 100 gives 1, and keys 101 and 116 give 2. Subtracting 1 first keeps
      // 50 and 100 in the lower block; without it, key 50 would go to the second method and come
      // back null.
      switch((lookupKey - 1) / 50) {
        case 0: {
          return createFirstGroupBinding(component, view, lookupKey, tag);
        }
        case 1: {
          return createSecondGroupBinding(component, view, lookupKey, tag);
        }
        // Keys 101 to 150 would arrive here, but only 101 to 116 have cases, so a higher key would
        // get null from the third method.
        case 2: {
          return createThirdGroupBinding(component, view, lookupKey, tag);
        }
      }
    }
    // Reached when the layout id is foreign, or when the group number has no case. With the
    // current keys, which go no higher than 116, the second situation cannot arise.
    return null;
  }

  /**
   * Counterpart for layouts whose binding spans several root views. Every path through it either
   * throws or returns null, so none of this module's layouts is bound from an array of views. The
   * tag check still runs, so a known layout with an untagged first view fails the same way as in
   * the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] is never read past the end
    // of the array.
    if(views == null || views.length == 0) {
      return null;
    }
    int lookupKey = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (lookupKey > 0) {
      // Only the first view's tag is checked; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even a known layout whose first view has a tag ends here with null.
    return null;
  }

  /**
   * Works in the reverse direction: given a root tag such as "layout/fragment_user_vip_0", it
   * returns R.layout.fragment_user_vip. It returns 0 for a null or unknown tag, the same "not
   * found" value the key table uses, so callers can test for 0 in both cases.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without the map being touched.
    if (tag == null) {
      return 0;
    }
    // Reads the nested class's map. That map is built the first time InnerLayoutIdLookup is used,
    // not when the outer class loads, because the nested class has its own static initializer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, because unboxing the null returned for a
    // missing tag would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id known to this module into its name. InnerBrLookup holds only id 0,
   * so every other id returns null from the SparseArray instead of throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns further mappers, for the layouts and ids this one answers with null or 0. Each call
   * builds a new list holding new mapper instances; nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 5 matches the five add calls that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The first entry is the data binding library's own base-adapters mapper; the next two come
    // from sibling packages under com.talvono.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.talvono.common.DataBinderMapperImpl());
    result.add(new com.talvono.library.DataBinderMapperImpl());
    // The last two mappers come from other packages. A new dependency with data-bound layouts
    // would need its mapper added to this list.
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.netease.nim.uikit.DataBinderMapperImpl());
    // The caller receives a fresh mutable ArrayList, so changes it makes do not affect later
    // calls.
    return result;
  }

  /**
   * Holds the names of binding-variable ids for convertBrIdToString. Its static initializer runs
   * the first time the class is used, separately from the outer class.
   */
  public static class InnerBrLookup {
    /**
     * A capacity of 1 matches the single entry put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only id this module maps to a name. convertBrIdToString returns "_all" for it
      // and null for everything else.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps each root tag string to its layout resource id for getLayoutId. It is the inverse of the
   * tag checks in the three group methods: every literal compared there appears here as a key with
   * the matching layout id. Keeping the two in step lets a tag found on a view lead back to the
   * layout whose binding accepts that tag.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, the requested capacity of 116 rounds up to 128
     * buckets with a resize threshold of 96. Putting all 116 entries therefore crosses that
     * threshold once, and the table grows to 256 buckets during initialisation.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(116);

    static {
      // Example: the tag "layout/activity_anchor_income_0" maps to
      // R.layout.activity_anchor_income. The outer table maps that id to key 1, and key 1's case
      // compares the tag against this same string.
      sKeys.put("layout/activity_anchor_income_0", R.layout.activity_anchor_income);
      sKeys.put("layout/activity_anchor_record_0", R.layout.activity_anchor_record);
      sKeys.put("layout/activity_bd_center_0", R.layout.activity_bd_center);
      sKeys.put("layout/activity_bd_center_details_0", R.layout.activity_bd_center_details);
      sKeys.put("layout/activity_bd_family_home_0", R.layout.activity_bd_family_home);
      sKeys.put("layout/activity_bd_system_0", R.layout.activity_bd_system);
      sKeys.put("layout/activity_count_recharge_0", R.layout.activity_count_recharge);
      sKeys.put("layout/activity_country_agent_0", R.layout.activity_country_agent);
      sKeys.put("layout/activity_crystal_bill_0", R.layout.activity_crystal_bill);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_feedback_record_0", R.layout.activity_feedback_record);
      sKeys.put("layout/activity_feedback_record_detail_0", R.layout.activity_feedback_record_detail);
      sKeys.put("layout/activity_guild_data_system_0", R.layout.activity_guild_data_system);
      sKeys.put("layout/activity_hi_alter_name_0", R.layout.activity_hi_alter_name);
      sKeys.put("layout/activity_hi_alter_signature_0", R.layout.activity_hi_alter_signature);
      sKeys.put("layout/activity_hi_charging_list_0", R.layout.activity_hi_charging_list);
      sKeys.put("layout/activity_hi_create_family_0", R.layout.activity_hi_create_family);
      sKeys.put("layout/activity_hi_dc_replace_page_0", R.layout.activity_hi_dc_replace_page);
      sKeys.put("layout/activity_hi_edit_profile_0", R.layout.activity_hi_edit_profile);
      sKeys.put("layout/activity_hi_family_home_page_0", R.layout.activity_hi_family_home_page);
      sKeys.put("layout/activity_hi_family_member_0", R.layout.activity_hi_family_member);
      sKeys.put("layout/activity_hi_family_settlement_record_0", R.layout.activity_hi_family_settlement_record);
      sKeys.put("layout/activity_hi_family_star_0", R.layout.activity_hi_family_star);
      sKeys.put("layout/activity_hi_friend_fans_follower_list_0", R.layout.activity_hi_friend_fans_follower_list);
      sKeys.put("layout/activity_hi_guild_application_record_0", R.layout.activity_hi_guild_application_record);
      sKeys.put("layout/activity_hi_guild_approval_0", R.layout.activity_hi_guild_approval);
      sKeys.put("layout/activity_hi_guild_member_details_0", R.layout.activity_hi_guild_member_details);
      sKeys.put("layout/activity_hi_invite_friend_code_0", R.layout.activity_hi_invite_friend_code);
      sKeys.put("layout/activity_hi_mall_0", R.layout.activity_hi_mall);
      sKeys.put("layout/activity_hi_medal_0", R.layout.activity_hi_medal);
      sKeys.put("layout/activity_hi_my_guild_0", R.layout.activity_hi_my_guild);
      sKeys.put("layout/activity_hi_my_mall_goods_0", R.layout.activity_hi_my_mall_goods);
      sKeys.put("layout/activity_hi_noble_0", R.layout.activity_hi_noble);
      sKeys.put("layout/activity_hi_paymax_recharge_0", R.layout.activity_hi_paymax_recharge);
      sKeys.put("layout/activity_hi_payment_callback_0", R.layout.activity_hi_payment_callback);
      sKeys.put("layout/activity_hi_purse_0", R.layout.activity_hi_purse);
      sKeys.put("layout/activity_hi_rules_0", R.layout.activity_hi_rules);
      sKeys.put("layout/activity_hi_search_family_0", R.layout.activity_hi_search_family);
      sKeys.put("layout/activity_hi_search_guild_0", R.layout.activity_hi_search_guild);
      sKeys.put("layout/activity_hi_setting_0", R.layout.activity_hi_setting);
      sKeys.put("layout/activity_hi_tast_center_new_0", R.layout.activity_hi_tast_center_new);
      sKeys.put("layout/activity_hi_total_income_0", R.layout.activity_hi_total_income);
      sKeys.put("layout/activity_hi_trade_account_list_0", R.layout.activity_hi_trade_account_list);
      sKeys.put("layout/activity_hi_transfer_order_record_0", R.layout.activity_hi_transfer_order_record);
      sKeys.put("layout/activity_hi_user_level_0", R.layout.activity_hi_user_level);
      sKeys.put("layout/activity_hi_vip_level_0", R.layout.activity_hi_vip_level);
      sKeys.put("layout/activity_hi_vip_level_award_0", R.layout.activity_hi_vip_level_award);
      sKeys.put("layout/activity_ho_bind_account_0", R.layout.activity_ho_bind_account);
      sKeys.put("layout/activity_master_audit_0", R.layout.activity_master_audit);
      sKeys.put("layout/activity_master_income_0", R.layout.activity_master_income);
      sKeys.put("layout/activity_official_withdrawal_0", R.layout.activity_official_withdrawal);
      sKeys.put("layout/activity_official_withdrawal_record_0", R.layout.activity_official_withdrawal_record);
      sKeys.put("layout/activity_recharge_agency_0", R.layout.activity_recharge_agency);
      sKeys.put("layout/activity_recharge_bill_list_0", R.layout.activity_recharge_bill_list);
      sKeys.put("layout/activity_salary_recharge_0", R.layout.activity_salary_recharge);
      sKeys.put("layout/activity_stage_props_0", R.layout.activity_stage_props);
      sKeys.put("layout/activity_svip_0", R.layout.activity_svip);
      sKeys.put("layout/activity_svip_privilege_details_0", R.layout.activity_svip_privilege_details);
      sKeys.put("layout/activity_svip_sign_in_0", R.layout.activity_svip_sign_in);
      sKeys.put("layout/activity_wallet_common_list_0", R.layout.activity_wallet_common_list);
      // No grouping applies in this map: one HashMap holds all 116 tags, so the split into blocks
      // of fifty matters only to getDataBinder.
      sKeys.put("layout/dialog_charm_exchange_0", R.layout.dialog_charm_exchange);
      sKeys.put("layout/dialog_choose_language_0", R.layout.dialog_choose_language);
      sKeys.put("layout/dialog_confirm_dc_exchange_0", R.layout.dialog_confirm_dc_exchange);
      sKeys.put("layout/dialog_count_scorpion_0", R.layout.dialog_count_scorpion);
      sKeys.put("layout/dialog_create_family_0", R.layout.dialog_create_family);
      sKeys.put("layout/dialog_del_black_list_confirm_0", R.layout.dialog_del_black_list_confirm);
      sKeys.put("layout/dialog_exit_family_0", R.layout.dialog_exit_family);
      sKeys.put("layout/dialog_family_level_tip_0", R.layout.dialog_family_level_tip);
      sKeys.put("layout/dialog_hi_bind_account_0", R.layout.dialog_hi_bind_account);
      sKeys.put("layout/dialog_hi_charm_exchange_0", R.layout.dialog_hi_charm_exchange);
      sKeys.put("layout/dialog_hi_charm_exchange_confirm_0", R.layout.dialog_hi_charm_exchange_confirm);
      sKeys.put("layout/dialog_hi_invite_friend_rule_0", R.layout.dialog_hi_invite_friend_rule);
      sKeys.put("layout/dialog_hi_mall_buy_confirm_0", R.layout.dialog_hi_mall_buy_confirm);
      sKeys.put("layout/dialog_hi_mall_preview_confirm_0", R.layout.dialog_hi_mall_preview_confirm);
      sKeys.put("layout/dialog_hi_medal_details_0", R.layout.dialog_hi_medal_details);
      sKeys.put("layout/dialog_hi_medal_wear_0", R.layout.dialog_hi_medal_wear);
      sKeys.put("layout/dialog_hi_noble_insuffcient_0", R.layout.dialog_hi_noble_insuffcient);
      sKeys.put("layout/dialog_hi_noble_privilege_0", R.layout.dialog_hi_noble_privilege);
      sKeys.put("layout/dialog_hi_noble_purchase_0", R.layout.dialog_hi_noble_purchase);
      sKeys.put("layout/dialog_hi_noble_purchase_success_0", R.layout.dialog_hi_noble_purchase_success);
      sKeys.put("layout/dialog_hi_props_preview_confirm_0", R.layout.dialog_hi_props_preview_confirm);
      sKeys.put("layout/dialog_hi_select_country_0", R.layout.dialog_hi_select_country);
      sKeys.put("layout/dialog_hi_sign_new_confirm_0", R.layout.dialog_hi_sign_new_confirm);
      sKeys.put("layout/dialog_hi_sign_rule_0", R.layout.dialog_hi_sign_rule);
      sKeys.put("layout/dialog_hi_unbind_account_0", R.layout.dialog_hi_unbind_account);
      sKeys.put("layout/dialog_invite_bd_list_0", R.layout.dialog_invite_bd_list);
      sKeys.put("layout/dialog_invite_confirm_0", R.layout.dialog_invite_confirm);
      sKeys.put("layout/dialog_invite_family_0", R.layout.dialog_invite_family);
      sKeys.put("layout/dialog_invite_new_agent_0", R.layout.dialog_invite_new_agent);
      sKeys.put("layout/dialog_invite_text_0", R.layout.dialog_invite_text);
      sKeys.put("layout/dialog_mall_gift_0", R.layout.dialog_mall_gift);
      sKeys.put("layout/dialog_official_withdrawal_0", R.layout.dialog_official_withdrawal);
      sKeys.put("layout/dialog_props_gift_0", R.layout.dialog_props_gift);
      sKeys.put("layout/dialog_salary_recharge_0", R.layout.dialog_salary_recharge);
      sKeys.put("layout/dialog_scorpion_0", R.layout.dialog_scorpion);
      sKeys.put("layout/dialog_svip_sign_in_success_0", R.layout.dialog_svip_sign_in_success);
      sKeys.put("layout/dialog_svip_sub_0", R.layout.dialog_svip_sub);
      sKeys.put("layout/dialog_svip_to_be_confirmed_0", R.layout.dialog_svip_to_be_confirmed);
      sKeys.put("layout/fragment_bd_my_income_0", R.layout.fragment_bd_my_income);
      sKeys.put("layout/fragment_bd_system_0", R.layout.fragment_bd_system);
      sKeys.put("layout/fragment_count_income_0", R.layout.fragment_count_income);
      sKeys.put("layout/fragment_count_system_0", R.layout.fragment_count_system);
      sKeys.put("layout/fragment_hi_exchange_page_0", R.layout.fragment_hi_exchange_page);
      sKeys.put("layout/fragment_hi_mall_page_0", R.layout.fragment_hi_mall_page);
      sKeys.put("layout/fragment_hi_medal_page_0", R.layout.fragment_hi_medal_page);
      sKeys.put("layout/fragment_hi_mine_0", R.layout.fragment_hi_mine);
      sKeys.put("layout/fragment_hi_my_mall_goods_page_0", R.layout.fragment_hi_my_mall_goods_page);
      sKeys.put("layout/fragment_hi_noble_page_0", R.layout.fragment_hi_noble_page);
      sKeys.put("layout/fragment_hi_props_page_0", R.layout.fragment_hi_props_page);
      sKeys.put("layout/fragment_hi_purse_page_0", R.layout.fragment_hi_purse_page);
      sKeys.put("layout/fragment_hi_transfer_order_record_0", R.layout.fragment_hi_transfer_order_record);
      sKeys.put("layout/fragment_my_visitor_0", R.layout.fragment_my_visitor);
      sKeys.put("layout/fragment_svip_privilege_details_0", R.layout.fragment_svip_privilege_details);
      sKeys.put("layout/fragment_user_level_0", R.layout.fragment_user_level);
      sKeys.put("layout/fragment_user_vip_0", R.layout.fragment_user_vip);
      // This is the last of the 116 entries. A tag missing from this map makes getLayoutId return
      // 0, even though getDataBinder would still build the binding from the resource id.
      sKeys.put("layout/layout_props_view_0", R.layout.layout_props_view);
    }
  }
}
