/*
 * Holds the reply for one tile: its style record, format, key, style name and style ids.
 * encodeImage returns the tile bytes from style.c. When style.h starts with "image/" and the
 * style's g options carry the m_2.c extension, it first adds a header that al.a writes from the
 * extension's k_2 names and the current year. Satellite tiles pass the names as the second array,
 * and other types pass them as the first. An IOException while writing the header returns the
 * bytes without it.
 */
package com.google.android.libraries.navigation.internal.tilerequest;

import com.google.android.libraries.navigation.internal.mapstyle.k_2;
import com.google.android.libraries.navigation.internal.mapstyle.m_2;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.stroke.al;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.ew;
import com.google.android.libraries.navigation.internal.zv.ey;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

/** Contains the result of a single tile fetch. */
public class TileData {

    private static final com.google.android.libraries.navigation.internal.zx.b LOGGER =
            com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/fy/r");

    public final com.google.android.libraries.navigation.internal.ado.y style;
    public final com.google.android.libraries.navigation.internal.ado.y.a styleFormat;
    public final String tileKey;
    public final String styleName;
    public final dy<Integer> styleIds;

    public TileData(
            com.google.android.libraries.navigation.internal.ado.y result,
            com.google.android.libraries.navigation.internal.ado.y.a styleFormat,
            String tileKey,
            String styleName,
            dy<Integer> styleIds) {
        this.style = result;
        this.styleFormat = styleFormat;
        this.tileKey = tileKey;
        this.styleName = styleName;
        this.styleIds = styleIds;
    }

    public byte[] encodeImage(com.google.android.apps.gmm.map.api.model.x mapType) {
        if (style.h.startsWith("image/")) {
            at.c opts = style.g;
            // A null g falls back to the static afd.a.a_6 instance before the extension check.
            if (opts == null) {
                opts = com.google.android.libraries.navigation.internal.afd.a.a_6;
            }
            at.h_2 extension = at.a(m_2.c);
            opts.a(extension);
            if (opts.z.a(extension.d)) {
                // Prefix the image with a header built from the extension's entries.
                at.c o = style.g;
                // The same lookup is repeated to read the stored value; a null value falls back to
                // ext.b, otherwise ext.a(val) is cast to m_2.
                if (o == null) {
                    o = com.google.android.libraries.navigation.internal.afd.a.a_6;
                }
                at.h_2 ext = at.a(m_2.c);
                o.a(ext);
                Object val = o.z.b(ext.d);
                List qzts = ((m_2) (val == null ? ext.b : ext.a(val))).a_6;
                int qztsCount = qzts.size();
                ey tagNames = new ey<>();
                // Collects each k_2's a field in list order; tagNames.a() is then cast to ew and
                // turned into a String array.
                for (int i = 0; i < qztsCount; ++i) {
                    tagNames.a(((k_2) qzts.get(i)).a);
                }

                // The year comes from the device clock in the default time zone, so the same tile
                // can produce a different header in another year.
                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                try {
                    ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
                    // Only the argument order differs: names {"x","y"} go as ([], [x, y]) for
                    // SATELLITE and as ([x, y], []) for any other type.
                    if (mapType == com.google.android.apps.gmm.map.api.model.x.SATELLITE) {
                        al.a(
                                new String[0],
                                (String[]) ((ew) tagNames.a()).toArray(new String[0]),
                                currentYear,
                                new DataOutputStream(byteOut));
                    } else {
                        al.a(
                                (String[]) ((ew) tagNames.a()).toArray(new String[0]),
                                new String[0],
                                currentYear,
                                new DataOutputStream(byteOut));
                    }

                    byte[] additionalInfo = byteOut.toByteArray();

                    // Merge the two byte arrays into one
                    byte[] image = new byte[additionalInfo.length + style.c.b()];
                    System.arraycopy(additionalInfo, 0, image, 0, additionalInfo.length);
                    System.arraycopy(style.c.d(), 0, image, additionalInfo.length, style.c.b());
                    return image;
                } catch (IOException e) {
                    // If the header cannot be written, the caller still gets the stored tile
                    // bytes, without a header.
                    return style.c.d();
                }
            }
        }

        // Non-image styles, and images without the extension, are returned as stored.
        return style.c.d();
    }
}
