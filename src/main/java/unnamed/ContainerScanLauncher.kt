package unnamed

// Collects container scan events; the collection runs until it is cancelled.
class ContainerScanLauncher(private val viewModel: ContainerScanViewModel) {
    suspend operator fun invoke() {
        var scanCount = 0
        var containerScanCount = 0
        var boxScanCount = 0
        // A true result from handleScan counts as a container scan, false as a box scan; the
        // counters start at zero on each call.
        viewModel.scannerEvents.scans.collect { scan ->
            scanCount++
            if (viewModel.handleScan(scan)) containerScanCount++ else boxScanCount++
        }
    }
}
