/*
 * Keeps the main screen's one-shot events, guide-page flag and observable bookmark list.
 * Repository work runs on the IO scheduler and results arrive on the main thread. Insert and
 * delete each reload the list afterwards, so it follows the stored bookmarks.
 */
package com.vallenix.ui.main.home

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import com.vallenix.data.local.model.Website
import com.vallenix.data.local.room.entity.VideoInfo
import com.vallenix.data.local.room.entity.WebsiteBookMark
import com.vallenix.data.repository.BookMarkRepository
import com.vallenix.ui.main.base.BaseViewModel
import com.vallenix.util.SingleLiveEvent
import com.vallenix.util.scheduler.BaseSchedulers
import io.reactivex.Observable
import javax.inject.Inject

class MainViewModel @Inject constructor(private val schedulers: BaseSchedulers,
                                        private val bookMarkRepository: BookMarkRepository): BaseViewModel() {

    val tabIndex = SingleLiveEvent(0)
    private val reloadEvent = SingleLiveEvent<Void>()
    val videoInfoEvent = SingleLiveEvent<VideoInfo>()
    val dismissEvent = SingleLiveEvent<Void>()
    val backEvent = SingleLiveEvent<Void>()
    val openWebsiteEvent = SingleLiveEvent<Website>()
    val selectWebsiteEvent = SingleLiveEvent<Website>()
    val bookMarkEvent = SingleLiveEvent<WebsiteBookMark>()
    val finishEvent = SingleLiveEvent<Void>()
    val scrollTopEvent = SingleLiveEvent<Void>()
    val showGuidePage = ObservableBoolean(false)
    /**
     * The setter is private and never called here, so bound views keep the same list instance
     * while its contents change.
     */
    var bookMarks: ObservableList<WebsiteBookMark> = ObservableArrayList()
        private set
    val tabSelectEvent = SingleLiveEvent<Int>()
    val showDialogEvent = SingleLiveEvent<Void>()
    val pageEvent = SingleLiveEvent<Int>()
    val exitEvent = SingleLiveEvent<Void>()

    fun loadBookMarks() {
        // firstElement takes at most one emission and then ends, so the list refreshes once per
        // call; errors are only printed.
        bookMarkRepository
                .getBookMarks()
                .subscribeOn(schedulers.ioScheduler)
                .observeOn(schedulers.mainThreadScheduler)
                .firstElement()
                .subscribe({
                    // Runs on the main thread, so observers see the old items removed and then the
                    // new ones added.
                    bookMarks.clear()
                    bookMarks.addAll(it)
                }) {it.printStackTrace()}
    }

    fun insertBookMark(websiteBookMark: WebsiteBookMark) {
        // The single item makes the repository call in map run once, on the IO scheduler instead
        // of the caller's thread.
        Observable.just("")
                .map {
                    bookMarkRepository.insertBookMarks(websiteBookMark)
                }
                .subscribeOn(schedulers.ioScheduler)
                .observeOn(schedulers.mainThreadScheduler)
                .subscribe({
                    // Reloads only on success; errors are swallowed, leaving the list as it was.
                    loadBookMarks()
                }) { _ -> }

    }

    fun deleteBookMark(websiteBookMark: WebsiteBookMark) {
        Observable.just("")
                .map {
                    bookMarkRepository.deleteBookMark(websiteBookMark)
                }
                .subscribeOn(schedulers.ioScheduler)
                .observeOn(schedulers.mainThreadScheduler)
                .subscribe({
                    // As with insert, a reload follows a successful delete.
                    loadBookMarks()
                }) { _ -> }
    }
}
