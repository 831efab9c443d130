package event

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

object EventBus {
    private class Channel : MutableLiveData<Any?>() {
        var version = 0
    }

    private val channels = HashMap<String, Channel>()

    @Synchronized
    private fun channel(key: String): Channel = channels.getOrPut(key) { Channel() }

    @JvmStatic
    fun post(key: String, value: Any?) {
        val channel = channel(key)
        channel.version++
        if (Looper.myLooper() == Looper.getMainLooper()) channel.value = value else channel.postValue(value)
    }

    @JvmStatic
    fun <T> observe(key: String, type: Class<out T>, owner: LifecycleOwner, observer: Observer<T>) {
        val channel = channel(key)
        val since = channel.version
        channel.observe(owner) { value ->
            @Suppress("UNCHECKED_CAST")
            if (channel.version > since) observer.onChanged(value as T)
        }
    }
}
