/*
 * Empty class with a bare companion object for extension members.
 */
package com.vallenix.constant

class TopWebsite {
    companion object
}
