/*
 * Fills many small UI slots through one two-argument function: a composer and a change-flag number
 * come in, and the unit value is returned on every path. The constructor fixes one shared
 * observable state and a case number, and invoke switches on that number to emit one of four
 * things: an icon action, an icon button, a text label or a drawn icon. Cases that make a click
 * action follow the same order. They open a replace group, read its remembered slot, build the
 * action only when the slot holds the empty marker, store it, and close the group before passing
 * the action to the widget. Case 19 builds a case 18 instance over the same state as its button
 * content, so those two cases work as a pair.
 */
package unnamed;

import com.zallenex.wms.R;
import com.zallenex.wms.features.movement.data.dto.PalletMoveTargetType;

import java.text.SimpleDateFormat;

// Composable content lambdas for several screens, selected by caseIndex.
// Each case skips its body when the changed flags allow it and the composer is skipping.
public final class ScreenContent implements TwoArgFunction {
    /**
     * Selects the branch that invoke runs. It is final and set once in the constructor, so one
     * instance always renders the same slot. Values 0 to 28 have their own branches. Any other
     * value, including a negative one, falls through to the default branch, which shows
     * ScreenIconContents.icon.
     */
    public final int caseIndex;
    /**
     * Shared by every branch, but each branch reads it as a different type. The clickable-icon
     * cases read a String, case 6 an ItemState, case 9 a PalletState, case 14 an EmptyValue, case
     * 18 a Boolean, and cases 20 and 21 a PalletBoxMoveState. Pairing a case number with a state
     * of another type fails with ClassCastException at that branch's cast. The same object is also
     * handed to every action built here.
     */
    public final ObservableState state;

    /**
     * Takes the state first and the case number second. Case 19 uses this constructor to make a
     * case 18 instance over its own state.
     */
    public ScreenContent(ObservableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    /**
     * Body of case 27. After the usual skip test it emits a clickable icon only while the String
     * state is non-empty. The action is a StateAction built with 21; it is created once for its
     * remembered slot and handed back on later passes.
     */
    private final Object renderStatusMessage(Object composerArg, Object changedFlags) {
        UiComposer composer = (UiComposer) composerArg;
        UiComposerImpl composerImpl;
        // The mask 0xb keeps bits 0, 1 and 3 of the flags, and the body is skipped only when the
        // result is exactly 2 and the composer also reports skipping. For example, flags 2 give 2
        // and flags 6 give 0110 & 1011 = 0010 = 2, so both may skip. Flags 3 give 3 and flags 10
        // give 1010 = 10, so both always render. Because && short-circuits, the cast to
        // UiComposerImpl runs only after the mask test passes.
        if ((((Number) changedFlags).intValue() & 0xb) == 2 && (composerImpl = (UiComposerImpl) composer).isSkipping()) {
            // Moves past this group without emitting anything; the method still falls through to
            // return the unit value.
            composerImpl.skipToGroupEnd();
        } else {
            SimpleDateFormat isoFormat = PalletViews.ISO_FORMAT;
            ObservableState state = this.state;
            // When the text is empty, no group is opened and no action is made, so the remembered
            // action first appears on the pass where the text becomes non-empty.
            if (((String) state.getValue()).length() > 0) {
                UiComposerImpl groupComposer = (UiComposerImpl) composer;
                // The group must be open before rememberedValue so that the lookup reads this
                // group's slot. Its key is different from the one used in renderHelperMessage.
                groupComposer.startReplaceGroup(471570694);
                Object remembered = groupComposer.rememberedValue();
                // The slot returns the EMPTY marker until something is stored, and the test is an
                // identity comparison. So the first pass builds and stores the action, and later
                // passes receive that same instance back.
                if (remembered == ComposerConstants.EMPTY) {
                    remembered = new StateAction(state, 21);
                    groupComposer.updateRememberedValue(remembered);
                }
                ActionRunnable action = (ActionRunnable) remembered;
                // Closes the replace group before the icon is emitted. Only the remembered action
                // lives inside the group, and the icon comes after it.
                groupComposer.end(false);
                // ClickableIcon gets the remembered action, so its click handler stays the same
                // instance across recompositions while the group keeps its slot.
                ComposeUtilKt.ClickableIcon(action, null, groupComposer, 6);
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Body of case 28, built the same way as renderStatusMessage but with its own group key and a
     * StateAction built with 23. Cases 27 and 28 can therefore sit side by side over the same
     * state without reading each other's remembered slot.
     */
    private final Object renderHelperMessage(Object composerArg, Object changedFlags) {
        UiComposer composer = (UiComposer) composerArg;
        UiComposerImpl composerImpl;
        if ((((Number) changedFlags).intValue() & 0xb) == 2 && (composerImpl = (UiComposerImpl) composer).isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            SimpleDateFormat isoDateTimeFormat = PalletComposables.ISO_DATE_TIME_FORMAT;
            ObservableState state = this.state;
            // Same gate as the other text cases: an empty String hides the icon, and a null value
            // would throw NullPointerException on length() instead of hiding it.
            if (((String) state.getValue()).length() > 0) {
                UiComposerImpl groupComposer = (UiComposerImpl) composer;
                groupComposer.startReplaceGroup(1077460181);
                Object remembered = groupComposer.rememberedValue();
                // The StateAction built with 23 is created only on the first pass after the text
                // becomes non-empty; later passes reuse the stored one.
                if (remembered == ComposerConstants.EMPTY) {
                    remembered = new StateAction(state, 23);
                    groupComposer.updateRememberedValue(remembered);
                }
                ActionRunnable action = (ActionRunnable) remembered;
                groupComposer.end(false);
                ComposeUtilKt.ClickableIcon(action, null, groupComposer, 6);
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Dispatches on caseIndex and returns the unit value from every branch, including the two that
     * delegate. Each path that casts composerArg needs it to be a UiComposerImpl, and changedFlags
     * must be a Number for the mask test.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        // Read once so that every branch compares its slot against the same marker and returns the
        // same unit instance.
        EmptyMarker empty = ComposerConstants.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        ObservableState state = this.state;
        switch (this.caseIndex) {
            // Case 0 shows FieldIconContents.icon in an icon button, with no check on the state.
            // Its remembered ResetStateAction is built with 2.
            case 0:
                {
                    UiComposerImpl composerImpl;
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedFlags).intValue() & 0xb) == 2) {
                        composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    composerImpl = (UiComposerImpl) composer;
                    // This group opens unconditionally, unlike the text-gated cases, so the slot
                    // is read on every pass that is not skipped.
                    composerImpl.startReplaceGroup(-615187679);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ResetStateAction(state, 2);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ActionRunnable action = (ActionRunnable) remembered;
                    composerImpl.end(false);
                    // Across the iconButton branches only the action and the icon change. The
                    // nulls, false, 805306374 and 510 are the same in cases 0, 4, 8, 10 to 13, 16,
                    // 24 and the default.
                    SubmittingIconCache.iconButton(action, null, false, null, null, null, null, FieldIconContents.icon, composerImpl, 805306374, 510);
                    return unit;
                }
            // Case 1 gates a clickable icon on a non-empty String and remembers a ResetStateAction
            // built with 3. With "" nothing is emitted; with "A1" the icon appears.
            case 1:
                {
                    UiComposerImpl composerImpl;
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedFlags).intValue() & 0xb) == 2) {
                        composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // Gate on the current text. Once it becomes empty again the group is not
                    // entered, and the icon disappears on the next pass.
                    if (((String) state.getValue()).length() > 0) {
                        composerImpl = (UiComposerImpl) composer;
                        composerImpl.startReplaceGroup(-949805295);
                        Object remembered = composerImpl.rememberedValue();
                        if (remembered == empty) {
                            remembered = new ResetStateAction(state, 3);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ActionRunnable action = (ActionRunnable) remembered;
                        composerImpl.end(false);
                        ComposeUtilKt.ClickableIcon(action, null, composerImpl, 6);
                    }
                    return unit;
                }
            // Case 2 has the same shape as case 1, with its own group key and a ResetStateAction
            // built with 4.
            case 2:
                {
                    UiComposerImpl composerImpl;
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedFlags).intValue() & 0xb) == 2) {
                        composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    if (((String) state.getValue()).length() > 0) {
                        composerImpl = (UiComposerImpl) composer;
                        // Each text case uses a different group key, so the remembered actions of
                        // different cases never share a slot key.
                        composerImpl.startReplaceGroup(-1932735822);
                        Object remembered = composerImpl.rememberedValue();
                        if (remembered == empty) {
                            remembered = new ResetStateAction(state, 4);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ActionRunnable action = (ActionRunnable) remembered;
                        composerImpl.end(false);
                        ComposeUtilKt.ClickableIcon(action, null, composerImpl, 6);
                    }
                    return unit;
                }
            // Case 3 is another text-gated clickable icon, with a ResetStateAction built with 6.
            case 3:
                {
                    UiComposerImpl composerImpl;
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedFlags).intValue() & 0xb) == 2) {
                        composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    if (((String) state.getValue()).length() > 0) {
                        composerImpl = (UiComposerImpl) composer;
                        composerImpl.startReplaceGroup(-521453521);
                        Object remembered = composerImpl.rememberedValue();
                        if (remembered == empty) {
                            remembered = new ResetStateAction(state, 6);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ActionRunnable action = (ActionRunnable) remembered;
                        composerImpl.end(false);
                        ComposeUtilKt.ClickableIcon(action, null, composerImpl, 6);
                    }
                    return unit;
                }
            // Case 4 always shows PlacementIconContents.icon in an icon button, with a remembered
            // ResetStateAction built with 10.
            case 4:
                {
                    UiComposerImpl composerImpl;
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedFlags).intValue() & 0xb) == 2) {
                        composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    composerImpl = (UiComposerImpl) composer;
                    composerImpl.startReplaceGroup(-1106291575);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ResetStateAction(state, 10);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ActionRunnable action = (ActionRunnable) remembered;
                    composerImpl.end(false);
                    SubmittingIconCache.iconButton(action, null, false, null, null, null, null, PlacementIconContents.icon, composerImpl, 805306374, 510);
                    return unit;
                }
            // Case 5 is a text-gated clickable icon with a ResetStateAction built with 11.
            case 5:
                {
                    UiComposerImpl composerImpl;
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedFlags).intValue() & 0xb) == 2) {
                        composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    if (((String) state.getValue()).length() > 0) {
                        composerImpl = (UiComposerImpl) composer;
                        composerImpl.startReplaceGroup(-1195286023);
                        Object remembered = composerImpl.rememberedValue();
                        if (remembered == empty) {
                            remembered = new ResetStateAction(state, 11);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ActionRunnable action = (ActionRunnable) remembered;
                        composerImpl.end(false);
                        ComposeUtilKt.ClickableIcon(action, null, composerImpl, 6);
                    }
                    return unit;
                }
            // Case 6 chooses its label from ItemState.locked. True gives group key 624056637 and
            // placement_location_locked_label; false gives 624058614 and placement_location_label.
            case 6:
                {
                    UiComposerImpl composerImpl;
                    UiComposer composer = (UiComposer) composerArg;
                    int groupKey;
                    int labelRes;
                    if ((((Number) changedFlags).intValue() & 0xb) == 2) {
                        composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    // The two branches pass different keys, so the locked label and the normal
                    // label never share a group key when locked changes between passes.
                    if (((ItemState) state.getValue()).locked) {
                        composerImpl = (UiComposerImpl) composer;
                        groupKey = 624056637;
                        labelRes = R.string.placement_location_locked_label;
                    } else {
                        composerImpl = (UiComposerImpl) composer;
                        groupKey = 624058614;
                        labelRes = R.string.placement_location_label;
                    }
                    // The resolved string goes to text with composer, the same object as
                    // composerImpl. The long trailing argument list is identical in cases 6, 9, 14
                    // and 20.
                    AlertDialogFactory.text(HashCombiner.groupedStringResource(composerImpl, groupKey, labelRes, composerImpl, false), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    return unit;
                }
            // Case 7 is a text-gated clickable icon with a ResetStateAction built with 13.
            case 7:
                {
                    UiComposerImpl composerImpl;
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedFlags).intValue() & 0xb) == 2) {
                        composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    if (((String) state.getValue()).length() > 0) {
                        composerImpl = (UiComposerImpl) composer;
                        composerImpl.startReplaceGroup(624112725);
                        Object remembered = composerImpl.rememberedValue();
                        if (remembered == empty) {
                            remembered = new ResetStateAction(state, 13);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ActionRunnable action = (ActionRunnable) remembered;
                        composerImpl.end(false);
                        ComposeUtilKt.ClickableIcon(action, null, composerImpl, 6);
                    }
                    return unit;
                }
            // Case 8 always shows ChangeSiteIconContents.icon, with a remembered ResetStateAction
            // built with 15.
            case 8:
                {
                    UiComposerImpl composerImpl;
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedFlags).intValue() & 0xb) == 2) {
                        composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    composerImpl = (UiComposerImpl) composer;
                    composerImpl.startReplaceGroup(621386955);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ResetStateAction(state, 15);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ActionRunnable action = (ActionRunnable) remembered;
                    composerImpl.end(false);
                    SubmittingIconCache.iconButton(action, null, false, null, null, null, null, ChangeSiteIconContents.icon, composerImpl, 805306374, 510);
                    return unit;
                }
            // Case 9 reads the name from PalletState and formats change_site_fetching_body with
            // that name as its only argument. No group or remembered value is used here.
            case 9:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedFlags).intValue() & 0xb) == 2) {
                        UiComposerImpl composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    String siteName = ((PalletState) state.getValue()).name;
                    // A null name is replaced by "", so the format array always holds a String and
                    // never a null.
                    AlertDialogFactory.text(StringResolver.formatString(R.string.change_site_fetching_body, new Object[]{siteName == null ? "" : siteName}, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    return unit;
                }
            // Case 10 always shows ActionIconContents.icon, with a remembered ResetStateAction
            // built with 17.
            case 10:
                {
                    UiComposerImpl composerImpl;
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedFlags).intValue() & 0xb) == 2) {
                        composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    composerImpl = (UiComposerImpl) composer;
                    composerImpl.startReplaceGroup(1330217988);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ResetStateAction(state, 17);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ActionRunnable action = (ActionRunnable) remembered;
                    composerImpl.end(false);
                    SubmittingIconCache.iconButton(action, null, false, null, null, null, null, ActionIconContents.icon, composerImpl, 805306374, 510);
                    return unit;
                }
            // Cases 11, 12 and 13 differ only in group key, in action number (23, 24 and 25) and
            // in which of PalletFormIconContents' three icons they show; this one uses firstIcon.
            case 11:
                {
                    UiComposerImpl composerImpl;
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedFlags).intValue() & 0xb) == 2) {
                        composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    composerImpl = (UiComposerImpl) composer;
                    composerImpl.startReplaceGroup(494039975);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ResetStateAction(state, 23);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ActionRunnable action = (ActionRunnable) remembered;
                    composerImpl.end(false);
                    SubmittingIconCache.iconButton(action, null, false, null, null, null, null, PalletFormIconContents.firstIcon, composerImpl, 805306374, 510);
                    return unit;
                }
            // Second of the three PalletFormIconContents buttons: secondIcon with a
            // ResetStateAction built with 24.
            case 12:
                {
                    UiComposerImpl composerImpl;
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedFlags).intValue() & 0xb) == 2) {
                        composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    composerImpl = (UiComposerImpl) composer;
                    composerImpl.startReplaceGroup(494136230);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ResetStateAction(state, 24);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ActionRunnable action = (ActionRunnable) remembered;
                    composerImpl.end(false);
                    SubmittingIconCache.iconButton(action, null, false, null, null, null, null, PalletFormIconContents.secondIcon, composerImpl, 805306374, 510);
                    return unit;
                }
            // Third of the three PalletFormIconContents buttons: thirdIcon with a ResetStateAction
            // built with 25.
            case 13:
                {
                    UiComposerImpl composerImpl;
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedFlags).intValue() & 0xb) == 2) {
                        composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    composerImpl = (UiComposerImpl) composer;
                    composerImpl.startReplaceGroup(494170025);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ResetStateAction(state, 25);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ActionRunnable action = (ActionRunnable) remembered;
                    composerImpl.end(false);
                    SubmittingIconCache.iconButton(action, null, false, null, null, null, null, PalletFormIconContents.thirdIcon, composerImpl, 805306374, 510);
                    return unit;
                }
            // Case 14 chooses its label from EmptyValue.locked. True gives key 1265890260 and
            // create_pallet_serial_locked_label; false gives 1265892301 and
            // create_pallet_serial_label.
            case 14:
                {
                    UiComposerImpl composerImpl;
                    UiComposer composer = (UiComposer) composerArg;
                    int groupKey;
                    int labelRes;
                    if ((((Number) changedFlags).intValue() & 0xb) == 2) {
                        composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    if (((EmptyValue) state.getValue()).locked) {
                        composerImpl = (UiComposerImpl) composer;
                        groupKey = 1265890260;
                        labelRes = R.string.create_pallet_serial_locked_label;
                    } else {
                        composerImpl = (UiComposerImpl) composer;
                        groupKey = 1265892301;
                        labelRes = R.string.create_pallet_serial_label;
                    }
                    // Resolved and rendered the same way as case 6, with the text call taking the
                    // label produced in the chosen branch.
                    AlertDialogFactory.text(HashCombiner.groupedStringResource(composerImpl, groupKey, labelRes, composerImpl, false), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    return unit;
                }
            // Case 15 is a text-gated clickable icon with a ResetStateAction built with 29.
            case 15:
                {
                    UiComposerImpl composerImpl;
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedFlags).intValue() & 0xb) == 2) {
                        composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    if (((String) state.getValue()).length() > 0) {
                        composerImpl = (UiComposerImpl) composer;
                        composerImpl.startReplaceGroup(1265946252);
                        Object remembered = composerImpl.rememberedValue();
                        if (remembered == empty) {
                            remembered = new ResetStateAction(state, 29);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ActionRunnable action = (ActionRunnable) remembered;
                        composerImpl.end(false);
                        ComposeUtilKt.ClickableIcon(action, null, composerImpl, 6);
                    }
                    return unit;
                }
            // From case 16 on, the branches remember a StateAction instead of a ResetStateAction.
            // This one is built with 7 and paired with LoginIconContents.icon, and it is shown
            // with no state check.
            case 16:
                {
                    UiComposerImpl composerImpl;
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedFlags).intValue() & 0xb) == 2) {
                        composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    composerImpl = (UiComposerImpl) composer;
                    composerImpl.startReplaceGroup(1452780509);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new StateAction(state, 7);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ActionRunnable action = (ActionRunnable) remembered;
                    composerImpl.end(false);
                    SubmittingIconCache.iconButton(action, null, false, null, null, null, null, LoginIconContents.icon, composerImpl, 805306374, 510);
                    return unit;
                }
            // Case 17 is a text-gated clickable icon with a StateAction built with 8.
            case 17:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedFlags).intValue() & 0xb) == 2) {
                        UiComposerImpl composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    SimpleDateFormat isoFormat = InventoryLabelsKt.isoFormat;
                    if (((String) state.getValue()).length() > 0) {
                        UiComposerImpl composerImpl = (UiComposerImpl) composer;
                        composerImpl.startReplaceGroup(896393545);
                        Object remembered = composerImpl.rememberedValue();
                        if (remembered == empty) {
                            remembered = new StateAction(state, 8);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ActionRunnable action = (ActionRunnable) remembered;
                        composerImpl.end(false);
                        ComposeUtilKt.ClickableIcon(action, null, composerImpl, 6);
                    }
                    return unit;
                }
            // Case 18 draws an icon chosen by a Boolean state. It is used as the content of case
            // 19's button, so it shares that button's state object.
            case 18:
                {
                    UiComposerImpl composerImpl;
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedFlags).intValue() & 0xb) == 2) {
                        composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    StatusIcon icon;
                    // Unboxes the Boolean: true picks the Filled.VisibilityOff icon and false the
                    // Filled.Visibility icon. A null value throws NullPointerException here.
                    if ((Boolean) state.getValue()) {
                        // The icons are cached in static fields. The path code below runs only
                        // while the chosen field is still null, and after that each pass reuses
                        // the built icon.
                        icon = VisibilityOffIconCache.icon;
                        if (icon == null) {
                            // The 24 by 24 size and viewport match the path's absolute
                            // coordinates, all of which lie between 0 and 24.
                            IconBuilder iconBuilder = new IconBuilder("Filled.VisibilityOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int tokenColor = ColorTokens.DEFAULT;
                            SolidBrush brush = new SolidBrush(ColorPalette.BLACK);
                            VectorPathBuilder pathBuilder = new VectorPathBuilder(1);
                            // First closed subpath. Relative commands start from the current
                            // point, so curveToRelative(2.76, 0, 5, 2.24, 5, 5) from (12, 7) ends
                            // at (17, 12).
                            pathBuilder.moveTo(12.0f, 7.0f);
                            pathBuilder.curveToRelative(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f);
                            pathBuilder.curveToRelative(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f);
                            pathBuilder.lineToRelative(2.92f, 2.92f);
                            pathBuilder.curveToRelative(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f);
                            pathBuilder.curveToRelative(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
                            pathBuilder.curveToRelative(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f);
                            pathBuilder.lineToRelative(2.16f, 2.16f);
                            pathBuilder.curveTo(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f);
                            pathBuilder.close();
                            // Second subpath starts at (2, 4.27). Its absolute lines run to
                            // (19.73, 22), (21, 20.73) and (3.27, 3), then back to (2, 4.27)
                            // before close.
                            pathBuilder.moveTo(2.0f, 4.27f);
                            pathBuilder.lineToRelative(2.28f, 2.28f);
                            pathBuilder.lineToRelative(0.46f, 0.46f);
                            pathBuilder.curveTo(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f);
                            pathBuilder.curveToRelative(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
                            pathBuilder.curveToRelative(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f);
                            pathBuilder.lineToRelative(0.42f, 0.42f);
                            pathBuilder.lineTo(19.73f, 22.0f);
                            pathBuilder.lineTo(21.0f, 20.73f);
                            pathBuilder.lineTo(3.27f, 3.0f);
                            pathBuilder.lineTo(2.0f, 4.27f);
                            pathBuilder.close();
                            // Third subpath starts at (7.53, 9.8); the first relative line ends at
                            // (9.08, 11.35).
                            pathBuilder.moveTo(7.53f, 9.8f);
                            pathBuilder.lineToRelative(1.55f, 1.55f);
                            pathBuilder.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                            pathBuilder.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                            pathBuilder.curveToRelative(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f);
                            pathBuilder.lineToRelative(1.55f, 1.55f);
                            pathBuilder.curveToRelative(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f);
                            pathBuilder.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                            pathBuilder.curveToRelative(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f);
                            pathBuilder.close();
                            // Fourth subpath starts at (11.84, 9.02); after lineToRelative(3.15,
                            // 3.15) the point is (14.99, 12.17).
                            pathBuilder.moveTo(11.84f, 9.02f);
                            pathBuilder.lineToRelative(3.15f, 3.15f);
                            pathBuilder.lineToRelative(0.02f, -0.16f);
                            pathBuilder.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
                            pathBuilder.lineToRelative(-0.17f, 0.01f);
                            pathBuilder.close();
                            // All four subpaths go in as one node list with the single black
                            // brush. The built icon is then stored so later passes skip this work.
                            IconBuilder.addPath(iconBuilder, pathBuilder.nodes, brush);
                            icon = iconBuilder.build();
                            VisibilityOffIconCache.icon = icon;
                        }
                    } else {
                        // The same lazy build and cache pattern, with its own static field for the
                        // open-eye icon.
                        icon = VisibilityIconCache.icon;
                        if (icon == null) {
                            IconBuilder iconBuilder = new IconBuilder("Filled.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int tokenColor = ColorTokens.DEFAULT;
                            SolidBrush brush = new SolidBrush(ColorPalette.BLACK);
                            VectorPathBuilder pathBuilder = new VectorPathBuilder(1);
                            // reflectiveCurveToRelative mirrors the previous control point, as the
                            // SVG smooth-curve command does, so it takes only four numbers. The
                            // curveTo from (12, 4.5) ends at (1, 12).
                            pathBuilder.moveTo(12.0f, 4.5f);
                            pathBuilder.curveTo(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f);
                            pathBuilder.curveToRelative(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
                            pathBuilder.reflectiveCurveToRelative(9.27f, -3.11f, 11.0f, -7.5f);
                            pathBuilder.curveToRelative(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
                            pathBuilder.close();
                            // Second subpath from (12, 17): the first curve ends at (7, 12), and
                            // the three reflective curves pass (12, 7) and (17, 12) and return to
                            // (12, 17).
                            pathBuilder.moveTo(12.0f, 17.0f);
                            pathBuilder.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                            pathBuilder.reflectiveCurveToRelative(2.24f, -5.0f, 5.0f, -5.0f);
                            pathBuilder.reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f);
                            pathBuilder.reflectiveCurveToRelative(-2.24f, 5.0f, -5.0f, 5.0f);
                            pathBuilder.close();
                            // Third subpath, the same loop at radius 3: (12, 9) to (9, 12), then
                            // (12, 15), then (15, 12), then back to (12, 9).
                            pathBuilder.moveTo(12.0f, 9.0f);
                            pathBuilder.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                            pathBuilder.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
                            pathBuilder.reflectiveCurveToRelative(3.0f, -1.34f, 3.0f, -3.0f);
                            pathBuilder.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f);
                            pathBuilder.close();
                            IconBuilder.addPath(iconBuilder, pathBuilder.nodes, brush);
                            icon = iconBuilder.build();
                            VisibilityIconCache.icon = icon;
                        }
                    }
                    // The content description reads the same Boolean a second time: true gives
                    // login_hide_password and false gives login_show_password, so it matches the
                    // icon chosen above.
                    DialogHelper.drawIcon(icon, StringResolver.getString(composer, ((Boolean) state.getValue()).booleanValue() ? R.string.login_hide_password : R.string.login_show_password), null, 0L, composer, 0, 12);
                    return unit;
                }
            // Case 19 remembers a StateAction built with 9 and puts a case 18 instance over the
            // same state inside the button, so the icon and its description follow the Boolean
            // that this action receives.
            case 19:
                {
                    UiComposerImpl composerImpl;
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedFlags).intValue() & 0xb) == 2) {
                        composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    composerImpl = (UiComposerImpl) composer;
                    composerImpl.startReplaceGroup(269383110);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new StateAction(state, 9);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ActionRunnable action = (ActionRunnable) remembered;
                    composerImpl.end(false);
                    // The content lambda is wrapped under key 1402702344 and a new ScreenContent
                    // is made on every pass that is not skipped; only the button's action is
                    // remembered.
                    InventoryLabels.iconButton(action, null, false, null, null, ComposableLambdas.composableLambda(1402702344, new ScreenContent(state, 18), composerImpl), composerImpl, 196614, 30);
                    return unit;
                }
            // Case 20 builds its label from PalletBoxMoveState.targetType. LOCATION gives
            // pallet_box_movement_new_location_label; any other value, null included, gives the
            // target pallet label.
            case 20:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    UiComposerImpl composerImpl;
                    String label;
                    // The skip test is written as one condition here, as in the private methods,
                    // so there is no early return and both paths reach the single return below.
                    if ((((Number) changedFlags).intValue() & 0xb) == 2 && (composerImpl = (UiComposerImpl) composer).isSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // This is a reference comparison with the enum constant, and each branch
                        // passes its own group key to groupedStringResource.
                        if (((PalletBoxMoveState) state.getValue()).targetType == PalletMoveTargetType.LOCATION) {
                            UiComposerImpl groupComposer = (UiComposerImpl) composer;
                            label = HashCombiner.groupedStringResource(groupComposer, -684850538, R.string.pallet_box_movement_new_location_label, groupComposer, false);
                        } else {
                            UiComposerImpl groupComposer = (UiComposerImpl) composer;
                            label = HashCombiner.groupedStringResource(groupComposer, -684847305, R.string.pallet_box_movement_target_pallet_label, groupComposer, false);
                        }
                        AlertDialogFactory.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    }
                    return unit;
                }
            // Case 21 draws the icon that matches case 20's choice: the location icon for LOCATION
            // and the pallet icon for anything else. No content description is passed.
            case 21:
                {
                    UiComposerImpl composerImpl;
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedFlags).intValue() & 0xb) == 2) {
                        composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    DialogHelper.drawIcon(((PalletBoxMoveState) state.getValue()).targetType == PalletMoveTargetType.LOCATION ? LocationIcons.locationIcon() : PalletIcons.palletIcon(), null, null, 0L, composer, 48, 12);
                    return unit;
                }
            // Case 22 is a text-gated clickable icon with a StateAction built with 14.
            case 22:
                {
                    UiComposerImpl composerImpl;
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedFlags).intValue() & 0xb) == 2) {
                        composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    if (((String) state.getValue()).length() > 0) {
                        composerImpl = (UiComposerImpl) composer;
                        composerImpl.startReplaceGroup(-684827665);
                        Object remembered = composerImpl.rememberedValue();
                        if (remembered == empty) {
                            remembered = new StateAction(state, 14);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ActionRunnable action = (ActionRunnable) remembered;
                        composerImpl.end(false);
                        ComposeUtilKt.ClickableIcon(action, null, composerImpl, 6);
                    }
                    return unit;
                }
            // Case 23 is a text-gated clickable icon with a StateAction built with 16.
            case 23:
                {
                    UiComposerImpl composerImpl;
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedFlags).intValue() & 0xb) == 2) {
                        composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    if (((String) state.getValue()).length() > 0) {
                        composerImpl = (UiComposerImpl) composer;
                        composerImpl.startReplaceGroup(-626079967);
                        Object remembered = composerImpl.rememberedValue();
                        if (remembered == empty) {
                            remembered = new StateAction(state, 16);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ActionRunnable action = (ActionRunnable) remembered;
                        composerImpl.end(false);
                        ComposeUtilKt.ClickableIcon(action, null, composerImpl, 6);
                    }
                    return unit;
                }
            // Case 24 always shows MovementIconContents.icon, with a remembered StateAction built
            // with 18.
            case 24:
                {
                    UiComposerImpl composerImpl;
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedFlags).intValue() & 0xb) == 2) {
                        composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    composerImpl = (UiComposerImpl) composer;
                    composerImpl.startReplaceGroup(-1810049657);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new StateAction(state, 18);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ActionRunnable action = (ActionRunnable) remembered;
                    composerImpl.end(false);
                    SubmittingIconCache.iconButton(action, null, false, null, null, null, null, MovementIconContents.icon, composerImpl, 805306374, 510);
                    return unit;
                }
            // Case 25 is a text-gated clickable icon with a StateAction built with 19.
            case 25:
                {
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedFlags).intValue() & 0xb) == 2) {
                        UiComposerImpl composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    SimpleDateFormat isoFormat = BoxInventoryOutKt.isoFormat;
                    if (((String) state.getValue()).length() > 0) {
                        UiComposerImpl composerImpl = (UiComposerImpl) composer;
                        composerImpl.startReplaceGroup(2128442551);
                        Object remembered = composerImpl.rememberedValue();
                        if (remembered == empty) {
                            remembered = new StateAction(state, 19);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ActionRunnable action = (ActionRunnable) remembered;
                        composerImpl.end(false);
                        ComposeUtilKt.ClickableIcon(action, null, composerImpl, 6);
                    }
                    return unit;
                }
            // Case 26 has the same shape as case 25 but its own group key and a StateAction built
            // with 20, so the two keep separate remembered actions.
            case 26:
                {
                    UiComposerImpl composerImpl;
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedFlags).intValue() & 0xb) == 2) {
                        composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    SimpleDateFormat isoFormat = BoxInventoryOutKt.isoFormat;
                    if (((String) state.getValue()).length() > 0) {
                        composerImpl = (UiComposerImpl) composer;
                        composerImpl.startReplaceGroup(162412888);
                        Object remembered = composerImpl.rememberedValue();
                        if (remembered == empty) {
                            remembered = new StateAction(state, 20);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ActionRunnable action = (ActionRunnable) remembered;
                        composerImpl.end(false);
                        ComposeUtilKt.ClickableIcon(action, null, composerImpl, 6);
                    }
                    return unit;
                }
            // Cases 27 and 28 hand both arguments unchanged to the private methods, which run the
            // skip test themselves.
            case 27:
                return renderStatusMessage(composerArg, changedFlags);
            case 28:
                return renderHelperMessage(composerArg, changedFlags);
            // Reached for any case number outside 0 to 28. It always shows
            // ScreenIconContents.icon, with a remembered StateAction built with 26.
            default:
                {
                    UiComposerImpl composerImpl;
                    UiComposer composer = (UiComposer) composerArg;
                    if ((((Number) changedFlags).intValue() & 0xb) == 2) {
                        composerImpl = (UiComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    composerImpl = (UiComposerImpl) composer;
                    // This group opens on every pass that is not skipped, so the action is built
                    // once and reused, like the other unconditional icon buttons.
                    composerImpl.startReplaceGroup(-324943901);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new StateAction(state, 26);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ActionRunnable action = (ActionRunnable) remembered;
                    composerImpl.end(false);
                    SubmittingIconCache.iconButton(action, null, false, null, null, null, null, ScreenIconContents.icon, composerImpl, 805306374, 510);
                    return unit;
                }
        }
    }
}
