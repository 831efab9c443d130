/*
 * Mutable holder pairing an integer type, default zero, with an untyped payload.
 */
package com.talvono.library.entity

class GeneralScreenEntity(var type: Int? = 0, var entity: Any? = null)
