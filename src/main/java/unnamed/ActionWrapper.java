package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModelKt;

/**
 * A single function object whose behaviour is chosen by kind. Each case casts the receiver and the
 * argument to the types that kind expects, so pairing a kind with the wrong receiver or argument
 * fails with a ClassCastException only when invoked.
 */
public final class ActionWrapper extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    /**
     * The superclass takes these arguments in a different order: flags comes before owner and
     * receiver.
     */
    public ActionWrapper(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        // Cases that only have side effects return this unit value. The focus case and the key
        // case return a Boolean instead.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            /* Focus search and a pallet input handler: cases 0 and 1 are AndroidComposeView's focus search, whose invented names (FocusContainer, FocusDirection, ComposeHelpers, FocusRect, RectConversions, ActionQueue) stand for Compose UI internals; case 2 calls PalletViewModel.onInput, and the built PalletViewModel (the login view model) has no onInput: not built, see README.
            case 0: {
                ActionRunnable runnable = (ActionRunnable) p0;
                ActionQueue queue = ((FocusContainer) this.receiver).queue;
                // Adding only when absent keeps the same runnable from being queued twice.
                if (!queue.contains(runnable)) {
                    queue.add(runnable);
                }

                return unit;
            }
            case 1: {
                int direction = ((FocusDirection) p0).value;
                FocusContainer container = (FocusContainer) this.receiver;
                // Dereferences the receiver so that a null one throws NullPointerException before
                // any work is done.
                container.getClass();
                // Directions 7 and 8 never start a search and always return false.
                if (!FocusDirection.isSame(direction, 7) && !FocusDirection.isSame(direction, 8)) {

                    // A direction with no code aborts with IllegalStateException instead of
                    // returning false.
                    Number focusCode = ComposeHelpers.focusCode(direction);
                    if (focusCode == null) {
                        throw new IllegalStateException("Invalid focus direction");
                    }
                    int code = focusCode.intValue();

                    // With a focused rect the search starts from that rect. Without one it starts
                    // from the view that currently has focus.
                    FocusRect focusRect = container.focusedRect();
                    Rect rect;
                    if (focusRect != null) {
                        rect = RectConversions.toAndroidRect(focusRect);
                    } else {
                        rect = null;
                    }

                    FocusFinder finder = FocusFinder.getInstance();
                    View next;
                    if (rect == null) {
                        next = finder.findNextFocus(container, container.findFocus(), code);
                    } else {
                        next = finder.findNextFocusFromRect(container, rect, code);
                    }
                    if (next != null) {
                        // rect may be null here, when the search started from the focused view.
                        return ComposeHelpers.isNavigable(next, code, rect);
                    }
                    return false;
                }

                return false;
            }
            case 2: {
                String find = (String) p0;
                RuntimeChecks.checkNotNullParameter(find, "p0");
                ((PalletViewModel) this.receiver).onInput(find);

                return unit;
            }
            */
            case 3: {
                String itemId = (String) p0;
                Intrinsics.checkNotNullParameter(itemId, "p0");

                ContainerListViewModel vm = (ContainerListViewModel) this.receiver;
                vm.getClass();

                // Trimmed and upper-cased with Locale.ROOT so matching does not depend on the
                // device locale. For example, " b1;i9 " becomes "B1;I9".
                String code = StringsKt.trim((CharSequence) itemId).toString().toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(code, "toUpperCase(...)");

                // A box barcode has the form <box>;<item>
                boolean hasSeparator = StringsKt.contains(code, ";", false);
                MutableStateFlow flow = vm.state;

                if (!hasSeparator) {
                    // Compare-and-set loop: if another update lands between the read and
                    // compareAndSet, the cell is read again and the copy rebuilt, so no concurrent
                    // change is lost.
                    while (true) {
                        Object current = flow.getValue();
                        ContainerUiState next = ContainerUiState.copy(
                            (ContainerUiState) current,
                            false,
                            null, null, null, null, null, null, null, false, null, null,
                            false,
                            null, "Please scan a valid box barcode.", false, false, 0, null,
                            516095
                        );

                        if (flow.compareAndSet(current, next)) {
                            break;
                        }
                    }

                    return unit;
                }

                // For example, "B1;I9" gives box "B1" and item "I9".
                String boxCode = StringsKt.substringBefore(code, ";", code);
                String itemCode = StringsKt.substringAfter(code, ";", code);

                // This snapshot only picks removal or add mode and supplies the rows to search.
                // Every write below re-reads the cell inside its own loop.
                ContainerUiState state = (ContainerUiState) flow.getValue();

                // Removal mode: the scan must match a row's box code and also one of that row's
                // item codes.
                if (state.removingBox) {
                    List existing = ((ContainerUiState) flow.getValue()).inProgressItems;

                    // Index of the first row whose box code equals boxCode, or -1 when there is
                    // none.
                    int idx = 0;
                    Iterator rowIter = existing.iterator();
                    while (true) {
                        if (!rowIter.hasNext()) {
                            idx = -1;
                            break;
                        }
                        if (Intrinsics.areEqual(((ContainerRowItem) rowIter.next()).boxCode, boxCode)) {
                            break;
                        }
                        ++idx;
                    }

                    if (idx < 0) {
                        while (true) {
                            Object current = flow.getValue();
                            ContainerUiState next = ContainerUiState.copy(
                                (ContainerUiState) current,
                                false,
                                null, null, null, null, null, null, null, false, null, null,
                                false,
                                null, "This box isn't in this row.", false, false, 0, null,
                                511999
                            );

                            if (flow.compareAndSet(current, next)) {
                                break;
                            }
                        }

                        return unit;
                    }

                    // Only the first row with this box code is checked for the item.
                    ContainerRowItem entry = (ContainerRowItem) existing.get(idx);

                    if (!entry.codes.contains(itemCode)) {
                        while (true) {
                            Object current = flow.getValue();
                            ContainerUiState next = ContainerUiState.copy(
                                (ContainerUiState) current,
                                false,
                                null, null, null, null, null, null, null, false, null, null,
                                false,
                                null, "This box isn't in this row.", false, false, 0, null,
                                511999
                            );

                            if (flow.compareAndSet(current, next)) {
                                break;
                            }
                        }

                        return unit;
                    }

                    ArrayList arr = new ArrayList(existing);
                    // The count drops by one. At zero or below the whole row is removed; otherwise
                    // only the item code is dropped. For example, count 3 with [A, B, C] after
                    // removing B gives count 2 with [A, C].
                    int remaining = entry.count - 1;

                    if (remaining <= 0) {
                        arr.remove(idx);
                    } else {
                        ArrayList itList = new ArrayList(entry.codes);

                        // ArrayList.remove(Object) removes only the first equal element, so one
                        // duplicate code stays.
                        itList.remove(itemCode);

                        arr.set(idx, ContainerRowItem.copy(entry, remaining, itList));
                    }

                    // The third-to-last boolean argument is true only while any row remains after
                    // the removal.
                    while (true) {
                        Object current = flow.getValue();
                        ContainerUiState next = ContainerUiState.copy(
                            (ContainerUiState) current,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            (List) (arr),
                            null,
                            !arr.isEmpty(),
                            itemCode.concat(" has been removed successfully"),
                            null,
                            false,
                            false,
                            0,
                            null, 509439
                        );

                        if (flow.compareAndSet(current, next)) {
                            break;
                        }
                    }

                    return unit;
                } else {
                    // Add mode first looks for a duplicate scan: in the in-progress rows, then in
                    // the finished rows. Only after that does it append.
                    Integer editingRow = state.editingRowNumber;
                    List items = state.inProgressItems;
                    Integer rowNumber;
                    boolean inCurrentRow = false;

                    if (items == null || !items.isEmpty()) {
                        Iterator rowIter = items.iterator();

                        while (rowIter.hasNext()) {
                            ContainerRowItem row = (ContainerRowItem) rowIter.next();

                            if (Intrinsics.areEqual(row.boxCode, boxCode)
                                    && row.codes.contains(itemCode)) {
                                inCurrentRow = true;
                                break;
                            }
                        }
                    }

                    if (inCurrentRow) {
                        // The item is already in the current row. The message names the row being
                        // edited, or the next row number when none is being edited.
                        rowNumber = editingRow != null ? editingRow.intValue() : state.nextRowNumber();
                    } else {
                        // Look for the box in the other, already finished rows
                        ArrayList finalList = state.mergeRows();

                        ArrayList filtered = new ArrayList<>();

                        for (Object group : finalList) {
                            int groupRow = ((RowEntry) group).row.rowNumber;
                            // The row under edit is skipped because the in-progress rows were
                            // already searched above. When no row is being edited, every group is
                            // searched.
                            if (editingRow == null || groupRow != editingRow.intValue()) {
                                filtered.add(group);
                            }
                        }

                        Iterator groupIter = filtered.iterator();
                        Object foundGroup = null;

                        while (groupIter.hasNext()) {
                            Object candidate = groupIter.next();
                            List list = ((RowEntry) candidate).row.cells;

                            if (list.isEmpty()) continue;

                            boolean matches = false;
                            Iterator rowIter = list.iterator();
                            while (rowIter.hasNext()) {
                                ContainerRowItem match = (ContainerRowItem) rowIter.next();

                                if (Intrinsics.areEqual(match.boxCode, boxCode)
                                        && match.codes.contains(itemCode)) {
                                    matches = true;
                                    break;
                                }
                            }

                            if (matches) {
                                foundGroup = candidate;
                                break;
                            }
                        }

                        RowEntry holderObj = (RowEntry) foundGroup;
                        Row group;

                        // rowNumber stays null when no finished row holds both this box and this
                        // item, and that means the scan is new.
                        if (holderObj != null && (group = holderObj.row) != null) {
                            rowNumber = group.rowNumber;
                        } else {
                            rowNumber = null;
                        }
                    }

                    // Not a duplicate. If an in-progress row already has this box, its count goes
                    // up and the item is appended. For example, count 2 with [A, B] plus C gives
                    // count 3 with [A, B, C].
                    if (rowNumber == null) {
                        int idx = 0;

                        Iterator rowIter = items.iterator();
                        while (true) {
                            if (!rowIter.hasNext()) {
                                idx = -1;
                                break;
                            }
                            if (Intrinsics.areEqual(((ContainerRowItem) rowIter.next()).boxCode, boxCode)) {
                                break;
                            }
                            ++idx;
                        }

                        if (idx >= 0) {
                            ContainerRowItem existing = (ContainerRowItem) items.get(idx);
                            ArrayList list = new ArrayList(items);

                            // Built from the snapshot's items, not re-read inside the retry loop
                            // below.
                            list.set(idx, ContainerRowItem.copy(existing, existing.count + 1, CollectionsKt.plus(existing.codes, itemCode)));

                            while (true) {
                                Object current = flow.getValue();
                                ContainerUiState nextState = ContainerUiState.copy(
                                        (ContainerUiState) current, false, null, null, null, null, null, null, null, false,
                                        (List) (list), null, false, null, null, false, false, 0, null,
                                        515583
                                );

                                if (flow.compareAndSet(current, nextState)) {
                                    return unit;
                                }
                            }
                        }

                        // The box has no in-progress row. The merged rows are searched for the
                        // same box so that its id, name and detail can start a new entry with
                        // count 1.
                        Sequence seq = CollectionsKt.asSequence(state.mergeRows());
                        Function1<Object, List<ContainerRowItem>> mapper = entry -> ((RowEntry) entry).row.cells;

                        

                        Sequence transform = SequencesKt.flatMapIterable(seq, mapper);

                        Iterator iter = transform.iterator();
                        Object foundRow;
                        while (true) {
                            if (!iter.hasNext()) {
                                foundRow = null;
                                break;
                            }
                            Object candidate = iter.next();
                            if (Intrinsics.areEqual(((ContainerRowItem) candidate).boxCode, boxCode)) {
                                foundRow = candidate;
                                break;
                            }
                        }

                        ContainerRowItem match = (ContainerRowItem) foundRow;
                        if (match != null) {
                            while (true) {
                                Object current = flow.getValue();
                                ContainerUiState currentState = (ContainerUiState) current;
                                List currentItems = currentState.inProgressItems;
                                // Built inside the loop so that each retry appends to the latest
                                // in-progress list.
                                List codes = CollectionsKt.listOf(itemCode);
                                String name = match.name;
                                String detail = match.detail;
                                String id = match.id;
                                ContainerUiState nextState = ContainerUiState.copy(
                                        currentState, false, null, null, null, null, null, null, null, false,
                                        (List) (CollectionsKt.plus(currentItems, (Object) new ContainerRowItem(id, boxCode, 1, codes, name, detail))), null,
                                        false, null, null, false, false, 0, null, 515583
                                );

                                if (flow.compareAndSet(current, nextState)) {
                                    break;
                                }
                            }

                            return unit;
                        }

                        // The box is found nowhere. The state is updated before the lookup is
                        // launched.
                        while (true) {
                            Object current = flow.getValue();
                            ContainerUiState nextState = ContainerUiState.copy((ContainerUiState) current, false, null, null, null, null,
                                    null, null, null, false, null, null, false, null, null, true,
                                    false, 0, null, 499711);

                            if (flow.compareAndSet(current, nextState)) {
                                break;
                            }
                        }

                        // The box is unknown locally, so it is looked up in the background
                        Job task = BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ItemContainerCoroutineKt.itemContainerCoroutine(vm, boxCode, itemCode, continuation));

                        // The task is kept in vm.jobs, and a Completion for the same task is
                        // registered to run on cancel.
                        vm.jobs.add(task);
                        task.invokeOnCompletion(cause -> { vm.jobs.remove(task); return Unit.INSTANCE; });

                        return unit;
                    }

                    // Reached only when rowNumber was found, which means the box and item were
                    // already scanned. The message names that row.
                    while (true) {
                        Object current = flow.getValue();
                        ContainerUiState nextState = ContainerUiState.copy(
                                (ContainerUiState) current,
                                false,
                                null, null, null, null, null, null, null, false, null, null,
                                false,
                                null, "This box was already scanned in Row " + rowNumber + ".", false, false, 0, null,
                                516095
                        );

                        if (flow.compareAndSet(current, nextState)) {
                            break;
                        }
                    }

                    return unit;
                }
            }
            /* Filter and box scan handlers, and key input: FilterHolder, FilterState, StateCell and BoxViewModel exist nowhere and no built view model has their members; the default case is Compose's text-field key handling (KeyInput, DeadKeyTracker, KeyMappings, KeyMasks and the rest stand for Compose foundation internals): not built, see README.
            case 4: {
                String text = (String) p0;
                RuntimeChecks.checkNotNullParameter(text, "p0");
                ((FilterHolder) this.receiver).onTextChanged(text);

                return unit;
            }
            case 5: {
                String query = (String) p0;
                RuntimeChecks.checkNotNullParameter(query, "p0");

                FilterHolder holder = (FilterHolder) this.receiver;
                holder.getClass();

                while (true) {
                    StateCell stateCell = holder._state;
                    Object current = stateCell.getValue();
                    // Only the query text is replaced. Every other field comes from the current
                    // state.
                    FilterState next = FilterState.copy((FilterState) current, null, query, false, false, null, false, 45);

                    if (stateCell.compareAndSet(current, next)) {
                        break;
                    }
                }

                return unit;
            }
            case 6: {
                boolean enabled = (Boolean) p0;
                FilterHolder holder = (FilterHolder) this.receiver;

                while (true) {
                    StateCell stateCell = holder._state;
                    Object current = stateCell.getValue();
                    // Only the enabled flag is replaced. Every other field comes from the current
                    // state.
                    FilterState next = FilterState.copy((FilterState) current, null, null, enabled, false, null, false, 59);

                    if (stateCell.compareAndSet(current, next)) {
                        break;
                    }
                }

                return unit;
            }
            case 7: {
                String scanned = (String) p0;
                RuntimeChecks.checkNotNullParameter(scanned, "p0");
                ((BoxViewModel) this.receiver).onScan(scanned);

                return unit;
            }
            default: {
                // Returns true only when the key became text that was dispatched, or a command
                // that ran and left the consumer handled.
                KeyInput keyInput = (KeyInput) p0;

                KeyEvent event = keyInput.event;

                ListRequestDispatcher se = (ListRequestDispatcher) this.receiver;
                se.getClass();

                TextEvent textEvent = null;

                // Only key-down events produce text. Control characters such as newline or tab
                // fall through to command mapping.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    int ch = event.getUnicodeChar();

                    if (!Character.isISOControl(ch)) {
                        DeadKeyTracker indication = se.indication;

                        indication.getClass();
                        int in = event.getUnicodeChar();

                        // A dead key is remembered and combined with the next character
                        Integer outIn;
                        // A set sign bit marks a dead key, KeyCharacterMap.COMBINING_ACCENT.
                        // Masking with MAX_VALUE keeps only the accent to combine with the next
                        // key.
                        if ((in & Integer.MIN_VALUE) != 0) {
                            indication.pendingDeadKey = in & Integer.MAX_VALUE;
                            outIn = null;
                        } else {
                            Integer pend = indication.pendingDeadKey;

                            if (pend != null) {
                                indication.pendingDeadKey = null;

                                // getDeadChar returns 0 when the accent and the character have no
                                // combined form. In that case the plain character is emitted and
                                // the accent is dropped.
                                int combined = KeyCharacterMap.getDeadChar(pend, in);
                                outIn = combined;
                                if (combined == 0) {
                                    outIn = null;
                                }
                                if (outIn == null) {
                                    outIn = in;
                                }
                            } else {
                                outIn = in;
                            }
                        }

                        if (outIn != null) {
                            int codePoint = outIn;

                            // appendCodePoint writes a surrogate pair for characters outside the
                            // Basic Multilingual Plane.
                            String union = new StringBuilder().appendCodePoint(codePoint).toString();

                            textEvent = new TextEvent(union, 1);
                        }
                    }
                }

                Measurement measure = se.shape;
                boolean t = se.context;

                boolean isKeyMapped = false;
                // Once a key has produced text, command mapping is skipped even when t is false
                // and nothing is dispatched.
                if (textEvent != null) {
                    if (t) {
                        se.dispatch(SingleLists.listOf(textEvent));
                        // Cleared after typed text is dispatched.
                        measure.lastValue = null;
                        isKeyMapped = true;
                    }
                } else if (RuntimeChecks.areEqualInts(SubmittingIconCache.typeOf(event), 2)) {
                    se.interactionSource.getClass();
                    // Alt with the left direction key keeps this initial command
                    int key = 9;

                    // Shift+Alt is tested before Alt alone. If the order were swapped, the broader
                    // check would catch the combined keys first.
                    if (event.isShiftPressed() && event.isAltPressed()) {
                        long kid = SubmittingIconCache.keyIdOf(event.getKeyCode());

                        if (KeyMatch.matches(kid, KeyMasks.directionLeft)) {
                            key = 41;
                        } else if (KeyMatch.matches(kid, KeyMasks.directionRight)) {
                            key = 42;
                        } else if (KeyMatch.matches(kid, KeyMasks.directionUp)) {
                            key = 33;
                        } else if (KeyMatch.matches(kid, KeyMasks.directionDown)) {
                            key = 34;
                        } else {
                            key = 0;
                        }
                    } else if (event.isAltPressed()) {
                        long kid = SubmittingIconCache.keyIdOf(event.getKeyCode());

                        if (!KeyMatch.matches(kid, KeyMasks.directionLeft)) {
                            if (KeyMatch.matches(kid, KeyMasks.directionRight)) {
                                key = 10;
                            } else if (KeyMatch.matches(kid, KeyMasks.directionUp)) {
                                key = 15;
                            } else if (KeyMatch.matches(kid, KeyMasks.directionDown)) {
                                key = 16;
                            } else {
                                key = 0;
                            }
                        }
                    } else {
                        key = 0;
                    }

                    // The tables are tried in order. A key of 0 means no match so far, and the
                    // next table is tried.
                    if (key == 0) {
                        TaggedDelegate bind = KeyMappings.defaultMapping;
                        bind.getClass();
                        KeyEvent pressed = event;

                        // Shift+Ctrl is tested before Ctrl alone for the same reason.
                        if (pressed.isShiftPressed() && pressed.isCtrlPressed()) {
                            long kid = SubmittingIconCache.keyIdOf(pressed.getKeyCode());

                            if (KeyMatch.matches(kid, KeyMasks.directionLeft)) {
                                key = 35;
                            } else if (KeyMatch.matches(kid, KeyMasks.directionRight)) {
                                key = 36;
                            } else if (KeyMatch.matches(kid, KeyMasks.directionUp)) {
                                key = 38;
                            } else if (KeyMatch.matches(kid, KeyMasks.directionDown)) {
                                key = 37;
                            } else {
                                key = 0;
                            }
                        } else if (pressed.isCtrlPressed()) {
                            long kid = SubmittingIconCache.keyIdOf(pressed.getKeyCode());

                            if (KeyMatch.matches(kid, KeyMasks.directionLeft)) {
                                key = 4;
                            } else if (KeyMatch.matches(kid, KeyMasks.directionRight)) {
                                key = 3;
                            } else if (KeyMatch.matches(kid, KeyMasks.directionUp)) {
                                key = 6;
                            } else if (KeyMatch.matches(kid, KeyMasks.directionDown)) {
                                key = 5;
                            } else if (KeyMatch.matches(kid, KeyMasks.keyH)) {
                                key = 20;
                            } else {
                                if (KeyMatch.matches(kid, KeyMasks.delete)) {
                                    key = 23;
                                } else if (KeyMatch.matches(kid, KeyMasks.backspace)) {
                                    key = 22;
                                } else if (KeyMatch.matches(kid, KeyMasks.backslash)) {
                                    key = 43;
                                } else {
                                    key = 0;
                                }
                            }
                        } else if (pressed.isShiftPressed()) {
                            long kid = SubmittingIconCache.keyIdOf(pressed.getKeyCode());

                            if (KeyMatch.matches(kid, KeyMasks.moveHome)) {
                                key = 41;
                            } else if (KeyMatch.matches(kid, KeyMasks.moveEnd)) {
                                key = 42;
                            } else {
                                key = 0;
                            }
                        } else if (pressed.isAltPressed()) {
                            long kid = SubmittingIconCache.keyIdOf(pressed.getKeyCode());

                            if (KeyMatch.matches(kid, KeyMasks.backspace)) {
                                key = 24;
                            } else if (KeyMatch.matches(kid, KeyMasks.delete)) {
                                key = 25;
                            } else {
                                key = 0;
                            }
                        } else {
                            key = 0;
                        }

                        // Last table. A key still at 0 after it leaves the event unmapped.
                        if (key == 0) {
                            ((KeyMapHolder) bind.fallback).getClass();
                            int config = KeyMappingConfig.value;

                            if (pressed.isCtrlPressed() && pressed.isShiftPressed()) {
                                if (KeyMatch.matches(
                                        SubmittingIconCache.keyIdOf(pressed.getKeyCode()),
                                        KeyMasks.keyZ
                                )) {
                                    key = 47;
                                } else {
                                    key = 0;
                                }

                            } else if (pressed.isCtrlPressed()) {
                                // These shortcuts match on keyIdOfEvent(pressed), while the other
                                // branches match on the key code alone.
                                long kid = SubmittingIconCache.keyIdOfEvent(pressed);

                                if (KeyMatch.matches(kid, KeyMasks.keyC) || KeyMatch.matches(kid, KeyMasks.insert)) {
                                    key = 17;
                                } else if (KeyMatch.matches(kid, KeyMasks.keyV)) {
                                    key = 18;
                                } else if (KeyMatch.matches(kid, KeyMasks.keyX)) {
                                    key = 19;
                                } else if (KeyMatch.matches(kid, KeyMasks.keyA)) {
                                    key = 26;
                                } else if (KeyMatch.matches(kid, KeyMasks.keyY)) {
                                    key = 47;
                                } else if (KeyMatch.matches(kid, KeyMasks.keyZ)) {
                                    key = 46;
                                } else {
                                    key = 0;
                                }
                            } else if (pressed.isCtrlPressed()) {
                                key = 0;

                            } else if (pressed.isShiftPressed()) {
                                long kid = SubmittingIconCache.keyIdOf(pressed.getKeyCode());

                                if (KeyMatch.matches(kid, KeyMasks.directionLeft)) {
                                    key = 27;
                                } else if (KeyMatch.matches(kid, KeyMasks.directionRight)) {
                                    key = 28;
                                } else if (KeyMatch.matches(kid, KeyMasks.directionUp)) {
                                    key = 29;
                                } else if (KeyMatch.matches(kid, KeyMasks.directionDown)) {
                                    key = 30;
                                } else if (KeyMatch.matches(kid, KeyMasks.pageUp)) {
                                    key = 31;
                                } else if (KeyMatch.matches(kid, KeyMasks.pageDown)) {
                                    key = 32;
                                } else if (KeyMatch.matches(kid, KeyMasks.moveHome)) {
                                    key = 39;
                                } else if (KeyMatch.matches(kid, KeyMasks.moveEnd)) {
                                    key = 40;
                                } else if (KeyMatch.matches(kid, KeyMasks.insert)) {
                                    key = 18;
                                } else {
                                    key = 0;
                                }
                            } else {
                                // Keys pressed with no modifier.
                                long kid = SubmittingIconCache.keyIdOf(pressed.getKeyCode());

                                if (KeyMatch.matches(kid, KeyMasks.directionLeft)) {
                                    key = 1;
                                } else if (KeyMatch.matches(kid, KeyMasks.directionRight)) {
                                    key = 2;
                                } else if (KeyMatch.matches(kid, KeyMasks.directionUp)) {
                                    key = 11;
                                } else if (KeyMatch.matches(kid, KeyMasks.directionDown)) {
                                    key = 12;
                                } else if (KeyMatch.matches(kid, KeyMasks.pageUp)) {
                                    key = 13;
                                } else if (KeyMatch.matches(kid, KeyMasks.pageDown)) {
                                    key = 14;
                                } else if (KeyMatch.matches(kid, KeyMasks.moveHome)) {
                                    key = 7;
                                } else if (KeyMatch.matches(kid, KeyMasks.moveEnd)) {
                                    key = 8;
                                } else if (KeyMatch.matches(kid, KeyMasks.enter)) {
                                    key = 44;
                                } else if (KeyMatch.matches(kid, KeyMasks.backspace)) {
                                    key = 20;
                                } else if (KeyMatch.matches(kid, KeyMasks.delete)) {
                                    key = 21;
                                } else if (KeyMatch.matches(kid, KeyMasks.paste)) {
                                    key = 18;
                                } else if (KeyMatch.matches(kid, KeyMasks.cut)) {
                                    key = 19;
                                } else if (KeyMatch.matches(kid, KeyMasks.copy)) {
                                    key = 17;
                                } else if (KeyMatch.matches(kid, KeyMasks.tab)) {
                                    key = 45;
                                } else {
                                    key = 0;
                                }
                            }

                        }

                    }

                    if (key != 0) {

                        // Commands that change the text only run while editing is enabled
                        boolean kind = false;

                        // Commands 18 to 25 and 44 to 48 require t; the rest do not. Any value
                        // outside these lists reaches the default branch and throws. A new command
                        // number therefore has to be added to one group.
                        switch (key) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                            case 42:
                            case 43:
                                break;
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                                kind = true;
                                break;
                            default:
                                throw null;
                        }

                        // Commands that do not need editing always run. Commands that need editing
                        // run only when t is true.
                        if (!kind || t) {

                            // handled starts true. The dispatched action may set it to false, and
                            // that value is what the method returns.
                            Handled consumer = new Handled();
                            consumer.handled = true;

                            KeyDispatch action = new KeyDispatch(key, se, consumer);

                            TextLayoutHolder props = se.request.getLayout();
                            BrushSpec session = se.sink;
                            CursorState delegateState = se.styles;

                            KeyScope scope = new KeyScope(session, delegateState, props, measure);

                            // Captured before the action runs, so the check below can detect a
                            // change made by it.
                            TextPoint originBefore = scope.origin;
                            action.invoke(scope);

                            // The callback fires only when the action changed the color or the
                            // origin. A command with no visible effect sends no update.
                            if (!ColorRef.isSame(scope.color, session.color)
                                    || !RuntimeChecks.areEqual(originBefore, session.origin)) {

                                // The new spec takes its color from the scope and its origin from
                                // the value captured before the action.
                                BrushSpec next = BrushSpec.copy(session, originBefore, scope.color, 4);

                                se.callback.invoke(next);
                            }

                            PressState pressState = se.pressState;
                            // pressState may be null. When it is set, it is marked changed after
                            // any command that ran.
                            if (pressState != null) {
                                pressState.changed = true;
                            }

                            isKeyMapped = consumer.handled;
                        }
                    }
                }

                return isKeyMapped;
            }
            */
            default: throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
