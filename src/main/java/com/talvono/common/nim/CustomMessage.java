/*
 * Declares an empty type with no fields or methods of its own.
 */
package com.talvono.common.nim;

public class CustomMessage {
}
