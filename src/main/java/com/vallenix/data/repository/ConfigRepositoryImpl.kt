/*
 * Combines a local and a remote ConfigRepository behind an in-memory copy of the supported pages.
 * Reads try memory, then local, then remote, and each source that yields a list writes it into the
 * in-memory field. Remote results are also saved locally. Saves go to both sources and to memory.
 */
package com.vallenix.data.repository

import com.vallenix.data.local.room.entity.PageInfo
import com.vallenix.data.local.room.entity.SupportedPage
import com.vallenix.di.qualifier.LocalData
import com.vallenix.di.qualifier.RemoteData
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConfigRepositoryImpl @Inject constructor(
    @param:LocalData private val localDataSource: ConfigRepository,
    @param:RemoteData private val remoteDataSource: ConfigRepository
) : ConfigRepository {

    /**
     * An empty list here means nothing is cached, so a source that returns an empty list is asked
     * again on every call.
     */
    private var supportedPages: List<SupportedPage> = emptyList()

    override fun getSupportedPages(): Flowable<List<SupportedPage>> {
        return if (supportedPages.isNotEmpty()) {
            Flowable.just(supportedPages)
        } else {
            fetchSupportedPages()
                .flatMap { pages ->
                    if (pages.isEmpty()) {
                        // Local gave an empty list, so the remote result is used, and its doOnNext
                        // writes that result to local storage and memory.
                        fetchRemoteSupportedPages()
                    } else {
                        Flowable.just(pages)
                    }
                }
        }
    }

    override fun saveSupportedPages(supportedPages: List<SupportedPage>) {
        remoteDataSource.saveSupportedPages(supportedPages)
        localDataSource.saveSupportedPages(supportedPages)
        this.supportedPages = supportedPages
    }

    override fun getTopPages(): Flowable<List<PageInfo>> = localDataSource.getTopPages()

    private fun fetchSupportedPages(): Flowable<List<SupportedPage>> {
        return localDataSource.getSupportedPages()
            .doOnNext {
                supportedPages = it
            }
    }

    private fun fetchRemoteSupportedPages(): Flowable<List<SupportedPage>> {
        return remoteDataSource.getSupportedPages()
            .doOnNext {
                localDataSource.saveSupportedPages(it)
                supportedPages = it
            }
    }
}
