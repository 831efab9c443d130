package com.talvono.library.base;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBottomDialog<B extends ViewDataBinding> extends BaseDialog<B> {
    @Override
    protected void setupWindow(@NonNull Window window) {
        super.setupWindow(window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }
}
