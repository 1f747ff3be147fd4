/*
 * Builds a cold flow that runs callableFetchCoroutine in its own coroutineScope on each
 * collection, so the launched fetch work ends with that collection.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.Callable

public fun <R> callableFlow(repository: RoomDatabase, keys: Array<String>, fetchCallable: Callable<R>): Flow<R> {
    return flow {
        coroutineScope {
            callableFetchCoroutine(repository, this@flow, keys, fetchCallable)
        }
    }
}
