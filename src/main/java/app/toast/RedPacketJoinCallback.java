/*
 * Confirm-dialog callback for RedPacketToast: a result of 1 posts the toast's own entity as the
 * join-room event, and other results and failures are ignored.
 */
package app.toast;

import androidx.annotation.NonNull;

import callback.Callback;
import event.EventBus;

public class RedPacketJoinCallback implements Callback<Integer> {
    public final RedPacketToast toast;

    public RedPacketJoinCallback(RedPacketToast toast) {
        this.toast = toast;
    }

    @Override
    public void onSuccess(Integer data) {
        if (data == 1) {
            EventBus.post("RED_PACKAGE_CLICK_TO_JOIN_ROOM", toast.getEntity());
        }
    }

    @Override
    public void onFailure(@NonNull Throwable throwable) {
    }
}
