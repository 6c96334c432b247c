/*
 * Turns a route's remaining duration or distance into one or more short display strings, and picks
 * an instruction template from a resource array by seed. getLines branches on the unit's ordinal:
 * ordinal 0 goes through buildLines, which prefers a destination-based string and otherwise falls
 * back to duration parts, while ordinal 1 goes to the distance formatter. In either case a
 * single-line result can gain a second line holding the charge level and charger serial number.
 * The route and label path live in the superclass and are set once by one of the two factories.
 */
package com.google.android.libraries.navigation.internal.alternates;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.apps.gmm.map.api.model.LabelPath;
import com.google.android.libraries.navigation.internal.dashstate.UpcomingDashState;
import com.google.android.libraries.navigation.internal.route.LatLng2;
import com.google.android.libraries.navigation.internal.mapresources.StringArrays;
import com.google.android.libraries.navigation.internal.navevents2.RouteStatus;
import com.google.android.libraries.navigation.internal.spannedformat.DurationFormatter;
import com.google.android.libraries.navigation.internal.spannedformat.RoundedDistanceFormatter;
import com.google.android.libraries.navigation.internal.transitres.NavStrings;
import com.google.android.libraries.navigation.internal.zt.ai;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.gh;

import java.util.ArrayList;
import java.util.List;

public final class InstructionText extends InstructionBase {

    /**
     * Private, so instances come only from create or createWithPath.
     */
    private InstructionText(LatLng2 route, LabelPath path) {
        super(route, path);
    }

    public static InstructionText create(LatLng2 route) {
        return new InstructionText(route, route.getLabelPath());
    }

    /**
     * Unlike create, this uses the given path instead of the route's own label path.
     */
    public static InstructionText createWithPath(LatLng2 route, LabelPath path) {
        return new InstructionText(route, path);
    }

    public final dy<String> getLines(EtaUnit unit,
                                     int durationMs,
                                     int distanceMm,
                                     boolean isNightMode,
                                     boolean skipDestination,
                                     boolean singleLine,
                                     Context context,
                                     RouteStatus.ChargerDetails chargerDetails,
                                     RoundedDistanceFormatter distanceFormat) {

        List<String> result = null;
        // Ordinal 0 formats duration and ordinal 1 formats distance, so the order of the EtaUnit
        // constants decides which branch runs.
        switch (unit.ordinal()) {
            case 0:
                result = buildLines(durationMs, isNightMode, skipDestination, singleLine, context);
                break;
            case 1:
                result =
                        distanceFormat.format(distanceMm, isNightMode, false, route.distanceUnits, singleLine);
                break;
        }
        ak.a(result);
        // The charge line is added only when exactly one line came back, so a two-line duration
        // never grows to three; a single line becomes two, the second being the formatted charge
        // level, a space, then the serial number.
        if (chargerDetails != null && result.size() == 1) {
            String percent = UpcomingDashState.formatChargeLevel(chargerDetails);
            String chargerLabel =
                    String.format("%s %s", percent, chargerDetails.serialNumber);
            result.add(chargerLabel);
        }

        return dy.a(result);
    }

    private final List<String> buildLines(int durationMs,
                                          boolean isNightMode,
                                          boolean skipDestination,
                                          boolean singleLine,
                                          Context context) {

        List<String> result = new ArrayList<>();

        String destination = route.destinationName;
        // The destination form wins only when the route has a destination, skipDestination is
        // false and ai.a(destination) is false; durationMs is not used on this branch.
        if (this.route.hasDestination() && !skipDestination && !ai.a(destination)) {
            result = gh.a(context.getString(NavStrings.tbpTimeFormat, destination));
        } else {
            String[] durationStrings =
                    DurationFormatter.formatParts(
                            context,
                            durationMs,
                            isNightMode,
                            !skipDestination,
                            this.route.hasDestination(),
                            DurationFormatter.Style.COMPACT);
            // durationStrings[1] may be null; with singleLine and a second part the two join with
            // a space, so "A" and "B" give one line "A B", otherwise they stay separate lines and
            // a null second part is dropped.
            if (singleLine && durationStrings[1] != null) {
                result =
                        gh.a(String.format("%s %s", durationStrings[0], durationStrings[1]));
            } else {
                result.add(ak.a(durationStrings[0]));
                if (durationStrings[1] != null) {
                    result.add(durationStrings[1]);
                }
            }
        }
        return result;
    }

    /**
     * Select one of a fixed set of strings deterministically based on the given seed.
     */
    public static String pickString(Resources resources, int seed) {
        String[] texts = resources.getStringArray(StringArrays.instructionTemplates);

        // seed should be non-negative, because Java's % keeps the dividend's sign and a negative
        // seed gives a negative index; with 5 templates, seed 12 picks index 2, and an empty array
        // would throw ArithmeticException.
        int index = seed % texts.length;

        return texts[index];
    }
}
