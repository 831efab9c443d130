// Stand-in for the NetEase UI kit: row of a text message (and of any type without its own row).
package com.netease.nim.uikit.business.session.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderText extends MsgViewHolderBase {
    protected TextView textView;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * 0 here because the view is built in code; the UI kit inflates a text layout.
     */
    @Override
    public int getContentResId() {
        return 0;
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        int padding = (int) (10 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        return textView;
    }

    @Override
    public void inflateContentView() {
        textView = (TextView) view;
    }

    @Override
    public void bindContentView() {
        MoonUtil.identifyFaceExpression(context, textView, message.getContent() == null ? "" : message.getContent(), 0);
    }
}
