// Stand-in for the NetEase UI kit: base fragment of the chat screens.
package com.netease.nim.uikit.common.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import com.talvono.library.base.RxFragment;

import dialog.LoadingDialog;

/**
 * Base fragment that adds a loading dialog and a toast helper. Each helper first checks
 * `getContext()`, so calls made while the fragment is detached do nothing.
 */
public abstract class TFragment extends RxFragment {
    private LoadingDialog loadingDialog;

    protected void showLoading() {
        if (getContext() == null) {
            return;
        }
        // The dialog is created on first use and then reused; `hideLoading` only dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void showToast(String text) {
        // Null or empty text is skipped instead of showing an empty toast.
        if (getContext() != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
