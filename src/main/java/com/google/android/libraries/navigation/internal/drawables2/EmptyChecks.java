package com.google.android.libraries.navigation.internal.drawables2;

/**
 * Various checks to test state-definitions.
 */
public final class EmptyChecks {

    /**
     * Checks {@link EmptyCheck} and {@link EmptyMarker} implementations to determine if they
     * are not in an empty state. For {@link EmptyCheck} implementation isEmpty api is used
     * while for {@link EmptyMarker} implementation instanceof check is done.
     */
    public static boolean isNotEmpty(Object value) {
        // null is neither interface, so isNotEmpty(null) is true.
        return !isEmptyValue(value);
    }

    /**
     * Checks {@link EmptyCheck} and {@link EmptyMarker} implementations to determine if they
     * are in an empty state. For {@link EmptyCheck} implementation isEmpty api is used
     * while for {@link EmptyMarker} implementation instanceof check is done.
     */
    private static boolean isEmptyValue(Object value) {
        // EmptyCheck wins: an object implementing both interfaces counts as empty only if
        // isEmpty() says so.
        if (value instanceof EmptyCheck) {
            return ((EmptyCheck) value).isEmpty();
        }
        // Any EmptyMarker, including every DimensionGroup, counts as empty by type alone.
        return value instanceof EmptyMarker;
    }

    /**
     * Checks {@link EmptyCheck} and {@link EmptyMarker} implementations to determine if any
     * of them are in empty state. For {@link EmptyCheck} implementation isEmpty api is used
     * while for {@link EmptyMarker} implementation instanceof check is done.
     */
    public static boolean anyEmpty(Object... values) {
        // Stops at the first empty value; no arguments give false.
        for (Object value : values) {
            if (isEmptyValue(value)) {
                return true;
            }
        }

        return false;
    }
}
