// Stand-in for the customer-service SDK's states (its common utilities are not served): a state that
// may have a time limit.
package com.salesforce.android.service.common.utilities.state;

public interface TimedState {
    /** The state's time limit in milliseconds, or null for none. */
    Integer getTimeoutMs();
}
