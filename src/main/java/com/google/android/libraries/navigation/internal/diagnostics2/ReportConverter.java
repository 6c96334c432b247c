/*
 * Turns a place label (adu.ai) into an aaq.d message by filling one builder in a fixed order. The
 * repeated labels, types and attributes are always copied element by element through converters in
 * z.h_2. Location, reason, provider, count, priority, extras and flags are copied only when their
 * presence bit in a_6 is set. Presence bit 4 hands the builder to copyVariantFields, which each
 * concrete subclass supplies. Every scalar helper writes its value and sets its own presence bit
 * in the result's a.
 */
package com.google.android.libraries.navigation.internal.diagnostics2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.be;
import com.google.android.libraries.navigation.internal.diagnostics2.z;

abstract class ReportConverter implements com.google.android.libraries.navigation.internal.zt.v<com.google.android.libraries.navigation.internal.adu.ai, com.google.android.libraries.navigation.internal.aaq.d> {
    private static com.google.android.libraries.navigation.internal.aaq.d.a newBuilder() {
        return (com.google.android.libraries.navigation.internal.aaq.d.a) com.google.android.libraries.navigation.internal.aaq.d.p_2.s();
    }

    private static void copyLabels(com.google.android.libraries.navigation.internal.adu.ai placeLabel, com.google.android.libraries.navigation.internal.aaq.d.a builder) {
        // Iterates d_4 through be with ai.e so each element arrives as an ai.a value, then appends
        // its z.h_2.a conversion in list order; an empty list adds nothing.
        for (com.google.android.libraries.navigation.internal.adu.ai.a labelResultType : new be<>(placeLabel.d_4, com.google.android.libraries.navigation.internal.adu.ai.e)) {
            builder.a(z.h_2.a.a(labelResultType));
        }
    }

    private static void copyTypes(com.google.android.libraries.navigation.internal.adu.ai placeLabel, com.google.android.libraries.navigation.internal.aaq.d.a builder) {
        // Same pattern as copyLabels for the place types in f, converted by z.h_2.b.
        for (com.google.android.libraries.navigation.internal.adu.ai.g_2 labelPlaceType : new be<>(placeLabel.f, com.google.android.libraries.navigation.internal.adu.ai.g)) {
            builder.a(z.h_2.b.a(labelPlaceType));
        }
    }

    private static void copyLocation(com.google.android.libraries.navigation.internal.adu.ai placeLabel, com.google.android.libraries.navigation.internal.aaq.d.a builder) {
        com.google.android.libraries.navigation.internal.zt.v<com.google.android.libraries.navigation.internal.adu.a, com.google.android.libraries.navigation.internal.aaq.b> converter = z.h_2.c;
        com.google.android.libraries.navigation.internal.adu.a labelDetails = placeLabel.c;
        // A null detail message c is replaced by the default instance a.f, so the converter never
        // receives null; the result is stored as submessage e with result bit 1.
        if (labelDetails == null) {
            labelDetails = com.google.android.libraries.navigation.internal.adu.a.f;
        }
        com.google.android.libraries.navigation.internal.aaq.b converted = converter.a(labelDetails);
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        com.google.android.libraries.navigation.internal.aaq.d routeAppearance = (com.google.android.libraries.navigation.internal.aaq.d) builder.b_4;
        // Throws NullPointerException here if the converter returned null, before anything is
        // stored.
        converted.getClass();
        routeAppearance.e = converted;
        routeAppearance.a |= 1;
    }

    private static void copyReason(com.google.android.libraries.navigation.internal.adu.ai placeLabel, com.google.android.libraries.navigation.internal.aaq.d.a builder) {
        com.google.android.libraries.navigation.internal.zt.v<com.google.android.libraries.navigation.internal.adu.ai.j_2, com.google.android.libraries.navigation.internal.adw.p> converter = z.h_2.d;
        // Decodes raw int i into j_2, using UNKNOWN_REASON when decoding fails, and stores field c
        // of the converted value in g with result bit 4.
        com.google.android.libraries.navigation.internal.adu.ai.j_2 reason = com.google.android.libraries.navigation.internal.adu.ai.j_2.a(placeLabel.i);
        if (reason == null) {
            reason = com.google.android.libraries.navigation.internal.adu.ai.j_2.UNKNOWN_REASON;
        }
        com.google.android.libraries.navigation.internal.adw.p converted = converter.a(reason);
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        com.google.android.libraries.navigation.internal.aaq.d routeAppearance = (com.google.android.libraries.navigation.internal.aaq.d) builder.b_4;
        routeAppearance.g = converted.c;
        routeAppearance.a |= 4;
    }

    private static void copyProvider(com.google.android.libraries.navigation.internal.adu.ai placeLabel, com.google.android.libraries.navigation.internal.aaq.d.a builder) {
        com.google.android.libraries.navigation.internal.zt.v<com.google.android.libraries.navigation.internal.adu.ai.b, com.google.android.libraries.navigation.internal.adw.d> converter = z.h_2.e;
        // Decodes raw int k with UNKNOWN_PROVIDER as fallback, converts through z.h_2.e, and
        // stores field g of the result in h with bit 8.
        com.google.android.libraries.navigation.internal.adu.ai.b provider = com.google.android.libraries.navigation.internal.adu.ai.b.a(placeLabel.k);
        if (provider == null) {
            provider = com.google.android.libraries.navigation.internal.adu.ai.b.UNKNOWN_PROVIDER;
        }
        com.google.android.libraries.navigation.internal.adw.d converted = converter.a(provider);
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        com.google.android.libraries.navigation.internal.aaq.d routeAppearance = (com.google.android.libraries.navigation.internal.aaq.d) builder.b_4;
        routeAppearance.h = converted.g;
        routeAppearance.a |= 8;
    }

    private static void copyAttributes(com.google.android.libraries.navigation.internal.adu.ai placeLabel, com.google.android.libraries.navigation.internal.aaq.d.a builder) {
        // Each element of l is converted by z.h_2.f and appended in order.
        for (com.google.android.libraries.navigation.internal.adu.ai.h_2 personalFeatureProvider : new be<>(placeLabel.l, com.google.android.libraries.navigation.internal.adu.ai.m)) {
            builder.a(z.h_2.f.a(personalFeatureProvider));
        }
    }

    private static void copyCount(com.google.android.libraries.navigation.internal.adu.ai placeLabel, com.google.android.libraries.navigation.internal.aaq.d.a builder) {
        // Copies n unchanged into j with bit 32; there is no range check, so zero and negative
        // values pass through as they are.
        int i = placeLabel.n;
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        com.google.android.libraries.navigation.internal.aaq.d routeAppearance = (com.google.android.libraries.navigation.internal.aaq.d) builder.b_4;
        routeAppearance.a |= 32;
        routeAppearance.j = i;
    }

    private static void copyPriority(com.google.android.libraries.navigation.internal.adu.ai placeLabel, com.google.android.libraries.navigation.internal.aaq.d.a builder) {
        // Same as copyCount: p goes to l with bit 128.
        int i = placeLabel.p;
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        com.google.android.libraries.navigation.internal.aaq.d routeAppearance = (com.google.android.libraries.navigation.internal.aaq.d) builder.b_4;
        routeAppearance.a |= 128;
        routeAppearance.l = i;
    }

    private static void copyFlags(com.google.android.libraries.navigation.internal.adu.ai placeLabel, com.google.android.libraries.navigation.internal.aaq.d.a builder) {
        // Same pattern again: r goes to n with bit 512.
        int i = placeLabel.r;
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        com.google.android.libraries.navigation.internal.aaq.d routeAppearance = (com.google.android.libraries.navigation.internal.aaq.d) builder.b_4;
        routeAppearance.a |= 512;
        routeAppearance.n = i;
    }

    /**
     * Not private or static, so a subclass in this package may override it. A null q becomes the
     * default k_2.a before being stored in m with bit 256.
     */
    void copyExtras(com.google.android.libraries.navigation.internal.adu.ai placeLabel, com.google.android.libraries.navigation.internal.aaq.d.a builder) {
        com.google.android.libraries.navigation.internal.ady.k_2 extras = placeLabel.q;
        if (extras == null) {
            extras = com.google.android.libraries.navigation.internal.ady.k_2.a;
        }
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        com.google.android.libraries.navigation.internal.aaq.d routeAppearance = (com.google.android.libraries.navigation.internal.aaq.d) builder.b_4;
        extras.getClass();
        routeAppearance.m = extras;
        routeAppearance.a |= 256;
    }

    @Override // com.google.android.libraries.navigation.internal.zt.v
    public final com.google.android.libraries.navigation.internal.aaq.d a(com.google.android.libraries.navigation.internal.adu.ai placeLabel) {
        com.google.android.libraries.navigation.internal.aaq.d.a newBuilder = newBuilder();
        copyLabels(placeLabel, newBuilder);
        copyTypes(placeLabel, newBuilder);
        // Input and result presence bits differ. For example, input a_6 = 2 | 8 = 10 runs
        // copyLocation and copyReason, which set result bits 1 and 4, so the result's a gains 1 |
        // 4 = 5.
        if ((placeLabel.a_6 & 2) != 0) {
            copyLocation(placeLabel, newBuilder);
        }
        if ((placeLabel.a_6 & 4) != 0) {
            // The subclass hook runs with the builder already holding labels, types and location,
            // and before reason, provider and the rest are copied.
            copyVariantFields(placeLabel, newBuilder);
        }
        if ((placeLabel.a_6 & 8) != 0) {
            copyReason(placeLabel, newBuilder);
        }
        if ((placeLabel.a_6 & 32) != 0) {
            copyProvider(placeLabel, newBuilder);
        }
        // Attributes are copied whatever a_6 holds, like labels and types.
        copyAttributes(placeLabel, newBuilder);
        if ((placeLabel.a_6 & 128) != 0) {
            copyCount(placeLabel, newBuilder);
        }
        if ((placeLabel.a_6 & 256) != 0) {
            copyPriority(placeLabel, newBuilder);
        }
        if ((placeLabel.a_6 & 1024) != 0) {
            copyExtras(placeLabel, newBuilder);
        }
        if ((placeLabel.a_6 & 2048) != 0) {
            copyFlags(placeLabel, newBuilder);
        }
        // t() builds the filled builder; the result is cast through at to aaq.d.
        return (com.google.android.libraries.navigation.internal.aaq.d) ((at) newBuilder.t());
    }

    /**
     * Fills fields specific to the subclass's variant. a() calls it only when input bit 4 is set,
     * passing the same builder that a() is filling.
     */
    abstract void copyVariantFields(com.google.android.libraries.navigation.internal.adu.ai placeLabel, com.google.android.libraries.navigation.internal.aaq.d.a builder);
}
