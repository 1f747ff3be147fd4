package unnamed

/** Sync state of a locally queued record; stored in Room as its name (TEXT). */
enum class ContainerStatus {
    PENDING,
    VALIDATING,
    VALIDATED,
    ENRICHING,
    SUBMITTING,
    SUCCESS,
    FAILED_RETRY,
    FAILED_PERMANENT,
}
