package unnamed

suspend fun awaitCoroutine(resource: Channel2) {
  // Suspends the caller for as long as resource.await does.
  resource.await()
}
