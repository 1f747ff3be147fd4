/*
 * Two-argument composable that draws a clear-icon button whose click runs a SearchResetAction.
 * Kind 0 builds the action from a container source and three state holders, and uses the warning
 * colour with one clear icon. The other kind builds it from a coroutine scope, a state, the
 * application and a dismiss callback, and uses the theme's content colour with another clear icon.
 * The model, host and scope fields hold different types per kind and are cast inside each branch.
 */
package unnamed;

import com.zallenex.wms.WmsApplication;

public final class ScreenContentLambda implements BinaryFunction {
    public final int kind;
    public final Object model;
    public final MutableStateHolder state;
    public final Object host;
    public final Object scope;

    public ScreenContentLambda(Object model, MutableStateHolder state, Object host, Object scope, int kind) {
        this.kind = kind;
        this.model = model;
        this.state = state;
        this.host = host;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        UnitValue unit = UnitValue.INSTANCE;
        Object model = this.model;
        Object scope = this.scope;
        Object host = this.host;

        // Any kind other than 0 takes the default branch.
        switch (kind) {
            case 0: {
                UiComposer composer = (UiComposer) o;
                // Composition is skipped only when the flags masked with 11 equal 2 and the
                // composer is skipping. Otherwise the button is composed again.
                if ((((Number) o1).intValue() & 11) == 2) {
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipGroup();
                        return unit;
                    }
                }
                MutableStateHolder scopeState = (MutableStateHolder) scope;
                ContainerFinalizeSource container = (ContainerFinalizeSource) model;
                MutableStateHolder state = this.state;
                MutableStateHolder hostState = (MutableStateHolder) host;
                // The argument order differs between kinds. Kind 0 passes container, state, host
                // state and scope state. The other branch passes scope, state, application and
                // dismiss callback, with selector 1.
                SearchResetAction action = new SearchResetAction(container, state, hostState, scopeState, 0);

                SurfaceOptions options = SurfaceDefaults.options;

                SubmittingIconCache.button(action, null, false, null, SurfaceDefaults.colors(ThemeColors.warning, 0L, 0L, composer, 14), null, null, null, null, ResetButtonIcons.clearIcon, composer, 805306368, 494);
                return unit;
            }

            default: {
                UiComposer composer = (UiComposer) o;
                if ((((Number) o1).intValue() & 11) == 2) {
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipGroup();
                        return unit;
                    }
                }
                // In this branch host must be the application and scope a dismiss callback, or the
                // casts throw ClassCastException.
                WmsApplication application = (WmsApplication) host;
                DismissCallback dismiss = (DismissCallback) scope;
                MutableStateHolder state = this.state;
                CoroutineScope2 scope1 = (CoroutineScope2) model;
                SearchResetAction action = new SearchResetAction(scope1, state, application, dismiss, 1);

                SurfaceOptions options = SurfaceDefaults.options;
                ShapeValue shape = ColorLocals.localColors;

                // The content colour is read from LocalColors at this point in composition, so the
                // button follows the surrounding theme rather than a fixed warning colour.
                SubmittingIconCache.button(action, null, false, null, SurfaceDefaults.colors(((LocalColors) ((UiComposerImpl) composer).readLocal(shape)).contentColor, 0L, 0L, composer, 14), null, null, null, null, EntryButtonIcons.clearIcon, composer, 805306368, 494);
                return unit;
            }
        }
    }
}
