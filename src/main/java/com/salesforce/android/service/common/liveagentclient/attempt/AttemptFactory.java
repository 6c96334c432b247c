/*
 * Declares a factory that turns an HTTP request and a target type into a promise of the
 * deserialized result.
 */
package com.salesforce.android.service.common.liveagentclient.attempt;

import com.salesforce.android.service.common.liveagentclient.request.HttpRequest;
import com.salesforce.android.service.common.utilities.async.Promise;

public interface AttemptFactory {
    <T> Promise<T> create(HttpRequest request, Class<T> type);
}
