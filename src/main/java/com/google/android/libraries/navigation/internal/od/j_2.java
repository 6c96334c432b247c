/*
 * Works out which styling option the app asked for in its manifest. a(Context) wraps a meta-data
 * reader, and a() splits the STYLING_OPTIONS entry at commas and looks for two fixed values. Any
 * other value, and a setting naming both, is passed to r.a with 5 and a warning text and otherwise
 * ignored. The result is built from a single option string.
 */
package com.google.android.libraries.navigation.internal.od;

import android.content.Context;

import com.google.android.libraries.navigation.internal.util.r;
import com.google.android.libraries.navigation.internal.zt.az;
import com.google.android.libraries.navigation.internal.zt.p;
import com.google.android.libraries.navigation.internal.zv.dy;

public final class j_2 {
    private final a a;

    private j_2(a reader) {
        this.a = reader;
    }

    public static j_2 a(Context context) {
        return new j_2(new a(context));
    }

    /** Reads the styling option from the manifest; a missing or conflicting setting falls back to the default value. */
    public final dy<String> a() {
        String metaData = this.a.a("com.google.android.libraries.navigation.STYLING_OPTIONS");
        boolean foundOther = false;
        boolean foundDefault = false;
        if (metaData != null) {
            for (String str : az.a(com.google.android.libraries.navigation.internal.zt.f_2.b(',')).b(p.a)
                    .a((CharSequence) metaData)) {
                if (str.equals("B3MWHUG2MR0DQW")) {
                    foundOther = true;
                } else if (str.equals("B3H9HE845CFHYG")) {
                    foundDefault = true;
                } else {
                    String value = String.valueOf(str);
                    StringBuilder sb = new StringBuilder(String.valueOf("com.google.android.libraries.navigation.STYLING_OPTIONS").length() + 107 + value.length());
                    sb.append("Warning: the AndroidManifest.xml meta-data ");
                    sb.append("com.google.android.libraries.navigation.STYLING_OPTIONS");
                    sb.append(" contains an unrecognized value '");
                    sb.append(value);
                    sb.append("'. Ignoring.");
                    r.a(5, sb.toString());
                }
            }
        }
        boolean hasDefault;
        boolean hasOther;
        // Both recognized values present counts as a conflict, so both flags are cleared and the
        // default is chosen.
        if (!foundOther || !foundDefault) {
            hasDefault = foundDefault;
            hasOther = foundOther;
        } else {
            r.a(5, "Warning: the AndroidManifest.xml meta-data com.google.android.libraries.navigation.STYLING_OPTIONS contains two conflicting values. Ignoring.");
            hasDefault = false;
            hasOther = false;
        }
        boolean anySet = hasOther || hasDefault;
        String option;
        // Only the non-default value appearing alone selects it. Only the default, both, or
        // neither (including no meta-data at all) give the default.
        if (!hasOther || !anySet) {
            option = "B3H9HE845CFHYG";
        } else {
            option = "B3MWHUG2MR0DQW";
        }
        return dy.a(option);
    }
}
