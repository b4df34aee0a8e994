/*
 * One shared PublishSubject carries every event: post sends to it, and ofType filters it by class.
 */
package com.vallenix.util.rx

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * App-wide event bus: what is posted reaches every current subscriber of its type.
 */
class RxBus private constructor() {

    /**
     * A PublishSubject replays nothing, so a subscriber misses events posted before it subscribed.
     * toSerialized lets several threads call onNext in turn.
     */
    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun <T> ofType(eventType: Class<T>): Observable<T> = bus.ofType(eventType)

    companion object {
        val instance: RxBus by lazy { RxBus() }
    }
}
