/*
 * Binds one reflected field to its JSON name, adapter and read path, and writes that field's value
 * for a given object. write reads through the accessor method when one is set, and otherwise
 * straight from the field. It leaves out values identical to the owner, then writes the name and
 * the value. When the field is not statically typed, the adapter is wrapped in a
 * RuntimeTypeAdapter built from the mapper and the declared type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class BoundField {
    /**
     * When non-null, this is used instead of reading field directly.
     */
    public final Method accessor;
    public final JsonMapper adapterFactoryContext;
    public final ValueAdapter adapter;
    public final boolean staticTyped;
    public final TypeToken typeToken;
    public final boolean primitiveValue;
    public final boolean deserialized;
    public final String fieldLabel;
    public final boolean objectValue;
    public final Field field;
    /**
     * Taken from the Java field; the name written to JSON is fieldLabel.
     */
    public final String fieldName;
    public final boolean serialized;

    public BoundField(String label, Field field, boolean serialized, boolean deserialized,
                      Method accessor, boolean staticTyped, ValueAdapter adapter,
                      JsonMapper gson, TypeToken typeToken, boolean primitiveValue, boolean objectValue) {
        this.accessor = accessor;
        this.staticTyped = staticTyped;
        this.adapter = adapter;
        this.adapterFactoryContext = gson;
        this.typeToken = typeToken;
        this.primitiveValue = primitiveValue;
        this.objectValue = objectValue;
        this.fieldLabel = label;
        this.field = field;
        this.fieldName = field.getName();
        this.serialized = serialized;
        this.deserialized = deserialized;
    }

    public final void write(JsonOutput writer, Object obj) throws IllegalAccessException {
        Object value;
        if (!this.serialized) {
            return;
        }
        Field field = this.field;
        Method method = this.accessor;
        if (method != null) {
            try {
                value = method.invoke(obj);
            } catch (InvocationTargetException e) {
                // The accessor's own exception is unwrapped and passed on as the cause.
                throw new JsonAccessException("Accessor " + ReflectionUtils.describe(method, false) + " threw exception", e.getCause());
            }
        } else {
            // An IllegalAccessException propagates to the caller.
            value = field.get(obj);
        }
        // Skip self-references
        if (value == obj) {
            return;
        }
        // The name is written only after the self-reference check, so a skipped value leaves no
        // name behind.
        writer.name(this.fieldLabel);
        boolean isStaticTyped = this.staticTyped;
        ValueAdapter valueAdapter = this.adapter;
        if (!isStaticTyped) {
            // A new wrapper is built on each write.
            valueAdapter = new RuntimeTypeAdapter(this.adapterFactoryContext, valueAdapter, this.typeToken.getType());
        }
        valueAdapter.write(writer, value);
    }
}
