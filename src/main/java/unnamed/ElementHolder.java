/*
 * Delegating modifier node that carries one mutable modifier element.
 */
package unnamed;

import androidx.compose.ui.Modifier.Element;
import androidx.compose.ui.node.DelegatingNode;

public final class ElementHolder extends DelegatingNode {
    public Element element;
}
