/*
 * Draws four different Compose card bodies from one callable, chosen by kind: 0 is the
 * create-pallet form, 1 is the pallet box movement scanner, 2 is a history entry card and 3 is a
 * pallet selection card with a quantity stepper for each box. All three constructors put their
 * inputs into the same six Object fields, and invoke casts them back to the types that kind
 * expects, so what a field holds depends on kind and not on its name. Each branch first tests the
 * changed flags and may skip its whole body. Otherwise it reads state values, builds nested layout
 * nodes with the same fixed sequence of composer calls, and emits text, fields and buttons. Click
 * and change handlers are read back with composerImpl.I(). They are built anew and handed to c0
 * only when that read gives the Rj.a marker or when a tracked input is reported as changed.
 */
package unnamed;

import com.zallenex.wms.R;
import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto;
import com.zallenex.wms.features.pallet.data.dto.PalletItemDetailsDto;

import java.util.Date;
import java.util.Iterator;

/**
 * One instance serves a single kind for its whole life. Every field is final and is set once by a
 * constructor, so a different kind or different inputs need a new instance.
 */
public final class PalletCardLambda implements Qz {
    /**
     * Selects the branch in invoke. Values 0, 1 and 2 have their own cases. Any other value,
     * including the 3 fixed by the selection constructor, falls to the default case.
     */
    public final int kind;
    /**
     * Holds the first focus Rx for kinds 0 and 1, the HistoryEntry for kind 2 and the
     * PalletSelection for kind 3.
     */
    public final Object primary;
    /**
     * Holds the second focus Rx for kinds 0 and 1, the StatusStyle for kind 2, and for kind 3 the
     * RU that is handed to og.a next to the entire-pallet flag.
     */
    public final Object secondary;
    /**
     * Despite the name, kinds 0 and 1 keep their first text state here (the serial or source
     * code). Kind 2 keeps its expanded flag and kind 3 keeps onToggleBox.
     */
    public final Object expanded;
    /**
     * Holds the UI state holder for kinds 0 and 1, onRetry for kind 2 and onDecrement for kind 3.
     */
    public final Object selection;
    /**
     * Holds the second text state (the box or pallet code) for kinds 0 and 1, onPermanentFailure
     * for kind 2 and onIncrement for kind 3.
     */
    public final Object loadState;
    /**
     * Holds the view model for kinds 0 and 1, cast to CreatePalletViewModel in case 0 and to
     * PalletMovementViewModel in case 1. Kind 2 keeps the rotation value here and kind 3 keeps
     * onQuantityChange.
     */
    public final Object toggle;

    /**
     * Used for the two form kinds, with kind passed in by the caller instead of fixed. Mind the
     * mapping: firstText goes to expanded, uiState to selection, viewModel to toggle and
     * secondText to loadState. Those are exactly the fields that cases 0 and 1 read back, so
     * reordering either side breaks the casts.
     */
    public PalletCardLambda(Rx firstFocus, Rx secondFocus, XO firstText, XO uiState, Mk0 viewModel, XO secondText, int kind) {
        this.kind = kind;
        this.primary = firstFocus;
        this.secondary = secondFocus;
        this.expanded = firstText;
        this.selection = uiState;
        this.toggle = viewModel;
        this.loadState = secondText;
    }

    // History entry card: status icon, title/subtitle, badge, expandable details and action buttons.
    private final Object renderCard(Object scopeArg, Object composerArg, Object changedArg) {
        Sj composer = (Sj) composerArg;
        int changed = ((Number) changedArg).intValue();
        Xj skipComposer;
        // When the masked changed flags equal 16 and z() on the composer also returns true, only
        // N() runs and nothing else in this body is emitted. Because the && short-circuits, z() is
        // only called once the flag test passes.
        if ((changed & 0x51) == 16 && (skipComposer = (Xj) composer).z()) {
            skipComposer.N();
        } else {
            HN modifierCompanion = HN.a;
            // Starts from fillWidth, then applies contentPadding (12). The same 12 is reused later
            // as the spacer after the status icon and as the size of the small icon in the
            // subtitle row, so changing it moves all three.
            KN fillWidth = androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0F);
            float contentPadding = 12;
            KN paddedModifier = androidx.compose.foundation.layout.b.i(fillWidth, contentPadding);
            V8 columnArrangement = X8.c;
            Ia columnAlignment = Jd.r;
            Oh columnPolicy = Mh.a(columnArrangement, columnAlignment, composer, 0);
            Xj composerImpl = (Xj) composer;
            // Every layout node in this file follows the same steps. First it reads the key hash P
            // and the locals, then calls W(). Next it calls l(nodeFactory) when O is set and f0()
            // otherwise. Finally it passes the measure policy, locals, key hash and modifier
            // through LV.n or J6.p, in that order.
            int columnKeyHash = composerImpl.P;
            BX columnLocals = composerImpl.m();
            KN columnModifier = qq.H(composer, paddedModifier);
            gk nodeFactory = Nj.b;
            composerImpl.W();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.f0();
            }
            S3 setMeasurePolicy = Nj.e;
            LV.n(composer, setMeasurePolicy, columnPolicy);
            S3 setLocals = Nj.d;
            LV.n(composer, setLocals, columnLocals);
            S3 setKeyHash = Nj.f;
            // The key hash goes through J6.p only when O is set or when TE.n does not match the
            // value from I() against the hash read before W(). This test is repeated unchanged for
            // each node below.
            if (composerImpl.O || !TE.n(composerImpl.I(), columnKeyHash)) {
                J6.p(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            S3 setModifier = Nj.c;
            LV.n(composer, setModifier, columnModifier);
            Qh columnScope = Qh.a;
            Ja rowAlignment = Jd.p;
            l rowArrangement = X8.a;
            t40 headerRowPolicy = s40.a(rowArrangement, rowAlignment, composer, 48);
            int headerRowKeyHash = composerImpl.P;
            BX headerRowLocals = composerImpl.m();
            KN headerRowModifier = qq.H(composer, modifierCompanion);
            composerImpl.W();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.f0();
            }
            LV.n(composer, setMeasurePolicy, headerRowPolicy);
            LV.n(composer, setLocals, headerRowLocals);
            if (composerImpl.O || !TE.n(composerImpl.I(), headerRowKeyHash)) {
                J6.p(headerRowKeyHash, composerImpl, headerRowKeyHash, setKeyHash);
            }
            LV.n(composer, setModifier, headerRowModifier);
            v40 rowScope = v40.a;
            // A 40-unit circle is the background for the 20-unit status icon drawn inside it, so
            // the icon leaves a 10-unit ring on each side.
            KN iconCircle = qq.i(androidx.compose.foundation.layout.c.i(modifierCompanion, 40), m40.a);
            StatusStyle status = (StatusStyle) this.secondary;
            long statusColor = status.color;
            // The background is statusColor at 0.15 alpha, a faint version of the same color that
            // tints the icon, so both always change together when the status changes.
            KN iconBackground = androidx.compose.foundation.a.b(iconCircle, uh.b(0.15F, statusColor), Sh0.g);
            KM iconBoxPolicy = Vb.e(Jd.j, false);
            int iconBoxKeyHash = composerImpl.P;
            BX iconBoxLocals = composerImpl.m();
            KN iconBoxModifier = qq.H(composer, iconBackground);
            composerImpl.W();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.f0();
            }
            LV.n(composer, setMeasurePolicy, iconBoxPolicy);
            LV.n(composer, setLocals, iconBoxLocals);
            if (composerImpl.O || !TE.n(composerImpl.I(), iconBoxKeyHash)) {
                J6.p(iconBoxKeyHash, composerImpl, iconBoxKeyHash, setKeyHash);
            }
            LV.n(composer, setModifier, iconBoxModifier);
            float iconSize = 20;
            KN iconModifier = androidx.compose.foundation.layout.c.i(modifierCompanion, iconSize);
            // The status icon is drawn with status.color, the same value that is read into
            // statusColor above.
            lD.a(status.icon, null, iconModifier, status.color, composer, 432, 0);
            composerImpl.q(true);
            qU.k(composer, androidx.compose.foundation.layout.c.m(contentPadding));
            // textColumnWeight (1.0) is the only weighted child of the header row. The badge and
            // the expand icon that follow are added without a weight.
            KN textColumnWeight = rowScope.a(1.0F, true);
            Oh textColumnPolicy = Mh.a(columnArrangement, columnAlignment, composer, 0);
            int textColumnKeyHash = composerImpl.P;
            BX textColumnLocals = composerImpl.m();
            KN textColumnModifier = qq.H(composer, textColumnWeight);
            composerImpl.W();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.f0();
            }
            LV.n(composer, setMeasurePolicy, textColumnPolicy);
            LV.n(composer, setLocals, textColumnLocals);
            if (composerImpl.O || !TE.n(composerImpl.I(), textColumnKeyHash)) {
                J6.p(textColumnKeyHash, composerImpl, textColumnKeyHash, setKeyHash);
            }
            LV.n(composer, setModifier, textColumnModifier);
            HistoryEntry entry = (HistoryEntry) this.primary;
            Iy boldWeight = Iy.i;
            // The title uses size 15 and bold weight Iy.i. The subtitle below uses the theme's
            // body style and muted color instead of its own size.
            long titleSize = aT.u(15);
            Ef0.b(entry.title, null, 0L, titleSize, boldWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131030);
            t40 subtitleRowPolicy = s40.a(rowArrangement, rowAlignment, composer, 48);
            int subtitleRowKeyHash = composerImpl.P;
            BX subtitleRowLocals = composerImpl.m();
            KN subtitleRowModifier = qq.H(composer, modifierCompanion);
            composerImpl.W();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.f0();
            }
            LV.n(composer, setMeasurePolicy, subtitleRowPolicy);
            LV.n(composer, setLocals, subtitleRowLocals);
            if (composerImpl.O || !TE.n(composerImpl.I(), subtitleRowKeyHash)) {
                J6.p(subtitleRowKeyHash, composerImpl, subtitleRowKeyHash, setKeyHash);
            }
            LV.n(composer, setModifier, subtitleRowModifier);
            KN smallIconModifier = androidx.compose.foundation.layout.c.i(modifierCompanion, contentPadding);
            ac0 localColorScheme = Bh.a;
            Xj themeComposer = (Xj) composer;
            // mutedColor, subtitleColor and the expand icon tint all read the same .s field of the
            // color scheme. They are separate reads, not a shared variable.
            long mutedColor = ((Ah) themeComposer.k(localColorScheme)).s;
            lD.a(entry.icon, null, smallIconModifier, mutedColor, composer, 432, 0);
            float tinySpacing = 4;
            qU.k(composer, androidx.compose.foundation.layout.c.m(tinySpacing));
            Uf0 bodyStyle = ((gi0) themeComposer.k(hi0.a)).o;
            long subtitleColor = ((Ah) themeComposer.k(localColorScheme)).s;
            // The subtitle follows the small entry icon and a 4-unit spacer inside the subtitle
            // row, which sits under the title in the weighted text column.
            Ef0.b(entry.subtitle, null, subtitleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530);
            composerImpl.q(true);
            composerImpl.q(true);
            float smallSpacing = 8;
            qU.k(composer, androidx.compose.foundation.layout.c.m(smallSpacing));
            StatusStyle badgeStatus;
            // The badge is drawn with the same 0.15-alpha status tint as the icon circle.
            // badgeStatus keeps the status for the retryable check near the end of the card.
            Vc0.a(null, m40.a(), uh.b(0.15F, statusColor), 0L, 0.0F, 0.0F, ib.P(-249207378, new StatusBadgeLambda(10, badgeStatus = status), composer), composer,
                    12582912, 121);
            tD expandIcon = jo0.J();
            Gb0 expandedState = (XO) this.expanded;
            int groupKey;
            int descriptionId;
            // expandedState picks both the group key and the content-description string. The
            // collapse text is used while the card is expanded and the expand text while it is
            // collapsed, so the description always names the action a tap would take.
            if ((Boolean) expandedState.getValue()) {
                groupKey = -1670986048;
                descriptionId = R.string.history_collapse_cd;
            } else {
                groupKey = -1670984450;
                descriptionId = R.string.history_expand_cd;
            }
            // The expand icon gets a 4-unit start offset, the same size of 20 as the status icon,
            // and the float read from toggle, which is the rotation passed to the constructor.
            lD.a(expandIcon, vG.k(composerImpl, groupKey, descriptionId, composer, false),
                    lS.u(androidx.compose.foundation.layout.c.i(androidx.compose.foundation.layout.b.m(modifierCompanion, tinySpacing, 0.0F,
                    0.0F, 0.0F, 14), iconSize), ((Number) ((Gb0) this.toggle).getValue()).floatValue()), ((Ah) themeComposer.k(localColorScheme)).s, composer, 0, 0);
            composerImpl.q(true);
            composerImpl.S(2006921430);
            String note = entry.note;
            // The note block is taken for any non-null note. An empty string still passes the test
            // and emits the 8-unit spacer and the surface, with NoteTextLambda given the empty
            // note.
            if (note != null) {
                qU.k(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, smallSpacing));
                Vc0.a(null, m40.b(10), ((Ah) themeComposer.k(localColorScheme)).y, 0L, 0.0F, 0.0F, ib.P(1688243254, new NoteTextLambda(note, 5), composer), composer,
                        12582912, 121);
            }
            // Reached whether or not the note branch ran, so the S(2006921430) call above is
            // always followed by this q(false).
            composerImpl.q(false);
            // The same expandedState value is passed to androidx.compose.animation.a.b together
            // with the HistoryDetailsLambda for entry. This keeps the details block and the icon
            // description in step on every toggle.
            androidx.compose.animation.a.b((Boolean) expandedState.getValue(), null, tv.c(null, 3).a(tv.b()),
                    tv.d(null, 3).a(tv.f()), null, ib.P(1431127623, new HistoryDetailsLambda(3, entry), composer), composer, 1600518, 18);
            composerImpl.S(2007098780);
            Ia endAlignment = Jd.t;
            l empty = Rj.a;
            // The retry action appears only when the status is retryable and the entry has a
            // retryRequest. A retryable status with a null request shows nothing, and so does a
            // non-retryable status that does have a request.
            if (badgeStatus.retryable && entry.retryRequest != null) {
                qU.k(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, smallSpacing));
                composerImpl.S(2007103562);
                Pz onRetry = (Pz) this.selection;
                // The click lambda is rebuilt when f() reports that onRetry or entry changed, or
                // when I() returns the Rj.a marker. Otherwise the stored instance is reused. Both
                // f() calls always run because | does not short-circuit.
                boolean actionChanged = composerImpl.f(onRetry) | composerImpl.f(entry);
                Object actionClick = composerImpl.I();
                if (actionChanged || actionClick == empty) {
                    // HistoryActionLambda variant 7 pairs onRetry with this entry. The
                    // permanent-failure button below uses variant 8 with its own callback.
                    actionClick = new HistoryActionLambda(7, onRetry, entry);
                    composerImpl.c0(actionClick);
                }
                Kz action = (Kz) actionClick;
                composerImpl.q(false);
                // The button is placed by columnScope with endAlignment. Padding is 16
                // horizontally and 6 vertically, the same values the permanent-failure button
                // uses.
                KN buttonModifier = columnScope.b(modifierCompanion, endAlignment);
                float horizontalPadding = 16;
                float verticalPadding = 6;
                zG.b(action, buttonModifier, false, null, null, null, null, new NT(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding), null, HistorySingletons.retryContent, composer, 817889280, 380);
            }
            composerImpl.q(false);
            composerImpl.S(2007122712);
            HistoryType containerLoading = HistoryType.CONTAINER_LOADING;
            // The permanent-failure action is limited to CONTAINER_LOADING entries that are
            // FAILED_PERMANENT after at least three attempts. For example, attemptCount 2 hides it
            // and 3 or more shows it. Any other entry type never shows it, whatever its status.
            if (entry.type == containerLoading) {
                SyncStatus failedPermanent = SyncStatus.FAILED_PERMANENT;
                if (entry.status == failedPermanent && entry.attemptCount >= 3) {
                    qU.k(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, smallSpacing));
                    composerImpl.S(2007132235);
                    Lz onPermanentFailure = (Lz) this.loadState;
                    // Keyed on onPermanentFailure and entry in the same way as the retry lambda.
                    // Both f() calls run, and a stored lambda is replaced when either input is
                    // reported as changed.
                    boolean actionChanged = composerImpl.f(onPermanentFailure) | composerImpl.f(entry);
                    Object actionClick = composerImpl.I();
                    if (actionChanged || actionClick == empty) {
                        actionClick = new HistoryActionLambda(8, onPermanentFailure, entry);
                        composerImpl.c0(actionClick);
                    }
                    Kz action = (Kz) actionClick;
                    composerImpl.q(false);
                    KN buttonModifier = columnScope.b(modifierCompanion, endAlignment);
                    float horizontalPadding = 16;
                    float verticalPadding = 6;
                    // The content is HistorySingletons.permanentFailureContent, where the retry
                    // button uses retryContent. The modifier, padding and flags are identical, so
                    // the two buttons line up the same way at the column's end.
                    zG.b(action, buttonModifier, false, null, null, null, null, new NT(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding), null, HistorySingletons.permanentFailureContent, composer, 817889280,
                            380);
                }
            }
            // Closes the S(2007122712) call even when the entry type or status test fails and no
            // button was emitted.
            composerImpl.q(false);
            composerImpl.q(true);
        }
        return zi0.a;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    // Create-pallet form: a header, the serial field, the box field, the message,
                    // an optional progress bar, then the items heading with a count badge and an
                    // empty-list hint.
                    Sj composer = (Sj) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Xj skipComposer;
                    // Same skip rule as renderCard. Masked flags equal to 16 plus a true z() leave
                    // the whole form unemitted.
                    if ((changed & 0x51) == 16 && (skipComposer = (Xj) composer).z()) {
                        skipComposer.N();
                    } else {
                        HN modifierCompanion = HN.a;
                        float sectionSpacing = 16;
                        // vG.m receives the 16-unit section spacing together with the title
                        // resource and yields the title string passed to qU.j.
                        String title = vG.m(modifierCompanion, sectionSpacing, composer, R.string.create_pallet_title, composer);
                        String subtitle = XS.x(composer, R.string.create_pallet_subtitle);
                        tD headerIcon = TE.N();
                        long accentColor;
                        // The primary accent is used for the header icon color, for the item-count
                        // text and for the badge background at 0.15 alpha.
                        long badgeColor = accentColor = AppColors.primaryAccent;
                        qU.j(title, subtitle, headerIcon, accentColor, null, composer, 3072);
                        qU.k(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, 20));
                        XO serialText = (XO) this.expanded;
                        String serialValue = (String) serialText.getValue();
                        XO uiState = (XO) this.selection;
                        // palletCreated goes to the serial field in the argument slot where the
                        // box field passes a fixed false. That argument therefore follows whether
                        // a pallet has been created.
                        boolean palletCreated = ((CreatePalletUiState) uiState.getValue()).palletCreated;
                        float cornerRadius = 14;
                        l40 serialShape = m40.b(cornerRadius);
                        Hh transformation = Jd.Y;
                        JG serialKeyboard = new JG(7, 7, 113);
                        CreatePalletViewModel viewModel;
                        // The serial field's keyboard action wraps SerialSubmitLambda variant 5
                        // with the view model and the serial text state. The view model is also
                        // kept for the box field's action below.
                        HG serialActions = new HG(62, new SerialSubmitLambda(5, viewModel = (CreatePalletViewModel) this.toggle, serialText));
                        KN serialModifier = androidx.compose.ui.focus.a.a(androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0F),
                                (Rx) this.primary);
                        Xj composerImpl = (Xj) composer;
                        composerImpl.S(-235653446);
                        // The serial setter is built only when I() returns the Rj.a marker. Unlike
                        // the click lambdas, it is not rebuilt when inputs change, so it keeps the
                        // serialText captured the first time it was created.
                        Object serialSetter = composerImpl.I();
                        l empty = Rj.a;
                        if (serialSetter == empty) {
                            serialSetter = new TextStateSetter(serialText, 9);
                            composerImpl.c0(serialSetter);
                        }
                        Lz onSerialChange = (Lz) serialSetter;
                        composerImpl.q(false);
                        // The label lambda is built from the whole uiState holder, and the
                        // trailing icon lambda from both the serial text and uiState.
                        Di serialLabel = ib.P(1257193783, new StateContentLambda(uiState, 14), composer);
                        Di serialLeadingIcon = CreatePalletSingletons.serialLeadingIcon;
                        Di serialTrailingIcon = ib.P(-1502140076, new TrailingIconLambda(4, serialText, uiState), composer);
                        Gb0 state = uiState;
                        vT.a(serialValue, onSerialChange, serialModifier, false, palletCreated, null, serialLabel, null, serialLeadingIcon, serialTrailingIcon, false, transformation, serialKeyboard, serialActions, true, 0, 0, null, serialShape,
                                null, composer, 907542576, 12607488, 0, 6044840);
                        float fieldSpacing = 10;
                        qU.k(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, fieldSpacing));
                        XO boxText = (XO) this.loadState;
                        String boxValue = (String) boxText.getValue();
                        // The box field is enabled only after the pallet is created and while no
                        // confirmation is pending, no dialog is open and nothing is submitting.
                        // For example, palletCreated true with a non-null activeDialog still
                        // disables it.
                        boolean boxEnabled = ((CreatePalletUiState) state.getValue()).palletCreated && ((CreatePalletUiState) state.getValue()).pendingConfirmation == null
                                && ((CreatePalletUiState) state.getValue()).activeDialog == null && !((CreatePalletUiState) state.getValue()).isSubmitting;
                        l40 boxShape = m40.b(cornerRadius);
                        JG boxKeyboard = new JG(7, 7, 113);
                        Rx boxFocus;
                        // BoxSubmitLambda variant 3 gets the view model, the second focus and the
                        // box text. secondary is the same Rx that is attached to the box field's
                        // modifier on the next line.
                        HG boxActions = new HG(62, new BoxSubmitLambda(viewModel, boxFocus = (Rx) this.secondary, boxText, 3));
                        KN boxModifier = androidx.compose.ui.focus.a.a(androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0F), boxFocus);
                        composerImpl.S(-235606599);
                        Object boxSetter = composerImpl.I();
                        if (boxSetter == empty) {
                            // TextStateSetter variant 10 serves the box field and variant 9 the
                            // serial field. Each is created only once, when the read gives the
                            // marker.
                            boxSetter = new TextStateSetter(boxText, 10);
                            composerImpl.c0(boxSetter);
                        }
                        Lz onBoxChange = (Lz) boxSetter;
                        composerImpl.q(false);
                        // The box field's trailing lambda is built from boxText alone, while the
                        // serial field's trailing lambda also reads uiState.
                        vT.a(boxValue, onBoxChange, boxModifier, boxEnabled, false, null, CreatePalletSingletons.boxLabel, null, CreatePalletSingletons.boxLeadingIcon, ib.P(-1944684149, new StateContentLambda(boxText, 15), composer),
                                false, transformation, boxKeyboard, boxActions, true, 0, 0, null, boxShape, null, composer, 907542576, 12607488, 0, 6044848);
                        float smallSpacing = 8;
                        qU.k(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, smallSpacing));
                        qU.f(((CreatePalletUiState) state.getValue()).errorMessage, null, composer, 0);
                        composerImpl.S(-235555542);
                        // The progress indicator appears only while isLoading, full width, with an
                        // 8-unit gap above it.
                        if (((CreatePalletUiState) state.getValue()).isLoading) {
                            qU.k(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, smallSpacing));
                            l00.b(qq.i(androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0F), m40.a()), 0L, 0L, composer, 0);
                        }
                        composerImpl.q(false);
                        qU.k(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, sectionSpacing));
                        KN rowModifier = androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0F);
                        t40 rowPolicy = s40.a(X8.e, Jd.p, composer, 54);
                        int rowKeyHash = composerImpl.P;
                        BX rowLocals = composerImpl.m();
                        KN rowMaterialized = qq.H(composer, rowModifier);
                        gk nodeFactory = Nj.b;
                        composerImpl.W();
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.f0();
                        }
                        S3 setMeasurePolicy = Nj.e;
                        LV.n(composer, setMeasurePolicy, rowPolicy);
                        S3 setLocals = Nj.d;
                        LV.n(composer, setLocals, rowLocals);
                        S3 setKeyHash = Nj.f;
                        if (composerImpl.O || !TE.n(composerImpl.I(), rowKeyHash)) {
                            J6.p(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
                        }
                        S3 setModifier = Nj.c;
                        LV.n(composer, setModifier, rowMaterialized);
                        // The items heading row holds the bold section title and the count badge.
                        // It is laid out with X8.e and Jd.p, as in the selection card header.
                        String sectionTitle = XS.x(composer, R.string.create_pallet_items_section);
                        Iy boldWeight = Iy.i;
                        Ef0.b(sectionTitle, null, 0L, 0L, boldWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                        // The badge has a 0.15-alpha accent background and is padded with
                        // fieldSpacing (10), with a 3 in the other padding slot.
                        KN badgeModifier = androidx.compose.foundation.layout.b.j(androidx.compose.foundation.a.b(qq.i(modifierCompanion,
                                m40.a()), uh.b(0.15F, badgeColor), Sh0.g), fieldSpacing, 3);
                        KM badgePolicy = Vb.e(Jd.f, false);
                        int badgeKeyHash = composerImpl.P;
                        BX badgeLocals = composerImpl.m();
                        KN badgeMaterialized = qq.H(composer, badgeModifier);
                        composerImpl.W();
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.f0();
                        }
                        LV.n(composer, setMeasurePolicy, badgePolicy);
                        LV.n(composer, setLocals, badgeLocals);
                        if (composerImpl.O || !TE.n(composerImpl.I(), badgeKeyHash)) {
                            J6.p(badgeKeyHash, composerImpl, badgeKeyHash, setKeyHash);
                        }
                        LV.n(composer, setModifier, badgeMaterialized);
                        // The count text is String.valueOf the d() of items cast to x, drawn in
                        // badgeColor with bold weight and the theme's n text style.
                        Ef0.b(String.valueOf(((x) ((CreatePalletUiState) state.getValue()).items).d()), null, badgeColor, 0L, boldWeight, 0L, null, 0L, 0,
                                false, 0, 0, ((gi0) composerImpl.k(hi0.a)).n, composer, 196992, 0, 65498);
                        composerImpl.q(true);
                        composerImpl.q(true);
                        qU.k(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, smallSpacing));
                        // The empty hint appears only when items is empty. Neither branch emits
                        // item rows in this body, so a non-empty list shows only the count in the
                        // badge.
                        if (((x) ((CreatePalletUiState) state.getValue()).items).isEmpty()) {
                            qU.d(TE.N(), XS.x(composer, R.string.create_pallet_empty_items), null, composer, 0);
                        }
                    }
                    return zi0.a;
                }
            case 1:
                {
                    // Box movement scanner: a source field, a pallet field once boxes are scanned,
                    // the message, an optional progress bar, an empty-scan hint and a heading with
                    // the pallet serial.
                    Sj composer = (Sj) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Xj skipComposer;
                    if ((changed & 0x51) == 16 && (skipComposer = (Xj) composer).z()) {
                        skipComposer.N();
                    } else {
                        HN modifierCompanion = HN.a;
                        float sectionSpacing = 16;
                        qU.j(vG.m(modifierCompanion, sectionSpacing, composer, R.string.pallet_box_movement_title, composer),
                                XS.x(composer, R.string.pallet_box_movement_subtitle), qq.y(), AppColors.secondaryAccent, null, composer, 3072);
                        qU.k(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, 20));
                        XO sourceText = (XO) this.expanded;
                        String sourceValue = (String) sourceText.getValue();
                        XO uiState = (XO) this.selection;
                        // sourceLocked becomes true once scannedSource is set. It is passed in the
                        // argument slot where kind 0 passes palletCreated.
                        boolean sourceLocked = ((PalletMovementUiState) uiState.getValue()).scannedSource != null;
                        float cornerRadius = 14;
                        l40 sourceShape = m40.b(cornerRadius);
                        Hh transformation = Jd.Y;
                        JG sourceKeyboard = new JG(7, 7, 113);
                        Rx sourceFocus;
                        PalletMovementViewModel viewModel;
                        // ScanSubmitLambda variant 0 is tied to the source field and its focus.
                        // Variant 1 below is tied to the pallet field, and both share the same
                        // view model.
                        HG sourceActions = new HG(62, new ScanSubmitLambda(viewModel = (PalletMovementViewModel) this.toggle, sourceFocus = (Rx) this.primary, sourceText, 0));
                        KN sourceModifier = androidx.compose.ui.focus.a.a(androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0F), sourceFocus);
                        Xj composerImpl = (Xj) composer;
                        composerImpl.S(461304540);
                        Object sourceSetter = composerImpl.I();
                        l empty = Rj.a;
                        if (sourceSetter == empty) {
                            // TextStateSetter variants 12 and 13 belong to the source and pallet
                            // fields. Each is built only when I() yields the Rj.a marker.
                            sourceSetter = new TextStateSetter(sourceText, 12);
                            composerImpl.c0(sourceSetter);
                        }
                        Lz onSourceChange = (Lz) sourceSetter;
                        composerImpl.q(false);
                        vT.a(sourceValue, onSourceChange, sourceModifier, false, sourceLocked, null, PalletMovementSingletons.sourceLabel, null, PalletMovementSingletons.sourceLeadingIcon, ib.P(-429724862, new TrailingIconLambda(5, sourceText, uiState), composer),
                                false, transformation, sourceKeyboard, sourceActions, true, 0, 0, null, sourceShape, null, composer, 907542576, 12607488, 0, 6044840);
                        composerImpl.S(461348446);
                        Gb0 state;
                        // The pallet field is emitted only after at least one box is scanned. Both
                        // branches set state to uiState, so every later read works whichever
                        // branch ran.
                        if (!((PalletMovementUiState) uiState.getValue()).scannedBoxes.isEmpty()) {
                            qU.k(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, 10));
                            XO palletText = (XO) this.loadState;
                            String palletValue = (String) palletText.getValue();
                            // palletLocked follows palletDetails in the same way that sourceLocked
                            // follows scannedSource.
                            boolean palletLocked = ((PalletMovementUiState) uiState.getValue()).palletDetails != null;
                            l40 palletShape = m40.b(cornerRadius);
                            JG palletKeyboard = new JG(7, 7, 113);
                            Rx palletFocus;
                            HG palletActions = new HG(62, new ScanSubmitLambda(viewModel, palletFocus = (Rx) this.secondary, palletText, 1));
                            KN palletModifier = androidx.compose.ui.focus.a.a(androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0F), palletFocus);
                            composerImpl.S(461353591);
                            Object palletSetter = composerImpl.I();
                            if (palletSetter == empty) {
                                palletSetter = new TextStateSetter(palletText, 13);
                                composerImpl.c0(palletSetter);
                            }
                            Lz onPalletChange = (Lz) palletSetter;
                            composerImpl.q(false);
                            Di palletLabel = PalletMovementSingletons.palletLabel;
                            Di palletLeadingIcon = PalletMovementSingletons.palletLeadingIcon;
                            XO stateHolder;
                            Di palletTrailingIcon = ib.P(1104545437, new TrailingIconLambda(6, palletText, stateHolder = uiState), composer);
                            state = stateHolder;
                            // Passes null where the source field passes the Jd.Y transformation,
                            // and uses different flag arguments from the source field.
                            vT.a(palletValue, onPalletChange, palletModifier, false, palletLocked, null, palletLabel, null, palletLeadingIcon, palletTrailingIcon, false, null, palletKeyboard, palletActions, true, 0, 0,
                                    null, palletShape, null, composer, 907542576, 12582912, 0, 6061224);
                        } else {
                            state = uiState;
                        }
                        composerImpl.q(false);
                        float smallSpacing = 8;
                        qU.k(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, smallSpacing));
                        String errorMessage = ((PalletMovementUiState) state.getValue()).errorMessage;
                        // errorMessage takes priority over message. When errorMessage is null,
                        // message is passed instead, and that may itself be null.
                        qU.f(errorMessage == null ? ((PalletMovementUiState) state.getValue()).message : errorMessage, null, composer, 0);
                        composerImpl.S(461401028);
                        // The progress bar shows while loading or while a move is in progress.
                        // Either flag alone is enough.
                        if (((PalletMovementUiState) state.getValue()).isLoading || ((PalletMovementUiState) state.getValue()).isMoving) {
                            qU.k(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, smallSpacing));
                            l00.b(qq.i(androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0F), m40.a()), 0L, 0L, composer, 0);
                        }
                        composerImpl.q(false);
                        composerImpl.S(461412233);
                        // The empty-scan hint appears only when nothing has been scanned, meaning
                        // there is no palletDetails and no scanned box. A single scanned box hides
                        // it.
                        if (((PalletMovementUiState) state.getValue()).palletDetails == null && ((x) ((PalletMovementUiState) state.getValue()).scannedBoxes).isEmpty()) {
                            qU.k(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, sectionSpacing));
                            qU.d(X2.h(), XS.x(composer, R.string.pallet_movement_empty_scan), null, composer, 0);
                        }
                        composerImpl.q(false);
                        // When palletDetails exists, the heading formats its serial into
                        // pallet_box_movement_items_section. TE.r(details) runs on the details
                        // before getSerial is read.
                        if (((PalletMovementUiState) state.getValue()).palletDetails != null) {
                            qU.k(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, sectionSpacing));
                            Object[] formatArgs = new Object[1];
                            PalletDetailsDto details = ((PalletMovementUiState) state.getValue()).palletDetails;
                            TE.r(details);
                            formatArgs[0] = details.getSerial();
                            Ef0.b(XS.w(R.string.pallet_box_movement_items_section, formatArgs, composer), null, 0L, 0L, Iy.i, 0L,
                                    null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                            qU.k(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, smallSpacing));
                        }
                    }
                    return zi0.a;
                }
            case 2:
                // renderCard reads its entry and status from primary and secondary, as set by the
                // history constructor.
                return renderCard(scopeArg, composerArg, changedArg);
            default:
                {
                    // Pallet selection card: a header with the pallet serial, a summary and the
                    // entire-pallet control, then a label and TE.e, then one row for each box with
                    // a toggle and a quantity stepper.
                    Sj composer = (Sj) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Xj skipComposer;
                    if ((changed & 0x51) == 16 && (skipComposer = (Xj) composer).z()) {
                        skipComposer.N();
                    } else {
                        HN modifierCompanion = HN.a;
                        // Unlike renderCard's column, no fillWidth step comes before the 12-unit
                        // padding here.
                        KN paddedModifier = androidx.compose.foundation.layout.b.i(modifierCompanion, 12);
                        V8 columnArrangement = X8.c;
                        Ia columnAlignment = Jd.r;
                        Oh columnPolicy = Mh.a(columnArrangement, columnAlignment, composer, 0);
                        Xj composerImpl = (Xj) composer;
                        int columnKeyHash = composerImpl.P;
                        BX columnLocals = composerImpl.m();
                        KN columnModifier = qq.H(composerImpl, paddedModifier);
                        gk nodeFactory = Nj.b;
                        composerImpl.W();
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.f0();
                        }
                        S3 setMeasurePolicy = Nj.e;
                        LV.n(composerImpl, setMeasurePolicy, columnPolicy);
                        S3 setLocals = Nj.d;
                        LV.n(composerImpl, setLocals, columnLocals);
                        S3 setKeyHash = Nj.f;
                        if (composerImpl.O || !TE.n(composerImpl.I(), columnKeyHash)) {
                            J6.p(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
                        }
                        S3 setModifier = Nj.c;
                        LV.n(composerImpl, setModifier, columnModifier);
                        KN headerModifier = androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0F);
                        S8 spaceBetween = X8.e;
                        Ja rowAlignment = Jd.p;
                        // The header row uses the X8.e arrangement. The title block inside it
                        // takes titleRowWeight (1.0), and og.a follows it unweighted.
                        t40 headerPolicy = s40.a(spaceBetween, rowAlignment, composerImpl, 54);
                        int headerKeyHash = composerImpl.P;
                        BX headerLocals = composerImpl.m();
                        KN headerMaterialized = qq.H(composerImpl, headerModifier);
                        composerImpl.W();
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.f0();
                        }
                        LV.n(composerImpl, setMeasurePolicy, headerPolicy);
                        LV.n(composerImpl, setLocals, headerLocals);
                        if (composerImpl.O || !TE.n(composerImpl.I(), headerKeyHash)) {
                            J6.p(headerKeyHash, composerImpl, headerKeyHash, setKeyHash);
                        }
                        LV.n(composerImpl, setModifier, headerMaterialized);
                        v40 rowScope = v40.a;
                        KN titleRowWeight = rowScope.a(1.0F, true);
                        t40 titleRowPolicy = s40.a(X8.a, rowAlignment, composerImpl, 48);
                        int titleRowKeyHash = composerImpl.P;
                        BX titleRowLocals = composerImpl.m();
                        KN titleRowModifier = qq.H(composerImpl, titleRowWeight);
                        composerImpl.W();
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.f0();
                        }
                        LV.n(composerImpl, setMeasurePolicy, titleRowPolicy);
                        LV.n(composerImpl, setLocals, titleRowLocals);
                        if (composerImpl.O || !TE.n(composerImpl.I(), titleRowKeyHash)) {
                            J6.p(titleRowKeyHash, composerImpl, titleRowKeyHash, setKeyHash);
                        }
                        LV.n(composerImpl, setModifier, titleRowModifier);
                        // A 32-unit circle in the secondary accent at 0.15 alpha holds a 16-unit
                        // icon drawn in the same accent.
                        KN iconCircle = qq.i(androidx.compose.foundation.layout.c.i(modifierCompanion, 32), m40.a);
                        long accentColor = AppColors.secondaryAccent;
                        KN iconBackground = androidx.compose.foundation.a.b(iconCircle, uh.b(0.15F, accentColor), Sh0.g);
                        Ka centerAlignment = Jd.j;
                        KM iconBoxPolicy = Vb.e(centerAlignment, false);
                        int iconBoxKeyHash = composerImpl.P;
                        BX iconBoxLocals = composerImpl.m();
                        KN iconBoxModifier = qq.H(composerImpl, iconBackground);
                        composerImpl.W();
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.f0();
                        }
                        LV.n(composerImpl, setMeasurePolicy, iconBoxPolicy);
                        LV.n(composerImpl, setLocals, iconBoxLocals);
                        if (composerImpl.O || !TE.n(composerImpl.I(), iconBoxKeyHash)) {
                            J6.p(iconBoxKeyHash, composerImpl, iconBoxKeyHash, setKeyHash);
                        }
                        LV.n(composerImpl, setModifier, iconBoxModifier);
                        lD.a(TE.N(), null, androidx.compose.foundation.layout.c.i(modifierCompanion, 16), accentColor, composerImpl, 3504, 0);
                        composerImpl.q(true);
                        qU.k(composerImpl, androidx.compose.foundation.layout.c.m(8));
                        Oh infoPolicy = Mh.a(columnArrangement, columnAlignment, composerImpl, 0);
                        int infoKeyHash = composerImpl.P;
                        BX infoLocals = composerImpl.m();
                        KN infoModifier = qq.H(composerImpl, modifierCompanion);
                        composerImpl.W();
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.f0();
                        }
                        LV.n(composerImpl, setMeasurePolicy, infoPolicy);
                        LV.n(composerImpl, setLocals, infoLocals);
                        if (composerImpl.O || !TE.n(composerImpl.I(), infoKeyHash)) {
                            J6.p(infoKeyHash, composerImpl, infoKeyHash, setKeyHash);
                        }
                        LV.n(composerImpl, setModifier, infoModifier);
                        PalletSelection selectionState = (PalletSelection) this.primary;
                        Ef0.b(selectionState.pallet.getSerial(), null, 0L, 0L, Iy.i, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 196608, 0,
                                131038);
                        composerImpl.S(-1139537109);
                        // The summary is built in this order: the qty_format text of the summed
                        // quantity, then " • " plus createdBy when present, then " • " plus the
                        // date when it parses.
                        StringBuilder builder = new StringBuilder();
                        PalletDetailsDto pallet = selectionState.pallet;
                        Iterable items = pallet.getItems();
                        // Sums getQuantity over all items as a double, with bv.d standing in when
                        // getItems returns null. The total is narrowed to float and then to int,
                        // which truncates: quantities 2.5 and 3.0 give 5.5, which shows as 5.
                        double totalQuantity = 0.0;
                        for (Iterator iterator = (items == null ? bv.d : items).iterator(); iterator.hasNext();) {
                            PalletItemDetailsDto dto = (PalletItemDetailsDto) iterator.next();
                            totalQuantity += (double) dto.getQuantity();
                        }
                        builder.append(XS.w(R.string.qty_format, new Object[]{Integer.valueOf((int) (float) totalQuantity)}, composerImpl));
                        String createdBy = pallet.getCreatedBy();
                        if (createdBy != null) {
                            // A createdBy of "ops" appends " • ops". A null createdBy adds
                            // nothing, while an empty one still adds the separator.
                            builder.append(" \u2022 ".concat(createdBy));
                        }
                        String createdDateTime = pallet.getCreatedDateTime();
                        String formattedDate;
                        // Parsing runs only for a non-null createdDateTime that jc0.T does not
                        // flag. Every other case goes straight to a null formattedDate.
                        if (createdDateTime != null && !jc0.T(createdDateTime)) {
                            Object parsed;
                            try {
                                // Any Throwable from serverFormat.parse is caught and passed to
                                // X2.c. A result that is a q30 is then treated as no date, so a
                                // bad timestamp only drops the date part of the summary.
                                parsed = PalletDateFormats.serverFormat.parse(createdDateTime);
                            } catch (Throwable error) {
                                parsed = X2.c(error);
                            }
                            Date date = (Date) (parsed instanceof q30 ? null : parsed);
                            if (date != null) {
                                // displayFormat formats the parsed Date. Only this string reaches
                                // the summary, never the raw createdDateTime.
                                formattedDate = PalletDateFormats.displayFormat.format(date);
                            } else {
                                formattedDate = null;
                            }
                        } else {
                            formattedDate = null;
                        }
                        if (formattedDate != null) {
                            builder.append(" \u2022 ".concat(formattedDate));
                        }
                        String summary = builder.toString();
                        composerImpl.q(false);
                        ac0 localTypography = hi0.a;
                        Uf0 summaryStyle = ((gi0) composerImpl.k(localTypography)).o;
                        ac0 localColorScheme = Bh.a;
                        Ef0.b(summary, null, ((Ah) composerImpl.k(localColorScheme)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, summaryStyle, composerImpl, 0, 0,
                                65530);
                        composerImpl.q(true);
                        composerImpl.q(true);
                        // og.a receives isEntirePalletSelected and the RU kept in secondary.
                        og.a(selectionState.isEntirePalletSelected(), (RU) this.secondary, null, false, null, null, composerImpl, 0, 60);
                        composerImpl.q(true);
                        String selectEntireLabel = XS.x(composerImpl, R.string.pallet_movement_select_entire);
                        Uf0 labelStyle = ((gi0) composerImpl.k(localTypography)).o;
                        Ef0.b(selectEntireLabel, null, ((Ah) composerImpl.k(localColorScheme)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composerImpl, 0, 0,
                                65530);
                        float rowPadding = 6;
                        // rowPadding (6) is used as this gap and is also passed to every box row's
                        // padding.
                        qU.k(composerImpl, androidx.compose.foundation.layout.c.d(modifierCompanion, rowPadding));
                        TE.e(null, 0.0F, 0L, composerImpl, 0, 7);
                        composerImpl.S(631102747);
                        // Emits one row for each BoxSelection, in iteration order. wideLayout is
                        // computed again inside each row by qU.F.
                        for (BoxSelection box : (Iterable<BoxSelection>) selectionState.boxes) {
                            KN boxRowModifier = androidx.compose.foundation.layout.b.k(androidx.compose.foundation.layout.c.c(modifierCompanion,
                                    1.0F), 0.0F, rowPadding, 1);
                            t40 boxRowPolicy = s40.a(X8.a, rowAlignment, composerImpl, 48);
                            int boxRowKeyHash = composerImpl.P;
                            BX boxRowLocals = composerImpl.m();
                            KN boxRowMaterialized = qq.H(composerImpl, boxRowModifier);
                            gk rowNodeFactory = Nj.b;
                            composerImpl.W();
                            if (composerImpl.O) {
                                composerImpl.l(rowNodeFactory);
                            } else {
                                composerImpl.f0();
                            }
                            S3 rowSetMeasurePolicy = Nj.e;
                            LV.n(composerImpl, rowSetMeasurePolicy, boxRowPolicy);
                            S3 rowSetLocals = Nj.d;
                            LV.n(composerImpl, rowSetLocals, boxRowLocals);
                            S3 rowSetKeyHash = Nj.f;
                            if (composerImpl.O || !TE.n(composerImpl.I(), boxRowKeyHash)) {
                                J6.p(boxRowKeyHash, composerImpl, boxRowKeyHash, rowSetKeyHash);
                            }
                            S3 rowSetModifier = Nj.c;
                            LV.n(composerImpl, rowSetModifier, boxRowMaterialized);
                            boolean wideLayout = qU.F(composerImpl);
                            // The wide layout splits the row weights 0.4 for info, 0.3 for the
                            // toggle and 0.3 for the stepper, which sum to 1.0. The compact layout
                            // gives info 1.0 and adds the toggle and stepper without weights.
                            KN boxInfoWeight = rowScope.a(wideLayout ? 0.4F : 1.0F, true);
                            Oh boxInfoPolicy = Mh.a(X8.c, columnAlignment, composerImpl, 0);
                            int boxInfoKeyHash = composerImpl.P;
                            BX boxInfoLocals = composerImpl.m();
                            KN boxInfoModifier = qq.H(composerImpl, boxInfoWeight);
                            composerImpl.W();
                            if (composerImpl.O) {
                                composerImpl.l(rowNodeFactory);
                            } else {
                                composerImpl.f0();
                            }
                            LV.n(composerImpl, rowSetMeasurePolicy, boxInfoPolicy);
                            LV.n(composerImpl, rowSetLocals, boxInfoLocals);
                            if (composerImpl.O || !TE.n(composerImpl.I(), boxInfoKeyHash)) {
                                J6.p(boxInfoKeyHash, composerImpl, boxInfoKeyHash, rowSetKeyHash);
                            }
                            LV.n(composerImpl, rowSetModifier, boxInfoModifier);
                            // The box serial uses weight Iy.g, while the pallet serial in the
                            // header uses Iy.i.
                            Ef0.b(box.item.getSerial(), null, 0L, 0L, Iy.g, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 196608,
                                    0, 131038);
                            PalletItemDetailsDto item = box.item;
                            String configTitleFormatted = item.getConfigTitleFormatted();
                            // An empty config title is set to null, the same as a null one.
                            if (configTitleFormatted == null || configTitleFormatted.length() <= 0) {
                                configTitleFormatted = null;
                            }
                            String marketPlace = item.getMarketPlace();
                            // A null marketPlace becomes empty and then null. When jc0.K matches
                            // "_", the value is replaced by jc0.e0(marketPlace, '_', marketPlace).
                            // An empty result is also set to null.
                            if (marketPlace == null) {
                                marketPlace = "";
                            } else if (jc0.K(marketPlace, "_", false)) {
                                marketPlace = jc0.e0(marketPlace, '_', marketPlace);
                            }
                            if (marketPlace.length() <= 0) {
                                marketPlace = null;
                            }
                            // Config title, market place and the box_available_format text of the
                            // item quantity, truncated to int, are passed to m9.i0 and joined with
                            // " • " by mh.u0.
                            String details = mh.u0(m9.i0(new String[]{configTitleFormatted, marketPlace,
                                    XS.w(R.string.box_available_format, new Object[]{(int) item.getQuantity()}, composerImpl)}),
                                    " \u2022 ", null, null, null, 62);
                            Uf0 detailsStyle = ((gi0) composerImpl.k(hi0.a)).o;
                            Ef0.b(details, null, ((Ah) composerImpl.k(Bh.a)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, detailsStyle, composerImpl, 0, 0,
                                    65530);
                            composerImpl.q(true);
                            l empty = Rj.a;
                            // The handlers come from the shared fields: expanded for the box
                            // toggle, selection for decrement, loadState for increment and toggle
                            // for quantity change.
                            RU onToggleBox = (RU) this.expanded;
                            RU onDecrement = (RU) this.selection;
                            RU onIncrement = (RU) this.loadState;
                            Fb onQuantityChange = (Fb) this.toggle;
                            // selectedQuantity is shown as an int, truncated, so 2.9 displays as
                            // 2.
                            float selectedQuantity = box.selectedQuantity;
                            // The two branches build the same four handlers. They differ only in
                            // the variant flag (0 wide, 1 compact), the group keys, the toggle
                            // button content and the flag arguments to qU.i.
                            if (wideLayout) {
                                composerImpl.S(-1462130259);
                                KN toggleWeight = rowScope.a(0.3F, true);
                                KM toggleBoxPolicy = Vb.e(centerAlignment, false);
                                int toggleKeyHash = composerImpl.P;
                                BX toggleLocals = composerImpl.m();
                                KN toggleModifier = qq.H(composerImpl, toggleWeight);
                                composerImpl.W();
                                if (composerImpl.O) {
                                    composerImpl.l(rowNodeFactory);
                                } else {
                                    composerImpl.f0();
                                }
                                LV.n(composerImpl, rowSetMeasurePolicy, toggleBoxPolicy);
                                LV.n(composerImpl, rowSetLocals, toggleLocals);
                                if (composerImpl.O || !TE.n(composerImpl.I(), toggleKeyHash)) {
                                    J6.p(toggleKeyHash, composerImpl, toggleKeyHash, rowSetKeyHash);
                                }
                                LV.n(composerImpl, rowSetModifier, toggleModifier);
                                composerImpl.S(-1139465237);
                                // Each handler is rebuilt when f() reports that its callback or
                                // this box changed, or when I() yields Rj.a. box is part of the
                                // key because the same code runs once for every row.
                                boolean toggleChanged = composerImpl.f(onToggleBox) | composerImpl.f(box);
                                Object toggleClick = composerImpl.I();
                                if (toggleChanged || toggleClick == empty) {
                                    toggleClick = new BoxToggleLambda(onToggleBox, box, 0);
                                    composerImpl.c0(toggleClick);
                                }
                                Kz toggleAction = (Kz) toggleClick;
                                composerImpl.q(false);
                                zG.g(toggleAction, null, false, null, null, null, null, PalletMovementCardSingletons.wideToggleButton, composerImpl, 805306368, 510);
                                composerImpl.q(true);
                                KN stepperWeight = rowScope.a(0.3F, true);
                                KM stepperBoxPolicy = Vb.e(centerAlignment, false);
                                int stepperKeyHash = composerImpl.P;
                                BX stepperLocals = composerImpl.m();
                                KN stepperModifier = qq.H(composerImpl, stepperWeight);
                                composerImpl.W();
                                if (composerImpl.O) {
                                    composerImpl.l(rowNodeFactory);
                                } else {
                                    composerImpl.f0();
                                }
                                LV.n(composerImpl, rowSetMeasurePolicy, stepperBoxPolicy);
                                LV.n(composerImpl, rowSetLocals, stepperLocals);
                                if (composerImpl.O || !TE.n(composerImpl.I(), stepperKeyHash)) {
                                    J6.p(stepperKeyHash, composerImpl, stepperKeyHash, rowSetKeyHash);
                                }
                                LV.n(composerImpl, rowSetModifier, stepperModifier);
                                int quantity = (int) selectedQuantity;
                                composerImpl.S(-1139453941);
                                boolean decrementChanged = composerImpl.f(onDecrement) | composerImpl.f(box);
                                Object decrementClick = composerImpl.I();
                                if (decrementChanged || decrementClick == empty) {
                                    decrementClick = new DecrementLambda(onDecrement, box, 0);
                                    composerImpl.c0(decrementClick);
                                }
                                Kz decrementAction = (Kz) decrementClick;
                                composerImpl.q(false);
                                composerImpl.S(-1139451541);
                                boolean incrementChanged = composerImpl.f(onIncrement) | composerImpl.f(box);
                                Object incrementClick = composerImpl.I();
                                if (incrementChanged || incrementClick == empty) {
                                    incrementClick = new IncrementLambda(onIncrement, box, 0);
                                    composerImpl.c0(incrementClick);
                                }
                                Kz incrementAction = (Kz) incrementClick;
                                composerImpl.q(false);
                                composerImpl.S(-1139448948);
                                boolean quantityChanged = composerImpl.f(onQuantityChange) | composerImpl.f(box);
                                Object quantityListener = composerImpl.I();
                                if (quantityChanged || quantityListener == empty) {
                                    quantityListener = new QuantityChangeLambda(onQuantityChange, box, 0);
                                    composerImpl.c0(quantityListener);
                                }
                                Lz quantityAction = (Lz) quantityListener;
                                composerImpl.q(false);
                                // The wide stepper gets true in the argument where the compact
                                // stepper gets false.
                                qU.i(quantity, decrementAction, incrementAction, null, quantityAction, true, composerImpl, 196608, 8);
                                composerImpl.q(true);
                                composerImpl.q(false);
                            } else {
                                composerImpl.S(-1461304574);
                                composerImpl.S(1338335468);
                                boolean toggleChanged = composerImpl.f(onToggleBox) | composerImpl.f(box);
                                Object toggleClick = composerImpl.I();
                                if (toggleChanged || toggleClick == empty) {
                                    toggleClick = new BoxToggleLambda(onToggleBox, box, 1);
                                    composerImpl.c0(toggleClick);
                                }
                                Kz toggleAction = (Kz) toggleClick;
                                composerImpl.q(false);
                                // Uses compactToggleButton, where the wide branch uses
                                // wideToggleButton. It is not wrapped in a weighted box, so its
                                // width is not tied to the 0.3 share.
                                zG.g(toggleAction, null, false, null, null, null, null, PalletMovementCardSingletons.compactToggleButton, composerImpl, 805306368, 510);
                                int quantity = (int) selectedQuantity;
                                composerImpl.S(1338342668);
                                boolean decrementChanged = composerImpl.f(onDecrement) | composerImpl.f(box);
                                Object decrementClick = composerImpl.I();
                                if (decrementChanged || decrementClick == empty) {
                                    decrementClick = new DecrementLambda(onDecrement, box, 1);
                                    composerImpl.c0(decrementClick);
                                }
                                Kz decrementAction = (Kz) decrementClick;
                                composerImpl.q(false);
                                composerImpl.S(1338344940);
                                boolean incrementChanged = composerImpl.f(onIncrement) | composerImpl.f(box);
                                Object incrementClick = composerImpl.I();
                                if (incrementChanged || incrementClick == empty) {
                                    incrementClick = new IncrementLambda(onIncrement, box, 1);
                                    composerImpl.c0(incrementClick);
                                }
                                Kz incrementAction = (Kz) incrementClick;
                                composerImpl.q(false);
                                composerImpl.S(1338347405);
                                boolean quantityChanged = composerImpl.f(onQuantityChange) | composerImpl.f(box);
                                Object quantityListener = composerImpl.I();
                                if (quantityChanged || quantityListener == empty) {
                                    quantityListener = new QuantityChangeLambda(onQuantityChange, box, 1);
                                    composerImpl.c0(quantityListener);
                                }
                                Lz quantityAction = (Lz) quantityListener;
                                composerImpl.q(false);
                                qU.i(quantity, decrementAction, incrementAction, null, quantityAction, false, composerImpl, 0, 40);
                                composerImpl.q(false);
                            }
                            composerImpl.q(true);
                        }
                        composerImpl.q(false);
                        composerImpl.q(true);
                    }
                    return zi0.a;
                }
        }
    }

    /**
     * Selection card constructor. It fixes kind at 3, which invoke reaches through the default
     * case. It fills all six fields, with secondary holding onEntireSelectionChange.
     */
    public PalletCardLambda(PalletSelection selectionState, RU onEntireSelectionChange, RU onToggleBox, RU onDecrement, RU onIncrement, Fb onQuantityChange) {
        kind = 3;
        this.primary = selectionState;
        this.secondary = onEntireSelectionChange;
        this.expanded = onToggleBox;
        this.selection = onDecrement;
        this.loadState = onIncrement;
        this.toggle = onQuantityChange;
    }

    /**
     * History card constructor. It fixes kind at 2. expandedState goes to expanded and rotation to
     * toggle, while onRetry and onPermanentFailure go to selection and loadState, which is where
     * renderCard reads them.
     */
    public PalletCardLambda(HistoryEntry entry, StatusStyle status, Pz onRetry, Lz onPermanentFailure, XO expandedState, Gb0 rotation) {
        kind = 2;
        this.primary = entry;
        this.secondary = status;
        this.selection = onRetry;
        this.loadState = onPermanentFailure;
        this.expanded = expandedState;
        this.toggle = rotation;
    }
}
