/*
 * Builds data binding objects for the data-bound layouts of this module, so the androidx data
 * binding runtime can turn an inflated root view into a typed ViewDataBinding. A layout resource
 * id is first turned into a dense internal id from 1 to 161 through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then sorts that id into blocks of fifty and hands it to one of four
 * internalGetViewDataBinding methods, and each of these checks the root view's tag against the
 * exact string expected for that layout before constructing the binding. getLayoutId runs the
 * reverse path, from a tag string back to a resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads the single name held in InnerBrLookup. The static tables are filled
 * once during class initialization and the methods here only read them, while collectDependencies
 * returns the mappers of the other modules and libraries, whose layouts this class does not list.
 */
package com.talvono.voice.hibo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvono.voice.hibo.databinding.ActivityCircleFriendsDetailsBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityCommonWebViewBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityCreateCircleBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityHiAddRoomThemeBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityHiChatCreatRoomBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityHiCreateActRoomBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityHiGameActivitiesBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityHiLeaveMessageBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityHiLuckyRecordBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityHiMainBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityHiMainHomeRankBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityHiMsgBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityHiMyCpMoreBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityHiPhotoAlbumBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityHiRoomAcBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityHiRoomActivelistBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityHiRoomAdminlistBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityHiRoomBackgroundSettingBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityHiRoomBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityHiRoomBlackOrForbiddenListBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityHiRoomMusicListBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityHiRoomMyActBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityHiRoomNotificationBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityHiRoomRewardBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityHiRoomSettingBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityHiRoomTypeBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityHiRoomUserInfoDetailsBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityHiSupportListBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityHiVideoChatSearchRoomBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityHiWelcomeBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityInsideRoomRankBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityJoyGameTuanTableH5BindingImpl;
import com.talvono.voice.hibo.databinding.ActivityJoyGameTuanTableH5HalfBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityMangoGameTuanTableH5BindingImpl;
import com.talvono.voice.hibo.databinding.ActivityRegionRoomListBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityReportBindingImpl;
import com.talvono.voice.hibo.databinding.ActivityRoomPublishMusicListBindingImpl;
import com.talvono.voice.hibo.databinding.DialogApplyBecomeCpBindingImpl;
import com.talvono.voice.hibo.databinding.DialogBotRedPackageRuleBindingImpl;
import com.talvono.voice.hibo.databinding.DialogBoxAwardBindingImpl;
import com.talvono.voice.hibo.databinding.DialogCpRuleBindingImpl;
import com.talvono.voice.hibo.databinding.DialogCustomRedPackageBindingImpl;
import com.talvono.voice.hibo.databinding.DialogFruitMachineBettingTipsBindingImpl;
import com.talvono.voice.hibo.databinding.DialogFruitMachineGameBindingImpl;
import com.talvono.voice.hibo.databinding.DialogFruitMachinePrizeRecordBindingImpl;
import com.talvono.voice.hibo.databinding.DialogFruitMachineRankingListBindingImpl;
import com.talvono.voice.hibo.databinding.DialogFruitMachineResultBindingImpl;
import com.talvono.voice.hibo.databinding.DialogFruitMachineRuleBindingImpl;
import com.talvono.voice.hibo.databinding.DialogGameActivityRuleBindingImpl;
import com.talvono.voice.hibo.databinding.DialogGreedyBettingTipsBindingImpl;
import com.talvono.voice.hibo.databinding.DialogGreedyGameBindingImpl;
import com.talvono.voice.hibo.databinding.DialogGreedyPrizeRecordBindingImpl;
import com.talvono.voice.hibo.databinding.DialogGreedyRankingListBindingImpl;
import com.talvono.voice.hibo.databinding.DialogGreedyResultBindingImpl;
import com.talvono.voice.hibo.databinding.DialogGreedyRuleBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiCampaignRulesBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiFirstChargeBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiMoveUpRoomBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiOnlineAwardBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiPkRuleBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiRecommendRoomBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiRoomBasicBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiRoomBotMoreMsgInfoBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiRoomBoxLevelBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiRoomChatChooseGiftBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiRoomCloseBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiRoomCountExplanationBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiRoomCountScoresRankingBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiRoomDealLockMicBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiRoomDealUnlockMicBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiRoomGameBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiRoomGameChooseBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiRoomGiftCounterBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiRoomGiftCounterRankingBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiRoomInviteOpenMicBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiRoomMusicAddBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiRoomMusicBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiRoomMusicListLoadBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiRoomMusicListUploadBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiRoomPkChooseTeamBasicBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiRoomPkNowBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiRoomShareBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiRoomSmashEggBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiRoomSmashEggBingo1BindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiRoomSmashEggGiftBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiRoomSmashEggGiftBingoMoreBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiRoomSmashEggRankBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiRoomSmashEggRuleBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHiUnlockCpBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHoCircleDelBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHoSmashTestBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHoTeamUserInfoBindingImpl;
import com.talvono.voice.hibo.databinding.DialogHomeInitLoadingCodeBindingImpl;
import com.talvono.voice.hibo.databinding.DialogLuckyRankRuleBindingImpl;
import com.talvono.voice.hibo.databinding.DialogLudoWebviewBindingImpl;
import com.talvono.voice.hibo.databinding.DialogMangoHalfGameBottomBindingImpl;
import com.talvono.voice.hibo.databinding.DialogNoCreateCircleBindingImpl;
import com.talvono.voice.hibo.databinding.DialogRankLuckyRewardBottomBindingImpl;
import com.talvono.voice.hibo.databinding.DialogRankRewardBottomBindingImpl;
import com.talvono.voice.hibo.databinding.DialogRedPackageOpenBindingImpl;
import com.talvono.voice.hibo.databinding.DialogRoomBotRedPackageBindingImpl;
import com.talvono.voice.hibo.databinding.DialogRoomEmojiBindingImpl;
import com.talvono.voice.hibo.databinding.DialogRoomGiftBindingImpl;
import com.talvono.voice.hibo.databinding.DialogRoomLuckyCloseComfirmBindingImpl;
import com.talvono.voice.hibo.databinding.DialogRoomLuckyEnterBasicBindingImpl;
import com.talvono.voice.hibo.databinding.DialogRoomLuckyJoinComfirmBindingImpl;
import com.talvono.voice.hibo.databinding.DialogRoomLuckyRankBindingImpl;
import com.talvono.voice.hibo.databinding.DialogRoomLuckyResultBindingImpl;
import com.talvono.voice.hibo.databinding.DialogRoomLuckyRuleBindingImpl;
import com.talvono.voice.hibo.databinding.DialogRoomLuckyWaitJoinBindingImpl;
import com.talvono.voice.hibo.databinding.DialogRoomPkEnterBasicBindingImpl;
import com.talvono.voice.hibo.databinding.DialogRoomPkStartPkBindingImpl;
import com.talvono.voice.hibo.databinding.DialogRoomUploadMusicComfirmBindingImpl;
import com.talvono.voice.hibo.databinding.DialogSelectCpOrFriendBindingImpl;
import com.talvono.voice.hibo.databinding.DialogSmkBettingTipsBindingImpl;
import com.talvono.voice.hibo.databinding.DialogSmkDisconnectedBindingImpl;
import com.talvono.voice.hibo.databinding.DialogSmkGameBindingImpl;
import com.talvono.voice.hibo.databinding.DialogSmkPrizeRecordBindingImpl;
import com.talvono.voice.hibo.databinding.DialogSmkRankingListBindingImpl;
import com.talvono.voice.hibo.databinding.DialogSmkResultBindingImpl;
import com.talvono.voice.hibo.databinding.DialogSmkRuleBindingImpl;
import com.talvono.voice.hibo.databinding.DialogTarotCardsBettingTipsBindingImpl;
import com.talvono.voice.hibo.databinding.DialogTarotCardsGameBindingImpl;
import com.talvono.voice.hibo.databinding.DialogTarotCardsPrizeRecordBindingImpl;
import com.talvono.voice.hibo.databinding.DialogTarotCardsRankingListBindingImpl;
import com.talvono.voice.hibo.databinding.DialogTarotCardsResultBindingImpl;
import com.talvono.voice.hibo.databinding.DialogTarotCardsRuleBindingImpl;
import com.talvono.voice.hibo.databinding.DialogUpdateForceBindingImpl;
import com.talvono.voice.hibo.databinding.DialogVptLeaveMessageBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentCallRecordBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentCircleBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentCircleFriendsBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentHiActRoomBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentHiAllSerevrsBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentHiContactsBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentHiDialogNewsBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentHiHomeChatBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentHiHomeGameBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentHiHomeHotBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentHiHomeMeBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentHiInsideRoomFragBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentHiMyRoomActBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentHiRoomLuckyGiftRankBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentHiRoomMusicDefaultBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentHiRoomMusicLocalBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentHiRoomRankFragBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentHiRoomRechargeRankFragBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentHiRoomThemeServerBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentMic10TypeBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentMic12TypeBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentMic15TypeBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentMic20TypeBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentNewRankListBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentNewsBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentSearchResultOfRoomBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentSearchResultOfUserBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentUserinfoCircleBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentUserinfoGiftWallBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentUserinfoMomentsBindingImpl;
import com.talvono.voice.hibo.databinding.FragmentVptRoomLuckyGiftRankFragBindingImpl;
import com.talvono.voice.hibo.databinding.ItemJoyGameBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 数据绑定mapper实现类
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 161, one per data-bound layout, in the alphabetical order
   * of the layout names. Zero is not assigned to any layout, and that is what lets getDataBinder
   * read 0 as "not a layout of this module", because SparseIntArray.get returns 0 for a missing
   * key. The value also decides which block method serves the layout: this first id gives (1 - 1)
   * / 50 = 0, so its case must live in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYCIRCLEFRIENDSDETAILS = 1;

  private static final int LAYOUT_ACTIVITYCOMMONWEBVIEW = 2;

  private static final int LAYOUT_ACTIVITYCREATECIRCLE = 3;

  private static final int LAYOUT_ACTIVITYHIADDROOMTHEME = 4;

  private static final int LAYOUT_ACTIVITYHICHATCREATROOM = 5;

  private static final int LAYOUT_ACTIVITYHICREATEACTROOM = 6;

  private static final int LAYOUT_ACTIVITYHIGAMEACTIVITIES = 7;

  private static final int LAYOUT_ACTIVITYHILEAVEMESSAGE = 8;

  private static final int LAYOUT_ACTIVITYHILUCKYRECORD = 9;

  private static final int LAYOUT_ACTIVITYHIMAIN = 10;

  private static final int LAYOUT_ACTIVITYHIMAINHOMERANK = 11;

  private static final int LAYOUT_ACTIVITYHIMSG = 12;

  private static final int LAYOUT_ACTIVITYHIMYCPMORE = 13;

  private static final int LAYOUT_ACTIVITYHIPHOTOALBUM = 14;

  /**
   * activity_hi_room takes 15 and activity_hi_room_ac takes 16 below. The two names share a
   * prefix, but each case compares the whole tag string with equals, so a root view of one layout
   * cannot satisfy the case of the other.
   */
  private static final int LAYOUT_ACTIVITYHIROOM = 15;

  private static final int LAYOUT_ACTIVITYHIROOMAC = 16;

  private static final int LAYOUT_ACTIVITYHIROOMACTIVELIST = 17;

  private static final int LAYOUT_ACTIVITYHIROOMADMINLIST = 18;

  private static final int LAYOUT_ACTIVITYHIROOMBACKGROUNDSETTING = 19;

  private static final int LAYOUT_ACTIVITYHIROOMBLACKORFORBIDDENLIST = 20;

  private static final int LAYOUT_ACTIVITYHIROOMMUSICLIST = 21;

  private static final int LAYOUT_ACTIVITYHIROOMMYACT = 22;

  private static final int LAYOUT_ACTIVITYHIROOMNOTIFICATION = 23;

  private static final int LAYOUT_ACTIVITYHIROOMREWARD = 24;

  private static final int LAYOUT_ACTIVITYHIROOMSETTING = 25;

  private static final int LAYOUT_ACTIVITYHIROOMTYPE = 26;

  private static final int LAYOUT_ACTIVITYHIROOMUSERINFODETAILS = 27;

  private static final int LAYOUT_ACTIVITYHISUPPORTLIST = 28;

  private static final int LAYOUT_ACTIVITYHIVIDEOCHATSEARCHROOM = 29;

  private static final int LAYOUT_ACTIVITYHIWELCOME = 30;

  private static final int LAYOUT_ACTIVITYINSIDEROOMRANK = 31;

  private static final int LAYOUT_ACTIVITYJOYGAMETUANTABLEH5 = 32;

  private static final int LAYOUT_ACTIVITYJOYGAMETUANTABLEH5HALF = 33;

  private static final int LAYOUT_ACTIVITYMANGOGAMETUANTABLEH5 = 34;

  private static final int LAYOUT_ACTIVITYREGIONROOMLIST = 35;

  private static final int LAYOUT_ACTIVITYREPORT = 36;

  private static final int LAYOUT_ACTIVITYROOMPUBLISHMUSICLIST = 37;

  private static final int LAYOUT_DIALOGAPPLYBECOMECP = 38;

  private static final int LAYOUT_DIALOGBOTREDPACKAGERULE = 39;

  private static final int LAYOUT_DIALOGBOXAWARD = 40;

  private static final int LAYOUT_DIALOGCPRULE = 41;

  private static final int LAYOUT_DIALOGCUSTOMREDPACKAGE = 42;

  private static final int LAYOUT_DIALOGFRUITMACHINEBETTINGTIPS = 43;

  private static final int LAYOUT_DIALOGFRUITMACHINEGAME = 44;

  private static final int LAYOUT_DIALOGFRUITMACHINEPRIZERECORD = 45;

  private static final int LAYOUT_DIALOGFRUITMACHINERANKINGLIST = 46;

  private static final int LAYOUT_DIALOGFRUITMACHINERESULT = 47;

  private static final int LAYOUT_DIALOGFRUITMACHINERULE = 48;

  private static final int LAYOUT_DIALOGGAMEACTIVITYRULE = 49;

  /**
   * Last id of the first block: (50 - 1) / 50 = 0 sends dialog_greedy_betting_tips to
   * internalGetViewDataBinding0, while dialog_greedy_game, the next constant at 51, crosses into
   * internalGetViewDataBinding1. Renumbering any constant at or below this line shifts layouts
   * across that boundary, and their cases must then move with them.
   */
  private static final int LAYOUT_DIALOGGREEDYBETTINGTIPS = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1 routes it to internalGetViewDataBinding1,
   * which is why its case sits there and not in the first block method.
   */
  private static final int LAYOUT_DIALOGGREEDYGAME = 51;

  private static final int LAYOUT_DIALOGGREEDYPRIZERECORD = 52;

  private static final int LAYOUT_DIALOGGREEDYRANKINGLIST = 53;

  private static final int LAYOUT_DIALOGGREEDYRESULT = 54;

  private static final int LAYOUT_DIALOGGREEDYRULE = 55;

  private static final int LAYOUT_DIALOGHICAMPAIGNRULES = 56;

  private static final int LAYOUT_DIALOGHIFIRSTCHARGE = 57;

  private static final int LAYOUT_DIALOGHIMOVEUPROOM = 58;

  private static final int LAYOUT_DIALOGHIONLINEAWARD = 59;

  private static final int LAYOUT_DIALOGHIPKRULE = 60;

  private static final int LAYOUT_DIALOGHIRECOMMENDROOM = 61;

  private static final int LAYOUT_DIALOGHIROOMBASIC = 62;

  private static final int LAYOUT_DIALOGHIROOMBOTMOREMSGINFO = 63;

  private static final int LAYOUT_DIALOGHIROOMBOXLEVEL = 64;

  private static final int LAYOUT_DIALOGHIROOMCHATCHOOSEGIFT = 65;

  private static final int LAYOUT_DIALOGHIROOMCLOSE = 66;

  private static final int LAYOUT_DIALOGHIROOMCOUNTEXPLANATION = 67;

  private static final int LAYOUT_DIALOGHIROOMCOUNTSCORESRANKING = 68;

  private static final int LAYOUT_DIALOGHIROOMDEALLOCKMIC = 69;

  private static final int LAYOUT_DIALOGHIROOMDEALUNLOCKMIC = 70;

  private static final int LAYOUT_DIALOGHIROOMGAME = 71;

  private static final int LAYOUT_DIALOGHIROOMGAMECHOOSE = 72;

  private static final int LAYOUT_DIALOGHIROOMGIFTCOUNTER = 73;

  private static final int LAYOUT_DIALOGHIROOMGIFTCOUNTERRANKING = 74;

  private static final int LAYOUT_DIALOGHIROOMINVITEOPENMIC = 75;

  /**
   * dialog_hi_room_music (76) and dialog_hi_room_music_add (77) are separate layouts with separate
   * binding classes; their tags differ only by the "_add" part, and the exact comparison in each
   * case keeps them from being confused.
   */
  private static final int LAYOUT_DIALOGHIROOMMUSIC = 76;

  private static final int LAYOUT_DIALOGHIROOMMUSICADD = 77;

  private static final int LAYOUT_DIALOGHIROOMMUSICLISTLOAD = 78;

  private static final int LAYOUT_DIALOGHIROOMMUSICLISTUPLOAD = 79;

  private static final int LAYOUT_DIALOGHIROOMPKCHOOSETEAMBASIC = 80;

  private static final int LAYOUT_DIALOGHIROOMPKNOW = 81;

  private static final int LAYOUT_DIALOGHIROOMSHARE = 82;

  private static final int LAYOUT_DIALOGHIROOMSMASHEGG = 83;

  private static final int LAYOUT_DIALOGHIROOMSMASHEGGBINGO1 = 84;

  private static final int LAYOUT_DIALOGHIROOMSMASHEGGGIFT = 85;

  private static final int LAYOUT_DIALOGHIROOMSMASHEGGGIFTBINGOMORE = 86;

  private static final int LAYOUT_DIALOGHIROOMSMASHEGGRANK = 87;

  private static final int LAYOUT_DIALOGHIROOMSMASHEGGRULE = 88;

  private static final int LAYOUT_DIALOGHIUNLOCKCP = 89;

  private static final int LAYOUT_DIALOGHOCIRCLEDEL = 90;

  private static final int LAYOUT_DIALOGHOSMASHTEST = 91;

  private static final int LAYOUT_DIALOGHOTEAMUSERINFO = 92;

  private static final int LAYOUT_DIALOGHOMEINITLOADINGCODE = 93;

  private static final int LAYOUT_DIALOGLUCKYRANKRULE = 94;

  private static final int LAYOUT_DIALOGLUDOWEBVIEW = 95;

  private static final int LAYOUT_DIALOGMANGOHALFGAMEBOTTOM = 96;

  private static final int LAYOUT_DIALOGNOCREATECIRCLE = 97;

  private static final int LAYOUT_DIALOGRANKLUCKYREWARDBOTTOM = 98;

  private static final int LAYOUT_DIALOGRANKREWARDBOTTOM = 99;

  /**
   * Last id of the second block: (100 - 1) / 50 = 1 integer-divides to 1, so
   * dialog_red_package_open is still handled by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_DIALOGREDPACKAGEOPEN = 100;

  /**
   * First id of the third block: (101 - 1) / 50 = 2 sends dialog_room_bot_red_package to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_DIALOGROOMBOTREDPACKAGE = 101;

  private static final int LAYOUT_DIALOGROOMEMOJI = 102;

  private static final int LAYOUT_DIALOGROOMGIFT = 103;

  private static final int LAYOUT_DIALOGROOMLUCKYCLOSECOMFIRM = 104;

  private static final int LAYOUT_DIALOGROOMLUCKYENTERBASIC = 105;

  private static final int LAYOUT_DIALOGROOMLUCKYJOINCOMFIRM = 106;

  private static final int LAYOUT_DIALOGROOMLUCKYRANK = 107;

  private static final int LAYOUT_DIALOGROOMLUCKYRESULT = 108;

  private static final int LAYOUT_DIALOGROOMLUCKYRULE = 109;

  private static final int LAYOUT_DIALOGROOMLUCKYWAITJOIN = 110;

  private static final int LAYOUT_DIALOGROOMPKENTERBASIC = 111;

  private static final int LAYOUT_DIALOGROOMPKSTARTPK = 112;

  private static final int LAYOUT_DIALOGROOMUPLOADMUSICCOMFIRM = 113;

  private static final int LAYOUT_DIALOGSELECTCPORFRIEND = 114;

  private static final int LAYOUT_DIALOGSMKBETTINGTIPS = 115;

  private static final int LAYOUT_DIALOGSMKDISCONNECTED = 116;

  private static final int LAYOUT_DIALOGSMKGAME = 117;

  private static final int LAYOUT_DIALOGSMKPRIZERECORD = 118;

  private static final int LAYOUT_DIALOGSMKRANKINGLIST = 119;

  private static final int LAYOUT_DIALOGSMKRESULT = 120;

  private static final int LAYOUT_DIALOGSMKRULE = 121;

  private static final int LAYOUT_DIALOGTAROTCARDSBETTINGTIPS = 122;

  private static final int LAYOUT_DIALOGTAROTCARDSGAME = 123;

  private static final int LAYOUT_DIALOGTAROTCARDSPRIZERECORD = 124;

  private static final int LAYOUT_DIALOGTAROTCARDSRANKINGLIST = 125;

  private static final int LAYOUT_DIALOGTAROTCARDSRESULT = 126;

  private static final int LAYOUT_DIALOGTAROTCARDSRULE = 127;

  private static final int LAYOUT_DIALOGUPDATEFORCE = 128;

  private static final int LAYOUT_DIALOGVPTLEAVEMESSAGE = 129;

  private static final int LAYOUT_FRAGMENTCALLRECORD = 130;

  private static final int LAYOUT_FRAGMENTCIRCLE = 131;

  private static final int LAYOUT_FRAGMENTCIRCLEFRIENDS = 132;

  private static final int LAYOUT_FRAGMENTHIACTROOM = 133;

  private static final int LAYOUT_FRAGMENTHIALLSEREVRS = 134;

  private static final int LAYOUT_FRAGMENTHICONTACTS = 135;

  private static final int LAYOUT_FRAGMENTHIDIALOGNEWS = 136;

  private static final int LAYOUT_FRAGMENTHIHOMECHAT = 137;

  private static final int LAYOUT_FRAGMENTHIHOMEGAME = 138;

  private static final int LAYOUT_FRAGMENTHIHOMEHOT = 139;

  private static final int LAYOUT_FRAGMENTHIHOMEME = 140;

  private static final int LAYOUT_FRAGMENTHIINSIDEROOMFRAG = 141;

  private static final int LAYOUT_FRAGMENTHIMYROOMACT = 142;

  private static final int LAYOUT_FRAGMENTHIROOMLUCKYGIFTRANK = 143;

  private static final int LAYOUT_FRAGMENTHIROOMMUSICDEFAULT = 144;

  private static final int LAYOUT_FRAGMENTHIROOMMUSICLOCAL = 145;

  private static final int LAYOUT_FRAGMENTHIROOMRANKFRAG = 146;

  private static final int LAYOUT_FRAGMENTHIROOMRECHARGERANKFRAG = 147;

  private static final int LAYOUT_FRAGMENTHIROOMTHEMESERVER = 148;

  /**
   * fragment_mic_10_type and fragment_mic_12_type take 149 and 150 and so fall in the third block,
   * while the 15 and 20 variants take 151 and 152 and fall in the fourth; these related layouts
   * are split only by where the numeric boundary lands.
   */
  private static final int LAYOUT_FRAGMENTMIC10TYPE = 149;

  private static final int LAYOUT_FRAGMENTMIC12TYPE = 150;

  /**
   * First id of the fourth and last block: (151 - 1) / 50 = 3 routes fragment_mic_15_type to
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_FRAGMENTMIC15TYPE = 151;

  private static final int LAYOUT_FRAGMENTMIC20TYPE = 152;

  private static final int LAYOUT_FRAGMENTNEWRANKLIST = 153;

  private static final int LAYOUT_FRAGMENTNEWS = 154;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTOFROOM = 155;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTOFUSER = 156;

  private static final int LAYOUT_FRAGMENTUSERINFOCIRCLE = 157;

  private static final int LAYOUT_FRAGMENTUSERINFOGIFTWALL = 158;

  private static final int LAYOUT_FRAGMENTUSERINFOMOMENTS = 159;

  private static final int LAYOUT_FRAGMENTVPTROOMLUCKYGIFTRANKFRAG = 160;

  /**
   * Highest internal id. Since 160 / 50 = 3, no value stored in the lookup yields a block index
   * above 3, which is why getDataBinder only tests indexes 0 to 3. A layout numbered 201 or higher
   * would give index 4 and reach no branch, so getDataBinder would return null for it.
   */
  private static final int LAYOUT_ITEMJOYGAME = 161;

  /**
   * Maps each R.layout resource id of this module to its internal id. The capacity of 161 equals
   * the number of put calls in the static block, so the backing arrays do not have to grow while
   * the table is filled. Reading a key that was never put returns 0, and the callers below rely on
   * that value to mean the layout is unknown here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(161);

  static {
    // Each put pairs a resource id with the constant of the same layout. A layout left out of this
    // block is invisible to getDataBinder even if its constant, its case and its tag entry all
    // exist, because the lookup then yields 0 and the method returns null. SparseIntArray keeps
    // its keys sorted and searches them by binary search, so the order of these calls has no
    // effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circle_friends_details, LAYOUT_ACTIVITYCIRCLEFRIENDSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_web_view, LAYOUT_ACTIVITYCOMMONWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_circle, LAYOUT_ACTIVITYCREATECIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_add_room_theme, LAYOUT_ACTIVITYHIADDROOMTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_chat_creat_room, LAYOUT_ACTIVITYHICHATCREATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_create_act_room, LAYOUT_ACTIVITYHICREATEACTROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_game_activities, LAYOUT_ACTIVITYHIGAMEACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_leave_message, LAYOUT_ACTIVITYHILEAVEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_lucky_record, LAYOUT_ACTIVITYHILUCKYRECORD);
    // Worked path for one layout: a view inflated from activity_hi_main is looked up under
    // R.layout.activity_hi_main and yields 10; (10 - 1) / 50 = 0 selects
    // internalGetViewDataBinding0; the LAYOUT_ACTIVITYHIMAIN case there builds
    // ActivityHiMainBindingImpl when the view's tag equals "layout/activity_hi_main_0", and throws
    // IllegalArgumentException for any other tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_main, LAYOUT_ACTIVITYHIMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_main_home_rank, LAYOUT_ACTIVITYHIMAINHOMERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_msg, LAYOUT_ACTIVITYHIMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_my_cp_more, LAYOUT_ACTIVITYHIMYCPMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_photo_album, LAYOUT_ACTIVITYHIPHOTOALBUM);
    // activity_hi_room maps to 15 and the next line maps activity_hi_room_ac to 16; both resolve
    // to the first block, but each reaches its own case because the switch compares internal ids
    // exactly.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_room, LAYOUT_ACTIVITYHIROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_room_ac, LAYOUT_ACTIVITYHIROOMAC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_room_activelist, LAYOUT_ACTIVITYHIROOMACTIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_room_adminlist, LAYOUT_ACTIVITYHIROOMADMINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_room_background_setting, LAYOUT_ACTIVITYHIROOMBACKGROUNDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_room_black_or_forbidden_list, LAYOUT_ACTIVITYHIROOMBLACKORFORBIDDENLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_room_music_list, LAYOUT_ACTIVITYHIROOMMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_room_my_act, LAYOUT_ACTIVITYHIROOMMYACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_room_notification, LAYOUT_ACTIVITYHIROOMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_room_reward, LAYOUT_ACTIVITYHIROOMREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_room_setting, LAYOUT_ACTIVITYHIROOMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_room_type, LAYOUT_ACTIVITYHIROOMTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_room_user_info_details, LAYOUT_ACTIVITYHIROOMUSERINFODETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_support_list, LAYOUT_ACTIVITYHISUPPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_video_chat_search_room, LAYOUT_ACTIVITYHIVIDEOCHATSEARCHROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hi_welcome, LAYOUT_ACTIVITYHIWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inside_room_rank, LAYOUT_ACTIVITYINSIDEROOMRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_joy_game_tuan_table_h5, LAYOUT_ACTIVITYJOYGAMETUANTABLEH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_joy_game_tuan_table_h5_half, LAYOUT_ACTIVITYJOYGAMETUANTABLEH5HALF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mango_game_tuan_table_h5, LAYOUT_ACTIVITYMANGOGAMETUANTABLEH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_region_room_list, LAYOUT_ACTIVITYREGIONROOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_publish_music_list, LAYOUT_ACTIVITYROOMPUBLISHMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_apply_become_cp, LAYOUT_DIALOGAPPLYBECOMECP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bot_red_package_rule, LAYOUT_DIALOGBOTREDPACKAGERULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_box_award, LAYOUT_DIALOGBOXAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cp_rule, LAYOUT_DIALOGCPRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_red_package, LAYOUT_DIALOGCUSTOMREDPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fruit_machine_betting_tips, LAYOUT_DIALOGFRUITMACHINEBETTINGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fruit_machine_game, LAYOUT_DIALOGFRUITMACHINEGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fruit_machine_prize_record, LAYOUT_DIALOGFRUITMACHINEPRIZERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fruit_machine_ranking_list, LAYOUT_DIALOGFRUITMACHINERANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fruit_machine_result, LAYOUT_DIALOGFRUITMACHINERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fruit_machine_rule, LAYOUT_DIALOGFRUITMACHINERULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_activity_rule, LAYOUT_DIALOGGAMEACTIVITYRULE);
    // This entry yields 50, the last id that index 0 covers, so a view of
    // dialog_greedy_betting_tips is bound by internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_greedy_betting_tips, LAYOUT_DIALOGGREEDYBETTINGTIPS);
    // This entry yields 51, so the same layout family moves to the second block here:
    // dialog_greedy_game is bound by internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_greedy_game, LAYOUT_DIALOGGREEDYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_greedy_prize_record, LAYOUT_DIALOGGREEDYPRIZERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_greedy_ranking_list, LAYOUT_DIALOGGREEDYRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_greedy_result, LAYOUT_DIALOGGREEDYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_greedy_rule, LAYOUT_DIALOGGREEDYRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_campaign_rules, LAYOUT_DIALOGHICAMPAIGNRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_first_charge, LAYOUT_DIALOGHIFIRSTCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_move_up_room, LAYOUT_DIALOGHIMOVEUPROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_online_award, LAYOUT_DIALOGHIONLINEAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_pk_rule, LAYOUT_DIALOGHIPKRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_recommend_room, LAYOUT_DIALOGHIRECOMMENDROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_room_basic, LAYOUT_DIALOGHIROOMBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_room_bot_more_msg_info, LAYOUT_DIALOGHIROOMBOTMOREMSGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_room_box_level, LAYOUT_DIALOGHIROOMBOXLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_room_chat_choose_gift, LAYOUT_DIALOGHIROOMCHATCHOOSEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_room_close, LAYOUT_DIALOGHIROOMCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_room_count_explanation, LAYOUT_DIALOGHIROOMCOUNTEXPLANATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_room_count_scores_ranking, LAYOUT_DIALOGHIROOMCOUNTSCORESRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_room_deal_lock_mic, LAYOUT_DIALOGHIROOMDEALLOCKMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_room_deal_unlock_mic, LAYOUT_DIALOGHIROOMDEALUNLOCKMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_room_game, LAYOUT_DIALOGHIROOMGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_room_game_choose, LAYOUT_DIALOGHIROOMGAMECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_room_gift_counter, LAYOUT_DIALOGHIROOMGIFTCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_room_gift_counter_ranking, LAYOUT_DIALOGHIROOMGIFTCOUNTERRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_room_invite_open_mic, LAYOUT_DIALOGHIROOMINVITEOPENMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_room_music, LAYOUT_DIALOGHIROOMMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_room_music_add, LAYOUT_DIALOGHIROOMMUSICADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_room_music_list_load, LAYOUT_DIALOGHIROOMMUSICLISTLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_room_music_list_upload, LAYOUT_DIALOGHIROOMMUSICLISTUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_room_pk_choose_team_basic, LAYOUT_DIALOGHIROOMPKCHOOSETEAMBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_room_pk_now, LAYOUT_DIALOGHIROOMPKNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_room_share, LAYOUT_DIALOGHIROOMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_room_smash_egg, LAYOUT_DIALOGHIROOMSMASHEGG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_room_smash_egg_bingo1, LAYOUT_DIALOGHIROOMSMASHEGGBINGO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_room_smash_egg_gift, LAYOUT_DIALOGHIROOMSMASHEGGGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_room_smash_egg_gift_bingo_more, LAYOUT_DIALOGHIROOMSMASHEGGGIFTBINGOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_room_smash_egg_rank, LAYOUT_DIALOGHIROOMSMASHEGGRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_room_smash_egg_rule, LAYOUT_DIALOGHIROOMSMASHEGGRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hi_unlock_cp, LAYOUT_DIALOGHIUNLOCKCP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ho_circle_del, LAYOUT_DIALOGHOCIRCLEDEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ho_smash_test, LAYOUT_DIALOGHOSMASHTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ho_team_user_info, LAYOUT_DIALOGHOTEAMUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_init_loading_code, LAYOUT_DIALOGHOMEINITLOADINGCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lucky_rank_rule, LAYOUT_DIALOGLUCKYRANKRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ludo_webview, LAYOUT_DIALOGLUDOWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mango_half_game_bottom, LAYOUT_DIALOGMANGOHALFGAMEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_create_circle, LAYOUT_DIALOGNOCREATECIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rank_lucky_reward_bottom, LAYOUT_DIALOGRANKLUCKYREWARDBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rank_reward_bottom, LAYOUT_DIALOGRANKREWARDBOTTOM);
    // dialog_red_package_open yields 100; (100 - 1) / 50 = 1 keeps it in the second block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_package_open, LAYOUT_DIALOGREDPACKAGEOPEN);
    // dialog_room_bot_red_package yields 101 and is the first layout served by
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_bot_red_package, LAYOUT_DIALOGROOMBOTREDPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_emoji, LAYOUT_DIALOGROOMEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_gift, LAYOUT_DIALOGROOMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_lucky_close_comfirm, LAYOUT_DIALOGROOMLUCKYCLOSECOMFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_lucky_enter_basic, LAYOUT_DIALOGROOMLUCKYENTERBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_lucky_join_comfirm, LAYOUT_DIALOGROOMLUCKYJOINCOMFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_lucky_rank, LAYOUT_DIALOGROOMLUCKYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_lucky_result, LAYOUT_DIALOGROOMLUCKYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_lucky_rule, LAYOUT_DIALOGROOMLUCKYRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_lucky_wait_join, LAYOUT_DIALOGROOMLUCKYWAITJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_pk_enter_basic, LAYOUT_DIALOGROOMPKENTERBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_pk_start_pk, LAYOUT_DIALOGROOMPKSTARTPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_upload_music_comfirm, LAYOUT_DIALOGROOMUPLOADMUSICCOMFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_cp_or_friend, LAYOUT_DIALOGSELECTCPORFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_smk_betting_tips, LAYOUT_DIALOGSMKBETTINGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_smk_disconnected, LAYOUT_DIALOGSMKDISCONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_smk_game, LAYOUT_DIALOGSMKGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_smk_prize_record, LAYOUT_DIALOGSMKPRIZERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_smk_ranking_list, LAYOUT_DIALOGSMKRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_smk_result, LAYOUT_DIALOGSMKRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_smk_rule, LAYOUT_DIALOGSMKRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tarot_cards_betting_tips, LAYOUT_DIALOGTAROTCARDSBETTINGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tarot_cards_game, LAYOUT_DIALOGTAROTCARDSGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tarot_cards_prize_record, LAYOUT_DIALOGTAROTCARDSPRIZERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tarot_cards_ranking_list, LAYOUT_DIALOGTAROTCARDSRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tarot_cards_result, LAYOUT_DIALOGTAROTCARDSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tarot_cards_rule, LAYOUT_DIALOGTAROTCARDSRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_force, LAYOUT_DIALOGUPDATEFORCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vpt_leave_message, LAYOUT_DIALOGVPTLEAVEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_record, LAYOUT_FRAGMENTCALLRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle, LAYOUT_FRAGMENTCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_friends, LAYOUT_FRAGMENTCIRCLEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hi_act_room, LAYOUT_FRAGMENTHIACTROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hi_all_serevrs, LAYOUT_FRAGMENTHIALLSEREVRS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hi_contacts, LAYOUT_FRAGMENTHICONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hi_dialog_news, LAYOUT_FRAGMENTHIDIALOGNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hi_home_chat, LAYOUT_FRAGMENTHIHOMECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hi_home_game, LAYOUT_FRAGMENTHIHOMEGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hi_home_hot, LAYOUT_FRAGMENTHIHOMEHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hi_home_me, LAYOUT_FRAGMENTHIHOMEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hi_inside_room_frag, LAYOUT_FRAGMENTHIINSIDEROOMFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hi_my_room_act, LAYOUT_FRAGMENTHIMYROOMACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hi_room_lucky_gift_rank, LAYOUT_FRAGMENTHIROOMLUCKYGIFTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hi_room_music_default, LAYOUT_FRAGMENTHIROOMMUSICDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hi_room_music_local, LAYOUT_FRAGMENTHIROOMMUSICLOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hi_room_rank_frag, LAYOUT_FRAGMENTHIROOMRANKFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hi_room_recharge_rank_frag, LAYOUT_FRAGMENTHIROOMRECHARGERANKFRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hi_room_theme_server, LAYOUT_FRAGMENTHIROOMTHEMESERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mic_10_type, LAYOUT_FRAGMENTMIC10TYPE);
    // fragment_mic_12_type yields 150, the top of the third block; 149 / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mic_12_type, LAYOUT_FRAGMENTMIC12TYPE);
    // fragment_mic_15_type yields 151 and is the first layout served by
    // internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mic_15_type, LAYOUT_FRAGMENTMIC15TYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mic_20_type, LAYOUT_FRAGMENTMIC20TYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_rank_list, LAYOUT_FRAGMENTNEWRANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result_of_room, LAYOUT_FRAGMENTSEARCHRESULTOFROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result_of_user, LAYOUT_FRAGMENTSEARCHRESULTOFUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_userinfo_circle, LAYOUT_FRAGMENTUSERINFOCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_userinfo_gift_wall, LAYOUT_FRAGMENTUSERINFOGIFTWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_userinfo_moments, LAYOUT_FRAGMENTUSERINFOMOMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vpt_room_lucky_gift_rank_frag, LAYOUT_FRAGMENTVPTROOMLUCKYGIFTRANKFRAG);
    // item_joy_game yields 161, the largest value in the table; 160 / 50 = 3, so it is the last
    // case of the fourth block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_joy_game, LAYOUT_ITEMJOYGAME);
  }

  /**
   * Builds the binding for a single inflated root view. It converts layoutId to an internal id,
   * requires the view to carry a tag, and passes the id, the view and the tag to the block method
   * chosen from the id. The result is null when layoutId is not one of this module's layouts. For
   * a layout of this module, a null tag raises RuntimeException here, and a tag that differs from
   * the expected string raises IllegalArgumentException inside the block method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that was never put into the lookup comes back as 0, which the next test
    // rejects. Every stored value is a positive constant, so a result greater than 0 always names
    // one of the 161 layouts listed above.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this module, so views of layouts
      // this class does not list are not asked for their tag by this method.
      final Object tag = view.getTag();
      // A null tag is rejected here with its own message. If it were passed down, the equals check
      // in the block method would fail and report it as a mismatched tag reading "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each lookup method handles a block of 50 layouts
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Ids 1 to 50 give index 0; for example LAYOUT_ACTIVITYREPORT = 36 gives (36 - 1) / 50 = 35
      // / 50 = 0 in integer division.
      if (methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // Ids 51 to 100 give index 1; for example LAYOUT_DIALOGHIROOMSHARE = 82 gives 81 / 50 = 1.
      if (methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      // Ids 101 to 150 give index 2; for example LAYOUT_DIALOGSMKGAME = 117 gives 116 / 50 = 2.
      if (methodIndex == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      // Ids 151 to 161 give index 3; for example LAYOUT_ITEMJOYGAME = 161 gives 160 / 50 = 3. Only
      // eleven layouts are served by this last block.
      if (methodIndex == 3) {
        return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when layoutId is not in the lookup (internal id 0). With the values now stored,
    // every known id matches one of the four branches above, so a layout of this module does not
    // reach this line.
    return null;
  }

  /**
   * Variant for a binding whose layout spans several root views. A null or empty array yields null
   * without consulting the lookup. For a layout of this module the first view's tag is checked and
   * a null tag raises RuntimeException; after that check the method returns null and constructs no
   * binding of its own.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Testing the array first keeps views[0] below from failing with NullPointerException or
    // ArrayIndexOutOfBoundsException on missing or empty input.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: an id not listed here gives 0 and skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of later views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known layouts whose first view has a non-null tag.
    return null;
  }

  /**
   * Reverse lookup from a root view tag string to an R.layout id. For example
   * "layout/fragment_news_0" yields R.layout.fragment_news, while "layout/fragment_news_1", an
   * empty string or a tag of another module's layout yields 0, the same result as a null tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so without this test a null tag would simply miss; returning 0
    // early gives the same result without the lookup.
    if (tag == null) {
      return 0;
    }
    // The value stays boxed as an Integer here because HashMap.get returns null for a missing key,
    // and that case must be told apart before conversion to int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the null test has to come
    // before the conversion; a miss becomes 0, which matches the "unknown layout" value used by
    // the other lookups.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name using InnerBrLookup. Only id 0 is registered, and it
   * gives "_all"; any other id, negative ids included, returns null because SparseArray.get yields
   * null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Touching InnerBrLookup.sKeys here is what first initializes that nested class, so its static
    // block runs on the first call to this method and not when the outer class loads.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules and libraries this one depends on, whose layouts and variable
   * ids are not in this class's tables. Each call builds a new list and new mapper instances, and
   * the capacity of 7 matches the seven add calls, so the list does not grow while it is filled.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The androidx base adapters mapper is added first; ArrayList keeps insertion order, so it
    // stays at index 0 of the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The next four mappers come from the com.talvono common, library, login and mine packages;
    // layouts declared in those packages are absent from INTERNAL_LAYOUT_ID_LOOKUP here, so
    // getDataBinder returns null for them.
    result.add(new com.talvono.common.DataBinderMapperImpl());
    result.add(new com.talvono.library.DataBinderMapperImpl());
    result.add(new com.talvono.login.DataBinderMapperImpl());
    result.add(new com.talvono.mine.DataBinderMapperImpl());
    // The last two entries come from third-party packages; each is constructed with no arguments,
    // just like the entries above.
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.netease.nim.uikit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles internal ids 1 to 50, from activity_circle_friends_details to
   * dialog_greedy_betting_tips. Each case calls equals on the string literal, not on the tag, so a
   * null tag or a tag that is not a String simply fails the test and ends in
   * IllegalArgumentException naming the layout and echoing what was received. An id outside this
   * range has no case and returns null. The method is public and final, so it can also be called
   * directly, bypassing the null-tag check in getDataBinder.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The cases switch on the LAYOUT_ constants, so moving a layout to another number also moves
    // it to another block method. A case left behind in the wrong method cannot be reached through
    // getDataBinder, because each block method is entered only for ids in its own range.
    switch(internalId) {
      // Id 1. The only tag accepted is the "_0" form of the layout name; the binding is built from
      // the supplied component and the tagged root view.
      case LAYOUT_ACTIVITYCIRCLEFRIENDSDETAILS: {
        if ("layout/activity_circle_friends_details_0".equals(tag)) {
          // The binding object is created here on every call; nothing in this method caches or
          // reuses an earlier binding for the same view.
          return new ActivityCircleFriendsDetailsBindingImpl(component, view);
        }
        // The exception text names the layout and appends the received tag through string
        // concatenation, so a null tag shows up as "null" in the message instead of causing a
        // second failure.
        throw new IllegalArgumentException("The tag for activity_circle_friends_details is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCOMMONWEBVIEW: {
        if ("layout/activity_common_web_view_0".equals(tag)) {
          return new ActivityCommonWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_web_view is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCREATECIRCLE: {
        if ("layout/activity_create_circle_0".equals(tag)) {
          return new ActivityCreateCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_circle is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIADDROOMTHEME: {
        if ("layout/activity_hi_add_room_theme_0".equals(tag)) {
          return new ActivityHiAddRoomThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_add_room_theme is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHICHATCREATROOM: {
        if ("layout/activity_hi_chat_creat_room_0".equals(tag)) {
          return new ActivityHiChatCreatRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_chat_creat_room is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHICREATEACTROOM: {
        if ("layout/activity_hi_create_act_room_0".equals(tag)) {
          return new ActivityHiCreateActRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_create_act_room is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIGAMEACTIVITIES: {
        if ("layout/activity_hi_game_activities_0".equals(tag)) {
          return new ActivityHiGameActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_game_activities is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHILEAVEMESSAGE: {
        if ("layout/activity_hi_leave_message_0".equals(tag)) {
          return new ActivityHiLeaveMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_leave_message is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHILUCKYRECORD: {
        if ("layout/activity_hi_lucky_record_0".equals(tag)) {
          return new ActivityHiLuckyRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_lucky_record is invalid. Received: " + tag);
      }
      // Id 10. A view tagged "layout/activity_hi_main_0" yields ActivityHiMainBindingImpl; a view
      // of this layout carrying any other tag value throws instead of returning null.
      case LAYOUT_ACTIVITYHIMAIN: {
        if ("layout/activity_hi_main_0".equals(tag)) {
          return new ActivityHiMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_main is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIMAINHOMERANK: {
        if ("layout/activity_hi_main_home_rank_0".equals(tag)) {
          return new ActivityHiMainHomeRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_main_home_rank is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIMSG: {
        if ("layout/activity_hi_msg_0".equals(tag)) {
          return new ActivityHiMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_msg is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIMYCPMORE: {
        if ("layout/activity_hi_my_cp_more_0".equals(tag)) {
          return new ActivityHiMyCpMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_my_cp_more is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIPHOTOALBUM: {
        if ("layout/activity_hi_photo_album_0".equals(tag)) {
          return new ActivityHiPhotoAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_photo_album is invalid. Received: " + tag);
      }
      // Id 15. The equals test on the full literal keeps this case from accepting
      // "layout/activity_hi_room_ac_0", whose layout shares the prefix and has its own case at id
      // 16.
      case LAYOUT_ACTIVITYHIROOM: {
        if ("layout/activity_hi_room_0".equals(tag)) {
          return new ActivityHiRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_room is invalid. Received: " + tag);
      }
      // Id 16, the layout whose name extends activity_hi_room; the two cases sit next to each
      // other because the constants follow name order.
      case LAYOUT_ACTIVITYHIROOMAC: {
        if ("layout/activity_hi_room_ac_0".equals(tag)) {
          return new ActivityHiRoomAcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_room_ac is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIROOMACTIVELIST: {
        if ("layout/activity_hi_room_activelist_0".equals(tag)) {
          return new ActivityHiRoomActivelistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_room_activelist is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIROOMADMINLIST: {
        if ("layout/activity_hi_room_adminlist_0".equals(tag)) {
          return new ActivityHiRoomAdminlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_room_adminlist is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIROOMBACKGROUNDSETTING: {
        if ("layout/activity_hi_room_background_setting_0".equals(tag)) {
          return new ActivityHiRoomBackgroundSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_room_background_setting is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIROOMBLACKORFORBIDDENLIST: {
        if ("layout/activity_hi_room_black_or_forbidden_list_0".equals(tag)) {
          return new ActivityHiRoomBlackOrForbiddenListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_room_black_or_forbidden_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIROOMMUSICLIST: {
        if ("layout/activity_hi_room_music_list_0".equals(tag)) {
          return new ActivityHiRoomMusicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_room_music_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIROOMMYACT: {
        if ("layout/activity_hi_room_my_act_0".equals(tag)) {
          return new ActivityHiRoomMyActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_room_my_act is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIROOMNOTIFICATION: {
        if ("layout/activity_hi_room_notification_0".equals(tag)) {
          return new ActivityHiRoomNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_room_notification is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIROOMREWARD: {
        if ("layout/activity_hi_room_reward_0".equals(tag)) {
          return new ActivityHiRoomRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_room_reward is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIROOMSETTING: {
        if ("layout/activity_hi_room_setting_0".equals(tag)) {
          return new ActivityHiRoomSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_room_setting is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIROOMTYPE: {
        if ("layout/activity_hi_room_type_0".equals(tag)) {
          return new ActivityHiRoomTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_room_type is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIROOMUSERINFODETAILS: {
        if ("layout/activity_hi_room_user_info_details_0".equals(tag)) {
          return new ActivityHiRoomUserInfoDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_room_user_info_details is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHISUPPORTLIST: {
        if ("layout/activity_hi_support_list_0".equals(tag)) {
          return new ActivityHiSupportListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_support_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIVIDEOCHATSEARCHROOM: {
        if ("layout/activity_hi_video_chat_search_room_0".equals(tag)) {
          return new ActivityHiVideoChatSearchRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_video_chat_search_room is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHIWELCOME: {
        if ("layout/activity_hi_welcome_0".equals(tag)) {
          return new ActivityHiWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hi_welcome is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINSIDEROOMRANK: {
        if ("layout/activity_inside_room_rank_0".equals(tag)) {
          return new ActivityInsideRoomRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inside_room_rank is invalid. Received: " + tag);
      }
      // Id 32, the full-size variant; its tag literal ends in "h5_0" and would not match the half
      // variant's "h5_half_0".
      case LAYOUT_ACTIVITYJOYGAMETUANTABLEH5: {
        if ("layout/activity_joy_game_tuan_table_h5_0".equals(tag)) {
          return new ActivityJoyGameTuanTableH5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_joy_game_tuan_table_h5 is invalid. Received: " + tag);
      }
      // Id 33, the half variant. A root view from the id-32 layout reaching this case would carry
      // the other tag and throw, since the two layouts are kept apart only by their exact tags.
      case LAYOUT_ACTIVITYJOYGAMETUANTABLEH5HALF: {
        if ("layout/activity_joy_game_tuan_table_h5_half_0".equals(tag)) {
          return new ActivityJoyGameTuanTableH5HalfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_joy_game_tuan_table_h5_half is invalid. Received: " + tag);
      }
      // Id 34, a separate layout with its own binding class, even though its name differs from id
      // 32 only in the first word.
      case LAYOUT_ACTIVITYMANGOGAMETUANTABLEH5: {
        if ("layout/activity_mango_game_tuan_table_h5_0".equals(tag)) {
          return new ActivityMangoGameTuanTableH5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mango_game_tuan_table_h5 is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYREGIONROOMLIST: {
        if ("layout/activity_region_room_list_0".equals(tag)) {
          return new ActivityRegionRoomListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_region_room_list is invalid. Received: " + tag);
      }
      // Id 36. Worked call: getLayoutId("layout/activity_report_0") gives
      // R.layout.activity_report; passing that to getDataBinder gives internal id 36, index (36 -
      // 1) / 50 = 0, and this case returns ActivityReportBindingImpl.
      case LAYOUT_ACTIVITYREPORT: {
        if ("layout/activity_report_0".equals(tag)) {
          return new ActivityReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYROOMPUBLISHMUSICLIST: {
        if ("layout/activity_room_publish_music_list_0".equals(tag)) {
          return new ActivityRoomPublishMusicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_room_publish_music_list is invalid. Received: " + tag);
      }
      // Id 38, the first dialog layout. The constant numbering moves from activity names to dialog
      // names here without a gap, because ids follow name order and not layout kind.
      case LAYOUT_DIALOGAPPLYBECOMECP: {
        if ("layout/dialog_apply_become_cp_0".equals(tag)) {
          return new DialogApplyBecomeCpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_apply_become_cp is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGBOTREDPACKAGERULE: {
        if ("layout/dialog_bot_red_package_rule_0".equals(tag)) {
          return new DialogBotRedPackageRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bot_red_package_rule is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGBOXAWARD: {
        if ("layout/dialog_box_award_0".equals(tag)) {
          return new DialogBoxAwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_box_award is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCPRULE: {
        if ("layout/dialog_cp_rule_0".equals(tag)) {
          return new DialogCpRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cp_rule is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCUSTOMREDPACKAGE: {
        if ("layout/dialog_custom_red_package_0".equals(tag)) {
          return new DialogCustomRedPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_custom_red_package is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGFRUITMACHINEBETTINGTIPS: {
        if ("layout/dialog_fruit_machine_betting_tips_0".equals(tag)) {
          return new DialogFruitMachineBettingTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fruit_machine_betting_tips is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGFRUITMACHINEGAME: {
        if ("layout/dialog_fruit_machine_game_0".equals(tag)) {
          return new DialogFruitMachineGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fruit_machine_game is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGFRUITMACHINEPRIZERECORD: {
        if ("layout/dialog_fruit_machine_prize_record_0".equals(tag)) {
          return new DialogFruitMachinePrizeRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fruit_machine_prize_record is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGFRUITMACHINERANKINGLIST: {
        if ("layout/dialog_fruit_machine_ranking_list_0".equals(tag)) {
          return new DialogFruitMachineRankingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fruit_machine_ranking_list is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGFRUITMACHINERESULT: {
        if ("layout/dialog_fruit_machine_result_0".equals(tag)) {
          return new DialogFruitMachineResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fruit_machine_result is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGFRUITMACHINERULE: {
        if ("layout/dialog_fruit_machine_rule_0".equals(tag)) {
          return new DialogFruitMachineRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fruit_machine_rule is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGGAMEACTIVITYRULE: {
        if ("layout/dialog_game_activity_rule_0".equals(tag)) {
          return new DialogGameActivityRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_activity_rule is invalid. Received: " + tag);
      }
      // Id 50, the highest id this method serves; (50 - 1) / 50 = 0. The next layout of the same
      // family, dialog_greedy_game, is handled by internalGetViewDataBinding1.
      case LAYOUT_DIALOGGREEDYBETTINGTIPS: {
        if ("layout/dialog_greedy_betting_tips_0".equals(tag)) {
          return new DialogGreedyBettingTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_greedy_betting_tips is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 1 to 50. getDataBinder does not pass such ids here, but a
    // direct caller with such an id receives null rather than an exception.
    return null;
  }

  /**
   * Handles internal ids 51 to 100, from dialog_greedy_game to dialog_red_package_open, with the
   * same rule as the first block: an exact "_0" tag yields the binding, any other tag including
   * null throws IllegalArgumentException, and an id outside the range returns null.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51, the first id whose index (51 - 1) / 50 equals 1; its sibling
      // dialog_greedy_betting_tips lives in the previous method.
      case LAYOUT_DIALOGGREEDYGAME: {
        if ("layout/dialog_greedy_game_0".equals(tag)) {
          return new DialogGreedyGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_greedy_game is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGGREEDYPRIZERECORD: {
        if ("layout/dialog_greedy_prize_record_0".equals(tag)) {
          return new DialogGreedyPrizeRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_greedy_prize_record is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGGREEDYRANKINGLIST: {
        if ("layout/dialog_greedy_ranking_list_0".equals(tag)) {
          return new DialogGreedyRankingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_greedy_ranking_list is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGGREEDYRESULT: {
        if ("layout/dialog_greedy_result_0".equals(tag)) {
          return new DialogGreedyResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_greedy_result is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGGREEDYRULE: {
        if ("layout/dialog_greedy_rule_0".equals(tag)) {
          return new DialogGreedyRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_greedy_rule is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHICAMPAIGNRULES: {
        if ("layout/dialog_hi_campaign_rules_0".equals(tag)) {
          return new DialogHiCampaignRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_campaign_rules is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIFIRSTCHARGE: {
        if ("layout/dialog_hi_first_charge_0".equals(tag)) {
          return new DialogHiFirstChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_first_charge is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIMOVEUPROOM: {
        if ("layout/dialog_hi_move_up_room_0".equals(tag)) {
          return new DialogHiMoveUpRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_move_up_room is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIONLINEAWARD: {
        if ("layout/dialog_hi_online_award_0".equals(tag)) {
          return new DialogHiOnlineAwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_online_award is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIPKRULE: {
        if ("layout/dialog_hi_pk_rule_0".equals(tag)) {
          return new DialogHiPkRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_pk_rule is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIRECOMMENDROOM: {
        if ("layout/dialog_hi_recommend_room_0".equals(tag)) {
          return new DialogHiRecommendRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_recommend_room is invalid. Received: " + tag);
      }
      // Id 62. Several dialog names end in "_basic"; each such layout has its own id and tag, and
      // none of them is shared between cases.
      case LAYOUT_DIALOGHIROOMBASIC: {
        if ("layout/dialog_hi_room_basic_0".equals(tag)) {
          return new DialogHiRoomBasicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_room_basic is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIROOMBOTMOREMSGINFO: {
        if ("layout/dialog_hi_room_bot_more_msg_info_0".equals(tag)) {
          return new DialogHiRoomBotMoreMsgInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_room_bot_more_msg_info is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIROOMBOXLEVEL: {
        if ("layout/dialog_hi_room_box_level_0".equals(tag)) {
          return new DialogHiRoomBoxLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_room_box_level is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIROOMCHATCHOOSEGIFT: {
        if ("layout/dialog_hi_room_chat_choose_gift_0".equals(tag)) {
          return new DialogHiRoomChatChooseGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_room_chat_choose_gift is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIROOMCLOSE: {
        if ("layout/dialog_hi_room_close_0".equals(tag)) {
          return new DialogHiRoomCloseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_room_close is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIROOMCOUNTEXPLANATION: {
        if ("layout/dialog_hi_room_count_explanation_0".equals(tag)) {
          return new DialogHiRoomCountExplanationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_room_count_explanation is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIROOMCOUNTSCORESRANKING: {
        if ("layout/dialog_hi_room_count_scores_ranking_0".equals(tag)) {
          return new DialogHiRoomCountScoresRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_room_count_scores_ranking is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIROOMDEALLOCKMIC: {
        if ("layout/dialog_hi_room_deal_lock_mic_0".equals(tag)) {
          return new DialogHiRoomDealLockMicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_room_deal_lock_mic is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIROOMDEALUNLOCKMIC: {
        if ("layout/dialog_hi_room_deal_unlock_mic_0".equals(tag)) {
          return new DialogHiRoomDealUnlockMicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_room_deal_unlock_mic is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIROOMGAME: {
        if ("layout/dialog_hi_room_game_0".equals(tag)) {
          return new DialogHiRoomGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_room_game is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIROOMGAMECHOOSE: {
        if ("layout/dialog_hi_room_game_choose_0".equals(tag)) {
          return new DialogHiRoomGameChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_room_game_choose is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIROOMGIFTCOUNTER: {
        if ("layout/dialog_hi_room_gift_counter_0".equals(tag)) {
          return new DialogHiRoomGiftCounterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_room_gift_counter is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIROOMGIFTCOUNTERRANKING: {
        if ("layout/dialog_hi_room_gift_counter_ranking_0".equals(tag)) {
          return new DialogHiRoomGiftCounterRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_room_gift_counter_ranking is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIROOMINVITEOPENMIC: {
        if ("layout/dialog_hi_room_invite_open_mic_0".equals(tag)) {
          return new DialogHiRoomInviteOpenMicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_room_invite_open_mic is invalid. Received: " + tag);
      }
      // Id 76. Its tag literal "layout/dialog_hi_room_music_0" does not match the ids 77 to 79
      // layouts whose names extend it, so each of those needs and has its own case below.
      case LAYOUT_DIALOGHIROOMMUSIC: {
        if ("layout/dialog_hi_room_music_0".equals(tag)) {
          return new DialogHiRoomMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_room_music is invalid. Received: " + tag);
      }
      // Id 77. The "_add" layout is checked against its own literal; a view of the id-76 layout
      // arriving here would throw.
      case LAYOUT_DIALOGHIROOMMUSICADD: {
        if ("layout/dialog_hi_room_music_add_0".equals(tag)) {
          return new DialogHiRoomMusicAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_room_music_add is invalid. Received: " + tag);
      }
      // Id 78, followed by id 79 for the upload variant; load and upload differ by two letters,
      // and only an exact match of the full tag passes.
      case LAYOUT_DIALOGHIROOMMUSICLISTLOAD: {
        if ("layout/dialog_hi_room_music_list_load_0".equals(tag)) {
          return new DialogHiRoomMusicListLoadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_room_music_list_load is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIROOMMUSICLISTUPLOAD: {
        if ("layout/dialog_hi_room_music_list_upload_0".equals(tag)) {
          return new DialogHiRoomMusicListUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_room_music_list_upload is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIROOMPKCHOOSETEAMBASIC: {
        if ("layout/dialog_hi_room_pk_choose_team_basic_0".equals(tag)) {
          return new DialogHiRoomPkChooseTeamBasicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_room_pk_choose_team_basic is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIROOMPKNOW: {
        if ("layout/dialog_hi_room_pk_now_0".equals(tag)) {
          return new DialogHiRoomPkNowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_room_pk_now is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIROOMSHARE: {
        if ("layout/dialog_hi_room_share_0".equals(tag)) {
          return new DialogHiRoomShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_room_share is invalid. Received: " + tag);
      }
      // Id 83. The following cases, ids 84 to 88, all extend this layout name, and each binds a
      // different class.
      case LAYOUT_DIALOGHIROOMSMASHEGG: {
        if ("layout/dialog_hi_room_smash_egg_0".equals(tag)) {
          return new DialogHiRoomSmashEggBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_room_smash_egg is invalid. Received: " + tag);
      }
      // Id 84. The "bingo1" name contains a digit inside the name itself; its tag still ends in
      // the "_0" suffix that every case here checks.
      case LAYOUT_DIALOGHIROOMSMASHEGGBINGO1: {
        if ("layout/dialog_hi_room_smash_egg_bingo1_0".equals(tag)) {
          return new DialogHiRoomSmashEggBingo1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_room_smash_egg_bingo1 is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIROOMSMASHEGGGIFT: {
        if ("layout/dialog_hi_room_smash_egg_gift_0".equals(tag)) {
          return new DialogHiRoomSmashEggGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_room_smash_egg_gift is invalid. Received: " + tag);
      }
      // Id 86, which shares its start with id 85 ("smash_egg_gift") and is told apart from it by
      // the full tag.
      case LAYOUT_DIALOGHIROOMSMASHEGGGIFTBINGOMORE: {
        if ("layout/dialog_hi_room_smash_egg_gift_bingo_more_0".equals(tag)) {
          return new DialogHiRoomSmashEggGiftBingoMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_room_smash_egg_gift_bingo_more is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIROOMSMASHEGGRANK: {
        if ("layout/dialog_hi_room_smash_egg_rank_0".equals(tag)) {
          return new DialogHiRoomSmashEggRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_room_smash_egg_rank is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIROOMSMASHEGGRULE: {
        if ("layout/dialog_hi_room_smash_egg_rule_0".equals(tag)) {
          return new DialogHiRoomSmashEggRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_room_smash_egg_rule is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHIUNLOCKCP: {
        if ("layout/dialog_hi_unlock_cp_0".equals(tag)) {
          return new DialogHiUnlockCpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hi_unlock_cp is invalid. Received: " + tag);
      }
      // Id 90. The "dialog_ho_" names (ids 90 to 92) sort before dialog_home_init_loading_code (id
      // 93) because "_" precedes "m" in the name order used for numbering.
      case LAYOUT_DIALOGHOCIRCLEDEL: {
        if ("layout/dialog_ho_circle_del_0".equals(tag)) {
          return new DialogHoCircleDelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ho_circle_del is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHOSMASHTEST: {
        if ("layout/dialog_ho_smash_test_0".equals(tag)) {
          return new DialogHoSmashTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ho_smash_test is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGHOTEAMUSERINFO: {
        if ("layout/dialog_ho_team_user_info_0".equals(tag)) {
          return new DialogHoTeamUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ho_team_user_info is invalid. Received: " + tag);
      }
      // Id 93, the layout that follows the three "dialog_ho_" layouts in numbering.
      case LAYOUT_DIALOGHOMEINITLOADINGCODE: {
        if ("layout/dialog_home_init_loading_code_0".equals(tag)) {
          return new DialogHomeInitLoadingCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_init_loading_code is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGLUCKYRANKRULE: {
        if ("layout/dialog_lucky_rank_rule_0".equals(tag)) {
          return new DialogLuckyRankRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lucky_rank_rule is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGLUDOWEBVIEW: {
        if ("layout/dialog_ludo_webview_0".equals(tag)) {
          return new DialogLudoWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ludo_webview is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGMANGOHALFGAMEBOTTOM: {
        if ("layout/dialog_mango_half_game_bottom_0".equals(tag)) {
          return new DialogMangoHalfGameBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mango_half_game_bottom is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGNOCREATECIRCLE: {
        if ("layout/dialog_no_create_circle_0".equals(tag)) {
          return new DialogNoCreateCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_no_create_circle is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGRANKLUCKYREWARDBOTTOM: {
        if ("layout/dialog_rank_lucky_reward_bottom_0".equals(tag)) {
          return new DialogRankLuckyRewardBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rank_lucky_reward_bottom is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGRANKREWARDBOTTOM: {
        if ("layout/dialog_rank_reward_bottom_0".equals(tag)) {
          return new DialogRankRewardBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rank_reward_bottom is invalid. Received: " + tag);
      }
      // Id 100, the highest id this method serves; (100 - 1) / 50 = 1.
      case LAYOUT_DIALOGREDPACKAGEOPEN: {
        if ("layout/dialog_red_package_open_0".equals(tag)) {
          return new DialogRedPackageOpenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_red_package_open is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 100; direct callers get null, and getDataBinder does not
    // send such ids here.
    return null;
  }

  /**
   * Handles internal ids 101 to 150, from dialog_room_bot_red_package to fragment_mic_12_type. A
   * matching "_0" tag yields the binding, any other tag throws IllegalArgumentException naming the
   * layout, and an id outside the range returns null.
   */
  public final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 101, the first id with index (101 - 1) / 50 = 2.
      case LAYOUT_DIALOGROOMBOTREDPACKAGE: {
        if ("layout/dialog_room_bot_red_package_0".equals(tag)) {
          return new DialogRoomBotRedPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_bot_red_package is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGROOMEMOJI: {
        if ("layout/dialog_room_emoji_0".equals(tag)) {
          return new DialogRoomEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_emoji is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGROOMGIFT: {
        if ("layout/dialog_room_gift_0".equals(tag)) {
          return new DialogRoomGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_gift is invalid. Received: " + tag);
      }
      // Id 104. The misspelling in the layout name is part of both the tag literal and the
      // resource name, so all three must stay identical for the match to succeed.
      case LAYOUT_DIALOGROOMLUCKYCLOSECOMFIRM: {
        if ("layout/dialog_room_lucky_close_comfirm_0".equals(tag)) {
          return new DialogRoomLuckyCloseComfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_lucky_close_comfirm is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGROOMLUCKYENTERBASIC: {
        if ("layout/dialog_room_lucky_enter_basic_0".equals(tag)) {
          return new DialogRoomLuckyEnterBasicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_lucky_enter_basic is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGROOMLUCKYJOINCOMFIRM: {
        if ("layout/dialog_room_lucky_join_comfirm_0".equals(tag)) {
          return new DialogRoomLuckyJoinComfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_lucky_join_comfirm is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGROOMLUCKYRANK: {
        if ("layout/dialog_room_lucky_rank_0".equals(tag)) {
          return new DialogRoomLuckyRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_lucky_rank is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGROOMLUCKYRESULT: {
        if ("layout/dialog_room_lucky_result_0".equals(tag)) {
          return new DialogRoomLuckyResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_lucky_result is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGROOMLUCKYRULE: {
        if ("layout/dialog_room_lucky_rule_0".equals(tag)) {
          return new DialogRoomLuckyRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_lucky_rule is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGROOMLUCKYWAITJOIN: {
        if ("layout/dialog_room_lucky_wait_join_0".equals(tag)) {
          return new DialogRoomLuckyWaitJoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_lucky_wait_join is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGROOMPKENTERBASIC: {
        if ("layout/dialog_room_pk_enter_basic_0".equals(tag)) {
          return new DialogRoomPkEnterBasicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_pk_enter_basic is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGROOMPKSTARTPK: {
        if ("layout/dialog_room_pk_start_pk_0".equals(tag)) {
          return new DialogRoomPkStartPkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_pk_start_pk is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGROOMUPLOADMUSICCOMFIRM: {
        if ("layout/dialog_room_upload_music_comfirm_0".equals(tag)) {
          return new DialogRoomUploadMusicComfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_upload_music_comfirm is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSELECTCPORFRIEND: {
        if ("layout/dialog_select_cp_or_friend_0".equals(tag)) {
          return new DialogSelectCpOrFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_cp_or_friend is invalid. Received: " + tag);
      }
      // Id 115, the first of seven layouts sharing the "dialog_smk_" prefix (ids 115 to 121);
      // every one of them is in this block.
      case LAYOUT_DIALOGSMKBETTINGTIPS: {
        if ("layout/dialog_smk_betting_tips_0".equals(tag)) {
          return new DialogSmkBettingTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_smk_betting_tips is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSMKDISCONNECTED: {
        if ("layout/dialog_smk_disconnected_0".equals(tag)) {
          return new DialogSmkDisconnectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_smk_disconnected is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSMKGAME: {
        if ("layout/dialog_smk_game_0".equals(tag)) {
          return new DialogSmkGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_smk_game is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSMKPRIZERECORD: {
        if ("layout/dialog_smk_prize_record_0".equals(tag)) {
          return new DialogSmkPrizeRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_smk_prize_record is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSMKRANKINGLIST: {
        if ("layout/dialog_smk_ranking_list_0".equals(tag)) {
          return new DialogSmkRankingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_smk_ranking_list is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSMKRESULT: {
        if ("layout/dialog_smk_result_0".equals(tag)) {
          return new DialogSmkResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_smk_result is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSMKRULE: {
        if ("layout/dialog_smk_rule_0".equals(tag)) {
          return new DialogSmkRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_smk_rule is invalid. Received: " + tag);
      }
      // Id 122, the first of six "dialog_tarot_cards_" layouts (ids 122 to 127), all in this block
      // as well.
      case LAYOUT_DIALOGTAROTCARDSBETTINGTIPS: {
        if ("layout/dialog_tarot_cards_betting_tips_0".equals(tag)) {
          return new DialogTarotCardsBettingTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tarot_cards_betting_tips is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGTAROTCARDSGAME: {
        if ("layout/dialog_tarot_cards_game_0".equals(tag)) {
          return new DialogTarotCardsGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tarot_cards_game is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGTAROTCARDSPRIZERECORD: {
        if ("layout/dialog_tarot_cards_prize_record_0".equals(tag)) {
          return new DialogTarotCardsPrizeRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tarot_cards_prize_record is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGTAROTCARDSRANKINGLIST: {
        if ("layout/dialog_tarot_cards_ranking_list_0".equals(tag)) {
          return new DialogTarotCardsRankingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tarot_cards_ranking_list is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGTAROTCARDSRESULT: {
        if ("layout/dialog_tarot_cards_result_0".equals(tag)) {
          return new DialogTarotCardsResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tarot_cards_result is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGTAROTCARDSRULE: {
        if ("layout/dialog_tarot_cards_rule_0".equals(tag)) {
          return new DialogTarotCardsRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tarot_cards_rule is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGUPDATEFORCE: {
        if ("layout/dialog_update_force_0".equals(tag)) {
          return new DialogUpdateForceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_force is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGVPTLEAVEMESSAGE: {
        if ("layout/dialog_vpt_leave_message_0".equals(tag)) {
          return new DialogVptLeaveMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vpt_leave_message is invalid. Received: " + tag);
      }
      // Id 130, the first fragment layout; numbering passes from dialog names to fragment names
      // with no gap.
      case LAYOUT_FRAGMENTCALLRECORD: {
        if ("layout/fragment_call_record_0".equals(tag)) {
          return new FragmentCallRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_record is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCIRCLE: {
        if ("layout/fragment_circle_0".equals(tag)) {
          return new FragmentCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCIRCLEFRIENDS: {
        if ("layout/fragment_circle_friends_0".equals(tag)) {
          return new FragmentCircleFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle_friends is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHIACTROOM: {
        if ("layout/fragment_hi_act_room_0".equals(tag)) {
          return new FragmentHiActRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hi_act_room is invalid. Received: " + tag);
      }
      // Id 134. The spelling in this layout name is part of the tag literal and of the resource
      // id, so the tag must match it letter for letter.
      case LAYOUT_FRAGMENTHIALLSEREVRS: {
        if ("layout/fragment_hi_all_serevrs_0".equals(tag)) {
          return new FragmentHiAllSerevrsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hi_all_serevrs is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHICONTACTS: {
        if ("layout/fragment_hi_contacts_0".equals(tag)) {
          return new FragmentHiContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hi_contacts is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHIDIALOGNEWS: {
        if ("layout/fragment_hi_dialog_news_0".equals(tag)) {
          return new FragmentHiDialogNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hi_dialog_news is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHIHOMECHAT: {
        if ("layout/fragment_hi_home_chat_0".equals(tag)) {
          return new FragmentHiHomeChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hi_home_chat is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHIHOMEGAME: {
        if ("layout/fragment_hi_home_game_0".equals(tag)) {
          return new FragmentHiHomeGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hi_home_game is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHIHOMEHOT: {
        if ("layout/fragment_hi_home_hot_0".equals(tag)) {
          return new FragmentHiHomeHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hi_home_hot is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHIHOMEME: {
        if ("layout/fragment_hi_home_me_0".equals(tag)) {
          return new FragmentHiHomeMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hi_home_me is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHIINSIDEROOMFRAG: {
        if ("layout/fragment_hi_inside_room_frag_0".equals(tag)) {
          return new FragmentHiInsideRoomFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hi_inside_room_frag is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHIMYROOMACT: {
        if ("layout/fragment_hi_my_room_act_0".equals(tag)) {
          return new FragmentHiMyRoomActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hi_my_room_act is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHIROOMLUCKYGIFTRANK: {
        if ("layout/fragment_hi_room_lucky_gift_rank_0".equals(tag)) {
          return new FragmentHiRoomLuckyGiftRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hi_room_lucky_gift_rank is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHIROOMMUSICDEFAULT: {
        if ("layout/fragment_hi_room_music_default_0".equals(tag)) {
          return new FragmentHiRoomMusicDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hi_room_music_default is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHIROOMMUSICLOCAL: {
        if ("layout/fragment_hi_room_music_local_0".equals(tag)) {
          return new FragmentHiRoomMusicLocalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hi_room_music_local is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHIROOMRANKFRAG: {
        if ("layout/fragment_hi_room_rank_frag_0".equals(tag)) {
          return new FragmentHiRoomRankFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hi_room_rank_frag is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHIROOMRECHARGERANKFRAG: {
        if ("layout/fragment_hi_room_recharge_rank_frag_0".equals(tag)) {
          return new FragmentHiRoomRechargeRankFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hi_room_recharge_rank_frag is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHIROOMTHEMESERVER: {
        if ("layout/fragment_hi_room_theme_server_0".equals(tag)) {
          return new FragmentHiRoomThemeServerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hi_room_theme_server is invalid. Received: " + tag);
      }
      // Id 149. This layout and the next one (150) sit in the third block, while the 15 and 20
      // variants are in internalGetViewDataBinding3.
      case LAYOUT_FRAGMENTMIC10TYPE: {
        if ("layout/fragment_mic_10_type_0".equals(tag)) {
          return new FragmentMic10TypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mic_10_type is invalid. Received: " + tag);
      }
      // Id 150, the highest id this method serves; (150 - 1) / 50 = 2.
      case LAYOUT_FRAGMENTMIC12TYPE: {
        if ("layout/fragment_mic_12_type_0".equals(tag)) {
          return new FragmentMic12TypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mic_12_type is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 150; direct callers receive null.
    return null;
  }

  /**
   * Handles the eleven internal ids 151 to 161, from fragment_mic_15_type to item_joy_game, with
   * the same exact-tag rule as the other blocks. Ids below 151 have no case here and return null.
   */
  public final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 151, the first id whose index (151 - 1) / 50 equals 3.
      case LAYOUT_FRAGMENTMIC15TYPE: {
        if ("layout/fragment_mic_15_type_0".equals(tag)) {
          return new FragmentMic15TypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mic_15_type is invalid. Received: " + tag);
      }
      // Id 152, the last of the four numbered layouts; the 10 and 12 variants are handled in
      // internalGetViewDataBinding2.
      case LAYOUT_FRAGMENTMIC20TYPE: {
        if ("layout/fragment_mic_20_type_0".equals(tag)) {
          return new FragmentMic20TypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mic_20_type is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTNEWRANKLIST: {
        if ("layout/fragment_new_rank_list_0".equals(tag)) {
          return new FragmentNewRankListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_rank_list is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTNEWS: {
        if ("layout/fragment_news_0".equals(tag)) {
          return new FragmentNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSEARCHRESULTOFROOM: {
        if ("layout/fragment_search_result_of_room_0".equals(tag)) {
          return new FragmentSearchResultOfRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result_of_room is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSEARCHRESULTOFUSER: {
        if ("layout/fragment_search_result_of_user_0".equals(tag)) {
          return new FragmentSearchResultOfUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result_of_user is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTUSERINFOCIRCLE: {
        if ("layout/fragment_userinfo_circle_0".equals(tag)) {
          return new FragmentUserinfoCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_userinfo_circle is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTUSERINFOGIFTWALL: {
        if ("layout/fragment_userinfo_gift_wall_0".equals(tag)) {
          return new FragmentUserinfoGiftWallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_userinfo_gift_wall is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTUSERINFOMOMENTS: {
        if ("layout/fragment_userinfo_moments_0".equals(tag)) {
          return new FragmentUserinfoMomentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_userinfo_moments is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTVPTROOMLUCKYGIFTRANKFRAG: {
        if ("layout/fragment_vpt_room_lucky_gift_rank_frag_0".equals(tag)) {
          return new FragmentVptRoomLuckyGiftRankFragBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vpt_room_lucky_gift_rank_frag is invalid. Received: " + tag);
      }
      // Id 161, the last layout; 160 / 50 = 3. It is the only layout here whose name starts with
      // "item_".
      case LAYOUT_ITEMJOYGAME: {
        if ("layout/item_joy_game_0".equals(tag)) {
          return new ItemJoyGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_joy_game is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 151 to 161; getDataBinder does not send such ids here.
    return null;
  }

  /**
   * Holds the names of binding variable ids known to this mapper. As a nested class it is
   * initialized on first access to sKeys, which happens in convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is bound to "_all"; this is the only id for which convertBrIdToString returns a
      // non-null name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse table from tag string to resource id, read only by getLayoutId. Its 161 entries must
   * stay in step with INTERNAL_LAYOUT_ID_LOOKUP and with the tag literals in the block methods: a
   * tag listed here that a case checks differently would map to a layout whose binding then fails
   * with IllegalArgumentException.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 161 up to 256 buckets; at the default load factor
     * of 0.75 that gives a resize threshold of 192, above the 161 entries, so filling the map does
     * not trigger a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(161);

    static {
      // Keys are the exact tag strings the block methods compare against, each ending in "_0";
      // values are the resource ids, boxed to Integer for the map. Keys are unique, so a repeated
      // key would silently replace the earlier value.
      sKeys.put("layout/activity_circle_friends_details_0", R.layout.activity_circle_friends_details);
      sKeys.put("layout/activity_common_web_view_0", R.layout.activity_common_web_view);
      sKeys.put("layout/activity_create_circle_0", R.layout.activity_create_circle);
      sKeys.put("layout/activity_hi_add_room_theme_0", R.layout.activity_hi_add_room_theme);
      sKeys.put("layout/activity_hi_chat_creat_room_0", R.layout.activity_hi_chat_creat_room);
      sKeys.put("layout/activity_hi_create_act_room_0", R.layout.activity_hi_create_act_room);
      sKeys.put("layout/activity_hi_game_activities_0", R.layout.activity_hi_game_activities);
      sKeys.put("layout/activity_hi_leave_message_0", R.layout.activity_hi_leave_message);
      sKeys.put("layout/activity_hi_lucky_record_0", R.layout.activity_hi_lucky_record);
      sKeys.put("layout/activity_hi_main_0", R.layout.activity_hi_main);
      sKeys.put("layout/activity_hi_main_home_rank_0", R.layout.activity_hi_main_home_rank);
      sKeys.put("layout/activity_hi_msg_0", R.layout.activity_hi_msg);
      sKeys.put("layout/activity_hi_my_cp_more_0", R.layout.activity_hi_my_cp_more);
      sKeys.put("layout/activity_hi_photo_album_0", R.layout.activity_hi_photo_album);
      // "layout/activity_hi_room_0" and the next key differ by "_ac"; HashMap matches whole
      // strings, so each tag returns only its own layout.
      sKeys.put("layout/activity_hi_room_0", R.layout.activity_hi_room);
      sKeys.put("layout/activity_hi_room_ac_0", R.layout.activity_hi_room_ac);
      sKeys.put("layout/activity_hi_room_activelist_0", R.layout.activity_hi_room_activelist);
      sKeys.put("layout/activity_hi_room_adminlist_0", R.layout.activity_hi_room_adminlist);
      sKeys.put("layout/activity_hi_room_background_setting_0", R.layout.activity_hi_room_background_setting);
      sKeys.put("layout/activity_hi_room_black_or_forbidden_list_0", R.layout.activity_hi_room_black_or_forbidden_list);
      sKeys.put("layout/activity_hi_room_music_list_0", R.layout.activity_hi_room_music_list);
      sKeys.put("layout/activity_hi_room_my_act_0", R.layout.activity_hi_room_my_act);
      sKeys.put("layout/activity_hi_room_notification_0", R.layout.activity_hi_room_notification);
      sKeys.put("layout/activity_hi_room_reward_0", R.layout.activity_hi_room_reward);
      sKeys.put("layout/activity_hi_room_setting_0", R.layout.activity_hi_room_setting);
      sKeys.put("layout/activity_hi_room_type_0", R.layout.activity_hi_room_type);
      sKeys.put("layout/activity_hi_room_user_info_details_0", R.layout.activity_hi_room_user_info_details);
      sKeys.put("layout/activity_hi_support_list_0", R.layout.activity_hi_support_list);
      sKeys.put("layout/activity_hi_video_chat_search_room_0", R.layout.activity_hi_video_chat_search_room);
      sKeys.put("layout/activity_hi_welcome_0", R.layout.activity_hi_welcome);
      sKeys.put("layout/activity_inside_room_rank_0", R.layout.activity_inside_room_rank);
      sKeys.put("layout/activity_joy_game_tuan_table_h5_0", R.layout.activity_joy_game_tuan_table_h5);
      sKeys.put("layout/activity_joy_game_tuan_table_h5_half_0", R.layout.activity_joy_game_tuan_table_h5_half);
      sKeys.put("layout/activity_mango_game_tuan_table_h5_0", R.layout.activity_mango_game_tuan_table_h5);
      sKeys.put("layout/activity_region_room_list_0", R.layout.activity_region_room_list);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_room_publish_music_list_0", R.layout.activity_room_publish_music_list);
      sKeys.put("layout/dialog_apply_become_cp_0", R.layout.dialog_apply_become_cp);
      sKeys.put("layout/dialog_bot_red_package_rule_0", R.layout.dialog_bot_red_package_rule);
      sKeys.put("layout/dialog_box_award_0", R.layout.dialog_box_award);
      sKeys.put("layout/dialog_cp_rule_0", R.layout.dialog_cp_rule);
      sKeys.put("layout/dialog_custom_red_package_0", R.layout.dialog_custom_red_package);
      sKeys.put("layout/dialog_fruit_machine_betting_tips_0", R.layout.dialog_fruit_machine_betting_tips);
      sKeys.put("layout/dialog_fruit_machine_game_0", R.layout.dialog_fruit_machine_game);
      sKeys.put("layout/dialog_fruit_machine_prize_record_0", R.layout.dialog_fruit_machine_prize_record);
      sKeys.put("layout/dialog_fruit_machine_ranking_list_0", R.layout.dialog_fruit_machine_ranking_list);
      sKeys.put("layout/dialog_fruit_machine_result_0", R.layout.dialog_fruit_machine_result);
      sKeys.put("layout/dialog_fruit_machine_rule_0", R.layout.dialog_fruit_machine_rule);
      sKeys.put("layout/dialog_game_activity_rule_0", R.layout.dialog_game_activity_rule);
      // This tag leads to internal id 50 once its resource id passes through getDataBinder, the
      // top of the first block.
      sKeys.put("layout/dialog_greedy_betting_tips_0", R.layout.dialog_greedy_betting_tips);
      // This tag leads to internal id 51, the bottom of the second block; the two adjacent keys
      // thus end up in different block methods.
      sKeys.put("layout/dialog_greedy_game_0", R.layout.dialog_greedy_game);
      sKeys.put("layout/dialog_greedy_prize_record_0", R.layout.dialog_greedy_prize_record);
      sKeys.put("layout/dialog_greedy_ranking_list_0", R.layout.dialog_greedy_ranking_list);
      sKeys.put("layout/dialog_greedy_result_0", R.layout.dialog_greedy_result);
      sKeys.put("layout/dialog_greedy_rule_0", R.layout.dialog_greedy_rule);
      sKeys.put("layout/dialog_hi_campaign_rules_0", R.layout.dialog_hi_campaign_rules);
      sKeys.put("layout/dialog_hi_first_charge_0", R.layout.dialog_hi_first_charge);
      sKeys.put("layout/dialog_hi_move_up_room_0", R.layout.dialog_hi_move_up_room);
      sKeys.put("layout/dialog_hi_online_award_0", R.layout.dialog_hi_online_award);
      sKeys.put("layout/dialog_hi_pk_rule_0", R.layout.dialog_hi_pk_rule);
      sKeys.put("layout/dialog_hi_recommend_room_0", R.layout.dialog_hi_recommend_room);
      sKeys.put("layout/dialog_hi_room_basic_0", R.layout.dialog_hi_room_basic);
      sKeys.put("layout/dialog_hi_room_bot_more_msg_info_0", R.layout.dialog_hi_room_bot_more_msg_info);
      sKeys.put("layout/dialog_hi_room_box_level_0", R.layout.dialog_hi_room_box_level);
      sKeys.put("layout/dialog_hi_room_chat_choose_gift_0", R.layout.dialog_hi_room_chat_choose_gift);
      sKeys.put("layout/dialog_hi_room_close_0", R.layout.dialog_hi_room_close);
      sKeys.put("layout/dialog_hi_room_count_explanation_0", R.layout.dialog_hi_room_count_explanation);
      sKeys.put("layout/dialog_hi_room_count_scores_ranking_0", R.layout.dialog_hi_room_count_scores_ranking);
      sKeys.put("layout/dialog_hi_room_deal_lock_mic_0", R.layout.dialog_hi_room_deal_lock_mic);
      sKeys.put("layout/dialog_hi_room_deal_unlock_mic_0", R.layout.dialog_hi_room_deal_unlock_mic);
      sKeys.put("layout/dialog_hi_room_game_0", R.layout.dialog_hi_room_game);
      sKeys.put("layout/dialog_hi_room_game_choose_0", R.layout.dialog_hi_room_game_choose);
      sKeys.put("layout/dialog_hi_room_gift_counter_0", R.layout.dialog_hi_room_gift_counter);
      sKeys.put("layout/dialog_hi_room_gift_counter_ranking_0", R.layout.dialog_hi_room_gift_counter_ranking);
      sKeys.put("layout/dialog_hi_room_invite_open_mic_0", R.layout.dialog_hi_room_invite_open_mic);
      sKeys.put("layout/dialog_hi_room_music_0", R.layout.dialog_hi_room_music);
      sKeys.put("layout/dialog_hi_room_music_add_0", R.layout.dialog_hi_room_music_add);
      sKeys.put("layout/dialog_hi_room_music_list_load_0", R.layout.dialog_hi_room_music_list_load);
      sKeys.put("layout/dialog_hi_room_music_list_upload_0", R.layout.dialog_hi_room_music_list_upload);
      sKeys.put("layout/dialog_hi_room_pk_choose_team_basic_0", R.layout.dialog_hi_room_pk_choose_team_basic);
      sKeys.put("layout/dialog_hi_room_pk_now_0", R.layout.dialog_hi_room_pk_now);
      sKeys.put("layout/dialog_hi_room_share_0", R.layout.dialog_hi_room_share);
      sKeys.put("layout/dialog_hi_room_smash_egg_0", R.layout.dialog_hi_room_smash_egg);
      sKeys.put("layout/dialog_hi_room_smash_egg_bingo1_0", R.layout.dialog_hi_room_smash_egg_bingo1);
      sKeys.put("layout/dialog_hi_room_smash_egg_gift_0", R.layout.dialog_hi_room_smash_egg_gift);
      sKeys.put("layout/dialog_hi_room_smash_egg_gift_bingo_more_0", R.layout.dialog_hi_room_smash_egg_gift_bingo_more);
      sKeys.put("layout/dialog_hi_room_smash_egg_rank_0", R.layout.dialog_hi_room_smash_egg_rank);
      sKeys.put("layout/dialog_hi_room_smash_egg_rule_0", R.layout.dialog_hi_room_smash_egg_rule);
      sKeys.put("layout/dialog_hi_unlock_cp_0", R.layout.dialog_hi_unlock_cp);
      sKeys.put("layout/dialog_ho_circle_del_0", R.layout.dialog_ho_circle_del);
      sKeys.put("layout/dialog_ho_smash_test_0", R.layout.dialog_ho_smash_test);
      sKeys.put("layout/dialog_ho_team_user_info_0", R.layout.dialog_ho_team_user_info);
      sKeys.put("layout/dialog_home_init_loading_code_0", R.layout.dialog_home_init_loading_code);
      sKeys.put("layout/dialog_lucky_rank_rule_0", R.layout.dialog_lucky_rank_rule);
      sKeys.put("layout/dialog_ludo_webview_0", R.layout.dialog_ludo_webview);
      sKeys.put("layout/dialog_mango_half_game_bottom_0", R.layout.dialog_mango_half_game_bottom);
      sKeys.put("layout/dialog_no_create_circle_0", R.layout.dialog_no_create_circle);
      sKeys.put("layout/dialog_rank_lucky_reward_bottom_0", R.layout.dialog_rank_lucky_reward_bottom);
      sKeys.put("layout/dialog_rank_reward_bottom_0", R.layout.dialog_rank_reward_bottom);
      // Tag of the layout with internal id 100, the last one served by
      // internalGetViewDataBinding1.
      sKeys.put("layout/dialog_red_package_open_0", R.layout.dialog_red_package_open);
      // Tag of the layout with internal id 101, the first one served by
      // internalGetViewDataBinding2.
      sKeys.put("layout/dialog_room_bot_red_package_0", R.layout.dialog_room_bot_red_package);
      sKeys.put("layout/dialog_room_emoji_0", R.layout.dialog_room_emoji);
      sKeys.put("layout/dialog_room_gift_0", R.layout.dialog_room_gift);
      sKeys.put("layout/dialog_room_lucky_close_comfirm_0", R.layout.dialog_room_lucky_close_comfirm);
      sKeys.put("layout/dialog_room_lucky_enter_basic_0", R.layout.dialog_room_lucky_enter_basic);
      sKeys.put("layout/dialog_room_lucky_join_comfirm_0", R.layout.dialog_room_lucky_join_comfirm);
      sKeys.put("layout/dialog_room_lucky_rank_0", R.layout.dialog_room_lucky_rank);
      sKeys.put("layout/dialog_room_lucky_result_0", R.layout.dialog_room_lucky_result);
      sKeys.put("layout/dialog_room_lucky_rule_0", R.layout.dialog_room_lucky_rule);
      sKeys.put("layout/dialog_room_lucky_wait_join_0", R.layout.dialog_room_lucky_wait_join);
      sKeys.put("layout/dialog_room_pk_enter_basic_0", R.layout.dialog_room_pk_enter_basic);
      sKeys.put("layout/dialog_room_pk_start_pk_0", R.layout.dialog_room_pk_start_pk);
      sKeys.put("layout/dialog_room_upload_music_comfirm_0", R.layout.dialog_room_upload_music_comfirm);
      sKeys.put("layout/dialog_select_cp_or_friend_0", R.layout.dialog_select_cp_or_friend);
      sKeys.put("layout/dialog_smk_betting_tips_0", R.layout.dialog_smk_betting_tips);
      sKeys.put("layout/dialog_smk_disconnected_0", R.layout.dialog_smk_disconnected);
      sKeys.put("layout/dialog_smk_game_0", R.layout.dialog_smk_game);
      sKeys.put("layout/dialog_smk_prize_record_0", R.layout.dialog_smk_prize_record);
      sKeys.put("layout/dialog_smk_ranking_list_0", R.layout.dialog_smk_ranking_list);
      sKeys.put("layout/dialog_smk_result_0", R.layout.dialog_smk_result);
      sKeys.put("layout/dialog_smk_rule_0", R.layout.dialog_smk_rule);
      sKeys.put("layout/dialog_tarot_cards_betting_tips_0", R.layout.dialog_tarot_cards_betting_tips);
      sKeys.put("layout/dialog_tarot_cards_game_0", R.layout.dialog_tarot_cards_game);
      sKeys.put("layout/dialog_tarot_cards_prize_record_0", R.layout.dialog_tarot_cards_prize_record);
      sKeys.put("layout/dialog_tarot_cards_ranking_list_0", R.layout.dialog_tarot_cards_ranking_list);
      sKeys.put("layout/dialog_tarot_cards_result_0", R.layout.dialog_tarot_cards_result);
      sKeys.put("layout/dialog_tarot_cards_rule_0", R.layout.dialog_tarot_cards_rule);
      sKeys.put("layout/dialog_update_force_0", R.layout.dialog_update_force);
      sKeys.put("layout/dialog_vpt_leave_message_0", R.layout.dialog_vpt_leave_message);
      sKeys.put("layout/fragment_call_record_0", R.layout.fragment_call_record);
      sKeys.put("layout/fragment_circle_0", R.layout.fragment_circle);
      sKeys.put("layout/fragment_circle_friends_0", R.layout.fragment_circle_friends);
      sKeys.put("layout/fragment_hi_act_room_0", R.layout.fragment_hi_act_room);
      sKeys.put("layout/fragment_hi_all_serevrs_0", R.layout.fragment_hi_all_serevrs);
      sKeys.put("layout/fragment_hi_contacts_0", R.layout.fragment_hi_contacts);
      sKeys.put("layout/fragment_hi_dialog_news_0", R.layout.fragment_hi_dialog_news);
      sKeys.put("layout/fragment_hi_home_chat_0", R.layout.fragment_hi_home_chat);
      sKeys.put("layout/fragment_hi_home_game_0", R.layout.fragment_hi_home_game);
      sKeys.put("layout/fragment_hi_home_hot_0", R.layout.fragment_hi_home_hot);
      sKeys.put("layout/fragment_hi_home_me_0", R.layout.fragment_hi_home_me);
      sKeys.put("layout/fragment_hi_inside_room_frag_0", R.layout.fragment_hi_inside_room_frag);
      sKeys.put("layout/fragment_hi_my_room_act_0", R.layout.fragment_hi_my_room_act);
      sKeys.put("layout/fragment_hi_room_lucky_gift_rank_0", R.layout.fragment_hi_room_lucky_gift_rank);
      sKeys.put("layout/fragment_hi_room_music_default_0", R.layout.fragment_hi_room_music_default);
      sKeys.put("layout/fragment_hi_room_music_local_0", R.layout.fragment_hi_room_music_local);
      sKeys.put("layout/fragment_hi_room_rank_frag_0", R.layout.fragment_hi_room_rank_frag);
      sKeys.put("layout/fragment_hi_room_recharge_rank_frag_0", R.layout.fragment_hi_room_recharge_rank_frag);
      sKeys.put("layout/fragment_hi_room_theme_server_0", R.layout.fragment_hi_room_theme_server);
      // The four numbered fragment tags on this line and the next three map to ids 149 to 152,
      // which fall on both sides of the boundary between the third and fourth blocks.
      sKeys.put("layout/fragment_mic_10_type_0", R.layout.fragment_mic_10_type);
      sKeys.put("layout/fragment_mic_12_type_0", R.layout.fragment_mic_12_type);
      sKeys.put("layout/fragment_mic_15_type_0", R.layout.fragment_mic_15_type);
      sKeys.put("layout/fragment_mic_20_type_0", R.layout.fragment_mic_20_type);
      sKeys.put("layout/fragment_new_rank_list_0", R.layout.fragment_new_rank_list);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_search_result_of_room_0", R.layout.fragment_search_result_of_room);
      sKeys.put("layout/fragment_search_result_of_user_0", R.layout.fragment_search_result_of_user);
      sKeys.put("layout/fragment_userinfo_circle_0", R.layout.fragment_userinfo_circle);
      sKeys.put("layout/fragment_userinfo_gift_wall_0", R.layout.fragment_userinfo_gift_wall);
      sKeys.put("layout/fragment_userinfo_moments_0", R.layout.fragment_userinfo_moments);
      sKeys.put("layout/fragment_vpt_room_lucky_gift_rank_frag_0", R.layout.fragment_vpt_room_lucky_gift_rank_frag);
      // Last entry; its resource id maps to internal id 161, and getLayoutId followed by
      // getDataBinder reaches ItemJoyGameBindingImpl through index 3.
      sKeys.put("layout/item_joy_game_0", R.layout.item_joy_game);
    }
  }
}
