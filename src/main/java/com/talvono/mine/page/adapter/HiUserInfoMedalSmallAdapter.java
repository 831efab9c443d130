/*
 * Shows a strip of medal images, one for each string in the list, loading each string into the
 * single image view of its cell. LoadMoreModule lets the hosting list add paged loading.
 */
package com.talvono.mine.page.adapter;

import android.widget.ImageView;

import com.talvono.library.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.talvono.mine.R;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 用戶個人資料 -> 彈窗牌照列表
 */
public class HiUserInfoMedalSmallAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {
    public HiUserInfoMedalSmallAdapter() {
        super(R.layout.item_user_info_medal_small_item);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String s) {
        ImageView iv_medal = baseViewHolder.getView(R.id.ivMedal);
        ImageLoader.load(iv_medal, s,s);
    }
}
