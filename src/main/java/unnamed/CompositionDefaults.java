/*
 * Returns an Oh for a key and an alignment. When TE.n(key, X8.c) holds and the alignment equals
 * Alignments.r, the shared DEFAULT_VALUE comes back. Any other pair gets an Oh remembered by the
 * composer and rebuilt when an input changes. Both paths pair an S call with q(false).
 */
package unnamed;

public abstract class CompositionDefaults {
    public static final Oh DEFAULT_VALUE =
            new Oh(X8.c, Alignments.r);

    public static final Oh provideDefault(W8 key, Ia alignment, Sj composer, int changed) {
        if (!(TE.n(key, X8.c) && alignment.equals(Alignments.r))) {
            Xj composerImpl = (Xj) composer;
            composerImpl.S(346016319);
            boolean alignmentChanged = true;
            int invalid = 1;
            // Bits 0xe of changed cover key and bits 0x70 cover alignment. For changed 2, (2 ^ 6)
            // = 4 and 2 & 6 = 2, so key counts as unchanged without calling f. For 0, f(key)
            // decides. For 4, it counts as changed.
            if (((changed & 0xe ^ 6) <= 4 || !composerImpl.f(key)) && (changed & 6) != 4) {
                invalid = 0;
            }
            if (((changed & 0x70 ^ 0x30) <= 32 || !composerImpl.f(alignment)) && (changed & 0x30) != 32) {
                alignmentChanged = false;
            }
            invalid |= alignmentChanged ? 1 : 0;
            Object obj = composerImpl.I();

            // Reuses the remembered policy unless an input changed or nothing is remembered yet.
            if (invalid != 0 || obj == ComposerConstants.a) {
                obj = new Oh(key, alignment);
                composerImpl.c0(obj);
            }

            composerImpl.q(false);
            return (Oh) obj;

        }
        Xj composerImpl = (Xj) composer;
        composerImpl.S(345962472);
        composerImpl.q(false);
        return DEFAULT_VALUE;
    }
}
