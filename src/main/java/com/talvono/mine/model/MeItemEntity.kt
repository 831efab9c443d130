/*
 * A menu item with type, name and ids; isRed sits outside the constructor, so equals and hashCode
 * ignore it.
 */
package com.talvono.mine.model

data class MeItemEntity(val type: Int, val name: String?, val ids: Int) {
    var isRed: Boolean = false
}
