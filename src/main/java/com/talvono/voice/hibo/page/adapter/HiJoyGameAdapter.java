/*
 * Binds each game entry of a load-more list to the item_joy_game row. The entry's image URL loads
 * into the icon view and its name into a marquee text view.
 */
package com.talvono.voice.hibo.page.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.module.LoadMoreModule;

import com.talvono.common.widget.MarqueeTextView;
import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.game.HiHomeGameEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HiJoyGameAdapter extends BaseQuickAdapter<HiHomeGameEntity, BaseViewHolder> implements LoadMoreModule {
    public HiJoyGameAdapter() {
        super(R.layout.item_joy_game);
    }

    @Override
    public void convert(BaseViewHolder helper, HiHomeGameEntity item) {
        //设置游戏图标
        ImageView ivGame = helper.findView(R.id.ivGame);
        MarqueeTextView tvName = helper.findView(R.id.tvName);
        ImageLoader.load(ivGame, item.getImageUrl());

        //设置游戏名称
        String name = item.getName();
        // A null or empty name becomes an empty string, so a reused row never shows another game's
        // name.
        tvName.setText(TextUtils.isEmpty(name) ? "" : name);
    }


}
