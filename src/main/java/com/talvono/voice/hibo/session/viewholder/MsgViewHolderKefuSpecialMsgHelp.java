/*
 * Renders a customer service message whose attachment carries a JSON payload with a title, a
 * description and an image URL. Each of the three views is shown only when its field is non-empty
 * and is hidden otherwise. Tapping the image opens a full-screen preview of that single picture.
 */
package com.talvono.voice.hibo.session.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talvono.common.entity.vpt.VptKefuSpecialMsgEntity;
import com.talvono.common.page.activity.ImagePreviewActivity;
import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.netease.nim.uikit.business.attachment.FkServiceSpecialMsgAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import java.util.ArrayList;

import app.billing.ClickListenerWrapper;

import display.DisplayUtils;

public class MsgViewHolderKefuSpecialMsgHelp extends MsgViewHolderBase {

    private TextView tvMsgTitle;
    private TextView tvMsgDesc;
    private ImageView ivPic;

    public MsgViewHolderKefuSpecialMsgHelp(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        FkServiceSpecialMsgAttachment attachment = (FkServiceSpecialMsgAttachment) message.getAttachment();
        String specialJsonStr = attachment.getSpecialJsonStr();


        // If parsing yields null, none of the views are touched, so they keep the visibility and
        // content of the last message this holder bound.
        VptKefuSpecialMsgEntity vptKefuSpecialMsgEntity = GsonUtils.fromJson(specialJsonStr, VptKefuSpecialMsgEntity.class);
        if (vptKefuSpecialMsgEntity != null) {
            // StringUtils.isEmpty treats null and "" alike, so a field missing from the JSON hides
            // its view.
            if (!StringUtils.isEmpty(vptKefuSpecialMsgEntity.getTitle())) {
                tvMsgTitle.setText(vptKefuSpecialMsgEntity.getTitle());
                tvMsgTitle.setVisibility(View.VISIBLE);
            } else {
                tvMsgTitle.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(vptKefuSpecialMsgEntity.getDescribe())) {
                tvMsgDesc.setText(vptKefuSpecialMsgEntity.getDescribe());
                tvMsgDesc.setVisibility(View.VISIBLE);
            } else {
                tvMsgDesc.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(vptKefuSpecialMsgEntity.getImgUrl())) {
                ivPic.setVisibility(View.VISIBLE);
                // The image corners are rounded by 8 dp, converted to pixels for this device.
                ImageLoader.loadRounded(ivPic, vptKefuSpecialMsgEntity.getImgUrl(), DisplayUtils.dp2px(context, 8.0));
                ivPic.setOnClickListener(new ClickListenerWrapper(v -> {
                    // The preview gets a one-item list opened at index 0, so only this message's
                    // image can be browsed.
                    ArrayList<String> images = new ArrayList<>();
                    images.add(vptKefuSpecialMsgEntity.getImgUrl());
                    ImagePreviewActivity.start(context, images, 0);
                }));
            } else {
                ivPic.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void inflateContentView() {
        tvMsgTitle = (TextView) findViewById(R.id.tvMsgTitle);
        tvMsgDesc = (TextView) findViewById(R.id.tvMsgDesc);
        ivPic = (ImageView) findViewById(R.id.ivPic);

    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_service_kf_special_msg;
    }
}
