/*
 * Turns a sequence of blue dot locations into jump statistics and logs them to Clearcut. A jump is
 * the distance from one location to the next, measured with GeoMath.distance on their latitude and
 * longitude. totalJumpDistance adds these jumps up, and jumpDistanceHistogram counts them in fixed
 * buckets that double in width. Each public logging method computes its statistic for both the raw
 * list and the accuracy-filtered list and writes the two results to the metrics supplied by the
 * caller. Any exception is caught and reported, so a logging failure never reaches the caller.
 */
package com.google.android.apps.gmm.location.navigation;

import android.location.Location;

import com.google.android.apps.gmm.map.api.model.GeoMath;
import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.libraries.navigation.internal.agn.br;
import com.google.android.libraries.navigation.internal.location4.g_2;
import com.google.android.libraries.navigation.internal.metrics.af;
import com.google.android.libraries.navigation.internal.metrics.ai;
import com.google.android.libraries.navigation.internal.qj.c;
import com.google.android.libraries.navigation.internal.metrics2.x;

import java.util.List;

/**
 * Collects statistics on jumpiness of the blue dot, and logs them to Clearcut.
 */
public final class JumpDistanceLogger {
    /**
     * Source of the metric handles; each logging method asks it for the handle matching the
     * caller's metric key.
     */
    private final c clearcutLogger;

    public JumpDistanceLogger(c clearcutLogger2) {
        this.clearcutLogger = clearcutLogger2;
    }

    /**
     * Only latitude and longitude are compared, so differences in altitude add nothing to a jump.
     */
    private static double distanceBetween(Location locA, Location locB) {
        return GeoMath.distance(new LatLngPoint(locA.getLatitude(), locA.getLongitude()), new LatLngPoint(locB.getLatitude(), locB.getLongitude()));
    }

    /**
     * Walks neighbouring pairs, so n locations give n-1 jumps, and an empty or one-element list
     * gives 0. The sum is kept as a double and truncated only once at the end, so fractional parts
     * of single jumps still count.
     */
    private static long totalJumpDistance(List<g_2> locations) {
        double totalJump = 0.0d;
        for (int i = 0; i < locations.size() - 1; i++) {
            totalJump += distanceBetween(locations.get(i), locations.get(i + 1));
        }
        return (long) totalJump;
    }

    private static br<JumpDistanceBucket> jumpDistanceHistogram(List<g_2> locations) {
        br<JumpDistanceBucket> jumpDistances = new br<>();
        // Every bucket is written with 0 before counting, so each increment below starts from a
        // stored value and the logging loop sees a count for every bucket, including empty ones.
        for (JumpDistanceBucket bucket : JumpDistanceBucket.values()) {
            jumpDistances.a(bucket, 0);
        }
        for (int i = 0; i < locations.size() - 1; i++) {
            double locationJumpDistance = distanceBetween(locations.get(i), locations.get(i + 1));
            // Fixed cut-offs are tested in order: up to 0.05 is ZERO, up to 1.0 is ZERO_TO_ONE,
            // and 128 or more goes to the top bucket, so exactly 128 lands at the top and not in
            // SIXTY_FOUR_TO_HUNDRED_AND_TWENTY_EIGHT.
            if (locationJumpDistance <= 0.05d) {
                JumpDistanceBucket key = JumpDistanceBucket.ZERO;
                jumpDistances.a(key, jumpDistances.b(key) + 1);
            } else if (locationJumpDistance <= 1.0d) {
                JumpDistanceBucket key2 = JumpDistanceBucket.ZERO_TO_ONE;
                jumpDistances.a(key2, jumpDistances.b(key2) + 1);
            } else if (locationJumpDistance >= 128.0d) {
                JumpDistanceBucket key3 = JumpDistanceBucket.GREATER_THAN_HUNDRED_AND_TWENTY_EIGHT;
                jumpDistances.a(key3, jumpDistances.b(key3) + 1);
            } else {
                // For jumps strictly between 1 and 128, the cast truncates log2 of the distance to
                // pick a bucket. For example, 5.0 gives log2 ≈ 2.32, which becomes 2 and selects
                // FOUR_TO_EIGHT, and 100 gives about 6.64, which becomes 6 and selects the 64 to
                // 128 bucket.
                switch ((int) (Math.log(locationJumpDistance) / Math.log(2.0d))) {
                    case 0:
                        JumpDistanceBucket key4 = JumpDistanceBucket.ONE_TO_TWO;
                        jumpDistances.a(key4, jumpDistances.b(key4) + 1);
                        break;
                    case 1:
                        JumpDistanceBucket key5 = JumpDistanceBucket.TWO_TO_FOUR;
                        jumpDistances.a(key5, jumpDistances.b(key5) + 1);
                        break;
                    case 2:
                        JumpDistanceBucket key6 = JumpDistanceBucket.FOUR_TO_EIGHT;
                        jumpDistances.a(key6, jumpDistances.b(key6) + 1);
                        break;
                    case 3:
                        JumpDistanceBucket key7 = JumpDistanceBucket.EIGHT_TO_SIXTEEN;
                        jumpDistances.a(key7, jumpDistances.b(key7) + 1);
                        break;
                    case 4:
                        JumpDistanceBucket key8 = JumpDistanceBucket.SIXTEEN_TO_THIRTY_TWO;
                        jumpDistances.a(key8, jumpDistances.b(key8) + 1);
                        break;
                    case 5:
                        JumpDistanceBucket key9 = JumpDistanceBucket.THIRTY_TWO_TO_SIXTY_FOUR;
                        jumpDistances.a(key9, jumpDistances.b(key9) + 1);
                        break;
                    case 6:
                        JumpDistanceBucket key10 = JumpDistanceBucket.SIXTY_FOUR_TO_HUNDRED_AND_TWENTY_EIGHT;
                        jumpDistances.a(key10, jumpDistances.b(key10) + 1);
                        break;
                }
            }
        }
        return jumpDistances;
    }

    /**
     * Logs information about jumpiness of the following blue dot locations to Clearcut, including
     * the total distance jumped when those locations are connected.
     *
     * @param inputBlueDotLocations Locations from the following Blue Dot.
     * @param inputTotalJumpDistance Logs total jump distance of inputBlueDotLocations
     * @param accuracyFilteredBlueDotLocations Locations from the following Blue Dot, with low
     * accuracy locations having been removed.
     * @param accuracyFilteredTotalJumpDistance Logs total jump distance of
     * accuracyFilteredBlueDotLocations
     */
    final void logJumpDistanceTotals(List<g_2> inputBlueDotLocations, x.c inputTotalJumpDistance, List<g_2> accuracyFilteredBlueDotLocations, x.c accuracyFilteredTotalJumpDistance) {
        try {
            // Both totals are computed before anything is logged, so a failure in either one skips
            // both log calls.
            long inputTotalJumpDistanceValue = totalJumpDistance(inputBlueDotLocations);
            long accuracyFilteredTotalJumpDistanceValue = totalJumpDistance(accuracyFilteredBlueDotLocations);
            ((af) this.clearcutLogger.a(inputTotalJumpDistance)).a(inputTotalJumpDistanceValue);
            ((af) this.clearcutLogger.a(accuracyFilteredTotalJumpDistance)).a(accuracyFilteredTotalJumpDistanceValue);
        } catch (Exception e) {
            com.google.android.libraries.navigation.internal.oo.n_2.a("Exception in clearcut logging of jump distance totals for blue dot stability: ", e);
        }
    }

    /**
     * Logs the distribution of jump distances between consecutive blue dot locations to Clearcut.
     *
     * @param inputBlueDotLocations Locations from the following Blue Dot.
     * @param inputJumpDistance Logs jump distance of inputBlueDotLocations
     * @param accuracyFilteredBlueDotLocations Locations from the following Blue Dot, with low
     * accuracy locations having been removed.
     * @param accuracyFilteredJumpDistance Logs jump distance of accuracyFilteredBlueDotLocations
     */
    final void logJumpDistanceDistribution(List<g_2> inputBlueDotLocations, x.f_2 inputJumpDistance, List<g_2> accuracyFilteredBlueDotLocations, x.f_2 accuracyFilteredJumpDistance) {
        try {
            br<JumpDistanceBucket> inputJumpDistanceHistogram = jumpDistanceHistogram(inputBlueDotLocations);
            br<JumpDistanceBucket> accuracyFilteredJumpDistanceHistogram = jumpDistanceHistogram(accuracyFilteredBlueDotLocations);
            // Buckets are logged in enum order. Each counted jump is written as a separate value
            // of the bucket's code, so a bucket that counted 3 jumps sends its code 3 times to
            // each metric.
            for (JumpDistanceBucket index : JumpDistanceBucket.values()) {
                for (int i = 0; i < inputJumpDistanceHistogram.b(index); i++) {
                    ((ai) this.clearcutLogger.a(inputJumpDistance)).a(index.code);
                }
                for (int i2 = 0; i2 < accuracyFilteredJumpDistanceHistogram.b(index); i2++) {
                    ((ai) this.clearcutLogger.a(accuracyFilteredJumpDistance)).a(index.code);
                }
            }
        } catch (Exception e) {
            // Any failure is only reported, and values already written for earlier buckets stay
            // logged.
            com.google.android.libraries.navigation.internal.oo.n_2.a("Exception in computing jump distance distribution: ", e);
        }
    }
}
