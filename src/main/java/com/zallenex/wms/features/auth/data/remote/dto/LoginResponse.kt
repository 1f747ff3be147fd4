package com.zallenex.wms.features.auth.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Login response: the issued token and its expiry time.
 */
data class LoginResponse(
    @SerializedName("token") val token: String,
    @SerializedName("expiresAt") val expiresAt: Long,
)
