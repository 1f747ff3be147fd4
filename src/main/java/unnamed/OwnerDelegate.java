/*
 * Keeps a reference to an OwnerView and, on construction, reads PointerIconDefaults.INSTANCE,
 * which makes sure that class is initialized.
 */
package unnamed;

public final class OwnerDelegate implements OwnerCallbacks {
    public final OwnerView owner;

    public OwnerDelegate(OwnerView owner) {
        this.owner = owner;
        PointerIconDefaults.INSTANCE.getClass();
    }
}
