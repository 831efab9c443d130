/*
 * A WorkManager worker whose every run writes one fixed marker line to the log through LogUtils
 * and then finishes.
 */
package com.talvono.voice.hibo.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.blankj.utilcode.util.LogUtils;

public class MyWorker extends Worker {
    public MyWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public final void logWorkerStart() {
        LogUtils.i("========Worker========");
    }

    @NonNull
    @Override
    public Result doWork() {
        logWorkerStart();
        // Success is returned unconditionally, so WorkManager neither retries this work nor marks
        // it failed.
        return Result.success();
    }
}
