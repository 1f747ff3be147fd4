/*
 * Abstract extension point over BaseWorker that adds no members of its own.
 */
package unnamed;

public abstract class SlotBase extends BaseWorker {}
