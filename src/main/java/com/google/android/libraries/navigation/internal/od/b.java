/*
 * Turns a comma-separated string into integers. Each trimmed, non-empty entry is first matched by
 * exact name against b_4, whose nested-a entries each pair an int with a name. Otherwise it is
 * parsed with Integer.parseInt.
 */
package com.google.android.libraries.navigation.internal.od;

import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.ArrayList;
import java.util.List;

public class b {
    private static final com.google.android.libraries.navigation.internal.zx.b a = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/od/b");
    private static final List<a> b_4 = dy.g();

    /** Parses a comma-separated list; entries that are neither known names nor integers are skipped. */
    public static List<Integer> a(String str) {
        ArrayList<Integer> arrayList = new ArrayList<>();
        if (str != null) {
            for (String part : str.split(",")) {
                String trim = part.trim();
                if (trim.length() > 0) {
                    try {
                        // Example: " 3, ,x,7" yields [3, 7] when no b_4 entry is named "x". An
                        // out-of-range 99999999999 also throws NumberFormatException and is
                        // dropped.
                        arrayList.add(Integer.valueOf(b(trim)));
                    } catch (NumberFormatException unused) {
                    }
                }
            }
        }
        return arrayList;
    }

    private static int b(String str) throws NumberFormatException {
        // The first match in list order wins.
        for (a entry : b_4) {
            if (str.equals(entry.b)) {
                return entry.a;
            }
        }
        return Integer.parseInt(str);
    }

    public static String a(f_2 store) {
        return "";
    }

    public static final class a {
        public int a;
        public String b;
    }
}
