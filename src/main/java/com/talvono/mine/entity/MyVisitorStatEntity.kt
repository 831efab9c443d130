/*
 * Today's and total visitor counts as mutable Ints, both starting at 0.
 */
package com.talvono.mine.entity

class MyVisitorStatEntity {
    var todayNum: Int = 0
    var totalNum: Int = 0
}
