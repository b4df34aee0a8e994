/*
 * Holds one event per settings action; each request method fires its event with call(), and
 * SettingsFragment observes these events and does the actual work, so the model keeps no state of
 * its own.
 */
package com.vallenix.ui.main.settings

import com.vallenix.ui.main.base.BaseViewModel
import com.vallenix.util.SingleLiveEvent
import javax.inject.Inject

class SettingsViewModel @Inject constructor(

): BaseViewModel() {

    val clearCacheDialogEvent = SingleLiveEvent<Void>()
    val pickFileEvent = SingleLiveEvent<Void>()
    val firstSwitchEvent = SingleLiveEvent<Void>()
    val clearWebCacheEvent = SingleLiveEvent<Void>()
    val clearHistoryDialogEvent = SingleLiveEvent<Void>()
    val openGuideEvent = SingleLiveEvent<Void>()
    val privacyEvent = SingleLiveEvent<Void>()
    val sendEmailEvent = SingleLiveEvent<Void>()
    val termsEvent = SingleLiveEvent<Void>()
    /**
     * Typed Boolean, unlike the others, but fired by call() with no argument; the fragment's
     * clickSecondSwitch ignores the value.
     */
    val secondSwitchEvent = SingleLiveEvent<Boolean>()

    /** This event does nothing. **/
    val noopEvent = SingleLiveEvent<Void>()

    /** Lifecycle **/
    override fun onStart() {
    }

    /**
     * Called from the fragment's onDestroyView, as onStart is from onViewCreated.
     */
    override fun onStop() {
    }

    /** Fire events **/
    fun requestNoop() {
        noopEvent.call()
    }

    fun requestClearCacheDialog() {
        clearCacheDialogEvent.call()
    }

    fun requestPickFile() {
        pickFileEvent.call()
    }

    fun requestFirstSwitch() {
        firstSwitchEvent.call()
    }

    fun requestClearWebCache() {
        clearWebCacheEvent.call()
    }

    fun requestClearHistoryDialog() {
        clearHistoryDialogEvent.call()
    }

    fun requestOpenGuide() {
        openGuideEvent.call()
    }

    fun requestPrivacy() {
        privacyEvent.call()
    }

    fun requestSendEmail() {
        sendEmailEvent.call()
    }

    fun requestTerms() {
        termsEvent.call()
    }

    fun requestSecondSwitch() {
        secondSwitchEvent.call()
    }
}
