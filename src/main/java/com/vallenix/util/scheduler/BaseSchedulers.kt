/*
 * Supplies the RxJava schedulers for background I/O and for delivering results on the main thread.
 */
package com.vallenix.util.scheduler

import io.reactivex.Scheduler

interface BaseSchedulers {
    val ioScheduler: Scheduler
    val mainThreadScheduler: Scheduler
}
