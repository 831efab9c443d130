/*
 * Shows a customer service help message: its help text, followed by a list of suggested questions
 * decoded from a JSON string in the attachment. The list is omitted when the attachment is flagged
 * as an answer.
 */
package com.talvono.voice.hibo.session.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvono.voice.hibo.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.business.attachment.CustomerServiceQuestionEntity;
import com.netease.nim.uikit.business.attachment.FkServiceHelpAttachment;
import com.netease.nim.uikit.business.session.adapter.QuestionListAdapter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import java.util.ArrayList;
import java.util.List;

public class MsgViewHolderKefuHelp extends MsgViewHolderBase {

    private TextView msgTvKefuHelp;
    private RecyclerView rvQuestions;

    public MsgViewHolderKefuHelp(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        FkServiceHelpAttachment attachment = (FkServiceHelpAttachment) message.getAttachment();
        String helpContent = attachment.getHelpContent();
        msgTvKefuHelp.setText(helpContent);
        // Answer messages show only the text, with the question list hidden.
        if (attachment.isAsAnwer()) {
            rvQuestions.setVisibility(View.GONE);
        } else {
            rvQuestions.setVisibility(View.VISIBLE);
            // A fresh layout manager and QuestionListAdapter are built on every bind, so no list
            // state carries over from the message this holder showed before.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            rvQuestions.setLayoutManager(layoutManager);
            // This local variable shadows the base class's adapter field, which other holders use
            // to refresh their own row.
            QuestionListAdapter adapter = new QuestionListAdapter();
            rvQuestions.setAdapter(adapter);
            String questionListStr = attachment.getQuestionListStr();
            // Gson builds an ArrayList for a List type token, which lets the assignment succeed. A
            // null or empty string yields null.
            ArrayList<CustomerServiceQuestionEntity> questionEntities = new Gson().fromJson(questionListStr, new TypeToken<List<CustomerServiceQuestionEntity>>() {
            }.getType());
            adapter.setList(questionEntities);
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void inflateContentView() {
        msgTvKefuHelp = (TextView) findViewById(R.id.msgTvKefuHelp);
        rvQuestions = (RecyclerView) findViewById(R.id.rvQuestions);

    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_service_kf_help;
    }
}
