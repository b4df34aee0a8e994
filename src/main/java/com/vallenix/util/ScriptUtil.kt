/*
 * Declares ScriptUtil with only an empty companion object.
 */
package com.vallenix.util

class ScriptUtil {

    companion object {
    }
}
