/*
 * Serves supported pages decoded from a JSON string held in shared preferences, answers top pages
 * with an empty list, and ignores saves. Each result is a one-item Flowable built at call time.
 */
package com.vallenix.data.remote

import com.vallenix.data.local.room.entity.PageInfo
import com.vallenix.data.local.room.entity.SupportedPage
import com.vallenix.data.remote.service.ConfigService
import com.vallenix.data.repository.ConfigRepository
import com.vallenix.util.SharePreferenceUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Flowable
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConfigRemoteDataSource @Inject constructor(
    private val configService: ConfigService
) : ConfigRepository {

    override fun getSupportedPages(): Flowable<List<SupportedPage>> {
        var list: MutableList<SupportedPage> = mutableListOf()
        SharePreferenceUtil.getString(
            "key_support_website", ""
        )?.apply {
            // A missing or blank stored string leaves the empty list, so callers get an empty list
            // rather than an error.
            if (isNotBlank()) {
                val gson = Gson()
                val type: Type =
                    object : TypeToken<List<SupportedPage?>?>() {}.type
                // Gson parses the JSON array into SupportedPage objects, and malformed JSON throws
                // here, before any Flowable exists.
                list = gson.fromJson<MutableList<SupportedPage>>(
                    this,
                    type
                )
            }
        }
        // The preference is read when this method is called, not when the Flowable is subscribed
        // to.
        return Flowable.just(list)
    }

    /**
     * The top sites are kept on the device only.
     */
    override fun getTopPages(): Flowable<List<PageInfo>> = Flowable.just(emptyList())

    override fun saveSupportedPages(supportedPages: List<SupportedPage>) {
        // The remote source keeps nothing.
    }
}
