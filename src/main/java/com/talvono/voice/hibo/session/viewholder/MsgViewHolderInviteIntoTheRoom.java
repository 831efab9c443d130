/*
 * Renders a room invitation message as a cover image with text, coloured by whether the message
 * was received. A tap on the whole card posts an EVENT_JOIN_ROOM event on the app's event bus,
 * carrying the room code and the numeric room ID, for a subscriber to act on.
 */
package com.talvono.voice.hibo.session.viewholder;

import model.JoinRoomEvent;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.netease.nim.uikit.business.attachment.InviteIntoTheRoomAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import event.EventBus;

public class MsgViewHolderInviteIntoTheRoom extends MsgViewHolderBase {

    private ImageView ivRoom;
    private TextView tvContent;
    private LinearLayout llBig;

    public MsgViewHolderInviteIntoTheRoom(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        InviteIntoTheRoomAttachment attachment = (InviteIntoTheRoomAttachment) message.getAttachment();
        ImageLoader.load(ivRoom, attachment.getCoverImg());
        tvContent.setText(attachment.getContent());
        if (isReceivedMessage()) {
            tvContent.setTextColor(ColorUtils.getColor(R.color.color_333333));
        } else {
            tvContent.setTextColor(ColorUtils.getColor(R.color.white));
        }
        // The listener uses the attachment captured at bind time, and rebinding the holder for
        // another message replaces it with that message's room.
        llBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap does nothing unless both the room code and the room ID are non-empty. The
                // ID string must parse as a long; for example, "10086" becomes 10086L.
                if (!TextUtils.isEmpty(attachment.getRoomCode()) && !TextUtils.isEmpty(attachment.getRoomId())) {
                    JoinRoomEvent joinRoomEvent = new JoinRoomEvent();
                    joinRoomEvent.setRoomCode(attachment.getRoomCode());
                    joinRoomEvent.setRoomId(Long.parseLong(attachment.getRoomId()));
                    EventBus.post("EVENT_JOIN_ROOM", joinRoomEvent);
                }
            }
        });
    }

    @Override
    public void inflateContentView() {
        ivRoom = (ImageView) findViewById(R.id.msg_iv_room);
        tvContent = (TextView) findViewById(R.id.msg_tv_content);
        llBig = (LinearLayout) findViewById(R.id.llBig);
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_invite_into_the_room;
    }
}
