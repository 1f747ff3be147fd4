/*
 * Provides thirty shared dialog-slot renderers that differ only in index. Each first runs the same
 * flag-based skip test, then draws one of three things by index: a string resource through
 * AlertDialogFactory.text, an icon through DialogHelper.icon, or a circular progress indicator.
 * Index 11 draws nothing. The instances hold no mutable state, so any of them can be reused
 * wherever its slot is needed.
 */
package unnamed;

import com.zallenex.wms.R;

public final class ScreenDialogContent implements BinaryFunction {
    /**
     * Indexes run 0 to 29 in declaration order and must match the case numbers in invoke. Index 29
     * is served by the default branch.
     */
    public static final ScreenDialogContent inventoryOutDrNumberText = new ScreenDialogContent(0);
    public static final ScreenDialogContent helpersIcon = new ScreenDialogContent(1);
    public static final ScreenDialogContent contextIcon = new ScreenDialogContent(2);
    public static final ScreenDialogContent shippingMarkText = new ScreenDialogContent(3);
    public static final ScreenDialogContent queuedIcon = new ScreenDialogContent(4);
    public static final ScreenDialogContent siteSearchLabelText = new ScreenDialogContent(5);
    public static final ScreenDialogContent tintedChannelIcon = new ScreenDialogContent(6);
    public static final ScreenDialogContent changeSiteErrorTitleText = new ScreenDialogContent(7);
    public static final ScreenDialogContent siteLabelIcon = new ScreenDialogContent(8);
    public static final ScreenDialogContent siteBrushIcon = new ScreenDialogContent(9);
    public static final ScreenDialogContent confirmSiteTitleText = new ScreenDialogContent(10);
    public static final ScreenDialogContent emptyContent = new ScreenDialogContent(11);
    public static final ScreenDialogContent progressIndicatorContent = new ScreenDialogContent(12);
    public static final ScreenDialogContent fetchingSitesTitleText = new ScreenDialogContent(13);
    public static final ScreenDialogContent searchWarehousesText = new ScreenDialogContent(14);
    public static final ScreenDialogContent warehouseLabelIcon = new ScreenDialogContent(15);
    public static final ScreenDialogContent warehouseBrushIcon = new ScreenDialogContent(16);
    public static final ScreenDialogContent confirmWarehouseTitleText = new ScreenDialogContent(17);
    public static final ScreenDialogContent containerLoadingSelectText = new ScreenDialogContent(18);
    public static final ScreenDialogContent contextTintedIcon = new ScreenDialogContent(19);
    public static final ScreenDialogContent containerLoadingPartialTitleText = new ScreenDialogContent(20);
    public static final ScreenDialogContent tintedQueuedIcon = new ScreenDialogContent(21);
    public static final ScreenDialogContent containerLoadingResetTitle = new ScreenDialogContent(22);
    public static final ScreenDialogContent containerLoadingResetBody = new ScreenDialogContent(23);
    public static final ScreenDialogContent optionTwentyFour = new ScreenDialogContent(24);
    public static final ScreenDialogContent optionTwentyFive = new ScreenDialogContent(25);
    public static final ScreenDialogContent containerLoadingFinalizeTitle = new ScreenDialogContent(26);
    public static final ScreenDialogContent containerLoadingFinalizeBody = new ScreenDialogContent(27);
    public static final ScreenDialogContent containerLoadingEditRowCd = new ScreenDialogContent(28);
    public static final ScreenDialogContent containerLoadingChangeTitle = new ScreenDialogContent(29);
    /**
     * The public constructor accepts any int. Values outside 0 to 28 all reach the default branch
     * and draw the change-confirmation title.
     */
    public final int index;

    public ScreenDialogContent(int index) {
        this.index = index;
    }

    /**
     * Dispatches on index alone. obj must be the composer and variant a Number, and the result is
     * always UnitValue.INSTANCE, never null, whatever is drawn.
     */
    @Override
    public final Object invoke(Object obj, Object variant) {
        // In every case: (flags & 11) == 2 means nothing changed, so the content is skipped when allowed
        switch (this.index) {
            case 0: {
                // A first argument of another type throws ClassCastException before anything is
                // drawn. The same holds in every branch.
                Sj composer = (Sj) obj;
                // Mask 11 is binary 1011, so bit 4 is ignored. A value of 2 or 6 gives 2 and may
                // skip, while 3 gives 3 and 10 gives 10, and both of those always draw. A variant
                // that is not a Number throws ClassCastException.
                if ((((Number) variant).intValue() & 11) == 2) {
                    // The cast to Xj happens only inside the flag test, so an Sj that is not an Xj
                    // fails only when the masked flags equal 2. Even then the branch returns early
                    // only if z() returns true, after calling N(); otherwise it falls through and
                    // draws.
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                // Resolves the string through the composer, then passes null or zero for every
                // other argument plus the trailing 131070. All thirteen text branches repeat this,
                // so a change to one text call usually has to be copied to the others.
                AlertDialogFactory.text(
                        StringResolver.resolve(composer, R.string.inventory_out_optional_dr_number),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return UnitValue.INSTANCE;
            }
            // Draws ComposeHelpers.defaultIcon with null for both reference arguments and 0L in
            // the long slot. It uses the 48, 12 pair shared by the plain icon branches 1, 2, 4, 8,
            // 15 and 24.
            case 1: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                DialogHelper.icon(ComposeHelpers.defaultIcon(), null, null, 0L, composer, 48, 12);
                return UnitValue.INSTANCE;
            }
            // Same call shape as case 1, with the icon taken from K00.s().
            case 2: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                DialogHelper.icon(K00.s(), null, null, 0L, composer, 48, 12);
                return UnitValue.INSTANCE;
            }
            // Text branch for R.string.box_placement_scan_shipping_mark, identical in shape to
            // case 0.
            case 3: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                AlertDialogFactory.text(
                        StringResolver.resolve(composer, R.string.box_placement_scan_shipping_mark),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return UnitValue.INSTANCE;
            }
            // Plain icon from QueuedIconCache.plainIcon(). Its sibling, case 21, uses accentIcon()
            // with a long read from the composer.
            case 4: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                DialogHelper.icon(QueuedIconCache.plainIcon(), null, null, 0L, composer, 48, 12);
                return UnitValue.INSTANCE;
            }
            // Text branch for R.string.site_selection_search_label.
            case 5: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                AlertDialogFactory.text(
                        StringResolver.resolve(composer, R.string.site_selection_search_label),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return UnitValue.INSTANCE;
            }
            // Unlike the plain icon cases, the long argument here is the w field of the Ah that
            // k(LocalColors.key) returns on the composer. It therefore follows whatever that
            // lookup yields at draw time, and the last flag is 4 instead of 12.
            case 6: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                StatusIcon statusIcon = ChannelFactory.icon();
                ShapeValue shapeKey = LocalColors.key;
                DialogHelper.icon(statusIcon, null, null, ((Ah) ((Xj) composer).k(shapeKey)).w, composer, 48, 4);
                return UnitValue.INSTANCE;
            }
            // Text branch for R.string.change_site_error_title.
            case 7: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                AlertDialogFactory.text(
                        StringResolver.resolve(composer, R.string.change_site_error_title),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return UnitValue.INSTANCE;
            }
            // Same call as cases 15 and 24. The three are separate branches, so editing one leaves
            // the other two unchanged.
            case 8: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                DialogHelper.icon(LabelSource.icon(), null, null, 0L, composer, 48, 12);
                return UnitValue.INSTANCE;
            }
            // Passes ThemeColors.primary in the long slot and the pair 3120, 4 instead of 0L with
            // 48, 12. Case 16 is an exact copy of this branch.
            case 9: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                DialogHelper.icon(Brushes.icon(), null, null, ThemeColors.primary, composer, 3120, 4);
                return UnitValue.INSTANCE;
            }
            // Text branch for R.string.settings_confirm_site_title.
            case 10: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                AlertDialogFactory.text(
                        StringResolver.resolve(composer, R.string.settings_confirm_site_title),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return UnitValue.INSTANCE;
            }
            // Draws nothing. After the shared skip test both paths return UnitValue.INSTANCE, so
            // the only possible effect is the N() call.
            case 11: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Passes c.i(ModifierCompanion.INSTANCE, 28), ThemeColors.primary and 3 to
            // ProgressIndicators.circular with flags 438, 24. It is the only branch that goes
            // through neither AlertDialogFactory nor DialogHelper.
            case 12: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                ProgressIndicators.circular(
                        androidx.compose.foundation.layout.c.i(ModifierCompanion.INSTANCE, 28),
                        ThemeColors.primary, 3, 0L, 0, composer, 438, 24);
                return UnitValue.INSTANCE;
            }
            // Text branch for R.string.change_site_fetching_title.
            case 13: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                AlertDialogFactory.text(
                        StringResolver.resolve(composer, R.string.change_site_fetching_title),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return UnitValue.INSTANCE;
            }
            // Text branch for R.string.settings_search_warehouses.
            case 14: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                AlertDialogFactory.text(
                        StringResolver.resolve(composer, R.string.settings_search_warehouses),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return UnitValue.INSTANCE;
            }
            // Copy of cases 8 and 24.
            case 15: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                DialogHelper.icon(LabelSource.icon(), null, null, 0L, composer, 48, 12);
                return UnitValue.INSTANCE;
            }
            // Copy of case 9, with ThemeColors.primary and the 3120, 4 pair.
            case 16: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                DialogHelper.icon(Brushes.icon(), null, null, ThemeColors.primary, composer, 3120, 4);
                return UnitValue.INSTANCE;
            }
            // Text branch for R.string.settings_confirm_warehouse_title.
            case 17: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                AlertDialogFactory.text(
                        StringResolver.resolve(composer, R.string.settings_confirm_warehouse_title),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return UnitValue.INSTANCE;
            }
            // Text branch for R.string.container_loading_select.
            case 18: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                AlertDialogFactory.text(
                        StringResolver.resolve(composer, R.string.container_loading_select),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return UnitValue.INSTANCE;
            }
            // Icon from K00.r() with ThemeColors.secondary and the 3120, 4 pair. It matches case
            // 25 except for the icon source.
            case 19: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                DialogHelper.icon(K00.r(), null, null, ThemeColors.secondary, composer, 3120, 4);
                return UnitValue.INSTANCE;
            }
            // Text branch for R.string.container_loading_partial_title.
            case 20: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                AlertDialogFactory.text(
                        StringResolver.resolve(composer, R.string.container_loading_partial_title),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return UnitValue.INSTANCE;
            }
            // Same draw-time lookup and 48, 4 pair as case 6, but with
            // QueuedIconCache.accentIcon().
            case 21: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                StatusIcon statusIcon = QueuedIconCache.accentIcon();
                ShapeValue shapeKey = LocalColors.key;
                DialogHelper.icon(statusIcon, null, null, ((Ah) ((Xj) composer).k(shapeKey)).w, composer, 48, 4);
                return UnitValue.INSTANCE;
            }
            // Cases 22 and 23 draw the reset title and reset body resources as two separate slots.
            case 22: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                AlertDialogFactory.text(
                        StringResolver.resolve(composer, R.string.container_loading_confirm_reset_title),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return UnitValue.INSTANCE;
            }
            case 23: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                AlertDialogFactory.text(
                        StringResolver.resolve(composer, R.string.container_loading_confirm_reset_body),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return UnitValue.INSTANCE;
            }
            // Third copy of the case 8 call.
            case 24: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                DialogHelper.icon(LabelSource.icon(), null, null, 0L, composer, 48, 12);
                return UnitValue.INSTANCE;
            }
            // Icon from jo0.I() with ThemeColors.secondary, in the same shape as case 19.
            case 25: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                DialogHelper.icon(jo0.I(), null, null, ThemeColors.secondary, composer, 3120, 4);
                return UnitValue.INSTANCE;
            }
            // Cases 26 and 27 draw the finalize title and finalize body resources as separate
            // slots.
            case 26: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                AlertDialogFactory.text(
                        StringResolver.resolve(composer, R.string.container_loading_confirm_finalize_title),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return UnitValue.INSTANCE;
            }
            case 27: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                AlertDialogFactory.text(
                        StringResolver.resolve(composer, R.string.container_loading_confirm_finalize_body),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return UnitValue.INSTANCE;
            }
            // The only icon branch that passes a resolved string,
            // R.string.container_loading_edit_row_cd, as the second argument instead of null. Its
            // flags are 3072, 4 rather than 3120, 4.
            case 28: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                DialogHelper.icon(
                        ComposeHelpers.editIcon(),
                        StringResolver.resolve(composer, R.string.container_loading_edit_row_cd),
                        null, ThemeColors.secondary, composer, 3072, 4);
                return UnitValue.INSTANCE;
            }
            // Reached by index 29 and by any unlisted value, so an out-of-range index still draws
            // the change-confirmation title instead of failing.
            default: {
                Sj composer = (Sj) obj;
                if ((((Number) variant).intValue() & 11) == 2) {
                    Xj composerImpl = (Xj) composer;
                    if (composerImpl.z()) {
                        composerImpl.N();
                        return UnitValue.INSTANCE;
                    }
                }
                AlertDialogFactory.text(
                        StringResolver.resolve(composer, R.string.container_loading_confirm_change_title),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                return UnitValue.INSTANCE;
            }
        }
    }
}
