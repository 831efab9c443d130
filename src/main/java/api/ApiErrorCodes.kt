/*
 * Exposes the diamond-shortage error code to Java under two names.
 */
package api

object ApiErrorCodes {
    @JvmField
    val INSUFFICIENT_BALANCE = ErrorCode.DIAMOND_NOT_ENOUGH.code

    @JvmField
    val NEED_RECHARGE = ErrorCode.DIAMOND_NOT_ENOUGH.code
}
