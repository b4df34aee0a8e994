/*
 * Keeps ExtractInfo values by string key in one process-wide ConcurrentHashMap; getAll returns a
 * copied map, so later puts or removes leave it unchanged.
 */
package com.vallenix.core.domain

import java.util.concurrent.ConcurrentHashMap

// 统一的提取信息缓存
object ExtractInfoCache {
    private val cache = ConcurrentHashMap<String, ExtractInfo>()

    fun get(key: String): ExtractInfo? = cache[key]
    fun put(key: String, info: ExtractInfo) {
        cache[key] = info
    }

    fun remove(key: String) {
        cache.remove(key)
    }

    fun getAll() = cache.toMap()

    fun clear() {
        cache.clear()
    }

    fun size() = cache.size
}
