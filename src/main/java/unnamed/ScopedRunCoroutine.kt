/*
 * Processes the holder's work via runScoped, then finishes the dispatcher afterward.
 */
package unnamed

suspend fun scopedRunCoroutine(vmHolder: ViewModelHolder, dispatcher: TaskDispatcher, tagHolder: Any?) {
  runScoped { vmHolder.process(dispatcher, tagHolder) }
  dispatcher.finish()
}
