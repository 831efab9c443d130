/*
 * Carries a client's IP address as a single nullable string.
 */
package com.talvono.common.entity

data class ClientEntity(val ip: String?,)
