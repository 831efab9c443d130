package com.talvono.library.base;

import androidx.databinding.ViewDataBinding;

public abstract class LazyFragment<B extends ViewDataBinding> extends BaseFragment<B> {
}
