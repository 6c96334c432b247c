/*
 * Numbered attribution buckets with conversion both ways: a() returns the number, fromNumber maps
 * a number back, and validator() exposes a check built on fromNumber. Numbers run from 0 to 39 in
 * declaration order, with no gaps.
 */
package com.google.android.libraries.navigation.internal.resourcecache;

import com.google.android.libraries.navigation.internal.core.bb;
import com.google.android.libraries.navigation.internal.core.bd;

public enum ResourceAttributionBucket implements bb {
    /**
     * Each number is fixed explicitly, so reordering the constants keeps their numbers. fromNumber
     * has its own switch, however, and needs a case for any new constant, or the validator will
     * reject that number.
     */
    UNKNOWN_RESOURCE_ATTRIBUTION_BUCKET(0),
    DIRECTIONS(1),
    SHARED_UI(2),
    PLACES(3),
    EXPLORE(4),
    SMART_MAPS(5),
    GOLDFINGER(6),
    PASSIVE_ASSIST(7),
    SHARED_INFRA(8),
    TIMELINE(9),
    LOC_PIPELINE_NAV(10),
    MY_LOCATION(11),
    GMM_STORAGE(12),
    LOC_PIPELINE_ORIENT(13),
    NETWORK(14),
    NAVIGATION(15),
    LOC_PIPELINE_OTHER(16),
    LOC_PIPELINE_EVENTS(17),
    I_AM_HERE(18),
    TRAFFIC(19),
    GCORE_HELPER(20),
    UGC(21),
    GMM_MAP(22),
    LOCATION_SHARING(23),
    DEV_TOOLS(24),
    TUTORIAL(25),
    TAXI(26),
    CAR(27),
    MADDEN(28),
    INDOOR(29),
    OFFLINE(30),
    PARKING(31),
    PERSONAL_PLACES(32),
    RIDDLER(33),
    START_PAGE(34),
    INDIA_START_SCREEN(35),
    TRANSIT(36),
    PASSENGER_INTERACTION(37),
    SYSTEM(38),
    STREET_VIEW(39);

    /**
     * The stable number of the bucket, returned by a().
     */
    public final int value;

    /**
     * Returns the shared validator, whose check accepts exactly the numbers fromNumber knows.
     */
    public static bd validator() {
        return ResourceAttributionValidator.INSTANCE;
    }

    private ResourceAttributionBucket(int number) {
        this.value = number;
    }

    /**
     * Exposes the stored number, for example 15 for NAVIGATION.
     */
    @Override
    public final int a() {
        return this.value;
    }

    @Override
    public final String toString() {
        // Builds text with the class name, "@", the identity hash in hex, then the number and
        // name. The hash part can differ between runs, so this text is unsuited as a stable key.
        return new StringBuilder().append("<").append(ResourceAttributionBucket.class.getName()).append("@").append(Integer.toHexString(System.identityHashCode(this))).append(" number=").append(this.value).append(" name=").append(name()).append(">").toString();
    }

    /** Returns the bucket with the given number, or null if there is none. */
    public static ResourceAttributionBucket fromNumber(int number) {
        // Looks up by switch rather than by values(), so the result does not depend on declaration
        // order.
        switch (number) {
            case 0:
                return UNKNOWN_RESOURCE_ATTRIBUTION_BUCKET;
            case 1:
                return DIRECTIONS;
            case 2:
                return SHARED_UI;
            case 3:
                return PLACES;
            case 4:
                return EXPLORE;
            case 5:
                return SMART_MAPS;
            case 6:
                return GOLDFINGER;
            case 7:
                return PASSIVE_ASSIST;
            case 8:
                return SHARED_INFRA;
            case 9:
                return TIMELINE;
            case 10:
                return LOC_PIPELINE_NAV;
            case 11:
                return MY_LOCATION;
            case 12:
                return GMM_STORAGE;
            case 13:
                return LOC_PIPELINE_ORIENT;
            case 14:
                return NETWORK;
            case 15:
                return NAVIGATION;
            case 16:
                return LOC_PIPELINE_OTHER;
            case 17:
                return LOC_PIPELINE_EVENTS;
            case 18:
                return I_AM_HERE;
            case 19:
                return TRAFFIC;
            case 20:
                return GCORE_HELPER;
            case 21:
                return UGC;
            case 22:
                return GMM_MAP;
            case 23:
                return LOCATION_SHARING;
            case 24:
                return DEV_TOOLS;
            case 25:
                return TUTORIAL;
            case 26:
                return TAXI;
            case 27:
                return CAR;
            case 28:
                return MADDEN;
            case 29:
                return INDOOR;
            case 30:
                return OFFLINE;
            case 31:
                return PARKING;
            case 32:
                return PERSONAL_PLACES;
            case 33:
                return RIDDLER;
            case 34:
                return START_PAGE;
            case 35:
                return INDIA_START_SCREEN;
            case 36:
                return TRANSIT;
            case 37:
                return PASSENGER_INTERACTION;
            case 38:
                return SYSTEM;
            case 39:
                return STREET_VIEW;
            // Negative numbers and anything above 39 return null; for example, 40 gives null.
            default:
                return null;
        }
    }
}
