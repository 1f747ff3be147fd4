/*
 * Loads the stored session from the preferences data store and publishes it to the session
 * manager. Step 0 takes the first emission of the store's data. If that suspends, execution
 * resumes at step 1 with the preferences, and the value under the session key is then written into
 * sessionState.
 */
package unnamed

class SessionFetchCoroutine(
  @JvmField val sessionManager: SessionManager,
  completion: SuspendContinuation?,
) : CoroutineLambda(2, completion), BinaryFunction {

  @JvmField
  var label = 0

  /**
   * Each invoke builds a new instance, so the label starts at 0.
   */
  override fun create(value: Any?, completion: SuspendContinuation): SuspendContinuation {
    return SessionFetchCoroutine(sessionManager, completion)
  }

  override fun invoke(value: Any?, completion: Any?): Any? {
    return (create(value, completion as SuspendContinuation) as SessionFetchCoroutine).invokeSuspend(UnitResult.INSTANCE)
  }

  override fun invokeSuspend(result: Any?): Any? {
    var current = result
    val suspended = CoroutineSingleton.COROUTINE_SUSPENDED
    val label = this.label
    val sessionManager = this.sessionManager
    if (label != 0) {
      if (label != 1) {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
      // A failed read is rethrown here, before sessionState is touched, so the previous session
      // value stays in place.
      Results.throwOnFailure(current)
    } else {
      Results.throwOnFailure(current)
      val data = ((SessionStore.dataStore(sessionManager.context) as DataStoreHandle).store as PreferenceStore).data()
      this.label = 1
      current = AppFunctions.first(data, this)
      if (current === suspended) {
        return suspended
      }
    }
    val preferences = current as StoredPreferences
    sessionManager.sessionState.setValue(preferences.get(UiSupport.sessionKey))
    return UnitResult.INSTANCE
  }
}
