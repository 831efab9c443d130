package com.talvono.library.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ToastUtils;

import dialog.LoadingDialog;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseDialog<B extends ViewDataBinding> extends DialogFragment {
    protected B binding;
    private LoadingDialog loadingDialog;
    private final BehaviorSubject<Boolean> destroyed = BehaviorSubject.create();

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        destroyed.onNext(false);
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configureWindow();
        readArguments();
        initView();
        initViews();
        setupViews();
        initListener();
        initListeners();
        initData();
        onInitData();
        getData();
        loadData();
        onLoad();
        onAfterInit();
        onAfterSetup();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) setupWindow(window);
    }

    protected void setupWindow(@NonNull Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public B getBinding() {
        return binding;
    }

    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        return upstream -> upstream.takeUntil(destroyed.filter(isDestroyed -> isDestroyed));
    }

    public void configureWindow() {
    }

    public void readArguments() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void initData() {
    }

    public void onInitData() {
    }

    public void getData() {
    }

    public void loadData() {
    }

    public void onLoad() {
    }

    public void onAfterInit() {
    }

    public void onAfterSetup() {
    }

    public void clearViews() {
    }

    public void clearCache() {
    }

    public void clearViewCache() {
    }

    public void clearFindViewByIdCache() {
    }

    public void showLoading() {
        if (getContext() == null) return;
        if (loadingDialog == null) loadingDialog = new LoadingDialog(requireContext());
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    public void showToast(@Nullable String msg) {
        if (!TextUtils.isEmpty(msg)) ToastUtils.showShort(msg);
    }

    public void showToast(@StringRes int resId) {
        ToastUtils.showShort(resId);
    }

    @Override
    public void onDestroyView() {
        destroyed.onNext(true);
        hideLoading();
        super.onDestroyView();
    }
}
