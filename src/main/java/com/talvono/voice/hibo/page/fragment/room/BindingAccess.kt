/*
 * Adds an unchecked generic getBinding to BaseFragment, cast to the caller's type.
 */
package com.talvono.voice.hibo.page.fragment.room

import com.talvono.library.base.BaseFragment

@Suppress("UNCHECKED_CAST")
fun <T> BaseFragment<*>.getBinding(): T = getBinding() as T
