/*
 * Integer codes for a card's display state: hidden, shown, or error after a failed load.
 */
package com.google.android.libraries.navigation.internal.incidentcard;

public final class CardState {
    public static final int STATE_ERROR = 3;
    public static final int STATE_HIDDEN = 1;
    public static final int STATE_SHOWN = 2;
    private static final int[] STATES = {STATE_HIDDEN, STATE_SHOWN, STATE_ERROR};
}
