package unnamed

/** Submit state of a container loading history entry. */
enum class SyncStatus {
    PENDING,
    SUBMITTING,
    SUCCESS,
    FAILED_RETRY,
    FAILED_PERMANENT,
}
