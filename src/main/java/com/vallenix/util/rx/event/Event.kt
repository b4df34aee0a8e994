package com.vallenix.util.rx.event

import com.vallenix.data.local.model.LocalVideo
import com.vallenix.data.local.model.Website

/**
 * Events carried by RxBus.
 */
class Event {
    /** Videos just moved into the locked list. */
    class SelectEncryptVideoEvent(val localVideoArrayList: List<LocalVideo>)

    /** The app came to the foreground (true) or went to the background (false). */
    class APPForegroundEvent(val isForeground: Boolean)

    /** A page to open in a new browser tab. */
    class MainOpenNewWindowEvent(val website: Website)
}
