// Stand-in for the customer-service SDK's metrics (its common utilities are not served): a step that
// may have a time limit.
package com.salesforce.android.service.common.utilities.metrics;

public interface Metric {
    /** The step's time limit in milliseconds; null or 0 for none. */
    Integer getTimeoutMs();
}
