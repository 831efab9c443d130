/*
 * Checks the start-up work for a logged-in user: the main screen reports the device to
 * uploadAppInfo and enqueues a MyWorker. The test looks the job up through WorkManager by tag and
 * then runs the worker's doWork once, directly. Worker parameters are assembled by hand with an
 * executor that runs tasks on the calling thread, so doWork completes inside the test.
 */
package com.talvono.voice.hibo.page.activity

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import backend.BackendServer
import com.talvono.voice.hibo.service.MyWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.AppDriver
import java.util.concurrent.Executor

/** The start-up upkeep of a logged-in user: the device report and the background worker. */
@RunWith(RobolectricTestRunner::class)
class UpkeepTest {

    private val backend = BackendServer()

    @Before
    fun setUp() {
        backend.start()
        AppDriver.saveLogin()
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    @Test
    fun theMainScreenReportsTheDeviceAndSchedulesTheUpkeepWorker() {
        backend.on("uploadAppInfo", null)
        AppDriver.startMain()
        assertTrue(AppDriver.idleUntil { backend.lastBody("uploadAppInfo") != null })
        // The device report must name the OS type as "AOS".
        assertTrue(backend.lastBody("uploadAppInfo")!!.contains("\"osType\":\"AOS\""))

        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        var scheduled: WorkInfo? = null
        // WorkManager tags each request with its worker's class name, so this tag finds the job
        // MyWorker was enqueued with.
        assertTrue(AppDriver.idleUntil { scheduled = work.getWorkInfosByTag(MyWorker::class.java.name).get().firstOrNull(); scheduled != null })
        assertEquals(WorkInfo.State.ENQUEUED, scheduled!!.state)

        // This executor runs each task right away on the calling thread.
        val direct = Executor { it.run() }
        // The parameters reuse the scheduled job's id and tags, with empty input and attempt count
        // 0. The last two lambdas are the progress and foreground updaters, and each returns a new
        // future that is never set.
        val params = WorkerParameters(scheduled!!.id, Data.EMPTY, scheduled!!.tags, WorkerParameters.RuntimeExtras(), 0, direct,
            WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() })
        // doWork is called directly, bypassing WorkManager's scheduling, and must return success.
        assertEquals(ListenableWorker.Result.success(), MyWorker(RuntimeEnvironment.getApplication(), params).doWork())
    }
}
