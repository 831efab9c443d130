/*
 * Wraps a value that contentIfNotHandled hands out once; later reads return null while handled
 * stays true.
 */
package app.livedata.event

class Event2<out T>(private val content: T) {
    var handled = false

    /**
     * 保证Event2只被使用一次
     */
    val contentIfNotHandled: T?
        get() {
            if (handled) {
                return null
            }
            handled = true
            return content
        }
}
