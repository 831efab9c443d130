// Stand-in for the NetEase IM SDK: the observers of one kind, told on the main thread.
package com.netease.nimlib;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

public class Observers<T> {
    private final List<Observer<T>> list = new ArrayList<>();

    public synchronized void register(Observer<T> observer, boolean register) {
        if (observer == null) {
            return;
        }
        list.remove(observer);
        if (register) {
            list.add(observer);
        }
    }

    public void notify(T event) {
        List<Observer<T>> targets;
        synchronized (this) {
            targets = new ArrayList<>(list);
        }
        if (targets.isEmpty()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Observer<T> observer : targets) {
                observer.onEvent(event);
            }
        });
    }
}
