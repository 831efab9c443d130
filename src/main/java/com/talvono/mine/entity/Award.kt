/*
 * Declares an empty class with no properties or methods of its own.
 */
package com.talvono.mine.entity

class Award
