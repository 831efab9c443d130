/*
 * Wraps a string whose toString encloses it in angle brackets, so "a" prints as <a>.
 */
package app.util

class AngleBracketed(val value: String) {
    override fun toString(): String {
        return "<$value>"
    }
}
