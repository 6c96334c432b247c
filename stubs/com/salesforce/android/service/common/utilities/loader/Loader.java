// Stand-in for the customer-service SDK's common utilities (not served): loads one thing into a receiver.
package com.salesforce.android.service.common.utilities.loader;

import com.salesforce.android.service.common.utilities.async.AsyncReceiver;

public interface Loader<T> {
    void load(AsyncReceiver<T> receiver);
}
