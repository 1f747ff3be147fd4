package com.zallenex.wms.features.container.data.local

import com.google.gson.reflect.TypeToken
import unnamed.ConfirmedContainerDao
import unnamed.ContainerApi
import unnamed.ContainerFetchError
import unnamed.ContainerFetchResult
import unnamed.ContainerFetchSuccess
import unnamed.ContainerRowItem
import unnamed.ErrorMessages
import unnamed.ItemFound
import unnamed.ItemLookupError
import unnamed.ItemLookupResult
import unnamed.ItemNotFound
import unnamed.PalletApi
import unnamed.Row
import unnamed.clearAll
import unnamed.get
import unnamed.getAll

/** The row items' list type for Gson. */
val rowItemsListType = object : TypeToken<List<ContainerRowItem>>() {}.type

/** Container loading data: the server's containers and item details, and the saved session and rows. */
class ContainerLoadingRepository(
    private val api: ContainerApi,
    private val palletApi: PalletApi,
    val dao: ConfirmedContainerDao,
) {
    suspend fun getContainers(): ContainerFetchResult = try {
        val response = api.getContainers()
        if (response.isSuccessful) ContainerFetchSuccess(response.body().orEmpty())
        else ContainerFetchError(ErrorMessages.fromBody(response.errorBody()?.string(), "Server error (${response.code()})"))
    } catch (e: Exception) {
        ContainerFetchError(ErrorMessages.fromException(e, "Something went wrong"))
    }

    /** A 404 or a success without configs is "not found"; other failures carry their message. */
    suspend fun lookupItem(modelNumber: String, boxId: String): ItemLookupResult = try {
        val response = palletApi.getItemDetails(modelNumber, boxId)
        val details = response.body()
        when {
            response.isSuccessful && details != null && details.configs.isNotEmpty() -> ItemFound(details)
            response.isSuccessful || response.code() == 404 -> ItemNotFound
            else -> ItemLookupError(ErrorMessages.fromBody(response.errorBody()?.string(), "Lookup failed (${response.code()})"))
        }
    } catch (e: Exception) {
        ItemLookupError(ErrorMessages.fromException(e, "Something went wrong"))
    }

    suspend fun saveContainerSession(dto: String, mktId: String?, warehouse: String?, facility: String, palletId: Long?, projectId: List<Row>) =
        unnamed.saveContainerSession(dao, dto, mktId ?: "", warehouse ?: "", facility, palletId, projectId)

    /** The saved session with its baseline rows and confirmed rows, or null when none is open. */
    suspend fun readSession(): Triple<ActiveContainerSession, List<Row>, List<Row>>? {
        val session = dao.insertHelper.get() ?: return null
        val baseline = dao.deleteHelper.getAll().map { Row(it.rowNumber, dao.sqlConverter.fromJson(it.itemsJson, rowItemsListType)) }
        val confirmed = dao.updateHelper.getAll().map { Row(it.rowNumber, dao.sqlConverter.fromJson(it.itemsJson, rowItemsListType)) }
        return Triple(session, baseline, confirmed)
    }

    suspend fun confirmRow(rowNumber: Int, items: List<ContainerRowItem>) = dao.upsertRow(rowNumber, items)

    /** Ends the active session. */
    suspend fun markDone() = dao.insertHelper.clearAll()

    /** Clears the baseline and confirmed rows. */
    suspend fun clearRows() {
        dao.updateHelper.clearAll()
        dao.deleteHelper.clearAll()
    }

    /** Drops the session and its rows. */
    suspend fun reset() {
        markDone()
        clearRows()
    }
}
