package unnamed

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.zallenex.wms.R
import com.zallenex.wms.WmsApplication
import com.zallenex.wms.core.database.AppDatabase
import com.zallenex.wms.features.movement.data.dto.PalletMoveTargetType
import com.zallenex.wms.features.pallet.data.dto.PalletDetailsDto
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Advances the scope by one frame, copies the result into state, and only then runs block with the
 * scope, so block already sees state updated for this frame.
 */
fun stepAnimationFrame(
    scope: L6,
    frameTimeNanos: Long,
    durationScale: Float,
    animation: I6,
    state: N6,
    block: Lz
) {
    // A zero duration scale jumps straight to animation.c(); otherwise elapsed time since scope.c
    // is stretched by the scale, e.g. frame 3_000_000, start 1_000_000, scale 0.5 gives play time
    // 4_000_000.
    val playTimeNanos = if (durationScale == 0.0f) animation.c() else ((frameTimeNanos - scope.c) / durationScale).toLong()
    // Recording the frame time in scope.g is what copyAnimationState later copies into state.g,
    // and what animateValue compares on cancellation.
    scope.g = frameTimeNanos
    scope.e.value = animation.b(playTimeNanos)
    scope.f = animation.g(playTimeNanos)
    // Once animation.f reports the play time as finished, the finish time is stamped and scope.i
    // turns false, which ends the while loop in animateValue.
    if (animation.f(playTimeNanos)) {
        scope.h = scope.g
        scope.i.value = false
    }
    copyAnimationState(scope, state)
    block.invoke(scope)
}

/**
 * Maps the protocol names used by Java's SSL APIs onto wg0 constants; note that "TLSv1"
 * corresponds to TLS 1.0.
 */
fun tlsVersionFromJavaName(javaName: String): wg0 {
    // Matching is exact and case-sensitive; any other name, including "TLSv1.0", throws
    // IllegalArgumentException.
    return when (javaName) {
        "TLSv1.3" -> wg0.TLS_1_3
        "TLSv1.2" -> wg0.TLS_1_2
        "TLSv1.1" -> wg0.TLS_1_1
        "TLSv1" -> wg0.TLS_1_0
        "SSLv3" -> wg0.SSL_3_0
        else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
    }
}

/**
 * The S(1656748450) call and the closing q(false) bracket the Configuration read, so the two must
 * stay paired.
 */
fun isCompactScreen(composer: Sj): Boolean {
    val composerImpl = composer as Xj
    composerImpl.S(1656748450)
    val configuration = composerImpl.k(AndroidCompositionLocals_androidKt.a) as Configuration
    // Widths are in dp; 320 gives true, 360 and above gives false.
    val compact = configuration.screenWidthDp < 360
    composerImpl.q(false)
    return compact
}

fun minFloat(value: Float, maximumValue: Float): Float {
    // Only an upper cap: minFloat(7f, 5f) is 5f, and a NaN value passes through unchanged because
    // the comparison is false.
    return if (value > maximumValue) maximumValue else value
}

fun determinant2x2(
    m00: Float,
    m01: Float,
    m10: Float,
    m11: Float
): Float {
    // Standard 2x2 determinant ad - bc; for m00=2, m01=1, m10=3, m11=4 it returns 2*4 - 1*3 = 5.
    return m00 * m11 - m01 * m10
}

// Area of the triangle given as x1, y1, x2, y2, x3, y3.
fun triangleArea(points: FloatArray): Float {
    // The array must hold at least six floats; shorter arrays throw ArrayIndexOutOfBoundsException
    // here.
    val x1: Float = points[0]
    val y1: Float = points[1]
    val x2: Float = points[2]
    val y2: Float = points[3]
    val x3: Float = points[4]
    val y3: Float = points[5]
    // Shoelace formula halved: for (0,0), (4,0), (0,3) only x2*y3 = 12 is non-zero, so the area is
    // 6.
    val area: Float = (x2 * y3 + (y1 * x3 + x1 * y2) - y2 * x3 - y1 * x2 - x1 * y3) * 0.5f
    // The signed area is negative for clockwise vertex order, so the sign is dropped.
    return if (area < 0f) -area else area
}

fun withStep(progression: DE, step: Int): BE {
    // Zero and negative steps are rejected; direction comes only from the source progression.
    if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")
    // Keeps progression.d and progression.e and takes the sign of progression.f, so f = -1 with
    // step 3 yields step -3.
    return BE(progression.d, progression.e, if (progression.f > 0) step else -step)
}

/**
 * Mirrors the scope into state field by field; stepAnimationFrame calls it every frame before
 * handing the scope to the block.
 */
fun copyAnimationState(scope: L6, state: N6) {
    state.e.value = scope.e.value
    val target = state.f
    val source = scope.f
    // The loop length comes from the target, so the source must provide at least target.b()
    // components.
    val size = target.b()
    for (index in 0 until size) {
        target.e(index, source.a(index))
    }
    // state.g receives the scope's last frame time, which animateTo uses as the start time for a
    // sequential animation.
    state.h = scope.h
    state.g = scope.g
    state.i = scope.i.value as Boolean
}

/**
 * Computes a rectangle for the cursor position in root coordinates and reports it to session.b;
 * nothing is reported while unfocused.
 */
fun updateCursorRect(
    value: nf0,
    textDelegate: ze0,
    layoutResult: Hf0,
    coordinates: aH,
    session: Cf0,
    hasFocus: Boolean,
    offsetMapping: xR
) {
    if (!hasFocus) {
        return
    }
    // The selection value value.b goes through Of0.d and is then translated by offsetMapping.j
    // into an offset in the laid-out text.
    val offset: Int = offsetMapping.j(Of0.d(value.b))
    // Offsets inside the laid-out text query layoutResult.b directly; an offset at the end of
    // non-empty text queries the previous character instead, since there is no glyph at the end
    // index.
    val cursorRect: q10 = if (offset < layoutResult.a.a.d.length) {
        layoutResult.b(offset)
    } else if (offset != 0) {
        layoutResult.b(offset - 1)
    } else {
        // Only for offset 0 with empty laid-out text: a 1-unit-wide rectangle is built whose
        // height comes from the delegate's own measurement.
        val fontResolver = textDelegate.g
        val density = textDelegate.h
        val size: Long = Ie0.b(textDelegate.b, fontResolver, density)
        // The low 32 bits of the packed size become the height; a packed value of
        // 0x0000001000000014 yields 20f.
        q10(0f, 0f, 1f, (size and 0xFFFFFFFFL).toInt().toFloat())
    }
    // The rectangle's top-left (a, b) is mapped through coordinates.O, and the rectangle is then
    // rebuilt at that point with its original size.
    val rootOffset: Long = coordinates.O(yn0.i(cursorRect.a, cursorRect.b))
    val rootRect: q10 = DS.a(yn0.i(vR.d(rootOffset), vR.e(rootOffset)), lS.b(cursorRect.c(), cursorRect.b()))
    // Reports only while session.a.b still refers to this same session, so a session that has been
    // replaced does not push stale rectangles.
    if (session.a.b.get() == session) {
        session.b.g(rootRect)
    }
}

fun disposeView(node: w70) {
    Sh0.k0(node).B()
}

/**
 * Throws only when the range is inverted; equal bounds are allowed, and coerceInDouble(5.0, 0.0,
 * 3.0) returns 3.0.
 */
fun coerceInDouble(value: Double, minimumValue: Double, maximumValue: Double): Double {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    }
    // NaN fails both comparisons and is returned unchanged.
    return if (value < minimumValue) minimumValue else if (value > maximumValue) maximumValue else value
}

/**
 * Lazily attaches one bZ holder to the view under a fixed tag id, so every later call for that
 * view returns the same holder.
 */
fun getPoolingContainerListenerHolder(view: View): bZ {
    var holder: bZ? = view.getTag(R.id.pooling_container_listener_holder_tag) as bZ?
    return if (holder != null) holder else {
        // Created and stored only on the first call; from then on the tag lookup succeeds.
        holder = bZ()
        view.setTag(R.id.pooling_container_listener_holder_tag, holder)
        holder
    }
}

fun getScaleFactor(context: io): Float {
    // A context without the ou.q element falls back to a scale of 1.0.
    val durationScale = context.e(ou.q) as VN?
    val scale: Float = if (durationScale != null) durationScale.q() else 1.0f
    // Written as !(scale >= 0) so NaN is rejected along with negative values.
    if (!(scale >= 0f)) throw IllegalStateException("negative scale factor")
    return scale
}

@JvmField
var themeHolder: tD? = null

// Converts the value, read as unsigned, to a double.
fun toUnitDouble(value: Long): Double {
    // Splits the bits so the shifted high part stays non-negative: -1L becomes (2^53 - 1) * 2048 +
    // 2047, which is 2^64 - 1 rounded to the nearest double.
    return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
}

// A start time of Long.MIN_VALUE starts the animation on the next frame.
suspend fun animateValue(
    state: N6,
    animation: I6,
    startTimeNanos: Long,
    block: Lz
): Any {
    // Play time 0 supplies both the starting value and the starting velocity, whichever branch
    // creates the scope.
    val initialValue = animation.b(0L)
    val initialVelocity = animation.g(0L)
    // scopeRef.d holds the current L6 scope; it is assigned directly in the explicit-start branch
    // and handed to the Xc0 callback in the other branch.
    val scopeRef = W10()
    try {
        // With no explicit start time, creating the first scope is left to a frame callback, so
        // the first frame's time becomes the start.
        if (startTimeNanos == Long.MIN_VALUE) {
            val durationScale = getScaleFactor(coroutineContext)
            val frameCallback = Xc0(scopeRef, initialValue, animation, initialVelocity, state, durationScale, block)
            // When animation.a() is true the callback is posted as is; otherwise it is wrapped in
            // SN(3, ...) before posting.
            if (animation.a()) {
                if (coroutineContext.e(ou.o) != null) {
                    throw ClassCastException()
                }
                a4.G(coroutineContext).p(frameCallback)
            } else {
                a4.G(coroutineContext).p(SN(3, frameCallback))
            }
        } else {
            // With an explicit start time, both time fields of the new scope take startTimeNanos,
            // and one frame is stepped at that time right away.
            val scope = L6(initialValue, animation.d(), initialVelocity, startTimeNanos, animation.e(), startTimeNanos, o70(2, state))
            stepAnimationFrame(scope, startTimeNanos, getScaleFactor(coroutineContext), animation, state, block)
            scopeRef.d = scope
        }
        // Each iteration posts one frame callback and repeats until the scope's running flag i is
        // cleared by stepAnimationFrame.
        while (true) {
            // The scope must exist by this point; the first-frame callback is expected to have set
            // scopeRef.d.
            val current = scopeRef.d!!
            if (!((current as L6).i.value as Boolean)) {
                break
            }
            // The scale is re-read every frame, so a change to the context's scale affects an
            // animation that is already running.
            val durationScale = getScaleFactor(coroutineContext)
            val frameCallback = Yc0(scopeRef, durationScale, animation, state, block)
            if (animation.a()) {
                if (coroutineContext.e(ou.o) != null) {
                    throw ClassCastException()
                }
                a4.G(coroutineContext).p(frameCallback)
            } else {
                a4.G(coroutineContext).p(SN(3, frameCallback))
            }
        }
    } catch (e: CancellationException) {
        // On cancellation the scope stops reporting as running before the exception propagates.
        val lastScope = scopeRef.d as L6?
        if (lastScope != null) {
            lastScope.i.value = false
        }
        // state.i is cleared only when state.g still equals this scope's last frame time, meaning
        // no other frame has been copied into the state since.
        val endScope = scopeRef.d as L6?
        if (endScope != null && endScope.g == state.g) {
            state.i = false
        }
        // Rethrowing keeps the cancellation visible to the caller's coroutine.
        throw e
    }
    return zi0.a
}

/**
 * Renders a clickable card whose content lambda captures title and icon; its skip logic tracks all
 * three arguments.
 */
fun Card(
    title: String?,
    icon: tD?,
    onClick: Kz?,
    composer: Sj,
    changed: Int
) {
    val composerImpl = composer as Xj
    composerImpl.U(-494176478)
    // Each argument occupies its own slot: title adds 4 or 2, icon 32 or 16, onClick 256 or 128,
    // with 4, 32 and 256 chosen when the composer reports that argument as changed.
    val dirty = (if (composerImpl.f(title)) 4 else 2) or changed or (if (composerImpl.f(icon)) 32 else 16) or
        (if (composerImpl.h(onClick)) 256 else 128)
    // 0x2db masks the three slots, and 146 = 2 + 16 + 128 is the value when none changed; only
    // then, and only if composerImpl.z() is true, is the body skipped.
    if ((dirty and 0x2db) == 146 && composerImpl.z()) {
        composerImpl.N()
    } else {
        val shape = m40.b(14f)
        val colors = ib.o(uh.b(0.08f, l0.c), composerImpl, 6)
        val elevation = ib.p(0f, composerImpl, 62)
        // (dirty shr 6) and 0xe moves onClick's slot into the callee's first slot: 256 becomes 4
        // and 128 becomes 2.
        qq.a(
            onClick, androidx.compose.foundation.layout.c.c(HN.a, 1.0f), false, shape, colors, elevation, null,
            ib.P(1438667159, BiCaptureContentLambda(title, icon, 4), composerImpl), composerImpl,
            ((dirty shr 6) and 0xe) or 0x6000030, 196
        )
    }
    // The lambda stored in the scope captures the original arguments and changed, so a rerun uses
    // the same inputs.
    val restartScope = composerImpl.s()
    if (restartScope != null) {
        restartScope.d = ThreeArgRestartLambda(title, icon, onClick, changed, 4)
    }
}

/**
 * Shows a dialog built from MovementComposableSingletons parts, with onConfirm captured inside its
 * content lambda and onDismiss passed through.
 */
fun DialogScreen(
    onConfirm: ViewModelStateAction?,
    onDismiss: Kz?,
    composer: Sj,
    changed: Int
) {
    val composerImpl = composer as Xj
    composerImpl.U(-1207077353)
    // Only onConfirm is compared, contributing 4 or 2; the remaining 16 in the target value 18
    // must come from changed, e.g. changed = 16 with no change to onConfirm gives 18.
    if ((((if (composerImpl.h(onConfirm)) 4 else 2) or changed) and 0x5b) == 18 && composerImpl.z()) {
        composerImpl.N()
    } else {
        // onDismiss is the first argument, and the confirm action reaches the dialog only through
        // SingleCaptureContentLambda(9, onConfirm).
        h3.a(
            onDismiss, MovementComposableSingletons.moveDialogConfirmButton, null,
            MovementComposableSingletons.moveDialogDismissButton, MovementComposableSingletons.moveDialogIcon,
            MovementComposableSingletons.moveDialogTitle,
            ib.P(1852524964, SingleCaptureContentLambda(9, onConfirm), composerImpl), null, 0L, 0L, 0L, 0L, 0.0f,
            null, composerImpl, 1797174, 0, 16260
        )
    }
    val restartScope = composerImpl.s()
    if (restartScope != null) {
        restartScope.d = TwoArgRestartLambda(changed, 5, onConfirm, onDismiss)
    }
}

/**
 * Same contract as coerceInDouble for floats: an inverted range throws, and NaN is returned
 * unchanged.
 */
fun coerceInFloat(value: Float, minimumValue: Float, maximumValue: Float): Float {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    }
    return if (value < minimumValue) minimumValue else if (value > maximumValue) maximumValue else value
}

fun maxLong(value: Long, minimumValue: Long): Long {
    // Only a lower bound: maxLong(3, 10) returns 10, maxLong(12, 10) returns 12.
    return if (value < minimumValue) minimumValue else value
}

/**
 * Int version of the clamp; for example coerceInInt(-4, 0, 9) returns 0.
 */
fun coerceInInt(value: Int, minimumValue: Int, maximumValue: Int): Int {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    }
    return if (value < minimumValue) minimumValue else if (value > maximumValue) maximumValue else value
}

fun maxFloat(value: Float, minimumValue: Float): Float {
    // Lower bound only; a NaN value is returned unchanged because the comparison is false.
    return if (value < minimumValue) minimumValue else value
}

// Forces the view to rebuild its display list through hidden View members; failures are recorded in Ek0.w.
fun invalidateDisplayList(view: View) {
    // Any Throwable during lookup or invocation, not only reflection errors, is caught and only
    // recorded in Ek0.w.
    try {
        // Ek0.v is set before the lookup, so the lookup runs at most once per process even if it
        // throws partway through.
        if (!Ek0.v) {
            Ek0.v = true
            // Below API 28 the method and field are looked up directly on View.
            if (Build.VERSION.SDK_INT < 28) {
                Ek0.t = View::class.java.getDeclaredMethod("updateDisplayListIfDirty")
                Ek0.u = View::class.java.getDeclaredField("mRecreateDisplayList")
            } else {
                // From API 28 the lookups call Class.getDeclaredMethod and getDeclaredField
                // themselves, obtained reflectively and invoked on View::class.java.
                val declaredMethodGetter = Class::class.java.getDeclaredMethod(
                    "getDeclaredMethod", String::class.java, Array<Class<*>>::class.java
                )
                Ek0.t = declaredMethodGetter.invoke(View::class.java, "updateDisplayListIfDirty", arrayOf<Class<*>>()) as Method?
                val declaredFieldGetter = Class::class.java.getDeclaredMethod("getDeclaredField", String::class.java)
                Ek0.u = declaredFieldGetter.invoke(View::class.java, "mRecreateDisplayList") as Field?
            }
            // Each member is made accessible once, at lookup time, so later calls can use it
            // directly.
            val lookedUpMethod = Ek0.t
            if (lookedUpMethod != null) {
                lookedUpMethod.isAccessible = true
            }
            val lookedUpField = Ek0.u
            if (lookedUpField != null) {
                lookedUpField.isAccessible = true
            }
        }
        // The recreate flag is set before the update method runs, so that call sees the view as
        // needing a new display list.
        val field = Ek0.u
        if (field != null) {
            field.setBoolean(view, true)
        }
        // If either lookup left its slot null, that step is skipped and the other still runs.
        val method = Ek0.t
        if (method != null) {
            method.invoke(view)
        }
    } catch (e: Throwable) {
        // Failure is recorded here and the exception is swallowed.
        Ek0.w = true
    }
}

fun until(start: Int, endExclusive: Int): DE {
    // Int.MIN_VALUE has no predecessor (endExclusive - 1 would wrap around to Int.MAX_VALUE), so
    // DE.g is returned instead.
    if (endExclusive <= Int.MIN_VALUE) {
        return DE.g
    }
    // The exclusive end becomes an inclusive last element: until(0, 3) gives DE(0, 2, 1); until(5,
    // 5) gives DE(5, 4, 1), whose start is past its end.
    return DE(start, endExclusive - 1, 1)
}

/**
 * Long version of the clamp with the same inverted-range exception.
 */
fun coerceInLong(value: Long, minimumValue: Long, maximumValue: Long): Long {
    if (minimumValue > maximumValue) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    }
    return if (value < minimumValue) minimumValue else if (value > maximumValue) maximumValue else value
}

fun coerceInRange(value: Float?, range: Zg): Comparable<*> {
    // Rejects the range when range.a() is true, before the value is examined.
    if (range.a()) {
        throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
    }
    // The !! means a null value throws a NullPointerException rather than being clamped.
    var result: Float = value!!
    val start = range.a
    // The start bound replaces the value only when Zg.b(result, start) holds and the reverse
    // Zg.b(start, result) does not; when both hold the value is kept.
    if (Zg.b(result, start) && !Zg.b(start, result)) {
        result = start
    } else {
        // The end bound is checked only if the start check did not fire, with the same one-way
        // test in the opposite order.
        val end = range.b
        if (Zg.b(end, result) && !Zg.b(result, end)) {
            result = end
        }
    }
    // The Float result is returned boxed as a Comparable.
    return result
}

suspend fun animate(
    initialValue: Float,
    targetValue: Float,
    animationSpec: Hh0?,
    block: Pz,
    defaults: Int
): Any {
    // Bit 8 of defaults replaces the given spec with qq.N(7, null).
    val spec = if ((defaults and 8) != 0) qq.N(7, null) else animationSpec
    val converter = wj0.a
    val initial: Float = initialValue
    val target: Float = targetValue
    // The animation always starts from zero velocity.
    val velocity = P6(0.0f)
    // The animation runs from initialValue to targetValue using converter wj0.a.
    val animation = je0(spec, converter, initial, target, velocity)
    // A fresh N6 is created for this call and start is Long.MIN_VALUE, so the run starts on the
    // next frame and the caller only sees values through block.
    animateValue(N6(converter, initial, velocity, 56), animation, Long.MIN_VALUE, SN(block))
    return zi0.a
}

suspend fun animateTo(
    state: N6,
    targetValue: Float?,
    animationSpec: kb0?,
    sequentialAnimation: Boolean,
    block: Lz?,
    defaults: Int
): Any {
    // Bit 2 of defaults swaps in qq.N(7, null) as the spec; bit 8 swaps in Rc0.f as the block.
    val spec = if ((defaults and 2) != 0) qq.N(7, null) else animationSpec
    // Without bit 8 in defaults, a null block throws on the !!.
    val frameBlock: Lz = if ((defaults and 8) != 0) Rc0.f else block!!
    // The new animation starts from the state's current value and carries over its current
    // velocity.
    val currentValue = state.e.value
    val velocity = state.f
    // A sequential animation starts at state.g, the last frame time copied into the state, instead
    // of waiting for the next frame.
    animateValue(
        state,
        je0(spec, state.d, currentValue, targetValue, velocity),
        if (sequentialAnimation) state.g else Long.MIN_VALUE,
        frameBlock
    )
    return zi0.a
}

/**
 * Renders a 28-unit icon button that calls onClick.
 */
fun BackButton(onClick: Kz, modifier: KN?, composer: Sj, changed: Int) {
    val composerImpl = composer as Xj
    composerImpl.U(-1392086414)
    var actualModifier: KN? = modifier
    // onClick's slot is computed only when the low three bits of changed are empty; the modifier
    // slot is fixed at 0x30.
    val dirty = (if ((changed and 0xe) == 0) (if (composerImpl.h(onClick)) 4 else 2) or changed else changed) or 0x30
    if ((dirty and 0x5b) == 18 && composerImpl.z()) {
        composerImpl.N()
    } else {
        // Whenever the body runs, actualModifier becomes HN.a, and that value is what the lambda
        // stored in the restart scope captures.
        actualModifier = HN.a
        // (dirty and 0xe) passes onClick's slot straight through to a4.i.
        a4.i(
            onClick, androidx.compose.foundation.layout.c.i(actualModifier, 28f), false, null, null,
            SharedComposableSingletons.backButtonIcon, composerImpl, (dirty and 0xe) or 0x30000, 28
        )
    }
    val restartScope = composerImpl.s()
    if (restartScope != null) {
        restartScope.d = BackButtonRestartLambda(onClick, actualModifier, changed)
    }
}

/**
 * Shows a confirm/dismiss dialog built from SharedComposableSingletons parts, and only while
 * visible is true.
 */
fun DiscardChangesDialog(visible: Boolean, onDismiss: Kz, onConfirm: Kz, composer: Sj, changed: Int) {
    val composerImpl = composer as Xj
    composerImpl.U(-455572773)
    // visible and onConfirm supply 4/2 and 256/128; onDismiss is not compared, so the 16 in 146
    // has to come from changed.
    if (((changed or (if (composerImpl.g(visible)) 4 else 2) or (if (composerImpl.h(onConfirm)) 256 else 128)) and 0x2db) == 146 &&
        composerImpl.z()
    ) {
        composerImpl.N()
    } else if (visible) {
        // Both buttons are ClickContentLambda instances, index 0 wrapping onConfirm and index 1
        // wrapping onDismiss; onDismiss is also the dialog's first argument.
        h3.a(
            onDismiss, ib.P(-712535826, ClickContentLambda(onConfirm, 0), composerImpl), null,
            ib.P(1446548268, ClickContentLambda(onDismiss, 1), composerImpl),
            SharedComposableSingletons.discardDialogIcon, SharedComposableSingletons.discardDialogTitle,
            SharedComposableSingletons.discardDialogText, null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl,
            1797174, 0, 16260
        )
    }
    val restartScope = composerImpl.s()
    if (restartScope != null) {
        restartScope.d = DiscardDialogRestartLambda(visible, onDismiss, onConfirm, changed)
    }
}

/**
 * Wraps back handling so that, when enabled, the back action shows a confirmation dialog and
 * confirming runs onDiscard.
 */
fun DiscardChangesHandler(enabled: Boolean, onDiscard: Kz, composer: Sj, changed: Int) {
    val composerImpl = composer as Xj
    composerImpl.U(473666825)
    // Slots are computed only for arguments whose bits are absent from changed; otherwise the
    // caller's bits are used as they are.
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(enabled)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.h(onDiscard)) 32 else 16)
    }
    if ((dirty and 0x5b) == 18 && composerImpl.z()) {
        composerImpl.N()
    } else {
        composerImpl.S(1910899947)
        // The remembered dialog flag starts as false and persists across calls in the same
        // position.
        var rememberedShowDialog = composerImpl.I()
        val empty = Rj.a
        if (rememberedShowDialog === empty) {
            rememberedShowDialog = ST.s(false, ou.C)
            composerImpl.c0(rememberedShowDialog)
        }
        val showDialog = rememberedShowDialog as XO
        // DialogVisibilityLambda index 0 acts on showDialog and is passed to TE.a as the action
        // while enabled is true.
        var rememberedOnBack = vG.i(composerImpl, false, 1910902399)
        if (rememberedOnBack === empty) {
            rememberedOnBack = DialogVisibilityLambda(showDialog, 0)
            composerImpl.c0(rememberedOnBack)
        }
        val onBack = rememberedOnBack as Kz
        composerImpl.q(false)
        TE.a(enabled, onBack, composerImpl, (dirty and 0xe) or 0x30)
        // The dialog flag is read after the back action is registered, and the read value decides
        // whether DiscardChangesDialog emits anything.
        val dialogVisible = showDialog.value as Boolean
        composerImpl.S(1910905504)
        var rememberedOnDismiss = composerImpl.I()
        if (rememberedOnDismiss === empty) {
            // DialogVisibilityLambda index 1 over the same flag serves as the dismiss action.
            rememberedOnDismiss = DialogVisibilityLambda(showDialog, 1)
            composerImpl.c0(rememberedOnDismiss)
        }
        val onDismiss = rememberedOnDismiss as Kz
        composerImpl.q(false)
        composerImpl.S(1910906957)
        // A value of 32 in onDiscard's slot marks the callback as changed, which forces the
        // remembered confirm action to be rebuilt.
        val onDiscardChanged = (dirty and 0x70) == 32
        var rememberedOnConfirm = composerImpl.I()
        if (onDiscardChanged || rememberedOnConfirm === empty) {
            // Rebuilding is what keeps the confirm action holding the current onDiscard rather
            // than the first one seen.
            rememberedOnConfirm = BiCaptureAction(11, onDiscard, showDialog)
            composerImpl.c0(rememberedOnConfirm)
        }
        val onConfirm = rememberedOnConfirm as Kz
        composerImpl.q(false)
        // The 48 tells the dialog that onDismiss's slot needs no comparison, since the remembered
        // lambda is stable.
        DiscardChangesDialog(dialogVisible, onDismiss, onConfirm, composerImpl, 48)
    }
    val restartScope = composerImpl.s()
    if (restartScope != null) {
        restartScope.d = DiscardHandlerRestartLambda(enabled, onDiscard, changed)
    }
}

/**
 * Shows a centered column with a 56-unit circular icon badge, a 10-unit gap and a line of text.
 */
fun EmptyStateMessage(icon: tD?, text: String, modifier: HN?, composer: Sj, changed: Int) {
    val composerImpl = composer as Xj
    composerImpl.U(2066849717)
    // icon and text supply 4/2 and 32/16; 0x180 fixes the modifier slot, since the modifier
    // argument is replaced below.
    val dirty = changed or (if (composerImpl.f(icon)) 4 else 2) or (if (composerImpl.f(text)) 32 else 16) or 0x180
    val actualModifier: HN?
    if ((dirty and 0x2db) == 146 && composerImpl.z()) {
        composerImpl.N()
        // When the body is skipped, the caller's modifier is the one captured for the rerun.
        actualModifier = modifier
    } else {
        // The body always lays out from HN.a, not from the modifier argument.
        actualModifier = HN.a
        // Fills the width, then adds 32 of vertical padding.
        val columnModifier = androidx.compose.foundation.layout.b.k(
            androidx.compose.foundation.layout.c.c(actualModifier, 1.0f), 0.0f, 32f, 1
        )
        val horizontalAlignment = Jd.s
        // Column policy from X8.c with the Jd.s horizontal alignment.
        val columnPolicy = Mh.a(X8.c, horizontalAlignment, composerImpl, 48)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnMaterialized = qq.H(composerImpl, columnModifier)
        val constructor = Nj.b
        composerImpl.W()
        // composerImpl.O chooses between l(constructor) and f0() before the node's setters are
        // applied; each node built this way later needs its own q(true).
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.f0()
        }
        val setMeasurePolicy = Nj.e
        LV.n(composerImpl, setMeasurePolicy, columnPolicy)
        val setLocals = Nj.d
        LV.n(composerImpl, setLocals, columnLocals)
        val setHash = Nj.f
        // The hash setter runs only when composerImpl.O is set or the stored value differs from
        // columnHash.
        if (composerImpl.O || composerImpl.I() != columnHash) {
            J6.p(columnHash, composerImpl, columnHash, setHash)
        }
        val setModifier = Nj.c
        LV.n(composerImpl, setModifier, columnMaterialized)
        // The badge is a 56-unit square clipped with m40.a and painted with the scheme's r colour.
        val circleModifier = qq.i(androidx.compose.foundation.layout.c.i(actualModifier, 56f), m40.a)
        val colorScheme = Bh.a
        val backgroundModifier = androidx.compose.foundation.a.b(circleModifier, (composerImpl.k(colorScheme) as Ah).r, Sh0.g)
        val boxPolicy = Vb.e(Jd.j, false)
        val boxHash = composerImpl.P
        val boxLocals = composerImpl.m()
        val boxMaterialized = qq.H(composerImpl, backgroundModifier)
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.f0()
        }
        LV.n(composerImpl, setMeasurePolicy, boxPolicy)
        LV.n(composerImpl, setLocals, boxLocals)
        if (composerImpl.O || composerImpl.I() != boxHash) {
            J6.p(boxHash, composerImpl, boxHash, setHash)
        }
        LV.n(composerImpl, setModifier, boxMaterialized)
        // The icon is 26 units, tinted with the scheme's s colour, and receives icon's slot
        // through (dirty and 0xe).
        lD.a(
            icon, null, androidx.compose.foundation.layout.c.i(actualModifier, 26f),
            (composerImpl.k(colorScheme) as Ah).s, composerImpl, (dirty and 0xe) or 0x1b0, 0
        )
        // Pairs with the badge box's W(), so the spacer and text that follow belong to the column.
        composerImpl.q(true)
        // Leaves a 10-unit gap between the badge and the text.
        Spacer(composerImpl, androidx.compose.foundation.layout.c.d(actualModifier, 10f))
        val textStyle = (composerImpl.k(hi0.a) as gi0).l
        // (dirty shr 3) and 0xe moves text's slot down to the first position: 32 becomes 4.
        Ef0.b(
            text, null, (composerImpl.k(colorScheme) as Ah).s, 0L, null, 0L, re0(3), 0L, 0, false, 0, 0,
            textStyle, composerImpl, (dirty shr 3) and 0xe, 0, 65018
        )
        // Pairs with the column's W().
        composerImpl.q(true)
    }
    val restartScope = composerImpl.s()
    if (restartScope != null) {
        restartScope.d = EmptyStateRestartLambda(icon, text, actualModifier, changed)
    }
}

/**
 * Renders a button of a given height whose background brush depends on enabled and whose content
 * reflects loading.
 */
fun GradientButton(
    text: String,
    onClick: Kz,
    modifier: KN?,
    enabled: Boolean,
    loading: Boolean,
    height: Float,
    composer: Sj,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as Xj
    composerImpl.U(-2094630357)
    // Slots: text 4/2, onClick 32/16, modifier 256/128, enabled 2048/1024, loading 16384/8192,
    // height 131072/65536.
    var dirty = (if (composerImpl.f(text)) 4 else 2) or changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.h(onClick)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
    }
    // Bits 8, 0x10 and 0x20 in defaults mark enabled, loading and height as defaulted; a defaulted
    // parameter's slot is filled with its 0x3 pattern instead of a comparison.
    val enabledDefault = defaults and 8
    val withEnabled = if (enabledDefault != 0) {
        dirty or 0xc00
    } else {
        dirty or (if (composerImpl.g(enabled)) 2048 else 1024)
    }
    val loadingDefault = defaults and 0x10
    val withLoading = if (loadingDefault != 0) {
        withEnabled or 0x6000
    } else {
        withEnabled or (if (composerImpl.g(loading)) 16384 else 8192)
    }
    val heightDefault = defaults and 0x20
    val withHeight = if (heightDefault != 0) {
        withLoading or 0x30000
    } else {
        withLoading or (if (composerImpl.c(height)) 131072 else 65536)
    }
    var isEnabled = enabled
    var isLoading = loading
    var buttonHeight = height
    // 0x5b6db covers all six slots, and 74898 = 2 + 16 + 128 + 1024 + 8192 + 65536 means none
    // changed.
    if ((withHeight and 0x5b6db) == 74898 && composerImpl.z()) {
        composerImpl.N()
    } else {
        // The defaults take effect only when the body runs: enabled true, loading false, height
        // 52.
        if (enabledDefault != 0) {
            isEnabled = true
        }
        if (loadingDefault != 0) {
            isLoading = false
        }
        if (heightDefault != 0) {
            buttonHeight = 52f
        }
        val brush: xJ
        // Enabled buttons get a two-stop brush from the scheme's a and j colours; S/q bracket each
        // branch separately.
        if (isEnabled) {
            composerImpl.S(841718158)
            val colorScheme = Bh.a
            val colors = arrayOf(
                uh((composerImpl.k(colorScheme) as Ah).a),
                uh((composerImpl.k(colorScheme) as Ah).j)
            )
            brush = l.j(nh.E(colors))
            composerImpl.q(false)
        } else {
            composerImpl.S(841845599)
            val colorScheme = Bh.a
            // When disabled, both stops are the same uh.b(0.12f, ...) value of the scheme's q
            // colour, so the fill is flat.
            val colors = arrayOf(
                uh(uh.b(0.12f, (composerImpl.k(colorScheme) as Ah).q)),
                uh(uh.b(0.12f, (composerImpl.k(colorScheme) as Ah).q))
            )
            brush = l.j(nh.E(colors))
            composerImpl.q(false)
        }
        val shape = m40.b(14f)
        val contentPadding = androidx.compose.foundation.layout.b.a()
        val transparent = uh.f
        // Transparent colours are passed to Nd.a, leaving appearance to the brush inside the
        // content.
        val buttonColors = Nd.a(transparent, 0L, transparent, composerImpl, 10)
        // The height is applied on top of the caller's modifier.
        val sizedModifier = androidx.compose.foundation.layout.c.d(modifier, buttonHeight)
        val content = ib.P(1600464955, GradientButtonContentLambda(brush, isLoading, isEnabled, text), composerImpl)
        // After shifting by 3, 0xe picks onClick's slot (32 becomes 4) and 0x380 picks enabled's
        // slot (2048 becomes 256) for zG.b.
        val shifted = withHeight shr 3
        zG.b(
            onClick, sizedModifier, isEnabled, shape, buttonColors, null, null, contentPadding, null, content,
            composerImpl, (0xe and shifted) or 0x30c30000 or (shifted and 0x380), 320
        )
    }
    val restartScope = composerImpl.s()
    if (restartScope != null) {
        restartScope.d = GradientButtonRestartLambda(text, onClick, modifier, isEnabled, isLoading, buttonHeight, changed, defaults)
    }
}

/**
 * Shows a text inside an animated visibility block that is visible while message is non-null.
 */
fun AnimatedMessageText(message: String?, modifier: HN?, composer: Sj, changed: Int) {
    val composerImpl = composer as Xj
    composerImpl.U(-875308144)
    var actualModifier: HN? = modifier
    // Only message is compared; 0x30 fixes the modifier slot, and the body uses HN.a.
    val dirty = (if (composerImpl.f(message)) 4 else 2) or changed or 0x30
    if ((dirty and 0x5b) == 18 && composerImpl.z()) {
        composerImpl.N()
    } else {
        actualModifier = HN.a
        composerImpl.S(-1390941963)
        // The remembered text state starts empty and is the only thing the content reads.
        var rememberedText = composerImpl.I()
        val empty = Rj.a
        if (rememberedText === empty) {
            rememberedText = ST.s("", ou.C)
            composerImpl.c0(rememberedText)
        }
        val displayedText = rememberedText as XO
        composerImpl.q(false)
        composerImpl.S(-1390940028)
        // A value of 4 in message's slot means message changed, which forces a new
        // MessageTextEffect capturing it.
        val messageChanged = (dirty and 0xe) == 4
        var rememberedEffect = composerImpl.I()
        if (messageChanged || rememberedEffect === empty) {
            rememberedEffect = MessageTextEffect(message, displayedText, null)
            composerImpl.c0(rememberedEffect)
        }
        val messageEffect = rememberedEffect as Pz
        composerImpl.q(false)
        // The effect is keyed on message, so it runs again each time message changes.
        a4.k(composerImpl, messageEffect, message)
        // Enter and exit transitions are built from tv helpers; the content renders displayedText,
        // not message.
        androidx.compose.animation.a.c(
            message != null, actualModifier, tv.c(null, 3).a(tv.b()), tv.d(null, 3).a(tv.f()), null,
            ib.P(279922104, StateContentLambda(displayedText, 4), composerImpl), composerImpl, 200112, 16
        )
    }
    val restartScope = composerImpl.s()
    if (restartScope != null) {
        restartScope.d = TwoArgRestartLambda(changed, 10, message, actualModifier)
    }
}

/**
 * Renders a full-width card whose content lambda receives data, action and the compact-screen
 * flag.
 */
fun SummaryCard(data: SummaryCardData?, action: SummaryCardAction?, composer: Sj, changed: Int) {
    val composerImpl = composer as Xj
    composerImpl.U(1471084833)
    // Skips only when data and action are both reported unchanged (2 + 16 = 18 under mask 0x5b)
    // and composerImpl.z() is true.
    if ((((if (composerImpl.f(data)) 4 else 2) or changed or (if (composerImpl.h(action)) 32 else 16)) and 0x5b) == 18 &&
        composerImpl.z()
    ) {
        composerImpl.N()
    } else {
        // The compact check runs each time the body runs, so a configuration change reaches the
        // content.
        val compact = isCompactScreen(composerImpl)
        val shape = m40.b(14f)
        val colors = ib.o((composerImpl.k(Bh.a) as Ah).p, composerImpl, 0)
        val elevation = ib.p(1f, composerImpl, 62)
        qq.b(
            androidx.compose.foundation.layout.c.c(HN.a, 1.0f), shape, colors, elevation,
            ib.P(611259667, SummaryCardContentLambda(data, action, compact), composerImpl), composerImpl, 196614
        )
    }
    val restartScope = composerImpl.s()
    if (restartScope != null) {
        restartScope.d = TwoArgRestartLambda(changed, 6, data, action)
    }
}

/**
 * Builds the movement screen: obtains the view model, mirrors UI state into text fields and focus
 * through keyed effects, and lays out a form list, a button row and an optional confirm dialog.
 */
fun PalletMovementScreen(onBack: NavigateBackAction, composer: Sj, changed: Int) {
    val composerImpl = composer as Xj
    composerImpl.U(-1529411455)
    // onBack is the only argument; (dirty and 0xb) == 2 means it is unchanged.
    val dirty = (if (composerImpl.h(onBack)) 4 else 2) or changed
    if ((dirty and 0xb) == 2 && composerImpl.z()) {
        composerImpl.N()
    } else {
        // The context must come from a WmsApplication, otherwise the cast throws.
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        val application = context.applicationContext as WmsApplication
        // The database, api, repository and factory are created each time the body runs; only the
        // view model obtained through them persists.
        val database = AppDatabase.getInstance(context)
        val api = DS.C()
        val sessionManager = application.getSessionManager()
        val dao = database.palletMovementDao()
        val repository = PalletMovementRepository(dao)
        val resourceProvider = ResourceProvider(context.applicationContext)
        val factory = ViewModelFactory(api, sessionManager, repository, resourceProvider, 4)
        composerImpl.T(1729797275)
        // Throws when no ViewModelStoreOwner is available.
        val owner = rK.a(composerImpl)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // Creation extras come from the owner when it is a jB; otherwise cp.b is used.
        val extras = if (owner is jB) owner.a() else cp.b
        val createdViewModel = LV.t(Z10.a(PalletMovementViewModel::class.java), owner, factory, extras, composerImpl)
        composerImpl.q(false)
        val viewModel = createdViewModel as PalletMovementViewModel
        val uiState = FM.t(viewModel.uiState, composerImpl)
        // Back handling asks for confirmation only while boxes are scanned; (dirty shl 3) and 0x70
        // moves onBack's slot into the second position (4 becomes 32).
        DiscardChangesHandler(
            (uiState.value as PalletMovementUiState).hasScannedBoxes(), onBack, composerImpl, (dirty shl 3) and 0x70
        )
        composerImpl.S(-1462793382)
        // Pallet, box and target texts are remembered separately from the UI state, and the
        // effects below copy values between them.
        var rememberedPalletText = composerImpl.I()
        val empty = Rj.a
        val policy = ou.C
        if (rememberedPalletText === empty) {
            rememberedPalletText = ST.s("", policy)
            composerImpl.c0(rememberedPalletText)
        }
        val palletText = rememberedPalletText as XO
        var rememberedBoxText = vG.i(composerImpl, false, -1462791654)
        if (rememberedBoxText === empty) {
            rememberedBoxText = ST.s("", policy)
            composerImpl.c0(rememberedBoxText)
        }
        val boxText = rememberedBoxText as XO
        var rememberedTargetText = vG.i(composerImpl, false, -1462789766)
        if (rememberedTargetText === empty) {
            rememberedTargetText = ST.s("", policy)
            composerImpl.c0(rememberedTargetText)
        }
        val targetText = rememberedTargetText as XO
        var rememberedShowDialog = vG.i(composerImpl, false, -1462787715)
        if (rememberedShowDialog === empty) {
            rememberedShowDialog = ST.s(false, policy)
            composerImpl.c0(rememberedShowDialog)
        }
        val showMoveDialog = rememberedShowDialog as XO
        val rememberedPalletFocus = vG.i(composerImpl, false, -1462785704)
        // Each focus requester is created once through J6.c and then reused from the remembered
        // slot.
        val palletFocus = (if (rememberedPalletFocus === empty) J6.c(composerImpl) else rememberedPalletFocus) as Rx
        val rememberedBoxFocus = vG.i(composerImpl, false, -1462784040)
        val boxFocus = (if (rememberedBoxFocus === empty) J6.c(composerImpl) else rememberedBoxFocus) as Rx
        val rememberedTargetFocus = vG.i(composerImpl, false, -1462782216)
        val targetFocus = (if (rememberedTargetFocus === empty) J6.c(composerImpl) else rememberedTargetFocus) as Rx
        composerImpl.q(false)
        val listState = HI.a(composerImpl)
        // A coroutine scope is created once and held in an ik wrapper; its d member is what the
        // reset action receives.
        var rememberedScope = composerImpl.I()
        if (rememberedScope === empty) {
            val newScope = a4.w(composerImpl)
            val scopeHolder = ik(newScope)
            composerImpl.c0(scopeHolder)
            rememberedScope = scopeHolder
        }
        val coroutineScope = (rememberedScope as ik).d
        val unit = zi0.a
        composerImpl.S(-1462777687)
        // The initial-focus effect is rebuilt when listState changes and is keyed on zi0.a, so the
        // key never changes.
        val listStateChanged = composerImpl.f(listState)
        var rememberedInitialFocus = composerImpl.I()
        if (listStateChanged || rememberedInitialFocus === empty) {
            rememberedInitialFocus = InitialFocusEffect(listState, palletFocus, null)
            composerImpl.c0(rememberedInitialFocus)
        }
        val initialFocusEffect = rememberedInitialFocus as Pz
        composerImpl.q(false)
        a4.k(composerImpl, initialFocusEffect, unit)
        val scannedBoxes = (uiState.value as PalletMovementUiState).scannedBoxes
        composerImpl.S(-1462774992)
        // Effects that touch uiState or listState are rebuilt when either of those changes, so
        // they never hold a stale reference.
        val scannedBoxesInvalid = composerImpl.f(uiState) or composerImpl.f(listState)
        var rememberedScannedBoxesEffect = composerImpl.I()
        if (scannedBoxesInvalid || rememberedScannedBoxesEffect === empty) {
            rememberedScannedBoxesEffect = ScannedBoxesEffect(listState, boxFocus, uiState, null)
            composerImpl.c0(rememberedScannedBoxesEffect)
        }
        val scannedBoxesEffect = rememberedScannedBoxesEffect as Pz
        composerImpl.q(false)
        // Keyed on scannedBoxes, so the effect runs again whenever the scanned box list changes.
        a4.k(composerImpl, scannedBoxesEffect, scannedBoxes)
        val palletInput = (uiState.value as PalletMovementUiState).palletInput
        composerImpl.S(-1462770022)
        val palletInputInvalid = composerImpl.f(uiState)
        var rememberedPalletInputEffect = composerImpl.I()
        if (palletInputInvalid || rememberedPalletInputEffect === empty) {
            rememberedPalletInputEffect = PalletInputEffect(uiState, palletText, null)
            composerImpl.c0(rememberedPalletInputEffect)
        }
        val palletInputEffect = rememberedPalletInputEffect as Pz
        composerImpl.q(false)
        a4.k(composerImpl, palletInputEffect, palletInput)
        val palletDetails: PalletDetailsDto? = (uiState.value as PalletMovementUiState).palletDetails
        composerImpl.S(-1462766625)
        val palletDetailsInvalid = composerImpl.f(uiState)
        var rememberedPalletDetailsEffect = composerImpl.I()
        if (palletDetailsInvalid || rememberedPalletDetailsEffect === empty) {
            rememberedPalletDetailsEffect = PalletDetailsEffect(uiState, boxText, null)
            composerImpl.c0(rememberedPalletDetailsEffect)
        }
        val palletDetailsEffect = rememberedPalletDetailsEffect as Pz
        composerImpl.q(false)
        a4.k(composerImpl, palletDetailsEffect, palletDetails)
        val targetType: PalletMoveTargetType? = (uiState.value as PalletMovementUiState).targetType
        composerImpl.S(-1462763082)
        val targetTypeInvalid = composerImpl.f(uiState) or composerImpl.f(listState)
        var rememberedTargetTypeEffect = composerImpl.I()
        if (targetTypeInvalid || rememberedTargetTypeEffect === empty) {
            val newEffect = TargetTypeEffect(listState, targetFocus, uiState, targetText, null)
            composerImpl.c0(newEffect)
            rememberedTargetTypeEffect = newEffect
        }
        val targetTypeEffect = rememberedTargetTypeEffect as Pz
        composerImpl.q(false)
        a4.k(composerImpl, targetTypeEffect, targetType)
        val palletEvent = (uiState.value as PalletMovementUiState).palletEvent
        // Unlike the others, this effect is constructed every time the body runs; only the
        // palletEvent key decides whether it restarts.
        a4.k(composerImpl, PalletEventEffect(listState, palletFocus, viewModel, uiState, palletText, null), palletEvent)
        val boxInput = (uiState.value as PalletMovementUiState).boxInput
        composerImpl.S(-1462747641)
        val boxInputInvalid = composerImpl.f(uiState) or composerImpl.f(listState)
        var rememberedBoxInputEffect = composerImpl.I()
        if (boxInputInvalid || rememberedBoxInputEffect === empty) {
            rememberedBoxInputEffect = BoxInputEffect(listState, boxFocus, uiState, boxText, null)
            composerImpl.c0(rememberedBoxInputEffect)
        }
        val boxInputEffect = rememberedBoxInputEffect as Pz
        composerImpl.q(false)
        a4.k(composerImpl, boxInputEffect, boxInput)
        val targetInput = (uiState.value as PalletMovementUiState).targetInput
        composerImpl.S(-1462733969)
        val targetInputInvalid = composerImpl.f(uiState) or composerImpl.f(listState)
        var rememberedTargetInputEffect = composerImpl.I()
        if (targetInputInvalid || rememberedTargetInputEffect === empty) {
            rememberedTargetInputEffect = TargetInputEffect(listState, targetFocus, uiState, targetText, null)
            composerImpl.c0(rememberedTargetInputEffect)
        }
        val targetInputEffect = rememberedTargetInputEffect as Pz
        composerImpl.q(false)
        a4.k(composerImpl, targetInputEffect, targetInput)
        val moveSucceeded = (uiState.value as PalletMovementUiState).moveSucceeded
        // Keyed on moveSucceeded; the effect captures all three text states and the pallet focus
        // requester along with the view model.
        a4.k(
            composerImpl,
            MoveResultEffect(context, viewModel, listState, palletFocus, uiState, palletText, boxText, targetText, null),
            moveSucceeded
        )
        val modifierCompanion = HN.a
        // The outer column fills the whole screen.
        val fillMaxSize: FillElement = androidx.compose.foundation.layout.c.c
        // A column with X8.c and Jd.r holding the list and the button row.
        val columnPolicy = Mh.a(X8.c, Jd.r, composerImpl, 0)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnMaterialized = qq.H(composerImpl, fillMaxSize)
        val constructor = Nj.b
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.f0()
        }
        val setMeasurePolicy = Nj.e
        LV.n(composerImpl, setMeasurePolicy, columnPolicy)
        val setLocals = Nj.d
        LV.n(composerImpl, setLocals, columnLocals)
        val setHash = Nj.f
        if (composerImpl.O || composerImpl.I() != columnHash) {
            J6.p(columnHash, composerImpl, columnHash, setHash)
        }
        val setModifier = Nj.c
        LV.n(composerImpl, setModifier, columnMaterialized)
        // The list gets 16 of horizontal padding only.
        val listModifier = Ph.a()
        val horizontalPadding = 16f
        // SE.d renders MovementFormListContent with listState, which the effects above also use.
        val paddedListModifier = androidx.compose.foundation.layout.b.k(listModifier, horizontalPadding, 0.0f, 2)
        SE.d(
            0, 252, null, null, composerImpl, null,
            MovementFormListContent(palletFocus, boxFocus, palletText, uiState, viewModel, boxText, targetFocus, targetText),
            listState, paddedListModifier, null, false
        )
        val rowBaseModifier = androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0f)
        val verticalPadding = 12f
        // The row fills the width with 16 horizontal and 12 vertical padding; the same 12f is also
        // passed to U8 for the row policy.
        val rowModifier = androidx.compose.foundation.layout.b.j(rowBaseModifier, horizontalPadding, verticalPadding)
        val rowPolicy = s40.a(U8(verticalPadding), Jd.o, composerImpl, 6)
        val rowHash = composerImpl.P
        val rowLocals = composerImpl.m()
        val rowMaterialized = qq.H(composerImpl, rowModifier)
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.f0()
        }
        LV.n(composerImpl, setMeasurePolicy, rowPolicy)
        LV.n(composerImpl, setLocals, rowLocals)
        if (composerImpl.O || composerImpl.I() != rowHash) {
            J6.p(rowHash, composerImpl, rowHash, setHash)
        }
        LV.n(composerImpl, setModifier, rowMaterialized)
        val rowScope = v40.a
        // Reset is disabled while the UI state reports loading.
        val resetEnabled = !(uiState.value as PalletMovementUiState).isLoading
        val resetShape = m40.b(14f)
        // Weight 1 shares the row with the second button at a fixed height of 52.
        val resetModifier = androidx.compose.foundation.layout.c.d(rowScope.a(1.0f, true), 52f)
        zG.f(
            ResetFormAction(viewModel, coroutineScope, palletText, boxText, targetText, listState, palletFocus, 1),
            resetModifier, resetEnabled, resetShape, null, null, null, null,
            MovementComposableSingletons.resetButtonContent, composerImpl, 805306368, 496
        )
        // With no target type chosen yet, the second button is "Next", which opens the move
        // dialog; otherwise it becomes "Move".
        if ((uiState.value as PalletMovementUiState).targetType == null) {
            composerImpl.S(-2006035241)
            val label = XS.x(composerImpl, R.string.pallet_box_movement_next)
            val state = uiState.value as PalletMovementUiState
            // Next requires pallet details, at least one scanned box, and no load in progress.
            val nextEnabled = state.palletDetails != null && state.hasScannedBoxes() &&
                !(uiState.value as PalletMovementUiState).isLoading
            val buttonModifier = rowScope.a(1.0f, true)
            composerImpl.S(1320766936)
            var rememberedOnNext = composerImpl.I()
            if (rememberedOnNext === empty) {
                // The remembered StateFlagAction over showMoveDialog is created once and reused.
                rememberedOnNext = StateFlagAction(showMoveDialog, 10)
                composerImpl.c0(rememberedOnNext)
            }
            val onNext = rememberedOnNext as Kz
            composerImpl.q(false)
            // changed 48 marks onClick as stable; defaults 48 (0x10 + 0x20) leave loading false
            // and height 52.
            GradientButton(label, onNext, buttonModifier, nextEnabled, false, 0.0f, composerImpl, 48, 48)
            composerImpl.q(false)
        } else {
            composerImpl.S(-2005691606)
            val label = XS.x(composerImpl, R.string.movement_move)
            // Move also requires jc0.T(targetText.value) to be false, on top of the pallet, box
            // and loading conditions.
            val moveEnabled = !jc0.T(targetText.value as String) &&
                (uiState.value as PalletMovementUiState).palletDetails != null &&
                (uiState.value as PalletMovementUiState).hasScannedBoxes() &&
                !(uiState.value as PalletMovementUiState).isLoading
            val moving = (uiState.value as PalletMovementUiState).isLoading
            val buttonModifier = rowScope.a(1.0f, true)
            // defaults 32 defaults only the height, so the loading flag passed in controls
            // GradientButton's loading content.
            GradientButton(label, MoveClickAction(viewModel, targetText, 0), buttonModifier, moveEnabled, moving, 0.0f, composerImpl, 0, 32)
            composerImpl.q(false)
        }
        // These two q(true) calls pair with the row's W() and then the column's W(), in that
        // order.
        composerImpl.q(true)
        composerImpl.q(true)
        // The confirm dialog is shown only while the remembered flag is true.
        if (showMoveDialog.value as Boolean) {
            // The confirm action is rebuilt each time, capturing the view model and the flag; the
            // dismiss action is remembered once.
            val onConfirm = ViewModelStateAction(7, viewModel, showMoveDialog)
            composerImpl.S(-1462387717)
            var rememberedOnDismiss = composerImpl.I()
            if (rememberedOnDismiss === empty) {
                rememberedOnDismiss = StateFlagAction(showMoveDialog, 11)
                composerImpl.c0(rememberedOnDismiss)
            }
            val onDismiss = rememberedOnDismiss as Kz
            composerImpl.q(false)
            // 48 marks the remembered onDismiss as stable for DialogScreen.
            DialogScreen(onConfirm, onDismiss, composerImpl, 48)
        }
    }
    val restartScope = composerImpl.s()
    if (restartScope != null) {
        restartScope.d = OneArgRestartLambda(changed, 8, onBack)
    }
}

/**
 * Renders decrement and increment buttons around an editable value field, in a row or, when
 * vertical, a column.
 */
fun QuantityStepper(
    value: Int,
    onDecrement: Kz,
    onIncrement: Kz,
    modifier: KN?,
    onValueChange: Lz?,
    vertical: Boolean,
    composer: Sj,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as Xj
    composerImpl.U(-12520206)
    // Slots: value 4/2, onDecrement 32/16, onIncrement 256/128, modifier 2048/1024, onValueChange
    // 16384/8192, vertical 131072/65536.
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.d(value)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.h(onDecrement)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.h(onIncrement)) 256 else 128)
    }
    // Bit 8 defaults the modifier to HN.a and bit 0x20 defaults vertical to false.
    val modifierDefault = defaults and 8
    var actualModifier: KN? = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 2048 else 1024)
    }
    if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.h(onValueChange)) 16384 else 8192)
    }
    val verticalDefault = defaults and 0x20
    var isVertical = vertical
    if (verticalDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.g(vertical)) 131072 else 65536)
    }
    // Same six-slot test as in GradientButton: 74898 means no argument changed.
    if ((0x5b6db and dirty) == 74898 && composerImpl.z()) {
        composerImpl.N()
    } else {
        actualModifier = if (modifierDefault != 0) HN.a else actualModifier
        if (verticalDefault != 0) {
            isVertical = false
        }
        composerImpl.S(-907117501)
        // Remembered editing flag that starts false; QuantityFieldContentLambda receives it
        // together with the text state.
        var rememberedEditing = composerImpl.I()
        val empty = Rj.a
        val policy = ou.C
        if (rememberedEditing === empty) {
            rememberedEditing = ST.s(false, policy)
            composerImpl.c0(rememberedEditing)
        }
        val editing = rememberedEditing as XO
        composerImpl.q(false)
        val isEditing = editing.value as Boolean
        composerImpl.S(-907115836)
        // The text is reset to value.toString() when value changed (slot equals 4) or when
        // composerImpl.g reports the editing flag as changed.
        val textInvalid = ((dirty and 0xe) == 4) or composerImpl.g(isEditing)
        var rememberedText = composerImpl.I()
        if (textInvalid || rememberedText === empty) {
            rememberedText = ST.s(value.toString(), policy)
            composerImpl.c0(rememberedText)
        }
        val text = rememberedText as XO
        val rememberedFocus = vG.i(composerImpl, false, -907112898)
        // A single focus requester is remembered and handed to the value field.
        val focusRequester = (if (rememberedFocus === empty) J6.c(composerImpl) else rememberedFocus) as Rx
        composerImpl.q(false)
        // The focus manager and keyboard controller are read from composition locals and passed
        // into the field content.
        val focusManager = composerImpl.k(hk.g) as Kx
        val keyboardController = composerImpl.k(hk.n) as Ma0
        val decrementButton = ib.P(-2138425889, ClickContentLambda(onDecrement, 2), composerImpl)
        val incrementButton = ib.P(790994875, ClickContentLambda(onIncrement, 3), composerImpl)
        // The three pieces are built once and placed in a different order by each layout branch.
        val valueField = ib.P(
            -2081585348,
            QuantityFieldContentLambda(onValueChange, focusRequester, keyboardController, text, value, editing, focusManager),
            composerImpl
        )
        val rectangleShape = Sh0.g
        // Vertical order is increment on top, field, decrement below; horizontal order is
        // decrement, field, increment.
        if (isVertical) {
            composerImpl.S(1948452578)
            val horizontalAlignment = Jd.s
            val columnModifier = androidx.compose.foundation.layout.b.k(
                androidx.compose.foundation.a.b(qq.i(actualModifier, m40.a()), (composerImpl.k(Bh.a) as Ah).r, rectangleShape),
                0.0f, 2f, 1
            )
            val columnPolicy = Mh.a(X8.c, horizontalAlignment, composerImpl, 48)
            val columnHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnMaterialized = qq.H(composerImpl, columnModifier)
            val constructor = Nj.b
            composerImpl.W()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.f0()
            }
            LV.n(composerImpl, Nj.e, columnPolicy)
            LV.n(composerImpl, Nj.d, columnLocals)
            val setHash = Nj.f
            if (composerImpl.O || composerImpl.I() != columnHash) {
                J6.p(columnHash, composerImpl, columnHash, setHash)
            }
            LV.n(composerImpl, Nj.c, columnMaterialized)
            // Each piece is invoked with 6 as its changed value.
            incrementButton.invoke(composerImpl, 6)
            valueField.invoke(composerImpl, 6)
            decrementButton.invoke(composerImpl, 6)
            composerImpl.q(true)
            composerImpl.q(false)
        } else {
            composerImpl.S(1948838311)
            val verticalAlignment = Jd.p
            // The background is drawn inside a clip from m40.a(), and 2 of padding is added along
            // the row's main axis.
            val rowModifier = androidx.compose.foundation.layout.b.k(
                androidx.compose.foundation.a.b(qq.i(actualModifier, m40.a()), (composerImpl.k(Bh.a) as Ah).r, rectangleShape),
                2f, 0.0f, 2
            )
            val rowPolicy = s40.a(X8.a, verticalAlignment, composerImpl, 48)
            val rowHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowMaterialized = qq.H(composerImpl, rowModifier)
            val constructor = Nj.b
            composerImpl.W()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.f0()
            }
            LV.n(composerImpl, Nj.e, rowPolicy)
            LV.n(composerImpl, Nj.d, rowLocals)
            val setHash = Nj.f
            if (composerImpl.O || composerImpl.I() != rowHash) {
                J6.p(rowHash, composerImpl, rowHash, setHash)
            }
            LV.n(composerImpl, Nj.c, rowMaterialized)
            // q(true) after the three pieces pairs with the row's W(); the next q(false) closes
            // the branch's S bracket.
            decrementButton.invoke(composerImpl, 6)
            valueField.invoke(composerImpl, 6)
            incrementButton.invoke(composerImpl, 6)
            composerImpl.q(true)
            composerImpl.q(false)
        }
    }
    val restartScope = composerImpl.s()
    if (restartScope != null) {
        restartScope.d = QuantityStepperRestartLambda(
            value, onDecrement, onIncrement, actualModifier, onValueChange, isVertical, changed, defaults
        )
    }
}

/**
 * Renders a row with a 44-unit rounded icon tile, a 12-unit gap, and a column holding the title
 * and subtitle.
 */
fun IconHeader(
    title: String,
    subtitle: String,
    icon: tD?,
    iconBackground: Long,
    modifier: HN?,
    composer: Sj,
    changed: Int
) {
    val composerImpl = composer as Xj
    composerImpl.U(-722513064)
    // title, subtitle and icon supply slots; 0x6000 fixes the modifier slot; iconBackground is not
    // compared, so its 1024 must come from changed.
    val dirty = changed or (if (composerImpl.f(title)) 4 else 2) or (if (composerImpl.f(subtitle)) 32 else 16) or
        (if (composerImpl.f(icon)) 256 else 128) or 0x6000
    // 0xb6db covers five slots, and 9362 = 2 + 16 + 128 + 1024 + 8192 means none changed.
    val actualModifier: HN?
    if ((0xb6db and dirty) == 9362 && composerImpl.z()) {
        composerImpl.N()
        // When the body is skipped, the caller's modifier is the one captured for the rerun.
        actualModifier = modifier
    } else {
        // The body lays out from HN.a, not from the modifier argument.
        actualModifier = HN.a
        val rowModifier = androidx.compose.foundation.layout.c.c(actualModifier, 1.0f)
        val verticalAlignment = Jd.p
        val rowPolicy = s40.a(X8.a, verticalAlignment, composerImpl, 48)
        val rowHash = composerImpl.P
        val rowLocals = composerImpl.m()
        val rowMaterialized = qq.H(composerImpl, rowModifier)
        val constructor = Nj.b
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.f0()
        }
        val setMeasurePolicy = Nj.e
        LV.n(composerImpl, setMeasurePolicy, rowPolicy)
        val setLocals = Nj.d
        LV.n(composerImpl, setLocals, rowLocals)
        val setHash = Nj.f
        if (composerImpl.O || composerImpl.I() != rowHash) {
            J6.p(rowHash, composerImpl, rowHash, setHash)
        }
        val setModifier = Nj.c
        LV.n(composerImpl, setModifier, rowMaterialized)
        // The tile is 44 units, clipped to a 14-radius m40.b shape, and filled with
        // iconBackground.
        val boxModifier = androidx.compose.foundation.a.b(
            qq.i(androidx.compose.foundation.layout.c.i(actualModifier, 44f), m40.b(14f)), iconBackground, Sh0.g
        )
        val boxPolicy = Vb.e(Jd.j, false)
        val boxHash = composerImpl.P
        val boxLocals = composerImpl.m()
        val boxMaterialized = qq.H(composerImpl, boxModifier)
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.f0()
        }
        LV.n(composerImpl, setMeasurePolicy, boxPolicy)
        LV.n(composerImpl, setLocals, boxLocals)
        if (composerImpl.O || composerImpl.I() != boxHash) {
            J6.p(boxHash, composerImpl, boxHash, setHash)
        }
        LV.n(composerImpl, setModifier, boxMaterialized)
        val iconTint = uh.c
        // (dirty shr 6) and 0xe moves icon's slot to the first position: 256 becomes 4.
        lD.a(
            icon, null, androidx.compose.foundation.layout.c.i(actualModifier, 22f), iconTint, composerImpl,
            ((dirty shr 6) and 0xe) or 0xdb0, 0
        )
        composerImpl.q(true)
        // A fixed 12-unit horizontal gap between the tile and the text column.
        Spacer(composerImpl, androidx.compose.foundation.layout.c.m(12f))
        val columnPolicy = Mh.a(X8.c, Jd.r, composerImpl, 0)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnMaterialized = qq.H(composerImpl, actualModifier)
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.f0()
        }
        LV.n(composerImpl, setMeasurePolicy, columnPolicy)
        LV.n(composerImpl, setLocals, columnLocals)
        if (composerImpl.O || composerImpl.I() != columnHash) {
            J6.p(columnHash, composerImpl, columnHash, setHash)
        }
        LV.n(composerImpl, setModifier, columnMaterialized)
        // The title uses size aT.u(18) and weight Iy.i; the subtitle uses style l from hi0.a.
        val titleSize = aT.u(18)
        val titleWeight = Iy.i
        val colorScheme = Bh.a
        Ef0.b(
            title, null, (composerImpl.k(colorScheme) as Ah).q, titleSize, titleWeight, 0L, null, 0L, 0, false, 0, 0,
            null, composerImpl, (dirty and 0xe) or 0x30c00, 0, 131026
        )
        val subtitleStyle = (composerImpl.k(hi0.a) as gi0).l
        Ef0.b(
            subtitle, null, (composerImpl.k(colorScheme) as Ah).s, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            subtitleStyle, composerImpl, (dirty shr 3) and 0xe, 0, 65530
        )
        composerImpl.q(true)
        // The two q(true) calls pair with the text column's and then the row's W().
        composerImpl.q(true)
    }
    val restartScope = composerImpl.s()
    if (restartScope != null) {
        restartScope.d = IconHeaderRestartLambda(title, subtitle, icon, iconBackground, actualModifier, changed)
    }
}

/**
 * Emits a single node using measure policy v4.h and the given modifier, with no content.
 */
fun Spacer(composer: Sj, modifier: KN?) {
    val measurePolicy = v4.h
    val composerImpl = composer as Xj
    val hash = composerImpl.P
    val materialized = qq.H(composer, modifier)
    val locals = composerImpl.m()
    val constructor = Nj.b
    composerImpl.W()
    if (composerImpl.O) {
        composerImpl.l(constructor)
    } else {
        composerImpl.f0()
    }
    // Unlike the other composables here, the modifier is set before the hash.
    LV.n(composer, Nj.e, measurePolicy)
    LV.n(composer, Nj.d, locals)
    LV.n(composer, Nj.c, materialized)
    val setHash = Nj.f
    // The hash setter runs only when composerImpl.O is set or the stored value differs.
    if (composerImpl.O || composerImpl.I() != hash) {
        J6.p(hash, composerImpl, hash, setHash)
    }
    // Pairs with the W() above, closing the node.
    composerImpl.q(true)
}
