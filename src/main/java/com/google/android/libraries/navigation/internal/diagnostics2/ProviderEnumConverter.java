/*
 * Maps a label provider enum (adu.ai.b) to the matching adw.d constant through an untyped zt.v
 * converter, throwing IllegalArgumentException for any ordinal outside 0 to 5.
 */
package com.google.android.libraries.navigation.internal.diagnostics2;

class ProviderEnumConverter implements com.google.android.libraries.navigation.internal.zt.v {
    private static com.google.android.libraries.navigation.internal.adw.d unknownProvider(com.google.android.libraries.navigation.internal.adu.ai.b labelProvider) {
        java.lang.String value = java.lang.String.valueOf(labelProvider);
        // The prefix "unknown enum value: " is 20 characters long, which is why the StringBuilder
        // is sized to the value's length plus 20.
        throw new java.lang.IllegalArgumentException(new java.lang.StringBuilder(java.lang.String.valueOf(value).length() + 20).append("unknown enum value: ").append(value).toString());
    }

    private final com.google.android.libraries.navigation.internal.adw.d toProvider(com.google.android.libraries.navigation.internal.adu.ai.b labelProvider) {
        // The switch follows the declaration order of ai.b, so reordering or inserting constants
        // there changes the mapping; for example ordinal 5 yields USER_REPORT.
        switch (labelProvider.ordinal()) {
            case 0:
                return com.google.android.libraries.navigation.internal.adw.d.UNKNOWN_PROVIDER;
            case 1:
                return com.google.android.libraries.navigation.internal.adw.d.TRAFFICCAST;
            case 2:
                return com.google.android.libraries.navigation.internal.adw.d.WAZE;
            case 3:
                return com.google.android.libraries.navigation.internal.adw.d.TOMTOM;
            case 4:
                return com.google.android.libraries.navigation.internal.adw.d.GT;
            case 5:
                return com.google.android.libraries.navigation.internal.adw.d.USER_REPORT;
            default:
                return unknownProvider(labelProvider);
        }
    }

    /**
     * Casts the untyped argument, so anything other than an ai.b fails with ClassCastException,
     * and null fails with NullPointerException at ordinal().
     */
    @Override // com.google.android.libraries.navigation.internal.zt.v
    public final java.lang.Object a(java.lang.Object obj) {
        return toProvider((com.google.android.libraries.navigation.internal.adu.ai.b) obj);
    }
}
