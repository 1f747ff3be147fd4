package unnamed

/** The step at which a container loading submission failed; NONE while it has not failed. */
enum class PendingFlag {
    NONE,
    SUBMIT,
}
