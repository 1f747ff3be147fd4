package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Both lookups run at the same time. The container result is checked first, so its error is the
 * one reported when both fail.
 */
suspend fun fetchContainerRows(repository: InventoryLookupCoordinator, query: String): Any =
    coroutineScope {
        try {
            val containerRowsDeferred = async { loadContainerRows(repository, query) }
            val unmappedRowsDeferred = async { loadUnmappedRows(repository, query) }
            val containerRowsResponse = containerRowsDeferred.await() as ApiResult
            if (!containerRowsResponse.a.isSuccess()) {
                val err = containerRowsResponse.c?.readText()
                return@coroutineScope LookupFailure(
                    withFallback(err, "Lookup failed (${containerRowsResponse.a.status})")
                )
            }
            val unmappedRowsResponse = unmappedRowsDeferred.await() as ApiResult
            if (!unmappedRowsResponse.a.isSuccess()) {
                val err = unmappedRowsResponse.c?.readText()
                return@coroutineScope LookupFailure(
                    withFallback(err, "Lookup failed (${unmappedRowsResponse.a.status})")
                )
            }
            // A null body becomes an empty list, so a success never carries null rows.
            val containerRows = containerRowsResponse.b as List<FieldManifest>? ?: emptyList<Any>()
            val unmapped = unmappedRowsResponse.b as List<FieldManifest>? ?: emptyList<Any>()
            LookupSuccess(containerRows, unmapped)
        } catch (e: Exception) {
            // Any exception from either load or cast becomes a generic failure instead of
            // propagating.
            LookupFailure(describeError(e, "Something went wrong"))
        }
    }
