/*
 * Applies a lifecycle transformer to an HttpResult observable, using unchecked casts so
 * out-projected element types can be composed.
 */
package com.talvono.mine.page.fragment

import com.talvono.library.http.HttpResult
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

@Suppress("UNCHECKED_CAST")
fun <T> Observable<out HttpResult<out T>>.bindLifecycle(transformer: ObservableTransformer<out T, out T>): Observable<HttpResult<T>> =
    (this as Observable<HttpResult<T>>).compose(transformer as ObservableTransformer<HttpResult<T>, HttpResult<T>>)
