/*
 * Declares no properties at all, so every instance carries no data.
 */
package com.talvono.mine.entity

class SVipSignInEntity
