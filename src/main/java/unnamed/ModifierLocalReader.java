package unnamed;

public interface ModifierLocalReader extends ModifierLocalNode, DelegatableNode {
    /**
     * By default a reader provides no values.
     */
    default ModifierLocalMap provider() {
        return ModifierLocalKt.emptyMap;
    }

    // Searches ancestor nodes for a provider of the key, falling back to the key's default factory
    @Override
    default Object findModifierLocalValue(ModifierLocalKey key) {
        Node node = ((Node) this).coordinator;
        boolean isAttached = node.isAttached;
        // Reading from a detached node is an error. The later attached check is never reached once
        // this throws.
        if (!isAttached) {
            ContextKt.error("ModifierLocal accessed from an unattached node");
            throw null;
        }
        if (!isAttached) {
            throw new IllegalStateException("visitAncestors called on an unattached node");
        }
        Node child = node.child;
        LayoutNode requireLayoutNode = DelegatableNodeKt.requireLayoutNode(this);
        while (requireLayoutNode != null) {
            // A layout node is scanned only when its head's aggregate kind set has bit 32, the
            // same bit tested on each node below.
            if ((((Node) requireLayoutNode.nodes.head).aggregateChildKindSet & 32) != 0) {
                for (; child != null; child = child.child) {
                    if ((child.kindSet & 32) != 0) {
                        Node currentDelegate = child;
                        MutableVector mutableVector = null;
                        while (currentDelegate != null) {
                            if (currentDelegate instanceof ModifierLocalReader) {
                                ModifierLocalReader modifierLocalReader = (ModifierLocalReader) currentDelegate;
                                // The first provider that has the key wins, so a nearer ancestor
                                // overrides farther ones.
                                if (modifierLocalReader.provider().has(key)) {
                                    return modifierLocalReader.provider().get(key);
                                }
                            } else if ((currentDelegate.kindSet & 32) != 0 && (currentDelegate instanceof LayoutModifierNodeBase)) {
                                // Delegating nodes are expanded. A single matching delegate is
                                // followed directly, while several are kept on a stack and popped
                                // in turn.
                                int i = 0;
                                for (Node node2 = ((LayoutModifierNodeBase) currentDelegate).delegate; node2 != null; node2 = node2.next) {
                                    if ((node2.kindSet & 32) != 0) {
                                        i++;
                                        if (i == 1) {
                                            currentDelegate = node2;
                                        } else {
                                            if (mutableVector == null) {
                                                mutableVector = new MutableVector(new Node[16]);
                                            }
                                            if (currentDelegate != null) {
                                                mutableVector.add(currentDelegate);
                                                currentDelegate = null;
                                            }
                                            mutableVector.add(node2);
                                        }
                                    }
                                }
                                if (i == 1) {
                                    continue;
                                }
                            }
                            currentDelegate = DelegatableNodeKt.popLast(mutableVector);
                        }
                    }
                }
            }
            // After each layout node the search moves to its parent, starting from the tail of
            // that parent's chain.
            requireLayoutNode = requireLayoutNode.getParent();
            if (requireLayoutNode != null) {
                NodeChain nodes = requireLayoutNode.nodes;
                if (nodes != null) {
                    child = (TailNode) nodes.tail;
                    continue;
                }
            }
            child = null;
        }
        // If no provider is found, the key's default factory supplies the value, and it runs on
        // every such miss.
        return ((Function0) key.defaultFactory).invoke();
    }
}
