/*
 * Lists customer-service questions as numbered, underlined rows. Tapping a row posts that
 * question's reply text on the event bus under "EVENT_QUESTION_ANSWER", and subscribers to that
 * key pick it up.
 */
package com.netease.nim.uikit.business.session.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.attachment.CustomerServiceQuestionEntity;

import event.EventBus;

public class QuestionListAdapter extends BaseQuickAdapter<CustomerServiceQuestionEntity, BaseViewHolder> {
    public QuestionListAdapter() {
        super(R.layout.item_kefu_question);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, CustomerServiceQuestionEntity customerServiceQuestionEntity) {
        TextView tvQuestion = baseViewHolder.findView(R.id.tvQuestion);
        // setFlags replaces every paint flag, anti-aliasing included, which is why anti-aliasing
        // is turned back on in the next line.
        tvQuestion.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvQuestion.getPaint().setAntiAlias(true);
        // The number comes from indexOf plus one, so the third entry reads "3." followed by its
        // name; entries that are equal share the number of the first match.
        tvQuestion.setText((getData().indexOf(customerServiceQuestionEntity)+1)+"."+customerServiceQuestionEntity.getProblemName());
        // A recycled row gets a new listener on each bind, so it always posts the reply of the
        // entry it now shows.
        tvQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.post("EVENT_QUESTION_ANSWER",customerServiceQuestionEntity.getProblemReply());
            }
        });
    }
}
