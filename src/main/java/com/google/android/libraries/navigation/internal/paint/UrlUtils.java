/*
 * String helpers for building request URLs and the bpb query parameter from a message.
 */
package com.google.android.libraries.navigation.internal.paint;

import com.google.android.libraries.navigation.internal.core.cg;

import java.net.URL;

public final class UrlUtils {
    public static String withTrailingSlash(URL url) {
        String externalForm = url.toExternalForm();
        // Adds a slash only when one is missing: a form ending in path becomes path/, and one
        // already ending in / is returned unchanged.
        return !externalForm.endsWith("/") ? String.valueOf(externalForm).concat("/") : externalForm;
    }

    public static String getBpbKey(cg message) {
        return com.google.android.libraries.navigation.internal.aaj.b.b.a(message.o());
    }

    public static String bpbParam(cg message) {
        String valueOf = String.valueOf(getBpbKey(message));
        // Both branches yield bpb= followed by the key, and an empty key leaves just bpb=.
        return valueOf.length() != 0 ? "bpb=".concat(valueOf) : new String("bpb=");
    }
}
