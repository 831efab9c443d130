/*
 * Shows an invitation to join a guild (family) as a chat card with an icon, a name, an ID, and
 * either join and refuse buttons or a status label. bindContentView chooses the controls from the
 * attachment's state and from whether the message was sent today. Pressing join or refuse calls
 * handleGuildInvite. On the direction-0 side, a pending invite also starts queryGuildInvite to
 * refresh its state from the server. Both server paths write the new state into the attachment,
 * save the message through the NIM message service and ask the adapter to refresh this row.
 */
package com.talvono.voice.hibo.session.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvono.library.utils.ImageLoader;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.QueryGuildInviteEntity;
import com.netease.nim.uikit.business.attachment.InviteIntoTheFamilyAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import api.ApiCallback;

import api2.RoomApi;

import app.billing.DateUtils;

import display.DisplayUtils;

import event.EventBus;

import java.util.HashMap;

public class MsgViewHolderInviteIntoTheFamily extends MsgViewHolderBase {

    private ImageView ivGuildIcon;
    private TextView tvGuildName;
    private TextView tvGuildId;
    private TextView tvJoin;
    private TextView tvRefuse;
    private TextView tvWaiting;
    private LinearLayout llBig;

    public MsgViewHolderInviteIntoTheFamily(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {

        MsgDirectionEnum direct = message.getDirect();
        // An invite can be pending only on the same calendar day it was sent. An older invite with
        // state 0 or 3 shows as expired, while states 1 and 2 still show joined or refused because
        // those states are tested first.
        boolean isToday = DateUtils.isSameDay(message.getTime(), System.currentTimeMillis());
        // Direction value 0 gets white name and ID text, and any other direction gets dark grey.
        if (direct.getValue() == 0) {
            tvGuildName.setTextColor(Color.parseColor("#FFFFFF"));
            tvGuildId.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            tvGuildName.setTextColor(Color.parseColor("#333333"));
            tvGuildId.setTextColor(Color.parseColor("#666666"));
        }
        InviteIntoTheFamilyAttachment attachment = (InviteIntoTheFamilyAttachment) message.getAttachment();

        ImageLoader.loadRounded(ivGuildIcon, attachment.getGuildIcon(), DisplayUtils.dp2px(context, 4.0));
        tvGuildName.setText(attachment.getGuildName());
        tvGuildId.setText("ID:" + attachment.getGuildId());
        // State 0 is treated as pending, 1 as joined, 2 as refused and 3 as expired, matching the
        // labels below and the optType values 1 and 2 that handleGuildInvite stores.
        int state = attachment.getState();
        if (state == 0 && isToday) {
            //在有效期内
            if (direct.getValue() == 0) {
                //异步查询工会信息
                queryGuildInvite(message, attachment);
                // The query is asynchronous, so the waiting label is shown at once, and the row is
                // refreshed later only if the server reports a different state.
                tvJoin.setVisibility(View.GONE);
                tvRefuse.setVisibility(View.GONE);
                tvWaiting.setVisibility(View.VISIBLE);
                tvWaiting.setText(context.getString(R.string.waiting));
            } else {
                // On the other side, a pending invite offers the join and refuse buttons instead
                // of a label.
                tvJoin.setVisibility(View.VISIBLE);
                tvRefuse.setVisibility(View.VISIBLE);
                tvWaiting.setVisibility(View.GONE);
            }

        } else {
            if (state == 1) {
                tvJoin.setVisibility(View.GONE);
                tvRefuse.setVisibility(View.GONE);
                tvWaiting.setVisibility(View.VISIBLE);
                tvWaiting.setText(context.getString(R.string.im_invite_family_joined));
            } else if (state == 2) {
                tvJoin.setVisibility(View.GONE);
                tvRefuse.setVisibility(View.GONE);
                tvWaiting.setVisibility(View.VISIBLE);
                tvWaiting.setText(context.getString(R.string.im_invite_family_refused));
            } else if (state == 3 || !isToday) {
                tvJoin.setVisibility(View.GONE);
                tvRefuse.setVisibility(View.GONE);
                tvWaiting.setVisibility(View.VISIBLE);
                tvWaiting.setText(context.getString(R.string.expired));
            }

        }
        // The listeners are set on every bind, even while the buttons are hidden. Join sends
        // optType 1 and refuse sends optType 2.
        tvJoin.setOnClickListener(view -> handleGuildInvite(message, attachment, 1));
        tvRefuse.setOnClickListener(view -> handleGuildInvite(message, attachment, 2));
    }

    /**
     * Sends the user's answer for the invite ID to the server while a loading indicator is raised
     * through the event bus. On success, optType becomes the stored state, and the message is
     * saved through MsgService so the answer survives a reload. The row is then refreshed so the
     * buttons give way to the joined or refused label. On failure, only the loading indicator is
     * cleared and the state stays as it was.
     */
    private void handleGuildInvite(
            final IMMessage message, InviteIntoTheFamilyAttachment attachment, int optType
    ) {
        EventBus.post("KEY_IM_SHOWLOADING", true);

        HashMap<String, Object> params = new HashMap<>();
        params.put("inviteId", attachment.getInviteId());
        params.put("optType", optType);
        RoomApi.handleGuildInvite(params).subscribe(new ApiCallback<Void>() {
            @Override
            public void onFail(String errorCode, String message1) {
                EventBus.post("KEY_IM_SHOWLOADING", false);
            }

            @Override
            public void onSuccess(Void data) {
                attachment.setState(optType);
                message.setAttachment(attachment);
                message.setStatus(MsgStatusEnum.success);
                NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                adapter.notifyItemChanged(layoutPosition);
                EventBus.post("KEY_IM_SHOWLOADING", false);

            }
        });
    }

    /**
     * Looks up the invite on the server, passing the invite ID as searchValue. When the returned
     * status differs from the stored state, the attachment is updated, saved and its row
     * refreshed. A failure or a null result leaves the waiting label in place.
     */
    private void queryGuildInvite(final IMMessage message, InviteIntoTheFamilyAttachment attachment) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("searchValue", attachment.getInviteId());
        RoomApi.queryGuildInfo(params).subscribe(new ApiCallback<QueryGuildInviteEntity>() {

            @Override
            public void onFail(String errorCode, String message1) {

            }

            @Override
            public void onSuccess(QueryGuildInviteEntity data) {
                if (data != null) {
                    Integer status = data.getStatus();
                    // A missing status counts as 0, which keeps the comparison below from unboxing
                    // null.
                    if (status == null) {
                        status = 0;
                    }
                    if (status != attachment.getState()) {
                        attachment.setState(status);
                        message.setAttachment(attachment);
                        message.setStatus(MsgStatusEnum.success);
                        NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                        adapter.notifyItemChanged(layoutPosition);
                    }

                }
            }
        });
    }


    @Override
    public void inflateContentView() {
        ivGuildIcon = (ImageView) findViewById(R.id.ivGuildIcon);
        tvGuildName = (TextView) findViewById(R.id.tvGuildName);
        tvGuildId = (TextView) findViewById(R.id.tvGuildId);
        tvJoin = (TextView) findViewById(R.id.tvJoin);
        tvRefuse = (TextView) findViewById(R.id.tvRefuse);
        tvWaiting = (TextView) findViewById(R.id.tvWaiting);
        llBig = (LinearLayout) findViewById(R.id.llBig);
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_invite_into_the_family;
    }
}
