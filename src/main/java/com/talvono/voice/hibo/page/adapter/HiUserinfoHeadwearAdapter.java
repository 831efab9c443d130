/*
 * Shows a user's headwear items as animated previews. Each item's image and animation URLs are
 * passed to the SVGA loader together with the owning user's nickname. The user is fixed at
 * construction, and a public flag picks a white or gold card background at bind time.
 */
package com.talvono.voice.hibo.page.adapter;

import android.widget.RelativeLayout;

import com.talvono.common.entity.vpt.VptUserEntity;
import com.talvono.library.entity.VptMallEntity;
import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class HiUserinfoHeadwearAdapter extends BaseQuickAdapter<VptMallEntity, BaseViewHolder> implements LoadMoreModule {

    public boolean whiteBackground;
    /**
     * Supplies the nickname passed to the animation loader for every row; it may be null.
     */
    public VptUserEntity user;

    public HiUserinfoHeadwearAdapter(VptUserEntity user) {
        super(R.layout.item_user_info_headwear_item);
        this.user = user;
    }


    @Override
    public void convert(BaseViewHolder helper, VptMallEntity item) {
        SVGAImageView svgaImageView = helper.getView(R.id.ivHeadwear);
        // A missing user falls back to an empty nickname, so the loader always receives a non-null
        // name.
        String nickName;
        if (user != null) {
            nickName = user.getNickname();
        } else {
            nickName = "";
        }
        ImageLoader.loadSvga(svgaImageView, item.getImgUrl(), item.getVggUrl(), nickName);

        RelativeLayout rlBg = helper.getView(R.id.rlBg);
        // The background is chosen anew on each bind from the current flag value.
        if (whiteBackground) {
            rlBg.setBackgroundResource(R.drawable.bg_personal_gift_white);
        } else {
            rlBg.setBackgroundResource(R.drawable.bg_personal_gift_gold_color);
        }
    }

    /**
     * Only stores the flag. Rows already bound keep their background until they bind again.
     */
    public void setWhiteBackground(boolean whiteBackground) {
        this.whiteBackground = whiteBackground;
    }
}
