/*
 * Assembles report protos from a qa.af report. buildDetails fills an aa.b builder with the status
 * code, an optional client label message, and a visibility type and value that are written only
 * when they are not defaults. It also attaches optional parts through builder.a and a details
 * message carrying a millisecond timestamp. buildRequestProto builds that builder, and
 * buildRequest wraps the result in an ih request, adding the report's name as an if_ message when
 * one exists. buildFromStatus and fromCode are standalone status-code helpers.
 */
package com.google.android.libraries.navigation.internal.diagnostics2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.routing2.if_;
import com.google.android.libraries.navigation.internal.routing2.ih;

public final class ReportMessages {
    /**
     * Stores str in c (with b set to 4) and str2 in e (with d set to 5), each only when zt.ai.a
     * returns false for it. If neither is written, no message is built and null is returned, which
     * tells the caller to skip the wrapper.
     */
    private static com.google.android.libraries.navigation.internal.aal.n_2.a buildLabelMessage(java.lang.String str, java.lang.String str2) {
        // Tracks whether either string was written; it alone decides between a built message and
        // null.
        boolean hasLabel;
        com.google.android.libraries.navigation.internal.aal.n_2.a.a_2 builder = (com.google.android.libraries.navigation.internal.aal.n_2.a.a_2) com.google.android.libraries.navigation.internal.aal.n_2.a.f.s();
        if (!com.google.android.libraries.navigation.internal.zt.ai.a(str)) {
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            com.google.android.libraries.navigation.internal.aal.n_2.a clientInfo = (com.google.android.libraries.navigation.internal.aal.n_2.a) builder.b_4;
            str.getClass();
            clientInfo.b = 4;
            clientInfo.c = str;
            hasLabel = true;
        } else {
            hasLabel = false;
        }
        if (!com.google.android.libraries.navigation.internal.zt.ai.a(str2)) {
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            com.google.android.libraries.navigation.internal.aal.n_2.a clientInfo2 = (com.google.android.libraries.navigation.internal.aal.n_2.a) builder.b_4;
            str2.getClass();
            clientInfo2.d = 5;
            clientInfo2.e = str2;
            hasLabel = true;
        }
        if (hasLabel) {
            return (com.google.android.libraries.navigation.internal.aal.n_2.a) ((at) builder.t());
        }
        return null;
    }

    /**
     * Returns the ih builder rather than a built message, so callers can still change it. The aa.b
     * details are built first and set as b with bit 1.
     */
    public static ih.a buildRequest(com.google.android.libraries.navigation.internal.qa.af report, long timeSeconds, int i) {
        com.google.android.libraries.navigation.internal.aal.aa.b buildRequestProto = buildRequestProto(report, timeSeconds, i);
        ih.a requestBuilder = (ih.a) ih.d.s();
        if (requestBuilder.c_3) {
            requestBuilder.p();
            requestBuilder.c_3 = false;
        }
        ih step2 = (ih) requestBuilder.b_4;
        buildRequestProto.getClass();
        step2.b = buildRequestProto;
        step2.a = 1 | step2.a;
        // The name is optional: when m is null, the request has no c field and bit 2 stays clear.
        java.lang.String str = report.m;
        if (str != null) {
            if_.a nameBuilder = (if_.a) if_.c.s();
            if (nameBuilder.c_3) {
                nameBuilder.p();
                nameBuilder.c_3 = false;
            }
            if_ step1 = (if_) nameBuilder.b_4;
            str.getClass();
            step1.a |= 1;
            step1.b = str;
            if_ step12 = (if_) ((at) nameBuilder.t());
            if (requestBuilder.c_3) {
                requestBuilder.p();
                requestBuilder.c_3 = false;
            }
            ih step22 = (ih) requestBuilder.b_4;
            step12.getClass();
            step22.c = step12;
            step22.a |= 2;
        }
        return requestBuilder;
    }

    private static com.google.android.libraries.navigation.internal.aal.aa.b buildRequestProto(com.google.android.libraries.navigation.internal.qa.af report, long timeSeconds, int i) {
        return (com.google.android.libraries.navigation.internal.aal.aa.b) ((at) buildDetails(report, timeSeconds, i).t());
    }

    /**
     * Starts a fresh aa.b builder with i stored under key aa.a.b_4, adds each part only when the
     * report has it, and returns the unbuilt builder.
     */
    public static com.google.android.libraries.navigation.internal.aal.aa.b.b_2 buildDetails(com.google.android.libraries.navigation.internal.qa.af report, long timeSeconds, int i) {
        com.google.android.libraries.navigation.internal.aal.aa.b.b_2 builder = (com.google.android.libraries.navigation.internal.aal.aa.b.b_2) ((com.google.android.libraries.navigation.internal.aal.aa.b.b_2) com.google.android.libraries.navigation.internal.aal.aa.b.h.s()).b(com.google.android.libraries.navigation.internal.aal.aa.a.b_4, java.lang.Integer.valueOf(i));
        // A null status g leaves b_4 and bit 1 unset.
        com.google.android.libraries.navigation.internal.aal.ae numbered = report.g;
        if (numbered != null) {
            int code = numbered.a();
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            com.google.android.libraries.navigation.internal.aal.aa.b visibility = (com.google.android.libraries.navigation.internal.aal.aa.b) builder.b_4;
            visibility.a_6 |= 1;
            visibility.b_4 = code;
        }
        // Passes e as the first string and d as the second. A non-null label message is wrapped in
        // a d.a message (bit 1) and set as g with bit 256.
        com.google.android.libraries.navigation.internal.aal.n_2.a buildLabelMessage = buildLabelMessage(report.e, report.d);
        if (buildLabelMessage != null) {
            com.google.android.libraries.navigation.internal.aal.d.a.a_2 builder2 = (com.google.android.libraries.navigation.internal.aal.d.a.a_2) com.google.android.libraries.navigation.internal.aal.d.a.c.s();
            if (builder2.c_3) {
                builder2.p();
                builder2.c_3 = false;
            }
            com.google.android.libraries.navigation.internal.aal.d.a wrapper = (com.google.android.libraries.navigation.internal.aal.d.a) builder2.b_4;
            buildLabelMessage.getClass();
            wrapper.b = buildLabelMessage;
            wrapper.a_6 |= 1;
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            com.google.android.libraries.navigation.internal.aal.aa.b visibility2 = (com.google.android.libraries.navigation.internal.aal.aa.b) builder.b_4;
            com.google.android.libraries.navigation.internal.aal.d.a wrapper2 = (com.google.android.libraries.navigation.internal.aal.d.a) ((at) builder2.t());
            wrapper2.getClass();
            visibility2.g = wrapper2;
            visibility2.a_6 |= 256;
        }
        // VISIBILITY_VISIBLE is left implicit. Any other type is written as its field d into f
        // with bit 32.
        if (report.l.a() != com.google.android.libraries.navigation.internal.aal.aa.b.a.VISIBILITY_VISIBLE) {
            com.google.android.libraries.navigation.internal.aal.aa.b.a visibilityType = report.l.a();
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            com.google.android.libraries.navigation.internal.aal.aa.b visibility3 = (com.google.android.libraries.navigation.internal.aal.aa.b) builder.b_4;
            visibility3.f = visibilityType.d;
            visibility3.a_6 |= 32;
        }
        // -1 marks an absent visibility value; any other number, including 0, is written to c with
        // bit 2.
        if (report.l.b() != -1) {
            int value = report.l.b();
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            com.google.android.libraries.navigation.internal.aal.aa.b visibility4 = (com.google.android.libraries.navigation.internal.aal.aa.b) builder.b_4;
            visibility4.a_6 |= 2;
            visibility4.c = value;
        }
        // Each non-null part is attached with builder.a under its own key; a null part leaves that
        // key unset.
        if (report.d() != null) {
            builder.a(com.google.android.libraries.navigation.internal.aal.l_2.a.b_4, report.d());
        }
        if (report.e() != null) {
            builder.a(com.google.android.libraries.navigation.internal.aap.o_2.q, report.e());
        }
        if (report.f() != null) {
            builder.a(com.google.android.libraries.navigation.internal.aal.z.b_4, report.f());
        }
        // A details message is attached when the report has one or a time is given. timeSeconds 0
        // means no time, so with neither present nothing is attached.
        if (report.g() != null || timeSeconds != 0) {
            com.google.android.libraries.navigation.internal.aal.s.a detailsBuilder;
            if (report.g() != null) {
                // The report's details message is loaded into a fresh builder from a(at.g_2.e,
                // null) and merged with a(message), so the timestamp is added on top of its
                // existing fields.
                at message = report.g();
                at.b messageBuilder = (at.b) message.a(at.g_2.e, null);
                messageBuilder.a(message);
                detailsBuilder = (com.google.android.libraries.navigation.internal.aal.s.a) messageBuilder;
            } else {
                detailsBuilder = (com.google.android.libraries.navigation.internal.aal.s.a) com.google.android.libraries.navigation.internal.aal.s.i.s();
            }
            if (timeSeconds != 0) {
                // Converts seconds to milliseconds, e.g. 90 becomes 90000; values beyond
                // Long.MAX_VALUE / 1000 wrap around in the long multiplication.
                long millis = timeSeconds * 1000L;
                if (detailsBuilder.c_3) {
                    detailsBuilder.p();
                    detailsBuilder.c_3 = false;
                }
                com.google.android.libraries.navigation.internal.aal.s details = (com.google.android.libraries.navigation.internal.aal.s) detailsBuilder.b_4;
                details.a |= 8192;
                details.g = millis;
            }
            builder.a(com.google.android.libraries.navigation.internal.aal.s.j, (com.google.android.libraries.navigation.internal.aal.s) ((at) detailsBuilder.t()));
        }
        return builder;
    }

    /**
     * Builds an aa.b holding only the status code in b_4 with bit 1; a null argument throws
     * NullPointerException at numbered.a().
     */
    public static com.google.android.libraries.navigation.internal.aal.aa.b buildFromStatus(com.google.android.libraries.navigation.internal.aal.ae numbered) {
        com.google.android.libraries.navigation.internal.aal.aa.b.b_2 builder = (com.google.android.libraries.navigation.internal.aal.aa.b.b_2) com.google.android.libraries.navigation.internal.aal.aa.b.h.s();
        int code = numbered.a();
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        com.google.android.libraries.navigation.internal.aal.aa.b visibility = (com.google.android.libraries.navigation.internal.aal.aa.b) builder.b_4;
        visibility.a_6 |= 1;
        visibility.b_4 = code;
        return (com.google.android.libraries.navigation.internal.aal.aa.b) ((at) builder.t());
    }

    /**
     * Looks up i with m_2.a and wraps unknown codes in a new afe.a, so the result is never null.
     */
    @java.lang.Deprecated
    public static com.google.android.libraries.navigation.internal.aal.af fromCode(int i) {
        com.google.android.libraries.navigation.internal.aal.m_2 forNumber = com.google.android.libraries.navigation.internal.aal.m_2.a(i);
        return forNumber != null ? forNumber : new com.google.android.libraries.navigation.internal.afe.a(i);
    }
}
