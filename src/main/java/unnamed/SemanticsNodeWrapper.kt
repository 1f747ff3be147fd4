/*
 * Wraps a layout node as a semantics node and derives its place in the semantics tree from the
 * layout tree. Children come from walking layout descendants down to the nearest ones where
 * nodes.has(8) holds, and the parent from walking ancestors. When merging is active, descendants
 * are flattened into this node, and their configurations are folded into a merged copy by each
 * key's merge policy. Synthetic role and content-description children are added on request and
 * have no children of their own.
 */
package unnamed

class SemanticsNodeWrapper(
    val owner: SemanticsOwner,
    val mergingEnabled: Boolean,
    val layoutNode: LayoutNode,
    val unmergedConfig: SemanticsConfiguration
) {
    var isSynthetic: Boolean = false
    /**
     * Set only by createSyntheticNode; when it is non-null, parent returns it directly.
     */
    var mergingParent: SemanticsNodeWrapper? = null
    val childDepth = layoutNode.childDepth
    val isMergingActive: Boolean
        get() = this.mergingEnabled && this.unmergedConfig.isMergingSemanticsOfDescendants
    /**
     * Builds a childless node with a fresh non-merging, non-clearing config filled by
     * configuration. For childDepth 5 the new LayoutNode gets 1000000005 when a role is given and
     * 2000000005 when it is not.
     */
    fun createSyntheticNode(
        role: Role?,
        configuration: (SemanticsConfiguration) -> Unit
    ): SemanticsNodeWrapper {
        val config = SemanticsConfiguration()
        config.isMergingSemanticsOfDescendants = false
        config.isClearingSemantics = false
        configuration.invoke(config)
        // synthetic nodes get ids far above the real ones, split by whether a role is set
        val wrapper: SemanticsNodeWrapper =
            SemanticsNodeWrapper(
                SyntheticOwner(configuration),
                mergingEnabled = false,
                LayoutNode(
                    this.childDepth + (if ((role !== null)
                    )
                        1000000000
                    else
                        2000000000),
                    true
                ),
                config
            )
        wrapper.isSynthetic = true
        wrapper.mergingParent = this
        return wrapper
    }
    /**
     * Walks depth first over the sorted children and skips detached or deactivated ones. A child
     * with nodes.has(8) is added and its subtree is not entered; any other child is searched
     * through.
     */
    fun collectMergedNodes(layoutNode: LayoutNode, list: ArrayList<SemanticsNodeWrapper>) {
        val children: NodeVector = layoutNode.sortedChildren()
        val size: Int = children.size
        if (size > 0) {
            val array = children.content
            for (i in 0 until size) {
                val child = array[i] as LayoutNode
                if (child.isAttached() && !child.isDeactivated) {
                    if (child.nodes.has(8)) {
                        list.add(createSemanticsNode(child, this.mergingEnabled))
                    } else {
                        collectMergedNodes(child, list)
                    }
                }
            }
        }
    }
    companion object {
        // bit 1 of the mask picks the default for the first flag, bit 2 the default for the second
        @JvmStatic
        fun getChildren(node: SemanticsNodeWrapper, placedOnly: Int): List<SemanticsNodeWrapper> {
            // For example, mask 4, used by isUnmergedLeafNode, sets neither bit and gives
            // getChildrenList(false, true). Bit 1 counts only when merging is disabled.
            return node.getChildrenList(
                (placedOnly and 1) != 0 && !node.mergingEnabled,
                (placedOnly and 2) == 0
            )
        }
    }
    val layoutOwner: LayoutOwner?
        get() {
            // A synthetic node takes the owner of its parent, which is the node that created it.
            if (this.isSynthetic) {
                return parent?.layoutOwner
            }
            val mergingNode = findMergingSemanticsNode(layoutNode)
            val node = mergingNode ?: owner
            return BorderStrokeRef.requireCoordinator(node, 8)
        }
    /**
     * A merging child is added whole and its subtree is not entered. A non-merging child is
     * searched through unless it clears semantics, which hides its subtree.
     */
    fun collectMergedChildren(list: ArrayList<SemanticsNodeWrapper>) {
        val children = getChildNodes(false)
        for (i in children.indices) {
            val childSemanticsNode = children[i]
            if (childSemanticsNode.isMergingActive) {
                list.add(childSemanticsNode)
            } else if (!childSemanticsNode.unmergedConfig.isClearingSemantics) {
                childSemanticsNode.collectMergedChildren(list)
            }
        }
    }
    /**
     * Both bounds return CursorRect.zero when there is no layout owner or its tail node is
     * detached.
     */
    val boundsInRoot: CursorRect
        get() {
            val coordinator = layoutOwner?.takeIf { it.tailNode().isAttached } ?: return CursorRect.zero
            return ChannelFactory.findRootCoordinates(coordinator).localBoundingBoxOf(coordinator, true)
        }
    val boundsInWindow: CursorRect
        get() {
            val coordinator = layoutOwner?.takeIf { it.tailNode().isAttached } ?: return CursorRect.zero
            return ChannelFactory.boundsInWindow(coordinator)
        }
    /**
     * A clearing node has no children unless noMergedChild is set. A merging node returns its
     * flattened merging descendants regardless of noLiveChild, and any other node returns its
     * direct semantics children.
     */
    fun getChildrenList(noMergedChild: Boolean, noLiveChild: Boolean): List<SemanticsNodeWrapper> {
        if (!noMergedChild && this.unmergedConfig.isClearingSemantics) {
            return emptyList()
        }
        if (this.isMergingActive) {
            val childrenList = ArrayList<SemanticsNodeWrapper>()
            collectMergedChildren(childrenList)
            return childrenList
        }
        return getChildNodes(noLiveChild)
    }
    /**
     * Without active merging, the live unmergedConfig is returned rather than a copy, so changes
     * to the result reach this node.
     */
    fun getMergedConfigCopy(): SemanticsConfiguration {
        if (!isMergingActive) {
            return unmergedConfig
        }
        val sc = SemanticsConfiguration()
        sc.isMergingSemanticsOfDescendants = unmergedConfig.isMergingSemanticsOfDescendants
        sc.isClearingSemantics = unmergedConfig.isClearingSemantics
        sc.props.putAll(unmergedConfig.props)
        mergeConfigInto(sc)
        return sc
    }
    /**
     * Walks the children in order and skips merging children along with their subtrees. Each
     * property is combined with what sc already holds through the key's mergePolicy, and a null
     * result leaves the earlier entry in place.
     */
    fun mergeConfigInto(sc: SemanticsConfiguration) {
        if (!unmergedConfig.isClearingSemantics) {
            val children = getChildNodes(false)
            for (i in children.indices) {
                val c = children[i]
                if (!c.isMergingActive) {
                    for ((key, value) in c.unmergedConfig.props) {
                        @Suppress("UNCHECKED_CAST")
                        val propertyKey = key as SemanticsPropertyKey<Any?>
                        val existing = sc.props[propertyKey]
                        val merged = propertyKey.mergePolicy.invoke(existing, value)
                        if (merged != null) {
                            sc.props[propertyKey] = merged
                        }
                    }
                    c.mergeConfigInto(sc)
                }
            }
        }
    }
    /**
     * With merging enabled, the nearest ancestor whose collapsed semantics merges descendants is
     * taken first, else the nearest with nodes.has(8). A new wrapper is created on each call.
     */
    val parent: SemanticsNodeWrapper?
        get() {
            mergingParent?.let { return it }
            val ancestors = generateSequence(layoutNode.parent()) { it.parent() }
            val parentNode = when {
                mergingEnabled -> {
                    ancestors.firstOrNull { it.collapsedSemantics()?.isMergingSemanticsOfDescendants == true }
                }
                else -> null
            } ?: ancestors.firstOrNull { it.nodes.has(8) }
            return parentNode?.let { createSemanticsNode(it, this.mergingEnabled) }
        }
    /**
     * True for a real node that has no children by getChildren(this, 4) and no ancestor that
     * merges descendants.
     */
    val isUnmergedLeafNode: Boolean
        get() = !isSynthetic && getChildren(this, 4).isEmpty() &&
            generateSequence(layoutNode.parent()) { it.parent() }
                .none { it.collapsedSemantics()?.isMergingSemanticsOfDescendants == true }
    fun getChildNodes(noLiveChild: Boolean): List<SemanticsNodeWrapper> {
        if (isSynthetic) {
            return emptyList()
        }
        val childrenList = ArrayList<SemanticsNodeWrapper>()
        collectMergedNodes(layoutNode, childrenList)
        // Synthetic children are added only for a merging node that already has real children. A
        // role goes at the end and the first content description at the front, so [a, b] becomes
        // [desc, a, b, role].
        if (noLiveChild) {
            val props = unmergedConfig.props
            val role = props[SemanticsPropertyKeys.role] as Role?
            if (role != null && unmergedConfig.isMergingSemanticsOfDescendants && !childrenList.isEmpty()) {
                childrenList.add(
                    createSyntheticNode(role) { sc ->
                        sc.props[SemanticsPropertyKeys.role] = role
                    }
                )
            }
            if (props.containsKey(SemanticsPropertyKeys.contentDescription) && !childrenList.isEmpty() && this.unmergedConfig.isMergingSemanticsOfDescendants) {
                val descriptions = props[SemanticsPropertyKeys.contentDescription] as List<*>?
                val description = descriptions?.firstOrNull() as String?
                if (description != null) {
                    childrenList.add(0, createSyntheticNode(null) { sc ->
                        sc.props[SemanticsPropertyKeys.contentDescription] = listOf(description)
                    })
                }
            }
        }
        return childrenList
    }
}
