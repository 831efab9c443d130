/*
 * Lets the user edit a room notification text. start() passes the current text in the KEY_TEXT
 * extra, and initData() copies it into the edit box and wires the back and save buttons. Saving
 * posts the edited text on the EventBus under the room-notification key and closes the screen. An
 * unchanged text is refused with a toast instead.
 */
package com.talvono.voice.hibo.page.activity.room;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talvono.common.base.BaseActivity;
import com.talvono.voice.hibo.R;
import com.talvono.voice.hibo.databinding.ActivityHiRoomNotificationBinding;

import event.EventBus;

public class HiRoomNotificationActivity extends BaseActivity<ActivityHiRoomNotificationBinding> {
    public String originalText = "";

    public static void start(Context context, String notification) {
        Intent intent = new Intent(context, HiRoomNotificationActivity.class);
        intent.putExtra("KEY_TEXT", notification);
        context.startActivity(intent);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hi_room_notification;
    }

    @Override
    public void initData() {
        // This stays null when the extra is missing, and text.equals(null) is false, so in that
        // case any text, even an empty one, counts as changed.
        originalText = getIntent().getStringExtra("KEY_TEXT");
        binding.contentEditText.setText(originalText);
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.saveButton.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Back closes the screen without posting anything, so any edits are dropped.
     */
    private void onBackClick(View sender) {
        finish();
    }

    private void onConfirmClick(View sender) {
        String text = binding.contentEditText.getText().toString();
        if (text.equals(originalText)) {
            showToast(getString(R.string.old_and_new_content_should_not_be_the_same));
        } else {
            // Listeners on this key receive the new text; the activity itself sets no result.
            EventBus.post("VPT_EVENT_USER_INFO_ALTER_ROOM_N0TIFICATION", text);
            finish();
        }
    }
}
