/*
 * Lets a caller read an integer status from an implementing object.
 */
package agent

interface AcceptResultAgent {
    fun getStatus(): Int
}
