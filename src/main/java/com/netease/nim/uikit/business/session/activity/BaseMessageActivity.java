// Stand-in for the NetEase UI kit: a chat screen with its layout, toolbar and chat fragment.
package com.netease.nim.uikit.business.session.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.session.SessionCustomization;

/**
 * Subclasses supply the layout id, toolbar setup and chat fragment; onCreate calls them in a fixed
 * order and passes the intent's extras down to the fragment as its arguments.
 */
public abstract class BaseMessageActivity extends AppCompatActivity {
    protected String sessionId;
    protected SessionCustomization customization;
    protected long tag;
    protected long userId;
    private Fragment chatFragment;

    protected abstract int getContentViewId();

    protected abstract void initToolBar();

    protected abstract Fragment fragment();

    /**
     * Used only when the intent carries no "customization" extra; this base version returns null,
     * so the fragment then gets null unless a subclass overrides it.
     */
    protected SessionCustomization defaultCustomization() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // Runs after setContentView so that an override can find toolbar views in the inflated
        // layout.
        initToolBar();
        Intent intent = getIntent();
        sessionId = intent.getStringExtra("account");
        tag = intent.getLongExtra("tag", 0L);
        customization = (SessionCustomization) intent.getSerializableExtra("customization");
        if (customization == null) {
            customization = defaultCustomization();
        }
        chatFragment = fragment();
        // Copies every intent extra, so the fragment also receives keys such as "account" and
        // "anchor"; an intent without extras gets an empty bundle so that the put below cannot hit
        // null.
        Bundle arguments = intent.getExtras() == null ? new Bundle() : new Bundle(intent.getExtras());
        // Written back so that a customization chosen by defaultCustomization reaches the fragment
        // even though the intent never carried one.
        arguments.putSerializable("customization", customization);
        chatFragment.setArguments(arguments);
        // commitNow attaches the fragment before onCreate returns, so chatFragment is in place by
        // the time results or back presses are forwarded to it.
        getSupportFragmentManager().beginTransaction().replace(R.id.message_fragment_container, chatFragment).commitNow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the chat fragment, whose input panel routes it to an action by
        // request code.
        chatFragment.onActivityResult(requestCode, resultCode, data);
    }

    public boolean isDestroyedCompatible() {
        return isDestroyed();
    }
}
