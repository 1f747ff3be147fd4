package unnamed

/** Keeps the splash screen up until siteSelectionCoroutine has written the start route. */
class SplashKeepCondition {
    val route = SerializableValueHolder<String>()
    val keepOnScreen: Boolean get() = route.value == null
}
