package com.brarilio.driverapp.models.domain;

import android.content.Context;

public final class DateRangeFormatterFactory implements k.a.a {
    private final k.a.a<Context> contextProvider;

    public DateRangeFormatterFactory(k.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DateRangeFormatterFactory create(k.a.a<Context> contextProvider) {
        return new DateRangeFormatterFactory(contextProvider);
    }

    /**
     * Static builder usable without a factory instance.
     */
    public static WeeklyPay.DateRangeFormatter newInstance(Context context) {
        return new WeeklyPay.DateRangeFormatter(context);
    }

    @Override
    public WeeklyPay.DateRangeFormatter get() {
        // Each call wraps the current contextProvider value in a new DateRangeFormatter, which
        // delegates to WeeklyPay.formatDateRange.
        return newInstance(this.contextProvider.get());
    }
}
