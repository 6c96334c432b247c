/*
 * Adapts a stream item for RxJava by passing the Outcome it receives, together with the stored
 * SupportContext, to a static helper on SectionSelfHelpFragment, then handing back that same
 * context object.
 */
package com.brarilio.driverapp.ui.selfHelp;

import com.brarilio.android.core.Outcome;

import io.reactivex.functions.Function;

public final class OrderStateMapper implements Function {
    public final SectionSelfHelpFragment.SupportContext supportContext;

    public OrderStateMapper(SectionSelfHelpFragment.SupportContext supportContext) {
        this.supportContext = supportContext;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        SectionSelfHelpFragment.SupportContext supportContext = this.supportContext;
        SectionSelfHelpFragment.access$2100(supportContext, (Outcome) obj);
        // The input is not returned; every call yields the one context held since construction.
        return supportContext;
    }
}
