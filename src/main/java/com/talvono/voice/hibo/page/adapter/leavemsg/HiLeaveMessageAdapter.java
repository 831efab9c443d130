/*
 * Fills one row of a paged message list from a user message entity: content, like count, nickname
 * and a creation-time label. Each field falls back to empty text when its value is null, so a
 * reused row never shows a previous item's data.
 */
package com.talvono.voice.hibo.page.adapter.leavemsg;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.entity.UserMessageEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.billing.DateUtils;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class HiLeaveMessageAdapter extends BaseQuickAdapter<UserMessageEntity, BaseViewHolder> implements LoadMoreModule {

    public HiLeaveMessageAdapter() {
        super(R.layout.item_hi_leave_message);
    }

    @Override
    public void convert(BaseViewHolder holder, UserMessageEntity item) {
        TextView tvContent = holder.getView(R.id.tvContent);
        TextView tvNumberLikes = holder.getView(R.id.tvNumberLikes);
        TextView tvName = holder.getView(R.id.tvName);

        TextView tvTime = holder.getView(R.id.tvTime);

        String content = "";
        if (item.getContent()!=null){
            content = item.getContent();
        }
        tvContent.setText(content);
        // The like count is turned into text by string concatenation, and a null count clears the
        // view rather than showing "null".
        if (item.getLikeNum()!=null){
            tvNumberLikes.setText(item.getLikeNum() + "");
        } else {
            tvNumberLikes.setText("");
        }
        String name = "";
        if (item.getNickname()!=null){
            name = item.getNickname();
        }
        tvName.setText(name);
        if (item.getCreateTime()!=null){
            long mTime = item.getCreateTime();
            // Minutes elapsed since the message was created
            long minutesAgo = (System.currentTimeMillis() - mTime) / 1000 / 60;
            // Messages older than an hour show the creation date formatted as "MM-dd HH:mm" inside
            // the hour-ago string. For example, 90 minutes ago gives that date rather than a
            // minute count.
            if (minutesAgo > 60 ){
                String startTimeStr = DateUtils.formatMillis(mTime, "MM-dd HH:mm");
                tvTime.setText(StringUtils.getString(R.string.leave_msg_hour_ago,startTimeStr+""));
            }else {
                // Integer division truncates, so anything under a minute, such as 59 seconds,
                // gives 0, and a creation time in the future gives a negative value. Both are
                // raised to 1 minute.
                if (minutesAgo<1){
                    minutesAgo = 1;
                }
                tvTime.setText(StringUtils.getString(R.string.leave_msg_minutes_ago,minutesAgo+""));
            }
        } else {
            tvTime.setText("");
        }
    }
}
