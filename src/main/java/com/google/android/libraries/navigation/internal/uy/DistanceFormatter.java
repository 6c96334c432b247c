/*
 * Turns an integer distance in meters into a localized, rounded phrase built from Android string
 * and plural resources. create fills twelve step lists: four each for the meter/kilometer,
 * feet/mile and yard/mile resource sets. format resolves the requested unit through
 * RoundedDistanceFormatter, picks one of three lists, and returns the text of the first step whose
 * threshold exceeds the distance. A ResourceStep names a fixed rounded amount, while a ScaledStep
 * divides the distance and rounds it; both read resources through the shared Application. A
 * distance that no step covers is logged and yields an empty string.
 */
package com.google.android.libraries.navigation.internal.uy;

import android.app.Application;

import com.google.android.libraries.navigation.internal.navevents2.DistanceSetting;
import com.google.android.libraries.navigation.internal.hu.PluralResources;
import com.google.android.libraries.navigation.internal.hu.StringResources;
import com.google.android.libraries.navigation.internal.util.Logging;
import com.google.android.libraries.navigation.internal.spannedformat.RoundedDistanceFormatter;

import java.util.ArrayList;

/**
 * This class formats integral distance values to human-readable strings based on the resolved unit
 * system and the associated application context.
 */
public class DistanceFormatter {

    /**
     * Written to only when a distance matches no step.
     */
    private static final com.google.android.libraries.navigation.internal.zx.b logger =
            com.google.android.libraries.navigation.internal.zx.b.a(
                    "com/google/android/libraries/navigation/internal/uy/a");

    /**
     * Each list is sorted by ascending threshold in meters, is filled once by buildSteps, and is
     * only read after that.
     */
    private final StepList defaultMetric = new StepList();
    private final StepList defaultImperial = new StepList();

    /**
     * Filled with the yard and mile resources; pickStepList returns it for unit ordinal 2.
     */
    private final StepList defaultSpeed = new StepList();

    private final StepList drivingSpeed = new StepList();
    private final StepList transitSpeed = new StepList();
    private final StepList walkingSpeed = new StepList();

    private final StepList drivingMetric = new StepList();
    private final StepList transitMetric = new StepList();
    private final StepList walkingMetric = new StepList();

    private final StepList walkingImperial = new StepList();
    private final StepList drivingImperial = new StepList();
    private final StepList transitImperial = new StepList();
    /**
     * Maps the requested DistanceUnit to the unit system that is actually used before a list is
     * picked.
     */
    private final RoundedDistanceFormatter units;

    /**
     * Supplies the Resources and strings that every step renders with; the inner step classes
     * reach it through the enclosing instance.
     */
    public final Application application;

    /**
     * Private so that instances come from create, which fills the lists; a bare instance would
     * have empty lists, and format would return an empty string for every distance.
     */
    private DistanceFormatter(Application application, RoundedDistanceFormatter units) {
        this.application = application;
        this.units = units;
    }

    /**
     * Fills the twelve lists in three passes, one per resource family, and the default, walking,
     * driving and transit variants share the same thresholds. The order of the adds is the lookup
     * order, so thresholds must stay ascending within each list.
     */
    private final void buildSteps() {
        StepList[] typeList = { defaultMetric, walkingMetric, drivingMetric, transitMetric };
        int[] transportType = { PluralResources.default_meters, PluralResources.walking_meters,
                                PluralResources.driving_meters, PluralResources.transit_meters };
        int[] quantityResId = { PluralResources.default_kilometers,
                                PluralResources.walking_kilometers,
                                PluralResources.driving_kilometers,
                                PluralResources.transit_kilometers };
        int[] formatResId = { StringResources.default_one_and_a_half_kilometers,
                              StringResources.walking_one_and_a_half_kilometers,
                              StringResources.driving_one_and_a_half_kilometers,
                              StringResources.transit_one_and_a_half_kilometers };
        // A meter step reports a fixed rounded amount. For example, 120 m is under 145 and renders
        // the meters plural for 100, while 1200 m reaches the first kilometer step and renders
        // round(1.2) = 1.
        for (int i = 0 ; i < 4 ; i += 1) {
            StepList targetList = typeList[i];
            targetList.add(new ResourceStep(95, transportType[i], Integer.valueOf(50)));
            targetList.add(new ResourceStep(145, transportType[i], Integer.valueOf(100)));
            targetList.add(new ResourceStep(190, transportType[i], Integer.valueOf(150)));
            targetList.add(new ResourceStep(280, transportType[i], Integer.valueOf(200)));
            targetList.add(new ResourceStep(370, transportType[i], Integer.valueOf(300)));
            targetList.add(new ResourceStep(460, transportType[i], Integer.valueOf(400)));
            targetList.add(new ResourceStep(550, transportType[i], Integer.valueOf(500)));
            targetList.add(new ResourceStep(750, transportType[i], Integer.valueOf(600)));
            targetList.add(new ResourceStep(950, transportType[i], Integer.valueOf(800)));
            targetList.add(new ScaledStep(1300, quantityResId[i], 1000.0f));
            // From 1300 up to 1849 m, a fixed one-and-a-half string is used, with no quantity.
            targetList.add(new ResourceStep(1850, formatResId[i], null));
            // Integer.MAX_VALUE with a float divisor matches the (int, int, float) constructor, so
            // the threshold really is MAX_VALUE; 2500 m renders round(2.5) = 3.
            targetList.add(new ScaledStep(Integer.MAX_VALUE, quantityResId[i], 1000.0f));
        }
        StepList[] distanceList = { defaultImperial, walkingImperial, drivingImperial,
                                    transitImperial };
        int[] typeResId = { PluralResources.default_feet, PluralResources.walking_feet,
                            PluralResources.driving_feet, PluralResources.transit_feet };
        int[] quantityResId2 = { PluralResources.default_miles, PluralResources.walking_miles,
                                 PluralResources.driving_miles, PluralResources.transit_miles };
        int[] format1 = { StringResources.default_quarter_mile,
                          StringResources.walking_quarter_mile,
                          StringResources.driving_quarter_mile,
                          StringResources.transit_quarter_mile };
        int[] format2 = { StringResources.default_half_mile, StringResources.walking_half_mile,
                          StringResources.driving_half_mile, StringResources.transit_half_mile };
        int[] format3 = { StringResources.default_three_quarters_mile,
                          StringResources.walking_three_quarters_mile,
                          StringResources.driving_three_quarters_mile,
                          StringResources.transit_three_quarters_mile };
        int[] format4 = { StringResources.default_one_and_a_half_miles,
                          StringResources.walking_one_and_a_half_miles,
                          StringResources.driving_one_and_a_half_miles,
                          StringResources.transit_one_and_a_half_miles };
        // Float thresholds go through ResourceStep(float, ...) and are truncated: 28.956001f
        // becomes 28, so 27 m renders the 50 text while 28 m moves on to the 100 step.
        for (int i = 0 ; i < 4 ; i += 1) {
            StepList targetList = distanceList[i];
            targetList.add(new ResourceStep(28.956001f, typeResId[i], Integer.valueOf(50)));
            targetList.add(new ResourceStep(44.196f, typeResId[i], Integer.valueOf(100)));
            targetList.add(new ResourceStep(57.912003f, typeResId[i], Integer.valueOf(150)));
            targetList.add(new ResourceStep(85.344f, typeResId[i], Integer.valueOf(200)));
            targetList.add(new ResourceStep(112.776f, typeResId[i], Integer.valueOf(300)));
            targetList.add(new ResourceStep(140.20801f, typeResId[i], Integer.valueOf(400)));
            targetList.add(new ResourceStep(167.64f, typeResId[i], Integer.valueOf(500)));
            targetList.add(new ResourceStep(225.552f, typeResId[i], Integer.valueOf(600)));
            targetList.add(new ResourceStep(289.56f, typeResId[i], Integer.valueOf(800)));
            targetList.add(new ResourceStep(396.24f, typeResId[i], Integer.valueOf(1000)));
            // Above the 396 m step come fixed fraction strings up to 1528 m, then one scaled step
            // that ends at 2092 through the float constructor, then a fixed string up to 2896 m.
            targetList.add(new ResourceStep(724.2048f, format1[i], null));
            targetList.add(new ResourceStep(1126.5408f, format2[i], null));
            targetList.add(new ResourceStep(1528.8768f, format3[i], null));
            targetList.add(new ScaledStep(2092.1472f, quantityResId2[i], 1609.344f));
            targetList.add(new ResourceStep(2896.819f, format4[i], null));
            // An open-ended scaled step: 3000 m gives 3000 / 1609.344 ≈ 1.86, which rounds to 2.
            targetList.add(new ScaledStep(Integer.MAX_VALUE, quantityResId2[i], 1609.344f));
        }
        StepList[] speedList = { defaultSpeed, walkingSpeed, drivingSpeed, transitSpeed };
        int[] speedTypes = { PluralResources.default_yards, PluralResources.walking_yards,
                             PluralResources.driving_yards, PluralResources.transit_yards };
        // The yard steps stop at 338 m, so 400 m already falls into the 724 m step and gets the
        // same text as in the imperial lists; the steps from 724 on match those lists.
        for (int i = 0 ; i < 4 ; i += 1) {
            StepList targetList = speedList[i];
            targetList.add(new ResourceStep(86.868004f, speedTypes[i], Integer.valueOf(50)));
            targetList.add(new ResourceStep(132.58801f, speedTypes[i], Integer.valueOf(100)));
            targetList.add(new ResourceStep(173.73601f, speedTypes[i], Integer.valueOf(150)));
            targetList.add(new ResourceStep(256.032f, speedTypes[i], Integer.valueOf(200)));
            targetList.add(new ResourceStep(338.328f, speedTypes[i], Integer.valueOf(300)));
            targetList.add(new ResourceStep(724.2048f, format1[i], null));
            targetList.add(new ResourceStep(1126.5408f, format2[i], null));
            targetList.add(new ResourceStep(1528.8768f, format3[i], null));
            targetList.add(new ScaledStep(2092.1472f, quantityResId2[i], 1609.344f));
            targetList.add(new ResourceStep(2896.819f, format4[i], null));
            targetList.add(new ScaledStep(Integer.MAX_VALUE, quantityResId2[i], 1609.344f));
        }
    }

    /**
     * Scans the list in order and renders the first step whose threshold exceeds meters, passing a
     * null suffix so no second format argument is added. A negative distance matches the first
     * step, and Integer.MAX_VALUE matches none, because the test is strict and no threshold is
     * larger.
     */
    private static String formatDistance(
            StepList stepList,
            int meters,
            String separator) {
        for (Step step : stepList) {
            if (step.isWithin(meters)) {
                return step.render(meters, null);
            }
        }
        // Reached only when no step matches; the distance is logged and an empty string is
        // returned.
        Logging.log(logger, "Cannot format distance: %s", Integer.valueOf(meters));
        return "";
    }

    /**
     * quantity selects the plural form, while value, plus unitSuffix when it is non-null, fills
     * the format arguments, so the chosen form and the number shown are passed separately.
     */
    private final String formatQuantity(int resId, int quantity, Object value, Object unitSuffix) {
        Object[] args = unitSuffix == null ? new Object[] { value }
                : new Object[] { value, unitSuffix };
        return application.getResources().getQuantityString(resId, quantity, args);
    }

    /**
     * The output depends only on the resolved unit and meters.
     */
    final String format(int meters, DistanceSetting.DistanceUnit unit) {
        return formatDistance(pickStepList(units.resolveUnits(unit), true), meters, null);
    }

    static DistanceFormatter create(Application application1,
                                          RoundedDistanceFormatter units) {
        DistanceFormatter distanceFormatter = new DistanceFormatter(application1, units);
        distanceFormatter.buildSteps();
        return distanceFormatter;
    }

    /**
     * Ordinal 1 selects the feet/mile list, 2 the yard/mile list, and any other ordinal the
     * meter/kilometer list.
     */
    private final StepList pickStepList(DistanceSetting.DistanceUnit unit,
                                        boolean isWalking) {
        switch (unit.ordinal()) {
            case 1:
                return defaultImperial;
            case 2:
                return defaultSpeed;
            default:
                return defaultMetric;
        }
    }

    /**
     * A threshold is an exclusive upper bound in meters; because the list is ordered, each step
     * covers the range from the previous threshold up to its own.
     */
    static abstract class Step {

        private final int threshold;

        Step(int distance) {
            this.threshold = distance;
        }

        final boolean isWithin(int meters) {
            return meters < threshold;
        }

        protected abstract String render(int meters, String suffix);
    }

    /**
     * An ArrayList, so iteration follows insertion order, which is the threshold order.
     */
    private static final class StepList extends ArrayList<Step> {
        StepList() {}
    }

    /**
     * An inner class, so that render can call formatQuantity with the enclosing formatter's
     * Application.
     */
    final class ScaledStep extends Step {

        private final float divisor;
        private final int resId;

        ScaledStep(int threshold, int resId, float divisor) {
            super(threshold);
            this.divisor = divisor;
            this.resId = resId;
        }

        // Always uses a threshold of 2092 and a divisor of 1609.344, whatever is passed.
        ScaledStep(float threshold, int resId, float divisor) {
            this(2092, resId, 1609.344f);
        }

        @Override
        protected final String render(int meters, String unitSuffix) {
            // Divides in float and rounds half up to an int, which serves as both the plural
            // quantity and the number shown; for example, 2500 with divisor 1000 gives 2.5, which
            // rounds to 3.
            int length = Math.round(meters / divisor);
            return formatQuantity(resId, length, Integer.valueOf(length), unitSuffix);
        }
    }

    /**
     * Renders fixed text that does not depend on the actual distance; only the choice of step
     * does.
     */
    final class ResourceStep extends Step {
        private final int resId;
        private final Integer quantity;

        ResourceStep(int threshold, int resId, Integer quantity) {
            super(threshold);
            this.resId = resId;
            this.quantity = quantity;
        }

        ResourceStep(float threshold, int resId, Integer quantity) {
            // The cast truncates toward zero, so fractional thresholds lose their fraction.
            this((int) threshold, resId, quantity);
        }

        @Override
        protected final String render(int meters, String suffix) {
            Integer quantity = this.quantity;
            // Without a quantity the resource is a plain string, formatted with the suffix only
            // when one is given.
            if (quantity == null) {
                return suffix != null ? application.getString(resId, suffix)
                        : application.getString(resId);
            }
            // Quantity 150 picks the plural form for 150 and fills it with the string "150".
            return formatQuantity(resId, quantity.intValue(), String.valueOf(this.quantity), suffix);
        }
    }
}
