/*
 * Wraps a private MutableLiveData so callers observe it through a plain lambda and read or write a
 * value of T. With sticky set, writes also go to a mirrored field and are posted asynchronously,
 * so getValue sees them at once. Otherwise writes set the LiveData directly and getValue reads it
 * back.
 */
package app.livedata.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class StickyLiveData<T>(private var value: T, private val sticky: Boolean) : LiveDataSource<T> {
    /**
     * Hide the live data
     */
    private val liveData = MutableLiveData(value)
    override fun observe(owner: LifecycleOwner, observer: (t: T) -> Unit) {
        observeSafely(
            liveData,
            owner,
            Observer {
                observer.invoke(it)
            }
        )
    }

    fun getValue(): T {
        return if (sticky) {
            value
        } else {
            liveData.value!!
        }
    }

    private fun <T> observeSafely(data: LiveData<T>, owner: LifecycleOwner, observer: Observer<T>) {
        data.removeObserver(observer)
        data.observe(owner, observer)
    }

    fun setValue(newValue: T) {
        if (sticky) {
            value = newValue
            liveData.postValue(newValue)
        } else {
            // Direct assignment to LiveData must happen on the main thread.
            liveData.value = newValue
        }
    }
}
