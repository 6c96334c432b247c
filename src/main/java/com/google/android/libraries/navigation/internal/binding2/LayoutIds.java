/*
 * Nine public, non-final static int fields, so any caller can reassign them at run time, and
 * readers see whatever value was assigned last.
 */
package com.google.android.libraries.navigation.internal.binding2;

public final class LayoutIds {
    public static int resourceId1 = 2131230787;
    public static int resourceId2 = 2131230790;
    public static int resourceId3 = 2131230792;
    public static int resourceId4 = 2131230793;
    public static int resourceId5 = 2131230842;
    public static int resourceId6 = 2131230843;
    public static int resourceId7 = 2131230898;
    public static int resourceId8 = 2131230903;
    public static int resourceId9 = 2131230907;
}
