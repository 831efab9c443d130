/*
 * Wraps a response's code, message and payload; only code "200" counts as success, so null fails.
 */
package com.talvono.library.http

class HttpResult<out T>(val code: String?, val msg: String?, val data: T?) {

    fun isSuccess(): Boolean = code == SUCCESS_CODE

    companion object {
        const val SUCCESS_CODE = "200"
    }
}
