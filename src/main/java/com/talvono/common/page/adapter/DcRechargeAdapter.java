/*
 * Binds one recharge contact row with its avatar, nickname and linked phone number.
 */
package com.talvono.common.page.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.talvono.common.entity.DcRechargeEntity;
import com.talvono.library.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.talvono.common.R;

public class DcRechargeAdapter extends BaseQuickAdapter<DcRechargeEntity, BaseViewHolder> {

    public DcRechargeAdapter() {
        super(R.layout.item_ho_dc_recharge);
    }

    @Override
    public void convert(BaseViewHolder helper, DcRechargeEntity item) {
        ImageView ivAva = helper.getView(R.id.ivAva);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvPhoneNum = helper.getView(R.id.tvPhoneNum);
        ImageLoader.loadAvatar(ivAva, item.getIcon());
        tvName.setText(item.getNickname());
        // Concatenating with "" turns the phone value into text, and a null value clears the field
        // so a recycled row does not show an old number.
        if (item.getLinkedPhone() != null){
            tvPhoneNum.setText(""+item.getLinkedPhone());
        } else {
            tvPhoneNum.setText("");
        }
    }
}
