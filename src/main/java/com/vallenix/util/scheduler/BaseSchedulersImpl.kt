/*
 * Production schedulers: I/O work runs on RxJava's io pool, and results are observed on the
 * Android main thread.
 */
package com.vallenix.util.scheduler

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class BaseSchedulersImpl @Inject constructor() : BaseSchedulers {
    /**
     * The computation, new-thread and single schedulers are held privately and are not part of
     * BaseSchedulers.
     */
    private val computationScheduler = Schedulers.computation()
    override val ioScheduler: Scheduler = Schedulers.io()
    private val newThreadScheduler = Schedulers.newThread()
    private val singleScheduler = Schedulers.single()
    override val mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread()
}
