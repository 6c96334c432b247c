// Stand-in for the customer-service SDK's precondition checks (the SDK's common utilities are not served).
package com.salesforce.android.service.common.utilities.validation;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T value) {
        return checkNotNull(value, "Value must not be null");
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void checkState(Object state, String message) {
        if (state == null) {
            throw new IllegalStateException(message);
        }
    }
}
