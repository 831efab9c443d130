/*
 * Gives typed access to the 47 views of a user-details dialog layout and binds no data into them.
 * mapBindings walks the inflated tree and fills an Object array, using sViewsWithIds to put each
 * listed view in its slot and the root in slot 0. The three-argument constructor casts those slots
 * for the base class, keeps the root and marks the binding dirty. The only shared state is
 * mDirtyFlags: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.talvono.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvono.common.widget.VptPrettyIdView;
import com.opensource.svgaplayer.SVGAImageView;

import com.talvono.common.R;

public class DialogHiRoomUserDetailsBindingImpl extends DialogHiRoomUserDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlBg, 1);
        sViewsWithIds.put(R.id.llReport1, 2);
        sViewsWithIds.put(R.id.ivClearCharm1, 3);
        sViewsWithIds.put(R.id.ivReport1, 4);
        sViewsWithIds.put(R.id.rlEditAva, 5);
        sViewsWithIds.put(R.id.frTopHeader, 6);
        sViewsWithIds.put(R.id.ivTopIcon, 7);
        sViewsWithIds.put(R.id.ivTopIconBg, 8);
        sViewsWithIds.put(R.id.frTopHeader1, 9);
        sViewsWithIds.put(R.id.ivTopIcon1, 10);
        sViewsWithIds.put(R.id.ivAvaHeart, 11);
        sViewsWithIds.put(R.id.tvName, 12);
        sViewsWithIds.put(R.id.ivOfficialAccount, 13);
        sViewsWithIds.put(R.id.ivGender, 14);
        sViewsWithIds.put(R.id.ivCountryIcon, 15);
        sViewsWithIds.put(R.id.prettyId, 16);
        sViewsWithIds.put(R.id.ivSVipIcon, 17);
        sViewsWithIds.put(R.id.ivLevelBg, 18);
        sViewsWithIds.put(R.id.ivLevelCharmBg, 19);
        sViewsWithIds.put(R.id.ivVipLevelBg, 20);
        sViewsWithIds.put(R.id.llRechargeBadge, 21);
        sViewsWithIds.put(R.id.ivDayBadgeIcon, 22);
        sViewsWithIds.put(R.id.ivWeekBadgeIcon, 23);
        sViewsWithIds.put(R.id.ivMonthBadgeIcon, 24);
        sViewsWithIds.put(R.id.llNameGender, 25);
        sViewsWithIds.put(R.id.llLevelMedalCountry, 26);
        sViewsWithIds.put(R.id.ivTopNoble1, 27);
        sViewsWithIds.put(R.id.ivIconMedal, 28);
        sViewsWithIds.put(R.id.ivIconMedal2, 29);
        sViewsWithIds.put(R.id.ivIconMedal3, 30);
        sViewsWithIds.put(R.id.ivIconMedal4, 31);
        sViewsWithIds.put(R.id.ivIconMedal5, 32);
        sViewsWithIds.put(R.id.llGiftFunctionBar, 33);
        sViewsWithIds.put(R.id.ivBotFans, 34);
        sViewsWithIds.put(R.id.ivBotUserCue, 35);
        sViewsWithIds.put(R.id.ivBotMsg, 36);
        sViewsWithIds.put(R.id.ivBotUserInfo, 37);
        sViewsWithIds.put(R.id.ivBotGift, 38);
        sViewsWithIds.put(R.id.ivBotDownMic, 39);
        sViewsWithIds.put(R.id.llMasterAdminArea, 40);
        sViewsWithIds.put(R.id.tvEmbrace, 41);
        sViewsWithIds.put(R.id.ivBotSwitch, 42);
        sViewsWithIds.put(R.id.ivBotVioce, 43);
        sViewsWithIds.put(R.id.ivBotDealAdmin, 44);
        sViewsWithIds.put(R.id.ivBotAddAsBlack, 45);
        sViewsWithIds.put(R.id.ivBotMoveUpRoom, 46);
    }
    /**
     * Bit 0 marks a pending rebind. The -1 start value is replaced by 1 when invalidateAll runs at
     * the end of the constructor, so after construction the code here sets it only to 1 or 0.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public DialogHiRoomUserDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 47 here is the slot count: 46 ids from sViewsWithIds plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    public DialogHiRoomUserDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parameter order of the base constructor, not slot order. For example,
        // ivTopIconBg maps to 8 and is passed as an SVGAImageView, and a view of another type at
        // that id throws ClassCastException here. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[6]
            , (FrameLayout) bindings[9]
            , (ImageView) bindings[11]
            , (ImageView) bindings[45]
            , (ImageView) bindings[44]
            , (ImageView) bindings[39]
            , (ImageView) bindings[34]
            , (ImageView) bindings[38]
            , (ImageView) bindings[46]
            , (ImageView) bindings[36]
            , (ImageView) bindings[42]
            , (ImageView) bindings[35]
            , (ImageView) bindings[37]
            , (ImageView) bindings[43]
            , (ImageView) bindings[3]
            , (TextView) bindings[15]
            , (ImageView) bindings[22]
            , (ImageView) bindings[14]
            , (ImageView) bindings[28]
            , (ImageView) bindings[29]
            , (ImageView) bindings[30]
            , (ImageView) bindings[31]
            , (ImageView) bindings[32]
            , (ImageView) bindings[18]
            , (ImageView) bindings[19]
            , (ImageView) bindings[24]
            , (ImageView) bindings[13]
            , (ImageView) bindings[4]
            , (ImageView) bindings[17]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (SVGAImageView) bindings[8]
            , (ImageView) bindings[27]
            , (ImageView) bindings[20]
            , (ImageView) bindings[23]
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[40]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[2]
            , (VptPrettyIdView) bindings[16]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[41]
            , (TextView) bindings[12]
            );
        // Slot 0 holds the root view, which must be a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain view tag on the root once mapping is done. setRootTag then attaches
        // this binding to the root view so it can be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first scheduled rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this object so that this write and the reads and clears in hasPendingBindings
        // and executeBindings do not interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps no variables: any id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change here never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so running the bindings only clears the dirty flag.
            mDirtyFlags = 0;
        }
    }
}
