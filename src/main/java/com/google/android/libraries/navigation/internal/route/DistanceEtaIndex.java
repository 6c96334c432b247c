/*
 * Maps distance from the route start to ETA seconds remaining and back, using a table of samples
 * in which distance rises and ETA falls along the array. Tables come from cumulative leg distances
 * and durations, from traffic delay points, or from both merged so that traffic ETAs cover their
 * stretch and leg data covers the rest. Each lookup binary-searches the table by one metric and
 * linearly interpolates the other, clamping to the first or last sample outside the table. The
 * array is set once in the constructor and only read afterwards.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.navevents2.DelayPoint;
import com.google.android.libraries.navigation.internal.navevents2.DelayType;
import com.google.android.libraries.navigation.internal.zt.Preconditions;
import com.google.android.libraries.navigation.internal.zt.ae;
import com.google.android.libraries.navigation.internal.zv.Iterables;
import com.google.android.libraries.navigation.internal.zv.gh;
import com.google.android.libraries.navigation.internal.zv.jw;
import com.google.android.libraries.navigation.internal.zv.kc;

import java.util.ArrayList;
import java.util.Arrays;

public final class DistanceEtaIndex {
    private volatile Sample[] samples;

    private DistanceEtaIndex(Sample[] sampleArray) {
        this.samples = sampleArray;
    }

    /**
     * Returns null for an empty array. Otherwise sample i holds the distance summed over steps
     * 0..i and the duration summed over the steps after i, so the last sample has ETA 0. Example:
     * distances 100 and 200 with durations 10 and 20 give samples (100, 20) and (300, 0).
     */
    public static DistanceEtaIndex fromLegs(LocationFix[] templateStep) {
        int i;
        if (templateStep.length == 0) {
            return null;
        }
        int[] distances = new int[templateStep.length];
        int[] remainingSeconds = new int[templateStep.length];
        int n = 0;
        for (i = 0; i < templateStep.length; ++i) {
            n += templateStep[i].distanceMeters;
            distances[i] = n;
        }
        n = 0;
        i = templateStep.length - 1;
        while (i >= 0) {
            remainingSeconds[i] = n;
            n += templateStep[i].durationSeconds;
            --i;
        }
        Sample[] sampleArray = new Sample[templateStep.length];
        for (i = 0; i < templateStep.length; ++i) {
            sampleArray[i] = new Sample(distances[i], remainingSeconds[i], false);
        }
        return new DistanceEtaIndex(sampleArray);
    }

    // A positive offset on the first traffic point adds a leading sample at the given start distance.
    private static Sample[] buildSamples(DelayType delayType, int n) {
        boolean hasOffset;
        Preconditions.a(delayType);
        // The checks require a delay type with at least two points.
        Preconditions.a(delayType.points.size() >= 2);
        hasOffset = ((DelayPoint)delayType.points.get((int)0)).offsetSeconds > 0L;
        // One extra slot is reserved when the leading sample is needed.
        Sample[] sampleArray = new Sample[delayType.points.size() + (hasOffset ? 1 : 0)];
        DelayPoint lastPoint = (DelayPoint)Iterables.d(delayType.points);
        // Each point's ETA is the last point's offset minus its own offset. Example: offsets 5, 20
        // and 60 give ETAs 55, 40 and 0, and because 5 > 0 a leading sample at distance n with ETA
        // 60 comes first.
        long l = lastPoint.offsetSeconds;
        if (hasOffset) {
            sampleArray[0] = new Sample(n, (int)l, true);
        }
        for (int i = 0; i < delayType.points.size(); ++i) {
            sampleArray[i + (hasOffset ? 1 : 0)] = new Sample(((DelayPoint)delayType.points.get((int)i)).distanceMeters, (int)(l - ((DelayPoint)delayType.points.get((int)i)).offsetSeconds), true);
        }
        return sampleArray;
    }

    /**
     * Falls back to traffic data alone when there are no leg samples. Otherwise the list is built
     * from the route end backward: first the leg samples past the traffic end, then the traffic
     * samples shifted by the leg ETA at the traffic end, then the leg samples before the first
     * traffic sample, rebased to meet the traffic ETA there.
     */
    public static DistanceEtaIndex fromTrafficLegs(DelayType delayType, int n, LocationFix[] templateStep) {
        DistanceEtaIndex distanceEtaIndex = DistanceEtaIndex.fromLegs(templateStep);
        if (distanceEtaIndex == null) {
            return DistanceEtaIndex.fromRoute(delayType, n);
        }
        Sample[] sampleArray = DistanceEtaIndex.buildSamples(delayType, n);
        Sample[] legSamples = Iterables.a(Arrays.asList(distanceEtaIndex.samples), Sample.class);
        Sample lastLegSample = legSamples[legSamples.length - 1];
        ArrayList<Sample> arrayList = new ArrayList<Sample>();
        double d = 0.0;
        int trafficEnd = sampleArray[sampleArray.length - 1].distanceMeters;
        // This step runs only when the legs reach past the traffic data; otherwise d stays 0 and
        // traffic ETAs are used unchanged. Example: traffic ends at 1000 m, legs end at 1500 m and
        // the leg ETA at 1000 m is 120 s, so a traffic ETA of 40 becomes 160.
        if (lastLegSample.distanceMeters > trafficEnd) {
            for (int k = legSamples.length - 1; k >= 0 && legSamples[k].distanceMeters > trafficEnd; --k) {
                arrayList.add(legSamples[k]);
            }
            d = distanceEtaIndex.getEtaForDistance((double)trafficEnd);
        }
        for (int i = sampleArray.length - 1; i >= 0; --i) {
            n = sampleArray[i].distanceMeters;
            arrayList.add(new Sample(n, (int)Math.round(sampleArray[i].etaSeconds + d), true));
        }
        // The last entry added is the earliest traffic sample; d now holds its shifted ETA.
        Sample lastSample = (Sample)Iterables.d(arrayList);
        d = lastSample.etaSeconds;
        double offset = distanceEtaIndex.getEtaForDistance((double)lastSample.distanceMeters);
        for (int j = legSamples.length - 1; j >= 0; --j) {
            n = legSamples[j].distanceMeters;
            // Skips leg samples that the traffic data already covers.
            if (n >= lastSample.distanceMeters) continue;
            // Example: a leg ETA of 300, where the leg ETA at the earliest traffic sample is 250
            // and its traffic ETA is 270, gives 300 - 250 + 270 = 320.
            double eta = legSamples[j].etaSeconds - offset;
            arrayList.add(new Sample(n, (int)Math.round(eta + d), false));
        }
        // At this point the list runs from the route end toward the start.
        Sample[] merged = (Sample[])gh.a(arrayList).toArray((Object[])new Sample[0]);
        return new DistanceEtaIndex(merged);
    }

    public static DistanceEtaIndex fromRoute(DelayType delayType, int n) {
        Sample[] sampleArray = DistanceEtaIndex.buildSamples(delayType, n);
        return new DistanceEtaIndex(sampleArray);
    }

    public final double getEtaForDistance(double d) {
        return this.interpolate(Metric.DISTANCE_FROM_START_METERS, d, Metric.ETA_SECONDS);
    }

    public final double getDistanceForEta(int n) {
        return this.interpolate(Metric.ETA_SECONDS, n, Metric.DISTANCE_FROM_START_METERS);
    }

    // Looks up the value in the samples by the given metric and linearly interpolates the other metric.
    private final double interpolate(Metric metric, double d, Metric metric2) {
        // The ordering follows the searched metric's direction so that the binary search matches
        // the array order: ascending for distance, descending for ETA.
        kc ordering = metric.ascending ? jw.a : jw.a.c();
        Sample[] sampleArray = this.samples;
        // The key sample carries the truncated value in both fields so it works for either metric.
        // A fractional query can therefore hit a sample equal to its integer part.
        int n = (int)d;
        n = Arrays.binarySearch((Object[])sampleArray, new Sample(n, n, false), ordering.a(MetricFunction.forMetric(metric)));
        if (n >= 0) {
            double result = metric2.getValue(this.samples[n]);
            // When a hit on the truncated value differs from the query, the code scans forward
            // past samples still ordered before the query. It then re-encodes the stopping index
            // as a binarySearch insertion point.
            if (metric.getValue(this.samples[n]) != d) {
                for (n += 1; n < this.samples.length && ordering.compare(metric.getValue(this.samples[n]), d) < 0; ++n) {
                }
                n = -n - 1;
            } else {
                return result;
            }
        }
        // Insertion point 0 means the query lies before the first sample, so the first sample's
        // value is returned.
        if (n == -1) {
            d = metric2.getValue(this.samples[0]);
            return d;
        }
        // Converts the insertion point to the index of the last sample ordered before the query.
        // At or past the final index, the last sample's value is returned.
        n = -(n + 1) - 1;
        if (n >= this.samples.length - 1) {
            d = metric2.getValue(this.samples[this.samples.length - 1]);
            return d;
        }
        double from = metric.getValue(this.samples[n]);
        double to = metric.getValue(this.samples[n + 1]);
        double fromResult = metric2.getValue(this.samples[n]);
        double toResult = metric2.getValue(this.samples[n + 1]);
        // Example: samples (100 m, 20 s) and (300 m, 0 s) with a query of 200 m give insertion
        // point 1, index 0, fraction 0.5 and ETA 10.
        fromResult = DistanceEtaIndex.lerp(fromResult, toResult, DistanceEtaIndex.fraction(from, to, d));
        return fromResult;
    }

    private static double fraction(double d, double d2, double d3) {
        // Equal endpoints would divide by zero, so the lower sample's value is used instead.
        if (d == d2) {
            return 0.0;
        }
        return (d3 - d) / (d2 - d);
    }

    private static double lerp(double d, double d2, double d3) {
        return d + d3 * (d2 - d);
    }

    /**
     * One table row. Equality and hash include the traffic flag, so a leg sample and a traffic
     * sample with the same numbers are unequal.
     */
    public static class Sample {
        public final int distanceMeters;
        public final int etaSeconds;
        /**
         * Only read by equals, hashCode and toString.
         */
        private final boolean fromTrafficData;

        public Sample(int distanceMeters, int etaSeconds, boolean fromTrafficData) {
            this.distanceMeters = distanceMeters;
            this.etaSeconds = etaSeconds;
            this.fromTrafficData = fromTrafficData;
        }

        public boolean equals(Object object) {
            if (object instanceof Sample) {
                Sample sample = (Sample)object;
                return this.distanceMeters == sample.distanceMeters && this.etaSeconds == sample.etaSeconds && this.fromTrafficData == sample.fromTrafficData;
            }
            return false;
        }

        public int hashCode() {
            return Arrays.hashCode(new Object[]{this.distanceMeters, this.etaSeconds, this.fromTrafficData});
        }

        public String toString() {
            return ae.a((Object)this).a("distanceFromStartMeters", this.distanceMeters).a("etaSeconds", this.etaSeconds).a("generatedFromTrafficData", this.fromTrafficData).toString();
        }
    }
}
