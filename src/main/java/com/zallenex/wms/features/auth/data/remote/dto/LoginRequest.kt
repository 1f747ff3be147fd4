package com.zallenex.wms.features.auth.data.remote.dto

import unnamed.U70

/**
 * Login request body.
 */
data class LoginRequest(
    @U70("username") val username: String,
    @U70("password") val password: String,
)
