/*
 * Copies drawable resource ids from the library's generated R class into public int fields,
 * letting other code refer to them as MapDrawables members. The field names group them into
 * families with shared prefixes such as bearingless, chevron, incognito and travelMode, and three
 * families repeat the same four cone widths, each width with a Satellite-suffixed twin.
 */
package com.google.android.libraries.navigation.internal.puckresources;

import com.google.android.libraries.navigation.R;

public final class MapDrawables {
    /**
     * Bearingless chevron variants: one for lost GPS, a regular one and a night one.
     */
    public static final int bearinglessGpsLostChevron = R.drawable.bearingless_gpslost_navigation_chevron;
    public static final int bearinglessNavigationChevron = R.drawable.bearingless_navigation_chevron;
    public static final int bearinglessNavigationChevronNight = R.drawable.bearingless_navigation_chevron_night;
    /**
     * Biking pair of blue and grey dots; the taxi, two-wheeler and walking groups below follow the
     * same blue and grey pattern.
     */
    public static final int bikingBlueDot = R.drawable.biking_blue_dot;
    public static final int bikingGreyDot = R.drawable.biking_grey_dot;
    /**
     * Blue arrow, then the blue cone set in widths 120, 150, 60 and 90, each with a Satellite
     * twin.
     */
    public static final int blueArrow = R.drawable.blue_arrow;
    public static final int blueCone120 = R.drawable.blue_cone_120;
    public static final int blueCone120Satellite = R.drawable.blue_cone_120_satellite;
    public static final int blueCone150 = R.drawable.blue_cone_150;
    public static final int blueCone150Satellite = R.drawable.blue_cone_150_satellite;
    public static final int blueCone60 = R.drawable.blue_cone_60;
    public static final int blueCone60Satellite = R.drawable.blue_cone_60_satellite;
    public static final int blueCone90 = R.drawable.blue_cone_90;
    public static final int blueCone90Satellite = R.drawable.blue_cone_90_satellite;
    public static final int blueDotPulsate = R.drawable.blue_dot_pulsate;
    public static final int breadcrumbRedPointer = R.drawable.breadcrumb_red_pointer;
    /**
     * Chevron set: a ghost night chevron, a GPS-lost night disc, and day and night variants of
     * both the navigation chevron and the navigation disc.
     */
    public static final int chevronGhostNavigationChevronNight = R.drawable.chevron_ghost_navigation_chevron_night;
    public static final int chevronGpsLostNightDisc = R.drawable.chevron_gpslost_night_disc;
    public static final int chevronNavigationChevron = R.drawable.chevron_navigation_chevron;
    public static final int chevronNavigationChevronNight = R.drawable.chevron_navigation_chevron_night;
    public static final int chevronNavigationDisc = R.drawable.chevron_navigation_disc;
    public static final int chevronNavigationDiscNight = R.drawable.chevron_navigation_disc_night;
    /**
     * The drive group adds a red dot to the usual blue and grey pair.
     */
    public static final int driveBlueDot = R.drawable.drive_blue_dot;
    public static final int driveGreyDot = R.drawable.drive_grey_dot;
    public static final int driveRedDot = R.drawable.drive_red_dot;
    /**
     * Incognito arrow and cone set, matching the blue arrow and its eight cone ids one for one,
     * followed by the incognito dot and its glow.
     */
    public static final int incognitoArrow = R.drawable.incognito_arrow;
    public static final int incognitoCone120 = R.drawable.incognito_cone_120;
    public static final int incognitoCone120Satellite = R.drawable.incognito_cone_120_satellite;
    public static final int incognitoCone150 = R.drawable.incognito_cone_150;
    public static final int incognitoCone150Satellite = R.drawable.incognito_cone_150_satellite;
    public static final int incognitoCone60 = R.drawable.incognito_cone_60;
    public static final int incognitoCone60Satellite = R.drawable.incognito_cone_60_satellite;
    public static final int incognitoCone90 = R.drawable.incognito_cone_90;
    public static final int incognitoCone90Satellite = R.drawable.incognito_cone_90_satellite;
    public static final int incognitoDot = R.drawable.incognito_dot;
    public static final int incognitoDotGlow = R.drawable.incognito_dot_glow;
    /**
     * Newer dot set: a blue dot with its glow, a direction pointer and a gray dot.
     */
    public static final int newBlueDot = R.drawable.new_blue_dot;
    public static final int newBlueDotGlow = R.drawable.new_blue_dot_glow;
    public static final int newDirectionPointer = R.drawable.new_direction_pointer;
    public static final int newGrayDot = R.drawable.new_gray_dot;
    public static final int taxiBlueDot = R.drawable.taxi_blue_dot;
    public static final int taxiGreyDot = R.drawable.taxi_grey_dot;
    /**
     * Travel-mode arrow and cone set, again matching the blue arrow and its eight cone ids.
     */
    public static final int travelModeBlueArrow = R.drawable.travel_mode_blue_arrow;
    public static final int travelModeBlueCone120 = R.drawable.travel_mode_blue_cone_120;
    public static final int travelModeBlueCone120Satellite = R.drawable.travel_mode_blue_cone_120_satellite;
    public static final int travelModeBlueCone150 = R.drawable.travel_mode_blue_cone_150;
    public static final int travelModeBlueCone150Satellite = R.drawable.travel_mode_blue_cone_150_satellite;
    public static final int travelModeBlueCone60 = R.drawable.travel_mode_blue_cone_60;
    public static final int travelModeBlueCone60Satellite = R.drawable.travel_mode_blue_cone_60_satellite;
    public static final int travelModeBlueCone90 = R.drawable.travel_mode_blue_cone_90;
    public static final int travelModeBlueCone90Satellite = R.drawable.travel_mode_blue_cone_90_satellite;
    public static final int twoWheelerBlueDot = R.drawable.two_wheeler_blue_dot;
    public static final int twoWheelerGreyDot = R.drawable.two_wheeler_grey_dot;
    /**
     * Walking pair, then a plain white dot as the last id in the class.
     */
    public static final int walkingBlueDot = R.drawable.walking_blue_dot;
    public static final int walkingGreyDot = R.drawable.walking_grey_dot;
    public static final int whiteDot = R.drawable.white_dot;
}
