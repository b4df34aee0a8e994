/*
 * Holds a page's URL, title, favicon bitmap and selection flag, all nullable and null by default.
 */
package com.vallenix.data.local.model

import android.graphics.Bitmap

data class Website(
    /***
     * 当前网页url
     */
    var url: String? = null,
    var title: String? = null,
    /***
     * 当前网页的favicon
     */
    var favicon: Bitmap? = null,
    var selected: Boolean? = null
)
