/*
 * Supplies lazy-list row content for nine row kinds: caseIndex 0 to 7 and any other value. Each
 * invoke gets a scope (cast to NH), a row index, a composer and a changed-flags int. It skips the
 * row when the flags and the composer allow. Otherwise it reads items at the index, casts owner to
 * that case's type, and emits the row composable with callbacks bound to owner and item. Then it
 * emits ComposeUtilKt.EmptyColumn. S and q(false) bracket every rendered row.
 */
package unnamed;

import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto;
import com.zallenex.wms.features.pallet.data.dto.PalletTransactionDto;

import java.util.List;

/**
 * super(4) matches invoke's four arguments. items, owner and caseIndex must agree, because each
 * case casts both to its own types and a mismatch throws ClassCastException.
 */
public final class PalletLambdaContent extends UG implements Lambda4 {
    public final List items;
    public final Object owner;
    public final int caseIndex;


    public PalletLambdaContent(List list, Object obj, int caseIndex) {
        super(4);
        this.caseIndex = caseIndex;
        this.items = list;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int intValue;
        Sj composer;
        int $composing;
        int $dirty;
        Xj $this$$composing$iv;

        // Each case renders one list row and skips it when the row scope and index are unchanged.
        switch (this.caseIndex) {
            case 0: {
                NH $this$LazyColumn = (NH) obj;
                intValue = ((Number) obj2).intValue();
                composer = (Sj) obj3;
                $composing = ((Number) obj4).intValue();
                // Bits 6 of the flags cover the scope and bits 0x30 the index; an empty field is
                // filled from f(scope) as 4 or 2 and d(index) as 32 or 16. The row is skipped only
                // if the masked value is 146 and z() is true. Flags 128 with f and d false give
                // 128 | 2 | 16 = 146; flags 0 give at most 18 and always render.
                $dirty = ($composing & 6) == 0 ? (((Xj) composer).f($this$LazyColumn) ? 4 : 2) | $composing : $composing;
                if (((($composing & 0x30) == 0 ? $dirty | (((Xj) composer).d(intValue) ? 32 : 16) : $dirty) & 0x93) == 146
                        && ($this$$composing$iv = (Xj) composer).z()) {
                    // On this path items and owner are not touched.
                    $this$$composing$iv.N();
                } else {
                    // caseIndex 0: BoxLine rows with an InventoryStore owner; three Hb callbacks
                    // told apart by 0, 1 and 2, plus Ib with 0, all bound to the same owner and
                    // item.
                    BoxLine item = (BoxLine)this.items.get(intValue);
                    final InventoryStore owner = (InventoryStore) this.owner;
                    $this$$composing$iv = (Xj) composer;
                    // Each case uses its own constant with S and ends with q(false); keep the two
                    // together when editing a case.
                    $this$$composing$iv.S(695659055);
                    jo0.b(item, new Hb(owner, item, 0), new Hb(owner, item, 1), new Ib(owner, item, 0), new Hb(owner, item, 2), $this$$composing$iv, 0);
                    ComposeUtilKt.EmptyColumn($this$$composing$iv, androidx.compose.foundation.layout.c.d(ModifierCompanion.a, 10));
                    $this$$composing$iv.q(false);
                }
                return UnitValue.a;
            }
            case 1: {
                NH $this$LazyColumn = (NH) obj;
                intValue = ((Number) obj2).intValue();
                composer = (Sj) obj3;
                $composing = ((Number) obj4).intValue();
                $dirty = ($composing & 6) == 0 ? (((Xj) composer).f($this$LazyColumn) ? 4 : 2) | $composing : $composing;
                if (((($composing & 0x30) == 0 ? $dirty | (((Xj) composer).d(intValue) ? 32 : 16) : $dirty) & 0x93) == 146
                        && ($this$$composing$iv = (Xj) composer).z()) {
                    $this$$composing$iv.N();
                } else {
                    // caseIndex 1: InventoryBoxItem rows with a BoxMovementRepository; three
                    // QuantityAdjustTask callbacks (0, 1, 2) and Ib with 1 go to ComposeHelpers.a.
                    InventoryBoxItem item = (InventoryBoxItem)this.items.get(intValue);
                    final BoxMovementRepository owner = (BoxMovementRepository) this.owner;
                    $this$$composing$iv = (Xj) composer;
                    $this$$composing$iv.S(-1627961891);
                    ComposeHelpers.a(item, new QuantityAdjustTask(owner, item, 0), new QuantityAdjustTask(owner, item, 1),
                            new Ib(owner, item, 1), new QuantityAdjustTask(owner, item, 2),
                            $this$$composing$iv, 0);
                    ComposeUtilKt.EmptyColumn($this$$composing$iv, androidx.compose.foundation.layout.c.d(ModifierCompanion.a, 10));
                    $this$$composing$iv.q(false);
                }
                return UnitValue.a;
            }
            case 2: {
                NH $this$LazyColumn = (NH) obj;
                intValue = ((Number) obj2).intValue();
                composer = (Sj) obj3;
                $composing = ((Number) obj4).intValue();
                $dirty = ($composing & 6) == 0 ? (((Xj) composer).f($this$LazyColumn) ? 4 : 2) | $composing : $composing;
                if (((($composing & 0x30) == 0 ? $dirty | (((Xj) composer).d(intValue) ? 32 : 16) : $dirty) & 0x93) == 146
                        && ($this$$composing$iv = (Xj) composer).z()) {
                    $this$$composing$iv.N();
                } else {
                    // caseIndex 2: ItemEntry rows for a BoxPlacementSync; item.a goes first to
                    // iW.f, with an Lc callback, a ComposeBlock(3, item, owner) wrapped by ib.P,
                    // and 3072 as flags.
                    ItemEntry item = (ItemEntry)this.items.get(intValue);
                    final BoxPlacementSync owner = (BoxPlacementSync) this.owner;
                    $this$$composing$iv = (Xj) composer;
                    $this$$composing$iv.S(-1888222347);
                    iW.f(item.a, new Lc(owner, item, 0),
                            ib.P(-1558244744, new ComposeBlock(3, item, owner), $this$$composing$iv),
                            $this$$composing$iv, 3072);
                    ComposeUtilKt.EmptyColumn($this$$composing$iv, androidx.compose.foundation.layout.c.d(ModifierCompanion.a, 10));
                    $this$$composing$iv.q(false);
                }
                return UnitValue.a;
            }
            case 3: {
                NH $this$LazyColumn = (NH) obj;
                intValue = ((Number) obj2).intValue();
                composer = (Sj) obj3;
                $composing = ((Number) obj4).intValue();
                $dirty = ($composing & 6) == 0 ? (((Xj) composer).f($this$LazyColumn) ? 4 : 2) | $composing : $composing;
                if (((($composing & 0x30) == 0 ? $dirty | (((Xj) composer).d(intValue) ? 32 : 16) : $dirty) & 0x93) == 146
                        && ($this$$composing$iv = (Xj) composer).z()) {
                    $this$$composing$iv.N();
                } else {
                    // caseIndex 3: PalletItemDto2 rows for a PalletCreateViewModel; two Lo
                    // callbacks (0, 1) and km with 1 are passed, and the fifth argument is null.
                    PalletItemDto2 item = (PalletItemDto2)this.items.get(intValue);
                    final PalletCreateViewModel owner = (PalletCreateViewModel) this.owner;
                    $this$$composing$iv = (Xj) composer;
                    $this$$composing$iv.S(1289428922);
                    ib.f(item, new Lo(owner, item, 0), new Lo(owner, item, 1),
                            new km(1, owner, item), null,
                            $this$$composing$iv, 0);
                    ComposeUtilKt.EmptyColumn($this$$composing$iv, androidx.compose.foundation.layout.c.d(ModifierCompanion.a, 10));
                    $this$$composing$iv.q(false);
                }
                return UnitValue.a;
            }
            case 4: {
                NH $this$LazyColumn = (NH) obj;
                intValue = ((Number) obj2).intValue();
                composer = (Sj) obj3;
                $composing = ((Number) obj4).intValue();
                $dirty = ($composing & 6) == 0 ? (((Xj) composer).f($this$LazyColumn) ? 4 : 2) | $composing : $composing;
                if (((($composing & 0x30) == 0 ? $dirty | (((Xj) composer).d(intValue) ? 32 : 16) : $dirty) & 0x93) == 146
                        && ($this$$composing$iv = (Xj) composer).z()) {
                    $this$$composing$iv.N();
                } else {
                    // caseIndex 4: PalletItemQuantity rows for a ViewModelHolder, with a single Ib
                    // callback using 2.
                    PalletItemQuantity item = (PalletItemQuantity)this.items.get(intValue);
                    final ViewModelHolder owner = (ViewModelHolder) this.owner;
                    $this$$composing$iv = (Xj) composer;
                    $this$$composing$iv.S(1419740874);
                    ComposeUtilKt.ScreenContent(item, new Ib(owner, item, 2),
                            $this$$composing$iv, 0);
                    ComposeUtilKt.EmptyColumn($this$$composing$iv, androidx.compose.foundation.layout.c.d(ModifierCompanion.a, 10));
                    $this$$composing$iv.q(false);
                }
                return UnitValue.a;
            }
            case 5: {
                NH $this$LazyColumn = (NH) obj;
                intValue = ((Number) obj2).intValue();
                composer = (Sj) obj3;
                $composing = ((Number) obj4).intValue();
                $dirty = ($composing & 6) == 0 ? (((Xj) composer).f($this$LazyColumn) ? 4 : 2) | $composing : $composing;
                if (((($composing & 0x30) == 0 ? $dirty | (((Xj) composer).d(intValue) ? 32 : 16) : $dirty) & 0x93) == 146
                        && ($this$$composing$iv = (Xj) composer).z()) {
                    $this$$composing$iv.N();
                } else {
                    // caseIndex 5: Pallet rows for a PalletMoveViewModel; four PalletItemUpdater
                    // callbacks (0 to 3) and a ComposeBlock with 9 as its first argument.
                    Pallet item = (Pallet)this.items.get(intValue);
                    final PalletMoveViewModel owner = (PalletMoveViewModel) this.owner;
                    $this$$composing$iv = (Xj) composer;
                    $this$$composing$iv.S(-1127060638);
                    BoxInventoryOutKt.BoxInventoryOutContent(item, new PalletItemUpdater(owner, item, 0),
                            new PalletItemUpdater(owner, item, 1), new PalletItemUpdater(owner, item, 2),
                            new ComposeBlock(9, owner, item), new PalletItemUpdater(owner, item, 3),
                            $this$$composing$iv, 0);
                    ComposeUtilKt.EmptyColumn($this$$composing$iv, androidx.compose.foundation.layout.c.d(ModifierCompanion.a, 10));
                    $this$$composing$iv.q(false);
                }
                return UnitValue.a;
            }
            case 6: {
                NH $this$LazyColumn = (NH)obj;
                intValue = ((Number) obj2).intValue();
                composer = (Sj)obj3;
                $composing = ((Number)obj4).intValue();
                $dirty = ($composing & 6) == 0 ? (((Xj) composer).f($this$LazyColumn) ? 4 : 2) | $composing : $composing;
                if (((($composing & 0x30) == 0 ? $dirty | (((Xj) composer).d(intValue) ? 32 : 16) : $dirty) & 0x93) == 146
                        && ($this$$composing$iv = (Xj) composer).z()) {
                    $this$$composing$iv.N();
                } else {
                    // caseIndex 6: owner is a PalletDetailsDto passed as data, the row takes no
                    // callbacks, and EmptyColumn gets 8 instead of 10.
                    PalletTransactionDto item = (PalletTransactionDto)this.items.get(intValue);
                    $this$$composing$iv = (Xj) composer;
                    $this$$composing$iv.S(527194783);
                    PalletViews.PalletTransactionRow((PalletDetailsDto) this.owner, item, $this$$composing$iv, 0);
                    ComposeUtilKt.EmptyColumn($this$$composing$iv, androidx.compose.foundation.layout.c.d(ModifierCompanion.a, 8));
                    $this$$composing$iv.q(false);
                }
                return UnitValue.a;
            }
            case 7: {
                NH $this$LazyColumn = (NH)obj;
                intValue = ((Number) obj2).intValue();
                composer = (Sj)obj3;
                $composing = ((Number)obj4).intValue();
                $dirty = ($composing & 6) == 0 ? (((Xj) composer).f($this$LazyColumn) ? 4 : 2) | $composing : $composing;
                if (((($composing & 0x30) == 0 ? $dirty | (((Xj) composer).d(intValue) ? 32 : 16) : $dirty) & 0x93) == 146
                        && ($this$$composing$iv = (Xj) composer).z()) {
                    $this$$composing$iv.N();
                } else {
                    // caseIndex 7: PalletMovementLine rows for a PalletMovementViewModel, with an
                    // Ib callback using 3.
                    PalletMovementLine item = (PalletMovementLine)this.items.get(intValue);
                    final PalletMovementViewModel owner = (PalletMovementViewModel) this.owner;
                    $this$$composing$iv = (Xj)composer;
                    $this$$composing$iv.S(871650562);
                    PalletComposables.PalletSection(item, new Ib(owner, item, 3),
                            $this$$composing$iv, 0);
                    ComposeUtilKt.EmptyColumn($this$$composing$iv, androidx.compose.foundation.layout.c.d(ModifierCompanion.a, 10));
                    $this$$composing$iv.q(false);
                }
                return UnitValue.a;
            }
            default: {
                NH $this$LazyColumn = (NH) obj;
                intValue = ((Number) obj2).intValue();
                composer = (Sj) obj3;
                $composing = ((Number) obj4).intValue();
                $dirty = ($composing & 6) == 0 ? (((Xj) composer).f($this$LazyColumn) ? 4 : 2) | $composing : $composing;
                if (((($composing & 0x30) == 0 ? $dirty | (((Xj) composer).d(intValue) ? 32 : 16) : $dirty) & 0x93) == 146
                        && ($this$$composing$iv = (Xj) composer).z()) {
                    $this$$composing$iv.N();
                } else {
                    // Any other caseIndex: PalletPlacementLineItem rows for a DrNumberViewModel;
                    // palletSerial goes first to iW.f, with km using 3 and a
                    // ComposeContentLambda2(11, item) wrapped by ib.P.
                    PalletPlacementLineItem item = (PalletPlacementLineItem)this.items.get(intValue);
                    final DrNumberViewModel owner = (DrNumberViewModel) this.owner;
                    $this$$composing$iv = (Xj) composer;
                    $this$$composing$iv.S(-2141238476);
                    iW.f(item.palletSerial, new km(3, owner, item),
                            ib.P(-1575307656, new ComposeContentLambda2(11, item), $this$$composing$iv),
                            $this$$composing$iv, 3072);
                    ComposeUtilKt.EmptyColumn($this$$composing$iv, androidx.compose.foundation.layout.c.d(ModifierCompanion.a, 10));
                    $this$$composing$iv.q(false);
                }
                return UnitValue.a;
            }
        }
    }
}
