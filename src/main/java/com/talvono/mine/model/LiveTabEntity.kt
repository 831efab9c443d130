/*
 * Adapts a name to the tab layout's CustomTabEntity: the name becomes the tab title and both icon
 * ids are 0.
 */
package com.talvono.mine.model

import com.flyco.tablayout.listener.CustomTabEntity

data class LiveTabEntity(val name: String?) : CustomTabEntity {
    override fun getTabTitle(): String? = name

    override fun getTabSelectedIcon(): Int = 0

    override fun getTabUnselectedIcon(): Int = 0
}
