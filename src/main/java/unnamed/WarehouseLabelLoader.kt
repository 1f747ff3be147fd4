/*
 * Fills Compose state fields from the session in order: the session value, then the location info,
 * then the region. When the session value is non-null, a location lookup through two API services
 * may overwrite the region field. Last, the shared login session is checked.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.zallenex.wms.WmsApplication
import unnamed.LocationLookup.LookupSuccess

suspend internal fun loadWarehouseLabels(application: WmsApplication, codeField: MutableState<String?>, nameField: MutableState<LocationInfo?>, locationField: MutableState<String?>, statusField: MutableState<ApiResult<Unit>?>) { codeField.value = application.getSession().fetchSessionValue()
    nameField.value = LocationInfo.service.fetchLocation(application.getSession())
    locationField.value = application.getSession().fetchRegionValue()
    val currentCode = codeField.value; if (currentCode != null) { val handshake = ApiClient.getService().create(UserWarehouseApi::class.java); val locationRepo = ApiClient.getService().create(WmsLocationApi::class.java)
        val locationCache = application.getSession()
        // Any result other than LookupSuccess keeps the region value read from the session.
        when (val lookupResult = LocationLookup(handshake, locationRepo, locationCache).lookup(currentCode)) { is LookupSuccess -> { locationField.value = lookupResult.location }

            else -> Unit } }
    val finalStatus = LoginRepository.shared.checkSession()
    // Only a successful check is stored; any other result leaves the previous status in place.
    if (finalStatus is ApiResult.Success) { statusField.value = finalStatus }
}
