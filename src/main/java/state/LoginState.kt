/*
 * Process-wide pending flag that starts false, exposed to Java as a plain static field.
 */
package state

object LoginState {
    @JvmField
    var pending = false
}
