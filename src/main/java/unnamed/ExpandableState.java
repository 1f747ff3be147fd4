/*
 * Toggle state whose expanded flag is a structural snapshot value that starts false and is read
 * through isExpanded. A shared saver is created statically.
 */
package unnamed;

public final class ExpandableState implements ToggleState {
    public static final SnapshotValue defaultSaver = StateFactory.create(new ExpandableSaver(0), PolicyState.structural);
    public final SnapshotValue expanded = StateFactory.create(Boolean.FALSE, PolicyState.structural);

    public final boolean isExpanded() {
        return ((Boolean) expanded.getValue()).booleanValue();
    }
}
