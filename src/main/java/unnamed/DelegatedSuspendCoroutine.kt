package unnamed

/** Runs the suspending action of [source]. */
internal suspend fun delegatedSuspendCoroutine(source: Channel2) {
    source.execute()
}
