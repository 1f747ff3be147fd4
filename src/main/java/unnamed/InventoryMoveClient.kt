package unnamed

import android.graphics.Paint
import android.text.Editable
import android.text.Selection
import android.view.KeyEvent
import com.zallenex.wms.WmsApplication
import com.zallenex.wms.features.movement.data.dto.InventoryMoveOutItemDto
import com.zallenex.wms.features.movement.data.dto.InventoryMoveOutItemWrapperDto
import com.zallenex.wms.features.movement.data.dto.PalletBoxMoveRequestDto
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

class InventoryMoveClient
{
    @kotlin.jvm.JvmField
    var callback: Any?

	@kotlin.jvm.JvmField
	var service: Any?

	@kotlin.jvm.JvmField
	var client: Any?

    constructor(callback: Runnable) {
        this.callback = callback
        service = CopyOnWriteArrayList<Any>()
        client = HashMap<Any, Any>()
    }

    // All fields stay null; every other method casts a field and cannot be used on this instance.
    constructor() {
        client = null
        callback = null
        service = null
    }

    /* Library code merged into this class (emoji2, ConstraintLayout, nested scroll): not built, see README.
    // The owner's state is captured here so hasValidParent can compare it by identity later.
    constructor(owner: ScopeOwner, parent: InventoryMoveClient?) {
    
        this.callback = owner
        this.service = parent
        client = owner.state
    }

    // Status low two bits cache the glyph check: 0 means not yet checked, 1 means no glyph, 2
    // means glyph present. Paint is consulted only while they are 0.
    fun checkEmojiGlyph(sequence: CharSequence, start: Int, end: Int, entry: EmojiEntry): Boolean {
        // If the status hasn't been determined yet, check using the cached Paint.
        if ((entry.status and 3) == 0) {
            val metrics = entry.metadata()
            val offset = metrics.offsetOf(8)
            if (offset != 0) {
                val position = offset + metrics.position
                (metrics.buffer as ByteBuffer).getShort(position)
            }
            val emojiPaint: Paint = (client as GlyphChecker).paint
            var stringBuilder = GlyphChecker.builderCache.get() as StringBuilder?
            if (stringBuilder == null) {
                stringBuilder = StringBuilder()
                GlyphChecker.builderCache.set(stringBuilder)
            }
            // The builder is shared through builderCache and reused between calls, so it must be
            // cleared before the range [start, end) is copied in.
            stringBuilder.setLength(0)
            var position = start
            while (position < end) {
                stringBuilder.append(sequence[position])
                position++
            }
            val emojiSequence: String? = stringBuilder.toString()
            val hasGlyph = emojiPaint.hasGlyph(emojiSequence!!)
            // Keeps bit 4 of the old status and replaces only the low two bits, so a later call
            // reuses this answer.
            entry.status = (entry.status and 4) or if (hasGlyph) 2 else 1
        }
        return (entry.status and 3) == 2
    }

    */
    suspend fun isIdAllowed(): Boolean {
        // Returns false when no primary token is stored.
        val id = fetchPrimaryToken() as Long? ?: return false
        return KnownIds.items.any { (it as Site).id == id }
    }

    /* Library code merged into this class (emoji2, ConstraintLayout, nested scroll): not built, see README.
    // Only while the owner's state is still the one captured at construction, a parent must exist
    // and itself be valid. A client with no parent then returns false.
    fun hasValidParent(): Boolean {
        val it = callback as ScopeOwner
        if (it.state === client) {
            val it = service as InventoryMoveClient?
            if (it == null || !it.hasValidParent()) {
                return false
            }
        }
        return true
    }

    // Minimums are zeroed while the size is set, then restored with negatives clamped to 0, before
    // layout runs.
    fun setViewBounds(container: LayoutContainer, left: Int, top: Int) {
        val right = container.minWidth
        val bottom = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(left)
        container.setHeight(top)
        container.minWidth = if (right < 0) 0 else right
        container.minHeight = if (bottom < 0) 0 else bottom
        (client as LayoutContainer).layout()
    }

    fun measureView(
        measurer: WidgetMeasurer,
        child: LayoutWidget,
        v: Boolean
    ): Boolean {
        val dimensionBehaviors = child.dimensionBehaviors
        val widthBehavior = dimensionBehaviors[0]
        val heightBehavior = dimensionBehaviors[1]
        // One shared WidgetMeasure is filled per call, so calls must not overlap.
        val f = service as WidgetMeasure
        f.horizontalBehavior = widthBehavior
        f.verticalBehavior = heightBehavior
        f.horizontalDimension = child.getWidth()
        f.verticalDimension = child.getHeight()
        f.needsSolverPass = false
        f.useCurrentDimensions = v
        val widthMatches = widthBehavior == 3
        val heightMatches = heightBehavior == 3
        val widthUsesRatio = widthMatches && child.dimensionRatio > 0.0f
        val heightUsesRatio = heightMatches && child.dimensionRatio > 0.0f
        val matchDefaults = child.matchConstraintDefaults
        // A match-constraint side sized by a positive ratio with default 4 is measured with
        // behavior 1 instead.
        if (widthUsesRatio && matchDefaults[0] == 4) {
            f.horizontalBehavior = 1
        }
        if (heightUsesRatio && matchDefaults[1] == 4) {
            f.verticalBehavior = 1
        }
        measurer.measure(child, f)
        child.setWidth(f.measuredWidth)
        child.setHeight(f.measuredHeight)
        child.hasBaseline = f.measuredHasBaseline
        child.baselineDistance = f.measuredBaseline
        // Overrides the measurer's flag: a baseline counts only when its distance is positive.
        child.hasBaseline = child.baselineDistance > 0
        // Cleared so the next measurement does not inherit this call's setting.
        f.useCurrentDimensions = false
        return f.needsSolverPass
    }

    companion object {
        /**
         * Deletes the whole span under the cursor when the cursor touches it
         * from the side given by [onKeyLongPress] or sits inside it.
         */
        @JvmStatic
        fun deleteSpanAtCursor(mEditableText: Editable, event: KeyEvent, onKeyLongPress: Boolean): Boolean {
            // Ignore key events with modifier keys
            if (!KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(mEditableText)
            val selectionEnd = Selection.getSelectionEnd(mEditableText)
            // Only a collapsed cursor is handled; -1 means no selection.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                val clickableSpans = mEditableText.getSpans<EmojiReplacementSpan>(selectionStart, selectionEnd, EmojiReplacementSpan::class.java)
                if (clickableSpans == null || clickableSpans.isEmpty()) return false
                for (span in clickableSpans) {
                    val spanStart = mEditableText.getSpanStart(span)
                    val spanEnd = mEditableText.getSpanEnd(span)
                    // True matches a cursor at the span start, false one at the span end. A cursor
                    // strictly inside matches either way. Only the first matching span is deleted.
                    if ((onKeyLongPress && spanStart == selectionStart)
                        || (!onKeyLongPress && spanEnd == selectionStart)
                        || selectionStart in (spanStart + 1) until spanEnd
                    ) {
                        mEditableText.delete(spanStart, spanEnd)
                        return true
                    }
                }
            }
            return false
        }
    }

    suspend fun fetchLongPair(value: Long, id: Long): FlingVelocity {
        val existing = callback as ScrollDispatchNode?
        val parent = if (existing != null && existing.isAttached) {
            SharedUtils.findParentNode(existing) as ScrollDispatchNode?
        } else null
        return FlingVelocity(
            if (parent != null) {
                parent.dispatchPostFling(
                    value, id
                ).packedValue
            } else 0L
        )
    }

    suspend fun fetchLong(id: Long): FlingVelocity {
        val node = callback as ScrollDispatchNode?
        val parent = if (node != null && node.isAttached) {
            SharedUtils.findParentNode(node) as ScrollDispatchNode?
        } else null
        return FlingVelocity(
            if (parent != null) {
                parent.dispatchPreFling(id).packedValue
            } else 0L
        )
    }

    */
    suspend fun lookupBoxInventory(location: String, marketplace: String): Any = try {
        val api = service as WmsInventoryApi
        val response = api.getBoxesByLocation(location, marketplace) as retrofit2.Response<*>
        // A successful response with no body becomes an empty list. Errors and exceptions become a
        // failure result instead of propagating.
        if (response.isSuccessful) BoxLookupSuccess(response.body() as List<*>? ?: emptyList<Any?>())
        else BoxLookupFailure(ErrorMessages.fromBody(response.errorBody()?.string(), "Box inventory lookup failed (${response.code()})"))
    } catch (err: Exception) {
        BoxLookupFailure(ErrorMessages.fromException(err, "Something went wrong"))
    }

    suspend fun moveSelectedItems(palletCodes: Set<String?>, oldLocationCode: String, newLocationCode: String, user: String): Any =
        try {
            val api = client as LocationInventoryApi
            val response = api.movePalletInventory(palletCodes, oldLocationCode, newLocationCode, user) as retrofit2.Response<*>
            // HTTP success alone is not enough; the body must be exactly true, otherwise the
            // server's error text or the status code is reported.
            if (response.isSuccessful && response.body() == true)
                MoveSuccess
            else
                MoveFailure(ErrorMessages.fromBody(response.errorBody()?.string(), "Move failed (${response.code()})"))
        } catch (err: Exception) {
            MoveFailure(ErrorMessages.fromException(err, "Something went wrong"))
        }

    suspend fun moveBoxesToPallet(boxes: PalletBoxMoveRequestDto): Any = try {
        val api = client as LocationInventoryApi
        val response = api.movePalletBoxes(boxes) as retrofit2.Response<*>
        // Unlike the other moves, only the HTTP status is checked here.
        if (response.isSuccessful) MoveSuccess
        else MoveFailure(ErrorMessages.fromBody(response.errorBody()?.string(), "Move failed (${response.code()})"))
    } catch (err: Exception) {
        MoveFailure(ErrorMessages.fromException(err, "Something went wrong"))
    }

    suspend fun moveOutItems(items: ArrayList<InventoryMoveOutItemDto>, oldLocationCode: String?, newLocationCode: String, user: String): Any = try {
        val api = client as LocationInventoryApi
        val response = api.moveBoxInventory(InventoryMoveOutItemWrapperDto(items), oldLocationCode, newLocationCode, user) as retrofit2.Response<*>
        if (response.isSuccessful && response.body() == true) MoveSuccess else MoveFailure(ErrorMessages.fromBody(response.errorBody()?.string(), "Move failed (${response.code()})"))
    } catch (err: Exception) {
        MoveFailure(ErrorMessages.fromException(err, "Something went wrong"))
    }

    suspend fun lookupPallet(locationCode: String): Any = try {
        val api = callback as PalletApi
        val response = api.lookupPallet(locationCode)
        if (response.isSuccessful) PalletLookupSuccess(response.body() as List<*>? ?: emptyList<Any?>())
        else PalletLookupFailure(ErrorMessages.fromBody(response.errorBody()?.string(), "Pallet lookup failed (${response.code()})"))
    } catch (err: Exception) {
        PalletLookupFailure(ErrorMessages.fromException(err, "Something went wrong"))
    }

    /* Library code merged into this class (emoji2, ConstraintLayout, nested scroll): not built, see README.
    fun segmentEmojiSequence(
        sequence: CharSequence,
        from: Int,
        length: Int,
        maxLength: Int,
        isHistorical: Boolean,
        consumer: EmojiConsumer
    ): Any? {
        val it = EmojiMatcher((service as EmojiRepository).root as EmojiTrieNode)
        // from must be a valid index into sequence, even when length is smaller.
        var codePoint = Character.codePointAt(sequence, from)
        var idx = from
        var ok = true
        var tries = 0
        outer@ while (true) {
            // Start of the sequence currently being matched
            val start = idx
            while (idx < length && tries < maxLength && ok) {
                val a = (it.currentNode as EmojiTrieNode).children
                val aa = if (a == null) null else a[codePoint] as EmojiTrieNode?
                // 1 = no match, restart after the first code point; 2 = keep matching; 3 = emit the matched sequence
                val mapResult = when (it.state) {
                    2 -> when {
                        aa != null -> {
                            it.currentNode = aa
                            it.depth++
                            2
                        }
                        // This code point cancels the current match and restarts. 65039 keeps
                        // state 2 and advances idx without moving down the trie.
                        codePoint == 65038 -> {
                            it.reset()
                            1
                        }
                        codePoint != 65039 -> {
                            val n = (it.currentNode as EmojiTrieNode).entry
                            if (n != null) {
                                // A one-code-point match is emitted only when
                                // isEmojiPresentation() holds. Longer matches are always emitted.
                                if (it.depth == 1) {
                                    if (it.isEmojiPresentation()) {
                                        it.flushNode = it.currentNode as EmojiTrieNode
                                        it.reset()
                                        3
                                    } else {
                                        it.reset()
                                        1
                                    }
                                } else {
                                    it.flushNode = it.currentNode as EmojiTrieNode
                                    it.reset()
                                    3
                                }
                            } else {
                                it.reset()
                                1
                            }
                        }
                        else -> 2
                    }
                    else -> if (aa == null) {
                        it.reset()
                        1
                    } else {
                        it.state = 2
                        it.currentNode = aa
                        it.depth = 1
                        2
                    }
                }
                it.lastCodePoint = codePoint
                if (mapResult != 1) {
                    if (mapResult != 2) {
                        if (mapResult != 3) {
                            continue
                        }
                        // When not historical and the Paint already has a glyph for the match, the
                        // consumer is skipped. Scanning resumes at idx, the first code point after
                        // the match.
                        if (!isHistorical && checkEmojiGlyph(sequence, start, idx, (it.flushNode as EmojiTrieNode).entry!!)) {
                            continue@outer
                        }
                        // Each emitted sequence counts toward maxLength. A false from the consumer
                        // ends the scan.
                        ok = consumer.handle(sequence, start, idx, (it.flushNode as EmojiTrieNode).entry)
                        ++tries
                        continue@outer
                    }
                    idx += Character.charCount(codePoint)
                    if (idx < length) {
                        codePoint = Character.codePointAt(sequence, idx)
                    }
                    continue
                }
                // On no match, scanning restarts one code point after start, not at idx. That way
                // a sequence beginning inside a failed prefix is still found.
                idx = start + Character.charCount(Character.codePointAt(sequence, start))
                if (idx < length) {
                    codePoint = Character.codePointAt(sequence, idx)
                }
                continue@outer
            }
            // The text or limit ran out mid-match, so a pending match is flushed under the same
            // rules as mapResult 3.
            if (it.state == 2 && (it.currentNode as EmojiTrieNode).entry != null && (it.depth > 1 || it.isEmojiPresentation()) && tries < maxLength && ok &&
                (isHistorical || !checkEmojiGlyph(sequence, start, idx, (it.currentNode as EmojiTrieNode).entry!!))
            ) {
                consumer.handle(sequence, start, idx, (it.currentNode as EmojiTrieNode).entry)
            }
            // The outer loop repeats only through continue@outer, so it returns the first time the
            // inner loop exits.
            return consumer.result()
        }
    }

    */
    suspend fun fetchPrimaryToken(): Any? {
        val aValue = AppStores.storeOf(callback as WmsApplication)
        val preferences = aValue.data.first()
        return preferences.get(PreferenceKeys.primaryKey)
    }

    suspend fun fetchSecondaryToken(): Any? {
        val clientValue = AppStores.storeOf(callback as WmsApplication)
        val preferences = clientValue.data.first()
        return preferences.get(PreferenceKeys.secondaryKey)
    }

    suspend fun storeIdAndNotify(idValue: Long, primaryToken: String, secondaryToken: String) {
        AppStores.storeOf(callback as WmsApplication).edit(SaveSessionAction(
            idValue,
            primaryToken,
            secondaryToken,
            null
        ))
        // Replaces the cached id list with just this id, after the store edit has been requested.
        SessionCache.ids = listOf(idValue)
    }
}
