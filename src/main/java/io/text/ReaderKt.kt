package io.text

import java.io.Reader
import java.io.StringWriter
import java.io.Writer

/**
 * Copies all characters from the input reader to the given [out] writer and returns
 * the number of characters copied.
 *
 * The [in][this] reader is not closed.
 */
fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    // Counts only characters actually written, so a zero-length read adds nothing.
    var charsCopied: Long = 0
    val buffer = CharArray(bufferSize)
    var chars = read(buffer)
    // A negative count marks end of stream; a read of 0 writes nothing and reads again.
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars
        chars = read(buffer)
    }
    return charsCopied
}

/**
 * Reads the entire content of this reader as a text. The reader is not closed.
 */
fun Reader.readText(): String {
    val buffer = StringWriter()
    copyTo(buffer)
    return buffer.toString()
}
