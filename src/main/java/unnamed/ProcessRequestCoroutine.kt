/*
 * Processes the request first, then calls the optional listener's onComplete.
 */
package unnamed

internal suspend fun processRequestCoroutine(
    source: RequestProcessor,
    request: Request,
    listener: Callback?,
) {
    source.process(request)

    listener?.onComplete()
}
