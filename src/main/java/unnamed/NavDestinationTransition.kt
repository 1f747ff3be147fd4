/*
 * Chooses the enter or exit transition for a navigation animation scope. Variant 0 reads the
 * target entry's destination and returns an enter transition; any other variant reads the initial
 * entry's destination and returns an exit transition. In both cases the pop transition function is
 * used when the navigator reports a pop or a predictive back gesture is in progress, and the
 * regular transition function is used otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavigator
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

/**
 * Both function arguments are cast to Lambda during construction, so passing a function that is
 * not a Lambda fails with a cast error.
 */
class NavDestinationTransition(
  navigator: ComposeNavigator,
  popTransition: Function1<Any?, Any?>,
  transition: Function1<Any?, Any?>,
  inPredictiveBack: State<Boolean>,
  @JvmField val variant: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

  @JvmField
  val navigator: ComposeNavigator = navigator

  @JvmField
  val popTransition: Lambda<*> = popTransition as Lambda<*>

  @JvmField
  val transition: Lambda<*> = transition as Lambda<*>

  /**
   * This state is read on each invocation, so the branch choice reflects the gesture at the moment
   * the transition is requested.
   */
  @JvmField
  val inPredictiveBack: State<Boolean> = inPredictiveBack

  override fun invoke(value: Any?): Any? {
    val popTransition = this.popTransition
    val transition = this.transition
    val inPredictiveBack = this.inPredictiveBack
    val navigator = this.navigator
    return when (variant) {
      0 -> {
        val scope = value as AnimatedContentTransitionScope<*>
        val destination = (scope.targetState as NavBackStackEntry).destination
        val composeDestination = destination as ComposeNavigator.Destination
        val enter: EnterTransition
        // The forward transition needs both conditions false; for example, a pop with no gesture
        // running still takes the pop branch.
        if (!(navigator.isPop.value as Boolean) && !inPredictiveBack.value) {
          for (entry in composeDestination.hierarchy) {
            // No destination in the hierarchy supplies its own transition.
          }
          enter = (transition as Function1<Any?, Any?>).invoke(scope) as EnterTransition
        } else {
          for (entry in composeDestination.hierarchy) {
            // No destination in the hierarchy supplies its own transition.
          }
          enter = (popTransition as Function1<Any?, Any?>).invoke(scope) as EnterTransition
        }
        enter
      }
      else -> {
        val scope = value as AnimatedContentTransitionScope<*>
        // The exit case looks up the entry being left, not the one being shown.
        val destination = (scope.initialState as NavBackStackEntry).destination
        val composeDestination = destination as ComposeNavigator.Destination
        val exit: ExitTransition
        if (!(navigator.isPop.value as Boolean) && !inPredictiveBack.value) {
          for (entry in composeDestination.hierarchy) {
            // No destination in the hierarchy supplies its own transition.
          }
          exit = (transition as Function1<Any?, Any?>).invoke(scope) as ExitTransition
        } else {
          for (entry in composeDestination.hierarchy) {
            // No destination in the hierarchy supplies its own transition.
          }
          exit = (popTransition as Function1<Any?, Any?>).invoke(scope) as ExitTransition
        }
        exit
      }
    }
  }
}
