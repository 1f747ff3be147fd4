/*
 * Retrofit declarations of the container list and the finalize call for one container.
 */
package unnamed

import com.zallenex.wms.features.container.data.dto.ContainerFinalizeRequestDto
import com.zallenex.wms.features.container.data.dto.ContainerListItemDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The container calls: the open containers (C1) and a container's finalize (C2). */
interface ContainerApi {
    @GET("uind/rest/uic/wms-containers")
    suspend fun getContainers(): Response<List<ContainerListItemDto>>

    /**
     * The container number fills the path segment, and the response body is typed as Any.
     */
    @POST("uind/rest/uic/wms-containers/{containerNo}/finalize")
    suspend fun submitFinalize(@Path("containerNo") containerNo: String, @Body payload: ContainerFinalizeRequestDto): Response<Any>
}
