/*
 * Empty class whose empty companion object can take extension constants.
 */
package com.vallenix.constant

class CommonApi {
    companion object
}
