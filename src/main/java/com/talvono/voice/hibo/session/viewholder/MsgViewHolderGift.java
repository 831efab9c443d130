/*
 * Renders a gift chat message: the attachment's image goes into the icon, and its name and count
 * go into one label whose colour depends on whether the message was received. inflateContentView
 * looks up both views in the layout that getContentResId names, and bindContentView fills them for
 * each message.
 */
package com.talvono.voice.hibo.session.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.netease.nim.uikit.business.attachment.GiftAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderGift extends MsgViewHolderBase {

    private ImageView ivGift;
    private TextView tvGift;

    public MsgViewHolderGift(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        GiftAttachment attachment = (GiftAttachment) message.getAttachment();
        ImageLoader.load(ivGift, attachment.getGiftImg());
        // For example, a gift named "Rose" with a count of 3 is shown as "Rose x 3".
        String text = StringUtils.format("%s x %d", attachment.getGiftName(), attachment.getGiftNum());
        tvGift.setText(text);
        // Received messages get dark grey text and sent ones get white, and the colour is set on
        // every bind.
        if (isReceivedMessage()) {
            tvGift.setTextColor(ColorUtils.getColor(R.color.color_333333));
        } else {
            tvGift.setTextColor(ColorUtils.getColor(R.color.white));
        }
    }

    @Override
    public void inflateContentView() {
        ivGift = (ImageView) findViewById(R.id.msg_iv_gift);
        tvGift = (TextView) findViewById(R.id.msg_tv_gift);
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_gift;
    }
}
