/*
 * Binds each gift entry into a cell of the gift picker grid: its icon, price, an optional count or
 * multiplier badge and up to five feature flags. Which cell looks selected comes from each
 * entity's own isChoose flag, and the adapter never changes that flag. A tap on a cell is only
 * forwarded to the GiftClickListener, which must update the entities and refresh the list to move
 * the highlight. The mode and numFirst settings are read on every bind, so changing them affects
 * only cells bound afterwards.
 */
package com.talvono.voice.hibo.page.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvono.library.app.LibApp;
import com.talvono.library.entity.HiRoomChatGiftEntity;
import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nim.uikit.common.util.string.StringUtil;

public class RoomChatChooseGiftAdapter extends BaseQuickAdapter<HiRoomChatGiftEntity, BaseViewHolder> {

    private int selectedPosition;
    private boolean numFirst = false;
    private int mode = 1;
    private GiftClickListener listener;
    /**
     * One scale animation, loaded once from the application context, is shared by every cell and
     * replayed on whichever cell is bound as selected.
     */
    private Animation clickAnimation = AnimationUtils.loadAnimation(LibApp.getAppContext(), R.anim.gift_clicked_scale);

    public RoomChatChooseGiftAdapter() {
        super(R.layout.item_room_chat_choose_gift);
    }

    @Override
    public void convert(BaseViewHolder helper, final HiRoomChatGiftEntity item) {
        LinearLayout flGiftBg = helper.getView(R.id.flGiftBg);
        ImageView ivUnselected = helper.getView(R.id.ivUnselected);
        ImageView ivSelected = helper.getView(R.id.ivSelected);
        ImageView gift_iv_icon = helper.getView(R.id.gift_iv_icon);
        TextView gift_tv_price = helper.getView(R.id.gift_tv_price);
        TextView gift_tv_num = helper.getView(R.id.gift_tv_num);
        TextView giftTotalPrice = helper.getView(R.id.giftTotalPrice);
        ImageView ivFlagCp = helper.getView(R.id.ivFlagCp);
        ImageView ivFlagFriend = helper.getView(R.id.ivFlagFriend);
        ImageView ivFlagMusic = helper.getView(R.id.ivFlagMusic);
        ImageView ivFlagEff = helper.getView(R.id.ivFlagEff);
        ImageView ivFlagWeekStart = helper.getView(R.id.ivFlagWeekStart);
        RelativeLayout gift_ll_root = helper.getView(R.id.gift_ll_root);
        // The listener is reattached on every bind so that a recycled view reports the entity it
        // currently shows. When no listener is set, taps do nothing.
        gift_ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=listener){
                    listener.onGiftSelected(item);
                }

            }
        });
        if (item.getIsChoose()) {
            ivUnselected.setVisibility(View.GONE);
            ivSelected.setVisibility(View.VISIBLE);
            // Clearing first makes each rebind of the selected cell restart the scale from the
            // beginning instead of continuing a running one.
            gift_iv_icon.clearAnimation();
            if(null!=clickAnimation){
                gift_iv_icon.startAnimation(clickAnimation);
            }
        } else {
            gift_iv_icon.clearAnimation();
            ivSelected.setVisibility(View.GONE);
            ivUnselected.setVisibility(View.VISIBLE);
        }

        ImageLoader.load(gift_iv_icon, item.getGiftSmallImg());
        gift_tv_price.setText(item.getGiftPrice() + "");
        // Both labels are hidden on every bind so a recycled cell never keeps the badge from its
        // previous item. The total-price label is never shown by this adapter.
        gift_tv_num.setVisibility(View.GONE);
        giftTotalPrice.setVisibility(View.GONE);
        // mode 100: backpack gifts show their count; mode 6: magic gifts show their award multiple
        if (mode == 100) {
            int num = item.getBackpackGiftNum();
            // A count of zero or less leaves the badge hidden.
            if (num > 0) {
                gift_tv_num.setVisibility(View.VISIBLE);
                // With a count of 3, numFirst gives "3X " and otherwise " X3".
                if (numFirst) {
                    gift_tv_num.setText(num + "X ");
                } else {
                    gift_tv_num.setText(" X" + num);
                }

            }
        } else {
            if (mode == 6) {
                Long rate = item.getBigRoundAwardMultiple();
                // A null or non-positive multiple leaves the badge hidden. A multiple of 5 is
                // passed as the text "5" into the magic_gift_times format string.
                if (null != rate && rate > 0) {
                    gift_tv_num.setVisibility(View.VISIBLE);
                    gift_tv_num.setText(String.format(getContext().getString(R.string.magic_gift_times), rate + ""));
                }
            }
        }
        // Each of these three flags hides its icon when it is 0 and shows it for any other value.
        if (item.getFdKeepsakeFlag() == 0) {
            ivFlagFriend.setVisibility(View.GONE);
        } else {
            ivFlagFriend.setVisibility(View.VISIBLE);
        }
        if (item.getCpKeepsakeFlag() == 0) {
            ivFlagCp.setVisibility(View.GONE);
        } else {
            ivFlagCp.setVisibility(View.VISIBLE);
        }
        if (item.getWeekListGiftFlag() == 0) {
            ivFlagWeekStart.setVisibility(View.GONE);
        } else {
            ivFlagWeekStart.setVisibility(View.VISIBLE);
        }
        // Both icons are reset before the check, so an empty characteristic string leaves them
        // hidden. The test is a substring match: "1,2" shows both icons, and so does "12".
        ivFlagEff.setVisibility(View.GONE);
        ivFlagMusic.setVisibility(View.GONE);
        if (!StringUtil.isEmpty(item.getGiftCharacteristic())) {
            if (item.getGiftCharacteristic().contains("1")) {
                ivFlagEff.setVisibility(View.VISIBLE);
            }
            if (item.getGiftCharacteristic().contains("2")) {
                ivFlagMusic.setVisibility(View.VISIBLE);
            }
        }


    }


    public void setNumFirst(boolean numFirst) {
        this.numFirst = numFirst;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setListener(GiftClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;

    }

    /**
     * Callback that receives the tapped gift entity and decides what selection means.
     */
    public interface GiftClickListener {
        void onGiftSelected(HiRoomChatGiftEntity item);
    }
}
