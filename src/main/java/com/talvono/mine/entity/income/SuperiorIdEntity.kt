/*
 * Mutable holder pairing a user id with a number, both defaulting to zero.
 */
package com.talvono.mine.entity.income

 class SuperiorIdEntity (
     var userId: Long? = 0,
     var number: Long? = 0,

     )
