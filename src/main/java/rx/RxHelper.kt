/*
 * A transformer that subscribes on the IO scheduler and delivers results on the Android main
 * thread; handleResult returns the same transformer under another name.
 */
package rx

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxHelper {

    @JvmStatic
    fun <T> handleResult(): ObservableTransformer<T, T> = applySchedulers()

    @JvmStatic
    fun <T> applySchedulers(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
