/*
 * An RxJava Function for a map step. It casts each incoming value to Outcome, passes it with the
 * stored dash id and refresh flag to TaskManager.access$2100, and returns the same Outcome.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.android.core.Outcome;

import io.reactivex.functions.Function;

public final class DashResultMapper implements Function {

    public final String dashId;
    public final boolean forceRefresh;

    public DashResultMapper(String dashId, boolean forceRefresh) {
        this.dashId = dashId;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final Object apply(Object value) throws Exception {
        String id = this.dashId;
        boolean refresh = this.forceRefresh;
        Outcome outcome = (Outcome) value;
        TaskManager.access$2100(id, refresh, outcome);
        return outcome;
    }
}
