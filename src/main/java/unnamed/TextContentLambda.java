/*
 * Composable content taking a modifier and flags. Unless skipped, it applies size to the modifier
 * through ComposeHelpers.p and builds a measure policy from Alignments.f through Vb.f. It creates
 * or reuses the node, stores the policy, the local map and the hash, and runs the content. It then
 * calls Qe0.b with color, a text style read through k(hi0.a), and the style field. The groups
 * opened with T are closed by the q calls at the end.
 */
package unnamed;

public final class TextContentLambda extends UG implements ComposableFunction3 {
    public final ContentComposable style;
    public final long color;
    public final float size;

    public TextContentLambda(float size, long color, ContentComposable contentComposable) {
        super(3);
        this.size = size;
        this.color = color;
        this.style = contentComposable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        KN $modifier = (KN) obj;
        Sj composer = (Sj) obj2;
        int $i = ((Number) obj3).intValue();
        Xj $this$$composing$iv;

        // Skips when the masked flags equal 18 and z() is true. Flags 16 with f($modifier) false
        // give 16 | 2 = 18. Flags 0 give 4 or 2 and always run the body.
        if (((($i & 6) == 0 ? $i | (((Xj) composer).f($modifier) ? 4 : 2) : $i) & 0x13) == 18
                && ($this$$composing$iv = (Xj) composer).z()) {
            $this$$composing$iv.N();
        } else {
            KN $this$invoke = ComposeHelpers.p($modifier, this.size);
            $this$$composing$iv = (Xj) composer;
            $this$$composing$iv.T(733328855);
            cc measurePolicy = Vb.f(Alignments.f, false, $this$$composing$iv, 0);
            $this$$composing$iv.T(-1323940314);
            // Read before the node is created and compared with I() below to decide whether to
            // rewrite the hash.
            int $changed = $this$$composing$iv.P;
            BX localMap = $this$$composing$iv.m();
            // getClass() serves only to throw NullPointerException if Oj.b is null.
            Oj.b.getClass();
            gk factory = StyleTokens.primaryShape;
            ContentComposable $content$iv = Cn0.P($this$invoke);
            $this$$composing$iv.W();

            // Creates the layout node on first composition, otherwise reuses the existing one.
            if ($this$$composing$iv.O) {
                $this$$composing$iv.l(factory);
            } else {
                $this$$composing$iv.f0();
            }

            // These writes need the node chosen just above, so they stay after it.
            PalletPlacementKt.setComposerValue($this$$composing$iv, StyleTokens.secondaryTokenC, measurePolicy);
            PalletPlacementKt.setComposerValue($this$$composing$iv, StyleTokens.secondaryTokenB, localMap);
            S3 hashUpdater = StyleTokens.secondaryTokenD;

            // The hash is written on first composition or when TE.n(I(), $changed) is false.
            if ($this$$composing$iv.O || !TE.n($this$$composing$iv.I(), $changed)) {
                J6.p($changed, $this$$composing$iv, $changed, hashUpdater);
            }

            J6.o(0, $content$iv, new S90($this$$composing$iv), $this$$composing$iv, 2058660585);
            Uf0 textStyle = ((gi0) $this$$composing$iv.k(hi0.a)).j;
            Qe0.b(this.color, textStyle, this.style, $this$$composing$iv, 0, 0);
            // The second closing call passes true and the others false; keep this order when
            // moving content.
            $this$$composing$iv.q(false);
            $this$$composing$iv.q(true);
            $this$$composing$iv.q(false);
            $this$$composing$iv.q(false);
        }

        return UnitValue.a;
    }
}
