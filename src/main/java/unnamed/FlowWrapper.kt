package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** One stored site value as a flow: 2 the site id, 3 the site title. */
class FlowWrapper(private val source: Flow<Preferences>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val key = if (kind == 2) PreferenceKeys.primaryKey else PreferenceKeys.secondaryKey
        source.map { it[key] }.collect(collector)
    }
}
