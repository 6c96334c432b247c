// Stand-in for the customer-service SDK's logger factory (the SDK's common utilities are not served).
package com.salesforce.android.service.common.utilities.logging;

public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger getLogger(Class<?> owner) {
        return new Logger(owner.getSimpleName());
    }
}
