/*
 * Binds voice-chat room cards in a sectioned, load-more list. Section header rows are left
 * unbound. Each room row resets its optional badges, then shows the headwear frame, PK and
 * turntable badges, and country emoji. It also loads the cover, using the image host when the path
 * is relative, and sets a random label colour, an official-account badge with a tap toast, and the
 * popularity, name, label and synopsis. Failures inside a bind are caught and printed, leaving the
 * row partly filled.
 */
package com.talvono.voice.hibo.page.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.talvono.common.app.CommonApp;
import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.room.HiIndexVoiceChatRoomEntity;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

import app.billing.ClickListenerWrapper;
import app.config.AreaManager;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class HiVoiceChatRoomBigAdapter extends BaseSectionQuickAdapter<HiIndexVoiceChatRoomEntity, BaseViewHolder> implements LoadMoreModule {
    /**
     * Holds the three label backgrounds, in the order pink, blue and cyan. Each bind picks one of
     * them by a random index in 0 to 2.
     */
    public ArrayList<Integer> mHiHomeRoomLabelBackgroundList = new ArrayList<>();

    /**
     * The same layout id is handed to the superclass and registered as the normal item layout.
     */
    public HiVoiceChatRoomBigAdapter(FragmentActivity activity, int layoutResId, List<HiIndexVoiceChatRoomEntity> data) {
        super(layoutResId, data);
        setNormalLayout(layoutResId);
        mHiHomeRoomLabelBackgroundList.add(R.drawable.bg_vtp_home_list_label_pink);
        mHiHomeRoomLabelBackgroundList.add(R.drawable.bg_vtp_home_list_label_blue);
        mHiHomeRoomLabelBackgroundList.add(R.drawable.bg_vtp_home_list_label_cyan);
    }

    /**
     * Header rows receive no binding, so they show only their layout's static content.
     */
    @Override
    public void convertHeader(@NonNull BaseViewHolder helper, @NonNull HiIndexVoiceChatRoomEntity dataEntity) {

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HiIndexVoiceChatRoomEntity item) {

        try {
            ImageView iv1to3Icon = helper.getView(R.id.iv1to3Icon);
            LinearLayout allView = helper.getView(R.id.allView);
            ImageView ivOfficialAccount = helper.getView(R.id.ivOfficialAccount);
            int onlineIcon = R.drawable.ic_online;
            // Optional icons are hidden at the start of every bind so a reused holder does not
            // carry them over. Each is shown again only when its condition holds.
            iv1to3Icon.setVisibility(View.GONE);
            TextView tvCountryIcon = helper.getView(R.id.tvCountryIcon);
            TextView tvRoomSynopsis = helper.getView(R.id.tvRoomSynopsis);
            ImageView ivOnline = helper.getView(R.id.ivOnline);

            ImageView iv_pic = helper.getView(R.id.iv_pic);
            TextView tvStar = helper.getView(R.id.tvStar);
            TextView tvName = helper.getView(R.id.tvName);
            TextView tv_label = helper.getView(R.id.tvLabel);
            ImageView ivPk = helper.getView(R.id.ivPk);
            ImageView ivTurn = helper.getView(R.id.ivTurn);
            SVGAImageView iv_frame = helper.getView(R.id.iv_frame);
            ivPk.setVisibility(View.GONE);
            ivTurn.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(item.getRoomHeadwearImg())) {
                iv_frame.setVisibility(View.VISIBLE);
                // The headwear URL is passed as both the image and the animation source, with no
                // nickname.
                ImageLoader.loadSvga(iv_frame, item.getRoomHeadwearImg(), item.getRoomHeadwearImg(), null);
            } else {
                iv_frame.setVisibility(View.GONE);
            }
            // The flags are boxed Integers, so the null check prevents an unboxing exception; only
            // the value 1 shows the badge.
            if (item.getPkFlag() != null) {
                if (item.getPkFlag() == 1) {
                    ivPk.setVisibility(View.VISIBLE);
                }
            }
            if (item.getLuckyTurntableFlag() != null) {
                if (item.getLuckyTurntableFlag() == 1) {
                    ivTurn.setVisibility(View.VISIBLE);
                }
            }
            String countryIcon = AreaManager.getInstance().getArea(item.getRealCountryCode()).getEmoji();
            tvCountryIcon.setText(TextUtils.isEmpty(countryIcon) ? "" : countryIcon);

            // A cover that starts with "http" is used as is. Otherwise it is appended to the image
            // base URL, so a cover of "/a.jpg" loads from the base URL followed by "/a.jpg". The
            // corner radius is 3 dp in pixels; at density 2 that is 6, which passes through a
            // string to become 6.0f.
            if (item.getCoverImg() != null) {
                if (item.getCoverImg().startsWith("http")) {
                    ImageLoader.loadRounded(iv_pic, item.getCoverImg(), Float.parseFloat(ConvertUtils.dp2px(3.0F) + ""), R.drawable.ic_default_round1);

                } else {
                    // relative cover paths are resolved against the image host
                    ImageLoader.loadRounded(iv_pic, app.resources3.UrlConfig.getImageBaseUrl() + item.getCoverImg(), Float.parseFloat(ConvertUtils.dp2px(3.0F) + ""), R.drawable.ic_default_round1);

                }
            } else {
                iv_pic.setImageResource(R.drawable.ic_default_round1);
            }
            ImageLoader.load(ivOnline, onlineIcon);

            // Math.random() is in [0, 1), so the product is in [0, 3) and the cast yields 0, 1 or
            // 2. A new colour is drawn on every bind, so the same room can change colour when it
            // scrolls back into view.
            int index = (int) (Math.random() * 3.0);
            tv_label.setBackgroundResource(mHiHomeRoomLabelBackgroundList.get(index));
            ivOfficialAccount.setVisibility(View.GONE);
            // The homeowner number is compared as a string, so number 1001 matches the entry
            // "1001". A zero number never shows the badge.
            if (CommonApp.officialAccountNumbers.size() > 0) {
                if (item.getHomeownerUserNumber() != 0) {
                    if (CommonApp.officialAccountNumbers.contains("" + item.getHomeownerUserNumber())) {
                        ivOfficialAccount.setVisibility(View.VISIBLE);
                        ivOfficialAccount.setOnClickListener(new ClickListenerWrapper(v -> showOfficialAccountTip(v)));
                    }
                }
            }
            tvStar.setText("" + item.getPopularity());
            tvName.setText(item.getRoomName());
            tv_label.setText(item.getRoomLabel());
            tvRoomSynopsis.setVisibility(TextUtils.isEmpty(item.getRoomSynopsis()) ? View.GONE : View.VISIBLE);
            tvRoomSynopsis.setText(TextUtils.isEmpty(item.getRoomSynopsis()) ? "" : item.getRoomSynopsis());
            // Serializes the whole item to JSON for the log on every bind.
            LogUtils.i("hoAnchorEntity=== " + GsonUtils.toJson(item));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores the tapped view and shows the localized official-account text as a short toast.
     */
    public static void showOfficialAccountTip(View v) {
        String officialAccount = StringUtils.getString(R.string.official_account);
        ToastUtils.showShort(officialAccount);
    }

}
