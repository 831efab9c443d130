package app.call

import java.util.Timer
import java.util.TimerTask

/**
 * 通用定时任务执行器
 * 采用 JDK 的 Timer 实现，保证每隔固定时间执行一次任务，且定时器为同一个对象
 */
class PeriodicTask(
    private val task: () -> Unit,    // 要执行的任务
    private val periodMillis: Long   // 定时任务的间隔（毫秒）
) {

    private var timer: Timer? = null

    /**
     * 启动定时任务
     * 确保定时器只创建一次
     */
    fun start() {
        if (timer == null) { // 防止重复启动
            timer = Timer() // 创建定时器对象
            // Fixed-rate runs catch up after delays and run on the Timer's own background thread.
            timer?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    task() // 定时执行任务
                }
            }, 0, periodMillis) // 第一次启动不延迟，立即执行
        }
    }

    /**
     * 停止定时任务
     */
    fun stop() {
        // A cancelled Timer cannot be rescheduled, so clearing it lets start() create a new one.
        timer?.cancel() // 取消定时器
        timer = null   // 释放引用
    }
}
