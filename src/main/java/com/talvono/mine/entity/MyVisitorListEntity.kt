/*
 * One visitor row with mutable properties; userId and gender start at 0, the rest at null.
 */
package com.talvono.mine.entity

class MyVisitorListEntity {
    var userId: Long = 0
    var nickname: String? = null
    var icon: String? = null
    var gender: Int = 0
    var visitTime: Long? = null
}
