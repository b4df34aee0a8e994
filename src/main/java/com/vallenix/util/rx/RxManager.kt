/*
 * Ends several Rx subscriptions in one call.
 */
package com.vallenix.util.rx

import io.reactivex.disposables.Disposable

object RxManager {

    /**
     * Ends each subscription that is still running; null ones are skipped.
     */
    fun dispose(vararg disposables: Disposable?) {
        disposables.forEach { if (it != null && !it.isDisposed) it.dispose() }
    }
}
