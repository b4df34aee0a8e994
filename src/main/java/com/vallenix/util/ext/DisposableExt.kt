/*
 * An infix form that registers this Disposable with the given CompositeDisposable.
 */
package com.vallenix.util.ext

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

infix fun Disposable.addTo(c: CompositeDisposable) {
    c.add(this)
}
