/*
 * Replacement BaseSchedulers in which every scheduler defaults to trampoline. Trampoline runs
 * queued work on the calling thread, so streams complete synchronously. Any scheduler can be
 * overridden through the constructor, but only io and mainThread are exposed.
 */
package com.vallenix.util.scheduler

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class StubbedSchedulers(private val computation: Scheduler = Schedulers.trampoline(),
                        private val io: Scheduler = Schedulers.trampoline(),
                        private val newThread: Scheduler = Schedulers.trampoline(),
                        private val single: Scheduler = Schedulers.trampoline(),
                        private val mainThread: Scheduler = Schedulers.trampoline()) : BaseSchedulers {

    override val ioScheduler get() = io

    override val mainThreadScheduler get() = mainThread

}
