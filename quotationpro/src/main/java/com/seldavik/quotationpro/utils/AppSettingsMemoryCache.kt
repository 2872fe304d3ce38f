/*
 * Stores string settings in a single in-memory map for the whole process; every public method
 * either forwards to a private helper or works on the map directly.
 */
package com.seldavik.quotationpro.utils

@Suppress("ktlint:standard:naming")
object AppSettingsMemoryCache {
    /**
     * Public and mutable, so code outside this object can replace or edit the map without going
     * through these methods.
     */
    var appSettingsMemoryCacheMap = HashMap<String, String>()

    private fun put(key: String, value: String): AppSettingsMemoryCache {
        appSettingsMemoryCacheMap.put(key, value)
        return this
    }

    /**
     * Returns the object so calls can be chained.
     */
    fun putInMemory(key: String, value: String): AppSettingsMemoryCache = put(key, value)

    private fun get(key: String): String? = appSettingsMemoryCacheMap.get(key)

    fun getFromMemory(key: String): String? = get(key)

    fun have(key: String): Boolean = appSettingsMemoryCacheMap.containsKey(key)

    fun contains(key: String): Boolean = have(key)

    fun removeKey(key: String): String? = appSettingsMemoryCacheMap.remove(key)

    fun clear() = appSettingsMemoryCacheMap.clear()

    /**
     * Returns a copy, so later changes to the cache do not show up in the result.
     */
    fun getAll(): Map<String, String> = appSettingsMemoryCacheMap.toMap()
}
