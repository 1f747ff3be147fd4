package unnamed

/**
 * Returns the cached value, a code -1 failure, or the result of load.
 */
internal suspend fun fetchWithRetryCoroutine(httpClient: RetryingClient): CodedBase {

    // An already cached value is returned as is
    if (httpClient.cache.current() is CachedValue) {
        return httpClient.cache.current()
    }

    // Any failure while waiting becomes a failure result with code -1
    try {
        httpClient.awaitReady()
    } catch (e: Throwable) {
        return CodedFailure(-1, e)
    }

    return RetryingClient.load(httpClient, false)
}
