/*
 * Shorthand factory that wraps any value in a new, unhandled Event2.
 */
package app.livedata.event

fun <T> of(any: T): Event2<T> = Event2(any)
