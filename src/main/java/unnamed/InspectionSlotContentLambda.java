/*
 * Two-argument composable content with two kinds that share a view holder and a content lambda.
 * Kind 1 looks for a mutable Set tagged on the holder's view or on its parent. If it finds one, it
 * registers the composer's slot table there and turns on source information. It then runs two
 * remembered effects keyed on the holder and provides the set as a composition local around a
 * kind-0 instance. Kind 0 renders the content through the Android composition locals for the
 * holder's view. Both kinds return Unit.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.zallenex.wms.R;

import java.util.Set;

public final class InspectionSlotContentLambda extends LambdaBase implements BinaryFunction {
    public final int kind;
    public final InspectionSlotHolder holder;
    public final ContentComposable content;

    public InspectionSlotContentLambda(InspectionSlotHolder holder, ContentComposable content, int i) {
        super(2);
        this.kind = i;
        this.holder = holder;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0: {
                UiComposer composer = (UiComposer) o;
                // When the low two bits of the flags equal 2 and the composer is skipping,
                // skipGroup keeps the previous output and nothing is rendered.
                if ((((Number) o1).intValue() & 3) == 2 && ((UiComposerImpl) composer).isSkipping()) {
                    ((UiComposerImpl) composer).skipGroup();
                } else {
                    AndroidCompositionLocals_androidKt.a(this.holder.view, this.content, composer, 0);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                UiComposer composer = (UiComposer) o;
                if ((((Number) o1).intValue() & 3) == 2 && ((UiComposerImpl) composer).isSkipping()) {
                    ((UiComposerImpl) composer).skipGroup();
                } else {
                    InspectionSlotHolder holder = this.holder;
                    // Look up the inspection table set on the view, then on its parent
                    Object tag = holder.view.getTag(R.id.inspection_slot_table_set);
                    Set set;
                    // A tag counts only if it is a Set that is either not marked read-only or is
                    // also marked mutable. Anything else is treated as no set.
                    if (tag instanceof Set && (!(tag instanceof ReadOnlyMarker) || tag instanceof MutableSetMarker)) {
                        set = (Set) tag;
                    } else {
                        set = null;
                    }
                    View view = holder.view;
                    // The parent is checked only when the view's own tag gave nothing. A parent
                    // that is not a View, or a missing parent, leaves the set null.
                    if (set == null) {
                        ViewParent parent = view.getParent();
                        View parentView;
                        if (parent instanceof View) {
                            parentView = (View) parent;
                        } else {
                            parentView = null;
                        }
                        Object parentTag;
                        if (parentView != null) {
                            parentTag = parentView.getTag(R.id.inspection_slot_table_set);
                        } else {
                            parentTag = null;
                        }
                        if (parentTag instanceof Set && (!(parentTag instanceof ReadOnlyMarker) || parentTag instanceof MutableSetMarker)) {
                            set = (Set) parentTag;
                        } else {
                            set = null;
                        }
                    }
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    // When a set is found, the slot table is added to it, recompose scopes and
                    // source markers are forced on, and both tables start collecting source
                    // information. The writer's source information and calledBy maps are then
                    // pointed at its table's maps.
                    if (set != null) {
                        set.add(composerImpl.slotTable);
                        composerImpl.forceRecomposeScopes = true;
                        composerImpl.sourceMarkersEnabled = true;
                        composerImpl.slotTable.collectSourceInformation();
                        composerImpl.insertTable.collectSourceInformation();
                        TableWriter writer = composerImpl.writer;
                        TableData table = writer.table;
                        writer.sourceInformationMap = table.sourceInformationMap;
                        writer.calledByMap = table.calledByMap;
                    }
                    // The first effect is recreated only when the holder changed or nothing is
                    // remembered yet. Otherwise the remembered instance is reused across
                    // recompositions.
                    boolean changed = composerImpl.changed(holder);
                    Object o2 = composerImpl.rememberedValue();
                    EmptyMarker empty = ComposerConstants.EMPTY;
                    if (changed || o2 == empty) {
                        o2 = new SlotDisposer(holder, null);
                        composerImpl.updateRememberedValue(o2);
                    }
                    // The effect runs keyed on the view, so a different view restarts it.
                    ComposeHelpers.runEffect(composerImpl, (BinaryFunction) o2, view);
                    // The second effect follows the same remember rule as the first, checked again
                    // against the holder.
                    boolean changed1 = composerImpl.changed(holder);
                    Object o3 = composerImpl.rememberedValue();
                    if (changed1 || o3 == empty) {
                        o3 = new DelayedLoadLambda(holder, null);
                        composerImpl.updateRememberedValue(o3);
                    }
                    ComposeHelpers.runEffect(composerImpl, (BinaryFunction) o3, view);
                    // The found set, which may be null, is provided as the tables local. The inner
                    // content is a remembered kind-0 lambda for the same holder and content.
                    LocalProvider.provide(InspectionLocals.tables.provides(set), ComposableLambdas.rememberLambda(-1193460702, new InspectionSlotContentLambda(holder, this.content, 0), composerImpl), composerImpl, 56);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
