/*
 * Lists three extraction states: disabled, loading and loaded.
 */
package com.vallenix.data.local.model

enum class ExtractStatus {
    DISABLE, LOADING, LOADED
}
