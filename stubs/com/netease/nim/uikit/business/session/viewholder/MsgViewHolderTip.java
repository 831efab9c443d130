// Stand-in for the NetEase UI kit: row of a tip message, centred and grey.
package com.netease.nim.uikit.business.session.viewholder;

import android.view.Gravity;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderTip extends MsgViewHolderText {
    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected boolean showAvatar() {
        return false;
    }

    @Override
    public void inflateContentView() {
        super.inflateContentView();
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xff999999);
    }
}
