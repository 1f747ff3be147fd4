/*
 * Estimates a one-dimensional pointer velocity, in units per second, from recent position samples
 * and caps it at a given maximum. addSample writes into a 20-slot ring and leaves index on the
 * newest sample. computeVelocity walks backward from there, copies the usable samples into
 * positions and timeDeltas, and fits them with either a degree-2 least-squares fit or an
 * energy-based estimate.
 */
package unnamed;

import androidx.compose.ui.input.pointer.util.DataPointAtTime;
import androidx.compose.ui.input.pointer.util.VelocityTracker1D;
import androidx.compose.ui.input.pointer.util.VelocityTrackerKt;
import androidx.compose.ui.internal.InlineClassHelperKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ranges.RangesKt;

public final class VelocityTracker {
    /**
     * A ring holding the last 20 samples. Each slot stays null until its first write.
     */
    public final DataPointAtTime[] samples = new DataPointAtTime[20];
    /**
     * positions and timeDeltas are refilled on each computeVelocity call, with index 0 holding the
     * newest sample. Each delta is the sample's time minus the newest time, so it is zero or
     * negative.
     */
    public final float[] positions;
    public final float[] timeDeltas;
    public final float[] solverScratch;
    public int index;
    public final int capacity;

    public VelocityTracker() {
        int size;
        // capacity is the fewest samples needed for an estimate: 3 for the polyFitLeastSquares branch and 2 for
        // the other branch.
        switch (VelocityTracker1D.Strategy.Lsq2.ordinal()) {
            case 0:
                size = 3;
                break;
            case 1:
                size = 2;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.capacity = size;
        this.positions = new float[20];
        this.timeDeltas = new float[20];
        this.solverScratch = new float[3];
    }

    public final void addSample(final float x, final long timeMillis) {
        // index advances before the write, so it always names the newest slot. The first sample
        // lands in slot 1, and the slot after 19 is 0, which overwrites the oldest sample.
        int nextIndex = (this.index + 1) % 20;
        this.index = nextIndex;
        // Each slot allocates a DataPointAtTime only on its first write. Later writes overwrite the fields in
        // place.
        DataPointAtTime stored = this.samples[nextIndex];
        if (stored == null) {
            DataPointAtTime sample = new DataPointAtTime(timeMillis, x);
            sample.setTime(timeMillis);
            sample.setDataPoint(x);
            this.samples[nextIndex] = sample;
        } else {
            stored.setTime(timeMillis);
            stored.setDataPoint(x);
        }
    }

    public final float computeVelocity(final float maximumVelocity) {
        if (!(maximumVelocity > 0.0f)) {
            InlineClassHelperKt.throwIllegalStateException(("maximumVelocity should be a positive value. You specified=" + maximumVelocity));
            throw null;
        }
        float velocity = 0.0f;
        int sampleIndex = this.index;
        DataPointAtTime newest = this.samples[sampleIndex];
        if (newest != null) {
            int sampleCount = 0;
            long newestTimestamp = newest.getTime();
            DataPointAtTime previous = newest;
            do {
                DataPointAtTime current = this.samples[sampleIndex];
                if (current == null) break;
                float age = (float) (newestTimestamp - current.getTime());
                float gap = (float) Math.abs(current.getTime() - previous.getTime());
                // The walk stops at a sample more than 100 ms older than the newest, or more than
                // 40 ms from its newer neighbour. For example, samples every 16 ms keep at most 7,
                // with ages 0 to 96.
                if (age > 100.0f || gap > 40.0f) break;
                this.positions[sampleCount] = current.getDataPoint();
                this.timeDeltas[sampleCount] = -age;
                // Steps backward through the ring, so slot 0 is followed by slot 19.
                sampleIndex = sampleIndex == 0 ? 20 : sampleIndex;
                sampleIndex--;
                sampleCount++;
                // 20 samples fill the scratch arrays, so the walk ends there even if every slot
                // qualifies.
                if (sampleCount >= 20) break;
                previous = current;
            } while (true);
            if (sampleCount >= this.capacity) {
                switch (VelocityTracker1D.Strategy.Lsq2.ordinal()) {
                    case 0:
                        try {
                            VelocityTrackerKt.polyFitLeastSquares(this.timeDeltas, this.positions, sampleCount, 2, this.solverScratch);
                            // The estimate is read from solverScratch[1]. An
                            // IllegalArgumentException from polyFitLeastSquares gives no velocity.
                            velocity = this.solverScratch[1];
                        } catch (IllegalArgumentException e) {
                            velocity = 0.0f;
                        }
                        break;
                    case 1:
                        float totalWeight = 0.0f;
                        int position = sampleCount - 1;
                        float prevDeltaTime = this.timeDeltas[position];
                        int i = position;
                        while (i > 0) {
                            int previousIndex = i - 1;
                            float currentDeltaTime = this.timeDeltas[previousIndex];
                            float dt = prevDeltaTime - currentDeltaTime;
                            // Samples with equal timestamps are skipped, which avoids dividing by
                            // zero.
                            if (prevDeltaTime != currentDeltaTime) {
                                float avgSpeed = (this.positions[i] - this.positions[previousIndex]) / dt;
                                // Positions run newest first, so dt is negative and the signs
                                // cancel. An older sample at 0 taken 10 ms before a newer one at
                                // 10 gives avgSpeed 1 per ms.
                                totalWeight += Math.abs(avgSpeed) * (avgSpeed - Math.signum(totalWeight) * ((float) Math.sqrt(Math.abs(totalWeight) * 2)));
                                // The oldest segment's contribution is halved. With that one
                                // segment alone, totalWeight becomes 0.5 and the line below gives
                                // sqrt(2 × 0.5) = 1 per ms.
                                if (i == position) {
                                    totalWeight *= 0.5f;
                                }
                            }
                            i--;
                            prevDeltaTime = currentDeltaTime;
                        }
                        // Turns the accumulated weight back into a speed with sign(w) ×
                        // sqrt(2|w|).
                        velocity = Math.signum(totalWeight) * ((float) Math.sqrt(Math.abs(totalWeight) * 2));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Timestamps are in milliseconds, so scaling by 1000 gives units per second, and 1
                // per ms becomes 1000.
                velocity = velocity * 1000;
            } else {
                velocity = 0.0f;
            }
        }
        // Zero and NaN both return 0. Positive results go to coerceAtMost with maximumVelocity, and
        // negative results go to coerceAtLeast with -maximumVelocity.
        return velocity == 0.0f || Float.isNaN(velocity) ? 0.0f : velocity > 0.0f ? RangesKt.coerceAtMost(velocity, maximumVelocity) : RangesKt.coerceAtLeast(velocity, -maximumVelocity);
    }
}
