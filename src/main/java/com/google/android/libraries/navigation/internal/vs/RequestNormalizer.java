/*
 * Rebuilds a DashSummaryViewModel by copying only what the request marks as present through its
 * bits. Bit 1 gates the type, bit 2 the origin and bit 4 the destination; inside origin and
 * destination, each string is copied only if its own bit is set. Each nested message is filled in
 * its own builder and attached to the top-level builder only after all its fields are handled. The
 * type goes through forNumber, so a number it does not know is stored as UNKNOWN's number.
 */
package com.google.android.libraries.navigation.internal.vs;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.navproto.DashSummaryViewModel;

public final class RequestNormalizer {
    /** Returns a new message holding only the fields that are set on the request. */
    public static DashSummaryViewModel normalize(DashSummaryViewModel req) {
        // Starts from an empty builder, so any field or bit not copied below stays unset in the
        // result.
        DashSummaryViewModel.Builder reqBuilder = (DashSummaryViewModel.Builder) DashSummaryViewModel.defaultInstance.s();
        if ((req.bits & 1) != 0) {
            DashSummaryViewModel.Type resolvedType;
            // forNumber returns null for a number it does not recognize, and the fallback replaces
            // it, so an unknown number is stored as UNKNOWN's number while a known one is copied
            // unchanged.
            DashSummaryViewModel.Type type = DashSummaryViewModel.Type.forNumber(req.type);
            if (type == null) {
                type = DashSummaryViewModel.Type.UNKNOWN;
            }
            resolvedType = type;
            // As before every write below, a set c_3 flag makes p() run and is cleared before b_4
            // is written.
            if (reqBuilder.c_3) {
                reqBuilder.p();
                reqBuilder.c_3 = false;
            }
            DashSummaryViewModel dashSummaryViewModel = (DashSummaryViewModel) reqBuilder.b_4;
            dashSummaryViewModel.type = resolvedType.number;
            dashSummaryViewModel.bits = dashSummaryViewModel.bits | 1;
        }
        if ((req.bits & 2) != 0) {
            DashSummaryViewModel.Origin.Builder originBuilder = (DashSummaryViewModel.Origin.Builder) DashSummaryViewModel.Origin.defaultInstance.s();
            // A null origin is read as Origin.defaultInstance, so bit 2 set with no origin object
            // takes its bits and values from the default instance instead of failing.
            if ((((req.origin == null ? DashSummaryViewModel.Origin.defaultInstance : req.origin).bits & 1) != 0 ? 1 : 0) != 0) {
                String str = (req.origin == null ? DashSummaryViewModel.Origin.defaultInstance : req.origin).name;
                if (originBuilder.c_3) {
                    originBuilder.p();
                    originBuilder.c_3 = false;
                }
                DashSummaryViewModel.Origin origin = (DashSummaryViewModel.Origin) originBuilder.b_4;
                // getClass() throws NullPointerException if the name bit is set but the string is
                // null, before the field or its bit is written.
                str.getClass();
                origin.bits |= 1;
                origin.name = str;
            }
            if ((((req.origin == null ? DashSummaryViewModel.Origin.defaultInstance : req.origin).bits & 2) != 0 ? 1 : 0) != 0) {
                String str2 = (req.origin == null ? DashSummaryViewModel.Origin.defaultInstance : req.origin).address;
                if (originBuilder.c_3) {
                    originBuilder.p();
                    originBuilder.c_3 = false;
                }
                DashSummaryViewModel.Origin origin2 = (DashSummaryViewModel.Origin) originBuilder.b_4;
                str2.getClass();
                origin2.bits |= 2;
                origin2.address = str2;
            }
            if (reqBuilder.c_3) {
                reqBuilder.p();
                reqBuilder.c_3 = false;
            }
            DashSummaryViewModel dashSummaryViewModel2 = (DashSummaryViewModel) reqBuilder.b_4;
            // The origin is attached only after both of its fields are handled, and bit 2 is set
            // even when neither inner field was copied.
            DashSummaryViewModel.Origin origin3 = (DashSummaryViewModel.Origin) ((at) originBuilder.t());
            origin3.getClass();
            dashSummaryViewModel2.origin = origin3;
            dashSummaryViewModel2.bits |= 2;
        }
        if ((req.bits & 4) != 0) {
            DashSummaryViewModel.Destination.Builder destBuilder = (DashSummaryViewModel.Destination.Builder) DashSummaryViewModel.Destination.defaultInstance.s();
            // Same pattern as the origin with a third field: bit 1 name, 2 address, 4 code. For
            // example, a destination with bits 5 gets its name and code copied but not its
            // address.
            if ((((req.destination == null ? DashSummaryViewModel.Destination.defaultInstance : req.destination).bits & 1) != 0 ? 1 : 0) != 0) {
                String str3 = (req.destination == null ? DashSummaryViewModel.Destination.defaultInstance : req.destination).name;
                if (destBuilder.c_3) {
                    destBuilder.p();
                    destBuilder.c_3 = false;
                }
                DashSummaryViewModel.Destination destination = (DashSummaryViewModel.Destination) destBuilder.b_4;
                str3.getClass();
                destination.bits |= 1;
                destination.name = str3;
            }
            if ((((req.destination == null ? DashSummaryViewModel.Destination.defaultInstance : req.destination).bits & 2) != 0 ? 1 : 0) != 0) {
                String str4 = (req.destination == null ? DashSummaryViewModel.Destination.defaultInstance : req.destination).address;
                if (destBuilder.c_3) {
                    destBuilder.p();
                    destBuilder.c_3 = false;
                }
                DashSummaryViewModel.Destination destination2 = (DashSummaryViewModel.Destination) destBuilder.b_4;
                str4.getClass();
                destination2.bits |= 2;
                destination2.address = str4;
            }
            // The code is copied only when bit 4 of the source destination is set; a null string
            // with that bit set throws at getClass() below.
            if ((((req.destination == null ? DashSummaryViewModel.Destination.defaultInstance : req.destination).bits & 4) != 0 ? 1 : 0) != 0) {
                String str5 = (req.destination == null ? DashSummaryViewModel.Destination.defaultInstance : req.destination).code;
                if (destBuilder.c_3) {
                    destBuilder.p();
                    destBuilder.c_3 = false;
                }
                DashSummaryViewModel.Destination destination3 = (DashSummaryViewModel.Destination) destBuilder.b_4;
                str5.getClass();
                destination3.bits |= 4;
                destination3.code = str5;
            }
            if (reqBuilder.c_3) {
                reqBuilder.p();
                reqBuilder.c_3 = false;
            }
            DashSummaryViewModel dashSummaryViewModel3 = (DashSummaryViewModel) reqBuilder.b_4;
            // Attached only after all three destination fields are handled; bit 4 is set on the
            // result whenever the request had it.
            DashSummaryViewModel.Destination destination4 = (DashSummaryViewModel.Destination) ((at) destBuilder.t());
            destination4.getClass();
            dashSummaryViewModel3.destination = destination4;
            dashSummaryViewModel3.bits |= 4;
        }
        // For example, a request with bits 3 returns a type and an origin but no destination, and
        // a request with bits 0 returns a message with no fields set.
        return (DashSummaryViewModel) ((at) reqBuilder.t());
    }
}
