/*
 * Immutable product with a nullable id and price; SmkGameInfo holds a list of these.
 */
package com.talvono.voice.hibo.entity.game

data class Product(
    val id: Long?,
    val price: Int?
)
