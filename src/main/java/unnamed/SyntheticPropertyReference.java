/*
 * Property reference to a synthetic property owned by SyntheticOwner, built from a name string and
 * a signature string. invoke runs ensureReflection and then throws, and get throws directly, so
 * neither call returns a value.
 */
package unnamed;

public final class SyntheticPropertyReference extends PropertyReference implements KPropertyMarker, KPropertyGetter {
    public SyntheticPropertyReference(String str, String str2) {
        super(ReflectionKinds.property, SyntheticOwner.class, str, str2, 1);
    }

    @Override
    public final Object invoke(Object obj) {
        ensureReflection();
        throw null;
    }

    @Override
    public final KCallable computeReflected() {
        ReflectionHolder.INSTANCE.getClass();
        return this;
    }

    public final void ensureReflection() {
        // Synthetic Java properties fail at once. Otherwise the computed reflection target either
        // delegates to another reference of this type or, when it resolves to this same object,
        // raises NotSupportedError about kotlin-reflect.
        if (this.javaSynthetic) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties");
        }
        KCallable reflected = compute();
        if (reflected != this) {
            ((SyntheticPropertyReference) ((KPropertyGetter) reflected)).ensureReflection();
        } else {
            throw new NotSupportedError("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
        }
    }

    @Override
    public final Object get(Object obj) {
        throw null;
    }
}
