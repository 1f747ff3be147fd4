/*
 * Replaces the stored container session. It calls clearAll on both helpers, then inserts a new
 * ActiveContainerSession stamped with the current time. When baseline rows are given, each row is
 * stored with its cells serialised to JSON.
 */
package unnamed

import com.zallenex.wms.features.container.data.local.ActiveContainerSession
import com.zallenex.wms.features.container.data.local.BaselineContainerRow

suspend fun saveContainerSession(
    holder: ConfirmedContainerDao,
    containerId: String,
    zoneId: String,
    userId: String,
    deviceId: String,
    parentId: Long?,
    baselineRows: List<Row>
) {
    // Clearing first means only the new session and baseline rows remain afterwards.
    holder.updateHelper.clearAll()
    holder.deleteHelper.clearAll()
    holder.insertHelper.insert(
        ActiveContainerSession(
            containerNumber = containerId,
            requestId = zoneId,
            marketplace = userId,
            scannedBy = deviceId,
            warehouseSiteId = parentId,
            createdAt = System.currentTimeMillis()
        )
    )
    if (baselineRows.isNotEmpty()) {
        // Each row gets its own capture time, read as that row is mapped.
        val rows = baselineRows.map { row ->
            val json = holder.sqlConverter.toJson(row.cells)
            BaselineContainerRow(
                rowNumber = row.rowNumber,
                itemsJson = json,
                capturedAt = System.currentTimeMillis()
            )
        }
        holder.deleteHelper.insertAll(rows)
    }
}
