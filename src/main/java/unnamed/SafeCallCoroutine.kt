/*
 * Runs the call, turns any Throwable into a failed outcome with the provider's current code, and
 * pairs the outcome with true.
 */
package unnamed

internal suspend fun SafeCallCoroutine(
    safeCall: SafeCallRunner
): ResultPair {
    val outcome: CallOutcome = try {
        SafeCallRunner.execute(safeCall, true)
    } catch (e2: Throwable) {
        val provider = safeCall.statusProvider()
        FailedOutcome(provider.currentCode(), e2)
    }
    return ResultPair(outcome, true)
}
