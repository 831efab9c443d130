/*
 * Binds each blacklisted user to one row of item_blacklist in a paged list. A row shows the
 * avatar, the nickname, the day the entry was created, the age, the country name from AreaManager,
 * and a gender badge. convert sets both branches of every conditional view, so a recycled row
 * never keeps the look of the user it showed before.
 */
package com.talvono.mine.page.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.config.AreaManager;

import com.blankj.utilcode.util.TimeUtils;
import com.talvono.library.utils.ImageLoader;
import com.talvono.mine.entity.BlackEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.talvono.mine.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class BlacklistAdapter extends BaseQuickAdapter<BlackEntity, BaseViewHolder> implements LoadMoreModule {

    public BlacklistAdapter() {
        super(R.layout.item_blacklist);
    }

    @Override
    public void convert(BaseViewHolder helper, BlackEntity item) {
        // The avatar is loaded through the shared ImageLoader into the row's ImageView.
        ImageLoader.loadAvatar((ImageView) helper.getView(R.id.block_iv_avatar),item.getIcon());
        // The pattern keeps only the date, with no time of day, in contrast to the billing list.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.US);
        helper
                .setText(R.id.block_tv_name,item.getNickname())
                .setText(R.id.block_tv_time,TimeUtils.millis2String(item.getCreateTime(),dateFormat));
        LinearLayout llGenderBg = helper.getView(R.id.ll_gender_bg);
        AppCompatImageView ivGender = helper.getView(R.id.info_iv_gender);
        TextView tvAge = helper.getView(R.id.tv_age);
        TextView tvCountry = helper.getView(R.id.tvCountryName);

        // The result of getArea is dereferenced directly, so every countryId reaching this row
        // must map to a non-null country.
        tvCountry.setText(AreaManager.getInstance().getArea(item.getCountryId()).getName());
        // String.valueOf makes setText take a CharSequence. Passing a bare int would pick the
        // setText(int) resource-id overload.
        tvAge.setText(String.valueOf(item.getAge()));
        // Only gender 1 gets the male icon and background. Any other value, including 0 or an
        // unset value, falls to the female styling.
        if (item.getGender()==1){
            ivGender.setImageResource(R.drawable.icon_register_male);
            llGenderBg.setBackgroundResource(R.drawable.bg_register_gender_male);
        }else {
            ivGender.setImageResource(R.drawable.icon_register_female);
            llGenderBg.setBackgroundResource(R.drawable.bg_register_gender_female);
        }
    }
}
