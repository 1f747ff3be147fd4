package unnamed

/** Whether a queued pallet record creates a new pallet or modifies an existing one. */
enum class PalletAction {
    CREATE,
    MODIFY,
}
