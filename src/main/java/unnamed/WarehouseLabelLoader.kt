package unnamed

import androidx.compose.runtime.MutableState
import com.zallenex.wms.WmsApplication

suspend internal fun loadWarehouseLabels(application: WmsApplication, codeField: MutableState<String?>, nameField: MutableState<LocationInfo?>, locationField: MutableState<String?>, statusField: MutableState<ApiResult<Unit>?>) { codeField.value = application.getSession().fetchSessionValue()
    nameField.value = LocationInfo.service.fetchLocation(application.getSession())
    locationField.value = application.getSession().fetchRegionValue()
    // The lookup runs only when the session returned a code.
    val currentCode = codeField.value; if (currentCode != null) { val handshake = ServiceLocator.getService().get(UserWarehouseApi::class.java); val locationRepo = ServiceLocator.getService().get(WmsLocationApi::class.java)
        val locationCache = application.getSession()
        // Any other lookup result leaves the region value from the session in place.
        when (val lookupResult = LocationLookup(handshake, locationRepo, locationCache).lookup(currentCode)) { is LookupSuccess -> { locationField.value = lookupResult.location }

            else -> Unit } }
    val finalStatus = LoginRepository.shared.checkSession()
    // A non-success check leaves the previous status unchanged.
    if (finalStatus is ApiSuccess) { statusField.value = finalStatus }
}
