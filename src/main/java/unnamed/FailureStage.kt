package unnamed

/** The sync step at which a queued record last failed; NONE while it has not failed. */
enum class FailureStage {
    NONE,
    VALIDATION,
    ENRICHMENT,
    SUBMIT,
    ALREADY_EXISTS,
}
