/*
 * Runs the repositories over a real Room database built by the app's DatabaseModule, opened in
 * openDatabase and closed in close. Every repository call goes through onIo, which runs it on one
 * worker thread and waits, so calls happen strictly in the order written. Each test writes through
 * a repository and lists the rows, either with blockingFirst or with a plain call. It then checks
 * that deletes and clears leave the list as expected.
 */
package com.vallenix.data

import org.robolectric.RuntimeEnvironment
import com.vallenix.DLApplication
import com.vallenix.data.local.BookMarkLocalDataSource
import com.vallenix.data.local.ConfigLocalDataSource
import com.vallenix.data.local.HistoryLocalDataSource
import com.vallenix.data.local.ProgressLocalDataSource
import com.vallenix.data.local.VideoLocalDataSource
import com.vallenix.data.local.room.AppDatabase
import com.vallenix.data.local.room.entity.ProgressInfo
import com.vallenix.data.local.room.entity.SupportedPage
import com.vallenix.data.local.room.entity.VideoInfo
import com.vallenix.data.local.room.entity.WebsiteBookMark
import com.vallenix.data.local.room.entity.WebsiteHistory
import com.vallenix.data.remote.ConfigRemoteDataSource
import com.vallenix.data.repository.BookMarkRepositoryImpl
import com.vallenix.data.repository.ConfigRepositoryImpl
import com.vallenix.data.repository.HistoryRepositoryImpl
import com.vallenix.data.repository.ProgressRepositoryImpl
import com.vallenix.data.repository.VideoRepositoryImpl
import com.vallenix.di.module.DatabaseModule
import com.vallenix.util.SharePreferenceUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

/** The repositories joined to the Room database as the app's Dagger graph joins them. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    private lateinit var database: AppDatabase
    /**
     * JUnit 4 creates a new instance for each test, so each test has its own executor, which close
     * shuts down.
     */
    private val io = Executors.newSingleThreadExecutor()

    /** Room refuses the main thread, as in the app, so each call runs on a worker. */
    private fun <T> onIo(block: () -> T): T = io.submit(block).get()

    @Before
    fun openDatabase() {
        val module = DatabaseModule()
        // The cast holds because Robolectric's application is TestDLApplication, a subclass of
        // DLApplication.
        database = module.provideAppDatabase(RuntimeEnvironment.getApplication() as DLApplication)
    }

    @After
    fun close() {
        database.close()
        io.shutdown()
    }

    @Test
    fun historyIsRecordedWithItsTitleListedNewestFirstAndCleared() {
        val repository = HistoryRepositoryImpl(HistoryLocalDataSource(DatabaseModule().provideWebsiteHistoryDao(database)))
        onIo {
            repository.insertHistory(WebsiteHistory(title = "a.example", url = "http://a.example/", time = 1))
            repository.insertHistory(WebsiteHistory(title = "b.example", url = "http://b.example/", time = 2))
            // Recording a URL that is already stored changes its title. The list that follows
            // holds two rows, not three, with "Page A" in place of "a.example", and b (time 2)
            // still comes before a (time 1).
            repository.recordHistory("http://a.example/", "Page A")
        }
        val listed = onIo { repository.getHistories().blockingFirst() }
        assertEquals(listOf("b.example" to "http://b.example/", "Page A" to "http://a.example/"), listed.map { it.title to it.url })

        // listed[0] is b, so only a's URL remains afterwards.
        onIo { repository.deleteHistory(listed[0]) }
        assertEquals(listOf("http://a.example/"), onIo { repository.getHistories().blockingFirst() }.map { it.url })
        onIo { repository.clearHistory() }
        assertTrue(onIo { repository.getHistories().blockingFirst() }.isEmpty())
    }

    @Test
    fun bookmarkIsInsertedListedAndDeleted() {
        // Here the DAO comes straight from the database, whereas the history test takes it through
        // DatabaseModule.
        val repository = BookMarkRepositoryImpl(BookMarkLocalDataSource(database.getWebsiteBookMarkDao()))
        onIo { repository.insertBookMarks(WebsiteBookMark(title = "Site", url = "http://site.example/", filepath = "", time = 5)) }
        val listed = onIo { repository.getBookMarks().blockingFirst() }
        assertEquals(listOf("Site"), listed.map { it.title })
        // A positive id shows the database assigned one on insert, since none was passed when the
        // row was built.
        assertTrue(listed[0].id > 0)
        onIo { repository.deleteBookMark(listed[0]) }
        assertTrue(onIo { repository.getBookMarks().blockingFirst() }.isEmpty())
    }

    @Test
    fun completedVideoIsListedAndDeleted() {
        val repository = VideoRepositoryImpl(VideoLocalDataSource(database.getVideoDao()))
        val done = VideoInfo(downloadUrl = "http://v.example/1.mp4", title = "one", ext = "mp4", fileName = "one", completed = true)
        val running = VideoInfo(downloadUrl = "http://v.example/2.mp4", title = "two", ext = "mp4", fileName = "two")
        onIo {
            repository.cacheVideo(done)
            repository.insertVideo(running)
        }
        // Only the completed video is listed; "two", inserted without completed, is left out.
        assertEquals(listOf("one"), onIo { repository.getVideos() }.map { it.fileName })
        // The app's "update" takes the stored row away (VideoViewModel's delete relies on it).
        onIo { repository.deleteVideo(done) }
        assertTrue(onIo { repository.getVideos() }.isEmpty())
    }

    @Test
    fun progressIsSavedListedAndDeleted() {
        val repository = ProgressRepositoryImpl(ProgressLocalDataSource(database.getProgressDao()))
        // The progress list and the nested VideoInfo must come back from the database whole. The
        // asserts below check the URL and both list entries, in order.
        val info = ProgressInfo(downloadId = 7, videoInfo = VideoInfo(downloadUrl = "http://v.example/a.mp4", title = "a"),
            bytesDownloaded = 10, bytesTotal = 20, progressList = mutableListOf(40, 60))
        onIo { repository.saveProgress(info) }
        val listed = onIo { repository.getProgressList() }
        assertEquals(1, listed.size)
        assertEquals("http://v.example/a.mp4", listed[0].videoInfo.downloadUrl)
        assertEquals(listOf(40, 60), listed[0].progressList)
        onIo { repository.deleteProgress(listed[0]) }
        assertTrue(onIo { repository.getProgressList() }.isEmpty())
    }

    @Test
    fun supportedPagesComeFromTheLocalTableOrElseFromRemoteConfig() {
        val local = ConfigLocalDataSource(database.getConfigDao())
        // The raw string keeps both backslashes, so the stored JSON decodes the pattern to
        // clips\.example/watch.
        SharePreferenceUtil.putString("key_support_website", """[{"name":"clips","pattern":"clips\\.example/watch"}]""")
        // The service object implements no member, so "clips" in the assertion below is the name
        // from the preference set just above.
        val repository = ConfigRepositoryImpl(local, ConfigRemoteDataSource(object : com.vallenix.data.remote.service.ConfigService {}))
        // Nothing stored yet: the remote config's list is read and kept in the table.
        assertEquals(listOf("clips"), onIo { repository.getSupportedPages().blockingFirst() }.map { it.name })
        assertEquals(listOf("clips"), onIo { local.getSupportedPages().blockingFirst() }.map { it.name })

        val saved = ConfigRepositoryImpl(local, ConfigRemoteDataSource(object : com.vallenix.data.remote.service.ConfigService {}))
        onIo { saved.saveSupportedPages(listOf(SupportedPage(name = "films", pattern = "films\\.example"))) }
        // Saving adds to what the table holds rather than replacing it, so "clips" from the first
        // read is still there beside "films". toSet ignores row order.
        assertEquals(setOf("clips", "films"), onIo { local.getSupportedPages().blockingFirst() }.map { it.name }.toSet())
    }
}
