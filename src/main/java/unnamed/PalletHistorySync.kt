package unnamed

class PalletHistorySync(
    val enabled: Boolean,
    val service: Payload,
    val recordId: Long,
    val recordType: NotificationKind
) : suspend (CoroutineScope2) -> Unit {
    override suspend fun invoke(scope: CoroutineScope2) {
        if (!enabled) return

        // wait until the target is ready before opening the history route
        while (service.current() == null) {
            // Polls every 16 ms with no limit; navigation waits for as long as current() returns
            // null.
            TextSource.delay(16L)
        }
        service.navigate(
            "pallet_history?recordId=$recordId&recordType=${recordType.name}"
        )
    }
}
