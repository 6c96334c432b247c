// Stand-in for the customer-service SDK's common utilities (not served): what a loader hands its result to.
package com.salesforce.android.service.common.utilities.async;

public interface AsyncReceiver<T> extends Resolver<T> {
}
