// Stand-in for the customer-service SDK's knowledge core (not served): fetches a resource (an image of
// an article) and settles on the given looper's thread.
package com.salesforce.android.knowledge.core.network.client;

import android.os.Looper;
import com.salesforce.android.service.common.http.HttpResponse;
import com.salesforce.android.service.common.http.HttpUrl;
import com.salesforce.android.service.common.utilities.async.Promise;

public interface RemoteClient {
    /** Fails with an HttpException for an error status. */
    Promise<HttpResponse> fetch(HttpUrl url, Looper callbackLooper);
}
