/*
 * Acts as a nested composition context that passes recompose-scope, observer, coroutine-context
 * and change-application calls up to its owner's parent context, while keeping some data of its
 * own. It counts nested composing scopes on the owner, serves composition locals from a state
 * value, and tracks dependency sets and pending composers so a composer's tracked data can be
 * removed from every set. beginCompositionScope and endCompositionScope adjust the same counter,
 * so they need to come in pairs.
 */
package unnamed

import java.util.LinkedHashSet
import kotlin.coroutines.CoroutineContext

internal class CompositionContextImpl(
	composer: ComposerImpl,
	compoundKeyHash: Int,
	isTransparent: Boolean,
	isSkippable: Boolean,
	observerHolder: ObserverHolder
) : ComposerScopeBase() {
    private val owner: ComposerImpl = composer
    private val compoundHash: Int = compoundKeyHash
    private val canSkip: Boolean = isTransparent
    private val isSkippable: Boolean = isSkippable
    /**
     * Created on the first addDependentSet. While it is null, removal skips straight to the
     * pending composers.
     */
    private var dependentSets: HashSet<MutableSet<Any?>>? = null
    /**
     * Keeps insertion order and holds no duplicates, so adding the same composer twice leaves one
     * entry.
     */
    private val pendingComposers: LinkedHashSet<ComposerImpl> = LinkedHashSet()
    /**
     * Starts as the empty local map. Reference equality means only assigning a different map
     * object counts as a change.
     */
    private val cachedStateProvider = createMutableState(LocalValueMapImpl.EMPTY, ReferenceEqualityPolicy.INSTANCE)

    override fun applyChanges(composition: CompositionHandle, content: ContentLambda) {
        owner.parentContext.applyChanges(composition, content)
    }

    override fun endCompositionScope() {
        owner.childrenComposing--
    }

    override fun getCollectingCallByInformation(): Boolean {
        return owner.parentContext.getCollectingCallByInformation()
    }

    override fun getCollectingParameterInformation(): Boolean {
        return canSkip
    }

    override fun isSkippableScope(): Boolean {
        return isSkippable
    }

    override fun getCompositionLocalScope(): LocalValueMap {
        return cachedStateProvider.value
    }

    override fun getCompoundKeyHash(): Int {
        return compoundHash
    }

    override fun getCoroutineContext(): CoroutineContext {
        return owner.parentContext.getCoroutineContext()
    }

    override fun registerRecomposeScope(composition: CompositionHandle) {
        // The owner's own composition is registered before the one passed in.
        owner.parentContext.registerRecomposeScope(owner.composition)
        owner.parentContext.registerRecomposeScope(composition)
    }

    override fun addDependentSet(dependencies: MutableSet<Any?>) {
        var sets = dependentSets
        if (sets == null) {
            sets = HashSet()
            dependentSets = sets
        }
        sets.add(dependencies)
    }

    override fun addPendingComposer(composer: ComposerImpl) {
        pendingComposers.add(composer)
    }

    override fun registerCompositionObserver(composition: CompositionHandle) {
        owner.parentContext.registerCompositionObserver(composition)
    }

    override fun beginCompositionScope() {
        owner.childrenComposing++
    }

    override fun removeComposer(composer: ComposerSpec) {
        val sets = dependentSets
        if (sets != null) {
            for (set in sets) {
                set.remove((composer as ComposerImpl).trackedData)
            }
        }
        pendingComposers.remove(composer)
    }

    override fun unregisterObserver(composition: CompositionHandle) {
        owner.parentContext.unregisterObserver(composition)
    }

    /**
     * For each pending composer, removes its tracked data from every dependency set, then empties
     * the pending list. With no pending composers, nothing is touched.
     */
    fun clearPending() {
        if (!pendingComposers.isEmpty()) {
            val sets = dependentSets
            if (sets != null) {
                for (composer in pendingComposers) {
                    for (set in sets) {
                        set.remove(composer.trackedData)
                    }
                }
            }
            pendingComposers.clear()
        }
    }
}
