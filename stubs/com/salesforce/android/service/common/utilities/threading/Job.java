// Stand-in for the customer-service SDK's queued job (the SDK's common utilities are not served).
package com.salesforce.android.service.common.utilities.threading;

import com.salesforce.android.service.common.utilities.async.Resolver;

public interface Job<T> {
    void execute(Resolver<T> resolver);
}
