/*
 * Loads deliveries and returns them in a RetryResult together with their hash code (0 when null)
 * and a failure count.
 */
package unnamed

class RetryUntilSuccess(val source: RetrySource, val fallbackCount: Int) : suspend (Boolean) -> RetryResult {

    override suspend fun invoke(includeError: Boolean): RetryResult {
        val deliveries = source.loadDeliveries()
        // Example: includeError false returns fallbackCount unchanged; true counts the source's
        // failure counter instead.
        var failureCount = if (!includeError) fallbackCount else source.failureCounter().count()
        return RetryResult(deliveries?.hashCode() ?: 0, failureCount, deliveries)
    }
}
