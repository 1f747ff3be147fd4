package unnamed

import com.zallenex.wms.features.auth.data.remote.dto.LoginRequest
import com.zallenex.wms.features.auth.data.remote.dto.LoginResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApi {
    /** True when the password is right and the user has [role]. The credentials go in the form body, out of the URL. */
    @FormUrlEncoded
    @POST("uind/rest/uic/wms-app/auth/check")
    suspend fun login(@Field("username") username: String, @Field("password") password: String, @Query("role") role: String): Response<Boolean>

    @POST("uind/rest/uic/wms-app/auth/token")
    suspend fun loginRequest(@Body request: LoginRequest): Response<LoginResponse>

    /** Succeeds while the session's token is valid. */
    @GET("uind/rest/uic/wms-app/session")
    suspend fun checkSession(): Response<Unit>
}

interface TokenStore {
    /** The user's permissions, comma-separated. */
    @GET("uind/rest/uic/wms-app/permissions")
    suspend fun saveUsername(@Query("username") username: String): Response<String>
}
