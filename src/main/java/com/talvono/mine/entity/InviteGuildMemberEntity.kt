/*
 * Declares an empty class with no properties, so its instances hold no data.
 */
package com.talvono.mine.entity

class InviteGuildMemberEntity
