/*
 * Routes callbacks for one Session through a single UnaryFunction whose constructor-fixed id
 * selects what it does. It can record layout coordinates, set focus, report the layout result,
 * replace the whole text, handle an IME action, or apply a new value. Case 3 calls
 * session.valueChangeHandler, itself an instance of this class, so one handler can feed another.
 * Results are UnitValue.INSTANCE except for the Boolean answers of cases 2 and 3.
 */
package unnamed;

import java.util.List;

public final class TextFieldStateHandler extends UG implements UnaryFunction {
    public final int id;

    public final Session state;

    /**
     * This constructor always selects case 3, the full-text replacement.
     */
    public TextFieldStateHandler(Session textFieldState, TextInputOwner owner) {
        super(1);
        this.id = 3;
        state = textFieldState;
    }

    public TextFieldStateHandler(Session textFieldState, int index) {
        super(1);
        this.id = index;
        state = textFieldState;
    }

    @Override
    public final Object invoke(Object o) {
        UnitValue unitValue = UnitValue.INSTANCE;
        Session session = state;
        switch (id) {
            case 0: {
                // When layoutHolder() returns null, the coordinates are dropped.
                LayoutBounds coordinates = (LayoutBounds) o;
                TextLayoutHolder layoutHolder = session.layoutHolder();
                if (layoutHolder != null) {
                    layoutHolder.coordinates = coordinates;
                }
                return unitValue;
            }
            case 1:
                // Casts the argument to Boolean, so any other type throws ClassCastException.
                session.hasFocus.setValue((Boolean) o);
                return unitValue;
            case 2:
                // Appends the holder's result to the caller's list and answers true. With no
                // holder the list is left alone and false is returned; the holder is fetched again
                // before use.
                List list = (List) o;
                if (session.layoutHolder() != null) {
                    TextLayoutHolder currentHolder = session.layoutHolder();
                    TE.r(currentHolder);
                    list.add(currentHolder.result);
                    return true;
                }
                return false;
            case 3:
                StyledText styledText = (StyledText) o;
                InputSessionHandle inputSession = session.inputSession;
                TextFieldStateHandler valueChangeHandler = session.valueChangeHandler;
                UnitValue updated = null;
                if (inputSession != null) {
                    // Edits apply in list order: ClearTextOperation first, then
                    // InsertTextOperation with the new text and 1.
                    List operations = DefaultMethodInvoker.listOf(
                            new EditOperation[]{
                                    new ClearTextOperation(),
                                    new InsertTextOperation(styledText, 1)
                            }
                    );
                    // The processor's result goes both to the input session and to
                    // valueChangeHandler, so both receive the same BrushSpec.
                    BrushSpec newValue = session.processor.apply(operations);
                    inputSession.update(null, newValue);
                    valueChangeHandler.invoke(newValue);
                    updated = unitValue;
                }
                // Without an input session the text is applied directly with the cursor at its end
                if (updated == null) {
                    // For a text of length 3 the range is textRange(3, 3), and 4 is passed as the
                    // last constructor argument.
                    valueChangeHandler.invoke(new BrushSpec(styledText.text, StringResolver.textRange(styledText.text.length(), styledText.text.length()), 4));
                }
                return Boolean.TRUE;
            case 4:
                // Only code 7 takes actions().onDone as the custom action. Codes 2 to 6 call
                // actions() but leave the action null, codes 0 and 1 are accepted with no action,
                // and any other code throws IllegalStateException.
                int imeAction = ((ImeActionCode) o).value;
                ImeActionRunner actionRunner = session.actionRunner;
                actionRunner.getClass();
                UnaryFunction action = null;
                if (ImeActionCode.matches(imeAction, 7)) {
                    action = actionRunner.actions().onDone;
                } else if (ImeActionCode.matches(imeAction, 2)) {
                    actionRunner.actions();
                } else if (ImeActionCode.matches(imeAction, 6)) {
                    actionRunner.actions();
                } else if (ImeActionCode.matches(imeAction, 5)) {
                    actionRunner.actions();
                } else if (ImeActionCode.matches(imeAction, 3)) {
                    actionRunner.actions();
                } else if (ImeActionCode.matches(imeAction, 4)) {
                    actionRunner.actions();
                } else if (!(ImeActionCode.matches(imeAction, 1) ? true : ImeActionCode.matches(imeAction, 0))) {
                    throw new IllegalStateException("invalid ImeAction");
                }
                UnitValue handled;
                if (action != null) {
                    // A non-null onDone receives the runner itself and takes the place of the
                    // default, so for code 7 the keyboard is then not hidden.
                    action.invoke(actionRunner);
                    handled = unitValue;
                } else {
                    handled = null;
                }
                // Fall back to the default behaviour when no custom action handled the key
                if (handled == null) {
                    // Code 6 calls e(1) and code 5 calls e(2) on the focus manager, code 7 hides
                    // the keyboard when keyboardControl is set, and other codes do nothing. A null
                    // focus manager goes to TE.W followed by throw null, which raises
                    // NullPointerException if TE.W returns.
                    if (ImeActionCode.matches(imeAction, 6)) {
                        Kx focusManager = actionRunner.focusManager;
                        if (focusManager != null) {
                            ((androidx.compose.ui.focus.b) focusManager).e(1);
                        } else {
                            TE.W("focusManager");
                            throw null;
                        }
                    } else if (ImeActionCode.matches(imeAction, 5)) {
                        Kx focusManager2 = actionRunner.focusManager;
                        if (focusManager2 != null) {
                            ((androidx.compose.ui.focus.b) focusManager2).e(2);
                        } else {
                            TE.W("focusManager");
                            throw null;
                        }
                    } else if (ImeActionCode.matches(imeAction, 7)) {
                        KeyboardControl keyboardControl = actionRunner.keyboardControl;
                        if (keyboardControl != null) {
                            SoftKeyboardControl softKeyboard = (SoftKeyboardControl) keyboardControl;
                            softKeyboard.hide();
                        }
                    }
                }
                return unitValue;
            default:
                BrushSpec value = (BrushSpec) o;
                String text = value.text.text;
                StyledText lastText = session.lastText;
                if (!TE.n(text, lastText != null ? lastText.text : null)) {
                    session.handleState.setValue(HandleVisibility.None);
                }
                // Both the highlight range and the deletion range are reset to Hash.zero on every
                // value change, before the listener sees the new value.
                long zeroRange = Hash.zero;
                session.setHighlightRange(zeroRange);
                session.setDeletionRange(zeroRange);
                session.valueChangeListener.invoke(value);
                // Invalidation comes last, after the listener has run, and only when scope.b holds
                // an owner.
                e10 scope = session.scope;
                ScopeOwner owner = scope.b;
                if (owner != null) {
                    owner.invalidate(scope, null);
                }
                return unitValue;
        }
    }
}
