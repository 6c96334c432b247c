// Stand-in for the customer-service SDK's HTTP layer (not served): a request ready to send.
package com.salesforce.android.service.common.http;

import okhttp3.Request;

public interface HttpRequest {
    Request toOkHttp();
}
