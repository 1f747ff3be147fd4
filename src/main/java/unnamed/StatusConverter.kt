package unnamed

/** Room type converter for the status column: enums are stored as their names. */
class StatusConverter {
    companion object {
        @JvmStatic
        fun toStatus(value: String): ContainerStatus = ContainerStatus.valueOf(value)
    }
}
