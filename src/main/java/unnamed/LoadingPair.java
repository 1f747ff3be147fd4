/*
 * Mutable pair of a connection handle and its metadata; both fields start null until assigned.
 */
package unnamed;

public final class LoadingPair {
    public ConnectionHandle handle;
    public MetadataInfo metadata;
}
