/*
 * Reads typed business settings from two maps that a subclass supplies, with a twin method for
 * each map. Values are stored as strings. Numeric getters parse them and fall back to the default
 * when the key is absent or the text does not parse. A flag counts as enabled only when its value
 * parses to 1.
 */
package com.seldavik.quotationpro.utils

import com.seldavik.quotationpro.data.model.local.business.BusinessSettingEntity

abstract class DocumentUtils {

    // Setting maps supplied by subclasses, keyed by setting name
    abstract val settings: Map<String, BusinessSettingEntity>
    abstract val customSettings: Map<String, BusinessSettingEntity>

    fun getValue(key: String, default: String = ""): String {
        return settings[key]?.value ?: default
    }

    fun getCustomValue(key: String, default: String = ""): String {
        return customSettings[key]?.value ?: default
    }

    fun getInt(key: String, default: Int = 0): Int {
        return settings[key]?.value?.toIntOrNull() ?: default
    }

    fun getCustomInt(key: String, default: Int = 0): Int {
        return customSettings[key]?.value?.toIntOrNull() ?: default
    }

    fun getFloat(key: String, default: Float = 0f): Float {
        return settings[key]?.value?.toFloatOrNull() ?: default
    }

    fun getCustomFloat(key: String, default: Float = 0f): Float {
        return customSettings[key]?.value?.toFloatOrNull() ?: default
    }

    /**
     * A value such as "true" fails to parse, so the default decides; "1" enables, but "2" does
     * not.
     */
    fun isEnabled(key: String, default: Int = 0): Boolean {
        return getInt(key, default) == 1
    }

    fun isCustomEnabled(key: String): Boolean {
        return getCustomInt(key) == 1
    }

    /**
     * The Boolean default becomes 1 or 0 before the lookup, so a missing key returns the default
     * itself.
     */
    fun isEnabled(key: String, default: Boolean = false): Boolean {
        return getInt(key, if (default) 1 else 0) == 1
    }

    fun isCustomEnabled(key: String, default: Boolean = false): Boolean {
        return getCustomInt(key, if (default) 1 else 0) == 1
    }

    /**
     * Comparison ignores case, so a stored "Yes" matches "yes".
     */
    fun isEqual(key: String, match: String): Boolean {
        return getValue(key).equals(match, ignoreCase = true)
    }

    fun isCustomEqual(key: String, match: String): Boolean {
        return getCustomValue(key).equals(match, ignoreCase = true)
    }

    /**
     * This checks presence only, which tells a stored value apart from a getter's fallback.
     */
    fun hasKey(key: String): Boolean {
        return settings.containsKey(key)
    }

    fun hasCustomKey(key: String): Boolean {
        return customSettings.containsKey(key)
    }
}
