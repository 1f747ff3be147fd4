/*
 * Throws a NullPointerException whenever it is called, so it never returns normally.
 */
package unnamed

public suspend fun placeholderCoroutine() {
    throw NullPointerException()
}
