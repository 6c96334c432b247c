/*
 * Supplies WeeklyPay.DateRangeFormatter objects bound to a Context from an injected provider;
 * create wraps the provider and get builds a new formatter through newInstance.
 */
package com.brarilio.driverapp.models.domain;

import android.content.Context;
import javax.inject.Provider;

public final class DateRangeFormatterFactory implements Provider {
    private final Provider<Context> contextProvider;

    public DateRangeFormatterFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DateRangeFormatterFactory create(Provider<Context> contextProvider) {
        return new DateRangeFormatterFactory(contextProvider);
    }

    public static WeeklyPay.DateRangeFormatter newInstance(Context context) {
        return new WeeklyPay.DateRangeFormatter(context);
    }

    @Override
    public WeeklyPay.DateRangeFormatter get() {
        // A new formatter is built on each call, using whatever context the provider returns at
        // that moment.
        return newInstance(this.contextProvider.get());
    }
}
