package com.seldavik.quotationpro.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.seldavik.quotationpro.utils.DocumentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first

/**
 * Key-value cache kept in a Preferences DataStore file named [name]. The type of a key is taken
 * from the value stored under it, or from the default value when reading.
 */
class CacheManager(context: Context, name: String) {

    private val dataStore: DataStore<Preferences> =
        context.applicationContext.preferencesDataStoreFile(name).absolutePath.let { path ->
            // DataStore allows one active instance per file in a process.
            synchronized(stores) {
                stores.getOrPut(path) {
                    PreferenceDataStoreFactory.create(
                        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
                    ) { context.applicationContext.preferencesDataStoreFile(name) }
                }
            }
        }

    /**
     * Returns the value stored under [key], or [defaultValue] when none is stored.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> readValue(key: String, defaultValue: T): T {
        val preferences = dataStore.data.first()
        val value = preferences.asMap().entries.firstOrNull { it.key.name == key }?.value
        // A number stored as another width is read back as the type of the default.
        if (value is Number) {
            when (defaultValue) {
                is Long -> return value.toLong() as T
                is Int -> return value.toInt() as T
                is Double -> return value.toDouble() as T
                is Float -> return value.toFloat() as T
            }
        }
        return (value ?: defaultValue) as T
    }

    /**
     * Stores [value] under [key]; a null value removes the key.
     */
    suspend fun <T> storeValue(key: String, value: T?) {
        dataStore.edit { preferences ->
            preferences.asMap().keys.filter { it.name == key }.forEach { preferences.remove(it) }
            when (value) {
                null -> Unit
                is String -> preferences[stringPreferencesKey(key)] = value
                is Long -> preferences[longPreferencesKey(key)] = value
                is Int -> preferences[intPreferencesKey(key)] = value
                is Boolean -> preferences[booleanPreferencesKey(key)] = value
                is Double -> preferences[doublePreferencesKey(key)] = value
                is Float -> preferences[floatPreferencesKey(key)] = value
                else -> preferences[stringPreferencesKey(key)] = value.toString()
            }
        }
    }

    suspend fun remove(key: String) {
        storeValue<Any>(key, null)
    }

    suspend fun clearAll() {
        dataStore.edit { it.clear() }
    }

    suspend fun getDocumentFolderPath(documentStorage: DocumentType): String {
        return com.seldavik.quotationpro.utils.getDocumentFolderPath(this, documentStorage)
    }

    companion object {
        private val stores = HashMap<String, DataStore<Preferences>>()
    }
}
