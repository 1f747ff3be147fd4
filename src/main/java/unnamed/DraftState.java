/*
 * Resets the inherited fields, building d last so that Sa0 gets this with a, b, c and e already
 * set.
 */
package unnamed;

import java.util.ArrayList;

public final class DraftState extends i9 {
    public DraftState(BoxInventoryOutStore boxInventoryOutStore) {
        this.a = null;
        this.b = 0.0f;
        this.c = new ArrayList<>();
        this.e = false;
        this.d = new Sa0(this, boxInventoryOutStore);
    }
}
