/*
 * Accumulates a count, sum and sum of squares of float samples through add. toString derives the
 * mean and the population standard deviation from those totals, while toProto copies only the
 * three raw totals into a StatisticsProto.
 */
package com.google.android.libraries.navigation.internal.diagnostics2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.stats.StatisticsProto;
import com.google.android.libraries.navigation.internal.zt.ae;

public final class FloatStatisticsTracker {
    private int count = 0;
    private float sum = 0.0F;
    private float sumSquares = 0.0F;

    public final void add(float value) {
        ++count;
        sum += value;
        sumSquares += value*value;
    }

    @Override
    public final String toString() {
        float average;
        if (count == 0) {
            average = 0.0F;
        } else {
            average = sum/count;
        }

        // With no samples the deviation reuses the zero average, which avoids dividing by a zero
        // count below.
        float deviation = average;
        if (count != 0) {
            // n*sumSquares - sum*sum equals n squared times the variance, so its root divided by n
            // is the standard deviation; for samples 1 and 3 this is 2*10 - 16 = 4, and sqrt(4)/2
            // = 1.
            deviation = count*sumSquares - sum*sum;
            deviation = (float)(Math.sqrt(deviation)/count);
        }

        return ae.a("FLOAT_STATISTICS_TRACKER").a("N", count).a("SUM", sum).a("SUM_SQUARES", sumSquares).a("AVG", average).a("DEV", deviation).toString();
    }

    public final StatisticsProto toProto() {
        at.b builder = (StatisticsProto.Builder)StatisticsProto.DEFAULT_INSTANCE.s();
        // The three totals are written with bitField bits 1, 2 and 4 flagging count, sum and
        // sumSquares; mean and deviation are not stored, so readers of the message must recompute
        // them.
        int currentCount = count;
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }

        ((StatisticsProto)builder.b_4).bitField |= 1;
        ((StatisticsProto)builder.b_4).count = currentCount;
        float currentSum = sum;
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }

        ((StatisticsProto)builder.b_4).bitField |= 2;
        ((StatisticsProto)builder.b_4).sum = currentSum;
        float currentSumSquares = sumSquares;
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }

        ((StatisticsProto)builder.b_4).bitField |= 4;
        ((StatisticsProto)builder.b_4).sumSquares = currentSumSquares;
        return (StatisticsProto)builder.t();
    }
}
