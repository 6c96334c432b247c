/*
 * Accumulates timestamped motion samples in six queues and turns them into a single RouteGuidance
 * report tied to a detected peak. Subclasses decide which queue each sample goes to, when a peak
 * exists and when to reset. The base class keeps the sampling config and a random source, which
 * shouldSample uses to thin out reporting. It also derives sample intervals from the sampling
 * rate, and computeSlope gives a rate of change against older queued samples. createHardBrakeEvent
 * must run only after getPeakTimestamp returns non-null, and it reads every queue as it stands at
 * that moment.
 */
package com.google.android.libraries.navigation.internal.hardbrake;

import com.google.android.libraries.navigation.internal.routing2.SensorConfig;
import com.google.android.libraries.navigation.internal.math.LongMath;
import com.google.android.libraries.navigation.internal.navevents.RouteGuidance;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.location3.SensorUpdate;

import java.math.RoundingMode;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Queue;
import java.util.Random;

/**
 * Subclasses share the queues below, and createHardBrakeEvent reads them all in one pass, so a
 * subclass must keep each queue in timestamp order and bounded itself.
 */
public abstract class BrakeDetector {
    /**
     * Holds the sampling rate and the two sampling probabilities; setConfig replaces it.
     */
    public SensorConfig config;
    /**
     * Samples sent as three-axis Segment entries through addAlpha; each needs at least three
     * values.
     */
    public Queue<MotionSample> hardBrakeSamples;
    public Queue<MotionSample> peakSamples;
    public Queue<MotionSample> leftTurnSamples;
    public Queue<MotionSample> rightTurnSamples;
    public Queue<MotionSample> bumpSamples;
    /**
     * Recreated by setConfig, so a new config also gets a freshly seeded generator.
     */
    private Random random;
    public Queue<MotionSample> swerveSamples;

    /**
     * Package-private, so subclasses in this package are the only way to build one; starts from
     * the default config with empty ArrayDeque queues, which reject null elements.
     */
    BrakeDetector() {
        this.config = SensorConfig.DEFAULT_INSTANCE;
        this.random = new Random();
        this.hardBrakeSamples = new ArrayDeque();
        this.peakSamples = new ArrayDeque();
        this.leftTurnSamples = new ArrayDeque();
        this.rightTurnSamples = new ArrayDeque();
        this.swerveSamples = new ArrayDeque();
        this.bumpSamples = new ArrayDeque();
    }

    public abstract void addPeakSample(MotionSample sample);

    public abstract void addBumpSample(MotionSample sample);

    public abstract void addRightTurnSample(MotionSample sample);

    public abstract void addLeftTurnSample(MotionSample sample);

    public abstract void addSample(MotionSample sample);

    public abstract boolean isTurning();

    public abstract boolean isBraking();

    /**
     * A null result means no peak yet, and createHardBrakeEvent throws in that case.
     */
    public abstract Long getPeakTimestamp();

    /**
     * An overload that takes an explicit time alongside the sample; how that time is used is left
     * to the subclass.
     */
    public abstract void addSample(MotionSample sample, long time);

    public abstract void setFlags(boolean[] flags);

    public abstract void reset();

    public void setConfig(SensorConfig config) {
        // Setting the config does not clear any queue, so samples gathered under the old config
        // stay queued.
        this.config = config;
        this.random = new Random();
    }

    public static int getIntervalMillis(SensorConfig config) {
        // Float division, rounded to the nearest int: 50 Hz gives 1000 / 50 = 20 ms, and 3 Hz
        // gives 333.3, which rounds to 333.
        return Math.round(1000.0f / config.samplingRateHz);
    }

    public final int getIntervalMicros() {
        // At 50 Hz this gives 20000 µs; Math.round on a float returns an int.
        return Math.round(1000000.0f /
                this.config.samplingRateHz);
    }

    public final long getIntervalNanos() {
        // At 50 Hz this gives 20,000,000 ns; Math.round on a float returns an int, which is
        // widened to long here.
        return Math.round(1.0E9f /
                this.config.samplingRateHz);
    }

    // Samples with the base probability while no peak or right-turn samples are queued, else with the event probability.
    public final boolean shouldSample() {
        // nextFloat is in [0, 1), so a probability of 1.0 always samples and 0.0 never does; with
        // 0.05, about one call in twenty returns true.
        if (this.peakSamples.isEmpty() && this.rightTurnSamples.isEmpty()) {
            return this.random.nextFloat() < this.config.baseSampleProbability;
        } else {
            return this.random.nextFloat() < this.config.eventSampleProbability;
        }
    }

    /**
     * Timestamps are treated as nanoseconds, and every entry carries its offset from the peak in
     * milliseconds.
     */
    final SensorUpdate createHardBrakeEvent() {
        RouteGuidance.Builder request = (RouteGuidance.Builder) RouteGuidance.DEFAULT_INSTANCE.createBuilder();
        Long peakTimestamp = getPeakTimestamp();
        // Checked first, so the request builder has nothing added before the exception.
        if (peakTimestamp == null) {
            throw new IllegalStateException("Attempted to create a HardBrakeEvent when no peak has been detected.");
        }
        long timestamp = (long) peakTimestamp;
        for (MotionSample sample : this.hardBrakeSamples) {
            RouteGuidance.Segment.Builder vectorBuilder = (RouteGuidance.Segment.Builder) RouteGuidance.Segment.DEFAULT_INSTANCE.createBuilder();
            // Rounded with HALF_UP rather than truncated: a sample 1,500,000 ns before the peak
            // gives -1.5, stored as -2, and one 2,400,000 ns after gives 2.
            int timeOffset = (int) LongMath.divide(sample.getTimestamp() - timestamp, 1000000L, RoundingMode.HALF_UP);
            // Each write first checks isBuilt and, if set, calls copyOnWrite and clears the flag,
            // so a message already returned by build() is left unchanged.
            if (vectorBuilder.isBuilt) {
                vectorBuilder.copyOnWrite();
                vectorBuilder.isBuilt = false;
            }
            RouteGuidance.Segment segment = (RouteGuidance.Segment) vectorBuilder.instance;
            // Bit 1 marks timeOffsetMillis as set and bit 2 marks offset, so each presence bit is
            // set next to the field it covers.
            segment.bitField0_ |= 1;
            segment.timeOffsetMillis = timeOffset;
            // A fresh Offset builder per sample; bits 1, 2 and 4 mark x, y and z, taken from
            // values 0, 1 and 2.
            ProtoMessage.Builder offsetBuilder = (RouteGuidance.Offset.Builder) RouteGuidance.Offset.DEFAULT_INSTANCE.createBuilder();
            float x = sample.getValues()[0];
            if (offsetBuilder.isBuilt) {
                offsetBuilder.copyOnWrite();
                offsetBuilder.isBuilt = false;
            }
            RouteGuidance.Offset offsetWithX = (RouteGuidance.Offset) offsetBuilder.instance;
            offsetWithX.bitField0_ |= 1;
            offsetWithX.x = x;
            float y = sample.getValues()[1];
            if (offsetBuilder.isBuilt) {
                offsetBuilder.copyOnWrite();
                offsetBuilder.isBuilt = false;
            }
            RouteGuidance.Offset offsetWithY = (RouteGuidance.Offset) offsetBuilder.instance;
            offsetWithY.bitField0_ |= 2;
            offsetWithY.y = y;
            float z = sample.getValues()[2];
            if (offsetBuilder.isBuilt) {
                offsetBuilder.copyOnWrite();
                offsetBuilder.isBuilt = false;
            }
            RouteGuidance.Offset offsetWithZ = (RouteGuidance.Offset) offsetBuilder.instance;
            offsetWithZ.bitField0_ |= 4;
            offsetWithZ.z = z;
            if (vectorBuilder.isBuilt) {
                vectorBuilder.copyOnWrite();
                vectorBuilder.isBuilt = false;
            }
            RouteGuidance.Segment segmentWithOffset = (RouteGuidance.Segment) vectorBuilder.instance;
            RouteGuidance.Offset offset = (RouteGuidance.Offset) offsetBuilder.build();
            // getClass() throws NullPointerException if build() returned null, before the offset
            // is stored.
            offset.getClass();
            segmentWithOffset.offset = offset;
            segmentWithOffset.bitField0_ |= 2;
            // Hard-brake entries are appended to the alpha list before the bump and right-turn
            // entries that follow.
            request.addAlpha(vectorBuilder);
        }
        // Bump samples take the same three-axis path but are wrapped as Leg messages, still added
        // through addAlpha.
        for (MotionSample sample : this.bumpSamples) {
            RouteGuidance.Leg.Builder vectorBuilder = (RouteGuidance.Leg.Builder) RouteGuidance.Leg.DEFAULT_INSTANCE.createBuilder();
            int timeOffset = (int) LongMath.divide(sample.getTimestamp() - timestamp, 1000000L, RoundingMode.HALF_UP);
            if (vectorBuilder.isBuilt) {
                vectorBuilder.copyOnWrite();
                vectorBuilder.isBuilt = false;
            }
            RouteGuidance.Leg leg = (RouteGuidance.Leg) vectorBuilder.instance;
            leg.bitField0_ |= 1;
            leg.timeOffsetMillis = timeOffset;
            ProtoMessage.Builder offsetBuilder = (RouteGuidance.Offset.Builder) RouteGuidance.Offset.DEFAULT_INSTANCE.createBuilder();
            float x = sample.getValues()[0];
            if (offsetBuilder.isBuilt) {
                offsetBuilder.copyOnWrite();
                offsetBuilder.isBuilt = false;
            }
            RouteGuidance.Offset offsetWithX = (RouteGuidance.Offset) offsetBuilder.instance;
            offsetWithX.bitField0_ |= 1;
            offsetWithX.x = x;
            float y = sample.getValues()[1];
            if (offsetBuilder.isBuilt) {
                offsetBuilder.copyOnWrite();
                offsetBuilder.isBuilt = false;
            }
            RouteGuidance.Offset offsetWithY = (RouteGuidance.Offset) offsetBuilder.instance;
            offsetWithY.bitField0_ |= 2;
            offsetWithY.y = y;
            float z = sample.getValues()[2];
            if (offsetBuilder.isBuilt) {
                offsetBuilder.copyOnWrite();
                offsetBuilder.isBuilt = false;
            }
            RouteGuidance.Offset offsetWithZ = (RouteGuidance.Offset) offsetBuilder.instance;
            offsetWithZ.bitField0_ |= 4;
            offsetWithZ.z = z;
            if (vectorBuilder.isBuilt) {
                vectorBuilder.copyOnWrite();
                vectorBuilder.isBuilt = false;
            }
            RouteGuidance.Leg legWithOffset = (RouteGuidance.Leg) vectorBuilder.instance;
            RouteGuidance.Offset offset = (RouteGuidance.Offset) offsetBuilder.build();
            offset.getClass();
            legWithOffset.offset = offset;
            legWithOffset.bitField0_ |= 2;
            request.addAlpha(vectorBuilder);
        }
        // Turn samples carry one value: the Lane gets the offset under bit 1 and values[0] under
        // bit 2, with no Offset message.
        for (MotionSample sample : this.leftTurnSamples) {
            RouteGuidance.Lane.Builder vectorBuilder = (RouteGuidance.Lane.Builder) RouteGuidance.Lane.DEFAULT_INSTANCE.createBuilder();
            int timeOffset = (int) LongMath.divide(sample.getTimestamp() - timestamp, 1000000L, RoundingMode.HALF_UP);
            if (vectorBuilder.isBuilt) {
                vectorBuilder.copyOnWrite();
                vectorBuilder.isBuilt = false;
            }
            RouteGuidance.Lane lane = (RouteGuidance.Lane) vectorBuilder.instance;
            lane.bitField0_ |= 1;
            lane.timeOffsetMillis = timeOffset;
            float value = sample.getValues()[0];
            if (vectorBuilder.isBuilt) {
                vectorBuilder.copyOnWrite();
                vectorBuilder.isBuilt = false;
            }
            RouteGuidance.Lane laneWithValue = (RouteGuidance.Lane) vectorBuilder.instance;
            laneWithValue.bitField0_ |= 2;
            laneWithValue.value = value;
            // Left-turn lanes are appended to the beta list, ahead of the peak segments added
            // later.
            request.addBeta(vectorBuilder);
        }
        for (MotionSample sample : this.rightTurnSamples) {
            RouteGuidance.Lane.Builder vectorBuilder = (RouteGuidance.Lane.Builder) RouteGuidance.Lane.DEFAULT_INSTANCE.createBuilder();
            int timeOffset = (int) LongMath.divide(sample.getTimestamp() - timestamp, 1000000L, RoundingMode.HALF_UP);
            if (vectorBuilder.isBuilt) {
                vectorBuilder.copyOnWrite();
                vectorBuilder.isBuilt = false;
            }
            RouteGuidance.Lane lane = (RouteGuidance.Lane) vectorBuilder.instance;
            lane.bitField0_ |= 1;
            lane.timeOffsetMillis = timeOffset;
            float value = sample.getValues()[0];
            if (vectorBuilder.isBuilt) {
                vectorBuilder.copyOnWrite();
                vectorBuilder.isBuilt = false;
            }
            RouteGuidance.Lane laneWithValue = (RouteGuidance.Lane) vectorBuilder.instance;
            laneWithValue.bitField0_ |= 2;
            laneWithValue.value = value;
            // Right-turn lanes go to the alpha list, after the hard-brake and bump entries.
            request.addAlpha(vectorBuilder);
        }
        // Peak samples are built exactly like hard-brake samples but go to the beta list.
        for (MotionSample sample : this.peakSamples) {
            RouteGuidance.Segment.Builder vectorBuilder = (RouteGuidance.Segment.Builder) RouteGuidance.Segment.DEFAULT_INSTANCE.createBuilder();
            int timeOffset = (int) LongMath.divide(sample.getTimestamp() - timestamp, 1000000L, RoundingMode.HALF_UP);
            if (vectorBuilder.isBuilt) {
                vectorBuilder.copyOnWrite();
                vectorBuilder.isBuilt = false;
            }
            RouteGuidance.Segment segment = (RouteGuidance.Segment) vectorBuilder.instance;
            segment.bitField0_ |= 1;
            segment.timeOffsetMillis = timeOffset;
            ProtoMessage.Builder offsetBuilder = (RouteGuidance.Offset.Builder) RouteGuidance.Offset.DEFAULT_INSTANCE.createBuilder();
            float x = sample.getValues()[0];
            if (offsetBuilder.isBuilt) {
                offsetBuilder.copyOnWrite();
                offsetBuilder.isBuilt = false;
            }
            RouteGuidance.Offset offsetWithX = (RouteGuidance.Offset) offsetBuilder.instance;
            offsetWithX.bitField0_ |= 1;
            offsetWithX.x = x;
            float y = sample.getValues()[1];
            if (offsetBuilder.isBuilt) {
                offsetBuilder.copyOnWrite();
                offsetBuilder.isBuilt = false;
            }
            RouteGuidance.Offset offsetWithY = (RouteGuidance.Offset) offsetBuilder.instance;
            offsetWithY.bitField0_ |= 2;
            offsetWithY.y = y;
            float z = sample.getValues()[2];
            if (offsetBuilder.isBuilt) {
                offsetBuilder.copyOnWrite();
                offsetBuilder.isBuilt = false;
            }
            RouteGuidance.Offset offsetWithZ = (RouteGuidance.Offset) offsetBuilder.instance;
            offsetWithZ.bitField0_ |= 4;
            offsetWithZ.z = z;
            if (vectorBuilder.isBuilt) {
                vectorBuilder.copyOnWrite();
                vectorBuilder.isBuilt = false;
            }
            RouteGuidance.Segment segmentWithOffset = (RouteGuidance.Segment) vectorBuilder.instance;
            RouteGuidance.Offset offset = (RouteGuidance.Offset) offsetBuilder.build();
            offset.getClass();
            segmentWithOffset.offset = offset;
            segmentWithOffset.bitField0_ |= 2;
            request.addBeta(vectorBuilder);
        }
        // Swerve samples have one value, which lands in the Offset's y field with only bit 2 set,
        // so x and z stay unset.
        for (MotionSample sample : this.swerveSamples) {
            RouteGuidance.Segment.Builder vectorBuilder = (RouteGuidance.Segment.Builder) RouteGuidance.Segment.DEFAULT_INSTANCE.createBuilder();
            int timeOffset = (int) LongMath.divide(sample.getTimestamp() - timestamp, 1000000L, RoundingMode.HALF_UP);
            if (vectorBuilder.isBuilt) {
                vectorBuilder.copyOnWrite();
                vectorBuilder.isBuilt = false;
            }
            RouteGuidance.Segment segment = (RouteGuidance.Segment) vectorBuilder.instance;
            segment.bitField0_ |= 1;
            segment.timeOffsetMillis = timeOffset;
            ProtoMessage.Builder offsetBuilder = (RouteGuidance.Offset.Builder) RouteGuidance.Offset.DEFAULT_INSTANCE.createBuilder();
            float y = sample.getValues()[0];
            if (offsetBuilder.isBuilt) {
                offsetBuilder.copyOnWrite();
                offsetBuilder.isBuilt = false;
            }
            RouteGuidance.Offset offsetWithY = (RouteGuidance.Offset) offsetBuilder.instance;
            offsetWithY.bitField0_ |= 2;
            offsetWithY.y = y;
            if (vectorBuilder.isBuilt) {
                vectorBuilder.copyOnWrite();
                vectorBuilder.isBuilt = false;
            }
            RouteGuidance.Segment segmentWithOffset = (RouteGuidance.Segment) vectorBuilder.instance;
            RouteGuidance.Offset offset = (RouteGuidance.Offset) offsetBuilder.build();
            offset.getClass();
            segmentWithOffset.offset = offset;
            segmentWithOffset.bitField0_ |= 2;
            // Swerve entries use their own middle-segment list, apart from alpha and beta.
            request.addMiddleSegment(vectorBuilder);
        }

        // Integer division truncates toward zero, unlike the HALF_UP offsets: a peak at 2,999,999
        // ns is reported at 2 ms.
        return new SensorUpdate(timestamp / 1000000L, (RouteGuidance) request.build());
    }

    // Rate of change per second of the first value between the sample and the last queued sample
    // that comes before the first one less than 900 ms older; null if there is no such sample.
    public static MotionSample computeSlope(MotionSample sample, Queue<MotionSample> queue, long referenceTime) {
        // Walks from the head, so the queue is expected to be ordered oldest first; stopping at
        // the first sample under 900 ms old relies on that order.
        Iterator<MotionSample> it = queue.iterator();
        MotionSample motionSample = sample;
        while (it.hasNext()) {
            MotionSample candidate = it.next();
            // A candidate exactly 900,000,000 ns older still counts as far enough back and is
            // kept.
            if (sample.getTimestamp() - candidate.getTimestamp() < 900000000L) {
                break;
            }
            motionSample = candidate;
        }
        // Still the input sample means the queue was empty or even its head is under 900 ms old.
        if (motionSample == sample) {
            return null;
        } else {
            // Stamped at the midpoint of the two times: values 2 at 0 ns and 5 at 1,000,000,000 ns
            // give (5 - 2) * 1e9 / 1e9 = 3 per second at 500,000,000 ns.
            return MotionSample.create((motionSample.getTimestamp() + sample.getTimestamp()) / 2L, new float[]{(sample.getValues()[0] - motionSample.getValues()[0]) * 1.0E9f / (sample.getTimestamp() - motionSample.getTimestamp())});
        }
    }
}
