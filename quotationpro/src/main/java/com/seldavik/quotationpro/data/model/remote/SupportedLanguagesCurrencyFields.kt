/*
 * Holds one language or currency choice as a code and a display label, read from JSON by Gson.
 */
package com.seldavik.quotationpro.data.model.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SupportedLanguagesCurrencyFields(

    @Expose @SerializedName("code")
    val code : String?,

    @Expose @SerializedName("label")
    val label : String?


) : Serializable{
    override fun toString(): String {
        // Lists that show items through toString display the label, and a null label shows as
        // empty text.
        return label ?: ""
    }
}
