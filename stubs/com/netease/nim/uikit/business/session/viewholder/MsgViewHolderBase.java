// Stand-in for the NetEase UI kit: base of a message row (avatar beside the content the subclass lays out and binds).
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public abstract class MsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected View view;
    protected IMMessage message;
    protected int layoutPosition;
    private LinearLayout frame;
    private ImageView avatar;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    public abstract int getContentResId();

    public abstract void inflateContentView();

    public abstract void bindContentView();

    protected View createContentView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getContentResId(), parent, false);
    }

    protected boolean showAvatar() {
        return true;
    }

    /**
     * Only an avatar is laid out beside the content here; the UI kit's row also shows the time,
     * nickname, send status and read receipts.
     */
    public View create(ViewGroup parent) {
        context = parent.getContext();
        view = createContentView(parent);
        inflateContentView();
        if (!showAvatar()) {
            return view;
        }
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        frame = new LinearLayout(context);
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        avatar = new ImageView(context);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frame.addView(avatar, new LinearLayout.LayoutParams(size, size));
        frame.addView(view);
        // Only clicks reach the session listener here; the UI kit also forwards long clicks to
        // onAvatarLongClicked.
        avatar.setOnClickListener(v -> {
            SessionEventListener listener = NimUIKitImpl.getSessionListener();
            if (listener != null) {
                listener.onAvatarClicked(context, message);
            }
        });
        return frame;
    }

    public void bind(IMMessage message, int position) {
        this.message = message;
        this.layoutPosition = position;
        if (frame != null) {
            frame.setLayoutDirection(isReceivedMessage() ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
            NimUserInfo user = NimUserInfoCache.getInstance().getUserInfo(message.getFromAccount());
            Glide.with(avatar).load(user == null ? null : user.getAvatar()).into(avatar);
        }
        bindContentView();
    }

    protected View findViewById(int id) {
        return view.findViewById(id);
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }
}
