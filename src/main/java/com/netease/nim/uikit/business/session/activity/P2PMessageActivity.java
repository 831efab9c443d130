// Stand-in for the NetEase UI kit: the one-to-one chat screen.
package com.netease.nim.uikit.business.session.activity;

import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;

/**
 * Supplies the shared one-to-one customization and a MessageFragment, and routes back presses to
 * that fragment first.
 */
public abstract class P2PMessageActivity extends BaseMessageActivity {
    protected MessageFragment messageFragment;

    @Override
    protected SessionCustomization defaultCustomization() {
        return NimUIKit.getCommonP2PSessionCustomization();
    }

    @Override
    protected Fragment fragment() {
        // Keeps a typed reference so that onBackPressed can ask the fragment whether it handled
        // the press.
        return messageFragment = new MessageFragment();
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the fragment reports that it did not use the press; for
        // MessageFragment that means the input box had no focus.
        if (messageFragment == null || !messageFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
