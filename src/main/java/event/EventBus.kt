/*
 * A keyed event bus on LiveData: each key gets one channel, created on first use and kept in the
 * map from then on. post raises the channel's version counter, then sets the value directly on the
 * main thread or through postValue from other threads. observe records the version when it
 * subscribes and forwards only values posted after that, so a new observer does not get the last
 * value that LiveData would replay.
 */
package event

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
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
        // A destroyed owner would never send ON_DESTROY, so its observer could never be removed;
        // such an owner gets nothing.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        val delivery = Observer<Any?> { value ->
            @Suppress("UNCHECKED_CAST")
            if (channel.version > since) observer.onChanged(value as T)
        }
        // observeForever delivers whatever the owner's state, including while it is paused;
        // removal waits for ON_DESTROY below.
        channel.observeForever(delivery)
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event != Lifecycle.Event.ON_DESTROY) return
                channel.removeObserver(delivery)
                source.lifecycle.removeObserver(this)
            }
        })
    }
}
