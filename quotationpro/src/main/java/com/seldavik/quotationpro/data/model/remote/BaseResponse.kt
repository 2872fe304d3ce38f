/*
 * Wraps any JSON reply in one envelope: a success flag, message, timestamp and code around a
 * payload of type T held in data.
 */
package com.seldavik.quotationpro.data.model.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson needs the full type of T when parsing, for example through a TypeToken, because erasure
 * hides it from the class.
 */
data class BaseResponse<T> (@Expose @SerializedName("success")
                                     val success:Boolean?,

                                  @Expose @SerializedName("data")
                                  val data:T,

                                    @Expose @SerializedName("message")
                                    val message:String?,

                                  @Expose @SerializedName("timestamp")
                                  var timestamp:Long?,

                                    @Expose @SerializedName("code")
                                    var code:Int?
)
