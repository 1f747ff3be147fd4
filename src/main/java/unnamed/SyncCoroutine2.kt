/*
 * Runs a pointer gesture loop inside a coroutine scope, using the pointer scope received as the
 * receiver. It builds a gesture handler from the task scope, the primary state and the value
 * holder, and a state callback from the secondary state. It then waits at step 1 until the loop's
 * scope completes.
 */
package unnamed

class SyncCoroutine2(
  @JvmField val scope: TaskScope,
  @JvmField val primaryState: ComposeState,
  @JvmField val valueHolder: ValueHolder,
  @JvmField val secondaryState: ComposeState,
  completion: SuspendContinuation?,
) : CoroutineLambda(2, completion), BinaryFunction {

  @JvmField
  var label = 0

  @JvmField
  var receiver: Any? = null

  override fun create(value: Any?, completion: SuspendContinuation): SuspendContinuation {
    val secondaryState = this.secondaryState
    val syncCoroutine2 = SyncCoroutine2(scope, primaryState, valueHolder, secondaryState, completion)
    // The receiver is stored on the new copy; step 0 casts it to PointerScope, so invoking with
    // any other type fails there.
    syncCoroutine2.receiver = value
    return syncCoroutine2
  }

  override fun invoke(value: Any?, completion: Any?): Any? {
    return (create(value, completion as SuspendContinuation) as SyncCoroutine2).invokeSuspend(UnitResult.INSTANCE)
  }

  override fun invokeSuspend(result: Any?): Any? {
    val suspended = CoroutineSingleton.COROUTINE_SUSPENDED
    val label = this.label
    val unit = UnitResult.INSTANCE
    if (label != 0) {
      if (label != 1) {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
      Results.throwOnFailure(result)
    } else {
      Results.throwOnFailure(result)
      val pointerScope = receiver as PointerScope
      val gestureHandler = GestureHandler(scope, primaryState, valueHolder, null)
      val stateCallback = StateCallbacks(secondaryState, 3)
      this.label = 1
      val pressDefault = PressDefaults.none
      val pressScope = PressScope(pointerScope)
      val outcome = Scopes.coroutineScope(GestureLoop(pointerScope, gestureHandler, stateCallback, pressScope, null), this)
      // Returns the suspension marker when the scope suspended; any other outcome finishes with
      // Unit.
      if ((if (outcome !== suspended) unit else outcome) === suspended) {
        return suspended
      }
    }
    return unit
  }
}
