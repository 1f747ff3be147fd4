/*
 * Holds a float that animateToZero brings back to zero frame by frame on the context's frame
 * clock, scaled by the motion duration scale. The step objects passed to awaitFrame do the
 * per-frame work, and afterFrame runs after each awaited frame. A finally block resets the frame
 * time, the velocity and the running flag, so a run that ends early leaves the object ready for
 * the next call.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

/**
 * Animation state for a float value that is animated back to zero.
 */
public class ZeroAnimatable(spec: FloatSpec) {

    @JvmField
    public var isAnimating: Boolean = false

    @JvmField
    public var value: Float = 0f

    @JvmField
    public val vectorizedSpec = spec.vectorize(VectorConverters.floatConverter)

    /**
     * Long.MIN_VALUE marks that no frame has been seen yet; it is restored after each run.
     */
    @JvmField
    public var lastFrameTime: Long = Long.MIN_VALUE

    @JvmField
    public var velocity: FloatVector = ZERO_VELOCITY

    /**
     * Starts an animation to zero.
     */
    public suspend fun animateToZero(
        beforeFrame: FrameDeltaCallback,
        afterFrame: FrameEndCallback,
    ) {
        // Only one animation may run at a time; calling again while one is running throws.
        if (isAnimating) {
            throw IllegalStateException("animateToZero called while previous animation is running")
        }
        // When the context has no duration scale, the scale defaults to 1.
        val durationScale = coroutineContext[RuntimeKeys.motionDurationScale] as DurationScale?
        val scale = if (durationScale != null) durationScale.scaleFactor() else 1.0f
        isAnimating = true
        try {
            // A zero scale runs a single frame, then snaps to zero.
            do {
                // A magnitude under 0.01 ends the loop; for example, a value of 0.005 stops it
                // before any further frame.
                if (abs(value) < 0.01f) {
                    break
                }
                Effects.frameClock(coroutineContext).awaitFrame(AnimationFrameStep(this, scale, beforeFrame))
                afterFrame.call()
            } while (scale != 0.0f)
            // If the value is not exactly zero after the loop, one final frame step runs before
            // the method returns.
            if (abs(value) != 0.0f) {
                Effects.frameClock(coroutineContext).awaitFrame(FinalFrameStep(3, this, beforeFrame))
                afterFrame.call()
            }
        } finally {
            lastFrameTime = Long.MIN_VALUE
            velocity = ZERO_VELOCITY
            isAnimating = false
        }
    }

    public companion object {
        @JvmField
        public val ZERO_VELOCITY: FloatVector = FloatVector(0.0f)
    }
}
