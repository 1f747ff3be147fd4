/*
 * Saves a container DTO as a container session, falling back to configurator values for a missing
 * marketplace, facility or site.
 */
package unnamed

import com.zallenex.wms.features.container.data.dto.ContainerListItemDto

public suspend fun ContainerListViewModel.finalizeContainer(dto: ContainerListItemDto) {
    // Only a partially filled container passes its rows, as projectId; any other passes an empty
    // list.
    val finalizeRows = if (dto.isPartiallyFilled) {
        dto.rows.map { row ->
            Row(rowNumber = row.rowNumber, cells = row.items.map {
                ContainerRowItem(it.sku, it.modelNumber, it.scannedBoxes, it.boxIds, null, dto.marketplace)
            })
        }
    } else emptyList()

    this.repository.saveContainerSession(
        dto = dto.containerNo,
        mktId = dto.requestId,
        warehouse = dto.marketplace ?: configurator.marketplace(),
        facility = configurator.facility() ?: "",
        palletId = dto.rows.firstOrNull()?.items?.firstOrNull()?.sourceSiteId
            ?: configurator.siteId(),
        projectId = finalizeRows,
    )
}
