/*
 * Keeps one process-wide Timer and TimerTask with a running flag and an interval; the calls shown
 * only report that flag or tear both down.
 */
package app.call

import java.util.Timer
import java.util.TimerTask

object CallTimerManager {
    private var timer: Timer? = null              // 定时器
    private var timerTask: TimerTask? = null      // 定时任务

    private var running = false                   // 定时器运行状态标志

    private var intervalMillis = 5000L  // 定时器执行的时间间隔，5秒

    fun isRunning(): Boolean = running

    /**
     * 停止定时任务
     */
    fun stop() {
        try {
            // When no task is held, nothing is cancelled and running keeps its value.
            timerTask?.let { task ->
                task.cancel()
                timer?.cancel()
                timer = null
                timerTask = null
                running = false
            }
        } catch (e: Exception) {
            // 忽略异常
        }
    }
}
