/*
 * Holds a pallet list and a box list as a success result, with equality and hash computed from
 * both lists.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PalletBoxSuccess implements PalletBoxResult {
    public final List boxes;
    public final List pallets;

    /**
     * The first argument is the pallets and the second the boxes, the same order toString prints
     * them in.
     */
    public PalletBoxSuccess(List list, List list2) {
        this.pallets = list;
        this.boxes = list2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PalletBoxSuccess)) {
            return false;
        }
        PalletBoxSuccess palletBoxSuccess = (PalletBoxSuccess) obj;
        if (Intrinsics.areEqual(this.pallets, palletBoxSuccess.pallets)) {
            return Intrinsics.areEqual(this.boxes, palletBoxSuccess.boxes);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Pallets hash times 31 plus boxes hash, so hashes 2 and 5 give 67.
        return this.boxes.hashCode() + (this.pallets.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "Success(pallets=" + this.pallets + ", boxes=" + this.boxes + ")";
    }
}
