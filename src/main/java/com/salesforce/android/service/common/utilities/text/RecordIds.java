/*
 * Converts record ids between 15 and 18 characters: to18 appends a three-character suffix derived
 * from letter case, and to15 drops it; input already at the target length is returned unchanged,
 * and any other length throws IllegalArgumentException.
 */
package com.salesforce.android.service.common.utilities.text;

public class RecordIds {
    public static String to18(String recordId) {
        if (recordId.length() == 18) {
            return recordId;
        }
        if (recordId.length() != 15) {
            throw new IllegalArgumentException("recordId must be 15 characters in length to be converted to 18 characters.");
        }

        String suffix = "";

        for (int i = 0; i < 3; i++) {
            int flags = 0;
            for (int j = 0; j < 5; j++) {
                String c = recordId.substring(i * 5 + j, i * 5 + j + 1);
                // Bit j is set when character j of the five-character group is an uppercase A to
                // Z. For example, "AbCde" sets bits 0 and 2, giving flags 5.
                if (c.compareTo("A") >= 0 && c.compareTo("Z") <= 0) {
                    flags += 1 << j;
                }
            }
            // flags ranges from 0 to 31: 0 to 25 map to A to Z and 26 to 31 map to 0 to 5, so
            // flags 5 adds "F".
            if (flags <= 25) {
                suffix += "ABCDEFGHIJKLMNOPQRSTUVWXYZ".substring(flags, flags + 1);
            } else {
                suffix += "012345".substring(flags - 26, flags - 26 + 1);
            }
        }

        return recordId + suffix;
    }

    public static String to15(String recordId) {
        if (recordId.length() == 15) {
            return recordId;
        }
        if (recordId.length() != 18) {
            throw new IllegalArgumentException("recordId must be 18 characters in length to be converted to 15 characters.");
        }

        return recordId.substring(0, 15);
    }
}
