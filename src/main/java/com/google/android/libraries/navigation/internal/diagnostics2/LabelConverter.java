/*
 * Converts a label payload (adu.ai.d) into an aaq.c message: a() starts an empty builder, copies
 * the content type and then the content location only when the payload's presence bits 1 and 2 are
 * set, and builds the result. Each copied value is first decoded from its raw int to an enum,
 * using the unknown constant when decoding fails. It then goes through a shared converter held in
 * z.c, so an unrecognised number never reaches a converter as null.
 */
package com.google.android.libraries.navigation.internal.diagnostics2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.diagnostics2.z;

class LabelConverter implements com.google.android.libraries.navigation.internal.zt.v<com.google.android.libraries.navigation.internal.adu.ai.d, com.google.android.libraries.navigation.internal.aaq.c> {
    private static com.google.android.libraries.navigation.internal.aaq.c.a newBuilder() {
        return (com.google.android.libraries.navigation.internal.aaq.c.a) com.google.android.libraries.navigation.internal.aaq.c.d.s();
    }

    /**
     * Reads raw int c, decodes it to e_2 (UNKNOWN_LABEL_CONTENT_LOCATION when a() returns null)
     * and converts it with z.c.a. It writes field d of the converted value into c_3 and marks bit
     * 2 of a as present.
     */
    private static void addLocationLabel(com.google.android.libraries.navigation.internal.adu.ai.d labelPayload, com.google.android.libraries.navigation.internal.aaq.c.a builder) {
        com.google.android.libraries.navigation.internal.zt.v<com.google.android.libraries.navigation.internal.adu.ai.e_2, com.google.android.libraries.navigation.internal.adw.f_2> converter = z.c.a;
        com.google.android.libraries.navigation.internal.adu.ai.e_2 location = com.google.android.libraries.navigation.internal.adu.ai.e_2.a(labelPayload.c);
        if (location == null) {
            location = com.google.android.libraries.navigation.internal.adu.ai.e_2.UNKNOWN_LABEL_CONTENT_LOCATION;
        }
        com.google.android.libraries.navigation.internal.adw.f_2 converted = converter.a(location);
        // The c_3 check and p() call come before any write to b_4; the same step guards every
        // builder write in these files.
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        com.google.android.libraries.navigation.internal.aaq.c layerConfig = (com.google.android.libraries.navigation.internal.aaq.c) builder.b_4;
        layerConfig.c_3 = converted.d;
        layerConfig.a |= 2;
    }

    /**
     * Same pattern as addLocationLabel for raw int b: UNKNOWN_LABEL_CONTENT_TYPE is the fallback,
     * z.c.b converts, and the result goes to field b with presence bit 1.
     */
    private static void addTypeLabel(com.google.android.libraries.navigation.internal.adu.ai.d labelPayload, com.google.android.libraries.navigation.internal.aaq.c.a builder) {
        com.google.android.libraries.navigation.internal.zt.v<com.google.android.libraries.navigation.internal.adu.ai.f_2, com.google.android.libraries.navigation.internal.adw.h_2> converter = z.c.b;
        com.google.android.libraries.navigation.internal.adu.ai.f_2 type = com.google.android.libraries.navigation.internal.adu.ai.f_2.a(labelPayload.b);
        if (type == null) {
            type = com.google.android.libraries.navigation.internal.adu.ai.f_2.UNKNOWN_LABEL_CONTENT_TYPE;
        }
        com.google.android.libraries.navigation.internal.adw.h_2 converted = converter.a(type);
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        com.google.android.libraries.navigation.internal.aaq.c layerConfig = (com.google.android.libraries.navigation.internal.aaq.c) builder.b_4;
        layerConfig.b = converted.d;
        layerConfig.a |= 1;
    }

    @Override // com.google.android.libraries.navigation.internal.zt.v
    public final com.google.android.libraries.navigation.internal.aaq.c a(com.google.android.libraries.navigation.internal.adu.ai.d labelPayload) {
        com.google.android.libraries.navigation.internal.aaq.c.a newBuilder = newBuilder();
        // Example: a payload with a = 3 gets both type (result bit 1) and location (result bit 2);
        // with a = 0 the message is built from the empty builder with no fields set.
        if ((labelPayload.a & 1) != 0) {
            addTypeLabel(labelPayload, newBuilder);
        }
        if ((labelPayload.a & 2) != 0) {
            addLocationLabel(labelPayload, newBuilder);
        }
        return (com.google.android.libraries.navigation.internal.aaq.c) ((at) newBuilder.t());
    }
}
