// Stand-in for the customer-service SDK's consumer interface (the SDK's common utilities are not served).
package com.salesforce.android.service.common.utilities.functional;

public interface Consumer<T> {
    void accept(T value);
}
