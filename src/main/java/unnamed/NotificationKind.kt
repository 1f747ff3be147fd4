package unnamed

/** The kind of record a sync notification or a history row is about. */
enum class NotificationKind {
    PALLET,
    PALLET_PLACEMENT,
    BOX_PLACEMENT,
    PALLET_INVENTORY_OUT,
    BOX_INVENTORY_OUT,
    PALLET_MOVEMENT,
    BOX_MOVEMENT,
    PALLET_BOX_MOVEMENT,
    CONTAINER_LOADING,
}
