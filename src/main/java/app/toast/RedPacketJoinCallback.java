package app.toast;

import androidx.annotation.NonNull;

import app.callback.Callback;
import app.event.EventDispatcher;

public class RedPacketJoinCallback implements Callback<Integer> {
    public final RedPacketToast toast;

    public RedPacketJoinCallback(RedPacketToast toast) {
        this.toast = toast;
    }

    @Override
    public void onSuccess(Integer data) {
        if (data == 1) {
            EventDispatcher.post("RED_PACKAGE_CLICK_TO_JOIN_ROOM", toast.getEntity());
        }
    }

    @Override
    public void onFailure(@NonNull Throwable throwable) {
    }
}
