package unnamed

import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.ComposeNavigator

/**
 * Picks the enter animation (variant 0) or the exit animation (any other variant) for a navigation
 * change.
 */
class NavDestinationTransition(
  navigator: BackStackNavigator,
  popTransition: UnaryFunction,
  transition: UnaryFunction,
  inPredictiveBack: ComposeState,
  @JvmField val variant: Int,
) : ArityLambda(1), UnaryFunction {

  @JvmField
  val navigator: BackStackNavigator = navigator

  @JvmField
  val popTransition: ArityLambda = popTransition as ArityLambda

  @JvmField
  val transition: ArityLambda = transition as ArityLambda

  @JvmField
  val inPredictiveBack: ComposeState = inPredictiveBack

  /**
   * For enter the target entry's destination is used and for exit the initial entry's. Either must
   * be a ComposeNavigator.Destination, or the cast throws.
   */
  override fun invoke(value: Any?): Any? {
    val popTransition = this.popTransition
    val transition = this.transition
    val inPredictiveBack = this.inPredictiveBack
    val navigator = this.navigator
    return when (variant) {
      0 -> {
        val scope = value as ContentTransitionScope
        val destination = (scope.getTargetState() as BackStackEntry).destination
        val composeDestination = destination as ComposeNavigator.Destination
        val enter: EnterAnimation
        // The forward transition is used only when the navigator is not popping and no predictive
        // back gesture is running. Otherwise the pop transition applies.
        if (!(navigator.isPop.value as Boolean) && !StateReads.isSet(inPredictiveBack)) {
          for (entry in composeDestination.hierarchy) {
            // No destination in the hierarchy supplies its own transition.
          }
          enter = (transition as UnaryFunction).invoke(scope) as EnterAnimation
        } else {
          for (entry in composeDestination.hierarchy) {
            // No destination in the hierarchy supplies its own transition.
          }
          enter = (popTransition as UnaryFunction).invoke(scope) as EnterAnimation
        }
        enter
      }
      else -> {
        val scope = value as ContentTransitionScope
        val destination = (scope.getInitialState() as BackStackEntry).destination
        val composeDestination = destination as ComposeNavigator.Destination
        val exit: ExitAnimation
        if (!(navigator.isPop.value as Boolean) && !StateReads.isSet(inPredictiveBack)) {
          for (entry in composeDestination.hierarchy) {
            // No destination in the hierarchy supplies its own transition.
          }
          exit = (transition as UnaryFunction).invoke(scope) as ExitAnimation
        } else {
          for (entry in composeDestination.hierarchy) {
            // No destination in the hierarchy supplies its own transition.
          }
          exit = (popTransition as UnaryFunction).invoke(scope) as ExitAnimation
        }
        exit
      }
    }
  }
}
