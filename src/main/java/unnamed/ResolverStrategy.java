package unnamed;

public interface ResolverStrategy {
    long computeKey(ValueVector input1, ValueVector input2, ValueVector input3);
    ValueVector buildFromKey(long key, ValueVector input1, ValueVector input2, ValueVector input3);

    ValueVector rebuildFromKey(long key, ValueVector fallback1, ValueVector fallback2, ValueVector fallback3);

    boolean isEnabled();

    /**
     * resolve passes the key from computeKey to buildFromKey, along with the same three inputs in
     * the same order.
     */
    default ValueVector resolve(ValueVector input1, ValueVector input2, ValueVector input3) {
        long key = computeKey(input1, input2, input3);
        return buildFromKey(key, input1, input2, input3);
    }
}
