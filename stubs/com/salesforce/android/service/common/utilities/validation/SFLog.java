// Stand-in for the customer-service SDK's assertion helper (the SDK's common utilities are not served).
package com.salesforce.android.service.common.utilities.validation;

public final class SFLog {
    private SFLog() {
    }

    public static void assumeThat(Object value) {
        if (value == null) {
            throw new IllegalStateException("Expected a value, found null");
        }
    }
}
