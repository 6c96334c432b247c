/*
 * isValid is true only when LabelInfo flag bits 1, 2 and 4 are all set and the label (its default
 * instance if null) has bit 2. For example, flags 7 with label flags 2 pass, while flags 6 fail.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.navevents2.DefaultLabel;
import com.google.android.libraries.navigation.internal.navevents2.LabelInfo;

public class RouteValidator {
    public static boolean isValid(LabelInfo labelInfo) {
        if ((labelInfo.flags & 2) != 0) {
            if ((labelInfo.flags & 4) != 0) {
                DefaultLabel defaultLabel = labelInfo.label == null ?
                        DefaultLabel.DEFAULT_INSTANCE : labelInfo.label;
                if ((defaultLabel.flags & 2) != 0 && (labelInfo.flags & 1) != 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
