// Stand-in for the NetEase UI kit: the team chat screen (team account, guild account and member count from the intent).
package com.netease.nim.uikit.business.session.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.fragment.MessageTeamFragment;

/**
 * Reads the guild id and member count from the intent, then builds the team chat through the base
 * class with a MessageTeamFragment.
 */
public abstract class TeamMessageActivity extends BaseMessageActivity {
    protected MessageTeamFragment messageFragment;
    protected String guildId;
    protected int chatGroupMember;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate because the base onCreate calls initToolBar and fragment(),
        // which may rely on these fields being set; chatGroupMember defaults to 0 when the extra
        // is missing.
        guildId = getIntent().getStringExtra("guildId");
        chatGroupMember = getIntent().getIntExtra("chatGroupMember", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected SessionCustomization defaultCustomization() {
        return NimUIKit.getCommonTeamSessionCustomization();
    }

    @Override
    protected Fragment fragment() {
        return messageFragment = new MessageTeamFragment();
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the fragment did not consume the press.
        if (messageFragment == null || !messageFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
