/*
 * Binds one red package row by loading the item's icon as an avatar into the row's image. Nothing
 * else in the row is set here.
 */
package com.talvono.voice.hibo.page.adapter;

import android.widget.ImageView;

import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.room.HiRoomRedPackageEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HiRoomRedPackageAdapter extends BaseQuickAdapter<HiRoomRedPackageEntity, BaseViewHolder> {

    /**
     * Each row inflates item_hi_red_package, which must contain the sivAva view.
     */
    public HiRoomRedPackageAdapter() {
        super(R.layout.item_hi_red_package);
    }

    @Override
    public void convert(BaseViewHolder helper, HiRoomRedPackageEntity item) {
        ImageView sivAva = helper.getView(R.id.sivAva);
        String icon = item.getIcon();
        ImageLoader.loadAvatar(sivAva, icon);
    }
}
