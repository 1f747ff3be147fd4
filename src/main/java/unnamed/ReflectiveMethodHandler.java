/*
 * Picks between behaviours for a proxy handler by an int mode and passes 13 to the superclass
 * constructor. Mode 1 names a parameter by its compiled name when one is recorded. Mode 0 refuses
 * default-method calls below API 26; otherwise these calls go to DefaultMethodInvoker.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

public final class ReflectiveMethodHandler extends ProxyHandler {
    public final int mode;

    public ReflectiveMethodHandler(int mode) {
        super(13);
        this.mode = mode;
    }

    @Override
    public String describeParameter(Method method, int index) {
        switch (this.mode) {
            case 1:
                // When the class file holds no parameter names, isNamePresent is false and the
                // superclass description is returned instead of the built string.
                Parameter parameter = method.getParameters()[index];
                boolean isNamePresent = parameter.isNamePresent();
                String str = "parameter '" + parameter.getName() + '\'';
                return isNamePresent ? str : super.describeParameter(method, index);
            default:
                return super.describeParameter(method, index);
        }
    }

    @Override
    public final Object invokeDefault(Method method, Class cls, Object proxy, Object[] args) throws Throwable {
        Object result;
        switch (this.mode) {
            case 0:
                // Mode 0 has no break, so on API 26 or later it falls through to
                // DefaultMethodInvoker like every other mode; below 26 it throws.
                if (Build.VERSION.SDK_INT < 26) {
                    throw new UnsupportedOperationException("Calling default methods on API 24 and 25 is not supported");
                }
            default:
                result = DefaultMethodInvoker.invoke(method, cls, proxy, args);
                break;
        }
        return result;
    }

    @Override
    public final boolean isDefaultMethod(Method method) {
        // Both branches return Method.isDefault, so the mode does not change the result.
        switch (this.mode) {
            case 0:
                return method.isDefault();
            default:
                return method.isDefault();
        }
    }
}
