/*
 * Plain user profile in which every field except providerToken defaults to an empty string, so
 * providerToken must always be supplied.
 */
package com.seldavik.quotationpro.data.model.remote.auth

data class User(
    var userUUID: String = "",
    val userDisplayName: String = "",
    val userName: String = "",
    val userDOB: String = "",
    val userEmail: String = "",
    var userImageUrl: String = "",
    var providerToken: String
)
