/*
 * Looks up container rows and unmapped rows for one query in parallel and folds both HTTP
 * responses into a single PalletBoxSuccess or PalletBoxFailure. The container response is checked
 * first, so its error wins when both fail. Any exception, including one rethrown by await, becomes
 * a generic failure.
 */
package unnamed

import com.zallenex.wms.features.inventoryout.data.dto.LocationInventoryBoxOutDto
import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import retrofit2.Response

suspend fun fetchContainerRows(repository: InventoryLookupCoordinator, query: String): Any =
    supervisorScope {
        try {
            val containerRowsDeferred = async { loadContainerRows(repository, query) }
            val unmappedRowsDeferred = async { loadUnmappedRows(repository, query) }
            val containerRowsResponse = containerRowsDeferred.await() as Response<*>
            if (!containerRowsResponse.isSuccessful) {
                val err = containerRowsResponse.errorBody()?.string()
                return@supervisorScope PalletBoxFailure(
                    ErrorMessages.fromBody(err, "Lookup failed (${containerRowsResponse.code()})")
                )
            }
            val unmappedRowsResponse = unmappedRowsDeferred.await() as Response<*>
            if (!unmappedRowsResponse.isSuccessful) {
                val err = unmappedRowsResponse.errorBody()?.string()
                return@supervisorScope PalletBoxFailure(
                    ErrorMessages.fromBody(err, "Lookup failed (${unmappedRowsResponse.code()})")
                )
            }
            // A successful response with a null body counts as no rows rather than as a failure.
            val containerRows = containerRowsResponse.body() as List<PalletDetailsDto>? ?: emptyList()
            val unmapped = unmappedRowsResponse.body() as List<LocationInventoryBoxOutDto>? ?: emptyList()
            PalletBoxSuccess(containerRows, unmapped)
        } catch (e: Exception) {
            PalletBoxFailure(ErrorMessages.fromException(e, "Something went wrong"))
        }
    }
