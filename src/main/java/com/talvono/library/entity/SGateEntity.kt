/*
 * Value-compared pair of non-null id and payment method strings, both required.
 */
package com.talvono.library.entity

data class SGateEntity(
    val id: String,
    val paymentMethod: String
)
