/*
 * Resolves the user's warehouse for the current site and shows a full-screen gate when that
 * warehouse is missing or belongs to another site. LocationLookup.lookup asks the server for the
 * user's warehouse and stores its code in the session through saveRegion. It then compares the
 * warehouse's site with the site id kept in the site preferences and labels it from
 * loadWarehouses. loadWarehouses reads the site's warehouses from the server and falls back to the
 * cached_warehouses table when the server can't be reached. The outcome is published through the
 * shared LocationLookup.gate flow, and WarehouseGate renders a non-null gate value, with its icon
 * and texts chosen by the reason.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SyncProblem
import androidx.compose.material.icons.filled.Warehouse
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.edit
import com.zallenex.wms.R
import com.zallenex.wms.core.database.AppDatabase
import com.zallenex.wms.features.home.data.WarehouseDto
import com.zallenex.wms.features.home.data.WmsLocationDto
import com.zallenex.wms.features.home.data.local.CachedWarehouse
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The outcome of a call the app makes: a value, or the message to show. */
sealed class ApiResult<out T> {
    data class Success<T>(val value: T) : ApiResult<T>()
    /**
     * Failure is typed ApiResult<Nothing>, so with the out variance one Failure fits an ApiResult
     * of any value type.
     */
    data class Failure(val message: String) : ApiResult<Nothing>()
}

/** The warehouses (L1) of a site. */
interface WmsLocationApi {
    /**
     * The path is relative to the Retrofit base URL; a null siteId leaves the query parameter out
     * of the request, since Retrofit skips null query values.
     */
    @GET("uind/rest/uic/wms-locations")
    suspend fun getLocations(@Query("siteId") siteId: Long?): Response<List<WmsLocationDto>>
}

/** Why the warehouse gate stops the user: no warehouse chosen, or one of another site. */
enum class WarehouseGateState { NO_WAREHOUSE, MISMATCH }

/** The site the app works with now. */
data class LocationInfo(val siteId: Long?, val siteName: String?) {
    /**
     * Exposes LocationInfoService as LocationInfo.service, so callers reach fetchLocation through
     * the data class.
     */
    companion object {
        val service = LocationInfoService
    }
}

object LocationInfoService {
    /**
     * The site id is the site preferences' primary token and the name is their secondary token.
     * With no id stored there is no LocationInfo at all, while a missing name still yields one
     * with a null siteName.
     */
    suspend fun fetchLocation(session: SessionTokenCache): LocationInfo? {
        val prefs = session.application.sitePrefs
        val id = prefs.fetchPrimaryToken() as Long? ?: return null
        return LocationInfo(id, prefs.fetchSecondaryToken() as String?)
    }
}

/**
 * The user's warehouse: read from the server (user-warehouse), labelled from the site's warehouse
 * list, and kept in the session (REGION) for the calls that send it.
 */
class LocationLookup(
    private val handshake: UserWarehouseApi,
    private val locationRepo: WmsLocationApi,
    private val locationCache: SessionTokenCache,
) {
    /**
     * A closed set of lookup outcomes, so the when over the result below needs no else branch.
     */
    sealed class Result
    data class LookupSuccess(val location: String, val warehouse: WarehouseDto) : Result()
    data class LookupGate(val reason: WarehouseGateState) : Result()
    data class LookupFailure(val message: String) : Result()

    /**
     * Returns a Result instead of throwing for any Exception, and updates the shared gate as a
     * side effect, so calling it again re-evaluates the gate for the current site.
     */
    suspend fun lookup(username: String): Result {
        val result = try {
            val response = handshake.getUserWarehouse(username)
            val warehouse = response.body()
            // A non-2xx reply and a 2xx reply without a body both count as failure; the fallback
            // text carries the HTTP code, e.g. "Warehouse lookup failed (404)".
            if (!response.isSuccessful || warehouse == null) {
                LookupFailure(ErrorMessages.fromBody(response.errorBody()?.string(), "Warehouse lookup failed (${response.code()})"))
            } else {
                val code = warehouse.warehouseCode
                // The stored site id is compared below with the warehouse's own siteId and passed
                // on to loadWarehouses.
                val siteId = locationCache.application.sitePrefs.fetchPrimaryToken() as Long?
                locationCache.saveRegion(code)
                // The code is saved before this check. A MISMATCH answer therefore still keeps the
                // warehouse code in REGION, while NO_WAREHOUSE, having a blank code, removes it.
                when {
                    code.isNullOrBlank() -> LookupGate(WarehouseGateState.NO_WAREHOUSE)
                    // A mismatch needs both ids known and different: warehouse site 3 against
                    // stored site 2 closes the gate, but a null on either side falls through to
                    // success.
                    warehouse.siteId != null && siteId != null && warehouse.siteId != siteId -> LookupGate(WarehouseGateState.MISMATCH)
                    else -> {
                        // Matches the code case-insensitively, so "a-01" finds "A-01"; with no
                        // match or no displayLabel the raw code is shown instead. A non-IO error
                        // from loadWarehouses lands in the catch below.
                        val label = loadWarehouses(locationRepo, locationCache.application, siteId)
                            .firstOrNull { it.code.equals(code, ignoreCase = true) }?.displayLabel
                        LookupSuccess(label ?: code, warehouse)
                    }
                }
            }
        } catch (e: Exception) {
            // Catches errors from the call, from saveRegion and from loadWarehouses alike; a
            // failure leaves the gate as it was.
            LookupFailure(ErrorMessages.fromException(e, "Warehouse lookup failed"))
        }
        // Only an answer of the server opens or closes the gate.
        when (result) {
            is LookupSuccess -> gate.value = null
            is LookupGate -> gate.value = result.reason
            is LookupFailure -> Unit
        }
        return result
    }

    /**
     * Held in the companion, so every LocationLookup instance writes the same gate and any
     * collector sees the latest server answer.
     */
    companion object {
        /** The warehouse gate over the screens; null while the user's warehouse fits the site. */
        val gate = MutableStateFlow<WarehouseGateState?>(null)
    }
}

/** Keeps the user's warehouse code, which the lookups send as the warehouse. */
suspend fun SessionTokenCache.saveRegion(code: String?) {
    // A null or blank code removes the REGION key rather than storing an empty value, so readers
    // find the key absent.
    SessionSources.of(application).edit { if (code.isNullOrBlank()) it.remove(PrefKeys.REGION) else it[PrefKeys.REGION] = code }
}

/** The site's warehouses from the server, cached in cached_warehouses; the cache when the server can't be reached. */
suspend fun loadWarehouses(api: WmsLocationApi, context: android.content.Context, siteId: Long?): List<WmsLocationDto> {
    val dao = AppDatabase.getInstance(context).getWarehouseDao()
    val fresh = try {
        // A fresh list needs a successful response with a body. A non-2xx reply gives null and so
        // takes the cache branch. Only IOException is caught, so other errors reach the caller.
        api.getLocations(siteId).takeIf { it.isSuccessful }?.body()
    } catch (e: java.io.IOException) {
        null
    }
    // The database work runs on the IO dispatcher; the network call above runs in the caller's
    // context.
    return withContext(Dispatchers.IO) {
        if (fresh != null) {
            // The server's list is mapped to CachedWarehouse rows and written through DatabaseTask
            // kind 8, then returned as received rather than read back.
            DatabaseTask(8, dao, fresh.map { CachedWarehouse(it.id, it.code, it.title, it.description, it.siteId) }).call()
            fresh
        } else {
            // The second placeholder makes the filter optional. With siteId 2 the clause reads
            // siteId = 2 OR 2 IS NULL and keeps only site 2 rows. With null it reads siteId = NULL
            // OR NULL IS NULL, which holds for every row, so the whole cache comes back.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM cached_warehouses WHERE siteId = ? OR ? IS NULL", 2)
            // Both placeholders must get the same value, so each branch binds the pair together.
            if (siteId == null) { query.bindNull(1); query.bindNull(2) } else { query.bindLong(1, siteId); query.bindLong(2, siteId) }
            // DatabaseTask kind 9 returns an untyped result, cast here to the cached rows and
            // mapped back to WmsLocationDto so both branches return the same type.
            @Suppress("UNCHECKED_CAST")
            (DatabaseTask(9, dao, query).call() as List<CachedWarehouse>).map { WmsLocationDto(it.id, it.code, it.title, it.description, it.siteId) }
        }
    }
}

/** The warehouse gate shown over a screen: its button opens settings. */
@Composable
fun WarehouseGate(reason: WarehouseGateState, onOpenSettings: () -> Unit, modifier: Modifier = Modifier) {
    // The error colour drives the icon circle, the icon and the button, so the gate reads as a
    // blocking state.
    val alert = MaterialTheme.colorScheme.error
    // Any reason other than NO_WAREHOUSE is treated as MISMATCH for the icon, title, body and
    // button text.
    val noWarehouse = reason == WarehouseGateState.NO_WAREHOUSE
    Column(
        modifier = modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface).padding(28.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            Modifier.size(88.dp).clip(CircleShape).background(alert.copy(alpha = 0.12f)),
            contentAlignment = Alignment.Center,
        ) {
            // The null content description leaves the icon out of accessibility; the title below
            // carries the meaning.
            Icon(if (noWarehouse) Icons.Filled.Warehouse else Icons.Filled.SyncProblem, null, Modifier.size(40.dp), tint = alert)
        }
        Spacer(Modifier.height(20.dp))
        Text(
            stringResource(if (noWarehouse) R.string.warehouse_gate_no_warehouse_title else R.string.warehouse_gate_mismatch_title),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            stringResource(if (noWarehouse) R.string.warehouse_gate_no_warehouse_body else R.string.warehouse_gate_mismatch_body),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(28.dp))
        // The button only forwards to onOpenSettings; the composable holds no state of its own and
        // does not touch the gate flow.
        Button(
            onClick = onOpenSettings,
            modifier = Modifier.fillMaxWidth().height(52.dp),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = alert, contentColor = Color.White),
        ) {
            Text(stringResource(if (noWarehouse) R.string.warehouse_gate_no_warehouse_button else R.string.warehouse_gate_mismatch_button))
        }
    }
}
