/*
 * A named task that, when run, calls o on the owner's z with its id and the code 9, then removes
 * that id from the owner's B while holding the owner's lock. Each constructor fixes kind, and
 * doWork takes the same steps for both kinds.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class DiscardTask extends ke0 {
    public final int kind;
    public final JC owner;
    public final int id;

    public DiscardTask(String str, JC jc, int i, List list) {
        super(str, true);
        this.kind = 1;
        this.owner = jc;
        this.id = i;
    }

    @Override
    public final long doWork() {
        switch (this.kind) {
            case 0:
                // Dereferences the owner's n first, so a null n throws NullPointerException before
                // any write.
                this.owner.n.getClass();
                try {
                    // keeps the IOException handler valid for the compiler
                    if (false) {
                        throw (IOException) null;
                    }
                    // If o throws IOException, the removal below is skipped and the task still
                    // returns -1.
                    this.owner.z.o(this.id, 9);
                    synchronized (this.owner) {
                        this.owner.B.remove(this.id);
                    }
                } catch (IOException unused) {
                }
                return -1L;
            default:
                this.owner.n.getClass();
                try {
                    // keeps the IOException handler valid for the compiler
                    if (false) {
                        throw (IOException) null;
                    }
                    this.owner.z.o(this.id, 9);
                    synchronized (this.owner) {
                        this.owner.B.remove(this.id);
                    }
                } catch (IOException unused2) {
                }
                return -1L;
        }
    }

    public DiscardTask(String str, JC jc, int i, List list, boolean z) {
        super(str, true);
        this.kind = 0;
        this.owner = jc;
        this.id = i;
    }
}
