/*
 * Acts as a one-argument function whose behaviour is chosen by kind. Kind 0 handles a key event
 * for focus movement, kind 1 runs an action on the view's handler thread, and any other kind
 * builds a ViewHost for a coroutine scope. For key events, the key is mapped to a direction number
 * and the focus owner is tried first. For directions 1 and 2, Android's FocusFinder then looks for
 * a next view outside the host, and the focus owner is tried again without a rect.
 */
package unnamed

import android.os.Looper
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup

class FocusKeyHandler(val view: ComposeHostView, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val event = (p1 as KeyEventWrapper).event
                val host = view
                val nm = KeyEvents.key(event)

                // Tab gives 1, or 2 with Shift held; right gives 4, left 3; up and page up give 5;
                // down and page down give 6; center, Enter and numpad Enter give 7; back and
                // Escape give 8; any other key gives null.
                val direction = when {
                    KeyMatch.matches(nm, KeyMatch.tab) -> FocusDirection(if (event.isShiftPressed) 2 else 1)
                    KeyMatch.matches(nm, KeyMatch.directionRight) -> FocusDirection(4)
                    KeyMatch.matches(nm, KeyMatch.directionLeft) -> FocusDirection(3)
                    KeyMatch.matches(nm, KeyMatch.directionUp) || KeyMatch.matches(nm, KeyMatch.pageUp) -> FocusDirection(5)
                    KeyMatch.matches(nm, KeyMatch.directionDown) || KeyMatch.matches(nm, KeyMatch.pageDown) -> FocusDirection(6)
                    KeyMatch.matches(nm, KeyMatch.directionCenter) || KeyMatch.matches(nm, KeyMatch.enter) || KeyMatch.matches(nm, KeyMatch.numPadEnter) -> FocusDirection(7)
                    KeyMatch.matches(nm, KeyMatch.back) || KeyMatch.matches(nm, KeyMatch.escape) -> FocusDirection(8)
                    else -> null
                }

                if (direction == null) return false
                // Only events whose KeyEvents.type equals 2 go on; these, like unmapped keys,
                // otherwise return false.
                if (!KtHelpers.sameInt(KeyEvents.type(event), 2)) return false

                val rect = host.focusedRect()
                // A null result from the focus owner's d call counts as handled, so the handler
                // returns true at once.
                var handled = (host.focusOwner as androidx.compose.ui.focus.b).d(direction.value, rect, LambdaConverter(14, direction)) ?: true
                if (handled) return true

                val index = direction.value
                // Only directions 1 and 2, the Tab cases, fall through to the Android view search;
                // any other direction the focus owner did not take returns false.
                if (!FocusDirection.matches(index, 1) && !FocusDirection.matches(index, 2)) return false

                // Both conversions must succeed: a missing Android direction or a null focused
                // rect throws IllegalStateException instead of returning false.
                val dir = InventoryLabels.toAndroidFocusDirection(index)
                    ?: throw IllegalStateException("Invalid focus direction")
                val dirInt = dir.toInt()
                val rect2 = rect?.let { FetchingIcons.toAndroidRect(it) }
                    ?: throw IllegalStateException("Invalid rect")

                // Skip candidates that are the host itself or live inside it.
                var view = host as View?
                outer@ while (view != null) {
                    // Each pass asks FocusFinder, from the root, for the view after the current
                    // one. A result nested inside the host restarts the search from that result,
                    // so the loop ends on a view outside the host, on null, or with null when the
                    // host itself is found.
                    val finder = FocusFinder.getInstance()
                    val root = host.rootView
                    val next = finder.findNextFocus(root as ViewGroup, view, dirInt)
                    view = next
                    if (view == null) continue
                    if (view == host) { view = null; break }
                    var p = view.parent
                    while (p != null) {
                        if (p == host) continue@outer
                        p = p.parent
                    }
                    break
                }
                if (view == host) view = null
                // The found view must accept focus with the direction and the previous rect for
                // the key to count as handled here.
                if (view != null && InventoryLabels.requestFocus(view, dirInt, rect2)) {
                    return true
                }

                // When no outside view took focus, a false result from the focus owner's b call
                // ends with true; otherwise d is tried again with no rect, and a null result again
                // counts as true.
                if (!(host.focusOwner as androidx.compose.ui.focus.b).b(index, false, false)) return true
                return (host.focusOwner as androidx.compose.ui.focus.b).d(index, null, LambdaConverter(13, direction)) ?: true
            }
            1 -> {
                val kz = p1 as ActionRunnable
                val view = this.view
                val h = view.handler
                // Runs kz in place when this thread's looper matches the view handler's looper; a
                // view without a handler called on a thread without a looper also matches, since
                // both sides are null. Otherwise the action is wrapped and posted.
                if (h?.looper == Looper.myLooper()) {
                    kz.execute()
                } else {
                    view.handler?.post(RunnableWrapper(kz, 0))
                }
                return Unit
            }
            else -> {
                val coroutineScope = p1 as LaunchScope
                // Every kind other than 0 and 1 lands here and expects p1 to be a LaunchScope.
                return ViewHost(view, view.textInputService, coroutineScope)
            }
        }
    }
}
