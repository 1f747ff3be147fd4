package com.zallenex.wms.features.auth.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Login request body.
 */
data class LoginRequest(
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String,
)
