/*
 * Contract for sources that deliver values of T to lifecycle-bound callbacks.
 */
package app.livedata.event

import androidx.lifecycle.LifecycleOwner

interface LiveDataSource<T> {
    fun observe(owner: LifecycleOwner, observer: (t: T) -> Unit)
}
