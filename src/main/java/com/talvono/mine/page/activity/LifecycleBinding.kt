/*
 * Adds bind, a shorthand that applies the transformer through compose.
 */
package com.talvono.mine.page.activity

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

fun <T> Observable<T>.bind(transformer: ObservableTransformer<T, T>): Observable<T> = compose(transformer)
