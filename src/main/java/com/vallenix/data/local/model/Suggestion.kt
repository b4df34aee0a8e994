/*
 * Holds a suggestion's text and an integer icon, which default to empty and zero.
 */
package com.vallenix.data.local.model

data class Suggestion(var content: String = "", var icon: Int = 0)
