/*
 * Supplies the inner content for buttons and lazy-list items. One class implements
 * ComposableFunction3, and each of the thirty shared static instances carries a kind number that
 * invoke switches on. The caller passes a receiver scope, a Composer and an integer flags value.
 * invoke casts them and checks the receiver against null. It then either tells the composer to
 * skip to the group end or emits content: one text label resolved from a string resource, or for
 * three kinds a spacer. Instances hold only their final kind number, so the same constant can be
 * reused at every call site.
 */
package unnamed;

import com.zallenex.wms.R;

/**
 * There is one invoke for all kinds, so the case blocks are the only place a kind's output is
 * defined. A new constant needs a case with the same number, or it falls into the default block.
 */
public final class ActionButtonContent implements ComposableFunction3 {
    /**
     * Kinds 0, 1 and 28 produce identical output: the create_pallet_cancel label under a receiver
     * checked with the OutlinedButton name. They are still separate objects, so identity
     * comparisons between them are false even though they render the same.
     */
    public static final ActionButtonContent outlinedPalletCancel = new ActionButtonContent(0);
    public static final ActionButtonContent outlinedPalletCancelRepeat = new ActionButtonContent(1);
    /**
     * Kind 2 renders create_pallet_cancel under the TextButton receiver name, exactly as kinds 12,
     * 20, 22, 23, 25 and 27 do.
     */
    public static final ActionButtonContent textPalletCancel = new ActionButtonContent(2);
    /**
     * Kinds 3, 4, 8 and 11 all render the box_select_all label for a TextButton receiver and
     * differ only by their number.
     */
    public static final ActionButtonContent textBoxSelectAll = new ActionButtonContent(3);
    public static final ActionButtonContent textBoxSelectAllRepeat = new ActionButtonContent(4);
    /**
     * Kinds 5, 9 and 15 are the only ones whose scope must be a LazyItemScope rather than a
     * RowScope. Handing them a row scope, or handing a lazy item scope to any other kind, fails at
     * the cast with a ClassCastException.
     */
    public static final ActionButtonContent gridItemLayout = new ActionButtonContent(5);
    /**
     * Kind 6 is the only kind showing inventory_out_reset, and kind 7 the only one showing
     * inventory_out_change_confirm.
     */
    public static final ActionButtonContent outlinedInventoryReset = new ActionButtonContent(6);
    public static final ActionButtonContent textInventoryChangeConfirm = new ActionButtonContent(7);
    public static final ActionButtonContent textBoxSelectAllThird = new ActionButtonContent(8);
    public static final ActionButtonContent gridItemLayoutRepeat = new ActionButtonContent(9);
    /**
     * Kind 10 alone shows movement_reset, with the OutlinedButton receiver name.
     */
    public static final ActionButtonContent outlinedMovementReset = new ActionButtonContent(10);
    public static final ActionButtonContent textBoxSelectAllFourth = new ActionButtonContent(11);
    public static final ActionButtonContent textPalletCancelRepeat = new ActionButtonContent(12);
    /**
     * Kinds 13 and 14 are a pair whose code differs only in the resource: box_placement_yes versus
     * box_placement_no.
     */
    public static final ActionButtonContent textBoxPlacementYes = new ActionButtonContent(13);
    public static final ActionButtonContent textBoxPlacementNo = new ActionButtonContent(14);
    public static final ActionButtonContent gridItemLayoutThird = new ActionButtonContent(15);
    /**
     * Kind 16 shows placement_reset on an outlined receiver, and kind 17 shows
     * placement_change_confirm on a text receiver.
     */
    public static final ActionButtonContent outlinedPlacementReset = new ActionButtonContent(16);
    public static final ActionButtonContent textPlacementChangeConfirm = new ActionButtonContent(17);
    /**
     * Kind 18 is one of five kinds (18, 19, 21, 24, 26) whose receiver check uses the plain Button
     * name, and it alone shows generic_ok.
     */
    public static final ActionButtonContent buttonGenericOk = new ActionButtonContent(18);
    /**
     * Kinds 19 and 21 render the same settings_confirm_change label.
     */
    public static final ActionButtonContent buttonSettingsConfirmChange = new ActionButtonContent(19);
    public static final ActionButtonContent textPalletCancelThird = new ActionButtonContent(20);
    public static final ActionButtonContent buttonSettingsConfirmChangeRepeat = new ActionButtonContent(21);
    public static final ActionButtonContent textPalletCancelFourth = new ActionButtonContent(22);
    public static final ActionButtonContent textPalletCancelFifth = new ActionButtonContent(23);
    /**
     * Kinds 24 and 26 show container_loading_reset and container_loading_finalize respectively,
     * both under the Button receiver name.
     */
    public static final ActionButtonContent buttonContainerLoadingReset = new ActionButtonContent(24);
    public static final ActionButtonContent textPalletCancelSixth = new ActionButtonContent(25);
    public static final ActionButtonContent buttonContainerLoadingFinalize = new ActionButtonContent(26);
    public static final ActionButtonContent textPalletCancelSeventh = new ActionButtonContent(27);
    public static final ActionButtonContent outlinedPalletCancelSecond = new ActionButtonContent(28);
    /**
     * Kind 29 has no case label of its own and reaches the default block. That block is the only
     * one rendering container_loading_close and the only one passing TextWeights.EMPHASIZED.
     */
    public static final ActionButtonContent textContainerLoadingClose = new ActionButtonContent(29);
    /**
     * Selects the case in invoke. Values 0 to 28 each have a case; every other value, including
     * 29, negative numbers and anything above, runs the default block.
     */
    public final int kind;

    /**
     * Public and unchecked, so callers can build instances with any number. An out-of-range number
     * behaves exactly like kind 29.
     */
    public ActionButtonContent(int id) {
        // Stored once and final, so a given instance renders the same way on every call.
        this.kind = id;
    }

    /**
     * Arguments arrive untyped in the fixed order receiver scope, composer, flags, and each case
     * casts them to the types it expects.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        // Each kind renders one button label (or a spacer); the body is skipped when nothing changed
        switch (this.kind) {
            // Each case follows the same steps: cast the three arguments, check the receiver, test
            // whether to skip, and otherwise emit content. The thirty blocks are written out
            // separately, so a change to one step must be repeated in each of them.
            case 0: {
                // The scope is cast here only so it can be checked against null; nothing else in
                // the block reads it.
                RowScope rowScope = (RowScope) scope;
                Composer currentComposer = (Composer) composer;
                // Flags must be a Number. A null flags value fails on the intValue call with a
                // NullPointerException, and any other type fails the cast.
                int changed = ((Number) flags).intValue();
                // The second argument is a fixed name string that varies with the button style. It
                // plays no part in choosing what is rendered.
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                ComposerImpl composerImpl;
                // The && short-circuits, so the composer is cast to ComposerImpl and asked
                // getSkipping only when the masked flags equal 0x10. For example, flags 0x10 and
                // 0x12 both mask to 0x10 and reach the skipping question. Flags 0x11 mask to 0x11
                // and 0x00 masks to 0, so those always take the else branch and emit the label.
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    // On this path the string resource is not resolved and this block emits
                    // nothing. Both branches then reach the same return.
                    composerImpl.skipToGroupEnd();
                } else {
                    // The label text comes from StringResolver, given the current composer and the
                    // resource id. Every other argument is a zero, false or null placeholder, with
                    // the composer in the fourteenth position and 131070 as the last value; only
                    // the default block changes these.
                    AlertDialogFactory.text(StringResolver.getString(currentComposer, R.string.create_pallet_cancel), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 131070);
                }
                // The result is UnitValue.INSTANCE on both paths, so a caller cannot tell a skip
                // from a render by the return value.
                return UnitValue.INSTANCE;
            }
            // Identical to kind 0, including the OutlinedButton receiver name and the resource.
            case 1: {
                RowScope rowScope = (RowScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AlertDialogFactory.text(StringResolver.getString(currentComposer, R.string.create_pallet_cancel), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            // Same resource as kinds 0 and 1, but the receiver is checked under the TextButton
            // name.
            case 2: {
                RowScope rowScope = (RowScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AlertDialogFactory.text(StringResolver.getString(currentComposer, R.string.create_pallet_cancel), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                RowScope rowScope = (RowScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AlertDialogFactory.text(StringResolver.getString(currentComposer, R.string.box_select_all), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                RowScope rowScope = (RowScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AlertDialogFactory.text(StringResolver.getString(currentComposer, R.string.box_select_all), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            // Unlike the button kinds, the receiver here is a LazyItemScope checked under the item
            // name, and the output is a spacer rather than text.
            case 5: {
                LazyItemScope itemScope = (LazyItemScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The spacer's modifier comes from passing ModifierCompanion.INSTANCE and the
                    // number 2 to layout.c.d. Kinds 9 and 15 repeat this call exactly.
                    ComposeUtilKt.spacer(currentComposer, androidx.compose.foundation.layout.c.d(ModifierCompanion.INSTANCE, 2));
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                RowScope rowScope = (RowScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AlertDialogFactory.text(StringResolver.getString(currentComposer, R.string.inventory_out_reset), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                RowScope rowScope = (RowScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AlertDialogFactory.text(StringResolver.getString(currentComposer, R.string.inventory_out_change_confirm), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 8: {
                RowScope rowScope = (RowScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AlertDialogFactory.text(StringResolver.getString(currentComposer, R.string.box_select_all), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            // A copy of kind 5, with the same cast, the same check name and the same spacer call.
            case 9: {
                LazyItemScope itemScope = (LazyItemScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ComposeUtilKt.spacer(currentComposer, androidx.compose.foundation.layout.c.d(ModifierCompanion.INSTANCE, 2));
                }
                return UnitValue.INSTANCE;
            }
            case 10: {
                RowScope rowScope = (RowScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AlertDialogFactory.text(StringResolver.getString(currentComposer, R.string.movement_reset), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 11: {
                RowScope rowScope = (RowScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AlertDialogFactory.text(StringResolver.getString(currentComposer, R.string.box_select_all), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 12: {
                RowScope rowScope = (RowScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AlertDialogFactory.text(StringResolver.getString(currentComposer, R.string.create_pallet_cancel), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 13: {
                RowScope rowScope = (RowScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AlertDialogFactory.text(StringResolver.getString(currentComposer, R.string.box_placement_yes), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 14: {
                RowScope rowScope = (RowScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AlertDialogFactory.text(StringResolver.getString(currentComposer, R.string.box_placement_no), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 15: {
                LazyItemScope itemScope = (LazyItemScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ComposeUtilKt.spacer(currentComposer, androidx.compose.foundation.layout.c.d(ModifierCompanion.INSTANCE, 2));
                }
                return UnitValue.INSTANCE;
            }
            case 16: {
                RowScope rowScope = (RowScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AlertDialogFactory.text(StringResolver.getString(currentComposer, R.string.placement_reset), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 17: {
                RowScope rowScope = (RowScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AlertDialogFactory.text(StringResolver.getString(currentComposer, R.string.placement_change_confirm), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            // The first of the Button-named cases. It resolves generic_ok with the same
            // placeholder arguments as the text and outlined cases.
            case 18: {
                RowScope rowScope = (RowScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AlertDialogFactory.text(StringResolver.getString(currentComposer, R.string.generic_ok), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            // Kind 19 and kind 21 below are line-for-line the same, both resolving
            // settings_confirm_change.
            case 19: {
                RowScope rowScope = (RowScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AlertDialogFactory.text(StringResolver.getString(currentComposer, R.string.settings_confirm_change), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 20: {
                RowScope rowScope = (RowScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AlertDialogFactory.text(StringResolver.getString(currentComposer, R.string.create_pallet_cancel), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 21: {
                RowScope rowScope = (RowScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AlertDialogFactory.text(StringResolver.getString(currentComposer, R.string.settings_confirm_change), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 22: {
                RowScope rowScope = (RowScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AlertDialogFactory.text(StringResolver.getString(currentComposer, R.string.create_pallet_cancel), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 23: {
                RowScope rowScope = (RowScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AlertDialogFactory.text(StringResolver.getString(currentComposer, R.string.create_pallet_cancel), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            // Kind 24 and kind 26 further down share every step but the resource:
            // container_loading_reset here, container_loading_finalize there.
            case 24: {
                RowScope rowScope = (RowScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AlertDialogFactory.text(StringResolver.getString(currentComposer, R.string.container_loading_reset), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 25: {
                RowScope rowScope = (RowScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AlertDialogFactory.text(StringResolver.getString(currentComposer, R.string.create_pallet_cancel), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 26: {
                RowScope rowScope = (RowScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AlertDialogFactory.text(StringResolver.getString(currentComposer, R.string.container_loading_finalize), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            case 27: {
                RowScope rowScope = (RowScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AlertDialogFactory.text(StringResolver.getString(currentComposer, R.string.create_pallet_cancel), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            // The last numbered case. It repeats kind 0 exactly, so kinds 0, 1 and 28 stay
            // interchangeable in output.
            case 28: {
                RowScope rowScope = (RowScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AlertDialogFactory.text(StringResolver.getString(currentComposer, R.string.create_pallet_cancel), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 131070);
                }
                return UnitValue.INSTANCE;
            }
            // Reached by kind 29 and by any number without a case. Its casts and checks match the
            // TextButton cases, so it still needs a RowScope.
            default: {
                RowScope rowScope = (RowScope) scope;
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                ComposerImpl composerImpl;
                if ((changed & 0x51) == 0x10 && (composerImpl = (ComposerImpl) currentComposer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The only call that fills the fifth argument, with TextWeights.EMPHASIZED. It
                    // also passes 0x30000 instead of 0 in the fifteenth position and 131038
                    // instead of 131070 as the last value, which is 32 less. These three values
                    // differ together only here, so a copied emphasized label should carry all
                    // three.
                    AlertDialogFactory.text(StringResolver.getString(currentComposer, R.string.container_loading_close), null, 0L, 0L, TextWeights.EMPHASIZED, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 0x30000, 0, 131038);
                }
                return UnitValue.INSTANCE;
            }
        }
    }

}
