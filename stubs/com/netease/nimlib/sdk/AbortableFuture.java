package com.netease.nimlib.sdk;

// Stand-in for the NetEase IM SDK: pending result that can be abandoned.
public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
