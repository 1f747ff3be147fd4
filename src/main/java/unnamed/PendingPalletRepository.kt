/*
 * Suspending wrappers around PendingPalletCreateDaoImpl that move each blocking DAO call onto the
 * IO dispatcher.
 */
package unnamed

import com.zallenex.wms.features.pallet.data.local.PendingPalletCreate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The pending_pallet_creates rows: written by the create screen and the sync worker, listed by the history. */
class PendingPalletRepository(val dao: PendingPalletCreateDaoImpl) {
    suspend fun insert(create: PendingPalletCreate): Long = withContext(Dispatchers.IO) { dao.insert(create) }

    suspend fun save(create: PendingPalletCreate) = withContext(Dispatchers.IO) {
        // The DAO writes this value as is, so it must be stamped here before the update.
        create.updatedAt = System.currentTimeMillis()
        dao.update(create)
    }

    suspend fun getPending(): List<PendingPalletCreate> = withContext(Dispatchers.IO) { dao.getPending() }

    suspend fun getAll(): List<PendingPalletCreate> = withContext(Dispatchers.IO) { dao.getAll() }

    suspend fun getById(id: Long): PendingPalletCreate? = withContext(Dispatchers.IO) { dao.getById(id) }
}
