/*
 * Combines several factories and answers each query by asking them in array order, so the first
 * factory that supports a class wins.
 */
package unnamed;

public final class CompositeMessageFactory
        implements MessageInfoFactory {
    /**
     * Must be assigned before either method is called; with an empty array isSupported returns
     * false and messageInfoFor always throws.
     */
    public MessageInfoFactory[] factories;

    @Override
    public final boolean isSupported(Class clazz) {
        MessageInfoFactory[] factoryArray = this.factories;
        int count = factoryArray.length;
        int index = 0;
        while (index < count) {
            if (factoryArray[index].isSupported(clazz)) {
                return true;
            }
            ++index;
        }
        return false;
    }

    @Override
    public final MessageInfo messageInfoFor(Class clazz) {
        MessageInfoFactory[] factoryArray = this.factories;
        int count = factoryArray.length;
        int index = 0;
        while (index < count) {
            if (factoryArray[index].isSupported(clazz)) {
                return factoryArray[index].messageInfoFor(clazz);
            }
            ++index;
        }
        // Reached only when no factory in the array supports the class.
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(clazz.getName()));
    }
}
