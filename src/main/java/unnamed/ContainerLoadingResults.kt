package unnamed

import com.zallenex.wms.features.container.data.dto.ContainerListItemDto
import com.zallenex.wms.features.pallet.data.dto.ItemDetailsWrapper

/** Outcome of the container list call. */
sealed class ContainerFetchResult
class ContainerFetchSuccess(val containers: List<ContainerListItemDto>) : ContainerFetchResult()
class ContainerFetchError(val message: String) : ContainerFetchResult()

/** Outcome of an item lookup by model number and box id. */
sealed class ItemLookupResult
class ItemFound(val details: ItemDetailsWrapper) : ItemLookupResult()
object ItemNotFound : ItemLookupResult()
class ItemLookupError(val message: String) : ItemLookupResult()
