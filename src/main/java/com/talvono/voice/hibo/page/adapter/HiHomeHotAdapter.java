/*
 * Binds voice chat room cards in the home list. Each card shows a cover, name, label, popularity,
 * country emoji and optional synopsis. It also shows an animated avatar frame and badges for PK,
 * lucky turntable and official accounts. The class extends a section adapter, but header rows bind
 * nothing and normal rows use the layout passed in. Because rows are recycled, each optional view
 * is hidden first and shown again only when the room's fields call for it. Any exception during
 * binding is only printed.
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

public class HiHomeHotAdapter extends BaseSectionQuickAdapter<HiIndexVoiceChatRoomEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * Holds three label backgrounds. convert picks one at random on every bind, so a room's label
     * colour can change as the list scrolls.
     */
    public ArrayList<Integer> labelBackgrounds = new ArrayList<>();

    public HiHomeHotAdapter(FragmentActivity activity, int layoutResId, List<HiIndexVoiceChatRoomEntity> data) {
        super(layoutResId, data);
        // Registers the same layout id for normal rows.
        setNormalLayout(layoutResId);
        labelBackgrounds.add(R.drawable.bg_vtp_home_list_label_pink);
        labelBackgrounds.add(R.drawable.bg_vtp_home_list_label_blue);
        labelBackgrounds.add(R.drawable.bg_vtp_home_list_label_cyan);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HiIndexVoiceChatRoomEntity item) {

        try {
            ImageView iv_1to3_icon = helper.getView(R.id.iv1to3Icon);
            LinearLayout all = helper.getView(R.id.allView);
            ImageView ivOfficialAccount = helper.getView(R.id.ivOfficialAccount);
            iv_1to3_icon.setVisibility(View.GONE);
            TextView tvCountryIcon = helper.getView(R.id.tvCountryIcon);
            TextView tvRoomSynopsis = helper.getView(R.id.tvRoomSynopsis);
            ImageView iv_Online = helper.getView(R.id.ivOnline);
            ImageView iv_pic = helper.getView(R.id.iv_pic);
            TextView tvStar = helper.getView(R.id.tvStar);
            TextView tvName = helper.getView(R.id.tvName);
            TextView tvLabel = helper.getView(R.id.tvLabel);
            ImageView ivPK = helper.getView(R.id.ivPk);
            ImageView ivTurn = helper.getView(R.id.ivTurn);
            SVGAImageView iv_frame = helper.getView(R.id.iv_frame);
            // Both badges start hidden and appear only for a flag of exactly 1; null or any other
            // value leaves them hidden.
            ivPK.setVisibility(View.GONE);
            ivTurn.setVisibility(View.GONE);
            // Frames load as SVGA animations, and a null or empty URL hides the frame.
            if (!TextUtils.isEmpty(item.getRoomHeadwearImg())) {
                iv_frame.setVisibility(View.VISIBLE);
                ImageLoader.loadSvga(iv_frame, item.getRoomHeadwearImg(), item.getRoomHeadwearImg(), null);
            } else {
                iv_frame.setVisibility(View.GONE);
            }

            Integer pkFlag = item.getPkFlag();
            if (pkFlag != null && pkFlag == 1) {
                ivPK.setVisibility(View.VISIBLE);
            }

            Integer luckyTurntableFlag = item.getLuckyTurntableFlag();
            if (luckyTurntableFlag != null && luckyTurntableFlag == 1) {
                ivTurn.setVisibility(View.VISIBLE);
            }


            // The emoji is looked up by the room's real country code, and a missing emoji shows as
            // empty text.
            String emoji = AreaManager.getInstance().getArea(item.getRealCountryCode()).getEmoji();
            tvCountryIcon.setText(TextUtils.isEmpty(emoji) ? "" : emoji);
            if (item.getCoverImg() == null) {
                iv_pic.setImageResource(R.drawable.ic_default_round1);
            } else {
                // Absolute http(s) URLs are used as given; anything else is treated as a path
                // under the image base URL. The corner radius is 3 dp converted to pixels.
                if (item.getCoverImg().startsWith("http")) {
                    ImageLoader.loadRounded(iv_pic, item.getCoverImg(), Float.parseFloat("" + ConvertUtils.dp2px(3f)), R.drawable.ic_default_round1);

                } else {
                    ImageLoader.loadRounded(iv_pic, app.resources3.UrlConfig.getImageBaseUrl() + item.getCoverImg(), Float.parseFloat("" + ConvertUtils.dp2px(3f)), R.drawable.ic_default_round1);
                }

            }
            ImageLoader.load(iv_Online, R.drawable.ic_online);
            //  线上

            int res = (int) (Math.random() * 3);
            tvLabel.setBackgroundResource(labelBackgrounds.get(res));

            ivOfficialAccount.setVisibility(View.GONE);
            // An owner number of 0 is never treated as official. Otherwise the owner number's
            // decimal string must appear in the official set; for example, owner 12345 matches the
            // entry "12345".
            if (CommonApp.officialAccountNumbers.size() > 0 && item.getHomeownerUserNumber() != 0) {
                if (CommonApp.officialAccountNumbers.contains("" + item.getHomeownerUserNumber())) {
                    ivOfficialAccount.setVisibility(View.VISIBLE);
                    ivOfficialAccount.setOnClickListener(new ClickListenerWrapper(HiHomeHotAdapter::onOfficialAccountClick));
                }
            }
            tvStar.setText("" + item.getPopularity());
            tvName.setText(item.getRoomName());
            tvLabel.setText(item.getRoomLabel());
            // A null or empty synopsis hides the view.
            tvRoomSynopsis.setVisibility(TextUtils.isEmpty(item.getRoomSynopsis()) ? View.GONE : View.VISIBLE);
            tvRoomSynopsis.setText(item.getRoomSynopsis());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is static so it can be passed as a method reference, and the click only shows a toast.
     */
    public static void onOfficialAccountClick(View view) {
        ToastUtils.showShort(StringUtils.getString(R.string.official_account));
    }

    /**
     * Section header rows get no data bound.
     */
    @Override
    public void convertHeader(@NonNull BaseViewHolder helper, @NonNull HiIndexVoiceChatRoomEntity item) {

    }
}
