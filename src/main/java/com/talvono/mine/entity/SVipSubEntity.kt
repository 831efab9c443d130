/*
 * A plain class rather than a data class holding batchNo, svipFlag and expireTime, so equality is
 * by identity.
 */
package com.talvono.mine.entity

class SVipSubEntity(val batchNo: String?, val svipFlag: Boolean?, val expireTime: String?)
