// Stand-in for the customer-service SDK's metrics (its common utilities are not served): a state that
// is done once all its steps have happened.
package com.salesforce.android.service.common.utilities.metrics;

public interface MetricState<M extends Metric> {
    M[] getMetrics();
}
