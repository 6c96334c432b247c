/*
 * Holds one event's timestamp, label, details, flag and optional code and turns them into an ho
 * message and then an n_2 log request. buildEvent starts a fresh ho builder, lets the overridable
 * populateEvent fill it, and checks that the base populateEvent ran. hasContent and
 * buildLogRequest both begin with buildEvent. The first tests whether any of a fixed set of fields
 * or markers is present. The second copies each set field of the event into a request together
 * with a caller-supplied header, entries, features and codes. Accessors and builders synchronize
 * on the instance.
 */
package com.google.android.libraries.navigation.internal.routerequest;

import com.google.android.libraries.navigation.internal.codes.u;
import com.google.android.libraries.navigation.internal.navproto.aa;
import com.google.android.libraries.navigation.internal.navproto.bg;
import com.google.android.libraries.navigation.internal.navproto.d;
import com.google.android.libraries.navigation.internal.navproto.s;
import com.google.android.libraries.navigation.internal.cards.ag;
import com.google.android.libraries.navigation.internal.cards.au;
import com.google.android.libraries.navigation.internal.cards.cl;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.routing2.bf;
import com.google.android.libraries.navigation.internal.routing2.db;
import com.google.android.libraries.navigation.internal.routing2.dr;
import com.google.android.libraries.navigation.internal.routing2.dw;
import com.google.android.libraries.navigation.internal.routing2.e_2;
import com.google.android.libraries.navigation.internal.routing2.eo;
import com.google.android.libraries.navigation.internal.routing2.ho;
import com.google.android.libraries.navigation.internal.routing2.ie;
import com.google.android.libraries.navigation.internal.routing2.m_2;
import com.google.android.libraries.navigation.internal.routing2.n_2;
import com.google.android.libraries.navigation.internal.appstate.w;
import com.google.android.libraries.navigation.internal.location2.o_2;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.util.List;

public class EventBuilder {

    /**
     * Null means no label; populateEvent copies it into d with bit 2 only when it is set.
     */
    private String label;
    /**
     * Fixed at construction; populateEvent writes it into c_3, and buildLogRequest reads it back
     * from there.
     */
    private final long timestamp;

    /**
     * Null means no details; newDetailsBuilder and populateEvent both start from this value when
     * present.
     */
    private au details;
    /**
     * Set by the base populateEvent and cleared by buildEvent after its check, so every build must
     * run the base method again.
     */
    private boolean populated = false;

    /**
     * Null means no code; when set, populateEvent wraps it in an s message stored in l with bit
     * 64.
     */
    private Integer code;

    /**
     * When true, populateEvent copies it into j and sets bit 32; false leaves both untouched.
     */
    private boolean flagged;

    public EventBuilder(long timestamp) {
        this.timestamp = timestamp;
    }

    @Deprecated
    public final synchronized void setDetails(au details) {
        this.details = details;
    }

    /**
     * The base returns false here and in isSecondaryFlagSet; subclasses may override either.
     */
    public boolean isPrimaryFlagSet() {
        return false;
    }

    public boolean isSecondaryFlagSet() {
        return false;
    }

    public final synchronized long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Unlike getTimestamp this is not final, so subclasses may report another time; the base
     * returns the construction timestamp.
     */
    public synchronized long getReportedTimestamp() {
        return this.timestamp;
    }

    public final synchronized au getDetails() {
        return this.details;
    }

    /**
     * When details exist, the builder is obtained from them and handed them through a(current);
     * otherwise it comes from the default au.n. Subclasses use it to add detail fields on top of
     * whatever setDetails stored.
     */
    protected final synchronized au.a newDetailsBuilder() {
        at current = this.details;
        if (current != null) {
            at.b builder = (at.b) current.a(at.g_2.e, null);
            builder.a(current);
            return (au.a) builder;
        }
        at defaultInstance = au.n;
        return (au.a) defaultInstance.s();
    }

    /**
     * Each call uses a new ho builder, so repeated builds do not share state. The populated flag
     * is passed to ak.b right after populateEvent and then reset to false for the next build.
     */
    public final synchronized ho buildEvent() {
        ho.a builder = (ho.a) ho.x.s();
        populateEvent(builder);
        // Subclasses must call through to this class when populating the event.
        ak.b(this.populated);
        this.populated = false;
        return (ho) builder.t();
    }

    public final synchronized String getLabel() {
        return this.label;
    }

    /**
     * Not synchronized itself, but buildEvent is. It returns false only when all checks fail:
     * event bits 256, 512, 1024, 2048, 4096, 8192, 16384, 32768 and 65536, detail bit 32768, a
     * non-empty t list, bit 2 of the nested u info, context bit 64 and a notable activity. An
     * event carrying only timestamp, label and code (bits 1, 2, 64) therefore counts as empty
     * unless its context supplies a marker.
     */
    public final boolean hasContent() {
        ho event = buildEvent();
        if ((event.a & 256) == 0 && (event.a & 512) == 0) {
            // Missing nested messages are read through their default instances (au.n, aa.s, bg.k,
            // u.p) rather than null.
            au eventDetails = event.e == null ? au.n : event.e;
            if ((eventDetails.a & 32768) == 0 && (event.a & 1024) == 0 && (event.a & 2048) == 0 && (event.a & 4096) == 0 && (event.a & 8192) == 0 && event.t.size() <= 0 && (event.a & 16384) == 0 && (event.a & 65536) == 0) {
                aa context = event.m == null ? aa.s : event.m;
                bg settings = context.c == null ? bg.k : context.c;
                u info = settings.j == null ? u.p : settings.j;
                if ((info.a & 2) == 0 && !hasNotableActivity(context) && (context.a & 64) == 0 && (event.a & 32768) == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns this for chaining; a later call replaces the earlier code.
     */
    public final synchronized EventBuilder withCode(int value) {
        this.code = Integer.valueOf(value);
        return this;
    }

    /**
     * Always writes the timestamp into c_3 with bit 1. Details, label, flag and code are written
     * only when present, marked by bits 4, 2, 32 and 64. Because it assigns e, overrides that
     * change the details must call it before their own writes.
     */
    synchronized void populateEvent(ho.a builder) {
        this.populated = true;
        long eventTimestamp = this.timestamp;
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        ho event = (ho) builder.b_4;
        event.a = 1 | event.a;
        event.c_3 = eventTimestamp;
        if (this.details != null) {
            au currentDetails = getDetails();
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            ho detailsTarget = (ho) builder.b_4;
            currentDetails.getClass();
            detailsTarget.e = currentDetails;
            detailsTarget.a |= 4;
        }
        if (this.label != null) {
            String currentLabel = getLabel();
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            ho labelTarget = (ho) builder.b_4;
            currentLabel.getClass();
            labelTarget.a |= 2;
            labelTarget.d = currentLabel;
        }
        boolean flag = this.flagged;
        if (flag) {
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            ho flagTarget = (ho) builder.b_4;
            flagTarget.a |= 32;
            flagTarget.j = flag;
        }
        Integer value = this.code;
        if (value != null) {
            int intValue = value.intValue();
            // The code is placed as b (bit 1) in a fresh s message, which is built and then stored
            // in l.
            at.b codeBuilder = (s.a) s.c.s();
            if (codeBuilder.c_3) {
                codeBuilder.p();
                codeBuilder.c_3 = false;
            }
            ((s) codeBuilder.b_4).a |= 1;
            ((s) codeBuilder.b_4).b = intValue;
            s codeMessage = (s) codeBuilder.t();
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            ho codeTarget = (ho) builder.b_4;
            codeMessage.getClass();
            codeTarget.l = codeMessage;
            codeTarget.a |= 64;
        }
    }

    public final synchronized void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns false unless context bit 32768 is set, which ActivityEventBuilder sets together with
     * m. A type that e_2.a cannot resolve counts as APP_STARTED_COLD. Only types at ordinals 0, 1,
     * 7, 8 and 10 are notable.
     */
    private static boolean hasNotableActivity(aa context) {
        if ((context.a & 32768) == 0) {
            return false;
        }
        d activity = context.m == null ? d.d_4 : context.m;
        e_2 type = e_2.a(activity.b);
        if (type == null) {
            type = e_2.APP_STARTED_COLD;
        }
        switch (type.ordinal()) {
            case 0:
            case 1:
            case 7:
            case 8:
            case 10:
                return true;
            default:
                return false;
        }
    }

    /**
     * Builds the event once and copies it into a new n_2. The timestamp is always copied, each
     * singular field only when its bit in event.a is set, and each list only when non-empty. Most
     * bits keep their value, but context moves from 128 to 256 and n moves from 256 to 512.
     * Example: an event with a = 1|2|4 yields a request whose a is 1|2|4|128, the 128 coming from
     * the header.
     */
    public final n_2 buildLogRequest(m_2 header, List<o_2> entries, List<bf> features, List<Integer> codes) {
        ho event = buildEvent();
        n_2.a builder = (n_2.a) n_2.z.s();
        long eventTimestamp = event.c_3;
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        n_2 initial = (n_2) builder.b_4;
        initial.a |= 1;
        initial.c_3 = eventTimestamp;
        // Context is read from m with a fallback to aa.s, but only after bit 128 confirms it was
        // set.
        if ((event.a & 128) != 0) {
            aa contextValue = event.m == null ? aa.s : event.m;
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            n_2 target = (n_2) builder.b_4;
            contextValue.getClass();
            target.p = contextValue;
            target.a |= 256;
        }
        // Each repeated list (b, f, g, t, k) is handed to the builder only when it holds elements.
        if (event.b.size() > 0) {
            builder.a(event.b);
        }
        if ((event.a & 2) != 0) {
            String eventLabel = event.d;
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            n_2 target = (n_2) builder.b_4;
            eventLabel.getClass();
            target.a |= 2;
            target.d = eventLabel;
        }
        if ((event.a & 8192) != 0) {
            db dbValue = event.s == null ? db.f : event.s;
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            n_2 target = (n_2) builder.b_4;
            dbValue.getClass();
            target.u = dbValue;
            target.a |= 8192;
        }
        if ((event.a & 4) != 0) {
            au detailsValue = event.e == null ? au.n : event.e;
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            n_2 target = (n_2) builder.b_4;
            detailsValue.getClass();
            target.e = detailsValue;
            target.a |= 4;
        }
        if (event.f.size() > 0) {
            builder.b(event.f);
        }
        if (event.g.size() > 0) {
            builder.c(event.g);
        }
        if ((event.a & 256) != 0) {
            dw dwValue = event.n == null ? dw.d : event.n;
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            n_2 target = (n_2) builder.b_4;
            dwValue.getClass();
            target.q = dwValue;
            target.a |= 512;
        }
        if ((event.a & 1024) != 0) {
            dr drValue = event.p == null ? dr.a : event.p;
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            n_2 target = (n_2) builder.b_4;
            drValue.getClass();
            target.r = drValue;
            target.a |= 1024;
        }
        if ((event.a & 2048) != 0) {
            ie ieValue = event.q == null ? ie.g : event.q;
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            n_2 target = (n_2) builder.b_4;
            ieValue.getClass();
            target.s = ieValue;
            target.a |= 2048;
        }
        if ((event.a & 4096) != 0) {
            cl clValue = event.r == null ? cl.a : event.r;
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            n_2 target = (n_2) builder.b_4;
            clValue.getClass();
            target.t = clValue;
            target.a |= 4096;
        }
        if (event.t.size() > 0) {
            builder.g(event.t);
        }
        if ((event.a & 16384) != 0) {
            ag agValue = event.u == null ? ag.a : event.u;
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            n_2 target = (n_2) builder.b_4;
            agValue.getClass();
            target.w = agValue;
            target.a |= 16384;
        }
        if ((event.a & 32768) != 0) {
            eo eoValue = event.v == null ? eo.a : event.v;
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            n_2 target = (n_2) builder.b_4;
            eoValue.getClass();
            target.x = eoValue;
            target.a |= 32768;
        }
        if ((event.a & 65536) != 0) {
            w.o_2 oValue = event.w == null ? w.o_2.w_2 : event.w;
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            n_2 target = (n_2) builder.b_4;
            oValue.getClass();
            target.y = oValue;
            target.a |= 65536;
        }
        // The booleans h, j and i are copied only when bits 8, 32 and 16 mark them as set. An
        // explicit false is carried over, while an unset one stays unset.
        if ((event.a & 8) != 0) {
            boolean hFlag = event.h;
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            n_2 target = (n_2) builder.b_4;
            target.a |= 8;
            target.h = hFlag;
        }
        if ((event.a & 32) != 0) {
            boolean jFlag = event.j;
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            n_2 target = (n_2) builder.b_4;
            target.a |= 32;
            target.j = jFlag;
        }
        if ((event.a & 16) != 0) {
            boolean iFlag = event.i;
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            n_2 target = (n_2) builder.b_4;
            target.a |= 16;
            target.i = iFlag;
        }
        if ((event.a & 64) != 0) {
            s codeValue = event.l == null ? s.c : event.l;
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            n_2 target = (n_2) builder.b_4;
            codeValue.getClass();
            target.l = codeValue;
            target.a |= 64;
        }
        // Each entry contributes entry.f() in list order; an empty list adds nothing, and a null
        // list throws.
        for (o_2 entry : entries) {
            builder.a(entry.f());
        }
        if (event.k.size() > 0) {
            builder.d(event.k);
        }
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        n_2 requestTarget = (n_2) builder.b_4;
        // The header is set after all event fields, with bit 128; a null header throws
        // NullPointerException at getClass.
        header.getClass();
        requestTarget.m = header;
        requestTarget.a |= 128;
        // Features and codes are applied last, through e and f, before the request is built.
        return (n_2) builder.e(features).f(codes).t();
    }

}
