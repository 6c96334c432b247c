/*
 * Extends the paged request with one activity. When the event is built, the activity's type is
 * looked up in a fixed table and the resulting code is added to the event details. When the
 * context is built, the activity itself is attached, plus an m_2 record pairing the optional
 * extension with that type. Both overrides run their superclass version first and then write their
 * own fields. Both read the type from activity.b through e_2.a, and treat a value that e_2.a
 * cannot resolve as APP_STARTED_COLD.
 */
package com.google.android.libraries.navigation.internal.routerequest;

import com.google.android.libraries.navigation.internal.codes.i_2;
import com.google.android.libraries.navigation.internal.codes.k_2;
import com.google.android.libraries.navigation.internal.navproto.aa;
import com.google.android.libraries.navigation.internal.navproto.d;
import com.google.android.libraries.navigation.internal.navproto.g_2;
import com.google.android.libraries.navigation.internal.navproto.m_2;
import com.google.android.libraries.navigation.internal.cards.au;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.routing2.e_2;
import com.google.android.libraries.navigation.internal.routing2.ho;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.eg;
import com.google.android.libraries.navigation.internal.zv.ei;

public final class ActivityEventBuilder extends PagedRequest {
    private final d activity;

    private final g_2 extension;

    /**
     * Types left out of this table make get return null, and populateEvent then adds no code at
     * all.
     */
    private static final eg<e_2, i_2> EVENT_CODES = new ei<e_2, i_2>().a(e_2.APP_STARTED_COLD, k_2.t).a(e_2.APP_STARTED_HOT, k_2.r).a(e_2.APP_BACKGROUNDED, k_2.n).a(e_2.APP_CRASHED, k_2.o).a(e_2.EXTERNAL_INVOCATION_STARTED, k_2.q).a(e_2.EXTERNAL_INVOCATION_COMPLETED, k_2.p).a(e_2.PROJECTED_APP_STARTED_COLD, k_2.F).a(e_2.PROJECTED_APP_STARTED_HOT, k_2.G).a(e_2.PROJECTED_APP_BACKGROUNDED, k_2.E).a(e_2.VANAGON_MODE_STARTED, k_2.N).a(e_2.VANAGON_MODE_ENDED, k_2.M).a(e_2.WIDGET_STARTED, k_2.L).a(e_2.RUNNING, k_2.s).a();

    public ActivityEventBuilder(com.google.android.libraries.navigation.internal.tj.a clock, d activity, ah<com.google.android.libraries.navigation.internal.aan.i_2> supplier, g_2 extension) {
        super(clock.d(), supplier);
        this.activity = activity;
        this.extension = extension;
    }

    /**
     * Runs super.populateEvent first because the base assigns the stored details to e. This method
     * then replaces e with those details plus the code, so reversing the order would drop the
     * code.
     */
    @Override // com.google.android.libraries.navigation.internal.routerequest.EventBuilder
    final synchronized void populateEvent(ho.a builder) {
        super.populateEvent(builder);
        // The type is read only when bit 1 of a_6 is set; otherwise the event keeps whatever
        // details the base wrote.
        if ((this.activity.a_6 & 1) != 0) {
            e_2 type = e_2.a(this.activity.b);
            // Example: if e_2.a returns null for activity.b, the lookup uses APP_STARTED_COLD and
            // yields k_2.t; a resolved type missing from EVENT_CODES skips the whole block.
            i_2 eventCode = EVENT_CODES.get(type == null ? e_2.APP_STARTED_COLD : type);
            if (eventCode != null) {
                au.a detailsBuilder = newDetailsBuilder();
                int value = eventCode.a;
                if (detailsBuilder.c_3) {
                    detailsBuilder.p();
                    detailsBuilder.c_3 = false;
                }
                // The code's a value goes into the details' e field, marked by bit 64, on a
                // builder taken from newDetailsBuilder so anything passed to setDetails is carried
                // along.
                au detailsTarget = (au) detailsBuilder.b_4;
                detailsTarget.a |= 64;
                detailsTarget.e = value;
                if (builder.c_3) {
                    builder.p();
                    builder.c_3 = false;
                }
                ho event = (ho) builder.b_4;
                au builtDetails = (au) detailsBuilder.t();
                builtDetails.getClass();
                event.e = builtDetails;
                event.a |= 4;
            }
        }
    }

    /**
     * Always attaches the activity as m with bit 32768, the same marker hasNotableActivity checks;
     * a null activity throws at getClass.
     */
    @Override // com.google.android.libraries.navigation.internal.routerequest.PagedRequest
    final synchronized void populateEventContext(aa.a builder) {
        super.populateEventContext(builder);
        d currentActivity = this.activity;
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        aa context = (aa) builder.b_4;
        currentActivity.getClass();
        context.m = currentActivity;
        context.a |= 32768;
        if (this.extension != null) {
            // A new m_2 builder is derived from the context's existing e, or from m_2.l when none
            // is set, then given the extension as c (bit 2) and the type's r value as b (bit 1).
            at current = context.e == null ? m_2.l : context.e;
            at.b copy = (at.b) current.a(at.g_2.e, null);
            copy.a(current);
            m_2.a extensionBuilder = (m_2.a) copy;
            g_2 extensionValue = ak.a(this.extension);
            if (extensionBuilder.c_3) {
                extensionBuilder.p();
                extensionBuilder.c_3 = false;
            }
            m_2 extensionTarget = (m_2) extensionBuilder.b_4;
            extensionValue.getClass();
            extensionTarget.c = extensionValue;
            extensionTarget.a |= 2;
            // Unlike populateEvent, this reads the type without first checking bit 1 of a_6.
            e_2 type = e_2.a(this.activity.b);
            if (type == null) {
                type = e_2.APP_STARTED_COLD;
            }
            if (extensionBuilder.c_3) {
                extensionBuilder.p();
                extensionBuilder.c_3 = false;
            }
            m_2 typeTarget = (m_2) extensionBuilder.b_4;
            typeTarget.b = type.r;
            typeTarget.a |= 1;
            if (builder.c_3) {
                builder.p();
                builder.c_3 = false;
            }
            aa updatedContext = (aa) builder.b_4;
            m_2 builtExtension = (m_2) extensionBuilder.t();
            builtExtension.getClass();
            updatedContext.e = builtExtension;
            updatedContext.a |= 128;
        }
    }
}
