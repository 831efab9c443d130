/*
 * Holds typed references to every named view of one room screen layout, as public final fields on
 * a ViewDataBinding subclass. A subclass finds each view in the inflated tree and passes them all
 * to the single constructor, which stores them once. Callers then read views straight from these
 * fields instead of looking them up by id. The class holds no binding variables or expressions.
 * Its constructor hands the binding component, root view and local field count to ViewDataBinding
 * before any field is set.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvono.common.widget.MarqueeTextView;
import com.talvono.library.widget.circleIndicator.BannerCircleIndicator;
import com.talvono.voice.hibo.widget.gift.GiftFloatFlagGroupView;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

public abstract class ActivityHiRoomBinding extends ViewDataBinding {
  @NonNull
  public final SVGAImageView carSvgaImageView;

  @NonNull
  public final SVGAImageView cpSvgaImageView;

  @NonNull
  public final FrameLayout flCp;

  @NonNull
  public final FrameLayout flCrystal;

  @NonNull
  public final FrameLayout flDefault;

  @NonNull
  public final FrameLayout flFullView;

  /**
   * Declared as a RelativeLayout even though its prefix matches the FrameLayout fields. Child
   * layout params added through this field must follow RelativeLayout rules. It is filled from
   * binding slot 83.
   */
  @NonNull
  public final RelativeLayout flMusic;

  /**
   * A LinearLayout, not a FrameLayout, filled from slot 32. Its sibling rvRedPackage comes from
   * slot 33.
   */
  @NonNull
  public final LinearLayout flRedPackage;

  /**
   * A custom widget type. The subclass casts slot 80 to GiftFloatFlagGroupView, so the view with
   * that id in the layout must be this class or a subclass of it, or the cast throws
   * ClassCastException while the binding is built.
   */
  @NonNull
  public final GiftFloatFlagGroupView giftFloatFlagGroupView;

  @NonNull
  public final ImageView giftImageView;

  @NonNull
  public final SVGAImageView giftSvgaImageView;

  /**
   * Filled from slot 31, right after movableBanner in slot 30. Code that drives the banner can
   * reach its indicator through this field.
   */
  @NonNull
  public final BannerCircleIndicator indicator;

  @NonNull
  public final ImageView ivAva;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBigBg;

  @NonNull
  public final ImageView ivBotBasic;

  @NonNull
  public final ImageView ivBotHiMsg;

  @NonNull
  public final ImageView ivBotMore;

  @NonNull
  public final ImageView ivCpBg;

  @NonNull
  public final ImageView ivCpLeftIcon;

  @NonNull
  public final ImageView ivCpRightIcon;

  @NonNull
  public final ImageView ivCrystalHead;

  @NonNull
  public final ImageView ivDealMic;

  @NonNull
  public final ImageView ivEntryEffectsIcon;

  @NonNull
  public final ImageView ivFansMaster;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivLevelBox;

  @NonNull
  public final ImageView ivLuckyGame;

  @NonNull
  public final ImageView ivMicAniEmoji;

  @NonNull
  public final ImageView ivMicRoomMute;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivMusicIcon;

  @NonNull
  public final ImageView ivMusicList;

  @NonNull
  public final ImageView ivNextSong;

  @NonNull
  public final ImageView ivNoble;

  @NonNull
  public final ImageView ivOfficialAccount;

  @NonNull
  public final ImageView ivOnlineAward;

  @NonNull
  public final ImageView ivPkMode;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivPrevSong;

  @NonNull
  public final ImageView ivRocket;

  @NonNull
  public final ImageView ivRoomCharisma;

  /**
   * An SVGAImageView rather than a plain ImageView, despite the iv prefix. It is filled from slot
   * 3, so SVGA playback calls can be made on it directly.
   */
  @NonNull
  public final SVGAImageView ivRoomHeadwear;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSwitchClose;

  @NonNull
  public final ImageView ivSwitchType;

  @NonNull
  public final ImageView ivTurntable;

  @NonNull
  public final LinearLayout llBoxLevel;

  @NonNull
  public final LinearLayout llCountTime;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final LinearLayout llOnlineAward;

  @NonNull
  public final LinearLayout llPopularVale;

  @NonNull
  public final LinearLayout llRoomBanner;

  @NonNull
  public final LinearLayout llRoomCharisma;

  @NonNull
  public final LinearLayout llWinMultiple;

  @NonNull
  public final SVGAImageView luckySvgaImageView;

  @NonNull
  public final FrameLayout micFrameLayout;

  @NonNull
  public final Banner movableBanner;

  @NonNull
  public final ProgressBar pbLevelBox;

  @NonNull
  public final RelativeLayout rlCp;

  @NonNull
  public final RelativeLayout rlDefault;

  @NonNull
  public final RelativeLayout rlEntryEffects;

  @NonNull
  public final RelativeLayout rlGiftCombo;

  @NonNull
  public final RelativeLayout rlPkMini;

  @NonNull
  public final RelativeLayout rlRoomCharisma;

  /**
   * The root of the layout. It is the only view not listed in the subclass's id table, and it
   * arrives in slot 0 of the bindings array. The subclass clears its tag after construction.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SVGAImageView rocketSvgaImageView;

  /**
   * A RecyclerView taken from slot 27. The binding sets no adapter or layout manager on it, so the
   * owning screen must attach both before any items show.
   */
  @NonNull
  public final RecyclerView rvChatRoomMsg;

  @NonNull
  public final RecyclerView rvRedPackage;

  /**
   * A RelativeLayout, not a RecyclerView, despite the rv prefix. It is filled from slot 18.
   * Casting it to RecyclerView would fail.
   */
  @NonNull
  public final RelativeLayout rvRoomCup;

  @NonNull
  public final RecyclerView rvRoomTopUser;

  /**
   * A SeekBar from slot 87. The binding attaches no listener, so any progress handling is set up
   * elsewhere.
   */
  @NonNull
  public final SeekBar seekSong;

  @NonNull
  public final SVGAImageView svgaCrystalView;

  /**
   * One of eight SVGAImageView fields. Slots 69 to 74 hold rocketSvgaImageView,
   * luckySvgaImageView, giftSvgaImageView, carSvgaImageView, this view and cpSvgaImageView, in
   * that order. svgaCrystalView and svgaPrizeDrawView take slots 77 and 78.
   */
  @NonNull
  public final SVGAImageView svgaImageView;

  @NonNull
  public final SVGAImageView svgaPrizeDrawView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvCountTimeText;

  @NonNull
  public final TextView tvCpName;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvNewMsg;

  @NonNull
  public final TextView tvOnlineAward;

  @NonNull
  public final TextView tvPkTime;

  @NonNull
  public final TextView tvPopularVale;

  @NonNull
  public final TextView tvRoomCharisma;

  /**
   * A MarqueeTextView filled from slot 8. tvRoomName, from slot 4, is the only other field of this
   * type.
   */
  @NonNull
  public final MarqueeTextView tvRoomDesc;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final MarqueeTextView tvRoomName;

  @NonNull
  public final TextView tvRoomRanking;

  @NonNull
  public final TextView tvSongEnd;

  @NonNull
  public final TextView tvSongStart;

  @NonNull
  public final TextView tvSongTitle;

  @NonNull
  public final TextView tvUnreadMsgNum;

  @NonNull
  public final TextView tvWinMultiple;

  /**
   * Filled from slot 95, the highest slot. That is why the subclass asks mapBindings for an array
   * of 96 entries.
   */
  @NonNull
  public final SeekBar volSeekBar;

  /**
   * All 96 view parameters are positional and follow the field order. If two parameters of the
   * same type, such as two ImageViews, were swapped at the call site, the code would still compile
   * but would silently bind the wrong views. Adding a view means adding a field, a parameter here,
   * an assignment below and a matching cast in the subclass.
   */
  public ActivityHiRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SVGAImageView carSvgaImageView, SVGAImageView cpSvgaImageView, FrameLayout flCp,
      FrameLayout flCrystal, FrameLayout flDefault, FrameLayout flFullView,
      RelativeLayout flMusic, LinearLayout flRedPackage, GiftFloatFlagGroupView giftFloatFlagGroupView,
      ImageView giftImageView, SVGAImageView giftSvgaImageView, 
      BannerCircleIndicator indicator, ImageView ivAva, ImageView ivBg, ImageView ivBigBg,
      ImageView ivBotBasic, ImageView ivBotHiMsg, ImageView ivBotMore, ImageView ivCpBg,
      ImageView ivCpLeftIcon, ImageView ivCpRightIcon, ImageView ivCrystalHead,
      ImageView ivDealMic, ImageView ivEntryEffectsIcon, ImageView ivFansMaster,
      ImageView ivGift, ImageView ivLevelBox, ImageView ivLuckyGame, ImageView ivMicAniEmoji,
      ImageView ivMicRoomMute, ImageView ivMode, ImageView ivMusicIcon, ImageView ivMusicList,
      ImageView ivNextSong, ImageView ivNoble, ImageView ivOfficialAccount,
      ImageView ivOnlineAward, ImageView ivPkMode, ImageView ivPlayPause, ImageView ivPrevSong,
      ImageView ivRocket, ImageView ivRoomCharisma, SVGAImageView ivRoomHeadwear,
      ImageView ivSettings, ImageView ivShare, ImageView ivSwitchClose, ImageView ivSwitchType,
      ImageView ivTurntable, LinearLayout llBoxLevel, LinearLayout llCountTime,
      LinearLayout llMusic, LinearLayout llOnlineAward, LinearLayout llPopularVale,
      LinearLayout llRoomBanner, LinearLayout llRoomCharisma, LinearLayout llWinMultiple,
      SVGAImageView luckySvgaImageView, FrameLayout micFrameLayout,
      Banner movableBanner, ProgressBar pbLevelBox, RelativeLayout rlCp, RelativeLayout rlDefault,
      RelativeLayout rlEntryEffects, RelativeLayout rlGiftCombo, RelativeLayout rlPkMini,
      RelativeLayout rlRoomCharisma, RelativeLayout rlRoot, SVGAImageView rocketSvgaImageView,
      RecyclerView rvChatRoomMsg, RecyclerView rvRedPackage, RelativeLayout rvRoomCup,
      RecyclerView rvRoomTopUser, SeekBar seekSong, SVGAImageView svgaCrystalView,
      SVGAImageView svgaImageView, SVGAImageView svgaPrizeDrawView,
      TextView tvContent, TextView tvCountTime,
      TextView tvCountTimeText, TextView tvCpName, TextView tvInput, TextView tvNewMsg,
      TextView tvOnlineAward, TextView tvPkTime, TextView tvPopularVale,
      TextView tvRoomCharisma, MarqueeTextView tvRoomDesc, TextView tvRoomId,
      MarqueeTextView tvRoomName, TextView tvRoomRanking, TextView tvSongEnd,
      TextView tvSongStart, TextView tvSongTitle, TextView tvUnreadMsgNum, TextView tvWinMultiple,
      SeekBar volSeekBar) {
    // Java requires the super call to run first. _localFieldCount tells ViewDataBinding how many
    // observable fields to track. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // A final field must be assigned exactly once, in the constructor. Leaving out any of these
    // assignments stops the class from compiling, so the list must stay complete.
    this.carSvgaImageView = carSvgaImageView;
    this.cpSvgaImageView = cpSvgaImageView;
    this.flCp = flCp;
    this.flCrystal = flCrystal;
    this.flDefault = flDefault;
    this.flFullView = flFullView;
    this.flMusic = flMusic;
    this.flRedPackage = flRedPackage;
    this.giftFloatFlagGroupView = giftFloatFlagGroupView;
    this.giftImageView = giftImageView;
    this.giftSvgaImageView = giftSvgaImageView;
    this.indicator = indicator;
    this.ivAva = ivAva;
    this.ivBg = ivBg;
    this.ivBigBg = ivBigBg;
    this.ivBotBasic = ivBotBasic;
    this.ivBotHiMsg = ivBotHiMsg;
    this.ivBotMore = ivBotMore;
    this.ivCpBg = ivCpBg;
    this.ivCpLeftIcon = ivCpLeftIcon;
    this.ivCpRightIcon = ivCpRightIcon;
    this.ivCrystalHead = ivCrystalHead;
    this.ivDealMic = ivDealMic;
    this.ivEntryEffectsIcon = ivEntryEffectsIcon;
    this.ivFansMaster = ivFansMaster;
    this.ivGift = ivGift;
    this.ivLevelBox = ivLevelBox;
    this.ivLuckyGame = ivLuckyGame;
    this.ivMicAniEmoji = ivMicAniEmoji;
    this.ivMicRoomMute = ivMicRoomMute;
    this.ivMode = ivMode;
    this.ivMusicIcon = ivMusicIcon;
    this.ivMusicList = ivMusicList;
    this.ivNextSong = ivNextSong;
    this.ivNoble = ivNoble;
    this.ivOfficialAccount = ivOfficialAccount;
    this.ivOnlineAward = ivOnlineAward;
    this.ivPkMode = ivPkMode;
    this.ivPlayPause = ivPlayPause;
    this.ivPrevSong = ivPrevSong;
    this.ivRocket = ivRocket;
    this.ivRoomCharisma = ivRoomCharisma;
    this.ivRoomHeadwear = ivRoomHeadwear;
    this.ivSettings = ivSettings;
    this.ivShare = ivShare;
    this.ivSwitchClose = ivSwitchClose;
    this.ivSwitchType = ivSwitchType;
    this.ivTurntable = ivTurntable;
    this.llBoxLevel = llBoxLevel;
    this.llCountTime = llCountTime;
    this.llMusic = llMusic;
    this.llOnlineAward = llOnlineAward;
    this.llPopularVale = llPopularVale;
    this.llRoomBanner = llRoomBanner;
    this.llRoomCharisma = llRoomCharisma;
    this.llWinMultiple = llWinMultiple;
    this.luckySvgaImageView = luckySvgaImageView;
    this.micFrameLayout = micFrameLayout;
    this.movableBanner = movableBanner;
    this.pbLevelBox = pbLevelBox;
    this.rlCp = rlCp;
    this.rlDefault = rlDefault;
    this.rlEntryEffects = rlEntryEffects;
    this.rlGiftCombo = rlGiftCombo;
    this.rlPkMini = rlPkMini;
    this.rlRoomCharisma = rlRoomCharisma;
    this.rlRoot = rlRoot;
    this.rocketSvgaImageView = rocketSvgaImageView;
    this.rvChatRoomMsg = rvChatRoomMsg;
    this.rvRedPackage = rvRedPackage;
    this.rvRoomCup = rvRoomCup;
    this.rvRoomTopUser = rvRoomTopUser;
    this.seekSong = seekSong;
    this.svgaCrystalView = svgaCrystalView;
    this.svgaImageView = svgaImageView;
    this.svgaPrizeDrawView = svgaPrizeDrawView;
    this.tvContent = tvContent;
    this.tvCountTime = tvCountTime;
    this.tvCountTimeText = tvCountTimeText;
    this.tvCpName = tvCpName;
    this.tvInput = tvInput;
    this.tvNewMsg = tvNewMsg;
    this.tvOnlineAward = tvOnlineAward;
    this.tvPkTime = tvPkTime;
    this.tvPopularVale = tvPopularVale;
    this.tvRoomCharisma = tvRoomCharisma;
    this.tvRoomDesc = tvRoomDesc;
    this.tvRoomId = tvRoomId;
    this.tvRoomName = tvRoomName;
    this.tvRoomRanking = tvRoomRanking;
    this.tvSongEnd = tvSongEnd;
    this.tvSongStart = tvSongStart;
    this.tvSongTitle = tvSongTitle;
    this.tvUnreadMsgNum = tvUnreadMsgNum;
    this.tvWinMultiple = tvWinMultiple;
    this.volSeekBar = volSeekBar;
  }
}
