package com.talvono.library.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ToastUtils;

import dialog.LoadingDialog;

public abstract class BaseFragment<B extends ViewDataBinding> extends RxFragment {
    protected B binding;
    private LoadingDialog loadingDialog;
    private boolean lazyLoaded;

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lazyLoaded = false;
        initParams(getArguments());
        initView(view);
        initViews(view);
        initData(savedInstanceState);
        initData();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
            lazyLoad();
        }
    }

    public boolean isPageHidden() {
        return isHidden();
    }

    public B getBinding() {
        return binding;
    }

    public void initParams(@Nullable Bundle savedInstanceState) {
    }

    public void initView(@NonNull View view) {
    }

    public void initViews(@NonNull View view) {
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void onLazyLoad() {
    }

    public void lazyLoad() {
    }

    public void onRefresh() {
    }

    public void clearViews() {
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

    public boolean isSimpleLogin() {
        return app.config.LoginManager2.getInstance().isSimpleLogin();
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        super.onDestroyView();
    }
}
