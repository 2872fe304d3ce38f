package com.seldavik.quotationpro.utils

/**
 * Values kept for the life of the process; screens save and restore the map with their state.
 */
object InMemoryCache {

    val inMemoryCacheMap = HashMap<String, String>()

    fun putInMemory(key: String, value: String?) {
        if (value == null) inMemoryCacheMap.remove(key) else inMemoryCacheMap[key] = value
    }

    fun getFromMemory(key: String): String? = inMemoryCacheMap[key]
}
