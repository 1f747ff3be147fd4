/*
 * Supplies two composable slots, chosen by $r8$classId, that both read the same captured count. Id
 * 0 draws the count as badge text. Any other id draws a Badge around that count, but only when the
 * count is positive. The outer slot passes its own count into a new id-0 instance, so a BadgedBox
 * shows a badge only for counts above zero, and the inner slot prints the number.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;

public final class BadgeSlotLambda implements ComposableFunction3 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ int $summaryCount;

    public /* synthetic */ BadgeSlotLambda(int i, int i2) {
        this.$r8$classId = i2;
        this.$summaryCount = i;
    }

    @Override // unnamed.ComposableFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0:
                BadgeScope Badge = (BadgeScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Checks.checkNotNullParameter(Badge, "$this$Badge");
                // When the $changed value masked with 81 equals 16 and the composer reports
                // skipping, the group is skipped and the previous output stays in place.
                if ((intValue & 81) == 16) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                int i = this.$summaryCount;
                String valueOf = String.valueOf(i);
                // Counts above 99 are capped in the text. For example, 150 shows as "99+" while 99
                // shows as "99". Zero and negative values keep their plain digits.
                if (i > 99) {
                    valueOf = "99+";
                }
                AlertDialogFactory.text(valueOf, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            default:
                BoxScope boxScope = (BoxScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Checks.checkNotNullParameter(boxScope, "$this$BadgedBox");
                if ((intValue2 & 81) == 16) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                int i2 = this.$summaryCount;
                // Zero or negative counts draw no badge at all. A count of 3 creates a Badge whose
                // content is a fresh id-0 slot holding 3.
                if (i2 > 0) {
                    BadgeKt.Badge(null, 0L, 0L, ComposableLambdas.composableLambda(1550546516, new BadgeSlotLambda(i2, 0), composer2), composer2, 3072);
                }
                return Unit.INSTANCE;
        }
    }
}
