/*
 * Single-argument Kotlin function whose behaviour depends on a kind code. Kinds 0 to 2 test
 * whether the element is in the collection and return the boxed result. Any other kind treats the
 * element as a List and keeps only the entries that are also in the collection.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.Collection;
import java.util.List;

public final class CollectionPredicate extends Lambda implements Function1 {
    public final int kind;
    public final Collection collection;

    public CollectionPredicate(int i, Collection collection) {
        super(1);
        this.kind = i;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object element) {
        boolean contains;
        switch (this.kind) {
            case 0:
                contains = this.collection.contains(element);
                return Boolean.valueOf(contains);
            case 1:
                contains = this.collection.contains(element);
                return Boolean.valueOf(contains);
            case 2:
                contains = this.collection.contains(element);
                return Boolean.valueOf(contains);
            default:
                // retainAll changes the passed list and returns true only if it removed something.
                // An element that is not a List throws ClassCastException.
                return Boolean.valueOf(((List) element).retainAll(this.collection));
        }
    }
}
