package com.zallenex.wms.features.auth.data.remote.dto

import unnamed.U70

/**
 * Login response: the issued token and its expiry time.
 */
data class LoginResponse(
    @U70("token") val token: String,
    @U70("expiresAt") val expiresAt: Long,
)
