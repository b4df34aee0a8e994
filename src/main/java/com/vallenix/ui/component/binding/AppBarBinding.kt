package com.vallenix.ui.component.binding

/**
 * App bar binding adapter.
 */
object AppBarBinding {
}
