/*
 * Describes one dynamic form field as read from JSON by Gson: its key, label, input type, length
 * limit, value, options and tax settings. The id and spinnerOptions fields carry no @Expose, so a
 * Gson instance that requires @Expose leaves them out.
 */
package com.seldavik.quotationpro.data.model.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Being Serializable, instances can go through Java serialization whole, and the var fields can be
 * changed after parsing.
 */
data class AdditionalFormFields(

    var id : Long,

    @Expose @SerializedName("key")
    val key : String,

    @Expose @SerializedName("label")
    val label : String?,

    @Expose @SerializedName("type")
    val type : String?,

    @Expose @SerializedName("maxLength")
    val maxLength : Int?,

    @Expose @SerializedName("value")
    var value : String?,

    @Expose @SerializedName("options")
    var options : String?,

    var spinnerOptions : List<String>?,

    @Expose @SerializedName("subType")
    var subType:String?,

    @Expose @SerializedName("taxPercentage")
    var taxPercentage:String?,

    @Expose @SerializedName("operation")
    var operation:String?

) : Serializable{
}
