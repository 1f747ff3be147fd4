/*
 * Wraps a downstream collector and converts each emitted value by the conversion that the mode
 * fixed at construction selects, then forwards it by suspending on the downstream's b. Mode 0
 * turns a state object into its data or an exception, modes 1 to 9 map record lists to status and
 * time pairs, and higher modes read one key from a preferences object. A value of the wrong type
 * for the mode fails at the cast before anything is forwarded.
 */
package unnamed

import com.zallenex.wms.features.container.data.local.ContainerLoadingHistory
import com.zallenex.wms.features.inventoryout.box.data.local.BoxInventoryOutHistory
import com.zallenex.wms.features.inventoryout.pallet.data.local.PalletInventoryOutHistory
import com.zallenex.wms.features.movement.box.data.local.BoxMovementHistory
import com.zallenex.wms.features.movement.pallet.data.local.PalletMovementHistory
import com.zallenex.wms.features.movement.palletbox.data.local.PalletBoxMovementHistory
import com.zallenex.wms.features.pallet.data.local.PendingPalletCreate
import com.zallenex.wms.features.placement.data.local.PendingBoxPlacement
import com.zallenex.wms.features.placement.data.local.PendingPalletPlacement

/**
 * Collector that converts each emitted value as selected by [mode] and passes the
 * result on to [downstream].
 */
class StatusFlowMapper(
    val downstream: ex<Any?>,
    val mode: Int
) : ex<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun b(value: Any?) {
        // Every value through one mapper must match the type its mode casts to, and any mode
        // outside 0 to 12 falls to the last branch.
        when (mode) {
            0 -> {
                // Unwraps a DataStore state: errors are rethrown, data is passed on.
                val state = value as Fb0
                if (state is L00) {
                    // An error state ends the flow by rethrowing its stored throwable, so
                    // downstream never receives it.
                    throw state.b
                }
                // Only vp carries data. yw and pi0 throw an IllegalStateException, and any other
                // subtype throws mi.
                if (state !is vp) {
                    if (state is yw || state is pi0) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    throw mi()
                }
                downstream.b(state.b)
            }
            // Pairs each entry's status with its timestamp.
            1 -> downstream.b((value as List<PendingPalletCreate>).map { VT(it.status, it.updatedAt) })
            // Modes 2 and 3 use updatedAt like mode 1, while modes 4 to 9 use performedAt. An
            // empty list forwards an empty list.
            2 -> downstream.b((value as List<PendingPalletPlacement>).map { VT(it.status, it.updatedAt) })
            3 -> downstream.b((value as List<PendingBoxPlacement>).map { VT(it.status, it.updatedAt) })
            4 -> downstream.b((value as List<PalletInventoryOutHistory>).map { VT(it.status, it.performedAt) })
            5 -> downstream.b((value as List<BoxInventoryOutHistory>).map { VT(it.status, it.performedAt) })
            6 -> downstream.b((value as List<PalletMovementHistory>).map { VT(it.status, it.performedAt) })
            7 -> downstream.b((value as List<BoxMovementHistory>).map { VT(it.status, it.performedAt) })
            8 -> downstream.b((value as List<ContainerLoadingHistory>).map { VT(it.status, it.performedAt) })
            9 -> downstream.b((value as List<PalletBoxMovementHistory>).map { VT(it.status, it.performedAt) })
            // Reads a single value from the preferences.
            10 -> downstream.b((value as MO).c(qq.t))
            // Modes 10 to 12 and the fallback differ only in which key they read.
            11 -> downstream.b((value as MO).c(qq.v))
            12 -> downstream.b((value as MO).c(TE.j))
            else -> downstream.b((value as MO).c(TE.l))
        }
    }
}
