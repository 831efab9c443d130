/*
 * Pairs a product id with its local price text; either may be null.
 */
package com.talvono.common.entity

data class ConversionGoogleEntity(var localPrice: String?, var productId: String?)
