package com.talvono.common.base;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import dialog.LoadingDialog;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    protected B binding;
    protected B viewBinding;
    private LoadingDialog loadingDialog;
    private final BehaviorSubject<Boolean> destroyed = BehaviorSubject.create();

    public abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        viewBinding = binding;
        initParams(savedInstanceState);
        initView();
        initData(savedInstanceState);
        initData();
        loadPage();
    }

    public B getBinding() {
        return binding;
    }

    public B getMViewBinding() {
        return binding;
    }

    public <T> ObservableTransformer<T, T> compose() {
        return bindToLifecycle();
    }

    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(this);
    }

    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        return upstream -> upstream.takeUntil(destroyed);
    }

    public <T> ObservableTransformer<T, T> getLifecycleProvider() {
        return bindToLifecycle();
    }

    public void initParams(@Nullable Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void loadPage() {
        onReload();
    }

    public void onReload() {
    }

    public void showLoading() {
        if (isFinishing()) return;
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    public void cleanUp() {
        hideLoading();
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void setPageState(boolean loading) {
        if (loading) showLoading();
        else hideLoading();
    }

    public void showToast(@Nullable String msg) {
        if (!TextUtils.isEmpty(msg)) ToastUtils.showShort(msg);
    }

    public void showToast(@StringRes int resId) {
        ToastUtils.showShort(resId);
    }

    public void setStatusBarLight(boolean light) {
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(light);
    }

    public void setInputModeAdjustResize(boolean adjustResize) {
        getWindow().setSoftInputMode(adjustResize ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public void setSwipeBackEnable(boolean enable) {
    }

    public void setStatusBarVisible(boolean visible) {
        if (visible) getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void setTransparentStatusBar(boolean transparent) {
        if (transparent) getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public void setNavigationVisible(boolean visible) {
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        if (visible) controller.show(WindowInsetsCompat.Type.navigationBars());
        else controller.hide(WindowInsetsCompat.Type.navigationBars());
    }

    public void setShowTitleBar(boolean show) {
        ActionBar bar = getSupportActionBar();
        if (bar == null) return;
        if (show) bar.show();
        else bar.hide();
    }

    public void hideSoftInput(boolean hide) {
        getWindow().setSoftInputMode(hide ? WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                : WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
    }

    @Override
    protected void onDestroy() {
        destroyed.onNext(true);
        hideLoading();
        super.onDestroy();
    }
}
