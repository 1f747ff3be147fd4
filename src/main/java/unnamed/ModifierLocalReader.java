/*
 * Lets a modifier node read a ModifierLocal value provided by a modifier node above it. getCurrent
 * starts at this node's parent in its own LayoutNode chain and walks toward the head. It then
 * moves to each ancestor LayoutNode and walks that chain from tail to head, looking only at nodes
 * whose kind set has bit 32, and expands delegating nodes into their delegates. The first reader
 * whose provider map contains the key supplies the value; otherwise the key's default factory
 * does. provider returns an empty map by default, so a reader offers values only when it overrides
 * provider.
 */
package unnamed;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier.Node;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.modifier.EmptyMap;
import androidx.compose.ui.modifier.ModifierLocal;
import androidx.compose.ui.modifier.ModifierLocalMap;
import androidx.compose.ui.modifier.ModifierLocalReadScope;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeChain;
import kotlin.jvm.functions.Function0;

public interface ModifierLocalReader extends ModifierLocalReadScope, DelegatableNode {
    default ModifierLocalMap provider() {
        return EmptyMap.INSTANCE;
    }

    // Searches ancestor nodes for a provider of the key, falling back to the key's default factory
    @Override
    default Object getCurrent(ModifierLocal key) {
        Node node = this.getNode();
        boolean isAttached = node.isAttached();
        // The node must be attached, otherwise this throws IllegalStateException. The second check
        // can no longer fail once the first has passed.
        if (!isAttached) {
            InlineClassHelperKt.throwIllegalStateException("ModifierLocal accessed from an unattached node");
            throw null;
        }
        if (!isAttached) {
            throw new IllegalStateException("visitAncestors called on an unattached node");
        }
        // The search starts at the parent node, so this reader's own provider is never consulted
        // for its own key.
        Node child = node.getParent$ui_release();
        LayoutNode requireLayoutNode = DelegatableNodeKt.requireLayoutNode(this);
        while (requireLayoutNode != null) {
            // The head's aggregate kind set shows whether any node in this chain has bit 32. If
            // none does, the whole chain is skipped without being walked.
            if ((((Node) requireLayoutNode.getNodes$ui_release().getHead$ui_release()).getAggregateChildKindSet$ui_release() & 32) != 0) {
                for (; child != null; child = child.getParent$ui_release()) {
                    if ((child.getKindSet$ui_release() & 32) != 0) {
                        Node currentDelegate = child;
                        MutableVector mutableVector = null;
                        while (currentDelegate != null) {
                            // A reader whose map lacks the key ends this branch. Its delegates are
                            // not expanded, and the next pending node is popped from the stack.
                            if (currentDelegate instanceof ModifierLocalReader) {
                                ModifierLocalReader modifierLocalReader = (ModifierLocalReader) currentDelegate;
                                if (modifierLocalReader.provider().contains$ui_release(key)) {
                                    return modifierLocalReader.provider().get$ui_release(key);
                                }
                            } else if ((currentDelegate.getKindSet$ui_release() & 32) != 0 && (currentDelegate instanceof DelegatingNode)) {
                                int i = 0;
                                // Delegates with bit 32 are gathered here. The first becomes the
                                // next current node. Once a second one appears, both it and any
                                // held current node are pushed onto a stack, which is created
                                // lazily with room for 16.
                                for (Node node2 = ((DelegatingNode) currentDelegate).getDelegate$ui_release(); node2 != null; node2 = node2.getChild$ui_release()) {
                                    if ((node2.getKindSet$ui_release() & 32) != 0) {
                                        i++;
                                        if (i == 1) {
                                            currentDelegate = node2;
                                        } else {
                                            if (mutableVector == null) {
                                                mutableVector = new MutableVector(new Node[16], 0);
                                            }
                                            if (currentDelegate != null) {
                                                mutableVector.add(currentDelegate);
                                                currentDelegate = null;
                                            }
                                            mutableVector.add(node2);
                                        }
                                    }
                                }
                                // With exactly one matching delegate the walk goes straight into
                                // it. With none, or more than one, the next node is popped from
                                // the stack top, and the walk ends when the stack is empty.
                                if (i == 1) {
                                    continue;
                                }
                            }
                            currentDelegate = mutableVector == null || mutableVector.isEmpty() ? null : (Node) mutableVector.removeAt(mutableVector.getSize() - 1);
                        }
                    }
                }
            }
            // When a chain is used up, the search moves to the parent LayoutNode and resumes at
            // its tail. Nearer providers are therefore found before farther ones.
            requireLayoutNode = requireLayoutNode.getParent$ui_release();
            if (requireLayoutNode != null) {
                NodeChain nodes = requireLayoutNode.getNodes$ui_release();
                if (nodes != null) {
                    child = nodes.getTail$ui_release();
                    continue;
                }
            }
            child = null;
        }
        // Reached only when no ancestor provides the key. The default factory is then invoked on
        // each such call.
        return ((Function0) key.getDefaultFactory$ui_release()).invoke();
    }
}
