/*
 * Provides thirty shared render callbacks, one per index from 0 to 29, all run through the same
 * two-argument invoke. invoke casts its first argument to Sj and reads an int from the second;
 * when that int masked with 0xb equals 2 and z() on the Xj view of the first argument returns
 * true, it calls N() and draws nothing. Otherwise the selected branch draws either one icon
 * through DialogHelper.render or one text label through LabelText.show, with label text fetched by
 * string resource id. Indexes 0 and 1 never draw. Instances hold nothing but the final index.
 */
package unnamed;

import com.zallenex.wms.R;

public final class ScreenAction implements Pz {

    /**
     * Each constant's index equals the case number it selects in invoke; a separately built
     * ScreenAction with the same index behaves the same, since the index is its only state.
     */
    public static final ScreenAction CHECK_ONLY = new ScreenAction(0);
    /**
     * Index 1 repeats index 0 exactly: it runs the skip check and returns without drawing.
     */
    public static final ScreenAction CHECK_ONLY_ALT = new ScreenAction(1);
    public static final ScreenAction CREATE_PALLET_REASON_ICON = new ScreenAction(2);
    public static final ScreenAction CREATE_PALLET_REASON_DIALOG = new ScreenAction(3);
    /**
     * Index 4 draws a text label, not an icon; indexes 4 and 6 are separate but identical cases,
     * as are 5 and 7, so an edit to one must be copied to its twin.
     */
    public static final ScreenAction CONTAINER_LOADING_SCAN_DIALOG = new ScreenAction(4);
    public static final ScreenAction CONTAINER_LOADING_SCAN_ICON = new ScreenAction(5);
    public static final ScreenAction CONTAINER_LOADING_SCAN_ALT = new ScreenAction(6);
    public static final ScreenAction CONTAINER_LOADING_SCAN_ICON_ALT = new ScreenAction(7);
    /**
     * Indexes 8 to 11 draw, in order, an icon with resolved description text, a tinted dialog
     * icon, a title label and a body label.
     */
    public static final ScreenAction INVENTORY_OUT_CHANGE_REASON_CD = new ScreenAction(8);
    public static final ScreenAction INVENTORY_OUT_CHANGE_REASON_ICON = new ScreenAction(9);
    public static final ScreenAction INVENTORY_OUT_CHANGE_REASON_TITLE = new ScreenAction(10);
    public static final ScreenAction INVENTORY_OUT_CHANGE_REASON_BODY = new ScreenAction(11);
    /**
     * Indexes 12 and 13 pair a location icon with the serial label text.
     */
    public static final ScreenAction INVENTORY_OUT_LOCATION_ICON = new ScreenAction(12);
    public static final ScreenAction INVENTORY_OUT_LOCATION_SERIAL = new ScreenAction(13);
    /**
     * Index 14 shares FieldIcons.leadingIcon with indexes 18 and 20, and index 16 shares
     * MovementIcons.leadingIcon with index 22.
     */
    public static final ScreenAction BOX_INVENTORY_OUT_SEARCH_ICON = new ScreenAction(14);
    public static final ScreenAction BOX_INVENTORY_OUT_SEARCH = new ScreenAction(15);
    public static final ScreenAction MOVEMENT_OLD_LOCATION_ICON = new ScreenAction(16);
    public static final ScreenAction MOVEMENT_OLD_LOCATION = new ScreenAction(17);
    public static final ScreenAction MOVEMENT_NEW_LOCATION_ICON = new ScreenAction(18);
    public static final ScreenAction MOVEMENT_NEW_LOCATION = new ScreenAction(19);
    public static final ScreenAction BOX_MOVEMENT_SEARCH_ICON = new ScreenAction(20);
    public static final ScreenAction BOX_MOVEMENT_SEARCH = new ScreenAction(21);
    public static final ScreenAction BOX_PLACEMENT_LEADING_ICON = new ScreenAction(22);
    /**
     * Indexes 23 to 26 follow the same icon, dialog icon, title and body layout as 8 to 11, using
     * the placement strings.
     */
    public static final ScreenAction PLACEMENT_CHANGE_SOURCE_CD = new ScreenAction(23);
    public static final ScreenAction PLACEMENT_CHANGE_SOURCE_ICON = new ScreenAction(24);
    public static final ScreenAction PLACEMENT_CHANGE_SOURCE_TITLE = new ScreenAction(25);
    public static final ScreenAction BOX_PLACEMENT_CHANGE_SOURCE_BODY = new ScreenAction(26);
    /**
     * Index 27 draws the same tinted dialog icon as 9 and 24; 28 and 29 add the title and body
     * labels.
     */
    public static final ScreenAction BOX_PLACEMENT_HAS_INVENTORY_ICON = new ScreenAction(27);
    public static final ScreenAction BOX_PLACEMENT_HAS_INVENTORY_TITLE = new ScreenAction(28);
    public static final ScreenAction BOX_PLACEMENT_HAS_INVENTORY_BODY = new ScreenAction(29);
    /**
     * Fixed at construction and read only by the switch in invoke.
     */
    public final int index;

    /**
     * Accepts any int; values outside 0 to 29, including negatives, fall to the default branch, so
     * new ScreenAction(30) shows the same body text as index 29.
     */
    public ScreenAction(final int index) { this.index = index; }

    // Each index either skips its content or emits one icon or text line.
    @Override
    public final Object invoke(final Object p1, final Object p2) {
        switch (index) {
            case 0: {
                final Sj composer = (Sj) p1;
                // The mask 0xb keeps bits 0, 1 and 3 and drops bit 2: p2 = 6 masks to 2 and
                // reaches the z() test, while p2 = 3 masks to 3 and skips it.
                if ((((Number) p2).intValue() & 0xb) == 2) {
                    final Xj impl = (Xj) composer;
                    // p1 is cast to Xj only inside this test, so a p1 that is an Sj but not an Xj
                    // fails only when the masked value is 2.
                    if (impl.z()) {
                        impl.N();
                    }
                }

                // Returned even when z() is false, so this index never draws on any path.
                return zi0.a;
            }

            case 1: {
                final Sj composer = (Sj) p1;
                if ((((Number) p2).intValue() & 0xb) == 2) {
                    final Xj impl = (Xj) composer;
                    if (impl.z()) {
                        impl.N();
                    }
                }

                return zi0.a;
            }

            case 2: {
                final Sj composer = (Sj) p1;
                Xj impl;
                // Because && short-circuits, z() runs only when the mask matches, and a matching
                // mask with z() false still takes the else branch and draws.
                if ((((Number) p2).intValue() & 0xb) == 2 && (impl = (Xj) composer).z()) {
                    impl.N();
                } else {
                    // The only call in invoke that uses DialogStyle.primaryTint; every other
                    // tinted call uses secondaryTint.
                    DialogHelper.render(PalletReasonIcons.dialogIcon(), null, null, DialogStyle.primaryTint, composer, 3120, 4);
                }

                return zi0.a;
            }

            case 3: {
                final Sj composer = (Sj) p1;
                Xj impl;
                if ((((Number) p2).intValue() & 0xb) == 2 && (impl = (Xj) composer).z()) {
                    impl.N();
                } else {
                    // LabelText.show receives identical arguments in every branch apart from the
                    // text, so a change to any of the other arguments has to be made in each label
                    // case to stay consistent.
                    LabelText.show(StringResources.get(composer, R.string.create_pallet_reason_dialog_title), null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 131070);
                }

                return zi0.a;
            }

            case 4: {
                final Sj composer = (Sj) p1;
                Xj impl;
                if ((((Number) p2).intValue() & 0xb) == 2 && (impl = (Xj) composer).z()) {
                    impl.N();
                } else {
                    // Reads the same container_loading_scan_label resource as index 6.
                    LabelText.show(StringResources.get(composer, R.string.container_loading_scan_label), null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 131070);
                }

                return zi0.a;
            }

            case 5: {
                final Sj composer = (Sj) p1;
                Xj impl;
                if ((((Number) p2).intValue() & 0xb) == 2 && (impl = (Xj) composer).z()) {
                    impl.N();
                } else {
                    // Untinted icon calls pass 0L for the tint with 48 and 12 as the trailing
                    // ints, while tinted ones pass 3120 or 3072 with 4.
                    DialogHelper.render(CommonIcons.scanIcon(), null, null, 0L, composer, 48, 12);
                }

                return zi0.a;
            }

            case 6: {
                final Sj composer = (Sj) p1;
                Xj impl;
                if ((((Number) p2).intValue() & 0xb) == 2 && (impl = (Xj) composer).z()) {
                    impl.N();
                } else {
                    // Same output as index 4.
                    LabelText.show(StringResources.get(composer, R.string.container_loading_scan_label), null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 131070);
                }

                return zi0.a;
            }

            case 7: {
                final Sj composer = (Sj) p1;
                Xj impl;
                if ((((Number) p2).intValue() & 0xb) == 2 && (impl = (Xj) composer).z()) {
                    impl.N();
                } else {
                    // Same output as index 5.
                    DialogHelper.render(CommonIcons.scanIcon(), null, null, 0L, composer, 48, 12);
                }

                return zi0.a;
            }

            case 8: {
                final Sj composer = (Sj) p1;
                Xj impl;
                if ((((Number) p2).intValue() & 0xb) == 2 && (impl = (Xj) composer).z()) {
                    impl.N();
                } else {
                    // Indexes 8 and 23 are the only icon calls that pass resolved text as the
                    // second argument, and both pass 3072 where the other tinted icons pass 3120.
                    DialogHelper.render(ActionIcons.changeIcon(), StringResources.get(composer, R.string.inventory_out_change_reason_cd), null, DialogStyle.secondaryTint, composer, 3072, 4);
                }

                return zi0.a;
            }

            case 9: {
                final Sj composer = (Sj) p1;
                Xj impl;
                if ((((Number) p2).intValue() & 0xb) == 2 && (impl = (Xj) composer).z()) {
                    impl.N();
                } else {
                    // Same icon, tint and ints as indexes 24 and 27.
                    DialogHelper.render(CommonIcons.dialogIcon(), null, null, DialogStyle.secondaryTint, composer, 3120, 4);
                }

                return zi0.a;
            }

            case 10: {
                final Sj composer = (Sj) p1;
                Xj impl;
                if ((((Number) p2).intValue() & 0xb) == 2 && (impl = (Xj) composer).z()) {
                    impl.N();
                } else {
                    // Title text for the inventory-out change reason group started at index 8.
                    LabelText.show(StringResources.get(composer, R.string.inventory_out_change_reason_title), null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 131070);
                }

                return zi0.a;
            }

            case 11: {
                final Sj composer = (Sj) p1;
                Xj impl;
                if ((((Number) p2).intValue() & 0xb) == 2 && (impl = (Xj) composer).z()) {
                    impl.N();
                } else {
                    // Body text that follows the title drawn by index 10.
                    LabelText.show(StringResources.get(composer, R.string.inventory_out_change_reason_body), null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 131070);
                }

                return zi0.a;
            }

            case 12: {
                final Sj composer = (Sj) p1;
                Xj impl;
                if ((((Number) p2).intValue() & 0xb) == 2 && (impl = (Xj) composer).z()) {
                    impl.N();
                } else {
                    // ActionIcons.locationIcon is drawn only here.
                    DialogHelper.render(ActionIcons.locationIcon(), null, null, 0L, composer, 48, 12);
                }

                return zi0.a;
            }

            case 13: {
                final Sj composer = (Sj) p1;
                Xj impl;
                if ((((Number) p2).intValue() & 0xb) == 2 && (impl = (Xj) composer).z()) {
                    impl.N();
                } else {
                    // Serial label paired with the location icon from index 12.
                    LabelText.show(StringResources.get(composer, R.string.inventory_out_location_serial_label), null, 0L, 0L, null, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 0, 0, 131070);
                }

                return zi0.a;
            }

            case 14: {
                final Sj composer = (Sj) p1;
                Xj impl;
                if ((((Number) p2).intValue() & 0xb) == 2 && (impl = (Xj) composer).z()) {
                    impl.N();
                } else {
                    // Same FieldIcons.leadingIcon call as indexes 18 and 20.
                    DialogHelper.render(FieldIcons.leadingIcon(), null, null, 0L, composer, 48, 12);
                }

                return zi0.a;
            }

            case 15: {
                final Sj composer = (Sj) p1;
                Xj impl;
                if ((((Number) p2).intValue() & 0xb) == 2 && (impl = (Xj) composer).z()) {
                    impl.N();
                } else {
                    // Search label paired with the icon from index 14.
                    LabelText.show(StringResources.get(composer, R.string.box_inventory_out_search_items), null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 131070);
                }

                return zi0.a;
            }

            case 16: {
                final Sj composer = (Sj) p1;
                Xj impl;
                if ((((Number) p2).intValue() & 0xb) == 2 && (impl = (Xj) composer).z()) {
                    impl.N();
                } else {
                    // Same MovementIcons.leadingIcon call as index 22.
                    DialogHelper.render(MovementIcons.leadingIcon(), null, null, 0L, composer, 48, 12);
                }

                return zi0.a;
            }

            case 17: {
                final Sj composer = (Sj) p1;
                Xj impl;
                if ((((Number) p2).intValue() & 0xb) == 2 && (impl = (Xj) composer).z()) {
                    impl.N();
                } else {
                    // Old-location text paired with the icon from index 16.
                    LabelText.show(StringResources.get(composer, R.string.movement_old_location), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 0, 0, 131070);
                }

                return zi0.a;
            }

            case 18: {
                final Sj composer = (Sj) p1;
                Xj impl;
                if ((((Number) p2).intValue() & 0xb) == 2 && (impl = (Xj) composer).z()) {
                    impl.N();
                } else {
                    DialogHelper.render(FieldIcons.leadingIcon(), null, null, 0L, composer, 48, 12);
                }

                return zi0.a;
            }

            case 19: {
                final Sj composer = (Sj) p1;
                Xj impl;
                if ((((Number) p2).intValue() & 0xb) == 2 && (impl = (Xj) composer).z()) {
                    impl.N();
                } else {
                    // New-location text paired with the icon from index 18.
                    LabelText.show(StringResources.get(composer, R.string.movement_new_location), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 0, 0, 131070);
                }

                return zi0.a;
            }

            case 20: {
                final Sj composer = (Sj) p1;
                Xj impl;
                if ((((Number) p2).intValue() & 0xb) == 2 && (impl = (Xj) composer).z()) {
                    impl.N();
                } else {
                    DialogHelper.render(FieldIcons.leadingIcon(), null, null, 0L, composer, 48, 12);
                }

                return zi0.a;
            }

            case 21: {
                final Sj composer = (Sj) p1;
                Xj impl;
                if ((((Number) p2).intValue() & 0xb) == 2 && (impl = (Xj) composer).z()) {
                    impl.N();
                } else {
                    // Search text paired with the icon from index 20.
                    LabelText.show(StringResources.get(composer, R.string.box_movement_search), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 131070);
                }

                return zi0.a;
            }

            case 22: {
                final Sj composer = (Sj) p1;
                Xj impl;
                if ((((Number) p2).intValue() & 0xb) == 2 && (impl = (Xj) composer).z()) {
                    impl.N();
                } else {
                    DialogHelper.render(MovementIcons.leadingIcon(), null, null, 0L, composer, 48, 12);
                }

                return zi0.a;
            }

            case 23: {
                final Sj composer = (Sj) p1;
                Xj impl;
                if ((((Number) p2).intValue() & 0xb) == 2 && (impl = (Xj) composer).z()) {
                    impl.N();
                } else {
                    // Mirrors index 8 with the placement_change_source_cd text in place of the
                    // inventory-out description.
                    DialogHelper.render(ActionIcons.changeIcon(), StringResources.get(composer, R.string.placement_change_source_cd), null, DialogStyle.secondaryTint, composer, 3072, 4);
                }

                return zi0.a;
            }

            case 24: {
                final Sj composer = (Sj) p1;
                Xj impl;
                if ((((Number) p2).intValue() & 0xb) == 2 && (impl = (Xj) composer).z()) {
                    impl.N();
                } else {
                    // Same tinted dialog icon as indexes 9 and 27.
                    DialogHelper.render(CommonIcons.dialogIcon(), null, null, DialogStyle.secondaryTint, composer, 3120, 4);
                }

                return zi0.a;
            }

            case 25: {
                final Sj composer = (Sj) p1;
                Xj impl;
                if ((((Number) p2).intValue() & 0xb) == 2 && (impl = (Xj) composer).z()) {
                    impl.N();
                } else {
                    // Placement change-source title, matching the title slot of index 10.
                    LabelText.show(StringResources.get(composer, R.string.placement_change_source_title), null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 131070);
                }

                return zi0.a;
            }

            case 26: {
                final Sj composer = (Sj) p1;
                Xj impl;
                if ((((Number) p2).intValue() & 0xb) == 2 && (impl = (Xj) composer).z()) {
                    impl.N();
                } else {
                    // Body text following the title from index 25.
                    LabelText.show(StringResources.get(composer, R.string.box_placement_change_source_body), null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 131070);
                }

                return zi0.a;
            }

            case 27: {
                final Sj composer = (Sj) p1;
                Xj impl;
                if ((((Number) p2).intValue() & 0xb) == 2 && (impl = (Xj) composer).z()) {
                    impl.N();
                } else {
                    // Third copy of the tinted dialog icon from index 9.
                    DialogHelper.render(CommonIcons.dialogIcon(), null, null, DialogStyle.secondaryTint, composer, 3120, 4);
                }

                return zi0.a;
            }

            case 28: {
                final Sj composer = (Sj) p1;
                Xj impl;
                if ((((Number) p2).intValue() & 0xb) == 2 && (impl = (Xj) composer).z()) {
                    impl.N();
                } else {
                    // Title for the box-placement has-inventory group started by index 27.
                    LabelText.show(StringResources.get(composer, R.string.box_placement_has_inventory_title), null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 131070);
                }

                return zi0.a;
            }

            // Reached by index 29 and by every index not listed above, including negatives and
            // values above 29.
            default: {
                final Sj composer = (Sj) p1;
                Xj impl;
                if ((((Number) p2).intValue() & 0xb) == 2 && (impl = (Xj) composer).z()) {
                    impl.N();
                } else {
                    // Body text completing the group begun by indexes 27 and 28.
                    LabelText.show(StringResources.get(composer, R.string.box_placement_has_inventory_body), null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 131070);
                }

                return zi0.a;
            }
        }
    }
}
