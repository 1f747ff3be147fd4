/*
 * Two-argument composable with three kinds that share a packed size and a content object. Kind 0
 * resolves a shape value from a composition local and provides it, with the size, as the content
 * style around the wrapped content. Kind 1 renders the content through SizedContent at that size.
 * Any other kind treats the content as a modifier. It emits a box node sized to the packed width
 * and height, or, when the size is unspecified, a plain empty box with only that modifier. Each
 * kind first skips when the low two bits of the flags equal 2 and the composer is skipping.
 */
package unnamed;

public final class SizedBoxContentLambda extends LambdaBase implements BinaryFunction {
    public final int kind;
    public final long size;
    public final Object content;

    public SizedBoxContentLambda(int i, long j, Object obj) {
        super(2);
        this.kind = i;
        this.size = j;
        this.content = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((UiComposerImpl) composer).isSkipping()) {
                    ((UiComposerImpl) composer).skipGroup();
                } else {
                    ShapeValue shape = ShapeTokens.local;
                    UiComposerImpl composerImpl2 = (UiComposerImpl) composer;
                    // The shape is resolved from the composer's current ShapeTokens local, so it
                    // follows whatever value an enclosing scope provides.
                    ShapeValueResult b2 = ShapeTokens.resolve((ShapeContext) composerImpl2.readLocal(shape), ShapeKeys.INSTANCE);
                    // The content is wrapped in an InternalStack and turned into a remembered
                    // composable lambda before it is handed to the style provider.
                    InternalStack internalStack = new InternalStack((ContentComposable) this.content, 3, (byte) 0);
                    ContentComposable wrapped = ComposableLambdas.lambdaInstance(composer, -1771489750, internalStack);
                    StateFactory.provideContentStyle(this.size, b2, wrapped, composer, 384);
                }
                return UnitValue.INSTANCE;
            case 1:
                UiComposer composer2 = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((UiComposerImpl) composer2).isSkipping()) {
                    ((UiComposerImpl) composer2).skipGroup();
                } else {
                    // Kind 1 passes null for the second argument and lets SizedContent fill in
                    // defaults.
                    SizedContent.render(this.size, null, (ContentComposable) this.content, composer2, 0, 2);
                }
                return UnitValue.INSTANCE;
            default:
                UiComposer composer3 = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((UiComposerImpl) composer3).isSkipping()) {
                    ((UiComposerImpl) composer3).skipGroup();
                } else {
                    long j = this.size;
                    // Both packed dimensions NaN means the size is unspecified
                    if (j != 9205357640488583168L) {
                        ((UiComposerImpl) composer3).startGroup(1828881000);
                        // Width and height are unpacked from the one long before the size modifier
                        // is built from them.
                        float b3 = PackedSize.width(j);
                        float a = PackedSize.height(j);
                        UiModifier modifier = androidx.compose.foundation.layout.c.h((UiModifier) this.content, b3, a, 0.0f, 0.0f, 12);
                        // The box measure policy places children at the top-start corner.
                        LayoutPolicy policy = BoxLayouts.boxPolicy(Alignments.topStart, false);
                        UiComposerImpl composerImpl3 = (UiComposerImpl) composer3;
                        // The composer's key hash is captured before the node starts so that it
                        // can be written onto the node.
                        int i = composerImpl3.keyHash;
                        LocalsMap locals = composerImpl3.currentLocals();
                        UiModifier f02 = ModifierMaterializer.materialize(composerImpl3, modifier);
                        UiNode.Companion.getClass();
                        FactoryLambda factory = UiNodeCompanion.factory;
                        // Node emission follows a fixed order: start the node, then create it when
                        // inserting or reuse the existing one, then set the measure policy,
                        // locals, key hash and modifier. Changing this order would desynchronise
                        // the composer.
                        composerImpl3.startNode();
                        if (composerImpl3.inserting) {
                            composerImpl3.createNode(factory);
                        } else {
                            composerImpl3.useNode();
                        }
                        PalletPlacementKt.set(composerImpl3, UiNodeCompanion.setMeasurePolicy, policy);
                        PalletPlacementKt.set(composerImpl3, UiNodeCompanion.setLocals, locals);
                        KeyHashSetter setKeyHash = UiNodeCompanion.setKeyHash;
                        // The key hash is applied again only on insertion, or when the remembered
                        // value differs from the current hash, which avoids redundant updates.
                        if (composerImpl3.inserting || !Checks.areEqual(composerImpl3.rememberedValue(), Integer.valueOf(i))) {
                            CommonHelpers.applyKeyHash(i, composerImpl3, i, setKeyHash);
                        }
                        PalletPlacementKt.set(composerImpl3, UiNodeCompanion.setModifier, f02);
                        // An empty box is placed inside the node before the node group and then
                        // the outer group are closed.
                        EmptyBox.place(null, composerImpl3, 0, 1);
                        composerImpl3.endGroup(true);
                        composerImpl3.endGroup(false);
                    } else {
                        ((UiComposerImpl) composer3).startGroup(1829217412);
                        // For an unspecified size, the content modifier goes straight to an empty
                        // box inside a group with a different key, so the two branches never share
                        // slot structure.
                        EmptyBox.place((UiModifier) this.content, (UiComposerImpl) composer3, 0, 0);
                        ((UiComposerImpl) composer3).endGroup(false);
                    }
                }
                return UnitValue.INSTANCE;
        }
    }
}
