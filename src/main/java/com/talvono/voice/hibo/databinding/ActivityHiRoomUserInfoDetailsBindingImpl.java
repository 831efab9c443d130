/*
 * Binds the views of an inflated layout to typed references. A static table maps each view id to a
 * slot, and the one-argument constructor walks the tree once to fill an array of those slots. The
 * second constructor casts each slot and hands it to the parent class, keeping the root from slot
 * 0 locally. invalidateAll, hasPendingBindings and executeBindings share the dirty-flag state
 * under the instance lock. Since no variables or observed fields are bound, a rebind only clears
 * the flags and touches no view.
 */
package com.talvono.voice.hibo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvono.voice.hibo.R;

public class ActivityHiRoomUserInfoDetailsBindingImpl extends ActivityHiRoomUserInfoDetailsBinding {

    /**
     * Set to null below, so mapBindings has no included layouts to bind separately from this one.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each Android view id to its slot in the bindings array. Slot 0 is reserved for the
     * root, so entries start at 1. Adding a view means picking an unused slot, raising the array
     * size given to mapBindings, and passing the cast slot to the parent constructor in the
     * matching position.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds 89 entries in slots 1 through 89, so together with the root's slot 0 the array
        // size passed below is 90.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 3);
        sViewsWithIds.put(R.id.info_nsv, 4);
        sViewsWithIds.put(R.id.ivAva, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.llTitle, 7);
        sViewsWithIds.put(R.id.rlEditAva, 8);
        sViewsWithIds.put(R.id.frTopHeader, 9);
        sViewsWithIds.put(R.id.ivTopIcon, 10);
        sViewsWithIds.put(R.id.ivTopIconBg, 11);
        sViewsWithIds.put(R.id.frTopHeader1, 12);
        sViewsWithIds.put(R.id.ivTopIcon1, 13);
        sViewsWithIds.put(R.id.ivAvaHeart, 14);
        sViewsWithIds.put(R.id.tvNickName, 15);
        sViewsWithIds.put(R.id.ivOfficialAccount, 16);
        sViewsWithIds.put(R.id.tvCountryIcon, 17);
        sViewsWithIds.put(R.id.ivGenderIcon, 18);
        sViewsWithIds.put(R.id.vptPrettyIdView, 19);
        sViewsWithIds.put(R.id.ivCopy, 20);
        sViewsWithIds.put(R.id.ivSVipIcon, 21);
        sViewsWithIds.put(R.id.ivIconNoble, 22);
        sViewsWithIds.put(R.id.ivWealthLevelBg, 23);
        sViewsWithIds.put(R.id.ivCharmLevelBg, 24);
        sViewsWithIds.put(R.id.ivVipLevelBg, 25);
        sViewsWithIds.put(R.id.llRechargeBadge, 26);
        sViewsWithIds.put(R.id.ivDayBadgeIcon, 27);
        sViewsWithIds.put(R.id.ivWeekBadgeIcon, 28);
        sViewsWithIds.put(R.id.ivMonthBadgeIcon, 29);
        sViewsWithIds.put(R.id.rvMedalViewSmall, 30);
        sViewsWithIds.put(R.id.tvDesc, 31);
        sViewsWithIds.put(R.id.ivBgNoVip, 32);
        sViewsWithIds.put(R.id.ivBgVip, 33);
        sViewsWithIds.put(R.id.llBgVip, 34);
        sViewsWithIds.put(R.id.llContent, 35);
        sViewsWithIds.put(R.id.llFriend, 36);
        sViewsWithIds.put(R.id.tvFriendsNum, 37);
        sViewsWithIds.put(R.id.llFollower, 38);
        sViewsWithIds.put(R.id.tvFollowersNum, 39);
        sViewsWithIds.put(R.id.llFollowing, 40);
        sViewsWithIds.put(R.id.tvFollowingNum, 41);
        sViewsWithIds.put(R.id.rlCp, 42);
        sViewsWithIds.put(R.id.tvCpQuestion, 43);
        sViewsWithIds.put(R.id.llCp, 44);
        sViewsWithIds.put(R.id.ivCpLeftIcon, 45);
        sViewsWithIds.put(R.id.ivCpLeftIconBg, 46);
        sViewsWithIds.put(R.id.tvLeftName, 47);
        sViewsWithIds.put(R.id.ivCpRightIcon, 48);
        sViewsWithIds.put(R.id.ivCpRightIconBg, 49);
        sViewsWithIds.put(R.id.ivSwitchIconBg, 50);
        sViewsWithIds.put(R.id.tvRightName, 51);
        sViewsWithIds.put(R.id.ivHeart, 52);
        sViewsWithIds.put(R.id.tvCpValue, 53);
        sViewsWithIds.put(R.id.cpLevel, 54);
        sViewsWithIds.put(R.id.tvCurLv, 55);
        sViewsWithIds.put(R.id.levelProgressBar, 56);
        sViewsWithIds.put(R.id.tvNextLv, 57);
        sViewsWithIds.put(R.id.rlUnlockCp, 58);
        sViewsWithIds.put(R.id.llCpMore, 59);
        sViewsWithIds.put(R.id.tvCpMore, 60);
        sViewsWithIds.put(R.id.ivFriendQuestion, 61);
        sViewsWithIds.put(R.id.llFriendMore, 62);
        sViewsWithIds.put(R.id.ivFriendIcon1, 63);
        sViewsWithIds.put(R.id.tvFriendName1, 64);
        sViewsWithIds.put(R.id.ivFriendIcon2, 65);
        sViewsWithIds.put(R.id.tvFriendName2, 66);
        sViewsWithIds.put(R.id.ivFriendIcon3, 67);
        sViewsWithIds.put(R.id.tvFriendName3, 68);
        sViewsWithIds.put(R.id.ivFriendIcon4, 69);
        sViewsWithIds.put(R.id.tvFriendName4, 70);
        sViewsWithIds.put(R.id.llMoreSupport, 71);
        sViewsWithIds.put(R.id.rvSupporters, 72);
        sViewsWithIds.put(R.id.ll_join_room, 73);
        sViewsWithIds.put(R.id.smashEgg, 74);
        sViewsWithIds.put(R.id.tvNumberPeople, 75);
        sViewsWithIds.put(R.id.indicator, 76);
        sViewsWithIds.put(R.id.viewPager, 77);
        sViewsWithIds.put(R.id.llStatuaAndIndicate, 78);
        sViewsWithIds.put(R.id.statusBar, 79);
        sViewsWithIds.put(R.id.llTitleView, 80);
        sViewsWithIds.put(R.id.tvBackIcon, 81);
        sViewsWithIds.put(R.id.tvTitle, 82);
        sViewsWithIds.put(R.id.ivRecord, 83);
        sViewsWithIds.put(R.id.ivPhotoAlbum, 84);
        sViewsWithIds.put(R.id.llFollowBig, 85);
        sViewsWithIds.put(R.id.llFollow, 86);
        sViewsWithIds.put(R.id.ivFollow, 87);
        sViewsWithIds.put(R.id.llFollowHisRoom, 88);
        sViewsWithIds.put(R.id.llSayHi, 89);
    }
    /**
     * The root RelativeLayout, taken from slot 0 rather than looked up by id.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    /**
     * Entry point for an already inflated root. mapBindings walks the tree under root once and
     * returns an array of 90 slots. Each slot holds the view whose id maps to it, or stays null if
     * no such view is found.
     */
    public ActivityHiRoomUserInfoDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 90, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array and casts each element to the widget type the parent
     * constructor expects. If the view at a mapped id has another class, construction fails here
     * with a ClassCastException.
     */
    public ActivityHiRoomUserInfoDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange never sees a
        // change. Arguments follow the parent's parameter list, not slot order. For example, the
        // first is slot 2 (the appBarLayout id, cast to AppBarLayout) and the fifth is slot 54
        // (the cpLevel id, cast to LinearLayout).
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.youth.banner.Banner) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[76]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.TextView) bindings[61]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[84]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[11]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ProgressBar) bindings[56]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[89]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[58]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[72]
            , (com.airbnb.lottie.LottieAnimationView) bindings[74]
            , (com.talvono.library.widget.StatusBarView) bindings[79]
            , (android.widget.ImageView) bindings[81]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[55]
            , (com.talvono.common.widget.MarqueeTextView) bindings[31]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (com.talvono.common.widget.MarqueeTextView) bindings[64]
            , (com.talvono.common.widget.MarqueeTextView) bindings[66]
            , (com.talvono.common.widget.MarqueeTextView) bindings[68]
            , (com.talvono.common.widget.MarqueeTextView) bindings[70]
            , (android.widget.TextView) bindings[37]
            , (com.talvono.common.widget.MarqueeTextView) bindings[47]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[75]
            , (com.talvono.common.widget.MarqueeTextView) bindings[51]
            , (android.widget.TextView) bindings[82]
            , (androidx.viewpager.widget.ViewPager) bindings[77]
            , (com.talvono.common.widget.VptPrettyIdView) bindings[19]
            );
        // mapBindings places the root view itself in slot 0, with no id lookup.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag, which mapBindings reads to place the root; it is not needed
        // once the slots are filled.
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can later be fetched from the view, for example
        // through DataBindingUtil.getBinding.
        setRootTag(root);
        // Field initialisers have already set mDirtyFlags to all ones by this point. This call
        // narrows it to bit 0 and schedules the first rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the instance lock, the same lock hasPendingBindings and
        // executeBindings take, so they see a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings instead of running it immediately.
        requestRebind();
    }

    /**
     * True from construction until the next executeBindings call: the initialiser and
     * invalidateAll leave the flags nonzero, and only executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is stored for any id. The method returns true whatever variableId and variable are,
     * null included.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With zero observed local fields, no field change ever leads to a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending state without touching any view.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // From here hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
