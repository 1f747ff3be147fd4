/*
 * Random-access list type that adds a slice operation taking an int.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface TypedList extends List, RandomAccess {
    TypedList slice(int i);
}
