/*
 * Runs one of many small actions from a single compute() call, chosen by the integer id. Each
 * branch casts the stored container to the type that branch needs. Ids 0 through 28 each have
 * their own branch. Any other id treats the container as a locator for a Preferences DataStore
 * file. Callers must pair each id with a container of the matching type, or the cast throws
 * ClassCastException. The secondary constructor fixes id 10 around another ActionRunnable, so that
 * runnable's list result falls back to an empty list when SSL peer verification fails.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import java.io.File
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * id picks the branch that compute runs, and container is the one argument that branch casts and
 * uses.
 */
class SwitchingProvider(
    val id: Int,
    val container: Any?
) : LambdaBase(0), ActionRunnable {

    /**
     * The source must also be a LambdaBase or this cast fails. Branch 10 later casts it back to
     * ActionRunnable to call compute.
     */
    constructor(source: ActionRunnable) : this(10, source as LambdaBase)

    /**
     * Returns Unit for pure side effects, a Boolean for the focus and popup checks, or the object
     * a branch builds.
     */
    override fun compute(): Any? {
        val obj = container
        when (id) {
            // Runs the node's action and always returns true, discarding the action's own result.
            0 -> {
                (obj as ActionNode).action.compute()
                return true
            }

            1 -> {
                // Cancels the component's scope with a null cause.
                CommonUtils.cancel((obj as ScopedComponent).scope, null)
                return Unit
            }

            2 -> {
                // Flips the stored Boolean. The cast fails if the state holds null or a value of
                // another type.
                val toggle = obj as ToggleComponent
                val toggled = !(toggle.toggled.value as Boolean)
                toggle.toggled.value = toggled
                return Unit
            }

            // Drops the holder's pending reference.
            3 -> {
                (obj as PendingHolder).pending = null
                return Unit
            }

            4 -> {
                (obj as ResettableState).state.value = ResetValue.INSTANCE
                return Unit
            }

            5 -> {
                // Returns whatever the computation evaluates to, unchanged.
                return (obj as Computation).evaluate()
            }

            6 -> {
                // Creates an AnimatedState for the target, starting from 0.
                return AnimatedState(obj as StateTarget, 0.0f)
            }

            7 -> {
                // Looks for the first focus target among the node's delegates, then among its children
                val start = obj as FocusEntryNode
                // node walks the start node's delegates. delegates is a stack, created lazily, of
                // entries still to visit when a node has several matching delegates. target
                // receives the result.
                var node: UiNode? = start.node
                var delegates: ItemVector? = null
                var target: FocusTarget? = null
                // Each pass either checks node or, once node is null, runs the child search below
                // and then leaves the loop.
                search@ while (true) {
                    // node is null when the delegate walk has run out of entries without finding a
                    // target, so the search moves on to children.
                    if (node == null) {
                        val self = start.node
                        // The child search needs an attached node and throws otherwise.
                        if (!self.isAttached) {
                            throw IllegalStateException("visitChildren called on an unattached node")
                        }
                        // Stack of subtrees to visit, starting with room for 16. It is seeded with
                        // the first child, or through addChildren when there is no child.
                        val branches = ItemVector(arrayOfNulls<UiNode>(16))
                        val firstChild = self.child
                        if (firstChild == null) {
                            SharedUtils.addChildren(branches, self)
                        } else {
                            branches.add(firstChild)
                        }
                        // Pops from the end, so the most recently queued branch is visited first.
                        while (branches.isNotEmpty()) {
                            val popped = branches.removeAt(branches.size - 1) as UiNode
                            // When bit 0x400 is clear in aggregateChildKindSet, the node's own
                            // chain is skipped and only its children are queued.
                            if ((popped.aggregateChildKindSet and 0x400) == 0) {
                                SharedUtils.addChildren(branches, popped)
                                continue
                            }
                            var branch: UiNode? = popped
                            // Follows the child chain of the popped node to the first entry whose
                            // kindSet has bit 0x400. Only that entry is searched before the loop
                            // breaks.
                            while (branch != null) {
                                if ((branch.kindSet and 0x400) != 0) {
                                    var nested: ItemVector? = null
                                    var current: UiNode? = branch
                                    while (current != null) {
                                        // The first FocusTarget met anywhere ends the whole
                                        // search.
                                        if (current is FocusTarget) {
                                            target = current
                                            break@search
                                        }
                                        if ((current.kindSet and 0x400) != 0 && current is DelegateHolderNode) {
                                            var delegate = current.delegate
                                            var count = 0
                                            while (delegate != null) {
                                                // The first matching delegate is followed directly.
                                                // From the second match on, the followed entry and
                                                // each further match go onto the stack instead, to
                                                // be visited later in last-in order.
                                                if ((delegate.kindSet and 0x400) != 0) {
                                                    count++
                                                    if (count == 1) {
                                                        current = delegate
                                                    } else {
                                                        if (nested == null) {
                                                            nested = ItemVector(arrayOfNulls<UiNode>(16))
                                                        }
                                                        if (current != null) {
                                                            nested.add(current)
                                                            current = null
                                                        }
                                                        nested.add(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            // With exactly one match, current has already moved to
                                            // that delegate, so the walk goes on without touching
                                            // the stack.
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        // Takes the next stacked entry. The inner walk stops when
                                        // pop yields null.
                                        current = SharedUtils.pop(nested)
                                    }
                                    // After the first matching entry has been searched, the branch
                                    // walk stops even without a target, and the next popped branch
                                    // is tried.
                                    break
                                }
                                branch = branch.child
                            }
                        }
                        // Reached when the stack is empty and no target was found, so target stays
                        // null.
                        break@search
                    }
                    val current: UiNode = node
                    if (current !is FocusTarget) {
                        // A non-target node is expanded through its delegates that have bit 0x400
                        // in kindSet, in the same way as in the child search.
                        if ((current.kindSet and 0x400) != 0 && current is DelegateHolderNode) {
                            var delegate = current.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x400) != 0) {
                                    count++
                                    if (count == 1) {
                                        node = delegate
                                    } else {
                                        if (delegates == null) {
                                            delegates = ItemVector(arrayOfNulls<UiNode>(16))
                                        }
                                        if (node != null) {
                                            delegates.add(node)
                                            node = null
                                        }
                                        delegates.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        // Nodes without exactly one matching delegate, including nodes that are
                        // not DelegateHolderNode, take the next entry from the stack. A null
                        // result sends the next pass into the child search.
                        node = SharedUtils.pop(delegates)
                        continue
                    }
                    target = current
                    break
                }
                // With no target found, the branch returns false.
                val found = target ?: return false
                // A focusable target gets a focus request. Otherwise performCustom runs with the
                // arguments shown. Either result is returned.
                return if (found.focusProperties().canFocus) {
                    FocusActions.requestFocus(found)
                } else {
                    FocusSearch.performCustom(found, 7, FocusBehavior.DEFAULT)
                }
            }

            // Builds a SQLite open helper from the config. A named database with
            // useNoBackupDirectory gets an absolute path under the context's no-backup files
            // directory. Otherwise the name is passed as given, even when it is null.
            8 -> {
                val config = obj as HelperFactoryConfig
                val context = config.context
                val helper: SQLiteOpenHelper
                if (config.name != null && config.useNoBackupDirectory) {
                    val noBackupFilesDir = context.noBackupFilesDir
                    val absolutePath = File(noBackupFilesDir, config.name).absolutePath
                    helper = OpenHelper(
                        context, absolutePath, HolderRef(5), config.callback, config.allowDataLossOnRecovery
                    )
                } else {
                    helper = OpenHelper(
                        context, config.name, HolderRef(5), config.callback, config.allowDataLossOnRecovery
                    )
                }
                // Write-ahead logging is applied after construction, on both paths.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                return helper
            }

            9 -> {
                // Returns the container itself. The element type of the list is not checked.
                return obj as List<*>
            }

            10 -> {
                // Runs the wrapped provider. SSLPeerUnverifiedException yields the shared empty
                // list instead, while any other exception propagates.
                val list = try {
                    (obj as ActionRunnable).compute() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    EmptyItems.LIST
                }
                return list
            }

            11 -> {
                // Builds the result from the task scope's context.
                return CoreFunctions.fromContext((obj as TaskScope).context())
            }

            12 -> {
                // Branches 12 and 13 both fetch the input method service from the bound view's
                // context. The string is the value of Context.INPUT_METHOD_SERVICE.
                val service = ((obj as ServiceBinding).target as View).context.getSystemService("input_method")
                return service as InputMethodManager
            }

            13 -> {
                val service =
                    ((obj as EditorBinding).target as View).context.getSystemService("input_method")
                return service as InputMethodManager
            }

            14 -> {
                val delegate = (obj as LayoutElement).delegate
                // Flags the measure pass, and the lookahead pass when one exists, as needing
                // refresh.
                delegate.measurePass.needsRefresh = true
                val lookahead = delegate.lookaheadPass
                if (lookahead != null) {
                    lookahead.needsRefresh = true
                }
                return Unit
            }

            15 -> {
                // Re-places the children and notifies the parent about changed placement order
                val measurePass = obj as MeasurePass
                val layoutDelegate = measurePass.layoutDelegate
                // Place order counting restarts at 0 before the children are placed again.
                layoutDelegate.nextChildPlaceOrder = 0
                val children = layoutDelegate.layoutNode.children()
                val size = children.size
                val content = children.content
                for (index in 0 until size) {
                    // Each child keeps its old order and is reset to Int.MAX_VALUE and unplaced,
                    // so a child skipped by this placement stays at MAX_VALUE. A usage of 2
                    // becomes 3.
                    val child = (content[index] as LayoutElement).delegate.measurePass
                    child.previousPlaceOrder = child.placeOrder
                    child.placeOrder = Int.MAX_VALUE
                    child.isPlaced = false
                    if (child.usage == 2) {
                        child.usage = 3
                    }
                }
                val owner = measurePass.layoutDelegate
                val children2 = owner.layoutNode.children()
                val size2 = children2.size
                val content2 = children2.content
                // Clears each child's alignment-line usage flag before placement runs.
                for (index in 0 until size2) {
                    (content2[index] as LayoutElement).delegate.measurePass.alignmentLines.usedDuringLayout = false
                }
                // Places the children through the inner coordinator's measure result.
                measurePass.innerCoordinator().measureResult().placeChildren()
                val layoutNode = owner.layoutNode
                val children3 = layoutNode.children()
                val size3 = children3.size
                val content3 = children3.content
                for (index in 0 until size3) {
                    val child = content3[index] as LayoutElement
                    // A child whose order changed invalidates the parent's child order and layer.
                    // If that child is still at Int.MAX_VALUE, its subtree is marked not placed.
                    // Example: previous order 2 and current MAX_VALUE trigger both invalidations
                    // and the mark.
                    if (child.delegate.measurePass.previousPlaceOrder != child.currentPlaceOrder()) {
                        layoutNode.invalidateChildOrder()
                        layoutNode.invalidateParentLayer()
                        if (child.currentPlaceOrder() == Int.MAX_VALUE) {
                            child.delegate.measurePass.markSubtreeNotPlaced()
                        }
                    }
                }
                val children4 = layoutNode.children()
                val size4 = children4.size
                val content4 = children4.content
                for (index in 0 until size4) {
                    val alignmentLines = (content4[index] as LayoutElement).delegate.measurePass.alignmentLines
                    // Copies this pass's usage flag into previousUsed.
                    alignmentLines.previousUsed = alignmentLines.usedDuringLayout
                }
                return Unit
            }

            16 -> {
                val layoutDelegate = obj as LayoutDelegate
                // Asks the owner to measure this delegate with its pending constraints.
                layoutDelegate.requireOwner().forceMeasure(layoutDelegate.pendingConstraints)
                return Unit
            }

            17 -> {
                // Wraps the source in a session state with the default options.
                return SessionState(obj as SessionSource, DefaultOptions.INSTANCE)
            }

            18 -> {
                // Creates a basic input connection on the held view.
                return BaseInputConnection((obj as InputViewHolder).view, false)
            }

            19 -> {
                // Invalidates the attached nodes recorded since the last pass
                val manager = obj as InvalidationManager
                manager.isScheduled = false
                // A set, so a node reached from several recorded entries is notified only once,
                // after every entry has been processed.
                val changed = HashSet<TrackedNode>()
                val layoutNodes = manager.layoutNodes
                val size = layoutNodes.size
                val layoutStates = manager.layoutStates
                val content = layoutNodes.content
                // layoutNodes and layoutStates are parallel lists: the state at an index belongs
                // to the element at that index. Only an attached chain head is invalidated.
                for (index in 0 until size) {
                    val element = content[index] as LayoutElement
                    val state = layoutStates.content[index] as ChangeState
                    val head = element.nodeChain.head as UiNode
                    if (head.isAttached) {
                        InvalidationManager.invalidateNode(head, state, changed)
                    }
                }
                // Both lists are cleared together, including entries skipped because they were
                // detached.
                layoutNodes.clear()
                layoutStates.clear()
                val modifierNodes = manager.modifierNodes
                val count = modifierNodes.size
                val modifierStates = manager.modifierStates
                val content2 = modifierNodes.content
                // Modifier nodes follow the same parallel-list rule with their own states.
                for (index in 0 until count) {
                    val node: UiNode = content2[index] as TrackedNode
                    val state = modifierStates.content[index] as ChangeState
                    if (node.isAttached) {
                        InvalidationManager.invalidateNode(node, state, changed)
                    }
                }
                modifierNodes.clear()
                modifierStates.clear()
                // onInvalidated runs last, once per collected node.
                for (node in changed) {
                    node.onInvalidated()
                }
                return Unit
            }

            20 -> {
                return NavigationGraph()
            }

            21 -> {
                return DestinationRoute(obj as String)
            }

            22 -> {
                return CommonUtils.forContext(obj as Context)
            }

            23 -> {
                // Returns the holder's scope cast to TaskScope.
                return (obj as ScopeHolder).scope as TaskScope
            }

            24 -> {
                // Returns the source's current snapshot.
                return (obj as SnapshotSource).current()
            }

            25 -> {
                // Invalidates the layer of the wrapping coordinator. A null wrappedBy leaves
                // everything unchanged.
                val wrappedBy = (obj as CoordinatorNode).wrappedBy
                if (wrappedBy != null) {
                    wrappedBy.invalidateLayer()
                }
                return Unit
            }

            26 -> {
                // The same shared scope object is used on every call. The block runs first, so the
                // outline is built from the shape, size, layout direction and density that the
                // block left behind.
                val scope = CoordinatorNode.SHARED_SCOPE
                (obj as GraphicsBlock).invoke(scope)
                scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
                return Unit
            }

            27 -> {
                // Groups the recorded entries by key; repeated keys collect their entries in a list
                val recorder = obj as GroupRecorder
                // Capacity is the number of entries.
                val map = IndexedMap(recorder.entries.size)
                val entries = recorder.entries
                val count = entries.size
                for (index in 0 until count) {
                    val entry = entries[index] as GroupEntry
                    var value: Any? = entry
                    // An entry with an objectKey uses the pair as its key. Otherwise its plain key
                    // is used.
                    val key: Any = if (entry.objectKey != null) {
                        CompositeKey(entry.key, entry.objectKey)
                    } else {
                        entry.key
                    }
                    // A negative slot means the key is absent and encodes the insert position as
                    // its bitwise inverse. Example: position 3 comes back as -4, and (-4).inv() is
                    // 3.
                    val slot = map.findInsertIndex(key)
                    val absent = slot < 0
                    val existing = if (absent) null else map.values[slot]
                    // The first entry for a key is stored alone, the second turns it into a list
                    // of both, and later ones are appended. Example: a, b, c under one key store
                    // a, then [a, b], then [a, b, c].
                    if (existing != null) {
                        value = if (existing is MutableList<*>) {
                            @Suppress("UNCHECKED_CAST")
                            val list = existing as MutableList<Any?>
                            list.add(value)
                            list
                        } else {
                            ListBuilders.mutableOf(existing, value)
                        }
                    }
                    if (absent) {
                        val insertAt = slot.inv()
                        map.keys[insertAt] = key
                        map.values[insertAt] = value
                    } else {
                        map.values[slot] = value
                    }
                }
                return GroupedLookup(map)
            }

            28 -> {
                val layout = obj as PopupLayout
                val coordinates = PopupLayout.parentCoordinatesOf(layout)
                // True only when the parent coordinates exist and are attached and the popup
                // content size is known.
                return (if (coordinates != null && coordinates.isAttached()) coordinates else null) != null &&
                    layout.popupContentSize != null
            }

            else -> {
                // Any id not matched above lands here. The located file must end in the
                // preferences_pb extension or an IllegalStateException is thrown. Example:
                // settings.preferences_pb passes and settings.pb throws. The absolute file is then
                // handed on.
                val file = (obj as FileLocator).compute() as File
                val fileName = file.name
                if (StringUtils.substringAfterLast(fileName, '.', "") != "preferences_pb") {
                    throw IllegalStateException(
                        "File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb"
                    )
                }
                val absoluteFile = file.absoluteFile
                return PreferenceFiles.fromFile(absoluteFile)
            }
        }
    }
}
