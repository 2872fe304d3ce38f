/*
 * Restores which terms a saved document had selected, and turns a selection back into JSON.
 * populateSelectedTerms matches stored entries by id against availableTerms. It marks the matched
 * entities themselves as selected, collects them into the caller's list and then reports that list
 * through its callback. getSelectedTermsJson writes the id/text array that the JSON path of
 * populateSelectedTerms reads back.
 */
package com.seldavik.quotationpro.utils

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldavik.quotationpro.data.model.local.terms.TermsEntity

/**
 * Utility for restoring and serializing the selected terms of a document
 */
object DocumentGenerationUtil {

    /**
     * Populates selectedTerms from existing document data
     */
    fun populateSelectedTerms(
        availableTerms: List<TermsEntity>,
        existingTermsJsonString: String?,
        existingTermIdsCsv: String?,
        selectedTerms: MutableList<TermsEntity>,
        onSelectionComplete: (List<TermsEntity>) -> Unit
    ) {
        // Clearing first makes a repeated restore replace the caller's list instead of appending
        // to it. The isSelected flags already set on availableTerms are not reset here.
        selectedTerms.clear()

        // First try to load from existing selectedTerms field (primary source)
        val parsedTerms = existingTermsJsonString?.let { json ->
            try {
                val gson = Gson()
                val listType = object : TypeToken<List<TermsEntity>>() {}.type
                gson.fromJson<List<TermsEntity>>(json, listType)
            } catch (e: Exception) {
                Log.e("DocumentGenerationUtil", "Failed to parse existing terms JSON", e)
                null
            }
        }

        // A null, unparsable or empty JSON array falls through to the comma-separated ids. On
        // either path, stored ids with no match in availableTerms are skipped.
        if (!parsedTerms.isNullOrEmpty()) {
            parsedTerms.forEach { dto ->
                val actual = availableTerms.find { it.id == dto.id }
                if (actual != null) {
                    actual.isSelected = true
                    // The saved text takes priority over the available term's text. An entry whose
                    // text is missing in the JSON keeps the current text.
                    actual.text = dto.text ?: actual.text
                    selectedTerms.add(actual)
                }
            }
        } else if (!existingTermIdsCsv.isNullOrBlank()) {
            // Fallback: reconstruct from CSV IDs
            val termIdList = existingTermIdsCsv.split(",")
                .mapNotNull { it.trim().toIntOrNull() }
            // For "3, x,7" the ids become [3, 7], because entries are trimmed and non-numbers are
            // dropped.
            termIdList.forEach { id ->
                val term = availableTerms.find { it.id == id }
                if (term != null) {
                    term.isSelected = true
                    selectedTerms.add(term)
                }
            }
        }

        // Always trigger selection changed
        onSelectionComplete(selectedTerms)
    }

    /**
     * Helper function to get selected terms as JSON
     */
    fun getSelectedTermsJson(selectedTerms: List<TermsEntity>): String {
        val termsList = selectedTerms.map {
            mapOf("id" to it.id, "text" to it.text)
        }
        return Gson().toJson(termsList)
    }
}
