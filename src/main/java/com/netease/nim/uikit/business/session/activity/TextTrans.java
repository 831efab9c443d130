/*
 * Shows a translation of a chat message's text in an overlay that fills the activity's content
 * area. The constructor reuses an overlay already in the activity or inflates and attaches one,
 * and it wires both the cancel button and the overlay background to hide(). translateText uses a
 * translation cached in the message's local extension when there is one; otherwise it asks
 * TranslationHelper, caches the result on the message and saves it through the message service. A
 * fresh token in pendingTranslation marks the current request, and hide() clears it, so callbacks
 * from a dismissed or replaced request leave the views alone.
 */
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

import helper.TranslationHelper;
import callback.Callback;

public class TextTrans {

    private static final String TAG = "TextTrans";
    private static final String TRANSLATION = "translation";

    private AbortableFuture<String> callFuture;
    /**
     * Identity token of the latest translateText call; callbacks compare their own token against
     * it by reference and do nothing when it differs or is null.
     */
    private Object pendingTranslation;
    private final Activity baseActivity;
    private View textLayout;
    private TextView transText;
    private View cancelBtn;
    private ProgressBar refreshingIndicator;
    private View failIcon;

    public TextTrans(Activity activity) {
        baseActivity = activity;

        findViews();
        setListener();
    }

    private void findViews() {
        // Looking up the id first means a second instance in the same activity shares one overlay
        // instead of stacking another on top.
        View view = baseActivity.findViewById(R.id.text_trans_layout);
        if (view == null) {
            view = LayoutInflater.from(baseActivity).inflate(R.layout.nim_text_trans_layout, null);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            baseActivity.addContentView(view, layoutParams);
        }
        textLayout = view;
        transText = (TextView) textLayout.findViewById(R.id.text_trans_text);
        cancelBtn = textLayout.findViewById(R.id.cancel_btn);
        refreshingIndicator = (ProgressBar) textLayout.findViewById(R.id.refreshing_indicator);
        failIcon = textLayout.findViewById(R.id.trans_fail_icon);
    }

    private void hideKeyBoard() {
        InputMethodManager mInputKeyBoard = (InputMethodManager) baseActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to pass, so the keyboard is left as is.
        if (baseActivity.getCurrentFocus() != null) {
            mInputKeyBoard.hideSoftInputFromWindow(baseActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Puts the overlay into its loading state: any earlier failure icon is cleared and the spinner
     * and cancel button return.
     */
    private void refreshStartUI() {
        failIcon.setVisibility(View.GONE);
        cancelBtn.setVisibility(View.VISIBLE);
        refreshingIndicator.setVisibility(View.VISIBLE);
    }

    private void setListener() {
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        textLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /**
     * Ends the loading state for both success and failure; after this the overlay is dismissed
     * only by tapping its background.
     */
    private void updateUI() {
        refreshingIndicator.setVisibility(View.GONE);
        cancelBtn.setVisibility(View.GONE);
    }

    public void hide() {
        if (callFuture != null) {
            callFuture.abort();
        }
        // Clearing the token makes any pending callback return early, even though the helper's
        // request still runs.
        pendingTranslation = null;
        // Resets the scroll so the next translation starts at the top instead of at the offset
        // left by this one.
        transText.scrollTo(0, 0);
        textLayout.setVisibility(View.GONE);
    }

    public boolean isShow() {
        return textLayout.getVisibility() == View.VISIBLE;
    }

    public void show() {
        hideKeyBoard();
        // Writes the placeholder text, so callers must set the real text after show(), never
        // before.
        textLayout.setVisibility(View.VISIBLE);
        transText.setText(R.string.converting);
    }


    public void translateText(final IMMessage imMessage) {
        refreshStartUI();
        final Object request = new Object();
        pendingTranslation = request;
        // A missing extension map, a missing key or an empty string all lead to a new request.
        Map<String, Object> localExtension = imMessage.getLocalExtension();
        Object trans = localExtension == null ? null : localExtension.get(TRANSLATION);
        // The cast throws ClassCastException if the stored value is not a String.
        String translation = trans == null ? null : (String) trans;
        if (TextUtils.isEmpty(translation)) {
            TranslationHelper.getInstance().translate(imMessage.getContent(), new Callback<String>() {
                @Override
                public void onFailure(@NonNull Throwable t) {
                    if (request != pendingTranslation) {
                        return;
                    }
                    transText.setText(R.string.trans_text_failed);
                    failIcon.setVisibility(View.VISIBLE);
                    updateUI();
                }

                @Override
                public void onSuccess(String text) {
                    // The new map holds only the translation key and replaces the message's
                    // extension map as a whole.
                    Map<String, Object> localExtension = new HashMap<>(1);
                    localExtension.put(TRANSLATION, text);
                    imMessage.setLocalExtension(localExtension);
                    // The cache write and save happen before the token check, so a translation
                    // that arrives after hide() is still kept for the next call.
                    NIMClient.getService(MsgService.class).updateIMMessage(imMessage);
                    if (request != pendingTranslation) {
                        return;
                    }
                    transText.setText(text);
                    updateUI();
                }
            });
            // Placed after the request starts; the placeholder then stays visible until a callback
            // replaces it.
            show();
        } else {
            // show() must run before setText, or the cached translation would be overwritten by
            // the placeholder.
            show();
            transText.setText(translation);
            updateUI();
        }
    }
}
