/*
 * A pending flag links setValue and observe. Setting a value raises the flag, and the wrapped
 * observer passes a value on only while the flag is raised, clearing it in the same step.
 */
package com.vallenix.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off events: each value set is delivered once, and not again when an
 * observer comes back (after a rotation, say).
 */
class SingleLiveEvent<T> : MutableLiveData<T> {

    private val pending = AtomicBoolean(false)

    constructor() : super()

    /**
     * The flag starts false, so a value given here is never delivered to observers.
     */
    constructor(value: T) : super(value)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Sends the event with no value, for events that carry none.
     */
    fun call() {
        value = null
    }
}
