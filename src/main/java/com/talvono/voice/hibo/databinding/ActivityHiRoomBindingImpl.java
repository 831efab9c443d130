/*
 * Builds the concrete binding for the room layout. A static table maps each view id to a slot
 * number. The public constructor has ViewDataBinding.mapBindings walk the inflated root and fill a
 * 96-slot array from that table. The array constructor then casts each slot to its view type and
 * passes them all to ActivityHiRoomBinding. The binding has no variables and observes no fields,
 * so rebinding only tracks the mDirtyFlags word: invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it, each while holding this object's lock.
 */
package com.talvono.voice.hibo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvono.common.widget.MarqueeTextView;
import com.talvono.library.widget.circleIndicator.BannerCircleIndicator;
import com.talvono.voice.hibo.widget.gift.GiftFloatFlagGroupView;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

/**
 * The two constructors are chained. The view-based one builds the array, and the array-based one
 * does all the field wiring, so layout changes have to be reflected in both the id table and the
 * cast list.
 */
public class ActivityHiRoomBindingImpl extends ActivityHiRoomBinding {

    /**
     * Null, so mapBindings receives no included-layout table. Every slot in this binding comes
     * from sViewsWithIds or is the root.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its index in the bindings array. Slots 1 to 95 are registered
     * here. Slot 0 is absent because it belongs to the root view, which the constructor casts from
     * bindings[0].
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled in a static initializer, which runs when the class is first initialized. The
        // table is therefore complete before either constructor reads it.
        sViewsWithIds = new SparseIntArray();
        // Worked example: the view with id ivBigBg is stored by mapBindings at bindings[1]. The
        // array constructor then passes (ImageView) bindings[1] in the ivBigBg position.
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivBigBg, 1);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivAva, 2);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivRoomHeadwear, 3);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvRoomName, 4);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivOfficialAccount, 5);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivMicRoomMute, 6);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvRoomId, 7);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvRoomDesc, 8);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivFansMaster, 9);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivSettings, 10);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivSwitchType, 11);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivShare, 12);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivSwitchClose, 13);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.rlRoomCharisma, 14);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llRoomCharisma, 15);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvRoomCharisma, 16);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivRoomCharisma, 17);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.rvRoomCup, 18);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvRoomRanking, 19);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.rvRoomTopUser, 20);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llPopularVale, 21);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvPopularVale, 22);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.micFrameLayout, 23);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llCountTime, 24);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvCountTimeText, 25);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvCountTime, 26);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.rvChatRoomMsg, 27);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvNewMsg, 28);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llRoomBanner, 29);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.movableBanner, 30);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.indicator, 31);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.flRedPackage, 32);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.rvRedPackage, 33);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivLuckyGame, 34);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llOnlineAward, 35);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivOnlineAward, 36);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvOnlineAward, 37);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llBoxLevel, 38);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivLevelBox, 39);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.pbLevelBox, 40);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.rlPkMini, 41);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivPkMode, 42);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvPkTime, 43);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivRocket, 44);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvInput, 45);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivBotHiMsg, 46);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivDealMic, 47);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivMicAniEmoji, 48);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivBotMore, 49);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvUnreadMsgNum, 50);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivBotBasic, 51);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivTurntable, 52);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivGift, 53);
        // The id resource uses an underscored name while the field is rlEntryEffects. Slot 54 is
        // the only link between them, so renaming the id in the layout means changing this line.
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.rl_entry_effects, 54);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.flDefault, 55);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivEntryEffectsIcon, 56);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.rlDefault, 57);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivBg, 58);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvContent, 59);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivNoble, 60);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.flCp, 61);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivCpLeftIcon, 62);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivCpRightIcon, 63);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.rlCp, 64);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivCpBg, 65);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvCpName, 66);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.flFullView, 67);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.giftImageView, 68);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.rocketSvgaImageView, 69);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.luckySvgaImageView, 70);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.giftSvgaImageView, 71);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.carSvgaImageView, 72);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.svgaImageView, 73);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.cpSvgaImageView, 74);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.flCrystal, 75);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivCrystalHead, 76);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.svgaCrystalView, 77);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.svgaPrizeDrawView, 78);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.rlGiftCombo, 79);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.giftFloatFlagGroupView, 80);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llWinMultiple, 81);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvWinMultiple, 82);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.flMusic, 83);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.llMusic, 84);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivMusicIcon, 85);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvSongTitle, 86);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.seekSong, 87);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvSongStart, 88);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.tvSongEnd, 89);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivMode, 90);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivPrevSong, 91);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivPlayPause, 92);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivNextSong, 93);
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.ivMusicList, 94);
        // The highest slot is 95, one below the count of 96 given to mapBindings. Registering a
        // new id with slot 96 means raising that count to 97 and adding a cast of bindings[96] in
        // the matching position.
        sViewsWithIds.put(com.talvono.voice.hibo.R.id.volSeekBar, 95);
    }

    /**
     * Takes a root view that has already been inflated. mapBindings scans that tree against
     * sViewsWithIds and returns an Object array of 96 entries, which the overload below consumes.
     * The count must be larger than every slot number in the table so that each slot fits in the
     * array.
     */
    public ActivityHiRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 96, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is a cast of one array slot, listed in the parameter order of
     * ActivityHiRoomBinding's constructor. All slots from 0 to 95 appear exactly once. If a view
     * in the layout is not of the class its slot is cast to, a ClassCastException is thrown here,
     * before any field is stored.
     */
    public ActivityHiRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: tvRoomName's id maps to slot 4 in the table, so (MarqueeTextView)
        // bindings[4] is the argument in the tvRoomName position. The 0 right after root is the
        // local field count, which is why onFieldChange never has a field to handle.
        super(bindingComponent, root, 0
            , (com.opensource.svgaplayer.SVGAImageView) bindings[72]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[74]
            , (android.widget.FrameLayout) bindings[61]
            , (android.widget.FrameLayout) bindings[75]
            , (android.widget.FrameLayout) bindings[55]
            , (android.widget.FrameLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[83]
            , (android.widget.LinearLayout) bindings[32]
            , (com.talvono.voice.hibo.widget.gift.GiftFloatFlagGroupView) bindings[80]
            , (android.widget.ImageView) bindings[68]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[71]
            , (com.talvono.library.widget.circleIndicator.BannerCircleIndicator) bindings[31]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.ImageView) bindings[85]
            , (android.widget.ImageView) bindings[94]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[92]
            , (android.widget.ImageView) bindings[91]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[17]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[81]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[70]
            , (android.widget.FrameLayout) bindings[23]
            , (com.youth.banner.Banner) bindings[30]
            , (android.widget.ProgressBar) bindings[40]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[79]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[69]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.SeekBar) bindings[87]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[77]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[73]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[78]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (com.talvono.common.widget.MarqueeTextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.talvono.common.widget.MarqueeTextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[82]
            , (android.widget.SeekBar) bindings[95]
            );
        // rlRoot came from slot 0 and is the same object as root. Any tag on it is cleared before
        // setRootTag attaches this binding to root.
        this.rlRoot.setTag(null);
        // Stores this binding on root, so a later lookup from that view returns this instance.
        setRootTag(root);
        // Starts the first rebind. It replaces the all-ones starting value of mDirtyFlags with
        // 0x1L and schedules executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same lock that hasPendingBindings and executeBindings
        // take, so no reader sees a half-finished update. requestRebind is then called outside the
        // lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero value counts as pending. Both the initial all-ones value and the 0x1L set
        // by invalidateAll report true until executeBindings has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no binding variables here, so the value passed in is not stored
        // anywhere. The method reports true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no binding expressions to evaluate, so running the bindings only resets the
        // flag to 0. After that, hasPendingBindings returns false until invalidateAll is called
        // again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
