/*
 * Builds data-binding objects for this module's 32 layouts. layoutIdMap turns a layout resource id
 * into a local index from 1 to 32, and getDataBinder switches on that index, checks the root
 * view's tag string and constructs the matching binding class. getLayoutId runs the reverse path,
 * from a tag string through InnerLayoutIdLookup to a resource id, and convertBrIdToString reads
 * InnerBrLookup. All lookup tables are static and filled in static initializers, so every instance
 * shares them. collectDependencies hands back four further mappers from other packages, built
 * fresh on each call.
 */
package com.talvono.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvono.common.databinding.ActivityH5BindingImpl;
import com.talvono.common.databinding.ActivityH5PaymaxBindingImpl;
import com.talvono.common.databinding.ActivityHiDcRechargeBindingImpl;
import com.talvono.common.databinding.ActivityHoDcRechargeBindingImpl;
import com.talvono.common.databinding.ActivityImagePreviewBindingImpl;
import com.talvono.common.databinding.ActivitySelectCountryBindingImpl;
import com.talvono.common.databinding.DialogActionSheetBindingImpl;
import com.talvono.common.databinding.DialogChooseGiftBindingImpl;
import com.talvono.common.databinding.DialogClearMsgBindingImpl;
import com.talvono.common.databinding.DialogCommonConfirmWhiteBindingImpl;
import com.talvono.common.databinding.DialogConfirmBindingImpl;
import com.talvono.common.databinding.DialogConfirmBottomBindingImpl;
import com.talvono.common.databinding.DialogEditGenderBindingImpl;
import com.talvono.common.databinding.DialogEditNicknameBindingImpl;
import com.talvono.common.databinding.DialogEditRoomCodeBindingImpl;
import com.talvono.common.databinding.DialogEditSignBindingImpl;
import com.talvono.common.databinding.DialogHiMasterSeeRoomInfoBindingImpl;
import com.talvono.common.databinding.DialogHiRoomUserDetailsBindingImpl;
import com.talvono.common.databinding.DialogIndexTimerRechargeBindingImpl;
import com.talvono.common.databinding.DialogIsCameraOrAlbumBindingImpl;
import com.talvono.common.databinding.DialogIsSecretMediaBindingImpl;
import com.talvono.common.databinding.DialogNotEnoughBindingImpl;
import com.talvono.common.databinding.DialogRecommendBindingImpl;
import com.talvono.common.databinding.DialogVideoRechargeBindingImpl;
import com.talvono.common.databinding.LayoutEmptyTextBindingImpl;
import com.talvono.common.databinding.LayoutEmptyViewBindingImpl;
import com.talvono.common.databinding.LayoutEmptyViewCircleBindingImpl;
import com.talvono.common.databinding.LayoutEmptyViewDialogBindingImpl;
import com.talvono.common.databinding.LayoutEmptyViewPackageDialogBindingImpl;
import com.talvono.common.databinding.LayoutEmptyViewTurntableRecordBindingImpl;
import com.talvono.common.databinding.LayoutTitleViewBindingImpl;
import com.talvono.common.databinding.ViewChooseAvatarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


/**
 * Holds no instance state: every method answers from the static tables below, so any number of
 * instances behave the same and need no setup before use.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indices run from 1 to 32, one per layout, and start at 1 because SparseIntArray.get
     * returns 0 for an absent key, which both getDataBinder methods read as an unlisted layout.
     * Each value must stay unique, or two layouts would reach the same switch case.
     */
    private static final int LAYOUT_ACTIVITYH5 = 1;
    private static final int LAYOUT_ACTIVITYH5PAYMAX = 2;
    private static final int LAYOUT_ACTIVITYHIDCRECHARGE = 3;
    private static final int LAYOUT_ACTIVITYHODCRECHARGE = 4;
    private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 5;
    private static final int LAYOUT_ACTIVITYSELECTCOUNTRY = 6;
    private static final int LAYOUT_DIALOGACTIONSHEET = 7;
    private static final int LAYOUT_DIALOGCHOOSEGIFT = 8;
    private static final int LAYOUT_DIALOGCLEARMSG = 9;
    private static final int LAYOUT_DIALOGCOMMONCONFIRMWHITE = 10;
    private static final int LAYOUT_DIALOGCONFIRM = 11;
    private static final int LAYOUT_DIALOGCONFIRMBOTTOM = 12;
    private static final int LAYOUT_DIALOGEDITGENDER = 13;
    private static final int LAYOUT_DIALOGEDITNICKNAME = 14;
    private static final int LAYOUT_DIALOGEDITROOMCODE = 15;
    private static final int LAYOUT_DIALOGEDITSIGN = 16;
    private static final int LAYOUT_DIALOGHIMASTERSEEROOMINFO = 17;
    private static final int LAYOUT_DIALOGHIROOMUSERDETAILS = 18;
    private static final int LAYOUT_DIALOGINDEXTIMERRECHARGE = 19;
    private static final int LAYOUT_DIALOGISCAMERAORALBUM = 20;
    private static final int LAYOUT_DIALOGISSECRETMEDIA = 21;
    private static final int LAYOUT_DIALOGNOTENOUGH = 22;
    private static final int LAYOUT_DIALOGRECOMMEND = 23;
    private static final int LAYOUT_DIALOGVIDEORECHARGE = 24;
    private static final int LAYOUT_LAYOUTEMPTYTEXT = 25;
    private static final int LAYOUT_LAYOUTEMPTYVIEW = 26;
    private static final int LAYOUT_LAYOUTEMPTYVIEWCIRCLE = 27;
    private static final int LAYOUT_LAYOUTEMPTYVIEWDIALOG = 28;
    private static final int LAYOUT_LAYOUTEMPTYVIEWPACKAGEDIALOG = 29;
    private static final int LAYOUT_LAYOUTEMPTYVIEWTURNTABLERECORD = 30;
    private static final int LAYOUT_LAYOUTTITLEVIEW = 31;
    private static final int LAYOUT_VIEWCHOOSEAVATAR = 32;

    // Maps layout resource ids to the local indices used in getDataBinder.
    public static final SparseIntArray layoutIdMap = new SparseIntArray(32);

    static {
        // Each layout gets the index of its own constant. A layout left out here falls through to
        // the null return in both getDataBinder methods, even if it still has a case in the
        // switch.
        layoutIdMap.put(R.layout.activity_h5, LAYOUT_ACTIVITYH5);
        layoutIdMap.put(R.layout.activity_h5_paymax, LAYOUT_ACTIVITYH5PAYMAX);
        layoutIdMap.put(R.layout.activity_hi_dc_recharge, LAYOUT_ACTIVITYHIDCRECHARGE);
        layoutIdMap.put(R.layout.activity_ho_dc_recharge, LAYOUT_ACTIVITYHODCRECHARGE);
        layoutIdMap.put(R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
        layoutIdMap.put(R.layout.activity_select_country, LAYOUT_ACTIVITYSELECTCOUNTRY);
        layoutIdMap.put(R.layout.dialog_action_sheet, LAYOUT_DIALOGACTIONSHEET);
        layoutIdMap.put(R.layout.dialog_choose_gift, LAYOUT_DIALOGCHOOSEGIFT);
        layoutIdMap.put(R.layout.dialog_clear_msg, LAYOUT_DIALOGCLEARMSG);
        layoutIdMap.put(R.layout.dialog_common_confirm_white, LAYOUT_DIALOGCOMMONCONFIRMWHITE);
        layoutIdMap.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
        layoutIdMap.put(R.layout.dialog_confirm_bottom, LAYOUT_DIALOGCONFIRMBOTTOM);
        layoutIdMap.put(R.layout.dialog_edit_gender, LAYOUT_DIALOGEDITGENDER);
        layoutIdMap.put(R.layout.dialog_edit_nickname, LAYOUT_DIALOGEDITNICKNAME);
        layoutIdMap.put(R.layout.dialog_edit_room_code, LAYOUT_DIALOGEDITROOMCODE);
        layoutIdMap.put(R.layout.dialog_edit_sign, LAYOUT_DIALOGEDITSIGN);
        layoutIdMap.put(R.layout.dialog_hi_master_see_room_info, LAYOUT_DIALOGHIMASTERSEEROOMINFO);
        layoutIdMap.put(R.layout.dialog_hi_room_user_details, LAYOUT_DIALOGHIROOMUSERDETAILS);
        layoutIdMap.put(R.layout.dialog_index_timer_recharge, LAYOUT_DIALOGINDEXTIMERRECHARGE);
        layoutIdMap.put(R.layout.dialog_is_camera_or_album, LAYOUT_DIALOGISCAMERAORALBUM);
        layoutIdMap.put(R.layout.dialog_is_secret_media, LAYOUT_DIALOGISSECRETMEDIA);
        layoutIdMap.put(R.layout.dialog_not_enough, LAYOUT_DIALOGNOTENOUGH);
        layoutIdMap.put(R.layout.dialog_recommend, LAYOUT_DIALOGRECOMMEND);
        layoutIdMap.put(R.layout.dialog_video_recharge, LAYOUT_DIALOGVIDEORECHARGE);
        layoutIdMap.put(R.layout.layout_empty_text, LAYOUT_LAYOUTEMPTYTEXT);
        layoutIdMap.put(R.layout.layout_empty_view, LAYOUT_LAYOUTEMPTYVIEW);
        layoutIdMap.put(R.layout.layout_empty_view_circle, LAYOUT_LAYOUTEMPTYVIEWCIRCLE);
        layoutIdMap.put(R.layout.layout_empty_view_dialog, LAYOUT_LAYOUTEMPTYVIEWDIALOG);
        layoutIdMap.put(R.layout.layout_empty_view_package_dialog, LAYOUT_LAYOUTEMPTYVIEWPACKAGEDIALOG);
        layoutIdMap.put(R.layout.layout_empty_view_turntable_record, LAYOUT_LAYOUTEMPTYVIEWTURNTABLERECORD);
        layoutIdMap.put(R.layout.layout_title_view, LAYOUT_LAYOUTTITLEVIEW);
        layoutIdMap.put(R.layout.view_choose_avatar, LAYOUT_VIEWCHOOSEAVATAR);
    }

    /**
     * Builds the binding for a layout with a single root view. The resource id becomes a local
     * index; index 0 skips straight to the null return without reading the tag. For a listed
     * layout the root must carry a tag equal to "layout/<name>_0" for that same layout, so a view
     * inflated from one layout cannot be bound with another layout's id. Every listed layout
     * therefore ends in either a new binding or an exception, never null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id not in the table gives 0. For example, R.layout.dialog_edit_gender gives 13, while
        // a layout id from another package gives 0.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for listed layouts. A missing tag throws instead of returning
            // null, so a caller cannot mistake it for an unlisted layout.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the whole tag with equals, then either returns a new binding
            // built from component and view or throws IllegalArgumentException naming the layout
            // and the tag received. Every case ends in return or throw, so none falls through to
            // the next.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYH5: {
                    // Worked case: a root tagged "layout/activity_h5_0" passed with
                    // R.layout.activity_h5 gives index 1 and an ActivityH5BindingImpl. The same
                    // root passed with R.layout.activity_select_country reaches case 6 and throws,
                    // because the tag names a different layout.
                    if ("layout/activity_h5_0".equals(tag)) {
                        return new ActivityH5BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_h5 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYH5PAYMAX: {
                    // The match is exact, so "layout/activity_h5_0" fails here even though
                    // activity_h5 is a prefix of activity_h5_paymax. Layout names that share a
                    // start cannot satisfy each other's case.
                    if ("layout/activity_h5_paymax_0".equals(tag)) {
                        return new ActivityH5PaymaxBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_h5_paymax is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHIDCRECHARGE: {
                    if ("layout/activity_hi_dc_recharge_0".equals(tag)) {
                        return new ActivityHiDcRechargeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_hi_dc_recharge is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHODCRECHARGE: {
                    if ("layout/activity_ho_dc_recharge_0".equals(tag)) {
                        return new ActivityHoDcRechargeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ho_dc_recharge is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
                    if ("layout/activity_image_preview_0".equals(tag)) {
                        return new ActivityImagePreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTCOUNTRY: {
                    if ("layout/activity_select_country_0".equals(tag)) {
                        return new ActivitySelectCountryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_country is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGACTIONSHEET: {
                    if ("layout/dialog_action_sheet_0".equals(tag)) {
                        return new DialogActionSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_action_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCHOOSEGIFT: {
                    if ("layout/dialog_choose_gift_0".equals(tag)) {
                        return new DialogChooseGiftBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_choose_gift is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCLEARMSG: {
                    if ("layout/dialog_clear_msg_0".equals(tag)) {
                        return new DialogClearMsgBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_clear_msg is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCOMMONCONFIRMWHITE: {
                    if ("layout/dialog_common_confirm_white_0".equals(tag)) {
                        return new DialogCommonConfirmWhiteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_common_confirm_white is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONFIRM: {
                    if ("layout/dialog_confirm_0".equals(tag)) {
                        return new DialogConfirmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONFIRMBOTTOM: {
                    // Same rule for names that differ only by a suffix: a root tagged
                    // "layout/dialog_confirm_0" passed with R.layout.dialog_confirm_bottom reaches
                    // index 12 and throws.
                    if ("layout/dialog_confirm_bottom_0".equals(tag)) {
                        return new DialogConfirmBottomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_confirm_bottom is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGEDITGENDER: {
                    // Example: R.layout.dialog_edit_gender gives 13. A root tagged
                    // "layout/dialog_edit_sign_0" then throws with a message that ends in that
                    // received tag, while "layout/dialog_edit_gender_0" builds
                    // DialogEditGenderBindingImpl.
                    if ("layout/dialog_edit_gender_0".equals(tag)) {
                        return new DialogEditGenderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_edit_gender is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGEDITNICKNAME: {
                    if ("layout/dialog_edit_nickname_0".equals(tag)) {
                        return new DialogEditNicknameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_edit_nickname is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGEDITROOMCODE: {
                    if ("layout/dialog_edit_room_code_0".equals(tag)) {
                        return new DialogEditRoomCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_edit_room_code is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGEDITSIGN: {
                    if ("layout/dialog_edit_sign_0".equals(tag)) {
                        return new DialogEditSignBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_edit_sign is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGHIMASTERSEEROOMINFO: {
                    if ("layout/dialog_hi_master_see_room_info_0".equals(tag)) {
                        return new DialogHiMasterSeeRoomInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_hi_master_see_room_info is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGHIROOMUSERDETAILS: {
                    if ("layout/dialog_hi_room_user_details_0".equals(tag)) {
                        return new DialogHiRoomUserDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_hi_room_user_details is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGINDEXTIMERRECHARGE: {
                    if ("layout/dialog_index_timer_recharge_0".equals(tag)) {
                        return new DialogIndexTimerRechargeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_index_timer_recharge is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGISCAMERAORALBUM: {
                    if ("layout/dialog_is_camera_or_album_0".equals(tag)) {
                        return new DialogIsCameraOrAlbumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_is_camera_or_album is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGISSECRETMEDIA: {
                    if ("layout/dialog_is_secret_media_0".equals(tag)) {
                        return new DialogIsSecretMediaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_is_secret_media is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGNOTENOUGH: {
                    if ("layout/dialog_not_enough_0".equals(tag)) {
                        return new DialogNotEnoughBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_not_enough is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGRECOMMEND: {
                    if ("layout/dialog_recommend_0".equals(tag)) {
                        return new DialogRecommendBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_recommend is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGVIDEORECHARGE: {
                    if ("layout/dialog_video_recharge_0".equals(tag)) {
                        return new DialogVideoRechargeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_video_recharge is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTEMPTYTEXT: {
                    if ("layout/layout_empty_text_0".equals(tag)) {
                        return new LayoutEmptyTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_empty_text is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTEMPTYVIEW: {
                    // The tag "layout/layout_empty_view_circle_0" starts with this case's expected
                    // text but is longer, so equals rejects it and index 26 throws. Only index 27
                    // accepts that tag.
                    if ("layout/layout_empty_view_0".equals(tag)) {
                        return new LayoutEmptyViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_empty_view is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTEMPTYVIEWCIRCLE: {
                    if ("layout/layout_empty_view_circle_0".equals(tag)) {
                        return new LayoutEmptyViewCircleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_empty_view_circle is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTEMPTYVIEWDIALOG: {
                    if ("layout/layout_empty_view_dialog_0".equals(tag)) {
                        return new LayoutEmptyViewDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_empty_view_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTEMPTYVIEWPACKAGEDIALOG: {
                    if ("layout/layout_empty_view_package_dialog_0".equals(tag)) {
                        return new LayoutEmptyViewPackageDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_empty_view_package_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTEMPTYVIEWTURNTABLERECORD: {
                    if ("layout/layout_empty_view_turntable_record_0".equals(tag)) {
                        return new LayoutEmptyViewTurntableRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_empty_view_turntable_record is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTTITLEVIEW: {
                    if ("layout/layout_title_view_0".equals(tag)) {
                        return new LayoutTitleViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_title_view is invalid. Received: " + tag);
                }
                // Highest local index, 32. Adding a layout needs a new constant, an entry in
                // layoutIdMap, a case here and a key in InnerLayoutIdLookup, all using the same
                // layout name and tag text; if one is missing, a lookup returns null, 0 or an
                // exception.
                case  LAYOUT_VIEWCHOOSEAVATAR: {
                    if ("layout/view_choose_avatar_0".equals(tag)) {
                        return new ViewChooseAvatarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_choose_avatar is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIdMap has no entry for the id, because every listed index
        // returns or throws inside its case.
        return null;
    }

    /**
     * Variant for layouts whose inflation yields several root views. It returns null for a null or
     * empty array and for unlisted layouts. For a listed layout it only requires views[0] to carry
     * a tag, then still returns null, since no case here constructs a binding from several roots.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This guard keeps views[0] below from throwing on a null or empty array; both return
        // null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is checked, and only when the layout is listed. An
            // unlisted layout returns null without touching the views.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every input that does not throw ends here, listed layout or not.
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder: turns a root view's tag back into a layout
     * resource id. It uses 0 for a null or unlisted tag, the same value layoutIdMap gives for an
     * unlisted id.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The value is unboxed only after the null check, so a missing key returns 0 and never
        // throws. For example, "layout/dialog_confirm_0" gives R.layout.dialog_confirm,
        // while "layout/unknown_0" gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a BR field id into its name through InnerBrLookup, which holds only id 0.
     * SparseArray.get returns null for any other id, so 0 gives "_all" and 5 gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Returns a new list holding four new mapper instances on each call, in the order they are
     * added. The capacity of 4 matches the four adds, so the list never grows.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        // The first entry comes from the data-binding library's base adapters package. The other
        // three are mappers with the same class name in other packages, each answering for its own
        // layouts.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.talvono.library.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.netease.nim.uikit.DataBinderMapperImpl());
        return result;
    }

    /**
     * BR id table read by convertBrIdToString. Because it is static, it is filled once when the
     * class is first used and shared by every mapper instance.
     */
    public static class InnerBrLookup {
        /**
         * Capacity 1 matches its single entry.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // 0 is the only key and maps to "_all". No other BR ids are listed, so every other id
            // converts to null.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Table of tag strings to layout resource ids, used by getLayoutId. Each key must be exactly
     * the tag string that getDataBinder compares for the same layout. Otherwise a tag resolves to
     * a layout id whose case then rejects it. For example, "layout/dialog_confirm_0" maps to
     * R.layout.dialog_confirm, which maps to local index 11, and getDataBinder then
     * builds DialogConfirmBindingImpl.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Sized for 32 keys, one per layout that layoutIdMap also lists.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

        static {
            // Keys are "layout/" plus the layout name plus "_0", the same strings that
            // getDataBinder compares. A key whose resource id were absent from layoutIdMap would
            // let getLayoutId return an id for which getDataBinder answers null.
            sKeys.put("layout/activity_h5_0", R.layout.activity_h5);
            sKeys.put("layout/activity_h5_paymax_0", R.layout.activity_h5_paymax);
            sKeys.put("layout/activity_hi_dc_recharge_0", R.layout.activity_hi_dc_recharge);
            sKeys.put("layout/activity_ho_dc_recharge_0", R.layout.activity_ho_dc_recharge);
            sKeys.put("layout/activity_image_preview_0", R.layout.activity_image_preview);
            sKeys.put("layout/activity_select_country_0", R.layout.activity_select_country);
            sKeys.put("layout/dialog_action_sheet_0", R.layout.dialog_action_sheet);
            sKeys.put("layout/dialog_choose_gift_0", R.layout.dialog_choose_gift);
            sKeys.put("layout/dialog_clear_msg_0", R.layout.dialog_clear_msg);
            sKeys.put("layout/dialog_common_confirm_white_0", R.layout.dialog_common_confirm_white);
            sKeys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
            sKeys.put("layout/dialog_confirm_bottom_0", R.layout.dialog_confirm_bottom);
            sKeys.put("layout/dialog_edit_gender_0", R.layout.dialog_edit_gender);
            sKeys.put("layout/dialog_edit_nickname_0", R.layout.dialog_edit_nickname);
            sKeys.put("layout/dialog_edit_room_code_0", R.layout.dialog_edit_room_code);
            sKeys.put("layout/dialog_edit_sign_0", R.layout.dialog_edit_sign);
            sKeys.put("layout/dialog_hi_master_see_room_info_0", R.layout.dialog_hi_master_see_room_info);
            sKeys.put("layout/dialog_hi_room_user_details_0", R.layout.dialog_hi_room_user_details);
            sKeys.put("layout/dialog_index_timer_recharge_0", R.layout.dialog_index_timer_recharge);
            sKeys.put("layout/dialog_is_camera_or_album_0", R.layout.dialog_is_camera_or_album);
            sKeys.put("layout/dialog_is_secret_media_0", R.layout.dialog_is_secret_media);
            sKeys.put("layout/dialog_not_enough_0", R.layout.dialog_not_enough);
            sKeys.put("layout/dialog_recommend_0", R.layout.dialog_recommend);
            sKeys.put("layout/dialog_video_recharge_0", R.layout.dialog_video_recharge);
            sKeys.put("layout/layout_empty_text_0", R.layout.layout_empty_text);
            sKeys.put("layout/layout_empty_view_0", R.layout.layout_empty_view);
            sKeys.put("layout/layout_empty_view_circle_0", R.layout.layout_empty_view_circle);
            sKeys.put("layout/layout_empty_view_dialog_0", R.layout.layout_empty_view_dialog);
            sKeys.put("layout/layout_empty_view_package_dialog_0", R.layout.layout_empty_view_package_dialog);
            sKeys.put("layout/layout_empty_view_turntable_record_0", R.layout.layout_empty_view_turntable_record);
            sKeys.put("layout/layout_title_view_0", R.layout.layout_title_view);
            // Last key, matching local index 32. The two tables and the switch must list the same
            // layouts so that each known tag leads from getLayoutId through layoutIdMap to a
            // binding.
            sKeys.put("layout/view_choose_avatar_0", R.layout.view_choose_avatar);
        }
    }
}
